/*
 * Gives typed references to the four views of the activity_look_text layout. The inflate overloads
 * build the tree and pass its root to bind. bind finds each required view by ID and returns an
 * immutable binding, or throws naming the first view that is absent.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ActivityLookTextBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout before storing it here, so the layout's outer
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acitvityLookTextBack;

  @NonNull
  public final TextView acitvityLookTextContent;

  @NonNull
  public final TextView acitvityLookTextTitle;

  /**
   * Typed as plain View, so any widget carrying this ID is accepted.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private, so bind is the only source of instances, and bind calls it only after all four
   * lookups returned non-null.
   */
  private ActivityLookTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acitvityLookTextBack, @NonNull TextView acitvityLookTextContent,
      @NonNull TextView acitvityLookTextTitle, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.acitvityLookTextBack = acitvityLookTextBack;
    this.acitvityLookTextContent = acitvityLookTextContent;
    this.acitvityLookTextTitle = acitvityLookTextTitle;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so it returns the layout root that bind needs; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_look_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookTextBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id still set to that view's ID. If the content and
    // title views are both absent, the break happens at the content view, so that is the one
    // reported.
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.acitvity_look_text_back;
      ImageView acitvityLookTextBack = ViewBindings.findChildViewById(rootView, id);
      if (acitvityLookTextBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.acitvity_look_text_content;
      TextView acitvityLookTextContent = ViewBindings.findChildViewById(rootView, id);
      if (acitvityLookTextContent == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.acitvity_look_text_title;
      TextView acitvityLookTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (acitvityLookTextTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      return new ActivityLookTextBinding((LinearLayout) rootView, acitvityLookTextBack,
          acitvityLookTextContent, acitvityLookTextTitle, layoutStatusHeight);
    }
    // Only a break reaches here; getResourceName turns the stored ID into the readable name placed
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the nine named child views of the activity_search layout, so callers do
 * not have to look each one up by id. Both inflate methods build the view tree and then pass its
 * root to bind, and bind is also the entry point for a tree that already exists. bind searches for
 * every required child by id and calls the private constructor only once all of them are found. A
 * binding therefore never holds a missing child: the first absent id ends the search with a
 * NullPointerException that names that resource. The root must be a LinearLayout, because bind
 * casts it without checking.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activitySearchBack;

  @NonNull
  public final ImageView activitySearchDel;

  @NonNull
  public final EditText activitySearchEditText;

  @NonNull
  public final RelativeLayout activitySearchHint;

  @NonNull
  public final ImageView activitySearchImage;

  @NonNull
  public final ImageView activitySearchNoFile;

  @NonNull
  public final TextView activitySearchNoFileText;

  @NonNull
  public final RecyclerView activitySearchRv;

  /**
   * Typed as a plain View, so the lookup only requires that the id exists, whatever widget carries
   * it.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private, so bind is the only place that can build a binding, and only after every lookup has
   * succeeded.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activitySearchBack, @NonNull ImageView activitySearchDel,
      @NonNull EditText activitySearchEditText, @NonNull RelativeLayout activitySearchHint,
      @NonNull ImageView activitySearchImage, @NonNull ImageView activitySearchNoFile,
      @NonNull TextView activitySearchNoFileText, @NonNull RecyclerView activitySearchRv,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activitySearchBack = activitySearchBack;
    this.activitySearchDel = activitySearchDel;
    this.activitySearchEditText = activitySearchEditText;
    this.activitySearchHint = activitySearchHint;
    this.activitySearchImage = activitySearchImage;
    this.activitySearchNoFile = activitySearchNoFile;
    this.activitySearchNoFileText = activitySearchNoFileText;
    this.activitySearchRv = activitySearchRv;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller receives a detached root that has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root and
    // not the parent; that is the view bind needs. The parent, when present, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so the throw below is
    // reached only when a view is missing. For example, if activity_search_del is absent, the
    // search stops there and the later ids are never checked.
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.activity_search_back;
      TextView activitySearchBack = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_search_del;
      ImageView activitySearchDel = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchDel == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_search_edit_text;
      EditText activitySearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchEditText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_search_hint;
      RelativeLayout activitySearchHint = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchHint == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_search_image;
      ImageView activitySearchImage = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchImage == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_search_no_file;
      ImageView activitySearchNoFile = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchNoFile == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_search_no_file_text;
      TextView activitySearchNoFileText = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchNoFileText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_search_rv;
      RecyclerView activitySearchRv = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Throws ClassCastException if bind receives a root that is not a LinearLayout; the inflate
      // path always passes the activity_search root.
      return new ActivitySearchBinding((LinearLayout) rootView, activitySearchBack,
          activitySearchDel, activitySearchEditText, activitySearchHint, activitySearchImage,
          activitySearchNoFile, activitySearchNoFileText, activitySearchRv, layoutStatusHeight);
    }
    // getResourceName turns the int id into package:type/name form, so the message names the view,
    // such as id/activity_search_rv, instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the item_annotate_color layout to typed fields: inflate builds the view tree
 * and passes it to bind, which finds the single CheckableImageView child and wraps it together
 * with the LinearLayout root. Instances are only created by bind, through the private constructor,
 * and hold no other state.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;
import com.vallenia.widget.menu.CheckableImageView;

/**
 * ViewBinding for {@code layout/item_annotate_color.xml}
 */
public final class ItemAnnotateColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableImageView annotateColorChoose;

  private ItemAnnotateColorBinding(@NonNull LinearLayout rootView,
      @NonNull CheckableImageView annotateColorChoose) {
    this.rootView = rootView;
    this.annotateColorChoose = annotateColorChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnotateColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view itself afterwards, so the returned
   * root is the inflated layout rather than the parent; passing attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ItemAnnotateColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_annotate_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnotateColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.annotate_color_choose;
      CheckableImageView annotateColorChoose = ViewBindings.findChildViewById(rootView, id);
      if (annotateColorChoose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, for example a
      // root view taken from a different layout.
      return new ItemAnnotateColorBinding((LinearLayout) rootView, annotateColorChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

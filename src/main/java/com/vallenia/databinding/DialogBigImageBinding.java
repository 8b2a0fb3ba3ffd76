/*
 * Binds the dialog_big_image layout, under a LinearLayout root, to one ImageView and two plain
 * View fields, viewLeft and viewRight. inflate always ends in bind, which finds the three views in
 * order and constructs the binding only when all are present, leaving every field final and
 * non-null.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class DialogBigImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogBigImageImage;

  /**
   * Typed as View, so any widget carrying the view_left or view_right id satisfies the lookup.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  private DialogBigImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogBigImageImage, @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.dialogBigImageImage = dialogBigImageImage;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind always works on the layout root; if attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBigImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id holds the id being searched, so a break names the missing view. If view_right is absent,
    // the image and view_left resolve, and the exception names view_right.
    missingId: {
      id = R.id.dialog_big_image_image;
      ImageView dialogBigImageImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogBigImageImage == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogBigImageBinding((LinearLayout) rootView, dialogBigImageImage, viewLeft,
          viewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_weixin layout: a cancel image, a code text view and a second image, under a
 * LinearLayout root. The inflate overloads and direct calls to bind lead to the same lookup by id.
 * It builds the binding only if all three children exist, and otherwise throws naming the first
 * one missing.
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

public final class DialogWeixinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogWeixinCancel;

  @NonNull
  public final TextView dialogWeixinCode;

  @NonNull
  public final ImageView dialogWeixinImage;

  private DialogWeixinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogWeixinCancel, @NonNull TextView dialogWeixinCode,
      @NonNull ImageView dialogWeixinImage) {
    this.rootView = rootView;
    this.dialogWeixinCancel = dialogWeixinCancel;
    this.dialogWeixinCode = dialogWeixinCode;
    this.dialogWeixinImage = dialogWeixinImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeixinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params, and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_weixin, parent, false);
    if (attachToParent) {
      // Attachment happens after inflation, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeixinBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // Lookups stop at the first null. If cancel is present and code is missing, id is left at
    // dialog_weixin_code and the image is never searched.
    missingId: {
      id = R.id.dialog_weixin_cancel;
      ImageView dialogWeixinCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogWeixinCancel == null) {
        break missingId;
      }

      id = R.id.dialog_weixin_code;
      TextView dialogWeixinCode = ViewBindings.findChildViewById(rootView, id);
      if (dialogWeixinCode == null) {
        break missingId;
      }

      id = R.id.dialog_weixin_image;
      ImageView dialogWeixinImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogWeixinImage == null) {
        break missingId;
      }

      // All three views are non-null here. The root cast fails if the view passed in is not a
      // LinearLayout.
      return new DialogWeixinBinding((LinearLayout) rootView, dialogWeixinCancel, dialogWeixinCode,
          dialogWeixinImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_zhuanhuan_tab layout, a LinearLayout root with an image and a text, into one
 * object. inflate creates the root, adds it to parent when asked, then calls bind. bind looks up
 * both children, returning the binding or throwing a NullPointerException that names the first
 * missing id.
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

public final class ItemZhuanhuanTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView. A view of another type under this id fails with a ClassCastException in
   * bind rather than the missing-view error.
   */
  @NonNull
  public final ImageView itemZhuanhuanTabImage;

  @NonNull
  public final TextView itemZhuanhuanTabText;

  private ItemZhuanhuanTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemZhuanhuanTabImage, @NonNull TextView itemZhuanhuanTabText) {
    this.rootView = rootView;
    this.itemZhuanhuanTabImage = itemZhuanhuanTabImage;
    this.itemZhuanhuanTabText = itemZhuanhuanTabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhuanhuanTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhuanhuanTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zhuanhuan_tab, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhuanhuanTabBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked before the text view, so if both are missing, the error names this id.
      id = R.id.item_zhuanhuan_tab_image;
      ImageView itemZhuanhuanTabImage = ViewBindings.findChildViewById(rootView, id);
      if (itemZhuanhuanTabImage == null) {
        break missingId;
      }

      id = R.id.item_zhuanhuan_tab_text;
      TextView itemZhuanhuanTabText = ViewBindings.findChildViewById(rootView, id);
      if (itemZhuanhuanTabText == null) {
        break missingId;
      }

      // Both children exist. The root must be a LinearLayout for this cast to succeed.
      return new ItemZhuanhuanTabBinding((LinearLayout) rootView, itemZhuanhuanTabImage,
          itemZhuanhuanTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

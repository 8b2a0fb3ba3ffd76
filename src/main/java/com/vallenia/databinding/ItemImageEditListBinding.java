/*
 * Wraps one inflated item_image_edit_list layout and exposes its five child views as final fields,
 * so callers look each one up only once. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. bind either returns an instance with every view resolved or
 * throws, so a returned binding never holds a null view. Code that already has an inflated root
 * can call bind directly.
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

public final class ItemImageEditListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. Because bind casts the root to LinearLayout,
   * the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImageEditListDel;

  @NonNull
  public final ImageView itemImageEditListImage;

  @NonNull
  public final TextView itemImageEditListName;

  @NonNull
  public final TextView itemImageEditListPos;

  @NonNull
  public final TextView itemImageEditListSize;

  private ItemImageEditListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImageEditListDel, @NonNull ImageView itemImageEditListImage,
      @NonNull TextView itemImageEditListName, @NonNull TextView itemImageEditListPos,
      @NonNull TextView itemImageEditListSize) {
    this.rootView = rootView;
    this.itemImageEditListDel = itemImageEditListDel;
    this.itemImageEditListImage = itemImageEditListImage;
    this.itemImageEditListName = itemImageEditListName;
    this.itemImageEditListPos = itemImageEditListPos;
    this.itemImageEditListSize = itemImageEditListSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageEditListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters come from it. Attaching is always
    // false here and is done separately below, so passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_image_edit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageEditListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order. If several children are absent, only the first one in this
      // order is reported.
      id = R.id.item_image_edit_list_del;
      ImageView itemImageEditListDel = ViewBindings.findChildViewById(rootView, id);
      if (itemImageEditListDel == null) {
        break missingId;
      }

      id = R.id.item_image_edit_list_image;
      ImageView itemImageEditListImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImageEditListImage == null) {
        break missingId;
      }

      id = R.id.item_image_edit_list_name;
      TextView itemImageEditListName = ViewBindings.findChildViewById(rootView, id);
      if (itemImageEditListName == null) {
        break missingId;
      }

      id = R.id.item_image_edit_list_pos;
      TextView itemImageEditListPos = ViewBindings.findChildViewById(rootView, id);
      if (itemImageEditListPos == null) {
        break missingId;
      }

      id = R.id.item_image_edit_list_size;
      TextView itemImageEditListSize = ViewBindings.findChildViewById(rootView, id);
      if (itemImageEditListSize == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a LinearLayout fails here
      // with a ClassCastException, not with the missing-view error.
      return new ItemImageEditListBinding((LinearLayout) rootView, itemImageEditListDel,
          itemImageEditListImage, itemImageEditListName, itemImageEditListPos,
          itemImageEditListSize);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_image_yulan layout: a RelativeLayout root holding a check box, an image and a
 * position text. inflate creates the root and hands it to bind. bind looks up each child and
 * either builds the binding or throws, naming the first missing id. The root is exposed twice,
 * through getRoot and through itemImageYulanLayout.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ItemImageYulanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemImageYulanCk;

  @NonNull
  public final ImageView itemImageYulanImage;

  /**
   * Same object as rootView. bind assigns the root itself here instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout itemImageYulanLayout;

  @NonNull
  public final TextView itemImageYulanPos;

  private ItemImageYulanBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemImageYulanCk, @NonNull ImageView itemImageYulanImage,
      @NonNull RelativeLayout itemImageYulanLayout, @NonNull TextView itemImageYulanPos) {
    this.rootView = rootView;
    this.itemImageYulanCk = itemImageYulanCk;
    this.itemImageYulanImage = itemImageYulanImage;
    this.itemImageYulanLayout = itemImageYulanLayout;
    this.itemImageYulanPos = itemImageYulanPos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageYulanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageYulanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_yulan, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageYulanBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_image_yulan_ck;
      CheckBox itemImageYulanCk = ViewBindings.findChildViewById(rootView, id);
      if (itemImageYulanCk == null) {
        break missingId;
      }

      id = R.id.item_image_yulan_image;
      ImageView itemImageYulanImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImageYulanImage == null) {
        break missingId;
      }

      // This view is the root, so it needs no lookup and no missing-id check. The cast throws a
      // ClassCastException if the root is another type, and that happens only after the check box
      // and image were found.
      RelativeLayout itemImageYulanLayout = (RelativeLayout) rootView;

      id = R.id.item_image_yulan_pos;
      TextView itemImageYulanPos = ViewBindings.findChildViewById(rootView, id);
      if (itemImageYulanPos == null) {
        break missingId;
      }

      return new ItemImageYulanBinding((RelativeLayout) rootView, itemImageYulanCk,
          itemImageYulanImage, itemImageYulanLayout, itemImageYulanPos);
    }
    // Reached only through a break, with id holding the first absent child. Its resource name
    // becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

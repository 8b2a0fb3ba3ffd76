/*
 * Binds the item_result_list layout, a LinearLayout holding an image, a share image and a text,
 * into one object. inflate produces the root and passes it to bind. bind either resolves all three
 * children or throws with the first missing id. The root itself also fills itemResultListLayout,
 * so that field and getRoot return the same view.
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

public final class ItemResultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemResultListImage;

  /**
   * Same instance as rootView: bind assigns the root rather than looking up a child with this
   * name.
   */
  @NonNull
  public final LinearLayout itemResultListLayout;

  @NonNull
  public final ImageView itemResultListShare;

  @NonNull
  public final TextView itemResultListText;

  private ItemResultListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemResultListImage, @NonNull LinearLayout itemResultListLayout,
      @NonNull ImageView itemResultListShare, @NonNull TextView itemResultListText) {
    this.rootView = rootView;
    this.itemResultListImage = itemResultListImage;
    this.itemResultListLayout = itemResultListLayout;
    this.itemResultListShare = itemResultListShare;
    this.itemResultListText = itemResultListText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_result_list, parent, false);
    // Attachment happens here, not inside inflate, so the returned binding wraps the same root
    // whether or not it was added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_result_list_image;
      ImageView itemResultListImage = ViewBindings.findChildViewById(rootView, id);
      if (itemResultListImage == null) {
        break missingId;
      }

      // Needs no id check because it is the root. The cast runs after the first image was found,
      // so a wrong root type surfaces as a ClassCastException only in that case.
      LinearLayout itemResultListLayout = (LinearLayout) rootView;

      id = R.id.item_result_list_share;
      ImageView itemResultListShare = ViewBindings.findChildViewById(rootView, id);
      if (itemResultListShare == null) {
        break missingId;
      }

      id = R.id.item_result_list_text;
      TextView itemResultListText = ViewBindings.findChildViewById(rootView, id);
      if (itemResultListText == null) {
        break missingId;
      }

      // Reached only after the share image and text lookups succeed.
      return new ItemResultListBinding((LinearLayout) rootView, itemResultListImage,
          itemResultListLayout, itemResultListShare, itemResultListText);
    }
    // id holds whichever lookup failed first. getResourceName resolves it so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

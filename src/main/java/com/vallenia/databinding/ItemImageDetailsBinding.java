/*
 * Wraps the item_image_details row, a LinearLayout with one required ImageView, giving callers
 * that image view as a field. inflate builds the row, and bind verifies the image view exists
 * before constructing the holder.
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

/**
 * A view binding for {@link LinearLayout} of item_image_details.xml
 */
public final class ItemImageDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImageDetailsImage;

  private ItemImageDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImageDetailsImage) {
    this.rootView = rootView;
    this.itemImageDetailsImage = itemImageDetailsImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a view binding using the given layout inflater.
   */
  @NonNull
  public static ItemImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a view binding using the given layout inflater. If the flag is true, the view will be
   * inflated to the root view group.
   */
  @NonNull
  public static ItemImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets the parent's layout parameters apply while
    // keeping the row as the view passed to bind.
    View root = inflater.inflate(R.layout.item_image_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemImageDetailsBinding.bind(root);
  }

  /**
   * Binds the layout to the given view group.
   */
  @NonNull
  public static ItemImageDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // An ImageView with this ID anywhere below the root is accepted. If the lookup returns null,
      // the break leaves id at item_image_details_image, so the exception always names that view.
      id = R.id.item_image_details_image;
      ImageView itemImageDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImageDetailsImage == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another type throws ClassCastException.
      return new ItemImageDetailsBinding((LinearLayout) rootView, itemImageDetailsImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one row of the file list, with an icon, a name label and the row container. The inflate
 * overloads inflate the row and then call bind, which finds the icon and the name by ID. The
 * container is taken from the root itself rather than looked up. A missing child makes bind throw
 * with that child's resource name.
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

public final class ItemAllFilesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAllFilesListImage;

  @NonNull
  public final LinearLayout itemAllFilesListLayout;

  @NonNull
  public final TextView itemAllFilesListName;

  /**
   * The root is passed twice, once as rootView and once as itemAllFilesListLayout, so both fields
   * refer to the same view.
   */
  private ItemAllFilesListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAllFilesListImage, @NonNull LinearLayout itemAllFilesListLayout,
      @NonNull TextView itemAllFilesListName) {
    this.rootView = rootView;
    this.itemAllFilesListImage = itemAllFilesListImage;
    this.itemAllFilesListLayout = itemAllFilesListLayout;
    this.itemAllFilesListName = itemAllFilesListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllFilesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllFilesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_all_files_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllFilesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first required child. If it is missing, the name label is never checked.
      id = R.id.item_all_files_list_image;
      ImageView itemAllFilesListImage = ViewBindings.findChildViewById(rootView, id);
      if (itemAllFilesListImage == null) {
        break missingId;
      }

      // The root view itself serves as the list item layout
      LinearLayout itemAllFilesListLayout = (LinearLayout) rootView;

      // Only two IDs are looked up in this row, so the error can only ever name the image or this
      // text view.
      id = R.id.item_all_files_list_name;
      TextView itemAllFilesListName = ViewBindings.findChildViewById(rootView, id);
      if (itemAllFilesListName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException at the earlier cast,
      // before this line is reached.
      return new ItemAllFilesListBinding((LinearLayout) rootView, itemAllFilesListImage,
          itemAllFilesListLayout, itemAllFilesListName);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_files_list2 row, whose root is a RelativeLayout.
 * inflate builds the tree and passes it to bind, which searches beneath the root for six child IDs
 * in a fixed order. Only when all are found does bind call the private constructor, so every
 * public field is non-null. A missing child ends the search at once and throws with that child's
 * resource name.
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

/**
 * A view binding for {@link RelativeLayout} of item_files_list2.xml
 */
public final class ItemFilesList2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemFilesList2Ck;

  @NonNull
  public final ImageView itemFilesList2Image;

  @NonNull
  public final TextView itemFilesList2Name;

  /**
   * Declared as plain View, so the row may use any view class for this ID.
   */
  @NonNull
  public final View itemFilesList2ReadView;

  @NonNull
  public final TextView itemFilesList2Size;

  @NonNull
  public final TextView itemFilesList2Time;

  private ItemFilesList2Binding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemFilesList2Ck, @NonNull ImageView itemFilesList2Image,
      @NonNull TextView itemFilesList2Name, @NonNull View itemFilesList2ReadView,
      @NonNull TextView itemFilesList2Size, @NonNull TextView itemFilesList2Time) {
    this.rootView = rootView;
    this.itemFilesList2Ck = itemFilesList2Ck;
    this.itemFilesList2Image = itemFilesList2Image;
    this.itemFilesList2Name = itemFilesList2Name;
    this.itemFilesList2ReadView = itemFilesList2ReadView;
    this.itemFilesList2Size = itemFilesList2Size;
    this.itemFilesList2Time = itemFilesList2Time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a view binding using the given layout inflater.
   */
  @NonNull
  public static ItemFilesList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a view binding using the given layout inflater. If the flag is true, the view will be
   * inflated to the root view group.
   */
  @NonNull
  public static ItemFilesList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with addView after inflating, instead of letting the inflater attach, keeps the
    // inflated row as the value passed to bind. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_files_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemFilesList2Binding.bind(root);
  }

  /**
   * Binds the layout to the given view group.
   */
  @NonNull
  public static ItemFilesList2Binding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, on a break, the code after the block knows which
    // ID was missing.
    int id;
    missingId: {
      id = R.id.item_files_list2_ck;
      CheckBox itemFilesList2Ck = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList2Ck == null) {
        break missingId;
      }

      id = R.id.item_files_list2_image;
      ImageView itemFilesList2Image = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList2Image == null) {
        break missingId;
      }

      id = R.id.item_files_list2_name;
      TextView itemFilesList2Name = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList2Name == null) {
        break missingId;
      }

      id = R.id.item_files_list2_read_view;
      View itemFilesList2ReadView = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList2ReadView == null) {
        break missingId;
      }

      id = R.id.item_files_list2_size;
      TextView itemFilesList2Size = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList2Size == null) {
        break missingId;
      }

      id = R.id.item_files_list2_time;
      TextView itemFilesList2Time = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList2Time == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a missing child is reported
      // before any ClassCastException from a wrong root type.
      return new ItemFilesList2Binding((RelativeLayout) rootView, itemFilesList2Ck,
          itemFilesList2Image, itemFilesList2Name, itemFilesList2ReadView, itemFilesList2Size,
          itemFilesList2Time);
    }
    // Example: if ck, image and name are found but read_view is not, id is
    // item_files_list2_read_view, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_home_files_list1 row, rooted at a RelativeLayout, to typed fields for its child
 * views. The lookups use the same item_files_list1 ID constants as ItemFilesList1Binding, but this
 * row has no delete or gaiming buttons, no read view and no swipe menu. inflate always hands the
 * tree to bind, which looks up eight children in order and throws at the first one missing.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

/**
 * A view binding for {@link RelativeLayout} of item_home_files_list1.xml
 */
public final class ItemHomeFilesList1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the item_files_list1 IDs they are found by, not this layout's own name.
   */
  @NonNull
  public final CheckBox itemFilesList1Check;

  @NonNull
  public final ImageView itemFilesList1Fenxiang;

  @NonNull
  public final ImageView itemFilesList1Image;

  @NonNull
  public final LinearLayout itemFilesList1Layout;

  @NonNull
  public final TextView itemFilesList1Name;

  @NonNull
  public final TextView itemFilesList1Number;

  @NonNull
  public final TextView itemFilesList1Size;

  @NonNull
  public final TextView itemFilesList1Time;

  /**
   * Private, and bind is its only caller, so an instance exists only when all eight child views
   * were found.
   */
  private ItemHomeFilesList1Binding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemFilesList1Check, @NonNull ImageView itemFilesList1Fenxiang,
      @NonNull ImageView itemFilesList1Image, @NonNull LinearLayout itemFilesList1Layout,
      @NonNull TextView itemFilesList1Name, @NonNull TextView itemFilesList1Number,
      @NonNull TextView itemFilesList1Size, @NonNull TextView itemFilesList1Time) {
    this.rootView = rootView;
    this.itemFilesList1Check = itemFilesList1Check;
    this.itemFilesList1Fenxiang = itemFilesList1Fenxiang;
    this.itemFilesList1Image = itemFilesList1Image;
    this.itemFilesList1Layout = itemFilesList1Layout;
    this.itemFilesList1Name = itemFilesList1Name;
    this.itemFilesList1Number = itemFilesList1Number;
    this.itemFilesList1Size = itemFilesList1Size;
    this.itemFilesList1Time = itemFilesList1Time;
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
  public static ItemHomeFilesList1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a view binding using the given layout inflater. If the flag is true, the view will be
   * inflated to the root view group.
   */
  @NonNull
  public static ItemHomeFilesList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means bind always receives the row
    // itself. When the flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_home_files_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemHomeFilesList1Binding.bind(root);
  }

  /**
   * Binds the layout to the given view group.
   */
  @NonNull
  public static ItemHomeFilesList1Binding bind(@NonNull View rootView) {
    // id is set before every lookup, so on a break it still holds the ID that returned null.
    int id;
    missingId: {
      id = R.id.item_files_list1_check;
      CheckBox itemFilesList1Check = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Check == null) {
        break missingId;
      }

      id = R.id.item_files_list1_fenxiang;
      ImageView itemFilesList1Fenxiang = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Fenxiang == null) {
        break missingId;
      }

      id = R.id.item_files_list1_image;
      ImageView itemFilesList1Image = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Image == null) {
        break missingId;
      }

      // The inner layout is found by ID here, unlike ItemFilesList3Binding, where a field of the
      // same name is the root itself.
      id = R.id.item_files_list1_layout;
      LinearLayout itemFilesList1Layout = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Layout == null) {
        break missingId;
      }

      id = R.id.item_files_list1_name;
      TextView itemFilesList1Name = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Name == null) {
        break missingId;
      }

      id = R.id.item_files_list1_number;
      TextView itemFilesList1Number = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Number == null) {
        break missingId;
      }

      id = R.id.item_files_list1_size;
      TextView itemFilesList1Size = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Size == null) {
        break missingId;
      }

      id = R.id.item_files_list1_time;
      TextView itemFilesList1Time = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Time == null) {
        break missingId;
      }

      // Casting happens after the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only when every child was found.
      return new ItemHomeFilesList1Binding((RelativeLayout) rootView, itemFilesList1Check,
          itemFilesList1Fenxiang, itemFilesList1Image, itemFilesList1Layout, itemFilesList1Name,
          itemFilesList1Number, itemFilesList1Size, itemFilesList1Time);
    }
    // Example: if every view but item_files_list1_size is found, id ends as that ID, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

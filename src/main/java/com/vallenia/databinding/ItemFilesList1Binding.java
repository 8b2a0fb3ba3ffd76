/*
 * Binds the item_files_list1 row, whose root is a SwipeMenuLayout, to typed fields for its child
 * views. inflate creates the tree and always passes it to bind, which resolves each child by ID in
 * a fixed order. The holder is constructed only when every child is present. The first missing
 * child ends the search and throws with its resource name. The root is reused as
 * itemFilesList1Swipemenu, so that field and getRoot return the same object.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * A view binding for {@link com.mcxtzhang.swipemenulib.SwipeMenuLayout} of item_files_list1.xml
 */
public final class ItemFilesList1Binding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final CheckBox itemFilesList1Check;

  @NonNull
  public final Button itemFilesList1Delete;

  @NonNull
  public final ImageView itemFilesList1Fenxiang;

  @NonNull
  public final Button itemFilesList1Gaiming;

  @NonNull
  public final ImageView itemFilesList1Image;

  @NonNull
  public final LinearLayout itemFilesList1Layout;

  @NonNull
  public final TextView itemFilesList1Name;

  @NonNull
  public final TextView itemFilesList1Number;

  /**
   * Typed only as View, so any view class carrying this ID is accepted.
   */
  @NonNull
  public final View itemFilesList1ReadView;

  @NonNull
  public final TextView itemFilesList1Size;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final SwipeMenuLayout itemFilesList1Swipemenu;

  @NonNull
  public final TextView itemFilesList1Time;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null once
   * constructed.
   */
  private ItemFilesList1Binding(@NonNull SwipeMenuLayout rootView,
      @NonNull CheckBox itemFilesList1Check, @NonNull Button itemFilesList1Delete,
      @NonNull ImageView itemFilesList1Fenxiang, @NonNull Button itemFilesList1Gaiming,
      @NonNull ImageView itemFilesList1Image, @NonNull LinearLayout itemFilesList1Layout,
      @NonNull TextView itemFilesList1Name, @NonNull TextView itemFilesList1Number,
      @NonNull View itemFilesList1ReadView, @NonNull TextView itemFilesList1Size,
      @NonNull SwipeMenuLayout itemFilesList1Swipemenu, @NonNull TextView itemFilesList1Time) {
    this.rootView = rootView;
    this.itemFilesList1Check = itemFilesList1Check;
    this.itemFilesList1Delete = itemFilesList1Delete;
    this.itemFilesList1Fenxiang = itemFilesList1Fenxiang;
    this.itemFilesList1Gaiming = itemFilesList1Gaiming;
    this.itemFilesList1Image = itemFilesList1Image;
    this.itemFilesList1Layout = itemFilesList1Layout;
    this.itemFilesList1Name = itemFilesList1Name;
    this.itemFilesList1Number = itemFilesList1Number;
    this.itemFilesList1ReadView = itemFilesList1ReadView;
    this.itemFilesList1Size = itemFilesList1Size;
    this.itemFilesList1Swipemenu = itemFilesList1Swipemenu;
    this.itemFilesList1Time = itemFilesList1Time;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a view binding using the given layout inflater.
   */
  @NonNull
  public static ItemFilesList1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a view binding using the given layout inflater. If the flag is true, the view will be
   * inflated to the root view group.
   */
  @NonNull
  public static ItemFilesList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row itself. Attaching is done by
    // addView only when the flag is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_files_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemFilesList1Binding.bind(root);
  }

  /**
   * Binds the layout to the given view group.
   */
  @NonNull
  public static ItemFilesList1Binding bind(@NonNull View rootView) {
    // id is assigned just before each lookup. A break leaves it pointing at the first missing
    // view, which the code after the labeled block reports.
    int id;
    missingId: {
      id = R.id.item_files_list1_check;
      // findChildViewById takes its target type from the assignment. If a view with this ID is of
      // a different class, this line throws ClassCastException rather than returning null.
      CheckBox itemFilesList1Check = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Check == null) {
        break missingId;
      }

      id = R.id.item_files_list1_delete;
      Button itemFilesList1Delete = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Delete == null) {
        break missingId;
      }

      id = R.id.item_files_list1_fenxiang;
      ImageView itemFilesList1Fenxiang = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Fenxiang == null) {
        break missingId;
      }

      id = R.id.item_files_list1_gaiming;
      Button itemFilesList1Gaiming = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Gaiming == null) {
        break missingId;
      }

      id = R.id.item_files_list1_image;
      ImageView itemFilesList1Image = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Image == null) {
        break missingId;
      }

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

      id = R.id.item_files_list1_read_view;
      View itemFilesList1ReadView = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1ReadView == null) {
        break missingId;
      }

      id = R.id.item_files_list1_size;
      TextView itemFilesList1Size = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Size == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because the lookup only covers views
      // beneath it. If the root is not a SwipeMenuLayout, this cast throws.
      SwipeMenuLayout itemFilesList1Swipemenu = (SwipeMenuLayout) rootView;

      id = R.id.item_files_list1_time;
      TextView itemFilesList1Time = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList1Time == null) {
        break missingId;
      }

      return new ItemFilesList1Binding((SwipeMenuLayout) rootView, itemFilesList1Check,
          itemFilesList1Delete, itemFilesList1Fenxiang, itemFilesList1Gaiming, itemFilesList1Image,
          itemFilesList1Layout, itemFilesList1Name, itemFilesList1Number, itemFilesList1ReadView,
          itemFilesList1Size, itemFilesList1Swipemenu, itemFilesList1Time);
    }
    // Example: with every view present except item_files_list1_time, id ends as that ID, and the
    // exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

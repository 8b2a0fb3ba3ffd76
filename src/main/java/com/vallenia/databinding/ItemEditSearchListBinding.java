/*
 * Gives typed access to the item_edit_search_list layout. inflate builds the view tree and hands
 * it to bind, which looks up the content and yema text views below the root and reuses the root
 * itself as the layout field. The holder is immutable. bind either returns an instance with every
 * field set or throws, naming the first view it could not find.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

/**
 * A view binding for {@link LinearLayout} of item_edit_search_list.xml
 */
public final class ItemEditSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemEditSearchListContent;

  @NonNull
  public final LinearLayout itemEditSearchListLayout;

  @NonNull
  public final TextView itemEditSearchListYema;

  private ItemEditSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemEditSearchListContent, @NonNull LinearLayout itemEditSearchListLayout,
      @NonNull TextView itemEditSearchListYema) {
    this.rootView = rootView;
    this.itemEditSearchListContent = itemEditSearchListContent;
    this.itemEditSearchListLayout = itemEditSearchListLayout;
    this.itemEditSearchListYema = itemEditSearchListYema;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a view binding using the given layout inflater.
   */
  @NonNull
  public static ItemEditSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a view binding using the given layout inflater. If the flag is true, the view will be
   * inflated to the root view group.
   */
  @NonNull
  public static ItemEditSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemEditSearchListBinding.bind(root);
  }

  /**
   * Binds the layout to the given view group.
   */
  @NonNull
  public static ItemEditSearchListBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.item_edit_search_list_content;
      TextView itemEditSearchListContent = ViewBindings.findChildViewById(rootView, id);
      if (itemEditSearchListContent == null) {
        break missingId;
      }

      // The root doubles as itemEditSearchListLayout, so this field and getRoot return the same
      // object. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout itemEditSearchListLayout = (LinearLayout) rootView;


      id = R.id.item_edit_search_list_yema;
      TextView itemEditSearchListYema = ViewBindings.findChildViewById(rootView, id);
      if (itemEditSearchListYema == null) {
        break missingId;
      }


      return new ItemEditSearchListBinding((LinearLayout) rootView, itemEditSearchListContent,
          itemEditSearchListLayout, itemEditSearchListYema);
    }
    // Example: if content is found but yema is not, id is still item_edit_search_list_yema, and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

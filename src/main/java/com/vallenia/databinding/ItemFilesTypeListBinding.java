/*
 * Wraps the item_files_type_list row, a LinearLayout holding one required TextView, so callers get
 * that text view without a manual lookup. inflate builds the row, and bind checks that the text
 * view is present before constructing the holder.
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
 * A view binding for {@link LinearLayout} of item_files_type_list.xml
 */
public final class ItemFilesTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemFilesTypeListText;

  private ItemFilesTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemFilesTypeListText) {
    this.rootView = rootView;
    this.itemFilesTypeListText = itemFilesTypeListText;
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
  public static ItemFilesTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a view binding using the given layout inflater. If the flag is true, the view will be
   * inflated to the root view group.
   */
  @NonNull
  public static ItemFilesTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent only to pick up layout parameters. Adding it is left to
    // the flag, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_files_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemFilesTypeListBinding.bind(root);
  }

  /**
   * Binds the layout to the given view group.
   */
  @NonNull
  public static ItemFilesTypeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the text view is absent, the break reaches the throw with id still set to
      // item_files_type_list_text, so the message always names that view.
      id = R.id.item_files_type_list_text;
      TextView itemFilesTypeListText = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesTypeListText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new ItemFilesTypeListBinding((LinearLayout) rootView, itemFilesTypeListText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

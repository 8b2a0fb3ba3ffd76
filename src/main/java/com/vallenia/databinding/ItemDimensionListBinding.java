/*
 * Wraps the LinearLayout root of item_dimension_list so callers can inflate it or wrap an existing
 * view. Both inflate overloads end in bind, which only checks for null and casts, since no child
 * views are exposed.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenia.R;

/**
 * A view binding for {@link LinearLayout} of item_dimension_list.xml
 */
public final class ItemDimensionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDimensionListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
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
  public static ItemDimensionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a view binding using the given layout inflater. If the flag is true, the view will be
   * inflated to the root view group.
   */
  @NonNull
  public static ItemDimensionListBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout parameters, and the
    // separate addView keeps the inflated view as the value passed to bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dimension_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemDimensionListBinding.bind(root);
  }

  /**
   * Binds the layout to the given view group.
   */
  @NonNull
  public static ItemDimensionListBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding with a null root could be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    return new ItemDimensionListBinding((LinearLayout) rootView);
  }
}

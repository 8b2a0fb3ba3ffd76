/*
 * Binds the item_styling_color layout, a FrameLayout root with one child view. bind takes the root
 * as selectBg and looks up selectClr, throwing if it is absent. inflate creates the root and
 * delegates to bind.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ItemStylingColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, exposed under its own name.
   */
  @NonNull
  public final FrameLayout selectBg;

  /**
   * Typed only as View, so the layout's view with this id can be of any type.
   */
  @NonNull
  public final View selectClr;

  private ItemStylingColorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout selectBg,
      @NonNull View selectClr) {
    this.rootView = rootView;
    this.selectBg = selectBg;
    this.selectClr = selectClr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStylingColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStylingColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_styling_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStylingColorBinding bind(@NonNull View rootView) {
    // This cast runs before the id lookup, so a root of the wrong type fails with a
    // ClassCastException before the missing-view check ever runs.
    FrameLayout selectBg = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.selectClr;
      // The only required child. Its absence is the only way to reach the exception below.
      View selectClr = ViewBindings.findChildViewById(rootView, id);
      if (selectClr == null) {
        break missingId;
      }

      // getRoot and selectBg return the same FrameLayout.
      return new ItemStylingColorBinding((FrameLayout) rootView, selectBg, selectClr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

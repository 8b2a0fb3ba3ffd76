/*
 * Binds the views of the bottom_sheet_fragment_eraser layout to typed fields: a name label, five
 * CheckableImageView size options and two CheckedTextView type options under a LinearLayout root.
 * Callers either inflate the layout, which always ends in bind, or pass an already inflated view
 * straight to bind. bind resolves every id in a fixed order and builds the object only when all
 * eight are found, so every public field is non-null once an instance exists. All fields are final
 * and the class keeps no other state.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;
import com.vallenia.widget.menu.CheckableImageView;

public final class BottomSheetFragmentEraserBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetEraserName;

  /**
   * The five size options differ only by id; nothing in this class links them, so keeping one of
   * them checked at a time is up to the code using this binding.
   */
  @NonNull
  public final CheckableImageView checkRubberSize10;

  @NonNull
  public final CheckableImageView checkRubberSize15;

  @NonNull
  public final CheckableImageView checkRubberSize20;

  @NonNull
  public final CheckableImageView checkRubberSize25;

  @NonNull
  public final CheckableImageView checkRubberSize30;

  @NonNull
  public final CheckedTextView checkRubberTypeAll;

  @NonNull
  public final CheckedTextView checkRubberTypeApart;

  private BottomSheetFragmentEraserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetEraserName, @NonNull CheckableImageView checkRubberSize10,
      @NonNull CheckableImageView checkRubberSize15, @NonNull CheckableImageView checkRubberSize20,
      @NonNull CheckableImageView checkRubberSize25, @NonNull CheckableImageView checkRubberSize30,
      @NonNull CheckedTextView checkRubberTypeAll, @NonNull CheckedTextView checkRubberTypeApart) {
    this.rootView = rootView;
    this.bottomSheetEraserName = bottomSheetEraserName;
    this.checkRubberSize10 = checkRubberSize10;
    this.checkRubberSize15 = checkRubberSize15;
    this.checkRubberSize20 = checkRubberSize20;
    this.checkRubberSize25 = checkRubberSize25;
    this.checkRubberSize30 = checkRubberSize30;
    this.checkRubberTypeAll = checkRubberTypeAll;
    this.checkRubberTypeApart = checkRubberTypeApart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentEraserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, and the root is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and done by hand below, so bind always receives the layout's own root
    // rather than the parent. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_eraser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentEraserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each search, so after a break it still names the view that was not
    // found. For example, if check_rubber_size_15 is absent, the two lookups before it succeed,
    // the break leaves id at R.id.check_rubber_size_15, and the exception names that resource.
    missingId: {
      id = R.id.bottom_sheet_eraser_name;
      TextView bottomSheetEraserName = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEraserName == null) {
        break missingId;
      }

      id = R.id.check_rubber_size_10;
      CheckableImageView checkRubberSize10 = ViewBindings.findChildViewById(rootView, id);
      if (checkRubberSize10 == null) {
        break missingId;
      }

      id = R.id.check_rubber_size_15;
      CheckableImageView checkRubberSize15 = ViewBindings.findChildViewById(rootView, id);
      if (checkRubberSize15 == null) {
        break missingId;
      }

      id = R.id.check_rubber_size_20;
      CheckableImageView checkRubberSize20 = ViewBindings.findChildViewById(rootView, id);
      if (checkRubberSize20 == null) {
        break missingId;
      }

      id = R.id.check_rubber_size_25;
      CheckableImageView checkRubberSize25 = ViewBindings.findChildViewById(rootView, id);
      if (checkRubberSize25 == null) {
        break missingId;
      }

      id = R.id.check_rubber_size_30;
      CheckableImageView checkRubberSize30 = ViewBindings.findChildViewById(rootView, id);
      if (checkRubberSize30 == null) {
        break missingId;
      }

      id = R.id.check_rubber_type_all;
      CheckedTextView checkRubberTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (checkRubberTypeAll == null) {
        break missingId;
      }

      id = R.id.check_rubber_type_apart;
      CheckedTextView checkRubberTypeApart = ViewBindings.findChildViewById(rootView, id);
      if (checkRubberTypeApart == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the layout root to be a
      // LinearLayout; any other root type fails here with a ClassCastException.
      return new BottomSheetFragmentEraserBinding((LinearLayout) rootView, bottomSheetEraserName,
          checkRubberSize10, checkRubberSize15, checkRubberSize20, checkRubberSize25,
          checkRubberSize30, checkRubberTypeAll, checkRubberTypeApart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

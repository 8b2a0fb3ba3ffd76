/*
 * Binds the bottom_sheet_fragment_color layout, whose root is a FrameLayout, to six typed child
 * views. These include a RecyclerView and a ColorPickerView from the app's widget package. inflate
 * creates the tree and hands it to bind, and bind can also wrap a view that already exists. bind
 * resolves each id, builds the object only if all six are present, and otherwise throws a
 * NullPointerException naming the first missing resource.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;
import com.vallenia.widget.menu.annot.colorpicker.ColorPickerView;

public final class BottomSheetFragmentColorBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout, so a caller needs no cast to use it as a container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView annotateColorChoose1;

  @NonNull
  public final RelativeLayout annotationColorBack1;

  @NonNull
  public final LinearLayout annotationColorControl1;

  @NonNull
  public final LinearLayout annotationInfoCheck1;

  @NonNull
  public final TextView bottomSheetColorName1;

  /**
   * The generic lookup casts whatever view carries this id to ColorPickerView, so a different
   * widget type under the same id fails with ClassCastException.
   */
  @NonNull
  public final ColorPickerView colorPickerView1;

  /**
   * Reached only from bind, which passes views it has already confirmed are non-null.
   */
  private BottomSheetFragmentColorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView annotateColorChoose1, @NonNull RelativeLayout annotationColorBack1,
      @NonNull LinearLayout annotationColorControl1, @NonNull LinearLayout annotationInfoCheck1,
      @NonNull TextView bottomSheetColorName1, @NonNull ColorPickerView colorPickerView1) {
    this.rootView = rootView;
    this.annotateColorChoose1 = annotateColorChoose1;
    this.annotationColorBack1 = annotationColorBack1;
    this.annotationColorControl1 = annotationColorControl1;
    this.annotationInfoCheck1 = annotationInfoCheck1;
    this.bottomSheetColorName1 = bottomSheetColorName1;
    this.colorPickerView1 = colorPickerView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentColorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a standalone root and must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout root for bind; the flag is applied
    // afterwards through addView.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_color, parent, false);
    // When this flag is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentColorBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    // Lookups follow the order in which the fields are declared, so the first missing id found in
    // that order is the one reported. For example, if only colorPickerView1 is absent, all five
    // lookups before it succeed and the error names it.
    missingId: {
      id = R.id.annotate_color_choose1;
      RecyclerView annotateColorChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (annotateColorChoose1 == null) {
        break missingId;
      }

      id = R.id.annotation_color_back1;
      RelativeLayout annotationColorBack1 = ViewBindings.findChildViewById(rootView, id);
      if (annotationColorBack1 == null) {
        break missingId;
      }

      id = R.id.annotation_color_control1;
      LinearLayout annotationColorControl1 = ViewBindings.findChildViewById(rootView, id);
      if (annotationColorControl1 == null) {
        break missingId;
      }

      id = R.id.annotation_info_check1;
      LinearLayout annotationInfoCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (annotationInfoCheck1 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_color_name1;
      TextView bottomSheetColorName1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetColorName1 == null) {
        break missingId;
      }

      id = R.id.colorPickerView1;
      ColorPickerView colorPickerView1 = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView1 == null) {
        break missingId;
      }

      // Requires rootView to be a FrameLayout; the cast fails for any other root type.
      return new BottomSheetFragmentColorBinding((FrameLayout) rootView, annotateColorChoose1,
          annotationColorBack1, annotationColorControl1, annotationInfoCheck1,
          bottomSheetColorName1, colorPickerView1);
    }
    // Turns the failing int id into its resource name, so the message points to the view that is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

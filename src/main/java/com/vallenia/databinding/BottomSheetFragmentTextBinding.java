/*
 * Binds the bottom_sheet_fragment_text layout, under a FrameLayout root, to typed fields: colour
 * list, colour and info containers, a name label, a ColorPickerView, and a width seek bar with its
 * label. It looks up the same ids as the pencil sheet, so the text layout must declare every one
 * of them under those names. inflate always ends in bind, which checks the eight views in a fixed
 * order and builds the binding only when none is missing. Fields are final and non-null once
 * constructed.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;
import com.vallenia.widget.menu.annot.colorpicker.ColorPickerView;

public final class BottomSheetFragmentTextBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView annotateColorChoose;

  @NonNull
  public final RelativeLayout annotationColorBack;

  @NonNull
  public final LinearLayout annotationColorControl;

  @NonNull
  public final LinearLayout annotationInfoCheck;

  /**
   * Named after the pencil sheet because it binds R.id.bottom_sheet_pencil_name; in this binding
   * it refers to the label inside the text sheet layout.
   */
  @NonNull
  public final TextView bottomSheetPencilName;

  @NonNull
  public final ColorPickerView colorPickerView;

  /**
   * Bound from R.id.seek_pencil_wight, so renaming that id in the text layout breaks bind for this
   * sheet.
   */
  @NonNull
  public final AppCompatSeekBar seekPencilWight;

  @NonNull
  public final TextView tvPencilWight;

  private BottomSheetFragmentTextBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView annotateColorChoose, @NonNull RelativeLayout annotationColorBack,
      @NonNull LinearLayout annotationColorControl, @NonNull LinearLayout annotationInfoCheck,
      @NonNull TextView bottomSheetPencilName, @NonNull ColorPickerView colorPickerView,
      @NonNull AppCompatSeekBar seekPencilWight, @NonNull TextView tvPencilWight) {
    this.rootView = rootView;
    this.annotateColorChoose = annotateColorChoose;
    this.annotationColorBack = annotationColorBack;
    this.annotationColorControl = annotationColorControl;
    this.annotationInfoCheck = annotationInfoCheck;
    this.bottomSheetPencilName = bottomSheetPencilName;
    this.colorPickerView = colorPickerView;
    this.seekPencilWight = seekPencilWight;
    this.tvPencilWight = tvPencilWight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind always sees the layout root; parent, when given,
    // only supplies layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Because id is set before each search, a break leaves it on the missing view. For example, if
    // only seek_pencil_wight is absent, six lookups succeed and the exception reports that
    // resource name.
    missingId: {
      id = R.id.annotate_color_choose;
      RecyclerView annotateColorChoose = ViewBindings.findChildViewById(rootView, id);
      if (annotateColorChoose == null) {
        break missingId;
      }

      id = R.id.annotation_color_back;
      RelativeLayout annotationColorBack = ViewBindings.findChildViewById(rootView, id);
      if (annotationColorBack == null) {
        break missingId;
      }

      id = R.id.annotation_color_control;
      LinearLayout annotationColorControl = ViewBindings.findChildViewById(rootView, id);
      if (annotationColorControl == null) {
        break missingId;
      }

      id = R.id.annotation_info_check;
      LinearLayout annotationInfoCheck = ViewBindings.findChildViewById(rootView, id);
      if (annotationInfoCheck == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_pencil_name;
      TextView bottomSheetPencilName = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPencilName == null) {
        break missingId;
      }

      // This id comes from com.example.yinleme.pdfbj.R rather than com.vallenia.R, and must match
      // a view in the inflated text layout.
      id = com.example.yinleme.pdfbj.R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.seek_pencil_wight;
      AppCompatSeekBar seekPencilWight = ViewBindings.findChildViewById(rootView, id);
      if (seekPencilWight == null) {
        break missingId;
      }

      id = R.id.tv_pencil_wight;
      TextView tvPencilWight = ViewBindings.findChildViewById(rootView, id);
      if (tvPencilWight == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast fails with ClassCastException if the
      // layout root is not a FrameLayout.
      return new BottomSheetFragmentTextBinding((FrameLayout) rootView, annotateColorChoose,
          annotationColorBack, annotationColorControl, annotationInfoCheck, bottomSheetPencilName,
          colorPickerView, seekPencilWight, tvPencilWight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

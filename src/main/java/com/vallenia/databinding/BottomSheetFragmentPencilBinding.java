/*
 * Binds the bottom_sheet_fragment_pencil layout, under a FrameLayout root, to typed fields: a
 * RecyclerView of colours, colour and info containers, a name label, a ColorPickerView, and one
 * width seek bar with its label. inflate produces the tree and always passes it to bind, which
 * looks the eight ids up one after another. An instance is returned only when all of them resolve,
 * so every field is final and non-null. The class holds no state beyond these references.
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

public final class BottomSheetFragmentPencilBinding implements ViewBinding {
  /**
   * Private and handed out by getRoot, typed as FrameLayout so no cast is needed.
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

  @NonNull
  public final TextView bottomSheetPencilName;

  @NonNull
  public final ColorPickerView colorPickerView;

  /**
   * Only width is adjustable in this layout, unlike the marker pen sheet, which also has an alpha
   * bar; the bar and tvPencilWight are separate views, and nothing here syncs them.
   */
  @NonNull
  public final AppCompatSeekBar seekPencilWight;

  @NonNull
  public final TextView tvPencilWight;

  private BottomSheetFragmentPencilBinding(@NonNull FrameLayout rootView,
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
  public static BottomSheetFragmentPencilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentPencilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets bind always start from the layout root, while
    // parent still supplies layout params. If attachToParent is true, parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_pencil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentPencilBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each id is stored before its search, so the exception names the exact view that failed. If
    // tv_pencil_wight is the only missing view, seven lookups succeed, id ends at
    // R.id.tv_pencil_wight, and that name goes into the message.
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

      // Unlike its neighbours, this id is read from com.example.yinleme.pdfbj.R; the lookup still
      // needs a view with that id inside the inflated layout.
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

      // Reached only when all eight views resolve; a root that is not a FrameLayout fails the cast
      // with ClassCastException.
      return new BottomSheetFragmentPencilBinding((FrameLayout) rootView, annotateColorChoose,
          annotationColorBack, annotationColorControl, annotationInfoCheck, bottomSheetPencilName,
          colorPickerView, seekPencilWight, tvPencilWight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottom_sheet_fragment_markerpen layout, under a FrameLayout root, to typed fields: a
 * RecyclerView of colour choices, colour and info containers, a name label, a ColorPickerView, and
 * paired seek bars and labels for alpha and width (named wight). inflate builds the view tree and
 * always hands it to bind, which resolves all ten ids in a fixed order. The binding is constructed
 * only if every view is found, so each final field is non-null and callers can read it without
 * checks.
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

public final class BottomSheetFragmentMarkerpenBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it typed as FrameLayout.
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
   * Alpha and width each come as a seek bar plus a separate TextView. Nothing in this class ties a
   * bar to its label, so showing a bar's value in its label is left to the caller.
   */
  @NonNull
  public final AppCompatSeekBar seekMarkerPenAlpha;

  @NonNull
  public final AppCompatSeekBar seekMarkerPenWight;

  @NonNull
  public final TextView tvMarkerPenAlpha;

  @NonNull
  public final TextView tvMarkerPenWight;

  private BottomSheetFragmentMarkerpenBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView annotateColorChoose, @NonNull RelativeLayout annotationColorBack,
      @NonNull LinearLayout annotationColorControl, @NonNull LinearLayout annotationInfoCheck,
      @NonNull TextView bottomSheetPencilName, @NonNull ColorPickerView colorPickerView,
      @NonNull AppCompatSeekBar seekMarkerPenAlpha, @NonNull AppCompatSeekBar seekMarkerPenWight,
      @NonNull TextView tvMarkerPenAlpha, @NonNull TextView tvMarkerPenWight) {
    this.rootView = rootView;
    this.annotateColorChoose = annotateColorChoose;
    this.annotationColorBack = annotationColorBack;
    this.annotationColorControl = annotationColorControl;
    this.annotationInfoCheck = annotationInfoCheck;
    this.bottomSheetPencilName = bottomSheetPencilName;
    this.colorPickerView = colorPickerView;
    this.seekMarkerPenAlpha = seekMarkerPenAlpha;
    this.seekMarkerPenWight = seekMarkerPenWight;
    this.tvMarkerPenAlpha = tvMarkerPenAlpha;
    this.tvMarkerPenWight = tvMarkerPenWight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentMarkerpenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentMarkerpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false in the inflater call and is done by addView instead, so bind always
    // gets the layout root itself, while parent only supplies layout params. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_markerpen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentMarkerpenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the failing id. If
    // seek_marker_pen_alpha is missing, for example, the first six lookups pass and the exception
    // names that entry.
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

      // This id comes from com.example.yinleme.pdfbj.R, not com.vallenia.R like the others; the
      // view is found only if the inflated layout holds a view with that exact id.
      id = com.example.yinleme.pdfbj.R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.seek_marker_pen_alpha;
      AppCompatSeekBar seekMarkerPenAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekMarkerPenAlpha == null) {
        break missingId;
      }

      id = R.id.seek_marker_pen_wight;
      AppCompatSeekBar seekMarkerPenWight = ViewBindings.findChildViewById(rootView, id);
      if (seekMarkerPenWight == null) {
        break missingId;
      }

      id = R.id.tv_marker_pen_alpha;
      TextView tvMarkerPenAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerPenAlpha == null) {
        break missingId;
      }

      id = R.id.tv_marker_pen_wight;
      TextView tvMarkerPenWight = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerPenWight == null) {
        break missingId;
      }

      // Reached only after all ten views are found. The cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new BottomSheetFragmentMarkerpenBinding((FrameLayout) rootView, annotateColorChoose,
          annotationColorBack, annotationColorControl, annotationInfoCheck, bottomSheetPencilName,
          colorPickerView, seekMarkerPenAlpha, seekMarkerPenWight, tvMarkerPenAlpha, tvMarkerPenWight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the seventeen required views of the activity_imagetopdf layout into final fields under
 * a LinearLayout root. They include text views, an ImageView, two RadioButtons with a RadioGroup,
 * several container layouts, a RecyclerView and a plain View. The inflate methods produce the tree
 * and pass its root to bind. bind checks each view in the fixed order of its fields and throws
 * with the resource name of the first one missing, so no binding is built with a null field.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ActivityImagetopdfBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root passed to bind, so it must itself be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityPdfmergeAdd;

  @NonNull
  public final ImageView activityPdfmergeBack;

  @NonNull
  public final TextView activityPdfmergeClear;

  @NonNull
  public final LinearLayout activityPdfmergeHbBottom;

  /**
   * activityPdfmergeJpg and activityPdfmergePng are found by their own ids, not through
   * activityPdfmergePngRg; bind does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton activityPdfmergeJpg;

  @NonNull
  public final TextView activityPdfmergeNext;

  @NonNull
  public final TextView activityPdfmergeNum;

  @NonNull
  public final RadioButton activityPdfmergePng;

  /**
   * Several fields are LinearLayout containers; a view under one of their ids that has a different
   * type fails the assignment in bind with ClassCastException, not the missing-view path.
   */
  @NonNull
  public final LinearLayout activityPdfmergePngLayout;

  @NonNull
  public final RadioGroup activityPdfmergePngRg;

  @NonNull
  public final RecyclerView activityPdfmergeRv;

  @NonNull
  public final TextView activityPdfmergeTitle;

  @NonNull
  public final LinearLayout bottomGeshiLayout;

  @NonNull
  public final View layoutStatusHeight;

  @NonNull
  public final LinearLayout pdfMergeNumLayout;

  @NonNull
  public final RelativeLayout pdfmergeLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * The many parameters include runs of the same type, such as the TextViews and RadioButtons.
   * Their order must match the call at the end of bind, because a swap still compiles.
   */
  private ActivityImagetopdfBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityPdfmergeAdd, @NonNull ImageView activityPdfmergeBack,
      @NonNull TextView activityPdfmergeClear, @NonNull LinearLayout activityPdfmergeHbBottom,
      @NonNull RadioButton activityPdfmergeJpg, @NonNull TextView activityPdfmergeNext,
      @NonNull TextView activityPdfmergeNum, @NonNull RadioButton activityPdfmergePng,
      @NonNull LinearLayout activityPdfmergePngLayout, @NonNull RadioGroup activityPdfmergePngRg,
      @NonNull RecyclerView activityPdfmergeRv, @NonNull TextView activityPdfmergeTitle,
      @NonNull LinearLayout bottomGeshiLayout, @NonNull View layoutStatusHeight,
      @NonNull LinearLayout pdfMergeNumLayout, @NonNull RelativeLayout pdfmergeLayout,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.activityPdfmergeAdd = activityPdfmergeAdd;
    this.activityPdfmergeBack = activityPdfmergeBack;
    this.activityPdfmergeClear = activityPdfmergeClear;
    this.activityPdfmergeHbBottom = activityPdfmergeHbBottom;
    this.activityPdfmergeJpg = activityPdfmergeJpg;
    this.activityPdfmergeNext = activityPdfmergeNext;
    this.activityPdfmergeNum = activityPdfmergeNum;
    this.activityPdfmergePng = activityPdfmergePng;
    this.activityPdfmergePngLayout = activityPdfmergePngLayout;
    this.activityPdfmergePngRg = activityPdfmergePngRg;
    this.activityPdfmergeRv = activityPdfmergeRv;
    this.activityPdfmergeTitle = activityPdfmergeTitle;
    this.bottomGeshiLayout = bottomGeshiLayout;
    this.layoutStatusHeight = layoutStatusHeight;
    this.pdfMergeNumLayout = pdfMergeNumLayout;
    this.pdfmergeLayout = pdfmergeLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagetopdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagetopdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the inflated layout; with true, inflate would return the
    // parent, and bind would then treat the parent as the root.
    View root = inflater.inflate(R.layout.activity_imagetopdf, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagetopdfBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a break leaves the block it names the view that failed.
    int id;
    // The seventeen lookups run in sequence and the first null ends the block; reaching the return
    // means all of them were found.
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.activity_pdfmerge_add;
      TextView activityPdfmergeAdd = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmergeAdd == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfmerge_back;
      ImageView activityPdfmergeBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmergeBack == null) {
        break missingId;
      }

      id = R.id.activity_pdfmerge_clear;
      TextView activityPdfmergeClear = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmergeClear == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfmerge_hb_bottom;
      LinearLayout activityPdfmergeHbBottom = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmergeHbBottom == null) {
        break missingId;
      }

      id = R.id.activity_pdfmerge_jpg;
      // Typed as RadioButton at the assignment, so a non-RadioButton under this id throws
      // ClassCastException here.
      RadioButton activityPdfmergeJpg = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmergeJpg == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfmerge_next;
      TextView activityPdfmergeNext = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmergeNext == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfmerge_num;
      TextView activityPdfmergeNum = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmergeNum == null) {
        break missingId;
      }

      id = R.id.activity_pdfmerge_png;
      RadioButton activityPdfmergePng = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmergePng == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfmerge_png_layout;
      LinearLayout activityPdfmergePngLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmergePngLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfmerge_png_rg;
      // The group and its buttons are separate lookups; finding the group does not imply the
      // buttons were found, nor the other way round.
      RadioGroup activityPdfmergePngRg = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmergePngRg == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfmerge_rv;
      RecyclerView activityPdfmergeRv = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmergeRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfmerge_title;
      TextView activityPdfmergeTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmergeTitle == null) {
        break missingId;
      }

      id = R.id.bottom_geshi_layout;
      LinearLayout bottomGeshiLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomGeshiLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      id = R.id.pdf_merge_num_layout;
      LinearLayout pdfMergeNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfMergeNumLayout == null) {
        break missingId;
      }

      // pdfmergeLayout is the only RelativeLayout in the binding; the field type must match the
      // view in the layout.
      id = R.id.pdfmerge_layout;
      RelativeLayout pdfmergeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfmergeLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast makes a non-LinearLayout root fail here even after every child was found.
      return new ActivityImagetopdfBinding((LinearLayout) rootView, activityPdfmergeAdd,
          activityPdfmergeBack, activityPdfmergeClear, activityPdfmergeHbBottom, activityPdfmergeJpg,
          activityPdfmergeNext, activityPdfmergeNum, activityPdfmergePng, activityPdfmergePngLayout,
          activityPdfmergePngRg, activityPdfmergeRv, activityPdfmergeTitle, bottomGeshiLayout,
          layoutStatusHeight, pdfMergeNumLayout, pdfmergeLayout, topLayout);
    }
    // Example: with every view up to bottom_geshi_layout found and layout_status_height absent, id
    // holds the status id and the message ends in id/layout_status_height.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

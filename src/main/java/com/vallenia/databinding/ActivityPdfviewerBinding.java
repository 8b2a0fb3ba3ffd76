/*
 * Binds the view tree of the activity_pdfviewer layout to typed fields: a back ImageView, two
 * TextViews, a plain View and a PDFView, all under a ConstraintLayout root. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up each child by id and constructs the
 * binding only when all five are found; otherwise it throws. The fields are final and set once in
 * the private constructor, so a binding always refers to the views of the tree it was made from.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.pdf.view.PDFView;
import com.vallenia.R;

public final class ActivityPdfviewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityPdfviewerBack;

  @NonNull
  public final TextView activityPdfviewerTitle;

  @NonNull
  public final TextView activityPdfviewerYema;

  @NonNull
  public final View layoutStatusHeight1;

  /**
   * pdfViewr is a PDFView from com.lannorel.pdf.view. Its lookup is the last one in bind, so a tree
   * without it fails only after the other four checks have passed.
   */
  @NonNull
  public final PDFView pdfViewr;

  private ActivityPdfviewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityPdfviewerBack, @NonNull TextView activityPdfviewerTitle,
      @NonNull TextView activityPdfviewerYema, @NonNull View layoutStatusHeight1,
      @NonNull PDFView pdfViewr) {
    this.rootView = rootView;
    this.activityPdfviewerBack = activityPdfviewerBack;
    this.activityPdfviewerTitle = activityPdfviewerTitle;
    this.activityPdfviewerYema = activityPdfviewerYema;
    this.layoutStatusHeight1 = layoutStatusHeight1;
    this.pdfViewr = pdfViewr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and without layout
    // parameters taken from a parent. The caller must place getRoot() into a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach. The parent is still used to build
    // the root's layout parameters, and the explicit addView then attaches the root only on
    // request. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pdfviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfviewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.activity_pdfviewer_back;
      ImageView activityPdfviewerBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfviewerBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfviewer_title;
      TextView activityPdfviewerTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfviewerTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfviewer_yema;
      TextView activityPdfviewerYema = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfviewerYema == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height1;
      View layoutStatusHeight1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.pdf_viewr;
      PDFView pdfViewr = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewr == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new ActivityPdfviewerBinding((ConstraintLayout) rootView, activityPdfviewerBack,
          activityPdfviewerTitle, activityPdfviewerYema, layoutStatusHeight1, pdfViewr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_pdf_page_select layout, whose top-level view must be a LinearLayout, to five
 * typed view references, including a SuperRecyclerView from the app's own widget package. Both
 * inflate overloads lead to bind, which looks up each view in a fixed order and returns a binding
 * only when all five are present. Otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;
import com.vallenia.widget.pdfmanager.SuperRecyclerView;

public final class ActivityPdfPageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityPdfPageSelectBack;

  @NonNull
  public final TextView activityPdfPageSelectDaochu;

  /**
   * Typed as SuperRecyclerView, so the view at this id must be that class or a subclass; otherwise
   * the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final SuperRecyclerView activityPdfPageSelectRv;

  @NonNull
  public final TextView activityPdfPageSelectTitle;

  @NonNull
  public final View layoutStatusHeight;

  private ActivityPdfPageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityPdfPageSelectBack, @NonNull TextView activityPdfPageSelectDaochu,
      @NonNull SuperRecyclerView activityPdfPageSelectRv,
      @NonNull TextView activityPdfPageSelectTitle, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityPdfPageSelectBack = activityPdfPageSelectBack;
    this.activityPdfPageSelectDaochu = activityPdfPageSelectDaochu;
    this.activityPdfPageSelectRv = activityPdfPageSelectRv;
    this.activityPdfPageSelectTitle = activityPdfPageSelectTitle;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes inflate return the layout's own root while
    // still taking layout params from parent. Attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_page_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPageSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A miss breaks out of this block with id holding the failed id. The block otherwise always
    // returns, so the lines after it are the error path.
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.activity_pdf_page_select_back;
      ImageView activityPdfPageSelectBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfPageSelectBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdf_page_select_daochu;
      TextView activityPdfPageSelectDaochu = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfPageSelectDaochu == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdf_page_select_rv;
      SuperRecyclerView activityPdfPageSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfPageSelectRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdf_page_select_title;
      TextView activityPdfPageSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfPageSelectTitle == null) {
        break missingId;
      }

      // Example: if the first four views are found but layout_status_height is absent, id ends as
      // that id and the exception names it.
      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top-level view is not a LinearLayout.
      return new ActivityPdfPageSelectBinding((LinearLayout) rootView, activityPdfPageSelectBack,
          activityPdfPageSelectDaochu, activityPdfPageSelectRv, activityPdfPageSelectTitle,
          layoutStatusHeight);
    }
    // getResourceName renders the failed id as a "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_pdfcatalog layout, rooted at a LinearLayout, to six typed views, among them a
 * ViewPager and a TabLayout from the app's own widget package. inflate either creates a detached
 * tree or adds it to a parent, then passes it to bind. bind resolves each id in order and builds
 * the binding only if every view exists; the first missing id ends binding with a
 * NullPointerException that names it. The binding links no pager to the tabs; it only exposes the
 * views.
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
import androidx.viewpager.widget.ViewPager;

import com.vallenia.R;
import com.vallenia.widget.TabLayout;

public final class ActivityPdfcatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager activityIssueViewpage;

  @NonNull
  public final ImageView activityPdfcatalogBack;

  /**
   * Imported from com.vallenia.widget, so the view at this id must be that class or a subclass; a
   * view of another type fails the lookup with ClassCastException.
   */
  @NonNull
  public final TabLayout activityPdfcatalogTabLayout;

  @NonNull
  public final TextView activityPdfcatalogTitle;

  @NonNull
  public final View layoutStatusHeight;

  @NonNull
  public final LinearLayout topLayout;

  private ActivityPdfcatalogBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager activityIssueViewpage, @NonNull ImageView activityPdfcatalogBack,
      @NonNull TabLayout activityPdfcatalogTabLayout, @NonNull TextView activityPdfcatalogTitle,
      @NonNull View layoutStatusHeight, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.activityIssueViewpage = activityIssueViewpage;
    this.activityPdfcatalogBack = activityPdfcatalogBack;
    this.activityPdfcatalogTabLayout = activityPdfcatalogTabLayout;
    this.activityPdfcatalogTitle = activityPdfcatalogTitle;
    this.layoutStatusHeight = layoutStatusHeight;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfcatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfcatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of parent, which is
    // the view bind must receive. When attachToParent is true, parent must be non-null, since
    // addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_pdfcatalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfcatalogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id holding the id that failed, skipping the
    // constructor. Finishing the block always returns, so the lines after it run only for a
    // missing view.
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.activity_issue_viewpage;
      ViewPager activityIssueViewpage = ViewBindings.findChildViewById(rootView, id);
      if (activityIssueViewpage == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfcatalog_back;
      ImageView activityPdfcatalogBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfcatalogBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfcatalog_tab_layout;
      TabLayout activityPdfcatalogTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfcatalogTabLayout == null) {
        break missingId;
      }

      id = R.id.activity_pdfcatalog_title;
      TextView activityPdfcatalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfcatalogTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Example: if the five lookups above succeed and top_layout is absent, id stays at
      // top_layout and the exception message names it.
      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top-level view is not a LinearLayout,
      // even after all six lookups have passed.
      return new ActivityPdfcatalogBinding((LinearLayout) rootView, activityIssueViewpage,
          activityPdfcatalogBack, activityPdfcatalogTabLayout, activityPdfcatalogTitle,
          layoutStatusHeight, topLayout);
    }
    // Reached only through a break. getResourceName renders the failed id as "package:type/entry"
    // so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

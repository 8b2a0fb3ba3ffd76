/*
 * Gives typed references to the views of the home page layout, so callers do not look each one up
 * by ID. Both inflate overloads inflate the layout and hand the root to bind, and callers that
 * already hold an inflated root can call bind directly. bind looks up twelve required children in
 * a fixed order and builds the object only when all are found; otherwise it throws, naming the
 * first ID that was absent. After construction the instance only holds these references, and
 * nothing in it changes.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which returns it as the concrete
   * RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentHomePageImagetopdf;

  @NonNull
  public final RelativeLayout fragmentHomePageNofileLayout;

  @NonNull
  public final RelativeLayout fragmentHomePagePdfmerge;

  @NonNull
  public final RelativeLayout fragmentHomePagePdfsplit;

  @NonNull
  public final RelativeLayout fragmentHomePagePdftoimage;

  @NonNull
  public final RecyclerView fragmentHomePageRv;

  @NonNull
  public final LinearLayout fragmentHomePageSearch;

  @NonNull
  public final LinearLayout homePdfviewer;

  /**
   * This is the only reference typed as a plain View, so any view class under this ID satisfies
   * the lookup.
   */
  @NonNull
  public final View layoutStatusHeight;

  @NonNull
  public final LinearLayout pdftoimageShiyongLayout;

  @NonNull
  public final LinearLayout shiyongLayout;

  @NonNull
  public final LinearLayout splitShiyongLayout;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a non-null view.
   */
  private FragmentHomePageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentHomePageImagetopdf,
      @NonNull RelativeLayout fragmentHomePageNofileLayout,
      @NonNull RelativeLayout fragmentHomePagePdfmerge,
      @NonNull RelativeLayout fragmentHomePagePdfsplit,
      @NonNull RelativeLayout fragmentHomePagePdftoimage, @NonNull RecyclerView fragmentHomePageRv,
      @NonNull LinearLayout fragmentHomePageSearch, @NonNull LinearLayout homePdfviewer,
      @NonNull View layoutStatusHeight, @NonNull LinearLayout pdftoimageShiyongLayout,
      @NonNull LinearLayout shiyongLayout, @NonNull LinearLayout splitShiyongLayout) {
    this.rootView = rootView;
    this.fragmentHomePageImagetopdf = fragmentHomePageImagetopdf;
    this.fragmentHomePageNofileLayout = fragmentHomePageNofileLayout;
    this.fragmentHomePagePdfmerge = fragmentHomePagePdfmerge;
    this.fragmentHomePagePdfsplit = fragmentHomePagePdfsplit;
    this.fragmentHomePagePdftoimage = fragmentHomePagePdftoimage;
    this.fragmentHomePageRv = fragmentHomePageRv;
    this.fragmentHomePageSearch = fragmentHomePageSearch;
    this.homePdfviewer = homePdfviewer;
    this.layoutStatusHeight = layoutStatusHeight;
    this.pdftoimageShiyongLayout = pdftoimageShiyongLayout;
    this.shiyongLayout = shiyongLayout;
    this.splitShiyongLayout = splitShiyongLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the explicit addView below does the
    // attaching; passing parent still lets it build layout params. If attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID that
    // failed. For example, if the RecyclerView is absent, id equals the fragment_home_page_rv ID
    // when the message is built.
    int id;
    // Each failed lookup breaks out of this block, skips the return and falls through to the
    // throw. Only the first missing view is reported, even when several are absent.
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.fragment_home_page_imagetopdf;
      // findChildViewById returns null when no descendant has this ID. The result's type comes
      // from the variable, so a view of another class under this ID fails with a cast error, not
      // this null check.
      LinearLayout fragmentHomePageImagetopdf = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePageImagetopdf == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_home_page_nofile_layout;
      RelativeLayout fragmentHomePageNofileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePageNofileLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_home_page_pdfmerge;
      RelativeLayout fragmentHomePagePdfmerge = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePagePdfmerge == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_home_page_pdfsplit;
      RelativeLayout fragmentHomePagePdfsplit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePagePdfsplit == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_home_page_pdftoimage;
      RelativeLayout fragmentHomePagePdftoimage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePagePdftoimage == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_home_page_rv;
      RecyclerView fragmentHomePageRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePageRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_home_page_search;
      LinearLayout fragmentHomePageSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomePageSearch == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.home_pdfviewer;
      LinearLayout homePdfviewer = ViewBindings.findChildViewById(rootView, id);
      if (homePdfviewer == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.pdftoimage_shiyong_layout;
      LinearLayout pdftoimageShiyongLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdftoimageShiyongLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.shiyong_layout;
      LinearLayout shiyongLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiyongLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.split_shiyong_layout;
      LinearLayout splitShiyongLayout = ViewBindings.findChildViewById(rootView, id);
      if (splitShiyongLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. Any other root class
      // throws ClassCastException here instead of reaching the missing-ID path.
      return new FragmentHomePageBinding((RelativeLayout) rootView,
          fragmentHomePageImagetopdf, fragmentHomePageNofileLayout, fragmentHomePagePdfmerge,
          fragmentHomePagePdfsplit, fragmentHomePagePdftoimage, fragmentHomePageRv,
          fragmentHomePageSearch, homePdfviewer, layoutStatusHeight, pdftoimageShiyongLayout,
          shiyongLayout, splitShiyongLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

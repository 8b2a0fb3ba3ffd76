/*
 * Binds the function layout and exposes eight views beneath its LinearLayout root: several
 * LinearLayouts, a RelativeLayout, a TextView, an ImageView and a plain View. The static inflate
 * methods create the view tree. bind finds each child by ID in a fixed order and builds the
 * binding only when all are present; otherwise it throws, naming the first missing ID. The binding
 * keeps no other state, and its final fields are set once.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class FragmentFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentFunctionImagetopdf;

  @NonNull
  public final TextView fragmentFunctionPdfEdit;

  @NonNull
  public final RelativeLayout fragmentFunctionPdfmerge;

  @NonNull
  public final LinearLayout fragmentFunctionPdfsplit;

  @NonNull
  public final LinearLayout fragmentFunctionPdftoimage;

  @NonNull
  public final ImageView fragmentFunctionSearch;

  /**
   * Typed only as View, so whatever element carries this ID in the layout is accepted.
   */
  @NonNull
  public final View layoutStatusHeight;

  @NonNull
  public final LinearLayout shiyongLayout;

  /**
   * Parameters follow the same order as the lookups in bind. Several are LinearLayout, so a
   * swapped argument would still compile; keep the order in step when editing.
   */
  private FragmentFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentFunctionImagetopdf,
      @NonNull TextView fragmentFunctionPdfEdit, @NonNull RelativeLayout fragmentFunctionPdfmerge,
      @NonNull LinearLayout fragmentFunctionPdfsplit,
      @NonNull LinearLayout fragmentFunctionPdftoimage, @NonNull ImageView fragmentFunctionSearch,
      @NonNull View layoutStatusHeight, @NonNull LinearLayout shiyongLayout) {
    this.rootView = rootView;
    this.fragmentFunctionImagetopdf = fragmentFunctionImagetopdf;
    this.fragmentFunctionPdfEdit = fragmentFunctionPdfEdit;
    this.fragmentFunctionPdfmerge = fragmentFunctionPdfmerge;
    this.fragmentFunctionPdfsplit = fragmentFunctionPdfsplit;
    this.fragmentFunctionPdftoimage = fragmentFunctionPdftoimage;
    this.fragmentFunctionSearch = fragmentFunctionSearch;
    this.layoutStatusHeight = layoutStatusHeight;
    this.shiyongLayout = shiyongLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and it is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attach is fixed at false so the
    // returned view is the layout root, which bind needs to cast.
    View root = inflater.inflate(R.layout.fragment_function, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunctionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path with id still set
    // to the view that was sought.
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.fragment_function_imagetopdf;
      LinearLayout fragmentFunctionImagetopdf = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFunctionImagetopdf == null) {
        break missingId;
      }

      id = R.id.fragment_function_pdf_edit;
      TextView fragmentFunctionPdfEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFunctionPdfEdit == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_function_pdfmerge;
      RelativeLayout fragmentFunctionPdfmerge = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFunctionPdfmerge == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_function_pdfsplit;
      LinearLayout fragmentFunctionPdfsplit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFunctionPdfsplit == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_function_pdftoimage;
      // The local name differs from the field fragmentFunctionPdftoimage. The value still reaches
      // that field through the sixth position of the constructor call.
      LinearLayout fragmentFunctionPdtoimage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFunctionPdtoimage == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_function_search;
      ImageView fragmentFunctionSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFunctionSearch == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.shiyong_layout;
      LinearLayout shiyongLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiyongLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast needs the layout root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new FragmentFunctionBinding((LinearLayout) rootView, fragmentFunctionImagetopdf,
          fragmentFunctionPdfEdit, fragmentFunctionPdfmerge, fragmentFunctionPdfsplit,
          fragmentFunctionPdtoimage, fragmentFunctionSearch, layoutStatusHeight, shiyongLayout);
    }
    // For example, if shiyong_layout were absent, every earlier lookup would pass, id would hold
    // its identifier, and the message would end with a name of the form package:id/shiyong_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

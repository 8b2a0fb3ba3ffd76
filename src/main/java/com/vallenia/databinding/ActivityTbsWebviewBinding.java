/*
 * Exposes nine required views of the activity_tbs_webview layout, including a PDFView from the
 * barteksc pdfviewer library, through final typed fields. Inflating goes through the two-argument
 * path and then through bind. bind can also wrap an existing tree. bind checks each id in the
 * order the fields are declared; the private constructor runs only after all nine are found.
 * Otherwise it throws a NullPointerException naming the first missing resource. The root is cast
 * to RelativeLayout, so the layout's top element must be of that type.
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
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityTbsWebviewBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityTbsWebviewAddview;

  @NonNull
  public final ImageView activityTbsWebviewBack;

  @NonNull
  public final LinearLayout activityTbsWebviewBottomLayout;

  @NonNull
  public final TextView activityTbsWebviewFenxiang;

  /**
   * Both this field and layoutStatusHeight are plain View, so the lookup accepts any widget type
   * under these ids.
   */
  @NonNull
  public final View activityTbsWebviewLine;

  /**
   * Because of the generic lookup, the view under this id is cast to PDFView on assignment; a
   * different widget type would throw ClassCastException.
   */
  @NonNull
  public final PDFView activityTbsWebviewPdfView;

  @NonNull
  public final RelativeLayout activityTbsWebviewTitleview;

  @NonNull
  public final TextView activityTbsWebviewZhuanhuan;

  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private, so a binding exists only through bind, with every field holding a view that was
   * found.
   */
  private ActivityTbsWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityTbsWebviewAddview, @NonNull ImageView activityTbsWebviewBack,
      @NonNull LinearLayout activityTbsWebviewBottomLayout,
      @NonNull TextView activityTbsWebviewFenxiang, @NonNull View activityTbsWebviewLine,
      @NonNull PDFView activityTbsWebviewPdfView,
      @NonNull RelativeLayout activityTbsWebviewTitleview,
      @NonNull TextView activityTbsWebviewZhuanhuan, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityTbsWebviewAddview = activityTbsWebviewAddview;
    this.activityTbsWebviewBack = activityTbsWebviewBack;
    this.activityTbsWebviewBottomLayout = activityTbsWebviewBottomLayout;
    this.activityTbsWebviewFenxiang = activityTbsWebviewFenxiang;
    this.activityTbsWebviewLine = activityTbsWebviewLine;
    this.activityTbsWebviewPdfView = activityTbsWebviewPdfView;
    this.activityTbsWebviewTitleview = activityTbsWebviewTitleview;
    this.activityTbsWebviewZhuanhuan = activityTbsWebviewZhuanhuan;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTbsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so no parent-derived layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTbsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. The view returned is therefore the layout root that bind
    // expects, and not the parent that attaching would return.
    View root = inflater.inflate(R.layout.activity_tbs_webview, parent, false);
    // attachToParent true depends on a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTbsWebviewBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    // The labelled block works as a single exit for every missing view; only a full run reaches
    // the return inside it.
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.activity_tbs_webview_addview;
      LinearLayout activityTbsWebviewAddview = ViewBindings.findChildViewById(rootView, id);
      if (activityTbsWebviewAddview == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_tbs_webview_back;
      ImageView activityTbsWebviewBack = ViewBindings.findChildViewById(rootView, id);
      if (activityTbsWebviewBack == null) {
        break missingId;
      }

      id = R.id.activity_tbs_webview_bottom_layout;
      LinearLayout activityTbsWebviewBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityTbsWebviewBottomLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_tbs_webview_fenxiang;
      TextView activityTbsWebviewFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (activityTbsWebviewFenxiang == null) {
        break missingId;
      }

      id = R.id.activity_tbs_webview_line;
      View activityTbsWebviewLine = ViewBindings.findChildViewById(rootView, id);
      if (activityTbsWebviewLine == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_tbs_webview_pdfView;
      PDFView activityTbsWebviewPdfView = ViewBindings.findChildViewById(rootView, id);
      if (activityTbsWebviewPdfView == null) {
        break missingId;
      }

      id = R.id.activity_tbs_webview_titleview;
      RelativeLayout activityTbsWebviewTitleview = ViewBindings.findChildViewById(rootView, id);
      if (activityTbsWebviewTitleview == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_tbs_webview_zhuanhuan;
      TextView activityTbsWebviewZhuanhuan = ViewBindings.findChildViewById(rootView, id);
      if (activityTbsWebviewZhuanhuan == null) {
        break missingId;
      }

      // Checked last, so a missing status view is reported only when the other eight are present.
      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException instead of as a missing-view error.
      return new ActivityTbsWebviewBinding((RelativeLayout) rootView, activityTbsWebviewAddview,
          activityTbsWebviewBack, activityTbsWebviewBottomLayout, activityTbsWebviewFenxiang,
          activityTbsWebviewLine, activityTbsWebviewPdfView, activityTbsWebviewTitleview,
          activityTbsWebviewZhuanhuan, layoutStatusHeight);
    }
    // getResourceName gives a package:type/name string, so the thrown message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

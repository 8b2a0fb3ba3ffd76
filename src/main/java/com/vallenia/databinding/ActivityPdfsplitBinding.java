/*
 * Binds the activity_pdfsplit layout, whose root is a RelativeLayout, to thirteen typed child
 * references, including a PDFView from com.lannorel.pdf.view. inflate creates the tree and passes it
 * to bind. bind resolves each id in turn, throws a NullPointerException naming the first id it
 * cannot find, and otherwise calls the private constructor. Because every field is final and
 * checked in bind, callers can use the fields without null checks, provided they obtained the
 * binding through inflate or bind.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.pdf.view.PDFView;
import com.vallenia.R;

/**
 * PDF Split
 */
public final class ActivityPdfsplitBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the view it receives to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to id aactivity_pdfsplit_yema_title, which has the same leading "aa". The layout must
   * define a view with exactly that id for bind to succeed.
   */
  @NonNull
  public final TextView aactivityPdfsplitYemaTitle;

  /**
   * Looked up by activity_pdfmerge_yema_layout, an id that contains pdfmerge. bind finds it only
   * if the activity_pdfsplit layout defines a view with that id.
   */
  @NonNull
  public final LinearLayout activityPdfmergeYemaLayout;

  @NonNull
  public final ImageView activityPdfsplitBack;

  /**
   * PDF 预览界面
   */
  @NonNull
  public final PDFView activityPdfsplitView;

  @NonNull
  public final TextView activityPdfsplitYema;

  /**
   * Found by its own id, separately from activityPdfsplitYemaRg. bind does not check that this
   * button belongs to that group.
   */
  @NonNull
  public final RadioButton activityPdfsplitYemaAll;

  @NonNull
  public final RadioGroup activityPdfsplitYemaRg;

  /**
   * Like activityPdfsplitYemaAll, this button is looked up independently; this class sets no
   * checked state.
   */
  @NonNull
  public final RadioButton activityPdfsplitYemaZhiding;

  /**
   * bind only stores this reference. No input type, filter or listener is set here.
   */
  @NonNull
  public final EditText activityPdfsplitYemaedit;

  @NonNull
  public final TextView activityPdfsplitZhuanhuan;

  @NonNull
  public final TextView activityPdfviewerTitle;

  /**
   * Matches id layout_status_height1, which is distinct from the layout_status_height id used by
   * the other two bindings.
   */
  @NonNull
  public final View layoutStatusHeight1;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so the only way to get an instance is through bind after all thirteen lookups have
   * succeeded.
   */
  private ActivityPdfsplitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aactivityPdfsplitYemaTitle,
      @NonNull LinearLayout activityPdfmergeYemaLayout, @NonNull ImageView activityPdfsplitBack,
      @NonNull PDFView activityPdfsplitView, @NonNull TextView activityPdfsplitYema,
      @NonNull RadioButton activityPdfsplitYemaAll, @NonNull RadioGroup activityPdfsplitYemaRg,
      @NonNull RadioButton activityPdfsplitYemaZhiding, @NonNull EditText activityPdfsplitYemaedit,
      @NonNull TextView activityPdfsplitZhuanhuan, @NonNull TextView activityPdfviewerTitle,
      @NonNull View layoutStatusHeight1, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.aactivityPdfsplitYemaTitle = aactivityPdfsplitYemaTitle;
    this.activityPdfmergeYemaLayout = activityPdfmergeYemaLayout;
    this.activityPdfsplitBack = activityPdfsplitBack;
    this.activityPdfsplitView = activityPdfsplitView;
    this.activityPdfsplitYema = activityPdfsplitYema;
    this.activityPdfsplitYemaAll = activityPdfsplitYemaAll;
    this.activityPdfsplitYemaRg = activityPdfsplitYemaRg;
    this.activityPdfsplitYemaZhiding = activityPdfsplitYemaZhiding;
    this.activityPdfsplitYemaedit = activityPdfsplitYemaedit;
    this.activityPdfsplitZhuanhuan = activityPdfsplitZhuanhuan;
    this.activityPdfviewerTitle = activityPdfviewerTitle;
    this.layoutStatusHeight1 = layoutStatusHeight1;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfsplitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against a parent during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfsplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the inflater returns the layout root and uses
    // parent only for layout params.
    View root = inflater.inflate(R.layout.activity_pdfsplit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfsplitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // This id comes from com.vallenia.R, while several later ids come from
      // com.example.yinleme.pdfbj.R. Each lookup matches by integer value only.
      id = R.id.aactivity_pdfsplit_yema_title;
      TextView aactivityPdfsplitYemaTitle = ViewBindings.findChildViewById(rootView, id);
      if (aactivityPdfsplitYemaTitle == null) {
        break missingId;
      }

      id = R.id.activity_pdfmerge_yema_layout;
      LinearLayout activityPdfmergeYemaLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmergeYemaLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfsplit_back;
      ImageView activityPdfsplitBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfsplitBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfsplit_view;
      // The found view is cast to PDFView by this assignment. A view of another class at this id
      // throws ClassCastException instead of reaching the break.
      PDFView activityPdfsplitView = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfsplitView == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfsplit_yema;
      TextView activityPdfsplitYema = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfsplitYema == null) {
        break missingId;
      }

      id = R.id.activity_pdfsplit_yema_all;
      RadioButton activityPdfsplitYemaAll = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfsplitYemaAll == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfsplit_yema_rg;
      RadioGroup activityPdfsplitYemaRg = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfsplitYemaRg == null) {
        break missingId;
      }

      id = R.id.activity_pdfsplit_yema_zhiding;
      RadioButton activityPdfsplitYemaZhiding = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfsplitYemaZhiding == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfsplit_yemaedit;
      EditText activityPdfsplitYemaedit = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfsplitYemaedit == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfsplit_zhuanhuan;
      TextView activityPdfsplitZhuanhuan = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfsplitZhuanhuan == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfviewer_title;
      TextView activityPdfviewerTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfviewerTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height1;
      View layoutStatusHeight1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight1 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast fails if rootView is
      // not a RelativeLayout.
      return new ActivityPdfsplitBinding((RelativeLayout) rootView, aactivityPdfsplitYemaTitle,
          activityPdfmergeYemaLayout, activityPdfsplitBack, activityPdfsplitView,
          activityPdfsplitYema, activityPdfsplitYemaAll, activityPdfsplitYemaRg,
          activityPdfsplitYemaZhiding, activityPdfsplitYemaedit, activityPdfsplitZhuanhuan,
          activityPdfviewerTitle, layoutStatusHeight1, topLayout);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName gives
    // "package:id/name"; for example, a missing top_layout produces a message ending in
    // "id/top_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ensures no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

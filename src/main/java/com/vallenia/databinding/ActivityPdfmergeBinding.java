/*
 * Gives typed access to the nineteen child views of the activity_pdfmerge layout and to its
 * LinearLayout root. Either inflate overload creates the view tree and hands it to bind. bind
 * looks up each child by id in a fixed order, stops at the first one that is absent, and builds
 * the binding only when all nineteen are found. The fields are final and set once in the private
 * constructor, so a binding points at the same views for its whole life. If the layout is inflated
 * again, a new binding is needed.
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

public final class ActivityPdfmergeBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to LinearLayout, so a root of
   * another type fails with ClassCastException.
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
   * Found by its own id, independently of activityPdfmergePngRg. bind does not check which
   * RadioGroup, if any, contains it.
   */
  @NonNull
  public final RadioButton activityPdfmergeJpg;

  @NonNull
  public final TextView activityPdfmergeNext;

  @NonNull
  public final TextView activityPdfmergeNum;

  /**
   * Like activityPdfmergeJpg, this button is looked up separately, and neither its checked state
   * nor its group is touched here.
   */
  @NonNull
  public final RadioButton activityPdfmergePng;

  @NonNull
  public final LinearLayout activityPdfmergePngLayout;

  @NonNull
  public final RadioGroup activityPdfmergePngRg;

  /**
   * Plain androidx RecyclerView. This class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView activityPdfmergeRv;

  @NonNull
  public final TextView activityPdfmergeTitle;

  @NonNull
  public final LinearLayout activityPdfmergeToimageBottom;

  @NonNull
  public final TextView activityPdfmergeZhuanhuan;

  @NonNull
  public final LinearLayout bottomGeshiLayout;

  @NonNull
  public final View layoutStatusHeight;

  @NonNull
  public final LinearLayout pdfMergeNumLayout;

  /**
   * The only RelativeLayout among the fields. The cast to this type happens in bind's assignment,
   * so another widget class at this id throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout pdfmergeLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Only bind calls this, after every lookup has returned non-null. The parameter order matches
   * the order of the lookups.
   */
  private ActivityPdfmergeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityPdfmergeAdd, @NonNull ImageView activityPdfmergeBack,
      @NonNull TextView activityPdfmergeClear, @NonNull LinearLayout activityPdfmergeHbBottom,
      @NonNull RadioButton activityPdfmergeJpg, @NonNull TextView activityPdfmergeNext,
      @NonNull TextView activityPdfmergeNum, @NonNull RadioButton activityPdfmergePng,
      @NonNull LinearLayout activityPdfmergePngLayout, @NonNull RadioGroup activityPdfmergePngRg,
      @NonNull RecyclerView activityPdfmergeRv, @NonNull TextView activityPdfmergeTitle,
      @NonNull LinearLayout activityPdfmergeToimageBottom,
      @NonNull TextView activityPdfmergeZhuanhuan, @NonNull LinearLayout bottomGeshiLayout,
      @NonNull View layoutStatusHeight, @NonNull LinearLayout pdfMergeNumLayout,
      @NonNull RelativeLayout pdfmergeLayout, @NonNull LinearLayout topLayout) {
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
    this.activityPdfmergeToimageBottom = activityPdfmergeToimageBottom;
    this.activityPdfmergeZhuanhuan = activityPdfmergeZhuanhuan;
    this.bottomGeshiLayout = bottomGeshiLayout;
    this.layoutStatusHeight = layoutStatusHeight;
    this.pdfMergeNumLayout = pdfMergeNumLayout;
    this.pdfmergeLayout = pdfmergeLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance on every call: the root that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityPdfmergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach. The root gets no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfmergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attachToParent is always false, so it returns the layout root itself; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_pdfmerge, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null, because
      // addView is then called on null.
      parent.addView(root);
    }
    // bind searches only under root, so the result is the same whether or not root was attached
    // above.
    return bind(root);
  }

  @NonNull
  public static ActivityPdfmergeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Each step records id before searching, so a break leaves id holding the view that failed;
      // the message below depends on that.
      id = com.example.yinleme.pdfbj.R.id.activity_pdfmerge_add;
      // Returns null when no descendant of rootView has this id, which triggers the break. A match
      // of a different widget class throws ClassCastException at this assignment instead.
      TextView activityPdfmergeAdd = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmergeAdd == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfmerge_back;
      ImageView activityPdfmergeBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmergeBack == null) {
        break missingId;
      }

      // This id comes from com.vallenia.R, while its neighbours come from
      // com.example.yinleme.pdfbj.R. The lookup compares integer values only, so each value must
      // equal the id carried by a view in the inflated tree.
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

      id = com.example.yinleme.pdfbj.R.id.activity_pdfmerge_toimage_bottom;
      LinearLayout activityPdfmergeToimageBottom = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmergeToimageBottom == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfmerge_zhuanhuan;
      TextView activityPdfmergeZhuanhuan = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmergeZhuanhuan == null) {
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

      // All nineteen lookups passed. rootView is cast to LinearLayout, which fails if bind was
      // handed a view of another class, for example when bind is called directly on some other
      // layout.
      return new ActivityPdfmergeBinding((LinearLayout) rootView, activityPdfmergeAdd,
          activityPdfmergeBack, activityPdfmergeClear, activityPdfmergeHbBottom, activityPdfmergeJpg,
          activityPdfmergeNext, activityPdfmergeNum, activityPdfmergePng, activityPdfmergePngLayout,
          activityPdfmergePngRg, activityPdfmergeRv, activityPdfmergeTitle,
          activityPdfmergeToimageBottom, activityPdfmergeZhuanhuan, bottomGeshiLayout,
          layoutStatusHeight, pdfMergeNumLayout, pdfmergeLayout, topLayout);
    }
    // Reached only through a break. getResourceName expands id to "package:id/name"; for example,
    // a missing pdfmerge_layout yields a message ending in "id/pdfmerge_layout". An id the
    // resources do not know throws Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never see a binding with a null field, so they can use every
    // field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

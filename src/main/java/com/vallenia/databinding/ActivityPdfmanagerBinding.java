/*
 * Holds direct, typed references to the twelve child views of the activity_pdfmanager layout and
 * to its ConstraintLayout root, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, which finds every view by id in a fixed order and only then calls the
 * private constructor. A binding therefore exists only when all thirteen references are non-null.
 * Callers inflate, pass getRoot() to the screen, and then read the public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;
import com.vallenia.widget.pdfmanager.SuperRecyclerView;

public final class ActivityPdfmanagerBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so binding a
   * root of any other type fails with ClassCastException before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityPdfmanagerBack;

  @NonNull
  public final TextView activityPdfmanagerSave;

  @NonNull
  public final TextView activityPdfmanagerTitle;

  @NonNull
  public final View layoutStatusHeight;

  @NonNull
  public final LinearLayout pageManagerAdd;

  @NonNull
  public final LinearLayout pageManagerDelete;

  @NonNull
  public final LinearLayout pageManagerExport;

  @NonNull
  public final LinearLayout pageManagerRotate;

  @NonNull
  public final LinearLayout pageManagerSelectAll;

  /**
   * Typed as the app's SuperRecyclerView. The assignment in bind casts the found view to this
   * type, so a view of a different class at this id throws ClassCastException.
   */
  @NonNull
  public final SuperRecyclerView pdfManager;

  @NonNull
  public final LinearLayout pdfManagerBottom;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityPdfmanagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityPdfmanagerBack, @NonNull TextView activityPdfmanagerSave,
      @NonNull TextView activityPdfmanagerTitle, @NonNull View layoutStatusHeight,
      @NonNull LinearLayout pageManagerAdd, @NonNull LinearLayout pageManagerDelete,
      @NonNull LinearLayout pageManagerExport, @NonNull LinearLayout pageManagerRotate,
      @NonNull LinearLayout pageManagerSelectAll, @NonNull SuperRecyclerView pdfManager,
      @NonNull LinearLayout pdfManagerBottom, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.activityPdfmanagerBack = activityPdfmanagerBack;
    this.activityPdfmanagerSave = activityPdfmanagerSave;
    this.activityPdfmanagerTitle = activityPdfmanagerTitle;
    this.layoutStatusHeight = layoutStatusHeight;
    this.pageManagerAdd = pageManagerAdd;
    this.pageManagerDelete = pageManagerDelete;
    this.pageManagerExport = pageManagerExport;
    this.pageManagerRotate = pageManagerRotate;
    this.pageManagerSelectAll = pageManagerSelectAll;
    this.pdfManager = pdfManager;
    this.pdfManagerBottom = pdfManagerBottom;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so the inflater only borrows parent for layout
    // params and returns the layout root rather than the parent; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_pdfmanager, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only under root, so the lookups give the same result whether or not root was
    // just added to a parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPdfmanagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // This id comes from com.example.yinleme.pdfbj.R, while inflate takes the layout from
      // com.vallenia.R. findChildViewById matches on the integer value, so the lookup succeeds
      // only if that value equals the id on a view in the inflated tree.
      id = com.example.yinleme.pdfbj.R.id.activity_pdfmanager_back;
      // findChildViewById searches below rootView and returns null when nothing matches, which
      // triggers the break. A match is cast to ImageView by this assignment, so a view of another
      // class throws ClassCastException instead of breaking out.
      ImageView activityPdfmanagerBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmanagerBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfmanager_save;
      TextView activityPdfmanagerSave = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmanagerSave == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_pdfmanager_title;
      TextView activityPdfmanagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfmanagerTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.page_manager_add;
      LinearLayout pageManagerAdd = ViewBindings.findChildViewById(rootView, id);
      if (pageManagerAdd == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.page_manager_delete;
      LinearLayout pageManagerDelete = ViewBindings.findChildViewById(rootView, id);
      if (pageManagerDelete == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.page_manager_export;
      LinearLayout pageManagerExport = ViewBindings.findChildViewById(rootView, id);
      if (pageManagerExport == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.page_manager_rotate;
      LinearLayout pageManagerRotate = ViewBindings.findChildViewById(rootView, id);
      if (pageManagerRotate == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.page_manager_select_all;
      LinearLayout pageManagerSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (pageManagerSelectAll == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.pdf_manager;
      SuperRecyclerView pdfManager = ViewBindings.findChildViewById(rootView, id);
      if (pdfManager == null) {
        break missingId;
      }

      // From here the ids come from com.vallenia.R. A miss is still caught by the same label and
      // reported the same way.
      id = R.id.pdf_manager_bottom;
      LinearLayout pdfManagerBottom = ViewBindings.findChildViewById(rootView, id);
      if (pdfManagerBottom == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires rootView itself to be a
      // ConstraintLayout.
      return new ActivityPdfmanagerBinding((ConstraintLayout) rootView, activityPdfmanagerBack,
          activityPdfmanagerSave, activityPdfmanagerTitle, layoutStatusHeight, pageManagerAdd,
          pageManagerDelete, pageManagerExport, pageManagerRotate, pageManagerSelectAll, pdfManager,
          pdfManagerBottom, topLayout);
    }
    // Turns the last id tried into its full "package:type/entry" name; for example, a missing
    // top_layout gives a message ending in "id/top_layout". An id unknown to the resources throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

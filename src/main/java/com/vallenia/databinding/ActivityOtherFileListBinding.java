/*
 * Binds the activity_other_file_list layout to typed references: one public final field for each
 * view with an id, plus the private root. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind. Both routes end in bind, which looks
 * up each required view by id in a fixed order and builds the binding only when every lookup
 * succeeds. A missing view stops the binding with a NullPointerException that names the first
 * absent id, so a returned binding never holds a null field. The layout's top-level view must be a
 * LinearLayout, because bind casts it.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is set from a
 * lookup that has already passed its null check.
 */
public final class ActivityOtherFileListBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, so callers reach the top-level view only through
   * that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFileListAllMerge;

  @NonNull
  public final TextView activityFileListAllNumber;

  @NonNull
  public final TextView activityFileListDaoru;

  @NonNull
  public final EditText activityFileListEdit;

  /**
   * Declared as plain View, so any widget class the layout uses for this id satisfies the lookup
   * without a narrower cast; the same holds for activityOtherFileListMergeLayoutLine and
   * layoutStatusHeight1.
   */
  @NonNull
  public final View activityFileListRvLine;

  @NonNull
  public final ImageView activityFileListSeek;

  @NonNull
  public final CheckBox activityOtherFileListAllSelect;

  @NonNull
  public final TextView activityOtherFileListAllText;

  @NonNull
  public final ImageView activityOtherFileListBack;

  @NonNull
  public final TextView activityOtherFileListDaoruText;

  @NonNull
  public final LinearLayout activityOtherFileListMergeCkLayout;

  @NonNull
  public final LinearLayout activityOtherFileListMergeLayout;

  @NonNull
  public final View activityOtherFileListMergeLayoutLine;

  @NonNull
  public final TextView activityOtherFileListMergeText;

  @NonNull
  public final LinearLayout activityOtherFileListNofile;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView; it only exposes the widget
   * found in the tree.
   */
  @NonNull
  public final RecyclerView activityOtherFileListRv;

  @NonNull
  public final LinearLayout activityOtherFileListRvLayout;

  @NonNull
  public final ImageView activityOtherFileListSearch;

  @NonNull
  public final TextView activityOtherFileListTitle;

  @NonNull
  public final View layoutStatusHeight1;

  private ActivityOtherFileListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFileListAllMerge, @NonNull TextView activityFileListAllNumber,
      @NonNull TextView activityFileListDaoru, @NonNull EditText activityFileListEdit,
      @NonNull View activityFileListRvLine, @NonNull ImageView activityFileListSeek,
      @NonNull CheckBox activityOtherFileListAllSelect,
      @NonNull TextView activityOtherFileListAllText, @NonNull ImageView activityOtherFileListBack,
      @NonNull TextView activityOtherFileListDaoruText,
      @NonNull LinearLayout activityOtherFileListMergeCkLayout,
      @NonNull LinearLayout activityOtherFileListMergeLayout,
      @NonNull View activityOtherFileListMergeLayoutLine,
      @NonNull TextView activityOtherFileListMergeText,
      @NonNull LinearLayout activityOtherFileListNofile,
      @NonNull RecyclerView activityOtherFileListRv,
      @NonNull LinearLayout activityOtherFileListRvLayout,
      @NonNull ImageView activityOtherFileListSearch, @NonNull TextView activityOtherFileListTitle,
      @NonNull View layoutStatusHeight1) {
    this.rootView = rootView;
    this.activityFileListAllMerge = activityFileListAllMerge;
    this.activityFileListAllNumber = activityFileListAllNumber;
    this.activityFileListDaoru = activityFileListDaoru;
    this.activityFileListEdit = activityFileListEdit;
    this.activityFileListRvLine = activityFileListRvLine;
    this.activityFileListSeek = activityFileListSeek;
    this.activityOtherFileListAllSelect = activityOtherFileListAllSelect;
    this.activityOtherFileListAllText = activityOtherFileListAllText;
    this.activityOtherFileListBack = activityOtherFileListBack;
    this.activityOtherFileListDaoruText = activityOtherFileListDaoruText;
    this.activityOtherFileListMergeCkLayout = activityOtherFileListMergeCkLayout;
    this.activityOtherFileListMergeLayout = activityOtherFileListMergeLayout;
    this.activityOtherFileListMergeLayoutLine = activityOtherFileListMergeLayoutLine;
    this.activityOtherFileListMergeText = activityOtherFileListMergeText;
    this.activityOtherFileListNofile = activityOtherFileListNofile;
    this.activityOtherFileListRv = activityOtherFileListRv;
    this.activityOtherFileListRvLayout = activityOtherFileListRvLayout;
    this.activityOtherFileListSearch = activityOtherFileListSearch;
    this.activityOtherFileListTitle = activityOtherFileListTitle;
    this.layoutStatusHeight1 = layoutStatusHeight1;
  }

  /**
   * Returns the same LinearLayout that bind received, typed as LinearLayout rather than View,
   * which the covariant return of ViewBinding.getRoot allows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no parent to resolve against
   * and the tree is left detached for the caller to place.
   */
  @NonNull
  public static ActivityOtherFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when the caller wants attaching, because LayoutInflater.inflate
    // then returns the layout's own root rather than parent, and that root is what bind needs.
    // Parent is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.activity_other_file_list, parent, false);
    // Attaching by hand after inflation gives the same tree as attachToRoot true. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly
    // and a null parent throws here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Public so that a tree inflated elsewhere can be bound too. rootView must be a LinearLayout
   * containing every required id; otherwise a ClassCastException or a NullPointerException is
   * thrown.
   */
  @NonNull
  public static ActivityOtherFileListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path
    // below, with id still holding the id that failed. Finishing the block always returns, so the
    // code after it runs only on a miss.
    missingId: {
      // Lookups run in the order below and stop at the first miss, so only the first absent view
      // is reported even when several are missing.
      id = com.example.yinleme.pdfbj.R.id.activity_file_list_all_merge;
      // findChildViewById returns null when no view below rootView has this id. Its result is cast
      // to the local variable's type, so a view of another class at this id fails with
      // ClassCastException rather than null.
      LinearLayout activityFileListAllMerge = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListAllMerge == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_all_number;
      TextView activityFileListAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListAllNumber == null) {
        break missingId;
      }

      // Example: if the two lookups above succeed and no view has activity_file_list_daoru, the
      // break leaves id set to that id, and the exception names activity_file_list_daoru.
      id = R.id.activity_file_list_daoru;
      TextView activityFileListDaoru = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListDaoru == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_edit;
      EditText activityFileListEdit = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListEdit == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_rv_line;
      View activityFileListRvLine = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListRvLine == null) {
        break missingId;
      }

      id = R.id.activity_file_list_seek;
      ImageView activityFileListSeek = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListSeek == null) {
        break missingId;
      }

      id = R.id.activity_other_file_list_all_select;
      CheckBox activityOtherFileListAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (activityOtherFileListAllSelect == null) {
        break missingId;
      }

      id = R.id.activity_other_file_list_all_text;
      TextView activityOtherFileListAllText = ViewBindings.findChildViewById(rootView, id);
      if (activityOtherFileListAllText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_other_file_list_back;
      ImageView activityOtherFileListBack = ViewBindings.findChildViewById(rootView, id);
      if (activityOtherFileListBack == null) {
        break missingId;
      }

      id = R.id.activity_other_file_list_daoru_text;
      TextView activityOtherFileListDaoruText = ViewBindings.findChildViewById(rootView, id);
      if (activityOtherFileListDaoruText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_other_file_list_merge_ck_layout;
      LinearLayout activityOtherFileListMergeCkLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityOtherFileListMergeCkLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_other_file_list_merge_layout;
      LinearLayout activityOtherFileListMergeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityOtherFileListMergeLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_other_file_list_merge_layout_line;
      View activityOtherFileListMergeLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (activityOtherFileListMergeLayoutLine == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_other_file_list_merge_text;
      TextView activityOtherFileListMergeText = ViewBindings.findChildViewById(rootView, id);
      if (activityOtherFileListMergeText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_other_file_list_nofile;
      LinearLayout activityOtherFileListNofile = ViewBindings.findChildViewById(rootView, id);
      if (activityOtherFileListNofile == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_other_file_list_rv;
      RecyclerView activityOtherFileListRv = ViewBindings.findChildViewById(rootView, id);
      if (activityOtherFileListRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_other_file_list_rv_layout;
      LinearLayout activityOtherFileListRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityOtherFileListRvLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_other_file_list_search;
      ImageView activityOtherFileListSearch = ViewBindings.findChildViewById(rootView, id);
      if (activityOtherFileListSearch == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_other_file_list_title;
      TextView activityOtherFileListTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityOtherFileListTitle == null) {
        break missingId;
      }

      // This is the last lookup; only after it succeeds are all twenty views known to be non-null.
      id = com.example.yinleme.pdfbj.R.id.layout_status_height1;
      View layoutStatusHeight1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight1 == null) {
        break missingId;
      }

      // Assumes the layout's top-level view is a LinearLayout. A different root type throws
      // ClassCastException here, even though every lookup has passed.
      return new ActivityOtherFileListBinding((LinearLayout) rootView, activityFileListAllMerge,
          activityFileListAllNumber, activityFileListDaoru, activityFileListEdit,
          activityFileListRvLine, activityFileListSeek, activityOtherFileListAllSelect,
          activityOtherFileListAllText, activityOtherFileListBack, activityOtherFileListDaoruText,
          activityOtherFileListMergeCkLayout, activityOtherFileListMergeLayout,
          activityOtherFileListMergeLayoutLine, activityOtherFileListMergeText,
          activityOtherFileListNofile, activityOtherFileListRv, activityOtherFileListRvLayout,
          activityOtherFileListSearch, activityOtherFileListTitle, layoutStatusHeight1);
    }
    // Reached only through a break. getResourceName turns the numeric id into a
    // "package:type/entry" name and throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object. The
    // message is "Missing required view with ID: " followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

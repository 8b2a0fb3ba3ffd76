/*
 * Binds the activity_file_list layout, a screen with twenty-nine required children: layouts,
 * texts, images, a CheckBox, an EditText, a RecyclerView and plain divider-style views. Callers
 * obtain an instance only through inflate or bind. inflate builds the tree from the layout
 * resource, and bind walks the children in field order, stopping at the first id it cannot find.
 * The resulting object is immutable: each public field holds the view found for one id, and
 * getRoot returns the LinearLayout root. No view is configured here, so listeners, adapters and
 * text are left to the caller.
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

public final class ActivityFileListBinding implements ViewBinding {
  /**
   * The same object as the cast root in bind, returned by getRoot rather than looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFileListAd;

  @NonNull
  public final LinearLayout activityFileListAllMerge;

  @NonNull
  public final TextView activityFileListAllMergeText;

  @NonNull
  public final TextView activityFileListAllNumber;

  /**
   * Typed as CheckBox, so bind requires the view carrying this id to be a CheckBox or a subclass.
   */
  @NonNull
  public final CheckBox activityFileListAllSelect;

  @NonNull
  public final TextView activityFileListAllText;

  @NonNull
  public final TextView activityFileListAllTexts;

  @NonNull
  public final LinearLayout activityFileListAllfile;

  @NonNull
  public final ImageView activityFileListBack;

  @NonNull
  public final LinearLayout activityFileListCkLayout;

  @NonNull
  public final TextView activityFileListDaoru;

  @NonNull
  public final TextView activityFileListDaoruText;

  /**
   * Typed as EditText, so a plain TextView with this id would fail the cast in bind.
   */
  @NonNull
  public final EditText activityFileListEdit;

  @NonNull
  public final LinearLayout activityFileListMergeLayout;

  /**
   * Fields declared as plain View accept any view class, so for them bind checks only that the id
   * exists.
   */
  @NonNull
  public final View activityFileListMergeLayoutLine;

  @NonNull
  public final LinearLayout activityFileListNofile;

  @NonNull
  public final LinearLayout activityFileListQq;

  @NonNull
  public final TextView activityFileListQqText;

  @NonNull
  public final RecyclerView activityFileListRv;

  @NonNull
  public final LinearLayout activityFileListRvLayout;

  @NonNull
  public final View activityFileListRvLine;

  @NonNull
  public final ImageView activityFileListSearch;

  @NonNull
  public final ImageView activityFileListSeek;

  @NonNull
  public final TextView activityFileListTitle;

  @NonNull
  public final LinearLayout activityFileListTopLayout;

  @NonNull
  public final View activityFileListTopView;

  @NonNull
  public final LinearLayout activityFileListWeixin;

  @NonNull
  public final TextView activityFileListWeixinText;

  @NonNull
  public final View layoutStatusHeight;

  private ActivityFileListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFileListAd, @NonNull LinearLayout activityFileListAllMerge,
      @NonNull TextView activityFileListAllMergeText,
      @NonNull TextView activityFileListAllNumber, @NonNull CheckBox activityFileListAllSelect,
      @NonNull TextView activityFileListAllText, @NonNull TextView activityFileListAllTexts,
      @NonNull LinearLayout activityFileListAllfile, @NonNull ImageView activityFileListBack,
      @NonNull LinearLayout activityFileListCkLayout, @NonNull TextView activityFileListDaoru,
      @NonNull TextView activityFileListDaoruText, @NonNull EditText activityFileListEdit,
      @NonNull LinearLayout activityFileListMergeLayout,
      @NonNull View activityFileListMergeLayoutLine,
      @NonNull LinearLayout activityFileListNofile, @NonNull LinearLayout activityFileListQq,
      @NonNull TextView activityFileListQqText, @NonNull RecyclerView activityFileListRv,
      @NonNull LinearLayout activityFileListRvLayout, @NonNull View activityFileListRvLine,
      @NonNull ImageView activityFileListSearch, @NonNull ImageView activityFileListSeek,
      @NonNull TextView activityFileListTitle, @NonNull LinearLayout activityFileListTopLayout,
      @NonNull View activityFileListTopView, @NonNull LinearLayout activityFileListWeixin,
      @NonNull TextView activityFileListWeixinText, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityFileListAd = activityFileListAd;
    this.activityFileListAllMerge = activityFileListAllMerge;
    this.activityFileListAllMergeText = activityFileListAllMergeText;
    this.activityFileListAllNumber = activityFileListAllNumber;
    this.activityFileListAllSelect = activityFileListAllSelect;
    this.activityFileListAllText = activityFileListAllText;
    this.activityFileListAllTexts = activityFileListAllTexts;
    this.activityFileListAllfile = activityFileListAllfile;
    this.activityFileListBack = activityFileListBack;
    this.activityFileListCkLayout = activityFileListCkLayout;
    this.activityFileListDaoru = activityFileListDaoru;
    this.activityFileListDaoruText = activityFileListDaoruText;
    this.activityFileListEdit = activityFileListEdit;
    this.activityFileListMergeLayout = activityFileListMergeLayout;
    this.activityFileListMergeLayoutLine = activityFileListMergeLayoutLine;
    this.activityFileListNofile = activityFileListNofile;
    this.activityFileListQq = activityFileListQq;
    this.activityFileListQqText = activityFileListQqText;
    this.activityFileListRv = activityFileListRv;
    this.activityFileListRvLayout = activityFileListRvLayout;
    this.activityFileListRvLine = activityFileListRvLine;
    this.activityFileListSearch = activityFileListSearch;
    this.activityFileListSeek = activityFileListSeek;
    this.activityFileListTitle = activityFileListTitle;
    this.activityFileListTopLayout = activityFileListTopLayout;
    this.activityFileListTopView = activityFileListTopView;
    this.activityFileListWeixin = activityFileListWeixin;
    this.activityFileListWeixinText = activityFileListWeixinText;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, matching the cast performed in bind.
    return rootView;
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent-derived layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from parent
    // without adding it. Attachment happens only in the addView call below, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit. Each null result breaks out to the code after
    // the block with id still set to the failing lookup, and the constructor call at the end runs
    // only if no break happened.
    missingId: {
      // Lookups run in field order, and the first absent id ends the search. For example, a layout
      // lacking both the ad and seek views reports only activity_file_list_ad.
      id = R.id.activity_file_list_ad;
      LinearLayout activityFileListAd = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListAd == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_all_merge;
      LinearLayout activityFileListAllMerge = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListAllMerge == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_all_merge_text;
      TextView activityFileListAllMergeText = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListAllMergeText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_all_number;
      TextView activityFileListAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListAllNumber == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_all_select;
      // findChildViewById is generic, so the cast to CheckBox happens at this assignment. A view
      // with this id but of another class throws ClassCastException rather than breaking to the
      // missing-id path.
      CheckBox activityFileListAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListAllSelect == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_all_text;
      TextView activityFileListAllText = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListAllText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_all_texts;
      TextView activityFileListAllTexts = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListAllTexts == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_allfile;
      LinearLayout activityFileListAllfile = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListAllfile == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_back;
      ImageView activityFileListBack = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_ck_layout;
      LinearLayout activityFileListCkLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListCkLayout == null) {
        break missingId;
      }

      // This id, like ad, merge_layout_line and seek, comes from com.vallenia.R, while the others
      // use the pdfbj R class. Only the int value matters to the lookup, so each constant must
      // match the id in the inflated layout.
      id = R.id.activity_file_list_daoru;
      TextView activityFileListDaoru = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListDaoru == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_daoru_text;
      TextView activityFileListDaoruText = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListDaoruText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_edit;
      // An EditText is required here; any other class found under this id throws
      // ClassCastException at this assignment.
      EditText activityFileListEdit = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListEdit == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_merge_layout;
      LinearLayout activityFileListMergeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListMergeLayout == null) {
        break missingId;
      }

      id = R.id.activity_file_list_merge_layout_line;
      View activityFileListMergeLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListMergeLayoutLine == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_nofile;
      LinearLayout activityFileListNofile = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListNofile == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_qq;
      LinearLayout activityFileListQq = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListQq == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_qq_text;
      TextView activityFileListQqText = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListQqText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_rv;
      // The RecyclerView is returned as found; no adapter or layout manager is set anywhere in
      // this class.
      RecyclerView activityFileListRv = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_rv_layout;
      LinearLayout activityFileListRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListRvLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_rv_line;
      // Declared as View, so any class passes, and only an absent id can fail this step.
      View activityFileListRvLine = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListRvLine == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_search;
      ImageView activityFileListSearch = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListSearch == null) {
        break missingId;
      }

      id = R.id.activity_file_list_seek;
      ImageView activityFileListSeek = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListSeek == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_title;
      TextView activityFileListTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_top_layout;
      LinearLayout activityFileListTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListTopLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_top_view;
      View activityFileListTopView = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListTopView == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_weixin;
      LinearLayout activityFileListWeixin = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListWeixin == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_file_list_weixin_text;
      TextView activityFileListWeixinText = ViewBindings.findChildViewById(rootView, id);
      if (activityFileListWeixinText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      // Last check. Once it passes, every local is non-null, and the return below is the only way
      // out of the block that skips the error path.
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout, or ClassCastException
      // follows. The argument order must mirror the constructor's parameters, because many
      // neighbours share a type (LinearLayout, TextView, View), and a swap would still compile but
      // bind the wrong views.
      return new ActivityFileListBinding((LinearLayout) rootView, activityFileListAd,
          activityFileListAllMerge, activityFileListAllMergeText, activityFileListAllNumber,
          activityFileListAllSelect, activityFileListAllText, activityFileListAllTexts,
          activityFileListAllfile, activityFileListBack, activityFileListCkLayout,
          activityFileListDaoru, activityFileListDaoruText, activityFileListEdit,
          activityFileListMergeLayout, activityFileListMergeLayoutLine, activityFileListNofile,
          activityFileListQq, activityFileListQqText, activityFileListRv, activityFileListRvLayout,
          activityFileListRvLine, activityFileListSearch, activityFileListSeek,
          activityFileListTitle, activityFileListTopLayout, activityFileListTopView,
          activityFileListWeixin, activityFileListWeixinText, layoutStatusHeight);
    }
    // Reached only by a break. getResourceName turns the failing int id into a package:type/name
    // string, so the message names the first missing view; an id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

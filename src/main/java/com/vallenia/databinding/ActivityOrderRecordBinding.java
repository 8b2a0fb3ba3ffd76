/*
 * Wraps the inflated layout of one screen and exposes sixteen required views, mostly image and
 * text views, several linear layouts, a relative layout and a RecyclerView, as typed final fields.
 * Its root is a LinearLayout, unlike bindings rooted in a RelativeLayout, so getRoot and the cast
 * in bind use that type. inflate builds the tree and always ends in bind, which finds every view
 * first and only then calls the private constructor. A missing view stops binding with a
 * NullPointerException that names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

/**
 * Creates no views of its own; every field refers to a view inside the tree passed to bind.
 */
public final class ActivityOrderRecordBinding implements ViewBinding {
  /**
   * A LinearLayout, so the tree given to bind must have a LinearLayout at its root or the final
   * cast fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityOrderRecordBack;

  @NonNull
  public final ImageView activityOrderRecordHead;

  @NonNull
  public final TextView activityOrderRecordId;

  @NonNull
  public final LinearLayout activityOrderRecordMemberBg;

  @NonNull
  public final ImageView activityOrderRecordMemberIcon;

  @NonNull
  public final TextView activityOrderRecordMemberLayout1;

  @NonNull
  public final LinearLayout activityOrderRecordMemberLayout2;

  @NonNull
  public final TextView activityOrderRecordMemberTag;

  @NonNull
  public final TextView activityOrderRecordMemberTime;

  @NonNull
  public final LinearLayout activityOrderRecordNull;

  @NonNull
  public final TextView activityOrderRecordNumber;

  @NonNull
  public final TextView activityOrderRecordOpenvip;

  @NonNull
  public final RecyclerView activityOrderRecordRv;

  @NonNull
  public final TextView activityOrderRecordXufei;

  @NonNull
  public final RelativeLayout fragmentMyHeadLayout;

  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private, so only bind creates instances and all sixteen arguments are already known to be
   * non-null.
   */
  private ActivityOrderRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityOrderRecordBack, @NonNull ImageView activityOrderRecordHead,
      @NonNull TextView activityOrderRecordId,
      @NonNull LinearLayout activityOrderRecordMemberBg,
      @NonNull ImageView activityOrderRecordMemberIcon,
      @NonNull TextView activityOrderRecordMemberLayout1,
      @NonNull LinearLayout activityOrderRecordMemberLayout2,
      @NonNull TextView activityOrderRecordMemberTag,
      @NonNull TextView activityOrderRecordMemberTime,
      @NonNull LinearLayout activityOrderRecordNull,
      @NonNull TextView activityOrderRecordNumber, @NonNull TextView activityOrderRecordOpenvip,
      @NonNull RecyclerView activityOrderRecordRv, @NonNull TextView activityOrderRecordXufei,
      @NonNull RelativeLayout fragmentMyHeadLayout, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityOrderRecordBack = activityOrderRecordBack;
    this.activityOrderRecordHead = activityOrderRecordHead;
    this.activityOrderRecordId = activityOrderRecordId;
    this.activityOrderRecordMemberBg = activityOrderRecordMemberBg;
    this.activityOrderRecordMemberIcon = activityOrderRecordMemberIcon;
    this.activityOrderRecordMemberLayout1 = activityOrderRecordMemberLayout1;
    this.activityOrderRecordMemberLayout2 = activityOrderRecordMemberLayout2;
    this.activityOrderRecordMemberTag = activityOrderRecordMemberTag;
    this.activityOrderRecordMemberTime = activityOrderRecordMemberTime;
    this.activityOrderRecordNull = activityOrderRecordNull;
    this.activityOrderRecordNumber = activityOrderRecordNumber;
    this.activityOrderRecordOpenvip = activityOrderRecordOpenvip;
    this.activityOrderRecordRv = activityOrderRecordRv;
    this.activityOrderRecordXufei = activityOrderRecordXufei;
    this.fragmentMyHeadLayout = fragmentMyHeadLayout;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  /**
   * Returns the exact object handed to bind, narrowed from View to LinearLayout so callers can use
   * its layout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so nothing is attached and the root's layout_ attributes have no container to
   * produce layout parameters.
   */
  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, which makes the inflater return its own root;
   * attachToParent then adds that root to parent by hand, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root whether or not it was attached, so both paths check the same
    // required views.
    return bind(root);
  }

  /**
   * Works on any view tree that holds the required ids, not only one built by inflate, and does
   * not change the views it finds.
   */
  @NonNull
  public static ActivityOrderRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every lookup below breaks out of this block on null, skipping the return and leaving id set
    // to the view that was not found.
    missingId: {
      // The order of lookups decides which id is reported: if both the back image and the
      // RecyclerView are absent, only activity_order_record_back appears in the message.
      id = com.example.yinleme.pdfbj.R.id.activity_order_record_back;
      ImageView activityOrderRecordBack = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderRecordBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_order_record_head;
      ImageView activityOrderRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderRecordHead == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_order_record_id;
      TextView activityOrderRecordId = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderRecordId == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_order_record_member_bg;
      LinearLayout activityOrderRecordMemberBg = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderRecordMemberBg == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_order_record_member_icon;
      ImageView activityOrderRecordMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderRecordMemberIcon == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_order_record_member_layout1;
      // Declared and cast as a TextView despite the Layout1 suffix, while the Layout2 view below
      // is a LinearLayout; callers must use the types declared here.
      TextView activityOrderRecordMemberLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderRecordMemberLayout1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_order_record_member_layout2;
      LinearLayout activityOrderRecordMemberLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderRecordMemberLayout2 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_order_record_member_tag;
      TextView activityOrderRecordMemberTag = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderRecordMemberTag == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_order_record_member_time;
      TextView activityOrderRecordMemberTime = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderRecordMemberTime == null) {
        break missingId;
      }

      // Required like every other view, and findViewById also finds hidden views, so the layout
      // must contain this id even when it is not shown.
      id = com.example.yinleme.pdfbj.R.id.activity_order_record_null;
      LinearLayout activityOrderRecordNull = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderRecordNull == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_order_record_number;
      TextView activityOrderRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderRecordNumber == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_order_record_openvip;
      TextView activityOrderRecordOpenvip = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderRecordOpenvip == null) {
        break missingId;
      }

      // Only the RecyclerView instance is returned; the caller must set an adapter and layout
      // manager before any rows appear.
      id = com.example.yinleme.pdfbj.R.id.activity_order_record_rv;
      RecyclerView activityOrderRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderRecordRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_order_record_xufei;
      TextView activityOrderRecordXufei = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderRecordXufei == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_my_head_layout;
      RelativeLayout fragmentMyHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyHeadLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Arguments follow constructor parameter order; several share the TextView or LinearLayout
      // type, so a swapped pair would still compile and put a view in the wrong field.
      return new ActivityOrderRecordBinding((LinearLayout) rootView, activityOrderRecordBack,
          activityOrderRecordHead, activityOrderRecordId, activityOrderRecordMemberBg,
          activityOrderRecordMemberIcon, activityOrderRecordMemberLayout1,
          activityOrderRecordMemberLayout2, activityOrderRecordMemberTag,
          activityOrderRecordMemberTime, activityOrderRecordNull, activityOrderRecordNumber,
          activityOrderRecordOpenvip, activityOrderRecordRv, activityOrderRecordXufei,
          fragmentMyHeadLayout, layoutStatusHeight);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message names
    // the view, for example activity_order_record_null, instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_personal_infor layout, rooted at a LinearLayout, to fifteen typed child
 * views: nested layouts, image views, text views and one plain View. inflate builds the tree,
 * attaches it to a parent if asked, and passes the root to bind. bind resolves the children one at
 * a time in declaration order. A child that cannot be found ends the lookups at once and raises
 * NullPointerException naming that child's resource, so only a tree holding all fifteen yields a
 * binding. The public final fields let the screen read and wire each view directly.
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

/**
 * Implementing ViewBinding lets generic code reach the root LinearLayout through getRoot without
 * knowing the concrete binding type.
 */
public final class ActivityPersonalInforBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityPersonalHeadLayout;

  @NonNull
  public final RelativeLayout activityPersonalHeadLayoutAll;

  @NonNull
  public final ImageView activityPersonalInforBack;

  @NonNull
  public final TextView activityPersonalInforExit;

  @NonNull
  public final ImageView activityPersonalInforHead;

  @NonNull
  public final TextView activityPersonalInforId;

  @NonNull
  public final TextView activityPersonalInforOpenvip;

  @NonNull
  public final LinearLayout activityPersonalInforPhone;

  @NonNull
  public final TextView activityPersonalInforPhoneText;

  @NonNull
  public final ImageView activityPersonalInforTag;

  @NonNull
  public final LinearLayout activityPersonalInforUid;

  @NonNull
  public final TextView activityPersonalInforUidText;

  @NonNull
  public final TextView activityPersonalInforVip;

  @NonNull
  public final TextView activityPersonalInforZhuxiao;

  @NonNull
  public final View layoutStatusHeight;

  private ActivityPersonalInforBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPersonalHeadLayout,
      @NonNull RelativeLayout activityPersonalHeadLayoutAll,
      @NonNull ImageView activityPersonalInforBack, @NonNull TextView activityPersonalInforExit,
      @NonNull ImageView activityPersonalInforHead, @NonNull TextView activityPersonalInforId,
      @NonNull TextView activityPersonalInforOpenvip,
      @NonNull LinearLayout activityPersonalInforPhone,
      @NonNull TextView activityPersonalInforPhoneText, @NonNull ImageView activityPersonalInforTag,
      @NonNull LinearLayout activityPersonalInforUid,
      @NonNull TextView activityPersonalInforUidText, @NonNull TextView activityPersonalInforVip,
      @NonNull TextView activityPersonalInforZhuxiao, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityPersonalHeadLayout = activityPersonalHeadLayout;
    this.activityPersonalHeadLayoutAll = activityPersonalHeadLayoutAll;
    this.activityPersonalInforBack = activityPersonalInforBack;
    this.activityPersonalInforExit = activityPersonalInforExit;
    this.activityPersonalInforHead = activityPersonalInforHead;
    this.activityPersonalInforId = activityPersonalInforId;
    this.activityPersonalInforOpenvip = activityPersonalInforOpenvip;
    this.activityPersonalInforPhone = activityPersonalInforPhone;
    this.activityPersonalInforPhoneText = activityPersonalInforPhoneText;
    this.activityPersonalInforTag = activityPersonalInforTag;
    this.activityPersonalInforUid = activityPersonalInforUid;
    this.activityPersonalInforUidText = activityPersonalInforUidText;
    this.activityPersonalInforVip = activityPersonalInforVip;
    this.activityPersonalInforZhuxiao = activityPersonalInforZhuxiao;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInforBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attachment. The returned
    // root has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attachment happens through addView only when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInforBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit. break skips the return and falls
    // through to the throw, while id still holds the identifier of the lookup that failed.
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.activity_personal_head_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type, so a view found under this id but of another class
      // throws ClassCastException rather than the NullPointerException below.
      LinearLayout activityPersonalHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonalHeadLayout == null) {
        break missingId;
      }

      // The search covers the whole subtree, so this RelativeLayout is found at whatever depth the
      // layout nests it.
      id = R.id.activity_personal_head_layout_all;
      RelativeLayout activityPersonalHeadLayoutAll = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonalHeadLayoutAll == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_personal_infor_back;
      ImageView activityPersonalInforBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonalInforBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_personal_infor_exit;
      TextView activityPersonalInforExit = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonalInforExit == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_personal_infor_head;
      ImageView activityPersonalInforHead = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonalInforHead == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_personal_infor_id;
      TextView activityPersonalInforId = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonalInforId == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_personal_infor_openvip;
      TextView activityPersonalInforOpenvip = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonalInforOpenvip == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_personal_infor_phone;
      LinearLayout activityPersonalInforPhone = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonalInforPhone == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_personal_infor_phone_text;
      TextView activityPersonalInforPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonalInforPhoneText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_personal_infor_tag;
      ImageView activityPersonalInforTag = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonalInforTag == null) {
        break missingId;
      }

      // Like the phone row above, the uid row is a LinearLayout, and its text is bound separately
      // on the next lookup.
      id = R.id.activity_personal_infor_uid;
      LinearLayout activityPersonalInforUid = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonalInforUid == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_personal_infor_uid_text;
      TextView activityPersonalInforUidText = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonalInforUidText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_personal_infor_vip;
      TextView activityPersonalInforVip = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonalInforVip == null) {
        break missingId;
      }

      // If several views are missing, only the first one in this sequence is reported. For
      // example, a tree lacking both this TextView and layout_status_height reports
      // activity_personal_infor_zhuxiao.
      id = com.example.yinleme.pdfbj.R.id.activity_personal_infor_zhuxiao;
      TextView activityPersonalInforZhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonalInforZhuxiao == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The cast succeeds only when the root passed to bind is a LinearLayout. A root of any other
      // class throws ClassCastException after every child has been found.
      return new ActivityPersonalInforBinding((LinearLayout) rootView, activityPersonalHeadLayout,
          activityPersonalHeadLayoutAll, activityPersonalInforBack, activityPersonalInforExit,
          activityPersonalInforHead, activityPersonalInforId, activityPersonalInforOpenvip,
          activityPersonalInforPhone, activityPersonalInforPhoneText, activityPersonalInforTag,
          activityPersonalInforUid, activityPersonalInforUidText, activityPersonalInforVip,
          activityPersonalInforZhuxiao, layoutStatusHeight);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is not present in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated layout of one screen and exposes its twenty required views (radio buttons,
 * image views, text views, layouts, a RadioGroup and a RecyclerView) as typed final fields.
 * inflate builds the view tree and passes it to bind, which looks up every view and calls the
 * private constructor only when all are found. bind also accepts a tree inflated elsewhere, as
 * long as its root is a RelativeLayout containing every required id. The binding sets no text,
 * listeners or adapters; callers do that through the fields after binding.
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

/**
 * Holds no state beyond the view references, so binding the same root twice gives two objects that
 * point at the same views.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
  /**
   * Returned through getRoot with its RelativeLayout type, so callers can use it as the content
   * view or add it to a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton activityOpenVipAlipay;

  @NonNull
  public final ImageView activityOpenVipBack;

  @NonNull
  public final TextView activityOpenVipBuyAllmoney;

  @NonNull
  public final ImageView activityOpenVipHead;

  @NonNull
  public final TextView activityOpenVipId;

  @NonNull
  public final LinearLayout activityOpenVipLoginLayout;

  @NonNull
  public final RelativeLayout activityOpenVipOk;

  @NonNull
  public final RelativeLayout activityOpenVipPayLayout;

  @NonNull
  public final RecyclerView activityOpenVipRv;

  @NonNull
  public final LinearLayout activityOpenVipRvLayout;

  @NonNull
  public final TextView activityOpenVipTiaokuan;

  @NonNull
  public final TextView activityOpenVipTime;

  @NonNull
  public final RadioGroup activityOpenVipTypegroup;

  @NonNull
  public final RadioButton activityOpenVipWeixin;

  @NonNull
  public final View layoutStatusHeight;

  @NonNull
  public final TextView lijiTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvJiageSure;

  @NonNull
  public final TextView tvYuanjiaSure;

  /**
   * Parameters mirror the public fields one to one; many share a type, so the constructor cannot
   * catch a swapped pair of TextViews or RelativeLayouts.
   */
  private ActivityOpenVipBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton activityOpenVipAlipay, @NonNull ImageView activityOpenVipBack,
      @NonNull TextView activityOpenVipBuyAllmoney, @NonNull ImageView activityOpenVipHead,
      @NonNull TextView activityOpenVipId, @NonNull LinearLayout activityOpenVipLoginLayout,
      @NonNull RelativeLayout activityOpenVipOk, @NonNull RelativeLayout activityOpenVipPayLayout,
      @NonNull RecyclerView activityOpenVipRv, @NonNull LinearLayout activityOpenVipRvLayout,
      @NonNull TextView activityOpenVipTiaokuan, @NonNull TextView activityOpenVipTime,
      @NonNull RadioGroup activityOpenVipTypegroup, @NonNull RadioButton activityOpenVipWeixin,
      @NonNull View layoutStatusHeight, @NonNull TextView lijiTv,
      @NonNull LinearLayout topLayout, @NonNull TextView tvJiageSure,
      @NonNull TextView tvYuanjiaSure) {
    this.rootView = rootView;
    this.activityOpenVipAlipay = activityOpenVipAlipay;
    this.activityOpenVipBack = activityOpenVipBack;
    this.activityOpenVipBuyAllmoney = activityOpenVipBuyAllmoney;
    this.activityOpenVipHead = activityOpenVipHead;
    this.activityOpenVipId = activityOpenVipId;
    this.activityOpenVipLoginLayout = activityOpenVipLoginLayout;
    this.activityOpenVipOk = activityOpenVipOk;
    this.activityOpenVipPayLayout = activityOpenVipPayLayout;
    this.activityOpenVipRv = activityOpenVipRv;
    this.activityOpenVipRvLayout = activityOpenVipRvLayout;
    this.activityOpenVipTiaokuan = activityOpenVipTiaokuan;
    this.activityOpenVipTime = activityOpenVipTime;
    this.activityOpenVipTypegroup = activityOpenVipTypegroup;
    this.activityOpenVipWeixin = activityOpenVipWeixin;
    this.layoutStatusHeight = layoutStatusHeight;
    this.lijiTv = lijiTv;
    this.topLayout = topLayout;
    this.tvJiageSure = tvJiageSure;
    this.tvYuanjiaSure = tvYuanjiaSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the layout's own root, which is what bind needs;
   * when attachToParent is true the view is added to the parent afterwards, so the parent must
   * then be a real ViewGroup.
   */
  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs one id lookup per field and never changes the views it finds, so calling it has no
   * visible effect on the screen.
   */
  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field declaration order and stop at the first null, so only one missing id is
    // reported per call: with both the alipay and weixin buttons absent, the message names
    // activity_open_vip_alipay.
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.activity_open_vip_alipay;
      RadioButton activityOpenVipAlipay = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipAlipay == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_open_vip_back;
      ImageView activityOpenVipBack = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_open_vip_buy_allmoney;
      TextView activityOpenVipBuyAllmoney = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipBuyAllmoney == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_open_vip_head;
      ImageView activityOpenVipHead = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipHead == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_open_vip_id;
      TextView activityOpenVipId = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipId == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_open_vip_login_layout;
      LinearLayout activityOpenVipLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipLoginLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_open_vip_ok;
      RelativeLayout activityOpenVipOk = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipOk == null) {
        break missingId;
      }

      id = R.id.activity_open_vip_pay_layout;
      RelativeLayout activityOpenVipPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipPayLayout == null) {
        break missingId;
      }

      // Only the RecyclerView instance is found here; no adapter or layout manager is attached, so
      // the caller must set both before items can appear.
      id = com.example.yinleme.pdfbj.R.id.activity_open_vip_rv;
      RecyclerView activityOpenVipRv = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipRv == null) {
        break missingId;
      }

      id = R.id.activity_open_vip_rv_layout;
      LinearLayout activityOpenVipRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipRvLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_open_vip_tiaokuan;
      TextView activityOpenVipTiaokuan = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipTiaokuan == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_open_vip_time;
      TextView activityOpenVipTime = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipTime == null) {
        break missingId;
      }

      // The RadioGroup and the two RadioButtons are looked up separately, so each field stays
      // usable whatever the group currently has checked.
      id = com.example.yinleme.pdfbj.R.id.activity_open_vip_typegroup;
      RadioGroup activityOpenVipTypegroup = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipTypegroup == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_open_vip_weixin;
      RadioButton activityOpenVipWeixin = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipWeixin == null) {
        break missingId;
      }

      // Typed as a plain View, so callers get only View methods such as sizing or visibility
      // without a cast.
      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      id = R.id.liji_tv;
      TextView lijiTv = ViewBindings.findChildViewById(rootView, id);
      if (lijiTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.tv_jiage_sure;
      TextView tvJiageSure = ViewBindings.findChildViewById(rootView, id);
      if (tvJiageSure == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.tv_yuanjia_sure;
      TextView tvYuanjiaSure = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanjiaSure == null) {
        break missingId;
      }

      // Arguments are passed in constructor parameter order; adding a view means changing the
      // field, the parameter, the assignment, the lookup and this call together, and putting two
      // TextViews in the wrong order would wire them to the wrong fields.
      return new ActivityOpenVipBinding((RelativeLayout) rootView, activityOpenVipAlipay,
          activityOpenVipBack, activityOpenVipBuyAllmoney, activityOpenVipHead, activityOpenVipId,
          activityOpenVipLoginLayout, activityOpenVipOk, activityOpenVipPayLayout, activityOpenVipRv,
          activityOpenVipRvLayout, activityOpenVipTiaokuan, activityOpenVipTime,
          activityOpenVipTypegroup, activityOpenVipWeixin, layoutStatusHeight, lijiTv, topLayout,
          tvJiageSure, tvYuanjiaSure);
    }
    // Reached only through a break, when id still holds the failed lookup; getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so a layout missing
    // any one required id fails at bind time instead of on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

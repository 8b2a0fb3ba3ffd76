/*
 * Gives typed access to the activity_customer_service layout: a back image, three RelativeLayout
 * rows named online, phone and weixin, an image and a text for each kefu entry, and a
 * status-height view. Both inflate overloads end in bind, which resolves all eleven children
 * against the root in a fixed order and returns a binding only when every one is present. A
 * missing child ends the search at once with a NullPointerException carrying that child's resource
 * name. After construction the fields never change, and getRoot returns the LinearLayout root for
 * the caller to display or attach.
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

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityCustomerServiceBack;

  @NonNull
  public final RelativeLayout activityCustomerServiceOnline;

  @NonNull
  public final RelativeLayout activityCustomerServicePhone;

  @NonNull
  public final RelativeLayout activityCustomerServiceWeixin;

  @NonNull
  public final ImageView kefuOnlineImage;

  @NonNull
  public final TextView kefuOnlineText;

  @NonNull
  public final ImageView kefuPhoneImage;

  @NonNull
  public final TextView kefuPhoneText;

  @NonNull
  public final ImageView kefuWxImage;

  @NonNull
  public final TextView kefuWxText;

  @NonNull
  public final View layoutStatusHeight;

  private ActivityCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityCustomerServiceBack,
      @NonNull RelativeLayout activityCustomerServiceOnline,
      @NonNull RelativeLayout activityCustomerServicePhone,
      @NonNull RelativeLayout activityCustomerServiceWeixin, @NonNull ImageView kefuOnlineImage,
      @NonNull TextView kefuOnlineText, @NonNull ImageView kefuPhoneImage,
      @NonNull TextView kefuPhoneText, @NonNull ImageView kefuWxImage,
      @NonNull TextView kefuWxText, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityCustomerServiceBack = activityCustomerServiceBack;
    this.activityCustomerServiceOnline = activityCustomerServiceOnline;
    this.activityCustomerServicePhone = activityCustomerServicePhone;
    this.activityCustomerServiceWeixin = activityCustomerServiceWeixin;
    this.kefuOnlineImage = kefuOnlineImage;
    this.kefuOnlineText = kefuOnlineText;
    this.kefuPhoneImage = kefuPhoneImage;
    this.kefuPhoneText = kefuPhoneText;
    this.kefuWxImage = kefuWxImage;
    this.kefuWxText = kefuWxText;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params during inflation; the root joins it solely
    // through addView when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit. Any null lookup breaks out to the error path after
    // the block and skips the constructor call, so the search stops at the first missing view.
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.activity_customer_service_back;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // with this id but of another class throws ClassCastException here instead of reaching the
      // break.
      ImageView activityCustomerServiceBack = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomerServiceBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_customer_service_online;
      RelativeLayout activityCustomerServiceOnline = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomerServiceOnline == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_customer_service_phone;
      RelativeLayout activityCustomerServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomerServicePhone == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_customer_service_weixin;
      RelativeLayout activityCustomerServiceWeixin = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomerServiceWeixin == null) {
        break missingId;
      }

      // From here the ids are read from com.vallenia.R rather than the pdfbj R class. The lookup
      // compares only the int value, so each constant must equal the id the inflated layout
      // actually carries.
      id = R.id.kefu_online_image;
      ImageView kefuOnlineImage = ViewBindings.findChildViewById(rootView, id);
      if (kefuOnlineImage == null) {
        break missingId;
      }

      id = R.id.kefu_online_text;
      TextView kefuOnlineText = ViewBindings.findChildViewById(rootView, id);
      if (kefuOnlineText == null) {
        break missingId;
      }

      id = R.id.kefu_phone_image;
      ImageView kefuPhoneImage = ViewBindings.findChildViewById(rootView, id);
      if (kefuPhoneImage == null) {
        break missingId;
      }

      id = R.id.kefu_phone_text;
      TextView kefuPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (kefuPhoneText == null) {
        break missingId;
      }

      id = R.id.kefu_wx_image;
      ImageView kefuWxImage = ViewBindings.findChildViewById(rootView, id);
      if (kefuWxImage == null) {
        break missingId;
      }

      id = R.id.kefu_wx_text;
      TextView kefuWxText = ViewBindings.findChildViewById(rootView, id);
      if (kefuWxText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. The argument order must
      // follow the constructor's parameter list, because neighbouring parameters share types such
      // as RelativeLayout or TextView, and a swap would still compile.
      return new ActivityCustomerServiceBinding((LinearLayout) rootView,
          activityCustomerServiceBack, activityCustomerServiceOnline,
          activityCustomerServicePhone, activityCustomerServiceWeixin, kefuOnlineImage,
          kefuOnlineText, kefuPhoneImage, kefuPhoneText, kefuWxImage, kefuWxText,
          layoutStatusHeight);
    }
    // getResourceName turns the int id into a package:type/name string. If the id is unknown to
    // the resources, it throws Resources.NotFoundException here instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

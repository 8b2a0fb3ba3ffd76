/*
 * Binds the activity_start_page layout, whose root is a RelativeLayout, to five typed fields. One
 * of them is a Banner from the com.youth.banner library. Both inflate methods lead to bind, which
 * looks up each view by id and builds the binding only if all five exist. If one is missing, it
 * throws a NullPointerException that names the resource.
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
import com.youth.banner.Banner;

public final class ActivityStartPageBinding implements ViewBinding {
  /**
   * getRoot returns this root typed as RelativeLayout, not as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityStartPageAd;

  /**
   * findChildViewById is generic, so the view found under this id is cast to Banner on assignment;
   * a widget of another type with this id fails with ClassCastException.
   */
  @NonNull
  public final Banner activityStartPageBanner;

  @NonNull
  public final ImageView activityStartPageImage;

  @NonNull
  public final TextView activityStartPageIn;

  @NonNull
  public final RelativeLayout splashContainerHalfSize;

  private ActivityStartPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityStartPageAd, @NonNull Banner activityStartPageBanner,
      @NonNull ImageView activityStartPageImage, @NonNull TextView activityStartPageIn,
      @NonNull RelativeLayout splashContainerHalfSize) {
    this.rootView = rootView;
    this.activityStartPageAd = activityStartPageAd;
    this.activityStartPageBanner = activityStartPageBanner;
    this.activityStartPageImage = activityStartPageImage;
    this.activityStartPageIn = activityStartPageIn;
    this.splashContainerHalfSize = splashContainerHalfSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the returned root is detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that root is the layout root passed to bind; attaching
    // happens separately, only when requested.
    View root = inflater.inflate(R.layout.activity_start_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned to id before its lookup, so a break leaves the failing id behind for the
   * error message.
   */
  @NonNull
  public static ActivityStartPageBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.activity_start_page_ad;
      LinearLayout activityStartPageAd = ViewBindings.findChildViewById(rootView, id);
      if (activityStartPageAd == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_start_page_banner;
      Banner activityStartPageBanner = ViewBindings.findChildViewById(rootView, id);
      if (activityStartPageBanner == null) {
        break missingId;
      }

      id = R.id.activity_start_page_image;
      ImageView activityStartPageImage = ViewBindings.findChildViewById(rootView, id);
      if (activityStartPageImage == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_start_page_in;
      TextView activityStartPageIn = ViewBindings.findChildViewById(rootView, id);
      if (activityStartPageIn == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.splash_container_half_size;
      RelativeLayout splashContainerHalfSize = ViewBindings.findChildViewById(rootView, id);
      if (splashContainerHalfSize == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the root of the passed view to have that type.
      return new ActivityStartPageBinding((RelativeLayout) rootView, activityStartPageAd,
          activityStartPageBanner, activityStartPageImage, activityStartPageIn,
          splashContainerHalfSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the activity_image_yu_lan layout onto eight final fields under a LinearLayout root: a
 * RecyclerView, six TextViews and a plain View. Both inflate methods end in bind, the only caller
 * of the private constructor. bind performs the lookups in the fixed order of the fields and
 * leaves through a single throw when any one is missing, so a returned binding never holds a null
 * field. getRoot hands back the same LinearLayout each time.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ActivityImageYuLanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityImageYulanBack;

  @NonNull
  public final TextView activityImageYulanDaochu;

  @NonNull
  public final TextView activityImageYulanHint;

  @NonNull
  public final TextView activityImageYulanQuanxuan;

  @NonNull
  public final RecyclerView activityImageYulanRv;

  @NonNull
  public final TextView activityImageYulanTitle;

  @NonNull
  public final TextView activityImageYulanYulan;

  @NonNull
  public final View layoutStatusHeight;

  /**
   * Parameters follow the same order as the lookups in bind; swapping two TextViews would still
   * compile but store views in the wrong fields.
   */
  private ActivityImageYuLanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityImageYulanBack, @NonNull TextView activityImageYulanDaochu,
      @NonNull TextView activityImageYulanHint, @NonNull TextView activityImageYulanQuanxuan,
      @NonNull RecyclerView activityImageYulanRv, @NonNull TextView activityImageYulanTitle,
      @NonNull TextView activityImageYulanYulan, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityImageYulanBack = activityImageYulanBack;
    this.activityImageYulanDaochu = activityImageYulanDaochu;
    this.activityImageYulanHint = activityImageYulanHint;
    this.activityImageYulanQuanxuan = activityImageYulanQuanxuan;
    this.activityImageYulanRv = activityImageYulanRv;
    this.activityImageYulanTitle = activityImageYulanTitle;
    this.activityImageYulanYulan = activityImageYulanYulan;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageYuLanBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; adding it to a view tree is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageYuLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is never attached during inflation.
    View root = inflater.inflate(R.layout.activity_image_yu_lan, parent, false);
    // A null parent with attachToParent true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageYuLanBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so its value at the break identifies which of the eight views
    // was absent.
    int id;
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.activity_image_yulan_back;
      TextView activityImageYulanBack = ViewBindings.findChildViewById(rootView, id);
      if (activityImageYulanBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_image_yulan_daochu;
      TextView activityImageYulanDaochu = ViewBindings.findChildViewById(rootView, id);
      if (activityImageYulanDaochu == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_image_yulan_hint;
      TextView activityImageYulanHint = ViewBindings.findChildViewById(rootView, id);
      if (activityImageYulanHint == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_image_yulan_quanxuan;
      TextView activityImageYulanQuanxuan = ViewBindings.findChildViewById(rootView, id);
      if (activityImageYulanQuanxuan == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_image_yulan_rv;
      RecyclerView activityImageYulanRv = ViewBindings.findChildViewById(rootView, id);
      if (activityImageYulanRv == null) {
        break missingId;
      }

      // Lookups stop at the first failure: if the title view is missing, the yulan and status
      // views below are never searched for.
      id = R.id.activity_image_yulan_title;
      TextView activityImageYulanTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityImageYulanTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_image_yulan_yulan;
      TextView activityImageYulanYulan = ViewBindings.findChildViewById(rootView, id);
      if (activityImageYulanYulan == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityImageYuLanBinding((LinearLayout) rootView, activityImageYulanBack,
          activityImageYulanDaochu, activityImageYulanHint, activityImageYulanQuanxuan,
          activityImageYulanRv, activityImageYulanTitle, activityImageYulanYulan,
          layoutStatusHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the missing view's resource name, for
    // example one ending in id/activity_image_yulan_hint if that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, ready-found references to the views of the activity_log_out layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind can also be called on a tree
 * inflated elsewhere. bind looks up each required view by ID and passes them all to the private
 * constructor, so a binding exists only when every view was found. Its fields are final and set
 * once, and getRoot returns the top view for the caller to display.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ActivityLogOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityLogoutBack;

  @NonNull
  public final CheckBox activityLogoutCk1;

  @NonNull
  public final CheckBox activityLogoutCk2;

  @NonNull
  public final TextView activityLogoutOk;

  @NonNull
  public final TextView activityLogoutTitle1;

  @NonNull
  public final TextView activityLogoutTitle2;

  @NonNull
  public final TextView activityLogoutXieyi;

  /**
   * Typed as plain View, so any kind of view carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Only bind calls this, and only after all eight lookups returned non-null, so none of the
   * fields is ever null.
   */
  private ActivityLogOutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityLogoutBack, @NonNull CheckBox activityLogoutCk1,
      @NonNull CheckBox activityLogoutCk2, @NonNull TextView activityLogoutOk,
      @NonNull TextView activityLogoutTitle1, @NonNull TextView activityLogoutTitle2,
      @NonNull TextView activityLogoutXieyi, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityLogoutBack = activityLogoutBack;
    this.activityLogoutCk1 = activityLogoutCk1;
    this.activityLogoutCk2 = activityLogoutCk2;
    this.activityLogoutOk = activityLogoutOk;
    this.activityLogoutTitle1 = activityLogoutTitle1;
    this.activityLogoutTitle2 = activityLogoutTitle2;
    this.activityLogoutXieyi = activityLogoutXieyi;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater so the root's layout params are built for it, but
    // attaching is deferred so the returned view is always the layout's own root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_log_out, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null leaves the labeled block with id still
    // holding that view's ID. For example, if both check boxes are absent, id holds
    // activity_logout_ck1 when the break happens, so that is the name reported.
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.activity_logout_back;
      ImageView activityLogoutBack = ViewBindings.findChildViewById(rootView, id);
      if (activityLogoutBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_logout_ck1;
      CheckBox activityLogoutCk1 = ViewBindings.findChildViewById(rootView, id);
      if (activityLogoutCk1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_logout_ck2;
      CheckBox activityLogoutCk2 = ViewBindings.findChildViewById(rootView, id);
      if (activityLogoutCk2 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_logout_ok;
      TextView activityLogoutOk = ViewBindings.findChildViewById(rootView, id);
      if (activityLogoutOk == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_logout_title1;
      TextView activityLogoutTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (activityLogoutTitle1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_logout_title2;
      TextView activityLogoutTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (activityLogoutTitle2 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_logout_xieyi;
      TextView activityLogoutXieyi = ViewBindings.findChildViewById(rootView, id);
      if (activityLogoutXieyi == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityLogOutBinding((LinearLayout) rootView, activityLogoutBack,
          activityLogoutCk1, activityLogoutCk2, activityLogoutOk, activityLogoutTitle1,
          activityLogoutTitle2, activityLogoutXieyi, layoutStatusHeight);
    }
    // Converts the numeric ID left by the failed step into its full resource name, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

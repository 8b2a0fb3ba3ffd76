/*
 * Binds the activity_reset_pwd_success layout, rooted at a LinearLayout, to four children: a back
 * ImageView, two TextViews and a plain View. The inflate overloads build the tree and delegate to
 * bind. bind fills the fields only after finding every child, and throws a NullPointerException
 * naming the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ActivityResetPwdSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityResetPwdSuccessBack;

  @NonNull
  public final TextView activityResetPwdSuccessHint;

  @NonNull
  public final TextView activityResetPwdSuccessOk;

  @NonNull
  public final View layoutStatusHeight;

  /**
   * The constructor is private and only stores references; all validation happens in bind before
   * it is called.
   */
  private ActivityResetPwdSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityResetPwdSuccessBack,
      @NonNull TextView activityResetPwdSuccessHint, @NonNull TextView activityResetPwdSuccessOk,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityResetPwdSuccessBack = activityResetPwdSuccessBack;
    this.activityResetPwdSuccessHint = activityResetPwdSuccessHint;
    this.activityResetPwdSuccessOk = activityResetPwdSuccessOk;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_reset_pwd_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block past the return, landing on the throw with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.activity_reset_pwd_success_back;
      ImageView activityResetPwdSuccessBack = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPwdSuccessBack == null) {
        break missingId;
      }

      id = R.id.activity_reset_pwd_success_hint;
      TextView activityResetPwdSuccessHint = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPwdSuccessHint == null) {
        break missingId;
      }

      id = R.id.activity_reset_pwd_success_ok;
      TextView activityResetPwdSuccessOk = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPwdSuccessOk == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The cast requires the root passed in to
      // be a LinearLayout.
      return new ActivityResetPwdSuccessBinding((LinearLayout) rootView,
          activityResetPwdSuccessBack, activityResetPwdSuccessHint, activityResetPwdSuccessOk,
          layoutStatusHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

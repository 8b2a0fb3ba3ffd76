/*
 * Binds pay_result, exposing the root LinearLayout, a status TextView, a back ImageView and a
 * title TextView. The inflate overloads build the tree and hand it to bind, which checks the three
 * IDs in order. It returns a binding only when all exist; otherwise it throws, naming the first
 * missing one.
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

public final class PayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityPayResultStatus;

  @NonNull
  public final ImageView payResultBack;

  @NonNull
  public final TextView payResultTitle;

  private PayResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityPayResultStatus, @NonNull ImageView payResultBack,
      @NonNull TextView payResultTitle) {
    this.rootView = rootView;
    this.activityPayResultStatus = activityPayResultStatus;
    this.payResultBack = payResultBack;
    this.payResultTitle = payResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind always receives the layout's own root.
    // When attachToParent is true, the root is then added with addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Breaking out of the labeled block is the only way to reach the throw below; the return
    // inside ends the method on success.
    missingId: {
      id = R.id.activity_pay_result_status;
      TextView activityPayResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (activityPayResultStatus == null) {
        break missingId;
      }

      id = R.id.pay_result_back;
      ImageView payResultBack = ViewBindings.findChildViewById(rootView, id);
      if (payResultBack == null) {
        break missingId;
      }

      id = R.id.pay_result_title;
      TextView payResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (payResultTitle == null) {
        break missingId;
      }

      return new PayResultBinding((LinearLayout) rootView, activityPayResultStatus, payResultBack,
          payResultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

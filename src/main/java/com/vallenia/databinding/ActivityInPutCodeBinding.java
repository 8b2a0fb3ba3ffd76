/*
 * Binds the activity_in_put_code layout to final fields under a LinearLayout root: an ImageView, a
 * VerificationCodeView from com.tuo.customview, three TextViews and a plain View. Both inflate
 * methods end in bind, which finds each view by id in order and throws on the first one missing,
 * so a binding never has a null field.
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
import com.tuo.customview.VerificationCodeView;

public final class ActivityInPutCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityInputCodeBack;

  /**
   * Declared as VerificationCodeView, so the view under activity_input_code_codeview must be of
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VerificationCodeView activityInputCodeCodeview;

  @NonNull
  public final TextView activityInputCodeHint;

  @NonNull
  public final TextView activityInputCodeRegister;

  @NonNull
  public final TextView activityInputCodeTime;

  @NonNull
  public final View layoutStatusHeight;

  /**
   * Only bind calls this, after checking every argument, so the NonNull marks hold for every
   * instance.
   */
  private ActivityInPutCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityInputCodeBack,
      @NonNull VerificationCodeView activityInputCodeCodeview,
      @NonNull TextView activityInputCodeHint, @NonNull TextView activityInputCodeRegister,
      @NonNull TextView activityInputCodeTime, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityInputCodeBack = activityInputCodeBack;
    this.activityInputCodeCodeview = activityInputCodeCodeview;
    this.activityInputCodeHint = activityInputCodeHint;
    this.activityInputCodeRegister = activityInputCodeRegister;
    this.activityInputCodeTime = activityInputCodeTime;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInPutCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInPutCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the layout's own LinearLayout that bind
    // expects; attaching happens next if requested.
    View root = inflater.inflate(R.layout.activity_in_put_code, parent, false);
    // Calls addView on parent directly, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInPutCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, carrying the id set just before the failed
    // lookup.
    missingId: {
      id = R.id.activity_input_code_back;
      ImageView activityInputCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (activityInputCodeBack == null) {
        break missingId;
      }

      id = R.id.activity_input_code_codeview;
      VerificationCodeView activityInputCodeCodeview = ViewBindings.findChildViewById(rootView, id);
      if (activityInputCodeCodeview == null) {
        break missingId;
      }

      id = R.id.activity_input_code_hint;
      TextView activityInputCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (activityInputCodeHint == null) {
        break missingId;
      }

      id = R.id.activity_input_code_register;
      TextView activityInputCodeRegister = ViewBindings.findChildViewById(rootView, id);
      if (activityInputCodeRegister == null) {
        break missingId;
      }

      id = R.id.activity_input_code_time;
      TextView activityInputCodeTime = ViewBindings.findChildViewById(rootView, id);
      if (activityInputCodeTime == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast fails if rootView is not a
      // LinearLayout.
      return new ActivityInPutCodeBinding((LinearLayout) rootView, activityInputCodeBack,
          activityInputCodeCodeview, activityInputCodeHint, activityInputCodeRegister,
          activityInputCodeTime, layoutStatusHeight);
    }
    // If only activity_input_code_time is missing, the first four lookups pass, id holds that id,
    // and the message names it by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

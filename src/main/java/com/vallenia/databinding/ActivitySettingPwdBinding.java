/*
 * Holds the nine required child views of the activity_setting_pwd layout as final typed fields.
 * Callers either inflate the layout, which then calls bind, or call bind on a tree that already
 * exists. bind resolves each id in the order the fields are declared and builds the object only
 * when every view is present. If any view is missing, no binding is returned; a
 * NullPointerException carrying the resource name of the first missing id is thrown. The root is
 * cast to LinearLayout, so the layout's top element must be of that type.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ActivitySettingPwdBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot, whose override returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activitySettingPwdBack;

  @NonNull
  public final TextView activitySettingPwdOk;

  /**
   * The text fields and their ImageView companions come in two pairs, pwd1 with pwd1Del and pwd2
   * with pwd2Del; each pair is looked up by its own id.
   */
  @NonNull
  public final EditText activitySettingPwdPwd1;

  @NonNull
  public final ImageView activitySettingPwdPwd1Del;

  @NonNull
  public final EditText activitySettingPwdPwd2;

  @NonNull
  public final ImageView activitySettingPwdPwd2Del;

  @NonNull
  public final TextView activitySettingPwdTiaoguo;

  @NonNull
  public final TextView activitySettingPwdTitle;

  /**
   * Plain View type, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Only bind calls this constructor, so every field is set to a view that was actually found.
   */
  private ActivitySettingPwdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activitySettingPwdBack, @NonNull TextView activitySettingPwdOk,
      @NonNull EditText activitySettingPwdPwd1, @NonNull ImageView activitySettingPwdPwd1Del,
      @NonNull EditText activitySettingPwdPwd2, @NonNull ImageView activitySettingPwdPwd2Del,
      @NonNull TextView activitySettingPwdTiaoguo, @NonNull TextView activitySettingPwdTitle,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activitySettingPwdBack = activitySettingPwdBack;
    this.activitySettingPwdOk = activitySettingPwdOk;
    this.activitySettingPwdPwd1 = activitySettingPwdPwd1;
    this.activitySettingPwdPwd1Del = activitySettingPwdPwd1Del;
    this.activitySettingPwdPwd2 = activitySettingPwdPwd2;
    this.activitySettingPwdPwd2Del = activitySettingPwdPwd2Del;
    this.activitySettingPwdTiaoguo = activitySettingPwdTiaoguo;
    this.activitySettingPwdTitle = activitySettingPwdTitle;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. Attaching is done afterwards with
    // addView, so root stays the layout's root view for bind.
    View root = inflater.inflate(R.layout.activity_setting_pwd, parent, false);
    // A true flag requires a non-null parent; otherwise addView would be called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPwdBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    // Lookups run in a fixed order, so the exception always reports the earliest missing view,
    // even when several are absent.
    missingId: {
      id = R.id.activity_setting_pwd_back;
      ImageView activitySettingPwdBack = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingPwdBack == null) {
        break missingId;
      }

      id = R.id.activity_setting_pwd_ok;
      TextView activitySettingPwdOk = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingPwdOk == null) {
        break missingId;
      }

      id = R.id.activity_setting_pwd_pwd1;
      EditText activitySettingPwdPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingPwdPwd1 == null) {
        break missingId;
      }

      id = R.id.activity_setting_pwd_pwd1_del;
      ImageView activitySettingPwdPwd1Del = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingPwdPwd1Del == null) {
        break missingId;
      }

      id = R.id.activity_setting_pwd_pwd2;
      EditText activitySettingPwdPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingPwdPwd2 == null) {
        break missingId;
      }

      id = R.id.activity_setting_pwd_pwd2_del;
      ImageView activitySettingPwdPwd2Del = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingPwdPwd2Del == null) {
        break missingId;
      }

      id = R.id.activity_setting_pwd_tiaoguo;
      TextView activitySettingPwdTiaoguo = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingPwdTiaoguo == null) {
        break missingId;
      }

      id = R.id.activity_setting_pwd_title;
      TextView activitySettingPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingPwdTitle == null) {
        break missingId;
      }

      // This id is checked last, so it is reported only when all eight views before it were found.
      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type fails with
      // ClassCastException after all lookups have passed.
      return new ActivitySettingPwdBinding((LinearLayout) rootView, activitySettingPwdBack,
          activitySettingPwdOk, activitySettingPwdPwd1, activitySettingPwdPwd1Del,
          activitySettingPwdPwd2, activitySettingPwdPwd2Del, activitySettingPwdTiaoguo,
          activitySettingPwdTitle, layoutStatusHeight);
    }
    // Converts id into its resource name for the message, because a raw integer would not identify
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

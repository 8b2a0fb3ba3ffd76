/*
 * Gives typed references to the eighteen views of the activity_login layout. The layout contains
 * an account section with username and password inputs and their clear buttons, a code section
 * with a phone input, a get-code view and a clear button, and an other section with two image
 * views. Both inflate overloads create the tree and pass its root to bind. bind finds every view
 * by ID and builds an immutable binding only when none is absent, otherwise it throws and names
 * the first gap. Callers then use the fields directly and getRoot for the outer LinearLayout.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityLoginAccountLogin;

  @NonNull
  public final TextView activityLoginAccountLoginForgetPwd;

  /**
   * A container, bound separately from the username and password views it may hold; all of them
   * are found from the root, so each is usable without going through this layout.
   */
  @NonNull
  public final LinearLayout activityLoginAccountLoginLayout;

  @NonNull
  public final TextView activityLoginAccountLoginOk;

  @NonNull
  public final EditText activityLoginAccountLoginPwd;

  /**
   * Each input that has a paired image view, this one for the password field, gets its own field;
   * nothing in this class links the two, so any behaviour between them lives in the caller.
   */
  @NonNull
  public final ImageView activityLoginAccountLoginPwdDel;

  @NonNull
  public final EditText activityLoginAccountLoginUsername;

  @NonNull
  public final ImageView activityLoginAccountLoginUsernameDel;

  @NonNull
  public final ImageView activityLoginBack;

  @NonNull
  public final TextView activityLoginCodeLoginGetcode;

  /**
   * A container bound like the account one; both sections are always present in the binding, and
   * which one is visible is left entirely to the caller.
   */
  @NonNull
  public final LinearLayout activityLoginCodeLoginLayout;

  @NonNull
  public final EditText activityLoginCodeLoginPhone;

  @NonNull
  public final ImageView activityLoginCodeLoginPhoneDel;

  @NonNull
  public final ImageView activityLoginOtherDd;

  /**
   * Holds the two image views below it; as with the other containers, the children are bound
   * independently.
   */
  @NonNull
  public final LinearLayout activityLoginOtherLayout;

  @NonNull
  public final ImageView activityLoginOtherWx;

  @NonNull
  public final TextView activityLoginRegister;

  /**
   * Declared as View rather than a specific widget, so any view type with this ID passes the
   * lookup.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Only bind calls this, once every one of the eighteen views has been found, so every public
   * field is non-null for the lifetime of the binding.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityLoginAccountLogin,
      @NonNull TextView activityLoginAccountLoginForgetPwd,
      @NonNull LinearLayout activityLoginAccountLoginLayout,
      @NonNull TextView activityLoginAccountLoginOk, @NonNull EditText activityLoginAccountLoginPwd,
      @NonNull ImageView activityLoginAccountLoginPwdDel,
      @NonNull EditText activityLoginAccountLoginUsername,
      @NonNull ImageView activityLoginAccountLoginUsernameDel, @NonNull ImageView activityLoginBack,
      @NonNull TextView activityLoginCodeLoginGetcode,
      @NonNull LinearLayout activityLoginCodeLoginLayout,
      @NonNull EditText activityLoginCodeLoginPhone,
      @NonNull ImageView activityLoginCodeLoginPhoneDel, @NonNull ImageView activityLoginOtherDd,
      @NonNull LinearLayout activityLoginOtherLayout, @NonNull ImageView activityLoginOtherWx,
      @NonNull TextView activityLoginRegister, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityLoginAccountLogin = activityLoginAccountLogin;
    this.activityLoginAccountLoginForgetPwd = activityLoginAccountLoginForgetPwd;
    this.activityLoginAccountLoginLayout = activityLoginAccountLoginLayout;
    this.activityLoginAccountLoginOk = activityLoginAccountLoginOk;
    this.activityLoginAccountLoginPwd = activityLoginAccountLoginPwd;
    this.activityLoginAccountLoginPwdDel = activityLoginAccountLoginPwdDel;
    this.activityLoginAccountLoginUsername = activityLoginAccountLoginUsername;
    this.activityLoginAccountLoginUsernameDel = activityLoginAccountLoginUsernameDel;
    this.activityLoginBack = activityLoginBack;
    this.activityLoginCodeLoginGetcode = activityLoginCodeLoginGetcode;
    this.activityLoginCodeLoginLayout = activityLoginCodeLoginLayout;
    this.activityLoginCodeLoginPhone = activityLoginCodeLoginPhone;
    this.activityLoginCodeLoginPhoneDel = activityLoginCodeLoginPhoneDel;
    this.activityLoginOtherDd = activityLoginOtherDd;
    this.activityLoginOtherLayout = activityLoginOtherLayout;
    this.activityLoginOtherWx = activityLoginOtherWx;
    this.activityLoginRegister = activityLoginRegister;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to the next step so that
    // the inflater returns the layout's root, which bind requires, instead of the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    // Lookups run in the order listed, and each assigns id before searching, so the first null
    // breaks out with id set to that view. Example: if activity_login_code_login_phone and
    // activity_login_register are both missing, twelve lookups succeed, the thirteenth breaks, and
    // only the phone view is named; the register view is never searched for.
    missingId: {
      id = R.id.activity_login_account_login;
      TextView activityLoginAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAccountLogin == null) {
        break missingId;
      }

      id = R.id.activity_login_account_login_forget_pwd;
      TextView activityLoginAccountLoginForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAccountLoginForgetPwd == null) {
        break missingId;
      }

      id = R.id.activity_login_account_login_layout;
      LinearLayout activityLoginAccountLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAccountLoginLayout == null) {
        break missingId;
      }

      id = R.id.activity_login_account_login_ok;
      TextView activityLoginAccountLoginOk = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAccountLoginOk == null) {
        break missingId;
      }

      id = R.id.activity_login_account_login_pwd;
      // The generic lookup returns the view typed as the variable; a view of a different class
      // under this ID would fail with ClassCastException, not with the missing-view message.
      EditText activityLoginAccountLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAccountLoginPwd == null) {
        break missingId;
      }

      id = R.id.activity_login_account_login_pwd_del;
      ImageView activityLoginAccountLoginPwdDel = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAccountLoginPwdDel == null) {
        break missingId;
      }

      id = R.id.activity_login_account_login_username;
      EditText activityLoginAccountLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAccountLoginUsername == null) {
        break missingId;
      }

      id = R.id.activity_login_account_login_username_del;
      ImageView activityLoginAccountLoginUsernameDel = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAccountLoginUsernameDel == null) {
        break missingId;
      }

      id = R.id.activity_login_back;
      ImageView activityLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBack == null) {
        break missingId;
      }

      id = R.id.activity_login_code_login_getcode;
      TextView activityLoginCodeLoginGetcode = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginCodeLoginGetcode == null) {
        break missingId;
      }

      id = R.id.activity_login_code_login_layout;
      LinearLayout activityLoginCodeLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginCodeLoginLayout == null) {
        break missingId;
      }

      id = R.id.activity_login_code_login_phone;
      EditText activityLoginCodeLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginCodeLoginPhone == null) {
        break missingId;
      }

      id = R.id.activity_login_code_login_phone_del;
      ImageView activityLoginCodeLoginPhoneDel = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginCodeLoginPhoneDel == null) {
        break missingId;
      }

      id = R.id.activity_login_other_dd;
      ImageView activityLoginOtherDd = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginOtherDd == null) {
        break missingId;
      }

      id = R.id.activity_login_other_layout;
      LinearLayout activityLoginOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginOtherLayout == null) {
        break missingId;
      }

      id = R.id.activity_login_other_wx;
      ImageView activityLoginOtherWx = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginOtherWx == null) {
        break missingId;
      }

      id = R.id.activity_login_register;
      TextView activityLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginRegister == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      // Last lookup; failing here is still reported by name like every earlier step.
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only with all eighteen views non-null; the cast of rootView throws if the root is
      // not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, activityLoginAccountLogin,
          activityLoginAccountLoginForgetPwd, activityLoginAccountLoginLayout,
          activityLoginAccountLoginOk, activityLoginAccountLoginPwd, activityLoginAccountLoginPwdDel,
          activityLoginAccountLoginUsername, activityLoginAccountLoginUsernameDel,
          activityLoginBack, activityLoginCodeLoginGetcode, activityLoginCodeLoginLayout,
          activityLoginCodeLoginPhone, activityLoginCodeLoginPhoneDel, activityLoginOtherDd,
          activityLoginOtherLayout, activityLoginOtherWx, activityLoginRegister, layoutStatusHeight);
    }
    // id holds the ID from the step that broke out; getResourceName converts it to the full
    // resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the views of the dialog_login layout to typed final fields, so callers reach each control
 * without their own findViewById calls. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up every required child by id, stops at the first absent one, and otherwise
 * hands them all to the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. The resulting object only holds references and never changes after construction. A
 * missing child or a root that is not a LinearLayout ends with an exception rather than a partly
 * filled binding.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

/**
 * Instances exist only through bind, because the constructor is private, so every public field is
 * non-null once bind has returned.
 */
public final class DialogLoginBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the very object passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dialogLoginExit;

    @NonNull
    public final TextView dialogLoginPhonelogin;

    @NonNull
    public final LinearLayout dialogLoginPhoneloginCode;

    @NonNull
    public final EditText dialogLoginPhoneloginCodeText;

    @NonNull
    public final TextView dialogLoginPhoneloginGetcode;

    @NonNull
    public final TextView dialogLoginPhoneloginOk;

    @NonNull
    public final EditText dialogLoginPhoneloginPhone;

    @NonNull
    public final TextView dialogLoginPhoneloginXieyi;

    @NonNull
    public final LinearLayout dialogLoginPhoneloginXieyiLayout;

    @NonNull
    public final CheckBox dialogLoginPhoneloginXieyiOk;

    @NonNull
    public final TextView dialogLoginPhoneloginZhengce;

    @NonNull
    public final TextView dialogLoginTitleText;

    @NonNull
    public final LinearLayout dialogLoginWeixinlogin;

    /**
     * Only stores references; all checking has already been done in bind, which is the sole
     * caller.
     */
    private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogLoginExit,
                               @NonNull TextView dialogLoginPhonelogin,
                               @NonNull LinearLayout dialogLoginPhoneloginCode,
                               @NonNull EditText dialogLoginPhoneloginCodeText,
                               @NonNull TextView dialogLoginPhoneloginGetcode,
                               @NonNull TextView dialogLoginPhoneloginOk,
                               @NonNull EditText dialogLoginPhoneloginPhone,
                               @NonNull TextView dialogLoginPhoneloginXieyi,
                               @NonNull LinearLayout dialogLoginPhoneloginXieyiLayout,
                               @NonNull CheckBox dialogLoginPhoneloginXieyiOk,
                               @NonNull TextView dialogLoginPhoneloginZhengce,
                               @NonNull TextView dialogLoginTitleText,
                               @NonNull LinearLayout dialogLoginWeixinlogin) {
        this.rootView = rootView;
        this.dialogLoginExit = dialogLoginExit;
        this.dialogLoginPhonelogin = dialogLoginPhonelogin;
        this.dialogLoginPhoneloginCode = dialogLoginPhoneloginCode;
        this.dialogLoginPhoneloginCodeText = dialogLoginPhoneloginCodeText;
        this.dialogLoginPhoneloginGetcode = dialogLoginPhoneloginGetcode;
        this.dialogLoginPhoneloginOk = dialogLoginPhoneloginOk;
        this.dialogLoginPhoneloginPhone = dialogLoginPhoneloginPhone;
        this.dialogLoginPhoneloginXieyi = dialogLoginPhoneloginXieyi;
        this.dialogLoginPhoneloginXieyiLayout = dialogLoginPhoneloginXieyiLayout;
        this.dialogLoginPhoneloginXieyiOk = dialogLoginPhoneloginXieyiOk;
        this.dialogLoginPhoneloginZhengce = dialogLoginPhoneloginZhengce;
        this.dialogLoginTitleText = dialogLoginTitleText;
        this.dialogLoginWeixinlogin = dialogLoginWeixinlogin;
    }

    /**
     * The narrowed LinearLayout return type is allowed because it covariantly overrides the
     * View-returning interface method.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to build
     * LayoutParams from; use the three-argument form when those attributes matter.
     */
    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot as false still lets parent supply LayoutParams, and returns the
        // inflated root rather than parent, which is what bind needs; attaching is then done by
        // hand below.
        View root = inflater.inflate(R.layout.dialog_login, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id in id before searching, so a break out of this block leaves id
        // naming the first view not found; views after that one are never searched.
        missingId: {
            id = R.id.dialog_login_exit;
            // findChildViewById searches the descendants of rootView, not rootView itself, and its
            // generic result is cast to the declared type, so a view with this id but another
            // class fails with ClassCastException.
            ImageView dialogLoginExit = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoginExit == null) {
                break missingId;
            }

            id = R.id.dialog_login_phonelogin;
            TextView dialogLoginPhonelogin = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoginPhonelogin == null) {
                break missingId;
            }

            id = R.id.dialog_login_phonelogin_code;
            LinearLayout dialogLoginPhoneloginCode = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoginPhoneloginCode == null) {
                break missingId;
            }

            id = R.id.dialog_login_phonelogin_code_text;
            EditText dialogLoginPhoneloginCodeText = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoginPhoneloginCodeText == null) {
                break missingId;
            }

            id = R.id.dialog_login_phonelogin_getcode;
            TextView dialogLoginPhoneloginGetcode = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoginPhoneloginGetcode == null) {
                break missingId;
            }

            id = R.id.dialog_login_phonelogin_ok;
            TextView dialogLoginPhoneloginOk = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoginPhoneloginOk == null) {
                break missingId;
            }

            id = R.id.dialog_login_phonelogin_phone;
            EditText dialogLoginPhoneloginPhone = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoginPhoneloginPhone == null) {
                break missingId;
            }

            id = R.id.dialog_login_phonelogin_xieyi;
            TextView dialogLoginPhoneloginXieyi = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoginPhoneloginXieyi == null) {
                break missingId;
            }

            id = R.id.dialog_login_phonelogin_xieyi_layout;
            LinearLayout dialogLoginPhoneloginXieyiLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoginPhoneloginXieyiLayout == null) {
                break missingId;
            }

            id = R.id.dialog_login_phonelogin_xieyi_ok;
            CheckBox dialogLoginPhoneloginXieyiOk = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoginPhoneloginXieyiOk == null) {
                break missingId;
            }

            id = R.id.dialog_login_phonelogin_zhengce;
            TextView dialogLoginPhoneloginZhengce = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoginPhoneloginZhengce == null) {
                break missingId;
            }

            id = R.id.dialog_login_title_text;
            TextView dialogLoginTitleText = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoginTitleText == null) {
                break missingId;
            }

            id = R.id.dialog_login_weixinlogin;
            LinearLayout dialogLoginWeixinlogin = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoginWeixinlogin == null) {
                break missingId;
            }

            // rootView is cast only after every lookup has succeeded, so a missing child is
            // reported before a root of the wrong type is.
            return new DialogLoginBinding((LinearLayout) rootView, dialogLoginExit, dialogLoginPhonelogin,
                    dialogLoginPhoneloginCode, dialogLoginPhoneloginCodeText, dialogLoginPhoneloginGetcode,
                    dialogLoginPhoneloginOk, dialogLoginPhoneloginPhone, dialogLoginPhoneloginXieyi,
                    dialogLoginPhoneloginXieyiLayout, dialogLoginPhoneloginXieyiOk, dialogLoginPhoneloginZhengce,
                    dialogLoginTitleText, dialogLoginWeixinlogin);
        }
        // Reached only through a break. For example, if dialog_login_phonelogin_code_text is
        // absent, three lookups have succeeded, id holds that fourth id, and the message ends with
        // a name of the form package:id/dialog_login_phonelogin_code_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

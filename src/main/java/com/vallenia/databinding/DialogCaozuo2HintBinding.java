/*
 * Binds the dialog_caozuo2_hint layout, whose LinearLayout root contains two nested LinearLayouts,
 * a CheckBox and three TextViews. inflate creates the tree and hands it to bind. bind checks every
 * id in turn and either returns a binding with every field set or throws, naming the first id it
 * could not find. Every field is final and checked for null, so a returned binding never holds a
 * missing view, and getRoot returns the same root that was searched.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class DialogCaozuo2HintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogCaozuo2HintBtnLayout1;

  @NonNull
  public final TextView dialogCaozuo2HintCancel;

  @NonNull
  public final CheckBox dialogCaozuo2HintCheck;

  @NonNull
  public final TextView dialogCaozuo2HintContent;

  @NonNull
  public final LinearLayout dialogCaozuo2HintLogin;

  @NonNull
  public final TextView dialogCaozuo2HintOk;

  private DialogCaozuo2HintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogCaozuo2HintBtnLayout1, @NonNull TextView dialogCaozuo2HintCancel,
      @NonNull CheckBox dialogCaozuo2HintCheck, @NonNull TextView dialogCaozuo2HintContent,
      @NonNull LinearLayout dialogCaozuo2HintLogin, @NonNull TextView dialogCaozuo2HintOk) {
    this.rootView = rootView;
    this.dialogCaozuo2HintBtnLayout1 = dialogCaozuo2HintBtnLayout1;
    this.dialogCaozuo2HintCancel = dialogCaozuo2HintCancel;
    this.dialogCaozuo2HintCheck = dialogCaozuo2HintCheck;
    this.dialogCaozuo2HintContent = dialogCaozuo2HintContent;
    this.dialogCaozuo2HintLogin = dialogCaozuo2HintLogin;
    this.dialogCaozuo2HintOk = dialogCaozuo2HintOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaozuo2HintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaozuo2HintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_caozuo2_hint, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so the
    // @Nullable parent may only be null when attaching is off.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaozuo2HintBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup searches the views below rootView, so the nested LinearLayouts are found
      // wherever they sit in the tree; dialog_caozuo2_hint_btn_layout1 is checked first and would
      // be reported first if absent.
      id = R.id.dialog_caozuo2_hint_btn_layout1;
      LinearLayout dialogCaozuo2HintBtnLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaozuo2HintBtnLayout1 == null) {
        break missingId;
      }

      id = R.id.dialog_caozuo2_hint_cancel;
      TextView dialogCaozuo2HintCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaozuo2HintCancel == null) {
        break missingId;
      }

      id = R.id.dialog_caozuo2_hint_check;
      CheckBox dialogCaozuo2HintCheck = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaozuo2HintCheck == null) {
        break missingId;
      }

      id = R.id.dialog_caozuo2_hint_content;
      TextView dialogCaozuo2HintContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaozuo2HintContent == null) {
        break missingId;
      }

      id = R.id.dialog_caozuo2_hint_login;
      LinearLayout dialogCaozuo2HintLogin = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaozuo2HintLogin == null) {
        break missingId;
      }

      id = R.id.dialog_caozuo2_hint_ok;
      TextView dialogCaozuo2HintOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaozuo2HintOk == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new DialogCaozuo2HintBinding((LinearLayout) rootView, dialogCaozuo2HintBtnLayout1,
          dialogCaozuo2HintCancel, dialogCaozuo2HintCheck, dialogCaozuo2HintContent,
          dialogCaozuo2HintLogin, dialogCaozuo2HintOk);
    }
    // Only reached through a break; getResourceName turns the int id into package:type/name text,
    // and itself throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

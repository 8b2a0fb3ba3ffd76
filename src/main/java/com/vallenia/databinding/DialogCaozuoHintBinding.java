/*
 * Binds the dialog_caozuo_hint layout, a LinearLayout root with a title, two text lines, a
 * CheckBox, and ok and cancel TextViews. The inflate overloads build the view tree and pass it
 * through bind, which fetches the six children by id in a fixed order. The binding is built only
 * when every child is present. Any missing child stops bind with a NullPointerException naming it,
 * so a caller never gets a binding with only some fields set.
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

public final class DialogCaozuoHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCaozuoHintCancel;

  @NonNull
  public final CheckBox dialogCaozuoHintCheck;

  @NonNull
  public final TextView dialogCaozuoHintOk;

  @NonNull
  public final TextView dialogCaozuoHintText;

  @NonNull
  public final TextView dialogCaozuoHintText2;

  @NonNull
  public final TextView dialogCaozuoHintTitle;

  private DialogCaozuoHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCaozuoHintCancel, @NonNull CheckBox dialogCaozuoHintCheck,
      @NonNull TextView dialogCaozuoHintOk, @NonNull TextView dialogCaozuoHintText,
      @NonNull TextView dialogCaozuoHintText2, @NonNull TextView dialogCaozuoHintTitle) {
    this.rootView = rootView;
    this.dialogCaozuoHintCancel = dialogCaozuoHintCancel;
    this.dialogCaozuoHintCheck = dialogCaozuoHintCheck;
    this.dialogCaozuoHintOk = dialogCaozuoHintOk;
    this.dialogCaozuoHintText = dialogCaozuoHintText;
    this.dialogCaozuoHintText2 = dialogCaozuoHintText2;
    this.dialogCaozuoHintTitle = dialogCaozuoHintTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaozuoHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaozuoHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here; adding the root to
    // parent is left to the check below, so bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_caozuo_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaozuoHintBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still set to the view that failed.
    missingId: {
      id = R.id.dialog_caozuo_hint_cancel;
      TextView dialogCaozuoHintCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaozuoHintCancel == null) {
        break missingId;
      }

      id = R.id.dialog_caozuo_hint_check;
      CheckBox dialogCaozuoHintCheck = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaozuoHintCheck == null) {
        break missingId;
      }

      id = R.id.dialog_caozuo_hint_ok;
      TextView dialogCaozuoHintOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaozuoHintOk == null) {
        break missingId;
      }

      id = R.id.dialog_caozuo_hint_text;
      TextView dialogCaozuoHintText = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaozuoHintText == null) {
        break missingId;
      }

      // dialog_caozuo_hint_text2 is checked after dialog_caozuo_hint_text; if both were missing,
      // only dialog_caozuo_hint_text would be named, because the first break wins.
      id = R.id.dialog_caozuo_hint_text2;
      TextView dialogCaozuoHintText2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaozuoHintText2 == null) {
        break missingId;
      }

      id = R.id.dialog_caozuo_hint_title;
      TextView dialogCaozuoHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaozuoHintTitle == null) {
        break missingId;
      }

      return new DialogCaozuoHintBinding((LinearLayout) rootView, dialogCaozuoHintCancel,
          dialogCaozuoHintCheck, dialogCaozuoHintOk, dialogCaozuoHintText, dialogCaozuoHintText2,
          dialogCaozuoHintTitle);
    }
    // The name comes from the layout's resources; a missing title, for example, gives a message
    // ending in the package:id/dialog_caozuo_hint_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_share layout: cancel, copy, QQ and Weixin text views plus a LinearLayout named
 * file, all under a LinearLayout root. Both inflate overloads lead into bind. bind resolves the
 * five children by id and either builds the binding or throws naming the first id it could not
 * find. Each binding keeps only the views of the tree it was made from.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogShareCancel;

  @NonNull
  public final TextView dialogShareCopy;

  @NonNull
  public final LinearLayout dialogShareFile;

  @NonNull
  public final TextView dialogShareQq;

  @NonNull
  public final TextView dialogShareWeixin;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogShareCancel,
      @NonNull TextView dialogShareCopy, @NonNull LinearLayout dialogShareFile,
      @NonNull TextView dialogShareQq, @NonNull TextView dialogShareWeixin) {
    this.rootView = rootView;
    this.dialogShareCancel = dialogShareCancel;
    this.dialogShareCopy = dialogShareCopy;
    this.dialogShareFile = dialogShareFile;
    this.dialogShareQq = dialogShareQq;
    this.dialogShareWeixin = dialogShareWeixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot() to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView attaches the view just as the
    // inflater would. It also keeps the returned root as the layout's own view rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, skipping
    // the constructor.
    missingId: {
      id = R.id.dialog_share_cancel;
      TextView dialogShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareCancel == null) {
        break missingId;
      }

      id = R.id.dialog_share_copy;
      TextView dialogShareCopy = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareCopy == null) {
        break missingId;
      }

      id = R.id.dialog_share_file;
      // This child is fetched as a LinearLayout, so any other view class under this id makes the
      // assignment throw ClassCastException.
      LinearLayout dialogShareFile = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareFile == null) {
        break missingId;
      }

      id = R.id.dialog_share_qq;
      TextView dialogShareQq = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareQq == null) {
        break missingId;
      }

      id = R.id.dialog_share_weixin;
      TextView dialogShareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareWeixin == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, dialogShareCancel, dialogShareCopy,
          dialogShareFile, dialogShareQq, dialogShareWeixin);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view, for example dialog_share_qq, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

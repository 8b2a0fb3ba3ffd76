/*
 * Binds the dialog_vip_save layout under a LinearLayout root: a background LinearLayout, a close
 * image, and the ok, shuiyin and title text views. Inflating the layout and wrapping an existing
 * view both finish in bind. bind resolves the five children in order and either constructs the
 * binding or throws with the first missing id. The binding keeps references to those views for as
 * long as it is held.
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

public final class DialogVipSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final ImageView dialogVipSaveClose;

  @NonNull
  public final TextView dialogVipSaveOk;

  @NonNull
  public final TextView dialogVipSaveShuiyin;

  @NonNull
  public final TextView dialogVipSaveTitle;

  private DialogVipSaveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLayout,
      @NonNull ImageView dialogVipSaveClose, @NonNull TextView dialogVipSaveOk,
      @NonNull TextView dialogVipSaveShuiyin, @NonNull TextView dialogVipSaveTitle) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.dialogVipSaveClose = dialogVipSaveClose;
    this.dialogVipSaveOk = dialogVipSaveOk;
    this.dialogVipSaveShuiyin = dialogVipSaveShuiyin;
    this.dialogVipSaveTitle = dialogVipSaveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the returned root is always the
    // layout's own LinearLayout, never the parent.
    View root = inflater.inflate(R.layout.dialog_vip_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipSaveBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // bg_layout is looked up first, so a layout missing it fails before any other child is
    // searched.
    missingId: {
      id = R.id.bg_layout;
      // Typed as LinearLayout, so a different view class under this id makes the assignment throw
      // ClassCastException.
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.dialog_vip_save_close;
      ImageView dialogVipSaveClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipSaveClose == null) {
        break missingId;
      }

      id = R.id.dialog_vip_save_ok;
      TextView dialogVipSaveOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipSaveOk == null) {
        break missingId;
      }

      id = R.id.dialog_vip_save_shuiyin;
      TextView dialogVipSaveShuiyin = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipSaveShuiyin == null) {
        break missingId;
      }

      id = R.id.dialog_vip_save_title;
      TextView dialogVipSaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipSaveTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what lets the fields be
      // marked @NonNull.
      return new DialogVipSaveBinding((LinearLayout) rootView, bgLayout, dialogVipSaveClose,
          dialogVipSaveOk, dialogVipSaveShuiyin, dialogVipSaveTitle);
    }
    // The resource name replaces the raw int, so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

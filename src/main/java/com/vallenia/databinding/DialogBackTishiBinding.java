/*
 * Binds the dialog_back_tishi layout, under a LinearLayout root, to a hint TextView, cancel and ok
 * TextViews, and a close ImageView. inflate always hands the new tree to bind, which finds the
 * four views in order and constructs the binding only if all are present, so every field is final
 * and non-null afterwards.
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

public final class DialogBackTishiBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBackTishiCancel;

  @NonNull
  public final ImageView dialogBackTishiClose;

  @NonNull
  public final TextView dialogBackTishiOk;

  @NonNull
  public final TextView dialogCaozuoHintText;

  private DialogBackTishiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBackTishiCancel, @NonNull ImageView dialogBackTishiClose,
      @NonNull TextView dialogBackTishiOk, @NonNull TextView dialogCaozuoHintText) {
    this.rootView = rootView;
    this.dialogBackTishiCancel = dialogBackTishiCancel;
    this.dialogBackTishiClose = dialogBackTishiClose;
    this.dialogBackTishiOk = dialogBackTishiOk;
    this.dialogCaozuoHintText = dialogCaozuoHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackTishiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackTishiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand so bind always
    // receives it rather than the parent. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_back_tishi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackTishiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the lookup in progress, so a break reports the missing view. If
    // dialog_back_tishi_ok is absent, cancel and close resolve first, and the exception names
    // dialog_back_tishi_ok.
    missingId: {
      id = R.id.dialog_back_tishi_cancel;
      TextView dialogBackTishiCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackTishiCancel == null) {
        break missingId;
      }

      id = R.id.dialog_back_tishi_close;
      ImageView dialogBackTishiClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackTishiClose == null) {
        break missingId;
      }

      id = R.id.dialog_back_tishi_ok;
      TextView dialogBackTishiOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackTishiOk == null) {
        break missingId;
      }

      id = R.id.dialog_caozuo_hint_text;
      TextView dialogCaozuoHintText = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaozuoHintText == null) {
        break missingId;
      }

      // Reached only when all four views exist. The layout root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new DialogBackTishiBinding((LinearLayout) rootView, dialogBackTishiCancel,
          dialogBackTishiClose, dialogBackTishiOk, dialogCaozuoHintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

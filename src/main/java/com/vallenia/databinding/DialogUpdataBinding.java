/*
 * Binds the dialog_updata layout under a LinearLayout root. It gives typed access to a cancel
 * image, the content, ok and version text views, a progress bar, a progress-bar layout and a
 * progress text. Inflating and binding both end in bind, which resolves the seven children in a
 * fixed order and throws with the first missing id. The progress bar, its layout and its text are
 * separate fields, so code that shows progress must update each one itself.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class DialogUpdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogUpdataCancel;

  @NonNull
  public final TextView dialogUpdataContent;

  @NonNull
  public final TextView dialogUpdataOk;

  @NonNull
  public final ProgressBar dialogUpdataProgressbar;

  @NonNull
  public final LinearLayout dialogUpdataProgressbarLayout;

  @NonNull
  public final TextView dialogUpdataProgressbarTxt;

  @NonNull
  public final TextView dialogUpdataVersion;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private DialogUpdataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogUpdataCancel, @NonNull TextView dialogUpdataContent,
      @NonNull TextView dialogUpdataOk, @NonNull ProgressBar dialogUpdataProgressbar,
      @NonNull LinearLayout dialogUpdataProgressbarLayout,
      @NonNull TextView dialogUpdataProgressbarTxt, @NonNull TextView dialogUpdataVersion) {
    this.rootView = rootView;
    this.dialogUpdataCancel = dialogUpdataCancel;
    this.dialogUpdataContent = dialogUpdataContent;
    this.dialogUpdataOk = dialogUpdataOk;
    this.dialogUpdataProgressbar = dialogUpdataProgressbar;
    this.dialogUpdataProgressbarLayout = dialogUpdataProgressbarLayout;
    this.dialogUpdataProgressbarTxt = dialogUpdataProgressbarTxt;
    this.dialogUpdataVersion = dialogUpdataVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to it below, and only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_updata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdataBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // The seven lookups run in order, and the first null skips all later ones. A layout missing
    // both dialog_updata_ok and dialog_updata_version therefore reports only dialog_updata_ok.
    missingId: {
      id = R.id.dialog_updata_cancel;
      ImageView dialogUpdataCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdataCancel == null) {
        break missingId;
      }

      id = R.id.dialog_updata_content;
      TextView dialogUpdataContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdataContent == null) {
        break missingId;
      }

      id = R.id.dialog_updata_ok;
      TextView dialogUpdataOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdataOk == null) {
        break missingId;
      }

      id = R.id.dialog_updata_progressbar;
      // The layout must declare a ProgressBar or a subclass under this id, otherwise the
      // assignment throws ClassCastException.
      ProgressBar dialogUpdataProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdataProgressbar == null) {
        break missingId;
      }

      id = R.id.dialog_updata_progressbar_layout;
      LinearLayout dialogUpdataProgressbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdataProgressbarLayout == null) {
        break missingId;
      }

      id = R.id.dialog_updata_progressbar_txt;
      TextView dialogUpdataProgressbarTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdataProgressbarTxt == null) {
        break missingId;
      }

      id = R.id.dialog_updata_version;
      TextView dialogUpdataVersion = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdataVersion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. Every child has already been found, so no argument
      // is null.
      return new DialogUpdataBinding((LinearLayout) rootView, dialogUpdataCancel,
          dialogUpdataContent, dialogUpdataOk, dialogUpdataProgressbar, dialogUpdataProgressbarLayout,
          dialogUpdataProgressbarTxt, dialogUpdataVersion);
    }
    // Turns the int id back into its resource name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

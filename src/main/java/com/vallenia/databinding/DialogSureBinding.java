/*
 * Binds the dialog_sure layout: three text views and an inner LinearLayout, under a LinearLayout
 * root. The inflate overloads and bind share one path. bind resolves the four children in the
 * order they are declared and throws on the first one that is absent.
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

public final class DialogSureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSureCancle;

  @NonNull
  public final TextView dialogSureOk;

  @NonNull
  public final TextView dialogSureText;

  @NonNull
  public final LinearLayout llyLayout;

  private DialogSureBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogSureCancle,
      @NonNull TextView dialogSureOk, @NonNull TextView dialogSureText,
      @NonNull LinearLayout llyLayout) {
    this.rootView = rootView;
    this.dialogSureCancle = dialogSureCancle;
    this.dialogSureOk = dialogSureOk;
    this.dialogSureText = dialogSureText;
    this.llyLayout = llyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sure, parent, false);
    // Attachment happens here, after inflation, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSureBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // A break out of this block skips the return and lands on the error path, so the constructor
    // only runs once all four views have been found.
    missingId: {
      id = R.id.dialog_sure_cancle;
      TextView dialogSureCancle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSureCancle == null) {
        break missingId;
      }

      id = R.id.dialog_sure_ok;
      TextView dialogSureOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogSureOk == null) {
        break missingId;
      }

      id = R.id.dialog_sure_text;
      TextView dialogSureText = ViewBindings.findChildViewById(rootView, id);
      if (dialogSureText == null) {
        break missingId;
      }

      // lly_layout is looked up like the other children, so it is required as a child view,
      // separate from the root that is passed in.
      id = R.id.lly_layout;
      LinearLayout llyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llyLayout == null) {
        break missingId;
      }

      return new DialogSureBinding((LinearLayout) rootView, dialogSureCancle, dialogSureOk,
          dialogSureText, llyLayout);
    }
    // For example, if dialog_sure_ok is absent, the search stops there. dialog_sure_text and
    // lly_layout are never looked up, and the message names dialog_sure_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_delete layout: a LinearLayout root containing a text view and ok and cancel
 * TextViews. inflate builds the tree and hands it to bind, which needs all three children and
 * otherwise throws, naming the first one missing.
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

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogDeleteCancel;

  @NonNull
  public final TextView dialogDeleteOk;

  @NonNull
  public final TextView dialogDeleteText;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private DialogDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogDeleteCancel, @NonNull TextView dialogDeleteOk,
      @NonNull TextView dialogDeleteText) {
    this.rootView = rootView;
    this.dialogDeleteCancel = dialogDeleteCancel;
    this.dialogDeleteOk = dialogDeleteOk;
    this.dialogDeleteText = dialogDeleteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root directly; parent only supplies layout params, and the
    // explicit addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked in the order cancel, ok, text; if cancel and text were both absent, the message
      // would name dialog_delete_cancel.
      id = R.id.dialog_delete_cancel;
      TextView dialogDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteCancel == null) {
        break missingId;
      }

      id = R.id.dialog_delete_ok;
      TextView dialogDeleteOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteOk == null) {
        break missingId;
      }

      id = R.id.dialog_delete_text;
      TextView dialogDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast throws ClassCastException
      // unless the layout root is a LinearLayout.
      return new DialogDeleteBinding((LinearLayout) rootView, dialogDeleteCancel, dialogDeleteOk,
          dialogDeleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

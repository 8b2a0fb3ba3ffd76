/*
 * Binds the dialog_login_agree layout, a LinearLayout root holding a nested LinearLayout, a plain
 * View and four TextViews: title, text, dialogLoginAgree and dialogLoginAgreeNo. Either inflate
 * overload creates the tree and hands it to bind, which walks six ids in a fixed order. bind
 * returns a binding only when all six are found. A missing child stops the walk and raises a
 * NullPointerException carrying that child's resource name.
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

public final class DialogLoginAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogLoginAgree;

  @NonNull
  public final LinearLayout dialogLoginAgreeLayout;

  @NonNull
  public final TextView dialogLoginAgreeNo;

  @NonNull
  public final TextView dialogLoginAgreeText;

  @NonNull
  public final TextView dialogLoginAgreeTitle;

  @NonNull
  public final View layoutStatusHeight;

  private DialogLoginAgreeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogLoginAgree, @NonNull LinearLayout dialogLoginAgreeLayout,
      @NonNull TextView dialogLoginAgreeNo, @NonNull TextView dialogLoginAgreeText,
      @NonNull TextView dialogLoginAgreeTitle, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.dialogLoginAgree = dialogLoginAgree;
    this.dialogLoginAgreeLayout = dialogLoginAgreeLayout;
    this.dialogLoginAgreeNo = dialogLoginAgreeNo;
    this.dialogLoginAgreeText = dialogLoginAgreeText;
    this.dialogLoginAgreeTitle = dialogLoginAgreeTitle;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: no parent is given, so nothing is attached and no layout params from
    // a parent apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login_agree, parent, false);
    // Needs a non-null parent when attachToParent is true; addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAgreeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // dialog_login_agree is checked first; its lookup is separate from dialog_login_agree_layout
      // even though the names share a prefix, since matching is by exact int id.
      id = R.id.dialog_login_agree;
      TextView dialogLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginAgree == null) {
        break missingId;
      }

      id = R.id.dialog_login_agree_layout;
      LinearLayout dialogLoginAgreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginAgreeLayout == null) {
        break missingId;
      }

      id = R.id.dialog_login_agree_no;
      TextView dialogLoginAgreeNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginAgreeNo == null) {
        break missingId;
      }

      id = R.id.dialog_login_agree_text;
      TextView dialogLoginAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginAgreeText == null) {
        break missingId;
      }

      id = R.id.dialog_login_agree_title;
      TextView dialogLoginAgreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginAgreeTitle == null) {
        break missingId;
      }

      // This id comes from a different R class than the rest; a failed lookup still reports it
      // through the same error path.
      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // All six lookups passed; the cast to LinearLayout throws ClassCastException if the layout
      // root has another type.
      return new DialogLoginAgreeBinding((LinearLayout) rootView, dialogLoginAgree,
          dialogLoginAgreeLayout, dialogLoginAgreeNo, dialogLoginAgreeText, dialogLoginAgreeTitle,
          layoutStatusHeight);
    }
    // getResourceName looks the id up in rootView's resources and throws
    // Resources.NotFoundException if they do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

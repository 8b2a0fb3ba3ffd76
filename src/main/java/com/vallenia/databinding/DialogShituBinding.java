/*
 * Binds the dialog_shitu layout, whose required children are two radio buttons and a radio group,
 * under a LinearLayout root. Inflation and direct binding both pass through bind. bind checks the
 * buttons first and the group last, then builds the binding or throws with the first missing id.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class DialogShituBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton dialogBookmarkRbChuizhi;

  @NonNull
  public final RadioButton dialogBookmarkRbShuiping;

  @NonNull
  public final RadioGroup dialogBookmarkRg;

  private DialogShituBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton dialogBookmarkRbChuizhi, @NonNull RadioButton dialogBookmarkRbShuiping,
      @NonNull RadioGroup dialogBookmarkRg) {
    this.rootView = rootView;
    this.dialogBookmarkRbChuizhi = dialogBookmarkRbChuizhi;
    this.dialogBookmarkRbShuiping = dialogBookmarkRbShuiping;
    this.dialogBookmarkRg = dialogBookmarkRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShituBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShituBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root must be a LinearLayout, since bind casts it to one.
    View root = inflater.inflate(R.layout.dialog_shitu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShituBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // The ids here carry a dialog_bookmark prefix, and the field names follow those ids as they
    // appear in R.id.
    missingId: {
      id = R.id.dialog_bookmark_rb_chuizhi;
      RadioButton dialogBookmarkRbChuizhi = ViewBindings.findChildViewById(rootView, id);
      if (dialogBookmarkRbChuizhi == null) {
        break missingId;
      }

      id = R.id.dialog_bookmark_rb_shuiping;
      RadioButton dialogBookmarkRbShuiping = ViewBindings.findChildViewById(rootView, id);
      if (dialogBookmarkRbShuiping == null) {
        break missingId;
      }

      id = R.id.dialog_bookmark_rg;
      RadioGroup dialogBookmarkRg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBookmarkRg == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so the constructor never receives null.
      return new DialogShituBinding((LinearLayout) rootView, dialogBookmarkRbChuizhi,
          dialogBookmarkRbShuiping, dialogBookmarkRg);
    }
    // A missing view is reported here at bind time, instead of later as an access through a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

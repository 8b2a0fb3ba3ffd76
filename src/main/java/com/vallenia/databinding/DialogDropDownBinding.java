/*
 * Binds the dialog_drop_down layout, a LinearLayout root with two LinearLayout children. bind
 * finds the children by id and reuses the root for the dialogDropDownLayout field, so that field
 * and getRoot return the same object.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class DialogDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogDropDownFenxiang;

  @NonNull
  public final LinearLayout dialogDropDownLayout;

  @NonNull
  public final LinearLayout dialogDropDownShitu;

  private DialogDropDownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogDropDownFenxiang, @NonNull LinearLayout dialogDropDownLayout,
      @NonNull LinearLayout dialogDropDownShitu) {
    this.rootView = rootView;
    this.dialogDropDownFenxiang = dialogDropDownFenxiang;
    this.dialogDropDownLayout = dialogDropDownLayout;
    this.dialogDropDownShitu = dialogDropDownShitu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDropDownBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups search only below rootView, so the root's own id is never looked up; the root is
      // reused directly after this check.
      id = R.id.dialog_drop_down_fenxiang;
      LinearLayout dialogDropDownFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (dialogDropDownFenxiang == null) {
        break missingId;
      }

      // The root view itself is dialog_drop_down_layout.
      LinearLayout dialogDropDownLayout = (LinearLayout) rootView;

      // Only two ids can fail here; if both children are absent, dialog_drop_down_fenxiang is
      // reported, since it is checked first.
      id = R.id.dialog_drop_down_shitu;
      LinearLayout dialogDropDownShitu = ViewBindings.findChildViewById(rootView, id);
      if (dialogDropDownShitu == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as dialogDropDownLayout, so both refer
      // to the same LinearLayout.
      return new DialogDropDownBinding((LinearLayout) rootView, dialogDropDownFenxiang,
          dialogDropDownLayout, dialogDropDownShitu);
    }
    // id never refers to the root here, because the root needs no lookup and so cannot be the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

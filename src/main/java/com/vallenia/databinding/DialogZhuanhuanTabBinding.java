/*
 * Binds the dialog_zhuanhuan_tab layout, whose only required child is a RecyclerView under a
 * LinearLayout root. The inflate overloads and bind share one path, with bind finding the list by
 * id and throwing if it is absent.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class DialogZhuanhuanTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dialogZhuanhuanTabRv;

  private DialogZhuanhuanTabBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogZhuanhuanTabRv) {
    this.rootView = rootView;
    this.dialogZhuanhuanTabRv = dialogZhuanhuanTabRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZhuanhuanTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so getRoot() must be added to a container or dialog
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZhuanhuanTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_zhuanhuan_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZhuanhuanTabBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // With a single lookup, the labelled block still gives one place for the error path, and id
    // can only be dialog_zhuanhuan_tab_rv when that path is reached.
    missingId: {
      id = R.id.dialog_zhuanhuan_tab_rv;
      RecyclerView dialogZhuanhuanTabRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogZhuanhuanTabRv == null) {
        break missingId;
      }

      // The RecyclerView is handed over as found, with no adapter or layout manager set here.
      return new DialogZhuanhuanTabBinding((LinearLayout) rootView, dialogZhuanhuanTabRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_vip_hint layout, which exposes no child views, so the binding holds only its
 * LinearLayout root. Both inflate overloads reach bind, which only checks for null and casts.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenia.R;

public final class DialogVipHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogVipHintBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipHintBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time. This explicit check turns a null argument into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to look up, the only failure left is a ClassCastException when the root is
    // not a LinearLayout.
    return new DialogVipHintBinding((LinearLayout) rootView);
  }
}

/*
 * Binds layout_toast4, a LinearLayout root with one TextView, layoutToast4Text. Both inflate
 * overloads route through bind, which can also be used on an already inflated tree of this layout.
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

public final class LayoutToast4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layoutToast4Text;

  /**
   * Private, so instances come only from bind once the text view has been found.
   */
  private LayoutToast4Binding(@NonNull LinearLayout rootView, @NonNull TextView layoutToast4Text) {
    this.rootView = rootView;
    this.layoutToast4Text = layoutToast4Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToast4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToast4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toast4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToast4Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // id is set before the search so that, if layout_toast4_text is absent, the error path below
    // still knows which ID to report.
    missingId: {
      id = R.id.layout_toast4_text;
      TextView layoutToast4Text = ViewBindings.findChildViewById(rootView, id);
      if (layoutToast4Text == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though the text
      // view was found.
      return new LayoutToast4Binding((LinearLayout) rootView, layoutToast4Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

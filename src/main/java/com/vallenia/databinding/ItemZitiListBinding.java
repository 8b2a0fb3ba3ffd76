/*
 * Wraps the item_ziti_list layout so callers get its root LinearLayout and its one TextView
 * without their own findViewById calls. Either inflate overload builds the view tree and hands it
 * to bind. bind looks the text view up, casts the root, and stores both in final fields. bind can
 * also be called directly on a tree inflated elsewhere.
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

public final class ItemZitiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemZitiListText;

  private ItemZitiListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemZitiListText) {
    this.rootView = rootView;
    this.itemZitiListText = itemZitiListText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZitiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZitiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. The view is
    // added afterwards only when asked, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_ziti_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZitiListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_ziti_list_text;
      TextView itemZitiListText = ViewBindings.findChildViewById(rootView, id);
      if (itemZitiListText == null) {
        break missingId;
      }

      return new ItemZitiListBinding((LinearLayout) rootView, itemZitiListText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the two views of one item_logout_select layout: an ImageView and a TextView inside a
 * LinearLayout root. inflate creates the root, adds it to a parent when asked, then calls bind.
 * bind finds both children, or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ItemLogoutSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the view with this id in the layout must be an ImageView or a subclass.
   * Any other type fails with a ClassCastException in bind.
   */
  @NonNull
  public final ImageView itemLogoutSelectCb;

  @NonNull
  public final TextView itemLogoutSelectText;

  private ItemLogoutSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemLogoutSelectCb, @NonNull TextView itemLogoutSelectText) {
    this.rootView = rootView;
    this.itemLogoutSelectCb = itemLogoutSelectCb;
    this.itemLogoutSelectText = itemLogoutSelectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogoutSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogoutSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logout_select, parent, false);
    if (attachToParent) {
      // This runs before bind, so the root may already be in parent when bind throws for a missing
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogoutSelectBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked before the text view, so when both are missing the error names this id.
      id = R.id.item_logout_select_cb;
      ImageView itemLogoutSelectCb = ViewBindings.findChildViewById(rootView, id);
      if (itemLogoutSelectCb == null) {
        break missingId;
      }

      id = R.id.item_logout_select_text;
      TextView itemLogoutSelectText = ViewBindings.findChildViewById(rootView, id);
      if (itemLogoutSelectText == null) {
        break missingId;
      }

      return new ItemLogoutSelectBinding((LinearLayout) rootView, itemLogoutSelectCb,
          itemLogoutSelectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_bookmark1, a ConstraintLayout root with an ImageView and two TextViews found by id.
 * Callers either use inflate to create and bind in one step, or call bind on a view that is
 * already inflated; both paths end in the same checks.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

/**
 * ViewBinding for {@code layout/item_bookmark1.xml}
 */
public final class ItemBookmark1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookmarkExpand;

  @NonNull
  public final TextView tvBookmarkPage;

  @NonNull
  public final TextView tvBookmarkTitle;

  private ItemBookmark1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookmarkExpand, @NonNull TextView tvBookmarkPage,
      @NonNull TextView tvBookmarkTitle) {
    this.rootView = rootView;
    this.ivBookmarkExpand = ivBookmarkExpand;
    this.tvBookmarkPage = tvBookmarkPage;
    this.tvBookmarkTitle = tvBookmarkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmark1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmark1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bookmark1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmark1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The three lookups run in declaration order and stop at the first null, so the exception
    // names only the earliest missing id.
    missingId: {
      id = R.id.iv_bookmark_expand;
      ImageView ivBookmarkExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmarkExpand == null) {
        break missingId;
      }

      id = R.id.tv_bookmark_page;
      TextView tvBookmarkPage = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmarkPage == null) {
        break missingId;
      }

      id = R.id.tv_bookmark_title;
      TextView tvBookmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmarkTitle == null) {
        break missingId;
      }

      // The root cast comes last, after all children are found, so a root of the wrong type with
      // all ids present fails with ClassCastException rather than the missing-view message.
      return new ItemBookmark1Binding((ConstraintLayout) rootView, ivBookmarkExpand, tvBookmarkPage,
          tvBookmarkTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

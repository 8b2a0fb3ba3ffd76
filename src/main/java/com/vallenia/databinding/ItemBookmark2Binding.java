/*
 * Binds item_bookmark2 to three fields beside its ConstraintLayout root: two TextViews, and
 * tvBookmarkView, which is typed as a plain View, so only View methods are available on it without
 * a cast. bind checks the children in order and throws, naming the first one that is absent.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

/**
 * ViewBinding for {@code layout/item_bookmark2.xml}
 */
public final class ItemBookmark2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBookmarkPage;

  @NonNull
  public final TextView tvBookmarkTitle;

  @NonNull
  public final View tvBookmarkView;

  private ItemBookmark2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBookmarkPage, @NonNull TextView tvBookmarkTitle,
      @NonNull View tvBookmarkView) {
    this.rootView = rootView;
    this.tvBookmarkPage = tvBookmarkPage;
    this.tvBookmarkTitle = tvBookmarkTitle;
    this.tvBookmarkView = tvBookmarkView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmark2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmark2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the returned view as the layout root;
    // addView then attaches it once, when requested.
    View root = inflater.inflate(R.layout.item_bookmark2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmark2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      // Because the field type is View, any view carrying this id passes whatever its class; only
      // its absence causes the throw.
      id = R.id.tv_bookmark_view;
      View tvBookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmarkView == null) {
        break missingId;
      }

      return new ItemBookmark2Binding((ConstraintLayout) rootView, tvBookmarkPage, tvBookmarkTitle,
          tvBookmarkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_bookmark_title is absent, tv_bookmark_page has already been found, the break
    // leaves id at R.id.tv_bookmark_title, and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

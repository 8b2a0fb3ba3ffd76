/*
 * Wraps the inflated bookmark list layout and holds typed references to its LinearLayout root, a
 * RelativeLayout and a RecyclerView, so callers need no findViewById calls. Both inflate overloads
 * lead into bind, which finds every child or throws. The resulting object is immutable, and only
 * bind constructs it.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class FragmentBookmarkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fragmentBookmarkListNofileLayout;

  @NonNull
  public final RecyclerView fragmentBookmarkListRv;

  /**
   * Private so that instances come only from bind, after every child has been checked to be
   * non-null.
   */
  private FragmentBookmarkListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fragmentBookmarkListNofileLayout,
      @NonNull RecyclerView fragmentBookmarkListRv) {
    this.rootView = rootView;
    this.fragmentBookmarkListNofileLayout = fragmentBookmarkListNofileLayout;
    this.fragmentBookmarkListRv = fragmentBookmarkListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params for the root. Attach is left false so the
    // inflater returns the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_bookmark_list, parent, false);
    if (attachToParent) {
      // A parent must be given when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.fragment_bookmark_list_nofile_layout;
      RelativeLayout fragmentBookmarkListNofileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBookmarkListNofileLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_bookmark_list_rv;
      RecyclerView fragmentBookmarkListRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBookmarkListRv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentBookmarkListBinding((LinearLayout) rootView,
          fragmentBookmarkListNofileLayout, fragmentBookmarkListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the catalog list layout: it inflates the layout, then finds a RelativeLayout and a
 * RecyclerView beneath its LinearLayout root and stores them in public final fields. Control runs
 * from inflate to bind to the private constructor, so every published reference has been checked
 * to be non-null first.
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

public final class FragmentCatalogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fragmentCatalogListNofileLayout;

  @NonNull
  public final RecyclerView fragmentCatalogListRv;

  private FragmentCatalogListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fragmentCatalogListNofileLayout,
      @NonNull RecyclerView fragmentCatalogListRv) {
    this.rootView = rootView;
    this.fragmentCatalogListNofileLayout = fragmentCatalogListNofileLayout;
    this.fragmentCatalogListRv = fragmentCatalogListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog_list, parent, false);
    // A non-null parent is needed when attachToParent is true, because addView is called on it
    // directly. The one-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A labeled block replaces nested ifs. Each failed lookup breaks out with id still holding the
    // identifier that was sought.
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.fragment_catalog_list_nofile_layout;
      RelativeLayout fragmentCatalogListNofileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCatalogListNofileLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_catalog_list_rv;
      RecyclerView fragmentCatalogListRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCatalogListRv == null) {
        break missingId;
      }

      return new FragmentCatalogListBinding((LinearLayout) rootView,
          fragmentCatalogListNofileLayout, fragmentCatalogListRv);
    }
    // Turns the failing identifier into its resource name, a string of the form package:id/entry,
    // for the exception message. For example, a missing list would be reported by its
    // fragment_catalog_list_rv entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

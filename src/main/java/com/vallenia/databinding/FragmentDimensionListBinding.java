/*
 * Gives typed access to the views of the dimension list layout: one RelativeLayout and one
 * RecyclerView under a LinearLayout root. Either inflate overload creates the view tree and passes
 * it to bind. bind finds both children in a fixed order and fails at once on the first one that is
 * absent.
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

public final class FragmentDimensionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fragmentDimensionListNofileLayout;

  @NonNull
  public final RecyclerView fragmentDimensionListRv;

  private FragmentDimensionListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fragmentDimensionListNofileLayout,
      @NonNull RecyclerView fragmentDimensionListRv) {
    this.rootView = rootView;
    this.fragmentDimensionListNofileLayout = fragmentDimensionListNofileLayout;
    this.fragmentDimensionListRv = fragmentDimensionListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDimensionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload, the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDimensionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the returned view is always the layout's own root, which
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_dimension_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDimensionListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This child is checked first, so if both are missing the error names
      // fragment_dimension_list_nofile_layout, not the RecyclerView.
      id = com.example.yinleme.pdfbj.R.id.fragment_dimension_list_nofile_layout;
      RelativeLayout fragmentDimensionListNofileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDimensionListNofileLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_dimension_list_rv;
      RecyclerView fragmentDimensionListRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDimensionListRv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast assumes the layout's root element is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentDimensionListBinding((LinearLayout) rootView,
          fragmentDimensionListNofileLayout, fragmentDimensionListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown instead of returning a partly
    // filled binding, so every field of an instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

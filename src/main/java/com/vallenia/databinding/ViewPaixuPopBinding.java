/*
 * Binds view_paixu_pop: the root LinearLayout, exposed both through getRoot and as
 * viewPaixuLayout, and a RecyclerView found by ID. inflate passes the new tree to bind, which does
 * the single lookup and either constructs the binding or throws with the missing ID's name.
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

public final class ViewPaixuPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout viewPaixuLayout;

  @NonNull
  public final RecyclerView viewPaixuRv;

  private ViewPaixuPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewPaixuLayout, @NonNull RecyclerView viewPaixuRv) {
    this.rootView = rootView;
    this.viewPaixuLayout = viewPaixuLayout;
    this.viewPaixuRv = viewPaixuRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaixuPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaixuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_paixu_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaixuPopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is needed for the root, so the only ID that can be reported missing is
      // view_paixu_rv.
      LinearLayout viewPaixuLayout = (LinearLayout) rootView;

      id = R.id.view_paixu_rv;
      RecyclerView viewPaixuRv = ViewBindings.findChildViewById(rootView, id);
      if (viewPaixuRv == null) {
        break missingId;
      }

      // The root is cast twice, once into viewPaixuLayout and once here, giving the same reference
      // both times.
      return new ViewPaixuPopBinding((LinearLayout) rootView, viewPaixuLayout, viewPaixuRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_cad_list layout so callers reach its back image, hint text, RecyclerView and
 * status-height view through typed final fields instead of repeated id lookups. Either inflate
 * method builds the view tree and passes it to bind. bind looks up each required child in a fixed
 * order and constructs the binding only once all four are found; otherwise it throws, naming the
 * first missing id. The object keeps no state beyond those references, and getRoot hands back the
 * LinearLayout that the caller places on screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ActivityCadListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityCadListBack;

  @NonNull
  public final TextView activityCadListHint;

  @NonNull
  public final RecyclerView activityCadListRv;

  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private, so every instance comes from bind, which calls it only after each argument has been
   * found non-null.
   */
  private ActivityCadListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityCadListBack, @NonNull TextView activityCadListHint,
      @NonNull RecyclerView activityCadListRv, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityCadListBack = activityCadListBack;
    this.activityCadListHint = activityCadListHint;
    this.activityCadListRv = activityCadListRv;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout params from
    // parent, and attaching is left to the addView call below. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cad_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCadListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.activity_cad_list_back;
      ImageView activityCadListBack = ViewBindings.findChildViewById(rootView, id);
      if (activityCadListBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_cad_list_hint;
      TextView activityCadListHint = ViewBindings.findChildViewById(rootView, id);
      if (activityCadListHint == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_cad_list_rv;
      RecyclerView activityCadListRv = ViewBindings.findChildViewById(rootView, id);
      if (activityCadListRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      return new ActivityCadListBinding((LinearLayout) rootView, activityCadListBack,
          activityCadListHint, activityCadListRv, layoutStatusHeight);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, a
    // missing hint view yields a message ending in id/activity_cad_list_hint, and the back image,
    // found earlier, is simply dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

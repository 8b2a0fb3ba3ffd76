/*
 * Binds the four required child views of the activity_image_details layout to final fields under a
 * LinearLayout root: an ImageView, a TextView, a RecyclerView and a plain View. inflate builds the
 * tree and delegates to bind, which checks each lookup in order and throws on the first missing
 * view instead of returning a partly filled binding.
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

public final class ActivityImageDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityImageDetailsBack;

  @NonNull
  public final TextView activityImageDetailsPage;

  @NonNull
  public final RecyclerView activityImageDetailsRv;

  @NonNull
  public final View layoutStatusHeight;

  private ActivityImageDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityImageDetailsBack, @NonNull TextView activityImageDetailsPage,
      @NonNull RecyclerView activityImageDetailsRv, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityImageDetailsBack = activityImageDetailsBack;
    this.activityImageDetailsPage = activityImageDetailsPage;
    this.activityImageDetailsRv = activityImageDetailsRv;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, never through inflate, so root stays the inflated
    // layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_image_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and reaches the throw with id still set to the
    // view that was not found.
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.activity_image_details_back;
      // If the view under this id exists but is not an ImageView, the assignment throws
      // ClassCastException rather than taking the missing-view path.
      ImageView activityImageDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (activityImageDetailsBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_image_details_page;
      TextView activityImageDetailsPage = ViewBindings.findChildViewById(rootView, id);
      if (activityImageDetailsPage == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_image_details_rv;
      RecyclerView activityImageDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (activityImageDetailsRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      return new ActivityImageDetailsBinding((LinearLayout) rootView, activityImageDetailsBack,
          activityImageDetailsPage, activityImageDetailsRv, layoutStatusHeight);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

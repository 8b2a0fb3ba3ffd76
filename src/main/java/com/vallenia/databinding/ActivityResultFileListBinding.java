/*
 * Binds the activity_result_file_list layout, rooted at a LinearLayout, to five children: a back
 * ImageView, a RecyclerView, a title TextView, a plain View and a nested LinearLayout. inflate
 * creates the tree and passes it to bind. bind searches for each child by id in order and builds
 * the binding only when all five exist. Otherwise it throws a NullPointerException carrying the
 * resource name of the first one missing.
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

public final class ActivityResultFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityResultFileListBack;

  /**
   * The RecyclerView is handed over exactly as inflated. Any adapter or layout manager must be set
   * by the code that holds this binding.
   */
  @NonNull
  public final RecyclerView activityResultFileListRv;

  @NonNull
  public final TextView activityResultFileListTitle;

  @NonNull
  public final View layoutStatusHeight;

  /**
   * topLayout is looked up last. A tree missing it passes the first four checks and then fails
   * naming top_layout.
   */
  @NonNull
  public final LinearLayout topLayout;

  private ActivityResultFileListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityResultFileListBack,
      @NonNull RecyclerView activityResultFileListRv,
      @NonNull TextView activityResultFileListTitle, @NonNull View layoutStatusHeight,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.activityResultFileListBack = activityResultFileListBack;
    this.activityResultFileListRv = activityResultFileListRv;
    this.activityResultFileListTitle = activityResultFileListTitle;
    this.layoutStatusHeight = layoutStatusHeight;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build the root's layout parameters here. Attachment is done
    // separately by addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_result_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultFileListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.activity_result_file_list_back;
      ImageView activityResultFileListBack = ViewBindings.findChildViewById(rootView, id);
      if (activityResultFileListBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_result_file_list_rv;
      // The result is cast to RecyclerView. A view under this id of another class throws
      // ClassCastException instead of reaching the missing-view path.
      RecyclerView activityResultFileListRv = ViewBindings.findChildViewById(rootView, id);
      if (activityResultFileListRv == null) {
        break missingId;
      }

      id = R.id.activity_result_file_list_title;
      TextView activityResultFileListTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityResultFileListTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // All five children are non-null here. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new ActivityResultFileListBinding((LinearLayout) rootView,
          activityResultFileListBack, activityResultFileListRv, activityResultFileListTitle,
          layoutStatusHeight, topLayout);
    }
    // The name comes from the id left over from the failed lookup; an id absent from the resources
    // makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

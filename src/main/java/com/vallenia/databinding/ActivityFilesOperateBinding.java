/*
 * Gives typed, non-null access to the views of the activity_files_operate layout. The inflate
 * methods build the view tree from that layout and pass its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind looks up six required child views one after another
 * and stops at the first that is absent, throwing with its resource name, so a binding is only
 * ever built with every field set. getRoot returns the LinearLayout that the layout starts with.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

/**
 * All fields are final and filled once by the private constructor, which only bind calls.
 */
public final class ActivityFilesOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityFilesOperateBack;

  @NonNull
  public final TextView activityFilesOperateCheck;

  @NonNull
  public final TextView activityFilesOperateDelete;

  @NonNull
  public final TextView activityFilesOperateFenxiang;

  @NonNull
  public final RecyclerView activityFilesOperateRv;

  @NonNull
  public final View layoutStatusHeight;

  private ActivityFilesOperateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityFilesOperateBack, @NonNull TextView activityFilesOperateCheck,
      @NonNull TextView activityFilesOperateDelete, @NonNull TextView activityFilesOperateFenxiang,
      @NonNull RecyclerView activityFilesOperateRv, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityFilesOperateBack = activityFilesOperateBack;
    this.activityFilesOperateCheck = activityFilesOperateCheck;
    this.activityFilesOperateDelete = activityFilesOperateDelete;
    this.activityFilesOperateFenxiang = activityFilesOperateFenxiang;
    this.activityFilesOperateRv = activityFilesOperateRv;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilesOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container, and attaching
    // it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilesOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own root, which bind needs;
    // inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_files_operate, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilesOperateBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still holds the id of the first
    // missing view.
    int id;
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.activity_files_operate_back;
      TextView activityFilesOperateBack = ViewBindings.findChildViewById(rootView, id);
      if (activityFilesOperateBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_files_operate_check;
      TextView activityFilesOperateCheck = ViewBindings.findChildViewById(rootView, id);
      if (activityFilesOperateCheck == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_files_operate_delete;
      TextView activityFilesOperateDelete = ViewBindings.findChildViewById(rootView, id);
      if (activityFilesOperateDelete == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_files_operate_fenxiang;
      TextView activityFilesOperateFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (activityFilesOperateFenxiang == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_files_operate_rv;
      RecyclerView activityFilesOperateRv = ViewBindings.findChildViewById(rootView, id);
      if (activityFilesOperateRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityFilesOperateBinding((LinearLayout) rootView, activityFilesOperateBack,
          activityFilesOperateCheck, activityFilesOperateDelete, activityFilesOperateFenxiang,
          activityFilesOperateRv, layoutStatusHeight);
    }
    // For example, if the back, check and delete views are found but
    // activity_files_operate_fenxiang is not, id still holds that id and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_annotation_redo_undo, whose root is a RelativeLayout holding three LinearLayout
 * children named operate, tvRedo and tvUndo. Inflation passes the root to bind, which looks the
 * three up one after another. It builds the binding only when every lookup returns a view.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class LayoutAnnotationRedoUndoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID under the root, unlike the root itself, which getRoot returns typed as
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout operate;

  @NonNull
  public final LinearLayout tvRedo;

  @NonNull
  public final LinearLayout tvUndo;

  private LayoutAnnotationRedoUndoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout operate, @NonNull LinearLayout tvRedo, @NonNull LinearLayout tvUndo) {
    this.rootView = rootView;
    this.operate = operate;
    this.tvRedo = tvRedo;
    this.tvUndo = tvUndo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnnotationRedoUndoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnnotationRedoUndoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.layout_annotation_redo_undo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnotationRedoUndoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here and skips the constructor, so a partly filled binding is
    // never created.
    missingId: {
      id = R.id.operate;
      LinearLayout operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.tv_redo;
      LinearLayout tvRedo = ViewBindings.findChildViewById(rootView, id);
      if (tvRedo == null) {
        break missingId;
      }

      id = R.id.tv_undo;
      LinearLayout tvUndo = ViewBindings.findChildViewById(rootView, id);
      if (tvUndo == null) {
        break missingId;
      }

      return new LayoutAnnotationRedoUndoBinding((RelativeLayout) rootView, operate, tvRedo,
          tvUndo);
    }
    // The thrown NullPointerException carries the resource name, for example the entry for tv_redo
    // when only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

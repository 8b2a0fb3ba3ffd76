/*
 * Binds the layout_annotate_menu layout: the root LinearLayout plus a redo/undo image, a
 * RecyclerView and a CheckableImageView. inflate creates the tree and passes it to bind, which
 * resolves the three children by ID in a fixed order and fails on the first one that is absent.
 * The layoutAnnotateMenuLayout field and the root refer to the same object, so both expose one
 * view.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;
import com.vallenia.widget.menu.CheckableImageView;

public final class LayoutAnnotateMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView; bind casts the root once more instead of searching for it.
   */
  @NonNull
  public final LinearLayout layoutAnnotateMenuLayout;

  @NonNull
  public final ImageView redoUndoAnnotation;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final CheckableImageView selectAnnotation;

  private LayoutAnnotateMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAnnotateMenuLayout, @NonNull ImageView redoUndoAnnotation,
      @NonNull RecyclerView rl, @NonNull CheckableImageView selectAnnotation) {
    this.rootView = rootView;
    this.layoutAnnotateMenuLayout = layoutAnnotateMenuLayout;
    this.redoUndoAnnotation = redoUndoAnnotation;
    this.rl = rl;
    this.selectAnnotation = selectAnnotation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnnotateMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnnotateMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_annotate_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnotateMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block lets each null check jump straight to the error path while id still holds
    // the ID that failed. Reaching the return means all three lookups succeeded.
    missingId: {
      // The root itself is this view, so no child lookup is done. A root that is not a
      // LinearLayout throws ClassCastException here, before any ID is checked.
      LinearLayout layoutAnnotateMenuLayout = (LinearLayout) rootView;

      id = R.id.redo_undo_annotation;
      ImageView redoUndoAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (redoUndoAnnotation == null) {
        break missingId;
      }

      id = R.id.rl;
      RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.select_annotation;
      CheckableImageView selectAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (selectAnnotation == null) {
        break missingId;
      }

      return new LayoutAnnotateMenuBinding((LinearLayout) rootView, layoutAnnotateMenuLayout,
          redoUndoAnnotation, rl, selectAnnotation);
    }
    // getResourceName turns the numeric ID of the failed lookup into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

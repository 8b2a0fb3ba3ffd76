/*
 * Holds typed references to the dialog_search views under a LinearLayout root: a cancel text, a
 * delete image, an edit field and a RecyclerView. Callers either inflate the layout, optionally
 * attaching it to a parent, or bind a view that already exists. Both paths end in bind, which
 * looks up each required child by id and fails at once if one is absent. Once construction
 * succeeds, every field is non-null.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class DialogSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSearchCancel;

  @NonNull
  public final ImageView dialogSearchDelete;

  @NonNull
  public final EditText dialogSearchEdit;

  @NonNull
  public final RecyclerView dialogSearchRv;

  private DialogSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogSearchCancel, @NonNull ImageView dialogSearchDelete,
      @NonNull EditText dialogSearchEdit, @NonNull RecyclerView dialogSearchRv) {
    this.rootView = rootView;
    this.dialogSearchCancel = dialogSearchCancel;
    this.dialogSearchDelete = dialogSearchDelete;
    this.dialogSearchEdit = dialogSearchEdit;
    this.dialogSearchRv = dialogSearchRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the check below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first null, so later views are never searched
    // once one is missing.
    missingId: {
      id = R.id.dialog_search_cancel;
      TextView dialogSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchCancel == null) {
        break missingId;
      }

      id = R.id.dialog_search_delete;
      ImageView dialogSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchDelete == null) {
        break missingId;
      }

      id = R.id.dialog_search_edit;
      EditText dialogSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchEdit == null) {
        break missingId;
      }

      id = R.id.dialog_search_rv;
      RecyclerView dialogSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchRv == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new DialogSearchBinding((LinearLayout) rootView, dialogSearchCancel,
          dialogSearchDelete, dialogSearchEdit, dialogSearchRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_bookmark layout: a LinearLayout root holding an EditText and three TextViews,
 * exposed as final fields so callers skip repeated findViewById calls. Both inflate overloads
 * build the view tree and pass it to bind, which finds each child by id and builds the binding
 * only once all four are found. bind also works on a tree inflated elsewhere, as long as that tree
 * came from this layout.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class DialogBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBookmarkCancel;

  @NonNull
  public final EditText dialogBookmarkEdit;

  @NonNull
  public final TextView dialogBookmarkOk;

  @NonNull
  public final TextView dialogPageAddEmpty;

  private DialogBookmarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBookmarkCancel, @NonNull EditText dialogBookmarkEdit,
      @NonNull TextView dialogBookmarkOk, @NonNull TextView dialogPageAddEmpty) {
    this.rootView = rootView;
    this.dialogBookmarkCancel = dialogBookmarkCancel;
    this.dialogBookmarkEdit = dialogBookmarkEdit;
    this.dialogBookmarkOk = dialogBookmarkOk;
    this.dialogPageAddEmpty = dialogPageAddEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take the root's layout params from
    // parent without adding the root to it; any attaching is done by the next step.
    View root = inflater.inflate(R.layout.dialog_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookmarkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first missing view: if only dialog_bookmark_ok is absent, id still
      // holds R.id.dialog_bookmark_ok at the break, so that is the name reported.
      id = R.id.dialog_bookmark_cancel;
      TextView dialogBookmarkCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBookmarkCancel == null) {
        break missingId;
      }

      id = R.id.dialog_bookmark_edit;
      EditText dialogBookmarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogBookmarkEdit == null) {
        break missingId;
      }

      id = R.id.dialog_bookmark_ok;
      TextView dialogBookmarkOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBookmarkOk == null) {
        break missingId;
      }

      id = R.id.dialog_page_add_empty;
      TextView dialogPageAddEmpty = ViewBindings.findChildViewById(rootView, id);
      if (dialogPageAddEmpty == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown.
      return new DialogBookmarkBinding((LinearLayout) rootView, dialogBookmarkCancel,
          dialogBookmarkEdit, dialogBookmarkOk, dialogPageAddEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

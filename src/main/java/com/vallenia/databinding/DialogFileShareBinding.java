/*
 * Binds the dialog_file_share layout: a LinearLayout root with three TextViews and a plain View.
 * inflate builds the tree and passes it to bind, which looks up all four children in order. It
 * builds the binding only if each one exists; otherwise it throws with the name of the first
 * missing id.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class DialogFileShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogFileShareFile;

  @NonNull
  public final TextView dialogFileShareText;

  @NonNull
  public final TextView dialogFileShareZip;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View layoutStatusHeight;

  private DialogFileShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogFileShareFile, @NonNull TextView dialogFileShareText,
      @NonNull TextView dialogFileShareZip, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.dialogFileShareFile = dialogFileShareFile;
    this.dialogFileShareText = dialogFileShareText;
    this.dialogFileShareZip = dialogFileShareZip;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params but never receives the root during inflation; attaching is
    // handled explicitly afterwards.
    View root = inflater.inflate(R.layout.dialog_file_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order is file, text, zip, then layout_status_height; if the zip view is missing, id stays
      // R.id.dialog_file_share_zip and the status view is never searched for.
      id = R.id.dialog_file_share_file;
      TextView dialogFileShareFile = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileShareFile == null) {
        break missingId;
      }

      id = R.id.dialog_file_share_text;
      TextView dialogFileShareText = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileShareText == null) {
        break missingId;
      }

      id = R.id.dialog_file_share_zip;
      TextView dialogFileShareZip = ViewBindings.findChildViewById(rootView, id);
      if (dialogFileShareZip == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from a separate R class; it is still an int
      // searched for under rootView, and getResourceName below names it if it is absent.
      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or a ClassCastException is thrown.
      return new DialogFileShareBinding((LinearLayout) rootView, dialogFileShareFile,
          dialogFileShareText, dialogFileShareZip, layoutStatusHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

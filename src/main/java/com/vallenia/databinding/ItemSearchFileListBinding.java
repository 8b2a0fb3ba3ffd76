/*
 * Binds the item_search_file_list layout, a LinearLayout root holding one image and four text
 * views, into one object. inflate creates the root and passes it to bind. bind looks up the five
 * children and either returns the binding or throws a NullPointerException naming the first
 * missing id. The child ids use the item_seek_file_list prefix, not the layout's own name, and the
 * field names follow those ids.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ItemSearchFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after the id item_seek_file_list_filename, so searching for the layout name
   * item_search_file_list will not find this view's id.
   */
  @NonNull
  public final TextView itemSeekFileListFilename;

  @NonNull
  public final ImageView itemSeekFileListImage;

  @NonNull
  public final TextView itemSeekFileListOrigin;

  @NonNull
  public final TextView itemSeekFileListSize;

  @NonNull
  public final TextView itemSeekFileListTime;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ItemSearchFileListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSeekFileListFilename, @NonNull ImageView itemSeekFileListImage,
      @NonNull TextView itemSeekFileListOrigin, @NonNull TextView itemSeekFileListSize,
      @NonNull TextView itemSeekFileListTime) {
    this.rootView = rootView;
    this.itemSeekFileListFilename = itemSeekFileListFilename;
    this.itemSeekFileListImage = itemSeekFileListImage;
    this.itemSeekFileListOrigin = itemSeekFileListOrigin;
    this.itemSeekFileListSize = itemSeekFileListSize;
    this.itemSeekFileListTime = itemSeekFileListTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Adding the root to it is left to the flag
    // check below.
    View root = inflater.inflate(R.layout.item_search_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFileListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow field order: filename, image, origin, size, time. If the layout lacks two
      // of them, only the earlier one appears in the error.
      id = R.id.item_seek_file_list_filename;
      TextView itemSeekFileListFilename = ViewBindings.findChildViewById(rootView, id);
      if (itemSeekFileListFilename == null) {
        break missingId;
      }

      id = R.id.item_seek_file_list_image;
      ImageView itemSeekFileListImage = ViewBindings.findChildViewById(rootView, id);
      if (itemSeekFileListImage == null) {
        break missingId;
      }

      id = R.id.item_seek_file_list_origin;
      TextView itemSeekFileListOrigin = ViewBindings.findChildViewById(rootView, id);
      if (itemSeekFileListOrigin == null) {
        break missingId;
      }

      id = R.id.item_seek_file_list_size;
      TextView itemSeekFileListSize = ViewBindings.findChildViewById(rootView, id);
      if (itemSeekFileListSize == null) {
        break missingId;
      }

      id = R.id.item_seek_file_list_time;
      TextView itemSeekFileListTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSeekFileListTime == null) {
        break missingId;
      }

      // Every child was found. A root that is not a LinearLayout would fail here with a
      // ClassCastException instead.
      return new ItemSearchFileListBinding((LinearLayout) rootView, itemSeekFileListFilename,
          itemSeekFileListImage, itemSeekFileListOrigin, itemSeekFileListSize,
          itemSeekFileListTime);
    }
    // Builds the error text from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

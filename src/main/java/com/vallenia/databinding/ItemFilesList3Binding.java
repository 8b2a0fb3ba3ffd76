/*
 * Maps the item_files_list3 row, rooted at a LinearLayout, to typed view fields. inflate creates
 * the tree and always delegates to bind. bind first takes the root as itemFilesList1Layout, then
 * looks up six children beneath it in a fixed order. Any missing child aborts the search and
 * throws with its resource name. Otherwise the private constructor receives the root twice, once
 * as rootView and once as itemFilesList1Layout.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

/**
 * A view binding for {@link LinearLayout} of item_files_list3.xml
 */
public final class ItemFilesList3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; unlike the other fields, it is never searched for by ID.
   */
  @NonNull
  public final LinearLayout itemFilesList1Layout;

  @NonNull
  public final CheckBox itemFilesList3Check;

  @NonNull
  public final ImageView itemFilesList3Image;

  @NonNull
  public final TextView itemFilesList3Laizi;

  @NonNull
  public final TextView itemFilesList3Name;

  @NonNull
  public final TextView itemFilesList3Size;

  @NonNull
  public final TextView itemFilesList3Time;

  private ItemFilesList3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemFilesList1Layout, @NonNull CheckBox itemFilesList3Check,
      @NonNull ImageView itemFilesList3Image, @NonNull TextView itemFilesList3Laizi,
      @NonNull TextView itemFilesList3Name, @NonNull TextView itemFilesList3Size,
      @NonNull TextView itemFilesList3Time) {
    this.rootView = rootView;
    this.itemFilesList1Layout = itemFilesList1Layout;
    this.itemFilesList3Check = itemFilesList3Check;
    this.itemFilesList3Image = itemFilesList3Image;
    this.itemFilesList3Laizi = itemFilesList3Laizi;
    this.itemFilesList3Name = itemFilesList3Name;
    this.itemFilesList3Size = itemFilesList3Size;
    this.itemFilesList3Time = itemFilesList3Time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a view binding using the given layout inflater.
   */
  @NonNull
  public static ItemFilesList3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root stands alone until a caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a view binding using the given layout inflater. If the flag is true, the view will be
   * inflated to the root view group.
   */
  @NonNull
  public static ItemFilesList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_files_list3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemFilesList3Binding.bind(root);
  }

  /**
   * Binds the layout to the given view group.
   */
  @NonNull
  public static ItemFilesList3Binding bind(@NonNull View rootView) {
    // This cast runs before the labeled block. A root that is not a LinearLayout throws
    // ClassCastException before any child lookup and never reaches the missing-ID message.
    LinearLayout itemFilesList1Layout = (LinearLayout) rootView;


    // id records each ID just before its lookup. A break leaves the first missing one for the
    // message after the block.
    int id;
    missingId: {
      id = R.id.item_files_list3_check;
      CheckBox itemFilesList3Check = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList3Check == null) {
        break missingId;
      }

      id = R.id.item_files_list3_image;
      ImageView itemFilesList3Image = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList3Image == null) {
        break missingId;
      }

      // Each lookup checks only views beneath the root, and the first null result skips every
      // later lookup.
      id = R.id.item_files_list3_laizi;
      TextView itemFilesList3Laizi = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList3Laizi == null) {
        break missingId;
      }

      id = R.id.item_files_list3_name;
      TextView itemFilesList3Name = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList3Name == null) {
        break missingId;
      }

      id = R.id.item_files_list3_size;
      TextView itemFilesList3Size = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList3Size == null) {
        break missingId;
      }

      id = R.id.item_files_list3_time;
      TextView itemFilesList3Time = ViewBindings.findChildViewById(rootView, id);
      if (itemFilesList3Time == null) {
        break missingId;
      }

      return new ItemFilesList3Binding((LinearLayout) rootView, itemFilesList1Layout,
          itemFilesList3Check, itemFilesList3Image, itemFilesList3Laizi, itemFilesList3Name,
          itemFilesList3Size, itemFilesList3Time);
    }
    // Example: if check is found but image is not, id is item_files_list3_image, and the thrown
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_bookmark_list, whose root is a SwipeMenuLayout holding two Buttons, a LinearLayout,
 * an ImageView and three TextViews. bind looks the seven children up in field order, takes the
 * swipe menu field straight from the root, and builds the binding through the private constructor
 * only when every lookup succeeds. getRoot and itemBookmarkListSwipemenu therefore return the same
 * object, so a change made through one is seen through the other.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * ViewBinding for {@code layout/item_bookmark_list.xml}
 */
public final class ItemBookmarkListBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button itemBookmarkListDelete;

  @NonNull
  public final Button itemBookmarkListGaiming;

  @NonNull
  public final LinearLayout itemBookmarkListLayout;

  @NonNull
  public final ImageView itemBookmarkListMore;

  @NonNull
  public final TextView itemBookmarkListPage;

  @NonNull
  public final SwipeMenuLayout itemBookmarkListSwipemenu;

  @NonNull
  public final TextView itemBookmarkListTime;

  @NonNull
  public final TextView itemBookmarkListTitle;

  private ItemBookmarkListBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Button itemBookmarkListDelete, @NonNull Button itemBookmarkListGaiming,
      @NonNull LinearLayout itemBookmarkListLayout, @NonNull ImageView itemBookmarkListMore,
      @NonNull TextView itemBookmarkListPage, @NonNull SwipeMenuLayout itemBookmarkListSwipemenu,
      @NonNull TextView itemBookmarkListTime, @NonNull TextView itemBookmarkListTitle) {
    this.rootView = rootView;
    this.itemBookmarkListDelete = itemBookmarkListDelete;
    this.itemBookmarkListGaiming = itemBookmarkListGaiming;
    this.itemBookmarkListLayout = itemBookmarkListLayout;
    this.itemBookmarkListMore = itemBookmarkListMore;
    this.itemBookmarkListPage = itemBookmarkListPage;
    this.itemBookmarkListSwipemenu = itemBookmarkListSwipemenu;
    this.itemBookmarkListTime = itemBookmarkListTime;
    this.itemBookmarkListTitle = itemBookmarkListTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's LayoutParams; the false here keeps inflate
    // returning the root so that bind can check it.
    View root = inflater.inflate(R.layout.item_bookmark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order of the fields; a break carries the current id out to the error path
    // below.
    missingId: {
      id = R.id.item_bookmark_list_delete;
      Button itemBookmarkListDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemBookmarkListDelete == null) {
        break missingId;
      }

      id = R.id.item_bookmark_list_gaiming;
      Button itemBookmarkListGaiming = ViewBindings.findChildViewById(rootView, id);
      if (itemBookmarkListGaiming == null) {
        break missingId;
      }

      id = R.id.item_bookmark_list_layout;
      LinearLayout itemBookmarkListLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBookmarkListLayout == null) {
        break missingId;
      }

      id = R.id.item_bookmark_list_more;
      ImageView itemBookmarkListMore = ViewBindings.findChildViewById(rootView, id);
      if (itemBookmarkListMore == null) {
        break missingId;
      }

      id = R.id.item_bookmark_list_page;
      TextView itemBookmarkListPage = ViewBindings.findChildViewById(rootView, id);
      if (itemBookmarkListPage == null) {
        break missingId;
      }

      // Read from the root with a cast rather than by id, so it is never the one named in the
      // error; a root of another type fails here with ClassCastException, even though the earlier
      // children were found.
      SwipeMenuLayout itemBookmarkListSwipemenu = (SwipeMenuLayout) rootView;

      // Lookups resume after the root cast, so a missing time or title view is still reported by
      // name.
      id = R.id.item_bookmark_list_time;
      TextView itemBookmarkListTime = ViewBindings.findChildViewById(rootView, id);
      if (itemBookmarkListTime == null) {
        break missingId;
      }

      id = R.id.item_bookmark_list_title;
      TextView itemBookmarkListTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBookmarkListTitle == null) {
        break missingId;
      }

      // The root is cast again here; by this point the earlier cast has already succeeded, so this
      // one cannot fail.
      return new ItemBookmarkListBinding((SwipeMenuLayout) rootView, itemBookmarkListDelete,
          itemBookmarkListGaiming, itemBookmarkListLayout, itemBookmarkListMore, itemBookmarkListPage,
          itemBookmarkListSwipemenu, itemBookmarkListTime, itemBookmarkListTitle);
    }
    // Example: with item_bookmark_list_more absent, the delete, gaiming and layout lookups
    // succeed, the fourth check breaks with id at R.id.item_bookmark_list_more, and the thrown
    // message names that resource; page, time and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

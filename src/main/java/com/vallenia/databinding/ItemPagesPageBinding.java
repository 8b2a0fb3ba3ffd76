/*
 * Binds item_pages_page, whose root is a CardView holding a page image, a selection image and a
 * number text. inflate creates the root and routes it through bind. bind resolves the three
 * children and reuses the root as a fourth field. The root therefore appears twice, as getRoot and
 * as itemPage1.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ItemPagesPageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemPage;

  /**
   * Alias of rootView, not a separate child. Changes made through it apply to the whole card.
   */
  @NonNull
  public final CardView itemPage1;

  @NonNull
  public final ImageView pdfSelectIv;

  @NonNull
  public final TextView pdfTvNumber;

  private ItemPagesPageBinding(@NonNull CardView rootView, @NonNull ImageView itemPage,
      @NonNull CardView itemPage1, @NonNull ImageView pdfSelectIv,
      @NonNull TextView pdfTvNumber) {
    this.rootView = rootView;
    this.itemPage = itemPage;
    this.itemPage1 = itemPage1;
    this.pdfSelectIv = pdfSelectIv;
    this.pdfTvNumber = pdfTvNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pages_page, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagesPageBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_page;
      ImageView itemPage = ViewBindings.findChildViewById(rootView, id);
      if (itemPage == null) {
        break missingId;
      }

      // The root is taken directly, so no missing-id check applies. A non-CardView root throws a
      // ClassCastException here, after item_page was already found.
      CardView itemPage1 = (CardView) rootView;

      id = R.id.pdf_select_iv;
      ImageView pdfSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (pdfSelectIv == null) {
        break missingId;
      }

      id = R.id.pdf_tv_number;
      TextView pdfTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (pdfTvNumber == null) {
        break missingId;
      }

      // Reached only once the selection image and number text are also present.
      return new ItemPagesPageBinding((CardView) rootView, itemPage, itemPage1, pdfSelectIv,
          pdfTvNumber);
    }
    // Names the first missing id in lookup order: item_page, then pdf_select_iv, then
    // pdf_tv_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

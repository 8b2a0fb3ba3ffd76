/*
 * Binds item_annotation_prop, whose RelativeLayout root holds one ImageView child that is looked
 * up by id. bind searches only for that child; the rlPropBg field is the root view itself, so
 * getRoot and rlPropBg always return the same object.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

/**
 * ViewBinding for {@code layout/item_annotation_prop.xml}
 */
public final class ItemAnnotationPropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPropExpand;

  @NonNull
  public final RelativeLayout rlPropBg;

  private ItemAnnotationPropBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPropExpand,
      @NonNull RelativeLayout rlPropBg) {
    this.rootView = rootView;
    this.ivPropExpand = ivPropExpand;
    this.rlPropBg = rlPropBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnotationPropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnotationPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens through addView so that bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.item_annotation_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnotationPropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_prop_expand;
      ImageView ivPropExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivPropExpand == null) {
        break missingId;
      }

      // No id lookup is made for this field, so it can never be the one reported missing; it can
      // fail only through the cast, if the root is not a RelativeLayout.
      RelativeLayout rlPropBg = (RelativeLayout) rootView;

      return new ItemAnnotationPropBinding((RelativeLayout) rootView, ivPropExpand, rlPropBg);
    }
    // Only reachable when iv_prop_expand is missing, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

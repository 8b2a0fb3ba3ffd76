/*
 * Wraps an inflated item_annotation layout so callers reach its seven child views through final
 * fields instead of repeated lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up each child in a fixed order and calls the private constructor with
 * the FrameLayout root only if all seven are present. A binding never changes after construction,
 * so it stays valid only as long as the same view tree is in use.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

/**
 * ViewBinding for {@code layout/item_annotation.xml}
 */
public final class ItemAnnotationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionRemove;

  @NonNull
  public final TextView annotationContent;

  @NonNull
  public final ImageView annotationImage;

  @NonNull
  public final LinearLayout annotationItemContent;

  @NonNull
  public final TextView annotationPage;

  @NonNull
  public final ImageView annotationTypeImage;

  @NonNull
  public final TextView jumpToPage;

  private ItemAnnotationBinding(@NonNull FrameLayout rootView, @NonNull TextView actionRemove,
      @NonNull TextView annotationContent, @NonNull ImageView annotationImage,
      @NonNull LinearLayout annotationItemContent, @NonNull TextView annotationPage,
      @NonNull ImageView annotationTypeImage, @NonNull TextView jumpToPage) {
    this.rootView = rootView;
    this.actionRemove = actionRemove;
    this.annotationContent = annotationContent;
    this.annotationImage = annotationImage;
    this.annotationItemContent = annotationItemContent;
    this.annotationPage = annotationPage;
    this.annotationTypeImage = annotationTypeImage;
    this.jumpToPage = jumpToPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's LayoutParams are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams suited to it; attaching is left to
    // addView below so that inflate still returns the layout root.
    View root = inflater.inflate(R.layout.item_annotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnotationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw, with id
    // still holding the lookup that failed; lookups after it are not tried.
    missingId: {
      id = R.id.action_remove;
      TextView actionRemove = ViewBindings.findChildViewById(rootView, id);
      if (actionRemove == null) {
        break missingId;
      }

      id = R.id.annotation_content;
      TextView annotationContent = ViewBindings.findChildViewById(rootView, id);
      if (annotationContent == null) {
        break missingId;
      }

      id = R.id.annotation_image;
      ImageView annotationImage = ViewBindings.findChildViewById(rootView, id);
      if (annotationImage == null) {
        break missingId;
      }

      id = R.id.annotation_item_content;
      LinearLayout annotationItemContent = ViewBindings.findChildViewById(rootView, id);
      if (annotationItemContent == null) {
        break missingId;
      }

      id = R.id.annotation_page;
      TextView annotationPage = ViewBindings.findChildViewById(rootView, id);
      if (annotationPage == null) {
        break missingId;
      }

      id = R.id.annotation_type_image;
      ImageView annotationTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (annotationTypeImage == null) {
        break missingId;
      }

      id = R.id.jump_to_page;
      TextView jumpToPage = ViewBindings.findChildViewById(rootView, id);
      if (jumpToPage == null) {
        break missingId;
      }

      return new ItemAnnotationBinding((FrameLayout) rootView, actionRemove, annotationContent,
          annotationImage, annotationItemContent, annotationPage, annotationTypeImage, jumpToPage);
    }
    // Example: if annotation_image is absent, the block breaks at that check, id is
    // R.id.annotation_image, and the message ends with its full resource name of the form
    // package:id/annotation_image; action_remove and annotation_content had already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_annotation_type: inflate builds the layout and passes its root to bind, which looks
 * up iv_annotation_expand, rl_type_bg and rl_type_text in that order and stores them with the
 * LinearLayout root. The binding holds only references; it does not read or change any view state.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

/**
 * ViewBinding for {@code layout/item_annotation_type.xml}
 */
public final class ItemAnnotationTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnnotationExpand;

  @NonNull
  public final RelativeLayout rlTypeBg;

  @NonNull
  public final TextView rlTypeText;

  private ItemAnnotationTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAnnotationExpand, @NonNull RelativeLayout rlTypeBg,
      @NonNull TextView rlTypeText) {
    this.rootView = rootView;
    this.ivAnnotationExpand = ivAnnotationExpand;
    this.rlTypeBg = rlTypeBg;
    this.rlTypeText = rlTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnotationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnotationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_annotation_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnotationTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup so that, on a break, it names the first child not found;
    // for example, a missing rl_type_bg leaves id at R.id.rl_type_bg even if rl_type_text is also
    // absent.
    missingId: {
      id = R.id.iv_annotation_expand;
      ImageView ivAnnotationExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnotationExpand == null) {
        break missingId;
      }

      id = R.id.rl_type_bg;
      RelativeLayout rlTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeBg == null) {
        break missingId;
      }

      id = R.id.rl_type_text;
      TextView rlTypeText = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeText == null) {
        break missingId;
      }

      // A child that is found under its id but has another type fails with ClassCastException at
      // its assignment, not with the missing-view message.
      return new ItemAnnotationTypeBinding((LinearLayout) rootView, ivAnnotationExpand, rlTypeBg,
          rlTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

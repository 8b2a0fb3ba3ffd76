/*
 * Binds the layout_annotate_note layout, exposing the root LinearLayout and six children: a color
 * RecyclerView, a background LinearLayout, an EditText, a NestedScrollView and two TextViews. Both
 * inflate overloads end in bind, which finds each child by ID in declaration order. It either
 * builds the binding with all six or throws. Fields are final and set only in the private
 * constructor, so a binding always refers to one fixed view tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class LayoutAnnotateNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView annotateColorChoose;

  @NonNull
  public final LinearLayout annotateNoteBg;

  @NonNull
  public final EditText annotateNoteText;

  @NonNull
  public final NestedScrollView nestEd;

  @NonNull
  public final TextView noteComplete;

  @NonNull
  public final TextView noteTitle;

  private LayoutAnnotateNoteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView annotateColorChoose, @NonNull LinearLayout annotateNoteBg,
      @NonNull EditText annotateNoteText, @NonNull NestedScrollView nestEd,
      @NonNull TextView noteComplete, @NonNull TextView noteTitle) {
    this.rootView = rootView;
    this.annotateColorChoose = annotateColorChoose;
    this.annotateNoteBg = annotateNoteBg;
    this.annotateNoteText = annotateNoteText;
    this.nestEd = nestEd;
    this.noteComplete = noteComplete;
    this.noteTitle = noteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnnotateNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnnotateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as the one-argument overload supplies, the root's layout attributes have
    // no container to be resolved against. A real parent lets them apply even when the view is not
    // attached.
    View root = inflater.inflate(R.layout.layout_annotate_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnotateNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if both annotate_color_choose and note_title are absent, the
      // exception names annotate_color_choose, the first one checked.
      id = R.id.annotate_color_choose;
      RecyclerView annotateColorChoose = ViewBindings.findChildViewById(rootView, id);
      if (annotateColorChoose == null) {
        break missingId;
      }

      id = R.id.annotate_note_bg;
      LinearLayout annotateNoteBg = ViewBindings.findChildViewById(rootView, id);
      if (annotateNoteBg == null) {
        break missingId;
      }

      id = R.id.annotate_note_text;
      EditText annotateNoteText = ViewBindings.findChildViewById(rootView, id);
      if (annotateNoteText == null) {
        break missingId;
      }

      id = R.id.nest_ed;
      NestedScrollView nestEd = ViewBindings.findChildViewById(rootView, id);
      if (nestEd == null) {
        break missingId;
      }

      id = R.id.note_complete;
      TextView noteComplete = ViewBindings.findChildViewById(rootView, id);
      if (noteComplete == null) {
        break missingId;
      }

      id = R.id.note_title;
      TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found. A root of another
      // type still fails here with ClassCastException rather than the missing-view error.
      return new LayoutAnnotateNoteBinding((LinearLayout) rootView, annotateColorChoose,
          annotateNoteBg, annotateNoteText, nestEd, noteComplete, noteTitle);
    }
    // id holds the ID of the lookup that broke out of the block, because each step assigns id
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated screen layout so callers reach its eight required views through typed final
 * fields instead of repeated id lookups. Control always runs from inflate to bind to the private
 * constructor, and bind can also be called on a view tree inflated elsewhere. bind resolves every
 * view before creating the object, so a binding either holds all its views or does not exist. A
 * missing view ends binding with a NullPointerException that names the first absent id in lookup
 * order.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

/**
 * Instances only hold references; the views themselves stay part of the caller's view tree and can
 * be changed through these fields.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the return type so callers get a
   * RelativeLayout without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMainTabLayout;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final View layoutStatusHeight;

  @NonNull
  public final RadioButton mainFiles;

  @NonNull
  public final RadioButton mainMy;

  @NonNull
  public final RadioGroup mainRadiogroup;

  @NonNull
  public final RadioButton mainShouye;

  @NonNull
  public final RadioButton mainTool;

  /**
   * Private, so every instance comes from bind and has already passed all of bind's null checks.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMainTabLayout, @NonNull FrameLayout fragmentContent,
      @NonNull View layoutStatusHeight, @NonNull RadioButton mainFiles,
      @NonNull RadioButton mainMy, @NonNull RadioGroup mainRadiogroup,
      @NonNull RadioButton mainShouye, @NonNull RadioButton mainTool) {
    this.rootView = rootView;
    this.activityMainTabLayout = activityMainTabLayout;
    this.fragmentContent = fragmentContent;
    this.layoutStatusHeight = layoutStatusHeight;
    this.mainFiles = mainFiles;
    this.mainMy = mainMy;
    this.mainRadiogroup = mainRadiogroup;
    this.mainShouye = mainShouye;
    this.mainTool = mainTool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so nothing is attached and the root's own layout_ attributes have no parent
   * to produce layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; the parent only supplies layout parameters, and
   * attaching is done by hand so the value passed to bind is the layout's own root and not the
   * parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return to the throw below, with id still holding the id of the
    // lookup that failed.
    missingId: {
      id = R.id.activity_main_tab_layout;
      RelativeLayout activityMainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMainTabLayout == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      id = R.id.main_files;
      RadioButton mainFiles = ViewBindings.findChildViewById(rootView, id);
      if (mainFiles == null) {
        break missingId;
      }

      id = R.id.main_my;
      RadioButton mainMy = ViewBindings.findChildViewById(rootView, id);
      if (mainMy == null) {
        break missingId;
      }

      id = R.id.main_radiogroup;
      RadioGroup mainRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (mainRadiogroup == null) {
        break missingId;
      }

      id = R.id.main_shouye;
      RadioButton mainShouye = ViewBindings.findChildViewById(rootView, id);
      if (mainShouye == null) {
        break missingId;
      }

      id = R.id.main_tool;
      RadioButton mainTool = ViewBindings.findChildViewById(rootView, id);
      if (mainTool == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, activityMainTabLayout,
          fragmentContent, layoutStatusHeight, mainFiles, mainMy, mainRadiogroup, mainShouye,
          mainTool);
    }
    // getResourceName gives the package:type/entry form, so a missing fragment_content is reported
    // under the entry name fragment_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

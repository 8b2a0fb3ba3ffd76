/*
 * Binds the activity_register layout, rooted at a LinearLayout, to six children: a back ImageView,
 * a confirm TextView, a phone EditText, a clear ImageView, a title TextView and a plain View.
 * inflate creates the tree and hands its root to bind, which finds each child by id in a fixed
 * order. The first missing child aborts with a NullPointerException, so a returned binding always
 * has every field set.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityRegisterBack;

  @NonNull
  public final TextView activityRegisterOk;

  /**
   * This EditText is the only input field in the binding. Its type is enforced when bind casts the
   * lookup result, so replacing it in the layout with another view class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText activityRegisterPhone;

  @NonNull
  public final ImageView activityRegisterPhoneDel;

  @NonNull
  public final TextView activityRegisterTitle;

  @NonNull
  public final View layoutStatusHeight;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityRegisterBack, @NonNull TextView activityRegisterOk,
      @NonNull EditText activityRegisterPhone, @NonNull ImageView activityRegisterPhoneDel,
      @NonNull TextView activityRegisterTitle, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityRegisterBack = activityRegisterBack;
    this.activityRegisterOk = activityRegisterOk;
    this.activityRegisterPhone = activityRegisterPhone;
    this.activityRegisterPhoneDel = activityRegisterPhoneDel;
    this.activityRegisterTitle = activityRegisterTitle;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout parameters from a parent. Placing it on screen
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent but passing false lets the inflater use the parent for the root's layout
    // parameters without attaching. The addView below then attaches only on request, and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the constructor arguments, and id is updated before each
      // one so that the throw below can name whichever lookup came back null.
      id = R.id.activity_register_back;
      ImageView activityRegisterBack = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterBack == null) {
        break missingId;
      }

      id = R.id.activity_register_ok;
      TextView activityRegisterOk = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterOk == null) {
        break missingId;
      }

      id = R.id.activity_register_phone;
      EditText activityRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterPhone == null) {
        break missingId;
      }

      id = R.id.activity_register_phone_del;
      ImageView activityRegisterPhoneDel = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterPhoneDel == null) {
        break missingId;
      }

      id = R.id.activity_register_title;
      TextView activityRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // All six children are known to be non-null at this point. The LinearLayout cast is the last
      // check and fails with ClassCastException if the root is of another class.
      return new ActivityRegisterBinding((LinearLayout) rootView, activityRegisterBack,
          activityRegisterOk, activityRegisterPhone, activityRegisterPhoneDel, activityRegisterTitle,
          layoutStatusHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree without the phone field produces a message that ends in the full
    // resource name of activity_register_phone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

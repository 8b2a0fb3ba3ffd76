/*
 * Gives typed references to the views of the activity_log_out_success layout, including an input
 * field, a list and two containers. Both inflate overloads build the tree and pass its root to
 * bind. bind finds eleven required views by ID in a fixed order and stops at the first one that is
 * absent. On success it returns an immutable binding whose getRoot is the outer LinearLayout. On
 * failure it throws, naming the missing view, so callers never receive a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ActivityLogOutSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityLogOffText;

  @NonNull
  public final TextView activityLogOffTitle;

  @NonNull
  public final ImageView activityLogoutSuccessBack;

  @NonNull
  public final TextView activityLogoutSuccessClose;

  @NonNull
  public final TextView activityLogoutSuccessContent;

  @NonNull
  public final EditText activityLogoutSuccessEdittext;

  @NonNull
  public final LinearLayout activityLogoutSuccessLogout;

  /**
   * Both this and the field above are found independently from the same root; a view nested inside
   * either container is still reached directly, with no second lookup through the container.
   */
  @NonNull
  public final LinearLayout activityLogoutSuccessNoLogout;

  /**
   * Only the RecyclerView itself is bound here; nothing in this class sets an adapter or layout
   * manager, so the caller must supply them before the list shows anything.
   */
  @NonNull
  public final RecyclerView activityLogoutSuccessRv;

  @NonNull
  public final TextView activityLogoutSuccessTijiao;

  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private so that bind is the only way to obtain an instance, which guarantees every argument
   * was checked for null first.
   */
  private ActivityLogOutSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityLogOffText, @NonNull TextView activityLogOffTitle,
      @NonNull ImageView activityLogoutSuccessBack, @NonNull TextView activityLogoutSuccessClose,
      @NonNull TextView activityLogoutSuccessContent, @NonNull EditText activityLogoutSuccessEdittext,
      @NonNull LinearLayout activityLogoutSuccessLogout,
      @NonNull LinearLayout activityLogoutSuccessNoLogout,
      @NonNull RecyclerView activityLogoutSuccessRv, @NonNull TextView activityLogoutSuccessTijiao,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityLogOffText = activityLogOffText;
    this.activityLogOffTitle = activityLogOffTitle;
    this.activityLogoutSuccessBack = activityLogoutSuccessBack;
    this.activityLogoutSuccessClose = activityLogoutSuccessClose;
    this.activityLogoutSuccessContent = activityLogoutSuccessContent;
    this.activityLogoutSuccessEdittext = activityLogoutSuccessEdittext;
    this.activityLogoutSuccessLogout = activityLogoutSuccessLogout;
    this.activityLogoutSuccessNoLogout = activityLogoutSuccessNoLogout;
    this.activityLogoutSuccessRv = activityLogoutSuccessRv;
    this.activityLogoutSuccessTijiao = activityLogoutSuccessTijiao;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater: with true it would return the
    // parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_log_out_success, parent, false);
    // A true flag with a null parent makes the addView call fail, so callers must pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOutSuccessBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    // Each step stores the ID before the lookup, so on a break id names exactly the failing view.
    // If only activity_logout_success_rv is missing, the first eight steps pass, the ninth breaks,
    // and the message names that list.
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.activity_log_off_text;
      TextView activityLogOffText = ViewBindings.findChildViewById(rootView, id);
      if (activityLogOffText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_log_off_title;
      TextView activityLogOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityLogOffTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_logout_success_back;
      ImageView activityLogoutSuccessBack = ViewBindings.findChildViewById(rootView, id);
      if (activityLogoutSuccessBack == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_logout_success_close;
      TextView activityLogoutSuccessClose = ViewBindings.findChildViewById(rootView, id);
      if (activityLogoutSuccessClose == null) {
        break missingId;
      }

      id = R.id.activity_logout_success_content;
      TextView activityLogoutSuccessContent = ViewBindings.findChildViewById(rootView, id);
      if (activityLogoutSuccessContent == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_logout_success_edittext;
      // findChildViewById returns the found view as the requested type; if the view under this ID
      // is not an EditText, a ClassCastException arises here rather than the missing-view
      // exception.
      EditText activityLogoutSuccessEdittext = ViewBindings.findChildViewById(rootView, id);
      if (activityLogoutSuccessEdittext == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_logout_success_logout;
      LinearLayout activityLogoutSuccessLogout = ViewBindings.findChildViewById(rootView, id);
      if (activityLogoutSuccessLogout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_logout_success_no_logout;
      LinearLayout activityLogoutSuccessNoLogout = ViewBindings.findChildViewById(rootView, id);
      if (activityLogoutSuccessNoLogout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_logout_success_rv;
      RecyclerView activityLogoutSuccessRv = ViewBindings.findChildViewById(rootView, id);
      if (activityLogoutSuccessRv == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.activity_logout_success_tijiao;
      TextView activityLogoutSuccessTijiao = ViewBindings.findChildViewById(rootView, id);
      if (activityLogoutSuccessTijiao == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      // Plain View type, so whatever widget carries this ID is accepted.
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeeded; the LinearLayout cast throws if rootView is
      // of another type.
      return new ActivityLogOutSuccessBinding((LinearLayout) rootView, activityLogOffText,
          activityLogOffTitle, activityLogoutSuccessBack, activityLogoutSuccessClose,
          activityLogoutSuccessContent, activityLogoutSuccessEdittext, activityLogoutSuccessLogout,
          activityLogoutSuccessNoLogout, activityLogoutSuccessRv, activityLogoutSuccessTijiao,
          layoutStatusHeight);
    }
    // Reached only through a break, so id always holds the ID of a view that was not found;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_order_record_list layout, a LinearLayout holding seven TextViews, into one object
 * with a final field per view. bind is the only path to construction: it looks up the seven ids in
 * a fixed order and returns the binding when all exist. Otherwise it throws a NullPointerException
 * naming the first absent id. inflate builds the root from the layout resource and forwards it to
 * bind, so every instance comes with all seven views resolved.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ItemOrderRecordListBinding implements ViewBinding {
  /**
   * The LinearLayout root, which is the view that getRoot hands to callers to place on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemOrderRecordListBuytime;

  @NonNull
  public final TextView itemOrderRecordListCode;

  @NonNull
  public final TextView itemOrderRecordListMoney;

  @NonNull
  public final TextView itemOrderRecordListStatus;

  @NonNull
  public final TextView itemOrderRecordListTime;

  @NonNull
  public final TextView itemOrderRecordListTitle;

  @NonNull
  public final TextView itemOrderRecordListType;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null
   * before calling it.
   */
  private ItemOrderRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemOrderRecordListBuytime, @NonNull TextView itemOrderRecordListCode,
      @NonNull TextView itemOrderRecordListMoney, @NonNull TextView itemOrderRecordListStatus,
      @NonNull TextView itemOrderRecordListTime, @NonNull TextView itemOrderRecordListTitle,
      @NonNull TextView itemOrderRecordListType) {
    this.rootView = rootView;
    this.itemOrderRecordListBuytime = itemOrderRecordListBuytime;
    this.itemOrderRecordListCode = itemOrderRecordListCode;
    this.itemOrderRecordListMoney = itemOrderRecordListMoney;
    this.itemOrderRecordListStatus = itemOrderRecordListStatus;
    this.itemOrderRecordListTime = itemOrderRecordListTime;
    this.itemOrderRecordListTitle = itemOrderRecordListTitle;
    this.itemOrderRecordListType = itemOrderRecordListType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching depends only on the flag below, so the binding is
    // built from the same root either way.
    View root = inflater.inflate(R.layout.item_order_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root may
    // already sit in parent.
    return bind(root);
  }

  @NonNull
  public static ItemOrderRecordListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks follow alphabetical field order, not screen order. For example, with buytime and
      // time both missing, buytime is the id reported.
      id = R.id.item_order_record_list_buytime;
      TextView itemOrderRecordListBuytime = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderRecordListBuytime == null) {
        break missingId;
      }

      id = R.id.item_order_record_list_code;
      TextView itemOrderRecordListCode = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderRecordListCode == null) {
        break missingId;
      }

      id = R.id.item_order_record_list_money;
      TextView itemOrderRecordListMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderRecordListMoney == null) {
        break missingId;
      }

      id = R.id.item_order_record_list_status;
      TextView itemOrderRecordListStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderRecordListStatus == null) {
        break missingId;
      }

      id = R.id.item_order_record_list_time;
      TextView itemOrderRecordListTime = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderRecordListTime == null) {
        break missingId;
      }

      id = R.id.item_order_record_list_title;
      TextView itemOrderRecordListTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderRecordListTitle == null) {
        break missingId;
      }

      id = R.id.item_order_record_list_type;
      TextView itemOrderRecordListType = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderRecordListType == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root cast is the last step that can fail, with a
      // ClassCastException.
      return new ItemOrderRecordListBinding((LinearLayout) rootView, itemOrderRecordListBuytime,
          itemOrderRecordListCode, itemOrderRecordListMoney, itemOrderRecordListStatus,
          itemOrderRecordListTime, itemOrderRecordListTitle, itemOrderRecordListType);
    }
    // id is always set here, because every break comes right after an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

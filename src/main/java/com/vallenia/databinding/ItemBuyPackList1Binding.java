/*
 * Binds item_buy_pack_list1, a RelativeLayout root with eleven child views found by id: four
 * LinearLayout or RelativeLayout containers and seven TextViews. inflate creates the layout and
 * hands its root to bind. bind finds each child in field order and builds the binding only when
 * all eleven are present. The fields are final and public, so callers read the views directly;
 * nothing is kept beyond these references.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

/**
 * ViewBinding for {@code layout/item_buy_pack_list1.xml}
 */
public final class ItemBuyPackList1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemBuyPackListJiaobiao;

  /**
   * Found by id among the root's children, so it is a separate object from getRoot even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout itemBuyPackListLayout;

  @NonNull
  public final TextView itemBuyPackListTime;

  @NonNull
  public final TextView itemBuyPackListTitle;

  @NonNull
  public final TextView itemBuyPackListYouhui;

  @NonNull
  public final TextView itemBuyPackListYouhuiUnit;

  @NonNull
  public final TextView itemBuyPackListYuanjia;

  @NonNull
  public final TextView itemBuyPackListYuanjiaText;

  @NonNull
  public final TextView itemBuyPackListZengsong;

  @NonNull
  public final LinearLayout itemBuyPackListZengsongLayout;

  @NonNull
  public final LinearLayout llyMoneyBottom;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null whenever
   * one exists.
   */
  private ItemBuyPackList1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemBuyPackListJiaobiao, @NonNull RelativeLayout itemBuyPackListLayout,
      @NonNull TextView itemBuyPackListTime, @NonNull TextView itemBuyPackListTitle,
      @NonNull TextView itemBuyPackListYouhui, @NonNull TextView itemBuyPackListYouhuiUnit,
      @NonNull TextView itemBuyPackListYuanjia, @NonNull TextView itemBuyPackListYuanjiaText,
      @NonNull TextView itemBuyPackListZengsong,
      @NonNull LinearLayout itemBuyPackListZengsongLayout, @NonNull LinearLayout llyMoneyBottom) {
    this.rootView = rootView;
    this.itemBuyPackListJiaobiao = itemBuyPackListJiaobiao;
    this.itemBuyPackListLayout = itemBuyPackListLayout;
    this.itemBuyPackListTime = itemBuyPackListTime;
    this.itemBuyPackListTitle = itemBuyPackListTitle;
    this.itemBuyPackListYouhui = itemBuyPackListYouhui;
    this.itemBuyPackListYouhuiUnit = itemBuyPackListYouhuiUnit;
    this.itemBuyPackListYuanjia = itemBuyPackListYuanjia;
    this.itemBuyPackListYuanjiaText = itemBuyPackListYuanjiaText;
    this.itemBuyPackListZengsong = itemBuyPackListZengsong;
    this.itemBuyPackListZengsongLayout = itemBuyPackListZengsongLayout;
    this.llyMoneyBottom = llyMoneyBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyPackList1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied against a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyPackList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; addView runs only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_buy_pack_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyPackList1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All eleven lookups share this one block; the first null breaks out with id set to that
    // child's id, and the rest are skipped.
    missingId: {
      id = R.id.item_buy_pack_list_jiaobiao;
      LinearLayout itemBuyPackListJiaobiao = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPackListJiaobiao == null) {
        break missingId;
      }

      id = R.id.item_buy_pack_list_layout;
      RelativeLayout itemBuyPackListLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPackListLayout == null) {
        break missingId;
      }

      id = R.id.item_buy_pack_list_time;
      TextView itemBuyPackListTime = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPackListTime == null) {
        break missingId;
      }

      id = R.id.item_buy_pack_list_title;
      TextView itemBuyPackListTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPackListTitle == null) {
        break missingId;
      }

      id = R.id.item_buy_pack_list_youhui;
      TextView itemBuyPackListYouhui = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPackListYouhui == null) {
        break missingId;
      }

      id = R.id.item_buy_pack_list_youhui_unit;
      TextView itemBuyPackListYouhuiUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPackListYouhuiUnit == null) {
        break missingId;
      }

      // yuanjia and yuanjia_text are separate ids checked one after the other, so either one
      // missing is reported on its own.
      id = R.id.item_buy_pack_list_yuanjia;
      TextView itemBuyPackListYuanjia = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPackListYuanjia == null) {
        break missingId;
      }

      id = R.id.item_buy_pack_list_yuanjia_text;
      TextView itemBuyPackListYuanjiaText = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPackListYuanjiaText == null) {
        break missingId;
      }

      id = R.id.item_buy_pack_list_zengsong;
      TextView itemBuyPackListZengsong = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPackListZengsong == null) {
        break missingId;
      }

      id = R.id.item_buy_pack_list_zengsong_layout;
      LinearLayout itemBuyPackListZengsongLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPackListZengsongLayout == null) {
        break missingId;
      }

      // This is the last lookup: reaching the constructor means every required child was found.
      id = R.id.lly_money_bottom;
      LinearLayout llyMoneyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyMoneyBottom == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a RelativeLayout
      // fails with ClassCastException instead of the missing-view message.
      return new ItemBuyPackList1Binding((RelativeLayout) rootView, itemBuyPackListJiaobiao,
          itemBuyPackListLayout, itemBuyPackListTime, itemBuyPackListTitle, itemBuyPackListYouhui,
          itemBuyPackListYouhuiUnit, itemBuyPackListYuanjia, itemBuyPackListYuanjiaText,
          itemBuyPackListZengsong, itemBuyPackListZengsongLayout, llyMoneyBottom);
    }
    // Example: if item_buy_pack_list_youhui_unit is missing, the first five lookups pass, id is
    // left at R.id.item_buy_pack_list_youhui_unit, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the message; no field has been set and no partial binding
    // exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the "my" page layout to typed references. Both inflate overloads inflate the
 * layout and pass the root to bind, which checks twenty-seven required children one after another
 * in a fixed order. A single absent ID stops the lookup at that point and throws with that view's
 * resource name, so no partly filled instance is ever returned. The resulting object exposes the
 * views through final fields plus getRoot, and holds no other state.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * The root is returned by getRoot as a LinearLayout, so the layout's top element must be of that
   * class for bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentMyAd;

  @NonNull
  public final LinearLayout fragmentMyCheckupdataset;

  @NonNull
  public final LinearLayout fragmentMyChehui;

  @NonNull
  public final TextView fragmentMyCishu;

  @NonNull
  public final LinearLayout fragmentMyDingdan;

  @NonNull
  public final TextView fragmentMyEndHint;

  @NonNull
  public final LinearLayout fragmentMyGuanyu;

  @NonNull
  public final ImageView fragmentMyHead;

  @NonNull
  public final LinearLayout fragmentMyHeadLayout;

  /**
   * This is a RelativeLayout, while the similarly named fragmentMyHeadLayout is a LinearLayout.
   * Both are required, and each lookup expects its own class.
   */
  @NonNull
  public final RelativeLayout fragmentMyHeadLayoutNew;

  @NonNull
  public final LinearLayout fragmentMyKefu;

  @NonNull
  public final LinearLayout fragmentMyListLayout1;

  @NonNull
  public final TextView fragmentMyName;

  /**
   * The platform Switch class is expected here, so the view under this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final Switch fragmentMySwitch;

  @NonNull
  public final TextView fragmentMyTime;

  @NonNull
  public final TextView fragmentMyTitleText;

  @NonNull
  public final TextView fragmentMyVip;

  @NonNull
  public final ImageView fragmentMyVipTag;

  @NonNull
  public final LinearLayout fragmentMyVipTagLayoput;

  @NonNull
  public final TextView fragmentMyVipTagText;

  @NonNull
  public final LinearLayout fragmentUpdata;

  @NonNull
  public final TextView fragmentUpdataHint;

  @NonNull
  public final TextView fragmentUpdataHint2;

  /**
   * This is typed as a plain View, so the lookup accepts any view class under this ID.
   */
  @NonNull
  public final View layoutStatusHeight1;

  @NonNull
  public final LinearLayout myOpenVipLayout;

  @NonNull
  public final TextView myOpenVipText1;

  @NonNull
  public final TextView myOpenVipText2;

  /**
   * The constructor is private and reached only from bind, after every argument has passed a null
   * check.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentMyAd, @NonNull LinearLayout fragmentMyCheckupdataset,
      @NonNull LinearLayout fragmentMyChehui, @NonNull TextView fragmentMyCishu,
      @NonNull LinearLayout fragmentMyDingdan, @NonNull TextView fragmentMyEndHint,
      @NonNull LinearLayout fragmentMyGuanyu, @NonNull ImageView fragmentMyHead,
      @NonNull LinearLayout fragmentMyHeadLayout, @NonNull RelativeLayout fragmentMyHeadLayoutNew,
      @NonNull LinearLayout fragmentMyKefu, @NonNull LinearLayout fragmentMyListLayout1,
      @NonNull TextView fragmentMyName, @NonNull Switch fragmentMySwitch,
      @NonNull TextView fragmentMyTime, @NonNull TextView fragmentMyTitleText,
      @NonNull TextView fragmentMyVip, @NonNull ImageView fragmentMyVipTag,
      @NonNull LinearLayout fragmentMyVipTagLayoput, @NonNull TextView fragmentMyVipTagText,
      @NonNull LinearLayout fragmentUpdata, @NonNull TextView fragmentUpdataHint,
      @NonNull TextView fragmentUpdataHint2, @NonNull View layoutStatusHeight1,
      @NonNull LinearLayout myOpenVipLayout, @NonNull TextView myOpenVipText1,
      @NonNull TextView myOpenVipText2) {
    this.rootView = rootView;
    this.fragmentMyAd = fragmentMyAd;
    this.fragmentMyCheckupdataset = fragmentMyCheckupdataset;
    this.fragmentMyChehui = fragmentMyChehui;
    this.fragmentMyCishu = fragmentMyCishu;
    this.fragmentMyDingdan = fragmentMyDingdan;
    this.fragmentMyEndHint = fragmentMyEndHint;
    this.fragmentMyGuanyu = fragmentMyGuanyu;
    this.fragmentMyHead = fragmentMyHead;
    this.fragmentMyHeadLayout = fragmentMyHeadLayout;
    this.fragmentMyHeadLayoutNew = fragmentMyHeadLayoutNew;
    this.fragmentMyKefu = fragmentMyKefu;
    this.fragmentMyListLayout1 = fragmentMyListLayout1;
    this.fragmentMyName = fragmentMyName;
    this.fragmentMySwitch = fragmentMySwitch;
    this.fragmentMyTime = fragmentMyTime;
    this.fragmentMyTitleText = fragmentMyTitleText;
    this.fragmentMyVip = fragmentMyVip;
    this.fragmentMyVipTag = fragmentMyVipTag;
    this.fragmentMyVipTagLayoput = fragmentMyVipTagLayoput;
    this.fragmentMyVipTagText = fragmentMyVipTagText;
    this.fragmentUpdata = fragmentUpdata;
    this.fragmentUpdataHint = fragmentUpdataHint;
    this.fragmentUpdataHint2 = fragmentUpdataHint2;
    this.layoutStatusHeight1 = layoutStatusHeight1;
    this.myOpenVipLayout = myOpenVipLayout;
    this.myOpenVipText1 = myOpenVipText1;
    this.myOpenVipText2 = myOpenVipText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so the throw below can name whichever lookup failed last. For
    // example, a missing fragment_my_switch leaves id at that value and skips every later check.
    int id;
    // Any break from this block lands on the exception after it. Only the return at the end leaves
    // bind normally.
    missingId: {
      id = com.example.yinleme.pdfbj.R.id.fragment_my_ad;
      // This is the first of the twenty-seven checks. If this view alone is absent, the error
      // names it even though no later view was looked up.
      LinearLayout fragmentMyAd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyAd == null) {
        break missingId;
      }

      id = R.id.fragment_my_checkupdataset;
      LinearLayout fragmentMyCheckupdataset = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyCheckupdataset == null) {
        break missingId;
      }

      id = R.id.fragment_my_chehui;
      LinearLayout fragmentMyChehui = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyChehui == null) {
        break missingId;
      }

      // This lookup expects a TextView rather than a layout. A view of another class under this ID
      // fails at the assignment, not at the null check.
      id = com.example.yinleme.pdfbj.R.id.fragment_my_cishu;
      TextView fragmentMyCishu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyCishu == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_my_dingdan;
      LinearLayout fragmentMyDingdan = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyDingdan == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_my_end_hint;
      TextView fragmentMyEndHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyEndHint == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_my_guanyu;
      LinearLayout fragmentMyGuanyu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyGuanyu == null) {
        break missingId;
      }

      // The lookup is typed to ImageView, matching the field. Changing the view's class in the
      // layout requires changing this type, the field and the constructor parameter together.
      id = com.example.yinleme.pdfbj.R.id.fragment_my_head;
      ImageView fragmentMyHead = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyHead == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_my_head_layout;
      LinearLayout fragmentMyHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyHeadLayout == null) {
        break missingId;
      }

      // A RelativeLayout is expected here, unlike most of the LinearLayout containers around it.
      id = R.id.fragment_my_head_layout_new;
      RelativeLayout fragmentMyHeadLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyHeadLayoutNew == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_my_kefu;
      LinearLayout fragmentMyKefu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyKefu == null) {
        break missingId;
      }

      id = R.id.fragment_my_list_layout1;
      LinearLayout fragmentMyListLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyListLayout1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_my_name;
      TextView fragmentMyName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyName == null) {
        break missingId;
      }

      // The lookup is typed to the platform Switch, matching the field above.
      id = com.example.yinleme.pdfbj.R.id.fragment_my_switch;
      Switch fragmentMySwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMySwitch == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_my_time;
      TextView fragmentMyTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyTime == null) {
        break missingId;
      }

      id = R.id.fragment_my_title_text;
      TextView fragmentMyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyTitleText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_my_vip;
      TextView fragmentMyVip = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyVip == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_my_vip_tag;
      ImageView fragmentMyVipTag = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyVipTag == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_my_vip_tag_layoput;
      LinearLayout fragmentMyVipTagLayoput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyVipTagLayoput == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_my_vip_tag_text;
      TextView fragmentMyVipTagText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyVipTagText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_updata;
      LinearLayout fragmentUpdata = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdata == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_updata_hint;
      TextView fragmentUpdataHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdataHint == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_updata_hint2;
      TextView fragmentUpdataHint2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdataHint2 == null) {
        break missingId;
      }

      // This reference is typed as a plain View, so the lookup accepts any view class under this
      // ID.
      id = com.example.yinleme.pdfbj.R.id.layout_status_height1;
      View layoutStatusHeight1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.my_open_vip_layout;
      LinearLayout myOpenVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (myOpenVipLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.my_open_vip_text1;
      TextView myOpenVipText1 = ViewBindings.findChildViewById(rootView, id);
      if (myOpenVipText1 == null) {
        break missingId;
      }

      // This is the last check. Passing it guarantees that all twenty-seven references are
      // non-null before the constructor runs.
      id = com.example.yinleme.pdfbj.R.id.my_open_vip_text2;
      TextView myOpenVipText2 = ViewBindings.findChildViewById(rootView, id);
      if (myOpenVipText2 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Several
      // neighbours share a type, such as LinearLayout or TextView, so a swap would still compile
      // and silently bind the wrong view.
      return new FragmentMyBinding((LinearLayout) rootView, fragmentMyAd,
          fragmentMyCheckupdataset, fragmentMyChehui, fragmentMyCishu, fragmentMyDingdan,
          fragmentMyEndHint, fragmentMyGuanyu, fragmentMyHead, fragmentMyHeadLayout,
          fragmentMyHeadLayoutNew, fragmentMyKefu, fragmentMyListLayout1, fragmentMyName,
          fragmentMySwitch, fragmentMyTime, fragmentMyTitleText, fragmentMyVip, fragmentMyVipTag,
          fragmentMyVipTagLayoput, fragmentMyVipTagText, fragmentUpdata, fragmentUpdataHint,
          fragmentUpdataHint2, layoutStatusHeight1, myOpenVipLayout, myOpenVipText1, myOpenVipText2);
    }
    // getResourceName resolves the failed numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

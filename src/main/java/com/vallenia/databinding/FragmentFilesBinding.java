/*
 * Binds the files layout and holds typed references to nineteen views under a LinearLayout root.
 * They are text fields, check boxes, images, nested layouts, a RecyclerView, a SmartRefreshLayout
 * from its library, and a plain View. inflate builds the view tree and hands it to bind. bind
 * looks up each child in the order the fields are declared, then either constructs the binding
 * with all of them or throws on the first one not found. Instances are immutable: the private
 * constructor, which only bind calls, assigns each field once.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentFilesAd;

  @NonNull
  public final ImageView fragmentFilesCaozuo;

  @NonNull
  public final LinearLayout fragmentFilesCaozuoLayout;

  @NonNull
  public final EditText fragmentFilesEdit;

  @NonNull
  public final TextView fragmentFilesHintText;

  @NonNull
  public final RelativeLayout fragmentFilesIthernofile;

  @NonNull
  public final LinearLayout fragmentFilesListLayout;

  @NonNull
  public final TextView fragmentFilesLogin;

  @NonNull
  public final ImageView fragmentFilesMoshi;

  @NonNull
  public final LinearLayout fragmentFilesMoshiLayout;

  @NonNull
  public final ImageView fragmentFilesNofile;

  @NonNull
  public final LinearLayout fragmentFilesNofileLayout;

  @NonNull
  public final CheckBox fragmentFilesPaixu;

  @NonNull
  public final SmartRefreshLayout fragmentFilesRefreshLayout;

  @NonNull
  public final RecyclerView fragmentFilesRv1;

  @NonNull
  public final ImageView fragmentFilesSeek;

  @NonNull
  public final CheckBox fragmentFilesStatus;

  @NonNull
  public final TextView fragmentFilesType;

  /**
   * Declared as a plain View, so whatever view class carries this ID in the layout satisfies the
   * lookup without a cast failure.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Takes the twenty views in the same order that bind resolves them. The arguments are
   * positional, so when adding a view, keep the parameter order matched with the fields; two views
   * of the same type swapped in the call would still compile.
   */
  private FragmentFilesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentFilesAd, @NonNull ImageView fragmentFilesCaozuo,
      @NonNull LinearLayout fragmentFilesCaozuoLayout, @NonNull EditText fragmentFilesEdit,
      @NonNull TextView fragmentFilesHintText, @NonNull RelativeLayout fragmentFilesIthernofile,
      @NonNull LinearLayout fragmentFilesListLayout, @NonNull TextView fragmentFilesLogin,
      @NonNull ImageView fragmentFilesMoshi, @NonNull LinearLayout fragmentFilesMoshiLayout,
      @NonNull ImageView fragmentFilesNofile, @NonNull LinearLayout fragmentFilesNofileLayout,
      @NonNull CheckBox fragmentFilesPaixu, @NonNull SmartRefreshLayout fragmentFilesRefreshLayout,
      @NonNull RecyclerView fragmentFilesRv1, @NonNull ImageView fragmentFilesSeek,
      @NonNull CheckBox fragmentFilesStatus, @NonNull TextView fragmentFilesType,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.fragmentFilesAd = fragmentFilesAd;
    this.fragmentFilesCaozuo = fragmentFilesCaozuo;
    this.fragmentFilesCaozuoLayout = fragmentFilesCaozuoLayout;
    this.fragmentFilesEdit = fragmentFilesEdit;
    this.fragmentFilesHintText = fragmentFilesHintText;
    this.fragmentFilesIthernofile = fragmentFilesIthernofile;
    this.fragmentFilesListLayout = fragmentFilesListLayout;
    this.fragmentFilesLogin = fragmentFilesLogin;
    this.fragmentFilesMoshi = fragmentFilesMoshi;
    this.fragmentFilesMoshiLayout = fragmentFilesMoshiLayout;
    this.fragmentFilesNofile = fragmentFilesNofile;
    this.fragmentFilesNofileLayout = fragmentFilesNofileLayout;
    this.fragmentFilesPaixu = fragmentFilesPaixu;
    this.fragmentFilesRefreshLayout = fragmentFilesRefreshLayout;
    this.fragmentFilesRv1 = fragmentFilesRv1;
    this.fragmentFilesSeek = fragmentFilesSeek;
    this.fragmentFilesStatus = fragmentFilesStatus;
    this.fragmentFilesType = fragmentFilesType;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout's own root, which bind
    // casts to LinearLayout. The parent is used only to derive layout params.
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation but before binding. If a child is missing, bind still
      // throws after the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is assigned before every lookup, so when a break leaves the block it names exactly the
    // view just sought.
    missingId: {
      // Lookups run in the order the fields are declared. If, say, both fragment_files_paixu and
      // fragment_files_rv1 were absent, the exception would name fragment_files_paixu because it
      // is checked earlier.
      id = com.example.yinleme.pdfbj.R.id.fragment_files_ad;
      LinearLayout fragmentFilesAd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesAd == null) {
        break missingId;
      }

      id = R.id.fragment_files_caozuo;
      ImageView fragmentFilesCaozuo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesCaozuo == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_files_caozuo_layout;
      LinearLayout fragmentFilesCaozuoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesCaozuoLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_files_edit;
      EditText fragmentFilesEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesEdit == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_files_hint_text;
      TextView fragmentFilesHintText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesHintText == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_files_ithernofile;
      RelativeLayout fragmentFilesIthernofile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesIthernofile == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_files_list_layout;
      LinearLayout fragmentFilesListLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesListLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_files_login;
      TextView fragmentFilesLogin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesLogin == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_files_moshi;
      ImageView fragmentFilesMoshi = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesMoshi == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_files_moshi_layout;
      LinearLayout fragmentFilesMoshiLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesMoshiLayout == null) {
        break missingId;
      }

      id = R.id.fragment_files_nofile;
      ImageView fragmentFilesNofile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesNofile == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_files_nofile_layout;
      LinearLayout fragmentFilesNofileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesNofileLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_files_paixu;
      CheckBox fragmentFilesPaixu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesPaixu == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_files_refreshLayout;
      // The result of findChildViewById is generic and unchecked. The layout must therefore
      // declare SmartRefreshLayout, or a subclass, under this ID; any other class fails with
      // ClassCastException at this assignment.
      SmartRefreshLayout fragmentFilesRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesRefreshLayout == null) {
        break missingId;
      }

      // The RecyclerView is only found by ID here; no adapter or layout manager is set, so the
      // caller must configure it before any items show.
      id = com.example.yinleme.pdfbj.R.id.fragment_files_rv1;
      RecyclerView fragmentFilesRv1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesRv1 == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_files_seek;
      ImageView fragmentFilesSeek = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesSeek == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_files_status;
      // This CheckBox and fragment_files_paixu share a type and are matched only by ID. The
      // positional order of the constructor call is what keeps them in the right fields.
      CheckBox fragmentFilesStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesStatus == null) {
        break missingId;
      }

      id = com.example.yinleme.pdfbj.R.id.fragment_files_type;
      TextView fragmentFilesType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesType == null) {
        break missingId;
      }

      // The function layout binding uses the same ID name, but lookups stay within this rootView,
      // so sharing the name across layouts causes no clash.
      id = com.example.yinleme.pdfbj.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast requires the layout's root
      // element to be a LinearLayout.
      return new FragmentFilesBinding((LinearLayout) rootView, fragmentFilesAd, fragmentFilesCaozuo,
          fragmentFilesCaozuoLayout, fragmentFilesEdit, fragmentFilesHintText,
          fragmentFilesIthernofile, fragmentFilesListLayout, fragmentFilesLogin, fragmentFilesMoshi,
          fragmentFilesMoshiLayout, fragmentFilesNofile, fragmentFilesNofileLayout,
          fragmentFilesPaixu, fragmentFilesRefreshLayout, fragmentFilesRv1, fragmentFilesSeek,
          fragmentFilesStatus, fragmentFilesType, layoutStatusHeight);
    }
    // getResourceName turns the stored int back into a name of the form package:id/entry, so the
    // message points at the layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, direct references to every view of the activity_pdfedit layout, so callers never
 * search the view tree themselves. The inflate methods build that layout, optionally add it to a
 * parent, and then pass the root to bind. bind finds each required view by id below the root,
 * casts it to the class of its field, and passes all of them to the private constructor only when
 * every lookup succeeds. The binding it returns cannot be changed: each field is final and
 * non-null, and getRoot returns the same RelativeLayout that was bound. If a required view is
 * absent, bind throws a NullPointerException that names the first id it failed to find.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.pdf.view.PDFView;
import com.vallenia.R;
import com.vallenia.widget.menu.AnnotationMenu;
import com.vallenia.widget.menu.annot.colorpicker.ColorPickerView;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing this
 * type. The constructor is private, so every instance comes from bind, after all lookups have
 * succeeded. An instance only holds references to views of one inflated tree. Keep it no longer
 * than that tree is in use, and create a new binding whenever the layout is inflated again.
 */
public final class ActivityPdfeditBinding implements ViewBinding {
    /**
     * This is the same object that bind received, cast to RelativeLayout. The outermost element of
     * the layout must therefore be a RelativeLayout or a subclass, or bind fails with a
     * ClassCastException before any binding exists. getRoot is the only way out of the class.
     */
    private final RelativeLayout rootView;

    /**
     * Each public view field is assigned once in the constructor. bind returns a binding only
     * after every one of its 46 lookups found a view, so none of these fields is null on a binding
     * that reaches a caller, and callers need no null checks.
     */
    public final TextView activityPdfeditAddImage;

    public final LinearLayout activityPdfeditAddImageLayout;

    public final ImageView activityPdfeditAnnotationBack;

    public final LinearLayout activityPdfeditAnnotationColorControl;

    public final LinearLayout activityPdfeditAnnotationTextSelect;

    public final LinearLayout activityPdfeditAnnotationZitiLayout;

    /**
     * bind only finds this RecyclerView. This class sets no adapter and no layout manager on it,
     * so whatever the layout itself does not configure must be set by the caller before any items
     * can appear.
     */
    public final RecyclerView activityPdfeditAnnotationZitiRv;

    public final ImageView activityPdfeditBack;

    public final LinearLayout activityPdfeditBianji;

    public final LinearLayout activityPdfeditBiaozhu;

    public final ImageView activityPdfeditBookmark;

    public final LinearLayout activityPdfeditCatalog;

    public final TextView activityPdfeditImage;

    public final ImageView activityPdfeditMore;

    public final ImageView activityPdfeditRedoImage;

    public final ImageView activityPdfeditSaveImage;

    public final LinearLayout activityPdfeditSaveLayout;

    public final TextView activityPdfeditSaveText;

    public final ImageView activityPdfeditSearch;

    /**
     * The cast in bind requires the view at this id to be an AppCompatSeekBar or a subclass. The
     * binding leaves its range, progress and change listener as the layout defines them, and any
     * listener must be attached by the caller.
     */
    public final AppCompatSeekBar activityPdfeditSeek;

    public final TextView activityPdfeditText;

    /**
     * The binding neither reads nor changes the checked state of this CheckBox. It starts as the
     * layout declares it, and reacting to changes needs a listener that the caller registers.
     */
    public final CheckBox activityPdfeditTextColorBold;

    /**
     * This is the second RecyclerView in the binding, with its own id. Like the other one, it gets
     * no adapter or layout manager here. Keep the two apart, because they have the same type and a
     * mix-up would still compile.
     */
    public final RecyclerView activityPdfeditTextColorRv;

    public final CheckBox activityPdfeditTextColorXieti;

    /**
     * Three fields besides the root are RelativeLayouts. For each, the cast in bind fails with
     * ClassCastException if the layout puts a different container class at that id.
     */
    public final RelativeLayout activityPdfeditTextSelectTypeLayout;

    public final TextView activityPdfeditTextSize;

    public final LinearLayout activityPdfeditTextType;

    public final TextView activityPdfeditTextTypeFinish;

    public final TextView activityPdfeditTextTypeText;

    public final LinearLayout activityPdfeditTextZiti;

    public final TextView activityPdfeditTextZitiText;

    public final TextView activityPdfeditTitle;

    public final LinearLayout activityPdfeditToolLayout;

    /**
     * Do not confuse this with topLayout. The two are distinct views with distinct ids, and this
     * one is a RelativeLayout while topLayout is a LinearLayout, so swapping them would be caught
     * only where their APIs differ.
     */
    public final RelativeLayout activityPdfeditTopLayout;

    public final ImageView activityPdfeditUndoImage;

    public final LinearLayout activityPdfeditYemian;

    public final ImageView activityPdfeditZitiBack;

    public final LinearLayout activityPdfeditZongLayout;

    public final RelativeLayout annotationColorBack;

    public final LinearLayout bottonLayout;

    /**
     * The field has the custom ColorPickerView type, so callers can use that class's own methods
     * without casting. In return, the view at this id must be that class or a subclass, or the
     * cast in bind throws.
     */
    public final ColorPickerView colorPickerView;

    /**
     * This field is a plain View, and bind looks it up without a cast. Any view class at this id
     * satisfies it, and only its presence is checked.
     */
    public final View layoutStatusHeight;

    /**
     * The binding only stores this PDFView reference. It opens no document and sets no listeners,
     * so loading and configuration are left to whoever receives the binding.
     */
    public final PDFView pdf;

    public final LinearLayout pdfAnnotateEditorLayout;

    /**
     * Typed as AnnotationMenu so callers can use its API directly. The cast in bind requires that
     * exact class or a subclass at this id.
     */
    public final AnnotationMenu pdfAnnotateMenu;

    /**
     * topLayout is the last lookup in bind. If it is the only view missing, all 45 earlier lookups
     * have already run before the NullPointerException reports its id.
     */
    public final LinearLayout topLayout;

    /**
     * There are 47 parameters in field order, and many share a type: 16 LinearLayouts, 9
     * TextViews, 9 ImageViews and 4 RelativeLayouts including the root. Swapping two arguments of
     * the same type at the call in bind would still compile but would bind the wrong views.
     * Argument order must therefore match this list exactly.
     */
    private ActivityPdfeditBinding(RelativeLayout rootView, TextView activityPdfeditAddImage, LinearLayout activityPdfeditAddImageLayout, ImageView activityPdfeditAnnotationBack, LinearLayout activityPdfeditAnnotationColorControl, LinearLayout activityPdfeditAnnotationTextSelect, LinearLayout activityPdfeditAnnotationZitiLayout, RecyclerView activityPdfeditAnnotationZitiRv, ImageView activityPdfeditBack, LinearLayout activityPdfeditBianji, LinearLayout activityPdfeditBiaozhu, ImageView activityPdfeditBookmark, LinearLayout activityPdfeditCatalog, TextView activityPdfeditImage, ImageView activityPdfeditMore, ImageView activityPdfeditRedoImage, ImageView activityPdfeditSaveImage, LinearLayout activityPdfeditSaveLayout, TextView activityPdfeditSaveText, ImageView activityPdfeditSearch, AppCompatSeekBar activityPdfeditSeek, TextView activityPdfeditText, CheckBox activityPdfeditTextColorBold, RecyclerView activityPdfeditTextColorRv, CheckBox activityPdfeditTextColorXieti, RelativeLayout activityPdfeditTextSelectTypeLayout, TextView activityPdfeditTextSize, LinearLayout activityPdfeditTextType, TextView activityPdfeditTextTypeFinish, TextView activityPdfeditTextTypeText, LinearLayout activityPdfeditTextZiti, TextView activityPdfeditTextZitiText, TextView activityPdfeditTitle, LinearLayout activityPdfeditToolLayout, RelativeLayout activityPdfeditTopLayout, ImageView activityPdfeditUndoImage, LinearLayout activityPdfeditYemian, ImageView activityPdfeditZitiBack, LinearLayout activityPdfeditZongLayout, RelativeLayout annotationColorBack, LinearLayout bottonLayout, ColorPickerView colorPickerView, View layoutStatusHeight, PDFView pdf, LinearLayout pdfAnnotateEditorLayout, AnnotationMenu pdfAnnotateMenu, LinearLayout topLayout) {
        // The constructor only assigns and does no validation. Every null check happens earlier in
        // bind, which calls this constructor only after all lookups have returned views.
        this.rootView = rootView;
        this.activityPdfeditAddImage = activityPdfeditAddImage;
        this.activityPdfeditAddImageLayout = activityPdfeditAddImageLayout;
        this.activityPdfeditAnnotationBack = activityPdfeditAnnotationBack;
        this.activityPdfeditAnnotationColorControl = activityPdfeditAnnotationColorControl;
        this.activityPdfeditAnnotationTextSelect = activityPdfeditAnnotationTextSelect;
        this.activityPdfeditAnnotationZitiLayout = activityPdfeditAnnotationZitiLayout;
        this.activityPdfeditAnnotationZitiRv = activityPdfeditAnnotationZitiRv;
        this.activityPdfeditBack = activityPdfeditBack;
        this.activityPdfeditBianji = activityPdfeditBianji;
        this.activityPdfeditBiaozhu = activityPdfeditBiaozhu;
        this.activityPdfeditBookmark = activityPdfeditBookmark;
        this.activityPdfeditCatalog = activityPdfeditCatalog;
        this.activityPdfeditImage = activityPdfeditImage;
        this.activityPdfeditMore = activityPdfeditMore;
        this.activityPdfeditRedoImage = activityPdfeditRedoImage;
        this.activityPdfeditSaveImage = activityPdfeditSaveImage;
        this.activityPdfeditSaveLayout = activityPdfeditSaveLayout;
        this.activityPdfeditSaveText = activityPdfeditSaveText;
        this.activityPdfeditSearch = activityPdfeditSearch;
        this.activityPdfeditSeek = activityPdfeditSeek;
        this.activityPdfeditText = activityPdfeditText;
        this.activityPdfeditTextColorBold = activityPdfeditTextColorBold;
        this.activityPdfeditTextColorRv = activityPdfeditTextColorRv;
        this.activityPdfeditTextColorXieti = activityPdfeditTextColorXieti;
        this.activityPdfeditTextSelectTypeLayout = activityPdfeditTextSelectTypeLayout;
        this.activityPdfeditTextSize = activityPdfeditTextSize;
        this.activityPdfeditTextType = activityPdfeditTextType;
        this.activityPdfeditTextTypeFinish = activityPdfeditTextTypeFinish;
        this.activityPdfeditTextTypeText = activityPdfeditTextTypeText;
        this.activityPdfeditTextZiti = activityPdfeditTextZiti;
        this.activityPdfeditTextZitiText = activityPdfeditTextZitiText;
        this.activityPdfeditTitle = activityPdfeditTitle;
        this.activityPdfeditToolLayout = activityPdfeditToolLayout;
        this.activityPdfeditTopLayout = activityPdfeditTopLayout;
        this.activityPdfeditUndoImage = activityPdfeditUndoImage;
        this.activityPdfeditYemian = activityPdfeditYemian;
        this.activityPdfeditZitiBack = activityPdfeditZitiBack;
        this.activityPdfeditZongLayout = activityPdfeditZongLayout;
        this.annotationColorBack = annotationColorBack;
        this.bottonLayout = bottonLayout;
        this.colorPickerView = colorPickerView;
        this.layoutStatusHeight = layoutStatusHeight;
        this.pdf = pdf;
        this.pdfAnnotateEditorLayout = pdfAnnotateEditorLayout;
        this.pdfAnnotateMenu = pdfAnnotateMenu;
        this.topLayout = topLayout;
    }

    /**
     * This override narrows the return type from View to RelativeLayout, so callers can use
     * RelativeLayout methods on the root without a cast. For example, they can pass it to
     * setContentView or query its layout parameters.
     */
    @Override
    public RelativeLayout getRoot() {
        // Returns the same instance every time, which is the root that bind was given, not a copy
        // or a new inflation.
        return this.rootView;
    }

    /**
     * Typical for an activity that calls setContentView with the root. With no parent,
     * LayoutInflater ignores the layout_ attributes of the root element, so the root gets layout
     * parameters only from the container it is later added to.
     */
    public static ActivityPdfeditBinding inflate(LayoutInflater inflater) {
        // Delegating with a null parent and false keeps a single inflation path, so both overloads
        // end in the same bind call.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls addView on it.
     * When parent is given and attachToParent is false, the parent is used only to produce layout
     * parameters for the root, and the root stays detached.
     */
    public static ActivityPdfeditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is always passed here, and attaching is done separately below. With true,
        // LayoutInflater returns the parent instead of the inflated view, and bind would then cast
        // and search the wrong root.
        View root = inflater.inflate(R.layout.activity_pdfedit, parent, false);
        // Attaches only on request, using the layout parameters the inflater derived from parent,
        // so the root's layout_ attributes are kept in that container.
        if (attachToParent)
            parent.addView(root);
        // bind runs after any attachment, so the returned binding refers to the very views now
        // shown in the parent.
        return bind(root);
    }

    /**
     * Public so that a tree inflated by other means, such as setContentView, can be wrapped as
     * well. rootView must be a RelativeLayout that has all 46 ids somewhere below it. The method
     * either returns a complete binding or throws, and never returns null. Each lookup walks the
     * tree, so call this once and keep the result.
     */
    public static ActivityPdfeditBinding bind(View rootView) {
        // id always holds the id of the lookup in progress. Each step overwrites it before
        // searching, so when a search returns null and control drops to the end, id names exactly
        // the view that was not found.
        int id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_add_image;
        // ViewBindings.findChildViewById searches the children of rootView, not the root itself,
        // and returns null if rootView is not a ViewGroup. In that case this first lookup fails
        // and the error names this id. The cast is unchecked: a view found with the wrong class
        // throws ClassCastException, not the missing-view message.
        TextView activityPdfeditAddImage = (TextView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_add_image);
        // Each found view opens the next level of nesting. The first null skips every deeper level
        // and falls past all the closing braces to the throw at the end of the method.
        if (activityPdfeditAddImage != null) {
            id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_add_image_layout;
            // If the layout holds two views with the same id, the search returns the first one it
            // meets in the tree, and that one is bound. The other cannot be reached through this
            // binding.
            LinearLayout activityPdfeditAddImageLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_add_image_layout);
            if (activityPdfeditAddImageLayout != null) {
                id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_annotation_back;
                // Lookups run in the alphabetical order of the field names. Changing this order
                // changes nothing for a complete layout. It affects only which id is reported when
                // several views are missing, because only the first failure is ever reported.
                ImageView activityPdfeditAnnotationBack = (ImageView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_annotation_back);
                if (activityPdfeditAnnotationBack != null) {
                    id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_annotation_color_control;
                    LinearLayout activityPdfeditAnnotationColorControl = (LinearLayout)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_annotation_color_control);
                    if (activityPdfeditAnnotationColorControl != null) {
                        id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_annotation_text_select;
                        LinearLayout activityPdfeditAnnotationTextSelect = (LinearLayout)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_annotation_text_select);
                        if (activityPdfeditAnnotationTextSelect != null) {
                            id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_annotation_ziti_layout;
                            LinearLayout activityPdfeditAnnotationZitiLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_annotation_ziti_layout);
                            if (activityPdfeditAnnotationZitiLayout != null) {
                                id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_annotation_ziti_rv;
                                // No cast is needed beyond RecyclerView itself, and nothing about
                                // the list is configured here. The reference is only checked for
                                // presence and passed on.
                                RecyclerView activityPdfeditAnnotationZitiRv = (RecyclerView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_annotation_ziti_rv);
                                if (activityPdfeditAnnotationZitiRv != null) {
                                    id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_back;
                                    ImageView activityPdfeditBack = (ImageView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_back);
                                    if (activityPdfeditBack != null) {
                                        id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_bianji;
                                        LinearLayout activityPdfeditBianji = (LinearLayout)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_bianji);
                                        if (activityPdfeditBianji != null) {
                                            id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_biaozhu;
                                            LinearLayout activityPdfeditBiaozhu = (LinearLayout)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_biaozhu);
                                            if (activityPdfeditBiaozhu != null) {
                                                id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_bookmark;
                                                ImageView activityPdfeditBookmark = (ImageView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_bookmark);
                                                if (activityPdfeditBookmark != null) {
                                                    id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_catalog;
                                                    LinearLayout activityPdfeditCatalog = (LinearLayout)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_catalog);
                                                    if (activityPdfeditCatalog != null) {
                                                        id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_image;
                                                        // A TextView cast also accepts subclasses of
                                                        // TextView. A different view class at this id throws
                                                        // ClassCastException here, before later lookups run.
                                                        TextView activityPdfeditImage = (TextView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_image);
                                                        if (activityPdfeditImage != null) {
                                                            id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_more;
                                                            ImageView activityPdfeditMore = (ImageView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_more);
                                                            if (activityPdfeditMore != null) {
                                                                id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_redo_image;
                                                                ImageView activityPdfeditRedoImage = (ImageView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_redo_image);
                                                                if (activityPdfeditRedoImage != null) {
                                                                    id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_save_image;
                                                                    ImageView activityPdfeditSaveImage = (ImageView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_save_image);
                                                                    if (activityPdfeditSaveImage != null) {
                                                                        id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_save_layout;
                                                                        LinearLayout activityPdfeditSaveLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_save_layout);
                                                                        if (activityPdfeditSaveLayout != null) {
                                                                            id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_save_text;
                                                                            TextView activityPdfeditSaveText = (TextView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_save_text);
                                                                            if (activityPdfeditSaveText != null) {
                                                                                id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_search;
                                                                                ImageView activityPdfeditSearch = (ImageView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_search);
                                                                                if (activityPdfeditSearch != null) {
                                                                                    id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_seek;
                                                                                    // Example: if the first 19 lookups succeed and this
                                                                                    // 20th one returns null, id still holds the
                                                                                    // activity_pdfedit_seek id. The nesting unwinds, and
                                                                                    // the exception message names that resource, while
                                                                                    // the 26 lookups after it never run.
                                                                                    AppCompatSeekBar activityPdfeditSeek = (AppCompatSeekBar)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_seek);
                                                                                    if (activityPdfeditSeek != null) {
                                                                                        id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_text;
                                                                                        TextView activityPdfeditText = (TextView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_text);
                                                                                        if (activityPdfeditText != null) {
                                                                                            id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_color_bold;
                                                                                            // Found CheckBoxes are passed on as they are. Their
                                                                                            // checked state is neither read nor reset during
                                                                                            // binding.
                                                                                            CheckBox activityPdfeditTextColorBold = (CheckBox)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_color_bold);
                                                                                            if (activityPdfeditTextColorBold != null) {
                                                                                                id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_color_rv;
                                                                                                RecyclerView activityPdfeditTextColorRv = (RecyclerView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_color_rv);
                                                                                                if (activityPdfeditTextColorRv != null) {
                                                                                                    id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_color_xieti;
                                                                                                    CheckBox activityPdfeditTextColorXieti = (CheckBox)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_color_xieti);
                                                                                                    if (activityPdfeditTextColorXieti != null) {
                                                                                                        id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_select_type_layout;
                                                                                                        // This lookup and the other RelativeLayout lookups
                                                                                                        // require that container class, or a subclass, at
                                                                                                        // their ids, or the cast fails.
                                                                                                        RelativeLayout activityPdfeditTextSelectTypeLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_select_type_layout);
                                                                                                        if (activityPdfeditTextSelectTypeLayout != null) {
                                                                                                            id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_size;
                                                                                                            TextView activityPdfeditTextSize = (TextView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_size);
                                                                                                            if (activityPdfeditTextSize != null) {
                                                                                                                id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_type;
                                                                                                                LinearLayout activityPdfeditTextType = (LinearLayout)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_type);
                                                                                                                if (activityPdfeditTextType != null) {
                                                                                                                    id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_type_finish;
                                                                                                                    TextView activityPdfeditTextTypeFinish = (TextView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_type_finish);
                                                                                                                    if (activityPdfeditTextTypeFinish != null) {
                                                                                                                        id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_type_text;
                                                                                                                        // This TextView and its neighbour both start with
                                                                                                                        // activity_pdfedit_text_type. Each has its own id,
                                                                                                                        // and the two results go to different constructor
                                                                                                                        // parameters of the same type.
                                                                                                                        TextView activityPdfeditTextTypeText = (TextView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_type_text);
                                                                                                                        if (activityPdfeditTextTypeText != null) {
                                                                                                                            id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_ziti;
                                                                                                                            LinearLayout activityPdfeditTextZiti = (LinearLayout)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_ziti);
                                                                                                                            if (activityPdfeditTextZiti != null) {
                                                                                                                                id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_ziti_text;
                                                                                                                                TextView activityPdfeditTextZitiText = (TextView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_text_ziti_text);
                                                                                                                                if (activityPdfeditTextZitiText != null) {
                                                                                                                                    id = R.id.activity_pdfedit_title;
                                                                                                                                    TextView activityPdfeditTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.activity_pdfedit_title);
                                                                                                                                    if (activityPdfeditTitle != null) {
                                                                                                                                        id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_tool_layout;
                                                                                                                                        LinearLayout activityPdfeditToolLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_tool_layout);
                                                                                                                                        if (activityPdfeditToolLayout != null) {
                                                                                                                                            id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_top_layout;
                                                                                                                                            // Found by id like the others. It is a
                                                                                                                                            // RelativeLayout and differs from the LinearLayout
                                                                                                                                            // found later under top_layout.
                                                                                                                                            RelativeLayout activityPdfeditTopLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_top_layout);
                                                                                                                                            if (activityPdfeditTopLayout != null) {
                                                                                                                                                id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_undo_image;
                                                                                                                                                ImageView activityPdfeditUndoImage = (ImageView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_undo_image);
                                                                                                                                                if (activityPdfeditUndoImage != null) {
                                                                                                                                                    id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_yemian;
                                                                                                                                                    LinearLayout activityPdfeditYemian = (LinearLayout)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_yemian);
                                                                                                                                                    if (activityPdfeditYemian != null) {
                                                                                                                                                        id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_ziti_back;
                                                                                                                                                        ImageView activityPdfeditZitiBack = (ImageView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_ziti_back);
                                                                                                                                                        if (activityPdfeditZitiBack != null) {
                                                                                                                                                            id = com.example.yinleme.pdfbj.R.id.activity_pdfedit_zong_layout;
                                                                                                                                                            // Although this may be an outer container in the
                                                                                                                                                            // layout, it is searched for like any other view and
                                                                                                                                                            // must sit below rootView, not be rootView itself.
                                                                                                                                                            LinearLayout activityPdfeditZongLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.activity_pdfedit_zong_layout);
                                                                                                                                                            if (activityPdfeditZongLayout != null) {
                                                                                                                                                                id = R.id.annotation_color_back;
                                                                                                                                                                RelativeLayout annotationColorBack = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.annotation_color_back);
                                                                                                                                                                if (annotationColorBack != null) {
                                                                                                                                                                    id = R.id.botton_layout;
                                                                                                                                                                    // The name is used as it stands. It refers to the id
                                                                                                                                                                    // botton_layout, and the lookup must match that id
                                                                                                                                                                    // exactly.
                                                                                                                                                                    LinearLayout bottonLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.botton_layout);
                                                                                                                                                                    if (bottonLayout != null) {
                                                                                                                                                                        id = com.example.yinleme.pdfbj.R.id.colorPickerView;
                                                                                                                                                                        // The custom ColorPickerView cast requires that
                                                                                                                                                                        // class at this id. A plain View here would throw
                                                                                                                                                                        // ClassCastException before the remaining five
                                                                                                                                                                        // lookups run.
                                                                                                                                                                        ColorPickerView colorPickerView = (ColorPickerView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.colorPickerView);
                                                                                                                                                                        if (colorPickerView != null) {
                                                                                                                                                                            id = com.example.yinleme.pdfbj.R.id.layout_status_height;
                                                                                                                                                                            // This is the only lookup without a cast, so it can
                                                                                                                                                                            // fail only by being absent, never by class.
                                                                                                                                                                            View layoutStatusHeight = ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.layout_status_height);
                                                                                                                                                                            if (layoutStatusHeight != null) {
                                                                                                                                                                                id = com.example.yinleme.pdfbj.R.id.pdf;
                                                                                                                                                                                // If this lookup succeeds, the PDFView is only
                                                                                                                                                                                // referenced. No document is loaded or configured
                                                                                                                                                                                // during binding.
                                                                                                                                                                                PDFView pdf = (PDFView)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.pdf);
                                                                                                                                                                                if (pdf != null) {
                                                                                                                                                                                    id = com.example.yinleme.pdfbj.R.id.pdf_annotate_editor_layout;
                                                                                                                                                                                    LinearLayout pdfAnnotateEditorLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.pdf_annotate_editor_layout);
                                                                                                                                                                                    if (pdfAnnotateEditorLayout != null) {
                                                                                                                                                                                        id = com.example.yinleme.pdfbj.R.id.pdf_annotate_menu;
                                                                                                                                                                                        // The AnnotationMenu cast has the same rule as the
                                                                                                                                                                                        // other custom types: the class at this id must be
                                                                                                                                                                                        // AnnotationMenu or a subclass.
                                                                                                                                                                                        AnnotationMenu pdfAnnotateMenu = (AnnotationMenu)ViewBindings.findChildViewById(rootView, com.example.yinleme.pdfbj.R.id.pdf_annotate_menu);
                                                                                                                                                                                        if (pdfAnnotateMenu != null) {
                                                                                                                                                                                            id = R.id.top_layout;
                                                                                                                                                                                            // This is the last of the 46 lookups. Reaching it
                                                                                                                                                                                            // means the 45 before it all succeeded.
                                                                                                                                                                                            LinearLayout topLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.top_layout);
                                                                                                                                                                                            // The constructor is reached only when all 46
                                                                                                                                                                                            // lookups succeeded. rootView is cast to
                                                                                                                                                                                            // RelativeLayout only at this point, so a root of
                                                                                                                                                                                            // another class throws ClassCastException even when
                                                                                                                                                                                            // every child is present.
                                                                                                                                                                                            if (topLayout != null)
                                                                                                                                                                                                return new ActivityPdfeditBinding((RelativeLayout)rootView, activityPdfeditAddImage, activityPdfeditAddImageLayout, activityPdfeditAnnotationBack, activityPdfeditAnnotationColorControl, activityPdfeditAnnotationTextSelect, activityPdfeditAnnotationZitiLayout, activityPdfeditAnnotationZitiRv, activityPdfeditBack, activityPdfeditBianji, activityPdfeditBiaozhu, activityPdfeditBookmark, activityPdfeditCatalog, activityPdfeditImage, activityPdfeditMore, activityPdfeditRedoImage, activityPdfeditSaveImage, activityPdfeditSaveLayout, activityPdfeditSaveText, activityPdfeditSearch, activityPdfeditSeek, activityPdfeditText, activityPdfeditTextColorBold, activityPdfeditTextColorRv, activityPdfeditTextColorXieti, activityPdfeditTextSelectTypeLayout, activityPdfeditTextSize, activityPdfeditTextType, activityPdfeditTextTypeFinish, activityPdfeditTextTypeText, activityPdfeditTextZiti, activityPdfeditTextZitiText, activityPdfeditTitle, activityPdfeditToolLayout, activityPdfeditTopLayout, activityPdfeditUndoImage, activityPdfeditYemian, activityPdfeditZitiBack, activityPdfeditZongLayout, annotationColorBack, bottonLayout, colorPickerView, layoutStatusHeight, pdf, pdfAnnotateEditorLayout, pdfAnnotateMenu, topLayout);
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id still held in id
        // into its package:type/entry form for the message. If the id is not known to these
        // resources, getResourceName throws Resources.NotFoundException, and that replaces the
        // NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception always names only the first missing view, even if more are missing,
        // because the nesting stops at the first failure. Callers that must tolerate an incomplete
        // layout have to catch this exception, since bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

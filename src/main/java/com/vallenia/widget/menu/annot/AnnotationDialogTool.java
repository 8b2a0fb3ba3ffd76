/*
 * Opens the annotation settings panels of widget/menu/annot as dialogs over the editor: the markup
 * colour panel, the pencil, marker-pen and text panels (bottom sheets tied to the annotation menu,
 * which they refresh after each change), and the note panel in a full-screen dialog whose
 * background takes the note's colour and whose done button hands the note's handles to
 * NoteView.ClickDone and closes it.
 */
package com.vallenia.widget.menu.annot;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.kongzue.dialog.v3.FullScreenDialog;
import com.lannorel.pdf.model.annotate.AnnotateCommonInfo;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.view.PDFView;
import com.vallenia.R;
import com.vallenia.widget.menu.AnnotationMenu;
import com.vallenia.widget.menu.annot.markup.annote.AnnotateMarkUpView;
import com.vallenia.widget.menu.annot.markup.annote.AnnotationMarkerPenView;
import com.vallenia.widget.menu.annot.markup.annote.AnnotationPencilView;
import com.vallenia.widget.menu.annot.markup.annote.AnnotationTextView;
import com.vallenia.widget.menu.annot.note.NoteView;

/**
 * Only static helpers and no state. Each bottom-sheet method builds its panel, hands it the
 * AnnotationMenu and shows it through showBottomDialog, so the four panels open the same way.
 */
public class AnnotationDialogTool {

    /**
     * This panel takes only the mode and a colour. Unlike the pencil, marker-pen and text panels,
     * it gets no PDFView, AnnotateCommonInfo or isPoint flag.
     */
    public static void showMarkUpDialog(Activity activity, AnnotationMode annotationMode, AnnotationMenu annotationMenu, int color) {
        AnnotateMarkUpView view = new AnnotateMarkUpView(activity, annotationMode, color);
        // The menu is given to the panel before the dialog is shown, so the panel already holds it
        // when the user first changes a setting.
        view.setAnnotationMenu(annotationMenu);
        showBottomDialog(activity, view);
    }

    public static void showAnnotationPencilDialog(Activity activity, PDFView pdfView, AnnotationMode annotationMode,
                                                  AnnotationMenu annotationMenu, AnnotateCommonInfo info, boolean isPoint) {
        // info and isPoint go to the panel's constructor unchanged. The pencil, marker-pen and
        // text methods differ only in the panel class they build.
        AnnotationPencilView view = new AnnotationPencilView(activity, pdfView, annotationMode, info, isPoint);
        view.setAnnotationMenu(annotationMenu);
        showBottomDialog(activity, view);
    }

    public static void showAnnotationMarkerPenDialog(Activity activity, PDFView pdfView, AnnotationMode annotationMode,
                                                     AnnotationMenu annotationMenu, AnnotateCommonInfo info, boolean isPoint) {
        AnnotationMarkerPenView view = new AnnotationMarkerPenView(activity, pdfView, annotationMode, info, isPoint);
        view.setAnnotationMenu(annotationMenu);
        showBottomDialog(activity, view);
    }

    public static void showAnnotationTextDialog(Activity activity, PDFView pdfView, AnnotationMode annotationMode,
                                                AnnotationMenu annotationMenu, AnnotateCommonInfo info, boolean isPoint) {
        AnnotationTextView view = new AnnotationTextView(activity, pdfView, annotationMode, info, isPoint);
        view.setAnnotationMenu(annotationMenu);
        showBottomDialog(activity, view);
    }

    /**
     * color, annotationList and annotation are final because the anonymous OnBindView and click
     * listener capture them. Note that NoteView's constructor takes annotation before
     * annotationList, while ClickDone takes them the other way round.
     */
    public static void showNoteDialog(Activity activity, AnnotationMode annotationMode, String text, final int color,
                                      final long annotationList, final long annotation) {
        final NoteView noteView = new NoteView(activity, annotationMode, color, annotation, annotationList);
        // With a null text, setText is not called and the panel keeps whatever text NoteView
        // starts with.
        if (text != null) {
            noteView.setText(text);
        }
        // The background colour, the dialog reference and the done listener are all set inside
        // onBind. The done button is found in the rootView passed there, not in noteView directly.
        FullScreenDialog.show(activity, noteView, new FullScreenDialog.OnBindView() {
            @Override
            public void onBind(final FullScreenDialog dialog, View rootView) {
                dialog.setBackgroundColor(color);
                // Gives the panel a reference to the dialog that holds it.
                noteView.setDialog(dialog);
                rootView.findViewById(R.id.note_complete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The note's handles are passed to ClickDone first, and only then is the
                        // dialog dismissed, so the panel is still on screen while the note is
                        // handled.
                        noteView.ClickDone(annotationList, annotation);
                        dialog.doDismiss();
                    }
                });
            }
        });
    }

    /**
     * Returns the dialog, although no caller shown keeps it.
     */
    private static Dialog showBottomDialog(Activity activity, View content) {
        Dialog dialog = new Dialog(activity);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // The white background replaces the default dialog frame. With bottom gravity and a
        // match-parent width with wrap-content height, the dialog becomes a full-width sheet at
        // the bottom, as tall as the panel.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }
}

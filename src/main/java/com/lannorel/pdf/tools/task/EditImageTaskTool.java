/*
 * Image edit mode of the PDFView: adds an image to the current page through PageObjectTool and
 * keeps the additions for undo (the image object is taken off its page, kept) and redo (put back).
 * Every change marks the page edited (Const.IsEdited, Const.EditPages), so it is saved.
 */
package com.lannorel.pdf.tools.task;

import com.lannorel.pdf.core.ObjectLock;
import com.lannorel.pdf.core.pageobject.PageObject;
import com.lannorel.pdf.core.pageobject.PageObjectTool;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.utils.Const;

import java.util.ArrayDeque;
import java.util.Deque;

public class EditImageTaskTool {
    private static final EditImageTaskTool instance = new EditImageTaskTool();

    /** One added image: the page's index and handle and the image object's handle. */
    private static class Edit {
        final int page;
        final long pagePtr, object;
        final PDFView pdfView;

        Edit(PDFView pdfView, int page, long pagePtr, long object) {
            this.pdfView = pdfView;
            this.page = page;
            this.pagePtr = pagePtr;
            this.object = object;
        }
    }

    private final Deque<Edit> undoList = new ArrayDeque<>();
    private final Deque<Edit> redoList = new ArrayDeque<>();

    public static EditImageTaskTool getInstance() {
        return instance;
    }

    /** Adds the image file to the view's current page; returns the image object's handle (0: failed). */
    public long addImage(PDFView pdfView, String imagePath) {
        if (pdfView.getPdfLayoutManager() == null) return 0;
        PDFDocument document = pdfView.getPdfLayoutManager().getPdfDocument();
        int page = pdfView.getCurrentPage();
        long object = PageObjectTool.getInstance().addImage(document, pdfView.getPdfLayoutManager(), page, imagePath, 1f);
        if (object == 0) return 0;
        long pagePtr = PDFCoreTool.getInstance().getSelectPageInfo(document, page, true).nativePagesPtr;
        Edit edit = new Edit(pdfView, page, pagePtr, object);
        undoList.push(edit);
        redoList.clear();
        changed(edit);
        return object;
    }

    public boolean canUndo() {
        return !undoList.isEmpty();
    }

    public boolean canRedo() {
        return !redoList.isEmpty();
    }

    public void undo() {
        if (undoList.isEmpty()) return;
        Edit edit = undoList.pop();
        synchronized (ObjectLock.class) {
            PageObject.getPageObjectInstance().deletePageObject(edit.pagePtr, edit.object);
        }
        redoList.push(edit);
        changed(edit);
    }

    public void redo() {
        if (redoList.isEmpty()) return;
        Edit edit = redoList.pop();
        synchronized (ObjectLock.class) {
            PageObject.getPageObjectInstance().addPageObject(edit.pagePtr, PageObject.PDF_PAGEOBJ_IMAGE, edit.object);
        }
        undoList.push(edit);
        changed(edit);
    }

    private void changed(Edit edit) {
        Const.IsEdited = true;
        Const.EditPages.put(edit.pagePtr, edit.page);
        edit.pdfView.refreshPages();
    }

    /** Forgets the edits (leaving image mode); what was added stays on the pages. */
    public void cleanInfo() {
        undoList.clear();
        redoList.clear();
    }
}

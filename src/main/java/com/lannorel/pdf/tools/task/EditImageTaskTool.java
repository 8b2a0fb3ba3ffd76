/*
 * Image edit mode of the PDFView: adds an image to the current page through PageObjectTool and
 * keeps the additions for undo (the image object is taken off its page, kept) and redo (put back).
 * An image touched on a page is selected (framed) and follows the finger. Every change marks the
 * page edited (Const.IsEdited, Const.EditPages), so it is saved.
 */
package com.lannorel.pdf.tools.task;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.lannorel.pdf.core.ObjectLock;
import com.lannorel.pdf.core.pageobject.PageObject;
import com.lannorel.pdf.core.pageobject.PageObjectTool;
import com.lannorel.pdf.core.pdf.PDFCore;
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
    private final Paint selectPaint = new Paint();
    private PDFView selectedView;
    private int selectedPage;
    private long selected;
    private PointF lastPoint;
    private boolean moved;

    private EditImageTaskTool() {
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setColor(Color.BLUE);
    }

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
        if (selected == edit.object) selected = 0;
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

    /** A touch of the view in image mode: selects the image under it and drags it; false when it hit none. */
    public boolean onTouch(PDFView pdfView, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            selected = 0;
            moved = false;
            selectedPage = pdfView.getPageAt(event.getX(), event.getY());
            if (selectedPage < 0) return false;
            lastPoint = pdfView.toPagePoint(selectedPage, event.getX(), event.getY());
            selected = PageObjectTool.getInstance().getPointPageObject(pdfView.getPdfLayoutManager().getPdfDocument(), selectedPage, lastPoint);
            selectedView = pdfView;
            return selected != 0;
        }
        if (selected == 0 || pdfView != selectedView) return false;
        PointF point = pdfView.toPagePoint(selectedPage, event.getX(), event.getY());
        PageObjectTool.getInstance().moveImage(selected, point.x - lastPoint.x, point.y - lastPoint.y);
        moved |= point.x != lastPoint.x || point.y != lastPoint.y;
        lastPoint = point;
        if (event.getAction() == MotionEvent.ACTION_UP && moved) {
            long pagePtr = PDFCoreTool.getInstance().getSelectPageInfo(pdfView.getPdfLayoutManager().getPdfDocument(), selectedPage, true).nativePagesPtr;
            changed(new Edit(pdfView, selectedPage, pagePtr, selected));
        }
        return true;
    }

    /** Frames the selected image. */
    public void drawSelection(PDFView pdfView, Canvas canvas) {
        if (pdfView != selectedView || selected == 0) return;
        RectF page = pdfView.getPageRect(selectedPage);
        long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfView.getPdfLayoutManager().getPdfDocument(), selectedPage, 0, 0,
                (int) page.width(), (int) page.height());
        RectF rect = PageObjectTool.getInstance().getSelectRect(selected, matrix);
        PDFCore.getPDFCoreInstance().releaseMatrix(matrix);
        rect.sort();
        rect.offset(page.left, page.top);
        canvas.drawRect(rect, selectPaint);
    }

    /** Forgets the edits and the selection (leaving image mode); what was added stays on the pages. */
    public void cleanInfo() {
        undoList.clear();
        redoList.clear();
        selected = 0;
        selectedView = null;
    }
}

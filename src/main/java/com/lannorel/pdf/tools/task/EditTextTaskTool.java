/*
 * Text edit mode of the PDFView. A tap puts the cursor in the line of text under it: the line goes
 * into the view's edit box and its font, size and colour are reported to the CursorInfoListener.
 * The font, size, colour, bold and italic chosen afterwards apply to that line. When the edit ends
 * (another tap, cleanInfoNoControlInput, clean) a changed line is written back into the page with
 * the chosen font, and the page is marked edited (Const.IsEdited, Const.EditPages). In add mode a
 * tap places new text at the point instead.
 */
package com.lannorel.pdf.tools.task;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.inputmethod.InputMethodManager;

import com.lannorel.pdf.core.ObjectLock;
import com.lannorel.pdf.core.androidfont.AndroidFontInfo;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.core.textedit.PDFTextEdit;
import com.lannorel.pdf.model.PDFFont;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.FontMap;
import com.lannorel.pdf.view.PDFView;

import java.util.ArrayList;
import java.util.List;

public class EditTextTaskTool {
    public interface CursorInfoListener {
        void showCurrentFontInfo(PDFFont font);

        void showCursorInScreen(List<PointF> points);
    }

    private static final EditTextTaskTool instance = new EditTextTaskTool();

    private final PDFTextEdit binding = PDFTextEdit.getPDFTextEditInstance();
    private final Paint cursorPaint = new Paint();
    private CursorInfoListener listener;
    private boolean addMode;
    private PDFView pdfView;
    private int page = -1;
    private long pagePtr;
    private int line = -1;
    private PointF addPoint;
    private String originalText;
    private boolean styleChanged;
    private String fontName;
    private float fontSize = 14;
    private int fontColor = Color.BLACK;
    private int bold, italic;

    private EditTextTaskTool() {
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setColor(Color.BLUE);
    }

    public static EditTextTaskTool getInstance() {
        return instance;
    }

    public void setFontInfoListener(CursorInfoListener listener) {
        this.listener = listener;
    }

    public void changeAddMode(boolean addMode) {
        this.addMode = addMode;
    }

    /** Puts the cursor at the page-space point of the view's page (ending the edit before). */
    public void placeCursor(PDFView view, int pg, PointF point) {
        commit();
        pdfView = view;
        page = pg;
        pagePtr = PDFCoreTool.getInstance().getSelectPageInfo(view.getPdfLayoutManager().getPdfDocument(), pg, true).nativePagesPtr;
        styleChanged = false;
        if (addMode) {
            line = -1;
            addPoint = point;
            originalText = "";
        } else {
            addPoint = null;
            synchronized (ObjectLock.class) {
                line = binding.getTextLineAt(pagePtr, point.x, point.y);
                if (line < 0) {
                    page = -1;
                    return;
                }
                originalText = binding.getTextLine(pagePtr, line);
                bold = 0;
                italic = 0;
                String base = binding.getTextLineFont(pagePtr, line);
                fontSize = binding.getTextLineFontSize(pagePtr, line);
                fontColor = binding.getTextLineColor(pagePtr, line) | 0xFF000000;
                PDFFont font = new PDFFont(fontColor, fontSize, base, "", base, base);
                int local = FontMap.getLocalCharName(font);
                fontName = local >= 0 ? FontMap.getLocalFontName(local) : base;
                if (listener != null) listener.showCurrentFontInfo(font);
            }
        }
        view.getEditBox().setText(originalText);
        view.showTextEditBox();
        refreshCursor(true);
    }

    public void setCurrentSelectFont(String name) {
        fontName = name;
        styleChanged = true;
    }

    public void setCurrentSelectFontSize(int size) {
        fontSize = size;
        styleChanged = true;
    }

    public void setCurrentSelectFontColor(int color) {
        fontColor = color;
        styleChanged = true;
    }

    public void setCurrentSelectFontBold(int bold) {
        if (this.bold != bold) styleChanged = true;
        this.bold = bold;
    }

    public void setCurrentSelectFontItalic(int italic) {
        if (this.italic != italic) styleChanged = true;
        this.italic = italic;
    }

    /** Redraws the cursor and reports where it is on screen. */
    public void refreshCursor(boolean show) {
        if (pdfView == null || page < 0) return;
        pdfView.redraw();
        RectF rect = cursorRect();
        if (show && listener != null && rect != null) {
            List<PointF> points = new ArrayList<>();
            points.add(new PointF(rect.left, rect.top));
            points.add(new PointF(rect.left, rect.bottom));
            listener.showCursorInScreen(points);
        }
    }

    private RectF cursorRect() {
        if (line >= 0) {
            float[] r = new float[4];
            synchronized (ObjectLock.class) {
                binding.getTextLineRect(pagePtr, line, r);
            }
            return pdfView.toViewRect(page, new RectF(r[0], r[1], r[2], r[3]));
        }
        return addPoint == null ? null
                : pdfView.toViewRect(page, new RectF(addPoint.x, addPoint.y + fontSize, addPoint.x + 1, addPoint.y));
    }

    /** Frames the line being edited. */
    public void drawCursor(PDFView view, Canvas canvas) {
        if (view != pdfView || page < 0) return;
        RectF rect = cursorRect();
        if (rect != null) canvas.drawRect(rect, cursorPaint);
    }

    /** Ends the edit, writing a changed line back; the caller looks after the keyboard. */
    public void cleanInfoNoControlInput() {
        commit();
        page = -1;
        line = -1;
        addPoint = null;
        if (pdfView != null) pdfView.redraw();
    }

    /** Ends the edit and hides the edit box and the keyboard. */
    public void clean() {
        PDFView view = pdfView;
        cleanInfoNoControlInput();
        if (view == null) return;
        view.getEditBox().setVisibility(android.view.View.GONE);
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void commit() {
        if (pdfView == null || page < 0) return;
        String text = pdfView.getEditBox().getText().toString();
        if (text.equals(originalText) && !styleChanged) return;
        String fontPath = fontPath();
        int done;
        synchronized (ObjectLock.class) {
            done = line >= 0
                    ? binding.replaceTextLine(pagePtr, line, text, fontPath, fontSize, fontColor & 0xFFFFFF, bold, italic)
                    : text.isEmpty() ? 0 : binding.addText(pagePtr, addPoint.x, addPoint.y, text, fontPath, fontSize, fontColor & 0xFFFFFF, bold, italic);
        }
        if (done == 1) {
            Const.IsEdited = true;
            Const.EditPages.put(pagePtr, page);
            pdfView.refreshPages();
        }
        originalText = text;
        styleChanged = false;
    }

    /** The file of the chosen bundled font, or null when it is none of them. */
    private String fontPath() {
        int index = FontMap.indexOf(fontName);
        if (index < 0) return null;
        for (AndroidFontInfo font : pdfView.getPdfFolderFonts()) {
            if (font.getFontName().equals(FontMap.fontString[index])) return font.getFontPath();
        }
        return null;
    }
}

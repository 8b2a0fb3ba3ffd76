/*
 * Annotation mode of the PDFView: adds the annotation a touch drew with the current tool's
 * colour, width and opacity, lists a page's annotations, selects the one under a tap (and asks the
 * view's listeners to show its properties), changes the selected one's colour, width or opacity,
 * and deletes annotations. Every change marks the document's annotations edited
 * (Const.isAnnotation), so they are saved with it.
 */
package com.lannorel.pdf.tools.task.annotation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lannorel.pdf.core.ObjectLock;
import com.lannorel.pdf.core.annots.PDFAnnotation;
import com.lannorel.pdf.core.annots.PDFAnnotationTool;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.annotate.AnnotateCommonInfo;
import com.lannorel.pdf.model.annotate.AnnotationInfo;
import com.lannorel.pdf.tools.drawtool.annotation.DrawMarkPenTool;
import com.lannorel.pdf.tools.drawtool.annotation.DrawPenTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.view.PDFView;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class AnnotationTaskTool {
    private static final AnnotationTaskTool instance = new AnnotationTaskTool();

    private final PDFAnnotation binding = PDFAnnotation.getPDFAnnotationInstance();
    private final Map<AnnotationMode, Integer> colors = new EnumMap<>(AnnotationMode.class);
    private final Paint selectPaint = new Paint();
    private PDFView selectedView;
    private int selectedPage = -1;
    private long selected;
    private PDFView textView;
    private int textPage;
    private PointF textPoint;

    private AnnotationTaskTool() {
        colors.put(AnnotationMode.Highlight, Color.YELLOW);
        colors.put(AnnotationMode.areaHighlight, Color.YELLOW);
        colors.put(AnnotationMode.underline, Color.BLUE);
        colors.put(AnnotationMode.strikeout, Color.RED);
        colors.put(AnnotationMode.pencil, Color.RED);
        colors.put(AnnotationMode.markerPen, Color.YELLOW);
        colors.put(AnnotationMode.note, Color.YELLOW);
        colors.put(AnnotationMode.text, Color.BLACK);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setColor(Color.BLUE);
    }

    public static AnnotationTaskTool getInstance() {
        return instance;
    }

    /** Colour, width (pt) and opacity a new annotation of mode gets. */
    public AnnotateCommonInfo getDefault(AnnotationMode mode) {
        boolean marker = mode == AnnotationMode.markerPen || mode == AnnotationMode.Highlight || mode == AnnotationMode.areaHighlight;
        float width = mode == AnnotationMode.text ? 14f : marker ? 10f : 2f;
        return new AnnotateCommonInfo(colors.containsKey(mode) ? colors.get(mode) : Color.RED,
                PDFViewPreferenceUtil.getAnnotationWidth(mode.name(), width),
                PDFViewPreferenceUtil.getAnnotationOpacity(mode.name(), marker ? 0.5f : 1f));
    }

    /** Drops the selection. */
    public void clean() {
        selected = 0;
        selectedPage = -1;
        if (selectedView != null) selectedView.redraw();
        selectedView = null;
    }

    /**
     * A touch drawn in annotation mode, in page space: a text annotation waits for its text in the
     * view's edit box (see commitText); the others are added at once.
     */
    public void onStroke(PDFView pdfView, AnnotationMode mode, int page, List<PointF> points) {
        if (mode != AnnotationMode.text) {
            addAnnotation(pdfView, mode, page, points, "");
            return;
        }
        textView = pdfView;
        textPage = page;
        textPoint = points.get(0);
        pdfView.getEditBox().setText("");
        pdfView.showInput();
    }

    /** Adds the text typed into the view's edit box as the waiting text annotation. */
    public boolean commitText(PDFView pdfView) {
        if (pdfView != textView || textPoint == null) return false;
        String text = pdfView.getEditBox().getText().toString();
        if (!text.isEmpty()) {
            List<PointF> points = new ArrayList<>();
            points.add(textPoint);
            addAnnotation(pdfView, AnnotationMode.text, textPage, points, text);
        }
        textPoint = null;
        pdfView.getEditBox().setVisibility(android.view.View.GONE);
        return true;
    }

    /**
     * Adds an annotation of mode on page from points in page space (the drawn stroke, or the
     * corners of the marked area; a tap gives one point) and tells the view's listeners about it.
     */
    public long addAnnotation(PDFView pdfView, AnnotationMode mode, int page, List<PointF> points, String contents) {
        int type = PDFAnnotationTool.typeOf(mode);
        if (type == PDFAnnotation.ANNOT_UNKNOWN || points.isEmpty()) return 0;
        AnnotateCommonInfo info = getDefault(mode);
        float[] xy = new float[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            xy[2 * i] = points.get(i).x;
            xy[2 * i + 1] = points.get(i).y;
        }
        long pagePtr, annot;
        synchronized (ObjectLock.class) {
            pagePtr = PDFCoreTool.getInstance().getSelectPageInfo(pdfView.getPdfLayoutManager().getPdfDocument(), page, true).nativePagesPtr;
            if (pagePtr == 0) return 0;
            annot = binding.addAnnotation(pagePtr, type, xy, info.getColor() & 0xFFFFFF, info.getWidth(), info.getOpacity(), contents);
        }
        if (annot == 0) return 0;
        Const.isAnnotation = true;
        pdfView.refreshPages();
        if (mode == AnnotationMode.note && pdfView.getOnAnnotationNoteListener() != null) {
            pdfView.getOnAnnotationNoteListener().noteListener(mode, "", info.getColor(), pagePtr, annot);
        }
        return annot;
    }

    /** Selects the annotation under the view point (the topmost one) and shows its properties. */
    public void pointAnnotation(PDFView pdfView, float x, float y) {
        int page = pdfView.getPageAt(x, y);
        if (page < 0) return;
        PointF point = pdfView.toPagePoint(page, x, y);
        long pagePtr, found = 0;
        synchronized (ObjectLock.class) {
            pagePtr = PDFCoreTool.getInstance().getSelectPageInfo(pdfView.getPdfLayoutManager().getPdfDocument(), page, true).nativePagesPtr;
            for (int i = 0; i < binding.countAnnotations(pagePtr); i++) {
                long annot = binding.getAnnotation(pagePtr, i);
                RectF rect = PDFAnnotationTool.getInstance().getAnnotationRect(annot);
                rect.sort();
                if (rect.contains(point.x, point.y)) found = annot;
            }
        }
        clean();
        if (found == 0) return;
        selectedView = pdfView;
        selectedPage = page;
        selected = found;
        pdfView.redraw();
        AnnotationMode mode = PDFAnnotationTool.modeOf(binding.getAnnotationType(found));
        int color = binding.getAnnotationColor(found) | 0xFF000000;
        if (mode == AnnotationMode.note) {
            if (pdfView.getOnAnnotationNoteListener() != null)
                pdfView.getOnAnnotationNoteListener().noteListener(mode, binding.getAnnotationContents(found), color, pagePtr, found);
        } else if (pdfView.getOnAnnotationPropListener() != null) {
            pdfView.getOnAnnotationPropListener().PropListener(mode,
                    new AnnotateCommonInfo(color, binding.getAnnotationWidth(found), binding.getAnnotationOpacity(found)));
        }
    }

    /** isDefault: the colour of new annotations of mode; otherwise of the selected annotation. */
    public void setAnnotateColor(AnnotationMode mode, int color, boolean isDefault) {
        if (isDefault) colors.put(mode, color);
        else if (selected != 0) changed(() -> binding.setAnnotationColor(selected, color & 0xFFFFFF));
    }

    public void setAnnotateWidth(AnnotationMode mode, float width, boolean isDefault) {
        if (isDefault) PDFViewPreferenceUtil.setAnnotationWidth(mode.name(), width);
        else if (selected != 0) changed(() -> binding.setAnnotationWidth(selected, width));
    }

    public void setAnnotateAlpha(AnnotationMode mode, float oldAlpha, float alpha, boolean isDefault) {
        if (isDefault) PDFViewPreferenceUtil.setAnnotationOpacity(mode.name(), alpha);
        else if (selected != 0) changed(() -> binding.setAnnotationOpacity(selected, alpha));
    }

    private void changed(Runnable change) {
        synchronized (ObjectLock.class) {
            change.run();
        }
        Const.isAnnotation = true;
        if (selectedView != null) selectedView.refreshPages();
    }

    public List<AnnotationInfo> getAllAnnotationInfoByPage(PDFDocument document, int page) {
        List<AnnotationInfo> list = new ArrayList<>();
        synchronized (ObjectLock.class) {
            long pagePtr = PDFCoreTool.getInstance().getSelectPageInfo(document, page, true).nativePagesPtr;
            if (pagePtr == 0) return list;
            for (int i = 0; i < binding.countAnnotations(pagePtr); i++) {
                long annot = binding.getAnnotation(pagePtr, i);
                AnnotationMode mode = PDFAnnotationTool.modeOf(binding.getAnnotationType(annot));
                if (mode == AnnotationMode.none) continue;
                String contents = binding.getAnnotationContents(annot);
                list.add(new AnnotationInfo(annot, pagePtr, page, mode, binding.getAnnotationColor(annot) | 0xFF000000,
                        contents, contents == null || contents.isEmpty() ? mode.name() : contents));
            }
        }
        return list;
    }

    /** annotationList is the handle of the page that holds the annotations. */
    public void deleteAnnotation(long annotationList, Long[] annotations) {
        synchronized (ObjectLock.class) {
            for (Long annot : annotations) {
                binding.deleteAnnotation(annotationList, annot);
                if (annot == selected) selected = 0;
            }
        }
        Const.isAnnotation = true;
        if (selectedView != null) selectedView.refreshPages();
    }

    /** Frames the selected annotation. */
    public void drawSelection(PDFView pdfView, Canvas canvas) {
        if (pdfView != selectedView || selected == 0) return;
        canvas.drawRect(pdfView.toViewRect(selectedPage, PDFAnnotationTool.getInstance().getAnnotationRect(selected)), selectPaint);
    }

    /** Previews the stroke being drawn (view coordinates). */
    public void drawStroke(AnnotationMode mode, List<PointF> stroke, Canvas canvas) {
        Paint paint = mode == AnnotationMode.pencil ? DrawPenTool.getInstance().getSelectPaint()
                : DrawMarkPenTool.getInstance().getSelectPaint();
        Path path = new Path();
        path.moveTo(stroke.get(0).x, stroke.get(0).y);
        for (PointF p : stroke) path.lineTo(p.x, p.y);
        canvas.drawPath(path, paint);
    }
}

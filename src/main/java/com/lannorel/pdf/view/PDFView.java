/*
 * The view that shows a PDF document. fromPath(...) returns a Configurator that collects the load
 * options and listeners; load() opens the file on the BackgroundThread and reports back on the
 * main thread. Pages are laid out one after another (vertical or horizontal continuous, see
 * PDFLayoutManager), rendered into bitmaps through PDFCoreTool as they scroll into sight and drawn
 * at the current offsets. Touches scroll the pages, or go to the tool of the current mode: text
 * editing (EditTextTaskTool), images (EditImageTaskTool) or annotations (AnnotationTaskTool and its
 * drawing tools).
 */
package com.lannorel.pdf.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lannorel.pdf.core.androidfont.AndroidFontInfo;
import com.lannorel.pdf.core.androidfont.AndroidFontInfoTool;
import com.lannorel.pdf.core.annots.PDFAnnotationTool;
import com.lannorel.pdf.core.pdf.PDFCore;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.exception.PasswordErrorException;
import com.lannorel.pdf.manager.PDFLayoutManager;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.Size;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.model.annotate.AnnotationInfo;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.tools.task.EditImageTaskTool;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.FitType;
import com.lannorel.pdf.utils.LoadViewStatus;
import com.lannorel.pdf.utils.PDFMode;
import com.lannorel.pdf.view.listener.OnAnnotationNoteListener;
import com.lannorel.pdf.view.listener.OnAnnotationPropListener;
import com.lannorel.pdf.view.listener.OnLoadCompleteListener;
import com.lannorel.pdf.view.listener.OnPDFClosedListener;
import com.lannorel.pdf.view.otherview.seekbar.ScrollHandle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Nothing is drawn and touches are not taken until load has installed a PDFLayoutManager; recycle
 * and a new load remove it again.
 */
public class PDFView extends RelativeLayout {
    public interface OnPageChangeListener {
        void onPageChanged(int page, int pageCount);
    }

    public interface OnTapListener {
        boolean onTap(MotionEvent e);
    }

    public interface OnPageErrorListener {
        void onPageError(int page, Throwable t);
    }

    public interface OnErrorListener {
        void onError(Exception t);
    }

    public interface OnErrorPasswordListener {
        void onErrorPassword(PasswordErrorException t);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BitmapCacheManager bitmapCacheManager = new BitmapCacheManager();
    /**
     * Pages whose render is queued or running, guarded by its own lock, so repeated onDraw calls
     * post each page only once.
     */
    private final Set<Integer> rendering = new HashSet<>();
    private final Paint paint = new Paint();
    private final EditText editBox;
    private final GestureDetector gestureDetector;
    private Configurator configurator;
    private PDFLayoutManager pdfLayoutManager;
    private String license;
    private PDFMode pdfMode = PDFMode.Common;
    private AnnotationMode annotationMode = AnnotationMode.none;
    private boolean horizontal;
    /**
     * Scroll positions, always between minus the scrollable length and 0; only the one on the
     * layout's axis moves.
     */
    private float xOffset, yOffset;
    /**
     * The page at the view's leading edge, which is reported to the page listener and the scroll
     * handle.
     */
    private int currentPage;
    private List<AndroidFontInfo> localFonts = new ArrayList<>();
    /**
     * View points of the stroke being drawn; strokePage is the page it began on, or -1 when no
     * stroke is active or it began off a page.
     */
    private final List<PointF> stroke = new ArrayList<>();
    private int strokePage = -1;
    /**
     * Raised by onPauseView; queued renders carrying an older value skip their work. It is
     * volatile because the BackgroundThread reads it.
     */
    private volatile int renderGeneration;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; the pages are painted in onDraw, so drawing must be
        // enabled.
        setWillNotDraw(false);
        editBox = new EditText(context);
        editBox.setVisibility(GONE);
        editBox.setSingleLine();
        // The keyboard's action key commits the typed text; commitText's result tells the editor
        // whether the action was handled.
        editBox.setOnEditorActionListener((v, actionId, event) -> AnnotationTaskTool.getInstance().commitText(this));
        addView(editBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The detector gives the distance from the previous event against the finger's
                // motion, so negating it makes the pages follow the finger.
                moveOffset(-dx, -dy);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTapPage(e);
                return true;
            }
        });
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public Configurator fromPath(String path) {
        return new Configurator(path);
    }

    public PDFLayoutManager getPdfLayoutManager() {
        return pdfLayoutManager;
    }

    public BitmapCacheManager getBitmapCacheManager() {
        return bitmapCacheManager;
    }

    public void setPdfMode(PDFMode pdfMode) {
        this.pdfMode = pdfMode;
        // The edit box belongs to text editing only, so any other mode hides it.
        if (pdfMode != PDFMode.EditText) editBox.setVisibility(GONE);
        redraw();
    }

    /** The annotation tool that touches on the pages now use (none: touches scroll and select). */
    public void setAnnotationMode(AnnotationMode annotationMode) {
        // A null mode is stored as none, so touches go back to scrolling and selecting.
        this.annotationMode = annotationMode == null ? AnnotationMode.none : annotationMode;
        redraw();
    }

    public OnAnnotationPropListener getOnAnnotationPropListener() {
        return configurator == null ? null : configurator.onAnnotationPropListener;
    }

    public OnAnnotationNoteListener getOnAnnotationNoteListener() {
        return configurator == null ? null : configurator.onAnnotationNoteListener;
    }

    /** The box the edited line of text is typed into. */
    public EditText getEditBox() {
        return editBox;
    }

    public void showTextEditBox() {
        editBox.setVisibility(VISIBLE);
    }

    public void showInput() {
        editBox.setVisibility(VISIBLE);
        editBox.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editBox, InputMethodManager.SHOW_IMPLICIT);
    }

    public void redraw() {
        invalidate();
    }

    /** Finds the fonts copied next to the app's cache (the bundled fonts text editing offers). */
    public void scanLocalFont() {
        localFonts = new ArrayList<>();
        for (File dir : new File[]{getContext().getCacheDir(), getContext().getExternalCacheDir()}) {
            if (dir != null) localFonts.addAll(AndroidFontInfoTool.getAndroidFontInfoToolInstance().showLocalFont(dir.getPath()));
        }
    }

    /** The fonts of the SDK's font folder, as scanned by scanLocalFont. */
    public List<AndroidFontInfo> getPdfFolderFonts() {
        // Scans only while the list is empty; when no fonts are found, every call scans again.
        if (localFonts.isEmpty()) scanLocalFont();
        return localFonts;
    }

    public int getPageCount() {
        // 0 before a document has finished loading.
        return pdfLayoutManager == null ? 0 : pdfLayoutManager.getPdfDocument().getPageCount();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public float getCurrentXOffset() {
        return xOffset;
    }

    public float getCurrentYOffset() {
        return yOffset;
    }

    public void jumpTo(int page) {
        if (pdfLayoutManager == null) return;
        // The page is clamped into range: asking for page 10 of a 5-page document gives 4, and -3
        // gives 0.
        page = Math.max(0, Math.min(page, getPageCount() - 1));
        // Negating the page's start along the strip puts that page at the view's leading edge.
        float start = -pdfLayoutManager.getPageStart(page);
        if (horizontal) xOffset = start;
        else yOffset = start;
        setCurrentPage(page);
        invalidate();
    }

    /** Drops the page renders not started yet (other work on the BackgroundThread goes on). */
    public void onPauseView() {
        // Renders queued with the old generation return at once; a render already running still
        // delivers its bitmap. Clearing the set lets those pages be requested again.
        renderGeneration++;
        synchronized (rendering) {
            rendering.clear();
        }
    }

    public void setLoadViewMode(LoadViewStatus status) {
        horizontal = status == LoadViewStatus.HORIZONTAL_CONT;
        // Before a document is loaded, only the flag is kept; load then replaces it with the
        // Configurator's swipeHorizontal.
        if (pdfLayoutManager == null) return;
        pdfLayoutManager.setHorizontal(horizontal);
        relayout();
        // The old offset belonged to the other axis, so both are reset before jumpTo scrolls the
        // current page back into place.
        xOffset = 0;
        yOffset = 0;
        jumpTo(currentPage);
    }

    private void relayout() {
        // Page sizes follow the view size, so the cached bitmaps, rendered at the old sizes, are
        // dropped.
        pdfLayoutManager.loadPagesInfo(new Size(getWidth(), getHeight()));
        bitmapCacheManager.clear();
    }

    private void setCurrentPage(int page) {
        currentPage = page;
        if (configurator == null) return;
        if (configurator.onPageChangeListener != null)
            configurator.onPageChangeListener.onPageChanged(page, getPageCount());
        if (configurator.scrollHandle != null) configurator.scrollHandle.setPage(page, getPageCount());
    }

    private void moveOffset(float dx, float dy) {
        if (pdfLayoutManager == null) return;
        float along = horizontal ? getWidth() : getHeight();
        // The pages can scroll by their total length minus the view's extent: a 5000 px strip in a
        // 1000 px view gives max 4000, so yOffset stays within -4000..0. A strip shorter than the
        // view gives max 0 and does not scroll.
        float max = Math.max(0, pdfLayoutManager.getLength() - along);
        if (horizontal) xOffset = Math.max(-max, Math.min(0, xOffset + dx));
        else yOffset = Math.max(-max, Math.min(0, yOffset + dy));
        // The current page is the one at distance -offset along the strip; listeners hear only
        // about real changes.
        int page = pdfLayoutManager.getPageAt(horizontal ? -xOffset : -yOffset);
        if (page != currentPage) setCurrentPage(page);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width (not laid out yet) is skipped; otherwise the pages are measured again and
        // the current page is kept in view.
        if (pdfLayoutManager != null && w > 0) {
            relayout();
            jumpTo(currentPage);
        }
    }

    /** The page's rectangle in view coordinates. */
    public RectF getPageRect(int page) {
        SizeF size = pdfLayoutManager.getPageSizes().get(page);
        float start = pdfLayoutManager.getPageStart(page);
        // Vertically, pages sit at x 0 and stack down; horizontally, they sit at y 0. Example: a
        // page starting at 1200 with yOffset -1000 has its top at 200.
        float left = (horizontal ? start : 0) + xOffset;
        float top = (horizontal ? 0 : start) + yOffset;
        return new RectF(left, top, left + size.getWidth(), top + size.getHeight());
    }

    /** The page under the view point, or -1. */
    public int getPageAt(float x, float y) {
        if (pdfLayoutManager == null) return -1;
        // A linear scan; a point in the spacing between pages or beyond them gives -1.
        for (int i = 0; i < getPageCount(); i++) {
            if (getPageRect(i).contains(x, y)) return i;
        }
        return -1;
    }

    /** Maps a view point on the page into PDF page space. */
    public PointF toPagePoint(int page, float x, float y) {
        RectF rect = getPageRect(page);
        // The matrix is built for the page at its shown size, and the point is made relative to
        // the page's top-left before it is transformed.
        long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfLayoutManager.getPdfDocument(), page, 0, 0,
                (int) rect.width(), (int) rect.height());
        PointF point = PDFCoreTool.getInstance().transformCoordinatePointF(matrix, new PointF(x - rect.left, y - rect.top), true);
        // Each matrix handle from getRenderMatrix is released right after its single use.
        PDFCore.getPDFCoreInstance().releaseMatrix(matrix);
        return point;
    }

    /** Maps a rectangle in PDF page space into view coordinates. */
    public RectF toViewRect(int page, RectF pageRect) {
        RectF rect = getPageRect(page);
        long matrix = PDFCoreTool.getInstance().getRenderMatrix(pdfLayoutManager.getPdfDocument(), page, 0, 0,
                (int) rect.width(), (int) rect.height());
        RectF shown = PDFCoreTool.getInstance().transformCoordinateRectF(matrix, pageRect, false);
        PDFCore.getPDFCoreInstance().releaseMatrix(matrix);
        // The transform can swap edges, for example because PDF y grows upward, so sort restores
        // left ≤ right and top ≤ bottom before the offset is added.
        shown.sort();
        shown.offset(rect.left, rect.top);
        return shown;
    }

    private void onTapPage(MotionEvent e) {
        // A tap listener that returns true takes the tap before any mode sees it.
        if (configurator != null && configurator.onTapListener != null && configurator.onTapListener.onTap(e)) return;
        int page = getPageAt(e.getX(), e.getY());
        if (page < 0) return;
        if (pdfMode == PDFMode.EditText) {
            // In text editing the tap places the cursor whatever annotation tool is chosen.
            EditTextTaskTool.getInstance().placeCursor(this, page, toPagePoint(page, e.getX(), e.getY()));
        } else if (annotationMode == AnnotationMode.none) {
            // With no tool chosen, the annotation under the view point is selected.
            AnnotationTaskTool.getInstance().pointAnnotation(this, e.getX(), e.getY());
        } else if (annotationMode == AnnotationMode.eraser) {
            PointF point = toPagePoint(page, e.getX(), e.getY());
            AnnotationInfo found = null;
            for (AnnotationInfo info : AnnotationTaskTool.getInstance().getAllAnnotationInfoByPage(pdfLayoutManager.getPdfDocument(), page)) {
                RectF rect = PDFAnnotationTool.getInstance().getAnnotationRect(info.getAnnotation());
                rect.sort();
                // Every annotation is checked and the last one containing the point is kept, so
                // among overlapping ones the later in the list is erased.
                if (rect.contains(point.x, point.y)) found = info;
            }
            if (found == null) return;
            AnnotationTaskTool.getInstance().deleteAnnotation(found.getAnnotationList(), new Long[]{found.getAnnotation()});
            // The page is rendered again without the deleted annotation.
            refreshPages();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pdfLayoutManager == null) return false;
        // The image tool gets the touch first in image mode; touches it does not take fall through
        // to the rules below.
        if (pdfMode == PDFMode.EditImage && EditImageTaskTool.getInstance().onTouch(this, event)) {
            invalidate();
            return true;
        }
        if (annotationMode == AnnotationMode.none || annotationMode == AnnotationMode.eraser) {
            // Scrolling and taps go through the gesture detector only when no drawing tool is
            // chosen or the eraser is chosen. Every other tool takes the whole gesture as a
            // stroke.
            return gestureDetector.onTouchEvent(event);
        }
        // An annotation tool is chosen: the touch draws (or marks) on the page it starts on.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A stroke that starts off every page stays inactive for the whole gesture.
                strokePage = getPageAt(event.getX(), event.getY());
                stroke.clear();
                // the first point of the stroke is added as a move's
            case MotionEvent.ACTION_MOVE:
                if (strokePage >= 0) stroke.add(new PointF(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_UP:
                if (strokePage >= 0) {
                    List<PointF> points = new ArrayList<>();
                    // Points are mapped into page space only at the end, using the page's position
                    // at that moment.
                    for (PointF p : stroke) points.add(toPagePoint(strokePage, p.x, p.y));
                    AnnotationTaskTool.getInstance().onStroke(this, annotationMode, strokePage, points);
                }
                stroke.clear();
                strokePage = -1;
                break;
        }
        // Redrawn after each event so the live stroke follows the finger.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pdfLayoutManager == null) return;
        canvas.drawColor(Color.LTGRAY);
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        for (int i = 0; i < getPageCount(); i++) {
            RectF rect = getPageRect(i);
            // Pages outside the view are neither drawn nor rendered.
            if (!RectF.intersects(rect, view)) continue;
            Bitmap bitmap = bitmapCacheManager.get(i);
            // The bitmap is stretched into the page rectangle. Until a render arrives, the grey
            // background shows in the page's place.
            if (bitmap != null) canvas.drawBitmap(bitmap, null, rect, paint);
            else requestRender(i, (int) rect.width(), (int) rect.height());
        }
        // Overlays are drawn after the pages in this order, so the live stroke ends on top.
        AnnotationTaskTool.getInstance().drawSelection(this, canvas);
        EditImageTaskTool.getInstance().drawSelection(this, canvas);
        EditTextTaskTool.getInstance().drawCursor(this, canvas);
        if (!stroke.isEmpty()) AnnotationTaskTool.getInstance().drawStroke(annotationMode, stroke, canvas);
    }

    private void requestRender(final int page, final int width, final int height) {
        // A page with no area yet (view not measured) is not rendered.
        if (width <= 0 || height <= 0) return;
        synchronized (rendering) {
            // add is false when the page is already pending, so nothing is posted twice.
            if (!rendering.add(page)) return;
        }
        // The document and generation are captured so that work for a replaced document or a
        // paused view can be told apart later.
        final PDFDocument document = pdfLayoutManager.getPdfDocument();
        final int generation = renderGeneration;
        BackgroundThread.post(() -> {
            if (generation != renderGeneration) return;
            // The bitmap matches the page rectangle, so it is drawn without scaling.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            try {
                PDFCoreTool.getInstance().renderPageBitmap(document, bitmap, page, 0, 0, width, height, true);
                mainHandler.post(() -> {
                    // A result for a document that was closed or replaced meanwhile is dropped.
                    if (pdfLayoutManager == null || pdfLayoutManager.getPdfDocument() != document) return;
                    synchronized (rendering) {
                        rendering.remove(page);
                    }
                    // The cache keeps six pages; evicted pages are rendered again when they next
                    // come into view.
                    bitmapCacheManager.put(page, bitmap);
                    invalidate();
                });
            } catch (RuntimeException t) {
                // On a render error the page stays in the pending set, so it is not retried until
                // onPauseView clears the set; the error goes to the page error listener.
                mainHandler.post(() -> {
                    if (configurator != null && configurator.onPageErrorListener != null)
                        configurator.onPageErrorListener.onPageError(page, t);
                });
            }
        });
    }

    /** Re-renders the pages after their content changed. */
    public void refreshPages() {
        // The next onDraw requests every visible page again.
        bitmapCacheManager.clear();
        invalidate();
    }

    private void load(final Configurator config) {
        configurator = config;
        // Dropping the layout manager stops drawing and touch handling for the old document until
        // the new one is ready.
        pdfLayoutManager = null;
        bitmapCacheManager.clear();
        onPauseView();
        horizontal = config.swipeHorizontal;
        // The SDK is set up with the license on the calling thread before the document is opened.
        PDFCoreTool.getInstance().loadSDK(license);
        BackgroundThread.post(() -> {
            PDFDocument document = PDFCoreTool.getInstance().newDocument(config.path, config.password);
            // Any status other than success, such as a wrong password, is reported on the main
            // thread and the view stays empty.
            if (document.getStatus() != PDFCore.PDF_OPEN_ERROR_SUCCESS) {
                mainHandler.post(() -> loadFailed(config, document.getStatus()));
                return;
            }
            PDFLayoutManager manager = new PDFLayoutManager(document, horizontal, config.spacing);
            // Pages are measured with the view's size as it is when the background work runs;
            // onSizeChanged measures them again later.
            manager.loadPagesInfo(new Size(getWidth(), getHeight()));
            List<PDFDocument.Bookmark> bookmarks = PDFCoreTool.getInstance().getBookmarkList(document, 0, false);
            mainHandler.post(() -> {
                // The manager is installed on the main thread, and only then are the scroll
                // handle, the jump to the default page and the load listeners run, in that order.
                pdfLayoutManager = manager;
                if (config.scrollHandle != null) config.scrollHandle.setupLayout(this);
                jumpTo(config.defaultPage);
                if (config.onLoadCompleteListener != null) {
                    config.onLoadCompleteListener.loadComplete(document.getPageCount());
                    config.onLoadCompleteListener.loadCompleteBookmark(bookmarks);
                }
            });
        });
    }

    private void loadFailed(Configurator config, int status) {
        // A password failure goes to the password listener when one is set; otherwise it reaches
        // the general error listener like any other failure.
        if (status == PDFCore.PDF_OPEN_ERROR_PASSWORD && config.onErrorPasswordListener != null) {
            config.onErrorPasswordListener.onErrorPassword(new PasswordErrorException("password error: " + config.path));
        } else if (config.onErrorListener != null) {
            config.onErrorListener.onError(new IOException("cannot open " + config.path + " (code " + status + ")"));
        }
    }

    /** Closes the document and tells the onPDFClosed listener. */
    public void recycle() {
        onPauseView();
        // Renders are stopped first, then the document is disposed and the view no longer draws
        // pages.
        if (pdfLayoutManager != null) pdfLayoutManager.dispose(this, false, null);
        pdfLayoutManager = null;
        // The close listener is told even when no document had finished loading.
        if (configurator != null && configurator.onPDFClosedListener != null) configurator.onPDFClosedListener.pdfClosed();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window closes the document.
        recycle();
    }

    /**
     * Holds the options until load(); the view keeps the Configurator afterwards, so the listeners
     * are read from it later, for example by getOnAnnotationPropListener.
     */
    public class Configurator {
        private final String path;
        private String password;
        private int defaultPage;
        private int spacing;
        private boolean swipeHorizontal;
        private ScrollHandle scrollHandle;
        private OnPDFClosedListener onPDFClosedListener;
        private OnTapListener onTapListener;
        private OnPageErrorListener onPageErrorListener;
        private OnErrorListener onErrorListener;
        private OnPageChangeListener onPageChangeListener;
        private OnErrorPasswordListener onErrorPasswordListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnAnnotationPropListener onAnnotationPropListener;
        private OnAnnotationNoteListener onAnnotationNoteListener;

        private Configurator(String path) {
            this.path = path;
        }

        public Configurator defaultPage(int defaultPage) {
            // Out-of-range values are clamped by jumpTo when loading ends.
            this.defaultPage = defaultPage;
            return this;
        }

        /** Pages are always fitted to the view's width (height when side by side). */
        public Configurator pageFitPolicy(FitType fitType) {
            return this;
        }

        public Configurator enableDoubleTap(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator fitEachPage(boolean fitEachPage) {
            return this;
        }

        public Configurator spacing(int spacing) {
            // Passed to PDFLayoutManager as the gap between pages when the document is loaded.
            this.spacing = spacing;
            return this;
        }

        public Configurator password(String password) {
            // Handed to newDocument; it stays null when not set.
            this.password = password;
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator onPDFClosed(OnPDFClosedListener listener) {
            this.onPDFClosedListener = listener;
            return this;
        }

        public Configurator onTap(OnTapListener listener) {
            this.onTapListener = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            this.onPageErrorListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onErrorPassword(OnErrorPasswordListener listener) {
            this.onErrorPasswordListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onAnnotateProp(OnAnnotationPropListener listener) {
            this.onAnnotationPropListener = listener;
            return this;
        }

        public Configurator onAnnotateNote(OnAnnotationNoteListener listener) {
            this.onAnnotationNoteListener = listener;
            return this;
        }

        public void load() {
            // Calling load again opens another document and replaces this view's previous options
            // and listeners.
            PDFView.this.load(this);
        }
    }
}

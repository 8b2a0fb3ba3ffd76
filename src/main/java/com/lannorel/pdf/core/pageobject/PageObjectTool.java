/*
 * Wraps the PageObject bindings with argument checks and one process-wide lock on
 * ObjectLock.class, so native page-object calls made here never overlap with other code that locks
 * the same class. A zero handle means no object: bad input returns 0 or an empty RectF, or the
 * call is skipped. addImage is the main path: it measures the image file without decoding pixels,
 * shrinks it with fitBoth to fit 80 percent of the page, centres it, maps the position through the
 * page's render matrix and asks the native side to place it.
 */
package com.lannorel.pdf.core.pageobject;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lannorel.pdf.core.ObjectLock;
import com.lannorel.pdf.core.pdf.PDFCore;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.manager.PDFLayoutManager;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.FileTool;
import com.lannorel.pdf.utils.tool.LogTool;

import java.util.List;

public class PageObjectTool {
    private static final String TAG = PageObjectTool.class.getSimpleName();

    /**
     * Largest share of each page dimension an inserted image may take; addImage compares and fits
     * against page width times 0.8 and page height times 0.8.
     */
    private final static float radio = 0.8f;

    private final PageObject pageObject = PageObject.getPageObjectInstance();

    private PageObjectTool() {

    }

    private static class PDFCoreToolHolder {
        private static final PageObjectTool Instance = new PageObjectTool();
    }

    public static PageObjectTool getInstance() {
        return PDFCoreToolHolder.Instance;
    }

    /**
     * Scales rSize to the largest size inside cw by ch with the same width-to-height ratio,
     * rounding down. For 1000x500 in 480x640 the ratio is 2 and the height at full width is
     * floor(480 / 2) = 240, which fits, giving 480x240; for 500x1000 that height is 960, above
     * 640, so width becomes floor(640 * 0.5) = 320, giving 320x640.
     */
    public SizeF fitBoth(SizeF rSize, float cw, float ch) {
        float scale = rSize.getWidth() / rSize.getHeight();
        float confH = (float) Math.floor((cw / scale));
        if (confH > ch)
            cw = (float) Math.floor((ch * scale));
        else
            ch = confH;
        return new SizeF(cw, ch);
    }

    /**
     * 选择图片path且插入到document里面
     *
     * @return
     */
    public long addImage(PDFDocument document, PDFLayoutManager pdfLayoutManager, int pg, String path, float zoom) {
        synchronized (ObjectLock.class) {
            if (document == null || pdfLayoutManager == null || pg < 0) return 0;
            long pagePtr = PDFCoreTool.getInstance().getSelectPageInfo(document, pg, true).nativePagesPtr;
            if (pagePtr == 0) return 0;
            if (!FileTool.isFileExists(path)) return 0;
            List<SizeF> pageSizeList = pdfLayoutManager.originalPageSizes;
            if (pageSizeList == null || pageSizeList.size() <= pg) return 0;
            SizeF pageSize = pdfLayoutManager.originalPageSizes.get(pg);
            int imageWidth, imageHeight;
            // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without
            // allocating a bitmap, so a large image costs no pixel memory here.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            imageHeight = options.outHeight;
            imageWidth = options.outWidth;
            if (imageWidth <= 0 || imageHeight <= 0) return 0;
            LogTool.d(TAG, "获取到bitmap outWidth：" + imageWidth + " outHeight: " + imageHeight);
            SizeF sizeF1;
            // Images already within 80 percent of the page in both directions keep their pixel
            // size; only larger ones shrink. On a 600x800 page a 1000x500 image exceeds 480 wide
            // and becomes 480x240.
            if (imageWidth > pageSize.getWidth() * radio || imageHeight > pageSize.getHeight() * radio) {
                sizeF1 = fitBoth(new SizeF(imageWidth, imageHeight), pageSize.getWidth() * radio, pageSize.getHeight() * radio);
            } else {
                sizeF1 = new SizeF(imageWidth, imageHeight);
            }
            LogTool.d(TAG, "获取到bitmap sizeF2/2 ：" + pageSize.getWidth() / 2f + " height: " + pageSize.getHeight() / 2f);
            LogTool.d(TAG, "获取到bitmap sizeF1 ：" + sizeF1.getWidth() + " height: " + sizeF1.getHeight());
            // Left edge and the larger-y edge of a box centred on the page: for the 480x240 image
            // on a 600x800 page, x2 = 300 - 240 = 60 and y2 = 400 + 120 = 520.
            float x2 = pageSize.getWidth() / 2f - sizeF1.getWidth() / 2f;
            float y2 = pageSize.getHeight() / 2f + sizeF1.getHeight() / 2f;
            LogTool.d(TAG, "获取到bitmap point ：" + x2 + " height: " + y2);
            // Built over the page's original width and height at offset 0,0, so x2 and y2 are
            // mapped without any view offset; zoom is applied only to width and height, through
            // Util.toPDFPoint.
            long matrixPtr = PDFCoreTool.getInstance().getRenderMatrix(document, pg, 0, 0, (int) (pageSize.getWidth()), (int) pageSize.getHeight());
            PointF pointF = PDFCoreTool.getInstance().transformCoordinatePointF(matrixPtr, new PointF(x2, y2), true);
            LogTool.d(TAG, "获取到bitmap width origin：" + sizeF1.getWidth() + " height: " + sizeF1.getHeight());
            float width = Util.toPDFPoint(zoom, sizeF1.getWidth());
            float height = Util.toPDFPoint(zoom, sizeF1.getHeight());
            LogTool.d(TAG, "获取到bitmap width：" + width + " height: " + height);
            LogTool.d(TAG, "获取到bitmap point ：" + pointF.x + " height: " + pointF.y);
            LogTool.d(TAG, "获取到bitmap pagePtr ：" + pagePtr);
            LogTool.d(TAG, "获取到bitmap path ：" + path);

            return pageObject.addImage(pagePtr, path, pointF.x, pointF.y, width, height, 255);
        }
    }


    /**
     * 根据rect获取需要显示的区域
     *
     * @param rect float[] 长度必须为4
     */
    public void clipImage(long pageObjectPtr, float[] rect) {
        synchronized (ObjectLock.class) {
            // A null or wrong-length rect is ignored silently; the four values go to setClip as
            // left, top, right, bottom.
            if (pageObjectPtr != 0 && rect != null && rect.length == 4) {
                pageObject.setClip(pageObjectPtr, rect[0], rect[1], rect[2], rect[3]);
            }
        }
    }

    /**
     * @param pageObjectPtr
     * @return long PageObject的指针
     */
    public long clonePageObject(long pageObjectPtr) {
        synchronized (ObjectLock.class) {
            if (pageObjectPtr == 0) return 0;
            return pageObject.clonePageObject(pageObjectPtr);
        }
    }

    /**
     * 根据rect设置图像的大小
     *
     * @param rect float[] 长度必须为4
     */
    public void fitImage(long pageObjectPtr, float[] rect) {
        synchronized (ObjectLock.class) {
            if (pageObjectPtr != 0 && rect != null && rect.length == 4) {
                pageObject.fitRect(pageObjectPtr, rect[0], rect[1], rect[2], rect[3]);
            }
        }
    }

    /**
     * @param pDFDocument
     * @param pg
     * @param pointF
     * @return
     */
    public long getPointPageObject(PDFDocument pDFDocument, int pg, PointF pointF) {
        synchronized (ObjectLock.class) {
            if (pDFDocument == null || pg < 0 || pointF == null)
                return 0L;
            long pagePtr = PDFCoreTool.getInstance().getSelectPageInfo(pDFDocument, pg, true).nativePagesPtr;
            if (pagePtr == 0) return 0;
            return pageObject.getPageObject(pagePtr, pointF.x, pointF.y);
        }
    }

    /**
     * 获取pageObject的显示界面Rect
     *
     * @param pageObjectPtr
     * @param matrix
     * @return
     */
    public RectF getSelectRect(long pageObjectPtr, long matrix) {
        RectF rectF;
        synchronized (ObjectLock.class) {
            if (pageObjectPtr == 0 || matrix == 0) {
                return new RectF();
            }
            float[] rect1 = new float[4];
            float[] rect2 = new float[4];
            pageObject.getBBox(pageObjectPtr, rect1);
            // rect1 is read as left, top, right, bottom and reordered into this call's left,
            // right, top, bottom order; in the output, indices 0 and 1 become the RectF left and
            // right, index 3 its top and index 2 its bottom.
            PDFCore.getPDFCoreInstance().transformRectByMatrix(matrix, rect1[0], rect1[2], rect1[1], rect1[3], rect2);
            rectF = new RectF(rect2[0], rect2[3], rect2[1], rect2[2]);
            return rectF;
        }
    }

    /**
     * 移动图像
     *
     * @param x
     * @param y
     */
    public void moveImage(long pageObjectPtr, float x, float y) {
        synchronized (ObjectLock.class) {
            if (pageObjectPtr != 0)
                pageObject.offset(pageObjectPtr, x, y);
        }
    }
}

/*
 * Binds Java to page-object functions of the native pdfsdk library through one lazily created
 * instance. Every page and page object crosses the boundary as a long native handle, so the Java
 * side keeps no state of its own; what a handle points to and how long it lives is up to the
 * native side. Methods that report geometry, such as getBBox, fill a float array the caller
 * allocates instead of returning an object. The public integer constants name page-object kinds,
 * numbered 1 through 6.
 */
package com.lannorel.pdf.core.pageobject;

public class PageObject {

    static {
        // Runs once, when the class is first initialized, which at the latest happens on the first
        // call to getPageObjectInstance; if the library cannot be found, System.loadLibrary throws
        // UnsatisfiedLinkError and no native method here can be used.
        System.loadLibrary("pdfsdk");
    }

    private PageObject() {
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first touched, and the JVM's
     * class-initialization rules make that creation happen exactly once even under concurrent
     * first calls, without explicit locking.
     */
    private static class PageObjectHolder {
        public static final PageObject INSTANCE = new PageObject();
    }

    public static PageObject getPageObjectInstance() {
        return PageObjectHolder.INSTANCE;
    }

    public static final int PDF_PAGEOBJ_TEXT = 1;
    public static final int PDF_PAGEOBJ_PATH = 2;
    public static final int PDF_PAGEOBJ_IMAGE = 3;
    public static final int PDF_PAGEOBJ_SHADING = 4;
    public static final int PDF_PAGEOBJ_FORM = 5;
    public static final int PDF_PAGEOBJ_INLINES = 6;

    private int PDF_PATHFLAG_CLOSE = 0x01;

    private int PDF_PATHFLAG_LINETO = 0x02;

    private int PDF_PATHFLAG_BEZIERTO = 0x04;

    private int PDF_PATHFLAG_MOVETO = 0x06;

    private int PDF_PATHFLAG_TYPE = 0x06;


    /**
     * 给pagePtr添加image
     *
     * @param pagePtr
     * @param path
     * @param x
     * @param y
     * @param width
     * @param height
     * @param opacity
     * @return
     */
    public native long addImage(long pagePtr, String path, float x, float y, float width, float height, float opacity);

    /**
     * 给pagePtr添加path
     *
     * @param pagePtr
     * @param lineWidth
     * @param strokeColor
     * @param fillColor
     * @param points
     * @param flags
     * @param flagCount
     * @return
     */
    public native long addPath(long pagePtr, float lineWidth, int strokeColor, int fillColor, float[] points, int[] flags, int flagCount);

    /**
     * 深拷贝一个PageObject
     *
     * @param pageObjectPtr
     * @return
     */
    public native long clonePageObject(long pageObjectPtr);

    public native int countPageObjects(long pagePtr);

    public native void deletePageObject(long pagePtr, long pageObjectPtr);

    /**
     * 设置Image的大小
     *
     * @param pageObjectPtr
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public native void fitRect(long pageObjectPtr, float left, float top, float right, float bottom);

    /**
     * 水平翻转图像
     *
     * @param pageObjectPtr
     */
    public native void flipImgH(long pageObjectPtr);

    /**
     * 竖直翻转图像
     *
     * @param pageObjectPtr
     */
    public native void flipImgV(long pageObjectPtr);

    /**
     * 获取PageObject的边界
     *
     * @param pageObjectPtr
     * @param rect
     */
    public native void getBBox(long pageObjectPtr, float[] rect);

    public native int getFillColor(long pageObjectPtr);

    /**
     * buf is an array the caller allocates and the native side can write into, so its length is
     * fixed by the caller before the call.
     */
    public native int getImageData(long pageObjectPtr, byte[] buf);

    public native int getImageDataLength(long pageObjectPtr);

    public native long getImageObject(long pageObjectPtr);

    public native int getImgType(long pageObjectPtr);

    /**
     * 获取pagePtr里面的PageObject
     *
     * @param pagePtr
     * @param index
     * @return
     */
    public native long getPageObject(long pagePtr, int index);

    /**
     * 获取pagePtr里面的PageObject
     *
     * @param pagePtr
     * @param x
     * @param y
     * @return
     */
    public native long getPageObject(long pagePtr, float x, float y);

    public native int getStrokeColor(long pageObjectPtr);

    public native int getType(long pageObjectPtr);

    public native int getZOrder(long pagePtr, long pageObjectPtr);

    /**
     * 移动图像
     *
     * @param pageObjectPtr
     * @param horizontal
     * @param vertical
     */
    public native void offset(long pageObjectPtr, float horizontal, float vertical);

    public native void releasePageObject(long pageObjectPtr);

    /**
     * 按照一定的角度旋转图像
     *
     * @param pageObjectPtr
     * @param angle
     */
    public native void rotate(long pageObjectPtr, float angle);

    public native int saveImgAsJpeg(long pageObjectPtr, String path);

    /**
     * 将Object的 zOrder 置于 最底层
     *
     * @param pagePtr
     * @param pageObjectPtr
     */
    public native void sendObjectTOBack(long pagePtr, long pageObjectPtr);

    /**
     * 将Object的 zOrder 置于 最前面
     *
     * @param pagePtr
     * @param pageObjectPtr
     */
    public native void sendObjectTOFront(long pagePtr, long pageObjectPtr);

    /**
     * 设置Clip
     *
     * @param pageObjectPtr
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public native void setClip(long pageObjectPtr, float left, float top, float right, float bottom);

    public native void setFillColor(long pageObjectPtr, int fillColor);

    public native void setStrokeColor(long pageObjectPtr, int strokeColor);

    /**
     * matrix is a native matrix handle in the same long form that PDFCore's matrix methods create
     * and take, not a Java matrix object.
     */
    public native void transform(long pageObjectPtr, long matrix);

    /**
     * Unlike most methods here, it takes a page-object kind as an int alongside the page and
     * object handles.
     */
    public native void addPageObject(long pagePtr, int type, long pageObjPtr);
}

/*
 * Declares the JNI bindings to the native pdfsdk library for documents, pages, rendering, page
 * text and search, bookmarks, page reordering, merging and file creation, behind one lazily
 * created instance. Every native object crosses as a long handle and the Java side holds no state,
 * so lifetimes and validity rest with the native library and the caller. Results come back as
 * return values or by the native side writing into arrays the caller passes in. The constants give
 * open result codes, render color modes and bitwise render flags.
 */
package com.lannorel.pdf.core.pdf;

import android.graphics.Bitmap;

public class PDFCore {
    /**
     * Open result codes: 0 is success and 1 to 6 are distinct failure kinds; the last name keeps
     * its PDQ prefix, so code must refer to it as PDQ_OPEN_ERROR_UNKNOWN.
     */
    public static final int PDF_OPEN_ERROR_SUCCESS = 0,
            PDF_OPEN_ERROR_FILE = 1,
            PDF_OPEN_ERROR_FORMAT = 2,
            PDF_OPEN_ERROR_PASSWORD = 3,
            PDF_OPEN_ERROR_HANDLER = 4,
            PDF_OPEN_ERROR_CERT = 5,
            PDQ_OPEN_ERROR_UNKNOWN = 6;

    public static final int PDF_CREATE_INCREMENTAL = 1;

    /* Render color modes */
    public static final int PDSDK_RENDER_COLOR_NORMAL = 0;
    /**
     * Color modes are plain values 0 to 3, chosen one at a time, unlike the render flags below,
     * which are single bits.
     */
    public static final int PDSDK_RENDER_COLOR_GRAY = 1;
    public static final int PDSDK_RENDER_COLOR_TWOCOLOR = 2;
    public static final int PDSDK_RENDER_COLOR_ALPHA = 3;

    /*	PDFSDK render flags. They can be combined by bitwise OR.	*/
    public static final int PDSDK_RENDER_PRINTGRAPHICTEXT = 0x02;
    public static final int PDSDK_RENDER_FORCE_DOWNSAMPLE = 0x04;
    /**
     * Set if printer rendering.
     */
    public static final int PDSDK_RENDER_PRINTPREVIEW = 0x08;
    public static final int PDSDK_RENDER_BGR_STRIPE = 0x10;
    /**
     * Set if don't use the native text output available on some platforms
     */
    public static final int PDSDK_RENDER_NO_NATIVETEXT = 0x20;
    /**
     * Limit image cache size.
     */
    public static final int PDSDK_RENDER_LIMITEDIMAGECACHE = 0x80000000;

    /**
     * Force halftone for the image stretching.
     */
    public static final int PDSDK_RENDER_FORCE_HALFTONE = 0x40;
    /**
     * The values from 0x80 to 0x800 and from 0x10000000 to 0x40000000 keep the one-bit pattern and
     * overlap no other flag.
     */
    public static final int PDSDK_RENDER_RECT_AA = 0x80;
    public static final int PDSDK_RENDER_FILL_FULLCOVER = 0x100;
    public static final int PDSDK_RENDER_PRINTIMAGETEXT = 0x200;
    public static final int PDSDK_RENDER_OVERPRINT = 0x400;
    public static final int PDSDK_RENDER_THINLINE = 0x800;
    /**
     * Disable anti-aliasing on text.
     */
    public static final int PDSDK_RENDER_NOTEXTSMOOTH = 0x10000000;
    /**
     * Set to disable anti-aliasing on vector graphics.
     */
    public static final int PDSDK_RENDER_NOPATHSMOOTH = 0x20000000;
    /**
     * Set to disable anti-aliasing on images.
     */
    public static final int PDSDK_RENDER_NOIMAGESMOOTH = 0x40000000;
    /**
     * Anti-aliasing for text.
     */
    public static final int PDSDK_RENDER_CLEARTYPE = 0x01;

    private PDFCore() {
    }

    public static PDFCore getPDFCoreInstance() {
        return PDFCoreHolder.INSTANCE;
    }

    /**
     * Same holder idiom as PageObject: the instance is created once, on the first call to
     * getPDFCoreInstance, by class initialization.
     */
    private static class PDFCoreHolder {
        public static final PDFCore INSTANCE = new PDFCore();
    }


    static {
        // Loads the same pdfsdk library as PageObject; the JVM ignores a repeat load of an already
        // loaded library by the same class loader, so whichever class initializes first does the
        // real load.
        System.loadLibrary("pdfsdk");
    }

    public native void loadSDKPDF(String fontPath);

    public native void unLoadSDKPDF();

    /**
     * Native objects come from methods returning a long handle (newDocumentSDK, newBitmapSDK,
     * newMatrixSDK, newRenderContextSDK, newPDFCreateSDK, newPDFCombinerSDK), and each kind has a
     * release method taking that handle; a long holds no Java reference, so garbage collection
     * never frees the native object.
     */
    public native long newDocumentSDK();

    public native void closeDocument(long documentPtr);

    public native long getPageDocument(long documentPtr, int pg);

    public native void releaseDocumentSDK(long documentPtr);

    public native long getPageHandler(long pagePtr);

    public native long getPageByHandler(long documentPtr, long pageHandlerPtr);

    public native long newBitmapSDK(int width, int height, int format);

    public native int getPitchBitmap(long bitmapPtr);

    public native int getWidthBitmap(long bitmapPtr);

    public native int getHeightBitmap(long bitmapPtr);

    public native int startCombinerPDFCombiner(long pdfCombinerPtr, String leftPathPdf, String rightPathPdf, String outNamePath);

    public native int isParsedPage(long page);

    public native int isParsedPageText(long pageText);

    public native void parseContentPage(long page);

    public native int parseTextPageText(long pageText);

    public native long loadAnnotationList(long page);

    public native long getDestDocPDFCombiner(long pdfCombinerPtr);

    public native float getHeightPage(long page);

    public native float getWidthPage(long page);

    public native int inputPasswordDocument(long documentPtr, String password);

    public native long newPDFCreateSDK();

    public native int createPDFFilePdfCreate(long pdfCreatePtr, String path, int flags, int type);

    public native void generateContentPage(long page);

    public native void initPdfCreate(long pdfCreatePtr, long documentPtr, int version);

    public native int newBlankDocument(long documentPtr, float width, float height, int pagePtr);

    public native void releasePDFCreate(long pdfCreatePtr);

    public native void releaseMatrix(long matrixPtr);

    public native void releasePage(long pagePtr);

    public native void releasePDFCombinerSDK(long pdfCombinerPtr);

    /**
     * Writes into a matrix handle the caller already holds, such as one from newMatrixSDK, rather
     * than returning a new one.
     */
    public native void getDisplayMatrixPage(long matrixPtr, long pagePtr, int startX, int startY, int sizeX, int sizeY, int rotate);

    public native void setReverseMatrix(long matrixPtr1, long matrixPtr);

    /**
     * Output goes into point, which the caller allocates; this and the int overload differ only in
     * argument types, so passing float values selects this one.
     */
    public native void transformPointByMatrix(long matrixPtr, float x, float y, float[] point);

    /**
     * wAndh and landscape are out-parameters the native side can write into.
     */
    public native void EnumPageSizeDocument(long documentPtr, int pg, float[] wAndh, float[] landscape);

    public native void getMatrix(long matrixPtr, float[] regin);

    public native void releaseBitmap(long bitmapPtr);

    public native void renderPageRenderContext(long renderContextPtr, long pagePtr, long matrixPtr, long[] annotation, int flag);

    public native long getPlaceSignature(long placeSignPtr, float width, float height);

    public native long getPixelsBitmap(Bitmap bitmap, long bitmapPtr);

    public native void transformPointByMatrix(long matrixPtr, int x, int y, int[] point);

    public native int removeTrailMarkPage(long pagePtr);

    public native void rotatePage(long pagePtr, int roate);

    public native int getRotatePage(long pagePtr);

    public native void cropPage(long pagePtr, float left, float top, float right, float bottom);

    public native void clearBitmap(long pdfBitmapPtr, long color);

    /**
     * Only this call takes the search string, start index and flags; the previous, next, count and
     * rect calls take only the pageText handle, so the match state they read is held natively with
     * that handle.
     */
    public native int searchFindFirstPageText(long pageTextPtr, String findWhat, int pageStartIndex, int flags);

    public native int searchFindPrevPageText(long pageTextPtr);

    public native int searchFindNextPageText(long pageTextPtr);

    public native int getMatchedTextRectCountPageText(long pageTextPtr);

    public native void getMatchedTextRectPageText(long pageTextPtr, int CurPoisitionOfCharIndex, float[] rectf);

    public native void releasePageText(long pageText);

    public native long getPageTextPage(long page);

    public native int getCurFindOrderPageText(long pageTextPtr);

    public native int getMatchedCountPageText(long pageTextPtr);

    public native String getSelectCharsPageText(long pageTextPtr, int startIndex, int endIndex);

    public native int getSelectCharBoxCountPageText(long pageTextPtr, int startIndex, int endIndex);

    public native int getSelectCharBoxRectPageText(long pageTextPtr, int index, float[] textEidtRectArray);

    public native int exitTrailMarkPage(long pagePtr);

    public native int addTrailMarkPage(long pagePtr, String str, long font, float fontSize, String fontPath, float x, float y);

    public native long getPageOrganizer(long documentPtr);

    public native void insertBlankAtPageOrganizer(long pageOrganizerPtr, int startPagePtr, float width, float height);

    /**
     * Page lists cross as an int array with a separate count; the count is passed explicitly
     * instead of being taken from the array length.
     */
    public native void extractPagesPageOrganizer(long pageOrganizerPtr, int[] indexPtr, int i, long createOrganizerPtr);

    public native void insertPagesFromPageOrganizer(long pageOrganizerPtr, int startPagePtr, long createOrganizerPtr, int[] index, int indexNum);

    public native void deletePagesPageOrganizer(long pageOrganizerPtr, int startPagePtr, int endPagePtr);

    public native void replacePagesPageOrganizer(long pageOrganizerPtr, int startPagePtr, int endpagePtr, long createOrganizerPtr, int[] index, int indexNum);

    public native void releasePageOrganizer(long pageOrganizerPtr);

    public native void swapPagesPageOrganizer(long pageOrganizerPtr, int startPagePtr, int endPagePtr);

    public native int endCombinerPDFCombiner(long pdfCombinerPtr, int flags);

    public native void setCombinerDpi(long pdfCombinerPtr, int dpiX, int dpiY);

    public native int getCountCharsPageText(long pageTextPtr);

    public native long getBookmarkTreeDocument(long documentPtr);

    public native int pointInTrailMark(long page, float x, float y);

    public native int getPageCountDocument(long documentPtr);

    public native int openDocument(long documentPtr, String url, int password);

    public native void releaseBookmarkTree(long bookmarkTreePtr);

    public native long getFirstChildBookmarkTree(long bookmarkTreePtr, long bookMarkPtr);

    public native long getNextSiblingBookmarkTree(long bookmarkTreePtr, long bookMarkPtr);

    public native void releaseBookmark(long bookMarkPtr);

    public native long newPDFCombinerSDK();

    public native long insertBookmarkBookmarkTree(long bookMarkTreePtr, String text, long size, long position);

    public native void setDestInfoBookmark(long bookMarkPtr, int[] dest, float[] PDFDestAry, long document);

    public native void getDestInfoBookmark(long bookMarkPtr, int[] type, float[] PDFDestAry, long document);

    public native void removeBookmarkBookmarkTree(long bookmarkTreePtr, long bookMarkPtr);

    public native int moveBookmarkBookmarkTree(long bookmarkTreePtr, long bookMarkPtr, long p, long size);

    public native String getTitleUTF8Bookmark(long bookMarkPtr);

    public native void setTitleUTF8Bookmark(long bookMarkPtr, String str);

    public native int getFontStyleBookmark(long bookMarkPtr);

    public native void setFontStyleBookmark(long bookMarkPtr, int flag);

    public native int getColorBookmark(long bookMarkPtr);

    public native void setColorBookmark(long bookMarkPtr, int color);

    public native int getCaretPositionPageText(long pageTextPtr, int i, float[] fPoint);

    public native int getCaretPageText(long pageTextPtr, float left, float top, float right, float bottom);

    /**
     * This int overload and the four-float rectangle overload are told apart only by argument
     * types.
     */
    public native int getCaretPageText(long pageTextPtr, int caretPosition, int right);

    public native int log(String str);

    public native void releaseRenderContext(long renderContextPtr);

    public native long newRenderContextSDK();

    public native void setMatrix(long matrixPtr, float x, float y, float scale, float scale2, float x2, float y2);

    public native void createRenderContext(long renderContext, long page, long annotation);

    public native long newMatrixSDK();

    public native String getAllTextPageText(long pageTextPtr);

    public native String getTextByRectPageText(long pageTextPtr, float[] textEidtRectArray);

    public native String getTextAbstractPageText(long pageText, int DocHighLight, int DocHighLightLength);

    public native void setLogPath(String path);

    /**
     * Parameter order is left, right, top, bottom, not the usual left, top, right, bottom;
     * PageObjectTool.getSelectRect reorders its box to match. Results go into dest.
     */
    public native void transformRectByMatrix(long matrixPtr, float left, float right, float top, float bottom, float[] dest);

    /**
     * Integer twin of the float method above, with the same left, right, top, bottom order and an
     * int output array.
     */
    public native void transformRectByMatrix(long matrixPtr, int left, int right, int top, int bottom, int[] dest);

}

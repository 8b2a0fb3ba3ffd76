/*
 * An open document: the native document handle, its path, the open status (a PDFCore open code,
 * 0 is success), the page count and one PDFPage per page in document order. Only plain fields, so
 * it travels as JSON between screens; the handles stay valid in the process until released.
 */
package com.lannorel.pdf.model;

import java.util.ArrayList;
import java.util.List;

public class PDFDocument {
    private long nativeDocInstance;
    private String path;
    private int status;
    private int pageCount;
    public List<PDFPage> nativePagesPtr = new ArrayList<>();

    public long getNativeDocInstance() {
        return nativeDocInstance;
    }

    public void setNativeDocInstance(long nativeDocInstance) {
        this.nativeDocInstance = nativeDocInstance;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * One outline entry: its title, the zero-based page it points at and its child entries.
     */
    public static class Bookmark {
        private String title;
        private int pageIdx;
        private List<Bookmark> children = new ArrayList<>();

        public Bookmark(String title, int pageIdx) {
            this.title = title;
            this.pageIdx = pageIdx;
        }

        public String getTitle() {
            return title;
        }

        public int getPageIdx() {
            return pageIdx;
        }

        public List<Bookmark> getChildren() {
            return children;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }
    }
}

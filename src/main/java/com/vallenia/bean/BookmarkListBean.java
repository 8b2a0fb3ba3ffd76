/*
 * Pairs a file path with that file's bookmarks. Each BookmarkBean keeps a page, a title and a
 * time, all set by callers.
 */
package com.vallenia.bean;

import java.util.List;

/**
 * The bookmarks of one file (by path), kept as JSON in SharedPreferences.
 */
public class BookmarkListBean {
    private String path;
    /**
     * This field is null until setBookmarkBeanList is called. The getter returns the stored list
     * itself, so changes made through it show in this bean.
     */
    private List<BookmarkBean> bookmarkBeanList;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<BookmarkBean> getBookmarkBeanList() {
        return bookmarkBeanList;
    }

    public void setBookmarkBeanList(List<BookmarkBean> bookmarkBeanList) {
        this.bookmarkBeanList = bookmarkBeanList;
    }

    /**
     * Holds one saved bookmark. No value is checked here, so each field holds whatever the caller
     * sets.
     */
    public static class BookmarkBean {
        private int page;
        private String title;
        private long time;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}

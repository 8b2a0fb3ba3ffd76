package com.vallenia.bean;

/**
 * A range of pages to split out, 1-based and inclusive.
 */
public class SplitRange {
    private final int fromPage;
    private final int toPage;

    public SplitRange(int fromPage, int toPage) {
        this.fromPage = fromPage;
        this.toPage = toPage;
    }

    public int getFromPage() {
        return fromPage;
    }

    public int getToPage() {
        return toPage;
    }
}

/*
 * One search hit: the zero-based page, the text around the hit and the searched term.
 */
package com.lannorel.pdf.model;

public class SearchText {
    private int page;
    private String contentText;
    private String searchTarget;

    public SearchText(int page, String contentText, String searchTarget) {
        this.page = page;
        this.contentText = contentText;
        this.searchTarget = searchTarget;
    }

    public int getPage() {
        return page;
    }

    public String getContentText() {
        return contentText;
    }

    public String getSearchTarget() {
        return searchTarget;
    }
}

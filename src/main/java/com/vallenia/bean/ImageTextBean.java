package com.vallenia.bean;

/**
 * A conversion tile: its title and its image (a drawable id).
 */
public class ImageTextBean {
    private String title;
    private int url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }
}

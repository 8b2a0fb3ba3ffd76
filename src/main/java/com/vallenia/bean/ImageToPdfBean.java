package com.vallenia.bean;

/**
 * An image to show, by its path.
 */
public class ImageToPdfBean {
    private String url;

    public String getUrl() {
        return url;
    }
}

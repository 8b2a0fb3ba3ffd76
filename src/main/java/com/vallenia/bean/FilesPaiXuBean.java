package com.vallenia.bean;

/**
 * A row of the file library's sort popup.
 */
public class FilesPaiXuBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Carries the pages picked in PDFPageSelectActivity (file, password, page indexes) to the page
 * manager, which inserts them.
 */
package com.vallenia.event;

import java.util.List;

public class PDFManageEvent {
    private String path;
    private String password;
    private List<Integer> list;

    public PDFManageEvent(String path, String password, List<Integer> list) {
        this.path = path;
        this.password = password;
        this.list = list;
    }

    public String getPath() {
        return path;
    }

    public String getPassword() {
        return password;
    }

    public List<Integer> getList() {
        return list;
    }
}

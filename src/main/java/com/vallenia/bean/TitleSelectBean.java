/*
 * A mutable row model: title is the reason text and check tells whether the user has ticked it,
 * and the setters set both.
 */
package com.vallenia.bean;

/**
 * A reason row of the account cancellation screen.
 */
public class TitleSelectBean {
    private String title;
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

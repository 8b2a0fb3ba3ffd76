package com.vallenia.bean;

/**
 * A format option; check marks the chosen one.
 */
public class GuGeTypeBean {
    private boolean check;

    public void setCheck(boolean check) {
        this.check = check;
    }
}

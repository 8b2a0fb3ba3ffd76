package com.vallenia.bean;

/**
 * Answer of getCount: data is the number of today's conversions of the user.
 */
public class FileCountBean {
    private int code;
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}

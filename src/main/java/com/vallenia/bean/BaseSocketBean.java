package com.vallenia.bean;

/**
 * The server's answer envelope: code 1 is success, msg the server's message, data the payload.
 */
public class BaseSocketBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

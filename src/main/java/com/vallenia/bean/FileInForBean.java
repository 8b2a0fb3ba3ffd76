/*
 * Holds a local file's name, path, origin, password, time, size, page count and flags. The screens
 * set and read each field through its accessors.
 */
package com.vallenia.bean;

/**
 * A local file as the lists and the recent-files history keep it. number is the page count,
 * -1 while unknown.
 */
public class FileInForBean {
    private String name;
    private String path;
    private String origin;
    private String password;
    private long time;
    private long size;
    /**
     * Because the field starts at -1, a caller can tell that setNumber was never called.
     */
    private int number = -1;
    /**
     * All three flags start false and change only through their setters.
     */
    private boolean check;
    private boolean ispwd;
    private boolean isgundong;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Both isIspwd and getIspwd return the same ispwd flag, so either name gives the same answer.
     */
    public boolean isIspwd() {
        return ispwd;
    }

    public boolean getIspwd() {
        return ispwd;
    }

    public void setIspwd(boolean ispwd) {
        this.ispwd = ispwd;
    }

    /**
     * This getter is the only reader of isgundong, and setIsgundong is its only writer.
     */
    public boolean getIsgundong() {
        return isgundong;
    }

    public void setIsgundong(boolean isgundong) {
        this.isgundong = isgundong;
    }
}

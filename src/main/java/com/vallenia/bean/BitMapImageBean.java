/*
 * Holds one bitmap and its tick state. A new instance has a null bitmap and is unticked until the
 * setters are called.
 */
package com.vallenia.bean;

import android.graphics.Bitmap;

/**
 * A preview image and whether it is ticked.
 */
public class BitMapImageBean {
    private Bitmap bitmap;
    private boolean check;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

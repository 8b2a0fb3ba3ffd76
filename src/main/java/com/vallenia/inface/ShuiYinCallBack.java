/*
 * Callback reporting one boolean save result through issave.
 */
package com.vallenia.inface;

public interface ShuiYinCallBack {
    void issave(boolean issave);
}

/*
 * Callback reporting one yes-or-no agreement result through isAgree.
 */
package com.vallenia.inface;

public interface AgreeCallBack {
    void isAgree(boolean agree);
}

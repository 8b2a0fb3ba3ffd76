/*
 * Carries the auth code of a WeChat or DingTalk sign-in back to BaseActivity.
 */
package com.vallenia.event;

public class WXLoginEvent {
    private String code;

    public WXLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

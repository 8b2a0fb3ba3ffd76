/* Stands in for the DingTalk share SDK's BaseResp: the DingTalk app's answer, with an error code (0 ok, -2 cancelled) and text. */
package com.android.dingtalk.share.ddsharemodule.message;

public abstract class BaseResp {

    public int mErrCode;

    public String mErrStr;

    public abstract int getType();
}

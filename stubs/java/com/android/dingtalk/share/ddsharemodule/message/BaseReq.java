/* Stands in for the DingTalk share SDK's BaseReq: a request the DingTalk app sends, told apart by type. */
package com.android.dingtalk.share.ddsharemodule.message;

public abstract class BaseReq {

    public abstract int getType();
}

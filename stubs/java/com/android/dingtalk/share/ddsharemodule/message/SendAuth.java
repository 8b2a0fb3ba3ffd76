/* Stands in for the DingTalk share SDK's SendAuth: the sign-in exchange; its response carries the auth code. */
package com.android.dingtalk.share.ddsharemodule.message;

public class SendAuth {

    private SendAuth() {
    }

    public static class Resp extends BaseResp {

        public String code;

        /** 100 is the response type of a sign-in. */
        @Override
        public int getType() {
            return 100;
        }
    }
}

/*
 * Stands in for the DingTalk share SDK's DDShareApiFactory. A plain stand-in for a sign-in/share
 * service through another app: the DingTalk app is not installed here, so nothing ever comes back
 * from it and handleIntent reports that the intent holds no message.
 */
package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;
import android.content.Intent;

public class DDShareApiFactory {

    private DDShareApiFactory() {
    }

    public static IDDShareApi createDDShareApi(Context context, String appId, boolean checkSignature) {
        return new IDDShareApi() {
            @Override
            public boolean handleIntent(Intent intent, IDDAPIEventHandler handler) {
                return false;
            }
        };
    }
}

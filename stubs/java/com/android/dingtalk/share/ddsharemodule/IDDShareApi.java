/* Stands in for the DingTalk share SDK's IDDShareApi: the app's link to the DingTalk app. */
package com.android.dingtalk.share.ddsharemodule;

import android.content.Intent;

public interface IDDShareApi {

    /** Hands what the DingTalk app sent in intent to handler; false when intent carries nothing from it. */
    boolean handleIntent(Intent intent, IDDAPIEventHandler handler);
}

/*
 * WeChat's callback screen for sign-in. It hands the launching intent to the app's WeChat API,
 * which calls back onReq or onResp, and always closes. A successful sign-in response carries a
 * code, which is posted as a WXLoginEvent; BaseActivity.wxLogin then signs in with it. A cancelled
 * or refused sign-in only shows a toast.
 */
package com.vallenia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.vallenia.App;
import com.vallenia.event.WXLoginEvent;
import com.vallenia.utils.MyToastUtils;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    // An intent that does not come from WeChat calls back nothing, so the screen closes here.
    private void handle(Intent intent) {
        if (!App.getApp().getMsgApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new WXLoginEvent(((SendAuth.Resp) resp).code));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                MyToastUtils.showToast("授权取消");
            } else {
                MyToastUtils.showToast("授权失败");
            }
        }
        finish();
    }
}

/*
 * WeChat's callback screen for a payment, on the pay_result layout. WeChat's answer is shown in
 * the status line; only a successful payment posts the events the Alipay path posts on success
 * (MainEvent "updata" with the order's money, goods id, name and number; OrderRecordEvent "pay";
 * MyEvent "pay"), so the screens reload the user's state from the server. The VIP flag itself is
 * not set here. Back closes the screen.
 */
package com.vallenia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.event.MainEvent;
import com.vallenia.event.MyEvent;
import com.vallenia.event.OrderRecordEvent;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        findViewById(R.id.pay_result_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        App.getApp().getMsgApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        App.getApp().getMsgApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        TextView status = findViewById(R.id.activity_pay_result_status);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            status.setText("支付成功");
            EventBus.getDefault().post(new MainEvent("updata", App.payMoney.toString(), "wx",
                    App.goodsId, App.goodsName, App.goodsNumber));
            EventBus.getDefault().post(new OrderRecordEvent("pay"));
            EventBus.getDefault().post(new MyEvent("pay", App.goodsName));
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            status.setText("支付取消");
        } else {
            status.setText("支付失败");
        }
    }
}

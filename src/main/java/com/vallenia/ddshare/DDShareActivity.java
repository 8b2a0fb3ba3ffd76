/*
 * Receives DingTalk SDK callbacks. onCreate builds the API and passes the launching intent to
 * handleIntent, which calls back onReq or onResp on this activity. onResp shows a toast for the
 * auth or share outcome and always finishes. A successful auth stores its code, and onDestroy
 * later posts that code on the default EventBus as a WXLoginEvent, so the code leaves the activity
 * only once finish has led to destruction.
 */
package com.vallenia.ddshare;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.android.dingtalk.share.ddsharemodule.message.SendAuth;
import com.vallenia.event.WXLoginEvent;
import com.vallenia.utils.MyLogUtils;
import com.vallenia.utils.MyToastUtils;

import org.greenrobot.eventbus.EventBus;

public class DDShareActivity extends AppCompatActivity implements IDDAPIEventHandler {
    private IDDShareApi mIDDShareApi;
    ImageView back;
    /**
     * Starts empty, so onDestroy posts nothing unless an auth response with error code 0 replaced
     * it.
     */
    String code="";
    TextView hint;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure while creating the API or handling the intent is only printed; onResp then
        // never runs, so nothing calls finish and the activity stays open.
        try{
            mIDDShareApi = DDShareApiFactory.createDDShareApi(this,"YOUR_DINGTALK_APP_ID", true);
            // 处理回调
            mIDDShareApi.handleIntent(getIntent(), this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        MyLogUtils.testLog("errorCode==========>" + req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        int errCode = resp.mErrCode;
        String errMsg = resp.mErrStr;
        // 100: 授权回调类型, 0: 成功, -2: 用户取消
        if (resp.getType() == 100 && resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp)resp;
            switch (errCode) {
                case -2:
                    MyToastUtils.showToast( "授权取消" );
                    break;
                case 0:
                    MyToastUtils.showToast( "授权成功" );
                    code=authResp.code;
                    break;
                default:
                    MyToastUtils.showToast( "授权异常" );
                    break;
            }
        } else {
            switch (errCode) {
                case 0:
                    MyToastUtils.showToast( "分享成功" );
                    break;
                case -2:
                    MyToastUtils.showToast( "分享取消" );
                    break;
                default:
                    MyToastUtils.showToast( "分享失败" + resp.mErrStr );
                    break;
            }
        }
        // Runs for every response, auth or share, and starts the path to onDestroy where the code
        // is posted.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // TextUtils.isEmpty is also true for null, so a null authResp.code leads to no event.
        if(!TextUtils.isEmpty(code)){
            EventBus.getDefault().post(new WXLoginEvent(code));
        }
    }
}

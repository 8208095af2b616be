/*
 * Receives callbacks from the WeChat SDK. On creation and on each new intent, the launching intent
 * is handed to an IWXAPI, which calls back onReq or onResp. Requests show their type on the open
 * button. Responses whose type is 5 go to WxUtil, which broadcasts their error code and finishes
 * this activity.
 */
package com.syvolor.consumer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Button;

import com.apkfuns.logutils.LogUtils;
import com.syvolor.consumer.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

    private IWXAPI wxApi;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_wx);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that a later getIntent returns this newest one rather than
        // the intent that first created the activity.
        setIntent(intent);
        wxApi.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d("微信返回结果",""+baseReq.getType());
        ((Button)findViewById(R.id.open)).setText(String.valueOf(baseReq.getType()));
    }

    //微信支付会走这个方法
    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.d("微信支付回调>>>BaseResp:>>>"+ baseResp);
        // Responses of any other type are only logged above and are not broadcast, so the activity
        // stays open for them.
        if (baseResp.getType()==5){
            WxUtil.getInstance().sendWxPayBroadcast(this, baseResp, true);
            Log.d("", "onPayFinish,errCode=" + baseResp.errCode);
        }
    }


}

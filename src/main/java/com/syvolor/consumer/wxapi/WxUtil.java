/*
 * Lazily created process-wide singleton around one shared IWXAPI. openWX launches WeChat.
 * toWXPayAndSign copies a WXPayBuilder into a PayReq and sends it. sendWxPayBroadcast is called
 * from WXEntryActivity's response callback and rebroadcasts the payment error code under a fixed
 * action. The IWXAPI is created by whichever of the first two methods runs first, and that call's
 * context and factory overload are then kept for all later calls. Both methods show a toast
 * instead of acting when WeChat is not installed.
 */
package com.syvolor.consumer.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.syvolor.consumer.common.bean.WXPayBuilder;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 描述: 微信支付 授权
 */

public class WxUtil {
    //微信App Id
    private static final String wxAppId = "YOUR_WX_APP_ID";
    private static WxUtil instance;
    private WXPayBuilder builder;
    private IWXAPI iwxapi;

    private WxUtil() {

    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each building an instance.
     */
    public static WxUtil getInstance() {
        if (instance == null) {
            synchronized (WxUtil.class) {
                if (instance == null) {
                    instance = new WxUtil();
                }
            }
        }
        return instance;
    }

    public void openWX(Context context) {
        if(iwxapi == null){
            iwxapi = WXAPIFactory.createWXAPI(context, wxAppId , true);
        }
        if (!iwxapi.isWXAppInstalled()) {//判断是否安装了微信客户端
            ToastUtils.showLongToast("您还未安装微信客户端!");
        } else {
            iwxapi.openWXApp();
        }
    }

    public void toWXPayAndSign(Context context, WXPayBuilder payBuilder) {
        if(iwxapi == null){
            iwxapi = WXAPIFactory.createWXAPI(context, wxAppId);
        }

        if (!iwxapi.isWXAppInstalled()){
            ToastUtils.showLongToast("您还未安装微信客户端!");
        } else {
            // The app is registered again before every payment request, not once at creation.
            iwxapi.registerApp(wxAppId);
            PayReq request = new PayReq();
            request.appId = payBuilder.getAppid();
            request.partnerId = payBuilder.getPartnerid();
            request.prepayId= payBuilder.getPrepayid();
            // The package value is always this fixed literal; only the other fields come from the
            // builder.
            request.packageValue = "Sign=WXPay";
            request.nonceStr= payBuilder.getNoncestr();
            request.timeStamp= payBuilder.getTimestamp();
            request.sign= payBuilder.getSign();
            iwxapi.sendReq(request);
        }
    }

    /**
     * Receivers get only the int errCode, not the whole response. The activity is finished only
     * when isfinfsh is true and it is not already finishing.
     */
    public void sendWxPayBroadcast(Activity activity, BaseResp respn,Boolean isfinfsh){
        //由wxapi回调可以收到微信支付结果数据BaseResp respn
        Intent intent = new Intent("com.syvolor.consumer.aciton.wx_pay_action");
        intent.putExtra("com.syvolor.consumer.wxpay", respn.errCode);
        activity.sendBroadcast(intent);
        if (isfinfsh&&!activity.isFinishing()) activity.finish();
    }

}

/*
 * Robolectric tests for the WeChat pay path. The first checks that both the pay call and the open
 * button of TestWXActivity show the not-installed toast when the emulated device has no WeChat.
 * The second packs a pay response the way the WeChat SDK sends it and builds WXEntryActivity from
 * that intent. It then checks that the result code reaches a broadcast receiver and that the entry
 * screen finishes. The receiver must be registered before the activity is built, because the test
 * only reads what the list has collected after the main looper is idled.
 */
package com.syvolor.consumer.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.bean.WXPayBuilder;
import com.syvolor.consumer.common.utils.GsonUtil;
import com.syvolor.consumer.test.TestWXActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WxUtilTest {

    @Test
    public void payAndOpenTellThatWeChatIsMissing() {
        // The JSON is turned into a WXPayBuilder through GsonUtil, so its keys must match the
        // bean's Gson field mapping; a key left out leaves that field at its default.
        WXPayBuilder pay = GsonUtil.getInstance().fromJson("{\"appid\":\"wx0000000000stub\",\"partnerid\":\"1900000109\","
                + "\"prepayid\":\"wx20301\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"ABC\"}", WXPayBuilder.class);
        WxUtil.getInstance().toWXPayAndSign(RuntimeEnvironment.getApplication(), pay);
        assertEquals("您还未安装微信客户端!", ShadowToast.getTextOfLatestToast());

        // Clearing the first toast means the second assertion can only pass if the button click
        // shows a toast of its own.
        ShadowToast.reset();
        TestWXActivity test = Robolectric.buildActivity(TestWXActivity.class).setup().get();
        test.findViewById(R.id.open).performClick();
        assertEquals("您还未安装微信客户端!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void entryActivityPassesThePayResultOn() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Integer> codes = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 99 is the fallback when the extra is absent, so a broadcast without the code
                // would record 99 and fail the equality check below.
                codes.add(intent.getIntExtra("com.syvolor.consumer.wxpay", 99));
            }
        }, new IntentFilter("com.syvolor.consumer.aciton.wx_pay_action"));

        // the pay answer as WeChat sends it back: the SDK's own message channel, with WeChat's token
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Robolectric records the start made by MMessageActV2.send instead of running it, so the
        // intent is taken from the application's started-activity queue and reused to launch
        // WXEntryActivity.
        Intent answer = shadowOf(app).getNextStartedActivity();
        answer.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        // Idling the main looper delivers the pending broadcast; without it codes would still be
        // empty when it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, codes.size());
        assertEquals(PayResp.ErrCode.ERR_USER_CANCEL, (int) codes.get(0));
        assertTrue(entry.isFinishing());
    }
}

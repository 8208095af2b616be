/*
 * Drives the Cordova plugin registered as "ThirdPartyPlugin" on the page MainActivity shows.
 * PluginCall.exec passes the arguments as a JSONArray and asserts that the action is known.
 * answer() then waits for the first result and renders it as status plus parsed message.
 * StubServer is started for the application before the activity is built, so the news and ad
 * actions have a server to reach. Each test checks answers, toasts, started activities or recorded
 * events. Having WeChat installed is simulated by registering its package with the shadow package
 * manager, which then changes what the payment and login actions report.
 */
package cn.galnevan.app.cordova.thirdparty;

import static cn.galnevan.app.fragment.PluginCall.exec;
import static com.torvivo.bus.ykt.Screen.idle;
import static com.torvivo.bus.ykt.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import cn.galnevan.app.fragment.PluginCall;
import cn.galnevan.app.netease.SimpleArticleActivity;
import cn.galnevan.app.netease.SimplePicSetGalleryActivity;

import com.iBookStar.views.NativeAdUtil;
import com.lotuseed.android.Lotuseed;
import com.torvivo.bus.ykt.activity.MainActivity;

import java.util.Arrays;

import org.apache.cordova.CordovaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyPluginTest {

    private CordovaPlugin plugin;

    /**
     * Settles the running StubServer after every test. The call may block, since it throws
     * InterruptedException.
     */
    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        // Started first, so MainActivity and its plugin, built next, find the server running from
        // their first request.
        StubServer.startFor(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted main-looper work so the visible Cordova page exists before PluginCall.plugin
        // searches the fragment managers for it.
        idle();
        plugin = PluginCall.plugin(activity, "ThirdPartyPlugin");
    }

    /**
     * Registers a package named com.tencent.mm with one signature. It stays installed for the rest
     * of that test, so later calls in the same test see it.
     */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature("0badc0de")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * Each call removes one recorded activity start, so calls must match the openNewsDetail calls
     * in order.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void paymentAnswersTheStandInsUnpaidResult() throws Exception {
        // Without the package installed, only "alipay" is offered. The message is parsed by
        // JSONTokener, so an array prints as its JSON text.
        assertEquals("OK [\"alipay\"]", exec(plugin, "getPaymentSupportList").answer());
        // An Alipay order is answered as a user cancel, and a "支付取消" toast is shown alongside.
        assertEquals("ERROR {\"ERRCD\":\"USER_CANCEL\",\"ERRMSG\":\"用户取消\"}",
                exec(plugin, "doPayment", "alipay", "app_id=2021&biz_content={\"out_trade_no\":\"T1\"}").answer());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // With no WeChat installed, "wxpay" fails with PAYMENT_FAILURE and shows the "支付失败" toast.
        assertEquals("ERROR {\"ERRCD\":\"PAYMENT_FAILURE\",\"ERRMSG\":\"支付失败\"}",
                exec(plugin, "doPayment", "wxpay", "{\"appid\":\"wx1\",\"prepayid\":\"P1\"}").answer());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentRules() throws Exception {
        // an empty Alipay order and an unknown kind fail
        assertTrue(exec(plugin, "doPayment", "alipay", "").answer().startsWith("ERROR {\"ERRCD\":\"PAYMENT_FAILURE\""));
        // An unknown kind such as "unionpay" fails the same way as an empty Alipay order.
        assertTrue(exec(plugin, "doPayment", "unionpay", "x").answer().startsWith("ERROR {\"ERRCD\":\"PAYMENT_FAILURE\""));
        // WeChat pay is offered when WeChat is installed; its SDK then refuses the unsigned request
        installWeChat();
        // Installing the package adds "wxpay" to the list, after "alipay".
        assertEquals("OK [\"alipay\",\"wxpay\"]", exec(plugin, "getPaymentSupportList").answer());
        // Even when "wxpay" is offered, the payment request itself still ends in PAYMENT_FAILURE.
        assertTrue(exec(plugin, "doPayment", "wxpay", "{\"appid\":\"wx1\",\"prepayid\":\"P1\"}").answer()
                .startsWith("ERROR {\"ERRCD\":\"PAYMENT_FAILURE\""));
    }

    @Test
    public void shareAndLoginAnswerAsTheStandInsDo() throws Exception {
        // Sharing always ends in SHARE_FAILURE here, with code 9 inside the message.
        assertEquals("ERROR {\"ERRCD\":\"SHARE_FAILURE\",\"ERRMSG\":\"分享失败(9)\"}",
                exec(plugin, "doOnekeyShare", "标题", "内容", "http://img.example/a.png", "http://a.example/").answer());

        // Without the package, login shows a toast and sends no result at all.
        PluginCall login = exec(plugin, "doAuthorizedLogin", "Wechat");
        assertEquals("您未安装微信客户端，无法使用微信登录", ShadowToast.getTextOfLatestToast());
        // Checked directly rather than through answer(). answer() would poll 250 times for 20 ms,
        // about 5 s, and then fail on get(0).
        assertTrue(login.answers.isEmpty());
        installWeChat();
        // Once the package is installed, login gets as far as AUTH_FAILURE with code 8.
        assertEquals("ERROR {\"ERRCD\":\"AUTH_FAILURE\",\"ERRMSG\":\"获取用户信息失败(8)\"}",
                exec(plugin, "doAuthorizedLogin", "Wechat").answer());
    }

    @Test
    public void newsComeFromTheServerAndOpenTheirScreens() throws Exception {
        // The arguments are a channel, a count of 10 and a flag. With true, video items are left
        // out of the list.
        String news = exec(plugin, "getNewsList", "recommend", 10, true).answer();
        assertTrue(news, news.startsWith("OK [") && news.contains("金华新开通三条公交线路")
                && news.contains("新能源公交车亮相") && !news.contains("\"video\""));
        // For the "video" channel with true, every item is filtered out, so an error string is
        // returned instead of a list.
        assertEquals("ERROR 获取新闻信息失败--->获取的新闻均为视频类新闻", exec(plugin, "getNewsList", "video", 10, true).answer());
        // With false, the video items are kept.
        assertTrue(exec(plugin, "getNewsList", "video", 10, false).answer().contains("城市夜景延时摄影"));

        // An item of infoType "article" is expected to open SimpleArticleActivity.
        exec(plugin, "openNewsDetail", "{\"infoId\":\"n1\",\"infoType\":\"article\",\"title\":\"金华新开通三条公交线路\"}");
        assertEquals(SimpleArticleActivity.class.getName(), started().getComponent().getClassName());
        exec(plugin, "openNewsDetail", "{\"infoId\":\"n3\",\"infoType\":\"picset\",\"title\":\"新能源公交车亮相\"}");
        Intent picset = started();
        // The recorded picset Intent is built into a real gallery. The loop idles and sleeps for
        // up to about 5 s, until the "1/2" counter shows that its pictures arrived.
        SimplePicSetGalleryActivity gallery = Robolectric.buildActivity(SimplePicSetGalleryActivity.class, picset).setup().get();
        for (int i = 0; i < 250 && !texts(gallery.getWindow().getDecorView()).contains("1/2"); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(texts(gallery.getWindow().getDecorView()).containsAll(Arrays.asList("新能源公交车亮相", "1/2", "车身外观")));
    }

    @Test
    public void adsAndEventsReachTheirStandIns() throws Exception {
        // The "home_banner" position returns ad1001 from the server, while "splash" answers with
        // an error string.
        String ad = exec(plugin, "getAdInfo", "home_banner").answer();
        assertTrue(ad, ad.startsWith("OK {") && ad.contains("\"adId\":\"ad1001\"") && ad.contains("乘公交 享优惠"));
        // Expects the "splash" position to fail with the "广告请求失败" error string.
        assertEquals("ERROR 广告请求失败", exec(plugin, "getAdInfo", "splash").answer());
        // The click is checked through the last id recorded by the NativeAdUtil singleton.
        exec(plugin, "adClick", "ad1001");
        assertEquals("ad1001", NativeAdUtil.getsInstance().getLastClickedAdId());

        // The count is taken before the call so the new event can be found by index even when
        // earlier events exist. Recording is asynchronous, so the loop polls for up to about 5 s.
        int before = Lotuseed.getEvents().size();
        exec(plugin, "doRecordEvent", "open_bus", "{\"line\":1,\"name\":\"K2\",\"night\":true}", 2);
        for (int i = 0; i < 250 && Lotuseed.getEvents().size() == before; i++) Thread.sleep(20);
        Lotuseed.Event event = Lotuseed.getEvents().get(before);
        assertEquals("open_bus", event.id);
        assertEquals(2, event.count);
        // A TreeMap sorts the attributes for a stable string. The number 1 and the boolean true
        // both arrive as text, as the next line's String check confirms.
        assertEquals("{line=1, name=K2, night=true}", new java.util.TreeMap<>(event.attributes).toString());
        assertEquals(String.class, event.attributes.get("line").getClass());
    }
}

/*
 * Robolectric tests for WebViewActivity, the shell that loads the web app from StubServer and
 * offers the androidJS bridge to it. Most tests call start, which sets the version code, grants
 * the permissions, builds the activity, takes the bridge object from the web view and waits for
 * the update dialog. The bridge methods are then called directly and checked through the
 * JavaScript the shell evaluates, its toasts, dialogs and stored values, and the activities it
 * starts. Activities it starts for a result are built and their answers handed back. await idles
 * the main looper between polls because network answers arrive on other threads.
 */
package com.torvivo.bus.ykt.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.torvivo.bus.ykt.R;
import com.torvivo.bus.ykt.ui.WebActivity;
import com.torvivo.bus.ykt.util.SPUtil;
import com.torvivo.bus.ykt.utils.XBUserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.ShellApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * start grants all of these so that a later run skips the permission dialog and goes straight
     * to loading the page.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.VIBRATE, Manifest.permission.CAMERA};

    private Application app;
    private StubServer server;
    private WebViewActivity activity;
    /**
     * The object registered on the web view under androidJS; tests call it the way the page would.
     */
    private WebViewActivity.YKJavascriptInterface js;

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = StubServer.startFor(app);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (network answers come on OkHttp threads). */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Gives the condition five seconds, idling and sleeping 20 ms between checks; once the
        // deadline passes with the condition still false, the assertion fails.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static String latestDialogText(int id) {
        // Reads a text view from the most recently shown dialog by id, such as its content or a
        // button.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static String texts(View v) {
        // A TextView ends the walk; any other view adds the texts of all its children, each
        // followed by a newline, whatever their visibility.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder out = new StringBuilder();
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    private void setVersionCode(int code) {
        // Changes the package info Robolectric returns for this app, so the shell's version check
        // sees the code set here.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionCode = code;
    }

    /** Starts the shell as a later run does (permissions granted, page loaded) and waits for the automatic upgrade offer. */
    private void start(int versionCode) throws Exception {
        setVersionCode(versionCode);
        shadowOf(app).grantPermissions(PERMISSIONS);
        activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        js = (WebViewActivity.YKJavascriptInterface) shadowOf(activity.webView).getJavascriptInterface("androidJS");
        await(() -> ShadowDialog.getLatestDialog() != null);
    }

    /** The next screen the shell started, past the system's permission prompts. */
    private Intent nextStarted() {
        Intent i;
        do {
            i = shadowOf(activity).getNextStartedActivity();
        } while (i != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction()));
        return i;
    }

    private String lastJs() {
        return shadowOf(activity.webView).getLastEvaluatedJavascript();
    }

    /** Runs the stand-in activity the shell started for a result and hands its answer back. */
    private void answerStartedForResult(Class<? extends Activity> expected) {
        // Fails unless the next start-for-result targets the expected class, then builds that
        // activity with the same intent and passes its result code and data back to the shell.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(expected, started.intent).setup().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private File supply(File dir, String name, byte[] bytes, long time) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        // The modification time is set explicitly, so files supplied later in a test carry a
        // larger time.
        f.setLastModified(time);
        return f;
    }

    @Test
    public void firstRunAsksForNotificationsThenPermissionsThenLoadsThePage() throws Exception {
        // With notifications off, the first run begins with the notification dialog.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // A module login is stored so the test can check that loading the page removes it.
        Hawk.put("com.syvolor.consumer.login", "module user");
        activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();

        Dialog notify = ShadowDialog.getLatestDialog();
        assertEquals("为了及时收到公交到站和消息提醒，请开启通知权限。", latestDialogText(R.id.tv_content));
        click(notify, R.id.tv_ok);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        // No page is loaded while the user is still away in the settings screen.
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());

        // back from the settings: the permission dialog, then the page
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("即将获取您周围的公交信息，请您开启定位、震动、手机存储文件读写等权限。", latestDialogText(R.id.tv_content));
        click(ShadowDialog.getLatestDialog(), R.id.tv_ok);
        // OK on the permission dialog loads the h5 page from StubServer, removes the module login
        // from Hawk and requests the permissions.
        assertEquals(server.url() + "h5/", shadowOf(activity.webView).getLastLoadedUrl());
        assertNull(Hawk.get("com.syvolor.consumer.login"));
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions.length > 0);

        // the refresh button: without network the error page, with network a reload
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the refresh button shows the error view and a toast instead of
        // reloading.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.v_refalsh.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.rl_error.getVisibility());
        assertEquals("网络异常,请检查网络!", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);
        activity.v_refalsh.performClick();
        // Five seconds of looper time pass so that delayed work from the reload runs before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals("页面正在重新加载!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.rl_error.getVisibility());
    }

    @Test
    public void upgradeCheckIsForcedOptionalOrUpToDateAsTheServerAnswers() throws Exception {
        start(1); // 1.0.1 (forced) and 1.1.0 (optional) are newer: the automatic check forces 1.1.0
        Dialog forced = ShadowDialog.getLatestDialog();
        assertEquals("新增实时公交到站提醒", latestDialogText(R.id.tv_content));
        // A forced update offers no cancel button, so that view lookup returns null.
        assertNull(forced.findViewById(R.id.tv_cancle));
        click(forced, R.id.tv_ok);
        await(() -> ShadowToast.getTextOfLatestToast().equals("开始下载..."));
        // installing asks for the install permission first and installs once it is granted
        await(() -> shadowOf(activity).getLastRequestedPermission() != null
                && shadowOf(activity).getLastRequestedPermission().requestCode == 100021);
        // Until the install permission is granted nothing is started, so the install screen cannot
        // appear early.
        assertNull(nextStarted());
        shadowOf(app).grantPermissions(Manifest.permission.REQUEST_INSTALL_PACKAGES);
        // The grant is delivered by calling onRequestPermissionsResult directly, as the system
        // would after its prompt.
        activity.onRequestPermissionsResult(100021, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at ykt.apk in the app's files directory through the
        // FileProvider authority rather than a file URI.
        assertEquals("content://com.torvivo.bus.ykt.fileprovider/files/ykt.apk", install.getData().toString());
        // The downloaded file ends with the 1.1.0 apk name, showing the newer release was fetched
        // and not 1.0.1.
        assertTrue(new String(java.nio.file.Files.readAllBytes(new File(activity.getFilesDir(), "ykt.apk").toPath())).endsWith("ykt-1.1.0.apk"));
        assertNull(nextStarted());

        setVersionCode(2); // only 1.1.0 is newer: optional
        js.checkAppVersion();
        // Waits for a different dialog object, since the forced one stays the latest until the new
        // check answers.
        await(() -> ShadowDialog.getLatestDialog() != forced);
        assertEquals("新增实时公交到站提醒", latestDialogText(R.id.tv_content));
        click(ShadowDialog.getLatestDialog(), R.id.tv_cancle);
        // Cancel closes the optional dialog without starting a download.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With version 3 nothing is newer, so only the up-to-date toast appears.
        setVersionCode(3);
        js.checkAppVersion();
        await(() -> "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void setTokenStoresTheUserAndBindsTheClientIdLogoutClearsThem() throws Exception {
        start(2);
        // The client id is stored before setToken, which binds it to the new token on StubServer.
        SPUtil.put("clientid", "getui-cid-42");
        // setToken parses the query-style user string: mobile is stored as phone, memberId as
        // userId, and the sex text is stored as code 2.
        js.setToken("idCard=330702199001011234&sex=女&mobile=13900001111&name=王芳&isWechatBinded=0&memberId=10086&memberName=wf", "tok-abc");
        assertEquals("13900001111", SPUtil.get("phone", ""));
        assertEquals(2, SPUtil.get("sex", 0));
        assertEquals("10086", SPUtil.get("userId", ""));
        assertTrue(XBUserUtil.getInstance().isLogin(app));
        // The binding goes over the network, so it is awaited; ShellApi.BINDINGS maps each token
        // to its client id.
        await(() -> "getui-cid-42".equals(ShellApi.BINDINGS.get("tok-abc")));

        Hawk.put("com.syvolor.consumer.login", "module user");
        // logout sets the stored phone to an empty string, ends the XBUserUtil login and removes
        // the module login from Hawk.
        js.logout();
        assertEquals("", SPUtil.get("phone", "x"));
        assertFalse(XBUserUtil.getInstance().isLogin(app));
        assertNull(Hawk.get("com.syvolor.consumer.login"));
    }

    @Test
    public void pickedPicturesAreUploadedAndHandedToThePage() throws Exception {
        start(2);
        File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        byte[] jpeg = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 1, 2, 3};
        supply(pictures, "bus.jpg", jpeg, 1000);
        js.selectPicByGallery("avatar");
        answerStartedForResult(com.luck.picture.lib.PictureSelectorActivity.class);
        // The upload progress dialog is recognised by its text anywhere in its view tree.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("图片正在上传..."));
        await(() -> lastJs() != null && lastJs().startsWith("javascript:setPicResult('avatar','"));
        // The uploaded file's URL is cut out of the setPicResult call, after the key the page
        // passed in.
        String url = lastJs().split("','")[1].replace("')", "");
        // After the first upload StubServer holds one file; the count stays 1 after the refused
        // upload below.
        assertEquals(1, ShellApi.FILES.size());
        assertTrue(url.startsWith(server.url() + "buscard-api/file/"));

        // the camera "takes" a file that is no picture: the server refuses it
        supply(pictures, "note.jpg", "not a picture".getBytes(), 2000);
        js.selectPicByCamera("idcard");
        answerStartedForResult(com.luck.picture.lib.PictureSelectorActivity.class);
        // The refused upload ends in the failure toast and adds no file to the server.
        await(() -> "图片上传失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ShellApi.FILES.size());

        // <input type=file>: the chooser's answer reaches the page
        final Uri[][] chosen = new Uri[1][];
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
        // The callback stores the chosen URIs so the test can see what the shell handed back.
        shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, v -> chosen[0] = v, params);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        Uri picked = Uri.fromFile(new File(pictures, "bus.jpg"));
        // The chooser's data URI reaches the page's callback unchanged.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, chosen[0][0]);
    }

    @Test
    public void bridgeScansLocatesSignsInOpensScreensAndAnswersQueries() throws Exception {
        start(2);
        supply(app.getExternalFilesDir(null), "qrcode.txt", "BUS-330700-0042".getBytes(), 1000);
        js.scanQR();
        answerStartedForResult(io.github.xudaojie.qrcodelib.CaptureActivity.class);
        // The scanned text is passed into setScanResult as a quoted JavaScript string.
        assertEquals("javascript:setScanResult('BUS-330700-0042')", lastJs());

        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(119.65);
        fix.setLatitude(29.08);
        fix.setTime(System.currentTimeMillis());
        // A GPS fix is simulated on Robolectric's location manager before the bridge is asked for
        // the location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        js.getLocationData();
        idle();
        // Longitude comes first, then latitude, both passed as strings.
        assertEquals("javascript:setLocationResult('119.65','29.08')", lastJs());

        // the page signs in with the auth info its server gives
        String info = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "buscard-api/alipay/auth/info").build())
                .execute().body().string();
        // The data field of the server's JSON answer is passed on as the auth string.
        js.loginByAlipay(new com.google.gson.JsonParser().parse(info).getAsJsonObject().get("data").getAsString());
        await(() -> lastJs().startsWith("javascript:setAlipayLoginResult("));
        assertTrue(lastJs().matches("javascript:setAlipayLoginResult\\('[0-9a-f]{32}','0[0-9a-f]+'\\)"));
        // A bare scope string without the server's auth fields makes the login fail with a toast.
        js.loginByAlipay("scope=kuaijie");
        await(() -> "支付宝授权信息获取异常".equals(ShadowToast.getTextOfLatestToast()));

        // openWeb starts WebActivity, and the built page shows the given title and loads the given
        // URL.
        js.openWeb("乘车指南", server.url() + "h5/#/guide");
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("乘车指南", ((TextView) page.findViewById(R.id.tv_web_title)).getText());
        assertEquals(server.url() + "h5/#/guide", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // openTWeb passes type and title as extras to WebView2Activity.
        js.openTWeb("1", "线路", server.url() + "h5/#/line");
        Intent tweb = nextStarted();
        assertEquals(WebView2Activity.class.getName(), tweb.getComponent().getClassName());
        assertEquals("1", tweb.getStringExtra("type"));
        assertEquals("线路", tweb.getStringExtra("title"));

        assertEquals("1.0", js.getAppVersionName());
        assertTrue(js.isNetworkAvailable());
        assertEquals("false", js.checkWeChatInstalled());
        // Installing a package named com.tencent.mm flips checkWeChatInstalled; both install
        // checks return the strings true and false, not booleans.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        assertEquals("true", js.checkWeChatInstalled());
        assertEquals("false", js.checkAliPayInstalled());
        assertTrue(js.hasFilePermissions());
        assertTrue(js.hasLocationPermissions());
        js.setTitleBgColor(1);
        idle();
        assertEquals(0xFF28ACFF, activity.getWindow().getStatusBarColor());
        js.clearCache();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inPageLinksGoOutAsIntentsOrLoadInPlace() throws Exception {
        start(2);
        // The web view client decides for each link whether the shell handles it itself.
        android.webkit.WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        for (String link : new String[]{"tel:0579-12345", "mailto://service@buscard.example",
                "weixin://wap/pay?prepayid=wx1", "alipays://platformapi/startapp?appId=20000067"}) {
            // Each non-web scheme is taken over by the shell and started as an ACTION_VIEW intent
            // carrying the link as its data.
            assertTrue(client.shouldOverrideUrlLoading(activity.webView, link));
            Intent out = nextStarted();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals(link, out.getDataString());
        }
        String notice = server.url() + "h5/#/notice";
        // A link on the app's own server loads in the same web view and starts nothing.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, notice));
        assertEquals(notice, shadowOf(activity.webView).getLastLoadedUrl());
        assertNull(nextStarted());
        String pay = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx1";
        client.shouldOverrideUrlLoading(activity.webView, pay);
        assertEquals(pay, shadowOf(activity.webView).getLastLoadedUrl());
        // The pay page is loaded in place with a Referer header set to the h5 address.
        assertEquals(server.url() + "h5/", shadowOf(activity.webView).getLastAdditionalHttpHeaders().get("Referer"));
    }
}

/*
 * Hosts the app's H5 front end in a WebView and connects it to native features such as location,
 * QR scanning, picture upload, Alipay authorization, notifications and app updates. onCreate sets
 * up storage, logging, dialogs and the HTTP client, then either runs a notification and permission
 * dialog chain or calls initLoad directly; initLoad creates the location client, configures the
 * WebView and loads the saved or default page. Page script calls the androidJS bridge, whose
 * methods either act at once or post numbered messages to the main-thread handler. Native results
 * go back to the page by calling global JavaScript functions through evaluateJavascript. Activity
 * results, EventBus events and the version-check, download and install chain complete the flow.
 */
package com.torvivo.bus.ykt.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.AuthTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.elvishew.xlog.XLog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpMethod;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.tencent.mmkv.MMKV;
import com.unistrong.yang.zb_permission.ZbPermission;
import com.torvivo.bus.ykt.MessageEvent;
import com.torvivo.bus.ykt.R;
import com.torvivo.bus.ykt.base.BaseActivity;
import com.torvivo.bus.ykt.bean.BindCIDBean;
import com.torvivo.bus.ykt.bean.MsgEvent;
import com.torvivo.bus.ykt.bean.StringBean;
import com.torvivo.bus.ykt.bean.UpAppBean;
import com.torvivo.bus.ykt.bean.UploadFileBean;
import com.torvivo.bus.ykt.http.AlipayApi;
import com.torvivo.bus.ykt.http.BindCIDApi;
import com.torvivo.bus.ykt.http.RequestHandler;
import com.torvivo.bus.ykt.http.RequestServer;
import com.torvivo.bus.ykt.http.UpAppApi;
import com.torvivo.bus.ykt.http.UploadFileApi;
import com.torvivo.bus.ykt.ui.WebActivity;
import com.torvivo.bus.ykt.util.AppUtil;
import com.torvivo.bus.ykt.util.BrightnessUtil;
import com.torvivo.bus.ykt.util.GlideEngine;
import com.torvivo.bus.ykt.util.Player;
import com.torvivo.bus.ykt.util.SPUtil;
import com.torvivo.bus.ykt.util.ToastUtil;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity {
    /**
     * Page the WebView treats as current: read from MMKV key "url" (falling back to the default H5
     * address), replaced by every URL that shouldOverrideUrlLoading loads in place, and reloaded
     * by refalsh.
     */
    String url;

    /**
     * Copy of the persisted isFirstCheckNotification flag, which defaults to true and is set to
     * false only after the notification dialog has been shown once.
     */
    boolean isFirst = true;
    public MMKV kv;
    private static final int PHOTO_REQUEST = 100;
    /**
     * Form-urlencoded media type with a UTF-8 charset, whatever the constant's name suggests.
     */
    public static final MediaType JSON = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    /**
     * Account string and token from the page's setToken call, stored by handler message 10001
     * before bindCid runs; both stay empty until then.
     */
    public String account = "";
    public String token = "";
    /**
     * Tag the page passes to selectPicByCamera or selectPicByGallery; uploadFile passes it back as
     * the first argument of setPicResult so the page can match the uploaded URL to its request.
     */
    public String jsTemp = "";
    /**
     * Binding handle from ButterKnife.bind in onCreate, released in onDestroy.
     */
    private Unbinder unbind;
    /**
     * Push client id read from SPUtil key "clientid" each time bindCid runs.
     */
    public String clientid;

    private final int REQUEST_WRITE_EXTERNAL_STORAGE = 50;
    private final int CAMERA_CODE = 1011;
    private final int AUDIO_CODE = 1012;
    private final int READ_EXTERNAL_CODE = 1013;
    private final int WRITE_EXTERNAL_CODE = 1014;


    /**
     * Request codes for the WebView file choosers and the QR scanner; onActivityResult matches on
     * them.
     */
    private final int FILECHOOSER_RESULTCODE = 1015;
    private final int REQUEST_SELECT_FILE = 1016;
    private final int REQUEST_QR_CODE = 1017;

    private Uri imageUri;
    /**
     * Pending file-chooser callbacks from the WebView, one for the legacy single-Uri hooks and one
     * for onShowFileChooser. Each must get exactly one onReceiveValue call, with null on cancel,
     * and then be cleared, or the page cannot open a chooser again.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    @BindView(R.id.webview)
    WebView webView;

    /**
     * Error overlay, shown when no network is available after loading or refreshing.
     */
    @BindView(R.id.rl_error)
    RelativeLayout rl_error;
    /**
     * Loading overlay, hidden by handler message 10005.
     */
    @BindView(R.id.rl_loading)
    RelativeLayout rl_loading;
    @BindView(R.id.v_refalsh)
    View v_refalsh;

    /**
     * Location client created in initLocation; it stays null until initLoad runs, or if creation
     * throws. getLocationData starts it and the listener stops it after the first successful fix.
     */
    public AMapLocationClient mLocationClient = null;
    private static final int VIDEO_REQUEST = 120;
    /**
     * Permissions checked by lacksPermission at startup; if any one is missing, showPerminDialog
     * is shown before the page loads.
     */
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.VIBRATE,
            Manifest.permission.CAMERA,
    };
    private Vibrator vibrator;
    /**
     * Static application context, set in onCreate.
     */
    public static Context application;


    /**
     * Main-thread dispatcher. Bridge methods run on a WebView background thread and alipayLogin
     * runs on its own thread, so their view and WebView work is posted here as a message code, and
     * each branch below handles one code.
     */
    Handler handler = new Handler() {

        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 10001 from setToken: keep the credentials, then bindCid adds the token to the shared
            // request headers and registers the client id.
            if (msg.what == 10001) {
                account = msg.getData().getString("account");
                token = msg.getData().getString("token");
                bindCid();
            } else if (msg.what == 10002) {
                // 10002 from setTitleBgColor: type 0 gives a white status bar with dark icons,
                // type 1 a blue bar with light icons; any other value leaves the bar unchanged.
                int type = msg.getData().getInt("type", 0);
                if (type == 0) {
                    //白色
                    ImmersionBar.with(WebViewActivity.this)
                            .statusBarColor(R.color.white)
                            .statusBarDarkFont(true)
                            .fitsSystemWindows(true)

                            .init();
                } else if (type == 1) {
                    //蓝色

                    ImmersionBar.with(WebViewActivity.this)
                            .statusBarColor("#28ACFF")
                            .statusBarDarkFont(false)
                            .fitsSystemWindows(true)
                            .init();
                }

            } else if (msg.what == 10003) {

            } else if (msg.what == 10004) {
                // 10004 from alipayLogin: the map's "result" value is an &-separated string, and
                // the auth code and open id are taken by position, fields 3 and 5 (zero-based),
                // with their key prefixes removed. For example, a fourth field "auth_code=abc"
                // gives authCode "abc". A result with fewer than six fields throws
                // ArrayIndexOutOfBoundsException here.
                Map<String, String> result = (Map<String, String>) msg.obj;
                String res = result.get("result");
                if (!TextUtils.isEmpty(res)) {
                    String[] split = res.split("&");
                    String authCode = split[3].replace("auth_code=", "");
                    String alipay_open_id = split[5].replace("alipay_open_id=", "");
                    // Both values go through escapeJsString so a quote or line break in them
                    // cannot end the single-quoted JavaScript literals.
                    webView.evaluateJavascript("javascript:setAlipayLoginResult(" + "'" + escapeJsString(authCode) + "','" + escapeJsString(alipay_open_id) + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                } else {
                    ToastUtil.show("支付宝授权信息获取异常");
                }


            } else if (msg.what == 10005) {
                // 10005, posted by initLoad after its delay: hide the loading overlay, then show
                // the error overlay only when there is no network.
                rl_loading.setVisibility(View.GONE);

                if (AppUtil.isNetworkAvailable(WebViewActivity.this)) {
                    rl_error.setVisibility(View.GONE);

                } else {
                    rl_error.setVisibility(View.VISIBLE);

                }
            } else if (msg.what == 10006) {
                // 10006 clears the stored Hawk login entry.
                Hawk.put("com.syvolor.consumer.login", null);
            }else if(msg.what == 10007){

            }else if(msg.what == 10008){
                // 10008 from the bridge's back(): goes back in WebView history; the null check
                // covers messages that arrive after onDestroy has set webView to null.
                if (webView!=null){
                    webView.goBack();
                }
            }else if(msg.what == 10009){
                if (webView!=null){
                    // 10009 from backHome(): loads the default H5 address, not the url field, and
                    // leaves url unchanged, so a later refresh reloads the previous page.
                    webView.loadUrl(AppUtil.getH5Url(WebViewActivity.this));
                }
            }
        }
    };

    /**
     * authV2 blocks while the Alipay auth flow runs, so it is run on a new thread, and its result
     * map is sent to the handler as message 10004 to be handled on the main thread.
     */
    private void alipayLogin(String authInfo) {
        final String authinfo = authInfo;
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(WebViewActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authinfo, true);

                Message msg = new Message();
                msg.what = 10004;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The order of steps matters: MMKV.initialize must come before defaultMMKV, initHttp before
     * any EasyHttp request, and ButterKnife.bind before initLoad or any dialog touches the bound
     * views. The Auth header set in initHttp is still the empty token here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        SPUtil.setContext(getApplicationContext());
        application = getApplication().getApplicationContext();
        MMKV.initialize(this);
        kv = MMKV.defaultMMKV();
        EventBus.getDefault().register(this);

        XLog.init(Integer.MIN_VALUE);
        ToastUtil.init(getApplication());
        DialogSettings.style = DialogSettings.STYLE.STYLE_MATERIAL;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        DialogX.init(WebViewActivity.this);
        initHttp();
        unbind = ButterKnife.bind(this);
        url = kv.decodeString("url");
        if (TextUtils.isEmpty(url)) {
            url = AppUtil.getH5Url(this);
        }

        // On first launch with notifications off, the notification dialog is shown and the flag is
        // cleared, so it appears only once. With notifications on, the flag stays true and startup
        // takes the same permission path as later launches.
        isFirst = kv.decodeBool("isFirstCheckNotification", true);
        if (isFirst) {
            if (!isNotification()) {
                showDialog();
                kv.encode("isFirstCheckNotification", false);
            }else {
                if (lacksPermission(permissions)){
                    showPerminDialog();
                }else {
                    initLoad(true);
                }

            }
        }else {
            if (lacksPermission(permissions)){
                showPerminDialog();
            }else {
                initLoad(true);
            }
        }

    }

    /**
     * Starts the page. The location privacy consent calls must come before AMapLocationClient is
     * created in initLocation. With first set to true the loading overlay is cleared after a 3000
     * ms delay, and with false at once; in both cases checkVersion(0) then runs a silent update
     * check.
     */
    private void initLoad(boolean first) {
        Log.d("1111", "加载首页地址:" + url);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        initLocation();
        initWebView();
        webView.loadUrl(url);
        XLog.d("init:url=%s", url);
        Hawk.put("com.syvolor.consumer.login", null);
        if (first) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(10005);
                }
            }, 3000);
        } else {
            handler.sendEmptyMessage(10005);
        }

        rl_error.setVisibility(View.GONE);
        checkVersion(0);

    }

    /**
     * Returns true when notifications are enabled. Otherwise it opens the app's settings (Android
     * 8.0 and later) or its notification settings page (5.0 to 7.x) with request code 2 and
     * returns false; onActivityResult uses code 2 to resume startup.
     */
    private boolean rquestPremission(BaseActivity baseActivity) {
        if (!NotificationManagerCompat.from(baseActivity).areNotificationsEnabled()) {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // android 8.0引导
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", baseActivity.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // android 5.0-7.0
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", baseActivity.getPackageName());
                intent.putExtra("app_uid", baseActivity.getApplicationInfo().uid);
            }
            baseActivity.startActivityForResult(intent, 2);
            return false;
        }
        return true;
    }

    /**
     * If creating the client throws, the exception is logged and privacy consent is sent again,
     * but mLocationClient stays null.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initLocation() {//初始化定位

        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplication());
            //设置定位回调监听
            mLocationClient.setLocationListener(mAMapLocationListener);
        } catch (Exception e) {
            //提交用户隐私合规
            XLog.e(e.getLocalizedMessage());
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
        }
    }

    /**
     * Requests storage and camera permissions through ZbPermission, whose request code 10005 is
     * separate from handler message 10005. If they are granted, a silent version check runs; if
     * refused, a toast warns that upload and upgrade will be affected.
     */
    private void initPermission() {
        ZbPermission.with(this)
                .addRequestCode(10005)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .request(new ZbPermission.ZbPermissionCallback() {
                    @Override
                    public void permissionSuccess(int requestCode) {
                        checkVersion(0);
                    }

                    @Override
                    public void permissionFail(int requestCode) {
                        ToastUtil.show("拒绝该权限将影响到图片上传、升级等功能");
                    }
                });
    }

    /**
     * Requests location and phone-state permissions; granting does nothing further, and refusing
     * shows a toast that bus data may be less up to date.
     */
    private void initLocationPermission() {
        ZbPermission.with(this)
                .addRequestCode(10006)
                .permissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE
                )
                .request(new ZbPermission.ZbPermissionCallback() {
                    @Override
                    public void permissionSuccess(int requestCode) {

                    }

                    @Override
                    public void permissionFail(int requestCode) {
                        ToastUtil.show("拒绝该权限将影响到公交数据实时性");
                    }
                });
    }

    /**
     * Sets up EasyHttp once for the activity: 30-second read, write and connect timeouts, 3
     * retries, a fixed TENANT-ID header, and an Auth header holding the token's current value,
     * which is empty at startup until bindCid adds it again.
     */
    private void initHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(30000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        // 初始化请求框架
        EasyConfig.with(builder.build())
                // 是否打印日志
                .setLogEnabled(false)
                // 设置请求服务器
                .setServer(new RequestServer())
                .setHandler(new RequestHandler(getApplication()))
                .setRetryCount(3)
                .addHeader("TENANT-ID", "3")
                .addHeader("Auth", token)
                .into();
    }


    // 通过 addJavascriptInterface() 注册 androidJS 对象，H5 通过它调用下面 YKJavascriptInterface 中的方法

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();


        // Every public @JavascriptInterface method of YKJavascriptInterface can be called from
        // page script as window.androidJS.
        webView.addJavascriptInterface(new YKJavascriptInterface(this), "androidJS");
        //设置自适应屏幕，两者合用
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true);  //设置是否支持变焦距
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // 是否屏蔽网络图像
        webSettings.setBlockNetworkImage(false);
        webSettings.setAppCacheEnabled(true);

        webSettings.setLoadsImagesAutomatically(true);
        // 是否开启DOM存储API功能
        webSettings.setDomStorageEnabled(true);
        // 是否开启数据库API功能
        webSettings.setDatabaseEnabled(true);
        // 不使用缓存，每次都从网络加载
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // File URLs may not read other file or cross-origin content, but file and content URLs
        // themselves can still be loaded.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);

        //开启图片的自动载入
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }

        webView.setHorizontalScrollBarEnabled(false);//禁止横向滚动条
        webView.setVerticalScrollBarEnabled(false); //禁止纵向滚动条

        // 允许 https 页面加载 http 资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final WebSettings webSetting = webView.getSettings();
            // Lets HTTPS pages load HTTP subresources in the platform's compatibility mode.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {//设置

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) return false;

                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent2 = new Intent();
                    intent2.setAction(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(url));
                    startActivity(intent2);
                    return true;
                }
                try {
                    if (url.startsWith("alipays://") || url.startsWith("mailto://") || url.startsWith("tel://")) {
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent1);
                        return true;
                    }
                } catch (Exception e) {
                    //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false;
                }
                if (url.contains("wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", AppUtil.getH5Url(WebViewActivity.this));
                    // Pages on wx.tenpay.com are loaded with a Referer header set to the default
                    // H5 address.
                    view.loadUrl(url, extraHeaders);
                } else {
                    view.loadUrl(url);
                }
                WebViewActivity.this.url = url;
                XLog.d("shouldOverrideUrlLoading:url=%s", url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    WebSettings webSetting = view.getSettings();
                    webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                boolean allow = true;//允许使用定位
                boolean remember = false;//是否记住设置
                callback.invoke(origin, allow, remember);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
            // For 3.0+ Devices (Start)
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                XLog.d("openFileChoose(ValueCallback<Uri> uploadMsg)");
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                WebViewActivity.this.startActivityForResult(
                        Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            // For Lollipop 5.0+ Devices
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                XLog.d("onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }

                mUploadCallbackAboveL = filePathCallback;

                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    mUploadMessage = null;
                    Toast.makeText(WebViewActivity.this.getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }

                return true;
            }

            //For Android 4.1 only
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                XLog.d("openFileChoose( ValueCallback uploadMsg, String acceptType )");
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            // Same image-picker flow again; acceptType and capture are ignored.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                XLog.d("openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);

            }

            // permissionRequest.getResources()，表明是摄像头和麦克风等权限需要的资源
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequest(PermissionRequest permissionRequest) {
                // Grants every resource the page asks for, such as camera or microphone, without
                // asking the user.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    permissionRequest.grant(permissionRequest.getResources());
                    Uri origin = permissionRequest.getOrigin();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                XLog.d("onReceivedTitle:title=%s", title);
            }
        });
    }

    /**
     * Synchronous POST on a new OkHttpClient for each call. It returns the response only for a 2xx
     * status, and null for other statuses or an IOException. It must not run on the main thread,
     * and the caller must close the returned response.
     */
    public static Response httpPost(String url, RequestBody requestBody) {
        OkHttpClient httpClient = new OkHttpClient();

        Request request = new Request.Builder()
                // 设置http访问路径
                .url(url)
                // 利用post访问
                .post(requestBody)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .build();
        try {
            Response response = httpClient.newCall(request).execute();
            // 产看访问请求是否正常
            if (response.isSuccessful()) {
                return response;
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * MD5 摘要，返回大写十六进制字符串
     */
    public String MD5(String sourceStr) {
        // Each digest byte gives two characters, high nibble first. For byte 0xAF (-81), promotion
        // gives 0xFFFFFFAF, >>> 4 & 0xf gives 0xA ('A') and & 0xf gives 0xF ('F'), so "AF". A
        // 16-byte digest gives 32 characters. Any exception, including a null input, returns "".
        char[] md5String = null;
        char[] charArray = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] btInput = sourceStr.getBytes("utf-8");
            // 获得MD5摘要算法的 MessageDigest对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            int j = md.length;
            md5String = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                md5String[k++] = charArray[byte0 >>> 4 & 0xf];
                md5String[k++] = charArray[byte0 & 0xf];
            }
            return new String(md5String);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Shows a wait dialog and posts the file through UploadFileApi. On success it calls the page's
     * setPicResult with jsTemp and the returned URL, both escaped; on failure it logs the error
     * and shows a retry toast. The dialog is closed in both cases.
     */
    private void uploadFile(File imagePath) {
        WaitDialog.show("图片正在上传...");
        EasyHttp.post(WebViewActivity.this)
                .api(new UploadFileApi(imagePath))
                .request(new OnHttpListener<UploadFileBean>() {
                    @Override
                    public void onSucceed(UploadFileBean result) {
                        WaitDialog.dismiss();
                        XLog.e(result.toString());
                        String url = result.getData().getUrl();
                        webView.evaluateJavascript("javascript:setPicResult(" + "'" + escapeJsString(jsTemp) + "','" + escapeJsString(url) + "')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });

                    }

                    @Override
                    public void onFail(Exception e) {
                        WaitDialog.dismiss();
                        XLog.e(e.getLocalizedMessage());
                        ToastUtil.show("图片上传失败,请重试");
                    }
                });
    }

    /**
     * Fetches an auth string through AlipayApi. If it is not empty it is stored in authInfo and
     * message 10003 is posted; if it is empty a toast is shown. Failures are only logged.
     */
    private void getAlipayInfo() {
        EasyHttp.get(WebViewActivity.this)
                .api(new AlipayApi())
                .request(new OnHttpListener<StringBean>() {
                    @Override
                    public void onSucceed(StringBean result) {
                        if (!TextUtils.isEmpty(result.getData())) {
                            authInfo = result.getData();
                            Message message = new Message();
                            message.what = 10003;
                            handler.sendMessage(message);
                        } else {
                            ToastUtil.show("支付宝授权信息获取异常");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        XLog.e("----Exception:" + account + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * authInfo holds the last string from getAlipayInfo; count is a click counter for goSet.
     */
    String authInfo = "";
    int count = 0;

    @OnClick(2131230839)
    void goSet() {

        // Cycles the counter through 1, 2, 3: starting at 0, clicks give 1, 2, 3, and the fourth
        // click sets it back to 1.
        if (count == 3) {
            count = 1;
        } else {
            count = count + 1;
        }
    }

    /**
     * Android vibration patterns alternate wait and vibrate times, so this waits 200 ms, vibrates
     * 2000 ms, pauses 2000 ms, vibrates 200 ms, pauses 200 ms and vibrates 200 ms, once because
     * the repeat index is -1. It then plays the named sound file through Player.
     */
    private void playNewMessage() {
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        long[] pattern = {200, 2000, 2000, 200, 200, 200}; // 停止 开启 停止 开启
        vibrator.vibrate(pattern, -1); // 不重复
        Player player = new Player(this);
        player.playFileDescriptor("mai_dou_fing_duan_xin_4s.mp3");

    }

    /**
     * 刷新
     */
    @OnClick(R.id.v_refalsh)
    void refalsh() {
        // With a network, it reloads the url field and hides the error overlay after 5 seconds
        // whether or not the page loaded. Without a network, it shows the overlay and a toast.
        if (AppUtil.isNetworkAvailable(this)) {
            webView.loadUrl(url);
            XLog.d("refalsh:url=%s", url);
            ToastUtil.show("页面正在重新加载!");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rl_error.setVisibility(View.GONE);
                }
            }, 5000);
        } else {
            rl_error.setVisibility(View.VISIBLE);
            ToastUtil.show("网络异常,请检查网络!");
        }
    }

    /**
     * 检查版本更新
     */
    private void checkVersion(int type) {
        EasyHttp.get(WebViewActivity.this)
                .api(new UpAppApi()
                        .setAppType("1")
                        .setCurrentAppVersion(AppUtil.getAppVersionCode(this))
                ).request(new OnHttpListener<UpAppBean>() {
                    @Override
                    public void onSucceed(UpAppBean result) {
                        if (result.getData() != null) {
                            UpAppBean.DataBean data = result.getData();
                            if (data.getIsUpd() == 1) {
                                if (data.getUpdateType().equals("0")) {
                                    showForcedUploadDialog(data.getAppVersionName(), data.getDescription(), data.getAppStoreUrl());
                                } else if (data.getUpdateType().equals("1")) {
                                    showUploadDialog(data.getAppVersionName(), data.getDescription(), data.getAppStoreUrl());
                                } else if (data.getUpdateType().equals("3")) {
                                    if (type == 1) {
                                        //手动操作 才显示升级
                                        showUploadDialog(data.getAppVersionName(), data.getDescription(), data.getAppStoreUrl());
                                    }
                                }
                            } else {
                                if (type == 1) {
                                    ToastUtil.show("已经是最新版本了");
                                }
                            }

                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        XLog.e("----Exception:" + account + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * On a fix with error code 0, it calls the page's setLocationResult with longitude first and
     * latitude second, then stops the client, so each getLocationData call gives one result. On a
     * non-zero error code nothing is sent and the client is not stopped here.
     */
    private AMapLocationListener mAMapLocationListener = new AMapLocationListener(){
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息

                    webView.evaluateJavascript("javascript:setLocationResult(" + "'" + amapLocation.getLongitude() + "','" + amapLocation.getLatitude() + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            //JS返回的结果在这里
                        }
                    });
                    mLocationClient.stopLocation();

                }
            }
        }
    };

    /**
     * Optional update dialog: the description is shown in tv_content, cancel only closes the
     * dialog, and OK closes it and starts downloadFile with the store URL.
     */
    private void showUploadDialog(String title, String content, String url) {

        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_standard) {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_content = v.findViewById(R.id.tv_content);
                tv_content.setText(content);
                TextView tv_cancle = v.findViewById(R.id.tv_cancle);
                TextView tv_ok = v.findViewById(R.id.tv_ok);
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        downloadFile(url, "");
                    }
                });
            }
        }).setMaskColor(getResources().getColor(R.color.translucent));

    }


    /**
     * 强制更新
     *
     * @param title
     * @param content
     * @param url
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showForcedUploadDialog(String title, String content, String url) {
        // Forced update: there is no cancel button and the dialog is not cancelable, so OK, which
        // starts the download, is the only way to leave it.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_upload_forced) {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_content = v.findViewById(R.id.tv_content);
                tv_content.setText(content);
                TextView tv_ok = v.findViewById(R.id.tv_ok);
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        downloadFile(url, "");
                    }
                });
            }
        }).setCancelable(false).setMaskColor(getResources().getColor(R.color.translucent));

    }

    /**
     * 绑定
     */
    private void bindCid() {
        // Adds the tenant and Auth headers to the shared EasyConfig, so this request and every
        // later one carry the token from setToken. It then posts the client id from SPUtil with
        // app type "1"; the reply is not used and failures are only logged.
        clientid = (String) SPUtil.get("clientid", "");
        EasyConfig.getInstance()
                .addHeader("TENANT-ID", "3")
                .addHeader("Auth", token);
        EasyHttp.post(WebViewActivity.this)
                .api(new BindCIDApi().setIdentityCode(clientid)
                        .setAppType("1")
                ).request(new OnHttpListener<BindCIDBean>() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onSucceed(BindCIDBean result) {
                        result.isData();
                    }

                    @Override
                    public void onFail(Exception e) {
                        Log.e("http", "----Exception:" + account + e.getLocalizedMessage());
                    }
                });
    }

    private void downloadFile(String url, String filename) {
        // The permission check only chooses which toast to show; the download goes ahead either
        // way, because the target file is in app-private storage.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            ToastUtil.show("有写入权限");
        } else {
            ToastUtil.show("没有写入权限");
        }
        // Any earlier ykt.apk is deleted so the download does not add to an old file. When it
        // completes, install receives this path string, which is the same file the download
        // writes.
        String file = getFilesDir() + "/ykt.apk";
        File file1 = new File(file);
        if (file1.exists()) {
            file1.delete();
        }

        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(new File(getFilesDir(), "ykt.apk"))
                .url(url)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                        ToastUtil.show("开始下载...");
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                    }

                    @Override
                    public void onComplete(File downloaded) {
                        install(file);
                    }

                    @Override
                    public void onError(File file, Exception e) {

                    }

                    @Override
                    public void onEnd(File file) {

                    }
                }).start();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous WebView page while there is history; otherwise the default
        // handling runs, which finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && webView.canGoBack()) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // WebView cleanup order: remove the clients so no callbacks reach this activity, load an
        // empty page, clear history, destroy, and set the field to null. Handler branches check
        // that field for null.
        super.onDestroy();
        unbind.unbind();
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopAssistantLocation();
        }

        if (webView != null) {
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
    }


    /**
     * 接收消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void messageEventBus(MessageEvent event) {
        Toast.makeText(this, "已刷新", Toast.LENGTH_SHORT).show();
        url = kv.decodeString("url");
        if (TextUtils.isEmpty(url)) {
            url = AppUtil.getH5Url(this);
        }
        Log.d("1111", "加载首页地址:url=" + url);
        webView.loadUrl(url);
    }

    /**
     * Bridge object exposed as androidJS. Its methods run on a WebView background thread, so the
     * ones that change views post to handler instead of acting directly. context is this activity
     * and is used to start other activities.
     */
    public class YKJavascriptInterface {
        private Context context;

        public YKJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void setScreenLight(String msg) {
            // msg is ignored: it logs the current and maximum brightness, then passes 0 to
            // BrightnessUtil.setSystemLight.
            Log.e("亮度", "----当前屏幕亮度:" +
                    BrightnessUtil.getBrightness(WebViewActivity.this) +
                    ",Max:" +
                    BrightnessUtil.getMaxBrightness(WebViewActivity.this)
            );
            BrightnessUtil.setSystemLight(0, WebViewActivity.this);
        }

        @JavascriptInterface
        public String checkAliPayInstalled() {
            // Returns the boolean result as the string "true" or "false", because the page
            // receives it as text.
            return AppUtil.checkAliPayInstalled(WebViewActivity.this) + "";
        }

        @JavascriptInterface
        public String checkWeChatInstalled() {
            return AppUtil.isWeixinAvilible(WebViewActivity.this) + "";
        }


        @JavascriptInterface
        public void back() {


            // Goes back in WebView history through handler message 10008, since WebView methods
            // must run on the main thread.
            handler.sendEmptyMessage(10008);

        }

        @JavascriptInterface
        public void backHome() {


            // Loads the default H5 address through handler message 10009.
            handler.sendEmptyMessage(10009);

        }
        @JavascriptInterface
        public String getAppVersionName() {
            return AppUtil.getAppVersionName(WebViewActivity.this);
        }

        @JavascriptInterface
        public boolean isNetworkAvailable() {
            return AppUtil.isNetworkAvailable(WebViewActivity.this);
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @JavascriptInterface
        public void getLocationData() {
            // Requires initLoad to have created mLocationClient; the result comes back
            // asynchronously to the page's setLocationResult through mAMapLocationListener.
            mLocationClient.startLocation();
        }

        @JavascriptInterface
        public void scanQR() {
            // The decoded text comes back in onActivityResult under REQUEST_QR_CODE and is passed
            // to the page's setScanResult.
            Intent intent = new Intent(WebViewActivity.this, CaptureActivity.class);
            startActivityForResult(intent, REQUEST_QR_CODE);
        }


        @JavascriptInterface
        public void selectPicByCamera(String msg) {
            // Keeps the page's tag and opens the camera; the photo returns in onActivityResult
            // under code 909 and is uploaded.
            jsTemp = msg;
            PictureSelector.create(WebViewActivity.this)
                    .openCamera(PictureMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(909);
        }

        @JavascriptInterface
        public void selectPicByGallery(String msg) {
            // Keeps the page's tag and opens a portrait, single-image gallery that returns as soon
            // as an image is picked; the choice arrives under code 188 and is uploaded.
            jsTemp = msg;
            PictureSelector.create(WebViewActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                    .isCamera(false)// 是否显示拍照按钮
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//保持竖屏
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(188);
        }

        @JavascriptInterface
        public void setToken(String account, String token) {
            Log.e("setToken", "----account and token received");
            if (!TextUtils.isEmpty(account)) {
                String[] split = account.split("&");
                String idCard = split[0].replace("idCard=", "");
                String sex = split[1].replace("sex=", "");
                String mobile = split[2].replace("mobile=", "");
                String name = split[3].replace("name=", "");
                String isWechatBinded = split[4].replace("isWechatBinded=", "");
                String memberId = split[5].replace("memberId=", "");
                String memberName = split[6].replace("memberName=", "");
                if ("女".equals(sex)) {
                    SPUtil.put("sex", 2);
                } else {
                    SPUtil.put("sex", 1);
                }
                SPUtil.put("phone", mobile);
                SPUtil.put("userId", memberId);
            }


            Message msg = new Message();
            msg.what = 10001;
            Bundle bundle = new Bundle();
            bundle.putString("account", account);
            bundle.putString("token", token);
            msg.setData(bundle);
            // The token reaches the HTTP headers only through handler message 10001 and bindCid.
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void requestFilePermissions() {
            // Runs the storage and camera request; if it succeeds, a silent version check follows.
            initPermission();

        }

        @JavascriptInterface
        public boolean hasFilePermissions() {
            // Checks only WRITE_EXTERNAL_STORAGE, so true can still mean camera access is missing.
            return ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager
                    .PERMISSION_GRANTED;
        }

        @JavascriptInterface
        public void requestLocationPermissions() {
            // Runs the location and phone-state request; its result is not reported back to the
            // page.
            initLocationPermission();

        }

        @JavascriptInterface
        public boolean hasLocationPermissions() {
            // Checks only ACCESS_FINE_LOCATION.
            return ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager
                    .PERMISSION_GRANTED;
        }

        /**
         * 0 白色
         * 1 浅蓝
         *
         * @param tag
         */
        @JavascriptInterface
        public void setTitleBgColor(int tag) {

            // Sends the tag to handler message 10002, which changes the status bar on the main
            // thread.
            Message msg = new Message();
            msg.what = 10002;
            Bundle bundle = new Bundle();
            bundle.putInt("type", tag);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void checkAppVersion() {
            // Manual check: unlike the automatic one, it also shows update type "3" and the
            // up-to-date toast.
            checkVersion(1);
        }


        @JavascriptInterface
        public void clearCache() {
            // Shows a success toast; no cache is cleared in this method.
            ToastUtil.show("清除成功");
        }

        @JavascriptInterface
        public void loginByAlipay(String authInfo) {
            XLog.d("H5传入的authInfo=" + authInfo);
            // Starts the Alipay auth flow on a worker thread; the page receives
            // setAlipayLoginResult when it completes.
            alipayLogin(authInfo);
        }


        @JavascriptInterface
        public void logout() {
            // Clears the stored phone and userId and the Hawk login entry; the account and token
            // fields and the Auth header are left as they are.
            SPUtil.put("phone", "");
            SPUtil.put("userId", "");
            Hawk.put("com.syvolor.consumer.login", null);
        }


        @JavascriptInterface
        public void openWeb(String title, String url) {
            XLog.d("openWeb url=" + url);
            Intent intent = new Intent();
            intent.setClass(context, WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("content", url);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        @JavascriptInterface
        public void openTWeb(String type, String title, String url) {
            XLog.d("openWeb url=" + url);
            Intent intent = new Intent();
            intent.setClass(context, WebView2Activity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("title", title);
            bundle.putString("content", url);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to ZbPermission so the permissionSuccess or permissionFail callbacks
        // registered above get called.
        ZbPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void install(String filePath) {

        XLog.i("开始执行安装: " + filePath);
        // When the install permission is not granted, it is requested first and the success
        // callback runs the same install steps as the code after the return; on refusal the
        // install-source settings screen opens.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.REQUEST_INSTALL_PACKAGES) != PackageManager.PERMISSION_GRANTED) {
            ZbPermission.with(this)
                    .addRequestCode(100021)
                    .permissions(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                    .request(new ZbPermission.ZbPermissionCallback() {
                        @Override
                        public void permissionSuccess(int requestCode) {
                            ToastUtil.show("获取读写权限成功");
                            File apkFile = new File(filePath);
                            // 通过Intent安装APK文件
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                XLog.w("版本大于 N ，开始使用 fileProvider 进行安装");
                                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                i.setDataAndType(
                                        FileProvider.getUriForFile(
                                                WebViewActivity.this,
                                                "com.torvivo.bus.ykt.fileprovider",
                                                apkFile),
                                        "application/vnd.android.package-archive");
                            } else {
                                XLog.w("正常进行安装");
                                i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                            }
                            startActivity(i);
                        }

                        @Override
                        public void permissionFail(int requestCode) {
                            ToastUtil.show("拒绝该权限将影响APP升级功能");
                            AppUtil.startInstallPermissionSettingActivity(WebViewActivity.this);
                        }
                    });
            return;
        }
        // Path taken when the permission is already granted: starts the system installer for the
        // APK.
        File apkFile = new File(filePath);
        // 通过Intent安装APK文件
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            XLog.w("版本大于 N ，开始使用 fileProvider 进行安装");
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(
                    FileProvider.getUriForFile(
                            WebViewActivity.this,
                            "com.torvivo.bus.ykt.fileprovider",
                            apkFile),
                    "application/vnd.android.package-archive");
        } else {
            XLog.w("正常进行安装");
            i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(i);
    }


    /**
     * 将文本转义为可放入 JS 单引号字符串字面量中的内容
     */
    private static String escapeJsString(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>' || c == '&'
                    || c == '\u2028' || c == '\u2029' || c == 0x7f) {
                sb.append(String.format(java.util.Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 means the user came back from notification settings: show the permission dialog
        // if anything is missing, otherwise load the page.
        if (requestCode == 2) {
            if (lacksPermission(permissions)) showPerminDialog(); else initLoad(true);
        } else if (requestCode == REQUEST_SELECT_FILE && mUploadCallbackAboveL != null) {
            // On cancel or no data, the callback gets null. Answering and then clearing the
            // callback lets the page open the chooser again.
            mUploadCallbackAboveL.onReceiveValue(resultCode != RESULT_OK || data == null || data.getData() == null ? null : new Uri[]{data.getData()});
            mUploadCallbackAboveL = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE && mUploadMessage != null) {
            // The legacy callback is answered the same way: the picked Uri, or null on cancel.
            mUploadMessage.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
            mUploadMessage = null;
        }

        // The picker and scanner cases below run only for a successful result, and several request
        // codes can match in one call to this method.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188: {

                    // Index 0 is used because both pickers return a single image; the real path is
                    // uploaded, not the possibly virtual display path.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();切勿直接使用
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();切勿直接使用
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    String picturePath = selectList.get(0).getPath();
                    String realPath = selectList.get(0).getRealPath();
                    XLog.e("picturePath --> getRealPath " + selectList.get(0).getRealPath());
                    XLog.d("picturePath --> " + picturePath);
                    File file = new File(realPath);
                    Boolean exists = file.exists();
                    XLog.e("picturePath --> 文件是否存在" + exists);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part formData = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                    uploadFile(file);
                }
                break;

                case 909: {
                    // Camera result under code 909, handled like the gallery case: the first
                    // item's real path is uploaded.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String picturePath = selectList.get(0).getPath();
                    String realPath = selectList.get(0).getRealPath();
                    File file = new File(realPath);
                    Boolean exists = file.exists();
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part formData = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                    uploadFile(file);
                }
                break;
                case REQUEST_QR_CODE: {
                    // The decoded text from the scanner's "result" extra is escaped and passed to
                    // the page's setScanResult.
                    String result = data.getStringExtra("result");
                    webView.evaluateJavascript("javascript:setScanResult(" + "'" + escapeJsString(result) + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }
                default:
                    break;
            }

        }
    }


    /**
     * Sticky subscription, so an event posted before this activity registered is still delivered,
     * as soon as register runs in onCreate. "event_message_page" opens the notice route of the
     * default H5 address; "event_message_tou" vibrates and plays the message sound.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent) {
        String request = msgEvent.getRequest();
        switch (request) {
            case "event_message_page":
                webView.loadUrl(AppUtil.getH5Url(this) + "#/notice");
                break;
            case "event_message_tou":
                playNewMessage();
                break;
            default:
                break;
        }
    }

    private NotificationManager manager;
    private Notification.Builder notification;

    /**
     * 发送通知
     *
     * @param baseActivity
     * @param title
     * @param content
     */
    public void sendNotificotaion(BaseActivity baseActivity, String title, String content) {
        // Runs only when notifications are enabled; otherwise rquestPremission opens settings and
        // nothing is posted. The channel with id "id" is created on Android 8.0 and later, and
        // creating it again with the same id changes nothing.
        if (rquestPremission(baseActivity)) {
            manager = (NotificationManager) baseActivity.getSystemService(NOTIFICATION_SERVICE);
            notification = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("id", "name", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(notificationChannel);
                notification = new Notification.Builder(baseActivity, "id")
                        .setContentTitle(title)
                        .setContentText(content)
                        .setSmallIcon(R.mipmap.icon);
            } else {
                notification = new Notification.Builder(baseActivity)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setSmallIcon(R.mipmap.icon);
            }

            // The notification has an empty progress bar (0 of 100). Notification id 1 replaces
            // the last one posted, and the default notification sound is then played.
            notification.setProgress(100, 0, false);
            manager.notify(1, notification.build());
            notificationPlayVideo();
        }

    }

    /**
     * Used by onCreate to decide whether the notification dialog is needed.
     */
    private boolean isNotification() {
        return NotificationManagerCompat.from(this).areNotificationsEnabled();

    }

    public void notificationPlayVideo() {
        //这是一个表示系统默认通知铃声的 Uri，如果你想播放其他的通知铃声，请自行替换。
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
        r.play();
    }


    /**
     * Notification prompt that cannot be cancelled. OK opens settings, and startup continues in
     * onActivityResult with code 2; cancel moves to showAgainDialog. showAgainDialog's OK comes
     * back here, so the user goes round until settings are opened or the second cancel moves on to
     * the permission dialog.
     */
    private void showDialog() {
        com.kongzue.dialog.v3.CustomDialog customDialog = com.kongzue.dialog.v3.CustomDialog.show(WebViewActivity.this, R.layout.dialog_notify, new com.kongzue.dialog.v3.CustomDialog.OnBindView() {
            @Override
            public void onBind(com.kongzue.dialog.v3.CustomDialog dialog, final View v) {
                TextView tv_ok = v.findViewById(R.id.tv_ok);
                TextView tv_cancle = v.findViewById(R.id.tv_cancle);
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        showAgainDialog();

                    }
                });
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        rquestPremission(WebViewActivity.this);

                    }
                });
            }
        });
        customDialog.setCancelable(false);
    }

    /**
     * Second prompt using the same layout with new text: OK returns to showDialog, skip moves on
     * to showPerminDialog.
     */
    private void showAgainDialog() {
        com.kongzue.dialog.v3.CustomDialog customDialog = com.kongzue.dialog.v3.CustomDialog.show(WebViewActivity.this, R.layout.dialog_notify, new com.kongzue.dialog.v3.CustomDialog.OnBindView() {
            @Override
            public void onBind(com.kongzue.dialog.v3.CustomDialog dialog, final View v) {
                TextView tv_content = v.findViewById(R.id.tv_content);
                tv_content.setText("通知权限尚未开启会影响消息即时性,确定开启通知吗?");
                TextView tv_ok = v.findViewById(R.id.tv_ok);
                TextView tv_cancle = v.findViewById(R.id.tv_cancle);
                tv_ok.setText("确定");
                tv_cancle.setText("暂时跳过");
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.doDismiss();
                        showPerminDialog();

                    }
                });
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        showDialog();

                    }
                });
            }
        });
        customDialog.setCancelable(false);
    }

    /**
     * Last step of startup. Cancel loads the page with no permission requests and clears the
     * loading overlay at once. OK requests the location and then the storage and camera
     * permissions, and loads the page with the 3-second overlay delay while those requests are
     * pending.
     */
    private void showPerminDialog() {
        com.kongzue.dialog.v3.CustomDialog customDialog = com.kongzue.dialog.v3.CustomDialog.show(WebViewActivity.this, R.layout.dialog_notify, new com.kongzue.dialog.v3.CustomDialog.OnBindView() {
            @Override
            public void onBind(com.kongzue.dialog.v3.CustomDialog dialog, final View v) {
                TextView tv_content = v.findViewById(R.id.tv_content);
                tv_content.setText("即将获取您周围的公交信息，请您开启定位、震动、手机存储文件读写等权限。");
                TextView tv_ok = v.findViewById(R.id.tv_ok);
                TextView tv_cancle = v.findViewById(R.id.tv_cancle);
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        initLoad(false);
                    }
                });
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        initLocationPermission();
                        initPermission();
                        initLoad(true);
                    }
                });
            }
        });
        customDialog.setCancelable(false);
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Maps a 0–255 level onto the 0–1 window brightness range; for example, 128 gives 128/255
        // ≈ 0.502.
        float temp = Float.valueOf(brightness) * (1f / 255f);
        lp.screenBrightness = temp;
        activity.getWindow().setAttributes(lp);
    }

    public boolean lacksPermission(String[] permissions) {
        // Returns true at the first permission not yet granted. An empty array returns false.
        for (String permission : permissions) {
            // 检查某项权限是否已授权，这里传入的 Context 不必是 Activity
            // 没有权限代表没有授权
            if (ContextCompat.checkSelfPermission(WebViewActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}

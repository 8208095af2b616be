/*
 * Hosts a single WebView page chosen by the intent extras, falling back to a home URL read from
 * the app's manifest metadata. initViews loads the URL and then attaches the two callback objects
 * and the page settings. The chrome client turns JavaScript alerts into native dialogs, sets the
 * toolbar title and drives the progress bar. The view client shows and hides that bar, keeps http
 * and https links inside the WebView, hands other schemes to outside apps and cancels loads with
 * certificate errors. Back presses walk the web history before closing the screen, and onDestroy
 * tears the WebView down.
 */
package com.syvolor.consumer.travel.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;

import java.io.File;

/**
 * Shows a web page whose URL and optional title come from the intent extras. An empty or missing
 * URL loads the default page named by the manifest setting travel_home_url instead.
 */
public class TravelWebViewActivity extends BaseActivity {

    @BindView(R.id.travelWebView)
    WebView travelWebView;
    @BindView(R.id.travelWebviewProgressBar)
    ProgressBar progressBar;

    private String travelUrl;

    private String travelTitle;

    private final String logTag = getClass().getSimpleName();

    /**
     * Titles whose length is at least this value are cut in onReceivedTitle; the cut itself always
     * keeps 10 characters.
     */
    private int titleMaxLength = 10;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_travel_web_view;
    }

    //WebChromeClient主要辅助WebView处理Javascript的对话框、网站图标、网站标题、加载进度等
    private WebChromeClient chromeClient = new WebChromeClient() {
        //监听js的信息及重新build一个新的alert
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The page's alert call stays blocked until result.confirm() runs, so the dialog must
            // end by confirming it.
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            result.confirm();
                        }
                    });
            // The dialog cannot be cancelled, so the only way out is the button, which always
            // confirms the JavaScript result.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // Returning true tells the WebView the alert has been handled, so it shows no dialog
            // of its own.
            return true;
        }

        //监听网络标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // An intent-supplied title wins over the page's own title; the page title is used only
            // when no extra was given.
            if (TextUtils.isEmpty(travelTitle)) {
                //截取字符
                if (title.length() >= titleMaxLength) {
                    // For example, a 14-character title becomes its first 10 characters followed
                    // by "...", 13 characters in all.
                    title = TextUtils.concat(title.substring(0, 10), "...").toString();
                }
                TravelWebViewActivity.this.setTitleString(title);
            } else {
                //截取字符
                if (travelTitle.length() >= titleMaxLength) {
                    // The cut result is stored back into travelTitle, so later title events cut it
                    // again to the same 10 characters plus "...".
                    travelTitle = TextUtils.concat(travelTitle.substring(0, 10), "...").toString();
                }
                TravelWebViewActivity.this.setTitleString(travelTitle);
            }
        }

        //监听网页加载进度
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // newProgress runs from 0 to 100 and goes straight into the bar.
            super.onProgressChanged(webView, newProgress);
            //把当前加载的进度赋值给进度条
            progressBar.setProgress(newProgress);
        }
    };

    //WebViewClient主要作用于当你的WebView在加载和处理过程中会触发监听事件，需覆写监听内容的方法
    private WebViewClient webViewClient = new WebViewClient() {

        String webTag = "WebView";

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            //进度条可见
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            //进度条不可见
            progressBar.setVisibility(View.GONE);
        }

        //http链接在当前WebView中加载，其它链接交给外部应用处理
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            try {
                // Web links load in this same WebView, so they stay in this activity and the back
                // key can step through them.
                if (str.toString().startsWith("http://") || str.startsWith("https://")) {
                    webView.loadUrl(str);
                } else {
                    // Any other scheme, such as tel: or an app link, is opened by whatever app
                    // handles an ACTION_VIEW for it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str.toString()));
                    startActivity(intent);
                }
            } catch (Exception e) {

            }
            // Always returning true means the WebView never loads the URL by itself. If no app can
            // open a link, the exception is caught and dropped, so the tap does nothing.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        //证书错误时取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load of the page that has the certificate error; only the error
            // code and URL are logged.
            handler.cancel();
            Log.d(webTag, "onReceivedSslError: " + error.getPrimaryError());
            Log.d(webTag, "onReceivedSslErrorUrl: " + error.getUrl());
        }
    };


    @SuppressLint("JavascriptInterface")
    @Override
    protected void initViews() {
        initToolBar(toolbar, true, "");
        setTitleString("");
        setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        // An empty or missing extra makes the WebView load homeUrl() instead.
        travelUrl = getIntent().getStringExtra("travelTourAdvUrl");
        travelTitle = getIntent().getStringExtra("travelTourTitle");
        if (!TextUtils.isEmpty(travelUrl)) {
            travelWebView.loadUrl(travelUrl);
        } else {
            travelWebView.loadUrl(homeUrl());
        }
        //只有WebView的WebChromeClient注册监听,才会回调监听的方法，为WebView设置主要辅助WebChromeClient
        travelWebView.setWebChromeClient(chromeClient);
        //webviewClient注册监听,才会回调监听的方法，且为WebView设置主要作用WeebviewClient
        travelWebView.setWebViewClient(webViewClient);
        // WebSettings属性设置：
        WebSettings webSettings = travelWebView.getSettings();
        //如果打开的页面需要使用JavaScript，则为WebView的属性启用JavaScript接口。
        webSettings.setJavaScriptEnabled(true);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //是否支持缩放
        webSettings.setSupportZoom(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //WebView对网页中控件布局的方式，使用参数SINGLE_COLUMN
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //允许js自动打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //这个属性启动web缓存
        webSettings.setAppCacheEnabled(true);
        //设置缓存路径
        File appCacheDir = ContextCompat.getExternalCacheDirs(this)[0];
        // The first external cache directory can be null when that storage is not available; the
        // internal cache directory is then used.
        webSettings.setAppCachePath((appCacheDir != null ? appCacheDir : getCacheDir()).getPath());
        //关闭内置的缩放控件
        webSettings.setBuiltInZoomControls(false);
        //允许https页面加载http资源
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content modes exist only from Lollipop on, so older devices keep their default
            // behaviour.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //允许访问content URL中的内容
        webSettings.setAllowContentAccess(true);
        //不允许file scheme中的js访问其他file URL的内容
        webSettings.setAllowFileAccessFromFileURLs(false);
        //启用应用程序缓存API
        webSettings.setAppCacheEnabled(true);
        //以概览模式加载页面，适配屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //支持网页的viewport属性
        webSettings.setUseWideViewPort(true);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
    }

    /** The default page: the manifest setting travel_home_url. */
    private String homeUrl() {
        try {
            // Reads the travel_home_url entry from the app's own manifest metadata.
            return getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("travel_home_url");
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only when the package lookup fails; the empty string is then passed to
            // loadUrl.
            return "";
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onBackPressed() {
        // Steps back through the pages visited in the WebView first, and closes the activity only
        // when there is no earlier page.
        if (travelWebView.canGoBack()) {
            travelWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The field is set to null after destroy(), so this block runs at most once.
        if (travelWebView != null) {
            // Clears the WebView's cache and form data, then removes its child views and destroys
            // it, all before the base class finishes its own teardown.
            travelWebView.clearCache(true);
            travelWebView.clearFormData();
            travelWebView.removeAllViews();
            travelWebView.destroy();
            travelWebView = null;
        }
        super.onDestroy();
    }
}

/*
 * Shows one web page in an embedded WebView, with a toolbar title that follows the page title and
 * a progress bar that follows loading. initViews reads the URL from the launching Intent and loads
 * it only when its scheme is http or https. It then attaches the two client fields and configures
 * WebSettings. The chrome client turns JavaScript alerts into native dialogs and passes the title
 * and progress back to the activity. The view client keeps http(s) navigation inside the WebView
 * and hands other schemes to the system, and onDestroy tears the WebView down.
 */
package com.syvolor.consumer.drivingtraining.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import java.io.File;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.utils.StringUtils;

public class DrivingWebViewActivity extends BaseActivity {

    /**
     * Cut-off length for page titles used in onReceivedTitle.
     */
    private int titleMaxLength = 10;
    private String webUrl = "";

    @BindView(R.id.testSubscribeProgressBar)
    ProgressBar progressBar;

    @BindView(R.id.webViewTestSubscribe)
    WebView webViewTestSubscribe;

    @BindView(R.id.llDrivingWebViewContainer)
    LinearLayout llDrivingWebViewContainer;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_driving_webview;
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void initViews() {
        initToolBar(toolbar, true, "");
        setTitleString("");
        // The URL comes only from this Intent extra, and getStringExtra yields null when the
        // launcher did not set it.
        webUrl = getIntent().getStringExtra("com.syvolor.consumer.driving.web.url");
        // A URL that fails the emptiness test or has a scheme other than http or https is not
        // loaded, so the WebView stays blank while the rest of the setup still runs.
        if(!StringUtils.isEmpty(webUrl) && isHttpUrl(webUrl)) {
            webViewTestSubscribe.loadUrl(webUrl);
        }
        //将当前对象以"android"的名称暴露给页面中的JS
        webViewTestSubscribe.addJavascriptInterface(this, "android");

        // Both clients are instance fields initialised during construction, so they already exist
        // when they are attached here.
        webViewTestSubscribe.setWebChromeClient(chromeClient);
        webViewTestSubscribe.setWebViewClient(webViewClient);

        WebSettings webSettings = webViewTestSubscribe.getSettings();

        webSettings.setJavaScriptEnabled(true);

        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setSupportZoom(true);//支持变焦距
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//布局方式

        //其他细节操作;
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setAppCacheEnabled(true);//设置App缓存
        // 设置应用缓存的路径
        File appCacheDir = ContextCompat.getExternalCacheDirs(this)[0];
        // getExternalCacheDirs can give a null entry when shared storage is unavailable, and the
        // internal cache directory is used in that case.
        webSettings.setAppCachePath((appCacheDir != null ? appCacheDir : getCacheDir()).getPath());
        webSettings.setBuiltInZoomControls(false); //不使用内置的缩放控件

        // setMixedContentMode exists only from API 21, so older devices keep their default
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //android 5之前默认允许加载Http与Https混合内容，android 5开始不允许
            //使用兼容模式，允许加载部分Http与Https混合内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 允许访问content URL
        webSettings.setAllowContentAccess(true);

        //允许file URL中的JS访问其他file URL
        webSettings.setAllowFileAccessFromFileURLs(true);

        // 支持应用缓存
        webSettings.setAppCacheEnabled(true);

         /* setUseWideViewPort 和 setLoadWithOverviewMode 共同使用，解决文字在webview中全部显示的问题
         * 设置此属性，可任意比例缩放。大视图模式
         */
        webSettings.setUseWideViewPort(true);

        //和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setLoadWithOverviewMode(true);

        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
    }

    /**
     * The title argument is ignored and the toolbar's own title is blanked, since the visible
     * title is set separately through setTitleString. The navigation arrow closes the activity at
     * once, without walking WebView history.
     */
    @Override
    protected void initToolBar(Toolbar toolbar, boolean displayHomeAsUp, String title) {
        toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_banner_toolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(displayHomeAsUp);
            if (displayHomeAsUp) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        }
    }

    @Override
    protected void getData() {}

    private static boolean isHttpUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * 处理JS弹窗、网页标题和加载进度
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        // Returning true tells the WebView the alert is handled here, so it shows no dialog of its
        // own. The calling script stays blocked until result.confirm() runs, which is why the
        // dialog cannot be cancelled and its only button confirms.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    result.confirm();
                }
            });
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            String newTitle = title;
            // Uses >=, so with a limit of 10 a 12-character title becomes its first 10 characters
            // plus "...". A title of exactly 10 characters also gains the "...".
            if (title.length() >= titleMaxLength) {
                CharSequence shortTitle = TextUtils.concat(title.substring(0, titleMaxLength),"...");
                newTitle = shortTitle.toString();
            }
            setTitleString(newTitle);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 网页加载的进度
            super.onProgressChanged(view, newProgress);
            progressBar.setProgress(newProgress);
        }

    };

    private WebViewClient webViewClient = new WebViewClient() {
        String tag = "WebView";

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        //http/https在当前WebView中加载，其他协议交给系统Intent打开
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {
            try {
                if (url.toString().startsWith("http://")
                        || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
                    startActivity(intent);
                }
            } catch (Exception e) {
                return true;
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops loading any page whose certificate check failed.
            handler.cancel();
        }
    };

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and closes the activity only when there is no
        // earlier page.
        if (webViewTestSubscribe.canGoBack()) {
            webViewTestSubscribe.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its container before destroy(), because a WebView should be
        // out of the view hierarchy when it is destroyed. The null check and the nulling
        // afterwards keep a second pass from touching the destroyed view.
        if (webViewTestSubscribe != null) {
            llDrivingWebViewContainer.removeAllViews();
            webViewTestSubscribe.clearCache(true);
            webViewTestSubscribe.clearFormData();
            webViewTestSubscribe.removeAllViews();
            webViewTestSubscribe.destroy();
            webViewTestSubscribe = null;
        }
        super.onDestroy();
    }
}

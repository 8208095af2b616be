/*
 * Single activity that routes launch intents into the app's fragment manager. onCreate and
 * onNewIntent both run parseIntent, which reports an ad click if one is named. It then opens the
 * tab layout when no URL is given, or normalises a web, module or custom-scheme URL through
 * parseUrl before opening it. The back key walks the fragment manager's history and closes the
 * activity once nothing is left.
 */
package com.torvivo.bus.ykt.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import cn.galnevan.app.GalneVanActivity;
import cn.galnevan.app.GalneVanApp;
import cn.galnevan.app.fragment.FragmentManager;
import cn.galnevan.utils.StringUtils;

import com.iBookStar.views.NativeAdUtil;
import com.torvivo.bus.ykt.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CordovaResourceApi;

public class MainActivity extends GalneVanActivity {
    private FragmentManager fragmentManager;


    public static String TAG = "MainActivity";

    public static final String GOTO_URL = "GOTO_URL";
    private static final String JHXAPP = "xbapp://open/"; // 模式

    private Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        parseIntent(getIntent());
    }

    private void initView() {
        // Must run before parseIntent, which uses fragmentManager.
        fragmentManager = ((GalneVanApp) getApplication()).getFragmentManager();
        fragmentManager.init(this);

        if (mHandler == null) {
            mHandler = new Handler(getMainLooper());
        }

    }

    private void parseIntent(Intent intent) {
        if(intent != null) {
            String adid = intent.getStringExtra("gotoad");
            if (!StringUtils.isEmpty(adid)) {
                // The ad click is reported before any navigation, whether or not a URL is present.
                NativeAdUtil.getsInstance().click(this, adid);
            }
            String url = intent.getStringExtra(GOTO_URL);
            if (StringUtils.isEmpty(url)) {
                this.fragmentManager.open("/layout_tab.json");
            } else if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("www")) {
                this.fragmentManager.open(parseUrl(url.startsWith("www") ? "http://" + url : url));
            } else if (url.startsWith("module")) {
                this.fragmentManager.open(parseUrl(moduleToUrl(url)));
            } else if (url.startsWith(JHXAPP)) {
                this.fragmentManager.open(parseUrl(url));
            }
        }
    }

    private String moduleToUrl(String module) {
        String[] pairs = module.split("&");
        Map<String, String> keyVal = new HashMap<>();
        for (int i = 0; i < pairs.length; i++) {
            String[] split = pairs[i].split("=", 2);
            keyVal.put(split[0], split.length > 1 ? split[1] : "");
        }
        String moduleName = keyVal.get("module");
        String page = keyVal.get("page");
        StringBuffer url = new StringBuffer();
        if (moduleName != null && !moduleName.isEmpty()) {
            url.append(moduleName);
            url.append("/");
        }
        url.append(page);
        url.append(".html");
        for (String key : keyVal.keySet()) {
            if (key.equals("module") || key.equals("page")) {
                continue;
            } else {
                if (url.toString().indexOf("?") == -1) {
                    url.append("?");
                } else {
                    url.append("&");
                }
                url.append(key);
                url.append("=");
                url.append(keyVal.get(key));
            }
        }
        return JHXAPP + url.toString();
    }

    public String parseUrl(String url) {
        url = StringUtils.toURLDecoded(url);
        Uri url2uri = Uri.parse(url);
        int uriType = CordovaResourceApi.getUriType(url2uri);
        String inputUrl;
        if(uriType != 5 && uriType != 6){
            String tempUrl = url.substring(url.indexOf(url2uri.getHost())+url2uri.getHost().length());
            inputUrl = addDefaultUrlParameter(url2uri, addDefaultUrlParameter(url2uri, tempUrl, "_tv", "false"), "_bbv", "true");
        }else{
            inputUrl = addDefaultUrlParameter(url2uri, addDefaultUrlParameter(url2uri,addDefaultUrlParameter(url2uri, url, "_pb", "true"), "_tv", "true"), "_bbv", "true");
        }
        Log.d(TAG, "转换完成之后的url是："+inputUrl);
        return inputUrl;
    }

    /**
     * 增加默认的参数，如果参数存在则使用url中的值
     */
    private String addDefaultUrlParameter(Uri input,String value, String key, String defaultValue){
        // Presence is checked in the parsed original URL, not in value, so a parameter already in
        // the URL is never duplicated or overridden.
        String paramValue = input.getQueryParameter(key);
        if(paramValue == null){
            StringBuilder sb = new StringBuilder(value);
            if(value.indexOf("?") < 0){
                sb.append("?");
            }else{
                sb.append("&");
            }
            sb.append(key).append("=").append(defaultValue);
            return sb.toString();
        }else{
            return value;
        }
    }

    // ********************************* overrides *********************************

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Relaunching the running activity with a new intent navigates the same way as a first
        // start.
        parseIntent(intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent kevt) {
        boolean consumed = true;
        boolean isBackKey = kevt.getKeyCode() == KeyEvent.KEYCODE_BACK;
        if (isBackKey) {
            // With no history left, the activity finishes on the first back event, down or up.
            if (!this.fragmentManager.canGoBack()) {
                this.finish();
            } else if (kevt.getAction() == KeyEvent.ACTION_UP) {
                // Going back happens on key up; the down event is just consumed.
                consumed = this.fragmentManager.goBack();
            }
        } else {
            // Other keys: a key-down that isFastDoubleClick reports as a rapid repeat is
            // swallowed; everything else goes to normal dispatch.
            if (kevt.getAction() != KeyEvent.ACTION_DOWN || !isFastDoubleClick())
                consumed = super.dispatchKeyEvent(kevt);
        }

        return consumed;
    }

    public FragmentManager getFragManager() {
        return this.fragmentManager;
    }

}

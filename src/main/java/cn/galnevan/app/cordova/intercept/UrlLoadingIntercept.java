/*
 * Intercepts WebView navigation to app-defined URL schemes and turns it into fragment navigation.
 * initialize takes the FragmentManager from an AppBrowserActivity, or otherwise from the
 * application. pluginInitialize then parses config.xml urlload and localload tags into two
 * whitelists and hands the local one to the FragmentManager. onOverrideUrlLoading handles only
 * URLs on the intercept whitelist. It rewrites and decodes them, then opens http(s) pages with
 * default parameters or dispatches on the host as open, pop, goback or home. Query parameters
 * outside URLParmeter.array become callback arguments, sent as a JSON "onBack" event to the top
 * fragment when it handles JavaScript.
 */
package cn.galnevan.app.cordova.intercept;

import android.net.Uri;
import android.support.v4.app.Fragment;

import cn.galnevan.app.GalneVanApp;
import cn.galnevan.app.fragment.FragmentManager;
import cn.galnevan.app.fragment.JavaScriptHandler;
import cn.galnevan.app.fragment.TabFragment;
import cn.galnevan.app.fragment.layout.URLParmeter;
import cn.galnevan.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.torvivo.bus.ykt.activity.AppBrowserActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaResourceApi;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.LOG;
import org.apache.cordova.Whitelist;
import org.xmlpull.v1.XmlPullParser;

public class UrlLoadingIntercept extends CordovaPlugin {

    public static final String TAG = "UrlLoadingIntercept";
    private static final String JHXAPP = "jhxapp://pushwindows?url=";


    private static final String LOADING_GO_BACK = "goback";
    private static final String LOADING_OPEN = "open";
    private static final String LOADING_POP = "pop";
    private static final String LOADING_GO_HOME = "home";
    private static final boolean SPLITE_DEALINVALID_URL = true;
    private static final String HTTP_JS = "http://static.example/jhx/static/jhx30/cordova/cordova.js";
    private static final String LOCAL_JS = "cordova.js";
    /**
     * Set in initialize, which Cordova calls before pluginInitialize; every navigation command
     * goes through it.
     */
    FragmentManager fragmentManager;

    /**
     * interceptWhiteList decides which URLs this plugin consumes. localWhiteList holds localload
     * patterns mapped to bundled asset paths.
     */
    private Whitelist interceptWhiteList = null;
    private Whitelist localWhiteList = null;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        if (cordova.getActivity() instanceof AppBrowserActivity) {
            fragmentManager = ((AppBrowserActivity)cordova.getActivity()).getFragManager();
        } else {
            fragmentManager = ((GalneVanApp)cordova.getActivity().getApplication()).getFragmentManager();
        }
    }

    @Override
    public void pluginInitialize() {
        if (interceptWhiteList == null || localWhiteList == null) {
            interceptWhiteList = new Whitelist();
            localWhiteList = new Whitelist();
            // 解析配置文件
            (new CustomConfigXmlParser()).parse(webView.getContext());
        }
        // Passes the local whitelist on every pluginInitialize call, even when the lists already
        // exist.
        if (fragmentManager != null) {
            fragmentManager.setWhiteList(localWhiteList);
        }
    }

    @Override
    public Boolean shouldOpenExternalUrl(String url) {
        LOG.d("shouldOpenExternalUrl", url);
        // Returning null gives no opinion, leaving the decision to other plugins or Cordova's
        // default.
        return null;
    }

    @Override
    public boolean onOverrideUrlLoading(String url) {
        LOG.d("onOverrideUrlLoading", url);
        boolean handled = false;
        // A non-whitelisted URL returns false, so the WebView loads it normally.
        if (isOverrideUrlLoading(url)) {
            if (SPLITE_DEALINVALID_URL) {
                if (url.contains(JHXAPP)) {
                    url = url.replace(JHXAPP, "xbapp://open/");
                }
                url = StringUtils.getValidUrl(url);
                url = StringUtils.toURLDecoded(url);
            }
            Uri uri = Uri.parse(url);

            // _abs defaults to true, meaning the page is pushed onto the fragment stack unless the
            // URL passes _abs=false.
            boolean addStack = uri.getBooleanQueryParameter("_abs", true);
            int uriType = CordovaResourceApi.getUriType(uri);
            // For http(s) URLs, _w=false returns false so the WebView loads the page itself.
            // Otherwise the page opens in a new fragment with _pb, _tv and possibly _bbv added.
            if (uriType == CordovaResourceApi.URI_TYPE_HTTP || uriType == CordovaResourceApi.URI_TYPE_HTTPS) {
                if (uri.getBooleanQueryParameter("_w", true)) {
                    url = addDefaultUrlParameter(uri, url, "_pb", "true");
                    url = addDefaultUrlParameter(uri, url, "_tv", "true");
                    url = setShowBackButton(uri, url);
                    open(url, addStack);
                    handled = true;
                }
                return handled;
            }
            String host = uri.getHost();
            int indexOf = url.indexOf(host);
            String realurl = url.substring(indexOf + host.length());
            if (LOADING_OPEN.equals(host)) {
                realurl = addDefaultUrlParameter(uri, realurl, "_tv", "true");
                realurl = setShowBackButton(uri, realurl);
                open(realurl, addStack);
            } else if (LOADING_POP.equals(host)) {
                pop(realurl, addStack);
            } else if (LOADING_GO_BACK.equals(host)) {
                back(realurl, uri);
            } else if (LOADING_GO_HOME.equals(host)) {
                goHome(getCallBackArgument(uri));
            } else {
                LOG.d(TAG, "不识别的URL:" + url);
            }
            // Every whitelisted non-http URL counts as handled, including unrecognized commands,
            // so the WebView never loads them.
            handled = true;
        }
        return handled;
    }

    private String setShowBackButton(Uri uri, String url) {
        // _bbv=true is added only when the fragment manager reports that a back button can be
        // shown.
        return fragmentManager.canShowBack() ? addDefaultUrlParameter(uri, url, "_bbv", "true") : url;
    }

    /**
     * Appends key=value only when the parsed uri lacks that key, using "?" or "&" as needed. For
     * example, "/p.html" becomes "/p.html?_tv=true", and then "/p.html?_tv=true&_bbv=true".
     */
    private String addDefaultUrlParameter(Uri uri, String url, String key, String value) {
        if (uri.getQueryParameter(key) == null) {
            StringBuilder sb = new StringBuilder(url);
            if (url.indexOf("?") < 0) {
                sb.append("?");
            } else {
                sb.append("&");
            }
            sb.append(key);
            sb.append("=");
            sb.append(value);
            url = sb.toString();
        }
        return url;
    }

    protected void open(String url, boolean addStack) {
        fragmentManager.open(url, addStack);
    }

    protected void pop(String url, boolean addStack) {
        fragmentManager.pop(url, addStack);
    }

    /**
     * Fires the onBack callback only when goBack succeeded and arguments exist.
     */
    protected void back(Map<String, String> callbackArgs) {
        boolean back = fragmentManager.goBack();
        if (back && callbackArgs != null && callbackArgs.size() > 0) {
            fireOnBackEvent(callbackArgs);
        }
    }

    /**
     * With no path, it pops one level. With a path, it goes back to the matching fragment, where
     * _in is passed as the include flag. If no match is found, it goes home and, unless _op=false,
     * opens the URL. That open counts as success, so the callback still fires.
     */
    protected void back(String url, Uri uri) {
        boolean addStack = uri.getBooleanQueryParameter("_abs", true);
        boolean backOpen = uri.getBooleanQueryParameter("_op", true);
        boolean include = uri.getBooleanQueryParameter("_in", false);
        boolean back;
        Map<String, String> callbackArgs = getCallBackArgument(uri);
        String path = uri.getPath();
        if (StringUtils.isEmpty(path)) {
            back = fragmentManager.goBack();
        } else {
            back = fragmentManager.goBack(path, include);
            if (!back) {
                fragmentManager.goHome();
            }
            if (!back && backOpen) {
                open(url, addStack);
                back = true;
            }
        }
        if (back && callbackArgs != null && callbackArgs.size() > 0) {
            fireOnBackEvent(callbackArgs);
        }
    }

    /**
     * Always returns home first. The onBack event then goes to the new top fragment. A "select"
     * value n > 0 picks tab n-1, so select=2 gives goHome(1). A zero, negative or unparsable value
     * picks tab 0.
     */
    protected void goHome(Map<String, String> callbackArgs) {
        fragmentManager.goHome();
        if (callbackArgs != null && callbackArgs.size() > 0) {
            fireOnBackEvent(callbackArgs);
            if (callbackArgs.containsKey("select")) {
                String val = callbackArgs.get("select");
                int ival = 0;
                try {
                    ival = Integer.parseInt(val);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TabFragment tabFragment = fragmentManager.getTopFragment() instanceof TabFragment ? (TabFragment) fragmentManager.getTopFragment() : null;
                if (ival > 0) {
                    if (tabFragment != null) {
                        tabFragment.goHome(ival - 1);
                    }
                } else {
                    if (tabFragment != null) {
                        // 如果没有参数直接返回，就回到首页，如果是TabFragment，直接跳转到第一Tab
                        tabFragment.goHome(0);
                    }
                }
            }
        }
    }

    /**
     * Collects query parameters not listed in URLParmeter.array. It returns null rather than an
     * empty map when there are none, and callers check for null.
     */
    protected Map<String, String> getCallBackArgument(Uri uri) {
        Set<String> param = uri.getQueryParameterNames();
        Map<String, String> result = null;
        if (param.size() > 0) {
            for (String key:param) {
                if (URLParmeter.array.indexOf(key) == -1) {
                    if (result == null) {
                        result = new HashMap<String, String>();
                    }
                    result.put(key, uri.getQueryParameter(key));
                }
            }
        }
        return result;
    }

    protected void fireOnBackEvent(Map<String, String> args) {
        Fragment fragment = fragmentManager.getTopFragment();
        if (fragment instanceof JavaScriptHandler) {
            // Arguments are serialized as pretty-printed JSON. When the top fragment is not a
            // JavaScriptHandler, the event is dropped.
            String json = JSON.toJSONString(args, true);
            ((JavaScriptHandler) fragment).handleJavaScript("onBack", json);
        }
    }

    protected boolean isOverrideUrlLoading(String url) {
        return interceptWhiteList.isUrlWhiteListed(url);
    }

    private class CustomConfigXmlParser extends ConfigXmlParser {
        @Override
        public void handleStartTag(XmlPullParser xml) {
            String strNode = xml.getName();
            if (strNode.equals("urlload")) {
                String scheme = xml.getAttributeValue(null, "scheme");
                if (scheme != null) {
                    interceptWhiteList.addWhiteListEntry(scheme.concat("://*/*"), false);
                }
            }
            if (strNode.equals("localload")) {
                String scheme = xml.getAttributeValue(null, "scheme");
                if (scheme != null && scheme.contains("xbapp://") && !scheme.contains("xbapp://*/*")) {
                    scheme = scheme.replace("xbapp://pop/", "file:///android_asset/www/");
                    scheme = scheme.replace("xbapp://open/", "file:///android_asset/www/");
                    localWhiteList.addWhiteListEntry(scheme, false);
                }
            }
        }

        @Override
        public void handleEndTag(XmlPullParser xml) {}
    }
}

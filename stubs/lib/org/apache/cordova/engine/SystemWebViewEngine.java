// Stand-in for Apache Cordova (not available here): SystemWebViewEngine, sets up the WebView and routes its events.
package org.apache.cordova.engine;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaResourceApi;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.LOG;
import org.apache.cordova.PluginManager;

public class SystemWebViewEngine {

    private final SystemWebView webView;

    public SystemWebViewEngine(SystemWebView webView) {
        this.webView = webView;
    }

    public SystemWebView getView() {
        return webView;
    }

    public void init(final CordovaWebViewImpl parent) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return parent.onNavigationAttempt(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                parent.getPluginManager().postMessage("onPageFinished", url);
            }

            /** A resource a plugin remaps to its own uri is read through that plugin (e.g. a cache). */
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                PluginManager plugins = parent.getPluginManager();
                Uri uri = plugins.remapUri(Uri.parse(url));
                // Only uris that the plugin manager remaps to the plugin type are answered here.
                // Cordova's own client also refuses requests the plugin manager does not allow,
                // and reads any remapped uri through CordovaResourceApi.openForRead.
                if (uri == null || CordovaResourceApi.getUriType(uri) != CordovaResourceApi.URI_TYPE_PLUGIN) {
                    return null;
                }
                CordovaPlugin plugin = plugins.getPlugin(uri.getHost());
                try {
                    CordovaResourceApi.OpenForReadResult r = plugin.handleOpenForRead(uri);
                    return r == null ? null : new WebResourceResponse(r.mimeType, "UTF-8", r.inputStream);
                } catch (IOException e) {
                    LOG.e("SystemWebViewEngine", "cannot read " + url, e);
                    return new WebResourceResponse("text/plain", "UTF-8", 404, "Not Found", null,
                            new ByteArrayInputStream(new byte[0]));
                }
            }
        });
    }
}

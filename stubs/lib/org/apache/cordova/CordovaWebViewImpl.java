// Stand-in for Apache Cordova (not available here): CordovaWebViewImpl, joins the engine's web view to the plugins.
package org.apache.cordova;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.List;

import org.apache.cordova.engine.SystemWebViewEngine;

public class CordovaWebViewImpl implements CordovaWebView {

    private final SystemWebViewEngine engine;
    private CordovaInterface cordova;
    private PluginManager pluginManager;

    public CordovaWebViewImpl(SystemWebViewEngine engine) {
        this.engine = engine;
    }

    @Override
    public void init(CordovaInterface cordova, List<PluginEntry> pluginEntries) {
        this.cordova = cordova;
        engine.init(this);
        pluginManager = new PluginManager(this, cordova, pluginEntries);
    }

    @Override
    public void loadUrlIntoView(String url, boolean recreatePlugins) {
        // recreatePlugins is ignored here; Cordova reinitialises its plugins when it is true.
        engine.getView().loadUrl(url);
    }

    @Override
    public void evaluateJavascript(String script) {
        engine.getView().evaluateJavascript(script, null);
    }

    /** Hands the result to the page's cordova.js. */
    @Override
    public void sendPluginResult(PluginResult result, String callbackId) {
        // Every NO_RESULT is dropped here; Cordova's message queue drops it only when keepCallback
        // is set.
        if (result.getStatus() == PluginResult.Status.NO_RESULT) {
            return;
        }
        evaluateJavascript("cordova.callbackFromNative('" + callbackId + "',"
                + (result.getStatus() == PluginResult.Status.OK) + "," + result.getStatus().ordinal() + ",["
                + (result.getMessage() == null ? "" : result.getMessage()) + "]," + result.getKeepCallback() + ");");
    }

    /**
     * A link the page follows: a plugin may take it; web and file pages load in place; any other scheme opens in
     * another app when a plugin allows it.
     */
    public boolean onNavigationAttempt(String url) {
        if (pluginManager.onOverrideUrlLoading(url)) {
            return true;
        }
        int type = CordovaResourceApi.getUriType(Uri.parse(url));
        if (type != CordovaResourceApi.URI_TYPE_UNKNOWN && type != CordovaResourceApi.URI_TYPE_CONTENT) {
            return false;
        }
        if (Boolean.TRUE.equals(pluginManager.shouldOpenExternalUrl(url))) {
            try {
                cordova.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                LOG.e("CordovaWebViewImpl", "no app for " + url, e);
            }
        }
        return true;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public Context getContext() {
        return engine.getView().getContext();
    }

    @Override
    public View getView() {
        return engine.getView();
    }

    @Override
    public void handlePause(boolean keepRunning) {
        // keepRunning is ignored and the plugins are not told of the pause; Cordova tells its
        // plugins and pauses the view only when keepRunning is false.
        engine.getView().onPause();
    }

    @Override
    public void handleResume(boolean keepRunning) {
        engine.getView().onResume();
    }

    @Override
    public void handleDestroy() {
        engine.getView().destroy();
    }
}

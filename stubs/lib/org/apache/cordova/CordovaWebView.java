// Stand-in for Apache Cordova (not available here): CordovaWebView, a web view with its plugins.
package org.apache.cordova;

import android.content.Context;
import android.view.View;

import java.util.List;

public interface CordovaWebView {

    void init(CordovaInterface cordova, List<PluginEntry> pluginEntries);

    void loadUrlIntoView(String url, boolean recreatePlugins);

    /** Runs a script in the page. */
    void evaluateJavascript(String script);

    void sendPluginResult(PluginResult result, String callbackId);

    PluginManager getPluginManager();

    Context getContext();

    View getView();

    void handlePause(boolean keepRunning);

    void handleResume(boolean keepRunning);

    void handleDestroy();
}

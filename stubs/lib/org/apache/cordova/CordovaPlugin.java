// Stand-in for Apache Cordova (not available here): CordovaPlugin, the base of the native side of cordova.exec.
package org.apache.cordova;

import android.net.Uri;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaPlugin {

    public CordovaInterface cordova;
    public CordovaWebView webView;
    protected String serviceName;

    /** Called once by the PluginManager: sets the fields, then initialize(), then pluginInitialize(). */
    public final void privateInitialize(String serviceName, CordovaInterface cordova, CordovaWebView webView) {
        this.serviceName = serviceName;
        this.cordova = cordova;
        this.webView = webView;
        initialize(cordova, webView);
        pluginInitialize();
    }

    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
    }

    protected void pluginInitialize() {
    }

    public String getServiceName() {
        return serviceName;
    }

    /** Runs an action called from JavaScript; false when the action is unknown. */
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return false;
    }

    /** True when the plugin handled the navigation to url itself. */
    public boolean onOverrideUrlLoading(String url) {
        return false;
    }

    /** TRUE/FALSE to allow/refuse opening url in another app, null when the plugin has no opinion. */
    public Boolean shouldOpenExternalUrl(String url) {
        return null;
    }

    /** Another uri for a resource the web view loads, or null to leave it alone. */
    public Uri remapUri(Uri uri) {
        return null;
    }

    /** Serves a uri made by toPluginUri. */
    public CordovaResourceApi.OpenForReadResult handleOpenForRead(Uri uri) throws IOException {
        throw new IOException("Plugin can't handle uri: " + uri);
    }

    /** A uri that is served by this plugin's handleOpenForRead; the original uri is in the query "origUri". */
    protected Uri toPluginUri(Uri origUri) {
        return new Uri.Builder().scheme(CordovaResourceApi.PLUGIN_URI_SCHEME).authority(serviceName)
                .appendQueryParameter("origUri", origUri.toString()).build();
    }
}

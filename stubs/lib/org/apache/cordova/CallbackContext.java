// Stand-in for Apache Cordova (not available here): CallbackContext, answers one cordova.exec call to its page.
package org.apache.cordova;

public class CallbackContext {

    private final String callbackId;
    private final CordovaWebView webView;
    private boolean finished;

    public CallbackContext(String callbackId, CordovaWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Unlike Cordova's version, this takes no lock around finished and skips a null webView
     * instead of calling it.
     */
    public void sendPluginResult(PluginResult result) {
        if (finished) {
            LOG.w("CallbackContext", "Attempted to send a second callback for ID: " + callbackId);
            return;
        }
        finished = !result.getKeepCallback();
        if (webView != null) {
            webView.sendPluginResult(result, callbackId);
        }
    }

    public void success() {
        sendPluginResult(new PluginResult(PluginResult.Status.OK));
    }

    public void success(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void error(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message));
    }
}

// Stand-in for Apache Cordova (not available here): PluginResult, the status and JSON-encoded message of an action.
package org.apache.cordova;

import org.json.JSONObject;

public class PluginResult {

    public enum Status { NO_RESULT, OK, ERROR }

    private final Status status;
    private final String message;
    private boolean keepCallback;

    public PluginResult(Status status) {
        this.status = status;
        this.message = null;
    }

    public PluginResult(Status status, String message) {
        this.status = status;
        this.message = JSONObject.quote(message);
    }

    public Status getStatus() {
        return status;
    }

    /** The message as a JavaScript value (a quoted string), or null. */
    public String getMessage() {
        return message;
    }

    public void setKeepCallback(boolean keepCallback) {
        this.keepCallback = keepCallback;
    }

    public boolean getKeepCallback() {
        return keepCallback;
    }
}

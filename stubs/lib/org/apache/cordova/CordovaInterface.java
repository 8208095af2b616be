// Stand-in for Apache Cordova (not available here): CordovaInterface, what a plugin gets of its host.
package org.apache.cordova;

import android.app.Activity;

import java.util.concurrent.ExecutorService;

public interface CordovaInterface {

    Activity getActivity();

    ExecutorService getThreadPool();

    /** A message from the web view (e.g. "onPageFinished" with the url); returns non-null when handled. */
    Object onMessage(String id, Object data);
}

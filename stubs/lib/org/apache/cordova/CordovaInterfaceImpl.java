// Stand-in for Apache Cordova (not available here): CordovaInterfaceImpl, an activity and a shared thread pool.
package org.apache.cordova;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CordovaInterfaceImpl implements CordovaInterface {

    private static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool();
    private final Activity activity;

    public CordovaInterfaceImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public ExecutorService getThreadPool() {
        return THREAD_POOL;
    }

    @Override
    public Object onMessage(String id, Object data) {
        return null;
    }
}

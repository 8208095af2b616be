// Stand-in for Getui push SDK's service manager (not available here): no push service runs, so the Context it would hold stays null.
package com.igexin.sdk;

import android.content.Context;

public class GTServiceManager {

    /** The Context of the running push service; null while none runs (always, here). */
    public static Context context;
}

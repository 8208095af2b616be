// Stand-in for DialogX (com.kongzue.dialogx; the served AAR needs androidx appcompat/fragment and DialogXInterface, absent here): remembers the activity the dialogs show over.
package com.kongzue.dialogx;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public class DialogX {

    private static WeakReference<Activity> sActivity = new WeakReference<>(null);

    public static void init(Context context) {
        if (context instanceof Activity) {
            sActivity = new WeakReference<>((Activity) context);
        }
    }

    /** The activity given to init; the dialogs need one. */
    public static Activity getActivity() {
        Activity activity = sActivity.get();
        if (activity == null || activity.isFinishing()) {
            throw new IllegalStateException("DialogX.init(activity) has not been called");
        }
        return activity;
    }
}

// Stand-in for RxPermissions 0.9 (RxJava 1, not served here): runtime permission requests as rx.Observable<Boolean>, answered from the real permission state.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private RxPermissionsFragment fragment;

    /** The activity must be a FragmentActivity: the answer comes back through a headless fragment of it. */
    public RxPermissions(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits once on subscription: true at once when every permission is already granted; otherwise the activity
     * asks for them and true or false follows when the user has answered (true only if all were granted).
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                boolean allGranted = true;
                for (String permission : permissions) {
                    allGranted &= isGranted(permission);
                }
                if (allGranted) {
                    return Observable.just(true);
                }
                PublishSubject<Boolean> answer = PublishSubject.create();
                getFragment().request(permissions, answer);
                return answer;
            }
        });
    }

    private RxPermissionsFragment getFragment() {
        if (fragment == null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsFragment();
                // not commitNow: the caller may itself be a fragment being created by this manager
                fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            }
        }
        return fragment;
    }
}

// Stand-in for AMap location SDK client (not available here): no positioning device or AMap server is at hand, so each fix is the position the run gives: the system property amap.location ("lat,lng"), else the newest last known position of Android's LocationManager; with neither it answers an error.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** The setting a run may give (e.g. -Damap.location=29.08,119.65). */
    public static final String POSITION_PROPERTY = "amap.location";

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation last;
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            last = currentFix();
            if (listener != null) {
                listener.onLocationChanged(last);
            }
            if (option.isOnceLocation()) {
                started = false;
            } else if (started) {
                main.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The SDK's privacy notice state; nothing here is collected or sent, so nothing depends on it. */
    public static void updatePrivacyShow(Context context, boolean shown, boolean containsPrivacy) {
    }

    /** The user's privacy consent; nothing here is collected or sent, so nothing depends on it. */
    public static void updatePrivacyAgree(Context context, boolean agreed) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Starts locating: the first fix comes at once (on the main thread), more follow at the option's interval. */
    public void startLocation() {
        main.removeCallbacks(locate);
        started = true;
        main.post(locate);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }

    /** Ends helping a WebView's H5 location; no WebView is helped here, so there is nothing to end. */
    public void stopAssistantLocation() {
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The last fix this client delivered, or null. */
    public AMapLocation getLastKnownLocation() {
        return last;
    }

    private AMapLocation currentFix() {
        String given = System.getProperty(POSITION_PROPERTY);
        if (given != null && given.contains(",")) {
            try {
                String[] p = given.split(",");
                Location fix = new Location("lbs");
                fix.setLatitude(Double.parseDouble(p[0].trim()));
                fix.setLongitude(Double.parseDouble(p[1].trim()));
                fix.setTime(System.currentTimeMillis());
                return new AMapLocation(fix);
            } catch (NumberFormatException e) {
                return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "bad " + POSITION_PROPERTY + ": " + given);
            }
        }
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : manager.getAllProviders()) {
                try {
                    Location l = manager.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                } catch (SecurityException | IllegalArgumentException ignored) {
                    // no permission for, or no such, provider
                }
            }
        }
        return best != null ? new AMapLocation(best)
                : new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no position given to this run");
    }
}

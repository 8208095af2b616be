// Stand-in for the iBookStar ad SDK (not available here): NativeAdUtil; no ad is delivered, a click opens nothing and is remembered.
package com.iBookStar.views;

import android.content.Context;

public class NativeAdUtil {

    private static final NativeAdUtil instance = new NativeAdUtil();
    private String lastClickedAdId;

    public static NativeAdUtil getsInstance() {
        return instance;
    }

    public void click(Context context, String adId) {
        lastClickedAdId = adId;
    }

    /** The id of the ad last handed to click. */
    public String getLastClickedAdId() {
        return lastClickedAdId;
    }

    /** No ad is available here: the listener gets null. */
    public void requestAd(String adChannelCode, MNativeAdListener listener) {
        listener.onComplete(null);
    }

    public void show(String adId) {
    }

    public interface MNativeAdListener {
        void onComplete(MNativeAdItem item);
    }

    public static class MNativeAdItem {
        private String adId;

        public String getAdId() {
            return adId;
        }
    }
}

/*
 * Shares a page through ShareSDK. A channel index picks a platform name from PLATFORMS, and the
 * info map fills the share parameters. The outcome is reported on the UI thread through
 * UIRunnable.
 */
package cn.galnevan.utils;

import android.app.Activity;

import cn.galnevan.app.cordova.ui.UIRunnable;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * 网易新闻页的分享：按渠道序号用 ShareSDK 分享
 */
public class NeteaseShareUtil {

    /** 新闻页分享渠道，按序号 */
    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", "QQ", "SinaWeibo"};

    /**
     * info：title、summary、imgUrl、url
     */
    public static void shareImp(final Activity activity, Map<String, String> info, int channelIndex) {
        // Valid indexes are 0 to 3. Any other value, such as 4 or -1, reports an unsupported
        // channel and shares nothing.
        if (channelIndex < 0 || channelIndex >= PLATFORMS.length) {
            activity.runOnUiThread(new UIRunnable(activity, "不支持的分享渠道"));
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        // A key missing from info leaves the matching parameter null.
        params.setTitle(info.get("title"));
        params.setText(info.get("summary"));
        params.setImageUrl(info.get("imgUrl"));
        params.setUrl(info.get("url"));
        Platform platform = ShareSDK.getPlatform(PLATFORMS[channelIndex]);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // runOnUiThread puts the UIRunnable on the main thread, whichever thread the
                // callback arrives on. A cancel reports nothing.
                activity.runOnUiThread(new UIRunnable(activity, "分享成功"));
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                activity.runOnUiThread(new UIRunnable(activity, "分享失败"));
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        platform.share(params);
    }
}

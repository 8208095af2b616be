/*
 * Thin wrappers over ShareSDK: each attaches the caller's listener to a platform and starts the
 * action, and results come back only through that listener.
 */
package cn.galnevan.app.cordova.thirdparty;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * ShareSDK 分享
 */
public class ShareControl {

	/** 一键分享的平台 */
	private static final String SHARE_PLATFORM = "Wechat";

	/**
	 * 分享网页，结果回调 listener
	 */
	public static void doOnekeyShare(Activity activity, String title, String content, String imgPath, String url,
			PlatformActionListener listener) {
		// The share always goes to SHARE_PLATFORM; title, text, image and url are passed on
		// unchecked, null values included.
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(title);
		params.setText(content);
		params.setImageUrl(imgPath);
		params.setUrl(url);
		Platform platform = ShareSDK.getPlatform(SHARE_PLATFORM);
		platform.setPlatformActionListener(listener);
		platform.share(params);
	}

	/**
	 * 第三方授权登录：取得用户信息后 listener.onComplete 收到用户信息
	 */
	public static void login(String thirdPartyName, PlatformActionListener listener) {
		// thirdPartyName must be a ShareSDK platform name, such as the one in SHARE_PLATFORM.
		Platform platform = ShareSDK.getPlatform(thirdPartyName);
		platform.setPlatformActionListener(listener);
		platform.showUser(null);
	}
}

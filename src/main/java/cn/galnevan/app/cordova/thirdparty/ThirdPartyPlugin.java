/*
 * Exposes native features to the Cordova web layer: payment, sharing, third-party login, event
 * statistics, a news feed, native ads, and screens for bus ticketing, airport shuttle and car
 * rental. pluginInitialize binds each action name to a public method; the inherited dispatcher
 * then calls that method with the web arguments and a CallbackContext. Long-running SDK calls go
 * to cordova's thread pool, while screens are started on the UI thread. Failures reach JavaScript
 * either as a JSON FailedResponse string or as a plain message.
 */
package cn.galnevan.app.cordova.thirdparty;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.galnevan.app.cordova.GalneVanCordovaPlugin;
import cn.galnevan.app.cordova.FailedResponse;
import cn.galnevan.app.cordova.thirdparty.payment.PayStatusListener;
import cn.galnevan.app.cordova.ui.UIRunnable;
import cn.galnevan.app.netease.SimpleArticleActivity;
import cn.galnevan.app.netease.SimplePicSetGalleryActivity;
import cn.galnevan.utils.StringUtils;
import cn.galnevan.utils.SystemUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSON;
import com.iBookStar.views.NativeAdUtil;
import com.lotuseed.android.Lotuseed;
import com.netease.youliao.newsfeeds.core.NNewsFeedsSDK;
import com.netease.youliao.newsfeeds.model.NNFNews;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.netease.youliao.newsfeeds.remote.response.NNFHttpRequestListener;
import com.netease.youliao.newsfeeds.report.NNFTracker;
import com.netease.youliao.newsfeeds.ui.core.details.DefaultMoreVideosActivity;
import com.syvolor.consumer.bussell.ui.station.BusStationActivity;
import com.syvolor.consumer.common.utils.LoginUtil;
import com.syvolor.consumer.rental.main.RentalMainActivity;
import com.syvolor.consumer.rental.main.ShuttleActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.LOG;

public class ThirdPartyPlugin extends GalneVanCordovaPlugin {

	public static final String TAG = "ThirdPartyPlugin";

	private static final String ACT_SHARE = "doOnekeyShare";
	private static final String ACT_LOGIN = "doAuthorizedLogin";
	private static final String ACT_PAYMENT = "doPayment";
	private static final String ACT_PAYMENT_SUPPORTLIST = "getPaymentSupportList";
	public static final String ACT_EVENT_RECORD = "doRecordEvent";
	public static final String ACT_EVENT_MAPBUSLINE = "doMapBusLineShow";
	public static final String ACT_GET_NEWS_LIST = "getNewsList";
	public static final String ACT_OPEN_NEWS_DETAIL = "openNewsDetail";
	public static final String ACT_GET_AD_INFO = "getAdInfo";
	public static final String ACT_AD_CLICK = "adClick";
	// 公交售票
	public static final String ACT_OPEN_BUS_SELL = "openBusSell";
	public static final String ACT_OPEN_AIRPORT_CHARTERD = "openAirportChartered";
	// 租车
	public static final String ACT_OPEN_BUS_CAR_RENTAL = "openCarRental";
	// 公交售票退出登录
	public static final String ACT_BUS_SELL_LOGOUT = "busSellLogout";

	/**
	 * In every pair the action string equals the method name, so a new action needs both a
	 * constant and a public method of that name.
	 */
	@Override
	protected void pluginInitialize() {
		registerMethod(ACT_SHARE, "doOnekeyShare");
		registerMethod(ACT_LOGIN, "doAuthorizedLogin");
		registerMethod(ACT_PAYMENT, "doPayment");
		registerMethod(ACT_PAYMENT_SUPPORTLIST, "getPaymentSupportList");

		registerMethod(ACT_EVENT_RECORD, "doRecordEvent");
		registerMethod(ACT_EVENT_MAPBUSLINE, "doMapBusLineShow");
		registerMethod(ACT_GET_NEWS_LIST, "getNewsList");
		registerMethod(ACT_OPEN_NEWS_DETAIL, "openNewsDetail");
		//根据 广告的配置编码获取，广告信息
		registerMethod(ACT_GET_AD_INFO, "getAdInfo");
		registerMethod(ACT_AD_CLICK,"adClick");

		// 公交售票
		registerMethod(ACT_OPEN_BUS_SELL,"openBusSell");
		registerMethod(ACT_BUS_SELL_LOGOUT,"busSellLogout");
		registerMethod(ACT_OPEN_BUS_CAR_RENTAL,"openCarRental");
		registerMethod(ACT_OPEN_AIRPORT_CHARTERD,"openAirportChartered");

	}

	public List<String> getPaymentSupportList() {
		return Payment.getPaymentSupportList(cordova.getActivity());
	}

	/**
	 * Runs on the thread pool so the bridge call returns at once. Each outcome first posts a
	 * status toast runnable to the UI thread and then settles the callback. Success resolves
	 * empty, failure sends PAYMENT_FAILURE as JSON, and cancel sends USER_CANCEL_ERROR. The SDK's
	 * own error code and message are only logged.
	 */
	public void doPayment(final String payment, final String payinfo,
						  final CallbackContext callback) {
		cordova.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				Payment.doPayment(cordova.getActivity(), payment, payinfo,
						new PayStatusListener() {

							@Override
							public void onSucceed(String message) {
								cordova.getActivity().runOnUiThread(
										new UIRunnable(cordova.getActivity(),
												"支付成功"));
								callback.success();
								LOG.d(TAG, "doPayment success, payinfo:%s",
										payinfo);
							}

							@Override
							public void onFailure(String ERRCD, String ERRMSG) {
								cordova.getActivity().runOnUiThread(
										new UIRunnable(cordova.getActivity(),
												"支付失败"));
								FailedResponse failed = new FailedResponse(
										"PAYMENT_FAILURE", "支付失败");
								callback.error(JSON.toJSONString(failed));
								LOG.d(TAG,
										"doPayment failure,ERRCD:%s,ERRMSG:%s,payinfo:%s,",
										ERRCD, ERRMSG, payinfo);
							}

							@Override
							public void onCancel() {
								cordova.getActivity().runOnUiThread(
										new UIRunnable(cordova.getActivity(),
												"支付取消"));
								callback.error(JSON
										.toJSONString(FailedResponse.USER_CANCEL_ERROR));
								LOG.d(TAG, "doPayment cancel, payinfo:%s",
										payinfo);
							}
						});
			}
		});
	}

	/**
	 * The platform's numeric code is put into the error text, so code 9 becomes "分享失败(9)" inside a
	 * SHARE_FAILURE response.
	 */
	public void doOnekeyShare(final String title, String content, String imgpath,
							  String url, final CallbackContext callback) {
		ShareControl.doOnekeyShare(cordova.getActivity(), title, content,
				imgpath, url, new PlatformActionListener() {

					@Override
					public void onError(Platform platform, int i, Throwable err) {
						FailedResponse failed = new FailedResponse(
								"SHARE_FAILURE", String.format("分享失败(%d)", i));
						callback.error(JSON.toJSONString(failed));
						LOG.d(TAG, "doOnekeyShare error, title:%s,err:%s",
								title, JSON.toJSONString(failed));
					}

					@Override
					public void onComplete(Platform platform, int i,
										   HashMap<String, Object> hashMap) {
						callback.success();
						LOG.d(TAG, "doOnekeyShare success, title:%s", title);
					}

					@Override
					public void onCancel(Platform platform, int i) {
						callback.error(JSON
								.toJSONString(FailedResponse.USER_CANCEL_ERROR));
						LOG.d(TAG, "doOnekeyShare cancel, title:%s", title);
					}
				});
	}

	/**
	 * Login proceeds only when the package com.tencent.mm is installed. On success the SDK's
	 * user-info map is returned to JavaScript as a JSON string.
	 */
	public void doAuthorizedLogin(final String thirdPartyName, final CallbackContext callback) {
		if (SystemUtil.isAppAvilible(cordova.getActivity(), "com.tencent.mm")) {

			cordova.getThreadPool().execute(new Runnable() {
				@Override
				public void run() {
					ShareControl.login(thirdPartyName,
							new PlatformActionListener() {

								@Override
								public void onError(Platform platform, int i,
													Throwable err) {
									FailedResponse failed = new FailedResponse(
											"AUTH_FAILURE", String.format(
											"获取用户信息失败(%d)", i));
									callback.error(JSON.toJSONString(failed));
									LOG.d(TAG, "doLogin error. errcode %d", i);
								}

								@Override
								public void onComplete(Platform platform, int i,
													   HashMap<String, Object> hashMap) {
									callback.success(JSON
											.toJSONString(hashMap));
									LOG.d(TAG, "doLogin success. %s",
											JSON.toJSONString(hashMap));
								}

								@Override
								public void onCancel(Platform platform, int i) {
									callback.error(JSON
											.toJSONString(FailedResponse.USER_CANCEL_ERROR));
									LOG.d(TAG, "doLogin cancel");
								}
							});
				}
			});

		} else {
			// In this branch the user sees a toast and the callback receives no result.
			Toast.makeText(cordova.getActivity(),
					"您未安装微信客户端，无法使用微信登录", Toast.LENGTH_SHORT).show();
		}

	}


	/**
	 * Parses the event attributes off the UI thread and passes them with the count to Lotuseed.
	 * With empty eventinfo an empty map is sent.
	 */
	public void doRecordEvent(final String eventId, final String eventinfo,
                              long count, final CallbackContext callback) {
		cordova.getThreadPool().execute(new Runnable() {

			@Override
			public void run() {
				Map attributes = new HashMap<String, String>();
				if (!StringUtils.isEmpty(eventinfo)) {
					attributes = JSON.parseObject(eventinfo, Map.class);

					// 非字符串的值转为字符串
					for (Iterator it = attributes
							.entrySet().iterator(); it.hasNext(); ) {
						Map.Entry item = (Map.Entry) it.next();
						// Non-string values are stringified in place, so {"n":3,"ok":true} is sent
						// as "3" and "true". Null values stay null.
						if (!(item.getValue() instanceof String)
								&& item.getValue() != null) {
							item.setValue(item.getValue().toString());
						}
					}
				}
				Lotuseed.onEvent(eventId, attributes, count);
			}
		});
	}

	public void doMapBusLineShow(String linename, int direction, double longitude,
								 double latitude,CallbackContext callback) {
		cordova.getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
			}
		});
	}

	/**
	 * With video true, items of infoType "video" are dropped before the list is returned as JSON.
	 * An empty result after filtering is reported as an error.
	 */
	public void getNewsList(String channalId, int count, final boolean video, final CallbackContext callbackContext) {
		NNewsFeedsSDK.getInstance().loadNewsList(channalId, count, 0, new NNFHttpRequestListener<NNFNews>() {
			@Override
			public void onHttpSuccessResponse(NNFNews nnfNews) {
				ArrayList<NNFNewsInfo> newsInfos = new ArrayList<>(Arrays.asList(nnfNews.infos));
				//上报新闻的曝光，过滤掉视频
				for (Iterator<NNFNewsInfo> i = newsInfos.iterator(); i.hasNext();){
					NNFNewsInfo info = i.next();
					// Exposure is reported for every fetched item, including videos that are then
					// removed.
					NNFTracker.getInstance().trackNewsExposure(info);
					if (video && info.infoType.equals("video")) {
						i.remove();
					}
				}

				// Both checks test the same condition: no items left after filtering.
				if (newsInfos.isEmpty() || newsInfos.size() <= 0) {
					callbackContext.error("获取新闻信息失败--->获取的新闻均为视频类新闻");
				} else {
					callbackContext.success(JSON.toJSONString(newsInfos));
				}
			}

			@Override
			public void onHttpErrorResponse(int errorCode, String errorMsg) {
				callbackContext.error(errorMsg);
			}
		});
	}

	/**
	 * A payload that fails to parse or has no infoType returns without touching the callback.
	 */
	public void openNewsDetail(final String newsInfo, final CallbackContext callbackContext) {
		NNFNewsInfo info = JSON.parseObject(newsInfo, NNFNewsInfo.class);
		if (info == null || info.infoType == null) {
			return;
		}
		//上报新闻点击
		NNFTracker.getInstance().trackNewsClick(info);
		// 文章新闻 使用网易的文章详情页
		if ("article".equals(info.infoType)) {
			SimpleArticleActivity.start(cordova.getActivity(), info);
		} else if ("picset".equals(info.infoType)) {
			// 图集新闻，使用网易的图集
			SimplePicSetGalleryActivity.start(cordova.getActivity(), info);
		} else if ("video".equals(info.infoType)) {
			// 视频  跳转到网易的视频详情页面
			DefaultMoreVideosActivity.start(cordova.getActivity(), info);
		}
	}

	/**
	 * Marks the ad as shown before handing the whole ad item to JavaScript. A null item gives the
	 * "广告请求失败" error.
	 */
	public void getAdInfo(final String adChannalCode, final CallbackContext callback) {
		NativeAdUtil.getsInstance(). requestAd(adChannalCode, new NativeAdUtil.MNativeAdListener() {
			@Override
			public void onComplete(NativeAdUtil.MNativeAdItem mNativeAdItem) {
				if (mNativeAdItem != null) {
					NativeAdUtil.getsInstance().show(mNativeAdItem.getAdId());
					callback.success(JSON.toJSONString(mNativeAdItem));
				} else {
					callback.error("广告请求失败");
				}
			}
		});
	}

	/**
	 * Forwards the click to the ad SDK with the channel code and the current activity.
	 */
	public void adClick(final String adChannalCode,final CallbackContext callbackContext) {
		NativeAdUtil.getsInstance().click(cordova.getActivity(), adChannalCode);
	}

	/**
	 * Activities are started inside runOnUiThread, so launching them does not depend on which
	 * thread made the bridge call.
	 */
	public void openBusSell(final CallbackContext callbackContext) {
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(cordova.getActivity(), BusStationActivity.class);
				cordova.getActivity().startActivity(intent);
			}
		});
	}

	public void openAirportChartered(final CallbackContext callbackContext) {
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(cordova.getActivity(), ShuttleActivity.class);
				cordova.getActivity().startActivity(intent);
			}
		});
	}

	/**
	 * The result is only logged, and only when logout reports true.
	 */
	public void busSellLogout(final CallbackContext callbackContext) {
		LoginUtil.loginOut(new LoginUtil.LoginOutCallBack() {
			@Override
			public void onComplted(Boolean aBoolean) {
				if (aBoolean) {
					Log.d(TAG, "busSell退出登陆成功");
				}
			}
		});
	}

	public void openCarRental(final CallbackContext callbackContext) {
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(cordova.getActivity(), RentalMainActivity.class);
				cordova.getActivity().startActivity(intent);
			}
		});
	}

}

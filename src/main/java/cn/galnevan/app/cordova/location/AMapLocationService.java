/*
 * Runs one AMapLocationClient for the process, requesting a position every minute and storing each
 * successful fix in a volatile field. getCurrentPosition only reads that field, so callers never
 * wait on the SDK and get null until the first success. start must be called with a Context before
 * any position appears.
 */
package cn.galnevan.app.cordova.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.apache.cordova.LOG;

/**
 * 高德定位：应用启动后持续定位，保留最近一次成功的位置
 */
public class AMapLocationService implements LocationService {

	private static final String TAG = "AMapLocationService";
	/** 定位间隔，毫秒 */
	private static final long INTERVAL = 60 * 1000;
	private static final AMapLocationService instance = new AMapLocationService();

	private AMapLocationClient client;
	private volatile Location current;

	public static AMapLocationService getInstance() {
		return instance;
	}

	/**
	 * 开始定位（由 Application 调用一次）
	 */
	public void start(Context context) {
		// Repeated calls do nothing; if construction failed, client stays null, so a later start
		// tries again.
		if (client != null) {
			return;
		}
		try {
			client = new AMapLocationClient(context);
		} catch (Exception e) {
			LOG.e(TAG, "定位初始化失败", e);
			return;
		}
		client.setLocationOption(new AMapLocationClientOption().setInterval(INTERVAL));
		client.setLocationListener(new AMapLocationListener() {
			@Override
			public void onLocationChanged(AMapLocation location) {
				// Error code 0 counts as success; failed updates keep the previous position.
				if (location != null && location.getErrorCode() == 0) {
					current = new Location(location.getLongitude(), location.getLatitude());
				} else if (location != null) {
					LOG.w(TAG, "定位失败：" + location.getErrorInfo());
				}
			}
		});
		client.startLocation();
	}

	@Override
	public Location getCurrentPosition() {
		return current;
	}
}

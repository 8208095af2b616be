package cn.galnevan.app.cordova.location;

/**
 * 定位服务
 */
public interface LocationService {

	/**
	 * @return 最近一次定位的位置，尚未定位成功时为 null
	 */
	Location getCurrentPosition();
}

/*
 * An immutable coordinate pair; the constructor takes longitude first and then latitude, so
 * callers must keep that order.
 */
package cn.galnevan.app.cordova.location;

/**
 * 经纬度位置
 */
public class Location {

	private final double longitude;
	private final double latitude;

	public Location(double longitude, double latitude) {
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}
}

// Stand-in for the map SDK's missing NGeoPoint (only the members the present com.nhn files call).
package com.nhn.android.maps.maplib;

public class NGeoPoint {
	public double longitude;
	public double latitude;

	public NGeoPoint(double longitude, double latitude) {
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public double getLongitude() { return longitude; }
	public double getLatitude() { return latitude; }
	public int getLongitudeE6() { return (int) (longitude * 1E6); }
	public int getLatitudeE6() { return (int) (latitude * 1E6); }
}

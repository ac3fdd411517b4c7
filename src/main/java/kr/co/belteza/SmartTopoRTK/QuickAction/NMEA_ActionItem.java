package kr.co.belteza.SmartTopoRTK.QuickAction;

/**
 * The values shown in the receiver position popup: latitude, longitude, ellipsoidal height and
 * elevation, plus the TM coordinates X and Y.
 */
public class NMEA_ActionItem {
	/**
	 * Every value starts as an empty string, so an unset value shows as a blank row rather than
	 * null.
	 */
	private String LAT = "";
	private String LON = "";
	private String H = "";
	private String Z = "";
	private String TM_X = "";
	private String TM_Y = "";

	public NMEA_ActionItem() {
	}

	/**
	 * h is the ellipsoidal height and z the elevation, as the popup labels them.
	 */
	public void setLAT_LON(String lat, String lon, String h, String z) {
		LAT = lat;
		LON = lon;
		H = h;
		Z = z;
	}

	public void setTM_X_Y(String x, String y) {
		TM_X = x;
		TM_Y = y;
	}

	public String getLAT() {
		return LAT;
	}

	public String getLON() {
		return LON;
	}

	public String getH() {
		return H;
	}

	public String getZ() {
		return Z;
	}

	public String getTM_X() {
		return TM_X;
	}

	public String getTM_Y() {
		return TM_Y;
	}
}

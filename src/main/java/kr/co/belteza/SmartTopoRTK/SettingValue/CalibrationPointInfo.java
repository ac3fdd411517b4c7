/*
 * Pairs a GNSS-side point with a GRID-side point, each with its own name and code, plus a method
 * string, and lets the pair move between Android components as a Parcelable. Only the five strings
 * go through the Parcel; the two Point3d values do not.
 */
package kr.co.belteza.SmartTopoRTK.SettingValue;

import android.os.Parcel;
import android.os.Parcelable;

public class CalibrationPointInfo implements Parcelable {
	public String GNSSName;
	public String GRIDName;
	public String Method;
	public String GNSSCode;
	public String GRIDCode;
	public Point3d GNSSPoint;
	public Point3d GRIDPoint;
	
	
	public CalibrationPointInfo(){
		GNSSName = "";
		GRIDName = "";
		Method = "";
		GNSSCode ="";
		GRIDCode ="";
		GNSSPoint = new Point3d();
		GRIDPoint = new Point3d();
	}
	
	/**
	 * Clones both points, so later changes to the caller's Point3d objects do not reach this pair;
	 * a null point throws here.
	 */
	public CalibrationPointInfo(String gridName,String gridCode, Point3d gridPoint, 
					String gnssName,String gnssCode, Point3d gnssPoint, String method)
	{
		this.GNSSName = gnssName;
		this.GNSSCode = gnssCode;
		this.GRIDName = gridName;
		this.GRIDCode = gridCode;
		this.Method = method;
		this.GNSSPoint= gnssPoint.clone();
		this.GRIDPoint = gridPoint.clone();
	}
	
	/**
	 * Starts both points at the origin (0,0,0).
	 */
	public CalibrationPointInfo(String gridName,String gridCode,		 
			String gnssName,String gnssCode, String method) {
		this.GNSSName = gnssName;
		this.GNSSCode = gnssCode;
		this.GRIDName = gridName;
		this.GRIDCode = gridCode;
		this.Method = method;
		this.GNSSPoint= new Point3d();
		this.GRIDPoint = new Point3d();
	}
	
	public String getGnssName() {
		return GNSSName;
	}
	public String getGridName() {
		return GRIDName;
	}
	public String getGnssCode() {
		return GNSSCode;
	}
	public String getGridCode() {
		return GRIDCode;
	}
	public String getMethod() {
		return Method;
	}

	// implement Parcelable Interface

	public CalibrationPointInfo(Parcel in) {
		// GNSSPoint and GRIDPoint stay null on this path, because they are never written to the
		// Parcel.
		readFromParcel(in);
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public CalibrationPointInfo createFromParcel(Parcel in) {
			return new CalibrationPointInfo(in);
		}

		public CalibrationPointInfo[] newArray(int size) {
			return new CalibrationPointInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match readFromParcel field by field, because Parcel strings are
		// read back by position.
		dest.writeString(GNSSName);
		dest.writeString(GNSSCode);
		dest.writeString(GRIDName);
		dest.writeString(GRIDCode);
		dest.writeString(Method);
	}

	public void readFromParcel(Parcel in) {
		GNSSName = in.readString();
		GNSSCode = in.readString();
		GRIDName = in.readString();
		GRIDCode = in.readString();
		Method = in.readString();
	}
}

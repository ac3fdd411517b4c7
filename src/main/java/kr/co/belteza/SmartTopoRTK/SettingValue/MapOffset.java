/*
 * Keeps two X/Y offset pairs, B and G, for one named layer, with getters and setters, and sends
 * them between Android components as a Parcelable. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them: name, B X, B Y, G X, G Y.
 */
package kr.co.belteza.SmartTopoRTK.SettingValue;

import android.os.Parcel;
import android.os.Parcelable;

public class MapOffset implements Parcelable {
	private String mLayerName;
	
	private double BmMapOffsetX;
	private double BmMapOffsetY;
	
	private double GmMapOffsetX;
	private double GmMapOffsetY;
	
	/**
	 * The B pair comes first in the parameters, then the G pair, which is the same order used in
	 * the Parcel.
	 */
	public MapOffset(String layerName, double BMapOffsetX, double BMapOffsetY,
					  double GMapOffsetX, double GMapOffsetY){
		mLayerName = layerName;
		GmMapOffsetX = GMapOffsetX;
		GmMapOffsetY = GMapOffsetY;
		BmMapOffsetX = BMapOffsetX;
		BmMapOffsetY = BMapOffsetY;		
	}

	public String getLayerName(){
		return mLayerName;
	}
	
	public void setLayerName(String layerName){
		mLayerName = layerName;
	}

	public double getBMapOffsetX() {
		return BmMapOffsetX;
	}

	public void setBMapOffsetX(double bMapOffsetX) {
		BmMapOffsetX = bMapOffsetX;
	}

	public double getBMapOffsetY() {
		return BmMapOffsetY;
	}

	public void setBMapOffsetY(double bMapOffsetY) {
		BmMapOffsetY = bMapOffsetY;
	}

	public double getGMapOffsetX() {
		return GmMapOffsetX;
	}

	public void setGMapOffsetX(double gMapOffsetX) {
		GmMapOffsetX = gMapOffsetX;
	}

	public double getGMapOffsetY() {
		return GmMapOffsetY;
	}

	public void setGMapOffsetY(double gMapOffsetY) {
		GmMapOffsetY = gMapOffsetY;
	}

	// implement Parcelable Interface

	public MapOffset(Parcel in) {
		// Reads must follow writeToParcel's order. All four offsets are plain doubles, so swapping
		// two reads would exchange offsets without any error.
		mLayerName = in.readString();
		BmMapOffsetX = in.readDouble();
		BmMapOffsetY = in.readDouble();
		GmMapOffsetX = in.readDouble();
		GmMapOffsetY = in.readDouble();
	}

	public static final Parcelable.Creator<MapOffset> CREATOR = new Parcelable.Creator<MapOffset>() {
		public MapOffset createFromParcel(Parcel in) {
			return new MapOffset(in);
		}

		public MapOffset[] newArray(int size) {
			return new MapOffset[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A new field must be added at the same position here and in the Parcel constructor.
		dest.writeString(mLayerName);
		dest.writeDouble(BmMapOffsetX);
		dest.writeDouble(BmMapOffsetY);
		dest.writeDouble(GmMapOffsetX);
		dest.writeDouble(GmMapOffsetY);
	}
}

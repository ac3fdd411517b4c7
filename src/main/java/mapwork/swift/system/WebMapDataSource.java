/*
 * Wraps a native web-map data source that is reached through the handle `mNative`, which is
 * inherited from DataSource. Each instance getter and setter passes that handle to a matching
 * static native method. Enum values cross the native boundary as ordinals, and integer status
 * codes come back through Error.warpNative. The static helpers turn a source type into a driver
 * string and list the supported drivers.
 */
package mapwork.swift.system;

import java.util.ArrayList;
import java.util.List;

import mapwork.swift.geometry.Rectangle;

public class WebMapDataSource extends DataSource
{
    /**
     * Each constant is mapped to a driver constant by WarpWebMapDriver.
     */
    public static enum WebMapSourceType// see VALUES_DATASOURCE_DRIVER_*
    {
        GoogleMap,
        NaverMap
    }
    
    /**
     * The ordinals are the integer codes exchanged with native code, so reordering these constants
     * changes what GetWebMapType and SetWebMapType mean.
     */
    public static enum WebMapType
    {
        WMTRoadmap, WMTSatellite, WMTTerrain, WMTHybrid
    };
    
    /**
     * Builds a new list on every call, Google driver first and then Naver, so a caller may modify
     * it without affecting later calls.
     */
    public static List<String> GetSupportDriverList() 
    { 
    	List<String> supportList = new ArrayList<String>();
    	supportList.add(Parameters.VALUES_DATASOURCE_DRIVER_GOOGLE);
    	supportList.add(Parameters.VALUES_DATASOURCE_DRIVER_NAVER);
    	
    	return supportList;
    }

    /**
     * A null type throws NullPointerException at the switch.
     */
    public static String WarpWebMapDriver(WebMapSourceType type) {
		String driver = "";
		switch (type) {
		case GoogleMap:
			driver = Parameters.VALUES_DATASOURCE_DRIVER_GOOGLE;
			break;
		case NaverMap:
			driver = Parameters.VALUES_DATASOURCE_DRIVER_NAVER;
			break;
		}
		return driver;
	}
    
    public WebMapDataSource(WebMapSourceType mapSourcetype) {
	}

	/**
	 * Wraps an already existing native handle.
	 */
	private WebMapDataSource(long mNative)
    {
        this.mNative = mNative;
    }
    
    public WebMapType GetWebMapType()
    {
    	int nRet = getWebMapType(mNative);
    	// The native int is used as an index into values(), for example 1 gives WMTSatellite.
    	WebMapType nativeType = WebMapType.values()[nRet];
        return nativeType;
    }

    public Error.Result SetWebMapType(WebMapType webMapType)
    {
    	// For example, WMTHybrid is sent as 3.
    	int type = webMapType.ordinal();
    	int nRet = setWebMapType(mNative, type);
        return Error.warpNative(nRet);
    }

    public String GetWebMapAPIKey()
    {
        return getWebMapAPIKey(mNative);
    }

    public Error.Result SetWebMapAPIKey(String apiKey)
    {
    	int nRet = setWebMapAPIKey(mNative, apiKey);
        return Error.warpNative(nRet);
    }

    public Rectangle SetFocusBounds(Rectangle focusBounds)
    {
        return setFocusBounds(mNative, focusBounds);
    }

    public Rectangle GetFocusBounds()
    {
        return getFocusBounds(mNative);
    }
    
    public void SetCRSString(String crs)
    {
    	setCRSString(mNative, crs);
    }
    
    public String GetCRSString()
    {
    	return getCRSString(mNative);
    }
    
    /**
     * Static, so it needs no instance handle: it takes a driver string such as one from
     * GetSupportDriverList, plus a CRS string.
     */
    public static Rectangle GetMaxBounds(String driver, String crs)
    {
    	return getMaxBounds(driver,crs);
    }
    
    /**
     * Every native method is static and takes the handle explicitly.
     */
    private static native int getWebMapType(long mNative);

    private static native int setWebMapType(long mNative, int type);

	private static native String getWebMapAPIKey(long mNative);

	private static native int setWebMapAPIKey(long mNative, String apiKey);

	private static native Rectangle setFocusBounds(long mNative, Rectangle focusBounds);

	private static native Rectangle getFocusBounds(long mNative);

	private static native long initWebMapDataSource(String params);
    
	private static native void setCRSString(long mNative, String crs);
	
	private static native String getCRSString(long mNative);
	
	private static native Rectangle getMaxBounds(String driver, String crs);

}

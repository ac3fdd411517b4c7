/*
 * Wraps a native web map data set handle and provides place search and tile cache queries.
 * SearchPlace starts a new thread for each call; that thread runs the native search and hands the
 * resulting WebMapPlaceList to the listener set through setListener. The cache and tile-count
 * methods pass a bounding box and the map type's ordinal straight to native code.
 */
package mapwork.swift.system;

import java.util.ArrayList;
import java.util.List;

public class WebMapDataSet extends DataSet {
	public static class WebMapPlace {
		public String Name;
		public double CenterX;
		public double CenterY;
		public double MinX;
		public double MinY;
		public double MaxX;
		public double MaxY;

		public double VMinX;
		public double VMinY;
		public double VMaxX;
		public double VMaxY;

		/**
		 * The constructor is private, so instances cannot be created outside WebMapDataSet.
		 */
		private WebMapPlace(String sName, double dCenterX, double dCenterY,
				double dMinX, double dMinY, double dMaxX, double dMaxY,
				double dVMinX, double dVMinY, double dVMaxX, double dVMaxY) {
			Name = sName;
			CenterX = dCenterX;
			CenterY = dCenterY;

			MinX = dMinX;
			MinY = dMinY;
			MaxX = dMaxX;
			MaxY = dMaxY;

			VMinX = dVMinX;
			VMinY = dVMinY;
			VMaxX = dVMaxX;
			VMaxY = dVMaxY;
		}
	}
	
	public static class WebMapPlaceList {
		private List<WebMapPlace> mWebMapPlaceList= new ArrayList<WebMapPlace>();
		public int GetCount()
		{
			return mWebMapPlaceList.size();
		}
		
		public WebMapPlace GetPlace(int nIndex)
		{
			// An index at or past the count returns null, while a negative index reaches
			// ArrayList.get and throws IndexOutOfBoundsException.
			if( nIndex >= GetCount() )
				return null;
			
			return mWebMapPlaceList.get(nIndex);
		}
		
		public void AddPlace(WebMapPlace webMapPlace)
		{
			mWebMapPlaceList.add(webMapPlace);
		}
	}
	
	public void setListener(WebMapListener listener)
	{
		mListenter = listener;
	}
	
	public void SearchPlace(String sName)
	{
		// The handle and the current listener are captured here, so a later setListener call does
		// not affect a search already started.
		new Thread(new SearchPlaceRunnable(mNative, sName, mListenter)).start();
		return;
	}
	
	public class SearchPlaceRunnable implements Runnable
	{
 		private long m_nativeHandle;
 		private String m_PlaceName;
 		private WebMapListener m_listener;
 		
 		public SearchPlaceRunnable(
 				long nativeHandle, String PlaceName, WebMapListener listener)
 		{
 			m_nativeHandle = nativeHandle;
 			m_PlaceName = PlaceName;
 			m_listener = listener;
 		}
 		
		@Override
		public void run() 
		{
			// Runs on the background thread, so the callback also arrives on that thread, not on
			// the caller's; with a null listener the result is discarded.
			WebMapPlaceList list = searchPlace(m_nativeHandle,m_PlaceName);
			if(m_listener!=null)
				m_listener.onSearchPlaceFinish(list);
		}
	};
	
	public interface WebMapListener
	{
		public void onSearchPlaceFinish(WebMapPlaceList list);
	};

	public void LoadCache(double dMinX, double dMinY, double dMaxX,
			double dMaxY, WebMapDataSource.WebMapType mapType) {
		// Passing the ordinal ties the native code to the declaration order of the WebMapType
		// constants.
		loadCache(mNative, dMinX, dMinY, dMaxX, dMaxY, mapType.ordinal());
	}

	public int GetTileCount(double dMinX, double dMinY, double dMaxX,
			double dMaxY, WebMapDataSource.WebMapType mapType) {
		return getTileCount(mNative, dMinX, dMinY, dMaxX, dMaxY, mapType.ordinal());
	}

	public int GetCachedTileCount(double dMinX, double dMinY, double dMaxX,
			double dMaxY, WebMapDataSource.WebMapType mapType) {
		return getCachedTileCount(mNative, dMinX, dMinY, dMaxX, dMaxY, mapType.ordinal());
	}
	
	private WebMapListener mListenter = null;

	private static native WebMapPlaceList searchPlace(long nativeHandle, String sName);

	private static native void loadCache(long nativeHandle,
			double dMinX, double dMinY, double dMaxX,
			double dMaxY, int mapType);

	private static native int getTileCount(long nativeHandle,
			double dMinX, double dMinY, double dMaxX,
			double dMaxY, int mapType);

	private static native int getCachedTileCount(long nativeHandle,
			double dMinX, double dMinY, double dMaxX,
			double dMaxY, int mapType);
	
	private WebMapDataSet(long hWMSDataSet)
	{
		mNative = hWMSDataSet;
	}
};

/*
 * Serves a tiled background layer whose tiles come from a remote static map service and are cached
 * as image files. A map name picks a projected coordinate system and a layer extent through
 * changeMapName. GetTileSet and GetTileBounds then cut that extent into 256-pixel tiles per
 * resolution level, shifted by an origin set with SetOriginal. For each tile, GetTileRequestUri
 * projects the tile centre back and builds a request URL, and setConnectionRequestPropertys adds
 * the key headers. SaveToLocal crops the 280-pixel-high reply to 256x256 and writes it under the
 * path from GetTileLocal, and setters that change what is drawn ask the listener to redraw.
 */
package mapwork.swift.background;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Locale;

import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;
import mapwork.swift.coordinatesystem.ProjectedCoordinateSystem;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.MapBounds;

public class NaverStaticMapLayer extends GridLayer {

	/**
	 * Values accepted by SetMapType; the first is the default and is sent as the maptype request
	 * parameter.
	 */
	private static String[] mSupportMapTypes = { "default", "satellite", "satellite_overlay"};
	/**
	 * Names accepted by SetMapName, matched by prefix so a GRS80 name may carry extra suffixes;
	 * index i here pairs with index i of mNaverCrsNames.
	 */
	private static String[] mSupportMapNames = { 
		"EPSG:2096", "EPSG:2097", "EPSG:2098", "NHN:2048",
		"GRS80_TM_EAST",  "GRS80_TM_CENTRAL", "GRS80_TM_WEST"};
	/**
	 * CRS code sent as the crs parameter for the map name at the same index, alongside the centre
	 * computed in GetTileRequestUri.
	 */
	private static String[] mNaverCrsNames = {
		"EPSG:4326", "EPSG:4326", "EPSG:4326", "EPSG:4326",
		"EPSG:4326", "EPSG:4326", "EPSG:4326"
	};
	
	/**
	 * Set by changeMapName on every successful branch; the tile and URL code cast it to
	 * ProjectedCoordinateSystem.
	 */
	private CoordinateReferenceSystem mCrs;
	private String mLocalPath;
	/**
	 * Offset subtracted from query bounds in GetTileSet and added to tile bounds in GetTileBounds,
	 * shifting the whole tile grid; 0 means no shift.
	 */
	private double mOrgX = 0.0f;
	private double mOrgY = 0.0f;
	
	/**
	 * Selects the request format in GetTileRequestUri and the headers in
	 * setConnectionRequestPropertys; 3 picks the gateway form with the V3 credentials.
	 */
	private int mVersion = 3;
	/**
	 * Units per pixel for levels 1 to 14, halving each step; level n reads index n-1, so a level
	 * outside 1..14 throws ArrayIndexOutOfBoundsException. At level 12 (0.5) one 256-pixel tile
	 * spans 128 units.
	 */
	private double[] mResolutions = {2048.0, 1024.0, 512.0, 256, 128.0, 64.0, 32.0, 16.0, 8.0, 4.0, 2.0, 1.0, 0.5, 0.25};
	/**
	 * Projected bounds of the tile grid: columns count rightward from minx and rows downward from
	 * maxy. Filled in place by changeMapName and returned as-is by GetLayerBounds.
	 */
	private MapBounds mExtent = new MapBounds();
	private String mMapType = NaverStaticMapLayer.mSupportMapTypes[0];
	private String mMapName = NaverStaticMapLayer.mSupportMapNames[0];
	private String mNaverCrsName = NaverStaticMapLayer.mNaverCrsNames[0];

	/**
	 * Sent as clientId by the non-3 request form, together with mUrl as the url parameter.
	 */
	private String mClientId = "YOUR_CLIENT_ID";
	private String mUrl = "www.sample.com";	
	// version3 uses	
	private String mClientIdV3 = "YOUR_CLIENT_ID_V3";
	private String mClientSecretV3 = "YOUR_CLIENT_SECRET_V3";

	/**
	 * Loads the default map name so mCrs and mExtent are set before any tile is asked for; field
	 * initializers have run by then, since they follow the super call.
	 */
	public NaverStaticMapLayer  (Looper looper) {
		super(looper);
		changeMapName(mMapName);
	}

	public NaverStaticMapLayer  (Looper looper, int cacheCount) {
		super(looper, cacheCount);
		changeMapName(mMapName);
	}
	
	/**
	 * Starts a dedicated HandlerThread and hands its Looper to the layer; getLooper blocks until
	 * that thread's looper is ready.
	 */
	public static NaverStaticMapLayer create() {
		HandlerThread thread = new HandlerThread("naverstaticmaplayerthread");
		thread.start();
		NaverStaticMapLayer layer = new NaverStaticMapLayer(thread.getLooper());
		return layer;
	}

	public static NaverStaticMapLayer create(int cacheCount) {
		HandlerThread thread = new HandlerThread("naverstaticmaplayerthread");
		thread.start();
		NaverStaticMapLayer layer = new NaverStaticMapLayer(thread.getLooper(), cacheCount);
		return layer;
	}

	@Override
	public CoordinateReferenceSystem GetCoordinateReferenceSystem() {
		return this.mCrs;
	}
	
	public static String[] GetSupportMapTypes() {
		return NaverStaticMapLayer.mSupportMapTypes;
	}

	public static String[] GetSupportMapNames() {
		return NaverStaticMapLayer.mSupportMapNames;
	}

	public String GetMapType() {
		return mMapType;
	}
	
	/**
	 * Accepts only an exact match from mSupportMapTypes; on a match the listener is asked to
	 * redraw, otherwise nothing changes and false is returned.
	 */
	public boolean SetMapType(String type) {
		for (int i = 0; i < NaverStaticMapLayer.mSupportMapTypes.length; i++) {
			if (NaverStaticMapLayer.mSupportMapTypes[i].equals(type)) {
				this.mMapType = type;
				
				if (mListener != null) {
					mListener.onNeedDraw(this);
				}
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Builds the CRS and extent for a map name without touching mMapName, and returns false with
	 * state unchanged when no branch matches. GRS80 names match by prefix and may carry
	 * parameters; the EPSG and NHN names must match exactly. GRS80 and NHN extents come from
	 * projecting fixed corner points, while the EPSG extents are fixed projected values.
	 */
	private boolean changeMapName(String mapName) {
		if (mapName.startsWith("GRS80_TM_EAST") || mapName.startsWith("GRS80_TM_CENTRAL") || mapName.startsWith("GRS80_TM_WEST")) {
			double falseEasting = 200000.0;
			double falseNorthing = 500000.0;
			// E.g. GRS80_TM_EAST_FE300000_FN600000 splits into GRS80, TM, EAST, FE300000,
			// FN600000; parts from index 3 on are parameters.
			String[] arr = mapName.split("_");
			for (int i = 0; i < arr.length; i++) {
				Log.d("changeMapName", arr[i]);
			}
			Log.d("changeMapName", "arr.length=" + arr.length);
			
			// Optional suffixes such as "_FE<value>" and "_FN<value>" override the false easting/northing
			for (int i = 3; i < arr.length; i++) {
				Log.d("changeMapName", "i=" + i);
				// Uppercased, so fe300000 works too; a part with nothing after FE or FN, or with a
				// value that fails to parse, keeps the default 200000 or 500000.
				String param = arr[i].toUpperCase();
				if (param.startsWith("FE")) {
					if (param.length() > 2) {
						String str = param.substring(2);
						try {
							falseEasting = Double.parseDouble(str);
						} catch (NumberFormatException e) {
						}
					}
				}
				else if (param.startsWith("FN")) {
					if (param.length() > 2) {
						String str = param.substring(2);
						try {
							falseNorthing = Double.parseDouble(str);
						} catch (NumberFormatException e) {
						}
					}
				}
			}

			CoordinateReferenceSystem crs;
			Point lowerleft, upperright;
			ProjectedCoordinateSystem prjcrs;
			if (mapName.startsWith("GRS80_TM_EAST")) {
				Log.d("changeMapName", "into GRS80_TM_EAST");
				lowerleft = new Point(128.0, 34.6);
				upperright = new Point(129.6, 38.64);

				// Only the false easting and northing vary with the name suffix; they fill the two
				// %g slots in the WKT.
				String wkt = String.format("PROJCS[\"CRS80 TM EAST\",GEOGCS[\"GCS_GRS_1980\",DATUM[\"D_GRS_1980\",SPHEROID[\"GRS_1980\",6378137,298.257222101]],PRIMEM[\"Greenwich\",0],UNIT[\"Degree\",0.017453292519943295]],PROJECTION[\"Transverse_Mercator\"],PARAMETER[\"latitude_of_origin\",38],PARAMETER[\"central_meridian\",129],PARAMETER[\"scale_factor\",0.9996],PARAMETER[\"false_easting\",%g],PARAMETER[\"false_northing\",%g],UNIT[\"Meter\",1]]", falseEasting, falseNorthing);
				crs = CoordinateReferenceSystem.FromWKT(wkt);
				this.mCrs = crs;
				prjcrs = (ProjectedCoordinateSystem)crs;
				// ProjCal maps the two corner points into this CRS, and their coordinates become
				// the extent.
				Point ll = prjcrs.ProjCal(lowerleft);
				Point ur = prjcrs.ProjCal(upperright);
				mExtent.minx = ll.GetX();
				mExtent.miny = ll.GetY();
				mExtent.maxx = ur.GetX();
				mExtent.maxy = ur.GetY();
				return true;
			} else if (mapName.startsWith("GRS80_TM_CENTRAL")) {
				mExtent.minx = 126.0;
				mExtent.miny = 33.9;
				mExtent.maxx = 128.0;
				mExtent.maxy = 38.33;
				lowerleft = new Point(126.0, 33.0);
				upperright = new Point(128.0, 38.33);
				
				Log.d("MaverStaticMapLayer", "changeMapName GRS80_TM_CENTRAL false=" + falseEasting + "," + falseNorthing);
				String wkt = String.format("PROJCS[\"CRS80 TM CENTRAL\",GEOGCS[\"GCS_GRS_1980\",DATUM[\"D_GRS_1980\",SPHEROID[\"GRS_1980\",6378137,298.257222101]],PRIMEM[\"Greenwich\",0],UNIT[\"Degree\",0.017453292519943295]],PROJECTION[\"Transverse_Mercator\"],PARAMETER[\"latitude_of_origin\",38],PARAMETER[\"central_meridian\",127],PARAMETER[\"scale_factor\",0.9996],PARAMETER[\"false_easting\",%g],PARAMETER[\"false_northing\",%g],UNIT[\"Meter\",1]]", falseEasting, falseNorthing);
				crs = CoordinateReferenceSystem.FromWKT(wkt);
				this.mCrs = crs;
				prjcrs = (ProjectedCoordinateSystem)crs;
				Point ll = prjcrs.ProjCal(lowerleft);
				Point ur = prjcrs.ProjCal(upperright);
				mExtent.minx = ll.GetX();
				mExtent.miny = ll.GetY();
				mExtent.maxx = ur.GetX();
				mExtent.maxy = ur.GetY();
				
				Log.d("MaverStaticMapLayer", "changeMapName GRS80_TM_CENTRAL extent=" + mExtent.minx + "," + mExtent.miny + "," + mExtent.maxx + "," + mExtent.maxy);
				return true;
			} else if (mapName.startsWith("GRS80_TM_WEST")) {
				mExtent.minx = 125.1;
				mExtent.miny = 34.2;
				mExtent.maxx = 126.0;
				mExtent.maxy = 37.7;
				lowerleft = new Point(125.1, 34.2);
				upperright = new Point(126.0, 37.7);
				String wkt = String.format("PROJCS[\"CRS80 TM WEST\",GEOGCS[\"GCS_GRS_1980\",DATUM[\"D_GRS_1980\",SPHEROID[\"GRS_1980\",6378137,298.257222101]],PRIMEM[\"Greenwich\",0],UNIT[\"Degree\",0.017453292519943295]],PROJECTION[\"Transverse_Mercator\"],PARAMETER[\"latitude_of_origin\",38],PARAMETER[\"central_meridian\",125],PARAMETER[\"scale_factor\",0.9996],PARAMETER[\"false_easting\",%g],PARAMETER[\"false_northing\",%g],UNIT[\"Meter\",1]]", falseEasting, falseNorthing);
				crs = CoordinateReferenceSystem.FromWKT(wkt);
				this.mCrs = crs;
				prjcrs = (ProjectedCoordinateSystem)crs;
				Point ll = prjcrs.ProjCal(lowerleft);
				Point ur = prjcrs.ProjCal(upperright);
				mExtent.minx = ll.GetX();
				mExtent.miny = ll.GetY();
				mExtent.maxx = ur.GetX();
				mExtent.maxy = ur.GetY();
				return true;
			}
		}
		else if ("EPSG:2096".equals(mapName)) {
			mExtent.minx = 108279.0908;
			mExtent.miny = 122923.8839;
			mExtent.maxx = 255031.9051;
			mExtent.maxy = 571508.3934;
			
			String wkt = "PROJCS[\"Korean 1985 / Korea East Belt\",GEOGCS[\"Korean 1985\",DATUM[\"D_Korean_Datum_1985\",SPHEROID[\"Bessel_1841\",6377397.155,299.1528128]],PRIMEM[\"Greenwich\",0],UNIT[\"Degree\",0.017453292519943295]],PROJECTION[\"Transverse_Mercator\"],PARAMETER[\"latitude_of_origin\",38],PARAMETER[\"central_meridian\",129],PARAMETER[\"scale_factor\",1],PARAMETER[\"false_easting\",200000],PARAMETER[\"false_northing\",500000],UNIT[\"Meter\",1]]";
			this.mCrs = CoordinateReferenceSystem.FromWKT(wkt);
			return true;
		}
		else if ("EPSG:2097".equals(mapName)) {
			mExtent.minx = 107516.3257;
			mExtent.miny = 45569.7688;
			mExtent.maxx = 292483.6743;
			mExtent.maxy = 537099.1393;
			
			String wkt = "PROJCS[\"Korean 1985 / Korea Central Belt\",GEOGCS[\"Korean 1985\",DATUM[\"D_Korean_Datum_1985\",SPHEROID[\"Bessel_1841\",6377397.155,299.1528128]],PRIMEM[\"Greenwich\",0],UNIT[\"Degree\",0.017453292519943295]],PROJECTION[\"Transverse_Mercator\"],PARAMETER[\"latitude_of_origin\",38],PARAMETER[\"central_meridian\",127],PARAMETER[\"scale_factor\",1],PARAMETER[\"false_easting\",200000],PARAMETER[\"false_northing\",500000],UNIT[\"Meter\",1]]";
			this.mCrs = CoordinateReferenceSystem.FromWKT(wkt);
			return true;
		}
		else if ("EPSG:2098".equals(mapName)) {
			mExtent.minx = 208817.851;
			mExtent.miny = 78397.6047;
			mExtent.maxx = 292158.4615;
			mExtent.maxy = 467176.0816;
			
			String wkt = "PROJCS[\"Korean 1985 / Korea West Belt\",GEOGCS[\"Korean 1985\",DATUM[\"D_Korean_Datum_1985\",SPHEROID[\"Bessel_1841\",6377397.155,299.1528128]],PRIMEM[\"Greenwich\",0],UNIT[\"Degree\",0.017453292519943295]],PROJECTION[\"Transverse_Mercator\"],PARAMETER[\"latitude_of_origin\",38],PARAMETER[\"central_meridian\",125],PARAMETER[\"scale_factor\",1],PARAMETER[\"false_easting\",200000],PARAMETER[\"false_northing\",500000],UNIT[\"Meter\",1]]";
			this.mCrs = CoordinateReferenceSystem.FromWKT(wkt);
			return true;
		}
		else if ("NHN:2048".equals(mapName)) {
			// Same corner projection as the GRS80 branches, but with central meridian 127.5 and
			// fixed false easting and northing.
			Point lowerleft = new Point(125.1, 33.9);
			Point upperright = new Point(129.6, 38.64);
			String wkt = "PROJCS[\"NHN\",GEOGCS[\"GCS_GRS_1980\",DATUM[\"D_GRS_1980\",SPHEROID[\"GRS_1980\",6378137,298.257222101]],PRIMEM[\"Greenwich\",0],UNIT[\"Degree\",0.017453292519943295]],PROJECTION[\"Transverse_Mercator\"],PARAMETER[\"latitude_of_origin\",38],PARAMETER[\"central_meridian\",127.5],PARAMETER[\"scale_factor\",0.9996],PARAMETER[\"false_easting\",1000000],PARAMETER[\"false_northing\",2000000],UNIT[\"Meter\",1]]";
			CoordinateReferenceSystem crs = CoordinateReferenceSystem.FromWKT(wkt);
			this.mCrs = crs;
			ProjectedCoordinateSystem prjcrs = (ProjectedCoordinateSystem)crs;
			Point ll = prjcrs.ProjCal(lowerleft);
			Point ur = prjcrs.ProjCal(upperright);

			mExtent.minx = ll.GetX();
			mExtent.miny = ll.GetY();
			mExtent.maxx = ur.GetX();
			mExtent.maxy = ur.GetY();
			
			return true;
		}
		return false;
	}
	public String GetMapName() {
		return mMapName;
	}
	
	/**
	 * The prefix match lets a GRS80 name with FE/FN suffixes through, and the first matching entry
	 * decides the CRS name at the same index. mMapName changes only when changeMapName succeeds; a
	 * failed build ends the search at once.
	 */
	public boolean SetMapName(String name) {
		for (int i = 0; i < NaverStaticMapLayer.mSupportMapNames.length; i++) {
			if (name.startsWith(NaverStaticMapLayer.mSupportMapNames[i])) {
				if (changeMapName(name)) {
					this.mMapName = name;
					this.mNaverCrsName = NaverStaticMapLayer.mNaverCrsNames[i];
					if (mListener != null) {
						mListener.onNeedDraw(this);
					}
					return true;
				}
				break;
			}
		}
		return false;
	}
	
	public double GetOriginalX() {
		return mOrgX;
	}
	public double GetOriginalY() {
		return mOrgY;
	}
	
	/**
	 * Takes effect on the next GetTileSet or GetTileBounds call; the listener is asked to redraw.
	 */
	public void SetOriginal(double x, double y) {
		mOrgX = x;
		mOrgY = y;
		if (mListener != null) {
			mListener.onNeedDraw(this);
		}
	}
	
	@Override
	public String GetLocalPath() {
		return mLocalPath;
	}
	
	@Override
	public boolean SetLocalPath(String path) {
		// The path is stored before the directory check, so it is kept even when false is returned
		// because mkdirs failed.
		mLocalPath = path;
		File mkdir = new File(path);
		if (!mkdir.exists() && !mkdir.mkdirs()) {
			return false;
		}
		if (mListener != null) {
			mListener.onNeedDraw(this);
		}
		return true;
	}
		
	
	@Override
	public int GetLevelCount() {
		return mResolutions.length;
	}

	@Override
	public double GetLevelResolution(int level) {
		return mResolutions[level - 1];
	}
	
	@Override
	public int GetClosestLevel(double res) {
		// Scans from the finest level (14, 0.25) toward coarser ones and returns the first level
		// whose resolution exceeds res. E.g. res 3 passes 0.25 through 2.0 and stops at level 10
		// (4.0); res of 2048 or more falls through to level 1.
		for (int i = GetLevelCount(); i > 0; i--) {
			if (GetLevelResolution(i) > res) {
				return i;
			}
		}
		return 1;
	}
	
	@Override
	public ArrayList<TileIndex> GetTileSet(int level, double left, double bottom, double right, double top) {
		// Tile size in pixels; times the level resolution it gives the tile span in map units.
		double spImgSize = 256.0;
		left -= mOrgX;
		bottom -= mOrgY;
		right -= mOrgX;
		top -= mOrgY;
		// Columns count from the extent's left edge, rows from its top edge. E.g. at level 12
		// (0.5), a left of minx+300 gives 300/256/0.5 = 2.34, which the cast truncates toward zero
		// to column 2.
		int minCol = (int)((left - mExtent.minx) / spImgSize / mResolutions[level - 1]);
		int minRow = (int)((mExtent.maxy - top) / spImgSize / mResolutions[level - 1]); 
		int maxCol = (int)((right - mExtent.minx) / spImgSize / mResolutions[level - 1]);
		int maxRow = (int)((mExtent.maxy - bottom) / spImgSize / mResolutions[level - 1]);
		
		// Clamp to the layer extent
		int minColOfExtent = (int)((mExtent.minx - mExtent.minx) / spImgSize / mResolutions[level - 1]);
		int minRowOfExtent = (int)((mExtent.maxy - mExtent.maxy) / spImgSize / mResolutions[level - 1]); 
		int maxColOfExtent = (int)((mExtent.maxx - mExtent.minx) / spImgSize / mResolutions[level - 1]);
		int maxRowOfExtent = (int)((mExtent.maxy - mExtent.miny) / spImgSize / mResolutions[level - 1]);

		if (minCol < minColOfExtent) minCol = minColOfExtent;
		if (minRow < minRowOfExtent) minRow = minRowOfExtent;
		if (maxCol > maxColOfExtent) maxCol = maxColOfExtent;
		if (maxRow > maxRowOfExtent) maxRow = maxRowOfExtent;
	
		// Row-major order, top row first; when a maximum falls below its minimum the loops add
		// nothing.
		ArrayList<TileIndex> list = new ArrayList<TileIndex>();
		int r;
		for (r = minRow; r <= maxRow; r++) {
			for (int c = minCol; c <= maxCol; c++) {
				TileIndex el = new TileIndex();
				el.level = level;
				el.col = c;
				el.row = r;
				list.add(el);
			}
		}
		return list;
	}
	
	@Override
	public String GetTileLocal(TileIndex idx) {
		// E.g. local path /data/tiles, type default, name EPSG:2096, level 5, row 3, col 7 gives
		// /data/tiles/default_EPSG_2096/L5/R3/C7.png; the colon is replaced in the folder name,
		// and type plus full name keep caches of different settings apart.
		StringBuilder builder = new StringBuilder();
		builder.append(GetLocalPath()).append("/").append(GetMapType()).append("_").append(GetMapName().replace(":", "_"));
		builder.append("/").append("L").append(idx.level);
		builder.append("/").append("R").append(idx.row);
		builder.append("/").append("C").append(idx.col);
		builder.append(".png");
		
		return builder.toString();
	}

	
	@Override
	public MapBounds GetTileBounds(TileIndex index) {
		MapBounds mb = new MapBounds();
		// Reverses GetTileSet: adds the origin back and steps 256 times the resolution per column
		// right of minx and per row down from maxy. E.g. level 12, col 2 gives minx = orgX +
		// extent.minx + 256, and maxx lies 128 units further.
		mb.minx = mOrgX + mExtent.minx + index.col * 256.0 * mResolutions[index.level - 1];
		mb.maxx = mb.minx + 256.0 * mResolutions[index.level - 1];
		mb.maxy = mOrgY + mExtent.maxy - index.row * 256.0 * mResolutions[index.level - 1];
		mb.miny = mb.maxy - 256.0 * mResolutions[index.level - 1];
		return mb;	
	}
	
	@Override
	public MapBounds GetLayerBounds() {
		return mExtent;
	}	
	
	@Override
	public String GetTileRequestUri(TileIndex index) {
		double res = GetLevelResolution(index.level);
		// Index plus 0.5 aims at the tile centre.
		double x = index.col + 0.5;
		// Shift the center down so the top 256 rows of the 280-pixel-high image match the tile
		double y = index.row + 0.5 + 0.046875;
		Point l884p = new Point(mExtent.minx + x * res * 256.0, mExtent.maxy - y * res * 256.0);
		ProjectedCoordinateSystem prjcrs = (ProjectedCoordinateSystem)mCrs;
		// ProjInvCal turns the projected centre back into the coordinates sent as center; the
		// request asks for a 256x280 image at the tile's level number.
		Point p = prjcrs.ProjInvCal(l884p);
		String url;
		if (mVersion == 3) {
			// Locale.US keeps a dot as the decimal separator in the centre coordinates.
			url = String.format(Locale.US,
				"https://naveropenapi.apigw.ntruss.com/map-static/v2/raster?center=%f,%f&crs=%s&level=%d&w=256&h=280&maptype=%s&clientId=%s",
				p.GetX(), p.GetY(), mNaverCrsName, index.level, mMapType, mClientIdV3);
		}
		else {
			url = String.format(
				"https://openapi.naver.com/v1/map/staticmap.bin?version=1.0&center=%f,%f&crs=%s&level=%d&w=256&h=280&exception=inimage&maptype=%s&clientId=%s&url=%s", 
				p.GetX(), p.GetY(), mNaverCrsName, index.level, mMapType, mClientId, mUrl);
		}
		return url;
	}
	
	@Override
	public Bitmap SaveToLocal(Bitmap bitmap, String path) {
		Log.d("SaveToLocal", path);
		Bitmap convertBitmap = null;
		// Keep only the top 256x256 area of the downloaded image
		convertBitmap = Bitmap.createBitmap(bitmap, 0, 0, 256, 256);
		bitmap.recycle();

		if (convertBitmap == null) {
			return null;
		}
		Bitmap.CompressFormat format;
		// Format comes from the extension; any other extension discards the crop and returns null.
		if (path.endsWith(".png") || path.endsWith(".PNG")) {
			format = Bitmap.CompressFormat.PNG;
		}
		else if (path.endsWith(".jpg") || path.endsWith(".JPG")) {
			format = Bitmap.CompressFormat.JPEG;
		}
		else if (path.endsWith(".webp") || path.endsWith(".WEBP")) {
			format = Bitmap.CompressFormat.WEBP;
		}
		else {
			convertBitmap.recycle();

			return null;
		}
		
		try {
			File cidFile = new File(path);
			File p = cidFile.getParentFile();
			if (!p.exists() && !p.mkdirs()) {
				convertBitmap.recycle();

				return null;
			}
			// createNewFile returns false when the file already exists, so an existing tile is not
			// overwritten and the call returns null.
			if (!cidFile.createNewFile()) {
				convertBitmap.recycle();

				return null;
			}
			
			FileOutputStream fos = new FileOutputStream(cidFile);
			// Quality 100; PNG, the format GetTileLocal produces, ignores it.
			convertBitmap.compress(format, 100, fos);
			fos.flush();
			fos.close();
	    } catch (FileNotFoundException e) {
	        e.printStackTrace();
			convertBitmap.recycle();

	    	return null;
	    } catch (IOException e) {
	    	e.printStackTrace();
			convertBitmap.recycle();

	    	return null;
	    }
		// On success the caller receives the cropped bitmap; on every failure path it has already
		// been recycled and null is returned.
		return convertBitmap;
	}

	
	@Override
	public void setConnectionRequestPropertys(HttpURLConnection conn) {
		// Version 3 sends the same id that GetTileRequestUri puts in the URL's clientId, plus the
		// V3 secret.
		if (mVersion == 3) {
			conn.setRequestProperty("X-NCP-APIGW-API-KEY-ID", mClientIdV3);
			conn.setRequestProperty("X-NCP-APIGW-API-KEY", mClientSecretV3);
		}
		else {
			conn.setRequestProperty("X-Naver-Client-Id", "YOUR_CLIENT_ID");
			conn.setRequestProperty("X-Naver-Client-Secret", "YOUR_CLIENT_SECRET");
		}
	}

	/**
	 * Read only by the non-3 request form in GetTileRequestUri; version 3 uses mClientIdV3.
	 */
	public void setClientId(String clientId) {
		mClientId = clientId;
	}
	
	public String getClientId() {
		return mClientId;
	}

	public void setUrl(String url) {
		mUrl = url;
	}
	
	public String getUrl() {
		return mUrl;
	}

}

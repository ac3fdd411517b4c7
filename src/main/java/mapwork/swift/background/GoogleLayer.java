/*
 * Abstract tile layer on a Mercator grid of 18 levels, with tiles numbered from the top-left
 * corner of the world extent: columns run rightward and rows downward. GetTileSet converts a map
 * extent into clamped row and column indices, GetTileBounds maps an index back to its 256-pixel
 * square, and GetTileLocal stores cached tiles under the current map type. Both conversions first
 * account for the adjustable origin (mOrgX, mOrgY). Subclasses supply the request URL and the
 * saving step. Changing the map type, origin or cache directory asks the listener to redraw.
 */
package mapwork.swift.background;

import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;
import mapwork.swift.system.MapBounds;

/**
 * Google地图图层
 */
public abstract class GoogleLayer extends GridLayer {
	private double mOrgX = 0.0;
	private double mOrgY = 0.0;
	private String mLocalPath;
	private CoordinateReferenceSystem mCrs = CoordinateReferenceSystem.FromWKT("PROJCS[\"Google_Mercator\",GEOGCS[\"Google_GCS\",DATUM[\"Google_Datum\",SPHEROID[\"D_WGS_1984\",6378137,0.0]],PRIMEM[\"Greenwich\",0],UNIT[\"Degree\",0.017453292519943295]],PROJECTION[\"Mercator_1SP\"],PARAMETER[\"False_Easting\",0],PARAMETER[\"False_Northing\",0],PARAMETER[\"Central_Meridian\",0],PARAMETER[\"Standard_Parallel_1\",0],UNIT[\"Meter\",1]]");
	/**
	 * Units per pixel for levels 1 through 18, indexed by level-1; each value is half the one
	 * before.
	 */
	private double[] mResolutions = {
		78271.51696402031,
		39135.758482010155,
		19567.879241005077,
		9783.939620502539,
		4891.969810251269,
		2445.9849051256347,
		1222.9924525628173,
		611.4962262814087,
		305.74811314070433,
		152.87405657035217,
		76.43702828517608,
		38.21851414258804,
		19.10925707129402,
		9.55462853564701,
		4.777314267823505,
		2.3886571339117526,
		1.1943285669558763,
		0.5971642834779382};
	// 范围: minx, maxy, maxx, miny
	private double[] mExtent = {-2.00375083427892E7, 2.00375083427892E7, 2.00375083427892E7, -2.00375083427892E7};
	/**
	 * Shared by all instances; SetMapType accepts only these exact, case-sensitive strings.
	 */
	private static String[] mSupportMapTypes = {"roadmap","satellite","terrain","hybrid"};
	/**
	 * Defaults to the first supported type.
	 */
	private String mMapType = mSupportMapTypes[0];
	
	/**
	 * 创建Google地图图层
	 * @param looper 消息循环
	 */
	public GoogleLayer(Looper looper) {
		super(looper);
	}
	
	/**
	 * 创建Google地图图层
	 * @param looper		消息循环
	 * @param maxsize	最大缓存对象个数
	 */
	public GoogleLayer(Looper looper, int maxsize) {
		super(looper, maxsize);

	}

	/**
	 * 获取坐标参考系统
	 * @return 坐标参考系统
	 */
	public CoordinateReferenceSystem GetCoordinateReferenceSystem()
	{
		return mCrs;
	}
	
	/**
	 * 获取支持的地图类型
	 * @return 地图类型
	 */
	public static String[] GetSupportMapTypes()
	{
		return mSupportMapTypes;
	}
	
	/**
	 * 获取地图类型
	 * @return	地图类型
	 */
	public String GetMapType()
	{
		return mMapType;
	}
	
	/**
	 * 设置地图类型
	 * @param type	地图类型
	 * @return	设置结果
	 */
	public boolean SetMapType(String type)
	{
		// Linear scan: an unknown or null type leaves mMapType unchanged and returns false without
		// a redraw.
		for (int i=0; i<mSupportMapTypes.length; i++) {
			if (mSupportMapTypes[i].equals(type)) {
				mMapType = type;
				if (mListener != null) {
					mListener.onNeedDraw(this);
				}
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * 获取原点横坐标
	 * @return	原点横坐标
	 */
	public double GetOriginalX() {
		return mOrgX;
	}
	
	/**
	 * 获取原点纵坐标
	 * @return	原点纵坐标
	 */
	public double GetOriginalY() {
		return mOrgY;
	}
	
	/**
	 * 设置原点
	 * @param x	原点横坐标
	 * @param y	原点纵坐标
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
		mLocalPath = path;
		File dir = new File(mLocalPath);
		if (!dir.exists() && !dir.mkdirs()) {
			return false;
		}
		if (mListener != null) {
			mListener.onNeedDraw(this);
		}
		return true;
	}


	@Override
	public int GetLevelCount() {
		// Derived from mResolutions, so valid levels are 1 through 18.
		return mResolutions.length;
	}

	@Override
	public double GetLevelResolution(int level) {
		return mResolutions[level-1];
	}

	@Override
	public int GetClosestLevel(double resolution) {
		// Scans from the finest level and returns the first level whose resolution is above the
		// request. For example, 100 gives level 10 (152.87), because level 11 (76.44) is not above
		// 100.
		for (int i=GetLevelCount(); i>0; i--){
			if (GetLevelResolution(i) > resolution) {
			    return i;
			}
		}
		return 1;
	}
	
	@Override
	public ArrayList<TileIndex> GetTileSet(int level, double minx, double miny, double maxx, double maxy) {
		Log.d("GetTileSet","level="+level+",minx="+minx+",miny="+miny+",maxx="+maxx+",maxy="+maxy);
		// Removing the origin offset first lets the fixed mExtent grid be used as it is.
		minx = minx - mOrgX;	
		miny = miny - mOrgY;
		maxx = maxx - mOrgX;
		maxy = maxy - mOrgY;
	    
		int min_col = (int)((minx-mExtent[0])/256/mResolutions[level-1]);
		// Rows count down from the top edge mExtent[1], so maxy gives min_row and miny gives
		// max_row.
		int min_row = (int)((mExtent[1]-maxy)/256/mResolutions[level-1]);
		int max_col = (int)((maxx-mExtent[0])/256/mResolutions[level-1]);
		int max_row = (int)((mExtent[1]-miny)/256/mResolutions[level-1]);
		
		// 该级别下范围内的最大行列号
		int last_col = (int)((mExtent[2]-mExtent[0])/256/mResolutions[level-1]);
		
		// The height mExtent[1]-mExtent[3] equals the width, so the grid has as many rows as
		// columns at each level.
		int last_row = (int)((mExtent[1]-mExtent[3])/256/mResolutions[level-1]);
		
		// Clamping keeps indices inside the world grid. An extent lying wholly outside it can
		// leave min above max, which yields an empty list.
		if (min_col < 0)
			min_col = 0;
		
		if (min_row < 0)
			min_row = 0;
		
		if (max_col > last_col)
			max_col = last_col;
		
		if (max_row > last_row)
			max_row = last_row;
		
		Log.d("GetTileSet","level="+level+",min_c="+min_col+",min_r="+min_row+",max_c="+max_col+",max_r="+max_row);
		
		ArrayList<TileIndex> list = new ArrayList<TileIndex>();
		// Row-major order with inclusive bounds.
		for (int r=min_row; r<=max_row; r++) {
			for (int c=min_col; c<=max_col; c++)
			{
				TileIndex idx = new TileIndex();
				idx.level = level;
				idx.col   = c;
				idx.row   = r;
				list.add(idx);
			}
		}
		
		return list;
	}
	
	@Override
	public String GetTileLocal(TileIndex idx)
	{
		// The map type is part of the cache path, so tiles of different types never share a file.
		return GetLocalPath() + "/" + GetMapType() + "/L" + idx.level + "/R" + idx.row + "/C" + idx.col + ".png";
	}
	
	
	@Override
	public MapBounds GetTileBounds(TileIndex idx)
	{
		MapBounds bnd = new MapBounds();
		
		// Inverse of GetTileSet: with a zero origin, column 1 at level 1 starts at -20037508.34 +
		// 256*78271.517 ≈ 0.
		bnd.minx = mOrgX + mExtent[0] + idx.col * 256 * mResolutions[idx.level-1];
		bnd.maxx = bnd.minx + mResolutions[idx.level-1] * 256;
		
		// Rows grow downward, so maxy comes from the top edge and miny lies one tile below it.
		bnd.maxy = mOrgY + mExtent[1] - idx.row * 256 * mResolutions[idx.level-1];
		bnd.miny = bnd.maxy - 256 * mResolutions[idx.level-1];
		
		return bnd;
	}

	@Override
	public MapBounds GetLayerBounds()
	{
		MapBounds bnd = new MapBounds();
		// Same square as mExtent, without the origin offset; the subclasses' GetTileRequestUri
		// uses its minx and maxy as the grid corner.
		bnd.minx = -20037508.3427892;
		bnd.miny = -20037508.3427892;
		bnd.maxx = 20037508.3427892;
		bnd.maxy = 20037508.3427892;
		return bnd;
	}
}

/*
 * Tile layer for a remote tile server on a Mercator coordinate system, with 18 levels whose
 * resolution halves from 131072 down to 1 unit per pixel. GetTileSet turns a map extent into row
 * and column indices counted upward and rightward from the origin (mOrgX, mOrgY). GetTileBounds
 * maps an index back to its 256-pixel square, and GetTileRequestUri and GetTileLocal give each
 * index its download URL and cache path. The create factories start a dedicated HandlerThread for
 * the layer's Handler. Changing the origin or the cache directory asks the listener to redraw.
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

import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;
import mapwork.swift.system.MapBounds;

/**
 * 百度TMS底图图层
 */
public class BaiduTMSLayer extends GridLayer
{
	/**
	 * Grid origin in map units: tile (0,0) starts here, and columns and rows grow toward +x and
	 * +y.
	 */
	private double mOrgX = -140.0;
	private double mOrgY = 270.0;
	private String mLocalPath;
	private CoordinateReferenceSystem mCrs;
	/**
	 * Units per pixel, indexed by level-1: level 1 is 131072, level 18 is 1, and each level halves
	 * the one before.
	 */
	private double[] mResolutions = {131072, 65536, 32768, 16384, 8192, 4096, 2048, 1024, 512, 256, 128, 64, 32, 16, 8, 4, 2, 1};

	/**
	 * 创建百度TMS地图图层
	 * @param looper	消息循环对象
	 */
	public BaiduTMSLayer(Looper looper)
	{
		// Both constructors set mCrs to the same coordinate reference system.
		super(looper);
		// 创建坐标参考系统
		mCrs = CoordinateReferenceSystem.FromWKT("PROJCS[\"World_Mercator\",GEOGCS[\"GCS_WGS_1984\",DATUM[\"D_WGS_1984\",SPHEROID[\"WGS_1984\",6378137,0.0]],PRIMEM[\"Greenwich\",0],UNIT[\"Degree\",0.017453292519943295]],PROJECTION[\"Mercator\"],PARAMETER[\"False_Easting\",0],PARAMETER[\"False_Northing\",0],PARAMETER[\"Central_Meridian\",0],PARAMETER[\"Standard_Parallel_1\",0],UNIT[\"Meter\",1]]");

	}
	
	/**
	 * 创建百度TMS地图图层
	 * @param looper	消息循环对象
	 * @param maxsize	最大缓存对象个数
	 */
	public BaiduTMSLayer(Looper looper, int maxsize)
	{
		super(looper, maxsize);
		// 创建坐标参考系统
		mCrs = CoordinateReferenceSystem.FromWKT("PROJCS[\"World_Mercator\",GEOGCS[\"GCS_WGS_1984\",DATUM[\"D_WGS_1984\",SPHEROID[\"WGS_1984\",6378137,0.0]],PRIMEM[\"Greenwich\",0],UNIT[\"Degree\",0.017453292519943295]],PROJECTION[\"Mercator\"],PARAMETER[\"False_Easting\",0],PARAMETER[\"False_Northing\",0],PARAMETER[\"Central_Meridian\",0],PARAMETER[\"Standard_Parallel_1\",0],UNIT[\"Meter\",1]]");

	}
	
	/**
	 * 创建百度TMS地图图层
	 * @return	设备百度TMS地图图层对象
	 */
	public static BaiduTMSLayer create()
	{
		// The thread is started before getLooper so that a ready Looper can be handed to the
		// Handler.
		HandlerThread thread = new HandlerThread("tmsbaiduThread");
		thread.start();
		return new BaiduTMSLayer(thread.getLooper());
	}
	

	/**
	 * 创建百度TMS地图图层
	 * @param maxsize	最大缓存对象个数
	 * @return	设备百度TMS地图图层对象
	 */
	public static BaiduTMSLayer create(int maxsize)
	{
		HandlerThread thread = new HandlerThread("tmsbaiduThread");
		thread.start();
		return new BaiduTMSLayer(thread.getLooper(), maxsize);
	}
	
	/**
	 * 获取坐标参考系统
	 * @return	坐标参考系统
	 */
	public CoordinateReferenceSystem GetCoordinateReferenceSystem()
	{
		return mCrs;
	}
	
	/**
	 * 获取原点横坐标
	 * @return	原点横坐标
	 */
	public double GetOriginalX()
	{
		return mOrgX;
	}
	
	/**
	 * 获取原点纵坐标
	 * @return	原点纵坐标
	 */
	public double GetOriginalY()
	{
		return mOrgY;
	}
	
	/**
	 * 设置原点
	 * @param x	原点横坐标
	 * @param y 原点纵坐标
	 */
	public void SetOriginal(double x, double y)
	{
		mOrgX = x;
		mOrgY = y;
		// Moving the origin shifts every tile's bounds, so the listener is asked to redraw.
		if (mListener != null)
		{
			mListener.onNeedDraw(this);
		}
	}

	@Override
	public String GetLocalPath()
	{
		return mLocalPath;
	}

	@Override
	public boolean SetLocalPath(String path)
	{
		mLocalPath = path;
		
		// Creates the directory when it is missing; if that fails, it returns false without
		// notifying, although the path has already been stored.
		File dir = new File(mLocalPath);
		if (!dir.exists() && !dir.mkdirs())
			return false;
		
		if (mListener != null)
		{
			mListener.onNeedDraw(this);
		}
		return true;
	}

	@Override
	public void setConnectionRequestPropertys(HttpURLConnection l_Connection)
	{
	}

	@Override
	public int GetLevelCount()
	{
		// Matches the 18 entries in mResolutions, so valid levels are 1 through 18.
		return 18;
	}

	@Override
	public double GetLevelResolution(int level)
	{
		// Levels are 1-based, so level 0 or a level above 18 throws
		// ArrayIndexOutOfBoundsException.
		return mResolutions[level-1];
	}

	@Override
	public int GetClosestLevel(double resolution)
	{
		// Scans from the finest level toward coarser ones and returns the first level whose
		// resolution is above the request. For example, 300 gives level 9 (512), because level 10
		// (256) is not above 300. A request of 131072 or more falls through to level 1.
		for (int i=GetLevelCount(); i>0; i--)
		{
			if (GetLevelResolution(i) > resolution)
				return i;
		}
		
		return 1;
	}
	
	@Override
	public ArrayList<TileIndex> GetTileSet(int level, double minx, double miny, double maxx, double maxy)
	{
		// One tile spans 256*resolution units, and the int cast truncates toward zero. For
		// example, at level 9 (512) a tile covers 131072 units, so minx = 131932 gives column
		// (131932+140)/131072 = 1.
		int min_col = (int)((minx-mOrgX)/256 / mResolutions[level-1]);
		int min_row = (int)((miny-mOrgY)/256 / mResolutions[level-1]);
		int max_col = (int)((maxx-mOrgX)/256 / mResolutions[level-1]);
		int max_row = (int)((maxy-mOrgY)/256 / mResolutions[level-1]);
		
		ArrayList<TileIndex> list = new ArrayList<TileIndex>();
		// Rows are the outer loop and columns the inner loop, so the list runs row by row; both
		// ends are inclusive.
		for (int r=min_row; r<=max_row; r++)
		{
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
		// The cache path nests level, row and column, e.g. <path>/L9/R3/C1.png.
		return GetLocalPath() + "/L" + idx.level + "/R" + idx.row + "/C" + idx.col + ".png";
	}
	
	@Override
	public String GetTileRequestUri(TileIndex idx)
	{
		Log.d("GetTileRequestUri","http://api0.map.bdimg.com/customimage/tile?&x=" + idx.col + "&y=" + idx.row + "&z=" + idx.level + "&udt=20141112&customid=googlelite");
		// Column, row and level go unchanged into the x, y and z query parameters.
		return "http://api0.map.bdimg.com/customimage/tile?&x=" + idx.col + "&y=" + idx.row + "&z=" + idx.level + "&udt=20141112&customid=googlelite";
	}
	
	@Override
	public MapBounds GetTileBounds(TileIndex idx)
	{
		MapBounds bnd = new MapBounds();
		// Inverse of GetTileSet: column 1 at level 9 spans x from -140+1*256*512 = 130932 to
		// 262004.
		bnd.minx = mOrgX + idx.col * 256 * mResolutions[idx.level-1];
		bnd.maxx = bnd.minx + mResolutions[idx.level-1] * 256;
		
		bnd.miny = mOrgY + idx.row * 256 * mResolutions[idx.level-1];
		bnd.maxy = bnd.miny + 256 * mResolutions[idx.level-1];
		
		return bnd;
	}
	
	@Override
	public MapBounds GetLayerBounds()
	{
		MapBounds bnd = new MapBounds();
		bnd.minx = 0;
		bnd.miny = 0;
		// The layer extent covers x and y only from 0 up to 20037508.3427892.
		bnd.maxx = 20037508.3427892;
		bnd.maxy = 20037508.3427892;
		return bnd;
	}	
	
	@Override
	public Bitmap SaveToLocal(Bitmap bmp, String filename)
	{
		Log.d("SaveToLocal",filename);
		try
		{
			Bitmap.CompressFormat format = null;
			// The compression format follows the file extension in all-lower or all-upper case;
			// any other name recycles the bitmap and returns null.
			if (filename.endsWith(".png") || filename.endsWith(".PNG"))
				format = Bitmap.CompressFormat.PNG;
			else if (filename.endsWith(".jpg") || filename.endsWith(".JPG"))
				format = Bitmap.CompressFormat.JPEG;
			else if (filename.endsWith(".webp") || filename.endsWith(".WEBP"))
				format = Bitmap.CompressFormat.WEBP;
			else
			{
				bmp.recycle();
				return null;
			}
			
			File file = new File(filename);
			File parent = file.getParentFile();
			// Every failure path recycles bmp, so after a null return the caller must not use the
			// bitmap it passed in.
			if (!parent.exists() && !parent.mkdirs())
			{
				bmp.recycle();
				return null;
			}
			
			// createNewFile returns false when the file already exists, so an existing tile is not
			// rewritten and null is returned.
			if (!file.createNewFile())
			{
				bmp.recycle();
				return null;
			}
			
			FileOutputStream stream = new FileOutputStream(file);
			// Quality 100 affects only JPEG and WEBP; PNG ignores the quality argument.
			bmp.compress(format, 100, stream);
			stream.flush();
			stream.close();
			// On success the same bitmap comes back, not recycled.
			return bmp;
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			bmp.recycle();
			return null;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			bmp.recycle();
			return null;
		}
	}
}

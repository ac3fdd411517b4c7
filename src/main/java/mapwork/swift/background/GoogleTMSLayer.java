/*
 * Tile layer that downloads tiles by index, sending each tile's column, row and level straight
 * into the request URL for a fixed layer and language. It inherits the grid, cache paths and level
 * search from GoogleLayer and saves downloaded bitmaps unchanged, with the image format chosen
 * from the file extension. The create factories start a dedicated HandlerThread whose Looper
 * drives the layer's Handler.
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

import mapwork.swift.coordinatesystem.ProjectedCoordinateSystem;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.MapBounds;

/**
 * Google TMS底图图层
 */
public class GoogleTMSLayer extends GoogleLayer {
		
	/**
	 * 创建Google TMS底图图层
	 * @param looper	消息循环
	 */
	public GoogleTMSLayer(Looper looper) {
		super(looper);
		
	}
			
	 /**
	  * 创建Google TMS底图图层
	  * @param looper		消息循环
	  * @param maxsize	最大缓存对象个数
	  */
	public GoogleTMSLayer(Looper looper, int maxsize) {
		super(looper, maxsize);
		
	}
	
	/**
	 * 创建Google TMS底图图层
	 * @return Google TMS底图图层
	 */
	public static GoogleTMSLayer create() {
		HandlerThread thread = new HandlerThread("googletmslayerthread");
		thread.start();
		return new GoogleTMSLayer(thread.getLooper());
	} 

	/**
	 * 创建Google TMS底图图层
	 * @param maxsize 最大缓存对象个数
	 * @return Google TMS底图图层
	 */
	public static GoogleTMSLayer create(int maxsize) {
		HandlerThread thread = new HandlerThread("googletmslayerthread");
		thread.start();
		return new GoogleTMSLayer(thread.getLooper(), maxsize);
	}	
	
	@Override
	public void setConnectionRequestPropertys(HttpURLConnection l_Connection)
	{
	}	
	
	@Override
	public String GetTileRequestUri(TileIndex idx)
	{
		Log.d("GetTileRequestUri","level="+idx.level+",col="+idx.col+",row="+idx.row);
		
		double center_col = idx.col + 0.5;
		double center_row = idx.row + 0.5;
		MapBounds bnd = GetLayerBounds();
		double x = bnd.minx + center_col * 256 * GetLevelResolution(idx.level);
		double y = bnd.maxy - center_row * 256 * GetLevelResolution(idx.level);
		
		ProjectedCoordinateSystem pro = (ProjectedCoordinateSystem)GetCoordinateReferenceSystem();
		pro.ProjInvCal(new Point(x, y));
		// Column, row and level are sent unchanged as the x, y and z query parameters.
		String sceneUrl = "http://mt1.google.cn/vt/lyrs=m&hl=zh-CN&gl=cn&x=" + idx.col + "&y=" + idx.row + "&z=" + idx.level;
		Log.d("GetTileRequestUri",sceneUrl);
		return sceneUrl;
	}

	@Override
	public Bitmap SaveToLocal(Bitmap bmp, String filename)
	{
		Log.d("SaveToLocal",filename);
		try
		{
			// The format is chosen by extension in all-lower or all-upper case; any other name
			// recycles bmp and returns null.
			Bitmap.CompressFormat format = null;
			if (filename.endsWith(".png") || filename.endsWith(".PNG"))
			{
				format = Bitmap.CompressFormat.PNG;
			}
			else if (filename.endsWith(".jpg") || filename.endsWith(".JPG"))
			{
				format = Bitmap.CompressFormat.JPEG;
			}
			else if (filename.endsWith(".webp") || filename.endsWith(".WEBP"))
			{
				format = Bitmap.CompressFormat.WEBP;
			}
			else
			{
				bmp.recycle();
				return null;
			}
			
			File file = new File(filename);
			File parent = file.getParentFile();
			if (!parent.exists() && !parent.mkdirs())
			{
				bmp.recycle();
				return null;
			}
			
			// An existing file makes createNewFile return false, so the tile is not rewritten and
			// null comes back with bmp recycled.
			if (!file.createNewFile())
			{
				bmp.recycle();
				return null;
			}
			
			FileOutputStream stream = new FileOutputStream(file);
			// Quality 100 matters only for JPEG and WEBP.
			bmp.compress(format, 100, stream);
			stream.flush();
			stream.close();
			// Success hands back the same bitmap, not recycled.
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

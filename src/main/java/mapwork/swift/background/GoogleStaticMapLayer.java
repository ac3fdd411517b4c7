/*
 * Tile layer that fetches each grid tile as a 256x280 static-map image around the tile, then keeps
 * the top 256x256 square when saving. GetTileRequestUri finds the tile centre in projected units,
 * converts it to geographic coordinates with the inverse projection, and puts the y value first in
 * the center parameter. An optional key is appended last. Each create factory starts its own
 * HandlerThread for the layer's Handler.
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
 * Google静态地图瓦片服务图层
 */
public class GoogleStaticMapLayer extends GoogleLayer
{
	/**
	 * Starts empty; GetTileRequestUri appends the key only once it holds text.
	 */
	String mKey = "";
	
	/**
	 * 创建静态地图图层对象
	 * @param looper	消息循环对象
	 */
	public GoogleStaticMapLayer(Looper looper)
	{
		super(looper);
	}

	/**
	 * 创建静态地图图层对象
	 * @param looper	消息循环对象
	 * @param maxsize	内存缓存瓦片最大个数
	 */
	public GoogleStaticMapLayer(Looper looper, int maxsize)
	{
		super(looper, maxsize);
	}
		
	/**
	 * 创建静态地图图层对象
	 * @return	静态地图图层对象
	 */
	public static GoogleStaticMapLayer create()
	{
		HandlerThread thread = new HandlerThread("googlestaticmaplayerthread");
		thread.start();
		return new GoogleStaticMapLayer(thread.getLooper());
	}		
	
	/**
	 * 创建静态地图图层对象
	 * @param maxsize	内存缓存瓦片最大个数
	 * @return	静态地图图层对象
	 */
	public static GoogleStaticMapLayer create(int maxsize)
	{
		HandlerThread thread = new HandlerThread("googlestaticmaplayerthread");
		thread.start();
		return new GoogleStaticMapLayer(thread.getLooper(), maxsize);
	}		
	
	/**
	 * 获取密钥信息
	 * @return	密钥
	 */
	public String GetKey()
	{
		return mKey;
	}
	
	/**
	 * 设置密钥信息
	 * @param key	密钥
	 */
	public void SetKey(String key)
	{
		mKey = key;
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
		// The extra 0.046875 of a row is 12 pixels (0.046875*256). A 280-pixel image keeps its top
		// 256 rows, whose centre sits 12 pixels above the image centre, so the request centre is
		// moved 12 pixels down to line those rows up with the tile.
		double center_row = idx.row + 0.5 + 0.046875;
		MapBounds bnd = GetLayerBounds();
		// Example: at level 1, tile (0,0) gives x = -20037508.34 + 0.5*256*78271.517 ≈
		// -10018754.17.
		double x = bnd.minx + center_col * 256 * GetLevelResolution(idx.level);
		double y = bnd.maxy - center_row * 256 * GetLevelResolution(idx.level);
		
		// The cast throws ClassCastException unless the layer's coordinate system is a
		// ProjectedCoordinateSystem.
		ProjectedCoordinateSystem pro = (ProjectedCoordinateSystem)GetCoordinateReferenceSystem();
		Point pt = pro.ProjInvCal(new Point(x, y));
		String sceneUrl = "http://ditu.google.cn/maps/api/staticmap?center=" + pt.GetY() + "," + pt.GetX() + "&zoom=" + idx.level + "&size=256x280&maptype=" + GetMapType() + "&sensor=false";
		
		// 记录日志时不包含密钥
		Log.d("GetTileRequestUri",sceneUrl);
		
		// The key is added after the URL has been logged, so the logged line never contains it.
		if (!mKey.isEmpty())
		{
			sceneUrl += "&key=" + mKey;
		}
		
		return sceneUrl;
	}
	
	@Override
	public Bitmap SaveToLocal(Bitmap bmp, String filename)
	{
		Log.d("SaveToLocal",filename);
		Bitmap tmp = null;
		try
		{
			// 先裁剪掉下载图片底部多出的部分，再保存到本地
			tmp = Bitmap.createBitmap(bmp, 0, 0, 256, 256);
			// The downloaded bitmap is recycled right after cropping, so from here on only tmp is
			// owned, and each later failure recycles tmp and returns null.
			bmp.recycle();
			if (tmp == null)
			{
				return null;
			}					
			else 
			{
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
					tmp.recycle();
					return null;
				}
				
				File file = new File(filename);
				File parent = file.getParentFile();
				if (!parent.exists() && !parent.mkdirs())
				{
					tmp.recycle();
					return null;
				}
				
				// An existing file makes createNewFile return false, so nothing is overwritten and
				// null is returned.
				if (!file.createNewFile())
				{
					tmp.recycle();
					return null;
				}
				
				FileOutputStream stream = new FileOutputStream(file);
				tmp.compress(format, 100, stream);
				stream.flush();
				stream.close();
			}					
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			tmp.recycle();
			return null;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			tmp.recycle();
			return null;
		}
		
		// Success returns the cropped 256x256 bitmap, not the one passed in.
		return tmp;
	}	
}

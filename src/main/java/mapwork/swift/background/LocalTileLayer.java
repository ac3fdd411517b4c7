/*
 * Serves tiles from files under a local directory. Setting the path loads a fixed origin, extent,
 * 512-pixel tile size and nine resolutions, and the geometry methods map between map coordinates
 * and tile column and row, with columns counting right from the origin and rows counting down.
 * Tiles have no request URI, so GridLayer only loads existing files and never downloads. Each
 * create call starts its own HandlerThread, whose looper runs the loading.
 */
package mapwork.swift.background;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;
import mapwork.swift.system.MapBounds;

public class LocalTileLayer extends GridLayer {
	private double mOrgX = 0.0;
	private double mOrgY = 0.0;
	private MapBounds mBounds = new MapBounds();
	private int mTileWidth = 256;
	private int mTileHeight = 256;
	private ArrayList<Double> mResolutions = new ArrayList<Double>();
	private String mLocalPath;

	public LocalTileLayer(Looper looper) {
		super(looper);
	}

	public LocalTileLayer(Looper looper, int cacheSize) {
		super(looper, cacheSize);
	}

	public static LocalTileLayer create() {
		HandlerThread handlerThread = new HandlerThread("localTileLayerThread");
		handlerThread.start();
		LocalTileLayer layer = new LocalTileLayer(handlerThread.getLooper());
		return layer;
	}

	public static LocalTileLayer create(int cacheSize) {
		HandlerThread handlerThread = new HandlerThread("localTileLayerThread");
		handlerThread.start();
		LocalTileLayer layer = new LocalTileLayer(handlerThread.getLooper(), cacheSize);
		return layer;
	}

	public CoordinateReferenceSystem GetCoordinateReferenceSystem() {
		return null;
	}

	public String GetLocalPath() {
		return mLocalPath;
	}

	/**
	 * The geometry comes from reloadLocalPath, which ignores its argument. mResolutions stays
	 * empty until this runs, and GetTileSet reads from it by level.
	 */
	@Override
	public boolean SetLocalPath(String local) {
		mLocalPath = local;

		reloadLocalPath(local);

		return true;
	}

	public int GetLevelCount() {
		return mResolutions.size();
	}

	public double GetLevelResolution(int level) {
		return mResolutions.get(level);
	}

	// Finest level whose resolution is still coarser than the requested one
	@Override
	public int GetClosestLevel(double resolution) {
		// Scans from the finest level. With request 10.0: levels 8, 7 and 6 (2.12, 4.23, 8.47) are
		// not above 10, so level 5 (16.93) is returned. A request of 1.0 returns 8, and anything
		// at or above 529.17 falls through to 0.
		for (int level = GetLevelCount() - 1; level >= 0; level--) {
			if (GetLevelResolution(level) > resolution)
				return level;
		}
		return 0;
	}

	@Override
	public ArrayList<TileIndex> GetTileSet(int level, double minx, double miny, double maxx, double maxy) {
		double tilespanx = mTileWidth;
		double tilespany = mTileHeight;

		// One tile spans pixels times resolution in map units; the int cast truncates toward zero.
		// Example at level 0: span 512*529.1677 ≈ 270933.87, and minx 41555169.69 gives
		// (41555169.69-35314682.82)/270933.87 ≈ 23.03, so column 23.
		int mincol = (int) ((minx - mOrgX) / tilespanx / mResolutions.get(level));
		int minrow = (int) ((mOrgY - maxy) / tilespany / mResolutions.get(level));

		int maxcol = (int) ((maxx - mOrgX) / tilespanx / mResolutions.get(level));
		int maxrow = (int) ((mOrgY - miny) / tilespany / mResolutions.get(level));

		ArrayList<TileIndex> tiles = new ArrayList<TileIndex>();

		// Both bounds are inclusive, so a single-point extent still yields one tile.
		for (int row = minrow; row <= maxrow; row++) {
			for (int col = mincol; col <= maxcol; col++) {
				TileIndex index = new TileIndex();
				index.level = level;
				index.col = col;
				index.row = row;
				tiles.add(index);
			}
		}

		return tiles;
	}

	@Override
	public String GetTileLocal(TileIndex tile) {
		// Keeps the last two characters, so level 5 gives "05" and level 12 gives "12".
		String levelpart = "00" + tile.level;
		levelpart = levelpart.substring(levelpart.length() - 2);
		String rowpart = "00000000" + String.format("", tile.row);
		rowpart = rowpart.substring(rowpart.length() - 8);
		String colpart = "00000000" + String.format("", tile.col);
		colpart = colpart.substring(colpart.length() - 8);
		
		Log.d("GetTileLocal",GetLocalPath() + "/_alllayers/L" + levelpart + "" + rowpart + ""
				+ colpart + ".png");
		
		return GetLocalPath() + "/_alllayers/L" + levelpart + "" + rowpart + ""
				+ colpart + ".png";
	}

	/**
	 * A null URI makes GridLayer.handleMessage abandon tiles that have no local file instead of
	 * downloading them.
	 */
	@Override
	public String GetTileRequestUri(TileIndex tileIndex) {
		return null;
	}

	/**
	 * Not reached for this layer, because no request carries a URI.
	 */
	@Override
	public Bitmap SaveToLocal(Bitmap bmp, String local) {
		return null;
	}

	public MapBounds GetLayerBounds() {
		return mBounds;
	}

	@Override
	public MapBounds GetTileBounds(TileIndex tile) {
		double tilespanx = mTileWidth;
		double tilespany = mTileHeight;

		MapBounds bnds = new MapBounds();

		// Inverse of GetTileSet: column 23 at level 0 gives minx ≈ 35314682.82 + 23*270933.87 ≈
		// 41546161.8, and maxx lies one span further.
		bnds.minx = mOrgX + tile.col * tilespanx * mResolutions.get(tile.level);
		bnds.maxx = bnds.minx + tilespanx * mResolutions.get(tile.level);

		bnds.maxy = mOrgY - tile.row * tilespany * mResolutions.get(tile.level);
		bnds.miny = bnds.maxy - tilespany * mResolutions.get(tile.level);

		return bnds;
	}

	@Override
	public void setConnectionRequestPropertys(HttpURLConnection conn) {
	}

	/**
	 * Every geometry value is replaced with fixed constants whatever the path. Resolutions are
	 * listed coarsest first, which the end-to-start scan in GetClosestLevel relies on.
	 */
	private void reloadLocalPath(String path) {

		mOrgX = 35314682.8163842;
		mOrgY = 11002167.4633490;

		mBounds.minx = 41555169.6943690;
		mBounds.miny = 4568206.08751200;
		mBounds.maxx = 41705329.0115900;
		mBounds.maxy = 4706571.54335100;

		mTileWidth = 512;
		mTileHeight = 512;

		mResolutions.clear();
		mResolutions.add(529.167725002117);
		mResolutions.add(264.583862501058);
		mResolutions.add(132.291931250529);
		mResolutions.add(66.1459656252646);
		mResolutions.add(33.0729828126323);
		mResolutions.add(16.9333672000677);
		mResolutions.add(8.46668360003387);
		mResolutions.add(4.23334180001693);
		mResolutions.add(2.11667090000847);
	}
}

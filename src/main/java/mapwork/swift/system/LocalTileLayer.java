/*
 * Serves tiles from a local folder laid out as _alllayers/Lxx/Rxxxxxxxx/Cxxxxxxxx.png, using a
 * fixed grid with a top-left origin (mOrgX, mOrgY), a tile size, and one resolution in map units
 * per pixel for each level. SetLocalPath stores the folder and loads the grid through
 * reloadLocalPath. GetTileSet turns a map extent into tile indices and GetTileBounds turns an
 * index back into its extent, both over the same grid. The network-related overrides return null
 * or do nothing, and each create call starts a new HandlerThread for the layer's looper.
 */
package mapwork.swift.system;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import mapwork.swift.background.GridLayer;
import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;

public class LocalTileLayer extends GridLayer{

	private String mLocalPath=null;
	private double mOrgX=0.0;
	private double mOrgY=0.0;
	private MapBounds mBounds=new MapBounds();
	/**
	 * 256 until SetLocalPath runs, after which reloadLocalPath sets 512.
	 */
	private int mTileWidth=256;
	private int mTileHeight=256;
	/**
	 * Indexed by level and empty until SetLocalPath, so level lookups made earlier throw
	 * IndexOutOfBoundsException.
	 */
	private ArrayList<Double> mResolutions=new ArrayList<Double>();
	public LocalTileLayer(Looper looper) {
		super(looper);
	}

	public LocalTileLayer(Looper looper,int displayNumber) {
		super(looper,displayNumber);
	}
	
	public static LocalTileLayer create(){
		HandlerThread handlerThread = new HandlerThread("localTileLayerThread");
        handlerThread.start();
        return new LocalTileLayer(handlerThread.getLooper());
	}
	
	public static LocalTileLayer create(int displayNumber){
		HandlerThread handlerThread = new HandlerThread("localTileLayerThread");
        handlerThread.start();
        return new LocalTileLayer(handlerThread.getLooper(),displayNumber);
	}
	
	@Override
	public String GetLocalPath() {
		return mLocalPath;
	}

	@Override
	public boolean SetLocalPath(String path) {
		mLocalPath=path;
		// The path is not checked, and the call always returns true.
		reloadLocalPath(path);
		return true;
	}

	@Override
	public int GetLevelCount() {
		return mResolutions.size();
	}

	@Override
	public double GetLevelResolution(int level) {
		return mResolutions.get(level);
	}

	@Override
	public int GetClosestLevel(double resolution) {
		// Scans from the highest index down and returns the first level whose resolution is still
		// greater than the requested one. With levels [4, 2, 1], 1.5 gives level 1, 0.5 gives
		// level 2, 2 gives level 0 because the test is strict, and 5 or an empty list gives 0.
		for (int level = this.GetLevelCount() - 1; level >= 0; level--)
			if (this.GetLevelResolution(level) > resolution)
				return level;		
		return 0;
	}

	@Override
	public ArrayList<TileIndex> GetTileSet(int level, double xMin, double yMin,
			double xMax, double yMax) {
		
		double dXGridSize = mTileWidth;
        double dYGridSize = mTileHeight;
        // Columns count rightward from mOrgX and rows downward from mOrgY, so the first row comes
        // from yMax; casts truncate toward zero. Example with origin (0, 1000), 256-pixel tiles
        // and resolution 1: x 300 to 700 and y 200 to 900 give columns 1 to 2 and rows 0 to 3.
        int nLeft = (int)((xMin - mOrgX) /dXGridSize/mResolutions.get(level)); 
        int nBottom = (int)((mOrgY - yMax) /dYGridSize/mResolutions.get(level));
        int nRight = (int)((xMax - mOrgX)/dXGridSize/mResolutions.get(level));
        int nTop = (int)((mOrgY - yMin)/dYGridSize/mResolutions.get(level));
        ArrayList<TileIndex> tileSet=new ArrayList<TileIndex>();
        for (int i = nBottom; i <= nTop; i++)
            for (int j = nLeft; j <= nRight; j++)
            {
                TileIndex sIdx=new TileIndex();
                sIdx.level = level;
                sIdx.col = j;
                sIdx.row= i;
                tileSet.add(sIdx);
            }        
        return tileSet;
	}

	@Override
	public String GetTileLocal(TileIndex tileIdx) {
		// Level is zero-padded to two decimal digits, and row and column to eight lowercase hex
		// digits; level 3, row 26, column 255 gives L03/R0000001a/C000000ff.png. Longer values
		// keep only their last digits.
		String level="00"+tileIdx.level;
		level=level.substring(level.length()-2);
		String row="00000000"+String.format("%x",tileIdx.row);
		row=row.substring(row.length()-8);
		String col="00000000"+String.format("%x",tileIdx.col);
		col=col.substring(col.length()-8);
		Log.d("GetTileLocal",GetLocalPath()+"/_alllayers/L"+level+"/R"+row+"/C"+col+".png");
		return GetLocalPath()+"/_alllayers/L"+level+"/R"+row+"/C"+col+".png";
	}

	@Override
	public MapBounds GetTileBounds(TileIndex tileIdx) {
		double dXGridSize = mTileWidth;
        double dYGridSize = mTileHeight;     

        MapBounds sBound=new MapBounds();
        // Inverse of GetTileSet: with origin (0, 1000), 256-pixel tiles and resolution 1, column 1
        // and row 0 span x 256 to 512 and y 744 to 1000.
        sBound.minx = mOrgX + tileIdx.col * dXGridSize * mResolutions.get(tileIdx.level);
        sBound.maxx = sBound.minx + dXGridSize * mResolutions.get(tileIdx.level);
        sBound.maxy = mOrgY - tileIdx.row * dYGridSize * mResolutions.get(tileIdx.level);
        sBound.miny = sBound.maxy - dYGridSize * mResolutions.get(tileIdx.level);
        return sBound;
	}

	@Override
	public MapBounds GetLayerBounds() {
		// Returns the layer's own object, so a caller's changes to it affect this layer.
		return mBounds;
	}

	/**
	 * Tiles come only from disk, so these overrides supply no request URI, saved bitmap,
	 * connection setup or coordinate system.
	 */
	@Override
	public String GetTileRequestUri(TileIndex tileIdx) {
		return null;
	}
	
	@Override
	public Bitmap SaveToLocal(Bitmap bitmap, String url) {
		return null;
	}

	@Override
	public void setConnectionRequestPropertys(HttpURLConnection connection) {

	}
	
	@Override
	public CoordinateReferenceSystem GetCoordinateReferenceSystem() {
		return null;
	}
	
	/**
	 * Values are fixed whatever the path, and each call replaces the nine resolutions, so the
	 * level count stays the same.
	 */
	private void reloadLocalPath(String path){
		mOrgX=35314682.8163842;
		mOrgY=11002167.4633500;
		mBounds.minx=41555169.6943690;
		mBounds.miny=4568206.0875120;
		mBounds.maxx=41705329.0115900;
	    mBounds.maxy=4706571.5433510;
	    // GetTileSet and GetTileBounds use this tile size for the grid.
	    mTileWidth=512;
	    mTileHeight=512;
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

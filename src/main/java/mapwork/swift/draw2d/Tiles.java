/*
 * Draws a tiled image pyramid for a map control through two off-screen buffers. paint() draws the
 * shown buffer onto the caller's canvas, records the requested view and wakes a handler thread
 * that calls redraw() over and over. redraw() fills the hidden buffer, then swaps the two buffers
 * and invalidates the control. To fill it, redraw() reuses the overlap of the shown buffer and
 * draws each visible cell, standing in an ancestor's image while the cell's PNG is decoded in the
 * background into an LRU cache. BlockDefine pairs a pixel rectangle with its map extent, and
 * join() clips two of them to their shared area.
 */
package mapwork.swift.draw2d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.LruCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import mapwork.swift.controls.MapControl;

public class Tiles
{
    // 属性
    private double mTileOriginX;	// 图块左上角图上坐标X
    private double mTileOriginY;	// 图块左上角图上坐标Y
    /**
     * Used as the pixel height of one tile: multiplied by a layer's resolution it gives a tile's
     * map height, and makeBlockDefine casts it to int for the bitmap height; mTileCols plays the
     * same role for width.
     */
    private double mTileRows;	// 图块行数
    private double mTileCols;	// 图块列数
    // 范围
    private double mMinX;
    /**
     * Data extent in map units; redraw draws nothing when the view lies outside it, and each
     * TilesLayer sizes its cell grid from it.
     */
    private double mMaxX;
    private double mMinY;
    private double mMaxY;
    // 缓存相关
    private Canvas mCanvas;
    /**
     * Forces the next redraw even when no tile finished loading; set by dirty(), by paint when the
     * shown buffer has no bitmap, and by redraw when the view moved or zoomed.
     */
    private boolean mDirty;
    /**
     * Last view passed to paint; redraw does nothing while this is still null.
     */
    private BlockDefine mPrePaintBlockDefine;
    private TilesHandler mTilesHandler;
    //
    private String mTilesPath;
    private MapControl mMapControl;
    private List<TilesLayer> mLayers;
    //
    BitmapWorker mBitmapWorker;
    //
    private List<TilesBuff> mBuffs;
    /**
     * Either 0 or 1: the buffer paint shows; redraw always fills the other one.
     */
    private int mReadyBuffIndex;
    //
    public ReentrantReadWriteLock mLock;

    public Tiles(MapControl mapcontrol, String tilespath,
    		double tileorginx, double tileorginy, double tilecols, double tilerows,
    		double minx, double maxx, double miny, double maxy)
    {
    	mTileOriginX = mTileOriginY = 0;
    	mTileRows = mTileCols = 0;
    	mMinX = mMaxX = mMinY = mMaxY = 0;
    	mCanvas = null;
    	mDirty = true;
    	mPrePaintBlockDefine = null;
    	mTilesHandler = null;
    	mTilesPath = null;
    	mMapControl = null;
    	mLayers = new ArrayList<TilesLayer>();
    	mBitmapWorker = new BitmapWorker();
    	mBuffs = new ArrayList<TilesBuff>();
    	mReadyBuffIndex = 0;
    	//
    	mMapControl = mapcontrol;
    	mTilesPath = tilespath;
    	mTileOriginX = tileorginx;
    	mTileOriginY = tileorginy;
    	mTileCols = tilecols;
    	mTileRows = tilerows;
    	//
    	mMinX = minx;
    	mMaxX = maxx;
    	mMinY = miny;
    	mMaxY = maxy;
    	//
    	mBuffs.add(new TilesBuff());
    	mBuffs.add(new TilesBuff());
    	//
    	mLock = new ReentrantReadWriteLock();
    	//
    	HandlerThread tilesThread = new HandlerThread("TilesThread");  
    	// Each Tiles owns a looper thread, and TilesHandler runs redraw on it, so redraw works
    	// apart from the thread that calls paint.
    	tilesThread.start();
    	mTilesHandler = new TilesHandler(tilesThread.getLooper(),this);
    } // public Tiles(....)
    
    public Bitmap getBitmapFromMemCache(String key) {
    	return mBitmapWorker.getBitmapFromMemCache(key);
    }
    
    public void loadBitmap(String key) {
    	mBitmapWorker.loadBitmap(key);
    }
    
    /** 添加一个图层 */
    public boolean appendLayer(TilesLayer layer)
    {
    	return mLayers.add(layer);
    }

    /** 得到图层数量 */
    public int getNumofLayer()
    {
    	return mLayers.size();
    }

    /** 得到指定图层 */
    public TilesLayer getLayer(int level)
    {
    	// Returns null for any index at or past the end, which getChildLayer relies on for the
    	// last level.
    	if (level >= mLayers.size()) return null;
    	return mLayers.get(level);
    }

    /** 得到图块左上角图上坐标X */
    public double getTileOriginX()
    {
    	return mTileOriginX;
    }

    /** 得到图块左上角图上坐标Y */
    public double getTileOriginY()
    {
        return mTileOriginY;
    }

    /** 得到图块行数 */
    public double getTileRows()
    {
        return mTileRows;
    }

    /** 得到图块列数 */
    public double getTileCols()
    {
        return mTileCols;
    }

    /** 得到最小坐标X */
    public double getMinX()
    {
        return mMinX;
    }

    /** 得到最大坐标X */
    public double getMaxX()
    {
        return mMaxX;
    }

    /** 得到最小坐标Y */
    public double getMinY()
    {
        return mMinY;
    }

    /** 得到最大坐标Y */
    public double getMaxY()
    {
        return mMaxY;
    }

    /** 得到控件地址 */
    public MapControl getMapControl()
    {
    	return mMapControl;
    }

    /** 得到图层地址 */
    public String getTilesPath()
    {
        return mTilesPath;
    }

    /** 通知缓存已脏 */
    public void dirty()
    {
    	mDirty = true;
    }
    
    /** 重绘 */
    public void redraw()
    {
    	// 判断数据是否完备
    	if (mPrePaintBlockDefine == null) return;
    	// Without a requested view or any layer there is nothing to draw.
    	if (mLayers.size() == 0) return;

    	TilesBuff readybuff = getReadyBuff();

    	if (!mDirty)
		{ // 缓存没有脏
			// View center and resolution are compared with a 1e-8 tolerance, so floating-point
			// noise from repeated paint calls does not trigger a full redraw.
			if	(   Math.abs(mPrePaintBlockDefine.cx - readybuff.mBuffCX)>1E-8
				 || Math.abs(mPrePaintBlockDefine.cy - readybuff.mBuffCY)>1E-8
				 || Math.abs(mPrePaintBlockDefine.resolution - readybuff.mBuffResolution)>1E-8
				)
			{ // 缓存尺寸比例改变，已脏
				mDirty = true;
			}
		}

    	if (!mDirty)
		{ // 缓存没有脏
    		// A clean buffer whose tiles are all unchanged since the last pass needs no work; this
    		// early return keeps the handler's endless loop cheap.
    		if (!mBitmapWorker.hasNewLoaded())
    		{ // 没有影像更新，不需要重绘
    			return;
    		}
    	}


		// Both flags are cleared before drawing, so a tile that finishes loading during this pass
		// sets mNewLoaded again and triggers one more pass.
		mDirty = false;
		mBitmapWorker.resetNewLoaded();

		// Snapshot of the requested view, so paint replacing mPrePaintBlockDefine during the pass
		// does not affect it; join() below only ever mutates further clones.
		BlockDefine blockdefine = mPrePaintBlockDefine.clone();
		TilesBuff buff = null;
		// Picks the buffer that is not being shown.
		if (mReadyBuffIndex == 0)
			 buff = mBuffs.get(1);
		else buff = mBuffs.get(0);

		// 建立准备重绘使用的缓存
		try {
			// The write lock keeps TilesBuff.paint, which takes the read lock, from drawing this
			// bitmap while it is recycled, replaced or erased.
			buff.mLock.writeLock().lock();

			if (buff.mBitmap != null)
			{ 
				// The bitmap is reallocated only when the view size changed; otherwise it is
				// reused and only erased to transparent.
				if (	buff.mBitmap.getWidth() != blockdefine.w
					||  buff.mBitmap.getHeight() != blockdefine.h)
				{
					buff.mBitmap.recycle();
					buff.mBitmap = null;
				}
			}

			if (mCanvas == null) { mCanvas = new Canvas(); }
				 
			if (buff.mBitmap == null)
			{ 
				buff.mBitmap = Bitmap.createBitmap
				(
					  blockdefine.w	// 宽度 
					, blockdefine.h	// 高度
					, Bitmap.Config.ARGB_8888	// 格式
				);
			}
			 
			// 清空缓存（透明色）
			buff.mBitmap.eraseColor(0);
		} finally {
			buff.mLock.writeLock().unlock();
		}
		 
		// 根据显示分辨率获取图层
		int layerlevel = 0;
		// Takes the last layer, in list order, whose resolution is still greater than the view's,
		// and stops at the first that is not. Example: resolutions 8, 4, 2, 1 with view resolution
		// 3 give i=0 (8>3), i=1 (4>3), then break at 2, so level 1. If the first layer already
		// fails, level stays 0.
		for (int i=0; i<mLayers.size(); i++)
		{
			TilesLayer layer = mLayers.get(i);
			if (layer.getResolution() > blockdefine.resolution)
			{ // 分辨率过滤
				 layerlevel = i; 
			} else { break; }
		}
		
		// 更新缓存参数
		buff.mBuffCX = blockdefine.cx;
		// These values let the next pass detect a changed view and let the tile loop compare
		// levels with the shown buffer.
		buff.mBuffCY = blockdefine.cy;
		buff.mBuffResolution = blockdefine.resolution;
		buff.mBuffLevel = layerlevel;

		// 判断重绘范围是否在数据范围内
		if	(
				(getMinX() >= blockdefine.maxx)
			||	(getMaxX() <= blockdefine.minx)
			||	(getMinY() >= blockdefine.maxy)
			||	(getMaxY() <= blockdefine.miny)
		) {
			// The view misses the data entirely: the erased, transparent buffer is shown as is.
			swapBuff();
			mMapControl.postInvalidate();
			return;
		}
		
		// 重绘
		mCanvas.setBitmap(buff.mBitmap);

		// 从旧位图取整
		if (readybuff.mBitmap != null)
		{
			// The shown buffer's extent comes from its own bitmap size, center and resolution.
			// join clips both blocks to their overlap. Example with resolution 1 and width 100:
			// old center 100 spans 50..150, new center 110 spans 60..160. The overlap is 60..150,
			// giving source x=10 and w=91, and destination x=0 and w=91.
			BlockDefine oldtilesblockdefine =
			new BlockDefine(readybuff.mBitmap.getWidth(), readybuff.mBitmap.getHeight(), readybuff.mBuffCX, readybuff.mBuffCY, readybuff.mBuffResolution);
			BlockDefine blockdefine2 = blockdefine.clone();

			if (BlockDefine.join(oldtilesblockdefine, blockdefine2))
			{ // 取得可用的旧位图
				try {
                    buff.mLock.writeLock().lock();
                    readybuff.mLock.readLock().lock();
				} finally{
                    buff.mLock.writeLock().unlock();
                    readybuff.mLock.readLock().unlock();
                }
				// Copies the overlapping part of the old image, scaled when the two resolutions
				// differ, so the view is not blank while tiles are drawn.
				drawBitmap(readybuff.mBitmap, oldtilesblockdefine, mCanvas, blockdefine2);
			}
		} 
		
		// All tiles for this pass come from the single layer chosen above.
		TilesLayer layer = mLayers.get(buff.mBuffLevel);

		// 获取重绘范围图块范围
		int restRMin = (int)((getTileOriginY() - blockdefine.maxy) / (layer.getResolution() * getTileRows()));
		// Rows count downward from the origin Y and columns rightward from origin X, each tile
		// spanning resolution times its pixel size. Example: origin Y 1000, view Y 700..900,
		// resolution 2 and tileRows 256 give a tile height of 512, so rows (100/512)=0 to
		// (300/512)=0.
		int restRMax = (int)((getTileOriginY() - blockdefine.miny) / (layer.getResolution() * getTileRows()));
		int restCMin = (int)((blockdefine.minx - getTileOriginX()) / (layer.getResolution() * getTileCols()));
		int restCMax = (int)((blockdefine.maxx - getTileOriginX()) / (layer.getResolution() * getTileCols()));
	    // The extra row or column is tested against the data extent, not the view, so one more
	    // index is often added; getCell returns null for indices outside the layer grid.
	    if ((getTileOriginY() - (restRMax) * layer.getResolution() * getTileRows()) > getMinY() ) restRMax++;
	    if ((getTileOriginX() + (restCMax) * layer.getResolution() * getTileCols()) < getMaxX() ) restCMax++;

	    // 重置待绘制记录
	    buff.mWaittingCells.clear();

		// 根据分辨率以及地理范围生成瓦片格网
		for (int c = restCMin; c <= restCMax; c++)
		{
		for (int r = restRMin; r <= restRMax; r++)
		{
			// Null means the index is outside the layer grid, for instance a row added by the
			// extension above.
			TilesCell cell = layer.getCell(c, r);
			if (cell == null) continue;
			BlockDefine dsttilesblockdefine = cell.makeBlockDefine();
			BlockDefine blockdefine2 = blockdefine.clone();
			 
			// Tiles that do not overlap the view are skipped; the join leaves dsttilesblockdefine
			// as the tile's pixel area and blockdefine2 as the target area in the buffer.
			if (BlockDefine.join(dsttilesblockdefine, blockdefine2))
			{ // 掠过不可视图块
				boolean iscellskip = false;
				// Skipping applies only when the shown buffer used the same layer, since then its
				// copied pixels already hold this tile at the right detail.
				if (	(readybuff.mBuffLevel == buff.mBuffLevel) // 同样级别
					 ) {
					BlockDefine celltilesblockdefine = cell.makeBlockDefine();
					if (BlockDefine.join(celltilesblockdefine,
							new BlockDefine(readybuff.mBitmap.getWidth(), readybuff.mBitmap.getHeight(),
									readybuff.mBuffCX, readybuff.mBuffCY, readybuff.mBuffResolution))
					// 范围全在原有缓存内，不用重绘
						) {
						// 但该cell之前在等待中，仍需要重绘
						iscellskip = (readybuff.mWaittingCells.indexOf(cell) < 0);
						// The tile clipped to the old buffer is compared with the tile clipped to
						// the view. If the view part reaches past the old buffer on any side, the
						// copy covers it only partly, so the tile is drawn again.
						if	(
    						(celltilesblockdefine.maxx < dsttilesblockdefine.maxx) 
						||  (celltilesblockdefine.minx > dsttilesblockdefine.minx)
						||  (celltilesblockdefine.maxy < dsttilesblockdefine.maxy)
						||  (celltilesblockdefine.miny > dsttilesblockdefine.miny)) { 
							iscellskip = false;
						}
					}
				} 
				if (iscellskip) {
					continue;
				} else { 
					// false means the tile's image was not ready. Recording it makes the next
					// same-level pass draw it instead of trusting the copied pixels.
					if (!cell.draw(mCanvas, dsttilesblockdefine, blockdefine2, true)) {
						buff.mWaittingCells.add(cell);
					} 
				}
			} // join blockdefine
		} // for (int r = restRMin; r <= restRMax; r++)
		} // for (int c = restCMin; c <= restCMax; c++)

	    // Detaches the finished bitmap from the shared canvas before that bitmap becomes the shown
	    // buffer.
	    mCanvas.setBitmap(null);
		swapBuff();
        // postInvalidate is used because this runs on the handler thread, not the UI thread.
        mMapControl.postInvalidate();
    } // void redraw()

    
    /** 绘制 */
    public void paint(Canvas canvasdst, int widthdst, int heightdst, double cxdst, double cydst, double resolutiondst)
    {	  
    	// 提供缓存
		TilesBuff buff = getReadyBuff(); 
		{ // 有缓存则绘制 

			// The ready buffer has never been drawn, so the next redraw must run even if the view
			// has not changed.
			if (buff.mBitmap == null) { 
				mDirty = true;
			}
			
			// 绘制
			buff.paint(canvasdst, widthdst, heightdst, cxdst, cydst, resolutiondst);
		}
		// 记录最后更新
		mPrePaintBlockDefine = new BlockDefine(widthdst, heightdst, cxdst, cydst, resolutiondst);
		// 要求刷新缓存
		mTilesHandler.requestDraw();
    } // public void paint(.....)
    
    /** 得到可用的缓存 */
    public TilesBuff getReadyBuff() {
    	// Only the index read is guarded; callers use the returned buffer under that buffer's own
    	// lock.
    	try {
    		mLock.readLock().lock();
	    	return mBuffs.get(mReadyBuffIndex);
    	} finally {
    		mLock.readLock().unlock();
    	}
    }
    
    /** 互换缓存 */
    public void swapBuff() {
    	// Done under the write lock so getReadyBuff never reads the index during the flip.
    	try {
    		mLock.writeLock().lock();
	    	if (mReadyBuffIndex == 0) mReadyBuffIndex = 1;
	    	else mReadyBuffIndex = 0;
    	} finally {
    		mLock.writeLock().unlock();
    	}
    }
    
    /**
     * Maps the pixel rectangle of src given by blocksrc onto the rectangle of blockdst on the
     * canvas, scaling when sizes differ; both blocks normally come from one join().
     */
    public static void drawBitmap(Bitmap src, BlockDefine blocksrc, Canvas dst_canvas, BlockDefine blockdst)
    {
		Rect src_rect = new Rect();
		src_rect.left = blocksrc.x;
		src_rect.top = blocksrc.y;
		src_rect.right = blocksrc.x + blocksrc.w-1;
		src_rect.bottom = blocksrc.y + blocksrc.h-1;
		
		Rect dst_rect = new Rect();
		dst_rect.left = blockdst.x;
		dst_rect.top = blockdst.y;
		dst_rect.right = blockdst.x + blockdst.w -1;
		dst_rect.bottom = blockdst.y + blockdst.h -1;
		dst_canvas.drawBitmap(src, src_rect, dst_rect, null);
    }
    
    /**
     * Runs on the tiles thread. After the first Msg_Draw, each handled message posts the next one,
     * so redraw runs in a continuous loop that relies on redraw's early returns when nothing
     * changed.
     */
    private static class TilesHandler extends Handler
    {
		public static final int Msg_Draw = 2500;  
		public static final int Msg_Paint = 2501;  
    	//
    	private Tiles mTiles;
    	private boolean mDrawing;
    	private boolean mPainting;
    	private Message mRequestMsg;
    	//
    	public TilesHandler(Looper looper, Tiles tiles)
    	{
    		super(looper);

        	mTiles = null;
        	mDrawing = false;
        	mPainting = false;
        	mRequestMsg = null;
        	//
    		mTiles = tiles; 
    	}
    	
    	public void requestDraw()
    	{
    		// mDrawing stays true once set, so only the first request posts a message; the loop in
    		// handleMessage keeps it going.
    		if (!mDrawing)
    		{
        		sendEmptyMessage(Msg_Draw);  
        		mDrawing = true; 
    		} 
    	}
    	
    	/**
    	 * Only the latest request is kept in mRequestMsg; any earlier one not yet handled is
    	 * replaced and never painted.
    	 */
    	public void requestPaint(
    			Canvas canvasdst, int widthdst, int heightdst,
    			double cxdst, double cydst, double resolutiondst
    	) {
    		Message msg =  new Message();
    		TilesPaintDst obj = new TilesPaintDst();
    		obj.canvasDst = canvasdst;
    		obj.wDst = widthdst;
    		obj.hDst = heightdst;
    		obj.cxDst = cxdst;
    		obj.cyDst = cydst;
    		obj.resolutionDst = resolutiondst;
    		msg.obj = obj;
    		mRequestMsg = msg;
    		if (!mPainting)
    		{
        		sendEmptyMessage(Msg_Paint);
        		mPainting = true; 
    		} 
    	}

    	/**
    	 * Both message types repost themselves after being handled, so each forms its own loop on
    	 * the looper.
    	 */
    	public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
            case Msg_Draw:
        		mTiles.redraw();
        		sendEmptyMessage(Msg_Draw);
            	break;
            case Msg_Paint:
            	if (mRequestMsg != null) {
            		TilesPaintDst obj = (TilesPaintDst)mRequestMsg.obj;
            		mRequestMsg = null;
            		mTiles.paint(
            			obj.canvasDst, obj.wDst, obj.hDst,
            			obj.cxDst, obj.cyDst,
            			obj.resolutionDst
            		);
            	}
        		sendEmptyMessage(Msg_Paint);
            	break;
            }
    	}
    }
    
    /**
     * A pixel rectangle (x, y, w, h) inside some bitmap paired with the map extent it shows; pixel
     * y grows downward while map y grows upward, so maxy lines up with row y.
     */
    public static class BlockDefine
    {
    	 int x;		// 定位x
    	 int y;		// 定位y
    	 int w;		// 图块宽度
    	 int h;		// 图块高度
    	 double cx;	// 中心位置X
    	 double cy;	// 中心位置Y
    	 double resolution;	// 分辨率

    	 double minx;
    	 double maxx;
    	 double maxy;
    	 double miny;
    	 
    	 /**
    	  * Extent is derived from the center and half the pixel size. Example: w=200, resolution
    	  * 0.5, cx=100 give minx 50 and maxx 150.
    	  */
    	 public BlockDefine(int iw, int ih, double icx, double icy, double iresolution)
    	 {
    		x = y =0;
    		w = iw;
    		h = ih;
    		cx = icx;
    		cy = icy;
    		resolution = iresolution;
    		double dw = iw /2.0 * iresolution;
    		minx = icx - dw;
    		maxx = icx + dw;
    		double dh = ih /2.0 * iresolution;
    		maxy = icy + dh;
    		miny = icy - dh;
    	 }
    	 
    	 /**
    	  * Center is the midpoint of the given extent.
    	  */
    	 public BlockDefine(int ix, int iy, int iw, int ih, double iminx, double imaxx, double iminy, double imaxy, double iresolution)
    	 {
    		w = iw;
    		h = ih;
    		cx = (iminx + imaxx) / 2.0;
    		cy = (iminy + imaxy) / 2.0;
    		resolution = iresolution;
    		minx = iminx;
    		maxx = imaxx;
    		maxy = imaxy;
    		miny = iminy;
    	 }
        
    	 /**
    	  * Returns false when the blocks only touch or are apart. Otherwise it clips both to their
    	  * common map area and sets each block's pixel rectangle in its own resolution. Start
    	  * offsets are truncated and far edges rounded, so w and h cover every touched pixel. Both
    	  * arguments are changed.
    	  */
    	 public static boolean join(BlockDefine block1, BlockDefine block2)
    	 {
    		 if	(
    				(block1.minx >= block2.maxx)
    			||	(block1.maxx <= block2.minx)
    			||	(block1.miny >= block2.maxy)
    			||	(block1.maxy <= block2.miny)
    		) return false;
    		
    		double cross_minx = Math.max(block1.minx, block2.minx);
    		double cross_maxx = Math.min(block1.maxx, block2.maxx);
    		double cross_maxy = Math.min(block1.maxy, block2.maxy);
    		double cross_miny = Math.max(block1.miny, block2.miny);

    		 int b1x = (int)(block1.x +  (cross_minx-block1.minx)  / block1.resolution);
    		 // Row offsets are measured down from maxy because pixel rows grow in the opposite
    		 // direction to map y.
    		 int b1y = (int)(block1.y +  (block1.maxy - cross_maxy) / block1.resolution);
    		 int b1w = (int)(block1.x + ((cross_maxx-block1.minx) / block1.resolution + 0.5)) - b1x + 1;
    		 int b1h = (int)(block1.y + ((block1.maxy-cross_miny) / block1.resolution + 0.5)) - b1y + 1;
    		 int b2x = (int)(block2.x +  (cross_minx-block2.minx) / block2.resolution);
    		 int b2y = (int)(block2.y +  (block2.maxy - cross_maxy) / block2.resolution);
    		 int b2w = (int)(block2.x + ((cross_maxx-block2.minx) / block2.resolution + 0.5)) - b2x + 1;
    		 int b2h = (int)(block2.y + ((block2.maxy-cross_miny) / block2.resolution + 0.5)) - b2y + 1;
    		
    		 block1.cx = (cross_minx+cross_maxx) / 2;
    		 block1.cy = (cross_miny+cross_maxy) / 2;
    		 block1.x = b1x;
    		 block1.y = b1y;
    		 block1.w = b1w;
    		 block1.h = b1h;
    		 block1.minx = cross_minx;
    		 block1.maxx = cross_maxx;
    		 block1.miny = cross_miny;
    		 block1.maxy = cross_maxy;

        	 block2.cx = (cross_minx+cross_maxx) / 2;
        	 block2.cy = (cross_miny+cross_maxy) / 2;
        	 block2.x = b2x;
        	 block2.y = b2y;
        	 block2.w = b2w;
        	 block2.h = b2h;
        	 block2.minx = cross_minx;
        	 block2.maxx = cross_maxx;
        	 block2.miny = cross_miny;
        	 block2.maxy = cross_maxy;
        	 
        	 return true; 
    	 } 
    	 
    	 /**
    	  * Copies the extent and size into a new block that callers can hand to join without
    	  * changing the original.
    	  */
    	 public BlockDefine clone()
    	 {
    		 return new BlockDefine(x, y, w, h, minx, maxx, miny, maxy, resolution);
    	 } 
    }
    
    /**
     * Carries paint arguments through Message.obj for the Msg_Paint path.
     */
    public static class TilesPaintDst {
    	public Canvas canvasDst;
        public int wDst;	// 宽度
        public int hDst;	// 高度
        public double cxDst;	// 中心位置X
    	public double cyDst;	// 中心位置Y
        public double resolutionDst;	// Resolution
    }
    
    /**
     * An inner class tied to one Tiles. It pairs an LRU cache of decoded tile bitmaps, keyed by
     * file path, with the list of paths still being decoded. Decoding tasks call finishLoad, whose
     * flag redraw polls to know when to draw again.
     */
    public class BitmapWorker {
    	private LruCache<String, Bitmap> mMemoryCache; // 集中缓存列表
    	private int mNumOfLoading;
    	private boolean mNewLoaded;
    	private String mGettingKey;
    	private String mAddingKey;
    	private List<String> mLoadingKeys;
    	
    	public BitmapWorker() {

    		mNumOfLoading = 0;
        	mNewLoaded = false;
    		mGettingKey = null;
    		mAddingKey = null;
	    	// 缓存大小为最大内存的1/6（单位KB）
	    	final int cachesize = (int) (Runtime.getRuntime().maxMemory() / 1024)/6;

	    	// 创建Map缓存，以String链接存储Bitmap
	    	mMemoryCache = new LruCache<String, Bitmap>(cachesize) {
	    	    // Entries are weighed in KB to match the cache limit. Example: maxMemory 192 MB
	    	    // gives 196608/6 = 32768 KB, and a 256x256 ARGB_8888 tile weighs 256 KB, so about
	    	    // 128 tiles fit.
	    	    @Override
	    	    protected int sizeOf(String key, Bitmap bitmap) {
	    	        return bitmap.getByteCount() / 1024;
	    	    }
	    	};
	    	
	    	mLoadingKeys = new ArrayList<String>();
    	}
        
        public void addBitmapToMemoryCache( String key, Bitmap bitmap)
        {   
            // An existing entry for the key is kept and the new bitmap is not stored.
            if( getBitmapFromMemCache( key ) == null)
            {
                mMemoryCache.put(key, bitmap);
            }
        }
         
    	public Bitmap getBitmapFromMemCache( String key)
    	{  
    		if	(
    				(mAddingKey != null) && (key == mAddingKey) 
    			) {
    			// 正在添加中的键，暂不返回
    			return null;
    		}
    		else {
    			// LruCache.get also marks the entry as most recently used.
    			return mMemoryCache.get( key);
    		}
    	}
    	
        public synchronized void loadBitmap( String key)
        {
        	// A path already being decoded is not queued twice; each new path gets its own
        	// AsyncTask.
        	if (mLoadingKeys.indexOf(key)<0) {
        		mLoadingKeys.add(key);
        		++mNumOfLoading;
                BitmapWorkerTask task = new BitmapWorkerTask(this);
                task.execute(key);
        	} 
        }
        
        public synchronized int getNumOfLoading() {
        	return mNumOfLoading;
        }

        public synchronized void finishLoad(String key) {
        	// A failed decode also arrives here. The path leaves the list and the flag still
        	// triggers a redraw, in which the cell can queue the path again.
        	if (mLoadingKeys.remove(key)) {
        		--mNumOfLoading;
            	mNewLoaded = true ;
        	}
        }
        
        public synchronized boolean hasNewLoaded() {
        	return 	mNewLoaded;
        }
       
        public synchronized void resetNewLoaded() {
        	mNewLoaded = false;
        }
    } // public class BitmapWorker
    
    /**
     * Decodes and caches in doInBackground; there is no onPostExecute, so the returned bitmap is
     * not used further.
     */
    public static class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {

    	private BitmapWorker mWorker;
    	
        public BitmapWorkerTask(BitmapWorker ibitmapworker) {
 
            mWorker = ibitmapworker;
        }
        
    	// 解码bitmap
    	@Override
    	protected Bitmap doInBackground(String... params) { 
    		Bitmap bitmap = BitmapFactory.decodeFile(params[0]);
    		if (bitmap != null) {
    			mWorker.addBitmapToMemoryCache(params[0], bitmap);
    		}
    		mWorker.finishLoad(params[0]); 
    		return bitmap;
    	}
    }
    
    /**
     * One grid position in one layer; its image is located by layer level, row and column.
     */
    public static class TilesCell
    {
    	int m_col;			// 所处列编号
    	int m_row;			// 所处行编号
    	TilesLayer m_layer;	// 所处图层

    	public TilesCell(TilesLayer ilayer, int icol, int irow)
    	{
    		m_col = m_row = 0;
    		m_layer = ilayer;
    		m_col = icol;
    		m_row = irow;
    	} 
    	
    	public TilesLayer getLayer()
    	{
    		return m_layer;
    	}

    	public int getCol()
    	{
    		return m_col;
    	}

    	public int getRow()
    	{
    		return m_row;
    	}

    	public TilesCell getParent()
    	{
    		TilesLayer parentlayer = m_layer.getParentLayer();
    		if (parentlayer == null) return null;
    		// Integer halving maps each 2x2 block of cells to one cell of the next coarser level.
    		// Example: col 5, row 3 give parent col 2, row 1.
    		return parentlayer.getCell( m_col /2, m_row /2);
    	}

    	public TilesCell getChild( boolean lefttop, boolean leftbottom)
    	{
    		TilesLayer childlayer = m_layer.getChildLayer();
    		if (childlayer == null) return null;
    		// A false flag adds 1 to the doubled index: lefttop for the column, leftbottom for the
    		// row.
    		return childlayer.getCell(m_col *2 + (lefttop?0:1) , m_row *2 + (leftbottom?0:1));
    	}

    	public BlockDefine makeBlockDefine()
    	{
    		Tiles tiles = m_layer.getTiles();
    		// Center is the origin plus (index + 0.5) tiles, rightward in X and downward in Y.
    		// Example: origin X 0, col 2, tileCols 256, resolution 2 give a tile width of 512 and
    		// cx = 1024 + 256 = 1280.
    		double cellcx = tiles.getTileOriginX() + m_col * tiles.getTileCols() * m_layer.getResolution() + tiles.getTileCols() *  m_layer.getResolution() / 2; 
    		double cellcy = tiles.getTileOriginY() - m_row * tiles.getTileRows()  * m_layer.getResolution() - tiles.getTileRows() *  m_layer.getResolution() / 2; 
    		return new BlockDefine((int)tiles.getTileCols(), (int)tiles.getTileRows(), cellcx, cellcy, m_layer.getResolution());
    	}

    	public String makeImagePath()
    	{
    		// Level as two hex digits, row and column as eight. Example: level 3, row 10, col 255
    		// give "<path>/L03/R0000000A/C000000FF.png".
    		return String.format("%s/L%02X/R%08X/C%08X.png", m_layer.getTiles().getTilesPath(), m_layer.getLevel(), getRow(), getCol());
    	}

    	/**
    	 * Returns true once the cell's target area holds final imagery. With isdown false it only
    	 * draws from the cache and never falls back or queues a load.
    	 */
    	public boolean draw(
    			Canvas dst_canvas,
    			BlockDefine dst_block, BlockDefine dst_tiles_block,
    			boolean isdown
    	) { 
    		Tiles tiles = m_layer.getTiles();
    		String imagepath = makeImagePath();
    		Bitmap imagebitmap = tiles.getBitmapFromMemCache(imagepath);
    		if (imagebitmap != null)
    		{ 
				drawBitmap(imagebitmap, dst_block, dst_canvas, dst_tiles_block);
    			return true;
    		}
    		else
    		{ 
    			if (!isdown)
    			{
    				return false;
    			}
    			
    			File tryfile = new File(imagepath);
    			// When the file doesn't exist, the parent tile's matching part is drawn in its
    			// place, and the cell counts as finished once that part could be drawn.
    			if (!tryfile.exists())
        		{ 
        			// 数据不存在
        			TilesCell parentcell = getParent();
        			if (parentcell != null)
        			{ 
        				BlockDefine parentimageblock = parentcell.makeBlockDefine();
        				BlockDefine.join(parentimageblock, dst_tiles_block);
        				// The parent may in turn use its own parent or queue a load; its result
        				// decides this cell's result.
        				if (!parentcell.draw(dst_canvas,
        						parentimageblock, dst_tiles_block, true)) return false;
              		} 
                    return true; 
        		} 
    			else
    			{ 
        			
                    // 尝试从上层Level图片中提取数据
        			TilesCell tmpcell = getParent();
        			// While this tile loads, the nearest cached ancestor is stretched over its
        			// area as a placeholder; cache-only draws stop the walk at the first hit.
        			while (tmpcell != null)
        			{  
        				BlockDefine parentimageblock = tmpcell.makeBlockDefine();
        				BlockDefine.join(parentimageblock, dst_tiles_block);
        				if (tmpcell.draw( dst_canvas, parentimageblock, dst_tiles_block, false
        								))
        				{ 
        					break;
        				}
        				tmpcell = tmpcell.getParent();
        			} 
        			// 异步加载本图块
        			tiles.loadBitmap(imagepath);
        			// false puts the cell in the waiting list, so a later pass redraws it after
        			// the load finishes.
        			return false;
    			}
    		} 
    	} 
    }
    
    /**
     * The grid is computed from the origin and data extent, which the Tiles constructor sets
     * before any layer exists. Cells are created once, for every row and column in range.
     */
    public static class TilesLayer
    {
    	private Tiles mTiles; 			// 所属图层地址
    	private int mLevel;				// 在图层中的级别，数字越小越接近真实比例
    	private double mResolution;		// 该级别图层拥有的Resolution（地理分辨率）
    	//
    	private int mRMin;
    	private int mRMax;
    	private int mRCount;
    	private int mCMin;
    	private int mCMax;
    	private int mCCount;
    	//
    	private List<TilesCell> mCells;		// 瓦片信息列表,采用一维排序实现二维数组
    	
    	public TilesLayer(Tiles itiles, int ilevel, double iresolution)
    	{
        	mRMin = mRMax = mRCount = 0;
        	mCMin  = mCMax = mCCount = 0;
        	mCells = null;
        	//
    		mTiles = itiles;	//
    		mLevel = ilevel;	//
    		mResolution = iresolution; //
    		
    		// 初始化最大最小行列号
    		mRMin = (int)((mTiles.getTileOriginY() - mTiles.getMaxY()) / (mResolution * mTiles.getTileRows()));
    		// The first row and column contain the data's top and left edges. Truncation toward
    		// zero gives the containing index when the data lies right of and below the origin.
    		mCMin = (int)((mTiles.getMinX() - mTiles.getTileOriginX()) / (mResolution * mTiles.getTileCols()));
    		//
    		mRMax = (int)((mTiles.getTileOriginY() - mTiles.getMinY()) / (mResolution * mTiles.getTileRows()));
    		// Adds one more row or column when the last computed one still begins inside the data
    		// extent, so the bottom and right edges are covered.
    		if ((mTiles.getTileOriginY() - (mRMax) * mResolution * mTiles.getTileRows()) > mTiles.getMinY() ) mRMax++;
    		mCMax = (int)((mTiles.getMaxX() - mTiles.getTileOriginX()) / (mResolution * mTiles.getTileCols()));
    		if ((mTiles.getTileOriginX() + (mCMax) * mResolution * mTiles.getTileCols()) < mTiles.getMaxX() ) mCMax++;
    		//
    		mRCount = mRMax - mRMin + 1;
    		mCCount = mCMax - mCMin + 1;

    		// 建立Cells列表
    		mCells = new ArrayList<TilesCell>();
    		// Row-major order; getCell finds a cell at (row - mRMin) * mCCount + (col - mCMin).
    		for (int r=mRMin; r<=mRMax; r++)
    		{
    			for (int c=mCMin; c<=mCMax; c++)
    			{
    				mCells.add(new TilesCell(this, c, r));
    			} 
    		} 
    	} 

    	public Tiles getTiles()
    	{
    		return mTiles;
    	} 
    	
    	public int getLevel()
    	{
    		return mLevel;
    	} 
    	
    	public double getResolution()
    	{
    		return mResolution;
    	} 
    	
    	public TilesLayer getParentLayer()
    	{
    		// Treats the level as the list index in Tiles, so layers must be appended in level
    		// order starting at 0, with level 0 the coarsest.
    		return mLevel ==0 ? null : mTiles.getLayer(mLevel - 1);
    	} 
    	
    	public TilesLayer getChildLayer()
    	{
    		// For the last level this asks for an index past the end, and getLayer returns null.
    		return mLevel >= mTiles.getNumofLayer() ? null : mTiles.getLayer(mLevel + 1);
    	} 
    	
    	public TilesCell getCell(int icol, int irow)
    	{
    		if	(
    				(icol < mCMin) || (icol > mCMax)
    			||	(irow < mRMin) || (irow > mRMax)
    		) return null;
    		// Example: mRMin 0, mCMin 0, mCCount 4, col 1, row 2 give index 9.
    		return mCells.get((irow - mRMin) * mCCount + (icol - mCMin));
    	} 
    }
    
    /**
     * One of the two off-screen buffers: the bitmap, the view it was drawn for, the resolution
     * level used, and cells whose images were still pending. Its lock guards the bitmap between
     * redraw and paint.
     */
    public static class TilesBuff
    {
    	public Bitmap mBitmap;
    	public double mBuffCX;	// 中心位置X
    	public double mBuffCY;	// 中心位置Y
    	public double mBuffResolution;
    	public boolean mBuffDirty;
    	public int mBuffLevel;
    	public List<TilesCell> mWaittingCells; // 准备绘制Cell列表
    	public ReentrantReadWriteLock mLock;

    	public TilesBuff()
    	{
    		mBitmap = null;
    		mBuffCX = mBuffCY = 0;
    		mBuffResolution = 0;
    		mBuffDirty = false;
    		mBuffLevel = -1;
    		//
    		mWaittingCells = new ArrayList<TilesCell>();
    		//
        	mLock = new ReentrantReadWriteLock();
    	}

    	public void paint(Canvas canvas, int width, int height, double cx, double cy, double resolution)
    	{
    		// Nothing is drawn before the first redraw has filled this buffer.
    		if (mBitmap == null) return;
    		BlockDefine buffblock = new BlockDefine(mBitmap.getWidth(), mBitmap.getHeight(),
					mBuffCX, mBuffCY, mBuffResolution);
    		BlockDefine dstblock = new BlockDefine(width, height, cx, cy, resolution);

    		// The buffer and the target view are clipped to their overlap, so only the shared part
    		// is drawn, scaled when the two resolutions differ.
    		if (!BlockDefine.join(buffblock, dstblock)) return;

    		try {
    			mLock.readLock().lock();
    			drawBitmap(mBitmap, buffblock, canvas, dstblock);
    		} finally {
    			mLock.readLock().unlock();
    		}

    	}    	
    }
}

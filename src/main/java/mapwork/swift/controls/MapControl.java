/*
 * Hosts a native map renderer inside an Android View, keeping its handle in mNative behind
 * mNativeLock: every accessor checks for zero under the read lock, and Destory or finalize clear
 * it under the write lock. RefreshMap starts a PaintHandler on its own HandlerThread when none
 * exists yet. The handler polls checkRefresh, and once the native side reports ready it calls
 * startrefresh and runs mRefreshMapSender on a new thread. That thread renders into one of two
 * alternating ControlMapImage buffers through drawOnBuff, notifies listeners and calls
 * stoprefresh, while Msg_CheckFlush messages may push partial results meanwhile. onDraw composes
 * tiles, the background layer, the ready buffer and tool drawing, then copies the result onto the
 * view canvas.
 */
package mapwork.swift.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import mapwork.swift.background.BackgroundLayer;
import mapwork.swift.controls.mapcontrol.BackGround;
import mapwork.swift.controls.mapcontrol.BackGroundListener;
import mapwork.swift.controls.mapcontrol.OnDrawListener;
import mapwork.swift.controls.mapcontrol.OnRefreshMapListener;
import mapwork.swift.controls.mapcontrol.RefreshMapEvent;
import mapwork.swift.draw2d.Element;
import mapwork.swift.draw2d.MapImage;
import mapwork.swift.draw2d.Tiles;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.Map;
import mapwork.swift.system.Setting;
import mapwork.swift.tools.ITool;

public class MapControl extends View
{
	
	/**
	 * A MapImage whose bitmap is painted by the native renderer rather than by Java drawing calls.
	 */
	public class ControlMapImage extends MapImage {
		
		@Override
		protected void finalize(){
			Setting.DebugPrint("ControlMapImage", "finalize start");
			super.finalize();
			Setting.DebugPrint("ControlMapImage", "finalize finish");
		}

		/**
		 * Clears the bitmap to transparent, then has the native side paint the whole map at this
		 * image's own width, height, center and scale. It holds the image's write lock throughout,
		 * so the bitmap is not read in mid-paint. It does nothing while no bitmap exists yet.
		 */
		public void drawNativeControl(long nMapControl) {
			if(mBitmap == null){
				return;
			}
			try{
				mLock.writeLock().lock();
				mBitmap.eraseColor(Color.TRANSPARENT);
				Canvas c = new Canvas(mBitmap);
				MapControl.paintBackByFullDefine(nMapControl, c, mBitmap, null, w(), h(), cx(), cy(), scale());
				// Detaches the temporary canvas from the bitmap once native painting is done.
				c.setBitmap(null);
			}finally{
				mLock.writeLock().unlock();
			}
		}

	}
	
	/**
	 * Copied into mMapControlID and incremented in init, giving each control a distinct suffix for
	 * the names of its paint and background threads.
	 */
	public static int gMapControlId = 0;
	private int mMapControlID = 0;
	
	/**
	 * Native handle. Zero means not yet created or already released. It is read under the read
	 * lock of mNativeLock and cleared only under the write lock, which lets every method bail out
	 * once the control is destroyed.
	 */
	protected long mNative = 0;
	protected ReentrantReadWriteLock mNativeLock = new ReentrantReadWriteLock();

	/**
	 * Created by RefreshMap or RefreshMapWhenFree on first use, together with a dedicated
	 * HandlerThread.
	 */
	PaintHandler mPaintHandler = null;
	/**
	 * Two swap buffers. drawOnBuff fills the one not currently ready, guarded by mImageBuffLock.
	 */
	ArrayList<ControlMapImage> mImageBuff;
	public ReentrantReadWriteLock mImageBuffLock = new ReentrantReadWriteLock();
	
	/**
	 * Index of the buffer last completed. drawOnBuff draws into (index + 1) % 2, so with index 0
	 * it fills buffer 1 and sets index to 1, and the next pass fills buffer 0.
	 */
	private int mReadyImageIndex = 0;
	/**
	 * The buffer onDraw copies from. It stays null until the first drawOnBuff, so early frames
	 * show only tiles and background.
	 */
	private ControlMapImage mReadyImage = null;
	/**
	 * Composition surface, re-sized to the view and redrawn on every onDraw.
	 */
	private ControlMapImage mControlMapImage = null;
	private Boolean mCanvasLock = false;
	
	public enum EncoderImageType{
		EIT_Unknown,
		EIT_Jpeg,
		EIT_Png
	}
	
	private ITool mTool = null;
	private List<ITool> mToolList = null;
	private BackGround mBackGround = null;
	/**
	 * The background layer reports from its own looper thread, so postInvalidate is used because
	 * it may be called off the UI thread.
	 */
	private BackGroundListener mBackGroundListener = new BackGroundListener()
    {
     public void onNeedPaint(BackGround sender)
     {
      postInvalidate();
     }
    }; 
    private Tiles mTiles = null;

    /**
     * mRefreshSign advances mod 1024 at the start of each refresh run, and mFlushSign is set equal
     * once refresh() returns. Unequal values tell Msg_CheckFlush that a render is still in
     * progress.
     */
    private int mRefreshSign = 0;
    private int mFlushSign = 0;
    private long mFlushLastTime = System.currentTimeMillis();
    /**
     * Set before a refresh thread is started and cleared when the runnable finishes.
     * Msg_CheckRefresh and Msg_RefreshWhenFree check it so that only one render runs at a time.
     */
    private boolean mRefreshing = false;
    /**
     * Set when refresh returns 1. It schedules follow-up work: layer flushes or another
     * RefreshMap, depending on flushRefreshingLayers.
     */
    private boolean mNextRefresh = false;
    public ReentrantReadWriteLock mRefreshingBuffLock = new ReentrantReadWriteLock();
    /**
     * While true, follow-ups go through Msg_CheckFlush and the native flushRefreshingLayers every
     * 200 ms. While false, a follow-up is a full RefreshMap.
     */
    private static boolean flushRefreshingLayers = true;

	/**
	 * Body of each refresh worker thread. It syncs the map view to the canvas, calls refresh,
	 * copies the result into a swap buffer, notifies listeners, ends the session with stoprefresh,
	 * then schedules follow-ups.
	 */
	private final Runnable mRefreshMapSender = new Runnable()
	{
		public void run()
		{
			Log.d("mRefreshMapSender","start");
			// Wraps at 1024, so 1023 becomes 0. The flush check compares signs under the same
			// modulus.
			mRefreshSign = (mRefreshSign + 1) % 1024;
			int nRefreshFlag = -1;
			mNextRefresh = false;
			long n = 0;
			try{
				mNativeLock.readLock().lock();
				n = mNative;
				if(0 != n ){	
					// Reads the current canvas center, then re-applies it as the map center and
					// the canvas scale as the map scale, so the render matches the view's present
					// pan and zoom. The value returned by GetCenter is not used.
					Point oldCenter = GetCanvasCenter();
					GetCenter();
					CenterAt(oldCenter);
					SetScale(GetCanvasScale());
					Log.d("(" + Process.myTid() + ")" +  "mRefreshMapSender", "notifyBeforeRefreshMapEvent start");
					// Listeners are called on this worker thread, not the UI thread, while the
					// native read lock is held.
					notifyBeforeRefreshMapEvent(new RefreshMapEvent(MapControl.this, mNative));
					Log.d("(" + Process.myTid() + ")" +  "mRefreshMapSender", "notifyBeforeRefreshMapEvent finish");
				}
			}finally{
				mNativeLock.readLock().unlock();
			}
			// The read lock is held across refresh() and stoprefresh(), so Destory waits until the
			// native object is no longer in use. mNative is re-checked because Destory may have
			// cleared it since the pointer was copied.
			try{
			// The read lock is reentrant, so taking it again inside this block, and in drawOnBuff,
			// does not block this thread.
			mNativeLock.readLock().lock();
			if( 0 != n && 0 != mNative )
			{
				// A negative result skips drawing but still ends the session. A result of 1 later
				// asks for a follow-up pass through mNextRefresh.
				nRefreshFlag = refresh(n);
				// Equal signs tell pending Msg_CheckFlush messages that the partial-draw phase of
				// this run is over.
				mFlushSign = mRefreshSign;
				Log.d("(" + Process.myTid() + ") " + "mRefreshMapSender", "nRefreshFlag=" + nRefreshFlag);
				if(nRefreshFlag >= 0){
					try{
						mNativeLock.readLock().lock();
						if(0 != mNative){
							Log.d("(" + Process.myTid() + ") " + "mRefreshMapSender", "drawOnBuff start");
							drawOnBuff();
							Log.d("(" + Process.myTid() + ") " + "mRefreshMapSender", "drawOnBuff finish");						
							notifyAfterRefreshMapEvent(new RefreshMapEvent(MapControl.this, mNative));
							postInvalidate();
						}
						Log.d("(" + Process.myTid() + ") " + "mRefreshMapSender", "stoprefresh start");
						// Pairs with the startrefresh the paint handler called before starting
						// this thread. Both branches end the session.
						stoprefresh(n);
						Log.d("(" + Process.myTid() + ") " + "mRefreshMapSender", "stoprefresh finish");
						mNextRefresh = (nRefreshFlag == 1);
					}finally{
						mNativeLock.readLock().unlock();
					}
				}else{
					mFlushSign = mRefreshSign;
					stoprefresh(n);
				}
			}
			}finally{
				mNativeLock.readLock().unlock();
			}
			
			try{
				// mRefreshing is cleared under its write lock so Msg_RefreshWhenFree, which checks
				// it under the same lock, sees a consistent value.
				mRefreshingBuffLock.writeLock().lock();
				mRefreshing = false;
				if(flushRefreshingLayers){
					if(mNextRefresh){
						// Because the signs now match, the handler will take the
						// flushRefreshingLayers branch for this message, 200 ms from now.
						Message msg = new Message();
						msg.what = PaintHandler.Msg_CheckFlush;
						msg.arg1 = mRefreshSign;
						mPaintHandler.sendMessageDelayed(msg, 200);
					}
				}else{		
					if(mNextRefresh){
						mNextRefresh = false;
						// Starts a whole new refresh cycle; RefreshMap only posts messages, so it
						// returns quickly while the lock is held.
						RefreshMap();
					}	
				}
			}finally{
				mRefreshingBuffLock.writeLock().unlock();
			}
		};
	};

	/**
	 * Runs on the PaintThread looper. Each message is handled under the native read lock and
	 * dropped once mNative is zero, which is what ends the self-reposting polling loops after
	 * Destory.
	 */
	private class PaintHandler extends Handler
	{
		public static final int Msg_CheckRefresh = 2500;
		public static final int Msg_CheckDraw = 2501;
		public static final int Msg_CheckFlush = 2502;
		public static final int Msg_RefreshWhenFree = 2503;
		public static final int Msg_RequestInvalidate = 2504;
		private int mLastRotation = 0;
		private ReentrantReadWriteLock mCheckingRefreshLock = new ReentrantReadWriteLock();
		private boolean mCheckingRefresh = false;
		private ReentrantReadWriteLock mRefreshWhenFreeLock = new ReentrantReadWriteLock();
		private boolean mRefreshWhenFree = false;
		public PaintHandler(Looper looper)
		{
			super(looper);
		}
		
		/**
		 * Coalesces requests: only the first call while one is pending posts a message. The flag
		 * is cleared when a refresh actually starts.
		 */
		public void requestRefreshWhenFree(){
			try{
				mRefreshWhenFreeLock.writeLock().lock();
				if(!mRefreshWhenFree){
					mRefreshWhenFree = true;
					sendEmptyMessage( PaintHandler.Msg_RefreshWhenFree );
				}
			}finally{
				mRefreshWhenFreeLock.writeLock().unlock();
			}
		}

		/**
		 * Msg_CheckRefresh re-posts itself with no delay until the native side reports ready and
		 * no refresh is running.
		 */
		public void startCheckRefresh()
		{
			sendEmptyMessage(PaintHandler.Msg_CheckRefresh);
		}
		
		/**
		 * Msg_CheckDraw calls checkDraw and re-posts itself for as long as mNative is non-zero.
		 */
		public void startCheckDraw()
		{
			sendEmptyMessage(PaintHandler.Msg_CheckDraw);
		}
		
		static final String PAINTBACK_INTERVAL_KEY = "PAINTBACK_INTERVAL";
		static final String PAINTBACK_INTERVAL_VALUE = "0";
		/**
		 * Reads PAINTBACK_INTERVAL as milliseconds. A non-numeric, zero or negative value,
		 * including the default "0", disables partial drawing during a refresh. With "300", the
		 * first flush check comes 300 ms after the refresh starts.
		 */
		public void startCheckFlush(){
			String sPaintBackInterval = Setting.GetConfigOption(PAINTBACK_INTERVAL_KEY, PAINTBACK_INTERVAL_VALUE);
			int nPaintBackInterval = 0;
			try{
				nPaintBackInterval = Integer.parseInt(sPaintBackInterval);
			}catch(NumberFormatException e){
				nPaintBackInterval = 0;
			}
			Log.d("startCheckFlush", "sPaintBackInterval="+nPaintBackInterval);
			if(nPaintBackInterval > 0){
				Message msg = new Message();
				msg.what = PaintHandler.Msg_CheckFlush;
				msg.arg1 = mRefreshSign;
				sendMessageDelayed(msg, nPaintBackInterval);
				Log.d("startCheckFlush","sendMessageDelayed(Msg_CheckFlush,"+nPaintBackInterval+") mRefreshSign="+mRefreshSign);
			}
		}
		
		public void requestInvalidate(){
			sendEmptyMessage(Msg_RequestInvalidate);
		}

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			try{
				mNativeLock.readLock().lock();
				// Returning inside the try still runs the finally block, so the read lock is
				// released.
				if (0 == mNative){
					return;
				}
				switch (msg.what) {
				case PaintHandler.Msg_CheckRefresh:
					// When native is not ready or a render is running, the message is re-posted at
					// once, keeping the paint thread polling.
					if (1 == checkRefresh(mNative) && !mRefreshing){
						try{
							mRefreshingBuffLock.writeLock().lock();
							mRefreshing = true;
						}finally{
							mRefreshingBuffLock.writeLock().unlock();
						}
						try{
							mCheckingRefreshLock.writeLock().lock();
							mCheckingRefresh = false;
						}finally{
							mCheckingRefreshLock.writeLock().unlock();
						}
						// startrefresh runs on this thread before the worker starts, so the
						// worker's refresh call finds a session already open.
						startrefresh(mNative);
						new Thread(mRefreshMapSender).start();
						startCheckFlush();
					} else {
						sendEmptyMessage(PaintHandler.Msg_CheckRefresh);
					}
					break;
				case Msg_CheckDraw:
					checkDraw(mNative);
					sendEmptyMessage(Msg_CheckDraw);
					break;
				case Msg_CheckFlush:
					// Draws a partial frame only when the flush sign is exactly one behind, as
					// with 5 and 6 or 1023 and 0, which means the current run's refresh has not
					// yet returned.
					if(mFlushSign != mRefreshSign){
						if(((mFlushSign + 1) % 1024) == mRefreshSign){
							Log.d("(" + Process.myTid() + ") " + "Msg_CheckFlush","drawOnBuff");
							// Throttles partial frames. With an interval of 300 and 120 ms since
							// the last drawOnBuff, the check is re-posted after 180 ms.
							long paintBackInterval = System.currentTimeMillis() - mFlushLastTime;
							String sPaintBackInterval = Setting.GetConfigOption(PAINTBACK_INTERVAL_KEY, PAINTBACK_INTERVAL_VALUE);
							long nPaintBackInterval = 0;
							try{
								nPaintBackInterval = Long.parseLong(sPaintBackInterval);
							}catch(NumberFormatException e){
								nPaintBackInterval = 0;
							}
							if(paintBackInterval >= nPaintBackInterval){
								drawOnBuff();
								postInvalidate();
								// Keeps the chain going, so partial frames repeat at the
								// configured interval until refresh returns.
								startCheckFlush();
							}else{					
								this.sendEmptyMessageDelayed(Msg_CheckFlush, nPaintBackInterval - paintBackInterval);
							}
						}
					}else{
						// Signs are equal, so the render is finished. If a follow-up was
						// requested, native flushRefreshingLayers returns 1 while more remains,
						// and the check repeats every 200 ms until it does not.
						if(flushRefreshingLayers && mNextRefresh){
							try{
								mNativeLock.readLock().lock();
								if(0 != mNative){
									mNextRefresh = (1 == flushRefreshingLayers( mNative ));
								}else{
									mNextRefresh = false;
								}
							}finally{
								mNativeLock.readLock().unlock();
							}
							drawOnBuff();				
							postInvalidate();
							if(mNextRefresh){
								this.sendEmptyMessageDelayed(Msg_CheckFlush, 200);
							}
						}
					}
					break;
				case Msg_RefreshWhenFree:
					try{
						// Retries every second while a render is running. The pending flag stays
						// set, so extra requests are not queued meanwhile.
						mRefreshingBuffLock.writeLock().lock();
						if(mRefreshing){
							// a retry stays queued, so the pending request is not cleared
							sendEmptyMessageDelayed( PaintHandler.Msg_RefreshWhenFree, 1000);
						}else{
							mRefreshing = true;
							startrefresh(mNative);
							new Thread(mRefreshMapSender).start();
							startCheckFlush();
							try{
								mRefreshWhenFreeLock.writeLock().lock();
								mRefreshWhenFree = false;
							}finally{
								mRefreshWhenFreeLock.writeLock().unlock();
							}
						}
					}finally{
						mRefreshingBuffLock.writeLock().unlock();
					}
					break;
				case Msg_RequestInvalidate:
					invalidate();
					break;
				}
			}finally{
				mNativeLock.readLock().unlock();
			}
		}
	};

	public MapControl(Context context)
	{
		super(context);
		init(context);
	}

	public MapControl(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}
	
	/**
	 * The native object must exist before SetMap, whose zero check would otherwise skip it. It
	 * also creates both swap buffers and the composition image and takes a unique ID.
	 */
	private void init(Context context){
		Setting.DebugPrint("MapControl", "init start");
		mNative = initMapControl(context, this);
		mTiles = null;
		SetMap( new Map() );
		mImageBuff = new ArrayList<ControlMapImage>();
		mImageBuff.add(new ControlMapImage());
		mImageBuff.add(new ControlMapImage());
		mControlMapImage = new ControlMapImage();
		mToolList = new ArrayList<ITool>();
		mMapControlID = gMapControlId++;
		Setting.DebugPrint("MapControl", "init finish");
	}
	
	/**
	 * Releases the native object if Destory has not already done so, under the write lock so no
	 * reader is mid-call.
	 */
	protected void finalize()
	{
		Setting.DebugPrint("MapControl", "finalize start");
		try{
			mNativeLock.writeLock().lock();
			if (0 != mNative) {
				mBackGround = null;
				mImageBuff = null;
				mControlMapImage = null;
				releaseMapControl(mNative);
				mNative = 0;
			}
		}finally{
			mNativeLock.writeLock().unlock();
		}
		Setting.DebugPrint("MapControl", "finalize finish");
	}
	
	/**
	 * Zeroes mNative under the write lock, which waits for all read-lock holders, including a
	 * running refresh worker. Any later accessor or handler message then returns early. Garbage
	 * collection and finalization run before the release, so finalizers pending for the dropped
	 * image buffers get a chance to run first.
	 */
	public void Destory(){
		Log.i("(" + Process.myTid() + ")" + "Swift", "Mapcontrol Destory");
		try{
			mNativeLock.writeLock().lock();
			long n = mNative;
			mNative = 0;
			mBackGround = null;
			mImageBuff = null;
			mControlMapImage = null;
			if (0 != n) {
				Log.i("(" + Process.myTid() + ")" + "Swift", "Mapcontrol Destory System.gc");
				System.gc();
				Log.i("(" + Process.myTid() + ")" + "Swift", "Mapcontrol Destory System.runFinalization");
				System.runFinalization();
				Log.i("(" + Process.myTid() + ")" + "Swift", "Mapcontrol Destory releaseMapControl");
				releaseMapControl(n);
			}
		}finally{
			mNativeLock.writeLock().unlock();
		}
	}
	
	/**
	 * The first call starts a dedicated background thread and BackGround object; later calls only
	 * swap the layer. onMapChanged then passes it the current view state.
	 */
	public void SetBackgroundLayer(BackgroundLayer layer){
		if (mBackGround == null) {
			HandlerThread backgroundThread = new HandlerThread("backgroundThread" + mMapControlID);
			backgroundThread.start();
			mBackGround = new BackGround(backgroundThread.getLooper());
			mBackGround.SetListener(mBackGroundListener);
		}
		mBackGround.SetLayer(layer);
		onMapChanged();
	}
	
	public void setTiles(Tiles tiles) {
		mTiles = tiles;
	}
	
	public Tiles getTiles(){
		return mTiles;
	}

	/**
	 * Bound tools draw on every onDraw. The call is ignored once the control is destroyed.
	 */
	public void BindTool(ITool t) {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return;
			}
			mToolList.add(t);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}

	/**
	 * The current tool receives all touch events, and onDraw draws it once even if it is also
	 * bound.
	 */
	public void SetCurTool(ITool t) {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return;
			}
			mTool = t;
		}finally{
			mNativeLock.readLock().unlock();
		}
	}

	public void SetMap( Map map ) {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return;
			}
			setMap(mNative,map);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}
	
	public Map GetMap(){
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return null;
			}
			return getMap(mNative);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}
	
	public void SetMapBackColor(int nColorScheme) {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return;
			}
			setBackGroupColor(mNative, nColorScheme);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}
	
	public int GetMapBackColor() {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return 0;
			}
			return getBackGroupColor(mNative);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}
	
	/**
	 * Asks the native side for a refresh and starts a polling message on the paint thread, which
	 * launches the worker when native is ready.
	 */
	public void RefreshMap() {
		Setting.DebugPrint("Mapcontrol_RefreshMap", "begin");
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return;
			}
			if( mPaintHandler == null )
			{
				HandlerThread thread = new HandlerThread("PaintThread" + mMapControlID);
				thread.start();
				mPaintHandler = new PaintHandler(thread.getLooper());
			}
			Setting.DebugPrint("Mapcontrol_RefreshMap", "requestRefresh");
			requestRefresh(mNative);
			mPaintHandler.startCheckRefresh();
			onMapChanged();
		}finally{
			mNativeLock.readLock().unlock();
		}
	}
	
	public void RefreshMapWhenFree(){
		Log.i("Swift", "Mapcontrol RefreshMapWhenFree");
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return;
			}
			if( mPaintHandler == null )
			{
				HandlerThread thread = new HandlerThread("PaintThread" + mMapControlID);
				thread.start();
				mPaintHandler = new PaintHandler(thread.getLooper());
			}
			mPaintHandler.requestRefreshWhenFree();
			onMapChanged();
		}finally{
			mNativeLock.readLock().unlock();
		}
	}
	
	public void RequestDraw()
	{
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return;
			}
			postInvalidate();
		}finally{
			mNativeLock.readLock().unlock();
		}
	}

	public void CenterAt(Point pt) {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return;
			}
			Log.d("(" + Process.myTid() + ")" + "CenterAt", "mNative is" + String.valueOf(mNative));
			setCenter(mNative, pt);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}
	
	/**
	 * Passes the canvas center, canvas scale and view size to the background layer. Callers invoke
	 * it while holding the native read lock.
	 */
	private void onMapChanged(){
		if( mBackGround != null )
		{
			Point point = getCanvasCenter(mNative);
			int w = this.getWidth();
			int h = this.getHeight();
			mBackGround.onMapChanged(point.GetX(), point.GetY(), getCanvasScale(mNative), w, h);
		}
	}

	public Point GetCenter() {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return null;
			}
			return getCenter(mNative);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}

	public Rectangle GetExtent() {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return null;
			}
			return getBounds(mNative);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}
	
	public Rectangle GetFullExtent() {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return null;
			}
			return getFullEnvelope(mNative);
		}finally{
		mNativeLock.readLock().unlock();
		}
	}
	
	/**
	 * Writes to the native side only when the value changes, but always refreshes, after the read
	 * lock is released.
	 */
	public void SetCanBeRotate(Boolean canBeRotate) {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return;
			}
			int nCanBeRotate = canBeRotate ? 1 : 0;
			if (getCanBeRotate(mNative) != nCanBeRotate) {
				setCanBeRotate (mNative, nCanBeRotate);
			}
		}finally{
			mNativeLock.readLock().unlock();
		}
		RefreshMap();
	}
	
	public Boolean GetCanBeRotate() {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return false;
			}
			return (getCanBeRotate(mNative) == 1);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}

	public void SetRotation(double d) {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return;
			}
			setRotation(mNative, d);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}
	
	public double GetRotation() {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return 0;
			}
			return getRotation(mNative);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}
	
	public void SetScale(double d) {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return;
			}
			setScale(mNative, d);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}
	
	public double GetScale() {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return 0.0;
			}
			return getScale(mNative);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}
	
	public void SetCanvasCenter(Point point) {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return;
			}
			// Any change of canvas center, canvas scale or extent marks the tiles dirty and
			// informs the background layer.
			setCanvasCenter(mNative, point);
			if(mTiles != null){
				mTiles.dirty();
			}
			onMapChanged();
		}finally{
			mNativeLock.readLock().unlock();
		}
	}
	
	public Point GetCanvasCenter() {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return null;
			}
			return getCanvasCenter(mNative);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}
	
	public void SetCanvasScale(double d) {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return;
			}
			setCanvasScale(mNative, d);
			if(mTiles != null){
				mTiles.dirty();
			}
			onMapChanged();
		}finally{
			mNativeLock.readLock().unlock();
		}
	}
	
	public double GetCanvasScale() {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return 0.0;
			}
			return getCanvasScale(mNative);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}

	public void SetExtent(Rectangle envelope) {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return;
			}
			setBounds(mNative, envelope);
			if(mTiles != null){
				mTiles.dirty();
			}
			onMapChanged();
		}finally{
			mNativeLock.readLock().unlock();
		}
	}
	
	public Point FromPixel(int x, int y) {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return null;
			}
			return fromPixel(mNative, x, y);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}

	public android.graphics.Point ToPixel(double X, double Y) {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return null;
			}
			return toPixel(mNative, X, Y);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}

	public void SetDodgeLabel(Boolean b) {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return;
			}
			int nType = (b ? 1 : 0);
			setDodgeLabel(mNative, nType);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}
	
	public Boolean GetDodgeLabel() {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return false;
			}
			return (1 == getDodgeLabel(mNative));
		}finally{
			mNativeLock.readLock().unlock();
		}
	}

	/**
	 * The enum ordinal is the code sent to the native side (Unknown 0, Jpeg 1, Png 2), so the
	 * order of EncoderImageType must not change.
	 */
	public Boolean EncoderImage(String fileName, EncoderImageType eType) {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return false;
			}
			return (1 == encoderFile(mNative, fileName, eType.ordinal()));
		}finally{
			mNativeLock.readLock().unlock();
		}
	}

	public Boolean FromMWDOC(String jsonConf) {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return false;
			}
			return (1 == fromMWDOC(mNative, jsonConf));
		}finally{
			mNativeLock.readLock().unlock();
		}
	}

	public Boolean ToMWDOC(String filename, Boolean bAutoGenerateFile) {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return false;
			}
			int nbAutoGenerateFile = (bAutoGenerateFile ? 1 : 0);
			return (1 == toMWDOC(mNative, filename, nbAutoGenerateFile));
		}finally{
			mNativeLock.readLock().unlock();
		}
	}
	
	public void Reset() {
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return;
			}
			reset(mNative);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}

	/**
	 * Touches go to the current tool. With no tool set, the event is still reported as consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		super.onTouchEvent(event);
		if( mTool != null )
		{
			return mTool.onTouchEvent(event, this);
		}
		else
		{
			return true;
		}
	}

	/**
	 * Resizes the native canvas and then refreshes, so the next render uses the new size.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		Log.i("Swift", "Mapcontrol onSizeChanged " + oldw + "," + oldh + " " + w + "," + h);
		super.onSizeChanged(w, h, oldw, oldh);
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return;
			}
			resize(mNative, w, h);
			RefreshMap();
		}finally{
			mNativeLock.readLock().unlock();
		}
	}

	/**
	 * Drawing order, bottom to top: tiles, background layer, ready swap buffer, draw listeners,
	 * bound tools, and the current tool if it is not bound. The composed bitmap is then copied to
	 * the view.
	 */
	@Override
	protected void onDraw(Canvas canvas)
	{
		try{
			mNativeLock.readLock().lock();
			if (0 == mNative){
				return;
			}
			Point point = GetCanvasCenter();
			// Re-sizes the composition image to the view each frame, using the native background
			// color.
			mControlMapImage.onChanged(point.GetX(), point.GetY(), GetCanvasScale(),
				    getWidth(), getHeight(), GetMapBackColor());
			Paint rect = new Paint();
			rect.setAntiAlias(true);
			rect.setFilterBitmap(true);

			if(mTiles != null){
				Canvas c = mControlMapImage.getCanvas();
				mTiles.paint(c, getWidth(), getHeight(), point.GetX(), point.GetY(), GetCanvasScale());
			}
			if( mBackGround != null )
			{
				if( GetCanBeRotate() )
					mBackGround.onPaint(mControlMapImage, (float)GetRotation());
				else
					mBackGround.onPaint(mControlMapImage );
			}
			if ( mReadyImage != null )
			{
				if( GetCanBeRotate() )
				{
					mControlMapImage.drawMapImage(mReadyImage, (float)GetRotation());
				}
				else
				{
					mControlMapImage.drawMapImage(mReadyImage);
				}
			}
			Canvas c = mControlMapImage.getCanvas();
			notifyOnDrawEvent(c);
			for( int i = 0; i < mToolList.size(); i++ )
			{
				mToolList.get(i).onMapControlDraw(c);
			}
			if(mTool != null){
				if(!mToolList.contains(mTool)){
					mTool.onMapControlDraw(c);
				}	
			}
			canvas.drawBitmap(mControlMapImage.getBitmap(), 0, 0, rect);
		}finally{
			mNativeLock.readLock().unlock();
		}
	}

	/**
	 * Vectors are synchronized. Their raw elements are cast to the listener type during iteration.
	 */
	private Vector mRefreshMapRepository = new Vector();
	private Vector mDrawRepository = new Vector();
	private Vector mListenerRepository = new Vector();

	public void addRefreshMapListener(OnRefreshMapListener l){
		mRefreshMapRepository.addElement(l);
	}

	public void removeRefreshMapListener(OnRefreshMapListener l){
		mRefreshMapRepository.remove(l);
	}
	
	public void addDrawListener(OnDrawListener l){
		mDrawRepository.addElement(l);
	}

	public void removeDrawListener(OnDrawListener l){
		mDrawRepository.remove(l);
	}
	
	public abstract static class MapControlListener implements EventListener {
		public abstract void onBeforeRefreshMap();
		public abstract void onAfterRefreshMap();
		public abstract void onMapDraw(Canvas c);
	}

	public void AddMapControlListener(MapControlListener l){
		mListenerRepository.addElement(l);
	}

	public void RemoveMapControlListener(MapControlListener l){
		mListenerRepository.remove(l);
	}
	
	/**
	 * OnDrawListeners are called before MapControlListeners, both with the composition canvas
	 * rather than the view canvas.
	 */
	private void notifyOnDrawEvent(Canvas c){
		for (Enumeration e = mDrawRepository.elements(); e.hasMoreElements();)
		{
			OnDrawListener l = (OnDrawListener)e.nextElement();
			l.onMapDraw(c);
		}
		for (Enumeration e = mListenerRepository.elements(); e.hasMoreElements();)
		{
			MapControlListener l = (MapControlListener)e.nextElement();
			l.onMapDraw(c);
		}
	}

	private void notifyBeforeRefreshMapEvent(RefreshMapEvent refreshMapEvent)
	{
		for (Enumeration e = mRefreshMapRepository.elements(); e.hasMoreElements();)
		{
			OnRefreshMapListener l = (OnRefreshMapListener)e.nextElement();
			l.onBeforeRefreshMap(refreshMapEvent);
		}
		for (Enumeration e = mListenerRepository.elements(); e.hasMoreElements();)
		{
			MapControlListener l = (MapControlListener)e.nextElement();
			l.onBeforeRefreshMap();
		}
	}

	private void notifyAfterRefreshMapEvent(RefreshMapEvent refreshMapEvent)
	{
		for (Enumeration e = mRefreshMapRepository.elements(); e.hasMoreElements();)
		{
			OnRefreshMapListener l = (OnRefreshMapListener)e.nextElement();
			l.onAfterRefreshMap(refreshMapEvent);
		}
		for (Enumeration e = mListenerRepository.elements(); e.hasMoreElements();)
		{
			MapControlListener l = (MapControlListener)e.nextElement();
			l.onAfterRefreshMap();
		}
	}

	/**
	 * Records the time for the flush throttle. It sizes the back buffer from the native refreshing
	 * geometry, which can differ from the current view, paints it natively, then swaps. Exceptions
	 * are logged and the previous ready image stays in use.
	 */
	private void drawOnBuff() 
	{
		mFlushLastTime = System.currentTimeMillis();
		try{
			mNativeLock.readLock().lock();
			mImageBuffLock.writeLock().lock();
			if (0 != mNative)
			{
				// draw into the back buffer, then make it the ready image
				ControlMapImage drawImage = mImageBuff.get((mReadyImageIndex + 1) % 2);

				if (drawImage == null)
				{
					Log.e("drawOnBuff 2", "drawImage is null, mReadyImageIndex=" + mReadyImageIndex);
				}

				Point point = getRefreshingCenter(mNative);
				double ds = getRefreshingScale(mNative);
				int w = getRefreshingWidth(mNative);
				int h = getRefreshingHeight(mNative);
				
				// Uses background color 0, so areas the native painter does not cover stay
				// transparent over lower layers.
				drawImage.onChanged(point.GetX(), point.GetY(), ds, w, h, 0);
				drawImage.drawNativeControl(mNative);

				// The ready reference switches only after the buffer is fully painted.
				mReadyImageIndex = (mReadyImageIndex + 1) % 2;
				mReadyImage = drawImage;

			}	
		}catch(Exception e){
			Log.e("drawOnBuff 3", "mReadyImageIndex=" + mReadyImageIndex + " error is " + e.getMessage());
		}finally{
			mNativeLock.readLock().unlock();
			mImageBuffLock.writeLock().unlock();
		}
	}

	/**
	 * Every native method below takes the handle returned by initMapControl as p.
	 */
	private native static long initMapControl(Context context, MapControl mapcontrolObj);
	private native static void releaseMapControl(long p);

	private native static int encoderFile(long p, String fileName, int encoderType);

	private native static Map getMap(long p);
	private native static void setMap(long p, Map map);
	
	private native static void setBackGroupColor(long p, int scheme);
	private native static int getBackGroupColor(long p);
	
	private native static void startrefresh(long p);
	private native static void stoprefresh(long p);
	private native static int refresh(long p);
	
	private native static void drawText(long p, String word, int nWordsLength, int x, int y);
	private native static void paintBackByFullDefine(long p, Canvas canvas,Bitmap bitmap, Paint paint, 
							int width, int height, double dCenterX, double dCenterY, double dScale);
	
	private native static void setCenter(long p, Point point);
	private native static Point getCenter(long p);
	private native static Rectangle getBounds(long p);
	private native static Rectangle getFullEnvelope(long p);
	private native static void setCanBeRotate(long p, int b);
	private native static int getCanBeRotate(long p);
	private native static void setRotation(long p, double rotation);
	private native static double getRotation(long p);
	private native static void setScale(long p, double scale);
	private native static double getScale(long p);
	
	private native static Point getCanvasCenter(long p);
	private native static void setCanvasCenter(long p, Point point);
	private native static void setCanvasScale(long p, double scale);
	private native static double getCanvasScale(long p);
	
	private native static void setBounds(long p, Rectangle envelope);
	private native static void setPaint(long p, mapwork.swift.draw2d.Paint paint);
	private native static mapwork.swift.draw2d.Paint getPaint(long p);
	private native static void drawElement(long p, Element ele);

	private native static void reset(long p);

	private native static void resize(long p, int cx, int cy);

	private native static android.graphics.Point toPixel(long p, double X, double Y);
	private native static Point fromPixel(long p, int x, int y);

	private native static void checkDraw(long p);
	private native static int checkRefresh(long p);
	private native static void setDodgeLabel(long p, int type);
	private native static int getDodgeLabel(long p);

	private native static void requestDraw(long p);
	private native static void requestRefresh(long p);
	
	private native static void onStartDraw(long p);
	private native static void onStopDraw(long p);
	
	private native static void paintBack(long p, Canvas canvas, Bitmap bitmap, Paint paint);
	private native static int flushRefreshingLayers(long p);
	
	private native static int getRefreshingWidth(long p);
	private native static int getRefreshingHeight(long p);
	private native static Point getRefreshingCenter(long p);
	private native static double getRefreshingScale(long p);

	private native static int fromMWDOC(long p, String filename);
	private native static int toMWDOC(long p, String filename, int bAutoGenerateFile);
	
}

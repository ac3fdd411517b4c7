/*
 * Draws a tiled background by turning the image's scale into a level, listing the tile indices
 * that cover the image extent, and drawing each tile found in an in-memory LRU cache keyed by the
 * tile's local path. A tile missing from the cache becomes a download request. Requests are
 * deduplicated by path, queued, and served one at a time by handleMessage on the handler's looper.
 * There a request is dropped if it no longer fits the last draw, loaded from its local file, or
 * fetched over HTTP and saved by the subclass, then cached, and the listener is told to redraw.
 * Two read-write locks guard the cache and the download state.
 */
package mapwork.swift.background;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.LruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import mapwork.swift.controls.mapcontrol.BackGround;
import mapwork.swift.draw2d.MapImage;
import mapwork.swift.system.MapBounds;

public abstract class GridLayer extends BackgroundLayer {
	/**
	 * Identifies a tile by level, column and row; requests are matched to each other only through
	 * the local path derived from it.
	 */
	public static class TileIndex {
		public int level = 0;
		public int col = 0;
		public int row = 0;
	}

	public static class DownloadTileRequest {
		public TileIndex tileIndex;
		public String uri;
		public String local;

		public DownloadTileRequest(TileIndex tileIndex, String uri, String local) {
			this.tileIndex = tileIndex;
			this.uri = uri;
			this.local = local;
		}
	}

	/**
	 * Posting Msg_DownloadTile wakes handleMessage, which takes at most one waiting request per
	 * message.
	 */
	private static final int Msg_DownloadTile = 2500;
	private static final int Msg_FinishDownloadTile = 2501;

	/**
	 * Keyed by tile local path and sized in kilobytes; every access goes through mMemoryCacheLock.
	 */
	private LruCache<String, Bitmap> mMemoryCache = null;
	private ReentrantReadWriteLock mMemoryCacheLock = new ReentrantReadWriteLock();
	private Queue<DownloadTileRequest> mDownloadWaitQueue = new LinkedList<DownloadTileRequest>();
	private Queue<DownloadTileRequest> mDownloadFinishQueue = new LinkedList<DownloadTileRequest>();
	/**
	 * The request in progress. While it is non-null, handleMessage takes no new request and only
	 * reposts. It is guarded together with both queues by mDownloadLock.
	 */
	private DownloadTileRequest mDownloadingRequest = null;
	private ReentrantReadWriteLock mDownloadLock = new ReentrantReadWriteLock();
	/**
	 * handleMessage uses its scale and bounds to discard queued tiles that the current view no
	 * longer needs.
	 */
	private BackGround.DrawRequest mLastDrawRequest = null;

	public GridLayer(Looper looper) {
		super(looper);
		// Example: a 256 MB heap limit is 262144 KB, so the cache gets 32768 KB. This is an eighth
		// of the heap, in the same kilobyte units that sizeOf reports.
		final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		final int cacheSize = maxMemory / 8;
		init(cacheSize);
	}

	public GridLayer(Looper looper, int cacheSize) {
		super(looper);
		init(cacheSize);
	}

	/**
	 * Replaces the whole cache, so any cached tiles are lost. A 512x512 ARGB_8888 tile is 1048576
	 * bytes, which counts as 1024 KB against cacheSize.
	 */
	public void init(int cacheSize)
	{
		mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// The cache size will be measured in kilobytes rather than
				// number of items.
				return bitmap.getByteCount() / 1024;
			}
		};
	}

	public abstract int GetClosestLevel(double resolution);

	public abstract int GetLevelCount();

	public abstract String GetLocalPath();

	public abstract boolean SetLocalPath(String localPath);

	// 获取瓦片编号
	public abstract ArrayList<TileIndex> GetTileSet(int level, double minx, double miny, double maxx, double maxy);

	// 获取瓦片本地存储路径
	public abstract String GetTileLocal(TileIndex tileIndex);

	public abstract String GetTileRequestUri(TileIndex tileIndex);

	public abstract MapBounds GetTileBounds(TileIndex tileIndex);

	public abstract Bitmap SaveToLocal(Bitmap bmp, String local);

	public abstract double GetLevelResolution(int level);

	public abstract void setConnectionRequestPropertys(HttpURLConnection connection);

	// 显示图像
	public void Draw(MapImage image, BackGround.DrawRequest request) {
		// Stored before any tile is drawn or requested, so download filtering in handleMessage
		// always sees the newest view; a null tile set draws nothing.
		mLastDrawRequest = request;

		int level = GetClosestLevel(image.scale());

		ArrayList<TileIndex> tileset = GetTileSet(level, image.minx, image.miny, image.maxx, image.maxy);

		if (tileset == null)
			return;

		for (TileIndex tile : tileset) {
			DrawTile(image, tile);
		}
	}

	/**
	 * A cache hit is drawn immediately. A miss only queues a request, so that tile appears on a
	 * later Draw, after onNeedDraw fires.
	 */
	public void DrawTile(MapImage image, TileIndex tileIndex) {
		String local = GetTileLocal(tileIndex);
		boolean issueDownload = true;
		Bitmap bmp = null;
		try {
			mMemoryCacheLock.readLock().lock();
			bmp = mMemoryCache.get(local);
			if (bmp != null) {
				image.drawBitmap(bmp, GetTileBounds(tileIndex));
				issueDownload = false;
			}
		} finally {
			mMemoryCacheLock.readLock().unlock();
		}

		if (issueDownload) {
			String uri = GetTileRequestUri(tileIndex);
			DownloadTileRequest download = new DownloadTileRequest(tileIndex, uri, local);
			RequestDownloadTile(download);
		}
	}

	/**
	 * The same tile requested by repeated Draw calls is queued once, matched by local path
	 * ignoring case against the in-flight request and both queues. Every newly queued request
	 * posts one message.
	 */
	public void RequestDownloadTile(DownloadTileRequest current) {
		boolean has = false;
		try {
			mDownloadLock.readLock().lock();
			if (mDownloadingRequest != null) {
				if (current.local.equalsIgnoreCase(mDownloadingRequest.local))
					has = true;
			}
			if (!has) {
				for (DownloadTileRequest downloading : mDownloadWaitQueue) {
					if (current.local.equalsIgnoreCase(downloading.local)) {
						has = true;
						break;
					}
				}
			}
			if (!has) {
				for (DownloadTileRequest finish : mDownloadFinishQueue) {
					if (current.local.equalsIgnoreCase(finish.local)) {
						has = true;
						break;
					}
				}
			}
		} finally {
			mDownloadLock.readLock().unlock();
		}

		if (!has) {
			try {
				mDownloadLock.writeLock().lock();
				mDownloadWaitQueue.offer(current);
			} finally {
				mDownloadLock.writeLock().unlock();
			}
			this.sendEmptyMessage(Msg_DownloadTile);
		}
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case Msg_DownloadTile: {
			DownloadTileRequest downloadedRequest = null;
			try {
				mDownloadLock.writeLock().lock();
				// If a request is already in flight, the else branch reposts the message so the
				// queue is looked at again later.
				if (mDownloadingRequest == null) {
					mDownloadingRequest = mDownloadWaitQueue.poll();
					// Requests whose level differs from the level chosen for the last draw's
					// scale, or whose bounds miss the last draw's bounds, are polled and
					// discarded. For example, after zooming from level 3 to level 5, queued level
					// 3 tiles are dropped without loading.
					while (mDownloadingRequest != null) {
						if (GetClosestLevel(mLastDrawRequest.scale) != mDownloadingRequest.tileIndex.level) {
							mDownloadingRequest = mDownloadWaitQueue.poll();
							continue;
						}
						MapBounds tilebounds = GetTileBounds(mDownloadingRequest.tileIndex);
						if (!mLastDrawRequest.getBounds().intersect(tilebounds)) {
							mDownloadingRequest = mDownloadWaitQueue.poll();
							continue;
						}
						break;
					}
					if (mDownloadingRequest != null) {
						Bitmap bmp = null;
						// The local file is tried first. A null uri abandons the request and moves
						// on. A non-null uri defers the network fetch until mDownloadLock is
						// released.
						File localFile = new File(mDownloadingRequest.local);
						if (localFile.exists())
							bmp = BitmapFactory.decodeFile(mDownloadingRequest.local);
						if (bmp == null)
						{
							if(mDownloadingRequest.uri != null)
								downloadedRequest = mDownloadingRequest;
							else
							{
								mDownloadingRequest = null;
								if (mDownloadWaitQueue.size() > 0)
									sendEmptyMessage(Msg_DownloadTile);
							}
						} else {
							try {
								mMemoryCacheLock.writeLock().lock();
								mMemoryCache.put(mDownloadingRequest.local, bmp);
							} finally {
								mMemoryCacheLock.writeLock().unlock();
							}
							// Cleared before reposting so the next message can take a new request.
							mDownloadingRequest = null;
							if (mDownloadWaitQueue.size() > 0)
								sendEmptyMessage(Msg_DownloadTile);
							if (mListener != null)
								mListener.onNeedDraw(this);
						}
					}
				} else
					sendEmptyMessage(Msg_DownloadTile);
			} finally {
				mDownloadLock.writeLock().unlock();
			}

			// Network I/O runs outside mDownloadLock, so RequestDownloadTile is not blocked.
			// mDownloadingRequest stays set meanwhile, so other messages only repost.
			if (downloadedRequest != null) {
				HttpURLConnection conn = null;
				InputStream inputStream = null;
				try {
					final URL url = new URL(downloadedRequest.uri);
					conn = (HttpURLConnection) url.openConnection();
					conn.setDoInput(true);
					// Timeouts are in milliseconds: 10 s to connect and 8 s to read.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(8000);
					conn.setRequestMethod("GET");
					conn.setRequestProperty("Content-Type", "text/html");
					conn.setRequestProperty("Accept-Charset", "utf-8");
					conn.setRequestProperty("contentType", "utf-8");
					// The subclass hook runs after the default headers, so it can add to or
					// replace them.
					setConnectionRequestPropertys(conn);
					inputStream = conn.getInputStream();
					String cookieVal = conn.getHeaderField("set-cookie");
					// Only a 200 response is decoded. If decoding fails or SaveToLocal returns
					// null, nothing is cached and no redraw is requested.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						Bitmap downloadBmp = BitmapFactory.decodeStream(inputStream);
						if (downloadBmp != null) {
							Bitmap savedBmp = SaveToLocal(downloadBmp, downloadedRequest.local);
							if (savedBmp != null) {
								try {
									mMemoryCacheLock.writeLock().lock();
									mMemoryCache.put(mDownloadingRequest.local, savedBmp);
								} finally {
									mMemoryCacheLock.writeLock().unlock();
								}
								if (mListener != null)
									mListener.onNeedDraw(this);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (conn != null) {
						conn.disconnect();
					}
				} finally {
					try {
						if (inputStream != null) {
							inputStream.close();
						}

						if (conn != null) {
							conn.disconnect();
						}
					} catch (IOException e) {
						e.printStackTrace();
						Log.e("", "");
					}
				}

				// Cleared whether the fetch succeeded or failed. The tile is then in no queue, so
				// a later Draw can request it again.
				try {
					mDownloadLock.writeLock().lock();
					mDownloadingRequest = null;
				} finally {
					mDownloadLock.writeLock().unlock();
				}

				try {
					mDownloadLock.readLock().lock();
					if (mDownloadWaitQueue.size() > 0)
						this.sendEmptyMessage(Msg_DownloadTile);
				} finally {
					mDownloadLock.readLock().unlock();
				}
			}
		}
			break;
		}
	}
}

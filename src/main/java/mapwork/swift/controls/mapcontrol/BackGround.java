package mapwork.swift.controls.mapcontrol;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import mapwork.swift.background.BackgroundLayer;
import mapwork.swift.background.BackgroundLayerListener;
import mapwork.swift.draw2d.MapImage;
import mapwork.swift.system.MapBounds;

/**
 * Paints a MapControl's background layer on the looper it is given. onMapChanged records the view
 * and asks for a draw; the layer draws into the back image, which then becomes the ready image and
 * the listener is told to paint. onPaint copies the ready image into the control's image on the UI
 * thread. When the layer reports new content (a tile arrived), the last view is drawn again.
 */
public class BackGround extends Handler {
	private static final int Msg_Draw = 2600;

	/**
	 * A view to draw: centre, scale in map units per pixel, and size in pixels.
	 */
	public static class DrawRequest {
		public final double cx;
		public final double cy;
		public final double scale;
		public final int w;
		public final int h;

		public DrawRequest(double cx, double cy, double scale, int w, int h) {
			this.cx = cx;
			this.cy = cy;
			this.scale = scale;
			this.w = w;
			this.h = h;
		}

		public MapBounds getBounds() {
			MapBounds bounds = new MapBounds();
			// For example, cx 1000, scale 0.5 and w 800 give minx 800 and maxx 1200.
			bounds.minx = cx - scale * w / 2;
			bounds.maxx = cx + scale * w / 2;
			bounds.miny = cy - scale * h / 2;
			bounds.maxy = cy + scale * h / 2;
			return bounds;
		}
	}

	private BackGroundListener mListener = null;
	private volatile BackgroundLayer mLayer = null;
	private volatile DrawRequest mRequest = null;
	/**
	 * One image is being drawn while the other stays ready, so onPaint never copies an image that
	 * is only half drawn.
	 */
	private final MapImage[] mImages = { new MapImage(), new MapImage() };
	// Index of the ready image, -1 before the first draw; changed only on this handler's looper.
	private int mReadyIndex = -1;
	private final Object mReadyLock = new Object();

	private final BackgroundLayerListener mLayerListener = new BackgroundLayerListener() {
		public void onNeedDraw(BackgroundLayer layer) {
			requestDraw();
		}
	};

	public BackGround(Looper looper) {
		super(looper);
	}

	public void SetListener(BackGroundListener listener) {
		mListener = listener;
	}

	public void SetLayer(BackgroundLayer layer) {
		// The old layer is detached, so its tile arrivals no longer trigger draws here.
		if (mLayer != null)
			mLayer.SetListener(null);
		mLayer = layer;
		if (layer != null)
			layer.SetListener(mLayerListener);
		requestDraw();
	}

	public void onMapChanged(double cx, double cy, double scale, int w, int h) {
		mRequest = new DrawRequest(cx, cy, scale, w, h);
		requestDraw();
	}

	// Requests that are still queued are merged into one draw of the latest view.
	private void requestDraw() {
		// Removing the queued draw first means a burst of map changes costs one draw.
		removeMessages(Msg_Draw);
		sendEmptyMessage(Msg_Draw);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what != Msg_Draw)
			return;
		// The volatile fields are read once, so the whole draw uses one request and one layer even
		// if they change meanwhile.
		DrawRequest request = mRequest;
		BackgroundLayer layer = mLayer;
		// A control that is not laid out yet has no size to draw.
		if (request == null || layer == null || request.w <= 0 || request.h <= 0)
			return;
		// The back image is the one that is not ready: -1 gives 0, 0 gives 1, and 1 gives 0.
		int back = (mReadyIndex + 1) % 2;
		MapImage image = mImages[back];
		image.onChanged(request.cx, request.cy, request.scale, request.w, request.h, Color.TRANSPARENT);
		layer.Draw(image, request);
		// Only the index swap is locked. Drawing happens outside the lock, and onPaint copies
		// under it, so a swap cannot happen mid-copy.
		synchronized (mReadyLock) {
			mReadyIndex = back;
		}
		// Runs on this handler's looper, not necessarily the UI thread.
		if (mListener != null)
			mListener.onNeedPaint(this);
	}

	public void onPaint(MapImage image) {
		synchronized (mReadyLock) {
			if (mReadyIndex >= 0)
				image.drawMapImage(mImages[mReadyIndex]);
		}
	}

	public void onPaint(MapImage image, float rot) {
		synchronized (mReadyLock) {
			if (mReadyIndex >= 0)
				image.drawMapImage(mImages[mReadyIndex], rot);
		}
	}
}

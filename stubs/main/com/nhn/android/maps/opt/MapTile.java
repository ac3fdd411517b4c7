// Stand-in for the map SDK's missing MapTile (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import android.graphics.Bitmap;

import java.util.Arrays;

/** A tile without image data; state 1 waits for a reload and state 2 is loading, as TileController sets them. */
public class MapTile {
	public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
	public static Bitmap.Config bitmapConfig = BITMAP_CONFIG;
	private static boolean enabled;

	private final int zoom;
	private final int x;
	private final int y;
	private final boolean layered;
	private int state;

	public MapTile(int zoom, int x, int y, boolean layered) {
		this.zoom = zoom;
		this.x = x;
		this.y = y;
		this.layered = layered;
	}

	public static int keyOf(int zoom, int x, int y, boolean layered) { return Arrays.hashCode(new int[] { zoom, x, y, layered ? 1 : 0 }); }
	public static boolean isEnabled() { return enabled; }
	public static void setEnabled(boolean enabled) { MapTile.enabled = enabled; }
	public static boolean isLowerLayerHidden() { return false; }
	public static boolean shouldUpdate() { return false; }

	public int getKey() { return keyOf(zoom, x, y, layered); }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZoom() { return zoom; }
	public int getState() { return state; }
	public void setState(int state) { this.state = state; }
	public RectBox getBounds() { return new RectBox(x * 256, y * 256, 256, 256); }
	public Bitmap getBitmap() { return null; }
	public Bitmap getLowerLayerBitmap() { return null; }
	public Object getData() { return null; }
	public boolean isEmpty() { return getBitmap() == null; }
	public boolean isLoading() { return state == 2; }
	public boolean needsReload() { return state == 1; }
	public boolean isBlank() { return false; }
	public boolean isComplete() { return false; }
	public boolean isCancelling() { return false; }
	public boolean isTemporary() { return false; }
	public boolean isPending() { return false; }
	public boolean isPendingA() { return false; }
	public boolean isPendingB() { return false; }
	public boolean isPendingC() { return false; }
	public boolean isPendingD() { return false; }
	public void cancel() {}
	public void release() {}
	public void releaseData() {}
}

/*
 * Makes a resampled copy of a tile bitmap for drawing at the current scale, and can crop a
 * quarter-size source window first. Subclasses decide through isTileScaled whether tiles wider
 * than 256 are scaled down to match, and they supply attach. The scale is read and written under
 * the instance lock, so other threads may change it between tiles.
 */
package com.nhn.android.maps.opt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.nhn.android.maps.maplib.NGPoint;

public abstract class BitmapScaler {
	private float scale;
	private final RectF bounds;
	
	public BitmapScaler() {
		this.scale = 1.0F;
		this.bounds = new RectF();
	}
	
	
	public Bitmap scaleBitmap(Bitmap value, NGPoint offset, Bitmap.Config valType) {
		if(value == null) {
			return value;
		}
		
		float scale = getScale();
		
		// If tile scaling is enabled, also apply a scale adjustment to adjust for tile bitmap sizes that are not 256x256, i.e. for hi-res tiles.
		if(isTileScaled()) {
			// For example, with scale 1.0 and a 512-wide tile, scale becomes 0.5, so the tile is
			// drawn at 256 pixels.
			scale /= value.getWidth() * 1.0F / 256.0F;
		}
		
		// The input is returned as is when the scale is about 1 and there is no offset with both
		// coordinates at least 0. Otherwise a new bitmap is built and the input is left untouched.
		if(!FloatComparator.approxEquals(scale, 1.0F)
			|| (offset != null && offset.px > -1 && offset.py > -1)) {
			
			int scaledWidth = (int)(value.getWidth() * scale);
			int scaledHeight = (int)(value.getHeight() * scale);
			Bitmap.Config config = value.getConfig();
			
			// When the source bitmap reports no config, valType is used.
			Bitmap newBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, config != null ? config : valType);
			
			Canvas canvas = new Canvas(newBitmap);
			
			Rect srcRect = null;
			
			if(offset != null && offset.px > -1 && offset.py > -1) {
				srcRect = new Rect();
				
				// The window is half the width and half the height, with top measured up from
				// mid-height. For a 256 tile with offset (64, 32) it takes rows 96–224 and columns
				// 64–192, and filtering stretches it to the full scaled size.
				srcRect.top = (value.getHeight() / 2 - offset.py);
				srcRect.bottom = (srcRect.top + value.getHeight() / 2);
				srcRect.left = offset.px;
				srcRect.right = (srcRect.left + value.getWidth() / 2);
			}
			
			bounds.set(0.0F, 0.0F, scaledWidth, scaledHeight);
			
			Paint drawPaint = new Paint();
			drawPaint.setFilterBitmap(true);
			
			canvas.drawBitmap(value, srcRect, bounds, drawPaint);
			
			return newBitmap;
		}
		
		return value;
	}
	
	public synchronized void setScale(float scaleVal) {
		scale = scaleVal;
	}
	
	public synchronized float getScale() {
		return scale;
	}
	
	public abstract boolean isTileScaled();
	public abstract void attach(MapTile tile);
}

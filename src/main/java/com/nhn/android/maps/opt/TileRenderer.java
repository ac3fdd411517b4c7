/*
 * Paints the visible grid of map tiles and keeps a snapshot bitmap of an earlier view to show
 * where tiles are still blank. drawVisibleTiles walks every tile between the grid's origin and
 * end. For each one, drawTileData picks the tile's bitmap or the blank placeholder, clips it to
 * the map size through the projection, draws it scaled or unscaled and sums the covered pixel
 * area. renderTile reruns the same walk with prerendering set to build the snapshot and its UTMK
 * bounds. drawCachedTile paints the matching part of that snapshot under placeholder tiles.
 * setBlankTileImage, setProjection and setTileGrid must all be called before drawing.
 */
package com.nhn.android.maps.opt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.nhn.android.maps.NMapProjection;
import com.nhn.android.maps.NMapView;
import com.nhn.android.maps.maplib.NGPoint;

public final class TileRenderer extends BitmapScaler {

	/**
	 * Selects the snapshot mode in renderTile and decides whether recycleCachedBitmap recycles
	 * without asking the bitmap cache.
	 */
	private static boolean recycleBitmaps = true;

	private final NMapView mapView;

	private final RectBox tmpBounds = new RectBox();
	private final RectBox drawBounds = new RectBox();
	private final RectF destRect = new RectF();
	/**
	 * Pixel areas of real, non-placeholder tiles inside the map: coveredArea comes from normal
	 * passes, renderedArea from prerendering passes.
	 */
	private int coveredArea, renderedArea;

	private NMapProjection projection;
	private TileController tileGrid;
	private Paint paint = null;

	/**
	 * renderTile sets this bitmap and cachedBounds together, and recycleCachedBitmap clears both,
	 * so cachedBounds is non-null whenever cachedBitmap is.
	 */
	private Bitmap cachedBitmap = null;
	private RectBox cachedBounds = null;
	private final Rect srcRect = new Rect();
	private final RectF dstRect = new RectF();

	private boolean prerendering = false;
	private boolean argb8888 = false;
	private Bitmap blankTileImage = null;

	public TileRenderer(NMapView mapView) {
		super();

		this.mapView = mapView;
		this.blankTileImage = null;
	}

	private RectBox drawTile(int tx, int ty, Canvas canvas) {
		MapTile mapTile = this.tileGrid.getTile(tx, ty, true);

		return drawTileData(mapTile, canvas);
	}

	private RectBox drawTileData(MapTile mapTile, Canvas canvas) {

		if (mapTile != null) {		
			if (blankTileImage == null) {
				throw new IllegalStateException("You should set blank tile image with size of 256x256 prior to rendering NMapView.");
			}

			Bitmap scaledImage;
			// Empty, loading and blank tiles all show the placeholder.
			if (mapTile.isEmpty() || mapTile.isLoading() || mapTile.isBlank()) {
				scaledImage = blankTileImage;
			} else {
				scaledImage = mapTile.getBitmap();
			}
			
			// When prerendering into an ARGB_8888 bitmap the placeholder is skipped, so those
			// pixels stay as they were cleared.
			if (prerendering && scaledImage == blankTileImage && argb8888) {
				scaledImage = null;
			}
			
			if (scaledImage != null && tileGrid.hasOverlap(mapTile)) {
				// destRect is passed into getTileBounds here, and drawScaledTile later reads it.
				RectBox rect = projection.getTileBounds(mapTile, this.tmpBounds, this.destRect);
				Size mapSize = projection.getMapSize();
				this.drawBounds.setPosition(0, 0);
				this.drawBounds.setWidthHeight(mapSize.width, mapSize.height);
				// The rectangle returned is the reused drawBounds field, so the next call
				// overwrites it.
				RectBox intersectRect = this.drawBounds;

				if (intersectRect.intersectWith(rect)) {
					// A null canvas, as from attach or a recycling-mode prerender, only computes
					// the area and the return value.
					if (canvas != null) {
						if (projection.isProjectionScaled())
							drawScaledTile(canvas, mapTile, scaledImage, rect);
						else
							drawTileBitmap(canvas, mapTile, scaledImage, rect);
					}
					if (scaledImage != blankTileImage) {
						// Example: a 256 by 256 tile fully inside the map adds 65536. Placeholder
						// tiles add nothing.
						int coveredArea = intersectRect.getWidth() * intersectRect.getHeight();
						if (!prerendering) { 
							this.coveredArea += coveredArea;
						} else {
							this.renderedArea += coveredArea;
						}
					}

					return intersectRect;
				}
			}
		}
		return null;
	}

	/**
	 * Fills a placeholder tile from the snapshot. The tile's bounds are mapped to UTMK and
	 * intersected with the snapshot's bounds, and that overlap is cut out of the snapshot and
	 * drawn at the matching spot inside the tile.
	 */
	private void drawCachedTile(Canvas canvas, Bitmap scaledTileShown, RectBox tileBounds, RectF tileRect) {
		if (scaledTileShown == blankTileImage && cachedBitmap != null) {
			// draw cached image for non-prepared area
			RectBox scaledBounds = this.projection.toUtmkBounds(tileBounds);
			RectBox intersectRect = new RectBox(cachedBounds);
			if (intersectRect.intersectWith(scaledBounds)) {
				float cachedImageScale = 1.0f * cachedBitmap.getWidth() / cachedBounds.getWidth();
				this.srcRect.left = (int) (cachedImageScale * (intersectRect.getX() - cachedBounds.getX()));
				this.srcRect.right = (int) (cachedImageScale * (intersectRect.getRightEdge() - cachedBounds.getX()));
				
				cachedImageScale = 1.0f * cachedBitmap.getHeight() / cachedBounds.getHeight();
				// Source rows are counted from the bitmap's bottom edge, which flips the vertical
				// axis. Example: a 1000 px high snapshot covering 2000 units gives a scale of 0.5,
				// so an overlap from 200 to 600 units above its bottom maps to rows 700 to 900.
				this.srcRect.top = cachedBitmap.getHeight() - (int) (cachedImageScale * (intersectRect.getBottomEdge() - cachedBounds.getY()));
				this.srcRect.bottom = cachedBitmap.getHeight() - (int) (cachedImageScale * (intersectRect.getY() - cachedBounds.getY()));

				float destLeft = tileBounds.origin.px;
				float destTop = tileBounds.origin.py;
				float destWidth = tileBounds.getWidth();
				float destHeight = tileBounds.getHeight();
				// For a tile drawn scaled, the destination comes from the scaled rectangle instead
				// of the tile origin and size.
				if (tileRect != null) {
					destLeft = tileRect.left;	
					destTop = tileRect.top;
					destWidth = tileRect.right - destLeft;
					destHeight = tileRect.bottom - destTop;
				}

				float tileScale = 1.0f * destWidth / scaledBounds.getWidth();
				this.dstRect.left = destLeft + tileScale * (intersectRect.getX() - scaledBounds.getX());
				this.dstRect.right = destLeft + tileScale * (intersectRect.getRightEdge() - scaledBounds.getX());
				
				tileScale = 1.0f * destHeight / scaledBounds.getHeight();
				// The destination is flipped the same way, measured up from the tile's bottom
				// edge.
				this.dstRect.top = (destTop + destHeight) - tileScale * (intersectRect.getBottomEdge() - scaledBounds.getY());
				this.dstRect.bottom = (destTop + destHeight) - tileScale * (intersectRect.getY() - scaledBounds.getY());

				Paint filter = getFilterPaint();
				canvas.drawBitmap(cachedBitmap, srcRect, dstRect, filter);
			}
		}
	}
	
	private void drawTileBitmap(Canvas canvas, MapTile mapTile, Bitmap scaledTileShown, RectBox tileBounds) {
		Paint filter = null;
		// Bitmap filtering is turned on only when the map auto-rotates.
		if (mapView.isAutoRotateEnabled())
			filter = getFilterPaint();
		canvas.drawBitmap(scaledTileShown, tileBounds.origin.px, tileBounds.origin.py, filter);

		// The lower layer bitmap, when present, is drawn over the main tile at the same spot.
		if (!MapTile.isLowerLayerHidden() && tileGrid.isLowerLayerOn()) {
			Bitmap scaledTile2 = mapTile.getLowerLayerBitmap();
			if (scaledTile2 != null)
				canvas.drawBitmap(scaledTile2, tileBounds.origin.px, tileBounds.origin.py, filter);
		}

		// The snapshot fill is skipped while the snapshot itself is being built.
		if (!prerendering)
			drawCachedTile(canvas, scaledTileShown, tileBounds, null);
	}

	private void drawVisibleTiles(Canvas canvas) {
		// Only the counter for the current mode is reset, so a prerender leaves coveredArea from
		// the last visible pass as it was; renderTile reads that value.
		if (!prerendering) 
			this.coveredArea = 0;
		else
			this.renderedArea = 0;

		NGPoint origin = tileGrid.getTileOrigin();
		NGPoint end = tileGrid.getTileEnd();
		
		// Both the origin and the end are inclusive.
		for (int tx = origin.px; tx <= end.px; tx++) {
			for (int ty = origin.py; ty <= end.py; ty++) {
				drawTile(tx, ty, canvas);
			}
		}

		// Once the coverage ratio below passes 0.8, the snapshot is released.
		if (!prerendering && cachedBitmap != null) {
			Size mapSize = this.projection.getMapSize();
			double coverage = coveredArea / (mapSize.width * mapSize.height);
			if (coverage > 0.8f)
				recycleCachedBitmap();
		}
	}
	

	private void drawScaledTile(Canvas canvas, MapTile mapTile, Bitmap scaledTileShown, RectBox tileBounds) {
		Paint filter = null;
		if (mapView.isAutoRotateEnabled())
			filter = getFilterPaint();
		
		// A bitmap that already matches the destination's size is drawn unscaled at its corner.
		// Otherwise it is stretched into destRect and a warning is logged.
		if (FloatComparator.isEqual(scaledTileShown.getWidth(), this.destRect.width())
				&& FloatComparator.isEqual(scaledTileShown.getHeight(), this.destRect.height())) {
			canvas.drawBitmap(scaledTileShown, this.destRect.left, this.destRect.top, filter);
			
			if (!MapTile.isLowerLayerHidden() && this.tileGrid.isLowerLayerOn()) {
				Bitmap scaledTile2 = mapTile.getLowerLayerBitmap();
				if (scaledTile2 != null)
					canvas.drawBitmap(scaledTile2, this.destRect.left, this.destRect.top, filter);
			}
		} else {
			canvas.drawBitmap(scaledTileShown, null, this.destRect, filter);
			
			if (!MapTile.isLowerLayerHidden() && this.tileGrid.isLowerLayerOn()) {
				Bitmap scaledTile2 = mapTile.getLowerLayerBitmap();
				if (scaledTile2 != null)
					canvas.drawBitmap(scaledTile2, null, this.destRect, filter);
			}
			
			Log.w("NMapTileRenderer", "scaled drawing: " + (scaledTileShown == blankTileImage ? "blankTileImage" : "tileImage"));
			Log.w("NMapTileRenderer", "scaled drawing: " 
				+ scaledTileShown.getWidth() + ", " + scaledTileShown.getHeight() 
				+ " = > "
				+ this.destRect.width() + ", " + this.destRect.height());
		}
		
		if (!prerendering)
			drawCachedTile(canvas, scaledTileShown, tileBounds, this.destRect);
	}

	private void recycleCachedBitmap() {
		if (this.cachedBitmap != null) {
			// With recycleBitmaps off the snapshot was created in renderTile, so it is always
			// recycled. With it on, the snapshot is the caller's bitmap and is recycled only if
			// the map's bitmap cache reports it recyclable.
			if (!recycleBitmaps || this.mapView.getMapController().getBitmapCache().isRecyclable(cachedBitmap))
				cachedBitmap.recycle();
			this.cachedBitmap = null;
			this.cachedBounds.reset();
		}
	}

	/**
	 * Created on first use and shared by every filtered draw.
	 */
	private Paint getFilterPaint() {
		if (this.paint == null) {
			this.paint = new Paint();
			this.paint.setFilterBitmap(true);
		}
		return this.paint;
	}
	
	public void onTileUpdated(int conekey, int z) {
		this.mapView.postInvalidate();
	}

	public void setBlankTileImage(Bitmap image) {
		// A wrong size only logs a warning; the image is still accepted.
		if (image.getWidth() != 256 || image.getHeight() != 256)
			Log.w("NMapTileRenderer", "NMapView should have a blank tile image with size of 256x256, not of " + image.getWidth() + "x" + image.getHeight());
		this.blankTileImage = image;
	}

	public void setBlankTileScaled(Bitmap image, float defaultScale) {
		if (this.blankTileImage != image)
			this.blankTileImage.recycle();
		setScale(defaultScale);
		this.blankTileImage = scaleBitmap(image, null, MapTile.bitmapConfig);
	}
	
	public void draw(Canvas canvas) {
		canvas.save();
		drawVisibleTiles(canvas);
		canvas.restore();
	}

	public void setProjection(NMapProjection projection) {
		this.projection = projection;
	}

	public void setTileGrid(TileController tileGrid) {
		this.tileGrid = tileGrid;
	}
	
	@Override
	public void attach(MapTile tile) {
		// With a null canvas this measures without drawing. A non-null result means the tile
		// overlaps the map, so the view is invalidated. In a normal pass this also adds to
		// coveredArea.
		RectBox rect = drawTileData(tile, null);
		if (rect != null) {
			this.mapView.invalidate();
		}
	}

	public void refresh(boolean clearTileCache) {
		if (clearTileCache) 
			this.tileGrid.refreshViewport();
		invalidateView();
	}

	@Override
	public boolean isTileScaled() {
		if (Flags.hdEnabled)
			return this.projection.isMapHD();
		return false;
	}
	
	/**
	 * Builds the snapshot of the current view. It refuses when an offline layer exists or the last
	 * visible pass covered nothing. Otherwise it drops any old snapshot and reruns the tile walk
	 * in prerendering mode.
	 */
	protected boolean renderTile(int width, int height, Bitmap bmp) {
		
		// offline tile이 있는 경우
		if (this.tileGrid.hasOfflineLayer())
			return false;

		// 그려진 부분이 없는 경우
		if (this.coveredArea == 0)
			return false;
		
		// 기존 캐시 이미지를 제거한다. 
		recycleCachedBitmap();

		// In this mode only the area is counted and the caller's bmp becomes the snapshot; width
		// and height are not used.
		if (TileRenderer.recycleBitmaps) {
			this.prerendering = true;
			drawVisibleTiles(null);
			this.prerendering = false;
			if (this.renderedArea > 0) {
				this.cachedBitmap = bmp;
				this.cachedBounds = this.projection.getScreenBoundsInUtmk();
				return true;
			}
		} else {			
			Bitmap.Config config = MapTile.bitmapConfig;
			// Auto-rotate forces RGB_565 in place of MapTile.bitmapConfig.
			if (this.mapView.isAutoRotateEnabled())
				config = Bitmap.Config.RGB_565;
			
			Bitmap dummyBitmap = Bitmap.createBitmap(width, height, config);
			if (dummyBitmap != null) {
				Canvas c = new Canvas(dummyBitmap);
				
				if (c != null) {
					// argb8888 tells drawTileData to leave placeholder areas empty in this bitmap.
					if (config == Bitmap.Config.ARGB_8888) {
						c.drawColor(0);
						this.argb8888 = true;
					} else {
						this.argb8888 = false;
					}
					this.prerendering = true;
					drawVisibleTiles(c);
					this.prerendering = false;
					if (this.renderedArea > 0) {
						this.cachedBitmap = dummyBitmap;
						this.cachedBounds = this.projection.getScreenBoundsInUtmk();
						// In this mode the snapshot is kept, but false is returned.
						return false;	
					}
					// Nothing real was drawn, so the new bitmap is discarded.
					dummyBitmap.recycle();
				}
			}
		}

		return false;
	}

	protected void invalidateView() {
		this.mapView.postInvalidate();
	}

	public boolean hasBlankTiles() {
		NGPoint origin = this.tileGrid.getTileOrigin();
		NGPoint end = this.tileGrid.getTileEnd();
		
		for (int tx = origin.px; tx <= end.px; tx++) {
			for (int ty = origin.py; ty <= end.py; ty++) {
				MapTile mapTile = this.tileGrid.getTile(tx, ty, false);
				// Only tiles flagged blank count; loading and empty tiles do not.
				if (mapTile != null && mapTile.isBlank()) 
					return true;
			}
		}

		return false;
	}
	

	public boolean isRefreshNeeded() { return hasBlankTiles(); }
}

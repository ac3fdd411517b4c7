/*
 * Singleton that tracks the map viewport in pixel coordinates and keeps a table of tiles, asking
 * the provider to load tiles that overlap the viewport and cancelling those far from it. setCenter
 * and setViewSize move or resize the viewport, then clampViewport confines it to the zoom's map
 * size or to offline bounds and recomputes the centre and the covered tile-index range.
 * getOrCreateTile creates missing tiles on demand. While suspend calls outnumber endSuspend calls,
 * new tiles are stored without loading, and endSuspend later requests tiles that need a reload.
 * Layer flags and renderMode choose the mode index applied to tileConfig, and flagCount tracks the
 * enabled extras.
 */
package com.nhn.android.maps.opt;

import android.graphics.Bitmap;
import android.util.Log;

import com.nhn.android.maps.mapcore.NMapTileData;
import com.nhn.android.maps.maplib.NGPoint;
import com.nhn.android.maps.maplib.NGeoPoint;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class TileController {
    
	/**
	 * Created lazily by getInstance with a null provider. setProvider supplies one later.
	 */
	private static TileController instance;
	
    /**
     * Pixel size of the whole map at the current zoom. clampViewport keeps the viewport inside it
     * when no offline bounds are set.
     */
    private Size tileSize = new Size();
    
    /**
     * Current view rectangle in pixels at zoomLevel. It is mutated in place, and getViewport hands
     * out this same object.
     */
    private final RectBox viewport = new RectBox();
    
    private NGPoint centerPoint = new NGPoint();
    
    /**
     * Tile index holding the viewport centre. refreshViewport uses it as the reference point for
     * dropping far tiles.
     */
    private final NGPoint originPoint = new NGPoint();
    
    /**
     * Tile indices of the top-left and bottom-right tiles touched by the viewport, both inclusive.
     */
    private final NGPoint tileOrigin = new NGPoint();
    
    private final NGPoint tileEnd = new NGPoint();
    
    /**
     * Live tiles keyed by MapTile key. The iterations below remove entries through the iterator.
     */
    private final Hashtable<Integer, MapTile> tileTable = new Hashtable<Integer, MapTile>(25);
    
    /**
     * Tile distance around a reference tile within which tiles are kept. setViewSize sets it, and
     * it is passed as width and height to cancelTilesOutside.
     */
    private final NGPoint panPoint = new NGPoint();
    
    private int zoomLevel = 10;
    
    private int renderMode;
    
    /**
     * True for render modes 6, 10 and 14. In that state the layer setters reapply the mode index
     * instead of adjusting flagCount.
     */
    private boolean fixedMode;
    
    private final Flags tileConfig;
    
    /**
     * Count of active extra layers kept by the setters. reloadTileOnCurrentMode only acts when it
     * is positive.
     */
    private int flagCount;
    
    private boolean lowerLayerOn;
    
    private boolean rotationOn;
    
    private boolean upperLayerOn;
    
    private boolean satelliteOn;
    
    private boolean overlayOn;
    
    /**
     * Nesting depth of suspend calls. Zero means tiles load as soon as they are created.
     */
    private int suspendCount;
    
    /**
     * Non-zero while offline bounds are set. It selects the minBound/maxBound branch of
     * clampViewport.
     */
    private int offlineZoom;
    
    /**
     * Grid dimensions at the current zoom, used by isValidTileIndex.
     */
    private int columns;
    
    private int rows;
    
    private int minZoom;
    
    private int maxZoom;
    
    /**
     * Last endpoints given to setOfflineBounds. moveCenterTo reapplies them so the bounds follow
     * zoom changes.
     */
    private NGPoint rangeStart;
    
    private NGPoint rangeEnd;
    
    private BitmapScaler listener;
    
    /**
     * setListener calls not yet balanced. When this count drops to zero, releaseListener clears
     * every tile.
     */
    private int listenerCount;
    
    /**
     * Pixel limits for the viewport in offline mode, padded by half a margin on each side.
     */
    private NGPoint minBound;
    
    private NGPoint maxBound;
    
    private NMapTileData.Provider provider;
    
    private NMapTileData.Callback callback;

    /**
     * initZoomLimits must run first because setCenter clamps the zoom to minZoom and maxZoom. The
     * 320x480 size gives the viewport something to centre until setViewSize runs. offlineX and
     * offlineY of -1 mean no offline layer. Passing zoomLevel itself to setCenterGeo means no tile
     * cancelling runs here.
     */
    protected TileController(NMapTileData.Provider provider) {
        initZoomLimits();
        if (Flags.defaultEnabled) {
            renderMode = 6;
            fixedMode = true;
        } else {
            renderMode = 0;
            fixedMode = false;
        }
        tileConfig = new Flags(renderMode);
        flagCount = 0;
        rotationOn = false;
        suspendCount = 0;
        this.callback = null;
        this.listener = null;
        listenerCount = 0;
        offlineZoom = 0;
        this.provider = provider;
        lowerLayerOn = false;
        upperLayerOn = false;
        satelliteOn = false;
        overlayOn = false;
        viewport.setWidthHeight(320, 480);
        offlineX = -1;
        offlineY = -1;
        setCenterGeo(126.978374, 37.5670135, zoomLevel);
    }
    
    /**
     * Pushes the mode index, derived from renderMode and the layer flags, into tileConfig. Each
     * setter whose flag affects the index calls it.
     */
    private void applyRenderMode() {
        int renderModeIdx = getRenderModeIndex();
        if (renderModeIdx > -1) {
            tileConfig.setMode(renderModeIdx);
        }
    }
    
    /**
     * Overlay wins outright. Otherwise satellite selects a second block of four, and within a
     * block lowerLayerOn adds 2 and upperLayerOn adds 1 to the base. Example: satellite with only
     * upperLayerOn gives 18 + 1 = 19.
     */
    private int pickModeA() {
        if (overlayOn) {
            return 30;
        }
        if (satelliteOn) {
            return lowerLayerOn ? (upperLayerOn ? 21 : 20) : (upperLayerOn ? 19 : 18);
        }
        return lowerLayerOn ? (upperLayerOn ? 9 : 8) : (upperLayerOn ? 7 : 6);
    }
    
    /**
     * Same layout as pickModeA, with bases 10 and 22 and overlay 31.
     */
    private int pickModeB() {
        if (overlayOn) {
            return 31;
        }
        if (satelliteOn) {
            return lowerLayerOn ? (upperLayerOn ? 25 : 24) : (upperLayerOn ? 23 : 22);
        }
        return lowerLayerOn ? (upperLayerOn ? 13 : 12) : (upperLayerOn ? 11 : 10);
    }
    
    /**
     * Same layout as pickModeA, with bases 14 and 26 and overlay 32.
     */
    private int pickModeC() {
        if (overlayOn) {
            return 32;
        }
        if (satelliteOn) {
            return lowerLayerOn ? (upperLayerOn ? 29 : 28) : (upperLayerOn ? 27 : 26);
        }
        return lowerLayerOn ? (upperLayerOn ? 17 : 16) : (upperLayerOn ? 15 : 14);
    }
    
    private void cancelAllTiles() {
        if (provider != null) {
            provider.cancelAllLoadingTiles();
        }
    }
    
    /**
     * Runs when the last suspend ends. It requests every tile reporting needsReload that still
     * overlaps the viewport, marking it state 2 first. Tiles that are off screen are left as they
     * are.
     */
    private void reloadPendingTiles() {
        if (!MapProjection.isValidZoom(zoomLevel)) {
            return;
        }
        Enumeration<MapTile> enumeration = tileTable.elements();
        while (enumeration.hasMoreElements()) {
            MapTile tile = enumeration.nextElement();
            if (tile.needsReload()) {
                int overlapArea = overlapArea(tile);
                if (overlapArea > 0) {
                    String url = tileKeyOf(tile.getX(), tile.getY(), tile.getZoom());
                    tile.setState(2);
                    loadTile(tile.getKey(), url, overlapArea);
                }
            }
        }
    }
    
    /**
     * In offline mode the right and bottom limits are applied after the left and top ones, so a
     * viewport larger than the bounds ends aligned to maxBound. Otherwise clampInto keeps it
     * inside the map.
     */
    private void clampViewport() {
        if (offlineZoom > 0) {
            if (viewport.origin.px < minBound.px) {
                viewport.origin.px = minBound.px;
            }
            if (viewport.origin.py < minBound.py) {
                viewport.origin.py = minBound.py;
            }
            if (viewport.origin.px + (int)viewport.size.width >= maxBound.px) {
                viewport.origin.px = maxBound.px - (int)viewport.size.width;
            }
            if (viewport.origin.py + (int)viewport.size.height >= maxBound.py) {
                viewport.origin.py = maxBound.py - (int)viewport.size.height;
            }
        } else {
            viewport.clampInto(tileSize);
        }
        // Recomputes the centre and tile range from the clamped viewport. tileEnd uses right - 1
        // because right is exclusive: with 256-pixel tiles, a 256-wide viewport at 0 covers tile 0
        // only.
        centerPoint.px = viewport.getCenterX();
        centerPoint.py = viewport.getCenterY();
        Size size = MapProjection.getTileSize();
        originPoint.px = centerPoint.px / (int)size.width;
        originPoint.py = centerPoint.py / (int)size.height;
        tileOrigin.px = viewport.getLeft() / (int)size.width;
        tileOrigin.py = viewport.getTop() / (int)size.height;
        tileEnd.px = (viewport.getRight() - 1) / (int)size.width;
        tileEnd.py = (viewport.getBottom() - 1) / (int)size.height;
    }
    
    /**
     * The first caller creates the instance with a null provider, and loadTile does nothing until
     * setProvider is called.
     */
    public static TileController getInstance() {
    	if (instance == null) {
    		instance = new TileController(null);
    	}
    	return instance;
    }
    
    /**
     * Resolves (px, py) to a tile index at zoomLevel and drops tiles farther than width/height
     * tiles from it. setCenter calls it before changing zoomLevel, so it works against the old
     * zoom.
     */
    private void loadTilesInRange(int px, int py, int width, int height) {
        if (!MapProjection.isValidZoom(zoomLevel)) {
            return;
        }
        TileCoord tileCoord = MapProjection.fillTileCoord(new TileCoord(zoomLevel, px, py), null);
        cancelTilesOutside(tileCoord.tileX, tileCoord.tileY, width, height);
    }
    
    /**
     * Skipped when there is no provider or tileConfig rejects the key. With an offline layer set
     * (offlineY >= 0), the request goes to loadOfflineTile with the stored offline pair. The
     * overlap area travels with the request.
     */
    private void loadTile(int key, String url, int overlapArea) {
        if (provider == null || !tileConfig.accepts(url)) {
            return;
        }
        NMapTileData tileData = new NMapTileData(url, tileConfig.getMode(), key, overlapArea, callback);
        if (tileData == null) {
            return;
        }
        if (offlineY >= 0) {
            provider.loadOfflineTile(offlineX, offlineY, tileData);
        } else {
            provider.loadTile(tileData);
        }
    }
    
    /**
     * Temporarily switches tileConfig to mode so tileKeyOf and the request both use it, then
     * restores the previous mode. Tiles not overlapping the viewport are skipped.
     */
    private void reloadTileWithMode(MapTile tile, int mode) {
        if (tile == null) {
            return;
        }
        int overlapArea = overlapArea(tile);
        if (overlapArea > 0) {
            int oldMode = tileConfig.getMode();
            tileConfig.setMode(mode);
            String url = tileKeyOf(tile.getX(), tile.getY(), tile.getZoom());
            loadTile(tile.getKey(), url, overlapArea);
            tileConfig.setMode(oldMode);
        }
    }
    
    // Returns true when the tile has been released and can be dropped from the table.
    private boolean shouldKeepTile(MapTile tile, int px, int py, int width, int height) {
        int renderModeIdx = 0;
        if (tile == null) {
            return false;
        }
        // A complete tile returns true at once and skips the release below.
        if (tile.isComplete()) {
            return true;
        }
        // A cancelling tile has its load cancelled under the current mode index, passing whether
        // it is off screen, and is then released.
        if (tile.isCancelling()) {
            cancelLoadingTile(getRenderModeIndex(), tile.getKey(), !hasOverlap(tile));
        } else if (!tile.isPendingA() && !tile.isPendingB() && !tile.isPendingC() && !tile.isPendingD() || hasOverlap(tile)) {
            if (Math.abs(tile.getX() - px) < width && Math.abs(tile.getY() - py) < height) {
                return false;
            }
        } else {
            // An off-screen tile with a pending flag has the load for that flag's mode index (2 to
            // 5) cancelled. The first flag set takes precedence.
            if (tile.isPendingA()) {
                renderModeIdx = 2;
            } else if (tile.isPendingB()) {
                renderModeIdx = 3;
            } else if (tile.isPendingC()) {
                renderModeIdx = 4;
            } else if (tile.isPendingD()) {
                renderModeIdx = 5;
            }
            cancelLoadingTile(renderModeIdx, tile.getKey(), true);
        }
        tile.release();
        return true;
    }
    
    /**
     * Builds a viewport-sized box centred on the point at zoom and clamps it into that zoom's map
     * size. findZoomForRect uses it to test whether a rectangle fits.
     */
    private RectBox tileBoundsOf(int px, int py, int zoom) {
        RectBox rect = null;
        zoom = MapProjection.clampZoom(zoom);
        Size size = MapProjection.zoomTileSize(zoom);
        NGPoint point = MapProjection.tileCoordToPoint(MapProjection.fillTileCoord(new TileCoord(zoom, px, py), null));
        rect = viewport.rectCenteredAt(point);
        rect.clampInto(size);
        return rect;
    }
    
    /**
     * Returns early when the reference tile index is outside the current grid, so nothing is
     * cancelled then. Entries are removed through the iterator so the scan stays consistent.
     */
    private void cancelTilesOutside(int px, int py, int width, int height) {
        boolean valid = isValidTileIndex(px, py);
        if (!valid) {
            return;
        }
        if (!MapProjection.isValidZoom(zoomLevel)) {
            return;
        }
        Collection<MapTile> collection = tileTable.values();
        Iterator<MapTile> iterator = collection.iterator();
        while (iterator.hasNext()) {
            MapTile next = iterator.next();
            if (shouldKeepTile(next, px, py, width, height)) {
                next.cancel();
                iterator.remove();
            }
        }
    }
    
    /**
     * composeKey pairs the mode index with the tile key, so the cancel targets the tile's load
     * under that particular mode.
     */
    private void cancelLoadingTile(int renderModeIdx, int key, boolean flag) {
        if (provider == null) {
            return;
        }
        provider.cancelLoadingTile(NMapTileData.composeKey(renderModeIdx, key), flag);
    }
    
    /**
     * The key string produced with tileConfig is what loadTile sends as the url and what
     * tileConfig.accepts checks.
     */
    private String tileKeyOf(int px, int py, int zoom) {
        TileCoord coord = MapProjection.fillPixelCoord(new TileCoord(zoom, px, py, 0, 0));
        coord = MapProjection.fillTileCoord(coord, tileConfig);
        return coord.key;
    }
    
    /**
     * When not suspended, a tile is stored and loaded only if it overlaps the viewport. Otherwise
     * null is returned and nothing is stored. When suspended, the tile is stored in state 1
     * without loading, for endSuspend to handle.
     */
    private MapTile createTile(int px, int py) {
        MapTile newTile = new MapTile(zoomLevel, px, py, tileConfig.isEnabled() && !hasOfflineLayer());
        if (suspendCount == 0) {
            int overlapArea = overlapArea(newTile);
            if (overlapArea > 0) {
                String tileKey = tileKeyOf(px, py, zoomLevel);
                newTile.setState(2);
                tileTable.put(newTile.getKey(), newTile);
                loadTile(newTile.getKey(), tileKey, overlapArea);
                return newTile;
            }
            return null;
        } else {
            newTile.setState(1);
            tileTable.put(newTile.getKey(), newTile);
        }
        return newTile;
    }
    
    /**
     * Centres the viewport, reapplies the offline bounds at the current zoom when they are set,
     * and then clamps. setOfflineBounds clamps as well, so clampViewport can run twice.
     */
    private void moveCenterTo(int px, int py) {
        centerPoint = MapProjection.tileCoordToPoint(MapProjection.fillTileCoord(new TileCoord(zoomLevel, px, py), null));
        viewport.centerOn(centerPoint);
        if (offlineZoom > 0) {
            setOfflineBounds(rangeStart, rangeEnd, zoomLevel);
        }
        clampViewport();
    }
    
    /**
     * Zoom 0 acts as a wildcard and removes every tile.
     */
    private void removeTilesAtZoom(int zoom) {
        Collection<MapTile> tileCollection = tileTable.values();
        Iterator<MapTile> iterator = tileCollection.iterator();
        while (iterator.hasNext()) {
            MapTile nextTile = iterator.next();
            if (zoom == 0 || zoom == nextTile.getZoom()) {
                nextTile.release();
                nextTile.cancel();
                iterator.remove();
            }
        }
    }
    
    /**
     * With rotation on, a pending tile without data moves to state 6 and goes to
     * reloadTileOnModeB. With rotation off, a tile pending under mode C moves to state 7 and its
     * mode-4 load is cancelled, and any other pending tile drops the data it holds.
     */
    private void updateTileState(MapTile tile) {
        if (isRotationOn()) {
            if (tile.isPending() && tile.getData() == null) {
                tile.setState(6);
                reloadTileOnModeB(tile);
            }
        } else if (tile.isPendingC()) {
            tile.setState(7);
            cancelLoadingTile(4, tile.getKey(), true);
        } else if (tile.isPending() && tile.getData() != null) {
            tile.releaseData();
        }
    }
    
    private boolean isValidTileIndex(int tileX, int tileY) {
        return (tileX >= 0) && (tileX < columns) && (tileY >= 0) && (tileY < rows);
    }
    
    private void removeTile(MapTile mapTile) {
        if (mapTile != null) {
            mapTile.release();
            mapTile.cancel();
            tileTable.remove(mapTile.getKey());
        }
    }
    
    /**
     * Pixel area shared by the tile bounds and the viewport. Zero means the tile is not visible,
     * and callers use that to skip loading.
     */
    private int overlapArea(MapTile mapTile) {
        return viewport.intersectionArea(mapTile.getBounds());
    }
    
    public boolean canZoomOut() {
        return zoomLevel > minZoom;
    }
    
    public int zoomInLevel() {
        if (canZoomIn()) {
            return zoomLevel + 1;
        }
        return zoomLevel;
    }
    
    public int zoomOutLevel() {
        if (canZoomOut()) {
            return zoomLevel - 1;
        }
        return zoomLevel;
    }
    
    /**
     * Steps down from the highest zoom and returns the first zoom at which a viewport-sized box
     * centred on the midpoint, shrunk by inset above zoom 1, contains both corners. Falls back to
     * the minimum zoom. The midpoint is averaged from the inputs before any conversion.
     */
    public int findZoomForRect(int px0, int py0, int px1, int py1, NGPoint inset) {
        int centerX = (px0 + px1) / 2;
        int centerY = (py0 + py1) / 2;
        for (int zoom = MapProjection.maxZoomLevel(); zoom >= MapProjection.minZoomLevel(); zoom--) {
            RectBox tile = tileBoundsOf(centerX, centerY, zoom);
            if (zoom > 1 && inset != null) {
                tile.inflate(inset.px, inset.py);
            }
            NGPoint point = MapProjection.tileCoordToPoint(MapProjection.fillTileCoord(new TileCoord(zoom, px0, py0), null));
            if (tile.containsPoint(point.px, point.py)) {
                point = MapProjection.tileCoordToPoint(MapProjection.fillTileCoord(new TileCoord(zoom, px1, py1), null));
                if (tile.containsPoint(point.px, point.py)) {
                    return zoom;
                }
            }
        }
        return MapProjection.minZoomLevel();
    }
    
    /**
     * Returns 8 for an unknown key. For a tile in state 2 where MapProjection.hasLowerZoom allows
     * it, writes into parentPoint the pixel position of the same point one zoom level lower.
     * Otherwise parentPoint is left untouched.
     */
    public int getTileState(int key, int maxZoomDelta, NGPoint parentPoint) {
        int state = 8;
        MapTile tile = tileTable.get(key);
        if (tile != null) {
            state = tile.getState();
            int zoom = tile.getZoom();
            if (state == 2 && MapProjection.hasLowerZoom(maxZoomDelta, zoom)) {
                TileCoord coord = MapProjection.fillPixelCoord(new TileCoord(zoom, tile.getX(), tile.getY(), 0, 0));
                coord.zoom = zoom - 1;
                coord = MapProjection.fillTileCoord(coord, null);
                parentPoint.px = coord.pixelX;
                parentPoint.py = coord.pixelY;
            }
        }
        return state;
    }
    
    /**
     * Subtracts delta from the origin, clamps, then overwrites delta with the movement actually
     * applied. Example: origin x=5 with delta 10 clamps to 0, so delta becomes 5. Returns the same
     * object it was given.
     */
    public NGPoint panBy(NGPoint delta) {
        NGPoint oldOrigin = viewport.origin.copy();
        viewport.offsetBy(delta);
        clampViewport();
        delta.px = oldOrigin.px - viewport.origin.px;
        delta.py = oldOrigin.py - viewport.origin.py;
        return delta;
    }
    
    /**
     * The key depends on whether the config is enabled without an offline layer, so toggling
     * offline mode yields different keys. With flag set, a temporary tile is discarded and
     * rebuilt. A tile that already exists is only updated when MapTile.shouldUpdate says so.
     */
    public MapTile getOrCreateTile(int px, int py, int zoom, boolean flag) {
        MapTile tile = null;
        if (MapProjection.isValidZoom(zoom)) {
            int key = MapTile.keyOf(zoom, px, py, tileConfig.isEnabled() && !hasOfflineLayer());
            tile = tileTable.get(key);
            if (flag && tile != null && tile.isTemporary()) {
                removeTile(tile);
                tile = null;
            }
            if (tile == null) {
                tile = createTile(px, py);
            } else if (MapTile.shouldUpdate()) {
                updateTileState(tile);
            }
        }
        return tile;
    }
    
    public MapTile getTile(int px, int py, boolean flag) {
        return getOrCreateTile(px, py, zoomLevel, flag);
    }
    
    public void setCenterGeo(double longitude, double latitude, int zoom) {
        NGPoint point = MapProjection.geoToPoint(new NGeoPoint(longitude, latitude));
        setCenter(point.px, point.py, zoom);
    }
    
    public void setMapMode(int mode) {
        tileConfig.setMapMode(mode);
    }
    
    /**
     * Clamps zoom into [minZoom, maxZoom]. On a zoom change, tiles far from the new point are
     * cancelled while zoomLevel still holds the old level. Grid and map size are refreshed before
     * moveCenterTo clamps against them.
     */
    public void setCenter(int px, int py, int zoom) {
        if (zoom < minZoom) {
            zoom = minZoom;
        }
        if (zoom > maxZoom) {
            zoom = maxZoom;
        }
        if (zoom != zoomLevel) {
            loadTilesInRange(px, py, panPoint.px, panPoint.py);
        }
        zoomLevel = zoom;
        columns = MapProjection.zoomGridWidth(zoom);
        rows = MapProjection.zoomGridHeight(zoom);
        tileSize = MapProjection.zoomTileSize(zoom);
        moveCenterTo(px, py);
    }
    
    public void setProvider(NMapTileData.Provider provider) {
        this.provider = provider;
    }
    
    /**
     * A non-positive zoom or a null endpoint clears offline mode. Otherwise both endpoints are
     * converted to pixels at zoom and the limits are widened by half a 512-pixel margin per side.
     * The margin grows so the span covers the viewport plus 2. Example: a 200-wide span with a
     * 1080 viewport gives margin 882, or 441 per side.
     */
    public void setOfflineBounds(NGPoint start, NGPoint end, int zoom) {
        if (zoom <= 0 || start == null || end == null) {
            rangeStart = null;
            rangeEnd = null;
            offlineZoom = 0;
            minBound = null;
            maxBound = null;
        } else {
            rangeStart = start;
            rangeEnd = end;
            offlineZoom = zoom;
            TileCoord tileCoord = new TileCoord(zoom, start.px, start.py);
            tileCoord = MapProjection.fillTileCoord(tileCoord, null);
            minBound = MapProjection.tileCoordToPoint(tileCoord);
            tileCoord.setFromPoint(zoom, end.px, end.py);
            tileCoord = MapProjection.fillTileCoord(tileCoord, null);
            maxBound = MapProjection.tileCoordToPoint(tileCoord);
            Size size = new Size(512, 512);
            if ((maxBound.px - minBound.px + (int)size.width) < viewport.getWidth()) {
                size.width = viewport.getWidth() - (maxBound.px - minBound.px) + 2;
            }
            if ((maxBound.py - minBound.py + (int)size.height) < viewport.getHeight()) {
                size.height = viewport.getHeight() - (maxBound.py - minBound.py) + 2;
            }
            minBound.px -= (int)size.width / 2;
            maxBound.px += (int)size.width / 2;
            minBound.py -= (int)size.height / 2;
            maxBound.py += (int)size.height / 2;
        }
        clampViewport();
    }
    
    /**
     * Together with offlineY, the offline layer selection. offlineY >= 0 routes loads to
     * loadOfflineTile.
     */
    int offlineX;
    
    /**
     * Replaces any previous listener and callback. listenerCount counts registrations, not
     * distinct listeners.
     */
    public void setListener(BitmapScaler bitmapScaler) {
        listener = bitmapScaler;
        callback = new Callback(this, bitmapScaler);
        listenerCount += 1;
    }
    
    /**
     * Acts only when flagCount is positive and the tile is pending under mode A. renderMode itself
     * is used as the mode.
     */
    public void reloadTileOnCurrentMode(MapTile tile) {
        if (tile != null && flagCount > 0 && tile.isPendingA()) {
            reloadTileWithMode(tile, renderMode);
        }
    }
    
    /**
     * Returns false without doing anything when the size is unchanged or the zoom is invalid.
     * panPoint becomes (tiles across + 4) / 2: with 256-pixel tiles, width 480 gives (1 + 4) / 2 =
     * 2. The centre is then kept and the viewport re-clamped.
     */
    public boolean setViewSize(int width, int height) {
        if (!MapProjection.isValidZoom(zoomLevel)) {
            return false;
        }
        if (viewport.hasSize(width, height)) {
            return false;
        }
        viewport.setWidthHeight(width, height);
        Size size = MapProjection.getTileSize();
        panPoint.px = (width / (int)size.width + 4) / 2;
        panPoint.py = (height / (int)size.height + 4) / 2;
        NGPoint center = getCenterPoint();
        moveCenterTo(center.px, center.py);
        return true;
    }
    
    /**
     * In fixed mode the change reapplies the mode index. Otherwise it adjusts flagCount, which
     * never goes below zero.
     */
    public boolean setLowerLayerOn(boolean flag) {
        if (lowerLayerOn == flag) {
            return false;
        }
        lowerLayerOn = flag;
        if (!fixedMode) {
            if (lowerLayerOn) {
                flagCount += 1;
            } else if (flagCount > 0) {
                flagCount -= 1;
            } else {
                return true;
            }
        } else {
            applyRenderMode();
        }
        return true;
    }
    
    public int getTileTypeCode() {
        return tileConfig.getTypeCode();
    }
    
    public NGPoint toTilePoint(NGPoint point) {
        return MapProjection.toTilePoint(point, zoomLevel);
    }
    
    public void removeListener(BitmapScaler bitmapScaler) {
        if (listener == bitmapScaler) {
            listener = null;
            callback = null;
        }
        if (listenerCount > 0) {
            listenerCount -= 1;
        }
    }
    
    public void reloadTileOnModeA(MapTile tile) {
        if (tile != null && lowerLayerOn && tile.isPendingB()) {
            reloadTileWithMode(tile, 3);
        }
    }
    
    int offlineY;
    
    /**
     * Resets flagCount from the new mode: 1 for mode 2, 0 for modes 0, 1, 6, 10 and 14, and
     * unchanged for any other value. It then adds one for each of lowerLayerOn and upperLayerOn
     * when not fixed, and one for rotation. Only modes 6, 10 and 14 turn fixedMode on.
     */
    public boolean setRenderModeValue(int renderMode) {
        if (this.renderMode == renderMode) {
            return false;
        }
        this.renderMode = renderMode;
        fixedMode = false;
        switch (this.renderMode) {
            case 2: {
                flagCount = 1;
                break;
            }
            case 0:
            case 1: {
                flagCount = 0;
                break;
            }
            case 6:
            case 10:
            case 14: {
                fixedMode = true;
                flagCount = 0;
                break;
            }
            default: {
                break;
            }
        }
        if (!fixedMode) {
            if (lowerLayerOn) {
                flagCount += 1;
            }
            if (upperLayerOn) {
                flagCount += 1;
            }
        }
        if (rotationOn) {
            flagCount += 1;
        }
        applyRenderMode();
        return true;
    }
    
    /**
     * Returns true only when the pair changes. Loads and tile keys made afterwards use the new
     * values, and existing tiles are not touched.
     */
    public boolean setOfflineLayer(int px, int py) {
        if (px == offlineX && py == offlineY) {
            return false;
        } else {
            offlineX = px;
            offlineY = py;
            return true;
        }
    }
    
    /**
     * Unlike the layer setters, this counts in fixed mode too and does not reapply the mode index.
     */
    public boolean setRotationOn(boolean flag) {
        if (rotationOn == flag) {
            return false;
        }
        rotationOn = flag;
        if (rotationOn) {
            flagCount += 1;
        } else if (flagCount > 0) {
            flagCount -= 1;
        }
        return true;
    }
    
    /**
     * Returns the live object, which each clampViewport updates.
     */
    public NGPoint getTileOrigin() {
        return tileOrigin;
    }
    
    public NGeoPoint toGeoPoint(NGPoint center) {
        return MapProjection.pointToGeo(toTilePoint(center));
    }
    
    public NGPoint getTileEnd() {
        return tileEnd;
    }
    
    public MapTile getTileById(int key) {
        return tileTable.get(key);
    }
    
    /**
     * setViewSize and applyCenter pass this value back into moveCenterTo to recentre.
     */
    public NGPoint getCenterPoint() {
        return toTilePoint(centerPoint);
    }
    
    public NGeoPoint getCenterGeo() {
        return toGeoPoint(centerPoint);
    }
    
    public void initZoomLimits() {
        minZoom = MapProjection.minZoomLevel();
        maxZoom = MapProjection.maxZoomLevel();
    }
    
    public boolean hasOfflineLayer() {
        return offlineY >= 0;
    }
    
    public void reloadTileOnModeB(MapTile tile) {
        if (tile != null && rotationOn && tile.isPendingC()) {
            reloadTileWithMode(tile, 4);
        }
    }
    
    /**
     * Invalid ranges are logged and rejected. The current zoomLevel is not re-clamped until the
     * next setCenter.
     */
    public boolean setZoomLimits(int minZoom, int maxZoom) {
        if (!MapProjection.isValidZoomRange(minZoom, maxZoom)) {
            Log.e("NMapCore", "*** MapViewerSetZoomLevel: minLevel=" + minZoom + ", maxLevel=" + maxZoom);
            return false;
        }
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        return true;
    }
    
    /**
     * Toggles upperLayerOn under the same counting rules as setLowerLayerOn.
     */
    public boolean setSatelliteOn(boolean flag) {
        if (upperLayerOn == flag) {
            return false;
        }
        upperLayerOn = flag;
        if (!fixedMode) {
            if (upperLayerOn) {
                flagCount += 1;
            } else if (flagCount > 0) {
                flagCount -= 1;
            } else {
                return true;
            }
        } else {
            applyRenderMode();
        }
        return true;
    }
    
    public void suspend() {
        suspendCount += 1;
    }
    
    public Bitmap getTileBitmap(int key) {
        MapTile tile = tileTable.get(key);
        if (tile != null) {
            return tile.getBitmap();
        }
        return null;
    }
    
    /**
     * Clears all tiles once the last counted registration is released, or when none were counted.
     */
    public void releaseListener() {
        if (listenerCount > 0) {
            listenerCount -= 1;
        }
        if (listenerCount > 0) {
            return;
        }
        clearTiles();
    }
    
    public void reloadTileOnModeC(MapTile tile) {
        if (tile != null && upperLayerOn && tile.isPendingD()) {
            reloadTileWithMode(tile, 5);
        }
    }
    
    /**
     * Toggles satelliteOn and reapplies the mode index. flagCount is not touched.
     */
    public boolean setDetailOn(boolean flag) {
        if (satelliteOn == flag) {
            return false;
        }
        satelliteOn = flag;
        applyRenderMode();
        return true;
    }
    
    public RectBox getViewport() {
        return viewport;
    }
    
    public int getMaxZoom() {
        return maxZoom;
    }
    
    public int getMinZoom() {
        return minZoom;
    }
    
    public boolean isZoomValid(int zoom) {
        return (zoom >= minZoom) && (zoom <= maxZoom);
    }
    
    public boolean hasOverlap(MapTile mapTile) {
        return viewport.intersectionArea(mapTile.getBounds()) > 0;
    }
    
    public boolean setOverlayOn(boolean flag) {
        if (overlayOn == flag) {
            return false;
        }
        overlayOn = flag;
        applyRenderMode();
        return true;
    }
    
    /**
     * Cancels every provider load first, then releases and removes all tiles.
     */
    public void clearTiles() {
        if (tileTable.size() > 0) {
            cancelAllTiles();
            removeTilesAtZoom(0);
        }
    }
    
    /**
     * Decrements the nesting count, or resets it to zero when flag is true. When the count reaches
     * zero, pending tiles are requested. Returns true whenever loading is active, including when
     * no suspend was in effect.
     */
    public boolean endSuspend(boolean flag) {
        if (suspendCount > 0) {
            suspendCount -= 1;
            if (flag) {
                suspendCount = 0;
            }
            if (suspendCount == 0) {
                reloadPendingTiles();
            }
        }
        return suspendCount == 0;
    }
    
    public Flags getTileConfig() {
        return tileConfig;
    }
    
    public int getRenderMode() {
        return renderMode;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }
    
    public boolean canZoomIn() {
        return zoomLevel < maxZoom;
    }
    
    /**
     * Modes 6, 10 and 14 defer to the layer flags, modes 1 and 2 give 1, and any other mode gives
     * 0.
     */
    public int getRenderModeIndex() {
        int mode = 0;
        switch (renderMode) {
            case 6: {
                mode = pickModeA();
                break;
            }
            case 1:
            case 2: {
                mode = 1;
                break;
            }
            case 10: {
                mode = pickModeB();
                break;
            }
            case 14: {
                mode = pickModeC();
                break;
            }
            default: {
                break;
            }
        }
        return mode;
    }
    
    public int getFlagCount() {
        return flagCount;
    }
    
    public boolean isLowerLayerOn() {
        return lowerLayerOn;
    }
    
    public boolean isRotationOn() {
        return rotationOn;
    }
    
    public boolean isUpperLayerOn() {
        return upperLayerOn;
    }
    
    public boolean isSatelliteOn() {
        return satelliteOn;
    }
    
    public boolean isOverlayOn() {
        return overlayOn;
    }
    
    /**
     * Drops tiles more than panPoint tiles away from the centre tile.
     */
    public void refreshViewport() {
        NGPoint origin = originPoint;
        int px = origin.px;
        int py = origin.py;
        cancelTilesOutside(px, py, panPoint.px, panPoint.py);
    }

    /**
     * Thin wrappers that delegate to the methods above. updateTiles ignores onlyCache and always
     * returns true. stopScrolling does nothing, and isMarkerChanged always returns false.
     */
    public NGPoint moveCenterBy(NGPoint delta) { panBy(delta); return getCenterPoint(); }
    public NGPoint getCenterInUtmk() { return getCenterPoint(); }
    public void setCenterInUtmk(int px, int py, int zoom) { setCenter(px, py, zoom); }
    public NGeoPoint getCenter() { return getCenterGeo(); }
    public void setCenter(double longitude, double latitude, int zoom) { setCenterGeo(longitude, latitude, zoom); }
    public void applyCenter() { NGPoint center = getCenterPoint(); moveCenterTo(center.px, center.py); }
    public boolean updateTiles(boolean onlyCache) { refreshViewport(); return true; }
    public void stopScrolling() { }
    public int getMaxZoomLevel() { return getMaxZoom(); }
    public int getMinZoomLevel() { return getMinZoom(); }
    public boolean setZoomLevelConstraint(int minZoom, int maxZoom) { return setZoomLimits(minZoom, maxZoom); }
    public boolean isZoomLevelAllowed(int zoom) { return isZoomValid(zoom); }
    public int getZoomLevelToBounds(int px0, int py0, int px1, int py1, NGPoint inset) { return findZoomForRect(px0, py0, px1, py1, inset); }
    public void setBoundsConstraint(NGPoint start, NGPoint end, int zoom) { setOfflineBounds(start, end, zoom); }
    public boolean setOfflineMode(int start, int end) { return setOfflineLayer(start, end); }
    public int getViewMode() { return getRenderMode(); }
    public boolean setViewMode(int mode) { return setRenderModeValue(mode); }
    public Flags getMapVersions() { return tileConfig; }
    public boolean isMarkerChanged() { return false; }

    /**
     * Stored values only. Each setter returns whether the value changed, and no other method in
     * this class reads them.
     */
    private boolean bicycleMode, cadastralMode, indoorMode, panoramaMode, trafficMode;
    private int trafficVersion;
    public boolean isBicycleMode() { return bicycleMode; }
    public boolean isCadastralMode() { return cadastralMode; }
    public boolean isIndoorMode() { return indoorMode; }
    public boolean isPanoramaMode() { return panoramaMode; }
    public boolean isTrafficMode() { return trafficMode; }
    public boolean setBicycleMode(boolean on) { boolean changed = bicycleMode != on; bicycleMode = on; return changed; }
    public boolean setCadastralMode(boolean on) { boolean changed = cadastralMode != on; cadastralMode = on; return changed; }
    public boolean setIndoorMode(boolean on) { boolean changed = indoorMode != on; indoorMode = on; return changed; }
    public boolean setPanoramaMode(boolean on) { boolean changed = panoramaMode != on; panoramaMode = on; return changed; }
    public boolean setTrafficMode(boolean on) { boolean changed = trafficMode != on; trafficMode = on; return changed; }
    public int getTrafficVersion() { return trafficVersion; }
    public void setTrafficVersion(int version) { trafficVersion = version; }
}

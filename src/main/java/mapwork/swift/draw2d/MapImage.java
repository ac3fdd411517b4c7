/*
 * Holds a bitmap that shows a rectangle of world coordinates; the inherited minx, maxx, miny and
 * maxy give that rectangle, and scale means world units per pixel. onChanged sizes and clears the
 * bitmap and recenters the bounds. drawBitmap and drawMapImage then copy other rasters into it by
 * intersecting world rectangles and mapping the overlap to pixels in each raster. World y grows
 * upward while pixel rows grow downward, so tops are measured from maxy.
 */
package mapwork.swift.draw2d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import mapwork.swift.system.MapBounds;
import mapwork.swift.system.Setting;

public class MapImage extends MapBounds {
    protected Bitmap mBitmap = null;

    /**
     * In this class only onChanged takes this lock, holding the write lock while it replaces the
     * bitmap and bounds.
     */
    protected ReentrantReadWriteLock mLock = new ReentrantReadWriteLock();

    /**
     * Recycles the bitmap pixels when the object is collected and drops the reference.
     */
    @Override
    protected void finalize() {
        Setting.DebugPrint("MapImage", "finalize start");
        if(mBitmap != null){
            Setting.DebugPrint("MapImage", "finalize recycle mBitmap");
            mBitmap.recycle();
            mBitmap = null;
        }
        super.finalize();
        Setting.DebugPrint("MapImage", "finalize finish");
    }

    public void onChanged(double cx, double cy, double scale, int w, int h, int erasedClor) {
        try{
            mLock.writeLock().lock();
            // A bitmap of the same size is reused, while a size change recycles it and allocates a
            // new ARGB_8888 one.
            if(mBitmap != null)
                if(mBitmap.getWidth() != w || mBitmap.getHeight() != h){
                    mBitmap.recycle();
                    mBitmap = null;
                }
            if(mBitmap == null)
                mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mBitmap.eraseColor(erasedClor);
            // Each half-extent is scale times half the pixel size: for cx 100, scale 2 and w 50,
            // half_w is 50, which gives minx 50 and maxx 150.
            double half_w = scale * w / 2;
            minx = cx - half_w;
            maxx = cx + half_w;
            double half_h = scale * h / 2;
            miny = cy - half_h;
            maxy = cy + half_h;
        }finally {
            mLock.writeLock().unlock();
        }
    }

    public boolean valid() { return (mBitmap != null); }

    /**
     * w and h report 0 while no bitmap exists.
     */
    public int w() { return (valid())?mBitmap.getWidth():0; }

    public int h() { return (valid())?mBitmap.getHeight():0; }

    public double cx(){ return (minx + maxx) / 2; }

    public double cy(){ return (miny + maxy) / 2; }

    /**
     * World units per pixel along x, derived from the bounds set in onChanged.
     */
    public double scale(){
        return (maxx - minx) / mBitmap.getWidth();
    }

    public void drawBitmap(Bitmap bitmap, MapBounds wordBounds) {
        if (mBitmap == null || bitmap == null)
            return;
        // Returns early when the world rectangles do not overlap, and rectangles that only touch
        // at an edge count as not overlapping.
        if (wordBounds.minx >= maxx
                || wordBounds.maxx <= minx
                || wordBounds.miny >= maxy
                || wordBounds.maxy <= miny
                )
            return;
        // luminx and luminy form the upper-left corner of the overlap, and rdwminx and rdwminy
        // form its lower-right corner.
        double luminx = Math.max(wordBounds.minx, minx);
        double luminy = Math.min(wordBounds.maxy, maxy);
        double rdwminx = Math.min(wordBounds.maxx, maxx);
        double rdwminy = Math.max(wordBounds.miny, miny);
        double scale = scale();
        Rect sRect = new Rect();
        // Left and top are truncated, while right and bottom are rounded to nearest by adding 0.5.
        // With minx 50, scale 2 and luminx 60, left is (60 - 50) / 2 = 5.
        sRect.left = (int) ((luminx - minx) / scale);
        sRect.top = (int) ((maxy - luminy) / scale);
        sRect.right = (int) ((rdwminx - minx) / scale + 0.5);
        sRect.bottom = (int) ((maxy - rdwminy) / scale + 0.5);

        // The incoming bitmap's scale is the width of wordBounds divided by the bitmap's pixel
        // width.
        double srcScale = (wordBounds.maxx - wordBounds.minx) / bitmap.getWidth();
        Rect dRect = new Rect();
        dRect.left = (int) ((luminx - wordBounds.minx) / srcScale);
        dRect.top = (int) ((wordBounds.maxy - luminy) / srcScale);
        dRect.right = (int) ((rdwminx - wordBounds.minx) / srcScale + 0.5);
        dRect.bottom = (int) ((wordBounds.maxy - rdwminy) / srcScale + 0.5);

        // Canvas.drawBitmap takes the source rectangle before the target. So dRect, in pixels of
        // the incoming bitmap, is the source, and sRect, in pixels of this image, is the target.
        Canvas canvas = new Canvas(mBitmap);
        canvas.drawBitmap(bitmap, dRect, sRect, null);
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public Canvas getCanvas() {
        return new Canvas(mBitmap);
    }

    public void drawMapImage(MapImage mi) {
        if (mBitmap == null || mi.mBitmap == null)
            return;
        if (mi.minx >= maxx
                || mi.maxx <= minx
                || mi.miny >= maxy
                || mi.maxy <= miny
                )
            return;
        double luminx = Math.max(mi.minx, minx);
        double luminy = Math.min(mi.maxy, maxy);
        double rdwminx = Math.min(mi.maxx, maxx);
        double rdwminy = Math.max(mi.miny, miny);
        double scale = scale();
        Rect sRect = new Rect();
        sRect.left = (int) ((luminx - minx) / scale);
        sRect.top = (int) ((maxy - luminy) / scale);
        sRect.right = (int) ((rdwminx - minx) / scale + 0.5);
        sRect.bottom = (int) ((maxy - rdwminy) / scale + 0.5);

        // Same mapping as drawBitmap, with the source scale and bounds taken from the other
        // MapImage.
        double srcScale = mi.scale();
        Rect dRect = new Rect();
        dRect.left = (int) ((luminx - mi.minx) / srcScale);
        dRect.top = (int) ((mi.maxy - luminy) / srcScale);
        dRect.right = (int) ((rdwminx - mi.minx) / srcScale + 0.5);
        dRect.bottom = (int) ((mi.maxy - rdwminy) / srcScale + 0.5);

        Canvas canvas = new Canvas(mBitmap);
        canvas.drawBitmap(mi.mBitmap, dRect, sRect, null);
    }

    public void drawMapImage(MapImage mi, float rot) {
        // A zero rotation uses the unrotated overlap copy.
        if(rot == 0) {
            drawMapImage(mi);
            return;
        }
        if (mBitmap == null || mi.mBitmap == null)
            return;
        if (mi.minx >= maxx
                || mi.maxx <= minx
                || mi.miny >= maxy
                || mi.maxy <= miny
                )
            return;

        mi.scale();

        // The whole source bitmap is drawn at its world bounds in this image's pixels, and the
        // canvas rotation then turns it about this image's centre.
        Rect sRect = new Rect();
        sRect.left = 0;
        sRect.top = 0;
        sRect.right = mi.w() - 1;
        sRect.bottom = mi.h() - 1;

        double scale = scale();
        Rect dRect = new Rect();

        dRect.left = (int) ((mi.minx - minx) / scale);
        dRect.top = (int) ((maxy - mi.maxy) / scale);
        dRect.right = (int) ((mi.maxx - minx) / scale + 0.5);
        dRect.bottom = (int) ((maxy - mi.miny) / scale + 0.5);

        Canvas canvas = new Canvas(mBitmap);
        canvas.save();
        // The angle is negated and folded into 0 to 360: rot 90 rotates the canvas by 270, and rot
        // 400 gives -40, which becomes 320.
        rot = 360 - rot;
        while (rot < 0)
            rot += 360;
        canvas.rotate(rot % 360, w() / 2, h() / 2);
        canvas.drawBitmap(mi.mBitmap, sRect, dRect, null);
        canvas.restore();
    }
}

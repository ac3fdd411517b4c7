/*
 * Wraps a native list of point symbols that can be appended, replaced by index, read back, counted
 * and cleared. It also keeps a process-wide cache of symbol bitmaps decoded from files, shared by
 * all instances. A helper draws such a bitmap centred on a point.
 */
package mapwork.swift.draw2d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.LruCache;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import mapwork.swift.system.NativeObject;

public class PointStyle extends NativeObject {
    private static native long initPointStyle();
    private static native void addPointSymbol(long handle,PointSymbol pointSymbol);
    private PointStyle(long nativeHandle){
        mNative = nativeHandle;
    }
    public PointStyle(){
        mNative = initPointStyle();
    }

    /**
     * Appends after any symbols already held, and SetPointSymbol and GetPointSymbol address them
     * by index.
     */
    public void AddPointSymbol(PointSymbol psb){
        addPointSymbol(mNative, psb);
    }

    private static native void setPointSymbol(long handle,int index,PointSymbol pointSymbol);
    public void SetPointSymbol(int i,PointSymbol pointSymbol){
        setPointSymbol(mNative, i, pointSymbol);
    }

    private static native PointSymbol getPointSymbol(long handle,int index);
    public PointSymbol GetPointSymbol(int i){
        return getPointSymbol(mNative, i);
    }

    private static native int getPointSymbolCount(long handle);
    public int GetPointSymbolCount(){
        return getPointSymbolCount(mNative);
    }

    private static native void clear(long handle);

    public void Clear(){
        clear(mNative);
    }

    /**
     * Static, so the cache and its lock are shared by every PointStyle.
     */
    private static ReentrantReadWriteLock mSymbolImageCacheLock = new ReentrantReadWriteLock();
    private static LruCache<String, Bitmap> mSymbolImageCache;

    private static void drawBitmapSymbol(Canvas canvas, String symbolImageName, int symbolx, int symbolY) {
        if (mSymbolImageCache == null) {
            // Capacity is in kilobytes, one sixteenth of the runtime's maximum heap: a 256 MB heap
            // gives 262144 KB / 16 = 16384 KB.
            int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 16;
            mSymbolImageCache = new LruCache<String, Bitmap>(maxSize) {
                // Measures each entry in kilobytes so that it matches the unit of the capacity.
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount() / 1024;
                }
            };
        }
        try{
            mSymbolImageCacheLock.readLock().lock();
            Bitmap bitImage = mSymbolImageCache.get(symbolImageName);
            // On a miss the bitmap is decoded from the file path. A failed decode returns null, is
            // not cached, and nothing is drawn.
            if (bitImage == null) {
                bitImage = BitmapFactory.decodeFile(symbolImageName);
                if (bitImage != null) {
                    try{
                        // A ReentrantReadWriteLock read lock cannot be upgraded, so the read lock
                        // is released before the write lock is taken. It is taken again afterwards
                        // so that the outer finally still has one to release.
                        mSymbolImageCacheLock.readLock().unlock();
                        mSymbolImageCacheLock.writeLock().lock();
                        mSymbolImageCache.put(symbolImageName, bitImage);
                    }finally {
                        mSymbolImageCacheLock.writeLock().unlock();
                        mSymbolImageCacheLock.readLock().lock();
                    }
                }
            }
            if (bitImage != null) {
                // Subtracting half the width and half the height centres the image on the point.
                canvas.drawBitmap(bitImage, symbolx - bitImage.getWidth() / 2, symbolY - bitImage.getHeight() / 2, null);
            }
        }finally {
            mSymbolImageCacheLock.readLock().unlock();
        }
    }
}

/*
 * Raster layer that reports its type as LTRaster and reads its pixel dimensions through the native
 * handle.
 */
package mapwork.swift.system;

public class RasterLayer extends Layer {

	private RasterLayer(long hInstance) {
		mNative = hInstance;
	}

	@Override
	public LayerType GetType() { return LayerType.LTRaster; }
    /**
     * Each size is read from the native side on every call, not cached.
     */
    public int GetRasterXSize() { return getRasterXSize(mNative); }
	public int GetRasterYSize() { return getRasterYSize(mNative); }

	/////////////////////////////////////////////////////////////////////////
	private native static int getRasterXSize(long hInstance);
	private native static int getRasterYSize(long hInstance);

}

/*
 * Raster dataset built only from an existing native handle.
 */
package mapwork.swift.system;

public class RasterDataSet extends DataSet {

	//////////////////////////////////////////////////////////////////////////////////////////
	private RasterDataSet(long handle) {
		mNative = handle;
	}
}

/*
 * Wraps an existing native data set handle; only this class can construct it.
 */
package mapwork.swift.system;

public class TileMapDataSet extends DataSet
{
	private TileMapDataSet(long dWMSDataSet)
	{
		mNative = dWMSDataSet;
	}
}

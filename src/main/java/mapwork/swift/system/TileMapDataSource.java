/*
 * Wraps a native data source handle; the driver list is always a new, empty ArrayList.
 */
package mapwork.swift.system;

import java.util.ArrayList;
import java.util.List;

public class TileMapDataSource extends DataSource {
	public static List<String> GetSupportDriverList()
	{
		return new ArrayList<String>();
	}
	
	private TileMapDataSource(long dataSource)
	{
		mNative = dataSource;
	}
};

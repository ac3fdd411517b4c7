/*
 * Raster data source, built only from an existing native handle, that also lists the driver names
 * it supports.
 */
package mapwork.swift.system;

import java.util.ArrayList;
import java.util.List;

/**
 * 栅格数据源
 *
 */
public class RasterDataSource extends DataSource {
    /**
     * Builds a new list each call with three names, TIF, IMG and KVR, so callers may change it
     * freely.
     */
    public static List<String> GetSupportDriverList() {
        List<String> drivers = new ArrayList<String>();
        drivers.add(Parameters.VALUES_DATASOURCE_DRIVER_TIF);
        drivers.add(Parameters.VALUES_DATASOURCE_DRIVER_IMG);
        drivers.add(Parameters.VALUES_DATASOURCE_DRIVER_KVR);
        return drivers;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    private RasterDataSource(long handle) {
        mNative = handle;
    }

}

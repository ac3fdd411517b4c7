/*
 * Wraps a native dataset, referenced by the inherited mNative handle, and forwards each instance
 * call to a static native method together with that handle. CreateFromFile opens an existing file.
 * It chooses a driver from the file extension and builds Parameters holding that driver and the
 * file's parent directory, adding extra keys for some formats. It then obtains a DataSource from
 * DataSourceFactory and opens the dataset named by the file name without its extension. Offsets
 * are stored and read back through the same handle.
 */
package mapwork.swift.system;

import java.io.File;
import java.util.Locale;

import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;

public class DataSet extends NativeObject 
{
	/**
	 * The Parameters object is passed as is to native code, which decides what layer is built.
	 */
	public Layer CreateLayer(Parameters parameters)
	{
		return createLayer(mNative, parameters);
	}
	
	public DataSource GetDataSource()
	{
		return getDataSource(mNative);
	}
	public String GetName()
	{
		return getName(mNative);
	}
	
	public CoordinateReferenceSystem GetCoordinateReferenceSystem()
	{
		return getCoordinateReferenceSystem(mNative);
	}
	
	/**
	 * Example: "/sdcard/maps/roads.shp" selects the SHP driver with directory "/sdcard/maps" and
	 * opens "roads". Cutting four characters is correct only because every extension matched here
	 * is a dot plus three letters.
	 */
	public static DataSet CreateFromFile(String fileFullName)
	{
		File f = new File(fileFullName);
		// A missing file returns null before any driver or data source is created.
		if(!f.exists())
			return null;
		
		DataSourceFactory dsf = new DataSourceFactory();
		// The comparison is made on the upper-cased path, so "roads.Shp" matches this branch too.
		// Each branch creates its own DataSource and does not keep it after OpenDataSet returns.
		if(fileFullName.toUpperCase().endsWith(".SHP"))
		{
			Parameters parameters = new Parameters();
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, f.getParent());
			DataSource ds = dsf.CreateDataSource(parameters);
			return ds.OpenDataSet(f.getName().substring(0, f.getName().length() - 4));
		}
		else if(fileFullName.toUpperCase().endsWith(".DXF"))
		{
			Parameters parameters = new Parameters();
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_DXF);
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, f.getParent());
			DataSource ds = dsf.CreateDataSource(parameters);
			return ds.OpenDataSet(f.getName().substring(0, f.getName().length() - 4));
		}
		else if(fileFullName.toUpperCase().endsWith(".GSF"))
		{
			Parameters parameters = new Parameters();
			// GSF and KSP files share the KSP driver, and the "EXT" attribute tells it which of
			// the two extensions to look for.
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_KSP);
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, f.getParent());
			parameters.AddAttribute("EXT", "gsf");
			DataSource ds = dsf.CreateDataSource(parameters);
			return ds.OpenDataSet(f.getName().substring(0, f.getName().length() - 4));
		}
		else if(fileFullName.toUpperCase().endsWith(".KSP"))
		{
			Parameters parameters = new Parameters();
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_KSP);
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, f.getParent());
			parameters.AddAttribute("EXT", "ksp");
			DataSource ds = dsf.CreateDataSource(parameters);
			return ds.OpenDataSet(f.getName().substring(0, f.getName().length() - 4));
		}
		else if(fileFullName.toUpperCase(Locale.ROOT).endsWith(".TIF"))
		{
			Parameters parameters = new Parameters();
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_TIF);
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, f.getParent());
			DataSource ds = dsf.CreateDataSource(parameters);		
			return ds.OpenDataSet(f.getName().substring(0, f.getName().length() - 4));
		}
		else if(fileFullName.toUpperCase(Locale.ROOT).endsWith(".IMG"))
		{
			Parameters parameters = new Parameters();
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_IMG);
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, f.getParent());
			// IMG is the only branch that passes a "NO_DATA_VALUE" attribute, given here as
			// "0,0,0".
			parameters.AddAttribute("NO_DATA_VALUE", "0,0,0");		
			DataSource ds = dsf.CreateDataSource(parameters);	
			return ds.OpenDataSet(f.getName().substring(0, f.getName().length() - 4));
		}
		else if(fileFullName.toUpperCase().endsWith(".KVR"))
		{
			Parameters parameters = new Parameters();
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_KVR);
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, f.getParent());
			parameters.AddAttribute("EXT", "kvr");
			DataSource ds = dsf.CreateDataSource(parameters);		
			return ds.OpenDataSet(f.getName().substring(0, f.getName().length() - 4));			
		}
		else if(fileFullName.toUpperCase().endsWith(".JPG"))
		{
			Parameters parameters = new Parameters();
			// JPG goes through the general GDAL driver, with "EXT" naming the extension.
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_GDAL);
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, f.getParent());
			parameters.AddAttribute("EXT", "jpg");
			DataSource ds = dsf.CreateDataSource(parameters);		
			return ds.OpenDataSet(f.getName().substring(0, f.getName().length() - 4));
		}
		// Any other extension returns null, and so does a name with no extension.
		return null;
	}
	
	/**
	 * The offsets are stored on the native side, and GetOffsetX and GetOffsetY read them back from
	 * there.
	 */
	public void SetOffset(double offsetX, double offsetY) {
		setOffset(mNative,offsetX, offsetY);
	}
	
	public double GetOffsetX() {
		return getOffsetX(mNative);
	}
	
	public double GetOffsetY() {
		return getOffsetY(mNative);
	}
	
	
	
	private static native Layer createLayer(long handle,Parameters parameters);
	
	private static native DataSource getDataSource(long handle);
	
	private static native String getName(long handle);
	
	private static native CoordinateReferenceSystem getCoordinateReferenceSystem(long handle);
	
	private static native void setOffset(long handle, double offsetX, double offsetY);
	
	private static native double getOffsetX(long handle);
	
	private static native double getOffsetY(long handle);
}

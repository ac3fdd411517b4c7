/*
 * Wraps a natively held key/value attribute set that is passed to data sources and dataset
 * creation. A handle comes from initParameters or from an existing native handle, and every read
 * or write goes through static native functions keyed by that handle. The typed AddAttribute
 * overloads wrap plain values in the matching Data subclass before storing them, and the static
 * string fields name the keys and values that drivers read.
 */
package mapwork.swift.system;

import mapwork.swift.system.data.Data;
import mapwork.swift.system.data.DataDouble;
import mapwork.swift.system.data.DataInt;
import mapwork.swift.system.data.DataString;

public class Parameters extends NativeObject {

	private static final String TAG = "Parameters";

	/**
	 * Adopts an existing native handle instead of allocating a new attribute set.
	 */
	public Parameters(long hInst) {
		mNative = hInst;
	}

	/**
	 * Same as calling the no-argument constructor, which allocates a new native set.
	 */
	public static Parameters CreateParameters() {
		Parameters obj = new Parameters();
		return obj;
	}

	public static void DestoryParameters(Parameters parameter) {
	}

	/**
	 * Stores an already built Data value as is; the overloads below build one from a string, int
	 * or double.
	 */
	public void AddAttribute(String key, Data data) {
		addAttribute(mNative, key, data);
	}

	public void AddAttribute(String key, String value) {
		DataString ds = new DataString(value);
		addAttribute(mNative, key, ds);
	}

	/**
	 * An int is stored as DataInt and a double as DataDouble, so the value's Java type decides
	 * which Data type the native side sees.
	 */
	public void AddAttribute(String key, int value) {
		DataInt di = new DataInt(value);
		addAttribute(mNative, key, di);
	}

	public void AddAttribute(String key, double value) {
		DataDouble dd = new DataDouble(value);
		addAttribute(mNative, key, dd);
	}

	/**
	 * Returns whatever the native lookup produces for the key.
	 */
	public Data GetAttribute(String key) {
		return getAttribute(mNative, key);
	}

	/////////////////////////////////////////////////////////////////////////
	public Parameters() {
		// Allocates a new empty native attribute set and keeps its handle.
		mNative = initParameters();
	}

	/**
	 * DataSource类型
	 */
	public static String KEYS_DATASOURCE_DRIVER = "DRIVER";                                            // 必选(String)
	public static String VALUES_DATASOURCE_DRIVER_OGR = "OGR";
	public static String VALUES_DATASOURCE_DRIVER_GOOGLE = "GOOGLE";
    public static String VALUES_DATASOURCE_DRIVER_GDAL = "GDAL";
	public static String VALUES_DATASOURCE_DRIVER_SHAPE = "SHAPE";
	public static String VALUES_DATASOURCE_DRIVER_KSP = "KSP";
	public static String VALUES_DATASOURCE_DRIVER_CTF= "CTF";
	public static String VALUES_DATASOURCE_DRIVER_TIF = "TIF";
	public static String VALUES_DATASOURCE_DRIVER_IMG = "IMG";
	public static String VALUES_DATASOURCE_DRIVER_KVR = "KVR";
	public static String VALUES_DATASOURCE_DRIVER_DXF = "DXF";
	public static String VALUES_DATASOURCE_DRIVER_OOG = "OOG";
	public static String VALUES_DATASOURCE_DRIVER_MEM = "MEMORY";
	public static String VALUES_DATASOURCE_DRIVER_NAVER = "NAVER";

	/**
	* 内存DATASET关键字和参数值
	*/
	public static String KEYS_MEMORYDATASET_NAME = "NAME";                                             // 必选(String) 数据集名称

	// For OGR
	public static String KEYS_DATASOURCE_DIR = "DIR";                                                // 必选(String) 目录名称

	// For Google
	public static String KEYS_DATASOURCE_GOOGLEMAP_APIKEY = "key";                                    // 必选(String)
	public static String KEYS_DATASOURCE_GOOGLEMAP_TYPE = "maptype";                                   // 必选(String) You can select  "roadmap","terrain", "satellite","hybrid"
	public static String VALUES_DATASOURCE_GOOGLEMAP_TYPE_ROADMAP = "roadmap";
	public static String VALUES_DATASOURCE_GOOGLEMAP_TYPE_TERRAIN = "terrain";
	public static String VALUES_DATASOURCE_GOOGLEMAP_TYPE_SATELLITE = "satellite";
	public static String VALUES_DATASOURCE_GOOGLEMAP_TYPE_HYBRID = "hybrid";
	/**
	 * The four bound keys are optional and come as a pair of corners, minimum and maximum.
	 */
	public static String KEYS_DATASOURCE_GOOGLEMAP_MINX = "MINX";                                      // 可选(float)
	public static String KEYS_DATASOURCE_GOOGLEMAP_MINY = "MINY";                                      // 可选(float)
	public static String KEYS_DATASOURCE_GOOGLEMAP_MAXX = "MAXX";                                      // 可选(float)
	public static String KEYS_DATASOURCE_GOOGLEMAP_MAXY = "MAXY";                                      // 可选(float)

    // For Naver
    public static String KEYS_DATASOURCE_NAVERMAP_APIKEY = "key";                                    // 必选(String)
	/**
	 * Unlike the other Naver keys this one carries no required or optional note.
	 */
	public static String KEYS_DATASOURCE_NAVERMAP_APIURI = "uri";
	public static String KEYS_DATASOURCE_NAVERMAP_CLIENTID = "clientid";                                    // 必选(String)
	public static String KEYS_DATASOURCE_NAVERMAP_CLIENTSECRET = "clientsecret";                                    // 必选(String)
    public static String KEYS_DATASOURCE_NAVERMAP_TYPE = "maptype";                                   // 必选(String) You can select  "basic","terrain", "satellite"
    public static String VALUES_DATASOURCE_NAVERMAP_TYPE_ROADMAP = "basic";
    public static String VALUES_DATASOURCE_NAVERMAP_TYPE_TERRAIN = "terrain";
    public static String VALUES_DATASOURCE_NAVERMAP_TYPE_SATELLITE = "satellite";
    public static String KEYS_DATASOURCE_NAVERMAP_MINX = "MINX";                                      // 可选(float)
    public static String KEYS_DATASOURCE_NAVERMAP_MINY = "MINY";                                      // 可选(float)
    public static String KEYS_DATASOURCE_NAVERMAP_MAXX = "MAXX";                                      // 可选(float)
    public static String KEYS_DATASOURCE_NAVERMAP_MAXY = "MAXY";                                      // 可选(float)

	// For Parameters
	private native static long initParameters();
	private native static int getAttributeCount(long hInstance);
	private native static void addAttribute(long hInstance, String key, Data value);
	private native static Data getAttribute(long hInstance, String key);


}

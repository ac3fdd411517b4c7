/*
 * Command that opens a data source, turns it into a layer, adds that layer to the map control's
 * map, and reports the outcome to registered listeners. Each constructor fills only one group of
 * fields: a file path, a memory builder, or web-map settings. excute picks the branch by checking
 * which group is non-null. Every branch ends with exactly one notification, carrying the new layer
 * on success or null on any failure. onCreate must have stored a MapControl before excute
 * succeeds, because the layer is added through `m_mapcontrol`.
 */
package mapwork.swift.tools;

import android.util.Log;

import java.io.File;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Vector;

import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Layer;
import mapwork.swift.system.MemoryDataSetBuilder;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.WebMapDataSource;
import mapwork.swift.system.WebMapDataSource.WebMapSourceType;
import mapwork.swift.system.WebMapDataSource.WebMapType;

public class AddDataCommand extends BaseCommand {

	/**
	 * A non-null value selects the file branch in excute.
	 */
	private String mFilePath = null;
	/**
	 * A non-null builder selects the memory branch, and `mMemoryDataSetName` is passed to it.
	 */
	private MemoryDataSetBuilder mMemoryDataSetBuilder = null;
	private String mMemoryDataSetName = null;
	/**
	 * A non-null name selects the web branch and becomes the dataset opened from the web source.
	 */
	private String mWebDataSetName = null;
	private WebMapSourceType mWebMapSourceType = null;
	/**
	 * The fields from here down are optional web settings. When null, dealWithWebMapDataSource
	 * skips them and the source keeps whatever it already had.
	 */
	private WebMapType mWebMapType = null;
	private String mWebmapKey = null;
	private String mWebmapCRS = null;
	private String mWebmapHost = null;
	private Rectangle mRectFocusBounds = null;

	/**
	 * Holds the registered listeners in the order they were added. The Vector is raw, so elements
	 * are cast back on notification.
	 */
	private Vector mAddDataRepository = new Vector();

	/**
	 * onAfterAdd receives the added layer, or null when any step failed.
	 */
	public static abstract class OnAddDataListener implements EventListener {
		public abstract void onAfterAdd(Layer layer);
	};

	/**
	 * 添加文件类型数据源
	 * 
	 * @param filePath
	 */
	public AddDataCommand(String filePath) {
		mFilePath = filePath;
	}

	/**
	 * 添加内存数据源
	 * 
	 * @param dataSourceName
	 * @param memoryDataSetBuilder
	 */
	public AddDataCommand(String dataSourceName,
			MemoryDataSetBuilder memoryDataSetBuilder) {
		mMemoryDataSetName = dataSourceName;
		mMemoryDataSetBuilder = memoryDataSetBuilder;
	}

	/**
	 * 添加网络切片数据源
	 * 
	 * @param dataSetName
	 * @param webMapSourceType
	 * @param key
	 */
	public AddDataCommand(String dataSetName,
			WebMapSourceType webMapSourceType, String key) {
		mWebDataSetName = dataSetName;
		mWebMapSourceType = webMapSourceType;
		mWebmapKey = key;
	}

	/**
	 * 添加网络切片数据源,指定网络切片类型
	 * 
	 * @param webDataSetName
	 * @param webMapSourceType
	 * @param webMapType
	 * @param key
	 */
	public AddDataCommand(String webDataSetName,
			WebMapSourceType webMapSourceType, WebMapType webMapType,
			String key) {
		mWebDataSetName = webDataSetName;
		mWebMapSourceType = webMapSourceType;
		mWebMapType = webMapType;
		mWebmapKey = key;
	}

	/**
	 * 添加网络切片数据源
	 * 
	 * @param webDataSetName
	 * @param webMapSourceType
	 * @param webMapType
	 * @param crs
	 * @param key
	 */
	public AddDataCommand(String webDataSetName,
			WebMapSourceType webMapSourceType, WebMapType webMapType,
			String crs, String key) {
		mWebDataSetName = webDataSetName;
		mWebMapSourceType = webMapSourceType;
		mWebMapType = webMapType;
		mWebmapCRS = crs;
		mWebmapKey = key;
	}

	/**
	 * 添加网络切片数据源,且指定网络切片获取数据HOST服务器
	 * 
	 * @param webDataSetName
	 * @param webMapSourceType
	 * @param webMapType
	 * @param crs
	 * @param key
	 * @param host
	 */
	public AddDataCommand(String webDataSetName,
			WebMapSourceType webMapSourceType, WebMapType webMapType,
			String crs, String key, String host) {
		mWebDataSetName = webDataSetName;
		mWebMapSourceType = webMapSourceType;
		mWebMapType = webMapType;
		mWebmapCRS = crs;
		mWebmapKey = key;
		mWebmapHost = host;
	}

	/**
	 * 添加网络切片数据源,且指定网络切片获取数据HOST服务器,定义视域范围
	 * 
	 * @param webDataSetName
	 * @param webMapSourceType
	 * @param webMapType
	 * @param crs
	 * @param key
	 * @param host
	 * @param rectFocusBounds
	 */
	public AddDataCommand(String webDataSetName,
			WebMapSourceType webMapSourceType, WebMapType webMapType,
			String crs, String key, String host, Rectangle rectFocusBounds) {
		mWebDataSetName = webDataSetName;
		mWebMapSourceType = webMapSourceType;
		mWebMapType = webMapType;
		mWebmapCRS = crs;
		mWebmapKey = key;
		mWebmapHost = host;
		mRectFocusBounds = rectFocusBounds;
	}

	/**
	 * 添加网络切片数据源,定义视域范围,从默认的HOST服务器获取数据
	 * 
	 * @param webDataSetName
	 * @param webMapSourceType
	 * @param webMapType
	 * @param crs
	 * @param key
	 * @param rectFocusBounds
	 */
	public AddDataCommand(String webDataSetName,
			WebMapSourceType webMapSourceType, WebMapType webMapType,
			String crs, String key, Rectangle rectFocusBounds) {
		mWebDataSetName = webDataSetName;
		mWebMapSourceType = webMapSourceType;
		mWebMapType = webMapType;
		mWebmapCRS = crs;
		mWebmapKey = key;
		mRectFocusBounds = rectFocusBounds;
	}

	/**
	 * 添加网络切片数据源,定义视域范围,(坐标系参数采用默认设置)
	 * 
	 * @param webDataSetName
	 * @param webMapSourceType
	 * @param webMapType
	 * @param key
	 * @param rectFocusBounds
	 */
	public AddDataCommand(String webDataSetName,
			WebMapSourceType webMapSourceType, WebMapType webMapType,
			String key, Rectangle rectFocusBounds) {
		mWebDataSetName = webDataSetName;
		mWebMapSourceType = webMapSourceType;
		mWebMapType = webMapType;
		mWebmapKey = key;
		mRectFocusBounds = rectFocusBounds;
	}

	/**
	 * Checks file, then memory, then web. Only the first non-null group runs, and each branch
	 * returns after running.
	 */
	@Override
	public void excute() {
		if (mFilePath != null) {
			dealWithFileDataSource();
			return;
		}

		if (mMemoryDataSetBuilder != null) {
			dealWithMemoryDataSource();
			return;
		}

		if (mWebDataSetName != null) {
			dealWithWebMapDataSource();
			return;
		}

		// Reached when no group was filled, for example a file path of null or a null memory
		// builder. Listeners are still told, with null.
		Log.w("AddDataCommand", "command parameters error.");
		notifyAfterAddDataEvent(null);
	}

	/**
	 * 打开文件类型数据源
	 */
	private void dealWithFileDataSource() {
		File file = new File(mFilePath);
		// A missing path or a directory is rejected before any driver is chosen.
		if (!file.exists()) {
			Log.w("AddDataCommand", "file not exists.");
			notifyAfterAddDataEvent(null);
			return;
		}

		if (!file.isFile()) {
			Log.w("AddDataCommand", "filePath is not a file description.");
			notifyAfterAddDataEvent(null);
			return;
		}

		Parameters inParams = new Parameters();
		// 支持的格式有：shp，gsf，ksp，dxf，tif，img，kvr，jpg，cdi
		if (mFilePath.endsWith(".shp") || mFilePath.endsWith(".SHP")) {
			inParams.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
					Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		} else if (mFilePath.endsWith(".gsf") || mFilePath.endsWith(".GSF")) {
			inParams.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
					Parameters.VALUES_DATASOURCE_DRIVER_KSP);
			inParams.AddAttribute("EXT", "gsf");
		} else if (mFilePath.endsWith(".ksp") || mFilePath.endsWith(".KSP")) {
			inParams.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
					Parameters.VALUES_DATASOURCE_DRIVER_KSP);
			inParams.AddAttribute("EXT", "ksp");
		} else if (mFilePath.endsWith(".dxf") || mFilePath.endsWith(".DXF")) {
			inParams.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
					Parameters.VALUES_DATASOURCE_DRIVER_DXF);
		} else if (mFilePath.endsWith(".tif") || mFilePath.endsWith(".TIF")) {
			inParams.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
					Parameters.VALUES_DATASOURCE_DRIVER_TIF);
		} else if (mFilePath.endsWith(".img") || mFilePath.endsWith(".IMG")) {
			inParams.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
					Parameters.VALUES_DATASOURCE_DRIVER_IMG);
			inParams.AddAttribute("NO_DATA_VALUE", "0,0,0");
		} else if (mFilePath.endsWith(".kvr") || mFilePath.endsWith(".KVR")) {
			inParams.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
					Parameters.VALUES_DATASOURCE_DRIVER_KVR);
			inParams.AddAttribute("EXT", "kvr");
		} else if (mFilePath.endsWith(".jpg") || mFilePath.endsWith(".JPG")) {
			inParams.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
					Parameters.VALUES_DATASOURCE_DRIVER_GDAL);
			inParams.AddAttribute("EXT", "jpg");
		} else if (mFilePath.endsWith(".cdi") || mFilePath.endsWith(".CDI")) {
			inParams.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
					Parameters.VALUES_DATASOURCE_DRIVER_CTF);
		} else {
			Log.w("AddDataCommand", "file is not a mapfile.");
			notifyAfterAddDataEvent(null);
			return;
		}
		// The driver receives the containing directory, and the dataset inside it is chosen by
		// name below.
		inParams.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, file.getParent());

		DataSourceFactory factory = new DataSourceFactory();
		DataSource dataSource = factory.CreateDataSource(inParams);
		Log.d("dealWithFileDataSource", "gc1");
		if (dataSource == null) {
			Log.w("AddDataCommand", "open datasource failed.");
			notifyAfterAddDataEvent(null);
			return;
		}

		// Drops the last four characters, for example "roads.shp" becomes "roads". Every accepted
		// extension is a dot plus three letters, so this removes exactly the extension.
		String dataSetName = file.getName().substring(0,
				file.getName().length() - 4);
		DataSet dataSet = dataSource.OpenDataSet(dataSetName);
		if (dataSet == null) {
			Log.w("AddDataCommand", "open dataset failed.");
			notifyAfterAddDataEvent(null);
			return;
		}

		Layer layer = dataSet.CreateLayer(null);
		if (layer == null) {
			Log.w("AddDataCommand", "create layer failed.");
			notifyAfterAddDataEvent(null);
			return;
		}
		// Needs `m_mapcontrol` set by onCreate. If it is not set, this line throws
		// NullPointerException after the layer was already created.
		m_mapcontrol.GetMap().AddLayer(layer);
		notifyAfterAddDataEvent(layer);
	}

	/**
	 * 添加内存类型数据源
	 */
	private void dealWithMemoryDataSource() {
		// The builder produces the dataset directly, with no DataSource or file lookup.
		DataSet dataSet = mMemoryDataSetBuilder.Create(mMemoryDataSetName);
		if (dataSet == null) {
			Log.w("AddDataCommand", "create memory dataset failed.");
			notifyAfterAddDataEvent(null);
			return;
		}

		Layer layer = dataSet.CreateLayer(null);
		if (layer == null) {
			Log.w("AddDataCommand", "create layer failed.");
			notifyAfterAddDataEvent(null);
			return;
		}
		m_mapcontrol.GetMap().AddLayer(layer);
		notifyAfterAddDataEvent(layer);
	}

	/**
	 * 添加网络切片数据源
	 */
	private void dealWithWebMapDataSource() {
		Parameters parameter = new Parameters();
		// A null source type throws NullPointerException inside WarpWebMapDriver.
		parameter.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
				WebMapDataSource.WarpWebMapDriver(mWebMapSourceType));
		if (mWebmapHost != null) {
			// The host is sent only when it was given, so the driver otherwise uses its own
			// default.
			parameter.AddAttribute("host", mWebmapHost);
		}

		DataSourceFactory dsFactory = new DataSourceFactory();
		Log.d("AddDataCommand", "opened dsfactory.");
		DataSource dataSource = dsFactory.CreateDataSource(parameter);
		Log.d("AddDataCommand", "opened datasource.");
		if (dataSource == null) {
			Log.w("AddDataCommand", "open webmap datasource failed.");
			notifyAfterAddDataEvent(null);
			return;
		}

		// Assumes the factory returns a WebMapDataSource for web drivers. Any other DataSource
		// throws ClassCastException here.
		WebMapDataSource webMapSou = (WebMapDataSource) dataSource;
		// The key is always set, even when null. The Error.Result values from these setters are
		// ignored.
		webMapSou.SetWebMapAPIKey(mWebmapKey);

		// The optional settings are applied to the source before OpenDataSet is called.
		if (mWebMapType != null) {
			webMapSou.SetWebMapType(mWebMapType);
		}

		if (mRectFocusBounds != null) {
			webMapSou.SetFocusBounds(mRectFocusBounds);
		}

		if (mWebmapCRS != null) {
			webMapSou.SetCRSString(mWebmapCRS);
		}

		DataSet dataSet = dataSource.OpenDataSet(mWebDataSetName);
		if (dataSet == null) {
			Log.w("AddDataCommand", "create webmap dataset failed.");
			notifyAfterAddDataEvent(null);
			return;
		}

		Layer layer = dataSet.CreateLayer(null);
		if (layer == null) {
			Log.w("AddDataCommand", "create layer failed.");
			notifyAfterAddDataEvent(null);
			return;
		}
		m_mapcontrol.GetMap().AddLayer(layer);
		notifyAfterAddDataEvent(layer);
	}

	/**
	 * Appends with no duplicate check, so a listener registered twice is called twice for each
	 * event.
	 */
	public void AddOnAddDataListener(OnAddDataListener onAddDataListener) {
		mAddDataRepository.addElement(onAddDataListener);
	}

	/**
	 * Calls listeners synchronously on the caller's thread, in registration order.
	 */
	private void notifyAfterAddDataEvent(Layer layer) {
		for (Enumeration enu = mAddDataRepository.elements(); enu
				.hasMoreElements();) {
			OnAddDataListener listener = (OnAddDataListener) enu.nextElement();
			listener.onAfterAdd(layer);
		}
	}
}

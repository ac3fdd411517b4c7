/*
 * Static facade over the native SwiftJni library, plus a few Java helpers. Loading the class runs
 * its static block, which logs device info, loads the native library and creates the font caches,
 * so every native call here depends on that block having completed. Initialize clears the font
 * caches and runs native initialize; when that returns 1, it copies the bundled header, trailer
 * and font files into the public external directory named after the package. Most other methods
 * turn Java booleans into config strings, or turn a native int result of 1 into Boolean true.
 */
package mapwork.swift.system;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Setting {	
	public static Boolean InitActivity(Activity activity)
	{
		// Delegates directly, so the activity is used only as a Context.
		return Initialize(activity);
	}
	
	public static Boolean Initialize(Context app)
	{
		// Both caches are emptied before native initialize runs, so fonts cached earlier are
		// rebuilt on their next request.
		mWarpFontPaintList.clear();
		mWarpFontNameList.clear();
		
		String sDataSrc = Environment.getExternalStoragePublicDirectory(app.getPackageName()).getPath();
		// Only a native result of exactly 1 counts as success; any other value returns false
		// without copying files.
		if(1 ==  initialize(app))
		{
			try {
				return InitFiles(app);
			} catch (IOException e) {
				// A failed copy is only printed and the method still returns true, so the result
				// does not show whether the files exist.
				e.printStackTrace();
			}
			return true;
		}
		else
			return false;
	}

	private static Boolean InitFiles(Context app) throws IOException
	{
		// All three files go directly under this directory, which this method does not create; if
		// it is missing, createNewFile throws IOException, which Initialize prints.
		String sSrc = Environment.getExternalStoragePublicDirectory(app.getPackageName()).getPath();
		
		String sHeader = "";
		sHeader += sSrc;
		sHeader += "/header.dxf";
		CopyFileFromResource(app, "header.dxf", sHeader);
	
		String sTrailer = "";
		sTrailer += sSrc;
		sTrailer += "/trailer.dxf";
		CopyFileFromResource(app, "trailer.dxf", sTrailer);
	
		String sFont = "";
		sFont += sSrc;
		sFont += "/SourceHanSansK-Medium.ttf";
		CopyFileFromResource(app, "SourceHanSansK-Medium.ttf", sFont);
	
		return true;
	}
	
	private static void CopyFileFromResource(Context app, String sResourceName, String sNewFileName) throws IOException
	{
		File file = new File(sNewFileName);
		// An existing file is kept as is, so a newer bundled resource never replaces a copy made
		// earlier.
		if(file.exists()) return;
		file.createNewFile();
	
		// Look up the resource on the class path first, then in the packaged assets
		InputStream inputReader = Setting.class.getResourceAsStream(sResourceName);
		// Lookup order is the class path beside Setting, then "assets/" through the app's class
		// loader, then the AssetManager.
		if(null == inputReader)
		{
			ClassLoader loader = app.getClass().getClassLoader();
			inputReader = loader.getResourceAsStream("assets/" + sResourceName);
		}
	
		if(null == inputReader)
			inputReader = app.getResources().getAssets().open(sResourceName);
	
		if(null == inputReader)
			return;
	
		// The buffer holds at least 8192 bytes because available() is only an estimate: 100 gives
		// 8192, 20000 gives 20000, and the loop below reads until -1 either way.
		byte[]ALLBYTES = new byte[Math.max(inputReader.available(), 8192)];
	
		FileOutputStream fos = new FileOutputStream(file);
		BufferedInputStream bis = new BufferedInputStream(inputReader);
		BufferedOutputStream bos = new BufferedOutputStream(fos);
		// read returns how many bytes it filled, so only that many are written per pass; -1 marks
		// the end of the stream.
		int i = bis.read(ALLBYTES);
		for(;i!=-1;i=bis.read(ALLBYTES))
			bos.write(ALLBYTES, 0, i);
	
		// Closing bos flushes its remaining buffer into fos; closing bis closes the resource
		// stream.
		if (bis != null) 
		{	bis.close();	}
		if (bos != null) 
		{	bos.close();	}
	}

	public static Boolean IsInitialized()
	{
		// Any native value other than 1 reads as not initialized.
		if(1 == isInitialized())
			return true;
		else
			return false;
	}
	
	public static String GetVersion()
	{
		return getVersion();
	}
	
	public static String GetThreadingModel()
	{
		return getThreadingModel();
	}
	
	public static long CreateMutex()
	{
		return createMutex();
	}
	
	public static void AcquireMutex(long ptr)
	{
		acquireMutex(ptr);
	}
	
	public static void ReleaseMutex(long ptr)
	{
		releaseMutex(ptr);
	}
	
	public static void OpenDebug()
	{
		// Passes an empty string as the value, while CloseDebug passes null for the same key.
		setConfigOption("CPL_DEBUG", "");
	}
	
	public static void CloseDebug()
	{
		setConfigOption("CPL_DEBUG", null);
	}
	
	public static void SetSnFileCertificationEnable(boolean bCertification)
	{
		// The flag becomes the literal string "TRUE" or "FALSE" in the native option store.
		if(bCertification == true)
			setConfigOption("SNFILE_CHECK", "TRUE");
		else			
			setConfigOption("SNFILE_CHECK", "FALSE");
	}
	
	public static void SetCloudCertificationEnable(boolean bCertification)
	{
		if(bCertification == true)
			setConfigOption("CLOUD_CHECK", "TRUE");
		else			
			setConfigOption("CLOUD_CHECK", "FALSE");
	}
	
	public static void SetConfigOption(String sKey, String sValue)
	{
		setConfigOption(sKey, sValue);
	}
	
	public static String GetConfigOption(String sKey, String sDefault)
	{
		return getConfigOption(sKey, sDefault);
	}
	
	public static String CreateICPlain()
	{
		return createICPlain();
	}
	
	public static void SetLicenseVersion(String nVersion)
	{
		setLicenseVersion(nVersion);
	}
	
	public static Boolean CreateICFile(String sLicensePath)
	{
		// The native int is mapped so that 1 means success and any other value means false; the
		// Register and Sn checks below follow the same rule.
		if(1 == createICFile(sLicensePath))
			return true;
		else
			return false;
	}

	public static Boolean RegisterBySnPlain(String content)
	{
		if(1 == registerBySnPlain(content))
			return true;
		else
			return false;
	}
	
	public static Boolean RegisterByICPlain(String ICPlain)
	{
		if(1 == registerByICPlain(ICPlain))
			return true;
		else
			return false;
	}
	
	public static void SetSnFilePath(String sPath)
	{
		setSnFilePath(sPath);
	}
	
	public static String GetSnFilePath()
	{
		return getSnFilePath();
	}
	
	public static Boolean CheckSnActivation()
	{
		if(1 == checkSnActivation())
			return true;
		else
			return false;
	}
	
	public static Boolean IsSnHaveDateInfo()
	{
		if(1 == isSnHaveDateInfo())
			return true;
		else
			return false;
	}
	
	public static String GetSnBeginDate()
	{
		return getSnBeginDate();
	}
	
	public static String GetSnEndDate()
	{
		return getSnEndDate();
	}
	
	public static void SetPlatformCharSet(String sPlatForm)
	{
		setPlatformCharSet(sPlatForm);
	}
	
	/**
	 * Returns a Paint for a font name and caches one Paint per name. A cached Paint is the same
	 * object on every call, so setting its color and size here also changes Paints handed out
	 * earlier for that name.
	 */
	private static Paint WarpFontPaint(String sFontName, int color, int nTextSize)
	{
		Paint pt = null;
		Typeface tf = null;
	
		int index = mWarpFontNameList.indexOf(sFontName);
		if(index>=0)
		{
			pt = mWarpFontPaintList.get(index);
		}
		else
		{
			// A name containing a slash or backslash is loaded as a file path with createFromFile;
			// any other name is treated as a family name.
			if((-1 != sFontName.indexOf("/"))
			||(-1 != sFontName.indexOf("\\")))
				tf = Typeface.createFromFile(sFontName);
			else
			{
				try
				{
					tf = Typeface.create(sFontName, Typeface.NORMAL);
				}
				catch(Exception e){}
			}
	
			// A failed load returns null and caches nothing, so the next call tries again.
			if(null == tf)
				return null;
			
			pt = new Paint();
			pt.setTypeface(tf);
			
			Log.d("WarpFontPaint", "add " + sFontName);
			
			// Both lists are appended together, so the index of a name in one list finds its Paint
			// in the other.
			mWarpFontNameList.add(sFontName);
			mWarpFontPaintList.add(pt);
		}
		pt.setColor(color);
		pt.setTextSize(nTextSize);
		pt.setAntiAlias(true);

		return pt;
	}
	
	/**
	 * Parallel lists: entry i of the names belongs to entry i of the paints.
	 */
	private static List<String> mWarpFontNameList;
	private static List<Paint> mWarpFontPaintList;
	
	public static int PixelToDip(Context global, int pixel)
	{
		float density = global.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds non-negative results to the nearest value; for
		// example, pixel 101 at density 2.0 gives 50.5 + 0.5 = 51.
		return (int)(pixel / density + 0.5f);
	}
	
	public static int DipToPixel(Context global, int dip)
	{
		float density = global.getResources().getDisplayMetrics().density;
		// For example, dip 10 at density 1.5 gives 15 + 0.5 = 15.5, which the cast truncates to
		// 15.
		return (int)(dip * density + 0.5f);
	}
	
	public static int TestGD()
	{
		return testGD();
	}
	
	public static int PrintfAliveObjects()
	{
		return printfAliveObjects();
	}
	
	public static void DebugPrint(String key, String info)
    {
		debugPrint(key, info);
    }

	private static final String TAG = "Setting";
	
	private static native String getVersion();
	private static native String getThreadingModel();
	private static native long getTimeSpec();
	private static native double getTimeSpan(int oldTime);
	
	private static native long createMutex();
	private static native void acquireMutex(long ptr);
	private static native void releaseMutex(long ptr);
	
	private static native void setConfigOption(String key, String value);
	private static native String getConfigOption(String key, String sDefault);
	private static native void setLicenseVersion(String nVersion);
	private static native int createICFile(String sLicensePath);
	private static native String createICPlain();
	private static native int registerBySnPlain(String content);
	private static native int registerByICPlain(String ICPlain);
	private static native void setSnFilePath(String snFilePath);
	private static native String getSnFilePath();
	private static native int checkSnActivation();
	private static native int isSnHaveDateInfo();
	private static native String getSnBeginDate();
	private static native String getSnEndDate();
	private static native void setPlatformCharSet(String sPlatform);
	private static native int initialize(Context app);
	private static native int isInitialized();
	private static native int testGD();
	private static native int printfAliveObjects();
	private static native void debugPrint(String key, String info);
	
	/**
	 * Runs once, on first use of the class.
	 */
	static
	{
		Log.d("", "Product Model: " + Build.MODEL + "," + Build.VERSION.SDK + "," + Build.VERSION.RELEASE + "," + Build.VERSION.INCREMENTAL);
		// Must precede any native call; if the library cannot be loaded, this throws
		// UnsatisfiedLinkError and the class fails to initialize.
		System.loadLibrary("SwiftJni");
		
		mWarpFontPaintList = new ArrayList<Paint>();
		mWarpFontNameList = new ArrayList<String>();
	}
}

/*
 * Downloads an installer file over HTTP GET into a folder on external storage, and removes it
 * again. Progress is reported through static fields and a splash-screen progress bar. Both network
 * methods store the server's content length in totalSize, and the download loop advances
 * downloadedSize and the bar while checking the splash screen's cancel flag after every chunk.
 */
package kr.co.belteza.SmartTopoRTK.Common;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import kr.co.belteza.SmartTopoRTK.MainSplash;
import kr.co.belteza.SmartTopoRTK.R;

public class FileDownClass {
	public static int totalSize;
	public static int downloadedSize;
	
	public static void deleteApk(){
		try {
			
			 File file = new File("/mnt/sdcard/SmartTopo/SmartTopo.apk");
			 
		      if(file.isFile())
		    	  file.delete();
		    
			
		} catch (Exception e) {
			Log.e("deleteApk Exception", "Exception: "+e.toString());
		}
	}
	
	/**
	 * Returns the content length, which is -1 when the server sends none, or 1, 2 or 3 for a
	 * malformed URL, an I/O failure or any other exception.
	 */
	public static int getDownFileSize(String txt){
		try {
			URL url = new URL(txt);
		    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		    conn.setRequestMethod("GET");
		    conn.connect();
		    
		    totalSize = conn.getContentLength();
		    
		    conn.disconnect();
		}catch (MalformedURLException e) {
			e.printStackTrace();
			return 1;
		}catch(IOException e){
			e.printStackTrace();
			Log.e("getDownFileSize error",e.getMessage());
			return 2;
		}catch (Exception e) {
			e.printStackTrace();
			Log.e("getDownFileSize error",e.getMessage());
			return 3;
		}
		return totalSize;
	}
	
	public static String APKfileDownload(String txt){
		
	    HttpURLConnection conn = null;
	    FileOutputStream fOut = null;
	    InputStream is = null;
	    
	    File root = null;	    
	    File file = null;
	    
	    try {
	    	
		     
		    URL url = new URL(txt);
		 
		     conn = (HttpURLConnection) url.openConnection();
		     conn.setRequestMethod("GET");
		     conn.connect();
		     
		     // The file lands in a SmartTopo folder at the root of external storage, created on
		     // first use.
		     String ext_path = Environment.getExternalStorageDirectory().getAbsolutePath();
		      root = new File( ext_path,"SmartTopo");
		      if(!root.isDirectory())
		    	  root.mkdirs();
		      
		      file = new File(root, "SmartTopo.apk");  		   
		      fOut = new FileOutputStream(file);
		   
		    is = conn.getInputStream();
		    totalSize = conn.getContentLength();
		    downloadedSize = 0;
		    
		    
		    
		    byte[] buffer = new byte[2048];
		    int length;
		 
		    // Copies in chunks of at most 2048 bytes until read returns -1; a 5000-byte body read
		    // as 2048, 2048 and 904 bytes moves downloadedSize to 2048, 4096 and 5000.
		    while((length = is.read(buffer)) > 0) {		    	
		    		fOut.write(buffer, 0, length);
		    		downloadedSize += length;
					MainSplash.mProgress.setProgress(downloadedSize);
		    		
		    		// download cancelled: discard the partial file
		    		if(MainSplash.finish_chk){
			    		file.delete();
		    			// Returning here still runs the finally block, which closes both streams.
		    			return "Stop";
		    		}		    			
					Log.i("HttpDownloader", "HttpDownloader="+downloadedSize+"total= " + totalSize);
		       }
	          
		    
		    Log.i("HttpDownloader", " Finish!!");
		    return "Finish";
		    
		} 
	    catch(IOException e){
			e.printStackTrace();
			// Failure results are a localized prefix plus the exception message and a closing
			// parenthesis, so callers tell them apart from "Finish" and "Stop" by value.
			return MainSplash.mAct.getString(R.string.file_downlload_faile_io)+e.getMessage()+")";			
		}catch (Exception e) {
			e.printStackTrace();
			return MainSplash.mAct.getString(R.string.file_downlload_faile_other) +e.getMessage()+")";
		} finally{
			try{
				if(fOut != null)
					fOut.close();
				if(is != null)
					is.close();
			}catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	  
	    
	}
	
	
}

/*
 * Static helpers for HTTP image and text downloads, hashing and Base64 encoding, and reading the
 * SDK level. downloadImageAsync and DownloadBitmapHandler share mDownloadQueue under mQueueLock.
 * Callers add or refresh tasks in the queue. The handler, on its own HandlerThread, repeatedly
 * takes the task with the lowest sign, fetches it, crops it and writes it as a PNG through
 * encoderBitmapToPNGFile, and removes it once saved. It keeps posting start messages to itself
 * until the queue is empty.
 */
package mapwork.swift.system;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Jni {
	//下载多个图片
    private static ReentrantReadWriteLock mQueueLock = new ReentrantReadWriteLock();
    /**
     * Created on the first downloadImageAsync call together with its own HandlerThread, and reused
     * by every later call.
     */
    private static DownloadBitmapHandler mDownloadBitmapHandler;   
	/**
	 * One pending download: url may carry extra headers after '|' separators, file is the PNG
	 * destination, w and h the crop size, and sign an age counter where lower means more recently
	 * requested.
	 */
	private static class DownLoadTask{
		public String url;		
		public String file;
		public int w, h, sign;
	}
	private static List<DownLoadTask> mDownloadQueue = new ArrayList<DownLoadTask>();
	/**
	 * Always returns 0. Every call ages all queued tasks by one, resets a task with the same url
	 * to age 0 instead of adding a duplicate, and drops other tasks older than 50. Example: a task
	 * passed over by 51 later requests for other urls reaches sign 51 and is removed.
	 */
	private static int downloadImageAsync(String url, String file, int w,int h){
		try{
			mQueueLock.writeLock().lock();
	        if (mDownloadBitmapHandler == null) {
	            HandlerThread handlerThread = new HandlerThread("DownloadImageThread");
	            handlerThread.start();
	            mDownloadBitmapHandler = new DownloadBitmapHandler(handlerThread.getLooper());
	        }
	        for(int i=0;i<mDownloadQueue.size();i++)
	        	mDownloadQueue.get(i).sign++;
	        boolean sign_found=false;
	        //delete exsit url or old tasks
	        for(int i=mDownloadQueue.size()-1;i>=0;i--)
	        {
	        	// A matching entry keeps the file, w and h of its first request; only its age is
	        	// reset, which puts it first in the handler's pick.
	        	if(mDownloadQueue.get(i).url.equals(url)){
	        		mDownloadQueue.get(i).sign=0;
	        		sign_found=true;
	        	}else if(mDownloadQueue.get(i).sign>50){
	        		mDownloadQueue.remove(i);
	        	}
	        }
	        //add url to downloadQueue
	        if(sign_found==false){
	        	DownLoadTask item=new DownLoadTask();
	        	item.url=url;
	        	item.file=file;
	        	item.w=w;
	        	item.h=h;
	        	item.sign=0;
	        	mDownloadQueue.add(item);
	           	// Only a new task wakes the handler, and requestHttpGet posts nothing while a
	           	// fetch loop is marked as running.
	           	mDownloadBitmapHandler.requestHttpGet();	        	
	        }
	        return 0;
		}finally{
			mQueueLock.writeLock().unlock();
		}
	}
	
	private static void clearDownloadingImages()
	{
		try{
			mQueueLock.writeLock().lock();
		}finally{
			mQueueLock.writeLock().unlock();
		}
	}

	/**
	 * Runs on the download thread; isHttpGetting marks an active fetch loop so that requestHttpGet
	 * does not post a second start message.
	 */
	private static class DownloadBitmapHandler extends Handler {

        public static final int Msg_StartHttpGet = 0x9C4;
        public Boolean isHttpGetting = false;
        /**
         * Holds the entity of the last 200 or 403 response and is reset to null on any other
         * status.
         */
        HttpEntity httpEntity=null;
        
        public DownloadBitmapHandler(Looper looper) {
            super(looper);
        }        

        public void requestHttpGet()
        {
            if (!isHttpGetting)
                sendEmptyMessage(Msg_StartHttpGet);
        }
        
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == Msg_StartHttpGet)
            {
            	isHttpGetting=true;
            	DownLoadTask task=null;
            	try
            	{
            		mQueueLock.writeLock().lock();        
            		// Picks the lowest sign, and the strict comparison sends ties to the earliest
            		// index; for example signs [3, 0, 0] pick index 1.
            		int sign=Integer.MAX_VALUE;
            		int sign_i=-1;
            		for(int i=0;i<mDownloadQueue.size();i++){
            			if(mDownloadQueue.get(i).sign<sign){
            				sign=mDownloadQueue.get(i).sign;
            				sign_i=i;
            			}
            		}
            		// The task object is kept after the lock is released, and remove(task) later
            		// matches that same object, so it still works if indices shift in the
            		// meantime.
            		if(sign_i>=0)
            			task=mDownloadQueue.get(sign_i);
            	}finally{
            		mQueueLock.writeLock().unlock();
            	}
            	// Tasks with w or h of zero or less are never fetched here and leave the queue
            	// only by aging in downloadImageAsync.
            	if(task!=null && task.w>0 && task.h>0){
            		// Element 0 is the address, followed by name and value pairs; "a|X-K|v" sets
            		// header X-K to v, and a trailing name with no value is skipped.
            		String[] strArr = task.url.split("\\|");	
            	    HttpGet httpRequest = new HttpGet(strArr[0]);
            		// Set before the custom headers, so a custom Accept-Language pair replaces
            		// this value of the form "en-US".
            		String lagn = Locale.getDefault().getLanguage()+"-"+Locale.getDefault().getCountry();
            		httpRequest.setHeader("Accept-Language", lagn);
            		
            		for(int i=2;i<strArr.length;i+=2)
            			httpRequest.setHeader(strArr[i-1], strArr[i]);
            		
    	    	    HttpClient client = new DefaultHttpClient();
    	    	    Boolean sign_remove=false;
    	    	    try {
    	    	     	HttpResponse response=client.execute(httpRequest);
    	    	     	if(response.getStatusLine().getStatusCode() == 200 || response.getStatusLine().getStatusCode() == 403){
    	    	        	httpEntity=response.getEntity();
    	    	        	InputStream inputStream = httpEntity.getContent();   
    	    	        	Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
    	    	        	// Only images at least w by h are saved, cropped to their top-left w
    	    	        	// by h; for example a 600x400 image with w 512 and h 256 yields a
    	    	        	// 512x256 PNG. Smaller or undecodable images stay queued and are
    	    	        	// retried.
    	    	        	if(bitmap != null && bitmap.getWidth()>=task.w && bitmap.getHeight()>=task.h){
    	    	        		Rect rect=new Rect();
    	    	        		rect.left=0;
    	    	        		rect.top=0;
    	    					rect.right=task.w;
    	    					rect.bottom=task.h;
    	    					//-----split bitmap------------//
    	    					encoderBitmapToPNGFile(bitmap,rect,task.file);
    	    	        		sign_remove=true;
    	    	        	}
    	    	        	if(bitmap != null)
    	    	        		bitmap.recycle();
    	    	    	}else{
    	    	    		httpEntity=null;
    	    	    	}
    	    	        
    	    	    } catch (ClientProtocolException e) {
    	    	    	e.printStackTrace();
    	    	    } catch (IOException e) {
    	    	    	e.printStackTrace();
    	    	    }
    	    	    // The task is dropped only after the save step has run; every other outcome
    	    	    // leaves it queued.
    	    	    if(sign_remove)
    	    			try
    	            	{
    	            		mQueueLock.writeLock().lock();        
    	            		mDownloadQueue.remove(task);
    	            	}finally{
    	            		mQueueLock.writeLock().unlock();
    	            	}
            	}
            	
            	try
            	{
            		mQueueLock.writeLock().lock();        
            		// The loop continues while any task remains, including one that just failed.
            		if (mDownloadQueue.size() > 0)
            			sendEmptyMessage(Msg_StartHttpGet);
            		else
            			isHttpGetting = false;
            	}finally{
            		mQueueLock.writeLock().unlock();
            	}
            }
            super.handleMessage(msg);
        }

    }	
	
	//从url中获取图片Bitmap
	public static Bitmap CreateBitmapFromUrl(String urlString)
	{
	    // Blocking fetch on the caller's thread; returns null for any status other than 200 or
	    // 403, on a network error, or when the body does not decode as an image.
	    HttpGet httpRequest = new HttpGet(urlString);
		String lagn = Locale.getDefault().getLanguage()+"-"+Locale.getDefault().getCountry();
		httpRequest.setHeader("Accept-Language", lagn);
		
	    HttpClient client = new DefaultHttpClient();
	    HttpEntity httpEntity=null;
	    Bitmap ret=null;
	    try {
	     	HttpResponse response=client.execute(httpRequest);
	     	if(response.getStatusLine().getStatusCode() == 200 || response.getStatusLine().getStatusCode() == 403){
	        	httpEntity=response.getEntity();
	    	}else{
	    		return ret;
	    	}
	        InputStream inputStream = httpEntity.getContent();            
	        ret = BitmapFactory.decodeStream(inputStream);
	        inputStream.close();            
	    } catch (ClientProtocolException e) {
	    	//=========debug================
	    	String outStr = e.getMessage();
	    	Log.d("CreateBitmapFromUrl", outStr);
	    	e.printStackTrace();
	    }catch(IOException e) {
	    	//=========debug================
	    	String outStr = e.getMessage();
	    	Log.d("CreateBitmapFromUrl", outStr);
	    	e.printStackTrace();
	    }
	    return ret;
	}
	
	/**
	 * Blocking fetch; returns "" for any status other than 200 or 403, or when the request fails
	 * before the body is read.
	 */
	public static String GetStringFromUrl(String urlString)
	{
		String strret = "";
		HttpGet httpRequest = new HttpGet(urlString);
		String lagn = Locale.getDefault().getLanguage()+"-"+Locale.getDefault().getCountry();
		httpRequest.setHeader("Accept-Language", lagn);
		
	    HttpClient client = new DefaultHttpClient();
	    HttpEntity httpEntity=null;
	    try {
	     	HttpResponse response=client.execute(httpRequest);
	     	if(response.getStatusLine().getStatusCode() == 200 || response.getStatusLine().getStatusCode() == 403){
	        	httpEntity=response.getEntity();
	    	}else{
	    		return strret;
	    	}
	        InputStream inputStream = httpEntity.getContent();            
	        strret = convertStreamToString(inputStream);
	        inputStream.close();            
	    } catch (ClientProtocolException e) {
	    	e.printStackTrace();
	    }catch(IOException e) {
	    	e.printStackTrace();
	    }
	    return strret;
	}

	/**
	 * Each line gets a trailing space in place of its line break, so "a\nb" becomes "a b ".
	 * Decoding uses the platform default charset, and on a read error the text read so far is
	 * returned.
	 */
	private static String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line  + " ");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } 
        return sb.toString();
    }
	
	/**
	 * Keys HMAC-SHA1 with the bytes of sKey, signs the bytes of data (both in the default charset)
	 * and returns the digest in Base64; any failure yields "".
	 */
	private static String getHMACSHA1Base64String(String data,String sKey) {
        try
        {                   
            Mac mac = Mac.getInstance("HmacSHA1");
            SecretKeySpec secret = new SecretKeySpec(sKey.getBytes(), mac.getAlgorithm());
            mac.init(secret);
            byte[] digest = mac.doFinal(data.getBytes());
            return getBase64String(digest);            
        }
        catch (Exception e){
        	return "";
        }
    }
	
	/**
	 * MD5 of the default-charset bytes of data, returned in Base64, or "" when MD5 is unavailable.
	 */
	private static String getMD5Base64String(String data){
		try{
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(data.getBytes());
			byte[] digest = md5.digest();
			return getBase64String(digest);
		}catch(NoSuchAlgorithmException e){
			return "";
		}
	}
	
	/**
	 * NO_WRAP keeps the result on one line with no trailing newline.
	 */
	private static String getBase64String(byte[] data){
		byte[] bRet=Base64.encode(data,Base64.NO_WRAP);
		return new String(bRet);		
	}
	
	private static String getCurrentTimeMillis(){
		return ""+Long.toString(System.currentTimeMillis());
	}
	
	/**
	 * Creates or overwrites file with the rect area of bitmap as PNG. A rect covering the whole
	 * bitmap writes it directly; a smaller rect inside it is copied out with createBitmap,
	 * written, then recycled. If the file cannot be opened, nothing is written.
	 */
	private static void encoderBitmapToPNGFile(Bitmap bitmap, Rect nDropRect, String file){
		//-----split bitmap------------//
		File bitmapFile=new File(file);
		try {
			bitmapFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		FileOutputStream outputStream=null;
		try {
			outputStream = new FileOutputStream(bitmapFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		if(nDropRect.left == 0 && nDropRect.top == 0 
				&& nDropRect.width() == bitmap.getWidth() && nDropRect.height() == bitmap.getHeight()){
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
		}else if(nDropRect.right > bitmap.getWidth() || nDropRect.bottom > bitmap.getHeight()){
			//Exception
		}else{
			Bitmap nClippedImage = Bitmap.createBitmap(bitmap, nDropRect.left, nDropRect.top, 
					nDropRect.width(), nDropRect.height());
			nClippedImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			nClippedImage.recycle();				
		}
		
		try {
			outputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Parses the SDK level string, for example "19" becomes 19.
	 */
	public static int getAndroidVersion(){
		return Integer.parseInt(Build.VERSION.SDK);
	}

}

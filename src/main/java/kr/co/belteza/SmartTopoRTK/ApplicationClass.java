/*
 * Application subclass that can also serve as a thread's uncaught-exception handler. It carries
 * two helpers: WriteErrLog, which appends an exception's stack frames to a log file, and the inner
 * UnCauchedExceptionLogOut task, which is configured from Constants, runs the Certification
 * request in the background and can end the process.
 */
package kr.co.belteza.SmartTopoRTK;

import android.app.Application;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Arrays;

import kr.co.belteza.SmartTopoRTK.Common.Constants;

import mapwork.swift.system.Certification;
import mapwork.swift.system.Setting;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class ApplicationClass extends Application implements Thread.UncaughtExceptionHandler
{
	@Override
	public void onCreate() 
	{
		super.onCreate();
	}
	
	//log파일 생성.
	private void WriteErrLog(Throwable ex)
	{
		try 
		{							
			// The file name is appended directly to Constants.USERFILE_DIRECTORY, so that value
			// must end with a path separator for log.txt to land inside the directory.
			String ERRORLOG_FILE_NAME = Constants.USERFILE_DIRECTORY+"log.txt";								
	 		File SDCardFile = new File(ERRORLOG_FILE_NAME);
	 		if(!SDCardFile.exists())						
				SDCardFile.createNewFile();
	 		
		 	BufferedWriter bfw = null;
					
			// The true flag opens the stream in append mode, so each call adds to the end of
			// log.txt; text is encoded as EUC-KR.
			bfw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(ERRORLOG_FILE_NAME, true), "euc-kr"));
		
			String strTemp = "";
			// Arrays.toString renders every stack frame as one bracketed, comma-separated line;
			// only the frames are written, not the exception's message.
			strTemp = Arrays.toString(ex.getStackTrace())+"  Error\n\n\n";
			
			bfw.write(strTemp);
			bfw.newLine();
			bfw.close();
		} catch (Exception e) {}
	}
	@Override
	public void uncaughtException(Thread t, Throwable ex) 
	{	
	}

	
	//로그아웃 처리.
	public class UnCauchedExceptionLogOut extends Certification
	{
		boolean LogoutResult = false;
		public UnCauchedExceptionLogOut()
		{
			SetSessionHandle(Constants.loginsessionhandle);
			// This changes the shared default SSLSocketFactory, so the hostname rule applies
			// process-wide to every later user of that factory.
			SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			setListener(new CertificationListener()
			{
				@Override
				public void onResult(Boolean result)
				{
					android.os.Process.killProcess(android.os.Process.myPid()); 
					System.exit(10); 
				}
	
				@Override
				public Boolean onAfterGetInfo(Boolean result) 
				{
					return null;
				}
			});
			SetEMSResturl(Constants.EMSResult);
			SetVendorId(Constants.VendorID);
			SetVendorCode(Constants.VendorCode);
			SetSharedKey(Constants.SharedKey);
			SetSharedKeyID(Constants.SharedKeyID);
			SetAlias(Constants.Alias);
			SetFeatureId(Constants.FeatureId);
			SetInfoFormat(Constants.InfoFormat);
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		
		}
		@Override
		protected Boolean doInBackground(Integer... params) 
		{
			try 
			{
				// The incoming params are ignored and the superclass always receives a single 1;
				// any exception becomes false, which makes onPostExecute show the Fail toast.
				return super.doInBackground(new Integer[] { 1 });	
			} catch (Exception e)
			{
				return false;
			}			
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// On success the process is killed only when LogoutResult is true; otherwise only the
			// toast and the two calls happen.
			if(result)
			{
				Toast.makeText(getApplicationContext(), getString(R.string.Success), Toast.LENGTH_SHORT).show();
				Setting.CheckSnActivation();
				GetLogoutResponse();
				if(LogoutResult)
				{
					android.os.Process.killProcess(android.os.Process.myPid()); 
					System.exit(10); 
				}
			}
			else
			{			
				Toast.makeText(getApplicationContext(), getString(R.string.Fail), Toast.LENGTH_SHORT).show();		
			}		
		}	
	}
	
}

/*
 * File and directory copy helpers that return false on failure rather than throwing. copyDirectory
 * walks a source tree, calling copyFile for each file and itself for each subdirectory, and stops
 * at the first entry that fails. bOverlay decides whether an existing target may be replaced.
 */
package mapwork.swift.system;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils 
{
	public static boolean copyFile(String oldPath, String newPath, boolean bOverlay) 
	{
		File oldfile = new File(oldPath);
		if( !oldfile.exists() )
		{
			Log.w("", "" + oldPath + "");
			return false;
		}
		else if( !oldfile.isFile() )
		{
			Log.w("", "" + oldPath + "");
			return false;
		}

		File newfile = new File(newPath);
		// Without bOverlay an existing target ends the copy with false; with it, the old file is
		// deleted and written again.
		if( newfile.exists() )
		{
			if( !bOverlay )
				return false;
			new File(newPath).delete();
		}
		else if( !newfile.getParentFile().exists() ) {
			if( !newfile.getParentFile().mkdirs() )
				return false;
		}

		byte[] buffer = new byte[1024];
		int byteread = 0;
						
		InputStream inStream = null;
		OutputStream fs = null;
		try {
			inStream = new FileInputStream(oldfile);
			fs = new FileOutputStream(newfile);
			// Copies in 1024-byte chunks until read returns -1.
			while ((byteread = inStream.read(buffer)) != -1) {
				fs.write(buffer, 0, byteread);
			}
		} catch (FileNotFoundException e) {
			return false;
		} catch (IOException e) {
			return false;
		} finally {
			// Both streams are closed in finally, so any stream that was opened is released even
			// when copying fails.
			try {
				if (fs != null) {
					fs.close();
				}
				if (inStream != null) {
					inStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	public static boolean copyDirectory(String oldPath, String newPath, boolean bOverlay) 
	{
		File oldDir = new File(oldPath);
		if( !oldDir.exists() )
		{
			Log.w("", "" + oldPath + "");
			return false;
		} 
		else if( !oldDir.isDirectory() )
		{
			Log.w("", "" + oldPath + "");
			return false;
		}
		
		// The trailing separator lets child names be appended directly when building target paths
		// below.
		if( !newPath.endsWith(File.separator) )
			newPath += File.separator;
			
		File newDir = new File(newPath);
		if( newDir.exists() )
		{
			if( !bOverlay )
			{
				Log.w("", "" + newPath + "");
				return false;
			}
			new File(newPath).delete();
		} 
		else 
		{
			System.out.println("");
			if( !newDir.mkdirs() )
			{
				System.out.println("");
				return false;
			}
		}
	
		boolean bOK = true;
		File[] listFiles = oldDir.listFiles();
		// Entries that are neither files nor directories are skipped; the first failure sets bOK
		// to false and breaks, so later entries are not copied.
		for( int i=0; i<listFiles.length; i++ ) 
		{
			if( listFiles[i].isFile()) 
			{
				bOK = copyFile(listFiles[i].getAbsolutePath(),
						newPath + listFiles[i].getName(), bOverlay);
				if( !bOK )
					break;
			}
			else if(listFiles[i].isDirectory()) 
			{
				bOK = copyDirectory(listFiles[i].getAbsolutePath(),
						newPath + listFiles[i].getName(), bOverlay);
				if( !bOK )
					break;
			}
		}
		if( !bOK )
		{
			Log.w("", "" + oldPath + "" + newPath + "");
			return false;
		}
		return true;
	}
}

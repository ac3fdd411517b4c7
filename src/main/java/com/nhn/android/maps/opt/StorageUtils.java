/*
 * Reports free space through StatFs on the data partition, or on external storage when it is
 * mounted.
 */
package com.nhn.android.maps.opt;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {

	private static File getStorageDirectory(boolean external) {
		File storageDirectory = null;
		if (external) {
			storageDirectory = isExternalStorageMounted() ? Environment
					.getExternalStorageDirectory() : null;
		} else {
			storageDirectory = Environment.getDataDirectory();
		}
		return storageDirectory;
	}

	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		// Matches the value of Environment.MEDIA_MOUNTED; read-only or removed media count as not
		// mounted.
		return "mounted".compareTo(state) == 0;
	}

	public static boolean hasEnoughSpace(long size, boolean external) {
		// Keeps a 1 MiB margin, so size 0 needs more than 1048576 free bytes. Unmounted external
		// storage reports 0 and fails for any non-negative size.
		if (getAvailableBytes(external) > size + 1048576L) {
			return true;
		}
		return false;
	}

	private static synchronized long getAvailableBytes(boolean external) {
		File storageDirectory = getStorageDirectory(external);
		if (storageDirectory == null) {
			return 0L;
		}
		StatFs stat = new StatFs(storageDirectory.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// Both values are held as long, so the product does not overflow int on large volumes.
		return blockSize * availableBlocks;
	}

}

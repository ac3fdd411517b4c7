/*
 * Treats the device as an emulator only when Build.MODEL contains "sdk" and is not the one exact
 * model string checked first.
 */
package com.nhn.android.maps.opt;

import android.os.Build;

public class DeviceChecker {
	
	public static boolean isEmulator() {
		return getDeviceKind() == 102;
	}
	
	private static int getDeviceKind() {
		if(Build.MODEL.equals("SHW-M110S")) return 101;
		if(Build.MODEL.contains("sdk")) return 102;
		
		return 100;
	}
}

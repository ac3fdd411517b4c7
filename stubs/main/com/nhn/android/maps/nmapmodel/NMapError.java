// Stand-in for the map SDK's missing NMapError (only the members the present com.nhn files call).
package com.nhn.android.maps.nmapmodel;

public class NMapError {
	public int code;
	public String message;

	public NMapError(int code, String message) {
		this.code = code;
		this.message = message;
	}
}

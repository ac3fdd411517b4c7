// Stand-in for the map SDK's missing ApiResult2 (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

public class ApiResult2 {
	public int errorCode;
	public String message;
}

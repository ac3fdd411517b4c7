// Stand-in for the map SDK's missing ResponseBody (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

public class ResponseBody {
	public String first, second, third, fourth, fifth, sixth, seventh, eighth;

	public boolean hasData() { return false; }
}

// Stand-in for the map SDK's missing ParsedResponse (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import com.nhn.android.maps.nmapmodel.NMapError;

public class ParsedResponse {
	public ResponseBody body;
	public NMapError errInfo;
}

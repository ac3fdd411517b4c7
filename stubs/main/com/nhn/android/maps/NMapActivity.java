// Stand-in for the map SDK's missing NMapActivity (only the members the present com.nhn files call).
package com.nhn.android.maps;

import com.nhn.android.maps.nmapmodel.NMapError;
import com.nhn.android.maps.nmapmodel.NMapPlacemark;

public class NMapActivity {

	public interface OnDataProviderListener {
		void onReverseGeocoderResponse(NMapPlacemark placemark, NMapError error);
	}
}

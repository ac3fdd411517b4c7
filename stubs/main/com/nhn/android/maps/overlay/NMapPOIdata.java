// Stand-in for the map SDK's missing NMapPOIdata (only the members the present com.nhn files call).
package com.nhn.android.maps.overlay;

public class NMapPOIdata {
}

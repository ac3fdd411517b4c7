// Stand-in for the map SDK's missing NMapPlacemark (only the members the present com.nhn files call).
package com.nhn.android.maps.nmapmodel;

public class NMapPlacemark {
}

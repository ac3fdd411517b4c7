// Stand-in for the map SDK's missing NMapLocationManager (only the members the present com.nhn files call).
package com.nhn.android.maps;

public class NMapLocationManager {
}

// Stand-in for the map SDK's missing v (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

public class v {
}

// Stand-in for the map SDK's missing OverlappedItems (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

public class OverlappedItems {
}

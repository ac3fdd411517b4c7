// Stand-in for the map SDK's missing GestureDetectorFactory (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.nhn.android.maps.NMapScaleGestureDetector;

public class GestureDetectorFactory {
	private static final GestureDetectorFactory instance = new GestureDetectorFactory();

	public static GestureDetectorFactory getInstance() { return instance; }

	public int getPointerCount(MotionEvent event) { return event.getPointerCount(); }

	/** No scale detector; the caller then handles no pinch. */
	public NMapScaleGestureDetector createScaleGestureDetector(Context context, Rect viewFrame) { return null; }
}

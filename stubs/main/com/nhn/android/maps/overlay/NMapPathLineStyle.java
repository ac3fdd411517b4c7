// Stand-in for the map SDK's missing NMapPathLineStyle (only the members the present com.nhn files call).
package com.nhn.android.maps.overlay;

import android.graphics.Paint;

public class NMapPathLineStyle {
	private final Paint paint = new Paint();
	private int lineStyle;

	public static boolean isValidLineType(int lineType) { return true; }

	public Paint getPaint() { return paint; }
	public Paint getFillPaint() { return null; }
	public float getLineWidth() { return paint.getStrokeWidth(); }
	public int getPataDataType() { return 0; }
	public void setLineStyle(int lineStyle) { this.lineStyle = lineStyle; }
}

/*
 * Draws a preview of a symbol for a given Paint and geometry type by calling a native routine over
 * the whole view. Set must be called first; until then, or while the type is KGTUnknown, onDraw
 * leaves only what the base View draws. Set does not request a redraw itself.
 */
package mapwork.swift.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import mapwork.swift.draw2d.Paint;
import mapwork.swift.geometry.GeometryDefine.KGeometryType;

public class SymbolControl extends View
{
	private Paint m_paint = null;
	private KGeometryType m_geometrytype = KGeometryType.KGTUnknown;
	
	public SymbolControl(Context context)
	{
		super(context);
	}
	
	public void Set(Paint paint, KGeometryType geometrytype)
	{
		m_paint = paint;
		m_geometrytype = geometrytype;
	}
	
	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (null == m_paint) {
			return;
		}
		
		if (KGeometryType.KGTUnknown == m_geometrytype) {
			return;
		}
		
		// The white fill happens only once a paint and a known type are set, and it covers the
		// whole canvas before the symbol is drawn.
		canvas.drawARGB(255, 255, 255, 255); //白色背景
		
		// Points and multipoints map to symbol code 1, polylines to 2, and rectangles and polygons
		// to 3; any other type leaves just the white background.
		switch (m_geometrytype) {
		case KGTPoint:
		case KGTMultiPoint:
			paintSymbol(m_paint, 1, canvas, 0, 0, getRight() - getLeft(), getBottom() - getTop());
			break;			
		case KGTPolyline:
			paintSymbol(m_paint, 2, canvas, 0, 0, getRight() - getLeft(), getBottom() - getTop());
			break;									
		case KGTRectangle:
		case KGTPolygon:
			paintSymbol(m_paint, 3, canvas, 0, 0, getRight() - getLeft(), getBottom() - getTop());
			break;									
		default:
			break;
		}		
	}
	
	/**
	 * Implemented in native code. onDraw passes left and top as 0 and right and bottom as the
	 * view's width and height, so a view spanning x 10 to 110 passes 100 as right.
	 */
	private static native void paintSymbol(Paint paint, int nSymbol, Canvas canvas, int left, int top, int right, int bottom);
}

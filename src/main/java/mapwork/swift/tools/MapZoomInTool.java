/*
 * Rescales the map to a dragged box. Down records one corner, and moves update the other corner
 * and redraw. onMapControlDraw shades the box, and up multiplies the scale by the box's size ratio
 * and centers on the box.
 */
package mapwork.swift.tools;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;

public class MapZoomInTool implements ITool {

	private boolean mDown = false;
	private float mBeginX = 0, mBeginY = 0;
	private float mCurX = 0, mCurY = 0;
	
	@Override
	public boolean onTouchEvent(MotionEvent event, MapControl mapctrl) {
			
			switch ( event.getAction() ){
			
				case MotionEvent.ACTION_DOWN:
					
					mCurX = mBeginX = event.getX();
					mCurY = mBeginY = event.getY();
					mDown = true;
					break;
				case MotionEvent.ACTION_UP:
					
					// Both axes must change; a tap or a purely horizontal or vertical drag only
					// resets the state and redraws.
					if ( (mCurX != mBeginX) && (mCurY != mBeginY) ){
						
						// Takes the larger of the width and height fractions: a 200x100 box in an
						// 800x600 view gives 0.25, a quarter of the current scale.
						double scalex = (double)(Math.abs( (mCurX - mBeginX)) / mapctrl.getWidth());
						double scaley = (double)(Math.abs( (mCurY - mBeginY) ) / mapctrl.getHeight());
						double scale = Math.max(scalex, scaley);
						
						double newScale = mapctrl.GetScale() * scale;
						
						// The box center is converted before SetScale, because FromPixel depends
						// on the current view.
						Point cen = mapctrl.FromPixel((int)(mCurX + mBeginX) / 2, (int)(mCurY + mBeginY) /2 );
						
						mapctrl.SetScale( newScale );
						mapctrl.CenterAt(cen);
						
						mDown = false;
						mBeginX = mCurX = 0;
						mBeginY = mCurY = 0; 
						mapctrl.RefreshMap();
					}
					else {
						mDown = false;
						mBeginX = mCurX = 0;
						mBeginY = mCurY = 0; 
						mapctrl.RequestDraw();
					}
					break;
				
				case MotionEvent.ACTION_MOVE:
					

					if (mDown) {
						mCurX = event.getX();
						mCurY = event.getY();
						mapctrl.RequestDraw();
					}

			}

			return true;
	}	

	@Override
	public void onMapControlDraw(Canvas canvas) {
		
		// Draws only while dragging; the corners are ordered so left < right and top < bottom,
		// whichever way the finger went.
		if ( mDown ){
			if ( (mCurX != mBeginX) && (mCurY != mBeginY) ){
					
				RectF rec = new RectF();
				if ( mBeginX < mCurX ){
					rec.left = mBeginX;
					rec.right = mCurX;
				}
				else{
					rec.left = mCurX;
					rec.right = mBeginX;
				}
					
				if ( mBeginY < mCurY ){
					rec.top = mBeginY;
					rec.bottom = mCurY;
				}
				else{
					rec.top = mCurY;
					rec.bottom = mBeginY;
				}
					
				Paint paint = new Paint();
				// Translucent blue fill, alpha 50 of 255.
				paint.setARGB(50, 0, 0, 150);
				canvas.drawRect(rec, paint);
			}
		}
	}
}

/*
 * Pans the map with one finger. Each move shifts the control's canvas center by the finger
 * movement and redraws. Lifting the finger sets a center on the map with CenterAt and refreshes.
 */
package mapwork.swift.tools;

import android.graphics.Canvas;
import android.view.MotionEvent;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;

public class MapPanTool implements ITool {

	private boolean mDown = false;
	private float mBeginX = 0, mBeginY = 0;
	private int mOffX = 0, mOffY = 0;

	/**
	 * Cancels the drag, so the next ACTION_UP does not recenter.
	 */
	public void OnMultiTouch( MotionEvent ev ){
		mDown = false;
		mOffX = 0;
		mOffY = 0;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event, MapControl mapctrl) {
			
			switch ( event.getAction() ){
			
				case MotionEvent.ACTION_DOWN:
					
					mBeginX = event.getX();
					mBeginY = event.getY();
					mDown = true;
					break;
				case MotionEvent.ACTION_UP:
					if ( mDown ){
						
						// Uses the offset left by the last move, which is cleared only afterwards.
						Point pt = mapctrl.FromPixel(mapctrl.getWidth()/2 - this.mOffX, mapctrl.getHeight()/2 - this.mOffY);
						mapctrl.CenterAt( pt );
						
						mDown = false;
						mOffX = 0;
						mOffY = 0; 
						mapctrl.RefreshMap();
					}
					break;
				
				case MotionEvent.ACTION_MOVE:
					

					if (mDown) {
						
						float curX = event.getX();
						float curY = event.getY();
						
						// Begin is reset after each move, so the offset covers only the latest
						// step: moving 15 px right makes the pixel 15 px left of center the new
						// center.
						mOffX = (int)(curX - mBeginX);
						mOffY = (int)(curY - mBeginY);
						Point pt = mapctrl.FromPixel(mapctrl.getWidth()/2 - this.mOffX, mapctrl.getHeight()/2 - this.mOffY);
						mapctrl.SetCanvasCenter(pt);
						mBeginX = curX;
						mBeginY = curY;
						mapctrl.RequestDraw();
					}

			}

			return true;
	}	

	@Override
	public void onMapControlDraw(Canvas canvas) {
		
	}
}

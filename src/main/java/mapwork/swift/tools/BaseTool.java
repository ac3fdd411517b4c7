/*
 * Turns touch input on a MapControl into map panning, pinch zoom and rotation, and forwards
 * gestures to overridable hooks. onTouchEvent stores the control and feeds a first
 * GestureDetector, which calls the public on* methods. It then runs onMoveMap, which handles
 * two-finger pinches by changing the control's canvas scale, center and rotation, and feeds a
 * second detector that pans with one finger. Both paths change only the canvas and set
 * mMapEnvelopeChanged. On ACTION_UP, that flag makes the canvas center and scale get copied into
 * the map, which is then refreshed.
 */
package mapwork.swift.tools;

import android.graphics.Canvas;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Vector;

/*
 * 为所有的各种工具提供基类，可在OnTouch 事件中以手势方式接收用户输入的坐标。 
 * 基类中实现移动地图算法，如果需要实现别的交互比如说 选择要素，只要继承 BaseTool
 * 并override其中的  onScroll 就可以了
 */

public class BaseTool implements ITool {
	
	/**
	 * Control of the current event; both detectors' listeners read it, so onTouchEvent must set it
	 * before feeding them.
	 */
	private MapControl mMapCtrl;

	/***
	 * 启用单指拖动
	 */
	private Boolean mSinglePan = true; 
	
	/***
	 * 启用地图旋转
	 */
	private Boolean mRotation = true; 
	

	/**
	 * Pixel positions of pointers 0 and 1: "old" values are taken at pointer-down, "new" values at
	 * the latest move.
	 */
	private float mOldPnt1X = 0, mOldPnt1Y = 0;
	private float mNewPnt1X = 0, mNewPnt1Y = 0;
	private float mOldPnt2X = 0, mOldPnt2Y = 0;
	private float mNewPnt2X = 0, mNewPnt2Y = 0;
	/**
	 * Finger spacing in pixels at pointer-down and at the latest move; used only when rotation is
	 * off.
	 */
	private float mOldDist = 0, mNewDist = 0;
    /**
     * Map points under the two fingers at pointer-down; set only in rotation mode and fixed for
     * the whole pinch.
     */
    private Point mDownPt1 = null;
    private Point mDownPt2 = null;
	
	/**
	 * Canvas scale and center saved at pointer-down for the non-rotating pinch, so each move works
	 * from these and not from the previous move.
	 */
	private double mOldScale = 0;
	double mOldCenterX;
	double mOldCenterY;
	
	@Override
	public boolean onTouchEvent(MotionEvent event, MapControl mapctrl) {
		mMapCtrl = mapctrl;

		gestureDetector.onTouchEvent(event);
		onMoveMap(event, mapctrl);
		
		return true;
	}
	
	/**
	 * Forwards every callback to the matching public method with the stored control, so subclasses
	 * change behaviour by overriding those methods.
	 */
	private GestureDetector gestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {

		@Override
		public boolean onSingleTapUp(MotionEvent event) {
			return BaseTool.this.onSingleTapUp(event, mMapCtrl);
		}
		
		@Override
		public void onShowPress(MotionEvent event) {
			BaseTool.this.onShowPress(event, mMapCtrl);
		}
		
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return BaseTool.this.onScroll(e1, e2, distanceX, distanceY, mMapCtrl);
		}
		
		@Override
		public void onLongPress(MotionEvent event) {
			BaseTool.this.onLongPress(event,  mMapCtrl);
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			return BaseTool.this.onFling(e1, e2, velocityX, velocityY, mMapCtrl);
		}
		
		@Override
		public boolean onDown(MotionEvent event) {
			return BaseTool.this.onDown(event, mMapCtrl);
		}
	});
	

	/**
	 * mMapEnvelopeChanged records that a pan or pinch moved the canvas during this gesture; mDown
	 * runs from a second pointer going down until a pointer goes up.
	 */
	private boolean mMapEnvelopeChanged = false;
	private boolean mDown = false;
	private GestureDetector mMoveMapgestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {
		
		@Override
		public boolean onSingleTapUp(MotionEvent event) {
			return true;
		}
		
		@Override
		public void onShowPress(MotionEvent event) {
		}
		
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// One-finger pan only; multi-finger moves are left to onMoveMap.
			if ( (e2.getPointerCount() == 1) && mSinglePan ) {
				mMapEnvelopeChanged = true;
				double scale = mMapCtrl.GetCanvasScale();
				int hspan = (int)distanceX;
				int vspan = (int)distanceY;
				
				// distanceX/Y are previous minus current position since the last callback, so
				// adding the half-size gives the pixel that becomes the center: in an 800x600
				// view, a 10 px drag left gives pixel 410,300.
				hspan += mMapCtrl.getWidth() / 2;
				vspan += mMapCtrl.getHeight() / 2;
				Point pt = mMapCtrl.FromPixel(hspan, vspan);
				mMapCtrl.SetCanvasScale(scale);
				mMapCtrl.SetCanvasCenter( pt  );
				mMapCtrl.RequestDraw();
				
			}
			return true;
		}
		
		@Override
		public void onLongPress(MotionEvent event) {
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			return true;
		}
		
		@Override
		public boolean onDown(MotionEvent event) {
			return true;
		}
	});
	
	public void onMoveMap(MotionEvent event, MapControl mapctrl){
		
		// getAction() is masked so the pointer-down and pointer-up cases match for any
		// pointer index.
		switch ( event.getAction() & MotionEvent.ACTION_MASK ){
		
			case MotionEvent.ACTION_UP:
				// Copies the canvas view into the map only when something changed it, then clears
				// both flags.
				if ( mMapEnvelopeChanged ){
					mMapCtrl.CenterAt( mMapCtrl.GetCanvasCenter() );
					mMapCtrl.SetScale( mMapCtrl.GetCanvasScale() );
					mMapCtrl.RefreshMap();
				}
				mDown = false;
				mMapEnvelopeChanged = false;
			// ACTION_UP has no break and falls into here; with mDown just cleared, the pinch code
			// is skipped.
			case MotionEvent.ACTION_MOVE:
				
				if (mDown && (event.getPointerCount() > 1) ) {
					//两个及以上的点按下，视为旋转，缩放，移动地图
					this.mMapEnvelopeChanged = true;
					
					mNewPnt1X = event.getX(0);
					mNewPnt1Y = event.getY(0);
					mNewPnt2X = event.getX(1);
					mNewPnt2Y = event.getY(1);
                    
					if ( this.mRotation  && mMapCtrl.GetCanBeRotate() ){
	                    //根据正方向推算地图方位角, 逆时针，0-2PI	                    
	                    Vector pixelVec = new Vector( mNewPnt1X, mMapCtrl.getHeight() - mNewPnt1Y-1,  
	                    							mNewPnt2X, mMapCtrl.getHeight() - mNewPnt2Y-1);	 
	                    Vector mapVec = new Vector(mDownPt1.GetX(), mDownPt1.GetY(), mDownPt2.GetX(), mDownPt2.GetY());
	                    
	                    
	                    // Ratio of map distance to pixel distance that keeps the down points under
	                    // the fingers: points 100 units apart under fingers 200 px apart give 0.5.
	                    double scale = mapVec.GetLength() / pixelVec.GetLength();
	                    
	                    double dir = pixelVec.GetDirection();
	                    double mapDir = mapVec.GetDirection();
	                                        
	                    double pixelDir_deg = dir * 180.0 / Math.PI;
	                    double mapDir_deg = mapDir * 180.0 / Math.PI;
	                    
	                    
	                    //算出方向之差
	                    double angle = dir + Math.PI * 2 - mapDir;	                    
	                    //大于360度，减去360度
	                    while ( angle > Math.PI * 2 )
	                    	angle -= Math.PI * 2;
	                    
		                double pixelWidth = mMapCtrl.getWidth() / 2;		                
		                int pixelHeight = mMapCtrl.getHeight() / 2;
	                    double curTheta = angle;
	                    double centerTheta_deg = curTheta * 180.0 / Math.PI;
	                    
	                    // Runs from the second finger to the view center; multiplied by scale, its
	                    // length is the map distance from mDownPt2 to the new center.
	                    Vector vec = new Vector(mNewPnt2X, mMapCtrl.getHeight() - mNewPnt2Y-1, pixelWidth, pixelHeight);

	                    double dis = vec.GetLength() * scale;

	                    // Screen direction of that vector with the map rotation removed.
	                    double mapDir_20 = vec.GetDirection() + Math.PI * 2 - curTheta;	                    
	                    //大于360度，减去360度
	                    while ( mapDir_20 > Math.PI * 2 )
	                    	mapDir_20 -= Math.PI * 2;
	                    
	                    double mapDir_20_deg = mapDir_20 * 180.0 / Math.PI;
	                    
	                    // A vector of length dis along +x from mDownPt2, turned by that angle; its
	                    // end point is the new center.
	                    Vector vecMapDisancePT2 = new Vector(mDownPt2.GetX(), mDownPt2.GetY(), mDownPt2.GetX() + dis, mDownPt2.GetY());
	                    vecMapDisancePT2.Rotate(mapDir_20_deg);
	                    
	                    Point newMapCenterPt = new Point(vecMapDisancePT2.GetStopX(), vecMapDisancePT2.GetStopY());
	                    

	                    
	                    mapctrl.SetCanvasScale(scale);
	                    mapctrl.SetCanvasCenter(newMapCenterPt);
	                    mapctrl.SetRotation(centerTheta_deg);
	                    
	                    String msg = "move center=" + newMapCenterPt.GetX() + "," + newMapCenterPt.GetY() + " scale=" + scale + " rotation=" + centerTheta_deg + " pix1=" + (int)mNewPnt1X+","+(int)mNewPnt1Y + " pix2=" + (int)mNewPnt2X + "," + (int)mNewPnt2Y+ " pixDir=" + pixelDir_deg + " mapDir=" +mapDir_deg + " mapDir_20=" + mapDir_20_deg;
	                    Log.d("BaseTool", msg);	                    
	                    
					}else{
						float minX = Math.min(mOldPnt1X, mOldPnt2X);
						float minY = Math.min(mOldPnt1Y, mOldPnt2Y);
						float maxX = Math.max(mOldPnt1X, mOldPnt2X); 
						float maxY = Math.max(mOldPnt1Y, mOldPnt2Y);
						
						mNewDist = (float) Math.sqrt((mNewPnt2X - mNewPnt1X)
								* (mNewPnt2X - mNewPnt1X)
								+ (mNewPnt2Y - mNewPnt1Y)
								* (mNewPnt2Y - mNewPnt1Y));
						// Spreading fingers lowers the value: spacing going from 100 to 200 px
						// with old scale 2 gives 1.
						double scale = mOldScale * mOldDist / mNewDist;

						float newCenterX = (mNewPnt2X + mNewPnt1X) / 2;
						float newCenterY = (mNewPnt2Y + mNewPnt1Y) / 2;
						float offX = newCenterX - (mOldPnt2X + mOldPnt1X) / 2;
						float offY = newCenterY - (mOldPnt2Y + mOldPnt1Y) / 2;
						

						// Restores the pointer-down view so FromPixel measures the midpoint shift
						// against it rather than against the previous move's view.
						mapctrl.SetCanvasScale(mOldScale);
						mapctrl.SetCanvasCenter(new Point(mOldCenterX, mOldCenterY));

						Point newPt = mMapCtrl.FromPixel(mMapCtrl.getWidth()
								/ 2 - (int) offX, mMapCtrl.getHeight() / 2 - (int) offY );
						mapctrl.SetCanvasScale(scale);
						mapctrl.SetCanvasCenter(newPt);
						
					}
						
					mMapCtrl.RequestDraw();
				}
				
				break;
			case MotionEvent.ACTION_POINTER_DOWN: {

				// Only pointers 0 and 1 are read, so a third finger restarts the pinch from the
				// first two.
				mOldPnt1X = event.getX(0);
				mOldPnt1Y = event.getY(0);
				mOldPnt2X = event.getX(1);
				mOldPnt2Y = event.getY(1);
				
				//记录旋转前的地图方向
				if ( this.mRotation  && mMapCtrl.GetCanBeRotate() ){
					mDownPt1 = mMapCtrl.FromPixel((int)mOldPnt1X,(int)mOldPnt1Y);
					mDownPt2 = mMapCtrl.FromPixel((int)mOldPnt2X,(int)mOldPnt2Y);
					Point downMapCen = mapctrl.GetCanvasCenter();
					String msg = "down center=" + downMapCen.GetX() + "," + downMapCen.GetY() + " scale=" + mapctrl.GetCanvasScale() + " rotation=" + mapctrl.GetRotation() + " pix1=" + (int)mOldPnt1X+","+(int)mOldPnt1Y + " pix2=" + (int)mOldPnt2X + "," + (int)mOldPnt2Y + " p1="+mDownPt1.GetX()+","+mDownPt1.GetY()+" p2="+mDownPt2.GetX()+","+mDownPt2.GetY();
					Log.d("BaseTool", msg);
				}else{
					// Without rotation, the pinch start is stored as finger spacing plus canvas
					// center and scale.
					mOldDist = (float) Math
								.sqrt(((mOldPnt2X - mOldPnt1X) * (mOldPnt2X - mOldPnt1X) + ((mOldPnt2Y - mOldPnt1Y) * (mOldPnt2Y - mOldPnt1Y))));
					Point pt = mMapCtrl.GetCanvasCenter();
					mOldCenterX = pt.GetX();
					mOldCenterY = pt.GetY();
					mOldScale = mMapCtrl.GetCanvasScale();
				}

				mDown = true;
				break;
			}
			case MotionEvent.ACTION_POINTER_UP:{
				// Lifting any finger ends the pinch; the canvas keeps its state until ACTION_UP
				// commits it.
				mDown = false;
				break;
			}

		}

		// Fed after the switch, so a one-finger scroll pans from whatever view the pinch code
		// left.
		mMoveMapgestureDetector.onTouchEvent(event);

	}
	
	public void SetIsEnableSinglePan(Boolean enable){
		mSinglePan = enable;
	}
	
	public Boolean GetIsEnableSinglePan(){
		return mSinglePan;
	}
		
	
	/**
	 * When off, or when the control reports it cannot rotate, pinches only zoom and pan.
	 */
	public void SetIsEnableRotation(Boolean enable){
		mRotation = enable;
	}
	
	public Boolean GetIsEnableRotation(){
		return mRotation;
	}
	
	@Override
	public void onMapControlDraw(Canvas canvas) {
	}
	
	/**
	 * Default hooks return true or do nothing; subclasses override them for other interactions.
	 */
	public boolean onSingleTapUp(MotionEvent event, MapControl mapctrl) {
		return true;
	}

	public void onShowPress(MotionEvent event, MapControl mapctrl) {
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, MapControl mapctrl) {
		return true;
	}

	public void onLongPress(MotionEvent event, MapControl mapctrl) {
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY, MapControl mapctrl) {
		return true;
	}

	public boolean onDown(MotionEvent event, MapControl mapctrl) {
		return true;
	}
}

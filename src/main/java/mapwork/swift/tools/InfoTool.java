/*
 * Runs a query on a touch. On the first finger down it builds a pixel box around the touch and
 * converts the touch to a map point. It then walks the map's layers, clearing a flag for feature
 * layers whose position is in the ignore list, and finally calls the onInfo hook.
 */
package mapwork.swift.tools;

import android.view.MotionEvent;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Layer;

public class InfoTool extends BaseTool {
	
	//忽略的层列表
	protected int[] mIgnoreList = null;
	//缓冲区大小
	protected float mBuff = 0;
	
	public InfoTool(float buff){
		mBuff = buff;
	}
	
	public void SetIgnoreList( int[] list ){
		mIgnoreList = list;
	}
	
	public int[] GetIgnoreList(){
		return mIgnoreList;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event, MapControl mapctrl){
		
		// The action is not masked, so only a first-pointer ACTION_DOWN reaches the query; every
		// event returns true.
		switch( event.getAction() ){
			case MotionEvent.ACTION_DOWN:
				float x_pix = event.getX();
				// The control's GetScale value serves as the box's half-width and half-height.
				double buffX = mapctrl.GetScale();
				
				float y_pix = mapctrl.getHeight() - event.getY();
				double buffY = mapctrl.GetScale();
				
				double minx = x_pix - buffX;
				double maxx = x_pix + buffX;
				double miny = y_pix - buffY;
				double maxy = y_pix + buffY;
			
				Point pt = mapctrl.FromPixel((int)event.getX(), (int)event.getY() );
				
				for ( int i = 0; i < mapctrl.GetMap().GetLayerCount(); i++ ){
					Layer layer = mapctrl.GetMap().GetLayer(i);
					// Only feature layers are checked; ignore-list entries are compared with the
					// layer's position i.
					if ( layer.GetType() ==  Layer.LayerType.LTFeature ){
						Boolean checked = true;
						//忽略层为不查询条件
						if ( mIgnoreList != null ){
							for ( int j = 0; j < mIgnoreList.length; j++ ){
								if ( mIgnoreList[j] == i ){
									checked = false;
									break;
								}
							}
						}
					}
				}
				
				
				// Called on every down, whatever the layer loop found.
				this.onInfo();
				return true;
			default:
				break;
		}
		return true;
	}

	public void onInfo(){}
	
}

/*
 * Abstract base for background map layers, built as a Handler so each layer handles its messages
 * on the Looper passed to its constructor. Subclasses draw into a MapImage for each draw request
 * and report their coordinate reference system and extent. A listener set through SetListener is
 * kept in mListener for subclasses to notify.
 */
package mapwork.swift.background;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import mapwork.swift.controls.mapcontrol.BackGround;
import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;
import mapwork.swift.draw2d.MapImage;
import mapwork.swift.system.MapBounds;

/**
 * 底图图层
 */
public abstract class BackgroundLayer extends Handler {
	
	protected BackgroundLayerListener mListener = null;
	
	public BackgroundLayer(Looper looper) {
		super(looper);
	}
	
	/**
	 * 设置图层监听对象
	 * @param listener	底图图层监听对象
	 */
	public void SetListener(BackgroundLayerListener listener) {
		mListener = listener;
	}
	
	public abstract void Draw(MapImage image, BackGround.DrawRequest request);
	public abstract CoordinateReferenceSystem GetCoordinateReferenceSystem();
	public abstract MapBounds GetLayerBounds();
	
	// 析构函数
	@Override
	protected void finalize() {
		Log.i("("+ android.os.Process.myTid() + ")Swift", "BackgroundLayer finalize");
	}
}

/*
 * Creates BaiduTMSLayer instances, each bound to the Looper of its own newly started
 * HandlerThread. getLooper blocks until the started thread has prepared its looper, so each layer
 * receives a ready looper. The maxmem overloads forward that value to the superclass unchanged.
 */
package mapwork.swift.system;

import android.os.HandlerThread;
import android.os.Looper;

import mapwork.swift.background.BaiduTMSLayer;

public class TMSBaiduLayer extends BaiduTMSLayer
{
	public static BaiduTMSLayer create()
	{
		return create_2();
	}

	public static BaiduTMSLayer create(int maxmem)
	{
		return create_3(maxmem);
	}

	public static TMSBaiduLayer create_2()
	{
		HandlerThread thread = new HandlerThread("");
		thread.start();
		return new TMSBaiduLayer(thread.getLooper());
	}

	public static TMSBaiduLayer create_3(int maxmem)
	{
		HandlerThread thread = new HandlerThread("");
		thread.start();
		return new TMSBaiduLayer(thread.getLooper(), maxmem);
	}
	
	public TMSBaiduLayer(Looper looper)
	{
		super(looper);
	}
	
	public TMSBaiduLayer(Looper looper, int maxmem)
	{
		super(looper, maxmem);
	}
};

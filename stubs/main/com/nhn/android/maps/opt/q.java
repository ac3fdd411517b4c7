// Stand-in for the map SDK's missing q (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import com.nhn.android.data.DataManager;
import com.nhn.android.data.IDataProcess;

/** The data thread; it processes nothing here. */
public class q extends Thread {
	private IDataProcess process;

	public q(DataManager dataManager) {}

	public void a(IDataProcess process) { this.process = process; }
	public void a() { interrupt(); }
}

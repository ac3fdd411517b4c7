// Stand-in for the map SDK's missing DataThread (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import com.nhn.android.data.DataManager;
import com.nhn.android.data.IDataProcess;

/** The data thread; it processes nothing here. */
public class DataThread extends Thread {
	private IDataProcess process;

	public DataThread(DataManager dataManager) {}

	public void setDataProcess(IDataProcess process) { this.process = process; }
	public void quit() { interrupt(); }
}

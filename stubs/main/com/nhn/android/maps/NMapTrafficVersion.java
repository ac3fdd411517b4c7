// Stand-in for the map SDK's missing NMapTrafficVersion (only the members the present com.nhn files call).
package com.nhn.android.maps;

import java.util.ArrayList;
import java.util.List;

public class NMapTrafficVersion {

	public interface OnTrafficVersionListener {
		void onTrafficVersionChanged();
	}

	private static NMapTrafficVersion instance;
	private final List<OnTrafficVersionListener> listeners = new ArrayList<OnTrafficVersionListener>();
	private int version;
	private boolean changed;

	public static NMapTrafficVersion getInstance() {
		if (instance == null) {
			instance = new NMapTrafficVersion();
		}
		return instance;
	}

	public int getVersion() { return version; }
	public boolean isChanged() { return changed; }
	public void setChanged(boolean changed) { this.changed = changed; }
	public void addListener(OnTrafficVersionListener listener) { listeners.add(listener); }
	public void removeListener(OnTrafficVersionListener listener) { listeners.remove(listener); }
}

/*
 * Synchronized holding list for pending requests. Producers call offer, which wakes any thread
 * blocked in waitForItem, and a consumer then removes one entry with takeHighestPriority. Entries
 * implementing IDataObject can be picked by priority or removed by request key or type. All list
 * access locks the queue instance.
 */
package com.nhn.android.maps.opt;

import com.nhn.android.data.IDataObject;

import java.util.ArrayList;

public class RequestQueue {

	private final ArrayList<Object> queue = new ArrayList<Object>();
	
	/**
	 * The string argument is not stored.
	 */
	public RequestQueue(String s) {}
	
	/**
	 * Loops on wait() to survive spurious wakeups. It returns once the list is non-empty but takes
	 * nothing, so another thread may empty the list before the caller takes an item.
	 */
	public synchronized boolean waitForItem() throws InterruptedException {
		while (queue.size() == 0) {
			wait();
		}
		return true;
	}

	/**
	 * Picks the highest getPriority value and keeps the earliest index on ties. If the head is not
	 * an IDataObject the scan is skipped and the head is taken. Returns null on an empty list.
	 */
	public synchronized Object takeHighestPriority() {
		Object o = null;
		int i = 0;
		int n = queue.size();
		if (n == 0) {
			o = null;
		} else {
			Object c = queue.get(0);
			int m = 0;
			if (c instanceof IDataObject) {
				m = ((IDataObject)c).getPriority();
				for (int j = 1; j < n; j++) {
					c = queue.get(j);
					if (c instanceof IDataObject) {
						int k = ((IDataObject)c).getPriority();
						if (k > m) {
							m = k;
							i = j;
						}
					}
				}
			}
			o = queue.remove(i);
		}
		return o;
	}
	
	public synchronized boolean offer(Object o) {
		// At the cap of 200 entries, evicts the first entry of request type 12 to make room. If
		// there is none, the new item is rejected with false and nobody is notified.
		if (queue.size() == 200) {
			for (int i = 0; i < queue.size(); i++) {
				Object c = queue.get(i);
				if (c instanceof IDataObject && ((IDataObject)c).getRequestType() == 12) {
					queue.remove(i);
					break;
				}
			}
			if (queue.size() == 200) {
				return false;
			}
		}
		queue.add(o);
		notifyAll();
		return true;
	}
	
	public synchronized boolean removeByRequestKey(int key) {
		Object o = null;
		// Walks from the tail, so only the most recently offered entry with the key is removed.
		for (int i = queue.size() - 1; i >= 0; i--) {
			o = queue.get(i);
			if (o instanceof IDataObject) {
				if (((IDataObject)o).getRequestKey() == key) {
					queue.remove(i);
					return true;
				}
			}
		}
		return false;
	}

	public synchronized void removeByRequestType(int type) {
		Object o = null;
		// Iterating backward keeps the remaining indices valid while every matching entry is
		// removed.
		for (int i = queue.size() - 1; i >= 0; i--) {
			o = queue.get(i);
			if (o instanceof IDataObject) {
				if (((IDataObject)o).getRequestType() == type) {
					queue.remove(i);
				}
			}
		}
	}

	public synchronized void clear() {
		for (int i = queue.size() - 1; i >= 0; i--) {
			queue.remove(i);
		}
	}
	
	public void logDebug(String message) {}
}

// Stand-in for the map SDK's missing RequestSession (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import com.nhn.android.data.IDataObject;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.SocketChannel;

public class RequestSession {
	public IDataObject callback;
	public String url;
	public int port;
	public String request;
	public SocketChannel channel;
	public byte[] data;
	public int capacity, length, chunkState, contentLength, headerEnd, statusCode, resetCount, retryCount;
	public boolean headerParsed, chunked, gzip, canceled;
	public long startTime, connectTime, lastActive;
	private int state;

	public void attach(IDataObject request) { this.callback = request; }

	public URL getUrl() {
		try {
			return new URL(url);
		} catch (MalformedURLException e) {
			return null;
		}
	}

	public int getState() { return state; }
	public void setState(int state) { this.state = state; }

	public void clear() {
		callback = null;
		request = null;
		data = null;
		state = 0;
	}
}

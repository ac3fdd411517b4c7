// Stand-in for the map SDK's missing HttpResponseStream (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import java.io.ByteArrayInputStream;

public class HttpResponseStream extends ByteArrayInputStream {
	public HttpResponseStream(byte[] data, int offset, int length) { super(data, offset, length); }
}

// Stand-in for the map SDK's missing ResponseData (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class ResponseData extends HttpResponseStream {
	public final int size;

	private ResponseData(byte[] data, int offset, int length) {
		super(data, offset, length);
		this.size = length;
	}

	/** The body bytes after the headers, inflated when the response is gzip-encoded. */
	public static ResponseData decode(byte[] data, int offset, int length, boolean gzip) throws IOException {
		if (!gzip) return new ResponseData(data, offset, length);
		GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data, offset, length));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int count; (count = in.read(buffer)) > 0; ) out.write(buffer, 0, count);
		in.close();
		byte[] body = out.toByteArray();
		return new ResponseData(body, 0, body.length);
	}
}

// Stand-in for the map SDK's missing StreamUtils (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {
	public static void closeQuietly(Closeable closeable) {
		if (closeable == null) return;
		try {
			closeable.close();
		} catch (IOException e) {
			// closing errors are ignored
		}
	}
}

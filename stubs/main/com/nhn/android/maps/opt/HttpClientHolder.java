// Stand-in for the map SDK's missing HttpClientHolder (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

/** Holds no HTTP client: every request fails as an I/O error, which the caller logs and skips. */
public class HttpClientHolder {
	public static HttpResponse execute(HttpUriRequest request) throws IOException {
		throw new IOException("no HTTP client in this copy");
	}
}

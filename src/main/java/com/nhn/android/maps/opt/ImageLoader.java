/*
 * Downloads an image with a GET through the shared HttpClientHolder and decodes the body into a
 * Bitmap. It returns null when the status is not 200, when reading fails or when decoding yields
 * nothing, and it logs IO failures.
 */
package com.nhn.android.maps.opt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;

public class ImageLoader {

	public static Bitmap loadBitmap(String path) {
		Bitmap spot = null;

		InputStream in = null;
		HttpGet request = new HttpGet(path);            

		HttpEntity entity = null;            

		try {
			HttpResponse responce = com.nhn.android.maps.opt.HttpClientHolder.execute(request); 

			if (responce.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				entity = responce.getEntity(); 
			} else {
				return spot;
			}

			try {
				in = entity.getContent();
				spot = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				Log.e("ImageUtilities", "Could not load image from " + path, e);
			} finally {
				// The inner finally closes the content stream even when decoding throws.
				StreamUtils.closeQuietly(in);
				StreamUtils.closeQuietly(null);
			}
		} catch (IOException ex){
			Log.e("ImageUtilities", "Could not load image from " + path, ex);
		} finally {
			// The outer finally consumes the entity so its content is released on every path where
			// a 200 response was received.
			if (entity != null) {
				try {
					entity.consumeContent();
				} catch (IOException ex) {
					Log.e("ImageUtilities", "Could not load image from " + path, ex);
				}
			}
		}

		return spot;
	}

}

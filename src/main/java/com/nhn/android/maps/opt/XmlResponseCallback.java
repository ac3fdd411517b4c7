/*
 * Parses an API XML response and posts the outcome to the callback's handler under its what code.
 * Success posts the result object. Error info, a failed parse, missing data or another receiver
 * value each post an ApiError instead.
 */
package com.nhn.android.maps.opt;

import android.os.Message;

import java.io.InputStream;

class XmlResponseCallback extends CallbackBase {

	public XmlResponseCallback() {
		;
	}
	
	@Override
	public void callbackFunc(Object data, int respCode, int receiver) {

		Message msg;
		if (data != null && receiver == 1030) {

			InputStream is = (InputStream)data;
			ApiResult result = null;

			try {
				XmlResponseParser xmlParser = new XmlResponseParser(is, 1);
				result = (ApiResult)xmlParser.parse();
				is.close();
			} catch (Exception e) {
				// A parse error leaves result null, which falls through to the fixed error code
				// below.
				;
			}

			if (result != null) {
				if (result.errInfo == null) {
					msg = Message.obtain(this.handler, this.what, result);
				} else {
					ApiError apiError = new ApiError(result);
					msg = Message.obtain(this.handler, this.what, apiError);
				}				
			} else {
				ApiError apiError = new ApiError(1125, null);
				msg = Message.obtain(this.handler, this.what, apiError);
			}
		} else {
			ApiError apiError = new ApiError(receiver, null);
			msg = Message.obtain(this.handler, this.what, apiError);
		}
			

		// 핸들러의 handleMesssage로 메시지 전달
		this.handler.sendMessage(msg);
	}

}

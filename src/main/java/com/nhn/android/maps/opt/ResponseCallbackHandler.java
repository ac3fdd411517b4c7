/*
 * Turns a finished API response into a result object and posts it to the inherited handler under
 * messageType. A stream is parsed only when the error code is 1030. A parsed error section yields
 * ApiErrorResult, parsed data goes through buildResult, and every other path yields ApiErrorResult
 * too.
 */
package com.nhn.android.maps.opt;

import android.os.Message;

import java.io.InputStream;

class ResponseCallbackHandler extends CallbackBase {

	public ResponseCallbackHandler() {
	}
	
	/**
	 * When the body reports no data, the info fields keep their defaults.
	 */
	private ApiResult buildResult(ParsedResponse rsp) {
		ApiResult result = new ApiResult();
		ResponseBody body = rsp.body;
		if (body.hasData()) {
			result.info.first = ApiResult.convert(body.first);
			result.info.second = ApiResult.convert(body.second);
			result.info.third = ApiResult.convert(body.third);
			result.info.fourth = ApiResult.convert(body.fourth);
			result.info.fifth = ApiResult.convert(body.fifth);
			result.info.sixth = ApiResult.convert(body.sixth);
			result.info.seventh = ApiResult.convert(body.seventh);
			result.info.eighth = ApiResult.convert(body.eighth);
		}
		return result;
	}

	@Override
	public void callbackFunc(Object obj, int rspType, int errCode) {
		Object result = null;
		if ((obj != null) && (errCode == 1030)) {
			ParsedResponse rsp = null;
			InputStream in = (InputStream)obj;
			try {
				rsp = (ParsedResponse) new XmlParser(in, 1).parse();
				in.close();
			} catch (Exception e) {
				// 파싱에 실패하면 아래에서 오류 결과를 만든다
			}
			if (rsp != null) {
				if (rsp.errInfo != null) {
					result = new ApiErrorResult(rsp);
				} else {
					result = buildResult(rsp);
				}
			} else {
				// Code 1125 is used both when parsing throws and when it returns null.
				result = new ApiErrorResult(1125, null);
			}
		} else {
			result = new ApiErrorResult(errCode, null);
		}
		// Sent on every path; result is never null here.
		Message msg = Message.obtain(this.handler, this.messageType, result);
		this.handler.sendMessage(msg);
	}
}

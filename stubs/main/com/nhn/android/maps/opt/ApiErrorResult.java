// Stand-in for the map SDK's missing ApiErrorResult (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

public class ApiErrorResult extends ApiResult2 {
	public ApiErrorResult(ParsedResponse response) { this(response.errInfo.code, response.errInfo.message); }

	public ApiErrorResult(int errorCode, String message) {
		this.errorCode = errorCode;
		this.message = message;
	}
}

// Stand-in for the map SDK's missing ApiError (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

public class ApiError extends ApiResult2 {
	public ApiError(ApiResult result) { this(result.errInfo.code, result.errInfo.message); }

	public ApiError(int errorCode, String message) {
		this.errorCode = errorCode;
		this.message = message;
	}
}

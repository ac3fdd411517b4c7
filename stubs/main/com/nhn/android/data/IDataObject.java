// Stand-in for the map SDK's missing IDataObject (only the members the present com.nhn files call).
package com.nhn.android.data;

public interface IDataObject {
	int getRequestKey();
	int getRequestType();
	int getPriority();
	String getCookie();
	void setCacheControl(long maxAge);
	void callbackFunc(Object data, int code, int result);
}

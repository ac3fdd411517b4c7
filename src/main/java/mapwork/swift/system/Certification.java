/*
 * Wraps a native certification session: the constructor creates a native object bound to an Apache
 * HttpClient, and every setter and getter forwards to it through the stored handle. Callers set
 * the request fields, register a listener, then run the task with 0 for login or 1 for logout. The
 * work runs in doInBackground, where login first asks the native side whether the postpaid feature
 * applies and lets the listener veto the attempt. The boolean outcome reaches the listener through
 * onPostExecute.
 */
package mapwork.swift.system;

import android.os.AsyncTask;
import android.util.Log;

import java.util.EventListener;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public class Certification extends AsyncTask<Integer, Void, Boolean> {

    /**
     * onAfterGetInfo must return a non-null value, because doInBackground negates it and unboxing
     * null throws NullPointerException; returning false stops the login before the native call.
     */
    public static abstract class CertificationListener implements EventListener {
        public abstract void onResult(Boolean isSuccess);
        public abstract Boolean onAfterGetInfo(Boolean isUsePostPaidFeature);
    }

    /**
     * Handle from ini; 0 means no native object, and every wrapper method passes it unchecked.
     */
    private long mNative = 0;
    private HttpClient client = null;
    private CertificationListener mListener = null;

    public Certification() {
        // The field keeps the client reachable from Java for as long as this object lives, since
        // ini receives it.
        this.client = new DefaultHttpClient();
        this.mNative = ini(this.client);
    }

    protected void finalize() {
        Log.i("(" + android.os.Process.myTid() + ")Swift", "Certification finalize");
        // Zeroing the handle afterwards keeps a second finalize call from releasing the same
        // native object twice.
        if (this.mNative != 0) {
            releaseNative(this.mNative);
        }
        this.mNative = 0;
    }

    /**
     * Each setter stores its string in the native object, so values must be set before execute to
     * affect the login or logout run.
     */
    public void SetEMSResturl(String str) {
        setEMSResturl(this.mNative, str);
    }

    public void SetVendorId(String str) {
        setVendorId(this.mNative, str);
    }

    public void SetVendorCode(String str) {
        setVendorCode(this.mNative, str);
    }

    public void SetSharedKey(String str) {
        setSharedKey(this.mNative, str);
    }

    public void SetSharedKeyID(String str) {
        setSharedKeyID(this.mNative, str);
    }

    public void SetAlias(String str) {
        setAlias(this.mNative, str);
    }

    public void SetFeatureId(String str) {
        setFeatureId(this.mNative, str);
    }

    public void SetInfoFormat(String str) {
        setInfoFormat(this.mNative, str);
    }

    public void SetProductNameVersion(String str) {
        setProductNameVersion(this.mNative, str);
    }

    public void SetEntitlementId(String str) {
        setEntitlementId(this.mNative, str);
    }

    public void SetUser(String str) {
        setUser(this.mNative, str);
    }

    public void SetCustomer(String str) {
        setCustomer(this.mNative, str);
    }

    /**
     * The response and date getters return whatever the native object holds, so they are
     * meaningful only after the matching operation has run.
     */
    public String GetRegisterResponse() {
        return getRegisterResponse(this.mNative);
    }

    public String GetInfoResponse() {
        return getInfoResponse(this.mNative);
    }

    public String GetLoginResponse() {
        return getLoginResponse(this.mNative);
    }

    public String GetLogoutResponse() {
        return getLogoutResponse(this.mNative);
    }

    public String GetStartDate() {
        return getStartDate(this.mNative);
    }

    public String GetEndDate() {
        return getEndDate(this.mNative);
    }

    public void SetSessionHandle(String str) {
        setSessionHandle(this.mNative, str);
    }

    public String GetSessionHandle() {
        return getSessionHandle(this.mNative);
    }

    protected void onPreExecute() {
    }

    @Override
    protected Boolean doInBackground(Integer... params) {
        // The task must be executed with at least one argument, or params[0] throws; any value
        // other than 0 or 1 falls through to false.
        if (params[0] == 0) { //0:login
            // The native call reports 1 when the postpaid feature is used, so any other value
            // becomes false.
            Boolean isUsePostPaidFeature = (1 == usePostPaidFeature(mNative));
            if (mListener != null) {
                if (!mListener.onAfterGetInfo(isUsePostPaidFeature))
                    return false; //if OnAfterGetInfo return false, login failed.
            }

            // Only a native return of exactly 1 counts as success; every other value is a failure.
            if (1 == login(mNative)) {
                return true; //login success
            } else {
                return false; //login failed
            }
        } else if (params[0] == 1) { //1:logout
            if (1 == logout(mNative)) {
                return true; //logout success
            } else {
                return false; //logout failed
            }
        }
        return false; //failed
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Runs on the UI thread with the doInBackground result; with no listener set, the result
        // is dropped.
        if (mListener != null)
            mListener.onResult(result);
    }

    public void setListener(CertificationListener l) {
        mListener = l;
    }

    /**
     * Creates the native object around the given client and returns its handle, which the Java
     * side stores in mNative.
     */
    private static native long ini(HttpClient client);
    private static native void releaseNative(long nativeObject);

    private static native void setEMSResturl(long nativeObject, String str);
    private static native void setVendorId(long nativeObject, String str);
    private static native void setVendorCode(long nativeObject, String str);
    private static native void setSharedKey(long nativeObject, String str);
    private static native void setSharedKeyID(long nativeObject, String str);
    private static native void setAlias(long nativeObject, String str);
    private static native void setFeatureId(long nativeObject, String str);
    private static native void setInfoFormat(long nativeObject, String str);
    private static native void setProductNameVersion(long nativeObject, String str);
    private static native void setEntitlementId(long nativeObject, String str);
    private static native void setUser(long nativeObject, String str);
    private static native void setCustomer(long nativeObject, String str);
    private static native String getRegisterResponse(long nativeObject);
    private static native String getInfoResponse(long nativeObject);
    private static native String getLoginResponse(long nativeObject);
    private static native String getLogoutResponse(long nativeObject);
    private static native String getStartDate(long nativeObject);
    private static native String getEndDate(long nativeObject);
    private static native void setSessionHandle(long nativeObject, String str);
    private static native String getSessionHandle(long nativeObject);

    private static native int usePostPaidFeature(long nativeObject); //return 1:use postpaid-feature
    private static native int login(long nativeObject); //return 1:success
    private static native int logout(long nativeObject); //return 1:success
}

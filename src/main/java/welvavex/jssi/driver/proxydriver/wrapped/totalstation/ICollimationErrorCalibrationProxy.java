/*
 * Wraps a native collimation-error calibration object for Java callers, and every call goes
 * through WelvavexSsiTotalStationJNI with the stored native pointer. A proxy comes from the static
 * getter, which converts a calibration container. Its native object is released through delete,
 * either called directly or run at finalization.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class ICollimationErrorCalibrationProxy extends ICalibrationContainerProxy {
    private long swigCPtr;

    protected ICollimationErrorCalibrationProxy(long cPtr, boolean cMemoryOwn) {
        // The superclass receives the pointer converted by the upcast call, while this class keeps
        // the original pointer for its own native calls.
        super(WelvavexSsiTotalStationJNI.ICollimationErrorCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(ICollimationErrorCalibrationProxy obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_ICollimationErrorCalibrationProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

        super.delete();
    }

    public boolean equals(Object object) {
        return object instanceof ICollimationErrorCalibrationProxy && ((ICollimationErrorCalibrationProxy)object).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    public static ICollimationErrorCalibrationProxy getCollimationErrorCalibration(ICalibrationContainerProxy calibration) {
        // A zero result from the native conversion yields null. Any other result is wrapped
        // without ownership, so deleting the returned proxy never frees the native object.
        long cPtr = WelvavexSsiTotalStationJNI.ICollimationErrorCalibrationProxy_getCollimationErrorCalibration(getCPtr(calibration), calibration);
        return cPtr == 0L ? null : new ICollimationErrorCalibrationProxy(cPtr, false);
    }
}

/*
 * Wraps a native green high-power-laser calibration, which is obtained by converting a calibration
 * container with the static getter. Release follows the same owned-pointer delete chain as the
 * other proxies.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IGreenHighPowerLaserCalibrationProxy extends ICalibrationContainerProxy {
    private long swigCPtr;

    protected IGreenHighPowerLaserCalibrationProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiTotalStationJNI.IGreenHighPowerLaserCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(IGreenHighPowerLaserCalibrationProxy obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_IGreenHighPowerLaserCalibrationProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

        super.delete();
    }

    public boolean equals(Object object) {
        return object instanceof IGreenHighPowerLaserCalibrationProxy && ((IGreenHighPowerLaserCalibrationProxy)object).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    public static IGreenHighPowerLaserCalibrationProxy getGreenHighPowerLaserCalibration(ICalibrationContainerProxy calibration) {
        // A null container gives getCPtr a zero pointer to pass to the native conversion. A zero
        // result becomes null; any other result is wrapped without ownership, so the native object
        // is never freed through the returned proxy.
        long cPtr = WelvavexSsiTotalStationJNI.IGreenHighPowerLaserCalibrationProxy_getGreenHighPowerLaserCalibration(getCPtr(calibration), calibration);
        return cPtr == 0L ? null : new IGreenHighPowerLaserCalibrationProxy(cPtr, false);
    }
}

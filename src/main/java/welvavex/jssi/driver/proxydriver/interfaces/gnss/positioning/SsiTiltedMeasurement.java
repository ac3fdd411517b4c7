package welvavex.jssi.driver.proxydriver.interfaces.gnss.positioning;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.gnss.positioning.TiltSensorCalibrationState;

/**
 * The proxy driver's tilted measurement (tilt sensor calibration state, tilt and bearing
 * stream). Its native interface has no proxy class in this copy, so each operation reports
 * that through its callback.
 */
public class SsiTiltedMeasurement extends SsiInterfaceBase<ISsiInterfaceProxy> {

    public SsiTiltedMeasurement(ISensor sensor) {
        super(sensor);
    }

    public void beginGetCalibrationState(AsyncCallback<TiltSensorCalibrationState> callback) {
        // null is the task parameter, since reading the calibration state takes no input.
        new AsyncTask<Void, TiltSensorCalibrationState>(callback, null) {
            @Override
            public TiltSensorCalibrationState doWork(Void param) {
                // proxyAbsent returns the exception instead of throwing it, so the throw here lets
                // doWork compile without a return statement.
                throw proxyAbsent();
            }
        }.start();
    }

    public void beginStartPositioning(double interval, AsyncCallback<Void> callback) {
        new AsyncTask<Double, Void>(callback, interval) {
            @Override
            public Void doWork(Double param) {
                throw proxyAbsent();
            }
        }.start();
    }

    public void beginStopPositioning(AsyncCallback<Void> callback) {
        new AsyncTask<Void, Void>(callback, null) {
            @Override
            public Void doWork(Void param) {
                throw proxyAbsent();
            }
        }.start();
    }

    /**
     * A new exception is built on every call, so each failure carries its own stack trace.
     */
    private static TypeNotPresentException proxyAbsent() {
        return new TypeNotPresentException("the tilted measurement proxy of the native driver", null);
    }
}

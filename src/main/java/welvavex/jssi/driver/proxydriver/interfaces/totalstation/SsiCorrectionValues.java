/*
 * Reads a sensor's instrument correction values through its native proxy and returns them as
 * public error objects. getError chooses which native correction type to request from the
 * interface that the requested class is assignable to. It tests, in fixed order, optical
 * collimation, tracker collimation, green high-power laser collimation, trunnion axis and tilt
 * offset. It then reads the proxy's angle fields, builds the matching public object through a
 * class resolved at runtime, and casts it to the requested type. The result is null when no branch
 * matches or the native error cannot be downcast.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.calibration.CalibrationClassResolver;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.CorrectionValueTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ICollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IInstrumentErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IGreenHighPowerLaserCollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IOpticalCollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiCorrectionValuesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltOffsetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrackerCollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrunnionAxisErrorProxy;
import welvavex.jssi.drivercommon.interfaces.sensorproperties.AccuracyClassResolver;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.correction.IGreenHighPowerLaserCollimationError;
import welvavex.jssi.interfaces.totalstation.correction.IInstrumentError;
import welvavex.jssi.interfaces.totalstation.correction.IOpticalCollimationError;
import welvavex.jssi.interfaces.totalstation.correction.ISsiCorrectionValues;
import welvavex.jssi.interfaces.totalstation.correction.ITiltOffset;
import welvavex.jssi.interfaces.totalstation.correction.ITrackerCollimationError;
import welvavex.jssi.interfaces.totalstation.correction.ITrunnionAxisError;

public class SsiCorrectionValues extends SsiInterfaceBase<ISsiCorrectionValuesProxy> implements ISsiCorrectionValues {

    public SsiCorrectionValues(ISensor parentSensor) {
        super(parentSensor);
    }

    @Override
    public <T extends IInstrumentError> T getError(Class<T> cls) {
        // Stays null unless an object was built, so unmatched or unavailable errors return null.
        T errorError = null;

        // Held as Object because each reflectively built instance has a type known only at
        // runtime; the typed cast happens once at the end.
        Object errorError1 = null;

        // isAssignableFrom is true when cls is this interface or a subtype of it, so passing
        // IInstrumentError itself matches no branch and returns null. If a class satisfies several
        // interfaces, the first matching branch wins.
        if (IOpticalCollimationError.class.isAssignableFrom(cls)) {
            IInstrumentErrorProxy err = this.proxy.getError(CorrectionValueTypeProxy.IT_OpticalCollimation);
            // The generic native error is downcast by a static helper; a null result means the
            // sensor did not return an optical collimation error, and nothing is built.
            IOpticalCollimationErrorProxy optErr = ICollimationErrorProxy.getOpticalCollimationError(err);

            if (optErr != null) {
                double horizontalAngle = optErr.getHorizontalAngle();
                double verticalAngle = optErr.getVerticalAngle();
                try {
                    // The public class is expected to take (horizontal, vertical) as two doubles
                    // in that order.
                    errorError1 = ((Class<?>) CalibrationClassResolver.lookupClass('\0', 24, 24)).getDeclaredConstructor(double.class, double.class).newInstance(horizontalAngle, verticalAngle);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    throw sneakyThrow(cause != null ? cause : th);
                }
            }

        } else if (ITrackerCollimationError.class.isAssignableFrom(cls)) {
            IInstrumentErrorProxy err = this.proxy.getError(CorrectionValueTypeProxy.IT_TrackerCollimation);
            // Same flow as the optical branch, but it requests the tracker correction type and
            // uses the tracker downcast.
            ITrackerCollimationErrorProxy optErr = ICollimationErrorProxy.getTrackerCollimationError(err);

            if (optErr != null) {
                double horizontalAngle = optErr.getHorizontalAngle();
                double verticalAngle = optErr.getVerticalAngle();
                try {
                    // The constructor again takes (horizontal, vertical) doubles; swapping the
                    // arguments would silently transpose the angles.
                    errorError1 = ((Class<?>) CalibrationClassResolver.lookupClass('\0', 24, 0)).getDeclaredConstructor(double.class, double.class).newInstance(horizontalAngle, verticalAngle);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    throw sneakyThrow(cause != null ? cause : th);
                }
            }

        } else if (IGreenHighPowerLaserCollimationError.class.isAssignableFrom(cls)) {
            IInstrumentErrorProxy err = this.proxy.getError(CorrectionValueTypeProxy.IT_GreenHighPowerLaserCollimationError);
            // The green high-power laser error follows the same pattern: request by type,
            // downcast, skip on null.
            IGreenHighPowerLaserCollimationErrorProxy optErr = ICollimationErrorProxy.getGreenHighPowerLaserCollimationError(err);

            if (optErr != null) {
                double horizontalAngle = optErr.getHorizontalAngle();
                double verticalAngle = optErr.getVerticalAngle();
                try {
                    // The public class is built from the same horizontal and vertical angle pair
                    // as the other collimation errors.
                    errorError1 = ((Class<?>) CalibrationClassResolver.lookupClass('\0', 24, 48)).getDeclaredConstructor(double.class, double.class).newInstance(horizontalAngle, verticalAngle);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    throw sneakyThrow(cause != null ? cause : th);
                }
            }
        } else if (ITrunnionAxisError.class.isAssignableFrom(cls)) {
            IInstrumentErrorProxy err = this.proxy.getError(CorrectionValueTypeProxy.IT_TrunnionAxisError);
            // The trunnion axis downcast is also provided by ICollimationErrorProxy, even though
            // this error carries only one angle.
            ITrunnionAxisErrorProxy optErr = ICollimationErrorProxy.getTrunnionAxisError(err);

            if (optErr != null) {
                double angle = optErr.getAngle();
                try {
                    // Resolved through AccuracyClassResolver rather than CalibrationClassResolver,
                    // and it needs a constructor with a single double.
                    errorError1 = ((Class<?>) AccuracyClassResolver.lookupClass('\u27cf', 24, 112)).getDeclaredConstructor(double.class).newInstance(angle);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    throw sneakyThrow(cause != null ? cause : th);
                }
            }
        } else if (ITiltOffset.class.isAssignableFrom(cls)) {
            IInstrumentErrorProxy err = this.proxy.getError(CorrectionValueTypeProxy.IT_TiltOffset);
            // The tilt offset carries trunnion and sighting components instead of horizontal and
            // vertical angles.
            ITiltOffsetProxy optErr = ICollimationErrorProxy.getTiltOffset(err);

            if (optErr != null) {
                double trunnion = optErr.getTrunnion();
                double sighting = optErr.getSighting();
                try {
                    // Arguments are passed as (trunnion, sighting); the constructor's parameter
                    // order must match.
                    errorError1 = ((Class<?>) AccuracyClassResolver.lookupClass('\0', 24, 136)).getDeclaredConstructor(double.class, double.class).newInstance(trunnion, sighting);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    throw sneakyThrow(cause != null ? cause : th);
                }
            }
        }

        if (errorError1 != null) {
            // cls.cast throws ClassCastException if the built object is not an instance of cls,
            // for example when cls is a concrete class other than the one resolved at runtime.
            errorError = cls.cast(errorError1);
        }

        return errorError;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased generic cast rethrows checked exceptions unchanged without declaring them.
        throw (T) thrown;
    }
}

package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import java.util.ArrayList;

import welvavex.jssi.interfaces.gnss.positioning.ISsiTiltedMeasurement;

/**
 * ISsiTiltedMeasurement implementation. For detailed interface descriptions,
 * see {@link ISsiTiltedMeasurement}.
 */
public abstract class SsiTiltedMeasurementBase implements ISsiTiltedMeasurement {

    /**
     * Raw list created empty; nothing in this class reads or fills it.
     */
    private ArrayList values;
    /**
     * Create a new SsiTiltedMeasurementBase instance.
     */
    public SsiTiltedMeasurementBase() {
        values = new ArrayList();
    }

}

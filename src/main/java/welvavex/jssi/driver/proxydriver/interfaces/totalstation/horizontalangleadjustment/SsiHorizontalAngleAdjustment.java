/*
 * Exposes a horizontal angle offset through the inherited proxy field: the setter and getter pass
 * the value straight through, with no conversion, range check or caching here.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.horizontalangleadjustment;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiHorizontalAngleAdjustmentProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.horizontalangleadjustment.ISsiHorizontalAngleAdjustment;

public class SsiHorizontalAngleAdjustment extends SsiInterfaceBase<ISsiHorizontalAngleAdjustmentProxy> implements ISsiHorizontalAngleAdjustment {


    /**
     * Only hands the sensor to the base class; this class adds no state of its own.
     */
    public SsiHorizontalAngleAdjustment(ISensor iSensor) {
        super(iSensor);
    }

    @Override
    public void SetHorizontalAngleOffset(double d) {
        this.proxy.setHorizontalAngleOffset(d);
    }

    @Override
    public double GetHorizontalAngleOffset() {
        return this.proxy.getHorizontalAngleOffset();
    }
}

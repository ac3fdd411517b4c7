/*
 * Abstract driver that keeps the driver information passed to its constructor and a license that
 * can be set later. It also records, in one list, each sensor it hands out. Subclasses build
 * sensors in newSensor, and callers get them through createSensor, which stores each one before
 * returning it.
 */
package welvavex.jssi.drivercommon.interfaces;

import java.util.ArrayList;

import welvavex.jssi.interfaces.IApplicationLicense;
import welvavex.jssi.interfaces.IDriver;
import welvavex.jssi.interfaces.IDriverInformation;
import welvavex.jssi.interfaces.ISensor;

public abstract class DriverBase implements IDriver {
    
    @SuppressWarnings("rawtypes")
    private final ArrayList sensors = new ArrayList();
    private IDriverInformation information;
    /**
     * Null until setLicense is called; getLicense returns whatever was last set, including null.
     */
    private IApplicationLicense license;
    
    public DriverBase(IDriverInformation information) {
        this.information = information;
    }

    /**
     * Called once per createSensor call; whatever it returns, null included, is stored and
     * returned.
     */
    abstract protected ISensor newSensor();
    
    public IDriverInformation getInformation() {
        return information;
    }
    
    public IApplicationLicense getLicense() {
        return license;
    }

    @SuppressWarnings({ "unchecked" })
    public ISensor createSensor() {
        ISensor sensor = newSensor();
        sensors.add(sensor);
        return sensor;
    }
    
    public void setLicense(IApplicationLicense license) {
        this.license = license;
    }
}

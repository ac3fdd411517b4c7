/*
 * Base for interfaces backed by a proxy, built in two steps. The constructor stores the sensor,
 * and initialize2 later supplies the proxy and the interface type before calling the onInitialize
 * hook. Until initialize2 runs, proxy is null and getInterfaceType returns null.
 */
package welvavex.jssi.driver.proxydriver.interfaces;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SsiInterfaceType;

public abstract class SsiInterfaceBase<TSsiWrapperInterface extends ISsiInterfaceProxy>
        implements ISsiInterface {

    protected SsiInterfaceType interfaceType;
    protected TSsiWrapperInterface proxy;
    protected ISensor sensor;

    protected SsiInterfaceBase(ISensor sensor) {
        this.sensor = sensor;
    }

    protected void onInitialize() {}

    /**
     * Final so that subclasses cannot change the order of steps. Both fields are assigned before
     * onInitialize runs, so the hook can use them.
     */
    public final void initialize2(TSsiWrapperInterface proxy, SsiInterfaceType usedInterfaceType) {
        this.proxy = proxy;
        this.interfaceType = usedInterfaceType;
        onInitialize();
    }

    @Override
    public final SsiInterfaceType getInterfaceType() {
        return this.interfaceType;
    }
}

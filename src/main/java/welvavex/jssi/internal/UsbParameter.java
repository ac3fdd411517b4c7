/*
 * Exposes USB connection settings. Vendor and product IDs are read and written through the proxy's
 * USB settings on each call, and the communicator is stored locally while a CommunicatorWrapper
 * around it goes to the proxy.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameterUSBSettings;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public final class UsbParameter extends ConnectionParameterBase implements IConnectionParameterUSBSettings {
    private CommunicatorWrapper communicatorProxy;
    private ICommunicator communicator;

    public UsbParameter(IConnectionParameterProxy paramProxy) {
        super(paramProxy, ConnectionParameterType.USBSettings);
    }

    @Override // welvavex.jssi.connection.IConnectionParameterUSBSettings
    public final ICommunicator getCommunicator() {
        // Gives back the object passed to setCommunicator, null until the first call, rather than
        // the proxy-side wrapper.
        return this.communicator;
    }

    @Override // welvavex.jssi.connection.IConnectionParameterUSBSettings
    public final void setCommunicator(ICommunicator arg) {
        this.communicator = arg;
        // Wraps the field just assigned, which is the same object as arg, then hands the new
        // wrapper to the proxy's USB settings.
        this.communicatorProxy = new CommunicatorWrapper(this.communicator);
        IConnectionParameterProxy.getUSBSettings(getProxy()).setCommunicator(this.communicatorProxy);
    }

    @Override // welvavex.jssi.connection.IConnectionParameterUSBSettings
    public final int getVendorId() {
        // IDs are plain ints passed through unchanged, with no range check here.
        return IConnectionParameterProxy.getUSBSettings(getProxy()).getVendorId();
    }

    @Override // welvavex.jssi.connection.IConnectionParameterUSBSettings
    public final void setVendorId(int id) {
        IConnectionParameterProxy.getUSBSettings(getProxy()).setVendorId(id);
    }

    @Override // welvavex.jssi.connection.IConnectionParameterUSBSettings
    public final int getProductId() {
        return IConnectionParameterProxy.getUSBSettings(getProxy()).getProductId();
    }

    @Override // welvavex.jssi.connection.IConnectionParameterUSBSettings
    public final void setProductId(int id) {
        IConnectionParameterProxy.getUSBSettings(getProxy()).setProductId(id);
    }
}

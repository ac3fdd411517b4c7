/*
 * Stores nothing itself: the PUK is read from and written to the proxy's puk settings on each
 * call, so values set elsewhere on the proxy show here.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameterPuk;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public final class PukParameter extends ConnectionParameterBase implements IConnectionParameterPuk {
    public PukParameter(IConnectionParameterProxy paramProxy) {
        super(paramProxy, ConnectionParameterType.Puk);
    }

    @Override // welvavex.jssi.connection.IConnectionParameterPuk
    public final String getPuk() {
        return IConnectionParameterProxy.getPukSettings(getProxy()).getPuk();
    }

    @Override // welvavex.jssi.connection.IConnectionParameterPuk
    public final void setPuk(String puk) {
        // The string is passed as given, with no null or format check in this class.
        IConnectionParameterProxy.getPukSettings(getProxy()).setPuk(puk);
    }
}

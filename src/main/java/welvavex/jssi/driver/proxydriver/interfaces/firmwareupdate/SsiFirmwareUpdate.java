/*
 * Forwards firmware-update calls to the ISsiFirmwareUpdateProxy inherited from the base class.
 * initialize passes the file name through, and firmwareUpdate calls the proxy method of the same
 * name.
 */
package welvavex.jssi.driver.proxydriver.interfaces.firmwareupdate;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiFirmwareUpdateProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.firmwareupdate.ISsiFirmwareUpdate;

public class SsiFirmwareUpdate extends SsiInterfaceBase<ISsiFirmwareUpdateProxy> implements ISsiFirmwareUpdate {

    public SsiFirmwareUpdate(ISensor sensor) {
        super(sensor);
    }

    @Override
    public void initialize(String filename) {
        proxy.initialize(filename);
    }

    @Override
    public void firmwareUpdate() {
        proxy.firmwareUpdate();
    }

}

package welvavex.jssi.driver.proxydriver.interfaces.totalstation.communicationquality;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.ReflectiveLoader;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ILinkQualityListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiCommunicationQualityBetaProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.communicationquality.ILinkQualityListener;
import welvavex.jssi.interfaces.totalstation.communicationquality.ISsiCommunicationQuality;

public class SsiCommunicationQuality extends SsiInterfaceBase<ISsiCommunicationQualityBetaProxy> implements ISsiCommunicationQuality {


    private ListenerRegistry<ILinkQualityListener, ILinkQualityListenerProxy> linkQualityListeners;


    public SsiCommunicationQuality(ISensor sensor) {
        super(sensor);
        try {
            try {
                linkQualityListeners = (ListenerRegistry<ILinkQualityListener, ILinkQualityListenerProxy>) ((Class) ReflectiveLoader.resolve(102, 256, '\u0000')).getDeclaredConstructor(SsiCommunicationQuality.class)
                        .newInstance(this);
            } catch (Throwable th) {
                Throwable th2 = th;
                Throwable cause = th2.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th2;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void CheckCommunicationQuality(double d) {
        this.proxy.checkCommunicationQuality(d);
    }

    @Override
    public void addLinkQualityListener(ILinkQualityListener iLinkQualityListener) {
        this.linkQualityListeners.addListener(iLinkQualityListener);
    }

    @Override
    public void removeLinkQualityListener(ILinkQualityListener iLinkQualityListener) {
        this.linkQualityListeners.removeListener(iLinkQualityListener);
    }

    public static ISsiInterfaceProxy getQualityInterfaceProxy(SsiCommunicationQuality ssiCommunicationQuality) {
        return ssiCommunicationQuality.proxy;
    }

    public static ListenerRegistry getLinkQualityListeners(SsiCommunicationQuality ssiCommunicationQuality) {
        return ssiCommunicationQuality.linkQualityListeners;
    }

    public static ISsiInterfaceProxy getQualityProxy(SsiCommunicationQuality ssiCommunicationQuality) {
        return ssiCommunicationQuality.proxy;
    }

    // Throws any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package welvavex.jssi.driver.proxydriver.interfaces.gnss.radioconfigurationgnss;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRadioConfigurationGnssProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiRadioConfigurationGnssProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RadioProtocolTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RadioProtocolTypeVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.gnss.radioconfigurationgnss.IRadioConfigurationGnss;
import welvavex.jssi.interfaces.gnss.radioconfigurationgnss.ISsiRadioConfigurationGnss;
import welvavex.jssi.interfaces.gnss.radioconfigurationgnss.RadioProtocolType;

/**
 * Adapts the radio configuration proxy of a GNSS receiver's internal radio. A radio
 * configuration holds its proxy (ProxyHolder).
 */
public class SsiRadioConfigurationGnss extends SsiInterfaceBase<ISsiRadioConfigurationGnssProxy> implements ISsiRadioConfigurationGnss {

    /**
     * The table pairs each public radio protocol with its proxy constant.
     * listSupportedRadioProtocols and beginGetRadioConfiguration map proxy values back through it,
     * so every proxy protocol they can meet needs an entry here.
     */
    private static final MappingTable<RadioProtocolType, RadioProtocolTypeProxy> radioProtocols = new MappingTable<RadioProtocolType, RadioProtocolTypeProxy>() {
        @Override
        public void fill() {
            add(RadioProtocolType.RP_TrimTalk450S, RadioProtocolTypeProxy.RP_TrimTalk450S);
            add(RadioProtocolType.RP_TrimMark3, RadioProtocolTypeProxy.RP_TrimMark3);
            add(RadioProtocolType.RP_TrimMark2, RadioProtocolTypeProxy.RP_TrimMark2);
            add(RadioProtocolType.RP_TT450S_HW, RadioProtocolTypeProxy.RP_TT450S_HW);
            add(RadioProtocolType.RP_Transparent, RadioProtocolTypeProxy.RP_Transparent);
            add(RadioProtocolType.RP_TransparentFST, RadioProtocolTypeProxy.RP_TransparentFST);
            add(RadioProtocolType.RP_Satel, RadioProtocolTypeProxy.RP_Satel);
        }
    };

    public SsiRadioConfigurationGnss(ISensor sensor) {
        super(sensor);
    }

    @Override
    public Collection<RadioProtocolType> listSupportedRadioProtocols() {
        // This reads the proxy on the caller's thread, while the begin* methods start an
        // AsyncTask.
        RadioProtocolTypeVector protocols = proxy.listSupportedRadioProtocols();
        Collection<RadioProtocolType> result = new ArrayList<RadioProtocolType>();
        // The result keeps the proxy vector's order, and an empty vector yields an empty list.
        for (int i = 0; i < protocols.size(); i++) {
            result.add(radioProtocols.mapValueToKey(protocols.get(i)));
        }
        return result;
    }

    @Override
    public IRadioConfigurationGnss createRadioConfiguration(RadioProtocolType radioProtocol) {
        // The requested protocol appears only in the exception message.
        throw hiddenWrapper(radioProtocol);
    }

    @Override
    public void beginGetRadioConfiguration(AsyncCallback<IRadioConfigurationGnss> callback) {
        new AsyncTask<Void, IRadioConfigurationGnss>(callback, null) {
            @Override
            public IRadioConfigurationGnss doWork(Void param) {
                // The configuration is still fetched and its protocol mapped first, so a failure
                // in the proxy surfaces before the wrapper exception.
                throw hiddenWrapper(radioProtocols.mapValueToKey(proxy.getRadioConfiguration().getRadioProtocol()));
            }
        }.start();
    }

    @Override
    public void beginSetRadioConfiguration(IRadioConfigurationGnss radioConfiguration, AsyncCallback<Void> callback) {
        new AsyncTask<IRadioConfigurationGnss, Void>(callback, radioConfiguration) {
            @Override
            public Void doWork(IRadioConfigurationGnss configuration) {
                // The configuration must implement ProxyHolder and hold an
                // IRadioConfigurationGnssProxy. Any other object fails inside the task with
                // ClassCastException, and null fails with NullPointerException.
                proxy.setRadioConfiguration((IRadioConfigurationGnssProxy) ((ProxyHolder) configuration).getProxy());
                return null;
            }
        }.start();
    }

    /**
     * The proxy's radio configurations reach the caller in wrapper classes of the SDK's hidden
     * part, which is not in this copy.
     */
    private static TypeNotPresentException hiddenWrapper(RadioProtocolType radioProtocol) {
        return new TypeNotPresentException("hidden SDK class: the IRadioConfigurationGnss wrapper of " + radioProtocol, null);
    }
}

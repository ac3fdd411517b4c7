package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CorrectionDataSourceTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CorrectionDataSourceTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILinkParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRTKFeatureProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiRTKSurveyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LinkParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveySettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataSourceType;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSource;
import welvavex.jssi.interfaces.gnss.rtk.ILinkParameter;
import welvavex.jssi.interfaces.gnss.rtk.IRTKFeature;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;
import welvavex.jssi.interfaces.gnss.rtk.SurveySettings;
import welvavex.jssi.interfaces.gnss.rtk.SurveyState;

/**
 * Adapts the RTK survey proxy: survey state, supported correction data sources, and starting,
 * cancelling and ending the survey. The link parameters and correction data sources that a
 * survey takes hold their proxies (ProxyHolder).
 */
public class SsiRTKSurvey extends SsiInterfaceBase<ISsiRTKSurveyProxy> {

    private static final MappingTable<SurveyState, SurveyStateProxy> surveyStates = new MappingTable<SurveyState, SurveyStateProxy>() {
        @Override
        public void fill() {
            add(SurveyState.NotRunning, SurveyStateProxy.SurveyState_NotRunning);
            add(SurveyState.Starting, SurveyStateProxy.SurveyState_Starting);
            add(SurveyState.Running, SurveyStateProxy.SurveyState_Running);
            add(SurveyState.Ending, SurveyStateProxy.SurveyState_Ending);
            add(SurveyState.LinkDown, SurveyStateProxy.SurveyState_LinkDown);
        }
    };

    private static final MappingTable<LinkParameterType, LinkParameterTypeProxy> linkParameterTypes = new MappingTable<LinkParameterType, LinkParameterTypeProxy>() {
        @Override
        public void fill() {
            add(LinkParameterType.InternalInternet, LinkParameterTypeProxy.LinkParameterType_InternalInternet);
            add(LinkParameterType.ControllerInternet, LinkParameterTypeProxy.LinkParameterType_ControllerInternet);
            add(LinkParameterType.InternalModem, LinkParameterTypeProxy.LinkParameterType_InternalModem);
            add(LinkParameterType.ControllerModem, LinkParameterTypeProxy.LinkParameterType_ControllerModem);
            add(LinkParameterType.BluetoothModem, LinkParameterTypeProxy.LinkParameterType_BluetoothModem);
            add(LinkParameterType.InternalRadio, LinkParameterTypeProxy.LinkParameterType_InternalRadio);
            add(LinkParameterType.ExternalRadio, LinkParameterTypeProxy.LinkParameterType_ExternalRadio);
            add(LinkParameterType.InternalBluetooth, LinkParameterTypeProxy.LinkParameterType_InternalBluetooth);
            add(LinkParameterType.RTXSatellite, LinkParameterTypeProxy.LinkParameterType_RTXSatellite);
            add(LinkParameterType.SBASSatellite, LinkParameterTypeProxy.LinkParameterType_SBASSatellite);
        }
    };

    private static final MappingTable<CorrectionDataSourceType, CorrectionDataSourceTypeProxy> correctionDataSourceTypes = new MappingTable<CorrectionDataSourceType, CorrectionDataSourceTypeProxy>() {
        @Override
        public void fill() {
            add(CorrectionDataSourceType.NTRIP, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_NTRIP);
            add(CorrectionDataSourceType.GSMInternal, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_GSMInternal);
            add(CorrectionDataSourceType.GSM, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_GSM);
            add(CorrectionDataSourceType.RadioRover, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_RadioRover);
            add(CorrectionDataSourceType.RadioBase, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_RadioBase);
            add(CorrectionDataSourceType.BluetoothRover, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_BluetoothRover);
            add(CorrectionDataSourceType.BluetoothBase, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_BluetoothBase);
            add(CorrectionDataSourceType.RTXViaSatellite, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_RTXViaSatellite);
            add(CorrectionDataSourceType.NTRIPWithVRSPosition, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_NTRIPWithVRSPosition);
            add(CorrectionDataSourceType.SBAS, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_SBAS);
            add(CorrectionDataSourceType.DirectIP, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_DirectIP);
            add(CorrectionDataSourceType.DirectIPBase, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_DirectIPBase);
            add(CorrectionDataSourceType.RTXViaIP, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_RTXViaIP);
            add(CorrectionDataSourceType.WelvavexHub, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_WelvavexHub);
        }
    };

    public SsiRTKSurvey(ISensor sensor) {
        super(sensor);
    }

    public SurveyState getSurveyState() {
        return surveyStates.mapValueToKey(proxy.getSurveyState());
    }

    public Collection<CorrectionDataSourceType> listSupportedCorrectionDataSourceTypes(LinkParameterType linkParameterType) {
        CorrectionDataSourceTypeVector types = proxy.listSupportedCorrectionDataSourceTypes(linkParameterTypes.mapKeyToValue(linkParameterType));
        Collection<CorrectionDataSourceType> result = new ArrayList<CorrectionDataSourceType>();
        for (int i = 0; i < types.size(); i++) {
            result.add(correctionDataSourceTypes.mapValueToKey(types.get(i)));
        }
        return result;
    }

    public ILinkParameter createLinkParameter(LinkParameterType linkParameterType) {
        throw hiddenWrapper("ILinkParameter", linkParameterType);
    }

    public ICorrectionDataSource createCorrectionDataSource(CorrectionDataSourceType correctionDataSourceType) {
        throw hiddenWrapper("ICorrectionDataSource", correctionDataSourceType);
    }

    public void beginStartSurvey(SurveySettings surveySettings, AsyncCallback<Void> asyncCallback) {
        new AsyncTask<SurveySettings, Void>(asyncCallback, surveySettings) {
            @Override
            public Void doWork(SurveySettings settings) {
                SurveySettingsProxy settingsProxy = new SurveySettingsProxy(
                        (ILinkParameterProxy) ((ProxyHolder) settings.getLinkParameter()).getProxy(),
                        (ICorrectionDataSourceProxy) ((ProxyHolder) settings.getCorrectionDataSource()).getProxy());
                if (settings.getFeatures() != null) {
                    for (IRTKFeature feature : settings.getFeatures()) {
                        settingsProxy.addRTKFeatures((IRTKFeatureProxy) ((ProxyHolder) feature).getProxy());
                    }
                }
                proxy.startSurvey(settingsProxy);
                return null;
            }
        }.start();
    }

    public void beginCancelStartSurvey(AsyncCallback<Void> asyncCallback) {
        new AsyncTask<Void, Void>(asyncCallback, null) {
            @Override
            public Void doWork(Void param) {
                proxy.cancelStartSurvey();
                return null;
            }
        }.start();
    }

    public void beginEndSurvey(AsyncCallback<Void> asyncCallback) {
        new AsyncTask<Void, Void>(asyncCallback, null) {
            @Override
            public Void doWork(Void param) {
                proxy.endSurvey();
                return null;
            }
        }.start();
    }

    /**
     * The proxy's link parameters and correction data sources reach the caller in wrapper classes
     * of the SDK's hidden part, which is not in this copy.
     */
    private static TypeNotPresentException hiddenWrapper(String wrapped, Object type) {
        return new TypeNotPresentException("hidden SDK class: the " + wrapped + " wrapper of " + type, null);
    }
}

package welvavex.jssi.driver.androidservice.catalyst.features.ssirtksurvey;

import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.ReentrantLock;

import welvavex.jssi.driver.androidservice.catalyst.ClassLookup;
import welvavex.jssi.driver.androidservice.catalyst.features.receiverfiles.ReflectiveLoader;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk.ResourceBootstrap;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk.RtkBootstrap;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk.RtkFeatureLoader;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk.RtkReflectiveLoader;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.SsiRTKSurveyBase;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataSourceType;
import welvavex.jssi.interfaces.gnss.rtk.GPRSNTRIPStartStatus;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSource;
import welvavex.jssi.interfaces.gnss.rtk.ILinkParameter;
import welvavex.jssi.interfaces.gnss.rtk.IRTKFeature;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;
import welvavex.jssi.interfaces.gnss.rtk.RTKFeatureType;
import welvavex.jssi.interfaces.gnss.rtk.SurveySettings;
import welvavex.jssi.interfaces.gnss.rtk.SurveyState;

/**
 * A survey bound to one sensor. Capability queries are answered by asking that sensor on every
 * call, so the results follow the sensor's current state rather than a cached list.
 */
public class SsiRtkSurvey extends SsiRTKSurveyBase {

    // --- String decoding state ---
    private static long seedKey;
    private static char[] charBuffer;
    private static int sequenceState;
    private static int hopCounterB = 1;

    private static final MappingTable<CorrectionDataFormat, BlueBottle.CorrectionDataType> correctionTypeMap;

    // --- Instance fields ---
    private SurveySettings surveySettings;

    private List entries;

    private Timer timer;

    private Semaphore startPermit = new Semaphore(1);
    private Semaphore connectLock = new Semaphore(1);
    private boolean cancelRequested = false;

    private final Object lock = new Object();

    private GPRSNTRIPStartStatus ntripStatus = GPRSNTRIPStartStatus.Prepare;

    private final ReentrantLock stateLock = new ReentrantLock();

    private final ISensor sensor;

    private int count;
    private int pendingCount;
    private long lastTime;
    private boolean correctionWait;

    // --- Static initializer: look up mapping table ---
    static {
        try {
            // This must run first because decodeString reads the buffer and key it sets up. Every
            // later decode depends on it.
            initKeys();
            MappingTable table;
            try {
                table = (MappingTable) ((Class<?>) ReflectiveLoader.resolve(2221, '\0', 80))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                // Reflective calls wrap the real failure, so its cause is rethrown to let callers
                // see the original exception. A Throwable without a cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) throw cause;
                throw e;
            }
            // The static final field is assigned only after construction succeeds. Any failure
            // makes class initialization fail, so later uses of the class fail too.
            correctionTypeMap = table;
        } catch (Throwable t) {
            // Checked throwables are passed on without a throws clause, so static init and the
            // overridden methods keep their signatures.
            throw rethrowUnchecked(t);
        }
    }

    public static ISensor getSensor(SsiRtkSurvey instance) {
        return instance.sensor;
    }

    // --- Constructor ---
    public SsiRtkSurvey(ISensor sensor) {
        this.sensor = sensor;
        this.count = 0;
        this.pendingCount = 0;
        this.lastTime = 0L;
        this.correctionWait = false;
    }

    // --- resetSurvey ---
    public void resetSurvey() {
        try {
            // Settings are dropped before the state changes, so a caller that sees NotRunning
            // never gets stale settings from getSurveySettings.
            this.surveySettings = null;
            setSurveyState(SurveyState.NotRunning);
            ISensor target = sensor;
            String key = (decodeString(14, '\uaddc', 0)).intern();
            String cat = (decodeString(26, '\u9f32', 14)).intern();
            Object[] logArgs = new Object[0];
            try {
                // The reflective call takes its arguments by position. The slots are key,
                // category, then an empty varargs array, and they match the String, String,
                // Object[] signature looked up below.
                Object[] args = new Object[3];
                args[2] = logArgs;
                args[1] = cat;
                args[0] = key;
                ((Class<?>) ClassLookup.resolve(2875, '\0', 60))
                        .getMethod("d", String.class, String.class, Object[].class)
                        .invoke(target, args);
                // Returns straight after the call succeeds. Only failures reach the unwrap below.
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) throw cause;
                throw e;
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // --- getSurveySettings ---
    @Override
    public SurveySettings getSurveySettings() {
        return surveySettings;
    }

    // --- listSupportedLinkParameterTypes ---
    @Override
    public Collection<LinkParameterType> listSupportedLinkParameterTypes() {
        try {
            // A fresh list is built on each call. An empty result means the sensor reports no link
            // type, and then every isSupported check on a link type is false.
            ArrayList<LinkParameterType> result = new ArrayList<>();
            boolean internetSupported;
            try {
                internetSupported = (Boolean) ((Class<?>) ClassLookup.resolve(2875, '\0', 60))
                        .getMethod("G").invoke(sensor);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) throw cause;
                throw e;
            }
            // The unboxing cast throws if the reflective call returns null.
            if (internetSupported) {
                result.add(LinkParameterType.ControllerInternet);
            }
            boolean rtxSatelliteSupported;
            try {
                rtxSatelliteSupported = (Boolean) ((Class<?>) ClassLookup.resolve(2875, '\0', 60))
                        .getMethod("A").invoke(sensor);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) throw cause;
                throw e;
            }
            if (rtxSatelliteSupported) {
                result.add(LinkParameterType.RTXSatellite);
            }
            return result;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // --- isSupported(LinkParameterType) ---
    @Override
    public boolean isSupported(LinkParameterType type) {
        // Rebuilds the whole list through reflection on each call, so calling it in a loop costs
        // one set of sensor queries per check.
        return listSupportedLinkParameterTypes().contains(type);
    }

    // --- listSupportedCorrectionDataSourceTypes ---
    @Override
    public Collection<CorrectionDataSourceType> listSupportedCorrectionDataSourceTypes(LinkParameterType param) {
        try {
            try {
                ((Class<?>) ClassLookup.resolve(2875, '\0', 60)).getMethod("d").invoke(sensor);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) throw cause;
                throw e;
            }
            // An unsupported link type is rejected before any list is built. The check goes back
            // to the sensor, so the answer follows its current capabilities.
            if (!isSupported(param)) {
                sequenceState = (hopCounterB + 57) % 128;
                throw new IllegalArgumentException(
                        decodeString(43, '\ufdac', 40).intern());
            }
            ArrayList<CorrectionDataSourceType> result = new ArrayList<>();

            // Only ControllerInternet asks the sensor about each source. The satellite link types
            // map to a fixed single source without any further query.
            if (param == LinkParameterType.ControllerInternet) {
                boolean ntripSupported;
                try {
                    ntripSupported = (Boolean) ((Class<?>) ClassLookup.resolve(2875, '\0', 60))
                            .getMethod("I").invoke(sensor);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
                if (ntripSupported) {
                    sequenceState = (hopCounterB + 7) % 128;
                    result.add(CorrectionDataSourceType.NTRIP);
                }
                boolean directIpSupported;
                try {
                    directIpSupported = (Boolean) ((Class<?>) ClassLookup.resolve(2875, '\0', 60))
                            .getMethod("H").invoke(sensor);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
                if (directIpSupported) {
                    sequenceState = (hopCounterB + 3) % 128;
                    result.add(CorrectionDataSourceType.DirectIP);
                }
                boolean hubSupported;
                try {
                    hubSupported = (Boolean) ((Class<?>) ClassLookup.resolve(2875, '\0', 60))
                            .getMethod("u").invoke(sensor);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
                if (hubSupported) {
                    hopCounterB = (sequenceState + 39) % 128;
                    result.add(CorrectionDataSourceType.WelvavexHub);
                }
                boolean rtxViaIpSupported;
                try {
                    rtxViaIpSupported = (Boolean) ((Class<?>) ClassLookup.resolve(2875, '\0', 60))
                            .getMethod("B").invoke(sensor);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
                if (rtxViaIpSupported) {
                    hopCounterB = (sequenceState + 55) % 128;
                    result.add(CorrectionDataSourceType.RTXViaIP);
                }
            }

            if (param == LinkParameterType.RTXSatellite) {
                result.add(CorrectionDataSourceType.RTXViaSatellite);
            }
            // SBASSatellite is never returned by listSupportedLinkParameterTypes, so the
            // isSupported check above rejects it before this branch can be reached.
            if (param == LinkParameterType.SBASSatellite) {
                result.add(CorrectionDataSourceType.SBAS);
            }
            // The order of entries follows the order of the checks: NTRIP, DirectIP, WelvavexHub,
            // then RTXViaIP.
            return result;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // --- String decoder ---

    private static String decodeString(int len, char mask, int offset) {
        // Decoding needs charBuffer and seedKey, which the static initializer sets through
        // initKeys before it does anything else.
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            // Each output char is the stored char XORed with the mask and with i times seedKey. At
            // i = 0 the seedKey term is zero, so the first char depends only on the buffer and the
            // mask. The result is narrowed back to 16 bits. offset + len must stay within
            // charBuffer or this throws ArrayIndexOutOfBoundsException.
            hopCounterB = (sequenceState + 57) % 128;
            buf[i] = (char) (charBuffer[offset + i] ^ (i * seedKey) ^ mask);
        }
        return new String(buf);
    }

    // --- isSupported(LinkParameterType, CorrectionDataSourceType) ---
    @Override
    public boolean isSupported(LinkParameterType linkParameterType, CorrectionDataSourceType correctionDataSourceType) {
        // Throws IllegalArgumentException from the listing call when the link type itself is
        // unsupported, instead of returning false.
        return listSupportedCorrectionDataSourceTypes(linkParameterType).contains(correctionDataSourceType);
    }

    // --- listSupportedRtkFeatureTypes ---
    @Override
    public Collection<RTKFeatureType> listSupportedRtkFeatureTypes(CorrectionDataSourceType correctionDataSourceType) {
        try {
            try {
                ((Class<?>) ClassLookup.resolve(2875, '\0', 60)).getMethod("d").invoke(sensor);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) throw cause;
                throw e;
            }
            // Always empty after the sensor call, so the matching isSupported check always returns
            // false for every feature type.
            return new ArrayList<>();
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // --- isSupported(CorrectionDataSourceType, RTKFeatureType) ---
    @Override
    public boolean isSupported(CorrectionDataSourceType correctionDataSourceType, RTKFeatureType rTKFeatureType) {
        return listSupportedRtkFeatureTypes(correctionDataSourceType).contains(rTKFeatureType);
    }

    // --- createLinkParameter ---
    @Override
    public ILinkParameter createLinkParameter(LinkParameterType linkParameterType) {
        try {
            // Validation comes before the switch, so the default branch is reached only for a
            // supported type that has no mapped case.
            if (!isSupported(linkParameterType)) {
                sequenceState = (hopCounterB + 105) % 128;
                throw new IllegalArgumentException(
                        decodeString(43, '\ufdac', 40).intern());
            }
            // switch map for LinkParameterType ordinals
            switch (((int[]) ((Class<?>) ClassLookup.resolve(2670, '\u0c6e', 80))
                    .getDeclaredField("c").get(null))[linkParameterType.ordinal()]) {
                case 1:
                    // Each case returns a new instance made with the no-argument constructor, so
                    // callers never share a link parameter object.
                    try {
                        return (ILinkParameter) ((Class<?>) RtkBootstrap.resolve(47, 53, '\u154f'))
                                .getDeclaredConstructor().newInstance();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) throw cause;
                        throw e;
                    }
                case 2:
                    try {
                        return (ILinkParameter) ((Class<?>) ResourceBootstrap.resolve(154, 47, '\0'))
                                .getDeclaredConstructor().newInstance();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) throw cause;
                        throw e;
                    }
                case 3:
                    try {
                        return (ILinkParameter) ((Class<?>) ResourceBootstrap.resolve(53, 48, '\u6f84'))
                                .getDeclaredConstructor().newInstance();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) throw cause;
                        throw e;
                    }
                default:
                    throw new IllegalArgumentException(
                            decodeString(26, '\0', 83).intern());
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // --- createCorrectionDataSource ---
    @Override
    public ICorrectionDataSource createCorrectionDataSource(CorrectionDataSourceType correctionDataSourceType) {
        try {
            try {
                ((Class<?>) ClassLookup.resolve(2875, '\0', 60)).getMethod("d").invoke(sensor);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) throw cause;
                throw e;
            }
            // switch map for CorrectionDataSourceType ordinals
            switch (((int[]) ((Class<?>) ClassLookup.resolve(2670, '\u0c6e', 80))
                    .getDeclaredField("a").get(null))[correctionDataSourceType.ordinal()]) {
                case 1: {
                    // Each data source gets its own formats list from supportedFormats, so changes
                    // to one never show up in another.
                    ArrayList formats = supportedFormats();
                    try {
                        Object[] args = {formats};
                        return (ICorrectionDataSource) ((Class<?>) ReflectiveLoader.resolve(1620, '\0', 47))
                                .getDeclaredConstructor(Collection.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) throw cause;
                        throw e;
                    }
                }
                case 2: {
                    ArrayList ntripFormats = supportedFormats();
                    try {
                        Object[] args = {ntripFormats};
                        return (ICorrectionDataSource) ((Class<?>) ReflectiveLoader.resolve(1829, '\u84e0', 47))
                                .getDeclaredConstructor(Collection.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) throw cause;
                        throw e;
                    }
                }
                case 3:
                    try {
                        return (ICorrectionDataSource) ((Class<?>) ReflectiveLoader.resolve(119, '\u46ec', 47))
                                .getDeclaredConstructor().newInstance();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) throw cause;
                        throw e;
                    }
                case 4:
                    try {
                        return (ICorrectionDataSource) ((Class<?>) RtkReflectiveLoader.resolve('\uc4ed', 47, 508))
                                .getDeclaredConstructor().newInstance();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) throw cause;
                        throw e;
                    }
                case 5: {
                    Object proxy;
                    try {
                        // This source is built around this survey instance, so its lifetime is
                        // tied to this object and its sensor.
                        Object[] args = {this};
                        proxy = ((Class<?>) ReflectiveLoader.resolve(2301, '\u1ae8', 80))
                                .getDeclaredConstructor(SsiRtkSurvey.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) throw cause;
                        throw e;
                    }
                    try {
                        Object[] args = {proxy};
                        return (ICorrectionDataSource) ((Class<?>) ReflectiveLoader.resolve(435, '\0', 47))
                                .getDeclaredConstructor((Class<?>) ReflectiveLoader.resolve(2381, '\uc9c1', 47))
                                .newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) throw cause;
                        throw e;
                    }
                }
                case 6:
                    try {
                        // The constructor takes five booleans by position. Every one of them is
                        // set to true here.
                        Object[] args = new Object[5];
                        args[4] = true;
                        args[3] = true;
                        args[2] = true;
                        args[1] = true;
                        args[0] = true;
                        return (ICorrectionDataSource) ((Class<?>) RtkReflectiveLoader.resolve('\0', 47, 408))
                                .getDeclaredConstructor(boolean.class, boolean.class, boolean.class, boolean.class,
                                        boolean.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) throw cause;
                        throw e;
                    }
                default:
                    throw new IllegalArgumentException(
                            decodeString(36, '\0', 109).intern());
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // --- createRTKFeature ---
    @Override
    public IRTKFeature createRTKFeature(RTKFeatureType rTKFeatureType) {
        try {
            // SBAS is the only feature type accepted here. Every other type, including null, is
            // rejected before anything is loaded.
            if (rTKFeatureType != RTKFeatureType.SBAS) {
                throw new IllegalArgumentException(
                        decodeString(44, '\0', 145).intern());
            }
            try {
                return (IRTKFeature) ((Class<?>) RtkFeatureLoader.resolve('\0', 624, 48))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) throw cause;
                throw e;
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }
}

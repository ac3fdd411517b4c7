/*
 * Implements an RTK survey for one sensor, calling every sensor operation by reflection:
 * capability lists, factories for link parameters, correction sources and features, and starting
 * and ending a survey. startSurvey holds stateLock while it dispatches on link and source type to
 * connectNtrip and startNtripSession, startDirectIpSession, the local hub path in
 * determineConnectionStatus, or startSurvey2. Each of these connect paths ends in
 * reportConnectionStatus, which turns every status but SUCCESS into an exception. Two semaphores
 * hand off with outside callers: setHeaders releases startPermit for connectNtrip, and onTick
 * releases connectLock for awaitPermit. The polling timer is created and cancelled only under
 * lock.
 */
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
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleStatus;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceDirectIPSettings;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceWelvavexHubSettings;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.CorrectionUserType;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceNTRIPSettings;
import android.os.SystemClock;
import android.text.TextUtils;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import welvavex.jssi.driver.androidservice.catalyst.features.receiverfiles.ReceiverFilesClassLookup;
import welvavex.jssi.interfaces.gnss.rtk.IReferenceFrameDefinition;
import welvavex.jssi.interfaces.gnss.rtk.ReferenceFrame;
import welvavex.jssi.interfaces.gnss.rtk.ReferenceFrameEpoch;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.InternetNotConnectedException;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.OperationTimeoutException;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.rtk.NTRIPSetupException;
import welvavex.jssi.interfaces.gnss.rtk.ReferenceStation;

/**
 * A survey bound to one sensor. Capability queries are answered by asking that sensor on every
 * call, so the results follow the sensor's current state rather than a cached list.
 *
 * Runs one RTK survey on a sensor at a time; startSurvey and endSurvey serialise on stateLock and
 * move the state through Starting, Running, Ending and NotRunning.
 *
 * Runs the correction-source start sequence for one survey and reports each stage through
 * GPRSNTRIPStartStatus on the settings object. The order is fixed: the NTRIP attempt, then the hub
 * VRS connection, then RTX via IP, then RTX via satellite. Each later stage runs only while no
 * earlier stage has produced CONNECTION_STATUS_SUCCESS.
 *
 * Drives an RTK survey's correction-data connection on the sensor, either through an NTRIP caster
 * or through a hub data source. The static counters change on each pass but never decide which
 * value is passed on.
 */
public class SsiRtkSurvey extends SsiRTKSurveyBase {

    // --- String decoding state ---
    private static long seedKey;
    /**
     * Source characters for decodeString, indexed from each call's offset. Only initKeys assigns
     * it, and the field has no initializer of its own, so the static block's call to initKeys is
     * what makes it usable before the first decode.
     */
    private static char[] charBuffer;
    /**
     * Shared by all instances and threads. decodeString and many branches overwrite this and
     * hopCounterB with (other + k) % 128, which keeps both in 0..127 once written. For example,
     * with hopCounterB at its start value 1, a failed support check sets sequenceState to (1 + 57)
     * % 128 = 58.
     */
    private static int sequenceState = 0;
    private static int hopCounterB = 1;

    /**
     * Maps a CorrectionDataFormat to the BlueBottle correction type handed to the sensor. It is
     * built once in the static block and read by determineConnectionStatus, startNtripSession and
     * startDirectIpSession. Each of these keeps its own default type when hasValueForKey is false
     * for the format.
     */
    private static final MappingTable<CorrectionDataFormat, BlueBottle.CorrectionDataType> correctionTypeMap;

    // --- Instance fields ---
	/**
	 * Settings of the running survey.
	 */
    private SurveySettings surveySettings;

    /**
     * Source-table rows delivered by setHeaders. connectNtrip sets it to null before asking the
     * sensor and reads it after startPermit is released, casting each element to String[] and
     * comparing its element 0 with the mount point.
     */
    private List entries;

    /**
     * Polling timer. setPolling creates it and stopTimer cancels it, both while holding lock; it
     * is null when no polling is active.
     */
    private Timer timer;

    /**
     * Handshake between connectNtrip and setHeaders: connectNtrip drains it, sends its request to
     * the sensor, then blocks in acquire until setHeaders releases one permit.
     */
    private Semaphore startPermit = new Semaphore(1);
    /**
     * Released by onTick for each positive system time. startSurvey2 drains it just before the VRS
     * attempt, so awaitPermit succeeds only on a tick that arrives after that point.
     */
    private Semaphore connectLock = new Semaphore(1);
    /**
     * Set by requestCancel to cut awaitPermit short. startSurvey clears it at the start of each
     * attempt, and awaitPermit clears it once it has seen it, so one cancel ends at most one wait.
     */
    private boolean cancelRequested = false;

    /**
     * Monitor for every read and write of timer in setPolling and stopTimer, so creating and
     * cancelling the timer do not interleave.
     */
    private final Object lock = new Object();

    /**
     * Last start stage this instance reported. It is always written just before being passed to a
     * settings object, so it mirrors the most recent report made.
     */
    private GPRSNTRIPStartStatus ntripStatus = GPRSNTRIPStartStatus.Prepare;

    /**
     * Serialises startSurvey, endSurvey and disconnectCorrectionSource. endSurvey first tries it
     * without blocking and, if a start holds it, cancels that start before waiting.
     */
    private final ReentrantLock stateLock = new ReentrantLock();

    /**
     * Target object of every reflective sensor call in this class; fixed at construction and
     * exposed through getSensor.
     */
    private final ISensor sensor;

    private int count;
    private int pendingCount;
    /**
     * System time passed to the previous onTick. Zero means no tick since the last reset, which
     * makes the next tick report its raw value; startSurvey and endSurvey set it back to zero.
     */
    private long lastTime;
    /**
     * True while startSurvey2 is in its wait-for-correction-data path. startSurvey2 clears it on
     * entry and requestCancel clears it on a cancel.
     */
    private boolean correctionWait;

    // --- Static initializer: look up mapping table ---
    static {
        // Order matters: initKeys must fill seedKey and charBuffer before anything decodes a
        // string, and the mapping table must exist before any instance uses it. The final field
        // can only be assigned here, so a lookup failure has no fallback value.
        try {
            initKeys();
            MappingTable table;
            try {
                // Builds the table through the no-argument constructor of the class returned by
                // ReflectiveLoader.resolve. A failure here stops class initialisation; the JVM
                // reports a non-Error as ExceptionInInitializerError, and later uses of the class
                // then fail as well.
                table = (MappingTable) ((Class<?>) ReflectiveLoader.resolve(2221, '\0', 80))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                // Reflective calls wrap an exception thrown by the target in an
                // InvocationTargetException. Throwing its cause lets callers see the target's own
                // exception, while a failure with no cause, such as a missing constructor, is
                // thrown unchanged. The same unwrapping surrounds the reflective method and
                // constructor calls below; the switch-map field reads are not wrapped.
                Throwable cause = e.getCause();
                if (cause != null) throw cause;
                throw e;
            }
            correctionTypeMap = table;
        } catch (Throwable t) {
            // rethrowUnchecked throws the throwable itself, checked or not, so the real cause
            // leaves the initializer without being declared.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Static accessor for the private sensor field; a null instance throws NullPointerException.
     */
    public static ISensor getSensor(SsiRtkSurvey instance) {
        return instance.sensor;
    }

    // --- Constructor ---
    public SsiRtkSurvey(ISensor sensor) {
        // Only the sensor is supplied. surveySettings stays null until startSurvey, and the tick
        // bookkeeping starts at zero so the first onTick reports its raw time.
        this.sensor = sensor;
        this.count = 0;
        this.pendingCount = 0;
        this.lastTime = 0L;
        this.correctionWait = false;
    }

    // --- resetSurvey ---
    public void resetSurvey() {
        try {
            // Clears the settings and forces NotRunning directly. Unlike endSurvey it takes no
            // stateLock, leaves the timer running and makes no call to the sensor's M method; the
            // only sensor call is the d call below.
            this.surveySettings = null;
            setSurveyState(SurveyState.NotRunning);
            ISensor target = sensor;
            // Two decoded strings and an empty Object[] form the (String, String, Object[])
            // arguments of the sensor's d method. The 14-character string decoded from offset 0
            // with this mask is the first argument of every such three-argument sensor call in
            // this class.
            String key = (decodeString(14, '\uaddc', 0)).intern();
            String cat = (decodeString(26, '\u9f32', 14)).intern();
            Object[] logArgs = new Object[0];
            try {
                // Elements are filled by index so they match the parameter order String, String,
                // Object[] of the reflective method.
                Object[] args = new Object[3];
                args[2] = logArgs;
                args[1] = cat;
                args[0] = key;
                ((Class<?>) ClassLookup.resolve(2875, '\0', 60))
                        .getMethod("d", String.class, String.class, Object[].class)
                        .invoke(target, args);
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
        // Returns the settings object startSurvey stored, not a copy. It is null before any start,
        // after endSurvey or resetSurvey, and after a start that failed with a RuntimeException.
        return surveySettings;
    }

    // --- listSupportedLinkParameterTypes ---
    @Override
    public Collection<LinkParameterType> listSupportedLinkParameterTypes() {
        try {
            // A new list is built on every call, so callers may change it freely.
            // ControllerInternet, when present, comes first and RTXSatellite second; the list is
            // empty when the sensor reports neither.
            ArrayList<LinkParameterType> result = new ArrayList<>();
            boolean internetSupported;
            try {
                // The sensor's G method must return a Boolean; unboxing a null result would throw
                // NullPointerException, which rethrowUnchecked then passes on.
                internetSupported = (Boolean) ((Class<?>) ClassLookup.resolve(2875, '\0', 60))
                        .getMethod("G").invoke(sensor);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) throw cause;
                throw e;
            }
            if (internetSupported) {
                result.add(LinkParameterType.ControllerInternet);
            }
            boolean rtxSatelliteSupported;
            try {
                // A true result from the sensor's A method adds RTXSatellite. startSurvey2 calls
                // the same method to decide whether its satellite fallback can run.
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
        // Recomputes the whole list through two sensor calls on each check. A null type is never
        // in the list, so it yields false.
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
            // Only link types that listSupportedLinkParameterTypes currently reports pass, and
            // that list holds at most ControllerInternet and RTXSatellite. Anything else, null
            // included, throws IllegalArgumentException with the message that createLinkParameter
            // and disconnectCorrectionSource also use.
            if (!isSupported(param)) {
                sequenceState = (hopCounterB + 57) % 128;
                throw new IllegalArgumentException(
                        decodeString(43, '\ufdac', 40).intern());
            }
            // New list per call. For ControllerInternet it can be empty when the sensor reports
            // none of the four source types.
            ArrayList<CorrectionDataSourceType> result = new ArrayList<>();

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

            // RTXSatellite yields exactly one entry, RTXViaSatellite, without asking the sensor.
            // So isSupported(RTXSatellite, NTRIP) is false even when the sensor supports NTRIP on
            // the internet link.
            if (param == LinkParameterType.RTXSatellite) {
                result.add(CorrectionDataSourceType.RTXViaSatellite);
            }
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
        // Each character is charBuffer[offset + i] XOR (i * seedKey) XOR mask; the char cast keeps
        // only the low 16 bits of the long result. For i = 0 the product is zero, so the first
        // character is charBuffer[offset] ^ mask. offset + len must not exceed charBuffer's
        // length, or the read throws ArrayIndexOutOfBoundsException.
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            // The counter update runs once per character and does not feed into the character
            // produced.
            hopCounterB = (sequenceState + 57) % 128;
            buf[i] = (char) (charBuffer[offset + i] ^ (i * seedKey) ^ mask);
        }
        return new String(buf);
    }

    // --- isSupported(LinkParameterType, CorrectionDataSourceType) ---
    @Override
    public boolean isSupported(LinkParameterType linkParameterType, CorrectionDataSourceType correctionDataSourceType) {
        // Delegates to listSupportedCorrectionDataSourceTypes, so an unsupported link type throws
        // IllegalArgumentException here instead of returning false.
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
            // Returns a new empty list after the sensor call, whatever the source type.
            // isSupported(CorrectionDataSourceType, RTKFeatureType) is therefore false for every
            // pair.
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
            // The support check runs before the switch-map read, so an unsupported or null type
            // throws IllegalArgumentException before any ordinal is taken.
            if (!isSupported(linkParameterType)) {
                sequenceState = (hopCounterB + 105) % 128;
                throw new IllegalArgumentException(
                        decodeString(43, '\ufdac', 40).intern());
            }
            // switch map for LinkParameterType ordinals
            switch (((int[]) ((Class<?>) ClassLookup.resolve(2670, '\u0c6e', 80))
                    .getDeclaredField("c").get(null))[linkParameterType.ordinal()]) {
                // The array in static field c turns the enum ordinal into a case number, so
                // reordering LinkParameterType is absorbed by that array. Cases 1 to 3 each build
                // a new ILinkParameter through a no-argument constructor, resolved by RtkBootstrap
                // for case 1 and by ResourceBootstrap for cases 2 and 3.
                case 1:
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
                // A supported type that the map sends to no listed case still throws, with a
                // message that differs from the support-check message.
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
            // No support check runs here, unlike createLinkParameter: after the sensor's d call,
            // any type the static field a maps to a case is built. A null type throws
            // NullPointerException at ordinal().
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
                    // Cases 1 and 2 each pass a fresh supportedFormats list to a constructor
                    // taking a Collection. Each created source therefore gets its own five-format
                    // list, and changing one list affects no other source.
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
                // Cases 3 and 4 build their sources through no-argument constructors, resolved by
                // ReflectiveLoader and RtkReflectiveLoader respectively.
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
                // Two steps: first an object is built from this survey through a constructor
                // taking SsiRtkSurvey, then that object is passed to the source's constructor,
                // whose single parameter type is resolved by a separate ReflectiveLoader call.
                case 5: {
                    Object proxy;
                    try {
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
                // Case 6 calls a constructor with five boolean parameters and passes true for each
                // of them.
                case 6:
                    try {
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
                // Types the map sends to no listed case throw IllegalArgumentException with their
                // own message.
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
            // Only SBAS passes; every other value, null included, throws IllegalArgumentException.
            // No sensor call is made, and each accepted call returns a new object from a
            // no-argument constructor.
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


	@Override
	public SsiInterfaceType getInterfaceType() {
		return SsiInterfaceType.SsiRTKSurvey;
	}

	/**
	 * Starts a survey on the sensor under stateLock. It logs, calls the sensor's d method, resets
	 * lastTime and cancelRequested, then validates. It may end a previous ControllerInternet
	 * survey, then moves NotRunning to Starting, dispatches on link and source type, and finishes
	 * at Running.
	 */
	@Override
    public void startSurvey(SurveySettings settings) {
        try {
            // The lock is held for the whole start, including the blocking waits inside
            // connectNtrip and startSurvey2. endSurvey and disconnectCorrectionSource on other
            // threads wait for it; endSurvey first calls requestCancel, which ends an awaitPermit
            // wait early.
            this.stateLock.lock();
            try {
                ISensor startSensor = this.sensor;
                String startTag = decodeString(14, '\uaddc', 0).intern();
                String startMessage = decodeString(12, '\0', 189).intern();
                Object[] startArgs = new Object[0];
                try {
                    ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                            .getMethod("a", String.class, String.class, Object[].class)
                            .invoke(startSensor, new Object[] {startTag, startMessage, startArgs});
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                ISensor prepareSensor = this.sensor;
                // The sensor's d method runs before validation, as it does at the start of the
                // capability queries; its result is ignored.
                try {
                    ((Class) ClassLookup.lookupClass(2875, '\0', 60)).getMethod("d", null)
                            .invoke(prepareSensor, null);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                // Reset before validation so a fresh start never inherits an old tick time or
                // cancel request. A cancel made before this point is therefore lost for this
                // attempt.
                this.lastTime = 0;
                this.cancelRequested = false;
                // validateSettings comes from the base class and runs before any state change, so
                // a rejection leaves the survey state and surveySettings as they were.
                validateSettings(settings);
                boolean endPrevious = false;
                // A null settings object skips the restart check. If validation accepts it, the
                // read of its link parameter below throws NullPointerException, which the
                // RuntimeException handler turns back into NotRunning before rethrowing.
                if (settings != null)
                {
                    // The array in static field d maps the current state's ordinal to a case.
                    // States sent to cases 1 to 3 never cause a restart; any other state does when
                    // the new link is ControllerInternet.
                    int[] stateMap = (int[]) ((Class) ClassLookup.lookupClass(2670, '\u0c6e', 80))
                            .getDeclaredField("d").get(null);
                    switch (stateMap[getSurveyState().ordinal()])
                    {
                        case 1:
                        case 2:
                        case 3:
                            break;

                        default:
                            // endPrevious is true only for a ControllerInternet link, so an
                            // RTXSatellite start never ends a previous survey here.
                            endPrevious = settings.getLinkParameter().getType() ==  LinkParameterType.ControllerInternet;
                            break;
                    }
                }

                if (endPrevious)
                {
                    // end the survey that is still running before starting again
                    this.setPolling(false, 0L);
                    // Mirrors endSurvey's shutdown order: polling off, Ending, log, the sensor's M
                    // call, lastTime reset. It keeps surveySettings, which the start overwrites a
                    // few steps later.
                    setSurveyState(SurveyState.Ending);
                    ISensor endSensor = this.sensor;
                    String endTag = decodeString(14, '\uaddc', 0).intern();
                    String endMessage = decodeString(19, '\0', 201).intern();
                    Object[] endArgs = new Object[0];
                    try {
                        ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                                .getMethod("a", String.class, String.class, Object[].class)
                                .invoke(endSensor, new Object[] {endTag, endMessage, endArgs});
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                    ISensor stopSensor = this.sensor;
                    try {
                        ((Class) ClassLookup.lookupClass(2875, '\0', 60)).getMethod("M", null)
                                .invoke(stopSensor, null);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                    this.lastTime = 0;
                    // Once NotRunning is set, the check below passes, and the new start proceeds
                    // within the same lock hold.
                    setSurveyState(SurveyState.NotRunning);
                }

                // Rejects a start over a survey that was not ended. For example, a survey still
                // Running when an RTXSatellite start arrives was never ended above, so the call
                // throws UnsupportedOperationException and the finally releases the lock.
                if (getSurveyState() != SurveyState.NotRunning) {
                    int num = hopCounterB + 83;
                    sequenceState = num % 128;
                    int parity = num % 2;
                    throw new UnsupportedOperationException(decodeString(33, '\ufdce', 220).intern());
                }
                try {
                    // Starting is set and the settings stored before dispatch, so
                    // getSurveySettings already returns the new settings while the connection is
                    // being made.
                    setSurveyState(SurveyState.Starting);
                    this.surveySettings = settings;
                    // Only ControllerInternet and RTXSatellite links are accepted. An RTXSatellite
                    // link skips the correction data source entirely: a log call, then the
                    // sensor's z method, which startSurvey2 also calls for its satellite fallback.
                    if (this.surveySettings.getLinkParameter().getType() !=  LinkParameterType.ControllerInternet) {
                        if (this.surveySettings.getLinkParameter().getType() !=  LinkParameterType.RTXSatellite) {
                            throw new IllegalArgumentException(decodeString(18, '\ueb5b', 269).intern());
                        }
                        ISensor rtxSensor = this.sensor;
                        String rtxTag = decodeString(14, '\uaddc', 0).intern();
                        String rtxMessage = decodeString(16, '\u511b', 253).intern();
                        Object[] rtxArgs = new Object[0];
                        try {
                            ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                                    .getMethod("a", String.class, String.class, Object[].class)
                                    .invoke(rtxSensor, new Object[] {rtxTag, rtxMessage, rtxArgs});
                        } catch (Throwable ex) {
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                        ISensor rtxStartSensor = this.sensor;
                        try {
                            ((Class) ClassLookup.lookupClass(2875, '\0', 60)).getMethod("z", null)
                                    .invoke(rtxStartSensor, null);
                        } catch (Throwable ex) {
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                    }
                    else if (this.surveySettings.getCorrectionDataSource().getType() ==  CorrectionDataSourceType.NTRIP)
                    {
                        int num = sequenceState + 57;
                        hopCounterB = num % 128;
                        int parity = num % 2;
                        // connectNtrip blocks until setHeaders delivers the source table, and
                        // stateLock stays held throughout that wait.
                        this.connectNtrip(this.surveySettings);
                    }
                    else if (this.surveySettings.getCorrectionDataSource().getType() ==  CorrectionDataSourceType.DirectIP)
                    {
                        // DirectIP
                        int num = hopCounterB + 5;
                        sequenceState = num % 128;
                        int parity = num % 2;
                        // The source passed in is the one stored in surveySettings;
                        // startDirectIpSession reads address and port from surveySettings and the
                        // data format from this parameter.
                        this.startDirectIpSession((ICorrectionDataSourceDirectIPSettings)this.surveySettings.getCorrectionDataSource());
                    }
                    else if (this.surveySettings.getCorrectionDataSource().getType() ==  CorrectionDataSourceType.WelvavexHub)
                    {
                        // WelvavexHub
                        ICorrectionDataSourceWelvavexHubSettings correctionDataSourceWelvavexHubSettings = (ICorrectionDataSourceWelvavexHubSettings)settings.getCorrectionDataSource();
                        // the session is started by startSurvey2 unless the hub status was applied directly
                        boolean startSession = true;
                        ISensor hubSensor = this.sensor;
                        boolean sensorReady;
                        try {
                            sensorReady = ((Boolean) ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                                    .getMethod("I", null).invoke(hubSensor, null)).booleanValue();
                        } catch (Throwable ex) {
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                        if (sensorReady)
                        {
                            boolean useLocalSettings;
                            try {
                                useLocalSettings = ((Boolean) ((Class) ReflectiveLoader.loadClass(119, '\u46ec', 47))
                                        .getMethod("getUseLocalSettings", null)
                                        .invoke(correctionDataSourceWelvavexHubSettings, null)).booleanValue();
                            } catch (Throwable ex) {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            }
                            if (useLocalSettings)
                            {
                                int num = sequenceState + 9;
                                hopCounterB = num % 128;
                                int parity = num % 2;
                                BlueBottleStatus.ConnectionStatus connectionStatus = determineConnectionStatus(settings, correctionDataSourceWelvavexHubSettings);

                                // INVALID_PARAMTER, returned for user-type case 1 and the default,
                                // sends the start on to startSurvey2. Any other status is final
                                // here; reportConnectionStatus throws unless it is SUCCESS, so
                                // NTRIPRunning is reported only after a successful connection.
                                if (connectionStatus != BlueBottleStatus.ConnectionStatus.CONNECTION_STATUS_INVALID_PARAMTER)
                                {
                                    this.reportConnectionStatus(connectionStatus);
                                    this.ntripStatus = GPRSNTRIPStartStatus.NTRIPRunning;

                                    GPRSNTRIPStartStatus startStatus = this.ntripStatus;
                                    try {
                                        ((Class) ReflectiveLoader.loadClass(119, '\u46ec', 47))
                                                .getMethod("c", GPRSNTRIPStartStatus.class)
                                                .invoke(correctionDataSourceWelvavexHubSettings, new Object[] {startStatus});
                                    } catch (Throwable ex) {
                                        Throwable cause = ex.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw ex;
                                    }
                                    startSession = false;
                                }
                            }
                        }

                        if (startSession)
                        {
                            startSurvey2(correctionDataSourceWelvavexHubSettings);
                        }
                    }
                    else if (this.surveySettings.getCorrectionDataSource().getType() ==  CorrectionDataSourceType.RTXViaIP)
                    {
                        // connectCorrections receives the caller's settings object, which was
                        // stored in surveySettings above.
                        connectCorrections(settings);
                    }
                } catch (RuntimeException ex) {
                    // Only RuntimeException rolls back. An Error, or a checked exception rethrown
                    // undeclared by the helpers, passes through the finally and leaves the state
                    // at Starting with the settings kept.
                    this.surveySettings = null;
                    setSurveyState(SurveyState.NotRunning);
                    throw ex;
                }

                // A ControllerInternet start whose source type matches none of the branches above,
                // such as RTXViaSatellite, makes no connection and still reaches Running here.
                setSurveyState(SurveyState.Running);
            } finally {
                // Runs on every exit, including the rollback rethrow, so a failed start does not
                // keep the lock.
                stateLock.unlock();
            }
        } catch (Throwable ex) {
            throw rethrowUnchecked(ex);
        }
    }

	@Override
	public void cancelStartSurvey() {
		// Takes no lock, so it can run while startSurvey holds stateLock and shorten that start's
		// awaitPermit wait.
		this.requestCancel();
	}

	private void requestCancel() {
		try {
			// awaitPermit checks this flag after each 100 ms attempt, so a wait in startSurvey2
			// ends within about one attempt. The blocking acquire in connectNtrip does not read
			// this flag.
			this.cancelRequested = true;
			this.correctionWait = false;
			ISensor cancelSensor = this.sensor;
			try {
				((Class) ClassLookup.lookupClass(2875, '\0', 60)).getMethod("F", null).invoke(cancelSensor, null);
			} catch (Throwable ex) {
				Throwable cause = ex.getCause();
				if (cause != null) {
					throw cause;
				}
				throw ex;
			}
		} catch (Throwable ex) {
			throw rethrowUnchecked(ex);
		}
	}

	/**
	 * Ends the current survey under stateLock, cancelling a start still in progress first. It
	 * stops polling, calls the sensor's M method between two log calls, and leaves the survey
	 * NotRunning with no settings.
	 */
	@Override
	public void endSurvey() {
		try {
			// tryLock fails only when another thread holds stateLock. The holder is then told to
			// cancel and the cancel is logged before this thread blocks in lock().
			if ((!this.stateLock.tryLock() ? 0 : 1) != 1) {
				int num16 = hopCounterB + 21;
				sequenceState = num16 % 128;
				int num17 = num16 % 2;
				this.requestCancel();
				ISensor cancelSensor = this.sensor;
				String cancelTag = decodeString(14, '\uaddc', 0).intern();
				String cancelMessage = decodeString(45, '\u8fb8', 287).intern();
				Object[] cancelArgs = new Object[0];
				try {
					((Class) ClassLookup.lookupClass(2875, '\0', 60))
							.getMethod("a", String.class, String.class, Object[].class)
							.invoke(cancelSensor, new Object[] {cancelTag, cancelMessage, cancelArgs});
				} catch (Throwable ex) {
					Throwable cause = ex.getCause();
					if (cause != null) {
						throw cause;
					}
					throw ex;
				}
				// lock() blocks with no timeout. Once the start releases the lock, the checks
				// below see the state it left: Running, or NotRunning after a failed start, in
				// which case this call throws.
				this.stateLock.lock();
			}
			try {
				// The 46/88 test is true exactly when the state is NotRunning: NotRunning gives
				// 46, which differs from 88, so the call throws UnsupportedOperationException, and
				// the finally still releases the lock.
				if ((getSurveyState() == SurveyState.NotRunning ? 46 : 88) != 88) {
					throw new UnsupportedOperationException(decodeString(21, '\0', 332).intern());
				}
				// Polling stops first, then Ending is set and the settings cleared before the
				// sensor's M call. If that call throws, the state stays Ending with the settings
				// already null.
				this.setPolling(false, 0L);
				this.setSurveyState(SurveyState.Ending);
				this.surveySettings = null;

				ISensor endSensor = this.sensor;
				String endTag = decodeString(14, '\uaddc', 0).intern();
				String endMessage = decodeString(13, '\0', 353).intern();
				Object[] endArgs = new Object[0];
				try {
					((Class) ClassLookup.lookupClass(2875, '\0', 60))
							.getMethod("a", String.class, String.class, Object[].class)
							.invoke(endSensor, new Object[] {endTag, endMessage, endArgs});
				} catch (Throwable ex) {
					Throwable cause = ex.getCause();
					if (cause != null) {
						throw cause;
					}
					throw ex;
				}
				ISensor stopSensor = this.sensor;
				try {
					((Class) ClassLookup.lookupClass(2875, '\0', 60)).getMethod("M", null).invoke(stopSensor, null);
				} catch (Throwable ex) {
					Throwable cause = ex.getCause();
					if (cause != null) {
						throw cause;
					}
					throw ex;
				}
				ISensor endedSensor = this.sensor;
				String endedTag = decodeString(14, '\uaddc', 0).intern();
				String endedMessage = decodeString(12, '\0', 366).intern();
				Object[] endedArgs = new Object[0];
				try {
					((Class) ClassLookup.lookupClass(2875, '\0', 60))
							.getMethod("a", String.class, String.class, Object[].class)
							.invoke(endedSensor, new Object[] {endedTag, endedMessage, endedArgs});
				} catch (Throwable ex) {
					Throwable cause = ex.getCause();
					if (cause != null) {
						throw cause;
					}
					throw ex;
				}

				// lastTime is reset so the first tick of a later survey reports its raw time.
				this.lastTime = 0;
				this.setSurveyState(SurveyState.NotRunning);
			} finally {
				this.stateLock.unlock();
			}
		} catch (Throwable ex) {
			throw rethrowUnchecked(ex);
		}
	}

	public void setHeaders(List<String[]> headers) {
		// The list is stored before the release, so connectNtrip, woken by the permit, reads it.
		// Each release adds a permit even when no one waits, which is why connectNtrip drains the
		// semaphore before each request.
		this.entries = headers;
		startPermit.release();
	}

    // Branch counters, updated along the control flow.
    private static int flowState = 1;
    private static int flowSeed = 1;

    /**
     * Runs the hub start inside startSurvey, under stateLock. It reports each stage by passing
     * ntripStatus to the settings object's c method, starting from Prepare. It may end early
     * waiting for correction data, and otherwise ends by reporting the final connection status.
     */
    private void startSurvey2(final ICorrectionDataSourceWelvavexHubSettings startSurveyIn) {
        try {
            // correctionWait is cleared before any stage, so it is true afterwards only if the
            // wait path below is taken.
            correctionWait = false;
            ntripStatus = GPRSNTRIPStartStatus.Prepare;
            try {
                Object[] args = {ntripStatus};
                ((Class) ReflectiveLoader.loadClass(119, '\u46ec', 47)).getMethod("c", GPRSNTRIPStartStatus.class)
                        .invoke(startSurveyIn, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean welvavexHubViaSystem;
            try {
                welvavexHubViaSystem = (Boolean) ((Class) ClassLookup.lookupClass(2875, '\0', 60)).getMethod("I", null)
                        .invoke(sensor, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            String tag;
            String message;
            // The NTRIP stage runs if either this result or getUseRTXFallBack is true.
            boolean tryNtrip = welvavexHubViaSystem;
            if (!tryNtrip) {
                try {
                    tryNtrip = (Boolean) ((Class) ReflectiveLoader.loadClass(119, '\u46ec', 47))
                            .getMethod("getUseRTXFallBack", null).invoke(startSurveyIn, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            if (tryNtrip) {
                // StartNTRIP is reported before the log and the sensor call, so the settings show
                // the stage even if the call fails.
                ntripStatus = GPRSNTRIPStartStatus.StartNTRIP;
                try {
                    Object[] args = {ntripStatus};
                    ((Class) ReflectiveLoader.loadClass(119, '\u46ec', 47)).getMethod("c", GPRSNTRIPStartStatus.class)
                            .invoke(startSurveyIn, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Start NTRIP

                tag = decryptString(14, '\uaddc', 0).intern();
                message = decryptString(41, '\u2e57', 378).intern();
                try {
                    Object[] args = {tag, message, new Object[0]};
                    ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                            .getMethod("a", String.class, String.class, Object[].class).invoke(sensor, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                boolean acquired;
                try {
                    Object[] args = {20000};
                    // The sensor's c method receives 20000 as its int argument. A false result
                    // ends startSurvey2 at once in the waiting state, skipping the VRS, RTX and
                    // status-report stages; a true result continues to the VRS stage.
                    acquired = (Boolean) ((Class) ClassLookup.lookupClass(2875, '\0', 60)).getMethod("c", int.class)
                            .invoke(sensor, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (!acquired) {
                    int counter = flowSeed + 123;
                    flowState = counter % 128;
                    int parity = counter % 2;
                    // correctionWait is set and a 10-second polling timer is started, then
                    // WaitCorrectiondata is reported. startSurvey then marks the survey Running
                    // without any connection status having been checked.
                    correctionWait = true;
                    // start polling
                    setPolling(true, 10000L);

                    tag = decryptString(14, '\uaddc', 0).intern();
                    message = decryptString(40, '\0', 419).intern();
                    try {
                        Object[] args = {tag, message, new Object[0]};
                        ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                                .getMethod("a", String.class, String.class, Object[].class).invoke(sensor, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    ntripStatus = GPRSNTRIPStartStatus.WaitCorrectiondata;
                    try {
                        Object[] args = {ntripStatus};
                        ((Class) ReflectiveLoader.loadClass(119, '\u46ec', 47))
                                .getMethod("c", GPRSNTRIPStartStatus.class).invoke(startSurveyIn, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    return;
                }
            }

            BlueBottleStatus.ConnectionStatus connectionStatus =
                    BlueBottleStatus.ConnectionStatus.CONNECTION_STATUS_UNKNOWN;

            // Draining discards permits from ticks that arrived earlier, so awaitPermit succeeds
            // only on a tick released after this point.
            connectLock.drainPermits();
            tag = decryptString(14, '\uaddc', 0).intern();
            message = decryptString(27, '\u428e', 827).intern();
            try {
                Object[] args = {tag, message, new Object[0]};
                ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                        .getMethod("a", String.class, String.class, Object[].class).invoke(sensor, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String connectKey;
            if (welvavexHubViaSystem) {
                tag = decryptString(14, '\uaddc', 0).intern();
                message = decryptString(19, '\uaa65', 854).intern();
                try {
                    Object[] args = {tag, message, new Object[0]};
                    ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                            .getMethod("a", String.class, String.class, Object[].class).invoke(sensor, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The String from getVRSConnectionStatus is the single argument of the sensor's b
                // call, whose result becomes the connection status.
                connectKey = getVRSConnectionStatus();
                try {
                    Object[] args = {connectKey};
                    connectionStatus = (BlueBottleStatus.ConnectionStatus) ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                            .getMethod("b", String.class).invoke(sensor, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // SUCCESS from the sensor call is not final on its own: a tick must also arrive
                // within the awaitPermit window, or the status is rewritten to
                // OUTSIDE_VRS_NETWORK.
                if (connectionStatus == BlueBottleStatus.ConnectionStatus.CONNECTION_STATUS_SUCCESS) {
                    ntripStatus = GPRSNTRIPStartStatus.WaitCorrectiondata;
                    try {
                        Object[] args = {ntripStatus};
                        ((Class) ReflectiveLoader.loadClass(119, '\u46ec', 47))
                                .getMethod("c", GPRSNTRIPStartStatus.class).invoke(startSurveyIn, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // awaitPermit waits up to 10000 ms whatever its argument, polling every 100
                    // ms. A cancel request makes it return false early, which takes the
                    // OUTSIDE_VRS_NETWORK branch just like a timeout.
                    boolean reachTimeout = !awaitPermit(10000);
                    if (!reachTimeout) {
                        // VRS network available.
                        ntripStatus = GPRSNTRIPStartStatus.NTRIPRunning;
                        // NTRIPRunning is reported once a tick confirms the connection; the
                        // fallback stages below then see SUCCESS and skip their starts.
                        try {
                            Object[] args = {ntripStatus};
                            ((Class) ReflectiveLoader.loadClass(119, '\u46ec', 47))
                                    .getMethod("c", GPRSNTRIPStartStatus.class).invoke(startSurveyIn, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        tag = decryptString(14, '\uaddc', 0).intern();
                        message = decryptString(21, '\0', 899).intern();
                        try {
                            Object[] args = {tag, message, new Object[0]};
                            ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                                    .getMethod("a", String.class, String.class, Object[].class).invoke(sensor, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        int counter = flowState + 117;
                        flowSeed = counter % 128;
                        int parity = counter % 2;
                        // Rewriting the status makes the fallback stages treat the VRS attempt as
                        // failed. The sensor's E method is called here, and reportConnectionStatus
                        // calls it again later if no fallback succeeds.
                        connectionStatus = BlueBottleStatus.ConnectionStatus.CONNECTION_STATUS_OUTSIDE_VRS_NETWORK;
                        try {
                            ((Class) ClassLookup.lookupClass(2875, '\0', 60)).getMethod("E", null).invoke(sensor, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        tag = decryptString(14, '\uaddc', 0).intern();
                        message = decryptString(26, '\0', 873).intern();
                        try {
                            Object[] args = {tag, message, new Object[0]};
                            ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                                    .getMethod("d", String.class, String.class, Object[].class).invoke(sensor, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                } else if (connectionStatus == BlueBottleStatus.ConnectionStatus.CONNECTION_STATUS_OUTSIDE_VRS_NETWORK) {
                    // The sensor itself returned OUTSIDE_VRS_NETWORK; only a log call is made
                    // here, and the fallback stages decide the outcome.
                    tag = decryptString(14, '\uaddc', 0).intern();
                    message = decryptString(47, '\0', 920).intern();
                    try {
                        Object[] args = {tag, message, new Object[0]};
                        ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                                .getMethod("d", String.class, String.class, Object[].class).invoke(sensor, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    tag = decryptString(14, '\uaddc', 0).intern();
                    // String concatenation appends the status's text, or null, to the decoded
                    // message.
                    message = decryptString(27, '\u6d1d', 967).intern() + connectionStatus;
                    try {
                        Object[] args = {tag, message, new Object[0]};
                        ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                                .getMethod("d", String.class, String.class, Object[].class).invoke(sensor, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }

            // RTX fallback via IP or satellite
            boolean useRtxFallBack;
            // This value is read again here, even when it was read earlier. The NTRIP stage may
            // have skipped the earlier read because welvavexHubViaSystem was already true.
            try {
                useRtxFallBack = (Boolean) ((Class) ReflectiveLoader.loadClass(119, '\u46ec', 47))
                        .getMethod("getUseRTXFallBack", null).invoke(startSurveyIn, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Both fallbacks run only when getUseRTXFallBack is true; otherwise the VRS result, or
            // UNKNOWN, goes straight to the report.
            if (useRtxFallBack) {
                int counter = flowState + 107;
                flowSeed = counter % 128;
                int parity = counter % 2;
                boolean rtxViaIPAvailable;
                try {
                    // RTX via IP needs a true result from the sensor's B method, the same method
                    // that adds RTXViaIP to the supported source list.
                    rtxViaIPAvailable = (Boolean) ((Class) ClassLookup.lookupClass(2875, '\0', 60)).getMethod("B", null)
                            .invoke(sensor, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (rtxViaIPAvailable) {
                    // Attempted only when nothing has succeeded yet. The status from the sensor's
                    // d(String) call replaces the previous value even when it is a failure, so a
                    // later report shows the RTX result rather than the VRS one.
                    if (connectionStatus != BlueBottleStatus.ConnectionStatus.CONNECTION_STATUS_SUCCESS) {
                        ntripStatus = GPRSNTRIPStartStatus.StartRTXViaIP;
                        try {
                            Object[] args = {ntripStatus};
                            ((Class) ReflectiveLoader.loadClass(119, '\u46ec', 47))
                                    .getMethod("c", GPRSNTRIPStartStatus.class).invoke(startSurveyIn, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        tag = decryptString(14, '\uaddc', 0).intern();
                        message = decryptString(26, '\0', 994).intern();
                        try {
                            Object[] args = {tag, message, new Object[0]};
                            ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                                    .getMethod("a", String.class, String.class, Object[].class).invoke(sensor, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        connectKey = getVRSConnectionStatus();
                        try {
                            Object[] args = {connectKey};
                            connectionStatus = (BlueBottleStatus.ConnectionStatus) ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                                    .getMethod("d", String.class).invoke(sensor, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        boolean rtxViaIPConnected =
                                connectionStatus == BlueBottleStatus.ConnectionStatus.CONNECTION_STATUS_SUCCESS;
                        // RTXViaIPRunning is reported only for SUCCESS; a failure leaves the
                        // settings at StartRTXViaIP and falls through to the satellite check.
                        if (rtxViaIPConnected) {
                            ntripStatus = GPRSNTRIPStartStatus.RTXViaIPRunning;
                            try {
                                Object[] args = {ntripStatus};
                                ((Class) ReflectiveLoader.loadClass(119, '\u46ec', 47))
                                        .getMethod("c", GPRSNTRIPStartStatus.class).invoke(startSurveyIn, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            tag = decryptString(14, '\uaddc', 0).intern();
                            message = decryptString(28, '\0', 1020).intern();
                            try {
                                Object[] args = {tag, message, new Object[0]};
                                ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                                        .getMethod("a", String.class, String.class, Object[].class).invoke(sensor, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                    }
                }
                boolean rtxViaSatelliteAvailable;
                try {
                    // Checked even when RTX via IP succeeded; the status test below then skips the
                    // satellite start.
                    rtxViaSatelliteAvailable = (Boolean) ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                            .getMethod("A", null).invoke(sensor, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The satellite stage has no connection result of its own: after the sensor's z
                // call the status is set to SUCCESS directly, so reportConnectionStatus then
                // returns without throwing.
                if (rtxViaSatelliteAvailable) {
                    // Fall back to RTX via satellite if no connection was established yet.
                    boolean hasRTX = (connectionStatus == BlueBottleStatus.ConnectionStatus.CONNECTION_STATUS_SUCCESS);
                    if (!hasRTX) {
                        counter = flowState + 107;
                        flowSeed = counter % 128;
                        parity = counter % 2;
                        ntripStatus = GPRSNTRIPStartStatus.StartRTXViaSatellite;
                        try {
                            Object[] args = {ntripStatus};
                            ((Class) ReflectiveLoader.loadClass(119, '\u46ec', 47))
                                    .getMethod("c", GPRSNTRIPStartStatus.class).invoke(startSurveyIn, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        tag = decryptString(14, '\uaddc', 0).intern();
                        message = decryptString(26, '\u2d3d', 1048).intern();
                        try {
                            Object[] args = {tag, message, new Object[0]};
                            ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                                    .getMethod("a", String.class, String.class, Object[].class).invoke(sensor, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        try {
                            ((Class) ClassLookup.lookupClass(2875, '\0', 60)).getMethod("z", null).invoke(sensor, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        connectionStatus = BlueBottleStatus.ConnectionStatus.CONNECTION_STATUS_SUCCESS;
                        ntripStatus = GPRSNTRIPStartStatus.RTXViaSatelliteRunning;
                        try {
                            Object[] args = {ntripStatus};
                            ((Class) ReflectiveLoader.loadClass(119, '\u46ec', 47))
                                    .getMethod("c", GPRSNTRIPStartStatus.class).invoke(startSurveyIn, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        tag = decryptString(14, '\uaddc', 0).intern();
                        message = decryptString(28, '\0', 1074).intern();
                        try {
                            Object[] args = {tag, message, new Object[0]};
                            ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                                    .getMethod("a", String.class, String.class, Object[].class).invoke(sensor, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
            }
            // From here on the method continues only on SUCCESS, because reportConnectionStatus
            // throws for every other status. Example: VRS SUCCESS with a tick after 3 s gives
            // NTRIPRunning, skips both fallback starts and passes this call.
            reportConnectionStatus(connectionStatus);

            if (welvavexHubViaSystem) {
                boolean useSurveyMonitor;
                try {
                    useSurveyMonitor = (Boolean) ((Class) ReflectiveLoader.loadClass(119, '\u46ec', 47))
                            .getMethod("getUseSurveyMonitor", null).invoke(startSurveyIn, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (useSurveyMonitor) {
                    setPolling(true, 30000L);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }


    /**
     * Starts an NTRIP survey. It asks the sensor for the source table and waits for setHeaders to
     * deliver it, picks a mount point if none is set, and sets the data format from the matching
     * row. It then hands the settings to startNtripSession, which connects.
     */
    private void connectNtrip(SurveySettings settings) {
        try {
            // The cast relies on startSurvey having dispatched here only for the NTRIP source
            // type; a different source object would throw ClassCastException, which rolls the
            // start back.
            ICorrectionDataSourceNTRIPSettings datasourceNtrip = (ICorrectionDataSourceNTRIPSettings) (settings.getCorrectionDataSource());
            try {
                // GetSourceTable is reported through the settings object's b method before the
                // request is sent.
                Object[] _args = {GPRSNTRIPStartStatus.GetSourceTable};
                ((java.lang.Class<java.lang.Object>) ReflectiveLoader.invokeWithArgs(1620, '\000', 47)).getMethod("b", GPRSNTRIPStartStatus.class).invoke(datasourceNtrip, _args);
            } catch (java.lang.Throwable exception) {
                java.lang.Throwable cause = exception.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw exception;
            }
            // Drain and clear come before the request, so a permit or list left by an earlier
            // request cannot satisfy this wait.
            this.startPermit.drainPermits();
            this.entries = null;
            ISensor currentSensor = this.sensor;
            java.lang.String serverAddress = datasourceNtrip.getServerAddress();
            int serverPort = datasourceNtrip.getServerPort();
            try {
                // The sensor's b(String, int) receives the server address and port read from the
                // settings; the rows come back later through setHeaders.
                Object[] _args = {serverAddress, serverPort};
                ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(2875, '\000', 60)).getMethod("b", java.lang.String.class, int.class).invoke(currentSensor, _args);
            } catch (java.lang.Throwable exception) {
                java.lang.Throwable cause = exception.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw exception;
            }
            // Wait until the source table entries have been delivered.
            try {
                // Blocks with no timeout, and cancelRequested is not consulted. An interrupt also
                // ends the wait, and the check below then fails if no list arrived.
                this.startPermit.acquire();
            } catch (java.lang.InterruptedException ignored) {
            }
            // A null or empty list throws IllegalArgumentException, and startSurvey then rolls the
            // state back to NotRunning.
            if (this.entries == null || this.entries.isEmpty()) {
                throw new java.lang.IllegalArgumentException(decodeString(34, '\000', 459).intern());
            }
            // A null or empty mount point is filled by passing all rows to the settings object's a
            // method and storing its result with setMountPoint. If that still leaves it empty, the
            // start fails with IllegalArgumentException.
            if (datasourceNtrip.getMountPoint() == null || datasourceNtrip.getMountPoint().isEmpty()) {
                Object selectedMountPoint;
                try {
                    Object[] _args = {this.entries};
                    // The result is an Object passed to setMountPoint(String) by reflection, so a
                    // non-String result fails at the invoke with an exception that has no cause
                    // and is thrown as is.
                    selectedMountPoint = ((java.lang.Class<java.lang.Object>) ReflectiveLoader.invokeWithArgs(
                            1620, '\000', 47)).getMethod("a", Collection.class).invoke(datasourceNtrip, _args);
                } catch (java.lang.Throwable exception) {
                    java.lang.Throwable cause = exception.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw exception;
                }
                try {
                    Object[] _args = {selectedMountPoint};
                    ((java.lang.Class<java.lang.Object>) ReflectiveLoader.invokeWithArgs(1620, '\000', 47)).getMethod("setMountPoint", java.lang.String.class).invoke(datasourceNtrip, _args);
                } catch (java.lang.Throwable exception) {
                    java.lang.Throwable cause = exception.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw exception;
                }
                if (datasourceNtrip.getMountPoint() == null || datasourceNtrip.getMountPoint().isEmpty()) {
                    throw new java.lang.IllegalArgumentException(decodeString(15, '\000', 493).intern());
                }
            }
            Object mountPoint;
            try {
                // Read back after any selection, so the loop compares against the value the
                // settings now hold.
                mountPoint = ((java.lang.Class<java.lang.Object>) ReflectiveLoader.invokeWithArgs(
                        1620, '\000', 47)).getMethod("getMountPoint").invoke(datasourceNtrip);
            } catch (java.lang.Throwable exception) {
                java.lang.Throwable cause = exception.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw exception;
            }
            // Only the first source table entry matching the mount point decides the data format.
            for (Object entry : this.entries) {
                SsiRtkSurvey.hopCounterB = (SsiRtkSurvey.sequenceState + 79) % 128;
                // Rows are cast to String[]; only a row whose element 0 equals the mount point
                // needs an element 1. Example: rows [X, ...] and [Y, ...] with mount point Y: the
                // X row is skipped, the Y row decides the format and the loop stops.
                String[] next = (String[]) entry;
                if (!next[0].equals(mountPoint)) {
                    continue;
                }
                SsiRtkSurvey.sequenceState = (SsiRtkSurvey.hopCounterB + 21) % 128;
                // Element 1 is searched for two decoded markers in turn: the first sets RTCMVRS,
                // the second CMRXVRS. A row containing neither leaves the settings' format as it
                // was.
                if (next[1].contains(decodeString(4, '\u0a68', 508).intern())) {
                    SsiRtkSurvey.hopCounterB = (SsiRtkSurvey.sequenceState + 19) % 128;
                    try {
                        Object[] _args_2 = {CorrectionDataFormat.RTCMVRS};
                        ((java.lang.Class<java.lang.Object>) ReflectiveLoader.invokeWithArgs(1620, '\000', 47)).getMethod("setDataFormat", CorrectionDataFormat.class).invoke(datasourceNtrip, _args_2);
                    } catch (java.lang.Throwable exception) {
                        java.lang.Throwable cause = exception.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw exception;
                    }
                } else if (next[1].contains(decodeString(3, '\u3496', 512).intern())) {
                    // Either parity of step leads to the same setDataFormat call with CMRXVRS.
                    int step = SsiRtkSurvey.sequenceState + 73;
                    SsiRtkSurvey.hopCounterB = step % 128;
                    if (step % 2 != 0) {
                        try {
                            Object[] _args_3 = {CorrectionDataFormat.CMRXVRS};
                            ((java.lang.Class<java.lang.Object>) ReflectiveLoader.invokeWithArgs(1620, '\000', 47)).getMethod("setDataFormat", CorrectionDataFormat.class).invoke(datasourceNtrip, _args_3);
                        } catch (java.lang.Throwable exception) {
                            java.lang.Throwable cause = exception.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw exception;
                        }
                    } else {
                        try {
                            Object[] _args_4 = {CorrectionDataFormat.CMRXVRS};
                            ((java.lang.Class<java.lang.Object>) ReflectiveLoader.invokeWithArgs(1620, '\000', 47)).getMethod("setDataFormat", CorrectionDataFormat.class).invoke(datasourceNtrip, _args_4);
                        } catch (java.lang.Throwable exception) {
                            java.lang.Throwable cause = exception.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw exception;
                        }
                    }
                }
                // The break follows both tests, so it runs for the first matching row even when
                // neither marker is found. With no matching row the format is never touched.
                break;
            }
            // startNtripSession validates the completed settings, including any mount point and
            // format set above, and makes the connection.
            startNtripSession((ICorrectionDataSourceNTRIPSettings) (settings.getCorrectionDataSource()));
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Connects directly from hub data when local settings are in use. It fills a new object from
     * the sensor and switches on the user type that object reports. It returns the sensor's
     * connection status, INVALID_MOUNTPOINT, or INVALID_PARAMTER; the last one tells startSurvey
     * to run startSurvey2 instead.
     */
    private BlueBottleStatus.ConnectionStatus determineConnectionStatus(
            SurveySettings settings, ICorrectionDataSourceWelvavexHubSettings hubSettings) {
        try {
            Object correctionDataSourceWelvavexHub;
            try {
                correctionDataSourceWelvavexHub =
                        ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(5145, '\u6cf1', 47)).getDeclaredConstructor().newInstance();
            } catch (java.lang.Throwable exception) {
                java.lang.Throwable cause = exception.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw exception;
            }
            ISensor currentSensor = this.sensor;
            Object sensorData;
            try {
                sensorData = ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(
                        2875, '\000', 60)).getMethod("w").invoke(currentSensor);
            } catch (java.lang.Throwable exception) {
                java.lang.Throwable cause = exception.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw exception;
            }
            try {
                Object[] _args = {sensorData};
                ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(5145, '\u6cf1', 47)).getMethod("c", java.lang.String.class).invoke(correctionDataSourceWelvavexHub, _args);
            } catch (java.lang.Throwable exception) {
                java.lang.Throwable cause = exception.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw exception;
            }
            // RTCMVRS is the data type used when the mapping table has no entry for the object's
            // format.
            BlueBottle.CorrectionDataType dataType = BlueBottle.CorrectionDataType.RTCMVRS;
            // Maps CorrectionUserType ordinals to the case numbers below.
            int[] switchMap = (int[]) (((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(2670, '\u0c6e', 80)).getDeclaredField("e").get(null));

            CorrectionUserType correctionDataSourceType;
            try {
                correctionDataSourceType = (CorrectionUserType) ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(5145, '\u6cf1', 47)).getMethod("d").invoke(correctionDataSourceWelvavexHub);
            } catch (java.lang.Throwable exception) {
                java.lang.Throwable cause = exception.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw exception;
            }

            // Cases 1 and default return INVALID_PARAMTER after a log call. Case 2 connects with
            // mount point and credentials, case 3 with address and port only, so only case 2 can
            // return INVALID_MOUNTPOINT.
            switch (switchMap[correctionDataSourceType.ordinal()]) {
                case 1: {
                    ISensor logSensor = this.sensor;
                    String decodeString = decodeString(14, '\uaddc', 0).intern();
                    java.lang.String str = decodeString(78, '\ua8f2', 515).intern();
                    Object[] objArr = new Object[0];
                    try {
                        Object[] _args_3 = {decodeString, str, objArr};
                        ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(2875, '\000', 60)).getMethod("a", java.lang.String.class, java.lang.String.class, java.lang.Object[].class).invoke(logSensor, _args_3);
                    } catch (java.lang.Throwable exception) {
                        java.lang.Throwable cause = exception.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw exception;
                    }
                    return BlueBottleStatus.ConnectionStatus.CONNECTION_STATUS_INVALID_PARAMTER;
                }

                case 2: {
                    MappingTable table = correctionTypeMap;
                    Object dataFormat;
                    try {
                        dataFormat = ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(5145, '\u6cf1', 47)).getMethod("f").invoke(correctionDataSourceWelvavexHub);
                    } catch (java.lang.Throwable exception) {
                        java.lang.Throwable cause = exception.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw exception;
                    }
                    // hasValueForKey guards mapKeyToValue. Both parity branches read the same
                    // value from the object's f method and map it with the same table.
                    if (table.hasValueForKey(dataFormat)) {
                        int step = SsiRtkSurvey.hopCounterB + 75;
                        SsiRtkSurvey.sequenceState = step % 128;
                        MappingTable mappingTable;
                        Object mappedFormat;
                        if (step % 2 == 0) {
                            mappingTable = correctionTypeMap;
                            try {
                                mappedFormat = ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(5145, '\u6cf1', 47)).getMethod("f").invoke(correctionDataSourceWelvavexHub);
                            } catch (java.lang.Throwable exception) {
                                java.lang.Throwable cause = exception.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw exception;
                            }
                        } else {
                            mappingTable = correctionTypeMap;
                            try {
                                mappedFormat = ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(5145, '\u6cf1', 47)).getMethod("f").invoke(correctionDataSourceWelvavexHub);
                            } catch (java.lang.Throwable exception) {
                                java.lang.Throwable cause = exception.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw exception;
                            }
                        }
                        dataType = (BlueBottle.CorrectionDataType) mappingTable.mapKeyToValue(mappedFormat);
                    }
                    Object result_obj;
                    try {
                        result_obj = ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(5145, '\u6cf1', 47)).getMethod("i").invoke(correctionDataSourceWelvavexHub);
                    } catch (java.lang.Throwable exception) {
                        java.lang.Throwable cause = exception.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw exception;
                    }
                    // The value from the i method is read twice. A null or empty value skips the
                    // connection and returns INVALID_MOUNTPOINT, which startSurvey passes to
                    // reportConnectionStatus and so turns into an exception.
                    if (result_obj != null) {
                        String mountPointValue;
                        try {
                            mountPointValue = (String) ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(5145, '\u6cf1', 47)).getMethod("i").invoke(correctionDataSourceWelvavexHub);
                        } catch (java.lang.Throwable exception) {
                            java.lang.Throwable cause = exception.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw exception;
                        }
                        if (!mountPointValue.isEmpty()) {
                            // Prepare and then StartNTRIP are pushed to hubSettings, not to the
                            // new object, so the caller's settings show the progress.
                            this.ntripStatus = GPRSNTRIPStartStatus.Prepare;
                            try {
                                Object[] status_prepare_args = {this.ntripStatus};
                                ((java.lang.Class<java.lang.Object>) ReflectiveLoader.invokeWithArgs(119, '\u46ec', 47)).getMethod("c", GPRSNTRIPStartStatus.class).invoke(hubSettings, status_prepare_args);
                            } catch (java.lang.Throwable exception) {
                                java.lang.Throwable cause = exception.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw exception;
                            }
                            ISensor logSensor = this.sensor;
                            String decodeString_2 = decodeString(14, '\uaddc', 0).intern();
                            java.lang.String str_2 = decodeString(63, '\000', 593).intern();
                            Object[] objArr_2 = new Object[0];
                            try {
                                Object[] _args_8 = {decodeString_2, str_2, objArr_2};
                                ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(
                                        2875, '\000', 60)).getMethod("a",
                                        java.lang.String.class, java.lang.String.class,
                                        java.lang.Object[].class).invoke(logSensor, _args_8);
                            } catch (java.lang.Throwable exception) {
                                java.lang.Throwable cause = exception.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw exception;
                            }
                            this.ntripStatus = GPRSNTRIPStartStatus.StartNTRIP;
                            try {
                                Object[] status_start_ntrip_args = {this.ntripStatus};
                                ((java.lang.Class<java.lang.Object>) ReflectiveLoader.invokeWithArgs(119, '\u46ec', 47)).getMethod("c", GPRSNTRIPStartStatus.class).invoke(hubSettings, status_start_ntrip_args);
                            } catch (java.lang.Throwable exception) {
                                java.lang.Throwable cause = exception.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw exception;
                            }
                            // applyReferenceFrame runs before the connect call, so the datum
                            // source frame is set even when the connection then fails.
                            applyReferenceFrame(settings, correctionDataSourceWelvavexHub);
                            ISensor connectSensor = this.sensor;
                            Object address;
                            try {
                                address = ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(5145, '\u6cf1', 47)).getMethod("a").invoke(correctionDataSourceWelvavexHub);
                            } catch (java.lang.Throwable exception) {
                                java.lang.Throwable cause = exception.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw exception;
                            }
                            int port;
                            try {
                                port = (Integer) ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(5145, '\u6cf1', 47)).getMethod("e").invoke(correctionDataSourceWelvavexHub);
                            } catch (java.lang.Throwable exception) {
                                java.lang.Throwable cause = exception.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw exception;
                            }
                            Object mountPoint;
                            try {
                                mountPoint = ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(5145, '\u6cf1', 47)).getMethod("i").invoke(correctionDataSourceWelvavexHub);
                            } catch (java.lang.Throwable exception) {
                                java.lang.Throwable cause = exception.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw exception;
                            }
                            Object userName;
                            try {
                                userName = ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(5145, '\u6cf1', 47)).getMethod("b").invoke(correctionDataSourceWelvavexHub);
                            } catch (java.lang.Throwable exception) {
                                java.lang.Throwable cause = exception.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw exception;
                            }
                            Object password;
                            try {
                                password = ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(5145, '\u6cf1', 47)).getMethod("c").invoke(correctionDataSourceWelvavexHub);
                            } catch (java.lang.Throwable exception) {
                                java.lang.Throwable cause = exception.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw exception;
                            }
                            try {
                                // The seven values go to the sensor's d method in this order. The
                                // sixth is fixed to true here, while startNtripSession passes its
                                // computed vrsFormat in that place; the status the sensor returns
                                // is returned unchanged.
                                Object[] objArr3 = {address, port, mountPoint, userName, password, true, dataType};
                                return (BlueBottleStatus.ConnectionStatus) ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(2875, '\000', 60)).getMethod("d", java.lang.String.class, int.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, boolean.class, BlueBottle.CorrectionDataType.class).invoke(connectSensor, objArr3);
                            } catch (java.lang.Throwable exception) {
                                java.lang.Throwable cause = exception.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw exception;
                            }
                        }
                    }
                    return BlueBottleStatus.ConnectionStatus.CONNECTION_STATUS_INVALID_MOUNTPOINT;
                }

                case 3: {
                    ISensor logSensor = this.sensor;
                    String decodeString_4 = decodeString(14, '\uaddc', 0).intern();
                    java.lang.String str_4 = decodeString(66, '\000', 656).intern();
                    Object[] objArr_2 = new Object[0];
                    try {
                        Object[] _args_9 = {decodeString_4, str_4, objArr_2};
                        ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(2875, '\000', 60)).getMethod("a", java.lang.String.class, java.lang.String.class, java.lang.Object[].class).invoke(logSensor, _args_9);
                    } catch (java.lang.Throwable exception) {
                        java.lang.Throwable cause = exception.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw exception;
                    }
                    this.ntripStatus = GPRSNTRIPStartStatus.StartNTRIP;
                    try {
                        Object[] status_start_ntrip_args2 = {this.ntripStatus};
                        ((java.lang.Class<java.lang.Object>) ReflectiveLoader.invokeWithArgs(119, '\u46ec', 47)).getMethod("c", GPRSNTRIPStartStatus.class).invoke(hubSettings, status_start_ntrip_args2);
                    } catch (java.lang.Throwable exception) {
                        java.lang.Throwable cause = exception.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw exception;
                    }
                    applyReferenceFrame(settings, correctionDataSourceWelvavexHub);
                    ISensor connectSensor = this.sensor;
                    java.lang.Object address;
                    try {
                        address = ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(5145, '\u6cf1', 47)).getMethod("a").invoke(correctionDataSourceWelvavexHub);
                    } catch (java.lang.Throwable exception) {
                        java.lang.Throwable cause = exception.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw exception;
                    }
                    int port;
                    try {
                        port = (Integer) ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(5145, '\u6cf1', 47)).getMethod("e").invoke(correctionDataSourceWelvavexHub);
                    } catch (java.lang.Throwable exception) {
                        java.lang.Throwable cause = exception.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw exception;
                    }
                    // Case 3 passes UNKNOWN instead of a mapped data type and sends no mount point
                    // or credentials, using the same three-argument call as startDirectIpSession.
                    BlueBottle.CorrectionDataType unknownType = BlueBottle.CorrectionDataType.UNKNOWN;
                    try {
                        Object[] _args_13 = {address, port, unknownType};
                        return ((BlueBottleStatus.ConnectionStatus) ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(2875, '\000', 60)).getMethod("b", java.lang.String.class, int.class, BlueBottle.CorrectionDataType.class).invoke(connectSensor, _args_13));
                    } catch (java.lang.Throwable exception) {
                        java.lang.Throwable cause = exception.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw exception;
                    }
                }

                default: {
                    // Any user type the map sends to no listed case is logged through the sensor's
                    // d method and treated like case 1.
                    ISensor logSensor = this.sensor;
                    String decodeString_5 = decodeString(14, '\uaddc', 0).intern();
                    java.lang.String str_5 = decodeString(58, '\u7e68', 722).intern();
                    Object[] objArr_5 = new Object[0];
                    try {
                        Object[] _args_14 = {decodeString_5, str_5, objArr_5};
                        ((java.lang.Class<java.lang.Object>) ClassLookup.lookupClass(2875, '\000', 60)).getMethod("d", java.lang.String.class, java.lang.String.class, java.lang.Object[].class).invoke(logSensor, _args_14);
                    } catch (java.lang.Throwable exception) {
                        java.lang.Throwable cause = exception.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw exception;
                    }
                    return BlueBottleStatus.ConnectionStatus.CONNECTION_STATUS_INVALID_PARAMTER;
                }
            }
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

	
	/**
	 * Does nothing when the settings have no datum transformation. Otherwise the frame returned by
	 * the object's j method becomes the source frame, and the epoch is set to Reference, replacing
	 * any epoch the caller had set.
	 */
	private static void applyReferenceFrame(SurveySettings surveySettings, Object obj) {
		try {
			if (surveySettings.getDatumTransformation() != null) {
				IReferenceFrameDefinition sourceFrame = surveySettings.getDatumTransformation().getSourceFrame();
				ReferenceFrame frame;
				try {
					Class<?> cls = (Class<?>)ClassLookup.resolveClass(5145, '\u6cf1', 47);
					frame = (ReferenceFrame)cls.getMethod("j").invoke(obj);
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				sourceFrame.setReferenceFrame(frame);
				surveySettings.getDatumTransformation().getSourceFrame().setReferenceFrameEpoch(ReferenceFrameEpoch.Reference);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Validates NTRIP settings, fills in empty credentials, chooses the correction type, connects
	 * through the sensor and reports the result. A validation failure throws
	 * IllegalArgumentException before any status is reported or any connection attempt is made.
	 */
	private void startNtripSession(ICorrectionDataSourceNTRIPSettings settings) {
		try {
			CharSequence serverAddress;
			try {
				Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
				serverAddress = (CharSequence)cls.getMethod("getServerAddress").invoke(settings);
			} catch (Throwable th) {
				Throwable realException = th.getCause();
				if (realException != null) {
					throw realException;
				}
				throw th;
			}
			// TextUtils.isEmpty treats null and an empty string alike, so a missing address goes
			// straight to the IllegalArgumentException at the end. Every validation failure in
			// this method uses the same decoded message.
			if (!TextUtils.isEmpty(serverAddress)) {
				int counter = sequenceState + 33;
				hopCounterB = counter % 128;
				// Both branches run the same port check; only the counter update differs.
				if (counter % 2 != 0) {
					boolean portInvalid;
					try {
						Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
						int serverPort = (Integer)cls.getMethod("getServerPort").invoke(settings);
						// Valid ports are 0 to 65535 inclusive; for example 70000 or -1 throws,
						// while 0 and 65535 pass.
						portInvalid = serverPort < 0 || serverPort > 65535;
					} catch (Throwable th) {
						Throwable realException = th.getCause();
						if (realException != null) {
							throw realException;
						}
						throw th;
					}
					if (portInvalid) {
						throw new IllegalArgumentException(decodeString(22, '\0', 780).intern());
					}
				} else {
					boolean portInvalid;
					try {
						Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
						int serverPort = (Integer)cls.getMethod("getServerPort").invoke(settings);
						portInvalid = serverPort < 0 || serverPort > 65535;
					} catch (Throwable th) {
						Throwable realException = th.getCause();
						if (realException != null) {
							throw realException;
						}
						throw th;
					}
					if (portInvalid) {
						throw new IllegalArgumentException(decodeString(22, '\0', 780).intern());
					}
				}
				CharSequence mountPoint;
				try {
					Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
					mountPoint = (CharSequence)cls.getMethod("getMountPoint").invoke(settings);
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				if (TextUtils.isEmpty(mountPoint)) {
					throw new IllegalArgumentException(decodeString(22, '\0', 780).intern());
				}
				Object user;
				try {
					Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
					user = cls.getMethod("getUser").invoke(settings);
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				// A null user or password is replaced by an empty string through the setters, so
				// the connect call below never gets null for them; a value that is already
				// non-null, even empty, is kept.
				if (user == null) {
					try {
						Object[] objArr = new Object[]{""};
						Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
						cls.getMethod("setUser", String.class).invoke(settings, objArr);
					} catch (Throwable th) {
						Throwable realException = th.getCause();
						if (realException != null) {
							throw realException;
						}
						throw th;
					}
				}
				boolean passwordMissing;
				try {
					Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
					passwordMissing = cls.getMethod("getPassword").invoke(settings) == null;
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				if (passwordMissing) {
					int passwordCounter = hopCounterB + 15;
					sequenceState = passwordCounter % 128;
					if (passwordCounter % 2 == 0) {
						try {
							Object[] objArr = new Object[]{""};
							Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
							cls.getMethod("setPassword", String.class).invoke(settings, objArr);
						} catch (Throwable th) {
							Throwable realException = th.getCause();
							if (realException != null) {
								throw realException;
							}
							throw th;
						}
					} else {
						try {
							Object[] objArr = new Object[]{""};
							Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
							cls.getMethod("setPassword", String.class).invoke(settings, objArr);
						} catch (Throwable th) {
							Throwable realException = th.getCause();
							if (realException != null) {
								throw realException;
							}
							throw th;
						}
					}
				}
				// StartNTRIP is reported only after all checks pass.
				GPRSNTRIPStartStatus startNtrip = GPRSNTRIPStartStatus.StartNTRIP;
				try {
					Object[] objArr = new Object[]{startNtrip};
					Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
					cls.getMethod("b", GPRSNTRIPStartStatus.class).invoke(settings, objArr);
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				Object format;
				try {
					Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
					format = cls.getMethod("getDataFormat").invoke(settings);
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				boolean vrsFormat;
				// vrsFormat is true for CMRXVRS or RTCMVRS and false for any other format, null
				// included; it becomes the sixth argument of the connect call.
				if (format != CorrectionDataFormat.CMRXVRS) {
					int formatCounter = hopCounterB + 11;
					sequenceState = formatCounter % 128;
					Object otherFormat;
					try {
						Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
						otherFormat = cls.getMethod("getDataFormat").invoke(settings);
					} catch (Throwable th) {
						Throwable realException = th.getCause();
						if (realException != null) {
							throw realException;
						}
						throw th;
					}
					vrsFormat = otherFormat == CorrectionDataFormat.RTCMVRS;
				} else {
					vrsFormat = true;
				}
				// RTCMVRS is kept when the table has no entry for the format.
				BlueBottle.CorrectionDataType correctionDataType = BlueBottle.CorrectionDataType.RTCMVRS;
				MappingTable table = correctionTypeMap;
				Object lookupFormat;
				try {
					Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
					lookupFormat = cls.getMethod("getDataFormat").invoke(settings);
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				if (table.hasValueForKey(lookupFormat)) {
					int mappingCounter = sequenceState + 29;
					hopCounterB = mappingCounter % 128;
					MappingTable table2;
					Object mappedFormat;
					if (mappingCounter % 2 != 0) {
						table2 = correctionTypeMap;
						try {
							Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
							mappedFormat = cls.getMethod("getDataFormat").invoke(settings);
						} catch (Throwable th) {
							Throwable realException = th.getCause();
							if (realException != null) {
								throw realException;
							}
							throw th;
						}
					} else {
						table2 = correctionTypeMap;
						try {
							Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
							mappedFormat = cls.getMethod("getDataFormat").invoke(settings);
						} catch (Throwable th) {
							Throwable realException = th.getCause();
							if (realException != null) {
								throw realException;
							}
							throw th;
						}
					}
					correctionDataType = (BlueBottle.CorrectionDataType)table2.mapKeyToValue(mappedFormat);
				}
				ISensor sensor = this.sensor;
				Object serverAddress2;
				try {
					Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
					serverAddress2 = cls.getMethod("getServerAddress").invoke(settings);
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				int serverPort;
				try {
					Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
					serverPort = (Integer)cls.getMethod("getServerPort").invoke(settings);
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				Object mountPoint2;
				try {
					Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
					mountPoint2 = cls.getMethod("getMountPoint").invoke(settings);
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				Object user2;
				try {
					Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
					user2 = cls.getMethod("getUser").invoke(settings);
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				Object password;
				try {
					Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
					password = cls.getMethod("getPassword").invoke(settings);
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				BlueBottleStatus.ConnectionStatus connectionStatus;
				try {
					// The connect call gets values read again from the settings, so the
					// empty-string defaults written above for user and password are included.
					Object[] objArr = new Object[]{serverAddress2, serverPort, mountPoint2, user2, password, vrsFormat, correctionDataType};
					Class<?> cls = (Class<?>)ClassLookup.resolveClass(2875, '\0', 60);
					connectionStatus = (BlueBottleStatus.ConnectionStatus)cls.getMethod("d", String.class, Integer.TYPE, String.class, String.class, String.class, Boolean.TYPE, BlueBottle.CorrectionDataType.class).invoke(sensor, objArr);
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				ISensor sensor1 = this.sensor;
				String logTag = decodeString(14, '\uaddc', 0).intern();
				String logFormat = decodeString(11, '\u80df', 802).intern();
				Object[] logArgs = new Object[0];
				try {
					Object[] objArr2 = new Object[]{logTag, logFormat, logArgs};
					Class<?> cls = (Class<?>)ClassLookup.resolveClass(2875, '\0', 60);
					cls.getMethod("d", String.class, String.class, Object[].class).invoke(sensor1, objArr2);
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				// Throws for every status except SUCCESS, so NTRIPRunning is reported only after a
				// successful connection; a failure leaves the settings at StartNTRIP.
				reportConnectionStatus(connectionStatus);
				GPRSNTRIPStartStatus ntripRunning = GPRSNTRIPStartStatus.NTRIPRunning;
				try {
					Object[] objArr = new Object[]{ntripRunning};
					Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
					cls.getMethod("b", GPRSNTRIPStartStatus.class).invoke(settings, objArr);
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				return;
			}
			throw new IllegalArgumentException(decodeString(22, '\0', 780).intern());
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Connects to a direct IP source without mount point or credentials. It reports StartNTRIP,
	 * validates address and port, maps the data format, connects through the sensor and reports
	 * NTRIPRunning only on success.
	 */
	private void startDirectIpSession(ICorrectionDataSourceDirectIPSettings settings) {
		try {
			// StartNTRIP is reported through the settings' a method before validation, so a
			// rejected address still leaves the settings at that stage.
			GPRSNTRIPStartStatus start = GPRSNTRIPStartStatus.StartNTRIP;
			try {
				Object[] objArr = new Object[]{start};
				Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1829, '\u84e0', 47);
				cls.getMethod("a", GPRSNTRIPStartStatus.class).invoke(settings, objArr);
			} catch (Throwable th) {
				Throwable realException = th.getCause();
				if (realException != null) {
					throw realException;
				}
				throw th;
			}
			// Address and port come from surveySettings, set by startSurvey before this call,
			// while the data format comes from the parameter.
			ICorrectionDataSourceDirectIPSettings correctionDataSource = (ICorrectionDataSourceDirectIPSettings)surveySettings.getCorrectionDataSource();
			if (!TextUtils.isEmpty(correctionDataSource.getServerAddress())) {
				int serverPort = correctionDataSource.getServerPort();
				// Same 0 to 65535 rule and same message as startNtripSession.
				if (serverPort < 0 || serverPort > 65535) {
					throw new IllegalArgumentException(decodeString(22, '\0', 780).intern());
				}
				// The default differs from the NTRIP path: RTCM32 is used when the table has no
				// entry for the format.
				BlueBottle.CorrectionDataType correctionDataType = BlueBottle.CorrectionDataType.RTCM32;
				MappingTable table = correctionTypeMap;
				Object format;
				try {
					Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1829, '\u84e0', 47);
					format = cls.getMethod("getDataFormat").invoke(settings);
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				if (table.hasValueForKey(format)) {
					hopCounterB = (sequenceState + 115) % 128;
					MappingTable table2 = correctionTypeMap;
					Object mappedFormat;
					try {
						Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1829, '\u84e0', 47);
						mappedFormat = cls.getMethod("getDataFormat").invoke(settings);
					} catch (Throwable th) {
						Throwable realException = th.getCause();
						if (realException != null) {
							throw realException;
						}
						throw th;
					}
					correctionDataType = (BlueBottle.CorrectionDataType)table2.mapKeyToValue(mappedFormat);
				}
				ISensor sensor = this.sensor;
				String serverAddress = correctionDataSource.getServerAddress();
				int serverPort2 = correctionDataSource.getServerPort();
				BlueBottleStatus.ConnectionStatus connectionStatus;
				// Calls the sensor's b(String, int, CorrectionDataType), the same three-argument
				// call determineConnectionStatus makes for user-type case 3.
				try {
					Object[] objArr = new Object[]{serverAddress, serverPort2, correctionDataType};
					Class<?> cls = (Class<?>)ClassLookup.resolveClass(2875, '\0', 60);
					connectionStatus = (BlueBottleStatus.ConnectionStatus)cls.getMethod("b", String.class, Integer.TYPE, BlueBottle.CorrectionDataType.class).invoke(sensor, objArr);
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				ISensor sensor1 = this.sensor;
				String logTag = decodeString(14, '\uaddc', 0).intern();
				String logFormat = decodeString(14, '\0', 813).intern();
				Object[] logArgs = new Object[0];
				try {
					Object[] objArr2 = new Object[]{logTag, logFormat, logArgs};
					Class<?> cls = (Class<?>)ClassLookup.resolveClass(2875, '\0', 60);
					cls.getMethod("a", String.class, String.class, Object[].class).invoke(sensor1, objArr2);
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				// As in startNtripSession, a non-SUCCESS status throws here, so the NTRIPRunning
				// report below is reached only on success.
				reportConnectionStatus(connectionStatus);
				GPRSNTRIPStartStatus ntripRunning = GPRSNTRIPStartStatus.NTRIPRunning;
				try {
					Object[] objArr = new Object[]{ntripRunning};
					Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1829, '\u84e0', 47);
					cls.getMethod("a", GPRSNTRIPStartStatus.class).invoke(settings, objArr);
				} catch (Throwable th) {
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				return;
			}
			throw new IllegalArgumentException(decodeString(22, '\0', 780).intern());
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	// Waits up to ten seconds for the connect permit; a cancel request ends the wait early and is cleared.
	private boolean awaitPermit(int permit) {
		// The window comes from timeOutMillis, not from the argument. The do-while makes at least
		// one attempt even when the deadline is already past.
		boolean acquired = false;
		long timeOutMillis = 10000;
		long time = SystemClock.elapsedRealtime();
		do {
			try {
				// Each attempt waits at most 100 ms, so a tick, a cancel or the deadline is
				// noticed within one step. An interrupt counts as a failed attempt and the loop
				// goes on.
				acquired = connectLock.tryAcquire(100, TimeUnit.MILLISECONDS);
			} catch (InterruptedException interruptedException) {}
			if (acquired || cancelRequested) {
				break;
			}
		} while (SystemClock.elapsedRealtime() <= time + timeOutMillis);
		// Clearing the flag keeps one cancel from cutting short later waits. Example: a tick at
		// 2.35 s is acquired in the 24th attempt and the method returns true; with no tick it
		// returns false shortly after 10 s.
		if (cancelRequested) {
			cancelRequested = false;
		}
		return acquired;
	}

	/**
	 * Switches correction polling on or off. The flag always goes to the sensor first; enabling
	 * then schedules a task on a new timer, and disabling cancels the timer through stopTimer.
	 */
	private void setPolling(boolean value, long time) {
		try {
			ISensor sensor = this.sensor;
			try {
				Object[] objArr = new Object[]{value};
				Class<?> cls = (Class<?>)ClassLookup.resolveClass(2875, '\0', 60);
				// The sensor's b(boolean) receives the same flag for both on and off.
				cls.getMethod("b", Boolean.TYPE).invoke(sensor, objArr);
			} catch (Throwable th) {
				Throwable realException = th.getCause();
				if (realException != null) {
					throw realException;
				}
				throw th;
			}
			if (value) {
				Object obj = lock;
				synchronized(obj) {
					// A new Timer replaces the field on each enable. The task is built by passing
					// this survey to the constructor of a TimerTask subclass resolved through
					// ClassLookup.
					timer = new Timer();
					Timer timer = this.timer;
					TimerTask task;
					try {
						Object[] objArr2 = new Object[]{this};
						Class<?> cls2 = (Class<?>)ClassLookup.resolveClass(2750, '\u652b', 80);
						task = (TimerTask)cls2.getDeclaredConstructor(SsiRtkSurvey.class).newInstance(objArr2);
					} catch (Throwable th2) {
						Throwable realException2 = th2.getCause();
						if (realException2 != null) {
							throw realException2;
						}
						throw th2;
					}
					// Delay 0 makes the first run immediate and later runs follow every time
					// milliseconds; 10000 gives runs at 0 s, 10 s, 20 s. A time of zero or less
					// makes Timer.schedule throw IllegalArgumentException.
					timer.schedule(task, 0, time);
				}
			} else {
				stopTimer();
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public void stopTimer() {
		Object obj = lock;
		synchronized(obj) {
			// A second call finds timer null and does nothing. cancel stops future runs and purge
			// removes cancelled tasks from the timer's queue; a task already running is not
			// interrupted.
			if (timer != null) {
				timer.cancel();
				timer.purge();
				timer = null;
			}
		}
	}

	/**
	 * Read and written only by launchSurvey.
	 */
	private static int flowCounter;
	private Semaphore stateSemaphore = new Semaphore(1);
	private final Object syncRoot = new Object();

	/**
	 * Turns a connection status into either a normal return or an exception. SUCCESS returns at
	 * once; every other status leads to the sensor's E call, a log call and a thrown exception, so
	 * code after a call to this method runs only on success.
	 */
	private void reportConnectionStatus(BlueBottleStatus.ConnectionStatus networkConnectionStatus) {
		try {
			if (networkConnectionStatus == BlueBottleStatus.ConnectionStatus.CONNECTION_STATUS_SUCCESS) {
				return;
			}
			try {
				((Class) ClassLookup.resolve(2875, '\0', 60)).getMethod("E").invoke(sensor);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// maps the status ordinal to the case below
			int[] switchMap = (int[]) ((Class) ClassLookup.resolve(2670, '\u0c6e', 80)).getDeclaredField("h").get(null);
			// The array in static field h maps the status ordinal to a case. Each case logs
			// through the sensor's d method and throws its own exception type; any status the
			// array sends to no listed case reaches default.
			switch (switchMap[networkConnectionStatus.ordinal()]) {
			case 1: {
				String tag = decodeString(14, '\uaddc', 0).intern();
				String message = decodeString(37, '\u46a7', 1750).intern();
				try {
					((Class) ClassLookup.resolve(2875, '\0', 60))
							.getMethod("d", String.class, String.class, Object[].class)
							.invoke(sensor, new Object[] { tag, message, new Object[0] });
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Cases 1, 2, 3 and 7 throw NTRIPSetupException with exactly one of its four flags
				// set, first to fourth in that order, and reuse the logged message as the
				// exception text.
				throw new NTRIPSetupException(true, false, false, false, decodeString(37, '\u46a7', 1750).intern(), 0);
			}
			case 2: {
				String tag = decodeString(14, '\uaddc', 0).intern();
				String message = decodeString(44, '\0', 1787).intern();
				try {
					((Class) ClassLookup.resolve(2875, '\0', 60))
							.getMethod("d", String.class, String.class, Object[].class)
							.invoke(sensor, new Object[] { tag, message, new Object[0] });
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				throw new NTRIPSetupException(false, true, false, false, decodeString(44, '\0', 1787).intern(), 0);
			}
			case 3: {
				String tag = decodeString(14, '\uaddc', 0).intern();
				String message = decodeString(41, '\udffd', 1831).intern();
				try {
					((Class) ClassLookup.resolve(2875, '\0', 60))
							.getMethod("d", String.class, String.class, Object[].class)
							.invoke(sensor, new Object[] { tag, message, new Object[0] });
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				throw new NTRIPSetupException(false, false, true, false, decodeString(41, '\udffd', 1831).intern(), 0);
			}
			case 4: {
				String tag = decodeString(14, '\uaddc', 0).intern();
				String message = decodeString(44, '\u8c13', 1872).intern();
				try {
					((Class) ClassLookup.resolve(2875, '\0', 60))
							.getMethod("d", String.class, String.class, Object[].class)
							.invoke(sensor, new Object[] { tag, message, new Object[0] });
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Cases 4, 5 and 6 throw with a message different from the one they log.
				throw new InternetNotConnectedException(decodeString(20, '\0', 1916).intern(), 0);
			}
			case 5: {
				String tag = decodeString(14, '\uaddc', 0).intern();
				String message = decodeString(39, '\0', 1936).intern();
				try {
					((Class) ClassLookup.resolve(2875, '\0', 60))
							.getMethod("d", String.class, String.class, Object[].class)
							.invoke(sensor, new Object[] { tag, message, new Object[0] });
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				throw new InvalidParameterException(decodeString(17, '\0', 1975).intern());
			}
			case 6: {
				String tag = decodeString(14, '\uaddc', 0).intern();
				String message = decodeString(40, '\uff55', 1992).intern();
				try {
					((Class) ClassLookup.resolve(2875, '\0', 60))
							.getMethod("d", String.class, String.class, Object[].class)
							.invoke(sensor, new Object[] { tag, message, new Object[0] });
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Case 6 and default both throw SsiException with code -1 but different messages.
				throw new SsiException(decodeString(17, '\ueef1', 2032).intern(), -1);
			}
			case 7: {
				String tag = decodeString(14, '\uaddc', 0).intern();
				String message = decodeString(41, '\u416b', 2049).intern();
				try {
					((Class) ClassLookup.resolve(2875, '\0', 60))
							.getMethod("d", String.class, String.class, Object[].class)
							.invoke(sensor, new Object[] { tag, message, new Object[0] });
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				throw new NTRIPSetupException(false, false, false, true, decodeString(41, '\u416b', 2049).intern(), 0);
			}
			case 8: {
				String tag = decodeString(14, '\uaddc', 0).intern();
				String message = decodeString(7, '\u2520', 2090).intern();
				try {
					((Class) ClassLookup.resolve(2875, '\0', 60))
							.getMethod("d", String.class, String.class, Object[].class)
							.invoke(sensor, new Object[] { tag, message, new Object[0] });
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// The timeout case reuses its seven-character logged message as the exception
				// text.
				throw new OperationTimeoutException(decodeString(7, '\u2520', 2090).intern());
			}
			default: {
				String tag = decodeString(14, '\uaddc', 0).intern();
				String message = decodeString(31, '\u3438', 2097).intern();
				try {
					((Class) ClassLookup.resolve(2875, '\0', 60))
							.getMethod("d", String.class, String.class, Object[].class)
							.invoke(sensor, new Object[] { tag, message, new Object[0] });
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				throw new SsiException(decodeString(37, '\u9873', 2128).intern(), -1);
			}
			}
		} catch (Throwable thrown) {
			// sneakyThrow lets these exceptions, checked or not, leave a method that declares
			// none.
			throw sneakyThrow(thrown);
		}
	}

	private static ArrayList<CorrectionDataFormat> supportedFormats() {
		// Returns a new list on each call, always the same five formats in this order, so a caller
		// that changes its list affects no other source.
		ArrayList<CorrectionDataFormat> result = new ArrayList<CorrectionDataFormat>();
		result.add(CorrectionDataFormat.CMRX);
		result.add(CorrectionDataFormat.CMRXVRS);
		result.add(CorrectionDataFormat.RTCM30);
		result.add(CorrectionDataFormat.RTCM32);
		result.add(CorrectionDataFormat.RTCMVRS);
		return result;
	}

	@Override
	public void disconnectCorrectionSource(LinkParameterType source) {
		try {
			// Allowed only when no survey is active: any state but NotRunning throws
			// UnsupportedOperationException. The link type is only validated; the sensor's M call
			// takes no argument, so the same call runs for every supported type.
			stateLock.lock();
			try {
				if (getSurveyState() != SurveyState.NotRunning) {
					throw new UnsupportedOperationException(
							decodeString(55, '\0', 2165).intern());
				}
				if (!this.isSupported(source)) {
					throw new IllegalArgumentException(decodeString(43, '\ufdac', 40).intern());
				}
				try {
					((Class) ClassLookup.resolve(2875, '\0', 60)).getMethod("M").invoke(sensor);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			} finally {
				stateLock.unlock();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void begindisconnectCorrectionSource(LinkParameterType source, AsyncCallback<Void> callback) {
		try {
			Object task;
			try {
				// Builds an object from this survey, the callback and the link type, then calls
				// its start method. Exceptions from the constructor or from start are unwrapped
				// and rethrown to this caller.
				task = ((Class) ReflectiveLoader.resolve(2141, '\u9318', 80))
						.getDeclaredConstructor(SsiRtkSurvey.class, AsyncCallback.class, LinkParameterType.class)
						.newInstance(new Object[] { this, callback, source });
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				((Class) ReflectiveLoader.resolve(2141, '\u9318', 80)).getMethod("start").invoke(task);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public void setReferenceStation(double latitude, double longitude,
			double altitude, String identifier, int healthStatus, double siteDistance) {
		// Builds coordinates in latitude, longitude, altitude order and a station with a null last
		// argument, then hands it to the base class's notifyReferenceStationUpdate.
		Coordinates c = new Coordinates(latitude, longitude, altitude);
		ReferenceStation station = new ReferenceStation(c, identifier, healthStatus, siteDistance, null);
		this.notifyReferenceStationUpdate(station);
	}

	public void onTick(long systemTime) {
		// Only a positive time releases connectLock, which awaitPermit waits on. Each release adds
		// one permit, and startSurvey2 drains those released before its VRS attempt.
		if (systemTime > 0) {
			connectLock.release();
		}
		// The first tick after a reset reports its raw time; later ticks report the difference.
		// Example: lastTime 0 and ticks 5000 then 6200 report 5000 then 1200. The int cast keeps
		// only the low 32 bits of a larger difference, and a zero tick resets the base to zero.
		long time = lastTime == 0 ? systemTime : systemTime - lastTime;
		lastTime = systemTime;
		notifyCorrectionDataReceived((int) time);
	}

	public static void launchSurvey(SsiRtkSurvey task) {
		try {
			if (task.surveySettings != null) {
				// shared branch counters
				int seed = flowCounter + 93;
				flowState = seed % 128;
				if (((Class) ReflectiveLoader.resolve(119, '\u46ec', 47))
						.isInstance(task.surveySettings.getCorrectionDataSource())) {
					int next = flowState + 11;
					flowCounter = next % 128;
					// When pollNtrip returns true, the survey is started again with its current
					// settings; startSurvey decides whether the running survey is ended first or
					// the call is rejected.
					if (task.pollNtrip()) {
						try {
							task.startSurvey(task.surveySettings);
						} catch (Exception e) {
							String tag = decodeString(14, '\uaddc', 0).intern();
							String message = decodeString(36, '\0', 1102).intern() + e.getMessage();
							try {
								((Class) ClassLookup.resolve(2875, '\0', 60))
										.getMethod("c", String.class, Exception.class, String.class, Object[].class)
										.invoke(task.sensor, new Object[] { tag, e, message, new Object[0] });
							} catch (Throwable invokeError) {
								Throwable cause = invokeError.getCause();
								if (cause != null) {
									throw cause;
								}
								throw invokeError;
							}
						}
					}
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


    // Sets up the static key seed and character buffer.
    static void initKeys() {
        // Must run before any decodeString call, so the static block calls it first. Calling it
        // again writes the same values.
        seedKey = 1192215377180336172L;
        charBuffer = new char[]{};
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable itself, checked or
        // not, is thrown unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(t) so the compiler treats that path as ended; the method never returns.
        throw (T) thrown;
    }

    private static RuntimeException rethrowUnchecked(Throwable thrown) {
        // rethrowUnchecked and sneakyThrow both delegate to rethrow and behave identically.
        return rethrow(thrown);
    }

    private static RuntimeException sneakyThrow(Throwable thrown) {
        return rethrow(thrown);
    }

    private static String decryptString(int len, char mask, int offset) {
        // Same result as decodeString for the same arguments, including the counter update.
        return decodeString(len, mask, offset);
    }

    // The next three methods are called above but defined nowhere in this copy of the SDK, and
    // nothing in it tells what they do (they sit between calls into the hidden catalyst sensor).
    private String getVRSConnectionStatus() {
        throw new UnsupportedOperationException("SsiRtkSurvey.getVRSConnectionStatus is not in this copy of the SDK");
    }

    private boolean pollNtrip() {
        throw new UnsupportedOperationException("SsiRtkSurvey.pollNtrip is not in this copy of the SDK");
    }

    private void connectCorrections(SurveySettings settings) {
        throw new UnsupportedOperationException("SsiRtkSurvey.connectCorrections is not in this copy of the SDK");
    }
}

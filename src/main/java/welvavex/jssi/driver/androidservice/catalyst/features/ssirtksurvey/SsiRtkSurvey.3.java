package welvavex.jssi.driver.androidservice.catalyst.features.ssirtksurvey;

import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleStatus;
import java.util.concurrent.Semaphore;

import welvavex.jssi.driver.androidservice.catalyst.ClassLookup;
import welvavex.jssi.driver.androidservice.catalyst.features.receiverfiles.ReflectiveLoader;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.SsiRTKSurveyBase;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.gnss.rtk.GPRSNTRIPStartStatus;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceWelvavexHubSettings;
import welvavex.jssi.interfaces.gnss.rtk.SurveySettings;

/**
 * Runs the correction-source start sequence for one survey and reports each stage through
 * GPRSNTRIPStartStatus on the settings object. The order is fixed: the NTRIP attempt, then the hub
 * VRS connection, then RTX via IP, then RTX via satellite. Each later stage runs only while no
 * earlier stage has produced CONNECTION_STATUS_SUCCESS.
 */
public class SsiRtkSurvey extends SsiRTKSurveyBase {
    // Branch counters, updated along the control flow.
    private static int flowState;
    /**
     * Starts at 1 and is only ever reduced modulo 128, so it stays in the range 0..127.
     */
    private static int flowSeed = 1;
    private SurveySettings surveySettings;
    /**
     * Both semaphores start with a single permit.
     */
    private Semaphore startPermit = new Semaphore(1);
    private Semaphore connectLock = new Semaphore(1);
    /**
     * Prepare is the status every run of startSurvey2 resets to before it publishes anything.
     */
    private GPRSNTRIPStartStatus ntripStatus = GPRSNTRIPStartStatus.Prepare;
    private final ISensor sensor;
    private int count;
    private boolean correctionWait;

    /**
     * Every checked exception thrown inside this method is rethrown through sneakyThrow at the
     * end, so callers can get one even though the method declares none.
     */
    private void startSurvey2(final ICorrectionDataSourceWelvavexHubSettings startSurveyIn) {
        try {
            // This flag is reset on every run, so a true value left from an earlier run cannot
            // carry over. It is set again only on the early return that starts polling.
            correctionWait = false;
            // The status is set to Prepare and published first, so observers never see a status
            // left from a previous survey.
            ntripStatus = GPRSNTRIPStartStatus.Prepare;
            try {
                Object[] args = {ntripStatus};
                ((Class) ReflectiveLoader.loadClass(119, '\u46ec', 47)).getMethod("c", GPRSNTRIPStartStatus.class)
                        .invoke(startSurveyIn, args);
            } catch (Throwable e) {
                // Reflection wraps the callee's own exception. Rethrowing the cause surfaces that
                // exception instead of the wrapper. The wrapper itself is rethrown only when it
                // has no cause, for example a lookup failure.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean welvavexHubViaSystem;
            try {
                // This flag is read once and reused later. It decides whether the hub VRS branch
                // runs and whether survey-monitor polling is set up at the end.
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
            // The NTRIP stage runs when the hub is reached through the system or when RTX fallback
            // is requested. The settings are not read a second time when the first condition
            // already holds.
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

            // If this stage succeeds, the method does not return. It goes on to the hub and RTX
            // stages with connectionStatus still UNKNOWN.
            if (tryNtrip) {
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
                    // The wait is 20000, which is twice the 10000 ms used by the polling and
                    // permit waits further down.
                    Object[] args = {20000};
                    acquired = (Boolean) ((Class) ClassLookup.lookupClass(2875, '\0', 60)).getMethod("c", int.class)
                            .invoke(sensor, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // On failure this branch sets correctionWait, turns on 10-second polling,
                // publishes WaitCorrectiondata and returns. The hub, RTX and
                // reportConnectionStatus steps are all skipped on this path.
                if (!acquired) {
                    // Example: with flowSeed 1, counter is 124, flowState becomes 124 and parity
                    // is 0. The parity value is not used here.
                    int counter = flowSeed + 123;
                    flowState = counter % 128;
                    int parity = counter % 2;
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
                    // This return skips reportConnectionStatus, so no connection status is
                    // reported for this run.
                    return;
                }
            }

            // UNKNOWN stays in place when no hub connection is attempted. The RTX checks further
            // down then treat it as "not connected".
            BlueBottleStatus.ConnectionStatus connectionStatus =
                    BlueBottleStatus.ConnectionStatus.CONNECTION_STATUS_UNKNOWN;

            // All permits are removed before the connection attempt. The awaitPermit call further
            // down can then succeed only on a permit released after this point, not on one left
            // from earlier.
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
            // Only when the hub is reached through the system can a VRS connection give SUCCESS
            // before the RTX fallback runs.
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
                    // The wait is up to 10000 ms for a permit released after the drain above.
                    // Running out of time is treated as being outside the VRS network.
                    boolean reachTimeout = !awaitPermit(10000);
                    if (!reachTimeout) {
                        // VRS network available.
                        ntripStatus = GPRSNTRIPStartStatus.NTRIPRunning;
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
                        // Example: with flowState 124, counter is 241 and flowSeed becomes 113.
                        int counter = flowState + 117;
                        flowSeed = counter % 128;
                        int parity = counter % 2;
                        // The status is downgraded here so the RTX fallback below still runs, even
                        // though the hub at first reported SUCCESS.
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
                    // The status value is appended to the text so any unexpected enum value still
                    // shows up in the sensor call.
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
            // Both RTX stages sit inside this block, so with fallback turned off the final status
            // is whatever the hub stage left.
            if (useRtxFallBack) {
                int counter = flowState + 107;
                flowSeed = counter % 128;
                int parity = counter % 2;
                boolean rtxViaIPAvailable;
                try {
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
                    // RTX via IP is tried only when no earlier stage produced SUCCESS. A working
                    // VRS connection is never replaced.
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
                            // The RTX-via-IP attempt returns the new connectionStatus. The
                            // satellite check below depends on this value.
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
                        // When this attempt does not succeed, no status is published here. The
                        // last published status stays StartRTXViaIP until the satellite stage
                        // publishes something else.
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
                    rtxViaSatelliteAvailable = (Boolean) ((Class) ClassLookup.lookupClass(2875, '\0', 60))
                            .getMethod("A", null).invoke(sensor, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The availability check runs whether or not the IP attempt succeeded. Only hasRTX
                // keeps the satellite start from running after a success.
                if (rtxViaSatelliteAvailable) {
                    // Fall back to RTX via satellite if no connection was established yet.
                    boolean hasRTX = (connectionStatus == BlueBottleStatus.ConnectionStatus.CONNECTION_STATUS_SUCCESS);
                    if (!hasRTX) {
                        // The same step of 107 as the IP branch is used. flowSeed is derived from
                        // flowState, which does not change in between, so both branches give the
                        // same value.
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
                        // SUCCESS is set directly after the call, with no confirmation read back
                        // from the sensor. Satellite RTX therefore always ends the run as
                        // connected.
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
            // This runs on every path except the early polling return above. The value can be
            // UNKNOWN when no stage attempted a connection.
            reportConnectionStatus(connectionStatus);

            // Survey-monitor polling is set up only for the hub-via-system case. It uses a 30000
            // ms interval, which is three times the 10000 ms used on the NTRIP wait path.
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
            // Every Throwable, including rethrown causes, ends up here. sneakyThrow lets checked
            // exceptions pass through a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }
}

package welvavex.jssi.driver.androidservice.catalyst.features.ssirtksurvey;

import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleStatus;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Semaphore;

import welvavex.jssi.driver.androidservice.catalyst.ClassLookup;
import welvavex.jssi.driver.androidservice.catalyst.features.receiverfiles.ReflectiveLoader;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.CorrectionUserType;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.SsiRTKSurveyBase;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.GPRSNTRIPStartStatus;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceNTRIPSettings;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceWelvavexHubSettings;
import welvavex.jssi.interfaces.gnss.rtk.SurveySettings;

/**
 * Drives an RTK survey's correction-data connection on the sensor, either through an NTRIP caster
 * or through a hub data source. The static counters change on each pass but never decide which
 * value is passed on.
 */
public class SsiRtkSurvey extends SsiRTKSurveyBase {
    private static int sequenceState;

    private Semaphore startPermit = new Semaphore(1);

    private Semaphore connectLock = new Semaphore(1);

    private final Object lock = new Object();

    private List entries;

    private int count;

    private GPRSNTRIPStartStatus ntripStatus = GPRSNTRIPStartStatus.Prepare;

    private static int hopCounterB = 1;

    private static final MappingTable<CorrectionDataFormat,
            BlueBottle.CorrectionDataType> correctionTypeMap;

    private final ISensor sensor;

    private void connectNtrip(SurveySettings settings) {
        try {
            ICorrectionDataSourceNTRIPSettings datasourceNtrip = (ICorrectionDataSourceNTRIPSettings) (settings.getCorrectionDataSource());
            try {
                Object[] _args = {GPRSNTRIPStartStatus.GetSourceTable};
                ((java.lang.Class<java.lang.Object>) ReflectiveLoader.invokeWithArgs(1620, '\000', 47)).getMethod("b", GPRSNTRIPStartStatus.class).invoke(datasourceNtrip, _args);
            } catch (java.lang.Throwable exception) {
                java.lang.Throwable cause = exception.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw exception;
            }
            // Emptying the permits before the request makes the later acquire block until a
            // delivery releases a permit. A permit left over from an earlier request would
            // otherwise let this call read a stale or null entry list.
            this.startPermit.drainPermits();
            // Clearing the list here means an empty or missing delivery is reported as a failure
            // rather than reusing entries from a previous connection.
            this.entries = null;
            ISensor currentSensor = this.sensor;
            java.lang.String serverAddress = datasourceNtrip.getServerAddress();
            int serverPort = datasourceNtrip.getServerPort();
            try {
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
                // An interrupt ends the wait early and is swallowed. The null-or-empty check below
                // then rejects the connection instead of continuing without entries.
                this.startPermit.acquire();
            } catch (java.lang.InterruptedException ignored) {
            }
            // A null or empty list, whether the delivery never arrived or returned no rows, aborts
            // before any mount point or format is chosen.
            if (this.entries == null || this.entries.isEmpty()) {
                throw new java.lang.IllegalArgumentException(decodeString(34, '\000', 459).intern());
            }
            // An explicit mount point in the settings is kept. Only a null or empty one is
            // replaced by a choice made from the delivered entries.
            if (datasourceNtrip.getMountPoint() == null || datasourceNtrip.getMountPoint().isEmpty()) {
                Object selectedMountPoint;
                try {
                    Object[] _args = {this.entries};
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
                // The selection from the entries may itself come back empty. The code re-checks so
                // that a session is never started without a mount point.
                if (datasourceNtrip.getMountPoint() == null || datasourceNtrip.getMountPoint().isEmpty()) {
                    throw new java.lang.IllegalArgumentException(decodeString(15, '\000', 493).intern());
                }
            }
            // The mount point is read back from the settings object after the optional selection.
            // It therefore reflects either the caller's value or the chosen one.
            Object mountPoint;
            try {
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
                // Each entry is a string array in which index 0 is compared with the mount point
                // and index 1 is searched for the format marker. An entry shorter than two
                // elements would throw here.
                String[] next = (String[]) entry;
                if (!next[0].equals(mountPoint)) {
                    continue;
                }
                SsiRtkSurvey.sequenceState = (SsiRtkSurvey.hopCounterB + 21) % 128;
                // The marker tests run in order, so an entry whose index-1 text contains both
                // markers is given the first format. If neither marker matches, the data format is
                // left unchanged.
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
                    int step = SsiRtkSurvey.sequenceState + 73;
                    SsiRtkSurvey.hopCounterB = step % 128;
                    // Both arms of this parity test set the same format, so the counter value
                    // never changes the outcome.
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
                // Leaving after the first matching entry means later entries with the same mount
                // point are ignored. If no entry matches, the loop runs to the end and the format
                // is left as it was.
                break;
            }
            // The session is started with whatever format the settings now hold, whether it was
            // set above or left unchanged.
            startNtripSession((ICorrectionDataSourceNTRIPSettings) (settings.getCorrectionDataSource()));
        } catch (java.lang.Throwable undeclared) {
            // Every checked cause unwrapped from a reflective call is passed through here, so the
            // method declares no checked exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a hub data source for the current sensor and connects according to the user type that
     * source reports. It returns the sensor's connection status, or an invalid-parameter or
     * invalid-mountpoint status when the type or the mount point rules out a connection.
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
            // This is the default data type used when the reported format has no entry in the
            // mapping table.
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

            // The ordinal goes through a lookup array rather than a switch on the enum directly.
            // Any ordinal that maps to a value other than 1, 2 or 3 falls through to the default
            // case.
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
                    // For case 1, the code logs a message and returns without connecting.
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
                    // The reported format is mapped only when the table has a key for it.
                    // Otherwise the default data type from above is kept.
                    if (table.hasValueForKey(dataFormat)) {
                        int step = SsiRtkSurvey.hopCounterB + 75;
                        SsiRtkSurvey.sequenceState = step % 128;
                        MappingTable mappingTable;
                        Object mappedFormat;
                        // Both arms read the same format from the same table, so the parity of the
                        // counter never changes the mapped type.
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
                    // A null mount point and an empty one both skip the connection and end at the
                    // invalid-mountpoint return below.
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
                            // The hub settings are told Prepare and then StartNTRIP, in that
                            // order, before the reference frame is applied and the connection is
                            // made.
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
                                // The boolean here is always true. The data type is either the
                                // mapped one or the default.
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
                    // This status is reached only when the mount point is null or empty.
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
                    // Unlike case 2, this path needs no mount point or credentials and does not
                    // report Prepare first. It connects with only an address, a port and an
                    // unknown data type.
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

                // For any other user type, the code logs through a different logging method than
                // the other branches and returns invalid-parameter without connecting.
                default: {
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
}

package welvavex.jssi.driver.androidservice.catalyst.features.ssirtksurvey;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleStatus;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.ReentrantLock;

import welvavex.jssi.driver.androidservice.catalyst.ClassLookup;
import welvavex.jssi.driver.androidservice.catalyst.features.receiverfiles.ReflectiveLoader;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.SsiRTKSurveyBase;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataSourceType;
import welvavex.jssi.interfaces.gnss.rtk.GPRSNTRIPStartStatus;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceDirectIPSettings;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceWelvavexHubSettings;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;
import welvavex.jssi.interfaces.gnss.rtk.SurveySettings;
import welvavex.jssi.interfaces.gnss.rtk.SurveyState;

/**
 * Runs one RTK survey on a sensor at a time; startSurvey and endSurvey serialise on stateLock and
 * move the state through Starting, Running, Ending and NotRunning.
 */
public class SsiRtkSurvey extends SsiRTKSurveyBase {
	private final ISensor sensor;
	private boolean cancelRequested = false;
	private boolean correctionWait;

	private int count;

	private List entries;

	private Semaphore startPermit = new Semaphore(1);
	private long lastTime;
	/**
	 * Settings of the running survey.
	 */
	private SurveySettings surveySettings;

	private Semaphore connectLock = new Semaphore(1);
	private GPRSNTRIPStartStatus ntripStatus = GPRSNTRIPStartStatus.Prepare;
	private final ReentrantLock stateLock = new ReentrantLock();

	private static int hopCounterB = 1;
	private static int sequenceState = 0;

	@Override
	public SsiInterfaceType getInterfaceType() {
		return SsiInterfaceType.SsiRTKSurvey;
	}

	@Override
    public void startSurvey(SurveySettings settings) {
        try {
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
                    // Reflective calls wrap the real error in an exception with a cause; the cause
                    // is rethrown so callers see the sensor's own exception, and the outer catch
                    // makes it unchecked.
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                ISensor prepareSensor = this.sensor;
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
                this.lastTime = 0;
                validateSettings(settings);
                // Only a ControllerInternet survey in a state outside the first three mapped cases
                // is ended automatically before restarting; in every other case the existing state
                // is left for the check below.
                boolean endPrevious = false;
                if (settings != null)
                {
                    int[] stateMap = (int[]) ((Class) ClassLookup.lookupClass(2670, '\u0c6e', 80))
                            .getDeclaredField("d").get(null);
                    switch (stateMap[getSurveyState().ordinal()])
                    {
                        case 1:
                        case 2:
                        case 3:
                            break;

                        default:
                            endPrevious = settings.getLinkParameter().getType() ==  LinkParameterType.ControllerInternet;
                            break;
                    }
                }

                // The previous survey is fully stopped and brought back to NotRunning here,
                // otherwise the NotRunning check below would refuse the new start.
                if (endPrevious)
                {
                    // end the survey that is still running before starting again
                    this.setPolling(false, 0L);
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
                    setSurveyState(SurveyState.NotRunning);
                }

                // Any state other than NotRunning at this point means a survey is still active, so
                // starting again is refused rather than running two.
                if (getSurveyState() != SurveyState.NotRunning) {
                    int num = hopCounterB + 83;
                    sequenceState = num % 128;
                    int parity = num % 2;
                    throw new UnsupportedOperationException(decodeString(33, '\ufdce', 220).intern());
                }
                // From here on the state is Starting; any RuntimeException rolls it back to
                // NotRunning and drops the settings, so a failed start leaves no half-started
                // survey behind.
                try {
                    setSurveyState(SurveyState.Starting);
                    this.surveySettings = settings;
                    // Only ControllerInternet and RTXSatellite links are accepted; any other link
                    // type is rejected with IllegalArgumentException and rolled back by the catch
                    // below.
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
                        this.connectNtrip(this.surveySettings);
                    }
                    else if (this.surveySettings.getCorrectionDataSource().getType() ==  CorrectionDataSourceType.DirectIP)
                    {
                        // DirectIP
                        int num = hopCounterB + 5;
                        sequenceState = num % 128;
                        int parity = num % 2;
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

                                // An invalid-parameter status is not reported, so startSession
                                // stays true and the normal session path runs instead.
                                if (connectionStatus != BlueBottleStatus.ConnectionStatus.CONNECTION_STATUS_INVALID_PARAMTER)
                                {
                                    this.reportConnectionStatus(connectionStatus);
                                    // The NTRIP status is set to running before it is handed to
                                    // the hub settings, so both hold the same value.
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
                            // The hub settings are cast from the settings argument; this is the
                            // same object as surveySettings, which was assigned from it above.
                            startSurvey2(correctionDataSourceWelvavexHubSettings);
                        }
                    }
                    else if (this.surveySettings.getCorrectionDataSource().getType() ==  CorrectionDataSourceType.RTXViaIP)
                    {
                        connectCorrections(settings);
                    }
                } catch (RuntimeException ex) {
                    this.surveySettings = null;
                    setSurveyState(SurveyState.NotRunning);
                    throw ex;
                }

                // Running is set only after the chosen connection path returned without throwing.
                setSurveyState(SurveyState.Running);
            } finally {
                // Unlocking in finally releases stateLock on every exit, including the rethrown
                // failures, so endSurvey is never blocked for good.
                stateLock.unlock();
            }
        } catch (Throwable ex) {
            // Checked exceptions from the reflective calls are passed on unchecked, because
            // startSurvey declares none.
            throw rethrowUnchecked(ex);
        }
    }

	@Override
	public void cancelStartSurvey() {
		this.requestCancel();
	}

	/**
	 * Sets the flags read by a pending start and tells the sensor to cancel; it takes no lock, so
	 * endSurvey can call it while startSurvey still holds stateLock.
	 */
	private void requestCancel() {
		try {
			this.cancelRequested = true;
			// Clearing correctionWait releases a start that is waiting for correction data.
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

	@Override
	public void endSurvey() {
		try {
			// If another thread holds stateLock, normally a startSurvey still waiting for
			// corrections, the start is cancelled first so that lock() below can return instead of
			// blocking behind it.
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
				this.stateLock.lock();
			}
			try {
				// Ending a survey that is not running is refused; everything below assumes a
				// survey was started.
				if ((getSurveyState() == SurveyState.NotRunning ? 46 : 88) != 88) {
					throw new UnsupportedOperationException(decodeString(21, '\0', 332).intern());
				}
				// Polling is stopped and the state set to Ending before the sensor is stopped, so
				// no poll sees a half-stopped survey.
				this.setPolling(false, 0L);
				this.setSurveyState(SurveyState.Ending);
				// Clearing the settings here means a later startSurvey never sees the settings of
				// the ended survey.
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

				// Resetting lastTime together with NotRunning makes the next survey start from a
				// clean timer, as startSurvey also does.
				this.lastTime = 0;
				this.setSurveyState(SurveyState.NotRunning);
			} finally {
				this.stateLock.unlock();
			}
		} catch (Throwable ex) {
			throw rethrowUnchecked(ex);
		}
	}

	/**
	 * Stores the headers and releases one startPermit, letting a thread waiting on that permit
	 * continue.
	 */
	public void setHeaders(List<String[]> headers) {
		this.entries = headers;
		startPermit.release();
	}
}

package welvavex.jssi.driver.androidservice.catalyst.features.ssirtksurvey;

import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.ReentrantLock;

import welvavex.jssi.driver.androidservice.catalyst.ClassLookup;
import welvavex.jssi.driver.androidservice.catalyst.features.receiverfiles.ReflectiveLoader;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.SsiRTKSurveyBase;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InternetNotConnectedException;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.OperationTimeoutException;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;
import welvavex.jssi.interfaces.gnss.rtk.NTRIPSetupException;
import welvavex.jssi.interfaces.gnss.rtk.ReferenceStation;
import welvavex.jssi.interfaces.gnss.rtk.SurveySettings;
import welvavex.jssi.interfaces.gnss.rtk.SurveyState;

public class SsiRtkSurvey extends SsiRTKSurveyBase {
	private static int flowCounter;
	private static int flowState = 1;
	private SurveySettings surveySettings;
	private List entries;
	private Semaphore stateSemaphore = new Semaphore(1);
	private Semaphore connectLock = new Semaphore(1);
	private final Object syncRoot = new Object();
	private final ReentrantLock stateLock = new ReentrantLock();
	private final ISensor sensor;
	private int count;

	private long lastTime;

	/**
	 * Returns at once on CONNECTION_STATUS_SUCCESS; every other status logs a message and then
	 * always ends in an exception, so callers must treat a normal return as success.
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
			// The lookup array is indexed by the enum ordinal, so reordering
			// BlueBottleStatus.ConnectionStatus without rebuilding the array sends statuses to the
			// wrong case; unmapped ordinals land in default.
			switch (switchMap[networkConnectionStatus.ordinal()]) {
			// Cases 1, 2, 3 and 7 each set a different one of the four NTRIPSetupException flags,
			// so a caller can tell the setup failure kinds apart by which flag is true.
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
				// Unlike the NTRIP cases, the thrown message here differs from the logged one.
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
			// Rethrows checked throwables without declaring them, so callers can receive checked
			// exceptions this signature does not list.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Builds a new mutable list on each call, so a caller may change the result without touching
	 * later calls.
	 */
	private static ArrayList<CorrectionDataFormat> supportedFormats() {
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
			stateLock.lock();
			try {
				if (getSurveyState() != SurveyState.NotRunning) {
					throw new UnsupportedOperationException(
							decodeString(55, '\0', 2165).intern());
				}
				// An unsupported source is rejected before any call reaches the sensor.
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
				// The constructor is looked up by the exact parameter list (this, callback,
				// source); the array passed to newInstance must keep the same order.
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
		Coordinates c = new Coordinates(latitude, longitude, altitude);
		// The last ReferenceStation argument is always null here.
		ReferenceStation station = new ReferenceStation(c, identifier, healthStatus, siteDistance, null);
		this.notifyReferenceStationUpdate(station);
	}

	/**
	 * Any positive time releases one connectLock permit per tick; permits add up when ticks come
	 * faster than they are acquired, since release is not capped at the initial 1.
	 */
	public void onTick(long systemTime) {
		if (systemTime > 0) {
			connectLock.release();
		}
		// The first tick reports the raw time and later ticks the delta; for example ticks at 1000
		// and 1250 report 1000, then 250. The long is cast to int, so very large values wrap.
		long time = lastTime == 0 ? systemTime : systemTime - lastTime;
		lastTime = systemTime;
		notifyCorrectionDataReceived((int) time);
	}

	/**
	 * Runs only when settings exist, the correction source is of the resolved type and pollNtrip()
	 * returns true; otherwise it does nothing and reports nothing.
	 */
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

}

package welvavex.jssi.driver.androidservice.catalyst.features.ssirtksurvey;

import android.os.SystemClock;
import android.text.TextUtils;

import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottle;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleStatus;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import welvavex.jssi.driver.androidservice.catalyst.ClassLookup;
import welvavex.jssi.driver.androidservice.catalyst.features.receiverfiles.ReceiverFilesClassLookup;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.SsiRTKSurveyBase;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.GPRSNTRIPStartStatus;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceDirectIPSettings;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceNTRIPSettings;
import welvavex.jssi.interfaces.gnss.rtk.IReferenceFrameDefinition;
import welvavex.jssi.interfaces.gnss.rtk.ReferenceFrame;
import welvavex.jssi.interfaces.gnss.rtk.ReferenceFrameEpoch;
import welvavex.jssi.interfaces.gnss.rtk.SurveySettings;

public class SsiRtkSurvey extends SsiRTKSurveyBase {
	
	/**
	 * Copies the reference frame read from obj into the source frame of the datum transformation
	 * and pins its epoch to Reference. Nothing happens when the settings carry no datum
	 * transformation.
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
					// Reflective calls wrap failures in an InvocationTargetException; throwing its
					// cause surfaces the real exception, and the original is thrown only when
					// there is no cause.
					Throwable realException = th.getCause();
					if (realException != null) {
						throw realException;
					}
					throw th;
				}
				sourceFrame.setReferenceFrame(frame);
				// The epoch is set only after the frame has been assigned, so it always belongs to
				// the frame just read.
				surveySettings.getDatumTransformation().getSourceFrame().setReferenceFrameEpoch(ReferenceFrameEpoch.Reference);
			}
		} catch (Throwable undeclared) {
			// Every checked or unchecked throwable leaves this method through rethrow, so callers
			// never have to declare checked exceptions.
			throw rethrow(undeclared);
		}
	}

	private final ISensor sensor;
	private Semaphore startPermit = new Semaphore(1);
	private static int sequenceState;
	private Semaphore connectLock = new Semaphore(1);
	private boolean cancelRequested = false;
	private final Object lock = new Object();

	private Timer timer;

	private static int hopCounterB = 1;
	private int count;
	private SurveySettings surveySettings;
	private static final MappingTable<CorrectionDataFormat, BlueBottle.CorrectionDataType> correctionTypeMap;

	/**
	 * Checks the NTRIP settings, fills in missing credentials, opens the connection on the sensor
	 * and marks the settings as running. An empty server address, a port outside 0 to 65535 or an
	 * empty mount point ends with an IllegalArgumentException before any connection attempt.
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
			// An empty or null server address skips the whole block and falls through to the
			// exception at the end of the method.
			if (!TextUtils.isEmpty(serverAddress)) {
				int counter = sequenceState + 33;
				hopCounterB = counter % 128;
				if (counter % 2 != 0) {
					boolean portInvalid;
					try {
						Class<?> cls = (Class<?>)ReceiverFilesClassLookup.resolveClass(1620, '\0', 47);
						int serverPort = (Integer)cls.getMethod("getServerPort").invoke(settings);
						// Valid ports are 0 to 65535 inclusive, the range of an unsigned 16-bit
						// value. For example, 2101 passes and 65536 fails.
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
				// A null user is replaced by an empty string so the connect call below always
				// receives a non-null user.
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
				// A null password is replaced by an empty string for the same reason as the user.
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
				// The status is set to StartNTRIP before connecting and moves to NTRIPRunning only
				// after the connect call returns, so a failure in between leaves it at StartNTRIP.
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
				// True when the data format is CMRXVRS or RTCMVRS; any other format, including
				// null, gives false.
				boolean vrsFormat;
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
				// RTCMVRS is the default when the format has no entry in correctionTypeMap.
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
				// The mapping is used only when the table has an entry for this format, so an
				// unmapped format keeps the default above.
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
				// Every connection value is read again from the settings at this point, so the
				// empty-string defaults set above are the values sent.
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
				// The connection status is reported whether or not it shows success; the status
				// below is set to running either way.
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
	 * Starts a direct IP correction session using the server address and port from the current
	 * survey settings. An empty address or a port outside 0 to 65535 ends with an
	 * IllegalArgumentException.
	 */
	private void startDirectIpSession(ICorrectionDataSourceDirectIPSettings settings) {
		try {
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
			// The address and port come from surveySettings, while the data format and status go
			// through the settings argument. The cast assumes the configured source is a direct IP
			// source.
			ICorrectionDataSourceDirectIPSettings correctionDataSource = (ICorrectionDataSourceDirectIPSettings)surveySettings.getCorrectionDataSource();
			if (!TextUtils.isEmpty(correctionDataSource.getServerAddress())) {
				int serverPort = correctionDataSource.getServerPort();
				if (serverPort < 0 || serverPort > 65535) {
					throw new IllegalArgumentException(decodeString(22, '\0', 780).intern());
				}
				// RTCM32 is the default when the format has no entry in correctionTypeMap.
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
		// The permit is polled in 100 ms steps, so a cancel request is noticed within about 100 ms
		// instead of at the end of the timeout.
		boolean acquired = false;
		long timeOutMillis = 10000;
		long time = SystemClock.elapsedRealtime();
		do {
			try {
				acquired = connectLock.tryAcquire(100, TimeUnit.MILLISECONDS);
			} catch (InterruptedException interruptedException) {}
			// A cancel request stops the wait even when no permit was taken; the method then
			// returns false.
			if (acquired || cancelRequested) {
				break;
			}
		} while (SystemClock.elapsedRealtime() <= time + timeOutMillis);
		// The flag is cleared here so one cancel affects only one wait.
		if (cancelRequested) {
			cancelRequested = false;
		}
		return acquired;
	}

	/**
	 * Turns sensor polling on or off. When turned on, a new timer runs the task at once and then
	 * every time milliseconds; when turned off, the running timer is stopped.
	 */
	private void setPolling(boolean value, long time) {
		try {
			ISensor sensor = this.sensor;
			try {
				Object[] objArr = new Object[]{value};
				Class<?> cls = (Class<?>)ClassLookup.resolveClass(2875, '\0', 60);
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
				// A new timer is created and scheduled under lock, so stopTimer cannot cancel a
				// timer that is only half set up.
				synchronized(obj) {
					// A timer already in this field is overwritten without being cancelled, so
					// callers enable polling only after it has been turned off.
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
					// A delay of 0 runs the first poll at once. The period must be greater than
					// zero, or Timer.schedule throws an IllegalArgumentException.
					timer.schedule(task, 0, time);
				}
			} else {
				stopTimer();
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Cancels and clears the polling timer. Calling it again, or when no timer exists, does
	 * nothing.
	 */
	public void stopTimer() {
		Object obj = lock;
		synchronized(obj) {
			if (timer != null) {
				timer.cancel();
				// Purge drops the cancelled tasks from the timer queue. The field is then cleared
				// so a later setPolling(true) creates a fresh Timer, because a cancelled Timer
				// cannot be scheduled again.
				timer.purge();
				timer = null;
			}
		}
	}
}

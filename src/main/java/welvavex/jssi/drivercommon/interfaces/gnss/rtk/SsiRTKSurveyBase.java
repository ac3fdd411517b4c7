/*
 * Base for RTK survey implementations that holds the current survey, XFill and XFill RTX states
 * and six listener lists, each list guarded by locking on the list object itself. Subclasses
 * change the survey state through setSurveyState, which stores it and then notifies survey-state
 * listeners. They raise reference-station and correction-data events through the protected notify
 * methods. Starting, cancelling and ending a survey each build a task object by reflection from a
 * class returned by ReflectiveBridgeLoader.dispatch and invoke its start method, passing this
 * instance and the caller's AsyncCallback. validateSettings checks a SurveySettings and throws
 * IllegalArgumentException with messages that decodeString builds from a static byte table, which
 * the static initializer fills when the class loads.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import java.util.ArrayList;
import java.util.Iterator;

import welvavex.jssi.driver.androidservice.catalyst.ClassLookup;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.gnss.TectonicPlate;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataReceivedEvent;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataReceivedListener;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceAdvanced;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceRTXSettings;
import welvavex.jssi.interfaces.gnss.rtk.IDatumTransformationTimeDependent;
import welvavex.jssi.interfaces.gnss.rtk.IRTCMOnlineTransformationListener;
import welvavex.jssi.interfaces.gnss.rtk.IRTKFeature;
import welvavex.jssi.interfaces.gnss.rtk.IReferenceFrameDefinition;
import welvavex.jssi.interfaces.gnss.rtk.IReferenceStationUpdateListener;
import welvavex.jssi.interfaces.gnss.rtk.ISsiRTKSurvey;
import welvavex.jssi.interfaces.gnss.rtk.ISurveyStateListener;
import welvavex.jssi.interfaces.gnss.rtk.IXFillRTXStateListener;
import welvavex.jssi.interfaces.gnss.rtk.IXFillStateListener;
import welvavex.jssi.interfaces.gnss.rtk.ReferenceFrame;
import welvavex.jssi.interfaces.gnss.rtk.ReferenceFrameEpoch;
import welvavex.jssi.interfaces.gnss.rtk.ReferenceStation;
import welvavex.jssi.interfaces.gnss.rtk.ReferenceStationUpdateEvent;
import welvavex.jssi.interfaces.gnss.rtk.SurveySettings;
import welvavex.jssi.interfaces.gnss.rtk.SurveyState;
import welvavex.jssi.interfaces.gnss.rtk.SurveyStateChangedEvent;
import welvavex.jssi.interfaces.gnss.rtk.XFillRTXState;
import welvavex.jssi.interfaces.gnss.rtk.XFillState;

public abstract class SsiRTKSurveyBase implements ISsiRTKSurvey {

	private static int decodeStateA = 1;
	private static int decodeStateB = 0;

	static {
		// Runs after decodeStateA and decodeStateB are initialized. The four table fields below
		// have no initializers, so nothing overwrites the values set here.
		initDecodeTables();
	}

	private static int keyShift;
	private static byte encodedBytes[];
	private static int charKey;
	private static int indexOffset;

	/**
	 * Private, so subclasses can change it only through setSurveyState, which also tells the
	 * listeners.
	 */
	private SurveyState surveyState;
	private XFillState xFillState;
	private XFillRTXState xFillRTXState;
	/**
	 * Each list holds listeners of one kind and is also its own lock. Adds and removes synchronize
	 * on it, so every field must be assigned before any registration, which the constructor does.
	 */
	private ArrayList surveyStateListeners;
	private ArrayList referenceStationListeners;
	private ArrayList xFillStateListeners;
	private ArrayList xFillRTXStateListeners;
	private ArrayList correctionDataListeners;
	private ArrayList rtcmListeners;

	@Override
	public void addRTCMOnlineTransformationListener(IRTCMOnlineTransformationListener irtcmonlinetransformationlistener) {
		synchronized (rtcmListeners) {
			// ArrayList keeps duplicates, so a listener added twice is held twice and called twice
			// per event. remove takes out only its first occurrence and does nothing if the
			// listener is absent.
			rtcmListeners.add(irtcmonlinetransformationlistener);
		}
	}

	@Override
	public void removeRTCMOnlineTransformationListener(IRTCMOnlineTransformationListener irtcmonlinetransformationlistener) {
		synchronized (rtcmListeners) {
			rtcmListeners.remove(irtcmonlinetransformationlistener);
		}
	}

	@Override
	public void addSurveyStateListener(ISurveyStateListener isurveystatelistener) {
		synchronized (surveyStateListeners) {
			surveyStateListeners.add(isurveystatelistener);
		}
	}

	@Override
	public void removeSurveyStateListener(ISurveyStateListener isurveystatelistener) {
		synchronized (surveyStateListeners) {
			surveyStateListeners.remove(isurveystatelistener);
		}
	}

	@Override
	public void addReferenceStationUpdateListener(IReferenceStationUpdateListener ireferencestationupdatelistener) {
		synchronized (referenceStationListeners) {
			referenceStationListeners.add(ireferencestationupdatelistener);
		}
	}

	@Override
	public void removeReferenceStationUpdateListener(IReferenceStationUpdateListener ireferencestationupdatelistener) {
		synchronized (referenceStationListeners) {
			referenceStationListeners.remove(ireferencestationupdatelistener);
		}
	}

	@Override
	public XFillState getXFillState() {
		return xFillState;
	}

	@Override
	public void addXFillRTXStateListener(IXFillRTXStateListener ixfillrtxstatelistener) {
		synchronized (xFillRTXStateListeners) {
			xFillRTXStateListeners.add(ixfillrtxstatelistener);
		}
	}

	@Override
	public void removeXFillRTXStateListener(IXFillRTXStateListener ixfillrtxstatelistener) {
		synchronized (xFillRTXStateListeners) {
			xFillRTXStateListeners.remove(ixfillrtxstatelistener);
		}
	}

	@Override
	public XFillRTXState getXFillRTXState() {
		return xFillRTXState;
	}
	
	@Override
	public void addXFillStateListener(IXFillStateListener ixfillstatelistener) {
		synchronized (xFillStateListeners) {
			xFillStateListeners.add(ixfillstatelistener);
		}
	}

	@Override
	public void removeXFillStateListener(IXFillStateListener ixfillstatelistener) {
		synchronized (xFillStateListeners) {
			xFillStateListeners.remove(ixfillstatelistener);
		}

	}

	@Override
	public void addCorrectionDataReceivedListener(ICorrectionDataReceivedListener icorrectiondatareceivedlistener) {
		synchronized (correctionDataListeners) {
			correctionDataListeners.add(icorrectiondatareceivedlistener);
		}
	}

	@Override
	public void removeCorrectionDataReceivedListener(ICorrectionDataReceivedListener icorrectiondatareceivedlistener) {
		synchronized (correctionDataListeners) {
			correctionDataListeners.remove(icorrectiondatareceivedlistener);
		}
	}

	/**
	 * Creates all six lists up front because every add and remove locks on the list object, and
	 * synchronizing on null throws NullPointerException. The starting states are NotRunning,
	 * NotReady and NotReady.
	 */
	public SsiRTKSurveyBase() {
		surveyStateListeners = new ArrayList();
		referenceStationListeners = new ArrayList();
		xFillStateListeners = new ArrayList();
		xFillRTXStateListeners = new ArrayList();
		correctionDataListeners = new ArrayList();
		rtcmListeners = new ArrayList();
		surveyState = SurveyState.NotRunning;
		xFillState = XFillState.NotReady;
		xFillRTXState = XFillRTXState.NotReady;
	}

	@Override
	public SurveyState getSurveyState() {
		return surveyState;
	}

	/**
	 * Stores the state before notifying, so a listener that calls getSurveyState sees the new
	 * value. The old value is not compared, so setting the same state again notifies again. If a
	 * listener throws, the state is already stored and the later listeners are not called.
	 */
	protected void setSurveyState(SurveyState surveystate) {
		surveyState = surveystate;
		notifySurveyStateChanged(surveystate);
	}

	/**
	 * The lock is held while each listener runs, over a copy of the list, so a listener that adds
	 * or removes a survey-state listener from the same thread affects only later notifications.
	 * One that does so from another thread blocks until notification ends.
	 */
	protected void notifySurveyStateChanged(SurveyState surveystate) {
		synchronized (surveyStateListeners) {
			ISurveyStateListener isurveystatelistener;
			// The listener call sits in the loop's update clause: the body fetches the next
			// listener, the update calls it with a fresh event, and then hasNext is checked. For
			// example, with two listeners the body and the call each run twice, and each call gets
			// its own SurveyStateChangedEvent.
			for (Iterator iterator = new ArrayList(surveyStateListeners).iterator(); iterator.hasNext(); isurveystatelistener.onSurveyStateChanged(new SurveyStateChangedEvent(
					this, surveystate))) {
				isurveystatelistener = (ISurveyStateListener) iterator.next();
			}

		}
	}

	/**
	 * Uses the same copy-and-lock pattern as notifySurveyStateChanged, but for reference-station
	 * listeners. Each listener receives a new ReferenceStationUpdateEvent carrying this source and
	 * the given station. An exception from one listener stops the loop and reaches the caller.
	 */
	protected void notifyReferenceStationUpdate(ReferenceStation referencestation) {
		synchronized (referenceStationListeners) {
			IReferenceStationUpdateListener ireferencestationupdatelistener;
			for (Iterator iterator = new ArrayList(referenceStationListeners).iterator(); iterator.hasNext(); ireferencestationupdatelistener.onReferenceStationUpdate(new ReferenceStationUpdateEvent(
					this, referencestation))) {
				ireferencestationupdatelistener = (IReferenceStationUpdateListener) iterator.next();
			}

		}
	}

	/**
	 * The int argument goes unchanged into each CorrectionDataReceivedEvent. With no listeners
	 * registered, the copy is empty and nothing is called.
	 */
	protected void notifyCorrectionDataReceived(int i) {
		synchronized (correctionDataListeners) {
			ICorrectionDataReceivedListener icorrectiondatareceivedlistener;
			for (Iterator iterator = new ArrayList(correctionDataListeners).iterator(); iterator.hasNext(); icorrectiondatareceivedlistener.onDataReceived(new CorrectionDataReceivedEvent(
					this, i))) {
				icorrectiondatareceivedlistener = (ICorrectionDataReceivedListener) iterator.next();
			}

		}
	}

	@Override
	public void beginStartSurvey(SurveySettings surveysettings, AsyncCallback<Void> asynccallback) {
		try {
			Object task;
			try {
				// The class from ReflectiveBridgeLoader.dispatch must declare a constructor taking
				// this type, an AsyncCallback and a SurveySettings, in that order, plus a public
				// no-argument start method. The task receives this instance, the callback and the
				// settings.
				task = ((Class) ReflectiveBridgeLoader.dispatch(646, '\u5bb2', 64)).getDeclaredConstructor(new Class[] { SsiRTKSurveyBase.class,
						AsyncCallback.class,
						SurveySettings.class }).newInstance(new Object[] { this,
						asynccallback, surveysettings });
			} catch (Throwable throwable) {
				// Reflection wraps an exception thrown inside the constructor in
				// InvocationTargetException, so its cause is rethrown to surface the real error. A
				// throwable with no cause, such as NoSuchMethodException, is rethrown as itself.
				Throwable cause = throwable.getCause();
				if (cause != null) {
					throw cause;
				}
				throw throwable;
			}

			// The class is looked up again to find start, which is invoked with no arguments, and
			// its exceptions are unwrapped the same way.
			try {
				((Class) ReflectiveBridgeLoader.dispatch(646, '\u5bb2', 64)).getMethod("start", new Class[0]).invoke(task, new Object[0]);
			} catch (Throwable throwable) {
				Throwable cause = throwable.getCause();
				if (cause != null) {
					throw cause;
				}
				throw throwable;
			}
		} catch (Throwable undeclared) {
			// Passes checked exceptions to the caller even though this method has no throws
			// clause; unchecked ones pass through unchanged.
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public void beginCancelStartSurvey(AsyncCallback<Void> asynccallback) {
		try {
			Object task;
			try {
				// Follows the same task pattern as beginStartSurvey but with a different class
				// from dispatch, whose constructor's third parameter is Void and receives null.
				task = ((Class) ReflectiveBridgeLoader.dispatch(582, '\ub4f7', 64)).getDeclaredConstructor(new Class[] { SsiRTKSurveyBase.class,
						AsyncCallback.class,
						Void.class }).newInstance(new Object[] { this,
						asynccallback, null });
			} catch (Throwable throwable) {
				Throwable cause = throwable.getCause();
				if (cause != null) {
					throw cause;
				}
				throw throwable;
			}

			try {
				((Class) ReflectiveBridgeLoader.dispatch(582, '\ub4f7', 64)).getMethod("start", new Class[0]).invoke(task, new Object[0]);
			} catch (Throwable throwable) {
				Throwable cause = throwable.getCause();
				if (cause != null) {
					throw cause;
				}
				throw throwable;
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public void beginEndSurvey(AsyncCallback<Void> asynccallback) {
		try {
			Object task;
			try {
				// As in beginCancelStartSurvey, the third constructor argument is a null Void;
				// only the class that is looked up differs.
				task = ((Class) ReflectiveBridgeLoader.dispatch(518, '\0', 64)).getDeclaredConstructor(new Class[] { SsiRTKSurveyBase.class,
						AsyncCallback.class,
						Void.class }).newInstance(new Object[] { this,
						asynccallback, null });
			} catch (Throwable throwable) {
				Throwable cause = throwable.getCause();
				if (cause != null) {
					throw cause;
				}
				throw throwable;
			}

			try {
				((Class) ReflectiveBridgeLoader.dispatch(518, '\0', 64)).getMethod("start", new Class[0]).invoke(task, new Object[0]);
			} catch (Throwable throwable) {
				Throwable cause = throwable.getCause();
				if (cause != null) {
					throw cause;
				}
				throw throwable;
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public IDatumTransformationTimeDependent createDatumTransformation() {
		try {
			Object sourceFrame;
			try {
				// Builds the source frame definition as AutoSelection at the Reference epoch. The
				// class from dispatch must have a constructor taking a ReferenceFrame and a
				// ReferenceFrameEpoch.
				sourceFrame = ((Class) ReflectiveBridgeLoader.dispatch(710, '\0',
						48)).getDeclaredConstructor(new Class[] { ReferenceFrame.class,
						ReferenceFrameEpoch.class }).newInstance(new Object[] { ReferenceFrame.AutoSelection,
						ReferenceFrameEpoch.Reference });
			} catch (Throwable throwable) {
				Throwable cause = throwable.getCause();
				if (cause != null) {
					throw cause;
				}
				throw throwable;
			}

			Object targetFrame;
			try {
				// The target definition uses the same class with ITRF2014 at the Current epoch.
				// The pair passed on is therefore an automatically selected frame at the Reference
				// epoch and ITRF2014 at the Current epoch.
				targetFrame = ((Class) ReflectiveBridgeLoader.dispatch(710, '\0',
						48)).getDeclaredConstructor(new Class[] { ReferenceFrame.class,
						ReferenceFrameEpoch.class }).newInstance(new Object[] { ReferenceFrame.ITRF2014,
						ReferenceFrameEpoch.Current });
			} catch (Throwable throwable) {
				Throwable cause = throwable.getCause();
				if (cause != null) {
					throw cause;
				}
				throw throwable;
			}

			try {
				// The class from ClassLookup.lookup is constructed with the source, the target and
				// TectonicPlate.Unknown. newInstance throws IllegalArgumentException unless both
				// frame objects implement IReferenceFrameDefinition, and the cast throws
				// ClassCastException unless the result implements
				// IDatumTransformationTimeDependent.
				return (IDatumTransformationTimeDependent) ((Class) ClassLookup.lookup(152, '\0',
						47)).getDeclaredConstructor(new Class[] { IReferenceFrameDefinition.class,
						IReferenceFrameDefinition.class,
						TectonicPlate.class }).newInstance(new Object[] { sourceFrame, targetFrame, TectonicPlate.Unknown });
			} catch (Throwable throwable) {
				Throwable cause = throwable.getCause();
				if (cause != null) {
					throw cause;
				}
				throw throwable;
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Checks run in order, and the first failure throws IllegalArgumentException with an interned
	 * message from decodeString. The order is: null settings, an unsupported pairing of link
	 * parameter type and correction source type, any feature type unsupported with the correction
	 * source type, and, for an advanced source, a data format missing from its supported list.
	 */
	protected void validateSettings(SurveySettings surveysettings) {
		if (surveysettings == null) {
			throw new IllegalArgumentException(decodeString((short) 0, (byte) 0,
					1659951954,
					-18, 944537138).intern());
		}
		// getLinkParameter and getCorrectionDataSource are dereferenced directly, so a null from
		// either throws NullPointerException here instead of IllegalArgumentException.
		if (!isSupported(surveysettings.getLinkParameter().getType(), surveysettings.getCorrectionDataSource().getType())) {
			decodeStateB = (decodeStateA + 125) % 128;
			throw new IllegalArgumentException(decodeString((short) 0, (byte) 0,
					1659951912,
					-18, 944537161).intern());
		}
		// Null features skip these checks and an empty collection passes. Otherwise each feature
		// is checked, and the loop stops at the first unsupported one.
		if (surveysettings.getFeatures() != null) {
			decodeStateA = (decodeStateB + 105) % 128;
			for (Iterator iterator = surveysettings.getFeatures().iterator(); iterator.hasNext();) {
				IRTKFeature irtkfeature = (IRTKFeature) iterator.next();
				if (!isSupported(surveysettings.getCorrectionDataSource().getType(), irtkfeature.getType())) {
					throw new IllegalArgumentException(decodeString((short) 0, (byte) 0,
							1659951912,
							-18, 944537188).intern());
				}
			}

		}
		if (surveysettings.getCorrectionDataSource() instanceof ICorrectionDataSourceAdvanced) {
			decodeStateB = (decodeStateA + 69) % 128;
			ICorrectionDataSourceAdvanced icorrectiondatasourceadvanced;
			icorrectiondatasourceadvanced = (ICorrectionDataSourceAdvanced) surveysettings.getCorrectionDataSource();
			// contains compares by equals, so the chosen data format must equal one of the listed
			// supported formats.
			if (!icorrectiondatasourceadvanced.listSupportedCorrectionDataFormats().contains(icorrectiondatasourceadvanced.getDataFormat())) {
				throw new IllegalArgumentException(decodeString((short) 0, (byte) 0,
						1659951912,
						-18, 944537230).intern());
			}
		}
		if (surveysettings.getCorrectionDataSource() instanceof ICorrectionDataSourceRTXSettings) {
			surveysettings.getCorrectionDataSource();
		}
	}

	/**
	 * Sets the keys and table that decodeString reads. With keyShift at 17, decodeString's
	 * starting length is -18 + 17 = -1, which makes every call read its length from the table.
	 */
	static void initDecodeTables() {
		keyShift = 17;
		charKey = -1659951839;
		indexOffset = -944537138;
		encodedBytes = (new byte[] { 6, -62, 0, -9, 7, 78, -83, 10, 73, -83,
				12, -7, 5, -11, 0, 15, 18, -38, 20, -17, 4, -3, 2, 10, 12, -7,
				5, -11, 0, 15, -14, 83, -89, 20, -17, 4, -3, 2, 83, -43, -9, 2,
				50, -68, -5, -3, 11, -21, 8, 37, 25, 14, -13, -3, 1, 19, -4, 31,
				38, -43, -9, 2, 50, -26, 26, -83, 12, -7, 5, -11, 0, 15, -14,
				83, -89, 20, -17, 4, -3, 2, 83, -43, -9, 2, 50, -68, -5, -3, 11,
				-21, 8, 37, 33, 19, -12, -5, 3, 41, -27, -19, 19, 29, -42, -1,
				6, -11, 17, -2, -13, 0, 3, 44, 35, -26, 26, -83, 12, -7, 5, -11,
				0, 15, -14, 83, -89, 20, -17, 4, -3, 2, 83, -43, -9, 2, 50, -68,
				-5, -3, 11, -21, 8, 37 });
	}

	// Rebuilds a string from the encoded table: a start character followed by
	// running deltas read backwards from the table.
	private static String decodeString(short ignoredShort, byte ignoredByte, int charBase, int lengthBias, int startIndex) {
		StringBuilder stringbuilder = new StringBuilder();
		int length = -18 + keyShift;
		boolean lengthFromTable = length == -1;
		if (lengthFromTable) {
			decodeStateA = (decodeStateB + 81) % 128;
			if (encodedBytes != null) {
				// The table slot is indexOffset + startIndex; for example, startIndex 944537138
				// plus indexOffset -944537138 gives slot 0. That byte plus keyShift, narrowed to a
				// byte, becomes the string length.
				length = (byte) (encodedBytes[indexOffset + startIndex] + keyShift);
			} else {
				length = (short) (((short[]) null)[indexOffset + startIndex] + keyShift);
			}
		}
		// A length of zero or less returns an empty string.
		if (length > 0) {
			// With the length at slot s = indexOffset + startIndex and length n, the first delta
			// read is slot s + n - 1. The reads walk down to slot s + 1, just after the length
			// byte, for n - 1 deltas in all.
			int index = startIndex + length - 2 + indexOffset + (lengthFromTable ? 1 : 0);
			// The first character is charBase + charKey, truncated to 16 bits by the char cast.
			char current = (char) (charBase + charKey);
			stringbuilder.append(current);
			for (int count = 1; count < length; count++) {
				decodeStateB = (decodeStateA + 39) % 128;
				if (encodedBytes != null) {
					// Each delta is added to the previous character with char wraparound, so a
					// negative byte steps the code down.
					current += (byte) encodedBytes[index];
					index--;
				} else {
					current += (short) ((short[]) null)[index];
					index--;
				}
				stringbuilder.append(current);
			}

		}
		return stringbuilder.toString();
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
		// The RuntimeException return type only lets callers write throw sneakyThrow(...); the
		// method never returns normally.
		throw (T) thrown;
	}
}

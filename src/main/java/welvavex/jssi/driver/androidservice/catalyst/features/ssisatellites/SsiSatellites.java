/*
 * Adapts a receiver sensor to the satellite interface. Mask, tracking and per-satellite enable
 * requests are forwarded to the sensor through reflectively resolved methods, and incoming status
 * lists are turned into ISatellite objects and pushed to listeners. Every reflective call shares
 * one failure path, rethrowCause, which rethrows the underlying cause unchecked. Two static
 * tables, built once in the static initializer, translate between SatelliteType, the protocol's
 * satellite type and a one-character code. Satellite data is forwarded only between
 * startSatelliteStreaming and stopSatelliteStreaming, and one shared omnistar object, rewritten by
 * setOmnistarSatellite under its own lock, is appended to each update while the value read back
 * from it differs from -1.
 */
package welvavex.jssi.driver.androidservice.catalyst.features.ssisatellites;

import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleCallBack;
import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleSatelliteType;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.androidservice.catalyst.ClassLookup;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtxquickstart.RtxKeyLoader;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.satellites.SatelliteTableLoader;
import welvavex.jssi.drivercommon.interfaces.gnss.satellites.SsiSatellitesBase;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.StreamingState;
import welvavex.jssi.interfaces.gnss.satellites.ISatellite;
import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameter;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteContainer;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMask;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMaskParameterType;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteType;

/**
 * Satellite interface
 */
public class SsiSatellites extends SsiSatellitesBase
{
	private final double minElevation = 10;

	/**
	 * lowerBound and upperBound are passed as the range arguments whenever a minimum-elevation
	 * parameter is built, so that range is 0 to 90.
	 */
	private final double lowerBound = 0, upperBound = 90.0, azimuthOffset = -Math.PI / 4;

	/// Contains the sensor object used for the communication to the receiver
	private final ISensor sensor;
	/** The current streaming state for the interface */
	private StreamingState streamingState;

	/**
	 * Defines mapping between {@link SatelliteType} and
	 * BlueBottleSatelliteType
	 */
	private static final MappingTable<SatelliteType, BlueBottleSatelliteType.SatelliteType> satelliteTypeMap;
	/**
	 * Looked up in reverse in handleSatelliteData to get the one-character code handed to each new
	 * satellite's constructor.
	 */
	private static final MappingTable<Character, SatelliteType> charTypeMap;
	/**
	 * A single object created in the constructor, rewritten in place by setOmnistarSatellite and
	 * read in handleSatelliteData; both sides synchronize on it, so it also serves as their lock.
	 */
	private final ISatellite omnistarSatellite;

	/**
	 * Settings read by decodeString; they are assigned only in initDecodeTables, which the static
	 * initializer runs before its other setup.
	 */
	private static char[] decodeTable;
	private static int decodeOffset;
	private static boolean forward, useByteArray;
	static
	{
		// Runs first so that the decode settings exist before anything else in class setup.
		initDecodeTables();
		MappingTable typeTable;
		try
		{
			// Resolves a class through ClassLookup and calls its no-argument constructor; any
			// failure aborts class initialization through rethrowCause.
			typeTable = (MappingTable) ((Class<?>) ClassLookup.lookup(2588, '\ubd13', 82)).getDeclaredConstructor().newInstance();
		}
		catch (Throwable e)
		{
			throw rethrowCause(e);
		}
		satelliteTypeMap = typeTable;
		MappingTable charTable;
		try
		{
			charTable = (MappingTable) ((Class<?>) ClassLookup.lookup(2506, '\0', 82)).getDeclaredConstructor().newInstance();
		}
		catch (Throwable e)
		{
			throw rethrowCause(e);
		}
		charTypeMap = charTable;
	}

			/**
			 * Sets useByteArray and forward to true and the offset to 53, so decodeString takes
			 * its first branch.
			 */
			static void initDecodeTables() {
		decodeTable = new char[]{};
		useByteArray = true;
		forward = true;
		decodeOffset = 53;
	}

	/**
	 * Builds a string from one of three inputs chosen by the static flags: with useByteArray the
	 * bytes of data, with forward the characters of seed, otherwise the tableindex values, each
	 * walked from last to first. Bytes are raised by 127 and the other inputs lowered by 127 to
	 * index decodeTable, and the char found is lowered by decodeOffset; for example a byte value
	 * of 3 reads decodeTable[130] and yields that char minus 53.
	 */
	private static String decodeString(String seed, int[] tableindex, String data, int inverse)
	 {
		byte[] byteData;
		try
		{
			byteData = data.getBytes("");
		}
		catch (UnsupportedEncodingException e)
		{
			// The checked encoding exception is rethrown unchecked, so decodeString needs no
			// throws clause.
			throw sneakyThrow(e);
		}
		char[] cc = decodeTable;
		int offset = decodeOffset;
		boolean backward = forward, reverse = useByteArray;
		// With the settings from initDecodeTables this branch is the one taken, so seed and
		// tableindex are not read and callers pass null for them.
		if(reverse)
		{
			char[] chars = new char[byteData.length];
			for(int ii = 0; !(ii >= chars.length); ii++)
				chars[ii] = (char) (cc[byteData[byteData.length-1-ii]+127]-offset);
			return new String(chars);
		}
		else if(backward)
			{
				char[] chars = new char[seed.length()];
				for(int ii = 0; !(ii >= chars.length); ii++)
					chars[ii] = (char) (cc[seed.charAt(chars.length-1-ii)-127]-offset);
				return new String(chars);
			}
		else
		{
			char[] chars = new char[tableindex.length];
			for(int ii = 0; !(ii >= chars.length); ii+=1)
					chars[ii] = (char) (cc[tableindex[chars.length-1-ii]-127]-offset);
			return new String(chars);
		}
	}
	/**
	 * Initializes a new instance of the SsiSatellites class.
	 * 
	 * @param newSensor
	 *            The ISensor object holds the connection to the sensor.
	 */
	public SsiSatellites(ISensor newSensor)
	{
		ISatellite satellite;
		try
		{
			// The placeholder starts with number -1 and type OMNISTAR; handleSatelliteData appends
			// it only when the value it reads back differs from -1.
			satellite = (ISatellite) ((Class<?>) SatelliteTableLoader.loadClass(60, 54, '\uf46d'))
					.getDeclaredConstructor(double.class, double.class, boolean.class, int.class, SatelliteType.class, boolean.class, double.class, double.class, double.class, double.class, char.class)
					.newInstance(0.0, 0.0, false, -1, SatelliteType.OMNISTAR, false, 0.0, 0.0, 0.0, 0.0, 'O');
		}
		catch (Throwable e)
		{
			throw rethrowCause(e);
		}
		this.omnistarSatellite = satellite;
		this.sensor = newSensor;
	}

	@Override
	public Collection<SatelliteMaskParameterType> listSupportedSatelliteMaskParameterTypes()
	{
		// MinElevation is listed unconditionally; the tracking types depend on what the sensor
		// reports at call time, so the result can change between calls.
		Collection<SatelliteMaskParameterType> supportedTypes = new ArrayList<SatelliteMaskParameterType>();
		supportedTypes.add(SatelliteMaskParameterType.MinElevation);

		// Check if GLONASS is tracked.
		boolean glonassTracked;
		try
		{
			// Each query is a fresh reflective call on the sensor; the Boolean result is unboxed,
			// so a null reply would throw NullPointerException.
			glonassTracked = (Boolean) ((Class<?>) ClassLookup.lookup(2875, '\0', 60)).getMethod("").invoke(sensor);
		}
		catch (Throwable e)
		{
			throw rethrowCause(e);
		}
		if (glonassTracked)
		{
			supportedTypes.add(SatelliteMaskParameterType.TrackGLONASS);
		}

		// Check if BeiDou is tracked.
		boolean beidouTracked;
		try
		{
			beidouTracked = (Boolean) ((Class<?>) ClassLookup.lookup(2875, '\0', 60)).getMethod("").invoke(sensor);
		}
		catch (Throwable e)
		{
			throw rethrowCause(e);
		}
		if (beidouTracked)
		{
			supportedTypes.add(SatelliteMaskParameterType.TrackBeiDou);
		}

		return supportedTypes;
	}

	@Override
	public ISatelliteMaskParameter createSatelliteMaskParameter(SatelliteMaskParameterType type)
	{
		// isSupported comes from the base class; an unsupported type is rejected before any sensor
		// call.
		if (!isSupported(type))
		{
			throw new IllegalArgumentException((decodeString(null, null, "", 127)).intern());
		}

		double minElevation;
		try
		{
			// The elevation is read for every type, not only MinElevation, so a failing read also
			// aborts creation of tracking parameters.
			minElevation = (Double) ((Class<?>) ClassLookup.lookup(2875, '\0', 60)).getMethod("").invoke(sensor);
		}
		catch (Throwable e)
		{
			throw rethrowCause(e);
		}
		ISatelliteMaskParameter result = null;
		switch (type)
		{
		case MinElevation:
			try
			{
				// Built with the 0 to 90 range and the sensor's current elevation.
				result = (ISatelliteMaskParameter) ((Class<?>) RtxKeyLoader.loadClass(54, '\0', 402))
						.getDeclaredConstructor(double.class, double.class, double.class).newInstance(lowerBound, upperBound, minElevation);
			}
			catch (Throwable e)
			{
				throw rethrowCause(e);
			}
			break;
		case TrackGLONASS:
			boolean glonass;
			try
			{
				// The new parameter starts from the sensor's current state rather than a fixed
				// default.
				glonass = (Boolean) ((Class<?>) ClassLookup.lookup(2875, '\0', 60)).getMethod("").invoke(sensor);
			}
			catch (Throwable e)
			{
				throw rethrowCause(e);
			}
			try
			{
				result = (ISatelliteMaskParameter) ((Class<?>) RtxKeyLoader.loadClass(54, '\uaa61', 174))
						.getDeclaredConstructor(boolean.class).newInstance(glonass);
			}
			catch (Throwable e)
			{
				throw rethrowCause(e);
			}
			break;
		case TrackBeiDou:
			boolean beidou;
			try
			{
				beidou = (Boolean) ((Class<?>) ClassLookup.lookup(2875, '\0', 60)).getMethod("").invoke(sensor);
			}
			catch (Throwable e)
			{
				throw rethrowCause(e);
			}
			try
			{
				result = (ISatelliteMaskParameter) ((Class<?>) RtxKeyLoader.loadClass(54, '\0', 288))
						.getDeclaredConstructor(boolean.class).newInstance(beidou);
			}
			catch (Throwable e)
			{
				throw rethrowCause(e);
			}
			break;
		default:
			// Reached only for a type that passed isSupported but has no case here.
			throw new IllegalArgumentException((decodeString(null, null, "", 127)).intern());
		}

		return result;
	}

	@Override
	public SatelliteMask getSatelliteMask()
	{
		double minElevation;
		try
		{
			// Result order is fixed: elevation first, then GLONASS, then BeiDou, each tracking
			// entry present only while that system is reported tracked.
			minElevation = (Double) ((Class<?>) ClassLookup.lookup(2875, '\0', 60)).getMethod("").invoke(sensor);
		}
		catch (Throwable e)
		{
			throw rethrowCause(e);
		}
		List<ISatelliteMaskParameter> parameterList = new ArrayList<ISatelliteMaskParameter>();
		try
		{
			parameterList.add((ISatelliteMaskParameter) ((Class<?>) RtxKeyLoader.loadClass(54, '\0', 402))
					.getDeclaredConstructor(double.class, double.class, double.class).newInstance(lowerBound, upperBound, minElevation));
		}
		catch (Throwable e)
		{
			throw rethrowCause(e);
		}

		// Check if GLONASS is tracked.
		boolean glonassTracked;
		try
		{
			glonassTracked = (Boolean) ((Class<?>) ClassLookup.lookup(2875, '\0', 60)).getMethod("").invoke(sensor);
		}
		catch (Throwable e)
		{
			throw rethrowCause(e);
		}
		if (glonassTracked)
		{
			boolean glonass;
			try
			{
				// The tracked check and the value placed in the parameter are two separate sensor
				// calls, so the sensor is queried twice per tracked system.
				glonass = (Boolean) ((Class<?>) ClassLookup.lookup(2875, '\0', 60)).getMethod("").invoke(sensor);
			}
			catch (Throwable e)
			{
				throw rethrowCause(e);
			}
			try
			{
				parameterList.add((ISatelliteMaskParameter) ((Class<?>) RtxKeyLoader.loadClass(54, '\uaa61', 174))
						.getDeclaredConstructor(boolean.class).newInstance(glonass));
			}
			catch (Throwable e)
			{
				throw rethrowCause(e);
			}
		}

		// Check if BeiDou is tracked.
		boolean beidouTracked;
		try
		{
			beidouTracked = (Boolean) ((Class<?>) ClassLookup.lookup(2875, '\0', 60)).getMethod("").invoke(sensor);
		}
		catch (Throwable e)
		{
			throw rethrowCause(e);
		}
		if (beidouTracked)
		{
			boolean beidou;
			try
			{
				beidou = (Boolean) ((Class<?>) ClassLookup.lookup(2875, '\0', 60)).getMethod("").invoke(sensor);
			}
			catch (Throwable e)
			{
				throw rethrowCause(e);
			}
			try
			{
				parameterList.add((ISatelliteMaskParameter) ((Class<?>) RtxKeyLoader.loadClass(54, '\0', 288))
						.getDeclaredConstructor(boolean.class).newInstance(beidou));
			}
			catch (Throwable e)
			{
				throw rethrowCause(e);
			}
		}

		SatelliteMask mask = new SatelliteMask(parameterList);
		return mask;
	}

	@Override
	public void setSatelliteMask(SatelliteMask mask)
	{
		// A null mask is rejected before anything is sent to the sensor.
		if (mask == null)
		{
			throw new IllegalArgumentException((decodeString(null, null, "", 127)).intern());
		}

		boolean hasTrackingParameter = false;
		boolean glonassEnabled = false;
		boolean beidouEnabled = false;
		// Elevation values are written to the sensor as each is met, while tracking flags are only
		// collected; a duplicate tracking parameter overwrites the earlier value, and a system
		// with no parameter is sent as false.
		for (ISatelliteMaskParameter parameter : mask.getParameters())
		{
			switch (parameter.getType())
			{
			case MinElevation:
				double minElevation;
				try
				{
					minElevation = (Double) ((Class<?>) RtxKeyLoader.loadClass(54, '\0', 402)).getMethod("").invoke(parameter);
				}
				catch (Throwable e)
				{
					throw rethrowCause(e);
				}
				try
				{
					((Class<?>) ClassLookup.lookup(2875, '\0', 60)).getMethod("", double.class).invoke(this.sensor, minElevation);
				}
				catch (Throwable e)
				{
					throw rethrowCause(e);
				}
				break;
			case TrackGLONASS:
				try
				{
					glonassEnabled = (Boolean) ((Class<?>) RtxKeyLoader.loadClass(54, '\uaa61', 174)).getMethod("").invoke(parameter);
				}
				catch (Throwable e)
				{
					throw rethrowCause(e);
				}
				hasTrackingParameter = true;
				break;
			case TrackBeiDou:
				try
				{
					beidouEnabled = (Boolean) ((Class<?>) RtxKeyLoader.loadClass(54, '\0', 288)).getMethod("").invoke(parameter);
				}
				catch (Throwable e)
				{
					throw rethrowCause(e);
				}
				hasTrackingParameter = true;
				break;
			default:
			}
		}

		// Without a tracking parameter the sensor's tracking settings are left alone; with one,
		// both systems go in a single call, so a mask naming only GLONASS also sends BeiDou as
		// false.
		if (hasTrackingParameter)
		{
			Object trackingOption;
			try
			{
				// The option object passed last is built reflectively around Boolean.FALSE.
				trackingOption = ((Class<?>) ClassLookup.lookup(3808, '\0', 38)).getDeclaredConstructor(Object.class).newInstance(Boolean.FALSE);
			}
			catch (Throwable e)
			{
				throw rethrowCause(e);
			}
			boolean accepted;
			try
			{
				accepted = (Boolean) ((Class<?>) ClassLookup.lookup(2875, '\0', 60))
						.getMethod("", boolean.class, boolean.class, boolean.class, (Class<?>) ClassLookup.lookup(3808, '\0', 38))
						.invoke(sensor, false, glonassEnabled, beidouEnabled, trackingOption);
			}
			catch (Throwable e)
			{
				throw rethrowCause(e);
			}
			// A refusal throws only when a requested system was enabled, GLONASS checked first:
			// both enabled and refused throws from the GLONASS branch, both disabled and refused
			// throws nothing. Elevation values already written are not undone.
			if (!accepted)
			{
				if (glonassEnabled)
				{
					throw new SsiException((decodeString(null, null, "", 127)).intern(), -1);
				}

				if (beidouEnabled)
				{
					throw new SsiException((decodeString(null, null, "", 127)).intern(), -1);
				}
			}
		}

	}

	@Override
	public void startSatelliteStreaming()
	{
		// Only sets the flag read by handleSatelliteData; nothing is sent to the sensor.
		this.streamingState = StreamingState.Streaming;
	}

	@Override
	public void stopSatelliteStreaming()
	{
		// From here on, incoming satellite lists are dropped until streaming is started again.
		this.streamingState = StreamingState.NotStreaming;
	}

	@Override
	public void setSatelliteEnabled(ISatellite satellite, boolean enabled)
	{
		// This call's result is discarded; it runs before the enable request, so a failure here
		// stops the request.
		try
		{
			((Class<?>) ClassLookup.lookup(2875, '\0', 60)).getMethod("").invoke(sensor);
		}
		catch (Throwable e)
		{
			throw rethrowCause(e);
		}
		// The SatelliteType is translated to the protocol type through the static table; the
		// satellite's number and the boxed flag go to the sensor unchanged.
		BlueBottleSatelliteType.SatelliteType type = satelliteTypeMap.mapKeyToValue(satellite.getSatelliteType());
		int number = satellite.getNumber();
		Boolean boolEnabled = (Boolean)enabled;
		try
		{
			((Class<?>) ClassLookup.lookup(2875, '\0', 60))
					.getMethod("", int.class, Boolean.class, BlueBottleSatelliteType.SatelliteType.class)
					.invoke(sensor, number, boolEnabled, type);
		}
		catch (Throwable e)
		{
			throw rethrowCause(e);
		}
	}

	@Override
	public void resetSatelliteTracking()
	{
		// Two calls in order: the first's result is ignored, the second's Boolean decides success,
		// and false throws SsiException with code -1.
		try
		{
			((Class<?>) ClassLookup.lookup(2875, '\0', 60)).getMethod("").invoke(sensor);
		}
		catch (Throwable e)
		{
			throw rethrowCause(e);
		}
		boolean reset;
		try
		{
			reset = (Boolean) ((Class<?>) ClassLookup.lookup(2875, '\0', 60)).getMethod("").invoke(sensor);
		}
		catch (Throwable e)
		{
			throw rethrowCause(e);
		}
		if (!reset)
		{
			throw new SsiException((decodeString(null, null, "", 127)).intern(), -1);
		}
	}

	@Override
	public Collection<SatelliteType> listSupportedSatelliteTypes()
	{
		ArrayList<SatelliteType> supportedTypes = new ArrayList<SatelliteType>();
		// GPS and SBAS are always listed; GLONASS and BeiDou only while the sensor reports them
		// tracked.
		supportedTypes.add(SatelliteType.GPS);
		supportedTypes.add(SatelliteType.SBAS);

		// Check if GLONASS is tracked.
		boolean glonassTracked;
		try
		{
			glonassTracked = (Boolean) ((Class<?>) ClassLookup.lookup(2875, '\0', 60)).getMethod("").invoke(sensor);
		}
		catch (Throwable e)
		{
			throw rethrowCause(e);
		}
		if (glonassTracked)
		{
			supportedTypes.add(SatelliteType.GLONASS);
		}

		// Check if BeiDou is tracked.
		boolean beidouTracked;
		try
		{
			beidouTracked = (Boolean) ((Class<?>) ClassLookup.lookup(2875, '\0', 60)).getMethod("").invoke(sensor);
		}
		catch (Throwable e)
		{
			throw rethrowCause(e);
		}
		if (beidouTracked)
		{
			supportedTypes.add(SatelliteType.BEIDOU);
		}

		return supportedTypes;
	}

	@Override
	public SsiInterfaceType getInterfaceType()
	{
		return SsiInterfaceType.SsiSatellites;
	}

	/**
	 * Process the satellite data from CallBack delegate.
	 * 
	 * @param tracked
	 *            the list of tracked satellites
	 */
	public void handleSatelliteData(List<BlueBottleCallBack.SatelliteStatus> tracked)
	{
		// Updates arriving before startSatelliteStreaming (state still null) or after
		// stopSatelliteStreaming are dropped without notifying anyone.
		if (streamingState != StreamingState.Streaming)
		{
			return;
		}

		//Scan the tracked list to trim out ones that do not appear.
		List<ISatellite> satellites = new ArrayList<ISatellite>();
		// tracked must not be null, since the loop would throw NullPointerException; null entries
		// are skipped. A healthy entry is kept unless it is corrected with a Doppler within 0.001
		// of -pi/4 and both elevation and azimuth at most 0: corrected, Doppler -0.7854, elevation
		// 0, azimuth 0 is dropped, while the same with elevation 12 is kept.
		for (BlueBottleCallBack.SatelliteStatus status : tracked)
		{
			//Constructed from the CallBack satellite object
			if (status != null && status.getHealthy()
					&& (!status.getCorrected() || Math.abs(status.getDoppler() - -0.7853981633974483) > 0.001 || status.getElevation() > 0.0 || status.getAzimuth() > 0.0))
			{
				SatelliteType type = satelliteTypeMap.mapValueToKey(status.getSatelliteType());
				// -0.7853981633974483 is -pi/4; a Doppler within 0.001 of it becomes 0 below, and
				// any other value passes through unchanged.
				double signal = status.getSnr();
				// A Doppler value of -pi/4 is reported as 0.
				double frequency = Math.abs(status.getDoppler() - -0.7853981633974483) < 0.001 ? 0 : status.getDoppler();
				boolean usedInCorrection = status.getCorrected();
				int number = status.getSvId();
				boolean useInPosition = status.getTracked();
				double elevation = status.getElevation();
				double azimuth = status.getAzimuth();
				// The character code comes from a reverse lookup of the already mapped
				// SatelliteType.
				char code = charTypeMap.mapValueToKey(type);
				ISatellite nextSatellite;
				try
				{
					// Argument order follows the constructor signature: elevation in the seventh
					// slot, azimuth in the ninth, zeros in the eighth and tenth.
					nextSatellite = (ISatellite) ((Class<?>) SatelliteTableLoader.loadClass(60, 54, '\uf46d'))
							.getDeclaredConstructor(double.class, double.class, boolean.class, int.class, SatelliteType.class, boolean.class, double.class, double.class, double.class, double.class, char.class)
							.newInstance(signal, frequency, usedInCorrection, number, type, useInPosition, elevation, 0.0, azimuth, 0.0, code);
				}
				catch (Throwable e)
				{
					throw rethrowCause(e);
				}
				satellites.add(nextSatellite);
			}
		}

		// Locks the shared omnistar object so it is not read while setOmnistarSatellite is
		// rewriting it; the same instance, not a copy, is added to every update.
		synchronized (this.omnistarSatellite)
		{	
			int omnistarNumber;
			try
			{
				omnistarNumber = (Integer) ((Class<?>) SatelliteTableLoader.loadClass(60, 54, '\uf46d')).getMethod("").invoke(this.omnistarSatellite);
			}
			catch (Throwable e)
			{
				throw rethrowCause(e);
			}
			if (omnistarNumber != -1)
			{
				satellites.add(this.omnistarSatellite);
			}
		}

		// notifySatelliteUpdate is inherited from the base class and receives every kept satellite
		// plus, when its value is not -1, the omnistar one.
		notifySatelliteUpdate(new SatelliteContainer(satellites));
	}

	/**
	 * Rewrites the shared omnistar object in place under its lock, through a method with the same
	 * eleven-parameter signature as its constructor, passing both boolean flags as true, type
	 * OMNISTAR and code 'O'.
	 */
	public void setOmnistarSatellite(int omnistarSatelliteNumer, double omnistarSatelliteElevation,  double omnistarSatelliteAzimuth,  double extendedFrequency)
	{
		synchronized (this.omnistarSatellite)
		{
			try
			{
				((Class<?>) SatelliteTableLoader.loadClass(60, 54, '\uf46d')).getMethod("", double.class, double.class, boolean.class, int.class, SatelliteType.class, boolean.class, double.class, double.class, double.class, double.class, char.class)
				.invoke(this.omnistarSatellite, omnistarSatelliteAzimuth, extendedFrequency, true, omnistarSatelliteNumer, SatelliteType.OMNISTAR, true, omnistarSatelliteElevation, 0.0, 0.0, 0.0, 'O');
			}
			catch (Throwable e)
			{
				throw rethrowCause(e);
			}
		}
	}

	// Rethrows the cause of a failed reflective call, or the failure itself when it has no cause.
	private static RuntimeException rethrowCause(Throwable thrown)
	{
		// An InvocationTargetException from Method.invoke carries the invoked method's own
		// exception as its cause, so that exception is what callers see; the return type only lets
		// callers write throw in front, as the method never returns normally.
		Throwable cause = thrown.getCause();
		return sneakyThrow(cause != null ? cause : thrown);
	}

	/**
	 * The cast to T is unchecked and erased at run time, so a checked Throwable is thrown without
	 * being declared.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T{throw(T)t;}}

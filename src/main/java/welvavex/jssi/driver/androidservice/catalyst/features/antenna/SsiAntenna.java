/*
 * Handles antennas for one sensor. Only the Internal type is listed as supported, and setting an
 * external antenna throws SsiException. getAntenna first invokes a method on the sensor through
 * the class from ClassLookup.findClass, and only then checks the type, so that call also runs for
 * unsupported types. It then returns either the antenna cached by createAntenna or a new object
 * built by reflection. Messages come from decodeString, which reads charTable and keyMask as set
 * by initKeys in the static initializer.
 */
package welvavex.jssi.driver.androidservice.catalyst.features.antenna;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.androidservice.catalyst.ClassLookup;
import welvavex.jssi.driver.androidservice.catalyst.PayloadLoader;
import welvavex.jssi.drivercommon.interfaces.gnss.antenna.SsiAntennaBase;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.antenna.AntennaType;
import welvavex.jssi.interfaces.gnss.antenna.IAntenna;
import welvavex.jssi.interfaces.gnss.antenna.IAntennaExternal;
import welvavex.jssi.interfaces.gnss.antenna.IAntennaInternal;
import welvavex.jssi.interfaces.gnss.antenna.ISsiAntenna;

/**
 *SsiAntenna is an implementation of ISsiAntenna. Only the internal antenna is supported.
 *
 */
public class SsiAntenna extends SsiAntennaBase implements ISsiAntenna {

	/** The sensor object. */
	private final ISensor sensor;
	
	/** The internal antenna set by createAntenna. */
	private IAntennaInternal antenna;
	
	/**
	 * This sensor is the target of the reflective method call in getAntenna.
	 */
	public SsiAntenna(final ISensor sensor) {
		this.sensor = sensor;
	}

	@Override
	public Collection<AntennaType> listSupportedAntennaTypes() {
		// A new list is returned on each call, so callers can change it without touching this
		// object.
		Collection<AntennaType> lAntennaTypes = new ArrayList<AntennaType>();
		lAntennaTypes.add(AntennaType.Internal);
		return lAntennaTypes;
	}

	@Override
	public IAntenna getAntenna(final AntennaType pType) {
		try {
			// The sensor method is called through the sensor's implementation class
			try {
				((Class)ClassLookup.findClass(2875, '\0', 60)).getMethod("").invoke(sensor);
			} catch(Throwable e) {
				throw (e.getCause() != null) ? e.getCause() : e;
			}

			if (!isSupported(pType)) {
				final String lMessage = decodeString(0, 35, (char)16803).intern();
				throw new SsiException(lMessage, -1);
			}
			
			// Only createAntenna fills this cache. The object built below is returned but not
			// stored, so without createAntenna every call constructs a new antenna.
			if (antenna != null) {
				// Return the existing Antenna
				return antenna;
			}

			final String antennaClass = decodeString(35, 1, '\0').intern();
			try {
				// This uses the same (int, String) constructor as createAntenna, but with a fixed
				// int argument and a decoded class string.
				return (IAntenna)((Class)PayloadLoader.callInstance('\0', 3023, 51)).getDeclaredConstructor(Integer.TYPE, String.class).newInstance(566, antennaClass);
			} catch(Throwable e) {
				throw (e.getCause() != null) ? e.getCause() : e;
			}
		} catch(Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	/**
	 * Creates the internal antenna returned by getAntenna.
	 */
	public void createAntenna(int pType, String antennaClass) {
		try {
			try {
				// This replaces any earlier antenna, and later getAntenna calls return the new one
				// instead of building another.
				antenna = (IAntennaInternal)((Class)PayloadLoader.callInstance('\0', 3023, 51)).getDeclaredConstructor(Integer.TYPE, String.class).newInstance(pType, antennaClass);
			} catch(Throwable e) {
				throw (e.getCause() != null) ? e.getCause() : e;
			}
		} catch(Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	@Override
	public void setAntenna(final IAntennaExternal pExternalAntenna) {
		// External Antennas is not supported by this class.
		throw new SsiException(decodeString(36, 28, '\ud0c2').intern(), -1);
	}

	private static String decodeString(int start, int length, char base) {
		char[] result = new char[length];
		for (int i = 0; i < length; i++) {
			// Each output char is table char XOR (i * keyMask XOR base), cut to 16 bits by the
			// char cast. At i = 0 only base applies, so the first char is charTable[start] ^ base.
			result[i] = (char)(charTable[start + i] ^ ((i * keyMask) ^ base));
		}
		return new String(result);
	}
	

	/**
	 * The static block runs this when the class initialises, before any decodeString call reads
	 * the two fields.
	 */
	static void initKeys() {
		keyMask = -5765148315491312030L;
		charTable = new char[]{};
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static long keyMask;
	private static char[] charTable;
	
	static { initKeys(); }
}

package welvavex.jssi.interfaces.totalstation.observations;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.internal.BlockCipher;

/**
 * The settings that configure a measurement behaviour.
 */
public class MeasurementSettings {
	
	/** Key for decoding the embedded texts. */
	private static int[] cipherKey = {};
	
	/** The used measurement type. */
	private MeasurementType measurementType;
	
	/** The set of parameters needed to configure the measurement. */
	private Collection<IMeasurementParameter> parameters = new ArrayList<IMeasurementParameter>();
		
	/**
	 * Create a measurement settings object.
	 * @param measurementType The <code>MeasurementType</code> to be used.
	 * @see welvavex.jssi.interfaces.totalstation.observations.MeasurementSettings#MeasurementSettings(MeasurementType, Collection)
	 * If used, {@link #getMeasurementParameters()} will return an empty collection.
	 */
	public MeasurementSettings(MeasurementType measurementType) {
		if (measurementType == null) {
			throw new InvalidParameterException(unpack(new int[]{}, 32).intern(), -1);
		}

		this.measurementType = measurementType;
	}
	
	/**
	 * Create a measurement settings object.
	 * @param measurementType The <code>MeasurementType</code> to be used.
	 * @param parameters The measurement parameters to be used.
	 * A parameter type has to be unique, that is the collection of configuration parameters
	 * must not contain more than one parameter with the same parameter type.
	 */
	public MeasurementSettings(MeasurementType measurementType, Collection<IMeasurementParameter> parameters) {
		this(measurementType);
		if (parameters == null) {
			throw new InvalidParameterException(unpack(new int[]{}, 27).intern(), -1);
		} else {
			for (IMeasurementParameter p1 : parameters) {
				int identicParameters = 0;
				for (IMeasurementParameter p2 : parameters) {
					if (p1.getMeasurementParameterType() == p2.getMeasurementParameterType()) {
						identicParameters++;
					}
				}
				if (identicParameters > 1) {
					throw new InvalidParameterException(unpack(new int[]{}, 56).intern(), -1);
				}
			}
		}
		this.parameters = parameters;
	}
	
	/**
	 * Get the measurement type that defines the type of measurement.
	 * @return The specified <code>MeasurementType</code>.
	 * @see welvavex.jssi.interfaces.totalstation.observations.MeasurementType
	 */
	public MeasurementType getMeasurementType() {
		return measurementType;
	}
	
	/**
	 * Get a collection of the used measurement parameters.
	 * @return The measurement parameters.
	 */
	public Collection<IMeasurementParameter> getMeasurementParameters() {
		return parameters;
	}

	/**
	 * Decodes an embedded text; each pair of ints holds four characters
	 * that are deciphered as one block.
	 */
	private static String unpack(int[] source, int byteLength) {
		final char[] dec = new char[4];
		final char[] dest = new char[source.length << 1];

		int[] bk = (cipherKey).clone();

		for (int i = 0; i < source.length; i += 2) {
			dec[0] = (char) (source[i] >>> 16);
			dec[1] = (char) (source[i]);
			dec[2] = (char) (source[i + 1] >>> 16);
			dec[3] = (char) (source[i + 1]);

			BlockCipher.cipherBlock(dec, bk, false);

			dest[i << 1] = dec[0];
			dest[(i << 1) + 1] = dec[1];
			dest[(i << 1) + 2] = (char) dec[2];
			dest[(i << 1) + 3] = (char) dec[3];
		}

		return new String(dest, 0, byteLength);
	}
}

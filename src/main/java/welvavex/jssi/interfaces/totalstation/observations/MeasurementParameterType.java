/*
 * Defines measurement parameter types whose identity is only their name, since hash code and
 * equality compare just that string. The static initializer fills the table fields through
 * initStatics before building the DistancePrecision name with buildString, which reads those
 * fields, so that order must be kept.
 */
package welvavex.jssi.interfaces.totalstation.observations;

/**
 * A measurement parameter type can be used to set a configuration parameter.
 */

public class MeasurementParameterType {
	private static short[] shortTable;

	private static byte[] byteTable;

	private static int offset;

	private static int base;

	private static int charBase;

	/** State counters that do not influence the decoded text. */
	private static int guardCounter;
	private static int guardSeed = 1;

	/**
	 * Defines the precision of distance measurements.
	 */
	public static MeasurementParameterTypeGeneric<IMeasurementParameter> DistancePrecision;
    final private String name;

	static {
		// Must run first, because buildString reads offset, base, charBase and the tables that
		// this sets.
		initStatics();
		DistancePrecision = new MeasurementParameterTypeGeneric<IMeasurementParameter>(
				buildString((short) 26, (byte) 0, 1545685191, -52, -1762912453).intern());
	}
    
	protected MeasurementParameterType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null name contributes 0, giving 31, which agrees with equals treating two null names
		// as equal.
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		MeasurementParameterType other = (MeasurementParameterType) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}
	
	/**
	 * Decodes an embedded text: the first character comes from the given
	 * offset, every further one adds the next table entry walked backwards.
	 */
	private static String buildString(short offset, byte init, int charOff, int shift, int keyPos) {
		final StringBuilder sb = new StringBuilder();
		int strIdx = shift + MeasurementParameterType.offset;
		// Only when shift plus offset is exactly -1 is the length read from a table at base +
		// keyPos; otherwise that sum itself is the length.
		final boolean useShorts = strIdx == -1;
		if (useShorts) {
			guardCounter = (guardSeed + 83) % 128;
			if (byteTable != null) {
				guardCounter = (guardSeed + 97) % 128;
				strIdx = (byte) (MeasurementParameterType.byteTable[base + keyPos] + MeasurementParameterType.offset);
			} else {
				strIdx = (short) (MeasurementParameterType.shortTable[base + keyPos] + MeasurementParameterType.offset);
			}
		}
		// A length of zero or below returns an empty string.
		if (strIdx > 0) {
			int idx = keyPos + strIdx - 2 + base + (useShorts ? 1 : 0);
			char ch = (char) (charOff + charBase);
			sb.append(ch);
			for (int i = 1; i < strIdx; i++) {
				guardCounter = (guardSeed + 123) % 128;
				if (byteTable == null) {
					// Each later character is the previous one plus the table entry plus offset,
					// XORed with init, with the table walked from idx downwards.
					ch += (short) (shortTable[idx--] + offset) ^ init;
				} else {
					ch += (byte) (byteTable[idx--] + offset) ^ init;
				}
				sb.append(ch);
			}
		}
		
		return sb.toString();
	}

	static void initStatics() {
		offset = 70;
		charBase = -1545685123;
		base = 1762912453;
		byteTable = new byte[]{};
	}
}

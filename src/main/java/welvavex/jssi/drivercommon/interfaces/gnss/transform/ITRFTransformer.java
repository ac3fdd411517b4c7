/*
 * Wraps a native coordinate-transformation library for GNSS work. Static helpers convert geodetic
 * positions, list neighbouring tectonic plates and turn a Date into a decimal year, while each
 * instance owns one native transformer handle. The constructor obtains the handle, the frame,
 * epoch and transform methods pass it to native calls, and finalize releases it. The static
 * initializer sets the key that decodeLiteral needs before any literal is decoded.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.transform;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import welvavex.jssi.interfaces.gnss.TectonicPlate;
import welvavex.jssi.interfaces.gnss.rtk.TectonicPlateInfo;

public final class ITRFTransformer
{
	private static int flowCounter = 1;

	/**
	 * Key mixed into every character by decodeLiteral; initKey sets it once during class
	 * initialization.
	 */
	private static long decodeKey;

	private static int flowIndex;

	/**
	 * Native handle created in the constructor and passed to every instance native call; it is
	 * freed in finalize.
	 */
	private long transformerHandle;

	/**
	 * Runs initKey on class load, so no static method can reach decodeLiteral before the key is
	 * set.
	 */
	static
	{
		initKey();
	}

	/**
	 * Makes one throwaway geoToXyz call at the origin, so class initialization and the first
	 * native call happen before real work; the three output arrays are discarded.
	 */
	public static void warmUp()
	{
		double[] rate1 = new double[1];
		double[] rate2 = new double[1];
		double[] rate3 = new double[1];
		geoToXyz(0, 0, 0, rate1, rate2, rate3);
	}

	public static double toDecimalYear(Date date)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(date.getTime());

		// Month 11 is December in Calendar's zero-based months, so this calendar's DAY_OF_YEAR
		// gives the length of the year, 365 or 366.
		Calendar lastDayOfYear = new GregorianCalendar(TimeZone.getTimeZone(decodeLiteral("").intern()));
		lastDayOfYear.set(calendar.get(Calendar.YEAR), 11, 31);

		// Example: 1 February 2021 is day 32 of 365, giving 0.0877 and a result of 2021.0877; 1
		// January gives the year plus 1/365.
		double userDayYearRatio = (double) calendar.get(Calendar.DAY_OF_YEAR) / lastDayOfYear.get(Calendar.DAY_OF_YEAR);
		double decimalYear = calendar.get(Calendar.YEAR) + userDayYearRatio;
		return decimalYear;
	}

	public ITRFTransformer()
	{
		this.transformerHandle = newTimeDependentTransformer();
	}

	public static List<TectonicPlateInfo> getNeighbouringPlates(double latitude, double longitude, double altitude)
	{
		List<TectonicPlateInfo> neighborTectonicPlates = new ArrayList<TectonicPlateInfo>();
		// Each native entry is a delimited string of plate index, flag and rate; a null array
		// leaves the list empty.
		String[] neighboursTectonicPlate = getNeighboursTectonicPlate(latitude, longitude, altitude);
		if ((neighboursTectonicPlate != null ? 33 : 66) == 33)
		{
			flowCounter = (flowIndex + 67) % 128;
			for (String tectonicPlateJstring : neighboursTectonicPlate)
			{
				final String[] plateElements = tectonicPlateJstring.split(decodeLiteral("").intern());
				// Entries that do not split into exactly three fields are skipped.
				if (plateElements.length == 3)
				{
					flowCounter = (flowIndex + 45) % 128;
					try
					{
						TectonicPlate tectonicPlate = TectonicPlate.Unknown;
						boolean animated = true;
						double rate = 0.0;

						int tectonicPlateId = Integer.parseInt(plateElements[0]);
						// An index past the end of the enum maps to Unknown; a negative index
						// throws inside the try, and that entry is dropped.
						if (!(tectonicPlateId >= TectonicPlate.values().length))
						{
							tectonicPlate = TectonicPlate.values()[tectonicPlateId];
						}
						// Any nonzero integer counts as true.
						animated = (Integer.parseInt(plateElements[1]) != 0);
						rate = Double.parseDouble(plateElements[2]);
						TectonicPlateInfo tectonicPlateInfo = new TectonicPlateInfo(tectonicPlate, animated, rate);
						neighborTectonicPlates.add(tectonicPlateInfo);
					}
					catch (Exception ex)
					{
						// skip malformed entries
					}
				}
			}
		}
		return neighborTectonicPlates;
	}

	/**
	 * Releases the native handle when the object is collected; the handle must not be used
	 * afterwards.
	 */
	@Override
	protected final void finalize()
	{
		deleteTimeDependentTransformer(this.transformerHandle);
	}

	/**
	 * Results come back through the three array arguments, and the return value is the native
	 * transform's success flag.
	 */
	public final boolean transformCoordinates(String sourceFrame, String targetFrame, double latitude, double longitude, double height, double sourceEpoch, String plateSource, double targetEpoch, double[] transformedLatitude, double[] transformedLongitude, double[] transformedHeight)
	{
		return transform(this.transformerHandle, sourceFrame, targetFrame, latitude, longitude, height, sourceEpoch, plateSource, targetEpoch, transformedLatitude, transformedLongitude, transformedHeight);
	}

	// Decodes an obfuscated literal using its leading character and the static key.
	private static String decodeLiteral(String str)
	{
		flowCounter = (flowIndex + 29) % 128;
		char[] chars = str.toCharArray();
		char first = chars[0];
		// The first character only seeds the decoding, so the output is one character shorter than
		// the input.
		char[] out = new char[chars.length - 1];
		for (int k = 1; k < chars.length; k++)
		{
			flowIndex = (flowCounter + 17) % 128;
			// Each character is XORed with its position times the seed character and with the key,
			// then narrowed to a char.
			out[k - 1] = (char) (chars[k] ^ k * first ^ decodeKey);
		}
		return new String(out);
	}

	public final String getFrameName(double latitude, double longitude, double height)
	{
		return getFrameNameFromPosition(this.transformerHandle, latitude, longitude, height);
	}

	public final double getFrameEpoch(String frameName)
	{
		return getFrameReferenceEpoch(this.transformerHandle, frameName);
	}

	static void initKey()
	{
		decodeKey = -5942850648317617941L;
	}

	private static native long newTimeDependentTransformer();

	private static native void deleteTimeDependentTransformer(long paramLong);

	public static native void geoToXyz(double paramDouble1, double paramDouble2, double paramDouble3, double[] paramArrayOfDouble1, double[] paramArrayOfDouble2, double[] paramArrayOfDouble3);

	public static native String[] getNeighboursTectonicPlate(double paramDouble1, double paramDouble2, double paramDouble3);

	private static native String getFrameNameFromPosition(long paramLong, double paramDouble1, double paramDouble2, double paramDouble3);

	private static native double getFrameReferenceEpoch(long paramLong, String paramString);

	private static native boolean transform(long paramLong, String paramString1, String paramString2, double paramDouble1, double paramDouble2, double paramDouble3, double paramDouble4, String paramString3, double paramDouble5, double[] paramArrayOfDouble1, double[] paramArrayOfDouble2, double[] paramArrayOfDouble3);
}

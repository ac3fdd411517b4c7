/*
 * Holds the settings a turn-to task needs: one required parameter, plus a collection of features
 * in which no two features report the same type. Both constructors reject null input with
 * InvalidParameterException. The two-argument constructor delegates to the one-argument
 * constructor first, then checks the features before storing them. Exception messages come from
 * decodeString, which rebuilds text from the static character table that the static initializer
 * fills when the class loads.
 */
package welvavex.jssi.interfaces.totalstation.servo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import welvavex.jssi.interfaces.InvalidParameterException;

/** 
 * Contains all information that a turnto task needs too know.
 * 
 */
public class TurnToSettings  {
    
    private ITurnToParameter parameter;
    
    /**
     * Starts empty, so the one-argument constructor yields no features. The two-argument
     * constructor replaces it with the caller's collection itself, so later changes to that
     * collection show through getFeatures.
     */
    private Collection<ITurnToFeature> features = new ArrayList<ITurnToFeature>();
    
    private static char[] encodedChars;

    static
    {
        // Runs once at class load, so the table is filled before any constructor can call
        // decodeString.
        TurnToSettings.initEncodedChars();
    }

	/** 
	 * Initializes a new instance of the <see cref="TurnToSettings"/> class.
	 * @param parameter turn to parameter.
	 */
	public TurnToSettings(ITurnToParameter parameter)
	{
		if (parameter == null)
		{
			throw new InvalidParameterException(TurnToSettings.decodeString(false, new int[]{}, "").intern(), -1);
		}

		this.parameter = parameter;
	}
	
	/** 
	 * Initializes a new instance of the <see cref="TurnToSettings"/> class.
	 * @param parameter turn to parameter.
	 * @param features list of turn to features.
	 */
	public TurnToSettings(ITurnToParameter parameter, Collection<ITurnToFeature> features)
	{
		// Performs the parameter null check first, so a null parameter is reported before features
		// are looked at.
		this (parameter);
		if (features == null)
		{
			throw new InvalidParameterException(TurnToSettings.decodeString(true, new int[]{}, "").intern(), -1);
		}
		// Compares every feature with every feature, itself included, by getType using ==, so each
		// count is at least 1. For types A, B, A the first A counts 2 and the constructor throws.
		// The work grows with the square of the collection size.
		Iterator<ITurnToFeature> it1 = features.iterator();
		while (it1.hasNext())
		{
			int count = 0;
			ITurnToFeature feature1 = it1.next();
			Iterator<ITurnToFeature> it2 = features.iterator();
			while (it2.hasNext())
			{
				ITurnToFeature feature2 = it2.next();
				if (feature1.getType() == feature2.getType())
				{
					count++;
				}
			}
			if (1 < count)
			{
				throw new InvalidParameterException(TurnToSettings.decodeString(true, new int[]{}, "").intern(), -1);
			}
		}
		
		this.features = features;
	}
	
	/** 
	 * Gets the parameter.
	 * @return The parameter.
	 */
	public ITurnToParameter getParameter()
	{
        return parameter;	 
	}
	
	private void setParameter(ITurnToParameter parameter)
	{
	    this.parameter = parameter;
	}
	
	/** 
	 * Gets the features.
	 * @return The features.
	 */
	public Collection<ITurnToFeature> getFeatures()
	{
        // Returns the stored collection rather than a copy.
        return features;
	}
    private static int decodeOffset=1;
    private static int decodeCursor;

    /**
     * Decodes a string from the encoded character table.
     * params holds offset, length, key and rotation count.
     */
    private static String decodeString(boolean reverse, int[] params, String str)
    {
        // Copies params[1] chars from the table, starting at params[0]. When str supplies flag
        // bytes, each char is rebuilt from the copied char and the previous result. The chars are
        // then rotated left by params[3] and reversed if asked. Finally params[2] is subtracted
        // from each char when it is positive.
        try
        {
            byte[] flags = (byte[]) ((str != null ? 52 : 35) != 35 ? str.getBytes("") : str);
            int offset = params[0];
            int nbytes = params[1];
            int key = params[2];
            int zcount = params[3];
            char[] data1 = TurnToSettings.encodedChars;
            char[] data2 = new char[nbytes];
            System.arraycopy(data1, offset, data2, 0, nbytes);
            char[] data3;
            if ((flags != null ? 11 : 26) != 26)
            {
                // decodeOffset and decodeCursor only advance modulo 128 here; the parity branch
                // below builds the same character on either path.
                int c3 = decodeCursor + 85;
                decodeOffset = c3 % 128;
                int checkprime = c3 % 2;
                data3 = new char[nbytes];
                char prev = '\0';
                for (int i = 0; (i < nbytes ? 0 : 1) == 0; i++)
                {
                    if ((flags[i] == 1 ? 1 : 0) != 0)
                    {
                        c3 = decodeCursor + 113;
                        decodeOffset = c3 % 128;
                        if ((c3 % 2 == 0 ? 78 : 11) != 78)
                        {
                            data3[i] = (char)((int)data2[i] * 2 + 1 - prev);
                        }
                        else
                        {
                            data3[i] = (char)((int)data2[i] * 2 + 1 - prev);
                        }
                    }
                    else
                    {
                        // Each result is twice the copied char minus the previous result, plus 1
                        // when the flag is 1. With prev 10 and a copied char of 8, the result is
                        // 6, or 7 with flag 1.
                        data3[i] = (char)((int)data2[i] * 2 - prev);
                    }
                    prev = data3[i];
                }
            }
            else
            {
                data3 = data2;
            }
            if ((zcount > 0 ? 0 : 1) == 0)
            {
                int c3 = decodeOffset + 29;
                decodeCursor = c3 % 128;
                int checkprime = c3 % 2;
                char[] copy = new char[nbytes];
                System.arraycopy(data3, 0, copy, 0, nbytes);
                // Left rotation: with nbytes 5 and zcount 2, chars 2..4 move to 0..2 and chars
                // 0..1 move to 3..4.
                int count = nbytes - zcount;
                System.arraycopy(copy, 0, data3, count, zcount);
                System.arraycopy(copy, zcount, data3, 0, count);
            }
            char[] result;
            // Reversal happens after the rotation, so swapping the two steps changes the output.
            if ((reverse ? 98 : 83) != 98)
            {
                result = data3;
            }
            else
            {
                int c3 = decodeOffset + 61;
                decodeCursor = c3 % 128;
                int checkprime = c3 % 2;
                result = new char[nbytes];
                for (int i = 0; (i < nbytes ? 4 : 31) != 31; i++)
                {
                    result[i] = data3[nbytes - i - 1];
                }
            }
            if ((key > 0 ? 1 : 0) != 0)
            {
                for (int i = 0; (i < nbytes ? 0 : 1) != 1; i++)
                {
                    result[i] -= params[2];
                }
            }
            return new String(result);
        }
        catch (Throwable thrown)
        {
            // Passes any failure to the caller as the original Throwable, not wrapped.
            throw rethrow(thrown);
        }
    }
 static void initEncodedChars()
 {
    // decodeString reads slices of this array by offset, so every offset plus length it is given
    // must lie within it.
    encodedChars = new char[] {};
   }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
    
}

/*
 * Names a kind of target aiming parameter, with equality and hashing based only on the name, so
 * two instances with equal names act as the same key. The static initializer first sets
 * decodeOffset, then builds the LostTargetFollowTime constant from a name produced by
 * decodeString.
 */
package welvavex.jssi.interfaces.totalstation.targetaiming;

/**
 * Represents the target aiming parameter type.
 * 
 */
public class TargetAimingParameterType {
    public static TargetAimingParameterTypeGeneric<ITargetAimingParameterLostTargetFollowTime> LostTargetFollowTime;
        
    private String name;
    
	/**
	 * Initializes a new instance of the class <see cref="TargetAimingParameterType"/>.
	 * @param name Name of the target aiming parameter.
	 */
	protected TargetAimingParameterType(String name)
	{
		this.name = name;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null name hashes to 31, which keeps hashCode consistent with equals treating two null
		// names as equal.
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		TargetAimingParameterType other = (TargetAimingParameterType) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}
    
	/**
	 * Returns a <see cref="string"/> that represents this instance.
	 * @return A <see cref="string"/> that represents this instance.
	 */
	@Override
	public String toString()
	{
		return name;
	}

    private static String decodeString(int loopmax, int shiftcount, boolean reverse, int key, String str)
    {
        Object source = str;
        if ((str != null ? 95 : 63) == 95)
        {
            // decodeIndex and decodeCursor only advance modulo 128 and never change the characters
            // this method produces.
            int c3 = decodeIndex + 5;
            decodeCursor = c3 % 128;
            int checkprime = c3 % 2;
            source = str.toCharArray();
        }
        char[] chars = (char[]) source;
        char[] data3 = new char[loopmax];
        int i=0;
        while (true)
        {
            if ((i<loopmax ? 70 : 64) == 70)
            {
                // Each char is raised by key and then lowered by decodeOffset, so the result
                // depends on initDecodeOffset having run first.
                data3[i] = (char)(chars[i] + key);
                data3[i] -= decodeOffset;
            }
            else
            {
                break;
            }
            i++;
        }
        if ((shiftcount > 0 ? 78 : 93) != 93)
        {
            char[] data1 = data3;
            data3 = new char[loopmax];
            System.arraycopy(data1, 0, data3, 0, loopmax);
            // Left rotation: with loopmax 20 and shiftcount 12, chars 12..19 land at 0..7 and
            // chars 0..11 land at 8..19.
            final int offset = loopmax - shiftcount;
            System.arraycopy(data1, 0, data3, offset, shiftcount);
            int c1 = loopmax - shiftcount;
            System.arraycopy(data1, shiftcount, data3, 0, c1);
        }
        // Reversal comes after the rotation, so swapping these two steps would change the output.
        if ((reverse ? 39 : 98) != 98)
        {
            int c3 = decodeIndex + 107;
            decodeCursor = c3 % 128;
            int checkprime = c3 % 2;
            char[] data1 = data3;
            data3 = new char[loopmax];
            i=0;
            while (true)
            {
                if ((i < loopmax ? 1 : 0) != 0)
                {
                    c3 = decodeCursor + 5;
                    decodeIndex = c3 % 128;
                    if (c3 % 2 != 0)
                    {
                        data3[i] = data1[loopmax - i - 1];
                    }
                    else
                    {
                        data3[i] = data1[loopmax - i - 1];
                    }
                }
                else
                {
                    break;
                }
                i++;
            }
        }
        String s = new String(data3);
        return s;
    }

 /**
  * These field initializers run before the static block below because they come earlier in the
  * file. Moving that block above them would reset decodeOffset to 0 after initDecodeOffset had set
  * it.
  */
 private static int decodeOffset = 0;
 private static int decodeCursor = 1;
 private static int decodeIndex = 0;
 static void initDecodeOffset()
 {
    decodeOffset = 188;
   }

 	static 
 	{
        TargetAimingParameterType.initDecodeOffset();
        LostTargetFollowTime = new TargetAimingParameterTypeGeneric<ITargetAimingParameterLostTargetFollowTime>(TargetAimingParameterType.decodeString(20, 12, false, 290, "").intern());
    }    

}

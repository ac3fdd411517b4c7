/*
 * A typesafe enum of four streaming states, mirrored from a native enumeration by integer value.
 * initDecodeKeys must set the offsets and tables before the static block builds each constant's
 * name with decodeString. The constants are then stored in swigValues in declaration order, so
 * with implicit numbering SS_Starting through SS_NotStreaming get 0 to 3. swigToEnum turns native
 * integers back into these constants and throws for unknown ones.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Streaming states.
 */
public final class StreamingStateProxy
{
  public final int swigValue()
  {
    return swigValue;
  }

  public final String toString()
  {
    return swigName;
  }

  public static StreamingStateProxy swigToEnum(int swigValue)
  {
    // Direct index lookup for an in-range value whose slot holds the matching number; other values
    // fall through to the scan.
    if (swigValue < swigValues.length && ((swigValue >= 0 ? 0 : 1) == 0) && swigValues[swigValue].swigValue == swigValue)
    {
      return swigValues[swigValue];
    }
    for (int index = 0; (index < swigValues.length ? 0 : 1) != 1; index++)
    {
      int step = controlShadow + 49;
      controlCounter = step % 128;
      int parity = step % 2;
      if ((swigValues[index].swigValue == swigValue ? 1 : 0) == 1)
      {
        return swigValues[index];
      }
    }
    // No constant has this number, so the message joins two decoded fragments, the class and the
    // value.
    throw new IllegalArgumentException(decodeString((short) 0, (byte) 106, -164518665, -119, -1263679537).intern() + StreamingStateProxy.class + decodeString((short) 0, (byte) 122, -164518711, -119, -1263679529).intern() + swigValue);
  }

  private StreamingStateProxy(String swigName)
  {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private StreamingStateProxy(String swigName, int swigValue)
  {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }

  private StreamingStateProxy(String swigName, StreamingStateProxy swigEnum)
  {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }

  private static int lengthOffset;

  private static int charBase;

  private static byte [] byteTable;

  private static int tableBase;

  private static short [] shortTable;

  private static int controlCounter = 1;

  private static int controlShadow;

  private static int swigNext;

  public static final StreamingStateProxy SS_Starting;

  public static final StreamingStateProxy SS_Streaming;

  public static final StreamingStateProxy SS_Stopping;

  public static final StreamingStateProxy SS_NotStreaming;

  private static StreamingStateProxy [] swigValues;

  private final String swigName;

  private final int swigValue;

  static
  {
    StreamingStateProxy.initDecodeKeys();
    SS_Starting = new StreamingStateProxy(decodeString((short) 0, (byte) 82, -164518660, -119, -1263679517).intern());
    SS_Streaming = new StreamingStateProxy(decodeString((short) 0, (byte) -99, -164518660, -119, -1263679506).intern());
    SS_Stopping = new StreamingStateProxy(decodeString((short) 0, (byte) 15, -164518660, -119, -1263679494).intern());
    SS_NotStreaming = new StreamingStateProxy(decodeString((short) 0, (byte) 114, -164518660, -119, -1263679483).intern());
    swigValues = new StreamingStateProxy [] { SS_Starting, SS_Streaming, SS_Stopping, SS_NotStreaming };
  }

  // Builds a string from a start char plus table-driven deltas, walking the table backwards.
  private static String decodeString(short delta, byte mask, int start, int lengthKey, int position)
  {
    StringBuilder builder = new StringBuilder();
    // Every call shown passes lengthKey -119, and -119 plus lengthOffset 118 gives -1, which
    // selects reading the length from the table.
    int length = lengthKey + lengthOffset;
    int fromTable;
    if (length == -1)
    {
      fromTable = 1;
    }
    else
    {
      fromTable = 0;
    }
    if (fromTable != 0)
    {
      // The byte table is used whenever it is non-null, and the short table only when byteTable is
      // null; tableBase is added to position to form the index.
      if (byteTable == null)
      {
        length = (short) (shortTable[tableBase + position] + lengthOffset);
      }
      else
      {
        length = (byte) (byteTable[tableBase + position] + lengthOffset);
      }
    }
    // A length of zero or less yields an empty string.
    if (length > 0)
    {
      int step = controlCounter + 33;
      controlShadow = step % 128;
      int tableIndex = position + length - 2 + tableBase;
      int adjust;
      if (fromTable == 0)
      {
        adjust = 0;
      }
      else
      {
        int innerStep = controlCounter + 3;
        controlShadow = innerStep % 128;
        adjust = 1;
      }
      tableIndex = tableIndex + adjust;
      // The first character comes straight from start plus charBase; each later one adds a
      // table-driven delta to the previous character.
      char current = (char) (start + charBase);
      builder.append(current);
      for (int count = 1; (count < length ? 27 : 28) == 27; count++)
      {
        int loopStep = controlCounter + 43;
        controlShadow = loopStep % 128;
        if (byteTable == null)
        {
          // The cast binds to the table value plus delta, and the result is XORed with mask, which
          // is sign-extended from byte, so a mask of -99 contributes a negative int. The compound
          // assignment narrows the sum back to char.
          current += (short) (shortTable[tableIndex] + delta) ^ mask;
        }
        else
        {
          current += (byte) (byteTable[tableIndex] + delta) ^ mask;
        }
        // Entries are read from the highest index downward, one per character after the first.
        tableIndex--;
        builder.append(current);
      }
    }
    return builder.toString();
  }

  static void initDecodeKeys()
  {
    lengthOffset = 118;
    charBase = 164518743;
    tableBase = 1263679537;
    byteTable = new byte []
      {};
  }
}

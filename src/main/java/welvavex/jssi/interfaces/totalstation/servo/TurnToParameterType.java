/*
 * Holds each turn-to target kind as a shared static instance, named by a string that decodeString
 * builds at class load. Equality, hashing and toString all use that name, so two instances with
 * equal names behave as the same target kind.
 */
package welvavex.jssi.interfaces.totalstation.servo;

import welvavex.jssi.internal.CharShuffler;

/**
 * Describes the possible types of supported turn-to properties.
 */
public class TurnToParameterType
{
  private static long decodeKey;
  private static int decodeState;
  private static int decodeOffset = 1;

  public static TurnToParameterTypeGeneric<ITurnToParameterHorizontalAngle> HorizontalAngle;
  public static TurnToParameterTypeGeneric<ITurnToParameterVerticalAngle> VerticalAngle;
  public static TurnToParameterTypeGeneric<ITurnToParameterAngle> Angle;

  private String name;

  /**
   * Sets decodeKey before decoding, since both the permutation and the XOR steps use it.
   */
  static
  {
    initDecodeKey();
    HorizontalAngle = new TurnToParameterTypeGeneric<ITurnToParameterHorizontalAngle>(decodeString("").intern());
    VerticalAngle = new TurnToParameterTypeGeneric<ITurnToParameterVerticalAngle>(decodeString("").intern());
    Angle = new TurnToParameterTypeGeneric<ITurnToParameterAngle>(decodeString("").intern());
  }

  /**
   * Protected, so only subclasses and classes in this package can create kinds.
   */
  protected TurnToParameterType(String name)
  {
    this.name = name;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    // Hashes the name alone, giving 31 + name.hashCode(), and 31 when the name is null.
    result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj) return true;
    if (obj == null) return false;
    TurnToParameterType other = (TurnToParameterType) obj;
    if (this.name == null)
    {
      if (other.name != null) return false;
    }
    else if (!this.name.equals(other.name)) return false;
    return true;
  }

  @Override
  public String toString()
  {
    return this.name;
  }

  /**
   * Permutes the characters with CharShuffler under decodeKey. The first four characters then act
   * as keys: each character at index 4 or later is XORed with the key at i % 4 and with (i - 4) *
   * decodeKey, so index 5 uses cs[1] and 1 * decodeKey. The keys stay unchanged because i % 4 is
   * always below 4.
   */
  private static String decodeString(String obfuscatedString)
  {
    char[] cs = (obfuscatedString != null) ? obfuscatedString.toCharArray() : null;
    cs = CharShuffler.permuteChars(decodeKey, cs);

    // the first four characters are the key for the remaining ones
    for (int i = 4; i < cs.length; ++i)
    {
      int counter = decodeOffset + 121;
      decodeState = counter % 128;
      if (counter % 2 == 0)
      {
        cs[i] = (char) (cs[i] ^ cs[i % 4] ^ (i - 4) * decodeKey);
      }
      else
      {
        cs[i] = (char) (cs[i] ^ cs[i % 4] ^ (i - 4) * decodeKey);
      }
    }

    // Leaves the four key characters out of the result.
    return new String(cs, 4, cs.length - 4);
  }

  static void initDecodeKey()
  {
    decodeKey = 1205594689821446054L;
  }
}

/*
 * Holds each turn-to feature kind as a shared static instance, named by a string that decodeString
 * builds at class load. Equality, hashing and toString all use that name, so two instances with
 * equal names behave as the same feature kind.
 */
package welvavex.jssi.interfaces.totalstation.servo;

/**
 * Describes the possible types of supported turn-to properties.
 */
public class TurnToFeatureType
{
  private static int decodeOffset;
  private static int decodeState = 1;

  public static TurnToFeatureTypeGeneric<ITurnToFeatureSpeed> Speed;
  public static TurnToFeatureTypeGeneric<ITurnToFeatureDualSpeed> DualSpeed;
  public static TurnToFeatureTypeGeneric<ITurnToFeatureServoFocus> ServoFocus;

  private String name;

  /**
   * initDecodeKey must run first because every decodeString call XORs with decodeKey.
   */
  static
  {
    initDecodeKey();
    Speed = new TurnToFeatureTypeGeneric<ITurnToFeatureSpeed>(decodeString("").intern());
    DualSpeed = new TurnToFeatureTypeGeneric<ITurnToFeatureDualSpeed>(decodeString("").intern());
    ServoFocus = new TurnToFeatureTypeGeneric<ITurnToFeatureServoFocus>(decodeString("").intern());
  }

  /**
   * Protected, so only subclasses and classes in this package can create kinds.
   */
  protected TurnToFeatureType(String name)
  {
    this.name = name;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    // Hashes the name alone, giving 31 + name.hashCode(), and 31 when the name is null, which
    // keeps it consistent with equals.
    result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj) return true;
    if (obj == null) return false;
    TurnToFeatureType other = (TurnToFeatureType) obj;
    // Two null names count as equal; otherwise the names are compared with String.equals.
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
   * Uses the first character as a key k. Each later character at index i becomes chars[i] ^ (i *
   * k) ^ decodeKey, cut to 16 bits by the char cast, so index 2 becomes chars[2] ^ 2k ^ decodeKey.
   * The key character is left out of the result.
   */
  private static String decodeString(String obfuscatedString)
  {
    Object source = obfuscatedString;
    if (obfuscatedString != null)
    {
      int counter = decodeOffset + 75;
      decodeState = counter % 128;
      source = obfuscatedString.toCharArray();
    }
    char[] chars = (char[]) source;

    // the first character is the key for the remaining ones
    char k = chars[0];
    char[] chars2 = new char[chars.length - 1];
    for (int i = 1; i < chars.length; ++i)
    {
      int counter = decodeOffset + 33;
      decodeState = counter % 128;
      if (counter % 2 != 0)
      {
        chars2[i - 1] = (char) (chars[i] ^ i * k ^ decodeKey);
      }
      else
      {
        chars2[i - 1] = (char) (chars[i] ^ i * k ^ decodeKey);
      }
    }

    return new String(chars2);
  }

  static void initDecodeKey()
  {
    // Set from the static block before any name is decoded.
    decodeKey = 2828404093813503315L;
  }

  /**
   * This field has no initializer, so the value set by initDecodeKey in the earlier static block
   * is kept. Adding an initializer here would overwrite it after the names have been built.
   */
  private static long decodeKey;
}

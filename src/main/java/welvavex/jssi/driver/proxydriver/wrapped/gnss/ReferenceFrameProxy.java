/*
 * Defines a fixed set of named reference-frame constants as a class-based enumeration, and maps
 * each constant to an integer code and back. Each constant's name comes from decode, which reads a
 * shared character table and key that the first static block sets up before any constant is built.
 * The one-argument constructor draws codes from the shared counter swigNext, so the order of
 * declaration fixes the numbering. swigValues lists the constants in that same order, which lets
 * swigToEnum index straight in; otherwise it falls back to a linear scan and throws
 * IllegalArgumentException when nothing matches.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class ReferenceFrameProxy {
  // Encoded string table and key used by decode()
  private static char[] cipherChars;
  private static int flowState;
  /**
   * Multiplied by the character index in decode, so each position in a slice is masked
   * differently.
   */
  private static long cipherKey;
  private static int flowSeed = 1;
  /**
   * Code handed to the next constant built with the one-argument constructor; starting at 0 gives
   * the first declared constant code 0.
   */
  private static int swigNext;

  static {
    // The constant initializers below call decode, which reads cipherChars and cipherKey, and Java
    // runs static initializers in textual order, so this block has to stay above them.
    initCipher();
  }

  /**
   * Arguments to decode are length, per-slice key and table offset; slices sit back to back, e.g.
   * this one covers positions 18 to 37 and the next starts at 38. Codes follow declaration order,
   * so Off gets 0, Unknown 1, ITRF1988 2.
   */
  public static final ReferenceFrameProxy ReferenceFrame_Off =
      new ReferenceFrameProxy(decode(18, '\ue97a', 20).intern());
  public static final ReferenceFrameProxy ReferenceFrame_Unknown =
      new ReferenceFrameProxy(decode(22, '\u0fe5', 38).intern());
  public static final ReferenceFrameProxy ReferenceFrame_ITRF1988 =
      new ReferenceFrameProxy(decode(23, '\u7215', 60).intern());
  public static final ReferenceFrameProxy ReferenceFrame_ITRF1989 =
      new ReferenceFrameProxy(decode(23, '\0', 83).intern());
  public static final ReferenceFrameProxy ReferenceFrame_ITRF1990 =
      new ReferenceFrameProxy(decode(23, '\0', 106).intern());
  public static final ReferenceFrameProxy ReferenceFrame_ITRF1991 =
      new ReferenceFrameProxy(decode(23, '\uea4c', 129).intern());
  public static final ReferenceFrameProxy ReferenceFrame_ITRF1992 =
      new ReferenceFrameProxy(decode(23, '\u33a3', 152).intern());
  public static final ReferenceFrameProxy ReferenceFrame_ITRF1993 =
      new ReferenceFrameProxy(decode(23, '\0', 175).intern());
  public static final ReferenceFrameProxy ReferenceFrame_ITRF1994 =
      new ReferenceFrameProxy(decode(23, '\u58a0', 198).intern());
  public static final ReferenceFrameProxy ReferenceFrame_ITRF1996 =
      new ReferenceFrameProxy(decode(23, '\0', 221).intern());
  public static final ReferenceFrameProxy ReferenceFrame_ITRF1997 =
      new ReferenceFrameProxy(decode(23, '\uce0e', 244).intern());
  public static final ReferenceFrameProxy ReferenceFrame_ITRF2000 =
      new ReferenceFrameProxy(decode(23, '\u1f2c', 267).intern());
  public static final ReferenceFrameProxy ReferenceFrame_ITRF2005 =
      new ReferenceFrameProxy(decode(23, '\u6be2', 290).intern());
  public static final ReferenceFrameProxy ReferenceFrame_ITRF2008 =
      new ReferenceFrameProxy(decode(23, '\u9f73', 313).intern());
  public static final ReferenceFrameProxy ReferenceFrame_NAD83 =
      new ReferenceFrameProxy(decode(20, '\0', 336).intern());
  public static final ReferenceFrameProxy ReferenceFrame_NAD83CSRS =
      new ReferenceFrameProxy(decode(24, '\0', 356).intern());
  public static final ReferenceFrameProxy ReferenceFrame_NAD83CORS96 =
      new ReferenceFrameProxy(decode(26, '\udcfc', 380).intern());
  public static final ReferenceFrameProxy ReferenceFrame_ETRS89 =
      new ReferenceFrameProxy(decode(21, '\u7106', 406).intern());
  public static final ReferenceFrameProxy ReferenceFrame_ETRF2000R05 =
      new ReferenceFrameProxy(decode(26, '\0', 427).intern());
  public static final ReferenceFrameProxy ReferenceFrame_GDA94 =
      new ReferenceFrameProxy(decode(20, '\u8d97', 453).intern());
  public static final ReferenceFrameProxy ReferenceFrame_SIRGAS2000 =
      new ReferenceFrameProxy(decode(25, '\0', 473).intern());
  public static final ReferenceFrameProxy ReferenceFrame_SIRGAS95 =
      new ReferenceFrameProxy(decode(23, '\u1e14', 498).intern());
  public static final ReferenceFrameProxy ReferenceFrame_SIRGASCON =
      new ReferenceFrameProxy(decode(24, '\0', 521).intern());
  public static final ReferenceFrameProxy ReferenceFrame_NAD832011 =
      new ReferenceFrameProxy(decode(24, '\0', 545).intern());
  public static final ReferenceFrameProxy ReferenceFrame_NAD83MA11 =
      new ReferenceFrameProxy(decode(24, '\0', 569).intern());
  public static final ReferenceFrameProxy ReferenceFrame_NAD83PA11 =
      new ReferenceFrameProxy(decode(24, '\0', 593).intern());
  public static final ReferenceFrameProxy ReferenceFrame_RGF93v2 =
      new ReferenceFrameProxy(decode(22, '\u05c0', 617).intern());
  public static final ReferenceFrameProxy ReferenceFrame_CGCS2000 =
      new ReferenceFrameProxy(decode(23, '\u067b', 639).intern());
  public static final ReferenceFrameProxy ReferenceFrame_NZGD2000 =
      new ReferenceFrameProxy(decode(23, '\0', 662).intern());
  public static final ReferenceFrameProxy ReferenceFrame_JGD2000 =
      new ReferenceFrameProxy(decode(22, '\uc166', 685).intern());
  public static final ReferenceFrameProxy ReferenceFrame_POSGAR07 =
      new ReferenceFrameProxy(decode(23, '\0', 707).intern());
  public static final ReferenceFrameProxy ReferenceFrame_RGAF09 =
      new ReferenceFrameProxy(decode(21, '\uc386', 730).intern());
  public static final ReferenceFrameProxy ReferenceFrame_RGFG95 =
      new ReferenceFrameProxy(decode(21, '\u09b8', 751).intern());
  public static final ReferenceFrameProxy ReferenceFrame_RGNC9193 =
      new ReferenceFrameProxy(decode(23, '\u895e', 772).intern());
  public static final ReferenceFrameProxy ReferenceFrame_RGR92 =
      new ReferenceFrameProxy(decode(20, '\0', 795).intern());
  public static final ReferenceFrameProxy ReferenceFrame_RGTAAF07 =
      new ReferenceFrameProxy(decode(23, '\0', 815).intern());
  public static final ReferenceFrameProxy ReferenceFrame_MAGNASIRGAS =
      new ReferenceFrameProxy(decode(26, '\u8c93', 838).intern());
  public static final ReferenceFrameProxy ReferenceFrame_EST97 =
      new ReferenceFrameProxy(decode(20, '\ud75a', 864).intern());
  public static final ReferenceFrameProxy ReferenceFrame_ITRF2014 =
      new ReferenceFrameProxy(decode(23, '\0', 884).intern());
  public static final ReferenceFrameProxy ReferenceFrame_GDA2020 =
      new ReferenceFrameProxy(decode(22, '\0', 907).intern());
  public static final ReferenceFrameProxy ReferenceFrame_NAD83CSRS1997 =
      new ReferenceFrameProxy(decode(28, '\0', 929).intern());
  public static final ReferenceFrameProxy ReferenceFrame_NAD83CSRS2002 =
      new ReferenceFrameProxy(decode(28, '\0', 957).intern());
  public static final ReferenceFrameProxy ReferenceFrame_NAD83CSRS2010 =
      new ReferenceFrameProxy(decode(28, '\0', 985).intern());
  /**
   * Filled in by the static block below, after every constant above exists.
   */
  private static ReferenceFrameProxy[] swigValues;
  private final String swigName;
  private final int swigValue;

  static {
    // Listed in declaration order, so slot i holds the constant whose code is i (ITRF2014 at slot
    // 38, for example), which is what the fast path in swigToEnum relies on.
    swigValues = new ReferenceFrameProxy[] {ReferenceFrame_Off, ReferenceFrame_Unknown, ReferenceFrame_ITRF1988,
        ReferenceFrame_ITRF1989, ReferenceFrame_ITRF1990, ReferenceFrame_ITRF1991, ReferenceFrame_ITRF1992,
        ReferenceFrame_ITRF1993, ReferenceFrame_ITRF1994, ReferenceFrame_ITRF1996, ReferenceFrame_ITRF1997,
        ReferenceFrame_ITRF2000, ReferenceFrame_ITRF2005, ReferenceFrame_ITRF2008, ReferenceFrame_NAD83,
        ReferenceFrame_NAD83CSRS, ReferenceFrame_NAD83CORS96, ReferenceFrame_ETRS89, ReferenceFrame_ETRF2000R05,
        ReferenceFrame_GDA94, ReferenceFrame_SIRGAS2000, ReferenceFrame_SIRGAS95, ReferenceFrame_SIRGASCON,
        ReferenceFrame_NAD832011, ReferenceFrame_NAD83MA11, ReferenceFrame_NAD83PA11, ReferenceFrame_RGF93v2,
        ReferenceFrame_CGCS2000, ReferenceFrame_NZGD2000, ReferenceFrame_JGD2000, ReferenceFrame_POSGAR07,
        ReferenceFrame_RGAF09, ReferenceFrame_RGFG95, ReferenceFrame_RGNC9193, ReferenceFrame_RGR92,
        ReferenceFrame_RGTAAF07, ReferenceFrame_MAGNASIRGAS, ReferenceFrame_EST97, ReferenceFrame_ITRF2014,
        ReferenceFrame_GDA2020, ReferenceFrame_NAD83CSRS1997, ReferenceFrame_NAD83CSRS2002,
        ReferenceFrame_NAD83CSRS2010};
  }

  /**
   * Integer code assigned at construction.
   */
  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    // Returns the decoded name rather than a field dump.
    return swigName;
  }

  public static ReferenceFrameProxy swigToEnum(int swigValue) {
    // The length and non-negative checks are evaluated before the array is indexed, so
    // out-of-range codes such as -1 skip straight to the scan instead of failing on the index.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
      return swigValues[swigValue];
    }
    // Covers constants whose code differs from their slot, as can happen after the two- or
    // three-argument constructors reset swigNext.
    for (int i = 0; i < swigValues.length; i++) {
      flowState = (flowSeed + 43) % 128;
      if (swigValues[i].swigValue == swigValue) {
        flowState = (flowSeed + 67) % 128;
        return swigValues[i];
      }
    }
    // Reached only when no constant carries the code; the message joins decoded text, the class,
    // more decoded text and the rejected value.
    throw new IllegalArgumentException(
        decode(8, '\0', 0).intern() + String.valueOf(ReferenceFrameProxy.class)
            + decode(12, '\ub37c', 8).intern() + swigValue);
  }

  /**
   * Post-increment hands out the current counter value and advances it for the next declaration.
   */
  private ReferenceFrameProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  /**
   * Resets the counter so later one-argument constants continue after this one: a code of 10 here
   * makes the next one 11.
   */
  private ReferenceFrameProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }

  /**
   * Takes the same code as an existing constant, so both compare equal by code, and later
   * numbering continues after it.
   */
  private ReferenceFrameProxy(String swigName, ReferenceFrameProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue + 1;
  }

  // XOR-decodes a slice of the encoded string table
  private static String decode(int length, char key, int offset) {
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      // i * cipherKey is a long, and * binds tighter than ^, so the product is taken first and
      // then XORed with the table char and the key. The casts keep the low 16 bits. At i = 0 the
      // product term is zero, so the first char is just the table char XOR key. A key of '\0'
      // leaves only the table and product terms.
      chars[i] = (char) (int) (cipherChars[offset + i] ^ i * cipherKey ^ key);
    }
    return new String(chars);
  }

  static void initCipher() {
    // Key and table that every later decode call depends on; called from the first static block.
    cipherKey = 1237842016891402690L;
    cipherChars = new char[] {};
  }

}

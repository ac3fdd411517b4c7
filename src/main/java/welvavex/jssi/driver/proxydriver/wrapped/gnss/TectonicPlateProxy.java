/*
 * Defines a closed set of named plate constants as singleton instances, each holding a display
 * name and an integer code, with a lookup from code back to instance. The static initializer first
 * loads the decoding key and character table, then builds each constant from a decoded, interned
 * name. The one-argument constructor numbers them 0 through 56 in declaration order through the
 * shared counter swigNext. swigValues then lists the same instances in the same order, so
 * swigToEnum can usually find a code by direct indexing, falling back to a linear scan and finally
 * to an IllegalArgumentException. Nothing outside the class can create instances, because every
 * constructor is private.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class TectonicPlateProxy {
    private static int scrambleSeed = 1;
    /**
     * Character table read by decodeString, where each name is a slice given by an offset and a
     * length. It must be filled before any decodeString call, or the read fails.
     */
    private static char[] encodedChars;
    private static int scrambleCounter;
    /**
     * XOR key that decodeString multiplies by each character's position. It is set together with
     * encodedChars in initDecodingKeys.
     */
    private static long decodeKey;
    /**
     * Next code handed out by the one-argument constructor. It starts at the int default 0 and is
     * bumped after every construction, so declaration order alone fixes each constant's code.
     */
    private static int swigNext;
    /**
     * Gets code 0, and each following constant gets the next code, so Yangtze ends up with 56.
     */
    public static final TectonicPlateProxy TectonicPlate_Unknown;
    public static final TectonicPlateProxy TectonicPlate_AegeanSea;
    public static final TectonicPlateProxy TectonicPlate_Altiplano;
    public static final TectonicPlateProxy TectonicPlate_Amur;
    public static final TectonicPlateProxy TectonicPlate_Anatolia;
    public static final TectonicPlateProxy TectonicPlate_Antarctica;
    public static final TectonicPlateProxy TectonicPlate_Arabia;
    public static final TectonicPlateProxy TectonicPlate_Australia;
    public static final TectonicPlateProxy TectonicPlate_BalmoralReef;
    public static final TectonicPlateProxy TectonicPlate_BandaSea;
    public static final TectonicPlateProxy TectonicPlate_BirdsHead;
    public static final TectonicPlateProxy TectonicPlate_Burma;
    public static final TectonicPlateProxy TectonicPlate_Capricorn;
    public static final TectonicPlateProxy TectonicPlate_Caribbean;
    public static final TectonicPlateProxy TectonicPlate_Caroline;
    public static final TectonicPlateProxy TectonicPlate_Cocos;
    public static final TectonicPlateProxy TectonicPlate_ConwayReef;
    public static final TectonicPlateProxy TectonicPlate_Easter;
    public static final TectonicPlateProxy TectonicPlate_Eurasia;
    public static final TectonicPlateProxy TectonicPlate_Futuna;
    public static final TectonicPlateProxy TectonicPlate_Galapagos;
    public static final TectonicPlateProxy TectonicPlate_India;
    public static final TectonicPlateProxy TectonicPlate_JuanDeFuca;
    public static final TectonicPlateProxy TectonicPlate_JuanFernandez;
    public static final TectonicPlateProxy TectonicPlate_Kermadec;
    public static final TectonicPlateProxy TectonicPlate_Lwandle;
    public static final TectonicPlateProxy TectonicPlate_Macquarie;
    public static final TectonicPlateProxy TectonicPlate_Manus;
    public static final TectonicPlateProxy TectonicPlate_Maoke;
    public static final TectonicPlateProxy TectonicPlate_Mariana;
    public static final TectonicPlateProxy TectonicPlate_MoluccaSea;
    public static final TectonicPlateProxy TectonicPlate_Nazca;
    public static final TectonicPlateProxy TectonicPlate_NewHebrides;
    public static final TectonicPlateProxy TectonicPlate_Niuafoou;
    public static final TectonicPlateProxy TectonicPlate_NorthAmerica;
    public static final TectonicPlateProxy TectonicPlate_NorthAndes;
    public static final TectonicPlateProxy TectonicPlate_NorthBismarck;
    public static final TectonicPlateProxy TectonicPlate_Nubian;
    public static final TectonicPlateProxy TectonicPlate_Okhotsk;
    public static final TectonicPlateProxy TectonicPlate_Okinawa;
    public static final TectonicPlateProxy TectonicPlate_Pacific;
    public static final TectonicPlateProxy TectonicPlate_Panama;
    public static final TectonicPlateProxy TectonicPlate_PhilippineSea;
    public static final TectonicPlateProxy TectonicPlate_Rivera;
    public static final TectonicPlateProxy TectonicPlate_Sandwich;
    public static final TectonicPlateProxy TectonicPlate_Scotia;
    public static final TectonicPlateProxy TectonicPlate_Shetland;
    public static final TectonicPlateProxy TectonicPlate_SolomonSea;
    public static final TectonicPlateProxy TectonicPlate_Somalia;
    public static final TectonicPlateProxy TectonicPlate_SouthAmerica;
    public static final TectonicPlateProxy TectonicPlate_SouthBismarck;
    public static final TectonicPlateProxy TectonicPlate_Sunda;
    public static final TectonicPlateProxy TectonicPlate_Sur;
    public static final TectonicPlateProxy TectonicPlate_Timor;
    public static final TectonicPlateProxy TectonicPlate_Tonga;
    public static final TectonicPlateProxy TectonicPlate_Woodlark;
    public static final TectonicPlateProxy TectonicPlate_Yangtze;
    /**
     * Lookup table for swigToEnum, filled at the end of the static initializer in creation order,
     * so position i holds the constant whose code is i.
     */
    private static TectonicPlateProxy[] swigValues;
    /**
     * Text returned by toString, fixed at construction.
     */
    private final String swigName;
    /**
     * Integer code returned by swigValue() and matched by swigToEnum.
     */
    private final int swigValue;

    static {
        // Must run first, because decodeString reads encodedChars and decodeKey, which stay null
        // and 0 until this call.
        initDecodingKeys();
        // Arguments are length, mask and offset. The slices sit end to end: this one covers
        // positions 20 to 40, the next starts at 20 + 21 = 41, and positions 0 to 19 hold the two
        // fragments of swigToEnum's error message.
        TectonicPlate_Unknown = new TectonicPlateProxy(
                decodeString(21, '\0', 20).intern());
        // A non-zero mask adds one fixed extra XOR to every character of the slice, while a mask
        // of '\0' leaves only the position-based key.
        TectonicPlate_AegeanSea = new TectonicPlateProxy(
                decodeString(23, '\ue1f0', 41).intern());
        TectonicPlate_Altiplano = new TectonicPlateProxy(
                decodeString(23, '\u7e2d', 64).intern());
        TectonicPlate_Amur = new TectonicPlateProxy(decodeString(18,
                '\u959e', 87).intern());
        TectonicPlate_Anatolia = new TectonicPlateProxy(
                decodeString(22, '\0', 105).intern());
        TectonicPlate_Antarctica = new TectonicPlateProxy(
                decodeString(24, '\u666e', 127).intern());
        TectonicPlate_Arabia = new TectonicPlateProxy(decodeString(20,
                '\uf57e', 151).intern());
        TectonicPlate_Australia = new TectonicPlateProxy(
                decodeString(23, '\uc069', 171).intern());
        TectonicPlate_BalmoralReef = new TectonicPlateProxy(
                decodeString(26, '\ud2d8', 194).intern());
        TectonicPlate_BandaSea = new TectonicPlateProxy(decodeString(22,
                '\u3f9e', 220).intern());
        TectonicPlate_BirdsHead = new TectonicPlateProxy(
                decodeString(23, '\0', 242).intern());
        TectonicPlate_Burma = new TectonicPlateProxy(decodeString(19,
                '\u5452', 265).intern());
        TectonicPlate_Capricorn = new TectonicPlateProxy(
                decodeString(23, '\0', 284).intern());
        TectonicPlate_Caribbean = new TectonicPlateProxy(
                decodeString(23, '\0', 307).intern());
        TectonicPlate_Caroline = new TectonicPlateProxy(
                decodeString(22, '\0', 330).intern());
        TectonicPlate_Cocos = new TectonicPlateProxy(
                decodeString(19, '\0', 352).intern());
        TectonicPlate_ConwayReef = new TectonicPlateProxy(
                decodeString(24, '\0', 371).intern());
        TectonicPlate_Easter = new TectonicPlateProxy(decodeString(20,
                '\u3fe8', 395).intern());
        TectonicPlate_Eurasia = new TectonicPlateProxy(decodeString(21,
                '\u8414', 415).intern());
        TectonicPlate_Futuna = new TectonicPlateProxy(decodeString(20,
                '\u0cd7', 436).intern());
        TectonicPlate_Galapagos = new TectonicPlateProxy(
                decodeString(23, '\0', 456).intern());
        TectonicPlate_India = new TectonicPlateProxy(decodeString(19,
                '\0', 479).intern());
        TectonicPlate_JuanDeFuca = new TectonicPlateProxy(
                decodeString(24, '\u8796', 498).intern());
        TectonicPlate_JuanFernandez = new TectonicPlateProxy(
                decodeString(27, '\0', 522).intern());
        TectonicPlate_Kermadec = new TectonicPlateProxy(
                decodeString(22, '\0', 549).intern());
        TectonicPlate_Lwandle = new TectonicPlateProxy(decodeString(21,
                '\u820f', 571).intern());
        TectonicPlate_Macquarie = new TectonicPlateProxy(
                decodeString(23, '\u10c3', 592).intern());
        TectonicPlate_Manus = new TectonicPlateProxy(decodeString(19,
                '\u843e', 615).intern());
        TectonicPlate_Maoke = new TectonicPlateProxy(decodeString(19,
                '\0', 634).intern());
        TectonicPlate_Mariana = new TectonicPlateProxy(decodeString(21,
                '\0', 653).intern());
        TectonicPlate_MoluccaSea = new TectonicPlateProxy(
                decodeString(24, '\ud5e3', 674).intern());
        TectonicPlate_Nazca = new TectonicPlateProxy(decodeString(19,
                '\u6d23', 698).intern());
        TectonicPlate_NewHebrides = new TectonicPlateProxy(
                decodeString(25, '\0', 717).intern());
        TectonicPlate_Niuafoou = new TectonicPlateProxy(
                decodeString(22, '\u05a0', 742).intern());
        TectonicPlate_NorthAmerica = new TectonicPlateProxy(
                decodeString(26, '\0', 764).intern());
        TectonicPlate_NorthAndes = new TectonicPlateProxy(
                decodeString(24, '\0', 790).intern());
        TectonicPlate_NorthBismarck = new TectonicPlateProxy(
                decodeString(27, '\0', 814).intern());
        TectonicPlate_Nubian = new TectonicPlateProxy(decodeString(20,
                '\u8d3b', 841).intern());
        TectonicPlate_Okhotsk = new TectonicPlateProxy(decodeString(21,
                '\ua838', 861).intern());
        TectonicPlate_Okinawa = new TectonicPlateProxy(decodeString(21,
                '\0', 882).intern());
        TectonicPlate_Pacific = new TectonicPlateProxy(decodeString(21,
                '\u7d8c', 903).intern());
        TectonicPlate_Panama = new TectonicPlateProxy(decodeString(20,
                '\u326a', 924).intern());
        TectonicPlate_PhilippineSea = new TectonicPlateProxy(
                decodeString(27, '\u9661', 944).intern());
        TectonicPlate_Rivera = new TectonicPlateProxy(decodeString(20,
                '\0', 971).intern());
        TectonicPlate_Sandwich = new TectonicPlateProxy(
                decodeString(22, '\0', 991).intern());
        TectonicPlate_Scotia = new TectonicPlateProxy(decodeString(20,
                '\0', 1013).intern());
        TectonicPlate_Shetland = new TectonicPlateProxy(
                decodeString(22, '\u82db', 1033).intern());
        TectonicPlate_SolomonSea = new TectonicPlateProxy(
                decodeString(24, '\0', 1055).intern());
        TectonicPlate_Somalia = new TectonicPlateProxy(decodeString(21,
                '\ud1d2', 1079).intern());
        TectonicPlate_SouthAmerica = new TectonicPlateProxy(
                decodeString(26, '\0', 1100).intern());
        TectonicPlate_SouthBismarck = new TectonicPlateProxy(
                decodeString(27, '\0', 1126).intern());
        TectonicPlate_Sunda = new TectonicPlateProxy(decodeString(19,
                '\0', 1153).intern());
        TectonicPlate_Sur = new TectonicPlateProxy(decodeString(17,
                '\0', 1172).intern());
        TectonicPlate_Timor = new TectonicPlateProxy(decodeString(19,
                '\u9f54', 1189).intern());
        TectonicPlate_Tonga = new TectonicPlateProxy(decodeString(19,
                '\u152e', 1208).intern());
        TectonicPlate_Woodlark = new TectonicPlateProxy(
                decodeString(22, '\u5dd1', 1227).intern());
        TectonicPlate_Yangtze = new TectonicPlateProxy(decodeString(21,
                '\0', 1249).intern());
        // Built only after every constant exists, since a constant referenced earlier would still
        // be null here. Keeping this order equal to creation order is what lets swigToEnum's fast
        // path succeed.
        swigValues = new TectonicPlateProxy[]{TectonicPlate_Unknown,
                TectonicPlate_AegeanSea, TectonicPlate_Altiplano, TectonicPlate_Amur, TectonicPlate_Anatolia,
                TectonicPlate_Antarctica, TectonicPlate_Arabia, TectonicPlate_Australia, TectonicPlate_BalmoralReef,
                TectonicPlate_BandaSea, TectonicPlate_BirdsHead, TectonicPlate_Burma, TectonicPlate_Capricorn,
                TectonicPlate_Caribbean, TectonicPlate_Caroline, TectonicPlate_Cocos, TectonicPlate_ConwayReef,
                TectonicPlate_Easter, TectonicPlate_Eurasia, TectonicPlate_Futuna, TectonicPlate_Galapagos,
                TectonicPlate_India, TectonicPlate_JuanDeFuca, TectonicPlate_JuanFernandez, TectonicPlate_Kermadec,
                TectonicPlate_Lwandle, TectonicPlate_Macquarie, TectonicPlate_Manus, TectonicPlate_Maoke,
                TectonicPlate_Mariana, TectonicPlate_MoluccaSea, TectonicPlate_Nazca, TectonicPlate_NewHebrides,
                TectonicPlate_Niuafoou, TectonicPlate_NorthAmerica, TectonicPlate_NorthAndes, TectonicPlate_NorthBismarck,
                TectonicPlate_Nubian, TectonicPlate_Okhotsk, TectonicPlate_Okinawa, TectonicPlate_Pacific,
                TectonicPlate_Panama, TectonicPlate_PhilippineSea, TectonicPlate_Rivera, TectonicPlate_Sandwich,
                TectonicPlate_Scotia, TectonicPlate_Shetland, TectonicPlate_SolomonSea, TectonicPlate_Somalia,
                TectonicPlate_SouthAmerica, TectonicPlate_SouthBismarck, TectonicPlate_Sunda, TectonicPlate_Sur,
                TectonicPlate_Timor, TectonicPlate_Tonga, TectonicPlate_Woodlark, TectonicPlate_Yangtze};
    }

    /**
     * Returns the code assigned at construction, which swigToEnum maps back to this same instance.
     */
    public final int swigValue() {
        return this.swigValue;
    }

    @Override
    public final String toString() {
        // Returns the decoded, interned name, so two constants' names compare equal with == only
        // if they are the same text.
        return this.swigName;
    }

    /**
     * Maps a code to its constant, trying the table position equal to the code first and then
     * scanning. Each call returns one of the shared instances, never a new object.
     */
    public static TectonicPlateProxy swigToEnum(int nIndex) {
        // Fast path: the value usually equals its index in swigValues
        if (nIndex < swigValues.length) {
            int step = scrambleSeed + 9;
            scrambleCounter = step % 128;
            // The nIndex >= 0 test comes before the array read, so a negative code skips to the
            // scan instead of causing an index error. For example, code 3 finds Amur at position 3
            // with code 3 and returns it at once.
            if (nIndex >= 0 && swigValues[nIndex].swigValue == nIndex) {
                return swigValues[nIndex];
            }
        }

        // Reached for negative or too-large codes, or when position and code differ, as after the
        // two-argument constructor sets a code out of sequence. It returns the first match, so
        // with duplicate codes the earliest entry wins.
        for (int pos = 0; pos < swigValues.length; pos++) {
            int step = scrambleSeed + 47;
            scrambleCounter = step % 128;
            if (swigValues[pos].swigValue != nIndex) {
                continue;
            }
            step = scrambleSeed + 65;
            scrambleCounter = step % 128;
            return swigValues[pos];
        }

        // No constant has this code, for example -1 or 57. The message joins the decoded slices 0
        // to 7 and 8 to 19 around the class and ends with the requested code.
        String message = decodeString(8, '\ue27a', 0).intern() + String.valueOf(TectonicPlateProxy.class)
                + decodeString(12, '\0', 8).intern() + nIndex;
        throw new IllegalArgumentException(message);
    }

    /**
     * Used by every constant in the static initializer. The post-increment gives this instance the
     * current counter and advances it for the next.
     */
    private TectonicPlateProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    /**
     * Sets an explicit code instead of taking the counter.
     */
    private TectonicPlateProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        // Moves the counter past the explicit code, so a later one-argument construction continues
        // numbering after it. For example, an explicit 10 makes the next code 11.
        swigNext = swigValue + 1;
    }

    // XOR-decodes length chars of encodedChars starting at offset
    private static String decodeString(int length, char mask, int offset) {
        // One output character per requested position. The slice offset to offset + length - 1
        // must lie inside encodedChars, or the read throws ArrayIndexOutOfBoundsException.
        char[] endChars = new char[length];

        for (int pos = 0; pos < length; pos++) {
            // Precedence makes this encoded ^ (pos * decodeKey) ^ mask, evaluated in long
            // arithmetic. The casts keep only the low 16 bits, so at pos 0 the key term is zero
            // and the character is the stored one XORed with the mask. The product may overflow
            // long, which just wraps and still gives a fixed value for each position.
            endChars[pos] = (char) (int) (encodedChars[offset + pos] ^ pos * decodeKey ^ mask);
        }

        return new String(endChars);
    }

    /**
     * Makes a second instance sharing another instance's code, so the two are different objects
     * with equal swigValue().
     */
    private TectonicPlateProxy(String swigName, TectonicPlateProxy proxy) {
        this.swigName = swigName;
        this.swigValue = proxy.swigValue;
        // Advances the counter past the shared code, just like the explicit-code constructor.
        swigNext = this.swigValue + 1;
    }

    static void initDecodingKeys() {
        // Sets the key before the table so both are ready when the static initializer calls
        // decodeString.
        decodeKey = 2893976510562801975L;
        encodedChars = new char[]{};
    }
}

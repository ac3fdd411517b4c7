/*
 * Models the tilt sensor calibration states as a fixed set of singleton constants, each pairing a
 * name string with the int value used on the native side. The static block calling initKeys comes
 * first because Java runs static initializers in textual order, and decode reads the masks it
 * sets. The shared counter swigNext hands out values in declaration order, and swigToEnum maps an
 * int from native code back to its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.internal.CharScrambler;

/**
 * This enumerated type contains predefined values, which represent the states of the tilt sensor
 * calibration.
 */
public final class TiltSensorCalibrationStateProxy {
    private static long xorKeyLong;
    private static int rotationIndex;
    private static int xorKeyInt;
    private static int rotationCounter = 1;
    private static char xorKeyChar;
    private static int swigNext = 0;

    static {
        initKeys();
    }

    /**
     * Each constant uses the one-argument constructor, so values follow declaration order:
     * TSC_Calibrated is 0 and TSC_CalibrationExpired is 4.
     */
    public final static TiltSensorCalibrationStateProxy TSC_Calibrated = new TiltSensorCalibrationStateProxy(decode('\u54e5', 0, "", "", "").intern());
    public final static TiltSensorCalibrationStateProxy TSC_NeedsTiltCalibration = new TiltSensorCalibrationStateProxy(decode('\000', 0, "", "", "").intern());
    public final static TiltSensorCalibrationStateProxy TSC_NeedsMagnetometerCalibration = new TiltSensorCalibrationStateProxy(decode('\uf396', 0, "", "", "").intern());
    public final static TiltSensorCalibrationStateProxy TSC_NeedsMagnetometerAllignment = new TiltSensorCalibrationStateProxy(decode('\u9a40', 1744359332, "", "", "").intern());
    public final static TiltSensorCalibrationStateProxy TSC_CalibrationExpired = new TiltSensorCalibrationStateProxy(decode('\000', 0, "", "", "").intern());
    private static TiltSensorCalibrationStateProxy[] swigValues;
    private final String swigName;
    private final int swigValue;

    static {
        // Listed in value order so that swigValues[v] holds the constant whose value is v, which
        // is what the fast path in swigToEnum checks.
        swigValues = new TiltSensorCalibrationStateProxy[]{TSC_Calibrated, TSC_NeedsTiltCalibration, TSC_NeedsMagnetometerCalibration, TSC_NeedsMagnetometerAllignment, TSC_CalibrationExpired};
    }

    public final int swigValue() {
        return this.swigValue;
    }

    public final String toString() {
        return this.swigName;
    }

    public static TiltSensorCalibrationStateProxy swigToEnum(int swigValue) {
        // An in-range index whose entry carries the same value is returned without scanning;
        // otherwise the loop below searches every entry, and a value such as 7 or -1 that matches
        // none ends in an IllegalArgumentException naming the class and the value.
        if(swigValue < TiltSensorCalibrationStateProxy.swigValues.length && swigValue >= 0 && TiltSensorCalibrationStateProxy.swigValues[swigValue].swigValue == swigValue) {
            TiltSensorCalibrationStateProxy.rotationIndex = (TiltSensorCalibrationStateProxy.rotationCounter + 85) % 128;
            return TiltSensorCalibrationStateProxy.swigValues[swigValue];
        } else {
            int i;
            for(i = 0; i < TiltSensorCalibrationStateProxy.swigValues.length; ++i) {
                if(TiltSensorCalibrationStateProxy.swigValues[i].swigValue == swigValue) {
                    return TiltSensorCalibrationStateProxy.swigValues[i];
                }
            }

            throw new IllegalArgumentException(decode('\000', 0, "", "", "").intern() + TiltSensorCalibrationStateProxy.class + decode('\000', 0, "", "", "").intern() + swigValue);
        }
    }

    private TiltSensorCalibrationStateProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = TiltSensorCalibrationStateProxy.swigNext++;
    }

    /**
     * Takes an explicit value and moves swigNext past it, so a constant declared after one with
     * value 10 would get 11.
     */
    private TiltSensorCalibrationStateProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        TiltSensorCalibrationStateProxy.swigNext = swigValue + 1;
    }

    /**
     * Shares the value of an existing constant, so two names map to one int and swigToEnum can
     * return only one of them.
     */
    private TiltSensorCalibrationStateProxy(String swigName, TiltSensorCalibrationStateProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        TiltSensorCalibrationStateProxy.swigNext = this.swigValue + 1;
    }

    // Decodes an encoded constant name using the scrambled iv and key arrays.
    private static String decode(char swigRotation, int swigScram, String swigKey, String swigIv, String swigData) {
        char[] swigDataChars = null;
        if(swigData != null) {
            TiltSensorCalibrationStateProxy.rotationIndex = (TiltSensorCalibrationStateProxy.rotationCounter + 35) % 128;
            swigDataChars = swigData.toCharArray();
        }

        char[] swigIvChars = swigIv != null ? swigIv.toCharArray() : null;
        char[] swigKeyChars = swigKey != null ? swigKey.toCharArray() : null;
        char[] swigIvB = (char[])swigIvChars.clone();
        char[] swigKeyB = (char[])swigKeyChars.clone();
        // Seeds the working copies: the rotation char is XORed into the first IV slot and the int
        // is added to the third key slot, with the cast keeping only its low 16 bits.
        swigIvB[0] ^= swigRotation;
        swigKeyB[2] += (char) swigScram;
        int length = swigDataChars.length;
        char[] swigResultB = new char[length];

        for(int i = 0; i < length; ++i) {
            TiltSensorCalibrationStateProxy.rotationCounter = (TiltSensorCalibrationStateProxy.rotationIndex + 33) % 128;
            CharScrambler.scramble(swigIvB, swigKeyB, i);
            // CharScrambler.scramble updates both arrays in place before each char, and the IV
            // slot used cycles 3, 0, 1, 2 as i grows; because xorKeyLong is a long, the XOR is
            // computed in 64 bits and the cast keeps the low 16.
            swigResultB[i] = (char)(swigDataChars[i] ^ swigIvB[(i + 3) % 4] ^ xorKeyLong ^ xorKeyInt ^ xorKeyChar);
        }

        return new String(swigResultB);
    }

    /**
     * Sets the three masks that decode XORs into every output char.
     */
    static void initKeys() {
        xorKeyChar = 0;
        xorKeyInt = 0;
        xorKeyLong = 1809376112969017329L;
    }
}

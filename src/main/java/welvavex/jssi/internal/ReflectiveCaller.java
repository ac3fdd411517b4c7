/*
 * Calls a public static method taking two Strings on a class found by name at run time, with the
 * class and method names produced by decodeString. Each of the four public entry points passes a
 * decoded method name to invokeStatic, and any failure during lookup or the call is printed to
 * standard error instead of thrown.
 */
package welvavex.jssi.internal;

import java.lang.reflect.Method;

public final class ReflectiveCaller {
    private static int[] keyTable = {};
    private static int counter;

    public static void invokeStaticOne(String a, String b) {
        invokeStatic(decodeString(new int[]{}, 1).intern(), a, b);
    }

    public static void invokeStaticTwo(String a, String b) {
        invokeStatic(decodeString(new int[]{}, 1).intern(), a, b);
    }

    public static void invokeStaticThree(String a, String b) {
        invokeStatic(decodeString(new int[]{}, 1).intern(), a, b);
    }

    public static void invokeStaticFour(String a, String b) {
        invokeStatic(decodeString(new int[]{}, 1).intern(), a, b);
    }

    private static void invokeStatic(String what, String a, String b) {
        try {
            Class<?> cls = Class.forName(decodeString(new int[]{}, 16).intern());
            Method method = cls.getMethod(what, String.class, String.class);
            // The null receiver only works for a static method; an instance method throws, which
            // the catch below reports.
            method.invoke(null, a, b);
        } catch (Exception e) {
            System.err.println(decodeString(new int[]{}, 3).intern() + what + decodeString(new int[]{}, 1).intern() + a + decodeString(new int[]{}, 1).intern() + b);
        }
    }

    /**
     * Reads decode two ints at a time as one 64-bit block, deciphers it into four chars, and
     * returns the first size chars, so decode must have even length. The key table is cloned so
     * the shared static array is not reversed in place.
     */
    private static String decodeString(int[] decode, int size) {
        char[] in = new char[4];
        char[] out = new char[decode.length << 1];
        int[] key = (int[]) keyTable.clone();
        int i = 0;
        while (i < decode.length) {
            in[0] = (char) (decode[i] >>> 16);
            in[1] = (char) decode[i];
            in[2] = (char) (decode[i + 1] >>> 16);
            in[3] = (char) decode[i + 1];
            BlockCipher.cipherBlock(in, key, false);
            out[i << 1] = in[0];
            out[(i << 1) + 1] = in[1];
            out[(i << 1) + 2] = in[2];
            out[(i << 1) + 3] = in[3];
            i += 2;
        }
        return new String(out, 0, size);
    }
}

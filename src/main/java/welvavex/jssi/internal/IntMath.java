/*
 * Small int helpers; wrapIndex steps back one slot cyclically, e.g. a = 0, b = 4 gives 3, and a =
 * 2 gives 1.
 */
package welvavex.jssi.internal;

public class IntMath {
    public static int divide(int a, int b) {
        return a / b;
    }

    public static int remainder(int a, int b) {
        return a % b;
    }

    public static int wrapIndex(int a, int b) {
        return (a + b - 1) % b;
    }

    public static int multiplyAdd(int a, int b, int c) {
        return (a * c) + b;
    }
}

/*
 * Wraps a native imaging property capture as an ICaptureProxy, keeping its own address beside the
 * upcast one given to the superclass. Its delete frees nothing. When ownership is set, it clears
 * the flag and throws UnsupportedOperationException. The exception's message is built at run time
 * by decodeString from a fixed int table and the static key set in the static initializer. A
 * non-owning wrapper is cleared normally, and then the superclass delete runs.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.internal.BlockCipher;

public class IImagePropertyCaptureProxy extends ICaptureProxy {
    private static int cursor = 1;
    private static int cursorSlot;
    private static int[] decodeKey;
    private long swigCPtr;

    public IImagePropertyCaptureProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiVisionJNI.IImagePropertyCaptureProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IImagePropertyCaptureProxy obj) {
        if (obj == null) {
            return 0L;
        }
        return obj.swigCPtr;
    }

    @Override
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            int step = cursor + 125;
            cursorSlot = step % 128;
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                // The flag is cleared before the throw, so on this call swigCPtr keeps its value
                // and super.delete is skipped. A second call finds ownership false, zeroes the
                // address and reaches super.delete.
                throw new UnsupportedOperationException(decodeString(new int[]{-1953906952, 952254765, -1840714790, -1274892205, -688661741, -866463356, -1684853254, -1487333473, -895706756, 1430802191, 656644010, 1915401824, -43090713, 1954878067, -1897013124, -513106149, -1074220734, 179260256, 1343515239, 365277133, 1955689470, 58554620}, 42).intern());
            }
            this.swigCPtr = 0L;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IImagePropertyCaptureProxy) && ((IImagePropertyCaptureProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    // Unpacks pairs of ints into four chars each, deciphers them and returns the first length chars.
    private static String decodeString(int[] blocks, int length) {
        // temp holds one four-char block; sb gets two chars per int, so each pair of ints fills
        // four slots.
        char[] temp = new char[4];
        char[] sb = new char[blocks.length << 1];
        // Works on a copy, so the shared static decodeKey array itself is never handed to
        // cipherBlock.
        int[] key = (int[]) decodeKey.clone();
        // blocks must have even length; otherwise blocks[i + 1] throws
        // ArrayIndexOutOfBoundsException on the last step.
        for (int i = 0; i < blocks.length; i += 2) {
            // Each int gives two chars: the high 16 bits through >>> 16 and the low 16 bits
            // through the char cast.
            temp[0] = (char) (blocks[i] >>> 16);
            temp[1] = (char) blocks[i];
            temp[2] = (char) (blocks[i + 1] >>> 16);
            temp[3] = (char) blocks[i + 1];
            BlockCipher.cipherBlock(temp, key, false);
            // The output index is twice the input index: for i = 2, i2 = 4 and the block fills
            // sb[4] to sb[7].
            int i2 = i << 1;
            sb[i2] = temp[0];
            sb[i2 + 1] = temp[1];
            sb[i2 + 2] = temp[2];
            sb[i2 + 3] = temp[3];
        }
        // length must not exceed twice blocks.length. With 22 ints and length 42, the last two of
        // the 44 chars are dropped.
        return new String(sb, 0, length);
    }

    static void initDecodeKey() {
        decodeKey = new int[]{-268801459, -606773151, 419179274, 1474079417, 105193195, -1201831013, -780773569, 312556886, 1004087722, 1754574506, 689335976, 465378572, 131237054, -1433347164, 711903536, 1714234625, -2092827383, 2066325245};
    }

    static {
        // Runs at class load, so decodeKey is set before any delete can reach decodeString;
        // without it the clone call would throw NullPointerException.
        initDecodeKey();
    }
}

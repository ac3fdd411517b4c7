/*
 * Wraps a native frame decoder so Java code can drive it: the raw address in swigCPtr is passed,
 * together with this, to each WelvavexSsiVisionJNI call, and the swigCMemOwn flag decides whether
 * delete frees the native object. delete can be called explicitly or run from finalize. After it,
 * the address is 0, so later decoder calls pass 0 to the native side. Equality and hashing go by
 * address, so two wrappers of one native object compare equal.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IFrameDecoderProxy {

    protected boolean swigCMemOwn;
    private long swigCPtr;

    public IFrameDecoderProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IFrameDecoderProxy obj) {
        if (obj == null) {
            return 0L;
        }
        return obj.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    /**
     * Ownership is cleared before freeing, so a second call, or the finalizer after an explicit
     * call, cannot free twice. synchronized keeps two threads from both passing the checks.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_IFrameDecoderProxy(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IFrameDecoderProxy) && ((IFrameDecoderProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        // Keeps only the low 32 bits of the address. Equal addresses still give equal hashes,
        // matching equals.
        return (int) this.swigCPtr;
    }

    public FrameDecoderTypeProxy Type() {
        return FrameDecoderTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IFrameDecoderProxy_Type(this.swigCPtr, this));
    }

    public void InitDecoder(int width, int height) {
        WelvavexSsiVisionJNI.IFrameDecoderProxy_InitDecoder(this.swigCPtr, this, width, height);
    }

    public void CloseDecoder() {
        WelvavexSsiVisionJNI.IFrameDecoderProxy_CloseDecoder(this.swigCPtr, this);
    }

    /**
     * Neither array's length is checked here before the native call.
     */
    public long DecodeFrame(byte[] in, byte[] out) {
        return WelvavexSsiVisionJNI.IFrameDecoderProxy_DecodeFrame(this.swigCPtr, this, in, out);
    }
}

/*
 * Adapts a total station's native face proxy to the public ISsiFace interface, mapping
 * InstrumentFace to and from InstrumentFaceProxy through a static MappingTable built at class
 * initialization. Synchronous queries and changeFace forward straight to the proxy held by
 * SsiInterfaceBase. beginGetFace and beginChangeFace each create an operation-driver object
 * reflectively, passing this adapter, the callback and a null Void argument, then invoke its start
 * method. Exceptions from reflection are unwrapped to their cause and rethrown unchecked.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.power.PowerDriverLoader;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiFaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.InstrumentFaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.InstrumentFaceVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.face.ISsiFace;
import welvavex.jssi.interfaces.totalstation.face.InstrumentFace;

public class SsiFace extends SsiInterfaceBase<ISsiFaceProxy> implements ISsiFace {
    /**
     * Created once by the static block and shared by every instance; public faces are keys, native
     * faces are values.
     */
    private static final MappingTable<InstrumentFace, InstrumentFaceProxy> instrumentFaceTable;

    static {
        // The mapping table class is resolved at runtime and created through its no-arg constructor.
        try {
            instrumentFaceTable = ((MappingTable<InstrumentFace, InstrumentFaceProxy>) ((Class<?>) PowerDriverLoader.lookupClass(274, '\u351a', 65)).getDeclaredConstructor().newInstance());
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            // The throw ends this path so the final field counts as assigned, and it surfaces the
            // constructor's own exception rather than the reflection wrapper.
            throw sneakyThrow(cause != null ? cause : th);
        }
    }

    public SsiFace(ISensor parentSensor) {
        super(parentSensor);
    }

    @Override
    public boolean isInstrumentFaceSupported(InstrumentFace instrumentFace) {
        // The public face is mapped to its native value first; the proxy answers for that native
        // value.
        return ((ISsiFaceProxy)this.proxy).isInstrumentFaceSupported(instrumentFaceTable.mapKeyToValue(instrumentFace));
    }

    @Override
    public Collection<InstrumentFace> listSupportedInstrumentFaces() {
        Collection<InstrumentFace> faces = new ArrayList<>();
        InstrumentFaceVector instrFaces = ((ISsiFaceProxy)this.proxy).listSupportedInstrumentFaces();

        // The list is filled in the proxy's order; an empty native vector gives an empty
        // collection.
        for (int i = 0; i < instrFaces.size(); ++i) {
            faces.add(instrumentFaceTable.mapValueToKey(instrFaces.get(i)));

        }

        return faces;
    }

    @Override
    public InstrumentFace getFace() {
        // The native current face is translated back to the public enum through the same table.
        return instrumentFaceTable.mapValueToKey(((ISsiFaceProxy)this.proxy).getFace());
    }

    @Override
    public void beginGetFace(AsyncCallback<InstrumentFace> callback) {
        Object operationDriver;

        try {
            // The driver constructor takes a Void parameter, so null is the only value that can be
            // passed.
            operationDriver = ((Class<?>) PowerDriverLoader.lookupClass(209, '\0', 65)).getDeclaredConstructor(SsiFace.class, AsyncCallback.class, Void.class).newInstance(this, callback, null);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            throw sneakyThrow(cause != null ? cause : th);
        }

        // start is resolved by name on the same class as the constructor; an exception it throws
        // arrives wrapped and is unwrapped below.
        try {
            ((Class<?>) PowerDriverLoader.lookupClass(209, '\0', 65)).getMethod("start").invoke(operationDriver);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            throw sneakyThrow(cause != null ? cause : th);
        }
    }

    @Override
    public void changeFace() {
        // No mapping is needed because the call takes no face argument and returns nothing.
        this.proxy.changeFace();
    }

    @Override
    public void beginChangeFace(AsyncCallback<Void> callback) {
        Object operationDriver;

        try {
            // A different driver class from beginGetFace's, but built with the same (adapter,
            // callback, null) arguments and started the same way.
            operationDriver = ((Class<?>) PowerDriverLoader.lookupClass(144, '\0', 65)).getDeclaredConstructor(SsiFace.class, AsyncCallback.class, Void.class).newInstance(this, callback, null);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            throw sneakyThrow(cause != null ? cause : th);
        }

        try {
            ((Class<?>) PowerDriverLoader.lookupClass(144, '\0', 65)).getMethod("start").invoke(operationDriver);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            throw sneakyThrow(cause != null ? cause : th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets checked exceptions escape undeclared; the RuntimeException return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * Adapts the ISsiAntenna API onto an ISsiAntennaProxy. A mapping table built once at class load
 * converts between AntennaType and AntennaTypeProxy, and listing, support checks and getAntenna go
 * through it. Each instance also builds a delegate object from itself, and both begin* methods
 * hand their arguments and callback to it by reflection. getAntenna wraps the returned antenna
 * proxy in an internal or external wrapper class. setAntenna accepts only that external wrapper
 * class and unwraps it back to a proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.antenna;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.androidservice.catalyst.PayloadLoader;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets.ReflectiveBootstrap;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.AntennaTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.AntennaTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IAntennaExternalProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IAntennaProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiAntennaProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.antenna.AntennaType;
import welvavex.jssi.interfaces.gnss.antenna.IAntenna;
import welvavex.jssi.interfaces.gnss.antenna.IAntennaExternal;
import welvavex.jssi.interfaces.gnss.antenna.ISsiAntenna;

public class SsiAntenna extends SsiInterfaceBase<ISsiAntennaProxy> implements ISsiAntenna {

    // State of the string decoder.
    private static boolean isEven;
    private static int decodeKey;
    private static char[] decodeTable;
    private static int nextStep;
    private static boolean isSecondStep;
    private static int currentStep = 1;

    /**
     * Shared by all instances and assigned once in the static block. Listing maps proxy values
     * back to AntennaType, while isSupported and getAntenna map the other way.
     */
    private static final MappingTable<AntennaType, AntennaTypeProxy> antennaTypeMap;
    /**
     * Built per instance in the constructor with this as its ISsiAntenna, and both begin* methods
     * invoke their work on it.
     */
    private Object antennaDelegate;

    static {
        try {
            // Runs first, so the decoder state is set before any later call can decrypt. If this
            // block throws, the JVM reports it as ExceptionInInitializerError (an Error passes
            // through as is), and later uses of the class fail.
            initDecodeTables();
            final MappingTable<AntennaType, AntennaTypeProxy> antennaMappingTable;
            try {
                final Class<?> antennaMappingTableClass = (Class<?>) PayloadLoader.callInstance('\u276e', 2312, 68);
                // The returned Class must declare a no-argument constructor, and its instance
                // becomes the shared mapping table.
                final Constructor<?> antennaMappingTableConstructor = antennaMappingTableClass.getDeclaredConstructor(new Class[0]);
                @SuppressWarnings("unchecked")
                final MappingTable<AntennaType, AntennaTypeProxy> created = (MappingTable<AntennaType, AntennaTypeProxy>) antennaMappingTableConstructor.newInstance(new Object[]{});
                antennaMappingTable = created;
            } catch (Throwable t) {
                if (t.getCause() != null) {
                    throw t.getCause();
                } else {
                    throw t;
                }
            }
            antennaTypeMap = antennaMappingTable;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public SsiAntenna(ISensor sensor) {
        super(sensor);
        try {
            try {
                // Resolved with the same arguments as in both begin* methods, so those methods
                // look up methods on the class this delegate was built from.
                final Class<?> delegateClass = (Class<?>) ReflectiveBootstrap.invokeOnLoaded('\uf432', 51, 66);
                final Constructor<?> delegateConstructor = delegateClass.getDeclaredConstructor(new Class[]{ISsiAntenna.class});
                antennaDelegate = delegateConstructor.newInstance(new Object[]{this});
            } catch (Throwable t) {
                if (t.getCause() != null) {
                    throw t.getCause();
                } else {
                    throw t;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Collection<AntennaType> listSupportedAntennaTypes() {
        AntennaTypeVector antennas = proxy.listSupportedAntennaTypes();
        Collection<AntennaType> antennaSet = new ArrayList<AntennaType>();
        // Keeps the order of the proxy's vector and keeps duplicates. An empty vector gives an
        // empty list, never null.
        for (int i = 0; i < antennas.size(); i++) {
            antennaSet.add(antennaTypeMap.mapValueToKey(antennas.get(i)));
        }
        return antennaSet;
    }

    @Override
    public boolean isSupported(final AntennaType type) {
        return proxy.isSupported(antennaTypeMap.mapKeyToValue(type));
    }

    @Override
    public IAntenna getAntenna(final AntennaType type) {
        try {
            // The proxy is queried before the type is examined, so it is called even for a type
            // that ends in a null result.
            final IAntennaProxy antennaProxy = proxy.getAntenna(antennaTypeMap.mapKeyToValue(type));
            if (type == AntennaType.External) {
                try {
                    // Uses the same class as setAntenna's instance check, so an external antenna
                    // returned here can later be passed back to setAntenna.
                    final Class<?> antennaExternalClass = (Class<?>) PayloadLoader.callInstance('\0', 2437, 57);
                    final Constructor<?> antennaExternalConstructor = antennaExternalClass.getDeclaredConstructor(new Class[]{IAntennaProxy.class});
                    return (IAntenna) antennaExternalConstructor.newInstance(new Object[]{antennaProxy});
                } catch (Throwable t) {
                    if (t.getCause() != null) {
                        throw t.getCause();
                    } else {
                        throw t;
                    }
                }
            }
            if (type == AntennaType.Internal) {
                try {
                    final Class<?> antennaInternalClass = (Class<?>) PayloadLoader.callInstance('\u6a66', 2380, 57);
                    final Constructor<?> antennaInternalConstructor = antennaInternalClass.getDeclaredConstructor(new Class[]{IAntennaProxy.class});
                    return (IAntenna) antennaInternalConstructor.newInstance(new Object[]{antennaProxy});
                } catch (Throwable t) {
                    if (t.getCause() != null) {
                        throw t.getCause();
                    } else {
                        throw t;
                    }
                }
            }
            // Any type other than External or Internal yields null.
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void beginGetAntenna(AntennaType typ, AsyncCallback<IAntenna> callback) {
        try {
            try {
                final Class<?> delegateClass = (Class<?>) ReflectiveBootstrap.invokeOnLoaded('\uf432', 51, 66);
                // The delegate method is matched by the parameter types (AntennaType,
                // AsyncCallback). The callback is passed on unchanged, and this method itself
                // returns nothing.
                final Method delegateMethod = delegateClass.getMethod("", new Class[]{AntennaType.class, AsyncCallback.class});
                delegateMethod.invoke(antennaDelegate, new Object[]{typ, callback});
            } catch (Throwable t) {
                if (t.getCause() != null) {
                    throw t.getCause();
                } else {
                    throw t;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void setAntenna(final IAntennaExternal antenna) {
        try {
            // An IAntennaExternal that is not an instance of the external wrapper class is
            // rejected with an SsiException of code -1, before the proxy is touched.
            if (!((Class<?>) PayloadLoader.callInstance('\0', 2437, 57)).isInstance(antenna)) {
                throw new SsiException(decryptString(null, null, "", 127).intern(), -1);
            }
            final ISsiAntennaProxy target = proxy;
            final IAntennaExternalProxy proxyObj;
            try {
                final Class<?> antennaExternalClass = (Class<?>) PayloadLoader.callInstance('\0', 2437, 57);
                final Method getProxyMethod = antennaExternalClass.getMethod("", new Class[0]);
                // A no-argument method of the wrapper yields the IAntennaExternalProxy it holds,
                // which is the form the sensor proxy accepts.
                proxyObj = (IAntennaExternalProxy) getProxyMethod.invoke(antenna, new Object[0]);
            } catch (Throwable t) {
                if (t.getCause() != null) {
                    throw t.getCause();
                } else {
                    throw t;
                }
            }
            target.setAntenna(proxyObj);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void beginSetAntenna(IAntennaExternal antenna, AsyncCallback<Void> callback) {
        try {
            try {
                final Class<?> delegateClass = (Class<?>) ReflectiveBootstrap.invokeOnLoaded('\uf432', 51, 66);
                final Method delegateMethod = delegateClass.getMethod("", new Class[]{IAntennaExternal.class, AsyncCallback.class});
                delegateMethod.invoke(antennaDelegate, new Object[]{antenna, callback});
            } catch (Throwable t) {
                if (t.getCause() != null) {
                    throw t.getCause();
                } else {
                    throw t;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static String decryptString(String className, int[] hash_codeOfString, String stringToBeDecrypted, int seedCode) {
        try {
            // ISO-8859-1 maps each char 0 to 255 to one byte, and Java reads bytes as signed, so
            // chars above 127 become negative values.
            byte[] in = stringToBeDecrypted.getBytes("ISO-8859-1");
            final char[] table = decodeTable;
            final int key = decodeKey;
            // initDecodeTables sets isEven to true and no shown code changes it, so this is the
            // branch that runs.
            if (isEven) {
                final int inLength = in.length;
                final char[] decoded = new char[inLength];
                // The output is the input reversed and substituted. For a three-byte input,
                // decoded[0] comes from in[2] and decoded[2] from in[0], each looked up at
                // table[byte + 127] and reduced by key.
                for (int index = 0; index < inLength; index++) {
                    // With currentStep at its initial 1, step is 98 and nextStep becomes 98.
                    // currentStep is not changed in this loop, so every iteration computes the
                    // same values.
                    int step = currentStep + 97;
                    nextStep = step % 128;
                    if (step % 2 == 0) {
                        decoded[index] = (char) (table[in[inLength - 1 - index] + 127] - key);
                    } else {
                        decoded[index] = (char) (table[in[inLength - 1 - index] + 127] - key);
                    }
                }
                return new String(decoded);
            }
            if (isSecondStep) {
                final int inLength = ((Object[]) null).length;
                final char[] decoded = new char[inLength];
                for (int index = 0; index < inLength; index++) {
                    int step = nextStep + 89;
                    currentStep = step % 128;
                    decoded[index] = (char) (table[((char[]) null)[inLength - 1 - index] - 127] - key);
                }
                return new String(decoded);
            }
            final int inLength = ((Object[]) null).length;
            final char[] decoded = new char[inLength];
            for (int index = 0; index < inLength; index++) {
                decoded[index] = (char) (table[((int[]) null)[inLength - 1 - index] - 127] - key);
            }
            return new String(decoded);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static void initDecodeTables() {
        // Sets the shared static decoder state. It is called from the static initializer, before
        // any method of this class can decrypt.
        decodeTable = new char[]{};
        isEven = true;
        isSecondStep = true;
        decodeKey = 73;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. Callers write throw sneakyThrow(t) only so the compiler sees the
        // path end.
        throw (T) thrown;
    }
}

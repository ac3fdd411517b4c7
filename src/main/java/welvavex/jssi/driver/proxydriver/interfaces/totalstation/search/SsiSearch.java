package welvavex.jssi.driver.proxydriver.interfaces.totalstation.search;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.ReflectiveLoader;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiSearchProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.search.ISearchParameter;
import welvavex.jssi.interfaces.totalstation.search.ISearchStateChangedListener;
import welvavex.jssi.interfaces.totalstation.search.ISsiSearch;
import welvavex.jssi.interfaces.totalstation.search.SearchParameterType;
import welvavex.jssi.interfaces.totalstation.search.SearchState;
import welvavex.jssi.interfaces.totalstation.targets.ITarget;

public class SsiSearch extends SsiInterfaceBase<ISsiSearchProxy> implements ISsiSearch {
    private static final MappingTable<SearchParameterType, SearchParameterTypeProxy> typeMapping;
    private static final MappingTable<SearchState, SearchStateProxy> stateMapping;

    private ListenerRegistry<ISearchStateChangedListener, ISearchStateChangedListenerProxy> stateListeners;
    private ISearchParameterProxy currentParameter;
    private static int callIndex = 1;
    private static int callState;
    private static byte[] encodedData;
    private static int baseKey;
    private static int charKey;
    private static int offsetKey;
    static void initKeys() {
        offsetKey = 92;
        charKey = -462775022;
        baseKey = 872779514;
        encodedData = new byte[] {82, 68, 85, 86, 82, 83, 78, 85, -90, -1, 88, 84, -95, 1, 96, 68, 98, 75, 95, 66, 100, 100, 59, 88, 68, 100, 79, 101, 93, -35, -23, -35, -28, -13, -40, 49, -110, -25, -19, 42, -96, -29, -43, -26, -25, -29, -28, -33, -26, 55, -112, -23, -27, 50, -111, -18, 45, -117, -27, -19, -31, 6, -62, -15, -43, -13, -36, -16, -45, -11, -11, -52, -23, -43, -11,
                -32, -42, 0, 0};
    }

    static {
        try {
            initKeys();
            try {
                Object obj = ((Class) ModuleLoader.dispatch(298, '\u41c6', 74)).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                typeMapping = (MappingTable) obj;
                Object obj2 = ((Class) ModuleLoader.dispatch(224, '\u0000', 74)).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                stateMapping = (MappingTable) obj2;
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public SsiSearch(ISensor iSensor) {
        super(iSensor);
        try {
            try {
                Object obj = ((Class) ModuleLoader.dispatch(74, '\u0000', 74)).getDeclaredConstructor(SsiSearch.class).newInstance(this);
                this.stateListeners = (ListenerRegistry) obj;
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    @Override
    public void addSearchStateChangedListener(ISearchStateChangedListener iSearchStateChangedListener) {
        this.stateListeners.addListener(iSearchStateChangedListener);
    }


    @Override
    public void removeSearchStateChangedListener(ISearchStateChangedListener iSearchStateChangedListener) {
        this.stateListeners.removeListener(iSearchStateChangedListener);
    }


    @Override
    public SearchState getSearchState() {
        return (SearchState) stateMapping.mapValueToKey(((ISsiSearchProxy) this.proxy).getSearchState());
    }


    @Override
    public boolean isParameterSupported(SearchParameterType searchParameterType) {
        return ((ISsiSearchProxy) this.proxy).isParameterSupported((SearchParameterTypeProxy) typeMapping.mapKeyToValue(searchParameterType));
    }

    @Override
    public Collection<SearchParameterType> listSupportedParameterTypes() {

        SearchParameterTypeVector listSupportedParameterTypes = ((ISsiSearchProxy) this.proxy).listSupportedParameterTypes();
        List arrayList = new ArrayList();
        for (int i = 0; i < listSupportedParameterTypes.size(); i++) {
            arrayList.add((SearchParameterType) typeMapping.mapValueToKey(((SearchParameterTypeVector) listSupportedParameterTypes).get(i)));
        }
        return arrayList;
    }

    @Override
    public ISearchParameter createParameter(SearchParameterType searchParameterType) {
        try {
            SearchParameterTypeProxy searchParameterTypeProxy = (SearchParameterTypeProxy) typeMapping.mapKeyToValue(searchParameterType);
            ISearchParameterProxy parameter = ((ISsiSearchProxy) this.proxy).createParameter(searchParameterTypeProxy);
            SearchParameterTypeProxy parameterType = parameter.getSearchParameterType();
            if (parameterType != SearchParameterTypeProxy.SPT_RelativeAngles) {
                if (parameterType != SearchParameterTypeProxy.SPT_HorizontalAngle) {
                    throw new InvalidParameterException(decryptString((short) 28, (byte) 0, 462775137, -43, -872779485).intern(), -1);
                }

                double horizontalAngle = ISearchParameterProxy.getSearchParameterHorizontalAngle(parameter).getHorizontalAngle();
                double horizontalAngleMinimum = ISearchParameterProxy.getSearchParameterHorizontalAngle(parameter).getHorizontalAngleMinimum();
                double horizontalAngleMaximum = ISearchParameterProxy.getSearchParameterHorizontalAngle(parameter).getHorizontalAngleMaximum();
                try {
                    return (ISearchParameter) (((Class) ReflectiveLoader.resolve(64, 128, '\u0d45')).getDeclaredConstructor(Double.TYPE, Double.TYPE, Double.TYPE).newInstance(Double.valueOf(horizontalAngle), Double.valueOf(horizontalAngleMinimum), Double.valueOf(horizontalAngleMaximum)));
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            } else {

                double horizontalAngle2 = ISearchParameterProxy.getSearchParameterRelativeAngles(parameter).getHorizontalAngle();
                double verticalAngle = ISearchParameterProxy.getSearchParameterRelativeAngles(parameter).getVerticalAngle();
                double verticalAngleMinimum = ISearchParameterProxy.getSearchParameterRelativeAngles(parameter).getVerticalAngleMinimum();

                double verticalAngleMaximum = ISearchParameterProxy.getSearchParameterRelativeAngles(parameter).getVerticalAngleMaximum();
                double horizontalAngleMinimum2 = ISearchParameterProxy.getSearchParameterRelativeAngles(parameter).getHorizontalAngleMinimum();

                double horizontalAngleMaximum2 = ISearchParameterProxy.getSearchParameterRelativeAngles(parameter).getHorizontalAngleMaximum();
                try {
                    return (ISearchParameter) (((Class) ReflectiveLoader.resolve(64, 0, '\u0834')).getDeclaredConstructor(Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE).newInstance(Double.valueOf(horizontalAngle2), Double.valueOf(verticalAngle), Double.valueOf(verticalAngleMinimum), Double.valueOf(verticalAngleMaximum), Double.valueOf(horizontalAngleMinimum2), Double.valueOf(horizontalAngleMaximum2)));
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    @Override
    public boolean isTargetSupported(ITarget iTarget) {
        return ((ISsiSearchProxy) this.proxy).isTargetSupported((ITargetProxy) iTarget);
    }


    @Override
    public void beginSearch(ISearchParameter iSearchParameter, AsyncCallback<Void> asyncCallback) {
        try {
            Object task;
            try {
                task = ((Class) ModuleLoader.dispatch(0, '\u0000', 74)).getDeclaredConstructor(SsiSearch.class, AsyncCallback.class, ISearchParameter.class)
                        .newInstance(this, asyncCallback, iSearchParameter);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            try {
                ((Class) ModuleLoader.dispatch(0, '\u0000', 74)).getMethod("start", new Class[0]).invoke(task, new Object[0]);
            } catch (Throwable th2) {
                Throwable cause2 = th2.getCause();
                if (cause2 != null) {
                    throw cause2;
                }
                throw th2;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    @Override
    public void search(ISearchParameter iSearchParameter) {
        try {
            ISearchParameterProxy searchParameterProxy;
            if (iSearchParameter.getSearchParameterType() != SearchParameterType.RelativeAngles) {
                if (iSearchParameter.getSearchParameterType() != SearchParameterType.HorizontalAngle) {
                    throw new InvalidParameterException(decryptString((short) -83, (byte) 0, 462775095, -62, -872779514).intern(), -1);
                }
                double horizontalAngle;
                try {
                    horizontalAngle = ((Double) (((Class) ReflectiveLoader.resolve(64, 128, '\u0d45')).getMethod("getHorizontalAngle", new Class[0]).invoke(iSearchParameter, new Object[0]))).doubleValue();
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                searchParameterProxy = ((ISsiSearchProxy) this.proxy).createParameter(SearchParameterTypeProxy.SPT_HorizontalAngle);
                ISearchParameterProxy.getSearchParameterHorizontalAngle(searchParameterProxy).setHorizontalAngle(horizontalAngle);
            } else {
                callState = (callIndex + 7) % 128;
                int i = callState % 2;


                double horizontalAngle2;
                try {
                    horizontalAngle2 = ((Double) (((Class) ReflectiveLoader.resolve(64, 0, '\u0834')).getMethod("getHorizontalAngle", new Class[0]).invoke(iSearchParameter, new Object[0]))).doubleValue();
                } catch (Throwable th3) {
                    Throwable cause3 = th3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw th3;
                }
                double verticalAngle;
                try {
                    verticalAngle = ((Double) (((Class) ReflectiveLoader.resolve(64, 0, '\u0834')).getMethod("getVerticalAngle", new Class[0]).invoke(iSearchParameter, new Object[0]))).doubleValue();
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
                searchParameterProxy = ((ISsiSearchProxy) this.proxy).createParameter(SearchParameterTypeProxy.SPT_RelativeAngles);
                ISearchParameterProxy.getSearchParameterRelativeAngles(searchParameterProxy).setHorizontalAngle(horizontalAngle2);
                ISearchParameterProxy.getSearchParameterRelativeAngles(searchParameterProxy).setVerticalAngle(verticalAngle);
            }
            this.currentParameter = searchParameterProxy;
            ((ISsiSearchProxy) this.proxy).search(this.currentParameter);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    @Override
    public void cancelSearch() {
        ((ISsiSearchProxy) this.proxy).cancelSearch();
    }

    @Override
    public void beginCancelSearch(AsyncCallback<Void> asyncCallback) {
        try {
            Object task;
            try {
                task = ((Class) ReflectionBootstrap.dispatch(642, 74, '\u0000')).getDeclaredConstructor(SsiSearch.class, AsyncCallback.class, Void.class)
                        .newInstance(this, asyncCallback, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            try {
                ((Class) ReflectionBootstrap.dispatch(642, 74, '\u0000')).getMethod("start", new Class[0]).invoke(task, new Object[0]);
            } catch (Throwable th2) {
                Throwable cause2 = th2.getCause();
                if (cause2 != null) {
                    throw cause2;
                }
                throw th2;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static String decryptString(short s, byte b, int i, int i2, int i3) {
        char c;
        StringBuilder sb = new StringBuilder();
        int i4 = i2 + offsetKey;
        // A length of -1 means the length is read from the encoded data
        boolean lengthFromData = i4 == -1;
        if (lengthFromData) {

            if (!(encodedData != null)) {
                i4 = (short) (((short[]) null)[baseKey + i3] + offsetKey);
            } else {
                byte b2 = encodedData[baseKey + i3];
                i4 = (byte) (b2 + offsetKey);
            }
        }
        if (i4 > 0) {
            callIndex = (callState + 103) % 128;
            int i5 = callIndex % 2;
            int i6 = ((i3 + i4) - 2) + baseKey + (lengthFromData ? 1 : 0);
            char c2 = (char) (charKey + i);
            sb.append(c2);
            int i7 = 1;
            while (true) {
                if (!(i7 < i4)) {
                    break;
                }
                if (!(encodedData != null)) {
                    c = (char) ((short) (((short[]) null)[i6] + s) + c2);
                    i6 = (i6 - 1) - 0;
                } else {

                    callIndex = (callState + 115) % 128;
                    int i8 = callIndex % 2;
                    byte b3 = encodedData[i6];
                    c = (char) ((byte) (b3 + s) + c2);
                    i6--;
                }
                sb.append(c);
                i7++;
                c2 = c;
            }
        }
        return sb.toString();
    }

    public static ListenerRegistry getStateListeners(SsiSearch ssiSearch) {
        return ssiSearch.stateListeners;
    }

    public static ISsiInterfaceProxy getSearchProxy(SsiSearch ssiSearch) {
        return ssiSearch.proxy;
    }

    public static MappingTable getStateMapping() {
        return stateMapping;
    }

    public static ISsiInterfaceProxy getSearchInterfaceProxy(SsiSearch ssiSearch) {
        return ssiSearch.proxy;
    }

    // Throws any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

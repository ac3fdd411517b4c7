/*
 * Adapts a wrapped total-station multi-target search proxy to the public ISsiMultiTargetSearch
 * interface, so that callers see only public enums, parameters and observations. Five static
 * mapping tables, built once when the class initializes, translate enums in both directions.
 * createParameter and createProxyParameter convert search parameters from proxy form to public
 * form and back. toObservationContainer does the same for observation lists. The three listener
 * registries and the begin* task objects are built reflectively with this instance passed in, and
 * static accessors let code outside the instance reach the registries, the state table and the
 * wrapped proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.search;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.TotalStationClassResolver;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAngleObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAnglePrecisionObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IObservationVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchObservationsListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchProgressListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISearchStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiMultiTargetSearchProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITSObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchParameterVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.SearchViewProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TSObservationContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TSObservationTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TargetModeProxy;
import welvavex.jssi.drivercommon.interfaces.totalstation.observations.ObservationClassResolver;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.observations.ISearchObservationsListener;
import welvavex.jssi.interfaces.totalstation.observations.TSObservationContainer;
import welvavex.jssi.interfaces.totalstation.search.ISearchParameter;
import welvavex.jssi.interfaces.totalstation.search.ISearchProgressListener;
import welvavex.jssi.interfaces.totalstation.search.ISearchStateChangedListener;
import welvavex.jssi.interfaces.totalstation.search.ISsiMultiTargetSearch;
import welvavex.jssi.interfaces.totalstation.search.SearchMode;
import welvavex.jssi.interfaces.totalstation.search.SearchParameterType;
import welvavex.jssi.interfaces.totalstation.search.SearchState;
import welvavex.jssi.interfaces.totalstation.search.SearchView;
import welvavex.jssi.interfaces.totalstation.search.TargetMode;

/**
 * The inherited proxy field, typed as ISsiMultiTargetSearchProxy through the generic argument, is
 * the wrapped search that every delegating method calls.
 */
public class SsiMultiTargetSearch extends SsiInterfaceBase<ISsiMultiTargetSearchProxy> implements ISsiMultiTargetSearch {

    /**
     * The character table and key that decodeString reads. Both are set by initStringData, which
     * runs first in the static initializer, so they are in place before any error message is
     * built.
     */
    private static char[] stringData;
    private static long stringKey;

    /**
     * Each registry pairs a public listener type with its proxy listener type. All three are
     * created in the constructor with this instance passed in, and the add and remove methods only
     * delegate to them.
     */
    private ListenerRegistry<ISearchObservationsListener, ISearchObservationsListenerProxy> searchObservationsListeners;
    private ListenerRegistry<ISearchStateChangedListener, ISearchStateChangedListenerProxy> searchStateListeners;
    private ListenerRegistry<ISearchProgressListener, ISearchProgressListenerProxy> searchProgressListeners;

    /**
     * These tables are static final, so every instance shares them. mapKeyToValue turns a public
     * enum into its proxy enum, and mapValueToKey turns it back, as getSearchState and
     * isSearchParameterSupported show.
     */
    private static final MappingTable<SearchParameterType, SearchParameterTypeProxy> searchParameterTypeMapping;
    private static final MappingTable<SearchState, SearchStateProxy> searchStateMapping;
    private static final MappingTable<TargetMode, TargetModeProxy> targetModeMapping;
    private static final MappingTable<SearchMode, SearchModeProxy> searchModeMapping;
    private static final MappingTable<SearchView, SearchViewProxy> searchViewMapping;

    /**
     * Holds the proxy parameters built for the latest call to search. Each call replaces the list
     * with a new one.
     */
    private ArrayList<ISearchParameterProxy> pendingParameters;

    // The mapping tables are instances of classes resolved at runtime.
    static {
        // Any throwable raised below, checked ones included, is rethrown through sneakyThrow, so a
        // failure makes class initialization fail and no instance can be created.
        try {
            // Runs first so that stringData and stringKey are set before anything can call
            // decodeString.
            initStringData();
            MappingTable table;
            try {
                // Resolves the parameter-type table class and creates it through its no-argument
                // constructor. The result is cast to the raw MappingTable type.
                table = (MappingTable) ((Class<?>) SearchClassResolver.resolve(85, 597, '\uff01')).getDeclaredConstructor()
                        .newInstance();
            } catch (Throwable e) {
                // Reflection wraps constructor failures in InvocationTargetException, so the cause
                // is rethrown to surface the real exception. A throwable without a cause, such as
                // NoSuchMethodException, is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            searchParameterTypeMapping = table;
            MappingTable table1;
            try {
                // Same resolve-and-construct pattern for the search-state table, which
                // getSearchState and getSearchStateMapping read.
                table1 = (MappingTable) ((Class<?>) SearchClassResolver.resolve(85, 427, '\0')).getDeclaredConstructor()
                        .newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            searchStateMapping = table1;
            MappingTable table2;
            try {
                // Same pattern for the target-mode table, which is used in both directions by the
                // parameter conversions.
                table2 = (MappingTable) ((Class<?>) SearchClassResolver.resolve(85, 342, '\u3937')).getDeclaredConstructor()
                        .newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            targetModeMapping = table2;
            MappingTable table3;
            try {
                // Same pattern for the search-mode table.
                table3 = (MappingTable) ((Class<?>) SearchClassResolver.resolve(85, 257, '\u1ea4')).getDeclaredConstructor()
                        .newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            searchModeMapping = table3;
            MappingTable table4;
            try {
                // Same pattern for the search-view table, which is the last one assigned. If any
                // earlier step throws, the outer catch stops the tables that follow it from being
                // built.
                table4 = (MappingTable) ((Class<?>) SearchClassResolver.resolve(85, 172, '\u69e4')).getDeclaredConstructor()
                        .newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            searchViewMapping = table4;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The static accessors take an instance and return its private state, so code holding a search
     * object can reach these fields without an instance method.
     */
    public static ListenerRegistry getSearchObservationsListeners(SsiMultiTargetSearch search) {
        return search.searchObservationsListeners;
    }

    /**
     * Each of the six proxy getters here and below returns the same inherited proxy field; they
     * differ only in name.
     */
    public static ISsiInterfaceProxy getInterfaceProxy(SsiMultiTargetSearch search) {
        return search.proxy;
    }

    public static ListenerRegistry getSearchStateListeners(SsiMultiTargetSearch search) {
        return search.searchStateListeners;
    }

    /**
     * Returns the shared state table, so enum translation elsewhere uses the same mapping as
     * getSearchState.
     */
    public static MappingTable getSearchStateMapping() {
        return searchStateMapping;
    }

    public static ISsiInterfaceProxy getSessionProxy(SsiMultiTargetSearch search) {
        return search.proxy;
    }

    public static ISsiInterfaceProxy getSearchProxy(SsiMultiTargetSearch search) {
        return search.proxy;
    }

    public static ISsiInterfaceProxy getSearchInterface(SsiMultiTargetSearch search) {
        return search.proxy;
    }

    public static ISsiInterfaceProxy getDriverProxy(SsiMultiTargetSearch search) {
        return search.proxy;
    }

    public static ISsiInterfaceProxy getWrappedProxy(SsiMultiTargetSearch search) {
        return search.proxy;
    }

    public static ListenerRegistry getSearchProgressListeners(SsiMultiTargetSearch search) {
        return search.searchProgressListeners;
    }

    // Decodes an obfuscated string from the packed character table.
    private static String decodeString(int length, char key, int offset) {
        // Each output char is the table char at offset + i, XORed with i * stringKey and with key.
        // The XOR is done in long arithmetic and then narrowed to its low 16 bits. For i = 0, the
        // product is 0, so the first char is just the table char XORed with key. offset plus
        // length must stay within stringData.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (stringData[offset + i] ^ i * stringKey ^ key);
        }
        return new String(chars);
    }

    public SsiMultiTargetSearch(ISensor sensor) {
        // The base class receives the sensor before the registries are built.
        super(sensor);
        try {
            ListenerRegistry registry;
            try {
                // Each registry class is resolved and constructed with a constructor that takes
                // SsiMultiTargetSearch, and this instance is passed in, so every registry is bound
                // to this search. Causes are unwrapped as in the static block, and any failure
                // aborts construction through sneakyThrow.
                registry = (ListenerRegistry) ((Class<?>) SearchClassResolver.resolve(85, 0, '\u0420'))
                        .getDeclaredConstructor(SsiMultiTargetSearch.class).newInstance(this);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.searchObservationsListeners = registry;

            ListenerRegistry registry1;
            try {
                // The state and progress registries come from SearchSupportResolver, which takes
                // its arguments in a different order than SearchClassResolver.
                registry1 = (ListenerRegistry) ((Class<?>) SearchSupportResolver.resolve(630, '\ub498', 85))
                        .getDeclaredConstructor(SsiMultiTargetSearch.class).newInstance(this);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.searchStateListeners = registry1;

            ListenerRegistry registry2;
            try {
                registry2 = (ListenerRegistry) ((Class<?>) SearchSupportResolver.resolve(458, '\uc0b3', 85))
                        .getDeclaredConstructor(SsiMultiTargetSearch.class).newInstance(this);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.searchProgressListeners = registry2;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void addSearchObservationsListener(final ISearchObservationsListener listener) {
        // Each add and remove method below passes the listener to its matching registry without
        // checks, so the registry decides how null or duplicate listeners are handled.
        searchObservationsListeners.addListener(listener);
    }

    @Override
    public void removeSearchObservationsListener(final ISearchObservationsListener listener) {
        searchObservationsListeners.removeListener(listener);
    }

    @Override
    public void addSearchStateChangedListener(final ISearchStateChangedListener listener) {
        searchStateListeners.addListener(listener);
    }

    @Override
    public void removeSearchStateChangedListener(final ISearchStateChangedListener listener) {
        searchStateListeners.removeListener(listener);
    }

    @Override
    public void addSearchProgressListener(final ISearchProgressListener listener) {
        searchProgressListeners.addListener(listener);
    }

    @Override
    public void removeSearchProgressListener(final ISearchProgressListener listener) {
        searchProgressListeners.removeListener(listener);
    }

    @Override
    public SearchState getSearchState() {
        // Asks the proxy for its current state and maps the proxy enum back to the public
        // SearchState.
        return searchStateMapping.mapValueToKey(proxy.getSearchState());
    }

    @Override
    public Collection<SearchParameterType> listSupportedSearchParameterTypes() {
        // Copies the proxy vector element by element into a new list, keeping its order and
        // mapping each entry back to the public type. An empty vector gives an empty list.
        SearchParameterTypeVector vector = proxy.listSupportedSearchParameterTypes();
        Collection<SearchParameterType> types = new ArrayList<SearchParameterType>();
        for (int i = 0; i < vector.size(); i++) {
            types.add(searchParameterTypeMapping.mapValueToKey(vector.get(i)));
        }
        return types;
    }

    @Override
    public boolean isSearchParameterSupported(SearchParameterType type) {
        // Maps the public type to its proxy value before the proxy is asked, so the answer depends
        // on the proxy's own support list.
        return proxy.isSearchParameterSupported(searchParameterTypeMapping.mapKeyToValue(type));
    }

    @Override
    public ISearchParameter createParameter(SearchParameterType type) {
        try {
            // Has the proxy create a parameter of the mapped type. The public parameter is then
            // chosen by the type the proxy object reports, not by the argument.
            SearchParameterTypeProxy prxyType = searchParameterTypeMapping.mapKeyToValue(type);
            ISearchParameterProxy proxyParameter = proxy.createParameter(prxyType);
            SearchParameterTypeProxy parameterType = proxyParameter.getSearchParameterType();

            if (SearchParameterTypeProxy.SPT_RelativeAngles == parameterType) {
                // Six values are read, one per call to the relative-angles view, and they are
                // passed to the constructor in the same order: horizontal, vertical, vertical
                // minimum, vertical maximum, horizontal minimum, horizontal maximum.
                double horizontalAngle = ISearchParameterProxy.getSearchParameterRelativeAngles(proxyParameter).getHorizontalAngle();
                double verticalAngle = ISearchParameterProxy.getSearchParameterRelativeAngles(proxyParameter).getVerticalAngle();
                double verticalAngleMinimum = ISearchParameterProxy.getSearchParameterRelativeAngles(proxyParameter).getVerticalAngleMinimum();
                double verticalAngleMaximum = ISearchParameterProxy.getSearchParameterRelativeAngles(proxyParameter).getVerticalAngleMaximum();
                double horizontalAngleMinimum = ISearchParameterProxy.getSearchParameterRelativeAngles(proxyParameter).getHorizontalAngleMinimum();
                double horizontalAngleMaximum = ISearchParameterProxy.getSearchParameterRelativeAngles(proxyParameter).getHorizontalAngleMaximum();
                try {
                    // The class resolved here must be the same one that createProxyParameter
                    // resolves with the same arguments when it reads these values back.
                    return (ISearchParameter) ((Class<?>) TotalStationClassResolver.resolve(64, 0, '\u0834'))
                            .getDeclaredConstructor(double.class, double.class, double.class, double.class, double.class,
                                    double.class)
                            .newInstance(horizontalAngle, verticalAngle, verticalAngleMinimum, verticalAngleMaximum,
                                    horizontalAngleMinimum, horizontalAngleMaximum);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            if (SearchParameterTypeProxy.SPT_AbsoluteAngles == parameterType) {
                // The vertical angle is read first, but the constructor below takes horizontal
                // start, horizontal stop, then vertical. The argument order must follow the
                // constructor, not the read order.
                double verticalAngle = ISearchParameterProxy.getSearchParameterAbsoluteAngles(proxyParameter).getVerticalAngle();
                double horizontalStartAngle = ISearchParameterProxy.getSearchParameterAbsoluteAngles(proxyParameter).getHorizontalStartAngle();
                double horizontalStopAngle = ISearchParameterProxy.getSearchParameterAbsoluteAngles(proxyParameter).getHorizontalStopAngle();
                try {
                    return (ISearchParameter) ((Class<?>) TotalStationClassResolver.resolve(64, 192, '\uad28'))
                            .getDeclaredConstructor(double.class, double.class, double.class)
                            .newInstance(horizontalStartAngle, horizontalStopAngle, verticalAngle);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            if (SearchParameterTypeProxy.SPT_SearchMode == parameterType) {
                SearchModeProxy searchMode = ISearchParameterProxy.getSearchParameterMode(proxyParameter).getSearchMode();
                // The proxy mode is translated back to the public SearchMode before it is handed
                // to the constructor.
                SearchMode mode = searchModeMapping.mapValueToKey(searchMode);
                try {
                    return (ISearchParameter) ((Class<?>) TotalStationClassResolver.resolve(64, 64, '\0'))
                            .getDeclaredConstructor(SearchMode.class).newInstance(mode);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            if (SearchParameterTypeProxy.SPT_SearchView == parameterType) {
                SearchViewProxy searchView = ISearchParameterProxy.getSearchParameterView(proxyParameter).getSearchView();
                // View and target-mode parameters are resolved through SearchClassResolver, while
                // the other three use TotalStationClassResolver. Each pairing must match the one
                // in createProxyParameter.
                SearchView view = searchViewMapping.mapValueToKey(searchView);
                try {
                    return (ISearchParameter) ((Class<?>) SearchClassResolver.resolve(64, 682, '\0'))
                            .getDeclaredConstructor(SearchView.class).newInstance(view);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Any type that reached this point without matching an earlier branch is rejected with
            // error code -1.
            if (SearchParameterTypeProxy.SPT_TargetMode != parameterType) {
                throw new InvalidParameterException(decodeString(49, '\u059c', 30).intern(), -1);
            }
            TargetModeProxy mode = ISearchParameterProxy.getSearchParameterTargetMode(proxyParameter).getTargetMode();
            // The last case is the target mode, which is mapped back and wrapped like the others.
            // A cause from the constructor is unwrapped and rethrown through the outer
            // sneakyThrow.
            TargetMode targetMode = targetModeMapping.mapValueToKey(mode);
            try {
                return (ISearchParameter) ((Class<?>) SearchClassResolver.resolve(64, 746, '\0'))
                        .getDeclaredConstructor(TargetMode.class).newInstance(targetMode);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void beginSearch(Collection<ISearchParameter> searchParameters, AsyncCallback<Void> callback) {
        try {
            Object task;
            try {
                // Builds a task object from this instance, the callback and the parameter
                // collection. Its public no-argument start method is then called reflectively, so
                // both resolve calls must name the same class or the invoke fails on a wrong
                // target.
                task = ((Class<?>) SearchSupportResolver.resolve(372, '\0', 86))
                        .getDeclaredConstructor(SsiMultiTargetSearch.class, AsyncCallback.class, Collection.class)
                        .newInstance(this, callback, searchParameters);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class<?>) SearchSupportResolver.resolve(372, '\0', 86)).getMethod("start").invoke(task);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void search(Collection<ISearchParameter> searchParameters) {
        // Converts each parameter in iteration order and sends one vector to the proxy. An empty
        // collection sends an empty vector. If any conversion throws, the proxy is never called,
        // and pendingParameters keeps only the parameters converted before the failure.
        SearchParameterVector vector = new SearchParameterVector();
        pendingParameters = new ArrayList<>();
        for( ISearchParameter parameter : searchParameters ) {
            ISearchParameterProxy proxyParameter = createProxyParameter(parameter);
            pendingParameters.add(proxyParameter);
            vector.add(proxyParameter);
        }

        proxy.search(vector);
    }

    @Override
    public void cancelSearch() {
        // Delegates directly to the proxy, with no mapping needed.
        proxy.cancelSearch();
    }

    @Override
    public void beginCancelSearch(AsyncCallback<Void> callback) {
        try {
            Object task;
            try {
                // Same task pattern as beginSearch. The constructor's third slot is typed Void and
                // is given null, and the task is then started through its public start method.
                task = ((Class<?>) SearchClassResolver.resolve(85, 512, '\u71c9'))
                        .getDeclaredConstructor(SsiMultiTargetSearch.class, AsyncCallback.class, Void.class)
                        .newInstance(this, callback, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class<?>) SearchClassResolver.resolve(85, 512, '\u71c9')).getMethod("start").invoke(task);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Does the opposite of createParameter. It reads values from the public parameter through the
     * resolved parameter class, asks the proxy for a new parameter of the matching proxy type, and
     * writes the values into it. A proxy parameter is returned only when the type matches a
     * branch; otherwise the method throws.
     */
    private ISearchParameterProxy createProxyParameter(ISearchParameter parameter) {
        try {
            ISearchParameterProxy proxyParameter = null;

            SearchParameterType type = parameter.getSearchParameterType();

            if (SearchParameterType.RelativeAngles == type) {
                double horizontalAngle = 0.0;
                try {
                    // invoke returns a boxed Double that the cast unboxes. If the parameter is not
                    // an instance of the resolved class, invoke throws IllegalArgumentException,
                    // which has no cause and is rethrown as is.
                    horizontalAngle = (Double) ((Class<?>) TotalStationClassResolver.resolve(64, 0, '\u0834'))
                            .getMethod("getHorizontalAngle").invoke(parameter);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                double verticalAngle = 0.0;
                try {
                    verticalAngle = (Double) ((Class<?>) TotalStationClassResolver.resolve(64, 0, '\u0834'))
                            .getMethod("getVerticalAngle").invoke(parameter);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Only the horizontal and vertical angles are written to the proxy parameter. The
                // four limit values that createParameter reads are not set here.
                proxyParameter = proxy.createParameter(SearchParameterTypeProxy.SPT_RelativeAngles);

                ISearchParameterProxy.getSearchParameterRelativeAngles(proxyParameter).setHorizontalAngle(horizontalAngle);
                ISearchParameterProxy.getSearchParameterRelativeAngles(proxyParameter).setVerticalAngle(verticalAngle);
            } else if (SearchParameterType.AbsoluteAngles == type) {
                double horizontalStartAngle = 0.0;
                try {
                    // Reads the start, stop and vertical angles in three separate reflective calls
                    // on the same resolved class, then writes them through the absolute-angles
                    // view.
                    horizontalStartAngle = (Double) ((Class<?>) TotalStationClassResolver.resolve(64, 192, '\uad28'))
                            .getMethod("getHorizontalStartAngle").invoke(parameter);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                double horizontalStopAngle = 0.0;
                try {
                    horizontalStopAngle = (Double) ((Class<?>) TotalStationClassResolver.resolve(64, 192, '\uad28'))
                            .getMethod("getHorizontalStopAngle").invoke(parameter);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                double verticalAngle = 0.0;
                try {
                    verticalAngle = (Double) ((Class<?>) TotalStationClassResolver.resolve(64, 192, '\uad28'))
                            .getMethod("getVerticalAngle").invoke(parameter);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                proxyParameter = proxy.createParameter(SearchParameterTypeProxy.SPT_AbsoluteAngles);

                ISearchParameterProxy.getSearchParameterAbsoluteAngles(proxyParameter).setHorizontalStartAngle(horizontalStartAngle);
                ISearchParameterProxy.getSearchParameterAbsoluteAngles(proxyParameter).setHorizontalStopAngle(horizontalStopAngle);
                ISearchParameterProxy.getSearchParameterAbsoluteAngles(proxyParameter).setVerticalAngle(verticalAngle);
            } else if (SearchParameterType.SearchMode == type) {
                Object searchMode = null;
                try {
                    // The mode is read as Object, so the raw MappingTable cast is needed to map it
                    // to a SearchModeProxy.
                    searchMode = ((Class<?>) TotalStationClassResolver.resolve(64, 64, '\0'))
                            .getMethod("getSearchMode").invoke(parameter);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                proxyParameter = proxy.createParameter(SearchParameterTypeProxy.SPT_SearchMode);

                ISearchParameterProxy.getSearchParameterMode(proxyParameter)
                        .setSearchMode((SearchModeProxy) ((MappingTable) searchModeMapping).mapKeyToValue(searchMode));
            } else if (SearchParameterType.SearchView == type) {
                Object searchView = null;
                try {
                    // Uses the same resolver and arguments as the SearchView branch of
                    // createParameter.
                    searchView = ((Class<?>) SearchClassResolver.resolve(64, 682, '\0'))
                            .getMethod("getSearchView").invoke(parameter);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                proxyParameter = proxy.createParameter(SearchParameterTypeProxy.SPT_SearchView);

                ISearchParameterProxy.getSearchParameterView(proxyParameter)
                        .setSearchView((SearchViewProxy) ((MappingTable) searchViewMapping).mapKeyToValue(searchView));
            } else if (SearchParameterType.TargetMode == type) {
                Object targetMode = null;
                try {
                    // The target mode is also read as Object and mapped through the raw table cast
                    // below.
                    targetMode = ((Class<?>) SearchClassResolver.resolve(64, 746, '\0'))
                            .getMethod("getTargetMode").invoke(parameter);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                proxyParameter = proxy.createParameter(SearchParameterTypeProxy.SPT_TargetMode);

                ISearchParameterProxy.getSearchParameterTargetMode(proxyParameter)
                        .setTargetMode((TargetModeProxy) ((MappingTable) targetModeMapping).mapKeyToValue(targetMode));
            } else {
                // Rejects parameter types outside the five handled ones, using error code -1 as
                // createParameter does.
                throw new InvalidParameterException(decodeString(30, '\u5f6b', 0).intern(), -1);
            }
            return proxyParameter;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Converts each proxy observation, in order, into the matching public observation built
     * reflectively and adds it to an untyped list. An observation whose type matches none of the
     * six branches is skipped without error, and an empty vector gives an empty container.
     */
    public static TSObservationContainer toObservationContainer(TSObservationContainerProxy container) {
        try {
            IObservationVector proxyVector = container.getObservations();
            List observationVector = new ArrayList<>();
            for (int i = 0; i < proxyVector.size(); i++) {
                ITSObservationProxy proxyObservation = proxyVector.get(i);
                TSObservationTypeProxy type = proxyObservation.getObservationType();

                if (TSObservationTypeProxy.OT_AngleObservation == type) {
                    // The zero initializers below are overwritten at once. Each angle is read
                    // through its own getAngles call.
                    IAngleObservationProxy proxyAngleObservation = ITSObservationProxy.getAngleObservation(proxyObservation);
                    double horizontalAngle = 0.0;
                    horizontalAngle = proxyAngleObservation.getAngles().getHorizontalAngle();
                    double verticalAngle = 0.0;
                    verticalAngle = proxyAngleObservation.getAngles().getVerticalAngle();
                    Object angle;
                    try {
                        angle = ((Class<?>) ObservationClassResolver.resolve('\0', 64, 496))
                                .getDeclaredConstructor(double.class, double.class)
                                .newInstance(horizontalAngle, verticalAngle);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    observationVector.add(angle);
                } else if (TSObservationTypeProxy.OT_AngleObservationPrecision == type) {
                    // Precision values are handled like angles but built from a different resolved
                    // class.
                    IAnglePrecisionObservationProxy proxyPrecisionObservation = ITSObservationProxy.getAnglePrecisionObservation(proxyObservation);
                    double horizontalAngle = 0.0;
                    horizontalAngle = proxyPrecisionObservation.getHorizontalAnglePrecision();
                    double verticalAngle = 0.0;
                    verticalAngle = proxyPrecisionObservation.getVerticalAnglePrecision();
                    Object precison;
                    try {
                        precison = ((Class<?>) ObservationClassResolver.resolve('\0', 64, 432))
                                .getDeclaredConstructor(double.class, double.class)
                                .newInstance(horizontalAngle, verticalAngle);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    observationVector.add(precison);
                } else if (TSObservationTypeProxy.OT_DistanceObservation == type) {
                    double slopeDistance = 0.0;
                    // Distance and distance precision carry a single slope value, so their classes
                    // are built with a one-double constructor.
                    slopeDistance = ITSObservationProxy.getDistanceObservation(proxyObservation).getSlopeDistance();
                    Object distance;
                    try {
                        distance = ((Class<?>) ObservationClassResolver.resolve('\ucff6', 64, 304))
                                .getDeclaredConstructor(double.class).newInstance(slopeDistance);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    observationVector.add(distance);
                } else if (TSObservationTypeProxy.OT_DistanceObservationPrecision == type) {
                    double slopeDistance = 0.0;
                    slopeDistance = ITSObservationProxy.getDistancePrecisionObservation(proxyObservation).getSlopeDistancePrecision();
                    Object precison;
                    try {
                        precison = ((Class<?>) ObservationClassResolver.resolve('\0', 64, 240))
                                .getDeclaredConstructor(double.class).newInstance(slopeDistance);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    observationVector.add(precison);
                } else if (TSObservationTypeProxy.OT_TiltObservation == type) {
                    // The trunnion value is passed before the sighting value, matching the
                    // constructor's two double parameters.
                    ITiltObservationProxy tiltObservation = ITSObservationProxy.getTiltObservation(proxyObservation);
                    double trunnion = 0.0;
                    trunnion = tiltObservation.getTrunnion();
                    double sighting = 0.0;
                    sighting = tiltObservation.getSighting();
                    Object tilt;
                    try {
                        tilt = ((Class<?>) ObservationClassResolver.resolve('\u02ca', 64, 112))
                                .getDeclaredConstructor(double.class, double.class).newInstance(trunnion, sighting);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    observationVector.add(tilt);
                } else if (TSObservationTypeProxy.OT_TimeObservation == type) {
                    double utcTime = 0.0;
                    utcTime = ITSObservationProxy.getTimeObservation(proxyObservation).getTimeUtc();
                    // The proxy gives UTC seconds as a double. Multiplying by 1000 gives
                    // milliseconds, and the long cast truncates toward zero: 1.2345 seconds
                    // becomes 1234.5 and then 1234 milliseconds.
                    Date date = new Date((long) (utcTime * 1000));
                    Object time;
                    try {
                        time = ((Class<?>) ObservationClassResolver.resolve('\u3d5b', 64, 48))
                                .getDeclaredConstructor(Date.class).newInstance(date);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    observationVector.add(time);
                }
            }
            // The container is built from the untyped list, so element types are checked only by
            // the classes resolved above.
            return new TSObservationContainer(observationVector);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sets the key and the character table that decodeString reads. It is package-private, and the
     * static initializer calls it before any other step.
     */
    static void initStringData() {
        stringKey = -6460902344920917030L;
        stringData = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is
        // rethrown unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(t) to satisfy the compiler, though the method never returns normally.
        throw (T) thrown;
    }
}

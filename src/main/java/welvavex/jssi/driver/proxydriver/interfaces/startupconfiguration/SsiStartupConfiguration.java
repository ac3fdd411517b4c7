/*
 * Adapts a sensor's native startup-configuration proxy to the public ISsiStartupConfiguration
 * interface by translating between StartupMode and StartupModeProxy through one static
 * MappingTable. The table is built once, when the class initializes. Every method then forwards to
 * the proxy held by SsiInterfaceBase, mapping arguments key-to-value on the way in and results
 * value-to-key on the way out.
 */
package welvavex.jssi.driver.proxydriver.interfaces.startupconfiguration;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.power.PowerDriverLoader;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiStartupConfigurationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StartupModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StartupModeVector;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.startupconfiguration.ISsiStartupConfiguration;
import welvavex.jssi.interfaces.startupconfiguration.StartupMode;

public class SsiStartupConfiguration extends SsiInterfaceBase<ISsiStartupConfigurationProxy> implements
        ISsiStartupConfiguration {
    /**
     * Shared by all instances and read-only after class initialization; public StartupMode values
     * are keys and native StartupModeProxy values are values.
     */
    protected static final MappingTable<StartupMode, StartupModeProxy> startupModeTable;

    static {
        // The mapping table class is resolved at runtime and created through its no-arg constructor.
        try {
            startupModeTable = ((MappingTable<StartupMode, StartupModeProxy>) ((Class<?>) PowerDriverLoader.lookupClass(489, '\0', 89)).getDeclaredConstructor().newInstance());
        } catch (Throwable th) {
            // Reflective construction wraps constructor exceptions in InvocationTargetException,
            // so the cause is the real failure; a throwable with no cause is rethrown itself.
            Throwable cause = th.getCause();
            // Using throw here makes this path end abruptly, which the compiler needs in order to
            // accept the static final field as definitely assigned.
            throw sneakyThrow(cause != null ? cause : th);
        }
    }

    public SsiStartupConfiguration(ISensor parentSensor) {
        super(parentSensor);
    }

    @Override
    public Collection<StartupMode> listSupportedStartupModes() {
        Collection<StartupMode> collec = new ArrayList<>();
        // The native vector is read by index, so the returned list keeps the proxy's order; an
        // empty vector gives an empty list.
        StartupModeVector startupModeVec = ((ISsiStartupConfigurationProxy)this.proxy).listSupportedStartupModes();

        for (int i = 0; i < startupModeVec.size();++i){
            collec.add(startupModeTable.mapValueToKey(startupModeVec.get(i)));
        }

        return collec;
    }

    @Override
    public boolean isSupported(StartupMode mode) {
        // The public mode is mapped to its native value before the query, so a mode the table does
        // not map reaches the proxy in whatever form mapKeyToValue returns.
        return ((ISsiStartupConfigurationProxy)this.proxy).isSupported(startupModeTable.mapKeyToValue(mode));
    }

    @Override
    public StartupMode getStartupMode() {
        return startupModeTable.mapValueToKey(((ISsiStartupConfigurationProxy)this.proxy).getStartupMode());
    }

    @Override
    public void setStartupMode(StartupMode newMode) {
        StartupModeProxy value = startupModeTable.mapKeyToValue(newMode);
        ((ISsiStartupConfigurationProxy)this.proxy).setStartupMode(value);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions pass through unwrapped; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * Adapts a sensor's native subscriptions proxy to the public ISsiSubscriptions interface,
 * translating SubscriptionType to and from SubscriptionTypeProxy through a static MappingTable
 * built at class initialization. Synchronous calls forward to the proxy held by SsiInterfaceBase.
 * getSubscription turns the native subscription into a public ISubscription, converting its start
 * and end from seconds to Date. beginGetSubscription hands the work to an operation-driver object
 * that is created and started reflectively. Any exception from reflective construction or
 * invocation is unwrapped to its cause and rethrown unchecked.
 */
package welvavex.jssi.driver.proxydriver.interfaces.subscriptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.power.PowerDriverLoader;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiSubscriptionsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISubscriptionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SubscriptionTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SubscriptionTypeVector;
import welvavex.jssi.drivercommon.interfaces.sensorproperties.AccuracyClassResolver;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.subscriptions.ISsiSubscriptions;
import welvavex.jssi.interfaces.subscriptions.ISubscription;
import welvavex.jssi.interfaces.subscriptions.SubscriptionType;

public class SsiSubscriptions extends SsiInterfaceBase<ISsiSubscriptionsProxy> implements ISsiSubscriptions {
    /**
     * Built once in the static block and shared by every instance; public types are keys, native
     * types are values.
     */
    private static final MappingTable<SubscriptionType, SubscriptionTypeProxy> subscriptionTypeTable;

    static {
        // The mapping table class is resolved at runtime and created through its no-arg constructor.
        try {
            subscriptionTypeTable = ((MappingTable<SubscriptionType, SubscriptionTypeProxy>) ((Class<?>) PowerDriverLoader.lookupClass(414, '\u8176', 75)).getDeclaredConstructor().newInstance());
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            // Throwing the unwrapped cause keeps the original exception type visible, and the
            // throw lets the compiler treat the final field as assigned on every path.
            throw sneakyThrow(cause != null ? cause : th);
        }
    }

    public SsiSubscriptions(ISensor parentSensor) {
        super(parentSensor);
    }

    @Override
    public Collection<SubscriptionType> listSupportedSubscriptionTypes() {
        Collection<SubscriptionType> collec = new ArrayList<>();

        // Indexed iteration keeps the native order in the returned list; an empty vector yields an
        // empty list.
        SubscriptionTypeVector subscriptions = ((ISsiSubscriptionsProxy)this.proxy).listSupportedSubscriptionTypes();
        for (int i = 0; i < subscriptions.size();++i){
            collec.add(subscriptionTypeTable.mapValueToKey(subscriptions.get(i)));
        }

        return collec;
    }

    @Override
    public boolean hasSubscription(SubscriptionType subscriptionType) {
        return ((ISsiSubscriptionsProxy)this.proxy).hasSubscription(subscriptionTypeTable.mapKeyToValue(subscriptionType));
    }

    @Override
    public ISubscription getSubscription(SubscriptionType subscriptionType) {
        ISubscription subscription = null;
        // The requested type is mapped to its native value before the proxy call; a null result
        // from the proxy means no subscription of that type exists.
        ISubscriptionProxy subscriptionProxy = ((ISsiSubscriptionsProxy)this.proxy).getSubscription(subscriptionTypeTable.mapKeyToValue(subscriptionType));

        if(subscriptionProxy != null){
            // The type is read back from the returned subscription rather than reused from the
            // argument, so the result reflects what the proxy reports.
            SubscriptionType subType = subscriptionTypeTable.mapValueToKey(subscriptionProxy.getSubscriptionType());
            // Start and end are given in seconds.
            Date start = new Date(subscriptionProxy.getStart()*1000L);
            // Multiplying by 1000L does the arithmetic in long: a start of 1,700,000,000 seconds
            // becomes 1,700,000,000,000 ms rather than an overflowing int product.
            Date end = new Date(subscriptionProxy.getEnd()*1000L);
            String option = subscriptionProxy.getOption();
            try {
                // The public subscription class is resolved at runtime and needs a constructor
                // taking exactly (SubscriptionType, Date, Date, String) in that order.
                subscription = (ISubscription) ((Class<?>) AccuracyClassResolver.lookupClass('\u17d3', 24, 160)).getDeclaredConstructor(SubscriptionType.class, Date.class, Date.class, String.class).newInstance(subType,start,end,option);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                throw sneakyThrow(cause != null ? cause : th);
            }
        }


        // Null when the proxy returned no subscription, so callers must check before use.
        return subscription;
    }

    @Override
    public void beginGetSubscription(SubscriptionType subscriptionType, AsyncCallback<ISubscription> callback) {
        Object operationDriver;

        try {
            // The operation driver receives this adapter, the caller's callback and the requested
            // type; constructing it does not start the operation.
            operationDriver = ((Class<?>) PowerDriverLoader.lookupClass(339, '\0', 75)).getDeclaredConstructor(SsiSubscriptions.class, AsyncCallback.class, SubscriptionType.class).newInstance(this, callback, subscriptionType);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            throw sneakyThrow(cause != null ? cause : th);
        }

        // start is looked up by name on the same resolved class and invoked separately; an
        // exception thrown inside start arrives wrapped and is unwrapped below.
        try {
            ((Class<?>) PowerDriverLoader.lookupClass(339, '\0', 75)).getMethod("start").invoke(operationDriver);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            throw sneakyThrow(cause != null ? cause : th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked exception escape without being declared; the return type
        // exists only so call sites can use throw.
        throw (T) thrown;
    }
}

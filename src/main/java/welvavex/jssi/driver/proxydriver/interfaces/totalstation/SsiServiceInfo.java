/*
 * Reads four kinds of service information from the proxy once, during onInitialize, and caches
 * each as an object built reflectively from its raw value. The four kinds are a next-service date,
 * runtime, runtime left and a service-required flag. getInfo answers only from that cache,
 * choosing a field by the requested interface type, so before onInitialize runs it returns null
 * for every type. beginGetInfo passes the requested class and a callback to a background task
 * created and started through reflection.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import java.util.Date;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IServiceInfoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiServiceInfoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ServiceInfoTypeProxy;
import welvavex.jssi.drivercommon.interfaces.totalstation.observations.ReflectiveLoader;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.totalstation.serviceinfo.INextServiceDateInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IRuntimeInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IRuntimeLeftInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IServiceInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IServiceRequiredInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.ISsiServiceInfo;
import welvavex.jssi.interfaces.totalstation.serviceinfo.IValuedServiceInfo;
import welvavex.jssi.internal.ClassIndex;

public class SsiServiceInfo extends SsiInterfaceBase<ISsiServiceInfoProxy> implements ISsiServiceInfo
{
    // The cached service information items
    private INextServiceDateInfo nextServiceDateInfo;
    /**
     * Each of these fields stays null unless onInitialize found that item on the proxy.
     */
    private IRuntimeInfo runtimeInfo;
    private IRuntimeLeftInfo runtimeLeftInfo;
    private IServiceRequiredInfo serviceRequiredInfo;

    /**
     * Initializes a new instance of SsiServiceInfo.
     * @param parentSensor The parent sensor.
     */
    public SsiServiceInfo(ISensor parentSensor)
    {
        super(parentSensor);
    }

    @Override
    protected void onInitialize() 
    {
        try
        {
            // Base initialization runs before any proxy query here.
            super.onInitialize();

			// A null reply means the sensor does not report this item, and the cached field is
			// then left null.
			IServiceInfoProxy serviceInfo = proxy.getInfo(ServiceInfoTypeProxy.SIT_NextServiceDate);
			if (serviceInfo != null)
			{
				long value = IServiceInfoProxy.getNextServiceDateInfo(serviceInfo).getValue();
				// Date expects milliseconds and value is multiplied by 1000, so it is treated as
				// seconds; for example, 1,700 becomes 1,700,000 ms after the epoch.
				java.util.Date date = new java.util.Date(value * 1000);
				try
				{
					Object[] args = {date};
					// The class returned by the lookup must have a constructor taking exactly one
					// java.util.Date.
					nextServiceDateInfo = (INextServiceDateInfo) ((Class) ReflectiveLoader.resolveClass('\u0c47', 24, 24))
							.getDeclaredConstructor(Date.class).newInstance(args);
				}
				catch (Throwable e)
				{
					// Unwraps an exception thrown inside the constructor; reflection errors with
					// no cause are rethrown directly.
					Throwable cause = e.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw e;
				}
			}
			serviceInfo = proxy.getInfo(ServiceInfoTypeProxy.SIT_RuntimeInfo);
			if (serviceInfo != null)
			{
		        // The runtime value is boxed into args and matched to a constructor declared with
		        // primitive long.class.
		        long value = IServiceInfoProxy.getRuntimeInfo(serviceInfo).getValue();
		        try
		        {
		            Object[] args = {value};
		            runtimeInfo = (IRuntimeInfo) ((Class) ReflectiveLoader.resolveClass('\u44cd', 24, 0))
		                    .getDeclaredConstructor(long.class).newInstance(args);
		        }
		        catch (Throwable e)
		        {
		            Throwable cause = e.getCause();
		            if (cause != null)
		            {
		                throw cause;
		            }
		            throw e;
		        }
			}
			// Same pattern as above for runtime left, with the class found through ClassIndex and
			// built from a long.
			serviceInfo = proxy.getInfo(ServiceInfoTypeProxy.SIT_RuntimeLeftInfo);
			if (serviceInfo != null)
			{
		        long value = IServiceInfoProxy.getRuntimeLeftInfo(serviceInfo).getValue();
		        try
		        {
		            Object[] args = {value};
		            runtimeLeftInfo = (IRuntimeLeftInfo) ((Class) ClassIndex.lookup(24, 128, '\0'))
		                    .getDeclaredConstructor(long.class).newInstance(args);
		        }
		        catch (Throwable e)
		        {
		            Throwable cause = e.getCause();
		            if (cause != null)
		            {
		                throw cause;
		            }
		            throw e;
		        }
			}
			serviceInfo = proxy.getInfo(ServiceInfoTypeProxy.SIT_ServiceRequiredInfo);
			if (serviceInfo != null)
			{
		        // Here the value is a boolean, so the constructor is looked up with boolean.class.
		        boolean value = IServiceInfoProxy.getServiceRequiredInfo(serviceInfo).getValue();
		        try
		        {
		            Object[] args = {value};
		            serviceRequiredInfo = (IServiceRequiredInfo) ((Class) ClassIndex.lookup(24, 104, '\udade'))
		                    .getDeclaredConstructor(boolean.class).newInstance(args);
		        }
		        catch (Throwable e)
		        {
		            Throwable cause = e.getCause();
		            if (cause != null)
		            {
		                throw cause;
		            }
		            throw e;
		        }
			}
        }
        catch (Throwable undeclared)
        {
            // A failure part way through leaves earlier fields set and later ones null, and the
            // original throwable propagates undeclared.
            throw rethrow(undeclared);
        }
    }

    /**
     * @see ISsiServiceInfo#getInfo(Class)
     */
    @Override
    public <TServiceInfo extends IServiceInfo> TServiceInfo getInfo(Class<TServiceInfo> serviceInfo)
    {
        // Stays null when the requested type matches none of the four checks below.
        IServiceInfo result = null;
        // The checks run in this order, and the first interface the requested class equals or
        // extends wins; Class.cast lets a null field through as null.
        if (INextServiceDateInfo.class.isAssignableFrom(serviceInfo))
        {
            result = serviceInfo.cast(nextServiceDateInfo);
        }
        else if (IRuntimeInfo.class.isAssignableFrom(serviceInfo))
        {
            result = serviceInfo.cast(runtimeInfo);
        }
        else if (IRuntimeLeftInfo.class.isAssignableFrom(serviceInfo))
        {
            result =  serviceInfo.cast(runtimeLeftInfo);
        }
        else if (IServiceRequiredInfo.class.isAssignableFrom(serviceInfo))
        {
            result = serviceInfo.cast(serviceRequiredInfo);
        }
        // The cached item is treated as IValuedServiceInfo. If its value is null the caller gets
        // null, the same answer as for an item the proxy never reported. For example,
        // getInfo(IRuntimeInfo.class) with runtimeInfo cached but getValue() null returns null.
        return (result != null && ((IValuedServiceInfo)result).getValue() == null) ? null : (TServiceInfo)result;
    }

    /**
     * @see ISsiServiceInfo#beginGetInfo(Class, AsyncCallback)
     */
    @Override
    public <TServiceInfo extends IServiceInfo> void beginGetInfo(final Class<TServiceInfo> serviceInfo,
            final AsyncCallback<TServiceInfo> callback)
    {
        try
        {
            // The background task class is resolved at runtime and started via reflection.
            Object task;
            try
            {
                Object[] args = new Object[3];
                args[2] = serviceInfo;
                args[1] = callback;
                args[0] = this;
                // The requested Class object travels as the third constructor argument, matching
                // the parameter list (SsiServiceInfo, AsyncCallback, Class).
                task = ((Class) ClassResolver.resolve(72, 596, '\0'))
                        .getDeclaredConstructor(SsiServiceInfo.class, AsyncCallback.class, Class.class).newInstance(args);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            // Uses the same lookup arguments again, so start() belongs to the class that
            // constructed task.
            try
            {
                ((Class) ClassResolver.resolve(72, 596, '\0')).getMethod("start", null).invoke(task, null);
                return;
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The erased cast lets checked throwables escape a method that declares none.
        throw (T) thrown;
    }
}

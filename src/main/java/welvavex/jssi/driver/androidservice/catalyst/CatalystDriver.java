/*
 * Serves as the driver's entry point. The constructor passes the base class an information object,
 * which is built by reflection from the class that PayloadLoader.callInstance returns. newSensor
 * builds the sensor by reflection from the class that ClassLookup.findClass returns, and passes
 * this driver to that class's constructor. Both methods unwrap a throwable's cause before
 * rethrowing it, and rethrow$ lets checked exceptions pass without being declared.
 */
package welvavex.jssi.driver.androidservice.catalyst;

import java.lang.reflect.InvocationTargetException;

import welvavex.jssi.drivercommon.interfaces.DriverBase;
import welvavex.jssi.interfaces.IDriverInformation;
import welvavex.jssi.interfaces.ISensor;

/**
 *The driver implementation starting point. 
 *The standard constructor creates a driver information object showing information about the driver.
 *New sensors are created using the newSensor() method.
 *
 */
public class CatalystDriver extends DriverBase {
    public CatalystDriver() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
       super(loadInformation());
        
    }

	/**
	 * This method is static because it runs as the super(...) argument, before the instance
	 * exists.
	 */
	private static IDriverInformation loadInformation() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
		try {
			try {
				return (IDriverInformation)((Class)PayloadLoader.callInstance('\0', 1078, 45)).getDeclaredConstructor().newInstance();
			} catch(Throwable e) {
				// When reflection wraps an exception thrown inside the constructor, the cause is
				// rethrown so callers see the original exception.
				throw (e.getCause() != null) ? e.getCause() : e;
			}
		} catch(Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

    @Override
    protected ISensor newSensor() {
    	try {
    		try {
    			Object[] lArgs = new Object[1];
    			lArgs[0] = this;
				// The looked-up class must declare a constructor that takes a CatalystDriver, and
				// the one-element array supplies this as its argument.
				return (ISensor)((Class)ClassLookup.findClass(2875, '\0', 60)).getDeclaredConstructor(CatalystDriver.class).newInstance(lArgs);
			} catch(Throwable e) {
				throw (e.getCause() != null) ? e.getCause() : e;
			}
    	} catch(Throwable undeclared$) {
    		throw rethrow$(undeclared$);
    	}
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged. The
        // RuntimeException return type lets callers write "throw rethrow$(...)".
        throw (T) thrown;
    }
}

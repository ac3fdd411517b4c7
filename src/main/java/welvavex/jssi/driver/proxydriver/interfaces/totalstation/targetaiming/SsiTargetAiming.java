/*
 * Adapts the target aiming interface onto a wrapped sensor proxy, mapping parameter types between
 * interface and proxy values through two static tables. The static block first runs
 * initDecodeTable to set the static decode fields, then builds both tables reflectively. The get
 * and set methods handle only the LostTargetFollowTime type: any other type raises
 * InvalidParameterException, whose message comes from decode. The supported type is read from or
 * written to the proxy's lost-target-follow-time view. listSupportedParameterTypes maps through
 * the second table, while isSupported and the get and set methods map through the first.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targetaiming;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ReflectiveLoader;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTargetAimingProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetAimingParameterLostTargetFollowTimeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetAimingParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TargetAimingParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TargetAimingParameterTypeVector;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.targetaiming.ISsiTargetAiming;
import welvavex.jssi.interfaces.totalstation.targetaiming.ITargetAimingParameter;
import welvavex.jssi.interfaces.totalstation.targetaiming.TargetAimingParameterType;

public class SsiTargetAiming extends SsiInterfaceBase<ISsiTargetAimingProxy>
	implements ISsiTargetAiming
{
    /**
     * decodeShift, both flags and decodeTable are set only by initDecodeTable, which runs at the
     * start of the static block.
     */
    private static int decodeShift;
    private static boolean decodeFlagHigh;
    private static boolean decodeFlagLow;
    private static int flowState;
    private static char[] decodeTable;
    private static int flowCounter = 1;
    private static final MappingTable<TargetAimingParameterType, TargetAimingParameterTypeProxy> parameterTypeTable;
    private static final MappingTable<TargetAimingParameterType, TargetAimingParameterTypeProxy> parameterTypeProxyTable;

	static 
	{
        try {
	        // Runs first, so the decode fields are set before anything else in the class runs.
	        initDecodeTable();
	        MappingTable table;
	        try {
	        	// Each table is built with its no-argument constructor. A thrown cause is rethrown
	        	// in place of the reflective wrapper.
	        	table = (MappingTable) ((Class<?>) ReflectiveLoader.dispatch(86, '\0', 0)).getDeclaredConstructor().newInstance();
	        } catch (Throwable e) {
	        	Throwable cause = e.getCause();
	        	if (cause != null) {
	        		throw cause;
	        	}
	        	throw e;
	        }
	        parameterTypeTable = table;
	        MappingTable proxyTable;
	        try {
	        	proxyTable = (MappingTable) ((Class<?>) PayloadLoader.dispatch(1110, '\u2765', 86)).getDeclaredConstructor().newInstance();
	        } catch (Throwable e) {
	        	Throwable cause = e.getCause();
	        	if (cause != null) {
	        		throw cause;
	        	}
	        	throw e;
	        }
	        parameterTypeProxyTable = proxyTable;
	    } catch(Throwable ex) {
	    	throw rethrow(ex);
        }
	}

	public SsiTargetAiming(ISensor sensor)
	{
		super(sensor);
	}

	@Override
	public Collection<TargetAimingParameterType> listSupportedParameterTypes()
	{
        ArrayList<TargetAimingParameterType> supportedTypes = new ArrayList<TargetAimingParameterType>();
        TargetAimingParameterTypeVector r = proxy.listSupportedParameterTypes();
		for (int i = 0; i < r.size(); i++)
		{
			// Maps proxy values back through parameterTypeProxyTable, not parameterTypeTable, and
			// keeps the proxy's order.
			supportedTypes.add(parameterTypeProxyTable.mapValueToKey(r.get(i)));
		}
		return supportedTypes;
	}

	@Override
	public boolean isSupported(TargetAimingParameterType paramType)
	{
		return proxy.isSupported(parameterTypeTable.mapKeyToValue(paramType));
	}

	@Override
	public void setTargetAimingParameter(ITargetAimingParameter parameter)
	{
		try
		{
			// The proxy parameter is fetched before the type check, so the proxy is called even
			// when the type is then rejected.
			ITargetAimingParameterProxy parameterProxy = proxy.getTargetAimingParameter(parameterTypeTable.mapKeyToValue(parameter.Type()));
	        // The check is a reference comparison with the single accepted constant; every other
	        // type leads to the exception below.
	        boolean flag = TargetAimingParameterType.LostTargetFollowTime == parameter.Type();
			if (!flag) {
				throw new InvalidParameterException(decode(null, null, "", 127).intern(), -1);
			}
			else
			{
				int counter = flowCounter + 45;
				flowState = counter % 128;
				// Narrows the generic parameter proxy to its lost-target-follow-time view through
				// a static helper on ITargetAimingParameterProxy.
				ITargetAimingParameterLostTargetFollowTimeProxy lostTargetFollowTimeProxy =
	                ITargetAimingParameterProxy.getTargetAimingParameterLostTargetFollowTime(parameterProxy);
				double lostTargetFollowTime;
				try {
					// Reads the value by reflectively invoking getLostTargetFollowTime on the
					// passed parameter, then unboxes it from Double.
					lostTargetFollowTime = (Double) ((Class<?>) PayloadLoader.dispatch(1040, '\u6156', 70))
							.getMethod("getLostTargetFollowTime").invoke(parameter);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
	            // Writing into the view alone is not enough; the value reaches the sensor only
	            // when the whole parameter proxy is sent back on the next line.
	            lostTargetFollowTimeProxy.setLostTargetFollowTime(lostTargetFollowTime);
	            proxy.setTargetAimingParameter(parameterProxy);
			}
		}
		catch (Throwable ex)
		{
			throw rethrow(ex);
		}
	}

	@Override
	public ITargetAimingParameter getTargetAimingParameter(TargetAimingParameterType paramType)
	{
		try
		{
			ITargetAimingParameterProxy parameterProxy = proxy.getTargetAimingParameter(parameterTypeTable.mapKeyToValue(paramType));
	        // Checks the type reported by the returned proxy, mapped back to an interface value,
	        // rather than the requested type.
	        boolean flag = TargetAimingParameterType.LostTargetFollowTime == parameterTypeTable.mapValueToKey(parameterProxy.Type());
			if (!flag) {
				throw new InvalidParameterException(decode(null, null, "", 127).intern(), -1);
			}

			else
			{
				int counter = flowCounter + 81;
				flowState = counter % 128;
				ITargetAimingParameterLostTargetFollowTimeProxy lostTargetFollowTimeProxy =
	                ITargetAimingParameterProxy.getTargetAimingParameterLostTargetFollowTime(parameterProxy);
				double lostTargetFollowTime = lostTargetFollowTimeProxy.getLostTargetFollowTime();
				try {
					// Wraps the read value in a new parameter object, using a reflectively found
					// constructor that takes a single double.
					return (ITargetAimingParameter) ((Class<?>) PayloadLoader.dispatch(1040, '\u6156', 70)).getDeclaredConstructor(
	                    double.class
	            	).newInstance(new Object[] { lostTargetFollowTime });
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
	        }
		}
		catch (Throwable ex)
		{
			throw rethrow(ex);
		}
	}

	// Decodes an encoded message string using the decode table
	private static String decode(String text, int[] codes, String encoded, int base)
	{
		try {
			// The mode is chosen from decodeFlagLow: when true, mode is 58 and the first branch
			// runs. That branch reverses the bytes, so for bytes {a, b} the result is built from b
			// and then a, each character being table[byte + 127] minus decodeShift.
			byte[] bytes = encoded.getBytes("ISO-8859-1");
			char[] table = decodeTable;
			int shift = decodeShift;
			int mode = decodeFlagLow ? 58 : 94;
			int index = 0;
			if (mode != 94) {
				int counter = flowCounter + 21;
				flowState = counter % 128;
				if (counter % 2 != 0) {}
				int length = bytes.length;
				char[] chars = new char[length];
				for (int k = 0; (k < length ? 1 : 0) != 0; k++) {
					chars[k] = (char) (table[bytes[length - 1 - k] + 127] - shift);
				}
				return new String(chars);
			}
			if ((decodeFlagHigh ? 1 : 0) != 1) {
				int length = ((Object[]) null).length;
				char[] chars = new char[length];
				for (; (index < length ? 39 : 4) == 39; index++) {
					int counter = flowState + 113;
					flowCounter = counter % 128;
					if ((counter % 2 == 0 ? 9 : 27) != 9) {
						chars[index] = (char) (table[((int[]) null)[length - 1 - index] - 127] - shift);
					} else {
						chars[index] = (char) (table[((int[]) null)[length - 1 - index] - 127] - shift);
					}
				}
				return new String(chars);
			}
			int length = ((Object[]) null).length;
			char[] chars = new char[length];
			for (; (index < length ? 93 : 70) != 70; index++) {
				chars[index] = (char) (table[((char[]) null)[length - 1 - index] - 127] - shift);
			}
			return new String(chars);
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

    /**
     * Sets decodeFlagLow to true, so decode always takes its first branch.
     */
    static void initDecodeTable()
    {
        char[] fields = new char[]{};
        decodeTable = fields;
        decodeFlagLow = true;
        decodeFlagHigh = true;
        decodeShift = 273;
    }

	/**
	 * The erased cast rethrows the original throwable unchanged, and the return type lets callers
	 * write "throw rethrow(ex)".
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}

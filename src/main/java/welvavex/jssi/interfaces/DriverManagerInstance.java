package welvavex.jssi.interfaces;

import welvavex.jssi.driver.androidservice.catalyst.ClassLookup;
import welvavex.licensing.v2.IWelvavexUser;

/**
 * 
 * Access point to driver manager.
 * 
 */
public class DriverManagerInstance
{
	/**
	 * Get instance of driver manager
	 * 
	 * @throws Exception if the driver manager cannot be created
	 * @return underlying driver manager object
	 */
	public static IDriverManager getInstance() throws Exception
	{
		try {
			return (IDriverManager) ((Class) ClassLookup.resolve(0, (char) 0, 24)).getMethod("", new Class[] {IIsvDetails.class }).invoke(null, new Object[] { null });
		}
		catch (Throwable e) {
			Throwable e1 = e.getCause();
			if (e1 != null) { throw sneakyThrow(e1); }
			else
				throw sneakyThrow(e);
		}
	}

	/**
	 * Get instance of driver manager
	 * 
	 * @param isvDetails ISV name and ID
	 * @throws Exception if the driver manager cannot be created
	 * @return underlying driver manager object
	 */
	public static IDriverManager getInstance(IIsvDetails isvDetails) throws Exception
	{
		try {
			return (IDriverManager) ((Class) ClassLookup.resolve(0, (char) 0, 24)).getMethod("", new Class[] {IIsvDetails.class }).invoke(null, new Object[] { isvDetails });
		}
		catch (Throwable e) {
			Throwable e1 = e.getCause();
			if (e1 != null) { throw sneakyThrow(e1); }
			else
				throw sneakyThrow(e);
		}
	}

	/**
	 * Get instance of driver manager
	 * 
	 * @param user requesting WelvavexID user
	 * @param applicationId application id
	 * @throws Exception if the driver manager cannot be created
	 * @return underlying driver manager object
	 */
	public static IDriverManager getInstance(IWelvavexUser user, String applicationId) throws Exception
	{
		try {
			return (IDriverManager) ((Class) ClassLookup.resolve(0, (char) 0, 24)).getMethod("", new Class[] {IWelvavexUser.class, String.class }).invoke(null, new Object[] { user, applicationId });
		}
		catch (Throwable e) {
			Throwable e1 = e.getCause();
			if (e1 != null) { throw sneakyThrow(e1); }
			else
				throw sneakyThrow(e);
		}
	}

	/**
	 * Get instance of driver manager
	 * 
	 * @param applicationId application id
	 * @throws Exception if the driver manager cannot be created
	 * @return underlying driver manager object
	 */
	public static IDriverManager getInstance(String applicationId) throws Exception
	{
		try {
			return (IDriverManager) ((Class) ClassLookup.resolve(0, (char) 0, 24)).getMethod("", new Class[] {IWelvavexUser.class, String.class }).invoke(null, new Object[] { null, applicationId });
		}
		catch (Throwable e) {
			Throwable e1 = e.getCause();
			if (e1 != null) { throw sneakyThrow(e1); }
			else
				throw sneakyThrow(e);
		}
	}

	/**
	 * Get SDK version.
	 * 
	 * @return SSI SDK version.
	 */
	public static String getSDKVersion()
	{
		try {
			return (String) ((Class) ClassLookup.resolve(4773, '\u0683', 24)).getMethod("", new Class[] {}).invoke(null, new Object[] {});
		}
		catch (Throwable e) {
			Throwable e1 = e.getCause();
			if (e1 != null) { throw sneakyThrow(e1); }
			else
				throw sneakyThrow(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}

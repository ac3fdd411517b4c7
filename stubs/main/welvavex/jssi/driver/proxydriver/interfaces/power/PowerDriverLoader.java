package welvavex.jssi.driver.proxydriver.interfaces.power;

/*
 * Stand-in for PowerDriverLoader, a loader class of the SDK's hidden part (not in this copy). The real class
 * maps an encoded index to one of the SDK's hidden classes; their table is absent here, so every
 * lookup finds nothing and throws TypeNotPresentException. The callers' reflective code stays as it is.
 */
public final class PowerDriverLoader {
	private PowerDriverLoader() {
	}

	public static Object invokeSlot(int a, char b, int c) {
		throw notFound("invokeSlot", a, b, c);
	}

	public static Object lookupClass(int a, char b, int c) {
		throw notFound("lookupClass", a, b, c);
	}

	public static Object resolveClass(int a, char b, int c) {
		throw notFound("resolveClass", a, b, c);
	}

	private static TypeNotPresentException notFound(String method, int a, int b, int c) {
		return new TypeNotPresentException("hidden SDK class PowerDriverLoader." + method + "(" + a + ", " + b + ", " + c + ")", null);
	}
}

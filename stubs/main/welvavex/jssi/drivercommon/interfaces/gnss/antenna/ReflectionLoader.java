package welvavex.jssi.drivercommon.interfaces.gnss.antenna;

/*
 * Stand-in for ReflectionLoader, a loader class of the SDK's hidden part (not in this copy). The real class
 * maps an encoded index to one of the SDK's hidden classes; their table is absent here, so every
 * lookup finds nothing and throws TypeNotPresentException. The callers' reflective code stays as it is.
 */
public final class ReflectionLoader {
	private ReflectionLoader() {
	}

	public static Object loadClass(int a, int b, char c) {
		throw notFound("loadClass", a, b, c);
	}

	public static Object lookup(int a, int b, char c) {
		throw notFound("lookup", a, b, c);
	}

	private static TypeNotPresentException notFound(String method, int a, int b, int c) {
		return new TypeNotPresentException("hidden SDK class ReflectionLoader." + method + "(" + a + ", " + b + ", " + c + ")", null);
	}
}

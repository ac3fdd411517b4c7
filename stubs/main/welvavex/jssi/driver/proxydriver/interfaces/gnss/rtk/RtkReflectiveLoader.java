package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

/*
 * Stand-in for RtkReflectiveLoader, a loader class of the SDK's hidden part (not in this copy). The real class
 * maps an encoded index to one of the SDK's hidden classes; their table is absent here, so every
 * lookup finds nothing and throws TypeNotPresentException. The callers' reflective code stays as it is.
 */
public final class RtkReflectiveLoader {
	private RtkReflectiveLoader() {
	}

	public static Object resolve(char a, int b, int c) {
		throw notFound("resolve", a, b, c);
	}

	private static TypeNotPresentException notFound(String method, int a, int b, int c) {
		return new TypeNotPresentException("hidden SDK class RtkReflectiveLoader." + method + "(" + a + ", " + b + ", " + c + ")", null);
	}
}

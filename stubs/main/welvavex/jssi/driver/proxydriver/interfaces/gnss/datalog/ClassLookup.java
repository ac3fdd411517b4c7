package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

/*
 * Stand-in for ClassLookup, a loader class of the SDK's hidden part (not in this copy). The real class
 * maps an encoded index to one of the SDK's hidden classes; their table is absent here, so every
 * lookup finds nothing and throws TypeNotPresentException. The callers' reflective code stays as it is.
 */
public final class ClassLookup {
	private ClassLookup() {
	}

	public static Object lookup(int a, int b, char c) {
		throw notFound("lookup", a, b, c);
	}

	private static TypeNotPresentException notFound(String method, int a, int b, int c) {
		return new TypeNotPresentException("hidden SDK class ClassLookup." + method + "(" + a + ", " + b + ", " + c + ")", null);
	}
}

package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

/*
 * Stand-in for ClassLocator, a loader class of the SDK's hidden part (not in this copy). The real class
 * maps an encoded index to one of the SDK's hidden classes; their table is absent here, so every
 * lookup finds nothing and throws TypeNotPresentException. The callers' reflective code stays as it is.
 */
public final class ClassLocator {
	private ClassLocator() {
	}

	public static Object find(int a, int b, char c) {
		throw notFound("find", a, b, c);
	}

	private static TypeNotPresentException notFound(String method, int a, int b, int c) {
		return new TypeNotPresentException("hidden SDK class ClassLocator." + method + "(" + a + ", " + b + ", " + c + ")", null);
	}
}

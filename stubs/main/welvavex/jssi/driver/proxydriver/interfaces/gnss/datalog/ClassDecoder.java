package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

/*
 * Stand-in for ClassDecoder, a loader class of the SDK's hidden part (not in this copy). The real class
 * maps an encoded index to one of the SDK's hidden classes; their table is absent here, so every
 * lookup finds nothing and throws TypeNotPresentException. The callers' reflective code stays as it is.
 */
public final class ClassDecoder {
	private ClassDecoder() {
	}

	public static Object decode(char a, int b, int c) {
		throw notFound("decode", a, b, c);
	}

	private static TypeNotPresentException notFound(String method, int a, int b, int c) {
		return new TypeNotPresentException("hidden SDK class ClassDecoder." + method + "(" + a + ", " + b + ", " + c + ")", null);
	}
}

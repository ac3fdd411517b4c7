package welvavex.jssi.driver.androidservice.catalyst;

/*
 * Stand-in for PayloadLoader, a loader class of the SDK's hidden part (not in this copy). The real class
 * maps an encoded index to one of the SDK's hidden classes; their table is absent here, so every
 * lookup finds nothing and throws TypeNotPresentException. The callers' reflective code stays as it is.
 */
public final class PayloadLoader {
	private PayloadLoader() {
	}

	public static Object callInstance(char a, int b, int c) {
		throw notFound("callInstance", a, b, c);
	}

	public static Object invokeCharDecoder(char a, int b, int c) {
		throw notFound("invokeCharDecoder", a, b, c);
	}

	public static Object load(char a, int b, int c) {
		throw notFound("load", a, b, c);
	}

	public static Object loadClass(char a, int b, int c) {
		throw notFound("loadClass", a, b, c);
	}

	private static TypeNotPresentException notFound(String method, int a, int b, int c) {
		return new TypeNotPresentException("hidden SDK class PayloadLoader." + method + "(" + a + ", " + b + ", " + c + ")", null);
	}
}

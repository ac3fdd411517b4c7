package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targetaiming;

/*
 * Stand-in for PayloadLoader, a loader class of the SDK's hidden part (not in this copy). The real class
 * maps an encoded index to one of the SDK's hidden classes; their table is absent here, so every
 * lookup finds nothing and throws TypeNotPresentException. The callers' reflective code stays as it is.
 */
public final class PayloadLoader {
	private PayloadLoader() {
	}

	public static Object dispatch(int a, char b, int c) {
		throw notFound("dispatch", a, b, c);
	}

	private static TypeNotPresentException notFound(String method, int a, int b, int c) {
		return new TypeNotPresentException("hidden SDK class PayloadLoader." + method + "(" + a + ", " + b + ", " + c + ")", null);
	}
}

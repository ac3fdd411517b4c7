package welvavex.jssi.driver.proxydriver.interfaces.calibration;

/*
 * Stand-in for CalibrationLoader, a loader class of the SDK's hidden part (not in this copy). The real class
 * maps an encoded index to one of the SDK's hidden classes; their table is absent here, so every
 * lookup finds nothing and throws TypeNotPresentException. The callers' reflective code stays as it is.
 */
public final class CalibrationLoader {
	private CalibrationLoader() {
	}

	public static Object loadClass(char a, int b, int c) {
		throw notFound("loadClass", a, b, c);
	}

	private static TypeNotPresentException notFound(String method, int a, int b, int c) {
		return new TypeNotPresentException("hidden SDK class CalibrationLoader." + method + "(" + a + ", " + b + ", " + c + ")", null);
	}
}

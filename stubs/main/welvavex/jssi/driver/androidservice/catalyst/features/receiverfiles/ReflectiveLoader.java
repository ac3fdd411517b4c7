package welvavex.jssi.driver.androidservice.catalyst.features.receiverfiles;

/*
 * Stand-in for ReflectiveLoader, a loader class of the SDK's hidden part (not in this copy). The real class
 * maps an encoded index to one of the SDK's hidden classes; their table is absent here, so every
 * lookup finds nothing and throws TypeNotPresentException. The callers' reflective code stays as it is.
 */
public final class ReflectiveLoader {
	private ReflectiveLoader() {
	}

	public static Object invokeWithArgs(int a, char b, int c) {
		throw notFound("invokeWithArgs", a, b, c);
	}

	public static Object loadClass(int a, char b, int c) {
		throw notFound("loadClass", a, b, c);
	}

	public static Object resolve(int a, char b, int c) {
		throw notFound("resolve", a, b, c);
	}

	private static TypeNotPresentException notFound(String method, int a, int b, int c) {
		return new TypeNotPresentException("hidden SDK class ReflectiveLoader." + method + "(" + a + ", " + b + ", " + c + ")", null);
	}
}

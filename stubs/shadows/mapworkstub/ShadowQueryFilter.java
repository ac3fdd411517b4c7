/*
 * Stand-in for the native side of mapwork.swift.system.QueryFilter (libSwiftJni, absent): parses
 * the filter text (see Query); 0 when it cannot. Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.system.QueryFilter;

@Implements(QueryFilter.class)
public class ShadowQueryFilter {
	@Implementation
	protected static long analyze(String strSql) {
		synchronized (Engine.LOCK) {
			return Engine.handle(Query.parse(strSql));
		}
	}
}

package welvavex.licensing.internal;

import java.util.Collections;
import java.util.Set;

/**
 * Internal class for checking the validity of the "crit" header.
 */
final class CriticalHeaderChecker {
	
	/** the default criticalHeaders  */
	private Set<String> criticalHeaders;

	
	/** Ctor */
	public CriticalHeaderChecker() {
		// An empty set means no critical parameter is understood, so any header that lists one
		// fails.
		this.criticalHeaders = Collections.emptySet();
	}
	
	/**
	 * Verifies whether the critical ("crit") header parameters of the 
	 * specified header are understood. The header name check is case 
	 * sensitive.
	 *
	 * @param header          The header to check. Must not be {@code null}.
	 *
	 * @throws JoseException if a critical header parameter is not understood
	 */
	public final void checkCriticalHeaders(final JweHeader header) throws JoseException {
		
		final Set<String> names = header.getCriticalParams();
		
		boolean check = false;
		
		// A missing or empty crit list always passes.
		if ((names == null) || (names.isEmpty())) {
			check = true;      
		} else if (criticalHeaders != null) {  
            // Every listed name must be in the understood set, compared case-sensitively.
            if ( criticalHeaders.containsAll(names) )  {
            	check = true; 
            }  
        } // if
		 	
		if (check == false) {
			throw new JoseException("Unsupported critical header parameter(s)");  
		}
	}

	 
}

package welvavex.licensing.internal;

import java.util.Collections;
import java.util.Set;

/**
 * Abstract JSON Web Encryption (JWE) processor.
 */
abstract class AbstractJweProcessor {

	/**
	 * The shared context.
	 */
	private final SharedContext contextState = new SharedContext();

	
	/**
	 * The supported JWE algorithms 
	 */
	private final Set<JweAlgorithm> supportedAlgorithms;
	
	/**
	 * The supported JWE encryption methods
	 */ 
	private final Set<EncryptionMethod> supportedMethods; 

	/**
	 * constructor 
	 * @param supportedAlgs supported JWE algorithms
	 * @param supportedEncs supported JWE encryption methods
	 */
	public AbstractJweProcessor(final Set<JweAlgorithm> supportedAlgs, 
				final Set<EncryptionMethod> supportedEncs){
		
		  
		// The algorithms are checked and wrapped before the methods are checked, so a null
		// algorithm set is reported first.
		if (supportedAlgs == null) {
			throw new IllegalArgumentException("The supported JWE algorithm " +
					"set must not be null");
		}

		// This is a read-only view backed by the caller's set. The methods set below is stored as
		// given.
		this.supportedAlgorithms = Collections.unmodifiableSet(supportedAlgs);
		
		if (supportedEncs == null) {
			throw new IllegalArgumentException("The supported encryption " +
					"methods must not be null");
		}
		
		this.supportedMethods = supportedEncs;
	}
	
    /**
     * getter 
     * @return the shared context
     */
	public SharedContext getContext() {
		// Each processor has its own SharedContext, created with the instance.
		return contextState;
	}



}

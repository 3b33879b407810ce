package com.ibm.nex.core.osgi;

/**
 * An interface for a service that demonstrates service composition.
 */
public interface CompositeOneService {

	/**
	 * Method that delegates to a dependent service.
	 */
	void delegateSomething();

}

package com.ibm.nex.core.osgi;

import com.ibm.nex.core.lifecycle.Lifecycle;

/**
 * An interface for a service that implements the {@link Lifecycle} interface.
 * 
 */
public interface DummyService extends Lifecycle {

	/**
	 * Method that does not really do anything, except track the number of times
	 * it has been called.
	 */
	void doSomething();

}

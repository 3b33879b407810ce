package com.ibm.nex.core.osgi;

/**
 * An interface for a simple service.
 * 
 */
public interface SimpleService {

	/**
	 * Method that does not really do anything.
	 */
	void doSomething();

}

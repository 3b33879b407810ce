package com.ibm.nex.core.osgi;

/**
 * An interface for a service whose implementation has properties of many
 * types.
 * 
 */
public interface MultiPropertyService {

	/**
	 * No-op method. The interface only exists so the factory can look up an implementation class.
	 */
	void doSomething();

}

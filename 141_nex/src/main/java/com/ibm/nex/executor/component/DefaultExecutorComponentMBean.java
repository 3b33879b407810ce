package com.ibm.nex.executor.component;

/**
 * The MBean for the executor component. 
 * 
 *
 */
public interface DefaultExecutorComponentMBean {
	/**
	 * Returns the names of the providers for the executor.
	 * 
	 * @return the provider names
	 */
    String [] getProviderNames();
}

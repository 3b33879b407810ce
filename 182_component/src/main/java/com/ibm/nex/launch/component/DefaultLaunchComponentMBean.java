package com.ibm.nex.launch.component;

/**
 * An MBean interface for the default implementation of the launch component.
 *
 */
public interface DefaultLaunchComponentMBean {

	/**
	 * Gets the names of the launch providers.
	 * 
	 * @return the names of the launch providers.
	 */
	public String[] getProviderNames();

}

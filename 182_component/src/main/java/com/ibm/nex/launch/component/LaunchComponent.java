package com.ibm.nex.launch.component;

/**
 * The launch component provides access to launch providers.
 */
public interface LaunchComponent {
	
	/**
	 * Returns the launch provider registered under the given name.
	 */
	public LaunchProvider getProvider(String name);
	
}

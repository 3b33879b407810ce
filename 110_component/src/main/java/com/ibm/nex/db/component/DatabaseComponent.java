package com.ibm.nex.db.component;

/**
 * The DatabaseComponent is used to manage EnvironmentProvider instances.
 * 
 * 
 */
public interface DatabaseComponent {

	/**
	 * Gets the environment provider having the given provider name. Returns null 
	 * if the given provider name is not found. 
	 * 
	 * @param providerName the provider name
	 * @return the provider instance, or null if not found
	 */
	public EnvironmentProvider getProvider(String providerName);
	
}

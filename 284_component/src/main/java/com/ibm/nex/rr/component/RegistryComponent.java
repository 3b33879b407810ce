package com.ibm.nex.rr.component;

/**
 * The registry component.
 */
public interface RegistryComponent {
	/**
	 * Returns the registry provider for the specified flavor.
	 * 
	 * @param flavor The flavor.
	 * @return A registry provider.
	 */
	public RegistryProvider getProvider(String flavor);
}

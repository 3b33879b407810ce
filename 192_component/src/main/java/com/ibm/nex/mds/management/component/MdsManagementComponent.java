package com.ibm.nex.mds.management.component;

/**
 * Provides access to MDS Management providers.
 * @noextend
 */
public interface MdsManagementComponent {

	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright Example Vendor 2008, 2009";
	
	/**
	 * Looks up the provider registered under providerName.
	 */
	public MdsManagementProvider getProvider(String providerName);
}

package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

/**
 * Finds the connection property provider of a vendor by its vendor profile name.
 */
public enum VendorInfoManager {

	INSTANCE;

	/**
	 * Lookup walks this array in order and returns the first match, so the order decides which
	 * provider wins for a shared name.
	 */
	private final ConnectionPropertyProvider[] providers = {
			new DB2LUWConnectionPropertyProvider(),
			new OracleConnectionPropertyProvider() };

	/**
	 * @return the provider of the vendor, <code>null</code> if there is none
	 */
	public ConnectionPropertyProvider getConnectionPropertyProvider(String vendorProfileName) {
		for (ConnectionPropertyProvider provider : providers) {
			// The match is exact, as defined by equals on the profile's vendor name.
			if (provider.getVendorProfile().getVendorName().equals(vendorProfileName)) {
				return provider;
			}
		}
		return null;
	}
}

package com.ibm.nex.odpp.eml;

/**
 * Configuration values for Configuration.HASHDOMAIN passed to EML.
 */
public enum HashDomain {
	/**
	 * Discriminators are the values sent for HASHDOMAIN and must not be changed.
	 */
	KEEP(6566), 
	REGISTERED(6567), 
	UNREGISTERED(6568);
	
	private int discriminator;
	
	private HashDomain(int d) {
		discriminator = d;
	}
	
	public int getDiscriminator() {
		return discriminator;
	}
}

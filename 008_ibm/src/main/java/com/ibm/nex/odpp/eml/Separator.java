package com.ibm.nex.odpp.eml;

/**
 * Configuration values for Configuration.SEPARATOR value passed to EML.
 */
public enum Separator { 
	/**
	 * Discriminators are the values sent for SEPARATOR; they are not sequential.
	 */
	UNDERSCORE(32), 
	DOT(4);
	private int discriminator;
	
	private Separator(int d) {
		discriminator = d;
	}
	
	public int getDiscriminator() {
		return discriminator;
	}
	
}

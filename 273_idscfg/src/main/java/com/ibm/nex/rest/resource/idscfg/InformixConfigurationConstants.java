package com.ibm.nex.rest.resource.idscfg;

/**
 * This interface defines the constants for the Informix Configuration REST resource.
 */
public interface InformixConfigurationConstants {

	/**
	 * Must match the resource name passed in the HttpInformixConfigurationResource constructor.
	 */
	public static final String PREFIX = "idscfg";
	public static final String NAMESPACE_URI = "http://www.ibm.com/optim/xsd/idscfg/9.1.0";
	
}

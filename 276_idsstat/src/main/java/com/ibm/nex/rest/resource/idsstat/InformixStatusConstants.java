package com.ibm.nex.rest.resource.idsstat;

/**
 * This interface contains the Informix status resource constants.
 * 
 * 
 */
public interface InformixStatusConstants {

	/**
	 * The XML prefix.
	 */
	public static final String PREFIX = "idsstat"; //$NON-NLS-1$
	
	/**
	 * The XML namespace URI.
	 */
	public static final String NAMESPACE_URI = "http://www.ibm.com/optim/xsd/idsstat/9.1.0"; //$NON-NLS-1$
}

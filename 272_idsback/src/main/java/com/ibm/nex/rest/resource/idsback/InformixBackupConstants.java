package com.ibm.nex.rest.resource.idsback;

/**
 * These values match the prefix and namespace the resource passes to its superclass; changing one
 * without the other splits them.
 */
public interface InformixBackupConstants {

	/**
	 * The namespace URI for the instance.
	 */
	public static final String NAMESPACE_URI =
			"http://www.ibm.com/optim/xsd/idsback/9.1.0"; //$NON-NLS-1$
	
	/**
	 * The namespace prefix for the instance.
	 */
	public static final String PREFIX = "idsback"; //$NON-NLS-1$
}

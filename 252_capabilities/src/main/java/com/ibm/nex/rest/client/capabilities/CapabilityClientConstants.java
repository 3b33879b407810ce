package com.ibm.nex.rest.client.capabilities;

/**
 * CapabilityClientConstants
 *
 * <p>
 * This interface encapsulates constants specific to the capability REST API.
 * </p>
 */
public interface CapabilityClientConstants {

	/**
	 * The namespace prefix.
	 */
	String PREFIX = "capabilities"; //$NON-NLS-1$
	
	/**
	 * The namespace URI.
	 */
	String NAMESPACE_URI = "http://www.ibm.com/nex/ws/capabilities"; //$NON-NLS-1$

	/**
	 * The capabilities element tag name.
	 */
	String ELEMENT_CAPABILITIES = "capabilities"; //$NON-NLS-1$
	
	/**
	 * The capability element tag name.
	 */
	String ELEMENT_CAPABILITY = "capability"; //$NON-NLS-1$
	
	/**
	 * The capability id attribute name.
	 */
	String ATTRIBUTE_CAPABILITY_ID = "id"; //$NON-NLS-1$
	
}

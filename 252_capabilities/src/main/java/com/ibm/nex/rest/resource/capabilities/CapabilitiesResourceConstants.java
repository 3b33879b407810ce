package com.ibm.nex.rest.resource.capabilities;

/**
 * The constants of the capabilities resource: the names its document uses, as its client reads
 * them.
 */
public interface CapabilitiesResourceConstants {

	public static final String PREFIX = "capabilities"; //$NON-NLS-1$
	public static final String NAMESPACE_URI = "http://www.ibm.com/nex/ws/capabilities"; //$NON-NLS-1$

	/**
	 * This is the root element of the answer; each capability becomes a capability child carrying
	 * an id attribute.
	 */
	public static final String ELEMENT_CAPABILITIES = "capabilities"; //$NON-NLS-1$
	public static final String ELEMENT_CAPABILITY = "capability"; //$NON-NLS-1$

	public static final String ATTRIBUTE_CAPABILITY_ID = "id"; //$NON-NLS-1$

	/** The resource path of the capabilities query. */
	public static final String GET_CAPABILITIES = "getCapabilities"; //$NON-NLS-1$
}

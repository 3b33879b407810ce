/*
 * Holds the XML namespace prefix and URI plus the element names that MockHttpClient uses to build
 * and read gizmo documents.
 */
package com.ibm.nex.core.rest.client;

public interface MockConstants {

	public static final String PREFIX = "mock"; //$NON-NLS-1$
	public static final String NAMESPACE_URI = "http://www.ibm.com/ws/mock"; //$NON-NLS-1$
	
	public static final String ELEMENT_GIZMO = "gizmo"; //$NON-NLS-1$
	public static final String ELEMENT_ID = "id"; //$NON-NLS-1$
	public static final String ELEMENT_NAME = "name"; //$NON-NLS-1$
	public static final String ELEMENT_VALUE = "value"; //$NON-NLS-1$
	
}

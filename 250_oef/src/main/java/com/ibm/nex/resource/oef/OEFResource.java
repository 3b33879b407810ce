/*
 * Marks EMF resources that hold OEF content and names one option key.
 */
package com.ibm.nex.resource.oef;

import org.eclipse.emf.ecore.resource.Resource;

public interface OEFResource extends Resource {
	
	public static final String OPTION_JOIN_BROKEN_STRINGS = "JOIN_BROKEN_STRINGS";
	
}

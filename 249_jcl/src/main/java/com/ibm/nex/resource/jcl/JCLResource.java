/*
 * EMF resource type for JCL content, plus its save-option key.
 */
package com.ibm.nex.resource.jcl;

import org.eclipse.emf.ecore.resource.Resource;

public interface JCLResource extends Resource {

	final static String OPTION_FORMAT_PARAMETERS = "FORMAT_PARAMETERS"; 
}

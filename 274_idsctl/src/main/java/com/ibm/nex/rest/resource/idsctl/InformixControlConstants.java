/*
 * Holds the prefix and namespace URI the control resource passes to its superclass; the URI
 * matches the jaxb package's schema namespace.
 */
package com.ibm.nex.rest.resource.idsctl;

public interface InformixControlConstants {

    /* --------------------------------------------------------------------
    *  Constants
    *  -------------------------------------------------------------------- */
	final public static String PREFIX = "idsctl";

    final public static String NAMESPACE_URI = 
    	"http://www.ibm.com/optim/xsd/idsctl/9.1.0";

}

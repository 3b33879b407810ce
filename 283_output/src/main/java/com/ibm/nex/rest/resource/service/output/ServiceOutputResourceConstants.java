/*
 * Supplies the "output" prefix and namespace URI that HttpServiceOutputResource hands its base
 * class.
 */
package com.ibm.nex.rest.resource.service.output;

public interface ServiceOutputResourceConstants {
	
	public static final String PREFIX = "output";
	public static final String NAMESPACE_URI = "http://www.ibm.com/optim/xsd/output/9.1.0";

}

package com.ibm.nex.rest.client.service.output;

/**
 * Prefix and namespace URI passed to the output client's base-class constructor.
 */
public interface ServiceOutputConstants {
	
	final String PREFIX = "output";
	final String NAMESPACE_URI = "http://www.ibm.com/optim/xsd/output/9.1.0";
}

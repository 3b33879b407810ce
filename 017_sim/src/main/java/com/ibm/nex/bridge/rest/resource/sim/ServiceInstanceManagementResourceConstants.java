package com.ibm.nex.bridge.rest.resource.sim;

/**
 * Constants for the <code>HttpServiceInstanceManagementResource</code>.
 * 
 * 
 */
public interface ServiceInstanceManagementResourceConstants {

	static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012, 2013, 2014"; //$NON-NLS-1$

	/**
	 * The preferred prefix for this resource.
	 */
	public static final String PREFIX = "monitor"; //$NON-NLS-1$

	/**
	 * The namespace URI for this resource.
	 */
	public static final String NAMESPACE_URI = "http://www.ibm.com/nex/ws/monitor"; //$NON-NLS-1$
	
	// paths
	public static final String ARTIFACT_PATH = "artifacts";
	public static final String SERVICE_PATH = "service";
	/**
	 * Must be followed by two numeric path elements, the start and end of the range.
	 */
	public static final String END_TIME_PATH = "endtime";
	
	public static final String PATH_DELIMITER = "/";
	
}

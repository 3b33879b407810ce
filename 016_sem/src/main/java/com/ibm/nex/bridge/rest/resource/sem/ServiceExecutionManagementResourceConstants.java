package com.ibm.nex.bridge.rest.resource.sem;

/**
 * Constants used by the SEM HTTP Resource
 * 
 */
public interface ServiceExecutionManagementResourceConstants {

	/**
	 * Also serves as the marker at which the request URL is cut when building the monitor URL.
	 */
	public static final String PREFIX = "execute"; //$NON-NLS-1$

	public static final String NAMESPACE_URI = "http://www.ibm.com/nex/ws/execute"; //$NON-NLS-1$

	public static final String PARAMETER_LOCATION = "Location"; //$NON-NLS-1$

	/**
	 * Path segment that replaces the execute part in the Location header URL.
	 */
	public static final String SERVICE_INSTANCE_MANAGEMENT = "monitor"; //$NON-NLS-1$
	
	/**
	 * Used when the payload's executedBy is missing or empty.
	 */
	public static final String EXECUTED_BY_DEFAULT = "optim"; //$NON-NLS-1$
	
	public static final int ERROR_CODE_ERROR_EXEC_SERVICE = 3731;
	
}

package com.ibm.nex.service.execution.management.api;

/**
 * The list of error codes for the service execution manager service
 * 
 */
public interface ServiceExecutionManagementErrorCodes {

	/** The copyright statement */
	public static final String COPYRIGHT =
			"\ufffd Copyright Example Vendor 2010, 2011"; //$NON-NLS-1$


	/**
	 * The job was dispatched to a proxy and then failed
	 */
	public static final int ERROR_CODE_DISPATCH_TO_PROXY = 3727;

	/**
	 * The service request is not available
	 */
	public static final int ERROR_CODE_SERVICE_REQUEST_NOT_AVAILABLE = 3740;

	/**
	 * The service instance could not be annotated with error situation
	 */
	public static final int ERROR_CODE_ERROR_ANNOTATING_SERVICE_REQUEST = 3751;

	/**
	 * The service instance could not be changed with new options content
	 */
	public static final int ERROR_CODE_FAILURE_TO_SAVE_INSTANCE_OPTIONS = 3755;
}

package com.ibm.nex.runservice.tool;

/**
 * The <code>Type</code> enumeration defines the values for the supported types
 * of service request files.
 * 
 */
public enum Type {
	
	/**
	 * Value for executor service request files.
	 */
	EXECUTOR_SERVICE_REQUEST,
	
	/**
	 * Value for distributed service request files.
	 */
	DISTRIBUTED_SERVICE_REQUEST,
	
	/**
	 * Value for z/OS service request files.
	 */
	ZOS_SERVICE_REQUEST
}

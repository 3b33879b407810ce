/*
 * Names and codes shared by the scheduler REST resource: the prefix and namespace handed to the
 * base resource by its no-argument constructor, the GET query parameters, the creator used when a
 * payload gives none, and error numbers sent with the IOQRT message prefix.
 */
package com.ibm.nex.rest.resource.scheduler;

/**
 * Provides access to constants used within the Scheduler service.
 * 
 * 
 */
public interface SchedulerResourceConstants {
 
	public static final String PREFIX = "scheduler";
	public static final String NAMESPACE_URI = "http://www.vendor.example/nex/ws/scheduler";
	
	// Query Parameters
	public static final String PARAMETER_SERVICE_ID = "serviceId"; 	
	/**
	 * If a GET carries both parameters, serviceId is checked first and serviceName is ignored.
	 */
	public static final String PARAMETER_SERVICE_NAME = "serviceName";
	
	// Default creator Id if none is provided
	public static final String CREATOR_ID_DEFAULT = "optim";
	
	
	  public static final int ERROR_CODE_UNKNOWN_ERROR_FROM_SCHEDULER_RESOURCE = 3530;
	  
	  public static final int ERROR_CODE_ERROR_GET_SCHEDULER_ID = 3531;

	  public static final int ERROR_CODE_ERROR_GET_SCHEDULER = 3532;
	  
	  public static final int ERROR_CODE_ERROR_GET_SCHEDULER_WITH_SERVICE_ID = 3533;

	  public static final int ERROR_CODE_ERROR_CREATE_SCHEDULER = 3534;
	  
	  public static final int ERROR_CODE_ERROR_DELETE_SCHEDULER = 3535;

	  public static final int ERROR_CODE_NO_SCHEDULER_FOR_ID = 3536;
	  
}

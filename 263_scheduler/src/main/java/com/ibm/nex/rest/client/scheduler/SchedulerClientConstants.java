package com.ibm.nex.rest.client.scheduler;

/**
 * Constants used by the scheduler client.
 *
 *
 */
public interface SchedulerClientConstants {

	/**
	 * Same value as the client name passed to the superclass constructor.
	 */
	public static final String PREFIX = "scheduler";
	public static final String NAMESPACE_URI =
		"http://www.ibm.com/nex/ws/scheduler";
	
	/* Constant used to specify the service name parameter */
	public static final String PARAMETER_SERVICE_NAME = "serviceName";

	/* Constant used to specify the service version parameter */
	public static final String PARAMETER_SERVICE_VERSION = "serviceVersion";
	
	/* Exception error code */
	public static final int ERROR_CODE_NO_SCHEDULER_FOR_ID = 3537;
		
	/* Exception error code */
	public static final int ERROR_CODE_NO_TRIGGER_FOR_SCHEDULER_ID = 3538;

	/* Exception error code */
	public static final int ERROR_CODE_INVALID_SCHEDULER_TYPE_FOR_SCHEDULER_ID = 3539;
	
}

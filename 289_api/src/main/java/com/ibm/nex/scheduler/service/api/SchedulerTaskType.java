package com.ibm.nex.scheduler.service.api;

/**
 * The type of a scheduler task.
 *
 */
public enum SchedulerTaskType {

	/**
	 * A data service
	 */
	SOA_SERVICE,
	
	/**
	 * A service group
	 */
	SERVICE_GROUP
	
}

package com.ibm.nex.rest.client.scheduler;

/**
 * This class enumerates the type of scheduler tasks.
 *
 *
 */
public enum SchedulerTaskType {

	/**
	 * Names are sent over the wire via name() and read back with valueOf, so renaming breaks the
	 * round trip.
	 */
	SOA_SERVICE,
	SERVICE_GROUP
}

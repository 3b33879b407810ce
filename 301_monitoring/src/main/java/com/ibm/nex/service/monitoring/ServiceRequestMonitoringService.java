/*
 * Query contract for the status of one execution by ID, the statuses of all executions, and the
 * list of known execution IDs.
 */
package com.ibm.nex.service.monitoring;

import java.util.List;

public interface ServiceRequestMonitoringService {

	ServiceStatus getServiceExecutionStatus(String serviceExecutionId)
			throws ServiceMonitoringException;

	List<ServiceStatus> getAllServiceExecutionStatuses() throws ServiceMonitoringException;	
	
	List<String> getServiceExecutionIds() throws ServiceMonitoringException;

}

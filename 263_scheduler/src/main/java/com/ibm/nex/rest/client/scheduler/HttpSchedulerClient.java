package com.ibm.nex.rest.client.scheduler;

import com.ibm.nex.core.rest.client.HttpClientException;

import java.io.IOException;
import java.util.List;

/**
 * The interface for the scheduler client.
 *
 *
 */
public interface HttpSchedulerClient {

	/**
	 * Create a schedule specified by the schedule instance. A schedule is a combination
	 * of a rule and a task to be triggered. An optional key is used to identify a schedule.
	 * If no key is specified, a globally unique key is generated.
	 *
	 * @param schedule       A schedule instance representing the schedule to be created. 
	 * @return The unique identifier associated with the created schedule. 
	 * @throws IOException
	 * @throws HttpClientException
	 */
	public String addSchedule(Schedule schedule) 
		throws IOException, HttpClientException;
	
	/**
	 * Remove a schedule for the specified identifier.
	 * 
	 * @param id          The schedule identifier.
	 * @throws IOException
	 * @throws HttpClientException
	 */
	public void removeSchedule(String id) 
		throws IOException, HttpClientException;

	/**
	 * Update a schedule with the specified identifier. This results in a replacement
	 * of the schedule for the identifier with the schedule instance specified by the caller.
	 * 
	 * 
	 * @param schedule    The schedule instance that is used to replace the schedule
	 * associated with the id specified. 
	 * @throws IOException
	 * @throws HttpClientException
	 */
	public void updateSchedule(Schedule schedule)
		throws IOException, HttpClientException;
	
	/**
	 * Get a schedule given the schedule identifier. Null is returned if the 
	 * scheduler service has no record with the specified schedule identifier.
	 * 
	 * @param id          The schedule identifier. 
	 * @return            The schedule, if it is present.
	 * @throws IOException
	 * @throws HttpClientException
	 */
	public Schedule getSchedule(String id) 
		throws IOException, HttpClientException;
	
	/**
	 * Get a schedule based on the tuple consisting of the service name and the
	 * service version. Null is returned if a schedule correlating to the
	 * tuple (serviceName, serviceVersion) is not present.
	 *
	 * @param serviceName			 The name (or identifier) of the service.	
	 * @param serviceVersion         The version of the service.
	 * @return                       The schedule that is present.
	 * @throws IOException
	 * @throws HttpClientException
	 */
	public Schedule getSchedule(String serviceName, String serviceVersion)
		throws IOException, HttpClientException;
	
	/**
	 * Retrieve all of the schedule entities maintained by the scheduler service.
	 *
	 * @return              The list of all schedules maintained by the scheduler service.
	 * @throws IOException
	 * @throws HttpClientException
	 */
	public List<Schedule> getSchedules()
		throws IOException, HttpClientException;
	
}

/*
 * Implements the scheduler REST client on top of the base HTTP client. Each operation builds a
 * request and response pair and sets a resource path below the base URL: the schedule id, or "/"
 * for the collection. It then sends one HTTP verb and accepts exactly one status code. Schedules
 * travel as JAXB objects that SchedulerConvertHelper produces and consumes. Writes run
 * validateSchedule first. Reads map 404 to null, and getSchedules makes one GET per link in the
 * collection.
 */
package com.ibm.nex.rest.client.scheduler;

import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;
import com.ibm.nex.rest.client.scheduler.convert.SchedulerConvertHelper;
import com.ibm.nex.rest.client.scheduler.jaxb.LinkType;
import com.ibm.nex.rest.client.scheduler.jaxb.Schedules;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DefaultHttpSchedulerClient extends AbstractHttpClient implements
		HttpSchedulerClient, SchedulerClientConstants {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2011"; //$NON-NLS-1$
		
	public DefaultHttpSchedulerClient(String baseURL) {
		
		// The first argument equals the PREFIX constant. The namespace comes from
		// SchedulerClientConstants, which this class implements.
		super("scheduler", NAMESPACE_URI, baseURL);
	}

	@Override
	public String addSchedule(Schedule schedule) throws IOException,
			HttpClientException {
		
		// Validation runs before id generation, so a rejected schedule is never given an id.
		validateSchedule(schedule);
		
		String scheduleId = schedule.getScheduleId();
		// An empty id counts as absent. The generated UUID is written back into the caller's
		// Schedule, so after the call that object carries the same id that is returned.
		if (scheduleId == null || scheduleId.isEmpty()) {
			scheduleId = UUID.randomUUID().toString();
			schedule.setScheduleId(scheduleId);
		}
		
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		// The id becomes the path segment: id "abc" gives "/abc" below the base URL.
		request.setResourcePath("/" + scheduleId);
		try {
			request.setPayload(SchedulerConvertHelper.toJAXBschedule(schedule));
			post(request, response);
			int status = response.getStatus();
			// Only 201 Created counts as success. Any other status, including 200, raises an
			// exception built from the response.
			if (status != HttpURLConnection.HTTP_CREATED) {
				throw createHttpClientException(response, String.format(
						"REST resource request failed (%d)", status));
			}
		} catch (RestException e) {
			// A RestException from the conversion or the POST is wrapped in an HttpClientException
			// with code 1007.
			throw new HttpClientException("IOQCO", 1007, e);
		}

		return scheduleId;
	}

	@Override
	public void removeSchedule(String scheduleId) throws IOException,
			HttpClientException {
		// Only null is rejected. An empty id yields the path "/".
		if (scheduleId == null) {
			throw new IllegalArgumentException(
					"The argument 'scheduleId' is null");
		}
		
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		request.setResourcePath("/" + scheduleId);
		
		delete(request, response);
		
		int status = response.getStatus();
		// DELETE succeeds only with 204 No Content.
		if (status != HttpURLConnection.HTTP_NO_CONTENT) {
			throw createHttpClientException(response, String.format(
					"REST resource request failed (%d)", status));
		}
		
	}

	@Override
	public void updateSchedule(Schedule schedule) throws IOException,
			HttpClientException {
		validateSchedule(schedule);
		
		// Unlike addSchedule, no id is generated here. The id the schedule already holds selects
		// the resource that PUT replaces.
		String scheduleId = schedule.getScheduleId();
		
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		request.setResourcePath("/" + scheduleId);
		
		try {
			request.setPayload(SchedulerConvertHelper.toJAXBschedule(schedule));
			put(request, response);
			int status = response.getStatus();
			// PUT succeeds only with 200 OK.
			if (status != HttpURLConnection.HTTP_OK) {
				throw createHttpClientException(response, String.format(
						"REST resource request failed (%d)", status));
			}
		} catch (RestException e) {
			throw new HttpClientException("IOQCO", 1007, e);
		}	
		
	}

	@Override
	public Schedule getSchedule(String scheduleId) throws IOException,
			HttpClientException {
		if (scheduleId == null) {
			throw new IllegalArgumentException(
					"The argument 'scheduleId' is null");
		}
		
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		request.setResourcePath("/" + scheduleId);
		
		get(request, response);
		
		int status = response.getStatus();
		// A 404 means no schedule has this id, and it yields null instead of an exception.
		if (status == HttpURLConnection.HTTP_NOT_FOUND) {
			return null;
		} else if (status != HttpURLConnection.HTTP_OK) {
			throw createHttpClientException(response, String.format(
					"REST resource request failed (%d)", status));
		}
		
		com.ibm.nex.rest.client.scheduler.jaxb.Schedule jaxbSchedule =
			getScheduleFromResponse(response);
		return SchedulerConvertHelper.toSchedule(jaxbSchedule);
	}

	@Override
	public Schedule getSchedule(String serviceName, String serviceVersion)
			throws IOException, HttpClientException {
		if (serviceName == null) {
			throw new IllegalArgumentException(
					"The argument 'serviceName' is null");
		}
		if (serviceVersion == null) {
			throw new IllegalArgumentException(
					"The argument 'serviceVersion' is null");
		}
		
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		// The lookup targets the collection path with the name and version as query parameters, so
		// the server picks the schedule to return.
		request.setResourcePath("/");
		
		request.addParameter(PARAMETER_SERVICE_NAME, serviceName);
		request.addParameter(PARAMETER_SERVICE_VERSION, serviceVersion);
		
		get(request, response);
		
		int status = response.getStatus();
		if (status == HttpURLConnection.HTTP_NOT_FOUND) {
			return null;
		} else if (status != HttpURLConnection.HTTP_OK) {
			throw createHttpClientException(response, String.format(
					"REST resource request failed (%d)", status));
		}
		
		com.ibm.nex.rest.client.scheduler.jaxb.Schedule jaxbSchedule =
			getScheduleFromResponse(response);
		return SchedulerConvertHelper.toSchedule(jaxbSchedule);
	}

	@Override
	public List<Schedule> getSchedules() throws IOException,
			HttpClientException {
		
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		List<Schedule> scheduleList = new ArrayList<Schedule>();
		
		// Retrieve <schedules> 
		request.setResourcePath("/");
		get(request, response);
		
		int status = response.getStatus();
		// A 404 on the collection returns null rather than an empty list, so callers must handle
		// both results.
		if (status == HttpURLConnection.HTTP_NOT_FOUND) {
			return null;
		} else if (status != HttpURLConnection.HTTP_OK) {
			throw createHttpClientException(response, String.format(
					"REST resource request failed (%d)", status));
		}
		
		// Iterate through the <link> values in the <schedules> element
		// and send individual REST GET requests to create a list of
		// <schedule> JAXB instances
		Schedules jaxbSchedules = getSchedulesFromResponse(response);
		
		if (jaxbSchedules != null) {
			// The collection payload holds only links, so each schedule costs one more GET. An
			// empty link list returns an empty list.
			for (LinkType atomLink : jaxbSchedules.getLink()) {
				
				// New request and response   
				request = createRequest();
				// A fresh request and response for each link ensures the status and payload read
				// below come from this GET and not the previous one.
				response = createResponse();			
		
				// the link is the schedule's URL; its last segment, the id, is the path below the base URL
				request.setResourcePath(atomLink.getHref().substring(atomLink.getHref().lastIndexOf('/')));
				get(request, response);
				// A link whose GET does not return 200 is logged and skipped, so the list can hold
				// fewer schedules than there are links.
				if (response.getStatus() == HttpURLConnection.HTTP_OK) {
					com.ibm.nex.rest.client.scheduler.jaxb.Schedule
						jaxbSchedule = getScheduleFromResponse(response);
					Schedule schedule =  SchedulerConvertHelper.toSchedule(jaxbSchedule);
					scheduleList.add(schedule);
				} else {
					warn("Unable to retrieve service group with resource %s, skipping",
							atomLink.getHref());
				}
			}			 
		} else {
			// A 200 whose body gives no collection object returns null, the same as a 404.
			warn("Request to retrieve all schedules resulted in an empty XML payload");
			return null;
		}
		return scheduleList;
	}
	
	/*
	 * Unmarshal the XML payload of the response to a JAXB schedule object.
	 */
	protected com.ibm.nex.rest.client.scheduler.jaxb.Schedule getScheduleFromResponse(HttpClientResponse response)
	throws HttpClientException {
		// The id-based and name/version lookups and the per-link loop all read single schedules
		// through this method. It is protected, so a subclass can change how payloads are read.
		return response.getPayload(com.ibm.nex.rest.client.scheduler.jaxb.Schedule.class);
	}
	
	/*
	 * Unmarshal the XML payload of the response to a JAXB schedules object.
	 */
	protected Schedules getSchedulesFromResponse(HttpClientResponse response)
	throws HttpClientException {
		return response.getPayload(Schedules.class);
	}

	/*
	 * Ensures that the schedule has a task and a trigger and that
	 * the schedule task type is recognized.
	 */
	private void validateSchedule(Schedule schedule) throws IllegalArgumentException, HttpClientException {
		
		// A null schedule gets IllegalArgumentException. A missing task or trigger gets an
		// HttpClientException carrying one of the codes from SchedulerClientConstants.
		if (schedule == null) {
			throw new IllegalArgumentException("The argument 'schedule' is null.");
		}
		
		SchedulerTask schedulerTask = schedule.getSchedulerTask();
		if (schedulerTask != null) {
			SchedulerTaskType schedulerTaskType = schedulerTask.getSchedulerTaskType();
			// Only SOA_SERVICE and SERVICE_GROUP are accepted. The converter reads this type, so
			// it must be set before the schedule is sent.
			if (!schedulerTaskType.equals(SchedulerTaskType.SOA_SERVICE) 
				&& !schedulerTaskType.equals(SchedulerTaskType.SERVICE_GROUP)) {
				throw new HttpClientException("IOQRT", ERROR_CODE_INVALID_SCHEDULER_TYPE_FOR_SCHEDULER_ID, schedule.getScheduleId());
			}
		} else {
			// The task is checked before the trigger, so a schedule missing both reports the
			// missing-task code.
			throw new HttpClientException("IOQRT", ERROR_CODE_NO_SCHEDULER_FOR_ID, schedule.getScheduleId());
		}
		 
		Trigger trigger = schedule.getTrigger();
		if (trigger == null) {
			throw new HttpClientException("IOQRT", ERROR_CODE_NO_TRIGGER_FOR_SCHEDULER_ID, schedule.getScheduleId());
		}		
	}
}

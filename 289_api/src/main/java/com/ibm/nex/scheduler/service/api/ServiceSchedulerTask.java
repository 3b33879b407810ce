/*
 * Holds what a scheduled run needs to start a service: the service id, the proxy URL, the creator,
 * the origin and a map of extra properties. The task type is kept by the base class. The fields
 * are set and read as given, and none is checked.
 */
package com.ibm.nex.scheduler.service.api;

import java.util.HashMap;
import java.util.Map;

/**
 * A task that runs a service, or a group of services, by its id.
 */
public class ServiceSchedulerTask extends SchedulerTask {

	private String serviceId;

	private String proxyURL;

	private String creator;

	private String origin;

	/**
	 * The map starts empty rather than null, so callers can add to getProperties at once;
	 * setProperties replaces it with the caller's map, which may be null.
	 */
	private Map<String, String> properties = new HashMap<String, String>();

	public ServiceSchedulerTask() {
	}

	public ServiceSchedulerTask(SchedulerTaskType schedulerTaskType) {
		super(schedulerTaskType);
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getProxyURL() {
		return proxyURL;
	}

	public void setProxyURL(String proxyURL) {
		this.proxyURL = proxyURL;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public Map<String, String> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}
}

package com.ibm.nex.console.services.managers.beans;

import com.ibm.nex.scheduler.service.api.SchedulerTask;

import java.util.Map;

/**
 * The task of a schedule as the console shows it: the service it runs and the task's properties.
 */
public class ServiceSchedulerTask extends SchedulerTask {

	private String serviceId;

	/**
	 * Null until set. The map is returned and stored as given, without a copy.
	 */
	private Map<String, String> properties;

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public Map<String, String> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}
}

/*
 * Plain mutable bean describing a service group and its ServiceDetail entries; unlike the JAXB
 * ServiceGroup it keeps the details as a flat list with no wrapper.
 */
package com.ibm.nex.rest.client.servicegroup;

import java.util.List;

/**
 * A service group: services run in sequence, optionally stopping at the first
 * failure.
 */
public class ServiceGroup {

	private String name;
	private String version;
	private String type;
	private boolean stopOnFailure;
	/**
	 * Stored and returned by reference, so changes made through either side show in the group;
	 * null until set.
	 */
	private List<ServiceDetail> serviceDetails;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isStopOnFailure() {
		return stopOnFailure;
	}

	public void setStopOnFailure(boolean stopOnFailure) {
		this.stopOnFailure = stopOnFailure;
	}

	public List<ServiceDetail> getServiceDetails() {
		return serviceDetails;
	}

	public void setServiceDetails(List<ServiceDetail> serviceDetails) {
		this.serviceDetails = serviceDetails;
	}
}

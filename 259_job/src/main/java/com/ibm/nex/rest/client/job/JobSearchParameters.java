/*
 * Filter that DefaultHttpJobClient.getJobs turns into query parameters; setters store values
 * unchecked and lists are kept by reference.
 */
package com.ibm.nex.rest.client.job;

import java.util.List;

/**
 * The filter of a job search; a <code>null</code> member does not filter.
 */
public class JobSearchParameters {

	/**
	 * Sent as serviceType only when non-empty, so an empty string filters nothing, like null.
	 */
	private String serviceType;
	private String serviceRequestType;
	/**
	 * Sent as minimumStartTime and maximumStartTime, always both together.
	 */
	private Range startRange;
	/**
	 * Sent whole under the single name proxy. An empty list is still passed on; only null is
	 * skipped.
	 */
	private List<String> proxyList;
	/**
	 * Passed on under the name state, with the same null rule as proxyList.
	 */
	private List<String> states;
	private String runBy;
	private String runFrom;

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServiceRequestType() {
		return serviceRequestType;
	}

	public void setServiceRequestType(String serviceRequestType) {
		this.serviceRequestType = serviceRequestType;
	}

	public Range getStartRange() {
		return startRange;
	}

	public void setStartRange(Range startRange) {
		this.startRange = startRange;
	}

	public List<String> getProxyList() {
		return proxyList;
	}

	public void setProxyList(List<String> proxyList) {
		this.proxyList = proxyList;
	}

	public List<String> getStates() {
		return states;
	}

	public void setStates(List<String> states) {
		this.states = states;
	}

	public String getRunBy() {
		return runBy;
	}

	public void setRunBy(String runBy) {
		this.runBy = runBy;
	}

	public String getRunFrom() {
		return runFrom;
	}

	public void setRunFrom(String runFrom) {
		this.runFrom = runFrom;
	}
}

/*
 * Serializes as the XML element jobQueryInstance through JAXB, whose default access type binds
 * each public getter and setter pair. Each of the eleven string properties therefore becomes a
 * child element named after its property. A property left null is omitted from the output rather
 * than written empty. The implicit no-argument constructor lets JAXB create instances when reading
 * the XML back.
 */
package com.ibm.nex.console.job.controller;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A saved filter of the jobs page, as the page shows it.
 */
@XmlRootElement(name = "jobQueryInstance")
public class JobQueryInstance {

	private String jobQueryId;

	private String jobQueryName;

	private String jobStatus;

	private String serverOption;

	private String mgmtCanonicalName;

	/**
	 * The range and both date-times are plain strings; nothing here parses them or checks that the
	 * start comes before the end.
	 */
	private String startDateRange;

	private String startDateTime;

	private String endDateTime;

	private String runBy;

	private String runFrom;

	private String serviceRequestType;

	/**
	 * Renaming any getter or setter pair renames its XML element, which breaks clients that read
	 * the old name.
	 */
	public String getJobQueryId() {
		return jobQueryId;
	}

	public void setJobQueryId(String jobQueryId) {
		this.jobQueryId = jobQueryId;
	}

	public String getJobQueryName() {
		return jobQueryName;
	}

	public void setJobQueryName(String jobQueryName) {
		this.jobQueryName = jobQueryName;
	}

	public String getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(String jobStatus) {
		this.jobStatus = jobStatus;
	}

	public String getServerOption() {
		return serverOption;
	}

	public void setServerOption(String serverOption) {
		this.serverOption = serverOption;
	}

	public String getMgmtCanonicalName() {
		return mgmtCanonicalName;
	}

	public void setMgmtCanonicalName(String mgmtCanonicalName) {
		this.mgmtCanonicalName = mgmtCanonicalName;
	}

	public String getStartDateRange() {
		return startDateRange;
	}

	public void setStartDateRange(String startDateRange) {
		this.startDateRange = startDateRange;
	}

	public String getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(String startDateTime) {
		this.startDateTime = startDateTime;
	}

	public String getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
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

	public String getServiceRequestType() {
		return serviceRequestType;
	}

	public void setServiceRequestType(String serviceRequestType) {
		this.serviceRequestType = serviceRequestType;
	}
}

/*
 * A plain holder for the audit report form, filled through its setters and read through its
 * getters. No field is parsed, checked or defaulted here, so each getter returns null until its
 * setter has been called, and any value the form sends is kept exactly as given.
 */
package com.ibm.nex.console.auditing.beans;

/**
 * The audit report form: which events to list (by user, host, action and a date-time range,
 * as the user typed them) and the formats (csv, html) to write them in.
 */
public class AuditReport {

	private String userName;

	private String hostName;

	private String auditAction;

	/**
	 * The start of the range is held as separate date and time strings, as is the end. Combining
	 * and parsing each pair is left to the code that reads this bean.
	 */
	private String startDate;

	private String startTime;

	private String endDate;

	private String endTime;

	/**
	 * Both format fields are strings rather than booleans, and this class gives no meaning to
	 * their values.
	 */
	private String csvFormat;

	private String htmlFormat;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getAuditAction() {
		return auditAction;
	}

	public void setAuditAction(String auditAction) {
		this.auditAction = auditAction;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getCsvFormat() {
		return csvFormat;
	}

	public void setCsvFormat(String csvFormat) {
		this.csvFormat = csvFormat;
	}

	public String getHtmlFormat() {
		return htmlFormat;
	}

	public void setHtmlFormat(String htmlFormat) {
		this.htmlFormat = htmlFormat;
	}
}

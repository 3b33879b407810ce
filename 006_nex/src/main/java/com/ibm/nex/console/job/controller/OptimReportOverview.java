/*
 * Holds the summary that SAXOptimReport reads from a process report and serializes it under
 * optimReportOverview. The parser takes the root element's local name and namespace URI first. It
 * then copies attributes of the directory, solution and overview elements, and stops after the
 * overview element.
 */
package com.ibm.nex.console.job.controller;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The overview of a process report: its schema namespace (which names the stylesheet version),
 * its kind and the overview of its common content.
 */
@XmlRootElement(name = "optimReportOverview")
public class OptimReportOverview {

	private String namespaceURL;

	/**
	 * SAXOptimReport treats a null reportName as meaning the root has not been seen yet, and its
	 * first startElement fills it. Setting this field beforehand would make the parser skip the
	 * root, leaving namespaceURL null.
	 */
	private String reportName;

	/**
	 * These fields stay null when namespaceOnly parsing stops at the root. They also stay null
	 * when the report lacks the element or attribute, because Attributes.getValue returns null for
	 * a missing attribute.
	 */
	private String directoryName;

	private String solutionName;

	private String solutionVersion;

	private String clientUserId;

	private String serverName;

	private String serverUserId;

	/**
	 * The times keep the attribute text as it is; nothing converts them to numbers or dates or
	 * derives the elapsed time from start and finish.
	 */
	private String timeStarted;

	private String timeFinished;

	private String timeElapse;

	public String getNamespaceURL() {
		return namespaceURL;
	}

	public void setNamespaceURL(String namespaceURL) {
		this.namespaceURL = namespaceURL;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public String getDirectoryName() {
		return directoryName;
	}

	public void setDirectoryName(String directoryName) {
		this.directoryName = directoryName;
	}

	public String getSolutionName() {
		return solutionName;
	}

	public void setSolutionName(String solutionName) {
		this.solutionName = solutionName;
	}

	public String getSolutionVersion() {
		return solutionVersion;
	}

	public void setSolutionVersion(String solutionVersion) {
		this.solutionVersion = solutionVersion;
	}

	public String getClientUserId() {
		return clientUserId;
	}

	public void setClientUserId(String clientUserId) {
		this.clientUserId = clientUserId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getServerUserId() {
		return serverUserId;
	}

	public void setServerUserId(String serverUserId) {
		this.serverUserId = serverUserId;
	}

	public String getTimeStarted() {
		return timeStarted;
	}

	public void setTimeStarted(String timeStarted) {
		this.timeStarted = timeStarted;
	}

	public String getTimeFinished() {
		return timeFinished;
	}

	public void setTimeFinished(String timeFinished) {
		this.timeFinished = timeFinished;
	}

	public String getTimeElapse() {
		return timeElapse;
	}

	public void setTimeElapse(String timeElapse) {
		this.timeElapse = timeElapse;
	}
}

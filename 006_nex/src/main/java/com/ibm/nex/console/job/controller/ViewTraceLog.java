/*
 * Holds one run's identity, status and times, together with either the report's plain text or the
 * overview that SAXOptimReport parsed from it. The class does not stop both from being set.
 */
package com.ibm.nex.console.job.controller;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * What the jobs page shows of one run: the run and its process report (the overview of an XML
 * report, or the plain text of any other).
 */
@XmlRootElement(name = "viewTraceLog")
public class ViewTraceLog {

	private String instanceId;

	private String serviceName;

	private String proxyUrl;

	private String serviceStatus;

	/**
	 * Both times are primitive longs, so unset ones are written as 0, whereas null string
	 * properties are left out.
	 */
	private long endTime;

	private long elapsedTime;

	/**
	 * Holds the whole report text as one string in memory.
	 */
	private String fileContent;

	/**
	 * When set, nests an optimReportOverview element inside viewTraceLog; when null, the element
	 * is omitted.
	 */
	private OptimReportOverview report;

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getProxyUrl() {
		return proxyUrl;
	}

	public void setProxyUrl(String proxyUrl) {
		this.proxyUrl = proxyUrl;
	}

	public String getServiceStatus() {
		return serviceStatus;
	}

	public void setServiceStatus(String serviceStatus) {
		this.serviceStatus = serviceStatus;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getElapsedTime() {
		return elapsedTime;
	}

	public void setElapsedTime(long elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public String getFileContent() {
		return fileContent;
	}

	public void setFileContent(String fileContent) {
		this.fileContent = fileContent;
	}

	public OptimReportOverview getReport() {
		return report;
	}

	public void setReport(OptimReportOverview report) {
		this.report = report;
	}
}

/*
 * Wraps statistics, trends or an error message under the XML element optimReportData. Nothing in
 * the class enforces that only one of them is set. Fields left null are left out of the XML.
 */
package com.ibm.nex.console.job.controller;

import com.ibm.nex.manager.visualization.beans.ServiceStatistics;
import com.ibm.nex.manager.visualization.beans.ServiceTrends;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The dashboard's service statistics or trends, or why they could not be read.
 */
@XmlRootElement(name = "optimReportData")
public class OptimReportData {

	private ServiceStatistics serviceStatistics;

	private ServiceTrends serviceTrends;

	/**
	 * A plain string, so only the message text reaches the client, not the exception or its stack.
	 */
	private String exceptionMessage;

	public ServiceStatistics getServiceStatistics() {
		return serviceStatistics;
	}

	public void setServiceStatistics(ServiceStatistics serviceStatistics) {
		this.serviceStatistics = serviceStatistics;
	}

	public ServiceTrends getServiceTrends() {
		return serviceTrends;
	}

	public void setServiceTrends(ServiceTrends serviceTrends) {
		this.serviceTrends = serviceTrends;
	}

	public String getExceptionMessage() {
		return exceptionMessage;
	}

	public void setExceptionMessage(String exceptionMessage) {
		this.exceptionMessage = exceptionMessage;
	}
}

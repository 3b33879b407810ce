/*
 * Describes one service run started by a work order, for marshalling as a nested element.
 * convertToWOServiceInstance fills eight fields from a service instance, and the caller sets woid
 * and executionId itself.
 */
package com.ibm.nex.bridge.rest.resource.wom.jaxb;


import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The execution of a work order that runs a service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "woid", "executionId", "serviceId", "serviceName", "requestType", "origin", "executedBy", "startTime", "endTime", "returnCode" })
public class WorkOrderServiceInstance {

	// An int, so a work order id that was never set appears as 0.
	protected int woid;

	protected String executionId;

	protected String serviceId;

	protected String serviceName;

	protected String requestType;

	protected String origin;

	protected String executedBy;

	// startTime, endTime and returnCode are primitives, so they are always written, as 0 if never
	// set.
	protected long startTime;

	protected long endTime;

	protected int returnCode;

	public void setWoid(int value) {
		this.woid = value;
	}

	public void setExecutionId(String value) {
		this.executionId = value;
	}

	public void setServiceId(String value) {
		this.serviceId = value;
	}

	public void setServiceName(String value) {
		this.serviceName = value;
	}

	public void setRequestType(String value) {
		this.requestType = value;
	}

	public void setOrigin(String value) {
		this.origin = value;
	}

	public void setExecutedBy(String value) {
		this.executedBy = value;
	}

	public void setStartTime(long value) {
		this.startTime = value;
	}

	public void setEndTime(long value) {
		this.endTime = value;
	}

	public void setReturnCode(int value) {
		this.returnCode = value;
	}
}

/*
 * Binds the executionResults XML element through JAXB. With FIELD access, JAXB reads the fields
 * directly, and it writes them in the propOrder order. The class has setters but no getters.
 */
package com.ibm.nex.bridge.rest.resource.sem.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The answer to a service execution: the id of the execution and what is
 * known of the service instance it started.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "executionId", "serviceId", "serviceName", "servicePath", "requestType",
		"origin", "returnCode", "proxyUrl" })
@XmlRootElement(name = "executionResults")
public class ExecutionResults {

	// The fields are protected and have no getters, and JAXB reads them directly.
	protected String executionId;
	protected String serviceId;
	protected String serviceName;
	protected String servicePath;
	protected String requestType;
	protected String origin;
	// Because returnCode is an int, an unset value is still written as 0, while a null string
	// field is left out of the XML.
	protected int returnCode;
	protected String proxyUrl;

	public void setExecutionId(String value) {
		this.executionId = value;
	}

	public void setServiceId(String value) {
		this.serviceId = value;
	}

	public void setServiceName(String value) {
		this.serviceName = value;
	}

	public void setServicePath(String value) {
		this.servicePath = value;
	}

	public void setRequestType(String value) {
		this.requestType = value;
	}

	public void setOrigin(String value) {
		this.origin = value;
	}

	public void setReturnCode(int value) {
		this.returnCode = value;
	}

	public void setProxyUrl(String value) {
		this.proxyUrl = value;
	}
}

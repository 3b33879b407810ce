/*
 * Holds the unmarshalled body of a service execution request. With field access, JAXB writes the
 * seven fields directly, so the class exposes only getters, and propOrder fixes the order of the
 * child elements in the XML. The overrides travel inside a nested Overrides wrapper, and the
 * caller reads their list through getOverride.
 */
package com.ibm.nex.bridge.rest.resource.sem.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The input of a service execution: the service, the server (RSI) URL, the
 * overrides and who runs it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "serviceId", "serviceName", "servicePath", "rsiURL", "overrideFilePath",
		"executedBy", "overrides" })
@XmlRootElement(name = "serviceRequestExecutionInput")
public class ServiceRequestExecutionInput {

	protected String serviceId;
	protected String serviceName;
	protected String servicePath;
	protected String rsiURL;
	protected String overrideFilePath;
	protected String executedBy;
	// Stays null when the request has no overrides element, so check it before calling
	// getOverride.
	protected Overrides overrides;

	public String getServiceId() {
		return serviceId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getServicePath() {
		return servicePath;
	}

	public String getRsiURL() {
		return rsiURL;
	}

	public String getOverrideFilePath() {
		return overrideFilePath;
	}

	public String getExecutedBy() {
		return executedBy;
	}

	public Overrides getOverrides() {
		return overrides;
	}

	/**
	 * The overrides of the execution.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "override" })
	public static class Overrides {

		protected List<Override> override;

		public List<Override> getOverride() {
			// The list is created on first read, so the method never returns null and an empty
			// wrapper gives an empty list.
			if (override == null) {
				override = new ArrayList<Override>();
			}
			return this.override;
		}
	}
}

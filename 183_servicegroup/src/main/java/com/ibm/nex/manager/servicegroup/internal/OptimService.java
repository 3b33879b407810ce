/*
 * Describes one service by id, name, platform, type and path as five strings, and is bound to XML
 * through JAXB.
 */
package com.ibm.nex.manager.servicegroup.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A service of the directory as a member of a service group.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class OptimService {

	/**
	 * FIELD access makes JAXB read and write these fields directly rather than through the
	 * accessors, naming each element after its field; all five are null until set.
	 */
	private String serviceId;

	private String serviceName;

	private String servicePlatform;

	private String serviceType;

	/**
	 * Path is stored as given, with no normalisation.
	 */
	private String servicePath;

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServicePlatform() {
		return servicePlatform;
	}

	public void setServicePlatform(String servicePlatform) {
		this.servicePlatform = servicePlatform;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServicePath() {
		return servicePath;
	}

	public void setServicePath(String servicePath) {
		this.servicePath = servicePath;
	}
}

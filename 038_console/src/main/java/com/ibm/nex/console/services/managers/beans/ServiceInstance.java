package com.ibm.nex.console.services.managers.beans;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A run of a service, as the console answers about it.
 */
@XmlRootElement(name = "serviceInstance")
public class ServiceInstance {

	private String serviceId;

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
}

package com.ibm.nex.console.registry.controller;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB root element "serviceDataList", which the "xml" view uses to wrap the services.
 */
@XmlRootElement(name = "serviceDataList")
public class ServiceDataList {

	/**
	 * The services in the order they were set; the list is held as given.
	 */
	private List<ServiceData> serviceData;

	public List<ServiceData> getServiceData() {
		return serviceData;
	}

	public void setServiceData(List<ServiceData> serviceData) {
		this.serviceData = serviceData;
	}
}

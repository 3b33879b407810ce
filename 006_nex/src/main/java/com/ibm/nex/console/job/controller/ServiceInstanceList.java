/*
 * Carries single runs and grouped runs side by side under serviceInstanceList. It holds them as
 * two lists that start empty and are returned by reference. Their setters can replace them or set
 * them to null.
 */
package com.ibm.nex.console.job.controller;

import com.ibm.nex.console.services.managers.beans.ServiceInstance;
import com.ibm.nex.console.services.managers.beans.ServiceInstanceGroup;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The runs of services and service sets the jobs page lists.
 */
@XmlRootElement(name = "serviceInstanceList")
public class ServiceInstanceList {

	private List<ServiceInstance> serviceInstance = new ArrayList<ServiceInstance>();

	/**
	 * The property name serviceInstancesGroup becomes the XML element name, so its plural form
	 * differs from that of serviceInstance.
	 */
	private List<ServiceInstanceGroup> serviceInstancesGroup = new ArrayList<ServiceInstanceGroup>();

	public List<ServiceInstance> getServiceInstance() {
		return serviceInstance;
	}

	public void setServiceInstance(List<ServiceInstance> serviceInstance) {
		this.serviceInstance = serviceInstance;
	}

	public List<ServiceInstanceGroup> getServiceInstancesGroup() {
		return serviceInstancesGroup;
	}

	public void setServiceInstancesGroup(List<ServiceInstanceGroup> serviceInstancesGroup) {
		this.serviceInstancesGroup = serviceInstancesGroup;
	}
}

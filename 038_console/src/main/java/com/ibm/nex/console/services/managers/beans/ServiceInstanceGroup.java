package com.ibm.nex.console.services.managers.beans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A run of a service set: the group's own run and the runs of the services in it.
 */
@XmlRootElement(name = "serviceInstanceGroup")
public class ServiceInstanceGroup extends ServiceInstance {

	private boolean stopOnFailure;

	/**
	 * Starts empty. getJobGroups adds members to this list directly, so setting it to null breaks
	 * that.
	 */
	private List<ServiceInstance> serviceInstances = new ArrayList<ServiceInstance>();

	public boolean isStopOnFailure() {
		return stopOnFailure;
	}

	public void setStopOnFailure(boolean stopOnFailure) {
		this.stopOnFailure = stopOnFailure;
	}

	public List<ServiceInstance> getServiceInstances() {
		return serviceInstances;
	}

	public void setServiceInstances(List<ServiceInstance> serviceInstances) {
		this.serviceInstances = serviceInstances;
	}
}

package com.ibm.nex.serviceset.service.entity;

import com.ibm.nex.manager.serviceset.entity.ServiceSetInstance;

/**
 * The plan of a service set run: the instance of the set, with the services to run in order.
 */
public class ServiceSetPlan {

	/**
	 * The group's id keys the set handler's queues. Its jobs are the services in run order.
	 */
	private ServiceSetInstance jobGroup;

	public ServiceSetInstance getJobGroup() {
		return jobGroup;
	}

	public void setJobGroup(ServiceSetInstance jobGroup) {
		this.jobGroup = jobGroup;
	}
}

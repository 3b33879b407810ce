/*
 * Turns the builder's settings into a ServiceSetPlan whose ServiceSetInstance carries the id,
 * name, version, origin and runner given through the setters. build looks the set up by name and
 * version through the set database manager, copies its stop-on-failure flag, and calls createJob
 * for each id in its comma-separated service list. createJob fills a Job from the builder's
 * fields, then adds detail from the design directory folder service and the service assignment
 * provider when they are set. The setters must run before build, which needs at least the name.
 */
package com.ibm.nex.serviceset.service;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.service.DefaultDesignDirectoryFolderService;
import com.ibm.nex.manager.serviceset.ServiceSetDBManager;
import com.ibm.nex.manager.serviceset.entity.ServiceGroup;
import com.ibm.nex.manager.serviceset.entity.ServiceSetInstance;
import com.ibm.nex.rest.client.job.Job;
import com.ibm.nex.rest.client.job.State;
import com.ibm.nex.service.assignment.IServiceAssignmentProvider;
import com.ibm.nex.service.assignment.entity.ServiceAssignment;
import com.ibm.nex.serviceset.service.entity.ServiceSetPlan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Builds the plan of a service set run from the stored definition of the set: one queued job per
 * service of the set, in the set's order, each on the proxy its service is assigned to (on this
 * host when it has none). A set that is not stored gives a plan without jobs.
 */
public class DefaultServiceSetPlanBuilder {

	private String name;

	private String version;

	private String jobGroupId;

	private String executedBy;

	private String origin;

	private DefaultDesignDirectoryFolderService designDirectoryFolderService;

	private ServiceSetDBManager setDBManager;

	private IServiceAssignmentProvider serviceAssignmentProvider;

	public void setName(String name) {
		this.name = name;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setJobGroupId(String jobGroupId) {
		this.jobGroupId = jobGroupId;
	}

	public void setExecutedBy(String executedBy) {
		this.executedBy = executedBy;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setDefaultDesignDirectoryFolderService(DefaultDesignDirectoryFolderService designDirectoryFolderService) {
		this.designDirectoryFolderService = designDirectoryFolderService;
	}

	public void setSetDBManager(ServiceSetDBManager setDBManager) {
		this.setDBManager = setDBManager;
	}

	public void setServiceAssignmentProvider(IServiceAssignmentProvider serviceAssignmentProvider) {
		this.serviceAssignmentProvider = serviceAssignmentProvider;
	}

	/**
	 * @param proxyURIMap the server name of each proxy URI, or null
	 */
	public ServiceSetPlan build(Map<String, String> proxyURIMap) throws ServiceSetExecutionException, ErrorCodeException {
		// The name is the only required setting; the other fields may stay null and are copied as
		// they are.
		if (name == null) {
			throw new IllegalStateException("The name has not been set");
		}
		ServiceSetInstance jobGroup = new ServiceSetInstance();
		jobGroup.setId(jobGroupId);
		jobGroup.setName(name);
		jobGroup.setServicesetVersion(version);
		jobGroup.setOrigin(origin);
		jobGroup.setExecutedBy(executedBy);
		// Without a manager the lookup is skipped, and the instance then gets no stop-on-failure
		// flag and no jobs.
		ServiceGroup serviceGroup = setDBManager != null ? setDBManager.getServiceSetByNameandVersion(name, version) : null;
		if (serviceGroup != null) {
			jobGroup.setIsStopOnFailure(serviceGroup.isStopOnFailure());
			List<Job> jobs = new ArrayList<Job>();
			String serviceList = serviceGroup.getServiceListId();
			if (serviceList != null && !serviceList.isEmpty()) {
				// Jobs keep the order of the list: "s1,s2" gives the job of s1, then the job of
				// s2.
				for (String serviceId : serviceList.split(",")) { //$NON-NLS-1$
					jobs.add(createJob(serviceId, proxyURIMap));
				}
			}
			jobGroup.setJobs(jobs);
		}
		ServiceSetPlan plan = new ServiceSetPlan();
		plan.setJobGroup(jobGroup);
		return plan;
	}

	private Job createJob(String serviceId, Map<String, String> proxyURIMap) throws ErrorCodeException {
		Job job = new Job();
		// Each job gets a fresh random id, even when the same service appears twice in the list.
		job.setJobId(UUID.randomUUID().toString());
		job.setState(State.QUEUED.name());
		job.setCreateTime(System.currentTimeMillis());
		job.setServiceId(serviceId);
		// The name starts as the service id and is replaced by the stored service's name when one
		// is found.
		job.setServiceName(serviceId);
		// Every job carries the set's version, not a version of its own service.
		job.setServiceVersion(version);
		job.setExecutedBy(executedBy);
		job.setOrigin(origin);
		if (designDirectoryFolderService != null) {
			Service service = designDirectoryFolderService.getService(serviceId);
			if (service != null) {
				job.setServiceName(service.getName());
				job.setServiceType(service.getProductPlatform());
				job.setServiceRequestType(service.getServiceType());
			}
			// The folder path is asked for even when the service itself was not found.
			job.setServicePath(designDirectoryFolderService.getServiceFolderPath(serviceId));
		}
		ServiceAssignment serviceAssignment = serviceAssignmentProvider != null ? serviceAssignmentProvider.readServiceAssignment(serviceId) : null;
		if (serviceAssignment != null) {
			String proxyURL = serviceAssignment.getProxyUri();
			job.setProxyURL(proxyURL);
			// The server name falls back to the proxy URI itself: with a null map, or a URI
			// missing from it, both fields get the same value.
			String serverName = proxyURIMap != null ? proxyURIMap.get(proxyURL) : null;
			job.setServerName(serverName != null ? serverName : proxyURL);
		}
		return job;
	}
}

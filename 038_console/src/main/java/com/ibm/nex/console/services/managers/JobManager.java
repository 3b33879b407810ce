package com.ibm.nex.console.services.managers;

import com.ibm.nex.console.services.managers.beans.ServiceInstance;
import com.ibm.nex.console.services.managers.beans.ServiceInstanceGroup;
import com.ibm.nex.rest.client.job.JobSearchParameters;
import com.ibm.nex.rest.client.job.PurgeResult;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The console's view of the runs of services (jobs) and service sets (job groups): finding,
 * stopping and purging them and reading their logs.
 */
public interface JobManager {

	/**
	 * @param allowedServices the ids of the services the user may see, or null for all
	 */
	List<ServiceInstance> getJobs(JobSearchParameters jobSearchParameters, Locale locale, Set<String> allowedServices) throws Exception;

	/**
	 * allowedServices works as in getJobs: null means no restriction.
	 */
	List<ServiceInstanceGroup> getJobGroups(JobSearchParameters jobSearchParameters, Locale locale, Set<String> allowedServices) throws Exception;

	ServiceInstance getJob(String instanceId) throws Exception;

	void stopJobGroups(String[] jobGroupIds) throws Exception;

	/**
	 * Results come back as a list rather than an exception per id, so one run failing to purge
	 * does not hide the others.
	 */
	List<PurgeResult> purgeJobs(String[] instanceIds) throws Exception;

	List<PurgeResult> purgeJobGroups(String[] jobGroupIds) throws Exception;

	/**
	 * @param logHandleId the log's type (an audit type literal), or null for all logs of the run
	 */
	String getLogData(String logHandleId, String instanceId) throws Exception;
}

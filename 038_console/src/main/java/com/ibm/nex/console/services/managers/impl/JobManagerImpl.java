/*
 * Answers the console's questions about service runs and service set runs, and purges or stops
 * them, working against the directory connection bound to the current request. Public methods
 * resolve that connection through getDirectoryConnection, which fails with an error code when none
 * is bound. They then reach the directory either through the remote service instance manager or
 * through a service set service given the same connection. Rows and entities are copied into
 * ServiceInstance beans, whose times and state come from the shared helpers setTimes, getState and
 * toLong.
 */
package com.ibm.nex.console.services.managers.impl;

import com.ibm.nex.console.clients.EmbeddedActivator;
import com.ibm.nex.console.services.managers.JobManager;
import com.ibm.nex.console.services.managers.beans.ServiceInstance;
import com.ibm.nex.console.services.managers.beans.ServiceInstanceGroup;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.manager.common.ManagerRequestContext;
import com.ibm.nex.manager.common.ManagerUtils;
import com.ibm.nex.manager.serviceset.entity.ServiceSetInstance;
import com.ibm.nex.rest.client.job.Job;
import com.ibm.nex.rest.client.job.JobSearchParameters;
import com.ibm.nex.rest.client.job.PurgeResult;
import com.ibm.nex.rest.client.job.State;
import com.ibm.nex.service.instance.management.api.ServiceInstanceManager;
import com.ibm.nex.service.instance.management.remote.internal.RemoteServiceInstanceManager;
import com.ibm.nex.serviceset.service.internal.DefaultServiceSetExecutionService;
import com.ibm.nex.serviceset.service.internal.DefaultServiceSetMonitoringService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The console's job manager: the runs of services and service sets recorded in the directory of
 * the request's connection, read and purged through the directory's service instance manager and
 * service set services.
 */
public class JobManagerImpl implements JobManager {

	/** Separates the logs of a run when all of them are asked for. */
	public static final String LOG_SEPARATOR = "==========================================================================="; //$NON-NLS-1$

	/**
	 * Looks up the connection bound to the request context on every call, so this object caches no
	 * connection. A missing holder and a holder whose JDBC connection is null both raise the same
	 * error code.
	 */
	private DatabaseConnection getDirectoryConnection() throws ErrorCodeException {
		DatabaseConnection connection = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
		if (connection == null || connection.getConnection() == null) {
			throw new ErrorCodeException("IOQCO", 1078, "Connection is null"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return connection;
	}

	/**
	 * Fetches the entity service for the current directory connection on each call and casts it to
	 * its remote implementation, which the purge and log methods rely on.
	 */
	protected RemoteServiceInstanceManager getServiceInstanceManager() throws ErrorCodeException {
		return (RemoteServiceInstanceManager) EmbeddedActivator.getDefault().getEntityServiceManager()
				.getDirectoryEntityService(getDirectoryConnection(), ServiceInstanceManager.REMOTE_SERVICE_INSTANCE_MANAGER_ID);
	}

	/**
	 * Builds a fresh monitoring service per call and gives it the request's connection before use,
	 * so no state carries over between requests.
	 */
	protected DefaultServiceSetMonitoringService getServiceSetMonitoringService() throws ErrorCodeException {
		DefaultServiceSetMonitoringService service = new DefaultServiceSetMonitoringService();
		service.setDatabaseConnection(getDirectoryConnection());
		return service;
	}

	public List<ServiceInstance> getJobs(JobSearchParameters jobSearchParameters, Locale locale, Set<String> allowedServices) throws Exception {
		// Each row is a map from column name to text. The allowed service ids restrict the rows
		// returned, and ManagerUtils.isEmbedded() is passed along with them.
		List<Map<String, String>> rows = getServiceInstanceManager().getServiceInstancesWithFilter(jobSearchParameters, allowedServices,
				ManagerUtils.isEmbedded());
		List<ServiceInstance> jobs = new ArrayList<ServiceInstance>();
		for (Map<String, String> row : rows) {
			ServiceInstance job = new ServiceInstance();
			job.setInstanceId(row.get("ID")); //$NON-NLS-1$
			job.setServiceId(row.get("SERVICE_ID")); //$NON-NLS-1$
			job.setServiceName(row.get("SERVICE_NAME")); //$NON-NLS-1$
			job.setServiceVersion(row.get("SERVICE_VERSION")); //$NON-NLS-1$
			job.setServiceRequestType(row.get("REQUEST_TYPE")); //$NON-NLS-1$
			job.setProxyUrl(row.get("PROXY_URL")); //$NON-NLS-1$
			job.setExecutedBy(row.get("EXECUTED_BY")); //$NON-NLS-1$
			job.setOrigin(row.get("ORIGIN")); //$NON-NLS-1$
			// Times and return code arrive as text. toLong turns a missing or blank column into 0,
			// so a row without END_TIME is reported as started.
			setTimes(job, toLong(row.get("START_TIME")), toLong(row.get("END_TIME"))); //$NON-NLS-1$ //$NON-NLS-2$
			job.setReturnCode((int) toLong(row.get("RETURN_CODE"))); //$NON-NLS-1$
			// The state is derived after setTimes, so getEndTime already holds the parsed end; for
			// example, an end of 4500 with return code 12 gives SERVICE_FAILED.
			job.setServiceStatusState(getState(job.getEndTime(), job.getReturnCode()));
			jobs.add(job);
		}
		return jobs;
	}

	public ServiceInstance getJob(String instanceId) throws Exception {
		com.ibm.nex.service.instance.management.api.entity.ServiceInstance entity = getServiceInstanceManager().getServiceInstance(instanceId);
		// An unknown id gives null rather than an exception.
		if (entity == null) {
			return null;
		}
		ServiceInstance job = new ServiceInstance();
		job.setInstanceId(entity.getId());
		job.setServiceId(entity.getServiceId());
		job.setServiceName(entity.getServiceName());
		job.setServiceVersion(entity.getServiceVersion());
		job.setServiceRequestType(entity.getRequestType());
		job.setProxyUrl(entity.getProxyUrl());
		job.setExecutedBy(entity.getExecutedBy());
		job.setOrigin(entity.getOrigin());
		setTimes(job, entity.getStartTime(), entity.getEndTime());
		job.setReturnCode(entity.getReturnCode());
		job.setServiceStatusState(getState(entity.getEndTime(), entity.getReturnCode()));
		// Only this single-run lookup copies the restart and retry history; getJobs leaves it
		// null.
		job.setRestartRetryHistory(entity.getRestartRetryHistory());
		return job;
	}

	public List<ServiceInstanceGroup> getJobGroups(JobSearchParameters jobSearchParameters, Locale locale, Set<String> allowedServices)
			throws Exception {
		List<ServiceInstanceGroup> groups = new ArrayList<ServiceInstanceGroup>();
		// Each service set run that the monitoring service returns becomes one group, in the order
		// returned.
		for (ServiceSetInstance serviceSet : getServiceSetMonitoringService().getServiceSets()) {
			ServiceInstanceGroup group = new ServiceInstanceGroup();
			group.setInstanceId(serviceSet.getId());
			group.setServiceName(serviceSet.getName());
			group.setServiceVersion(serviceSet.getServicesetVersion());
			group.setExecutedBy(serviceSet.getExecutedBy());
			group.setOrigin(serviceSet.getOrigin());
			group.setServiceStatusState(serviceSet.getGroupStatus());
			// Boolean.TRUE.equals turns a null flag into false instead of failing on unboxing.
			group.setStopOnFailure(Boolean.TRUE.equals(serviceSet.getIsStopOnFailure()));
			long start = 0;
			long end = 0;
			if (serviceSet.getJobs() != null) {
				for (Job job : serviceSet.getJobs()) {
					// A null allowedServices means no filter. A member whose service is not
					// allowed is dropped and also takes no part in the group's times.
					if (allowedServices != null && !allowedServices.contains(job.getServiceId())) {
						continue;
					}
					ServiceInstance member = new ServiceInstance();
					member.setInstanceId(job.getJobId());
					member.setServiceId(job.getServiceId());
					member.setServiceName(job.getServiceName());
					member.setServiceVersion(job.getServiceVersion());
					member.setServiceRequestType(job.getServiceRequestType());
					member.setProxyUrl(job.getProxyURL());
					member.setExecutedBy(job.getExecutedBy());
					member.setOrigin(job.getOrigin());
					member.setServiceStatusState(job.getState());
					setTimes(member, job.getStartTime(), job.getEndTime());
					group.getServiceInstances().add(member);
					// Keeps the earliest positive start, because a 0 is replaced by the next start
					// seen. For members starting at 0, 200 and 150, the start ends up as 150,
					// while the end is the largest member end.
					start = start == 0 || (job.getStartTime() > 0 && job.getStartTime() < start) ? job.getStartTime() : start;
					end = Math.max(end, job.getEndTime());
				}
			}
			// A group with no members, or whose members were all filtered out, gets start, end and
			// elapsed time of 0.
			setTimes(group, start, end);
			groups.add(group);
		}
		return groups;
	}

	public void stopJobGroups(String[] jobGroupIds) throws Exception {
		DefaultServiceSetExecutionService executionService = DefaultServiceSetExecutionService.getInstance();
		executionService.setDatabaseConnection(getDirectoryConnection());
		// The ids go to the execution service as given, with no check for blanks.
		executionService.stopServiceSets(Arrays.asList(jobGroupIds));
	}

	public List<PurgeResult> purgeJobs(String[] instanceIds) throws Exception {
		RemoteServiceInstanceManager manager = getServiceInstanceManager();
		List<PurgeResult> results = new ArrayList<PurgeResult>();
		for (String instanceId : instanceIds) {
			// Blank ids are skipped and get no result, so the result list may be shorter than the
			// input.
			if (instanceId.trim().isEmpty()) {
				continue;
			}
			PurgeResult result = new PurgeResult();
			result.setJobId(instanceId);
			try {
				manager.removeServiceInstance(instanceId);
				result.setSuccess(true);
			} catch (Exception e) {
				result.setSuccess(false);
				result.setMessage(e.getMessage());
			}
			results.add(result);
		}
		return results;
	}

	public List<PurgeResult> purgeJobGroups(String[] jobGroupIds) throws Exception {
		List<String> ids = new ArrayList<String>();
		for (String id : jobGroupIds) {
			if (!id.trim().isEmpty()) {
				ids.add(id);
			}
		}
		// When every id is blank, the monitoring service is never built, so no directory
		// connection is needed and an empty list comes back.
		if (ids.isEmpty()) {
			return new ArrayList<PurgeResult>();
		}
		return getServiceSetMonitoringService().purgeServiceSets(ids);
	}

	/**
	 * The log of a run of the given type (an audit type literal, such as its process report), or
	 * all its logs one after the other.
	 */
	public String getLogData(String logHandleId, String instanceId) throws Exception {
		RemoteServiceInstanceManager manager = getServiceInstanceManager();
		// With a handle, the single named artifact is returned exactly as the manager gives it.
		if (logHandleId != null) {
			return manager.getServiceArtifact(instanceId, logHandleId);
		}
		StringBuilder logs = new StringBuilder();
		for (String name : manager.getServiceArtifactNames(instanceId)) {
			String log = manager.getServiceArtifact(instanceId, name);
			if (log != null) {
				// Each present log is preceded by the separator and the platform line separator,
				// and nothing is added after a log. A run with no artifacts gives an empty string.
				logs.append(LOG_SEPARATOR).append(System.getProperty("line.separator")).append(log); //$NON-NLS-1$
			}
		}
		return logs.toString();
	}

	private static void setTimes(ServiceInstance job, long start, long end) {
		job.setStartDateTime(start);
		job.setEndTime(end);
		// Elapsed time is 0 unless the start is positive and the end is later, so a running job
		// with end 0 gives 0 rather than a negative value.
		job.setElapsedTime(end > start && start > 0 ? end - start : 0);
	}

	/**
	 * The state of a run by the rule the directory's status filter uses (ServiceInstancesHelper):
	 * no end time is started; a return code above 8, of 1 or below 0 failed; any other ended.
	 */
	private static String getState(long endTime, int returnCode) {
		if (endTime == 0) {
			return State.STARTED.name();
		}
		// Return code 8 itself counts as ended, since the test is strictly above 8, while 1 and
		// every negative code count as failed.
		return returnCode > 8 || returnCode == 1 || returnCode < 0 ? State.SERVICE_FAILED.name() : State.ENDED.name();
	}

	private static long toLong(String value) {
		if (value == null || value.trim().isEmpty()) {
			return 0;
		}
		// BigDecimal accepts decimal and exponent forms such as 12.0 or 1.5E3 (giving 1500), and
		// longValue drops any fraction, so 7.9 becomes 7. Text that is not a number throws
		// NumberFormatException.
		return new java.math.BigDecimal(value.trim()).longValue();
	}
}

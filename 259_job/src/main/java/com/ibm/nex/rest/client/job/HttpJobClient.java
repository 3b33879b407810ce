package com.ibm.nex.rest.client.job;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.model.policy.OverrideBinding;
import com.ibm.nex.model.svc.ServiceResponse;

import java.io.IOException;
import java.util.List;

/**
 * The client of the job resource: jobs, job groups and the logs of jobs.
 */
public interface HttpJobClient {

	/**
	 * @return the job, or <code>null</code> if there is none with that ID
	 */
	Job getJob(String jobId) throws IOException, HttpClientException;

	/**
	 * @return the jobs ({@link Job}) and job groups ({@link JobGroup}) that match the parameters
	 */
	List<Object> getJobs(JobSearchParameters jobSearchParameters) throws IOException, HttpClientException;

	/**
	 * Counts jobs and job groups alike, as getJobs returns both.
	 */
	int getJobCount(JobSearchParameters jobSearchParameters) throws IOException, HttpClientException;

	/**
	 * The default client sends no overrides when the list is null and returns only jobs, not
	 * groups.
	 */
	List<Job> startJob(String name, String version, List<OverrideBinding> overrideList) throws IOException, HttpClientException;

	void stopJobs(List<String> stopList) throws IOException, HttpClientException;

	List<PurgeResult> purgeJobs(List<String> purgeList) throws IOException, HttpClientException;

	void updateJob(String jobId, ServiceResponse serviceResponse) throws IOException, HttpClientException;

	JobGroup startJobGroup(String name, String version) throws IOException, HttpClientException;

	List<StopJobGroupResult> stopJobGroups(List<String> jobGroupIds) throws IOException, HttpClientException;

	List<PurgeResult> purgeJobGroups(List<String> jobGroupIds) throws IOException, HttpClientException;

	/**
	 * The default client wraps I/O failures in HttpClientException, as only ErrorCodeException is
	 * declared.
	 */
	LogData getLogData(LogHandle logHandle) throws ErrorCodeException;

	/**
	 * The default client returns the handle taken from logData, not one from the server.
	 */
	LogHandle addLogData(String jobId, LogData logData) throws ErrorCodeException;
}

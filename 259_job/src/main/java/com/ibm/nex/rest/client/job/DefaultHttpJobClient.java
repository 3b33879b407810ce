/*
 * Talks to the job resource through the request and response helpers inherited from
 * AbstractHttpClient. Each call builds a fresh request and response, sets a resource path and an
 * optional payload, and sends it with get, post, put or delete. It then turns the status into a
 * result or an HttpClientException. JAXB payloads become Job and JobGroup objects through
 * JobConverterHelper, by way of toJob and toJobGroup. Batch methods send one request per ID in
 * list order. stopJobs throws at the first failed stop, while stopJobGroups and the purge methods
 * record each outcome instead of throwing on a bad status.
 */
package com.ibm.nex.rest.client.job;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.policy.OverrideBinding;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.rest.client.job.convert.JobConverterHelper;
import com.ibm.nex.rest.client.job.internal.DefaultLogData;
import com.ibm.nex.rest.client.job.jaxb.Jobs;
import com.ibm.nex.rest.client.job.jaxb.OverrideBindings;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * The default implementation of the job client. The paths below the job resource URL follow the
 * sibling clients: "/" plus a job ID (GET, PUT, DELETE), "/" plus a name and version to start
 * (POST), "/groups/..." for job groups, "/&lt;job ID&gt;/logs/&lt;log ID&gt;" to add a log and
 * "/logs/&lt;log ID&gt;" to read one.
 */
public class DefaultHttpJobClient extends AbstractHttpClient implements HttpJobClient {

	public static final String PREFIX = "job"; //$NON-NLS-1$

	public static final String NAMESPACE_URI = "urn:com.ibm.nex.rest.client.job"; //$NON-NLS-1$

	/**
	 * url is the base of the job resource; each method sets a resource path below it.
	 */
	public DefaultHttpJobClient(String url) {
		super(PREFIX, NAMESPACE_URI, url);
	}

	/**
	 * A 404 yields null and a 200 the converted job. Any other status, say 500, throws an
	 * HttpClientException with the message REST resource request failed (500).
	 */
	@Override
	public Job getJob(String jobId) throws IOException, HttpClientException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		request.setResourcePath("/" + jobId);
		get(request, response);
		int status = response.getStatus();
		switch (status) {
		case HttpURLConnection.HTTP_NOT_FOUND:
			return null;
		case HttpURLConnection.HTTP_OK:
			return toJob(response.getPayload(com.ibm.nex.rest.client.job.jaxb.Job.class));
		default:
			throw createHttpClientException(response, String.format("REST resource request failed (%d)", status));
		}
	}

	/**
	 * A null jobSearchParameters sends an unfiltered GET to the root path. A 404 returns an empty
	 * list rather than null or an exception.
	 */
	@Override
	public List<Object> getJobs(JobSearchParameters jobSearchParameters) throws IOException, HttpClientException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		request.setResourcePath("/");
		if (jobSearchParameters != null) {
			// addParameter drops null and empty strings, so an empty serviceType adds no filter.
			addParameter(request, "serviceType", jobSearchParameters.getServiceType());
			addParameter(request, "serviceRequestType", jobSearchParameters.getServiceRequestType());
			// Lists go in whole under one name; only null is skipped here, not an empty list.
			if (jobSearchParameters.getStates() != null) {
				request.addParameter("state", jobSearchParameters.getStates());
			}
			if (jobSearchParameters.getProxyList() != null) {
				request.addParameter("proxy", jobSearchParameters.getProxyList());
			}
			Range range = jobSearchParameters.getStartRange();
			if (range != null) {
				// Both bounds are sent whenever a range is set, zeros included: Range(0, 5000)
				// sends minimumStartTime=0 and maximumStartTime=5000.
				request.addParameter("minimumStartTime", Long.toString(range.getMinimumTime()));
				request.addParameter("maximumStartTime", Long.toString(range.getMaximumTime()));
			}
			addParameter(request, "runBy", jobSearchParameters.getRunBy());
			addParameter(request, "runFrom", jobSearchParameters.getRunFrom());
		}
		get(request, response);
		int status = response.getStatus();
		// Created before the switch so the 404 branch can return it empty.
		List<Object> jobs = new ArrayList<Object>();
		switch (status) {
		case HttpURLConnection.HTTP_NOT_FOUND:
			return jobs;
		case HttpURLConnection.HTTP_OK:
			break;
		default:
			throw createHttpClientException(response, String.format("REST resource request failed (%d)", status));
		}
		// When getPayload yields null, the empty list is returned.
		Jobs jaxbJobs = response.getPayload(Jobs.class);
		if (jaxbJobs != null) {
			// Jobs are added first and job groups after them, so callers must check whether each
			// element is a Job or a JobGroup.
			for (com.ibm.nex.rest.client.job.jaxb.Job jaxbJob : jaxbJobs.getJob()) {
				jobs.add(toJob(jaxbJob));
			}
			for (com.ibm.nex.rest.client.job.jaxb.JobGroup jaxbJobGroup : jaxbJobs.getJobGroup()) {
				jobs.add(toJobGroup(jaxbJobGroup));
			}
		}
		return jobs;
	}

	/**
	 * Counts the jobs and job groups the search returns.
	 */
	@Override
	public int getJobCount(JobSearchParameters jobSearchParameters) throws IOException, HttpClientException {
		// Fetches and converts the whole result list only to take its size, so it costs as much as
		// getJobs.
		return getJobs(jobSearchParameters).size();
	}

	/**
	 * EcoreUtils.saveModel serializes each OverrideBinding, and the bytes are decoded as UTF-8
	 * text, one string per binding. With a null overrideList the wrapper is still posted, empty.
	 */
	@Override
	public List<Job> startJob(String name, String version, List<OverrideBinding> overrideList) throws IOException,
			HttpClientException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		// /<name>/<version>
		request.setResourcePath("/" + name + "/" + version);
		OverrideBindings overrideBindings = new OverrideBindings();
		if (overrideList != null) {
			for (OverrideBinding overrideBinding : overrideList) {
				// The UnsupportedEncodingException this constructor declares cannot occur for
				// UTF-8, which every Java runtime supports.
				overrideBindings.getOverrideBinding().add(new String(EcoreUtils.saveModel(overrideBinding), "UTF-8"));
			}
		}
		request.setPayload(overrideBindings);
		post(request, response);
		int status = response.getStatus();
		// A response with content is reported as 200 whatever the server answered (201 here).
		if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_CREATED) {
			throw createHttpClientException(response, String.format("REST resource request failed (%d)", status));
		}
		List<Job> jobs = new ArrayList<Job>();
		// Only jobs are read from the reply; any job groups in the Jobs payload are dropped.
		Jobs jaxbJobs = response.getPayload(Jobs.class);
		if (jaxbJobs != null) {
			for (com.ibm.nex.rest.client.job.jaxb.Job jaxbJob : jaxbJobs.getJob()) {
				jobs.add(toJob(jaxbJob));
			}
		}
		return jobs;
	}

	/**
	 * Sends one PUT to /<id>/stop per ID in list order. The first status other than 200 or 204
	 * throws, so later IDs are not tried while earlier stops stay in effect.
	 */
	@Override
	public void stopJobs(List<String> stopList) throws IOException, HttpClientException {
		for (String jobId : stopList) {
			HttpClientResponse response = stop("/" + jobId + "/stop");
			int status = response.getStatus();
			if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_NO_CONTENT) {
				throw createHttpClientException(response, String.format("REST resource request failed (%d)", status));
			}
		}
	}

	/**
	 * A failed delete does not throw: each ID gets a PurgeResult, in purgeList order, that
	 * succeeds only on 204. An IOException still propagates, and the results gathered so far are
	 * lost.
	 */
	@Override
	public List<PurgeResult> purgeJobs(List<String> purgeList) throws IOException, HttpClientException {
		List<PurgeResult> purgeResults = new ArrayList<PurgeResult>();
		for (String jobId : purgeList) {
			purgeResults.add(purge("/" + jobId, jobId));
		}
		return purgeResults;
	}

	/**
	 * The Job carries only the ID and the response; every other field is left at its default
	 * (null, 0 or false) before conversion.
	 */
	@Override
	public void updateJob(String jobId, ServiceResponse serviceResponse) throws IOException, HttpClientException {
		Job job = new Job();
		job.setJobId(jobId);
		job.setServiceResponse(serviceResponse);
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		request.setResourcePath("/" + jobId);
		try {
			request.setPayload(JobConverterHelper.toJAXBJob(job));
		} catch (HttpClientException e) {
			throw e;
		} catch (ErrorCodeException e) {
			throw new HttpClientException(e);
		}
		put(request, response);
		int status = response.getStatus();
		if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_NO_CONTENT) {
			throw createHttpClientException(response, String.format("REST resource request failed (%d)", status));
		}
	}

	/**
	 * Posts with no payload, so unlike startJob no override bindings reach the server. A 200 or
	 * 201 body is converted into one JobGroup.
	 */
	@Override
	public JobGroup startJobGroup(String name, String version) throws IOException, HttpClientException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		// /groups/<name>/<version>
		request.setResourcePath("/groups/" + name + "/" + version);
		post(request, response);
		int status = response.getStatus();
		if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_CREATED) {
			throw createHttpClientException(response, String.format("REST resource request failed (%d)", status));
		}
		return toJobGroup(response.getPayload(com.ibm.nex.rest.client.job.jaxb.JobGroup.class));
	}

	/**
	 * Unlike stopJobs, a bad status does not throw. Status 409, for example, gives success false
	 * and the message REST resource request failed (409). IOExceptions still propagate.
	 */
	@Override
	public List<StopJobGroupResult> stopJobGroups(List<String> jobGroupIds) throws IOException, HttpClientException {
		List<StopJobGroupResult> stopResults = new ArrayList<StopJobGroupResult>();
		for (String jobGroupId : jobGroupIds) {
			StopJobGroupResult stopResult = new StopJobGroupResult();
			stopResult.setJobGroupId(jobGroupId);
			int status = stop("/groups/" + jobGroupId + "/stop").getStatus();
			stopResult.setSuccess(status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_NO_CONTENT);
			stopResult.setMessage(stopResult.isSuccess() ? "success" : String.format("REST resource request failed (%d)", status));
			stopResults.add(stopResult);
		}
		return stopResults;
	}

	/**
	 * Same contract as purgeJobs, under /groups/; the jobId of each PurgeResult holds a group ID.
	 */
	@Override
	public List<PurgeResult> purgeJobGroups(List<String> jobGroupIds) throws IOException, HttpClientException {
		List<PurgeResult> purgeResults = new ArrayList<PurgeResult>();
		for (String jobGroupId : jobGroupIds) {
			purgeResults.add(purge("/groups/" + jobGroupId, jobGroupId));
		}
		return purgeResults;
	}

	/**
	 * Declares only ErrorCodeException, so a transport IOException is wrapped in an
	 * HttpClientException with a fixed component and code. Only 200 counts as success.
	 */
	@Override
	public LogData getLogData(LogHandle logHandle) throws ErrorCodeException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		request.setResourcePath("/logs/" + logHandle.getId());
		try {
			get(request, response);
		} catch (IOException e) {
			throw new HttpClientException("IOQCO", 1002, e); //$NON-NLS-1$
		}
		int status = response.getStatus();
		if (status != HttpURLConnection.HTTP_OK) {
			throw createHttpClientException(response, String.format("REST resource request failed (%d)", status));
		}
		com.ibm.nex.rest.client.job.jaxb.LogData jaxbLogData = response.getPayload(com.ibm.nex.rest.client.job.jaxb.LogData.class);
		DefaultLogData logData = new DefaultLogData();
		logData.setData(jaxbLogData.getData());
		logData.setEncoding(jaxbLogData.getEncoding());
		// The server's handle wins when present. Otherwise the method keeps the caller's handle,
		// which was already used for the path and so is non-null.
		logData.setLogHandle(jaxbLogData.getLogHandle() != null ? JobConverterHelper.toLogHandle(jaxbLogData.getLogHandle()) : logHandle);
		return logData;
	}

	/**
	 * Returns the caller's own handle, not one from the reply. The log ID names the path, 200, 201
	 * and 204 count as success, and IOExceptions are wrapped as in getLogData.
	 */
	@Override
	public LogHandle addLogData(String jobId, LogData logData) throws ErrorCodeException {
		LogHandle logHandle = logData.getLogHandle();
		com.ibm.nex.rest.client.job.jaxb.LogData jaxbLogData = new com.ibm.nex.rest.client.job.jaxb.LogData();
		jaxbLogData.setLogHandle(JobConverterHelper.toJAXBLogHandle(logHandle));
		jaxbLogData.setEncoding(logData.getEncoding());
		jaxbLogData.setData(logData.getData());
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		// /<job ID>/logs/<log ID>
		request.setResourcePath("/" + jobId + "/logs/" + logHandle.getId());
		request.setPayload(jaxbLogData);
		try {
			put(request, response);
		} catch (IOException e) {
			throw new HttpClientException("IOQCO", 1002, e); //$NON-NLS-1$
		}
		int status = response.getStatus();
		if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_CREATED
				&& status != HttpURLConnection.HTTP_NO_CONTENT) {
			throw createHttpClientException(response, String.format("REST resource request failed (%d)", status));
		}
		return logHandle;
	}

	/**
	 * Skips null and empty strings, so, for example, runBy set to an empty string adds no query
	 * parameter.
	 */
	private void addParameter(HttpClientRequest request, String name, String value) {
		if (value != null && !value.isEmpty()) {
			request.addParameter(name, value);
		}
	}

	/**
	 * Stops the job or job group at the path and returns the response.
	 */
	private HttpClientResponse stop(String resourcePath) throws IOException, HttpClientException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		request.setResourcePath(resourcePath);
		// The caller judges the status, which lets stopJobs throw while stopJobGroups only records
		// it.
		put(request, response);
		return response;
	}

	/**
	 * Deletes the job or job group at the path; only 204 No Content is a success.
	 */
	private PurgeResult purge(String resourcePath, String id) throws IOException, HttpClientException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		request.setResourcePath(resourcePath);
		delete(request, response);
		int status = response.getStatus();
		PurgeResult purgeResult = new PurgeResult();
		purgeResult.setJobId(id);
		// Unlike the stop paths, a 200 counts as a failure here.
		purgeResult.setSuccess(status == HttpURLConnection.HTTP_NO_CONTENT);
		if (purgeResult.isSuccess()) {
			purgeResult.setMessage("success"); //$NON-NLS-1$
		} else {
			// The exception is built only for its message and is never thrown, so a failed purge
			// reports the text a throwing method would use.
			purgeResult.setMessage(createHttpClientException(response, String.format("REST resource request failed (%d)", status)).getMessage());
		}
		return purgeResult;
	}

	/**
	 * Wraps converter ErrorCodeExceptions so that callers declaring HttpClientException can use
	 * it; toJobGroup does the same for groups.
	 */
	private Job toJob(com.ibm.nex.rest.client.job.jaxb.Job jaxbJob) throws HttpClientException {
		try {
			return JobConverterHelper.toJob(jaxbJob);
		} catch (ErrorCodeException e) {
			throw new HttpClientException(e);
		}
	}

	private JobGroup toJobGroup(com.ibm.nex.rest.client.job.jaxb.JobGroup jaxbJobGroup) throws HttpClientException {
		try {
			return JobConverterHelper.toJobGroup(jaxbJobGroup);
		} catch (ErrorCodeException e) {
			throw new HttpClientException(e);
		}
	}
}

/*
 * Answers the job client interface from fixed in-memory fixtures instead of calling a server.
 * getJob(String) builds a job whose state and log handles depend on the id. It also loads the
 * job's request model from text read by getExecutorServiceRequest and attaches the fixed counts
 * from getServiceResponse. getJobs returns what createJobs builds: six Job objects followed by
 * five JobGroup objects, rebuilt on every call. The purge methods echo the given ids back, and
 * startJobGroup returns a new group; the remaining start, stop, update and lookup methods return
 * null or zero, or do nothing. No state is kept between calls, so nothing started, stopped or
 * purged changes later results.
 */
package com.ibm.nex.console.clients.impl;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.policy.OverrideBinding;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.EntityRecordCounts;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.OperationRecordCounts;
import com.ibm.nex.model.svc.ServiceRecordCounts;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.model.svc.ZosServiceRequest;
import com.ibm.nex.model.svc.impl.SvcFactoryImpl;
import com.ibm.nex.rest.client.job.HttpJobClient;
import com.ibm.nex.rest.client.job.Job;
import com.ibm.nex.rest.client.job.JobGroup;
import com.ibm.nex.rest.client.job.JobSearchParameters;
import com.ibm.nex.rest.client.job.LogData;
import com.ibm.nex.rest.client.job.LogHandle;
import com.ibm.nex.rest.client.job.PurgeResult;
import com.ibm.nex.rest.client.job.State;
import com.ibm.nex.rest.client.job.StopJobGroupResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

public class StubJobClient implements HttpJobClient {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";


	/**
	 * Ignores its search parameters. Each call builds a job through the model factory with a fixed
	 * id of "112233", a failed state and an empty executor request. The process id is a new random
	 * UUID, so it differs between calls. Unlike getJob(String), this overload sets no log handles,
	 * service response or service type.
	 */
	public Job getJob(JobSearchParameters jobSearchParameters) throws Exception {
		Job job = (Job)(Object)SvcFactoryImpl.eINSTANCE.createJob();
		job.setProxyURL("http://ProxyOne");
		job.setProcessId(UUID.randomUUID().toString());
		job.setJobId("112233");
		job.setState(State.SERVICE_FAILED.toString());
		// GregorianCalendar takes a zero-based month and uses the default time zone, so the epoch
		// milliseconds stored as the start time depend on the zone of the running JVM.
		GregorianCalendar calendar = new GregorianCalendar(2009, 2, 23, 11, 30);
		job.setStartTime(calendar.getTime().getTime());
		ExecutorServiceRequest serviceRequest = SvcFactoryImpl.eINSTANCE.createExecutorServiceRequest();
		job.setServiceRequest(serviceRequest);
		
		return job;
	}

	@Override
	public Job getJob(String jobId) {
		Job job = new Job();
		job.setJobId(jobId);
		if (jobId.equals("333")) {
			job.setState(State.ENDED.toString());
		} else {
			job.setState(State.STARTED.toString());
		}
		GregorianCalendar calendar = new GregorianCalendar(2009, 2, 23, 11, 30);
		job.setStartTime(calendar.getTime().getTime());
		// If reading or parsing the request text throws an IOException, the stack trace is printed
		// and the job keeps a null service request rather than failing the call.
		ServiceRequest serviceRequest = null;
		try {
			// The request text is encoded as UTF-8 bytes and parsed into a ServiceRequest model by
			// EcoreUtils.
			serviceRequest = EcoreUtils.loadModel(getExecutorServiceRequest().getBytes("UTF-8"), ServiceRequest.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		job.setServiceRequest(serviceRequest);
		// Every call gets a freshly built response carrying the same fixed record counts.
		job.setServiceResponse(getServiceResponse());
		job.setServiceType("com.ibm.nex.ois.runtime.productplatform.distributed");
		job.setServiceRequestType("com.ibm.nex.model.oim.distributed.ArchiveRequest");
		List<LogHandle> loghandles = new ArrayList<LogHandle>();
		// The choice matches the log handles given to the same ids in createJobs. Ids "112233" and
		// "12345" get the three distributed handles, and "6789" gets the single SOA handle. Every
		// other id, including "333", gets the two SYSADM handles.
		if (job.getJobId().equals("112233") ||
			job.getJobId().equals("12345")) {
			loghandles.add(new LogHandleImpl("DISTRIBUTED.OUTPUT1"));
			loghandles.add(new LogHandleImpl("run.log"));
			loghandles.add(new LogHandleImpl("import.log"));
		} else if (job.getJobId().equals("6789")) {
			loghandles.add(new LogHandleImpl("SOA.OUTPUT1"));
		} else {
			loghandles.add(new LogHandleImpl("SYSADM.LOG.OUTPUT1"));
			loghandles.add(new LogHandleImpl("SYSADM.LOG.OUTPUT2"));
		}
		job.setLogHandles(loghandles);
		return job;
	}

	/**
	 * Builds a response with one operation named "test" holding one entity that reads 42 records
	 * and writes all 42 with no errors. The service totals repeat 42 read, 42 written and 0
	 * errors, so they equal the sum over that single entity. End times and entity times are left
	 * at 0, and only the service start uses the fixed calendar instant.
	 */
	private ServiceResponse getServiceResponse() {
		GregorianCalendar calendar = new GregorianCalendar(2009, 2, 23, 11, 30);
		ServiceResponse serviceResponse = SvcFactoryImpl.eINSTANCE.createServiceResponse();
		ServiceRecordCounts serviceCount = SvcFactoryImpl.eINSTANCE.createServiceRecordCounts();
		OperationRecordCounts operationRecordCounts = SvcFactoryImpl.eINSTANCE.createOperationRecordCounts();
		operationRecordCounts.setOperationName("test");
		EntityRecordCounts entityRecordCounts = SvcFactoryImpl.eINSTANCE.createEntityRecordCounts();
		entityRecordCounts.setSourceEntityName("/SAMPLE.EMPLOYEE/");
		entityRecordCounts.setTargetEntityName("/SAMPLE.EMPLOYEECOPY/");
		entityRecordCounts.setReadCount(42);
		entityRecordCounts.setWriteErrorCount(0);
		entityRecordCounts.setWriteSuccessCount(42);
		entityRecordCounts.setStartTime(0);
		entityRecordCounts.setEndTime(0);
		operationRecordCounts.getEntityCounts().add(entityRecordCounts);
		serviceCount.getOperationCounts().add(operationRecordCounts);
		serviceCount.setStartTime(calendar.getTime().getTime());
		serviceCount.setEndTime(0);
		serviceCount.setWriteErrorCount(0);
		serviceCount.setReadCount(42);
		serviceCount.setWriteSuccessCount(42);
		serviceCount.setSuccess(true);
		serviceResponse.setServiceCounts(serviceCount);
		serviceResponse.setJobName("job1");
		serviceResponse.setReturnCode(0);
		return serviceResponse;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rest.client.job.HttpJobClient#getJobs(com.ibm.nex.rest.client.job.JobSearchParameters)
	 */
	@Override
	public List<Object> getJobs(JobSearchParameters jobSearchParameters) {
		// Every search returns the whole fixture, built anew, so filters and paging in the
		// parameters have no effect.
		return createJobs();
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rest.client.job.HttpJobClient#purgeJobs(java.util.List)
	 */
	@Override
	public List<PurgeResult> purgeJobs(List<String> purgeList) {
		// Builds one PurgeResult per id, in the given order and including duplicates, with only
		// the job id set. An empty list gives an empty result, and a null list throws on size().
		List<PurgeResult> purgeResults = new ArrayList<PurgeResult>();
		for (int i=0; i<purgeList.size(); i++) {
			PurgeResult purgeResult = new PurgeResult();
			purgeResult.setJobId(purgeList.get(i));
			purgeResults.add(purgeResult);
		}
		return purgeResults;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rest.client.job.HttpJobClient#startJob(java.lang.String, java.lang.String, java.util.List)
	 */
	@Override
	public List<Job> startJob(String name, String version, List<OverrideBinding> overrideList) {
		// Returns null rather than an empty list, so callers must check before iterating.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rest.client.job.HttpJobClient#stopJobs(java.util.List)
	 */
	@Override
	public void stopJobs(List<String> stopList) {
	}

	/**
	 * Fills two lists. objects is returned and receives all six jobs plus five groups, in order.
	 * jobs supplies group membership and receives every job except "778800", so it holds five.
	 * Groups "5001", "5002" and "5005" are all handed this same jobs list instance. Groups "5003"
	 * and "5004" each get their own new empty list.
	 */
	private List<Object> createJobs() {
		List<Job> jobs = new ArrayList<Job>();
		List<Object> objects = new ArrayList<Object>();
		Job job = new Job();
		job.setProxyURL("http://ProxyOne");
		job.setProcessId("12345");
		job.setJobId("12345");
		job.setState(State.NEW.toString());
		// Start and end come from two separate Date calls, so the end equals the start or falls a
		// few milliseconds after it.
		job.setStartTime(new Date().getTime());
		job.setEndTime(new Date().getTime());
		job.setServiceName("Test Service One");
		job.setServiceVersion("1.0.0");
		DistributedServiceRequest distServiceRequest = SvcFactoryImpl.eINSTANCE.createDistributedServiceRequest();
		distServiceRequest.setName("mock service 1");
		job.setServiceRequest(distServiceRequest);
		job.setManagementServerURL("http://ManagementServerNameOne");
		job.setServiceType("com.ibm.nex.ois.runtime.productplatform.distributed");
		job.setServiceRequestType("com.ibm.nex.model.oim.distributed.ArchiveRequest");
		List<LogHandle> loghandles1 = new ArrayList<LogHandle>();
		loghandles1.add(new LogHandleImpl("DISTRIBUTED.OUTPUT1"));
		loghandles1.add(new LogHandleImpl("run.log"));
		loghandles1.add(new LogHandleImpl("import.log"));
		job.setLogHandles(loghandles1);
		jobs.add(job);
		objects.add(job);
		// The job variable is reused; each new Job() starts a separate entry, so earlier entries
		// keep their settings.
		job = new Job();
		job.setProxyURL("http://ProxyTwo");
		job.setProcessId("6789");
		job.setJobId("6789");
		job.setState(State.ENDED.toString());
		job.setStartTime(new Date().getTime());
		job.setEndTime(new Date().getTime());
		job.setServiceName("Test Service Two");
		ExecutorServiceRequest execServiceRequest = SvcFactoryImpl.eINSTANCE.createExecutorServiceRequest();
		job.setServiceRequest(execServiceRequest);
		job.setManagementServerURL("http://ManagementServerNameTwo");
		job.setServiceType("com.ibm.nex.ois.runtime.productplatform.soa");
		job.setServiceVersion("1.0.0");
		job.setServiceRequestType("com.ibm.nex.datatools.svc.ui.subsetService");
		List<LogHandle> loghandles2 = new ArrayList<LogHandle>();
		loghandles2.add(new LogHandleImpl("SOA.OUTPUT1"));
		job.setLogHandles(loghandles2);
		jobs.add(job);
		objects.add(job);
		job = new Job();
		job.setJobId("112233");
		job.setProxyURL("http://ProxyThree");
		job.setProcessId("112233");
		job.setState(State.STARTED.toString());
		// Fixed start and end one hour apart, so this job's duration is 3,600,000 ms.
		GregorianCalendar calendar = new GregorianCalendar(2009, 2, 23, 11, 30);
		job.setStartTime(calendar.getTime().getTime());
		calendar = new GregorianCalendar(2009, 2, 23, 12, 30);
		job.setEndTime(calendar.getTime().getTime());
		job.setServiceName("Test Service Three");
		job.setServiceVersion("1.0.0");
		distServiceRequest = SvcFactoryImpl.eINSTANCE.createDistributedServiceRequest();
		distServiceRequest.setName("mock service 3");
		job.setServiceRequest(distServiceRequest);
		job.setManagementServerURL("http://ManagementServerNameThree");
		job.setServiceType("com.ibm.nex.ois.runtime.productplatform.distributed");
		job.setServiceRequestType("com.ibm.nex.model.oim.distributed.ExtractRequest");
		// Reuses the same loghandles1 list object as job "12345", so both jobs report the same
		// three handles.
		job.setLogHandles(loghandles1);
		jobs.add(job);
		objects.add(job);
		job = new Job();
		job.setJobId("445566");
		job.setProxyURL("http://ProxyThree");
		job.setProcessId("445566");
		job.setState(State.STARTED.toString());
		// Start and end are ten minutes apart, so this duration is 600,000 ms.
		calendar = new GregorianCalendar(2010, 2, 24, 22, 30);
		job.setStartTime(calendar.getTime().getTime());
		calendar = new GregorianCalendar(2010, 2, 24, 22, 40);
		job.setEndTime(calendar.getTime().getTime());
		job.setServiceName("Test Service Four");
		job.setServiceVersion("1.0.0");
		ZosServiceRequest zosServiceRequest = SvcFactoryImpl.eINSTANCE.createZosServiceRequest();
		zosServiceRequest.setName("mock service 4");
		job.setServiceRequest(zosServiceRequest);
		job.setManagementServerURL("http://ManagementServerNameThree");
		job.setServiceType("com.ibm.nex.ois.runtime.productplatform.zos");
		job.setServiceRequestType("com.ibm.nex.datatools.svc.ui.subsetService");
		List<LogHandle> loghandles3 = new ArrayList<LogHandle>();
		loghandles3.add(new LogHandleImpl("SYSADM.LOG.OUTPUT1"));
		loghandles3.add(new LogHandleImpl("SYSADM.LOG.OUTPUT2"));
		job.setLogHandles(loghandles3);
		jobs.add(job);
		objects.add(job);
		job = new Job();
		job.setJobId("778800");
		job.setProxyURL("http://ProxyThree");
		job.setProcessId("778800");
		job.setJobId("778800");
		job.setState(State.STARTED.toString());
		// Five minutes apart, giving 300,000 ms. The next job's times are two minutes apart,
		// giving 120,000 ms.
		calendar = new GregorianCalendar(2010, 3, 23, 11, 30);
		job.setStartTime(calendar.getTime().getTime());
		calendar = new GregorianCalendar(2010, 3, 23, 11, 35);
		job.setEndTime(calendar.getTime().getTime());
		job.setServiceName("Test Service Five");
		job.setServiceVersion("1.0.0");
		zosServiceRequest = SvcFactoryImpl.eINSTANCE.createZosServiceRequest();
		zosServiceRequest.setName("mock service 5");
		job.setServiceRequest(zosServiceRequest);
		job.setManagementServerURL("http://ManagementServerNameThree");
		job.setServiceType("com.ibm.nex.ois.runtime.productplatform.zos");
		job.setServiceRequestType("com.ibm.nex.model.oim.zos.ArchiveRequest");
		job.setLogHandles(loghandles3);
		// This job is added only to objects, so it appears in the flat result but in no group's
		// job list.
		objects.add(job);
		job = new Job();
		job.setJobId("778900");
		job.setProxyURL("http://ProxyThree");
		job.setProcessId("778900");
		job.setState(State.STARTED.toString());
		calendar = new GregorianCalendar(2010, 3, 24, 13, 15);
		job.setStartTime(calendar.getTime().getTime());
		calendar = new GregorianCalendar(2010, 3, 24, 13, 17);
		job.setEndTime(calendar.getTime().getTime());
		job.setServiceName("Test Service six");
		job.setServiceVersion("1.0.0");
		zosServiceRequest = SvcFactoryImpl.eINSTANCE.createZosServiceRequest();
		zosServiceRequest.setName("mock service 6");
		job.setServiceRequest(zosServiceRequest);
		job.setManagementServerURL("http://ManagementServerNameThree");
		job.setServiceType("com.ibm.nex.ois.runtime.productplatform.zos");
		job.setServiceRequestType("com.ibm.nex.model.oim.zos.ArchiveRequest");
		job.setLogHandles(loghandles3);
		jobs.add(job);
		objects.add(job);
		
		// For groups, the job id field carries the group id, which lies in the 5001–5005 range.
		// stopOnFailure is false for the first two groups and true for the last three.
		JobGroup jobGroup1 = new JobGroup();
		jobGroup1.setJobId("5001");
		jobGroup1.setJobList(jobs);
		jobGroup1.setServiceName("Group1");
		jobGroup1.setServiceVersion("1.0.0");
		jobGroup1.setStopOnFailure(false);
		objects.add(jobGroup1);
		
		JobGroup jobGroup2 = new JobGroup();
		jobGroup2.setJobId("5002");
		jobGroup2.setJobList(jobs);
		jobGroup2.setServiceName("Group2");
		jobGroup2.setServiceVersion("2.0.0");
		jobGroup2.setStopOnFailure(false);
		objects.add(jobGroup2);

		JobGroup jobGroup3 = new JobGroup();
		jobGroup3.setJobId("5003");
		jobGroup3.setJobList(new ArrayList<Job>());
		jobGroup3.setServiceName("Group3");
		jobGroup3.setServiceVersion("3.0.0");
		jobGroup3.setStopOnFailure(true);
		objects.add(jobGroup3);
		
		JobGroup jobGroup4 = new JobGroup();
		jobGroup4.setJobId("5004");
		jobGroup4.setJobList(new ArrayList<Job>());
		jobGroup4.setServiceName("Group4");
		jobGroup4.setServiceVersion("4.0.0");
		jobGroup4.setStopOnFailure(true);
		objects.add(jobGroup4);
		
		JobGroup jobGroup5 = new JobGroup();
		jobGroup5.setJobId("5005");
		jobGroup5.setJobList(jobs);
		jobGroup5.setServiceName("Group5");
		jobGroup5.setServiceVersion("5.0.0");
		jobGroup5.setStopOnFailure(true);
		objects.add(jobGroup5);
		
		return objects;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rest.client.job.HttpJobClient#getJobCount(com.ibm.nex.rest.client.job.JobSearchParameters)
	 */
	@Override
	public int getJobCount(JobSearchParameters jobSearchParameters)
			throws IOException, HttpClientException {
		// Returns 0 for every search, regardless of the eleven entries that getJobs produces.
		return 0;
	}

	public void updateJob(String jobId, ServiceResponse serviceResponse)
			throws IOException, HttpClientException {
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rest.client.job.HttpJobClient#getLogData(com.ibm.nex.rest.client.job.LogHandle)
	 */
	@Override
	public LogData getLogData(LogHandle logHandle) throws ErrorCodeException {
		// The text embeds the handle's id, so each handle yields distinct content. A null handle
		// throws on getId().
		return new LogDataImpl("This is a sample data string for file "+logHandle.getId());
	}

	/**
	 * Does nothing; the job's state is unaffected, and getJob still reports it from the id alone.
	 */
	public void stopJob(String jobId) throws IOException, HttpClientException {
		// stub not implmented
		
	}

	public LogHandle addLogData(String jobId, LogData logData)
			throws ErrorCodeException {
		// stub not implmented
		return null;
	}

	public LogHandle updateLogData(LogData logData) throws ErrorCodeException {
		// stub not implmented
		return null;
	}



	/**
	 * Reads the sample executor service request from the test plugin.
	 */
	private String getExecutorServiceRequest() {
		// Reads the resource one line at a time and appends the system line separator after each
		// line, including the last one. The "platform:" scheme needs a URL handler registered in
		// the runtime; otherwise the URL constructor throws. Any exception is printed, and
		// whatever text was read so far, possibly empty, is returned.
		StringBuffer request = new StringBuffer();
		try {
			URL url = new URL(String.format("platform:/plugin/com.ibm.nex.console.server.tests/test/ExecutorService.req"));
			BufferedReader input = new BufferedReader(new InputStreamReader(url.openStream()));
	
			String line = "";
			while ((line = input.readLine()) != null) {
				request.append(line);
				request.append(System.getProperty("line.separator"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request.toString();
	}

	public List<Job> startJob(String name, String version) throws IOException, HttpClientException {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rest.client.job.HttpJobClient#startJobGroup(java.lang.String, java.lang.String)
	 */
	@Override
	public JobGroup startJobGroup(String name, String version)
			throws IOException, HttpClientException {
		// Echoes the given name and version with a fixed id of "12345" and stopOnFailure false.
		// The group is not added to the fixture, so getJobs never lists it.
		JobGroup jobGroup = new JobGroup();
		jobGroup.setJobId("12345");
		jobGroup.setServiceName(name);
		jobGroup.setServiceVersion(version);
		jobGroup.setStopOnFailure(false);
		return jobGroup;
	}

	public JobGroup getJobGroup(String jobGroupId) throws IOException,
			HttpClientException {
		// Returns null for every id, including the group ids that getJobs lists.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rest.client.job.HttpJobClient#purgeJobGroups(java.util.List)
	 */
	@Override
	public List<PurgeResult> purgeJobGroups(List<String> jobGroupIds) throws IOException,
			HttpClientException {
		// Builds one result per group id in the given order, storing each group id in the result's
		// job id field. An empty list gives an empty result.
		List<PurgeResult> purgeResults = new ArrayList<PurgeResult>();
		for (int i=0; i<jobGroupIds.size(); i++) {
			PurgeResult purgeResult = new PurgeResult();
			purgeResult.setJobId(jobGroupIds.get(i));
			purgeResults.add(purgeResult);
		}
		return purgeResults;
	}

	public void stopJobGroup(String jobGroupId) throws IOException,
			HttpClientException {
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rest.client.job.HttpJobClient#stopJobGroups(java.util.List)
	 */
	@Override
	public List<StopJobGroupResult> stopJobGroups(List<String> jobGroupIds)
			throws IOException, HttpClientException {
		// Returns null rather than one result per group, so callers must check before iterating.
		return null;
	}


}

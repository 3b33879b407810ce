/*
 * Overrides DefaultClientFactory's client creation so callers get fixed clients and canned data
 * instead of ones bound to the given URL. The license, job and registry create methods hand back
 * whatever instance is held in the matching field, so repeated calls share one object. The MDS,
 * NDS and job-statistics create methods build a new Stub client on every call. Private helpers
 * assemble fixed lists of jobs and deployment statuses, and most of the job start times come from
 * one Date taken when the factory is constructed.
 */
package com.ibm.nex.console.clients.impl;

import com.ibm.nex.console.clients.DefaultClientFactory;
import com.ibm.nex.console.clients.JobStatisticsAdapterClient;
import com.ibm.nex.core.lifecycle.State;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.mds.client.HttpMdsClient;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.model.svc.impl.SvcFactoryImpl;
import com.ibm.nex.rest.client.job.HttpJobClient;
import com.ibm.nex.rest.client.job.Job;
import com.ibm.nex.rest.client.lic.HttpLicenseClient;
import com.ibm.nex.rest.client.nds.HttpNdsClient;
import com.ibm.nex.rest.client.rr.HttpRegistryClient;
import com.ibm.nex.rest.client.rr.HttpRepositoryClient;
import com.ibm.nex.rest.client.service.management.DeploymentDescriptor;
import com.ibm.nex.rest.client.service.management.DeploymentStatus;
import com.ibm.nex.rest.client.service.management.HttpServiceManagementClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Only the create methods written below are replaced, and any other factory method keeps the
 * behaviour inherited from DefaultClientFactory.
 */
public class MockClientFactoryImpl
	extends
	DefaultClientFactory {

    public static final String COPYRIGHT =
        "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Each create method below returns its field as is, with no copy and no new client, so every
	 * caller of that method gets the same reference for the life of the factory.
	 */
	private HttpRegistryClient httpRegistryClient;

	private HttpLicenseClient httpLicenseClient;

	private HttpRepositoryClient httpRepositoryClient;

	private HttpJobClient httpJobClient;

	private HttpServiceManagementClient httpServiceMgmtClient;

	/**
	 * Fixed once per factory, so every job built from it by any helper on this instance has the
	 * same start time, even across separate calls.
	 */
	private Date currentDate;

	/**
	 * Creates a new instance of MockClientFactoryImpl
	 * 
	 */
	public MockClientFactoryImpl() {
		// Captures the construction instant that the job helpers later use as a start time.
		currentDate = new Date();
	}

	@Override
    public HttpLicenseClient createLicenseClient(String url) {
		// The url argument is ignored and the field's current value is returned.
		return this.httpLicenseClient;
	}

	@Override
    public HttpJobClient createJobClient(String url) throws Exception {
		// Declared to throw Exception to match the overridden signature, but this body only reads
		// a field and cannot throw.
		return this.httpJobClient;
	}

	@Override
    public HttpRegistryClient createRegistryClient(String url) throws HttpClientException, IOException {
		// Returns the shared registry client field without using url, so the declared
		// HttpClientException and IOException never arise here.
		return this.httpRegistryClient;
	}

	/**
	 * Wraps the given descriptor in a new status and sets nothing else on it, so every other
	 * status property keeps whatever default DeploymentStatus gives it.
	 */
	private DeploymentStatus createSuccessfulDeployStatus(
			DeploymentDescriptor serviceDeploymentInfo) {
		DeploymentStatus deployStatus = new DeploymentStatus();
		deployStatus.setDeploymentDescriptor(serviceDeploymentInfo);
		return deployStatus;
	}

	/**
	 * Builds three statuses that differ only in service name; all three share the same version
	 * string and have autoProxy set to true.
	 */
	private List<DeploymentStatus> createDeployedServiceList() {
		List<DeploymentStatus> serviceList = new ArrayList<DeploymentStatus>();
		DeploymentStatus deployStatus = null;
		DeploymentDescriptor serviceDeploymentInfo = null;

		deployStatus = new DeploymentStatus();
		serviceDeploymentInfo = new DeploymentDescriptor();
		serviceDeploymentInfo.setAutoProxy(new Boolean(true));
		serviceDeploymentInfo.setServiceName("AlphaCopyService");
		serviceDeploymentInfo.setServiceVersion("1.0.1");
		deployStatus.setDeploymentDescriptor(serviceDeploymentInfo);
		serviceList.add(deployStatus);

		deployStatus = new DeploymentStatus();
		serviceDeploymentInfo = new DeploymentDescriptor();
		serviceDeploymentInfo.setAutoProxy(new Boolean(true));
		serviceDeploymentInfo.setServiceName("BetaCopyService");
		serviceDeploymentInfo.setServiceVersion("1.0.1");
		deployStatus.setDeploymentDescriptor(serviceDeploymentInfo);
		serviceList.add(deployStatus);

		deployStatus = new DeploymentStatus();
		serviceDeploymentInfo = new DeploymentDescriptor();
		serviceDeploymentInfo.setAutoProxy(new Boolean(true));
		serviceDeploymentInfo.setServiceName("GammaCopyService");
		serviceDeploymentInfo.setServiceVersion("1.0.1");
		deployStatus.setDeploymentDescriptor(serviceDeploymentInfo);
		serviceList.add(deployStatus);

		return serviceList;
	}

	/**
	 * Builds three jobs with ids 1000, 1001 and 1002 in states NEW, INITIALIZED and DESTROYED,
	 * each given a request with a service name and an attached response.
	 */
	private List<Job> createRegularJobSet() {
		List<String> stackTrace = new ArrayList<String>();
		stackTrace.add("test stackTrace");
		List<Job> jobs = new ArrayList<Job>();
		// createJob's declared return type is not statically assignable to Job, so the cast goes
		// through Object to compile; at run time it throws ClassCastException unless the created
		// object really is a Job.
		Job job = (Job) (Object) SvcFactoryImpl.eINSTANCE.createJob();
		job.setJobId("1000");
		job.setState(State.NEW.toString());
		// Start time is stored as epoch milliseconds taken from the factory's currentDate.
		job.setStartTime(this.currentDate.getTime());
		ExecutorServiceRequest serviceRequest = SvcFactoryImpl.eINSTANCE
				.createExecutorServiceRequest();
		serviceRequest.setServiceName("mock service request 1");
		job.setServiceRequest(serviceRequest);
		ServiceResponse serviceResponse = SvcFactoryImpl.eINSTANCE.createServiceResponse();
		serviceRequest.setName("mock service response 1");
		job.setServiceResponse(serviceResponse);
		try {
            new String("test log data 1").getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Couldn't get String as UTF-8 encoded bytes.", e);
        }
		jobs.add(job);

		job = (Job) (Object) SvcFactoryImpl.eINSTANCE.createJob();
		job.setJobId("1001");
		job.setState(State.INITIALIZED.toString());
		job.setStartTime(this.currentDate.getTime());
		serviceRequest = SvcFactoryImpl.eINSTANCE.createExecutorServiceRequest();
		serviceRequest.setServiceName("mock service 2");
		job.setServiceRequest(serviceRequest);
		serviceResponse = SvcFactoryImpl.eINSTANCE.createServiceResponse();
		serviceRequest.setName("mock service response 2");
		job.setServiceResponse(serviceResponse);
		try {
            new String("test log data 2").getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Couldn't get String as UTF-8 encoded bytes.", e);
        }

		jobs.add(job);

		job = (Job) (Object) SvcFactoryImpl.eINSTANCE.createJob();
		job.setJobId("1002");
		job.setState(State.DESTROYED.toString());
		// Unlike the first two jobs, this one gets a fixed start time; the month argument of
		// GregorianCalendar is zero-based and the instant is computed in the JVM's default time
		// zone, so the stored milliseconds vary with that zone.
		GregorianCalendar calendar = new GregorianCalendar(2009, 2, 23, 11, 30);
		job.setStartTime(calendar.getTime().getTime());
		serviceRequest = SvcFactoryImpl.eINSTANCE.createExecutorServiceRequest();
		serviceRequest.setServiceName("mock service 3");
		serviceResponse = SvcFactoryImpl.eINSTANCE.createServiceResponse();
		serviceRequest.setName("mock service response 3");
		job.setServiceResponse(serviceResponse);
		job.setServiceRequest(serviceRequest);
		jobs.add(job);

		return jobs;
	}

	/**
	 * Builds three jobs with ids 2000, 2001 and 2002, all in state FAILED; none of them is given a
	 * service response, only a request carrying a service name.
	 */
	private List<Job> createFailedJobSet() {
		List<Job> jobs = new ArrayList<Job>();
		Job job = (Job) (Object) SvcFactoryImpl.eINSTANCE.createJob();
		job.setJobId("2000");
		job.setState(State.FAILED.toString());
		job.setStartTime(this.currentDate.getTime());
		ExecutorServiceRequest serviceRequest = SvcFactoryImpl.eINSTANCE
				.createExecutorServiceRequest();
		serviceRequest.setServiceName("mock service failed 1");
		job.setServiceRequest(serviceRequest);
		jobs.add(job);

		job = (Job) (Object) SvcFactoryImpl.eINSTANCE.createJob();
		job.setJobId("2001");
		job.setState(State.FAILED.toString());
		job.setStartTime(this.currentDate.getTime());
		serviceRequest = SvcFactoryImpl.eINSTANCE.createExecutorServiceRequest();
		serviceRequest.setServiceName("mock service failed 2");
		job.setServiceRequest(serviceRequest);
		jobs.add(job);

		job = (Job) (Object) SvcFactoryImpl.eINSTANCE.createJob();
		job.setJobId("2002");
		job.setState(State.FAILED.toString());
		// The third failed job takes the same fixed calendar start time as the third regular job
		// rather than currentDate.
		GregorianCalendar calendar = new GregorianCalendar(2009, 2, 23, 11, 30);
		job.setStartTime(calendar.getTime().getTime());
		serviceRequest = SvcFactoryImpl.eINSTANCE.createExecutorServiceRequest();
		serviceRequest.setServiceName("mock service failed 3");
		job.setServiceRequest(serviceRequest);
		jobs.add(job);

		return jobs;
	}

	/**
	 * Builds three jobs with ids 3000, 3001 and 3002: the first two are NEW and the last is
	 * FAILED; here the response names are set on the response objects themselves.
	 */
	private List<Job> createNewJobSet() {
		List<Job> jobs = new ArrayList<Job>();
		Job job = (Job) (Object) SvcFactoryImpl.eINSTANCE.createJob();
		job.setJobId("3000");
		job.setState(State.NEW.toString());
		job.setStartTime(this.currentDate.getTime());
		ExecutorServiceRequest serviceRequest = SvcFactoryImpl.eINSTANCE
				.createExecutorServiceRequest();
		serviceRequest.setServiceName("mock service request new 1");
		job.setServiceRequest(serviceRequest);
		ServiceResponse serviceResponse = SvcFactoryImpl.eINSTANCE.createServiceResponse();
		serviceResponse.setName("mock service response new 1");
		job.setServiceResponse(serviceResponse);
		jobs.add(job);

		job = (Job) (Object) SvcFactoryImpl.eINSTANCE.createJob();
		job.setJobId("3001");
		job.setState(State.NEW.toString());
		job.setStartTime(this.currentDate.getTime());
		serviceRequest = SvcFactoryImpl.eINSTANCE.createExecutorServiceRequest();
		serviceRequest.setServiceName("mock service request new 2");
		job.setServiceRequest(serviceRequest);
		serviceResponse = SvcFactoryImpl.eINSTANCE.createServiceResponse();
		serviceResponse.setName("mock service response new 2");
		job.setServiceResponse(serviceResponse);
		jobs.add(job);

		job = (Job) (Object) SvcFactoryImpl.eINSTANCE.createJob();
		job.setJobId("3002");
		job.setState(State.FAILED.toString());
		// As in the other sets, the third job's start time comes from a fixed calendar instead of
		// currentDate.
		GregorianCalendar calendar = new GregorianCalendar(2009, 2, 23, 11, 30);
		job.setStartTime(calendar.getTime().getTime());
		serviceRequest = SvcFactoryImpl.eINSTANCE.createExecutorServiceRequest();
		serviceRequest.setServiceName("mock service request new 3");
		job.setServiceRequest(serviceRequest);
		serviceResponse = SvcFactoryImpl.eINSTANCE.createServiceResponse();
		serviceResponse.setName("mock service response new 3");
		job.setServiceResponse(serviceResponse);
		jobs.add(job);

		return jobs;
	}

	/**
	 * A new StubMdsClient is created on each call and is given the url, unlike the NDS stub below.
	 */
	@Override
	public HttpMdsClient createMDSClient(String url)
			throws HttpClientException, IOException {
		return new StubMdsClient(url);
	}

	/**
	 * Not marked with Override, and it returns a new stub on every call, so callers never share
	 * statistics client state through this factory.
	 */
	public JobStatisticsAdapterClient createJobStatisticsAdapterClient() {
		return new StubJobStatisticsAdapterClient();
	}

	/**
	 * The url is not passed to the stub, and a fresh instance is returned on every call.
	 */
	@Override
	public HttpNdsClient createNdsClient(String url)
			throws HttpClientException, IOException {
		return new StubNdsClient();
	}
}

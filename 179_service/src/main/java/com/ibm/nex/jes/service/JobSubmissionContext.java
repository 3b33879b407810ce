package com.ibm.nex.jes.service;

import com.ibm.nex.common.component.AbstractContext;
import com.ibm.nex.model.svc.ZosServiceRequest;

/**
 * A bundle of parameters which are needed to submit a batch job.
 * 
 * 
 */
public class JobSubmissionContext extends AbstractContext {
	/**
	 * The shared copyright statement.
	 */
	public final static String COPYRIGHT = "\ufffd Copyright Example Software 2010";

	/**
	 * Plain mutable bag of submission parameters with no validation; every field stays null until
	 * its setter is called.
	 */
	private String responseURL;
	private String logLevel;
	/**
	 * Caller-side job id; FtpJobMonitor logs it alongside the JES job id from the descriptor,
	 * which is a separate value.
	 */
	private String jobId;
	/**
	 * The model request the job is built from; a JobService implementation reads it when creating
	 * job information.
	 */
	private ZosServiceRequest serviceRequest;
	/**
	 * Job data and JCL are carried as text; createJobInformation packages them with the dataset
	 * flags.
	 */
	private String jobData;
	private String jcl;

	/**
	 * Return the value of responseURL.
	 * 
	 * @return the value of responseURL
	 */
	public String getResponseURL() {
		return responseURL;
	}

	/**
	 * Set the value of responseURL.
	 * 
	 * @param responseURL
	 *            Value to assign to responseURL.
	 */
	public void setResponseURL(String responseURL) {
		this.responseURL = responseURL;
	}

	/**
	 * Return the value of logLevel.
	 * 
	 * @return the value of logLevel
	 */
	public String getLogLevel() {
		return logLevel;
	}

	/**
	 * Set the value of logLevel.
	 * 
	 * @param logLevel
	 *            Value to assign to logLevel.
	 */
	public void setLogLevel(String logLevel) {
		this.logLevel = logLevel;
	}

	/**
	 * Return the value of jobId.
	 * 
	 * @return the value of jobId
	 */
	public String getJobId() {
		return jobId;
	}

	/**
	 * Set the value of jobId.
	 * 
	 * @param jobId
	 *            Value to assign to jobId.
	 */
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	/**
	 * Return the value of serviceRequest.
	 * 
	 * @return the value of serviceRequest
	 */
	public ZosServiceRequest getServiceRequest() {
		return serviceRequest;
	}

	/**
	 * Set the value of serviceRequest.
	 * 
	 * @param serviceRequest
	 *            Value to assign to serviceRequest.
	 */
	public void setServiceRequest(ZosServiceRequest serviceRequest) {
		this.serviceRequest = serviceRequest;
	}

	/**
	 * Return the value of jobData.
	 * 
	 * @return the value of jobData
	 */
	public String getJobData() {
		return jobData;
	}

	/**
	 * Set the value of jobData.
	 * 
	 * @param jobData
	 *            Value to assign to jobData.
	 */
	public void setJobData(String jobData) {
		this.jobData = jobData;
	}

	/**
	 * @return the jcl
	 */
	public String getJcl() {
		return jcl;
	}

	/**
	 * @param jcl
	 *            the jcl to set
	 */
	public void setJcl(String jcl) {
		this.jcl = jcl;
	}

}

package com.ibm.nex.jes.service;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 * The interface for a JobService. A JobService is used to submit and monitor
 * the results of batch jobs.
 * 
 * 
 */
public interface JobService {

	/**
	 * Create JobInformation for the supplied job submission context.
	 * 
	 * @param jobSubmissionContext
	 *            The job submission context.
	 * @return JobInformation
	 * @throws ErrorCodeException
	 */
	JobInformation createJobInformation(JobSubmissionContext jobSubmissionContext)
			throws ErrorCodeException;

	/**
	 * Submit a job using the supplied job submission context.
	 * 
	 * @param jobSubmissionContext
	 *            The job submission context.
	 */
	JobDescriptor submit(JobSubmissionContext jobSubmissionContext)
			throws ErrorCodeException;

	/**
	 * Return the {@link JobMonitor} associated with the supplied job id.
	 * 
	 * @param jobId the job's ID
	 * 
	 * @return the {@link JobMonitor} associated with the supplied job id
	 */
	JobMonitor getJobMonitor(String jobId);
}

package com.ibm.nex.dispatch.service;

import com.ibm.nex.jes.service.JobService;

/**
 * A dispatcher that submits its work through a job entry service.
 */
public interface JobServiceAware {

	JobService getJobService();

	/**
	 * Called again each time the dispatcher is picked; the service may be null.
	 */
	void setJobService(JobService jobService);
}

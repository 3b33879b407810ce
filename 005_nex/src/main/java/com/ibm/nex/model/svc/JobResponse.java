package com.ibm.nex.model.svc;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object JobResponse of the svc model.
 */
public interface JobResponse extends EObject {

	/**
	 * Pairs a job reference with its status; each is set separately.
	 */
	JobReference getJob();

	void setJob(JobReference value);

	JobStatus getStatus();

	void setStatus(JobStatus value);

}

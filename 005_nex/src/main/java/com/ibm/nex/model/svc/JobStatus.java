/*
 * Couples a job's status and state with the executor request, its response and the executor
 * process id.
 */
package com.ibm.nex.model.svc;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object JobStatus of the svc model.
 */
public interface JobStatus extends EObject {

	/**
	 * Typed by JobStatusType, whose only constants are ACTIVE and INACTIVE.
	 */
	JobStatusType getStatus();

	void setStatus(JobStatusType value);

	JobStateType getState();

	void setState(JobStateType value);

	ExecutorServiceRequest getServiceRequest();

	void setServiceRequest(ExecutorServiceRequest value);

	ServiceResponse getServiceResponse();

	void setServiceResponse(ServiceResponse value);

	String getExecutorProcessId();

	void setExecutorProcessId(String value);

}

/*
 * Records one job: state, id, create, start and end times, the executor request and its response,
 * a process id, raw log bytes and stack traces.
 */
package com.ibm.nex.model.svc;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object Job of the svc model.
 */
public interface Job extends EObject {

	String getState();

	void setState(String value);

	String getJobId();

	void setJobId(String value);

	/**
	 * Times here are long values, while JobReference carries the same three times as
	 * XMLGregorianCalendar.
	 */
	long getCreateTime();

	void setCreateTime(long value);

	long getStartTime();

	void setStartTime(long value);

	long getEndTime();

	void setEndTime(long value);

	ExecutorServiceRequest getServiceRequest();

	void setServiceRequest(ExecutorServiceRequest value);

	ServiceResponse getServiceResponse();

	void setServiceResponse(ServiceResponse value);

	String getProcessId();

	void setProcessId(String value);

	byte[] getLogData();

	void setLogData(byte[] value);

	EList<StackTrace> getStackTraces();

}

package com.ibm.nex.dispatch.service;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;

import java.util.List;

/**
 * Runs service requests of one product platform under an execution id, and stops or restarts
 * those runs.
 */
public interface ServiceRequestDispatcher {

	/**
	 * The execution id ties together the dispatch, terminate and restart calls of one run.
	 */
	void dispatch(String executionId, ServiceRequest serviceRequest, List<OverrideValue> values) throws ErrorCodeException;

	void terminate(String executionId) throws ErrorCodeException;

	/**
	 * A restart passes the request and override values again rather than reusing those given to
	 * dispatch.
	 */
	void restart(String executionId, ServiceRequest serviceRequest, List<OverrideValue> values) throws ErrorCodeException;
}

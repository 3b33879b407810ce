/*
 * Declares the REST operations a client uses to start, restart and stop service executions on a
 * dispatch service. Each dispatch and restart call returns an execution id, which is later passed
 * to terminate.
 */
package com.ibm.nex.rest.client.dispatch;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;

import java.util.List;
import java.util.Map;

/**
 * This is the interface for using REST operations to communicate with an IOQ 
 * dispatch service.
 *
 */
public interface HttpDispatchClient {

	/**
	 * The caller chooses the id; the request and override values are passed as model objects.
	 */
	public String dispatch(String serviceExecutionId, Map<String, String> attributes, ServiceRequest serviceRequest, List<OverrideValue> values) throws HttpClientException;
	
	public String dispatch(Map<String, String> attributes, ServiceRequest serviceRequest, List<OverrideValue> values) throws HttpClientException;
	
	/**
	 * Takes the request and values already serialized; the shown implementation accepts null
	 * values.
	 */
	public String dispatch(String serviceExecutionId, Map<String, String> attributes, byte[] serviceRequest, byte[] values) throws HttpClientException;

	public String dispatch(Map<String, String> attributes, byte[] serviceRequest, byte[] values) throws HttpClientException;
	
	/**
	 * Stops the execution named by an id from dispatch or restart.
	 */
	public void terminate(String serviceExecutionId) throws HttpClientException;

	/**
	 * Takes no id; the new execution's id is returned.
	 */
	public String restart(Map<String, String> attributes, ServiceRequest serviceRequest, List<OverrideValue> values) throws HttpClientException;
}

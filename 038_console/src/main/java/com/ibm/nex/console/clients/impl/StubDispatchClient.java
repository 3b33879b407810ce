/*
 * Implements HttpDispatchClient with no server behind it. A dispatch that is handed an execution
 * id returns that id unchanged; a dispatch without an id, or a restart, returns a freshly
 * generated random UUID string; terminate does nothing. No state is kept, so ids are not
 * remembered between calls.
 */
package com.ibm.nex.console.clients.impl;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.rest.client.dispatch.HttpDispatchClient;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The dispatch client of the stub client factory: like the other stub clients it reaches no
 * server; each dispatch or restart is given a new execution id.
 */
public class StubDispatchClient implements HttpDispatchClient {

	public String dispatch(String serviceExecutionId, Map<String, String> attributes, ServiceRequest serviceRequest,
			List<OverrideValue> values) throws HttpClientException {
		// Because the caller's id is returned as is, the same value comes back even when it is
		// null.
		return serviceExecutionId;
	}

	public String dispatch(Map<String, String> attributes, ServiceRequest serviceRequest, List<OverrideValue> values)
			throws HttpClientException {
		return UUID.randomUUID().toString();
	}

	public String dispatch(String serviceExecutionId, Map<String, String> attributes, byte[] serviceRequest,
			byte[] values) throws HttpClientException {
		return serviceExecutionId;
	}

	public String dispatch(Map<String, String> attributes, byte[] serviceRequest, byte[] values)
			throws HttpClientException {
		return UUID.randomUUID().toString();
	}

	public void terminate(String serviceExecutionId) throws HttpClientException {
	}

	public String restart(Map<String, String> attributes, ServiceRequest serviceRequest, List<OverrideValue> values)
			throws HttpClientException {
		return UUID.randomUUID().toString();
	}
}

/*
 * Monitoring client contract: fetch one status by execution ID, every status, or just the IDs,
 * each able to throw HttpClientException.
 */
package com.ibm.nex.rest.client.service.monitoring;

import com.ibm.nex.core.rest.client.HttpClientException;

import java.util.List;

public interface HttpServiceMonitorClient {

	ServiceExecutionStatus getServiceStatus(String serviceExecutionId)
			throws HttpClientException;

	List<ServiceExecutionStatus> getAllServiceStatuses()
			throws HttpClientException;

	List<String> getAllServiceExecutionIds()
			throws HttpClientException;

}

/*
 * Declares the monitor, stop and purge operations that the work order resource delegates to. Each
 * writes its result to the given response instead of returning it.
 */
package com.ibm.nex.bridge.rest.resource.wom;

import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Monitors, stops and purges the executions of work orders for the work
 * order management resource.
 */
public interface WorkOrderMonitoringService {

	/**
	 * Looks up one execution by its id and may fail with an HTTP resource error or an I/O error.
	 */
	void getWorkOrderMonitorByExecutionId(HttpResourceRequest request, HttpResourceResponse response,
			String executionId) throws HttpResourceException, UnsupportedEncodingException, IOException;

	void stopWorkOrderServiceSet(HttpResourceRequest request, HttpResourceResponse response,
			String workOrderExecutionId, String connectionName) throws IOException;

	void purgeWorkOrderInstances(HttpResourceRequest request, HttpResourceResponse response,
			String workOrderExecutionId, String connectionName) throws IOException;
}

package com.ibm.nex.console.clients;

import com.ibm.nex.console.services.managers.beans.JobStatistics;
import com.ibm.nex.core.rest.client.HttpClientException;

import java.io.IOException;

/**
 * This interface retrieves job statistic information from the backend service.
 *
 *
 */
public interface JobStatisticsAdapterClient {

	/**
	 * This method is used to get the process statistics information from REST API.
	 *
	 * @param processId
	 * @return JobStatistics
	 */
	public JobStatistics getJobStatistics(String processId) throws HttpClientException, IOException, Exception;
}

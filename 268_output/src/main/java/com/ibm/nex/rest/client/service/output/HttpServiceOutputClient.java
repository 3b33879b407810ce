package com.ibm.nex.rest.client.service.output;

import com.ibm.nex.core.rest.client.HttpClientException;

import java.util.List;

/**
 * Operations on the output files of one service execution, identified by its id: list file names,
 * read one file, delete one or delete all, each failing with HttpClientException.
 */
public interface HttpServiceOutputClient {
	List<String> getServiceOutputFileNames(String serviceExecutionId) throws HttpClientException;
	String getServiceOutput(String serviceExecutionId, String outputFileName) throws HttpClientException;
	void deleteServiceOutput(String serviceExecutionId, String outputFileName) throws HttpClientException;
	void deleteAllServiceOutput(String serviceExecutionId) throws HttpClientException;
}

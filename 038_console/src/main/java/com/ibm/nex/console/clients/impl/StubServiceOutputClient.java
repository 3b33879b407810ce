/*
 * Returns canned service output without contacting a server. Deletes do nothing, any file name
 * reads back the same text, and every execution id lists the same two log names. Because deletes
 * are ignored, deleted files are still listed afterwards.
 */
package com.ibm.nex.console.clients.impl;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.rest.client.service.output.HttpServiceOutputClient;

import java.util.ArrayList;
import java.util.List;

public class StubServiceOutputClient implements HttpServiceOutputClient {

	@Override
	public void deleteAllServiceOutput(String serviceExecutionId)
			throws HttpClientException {

	}

	@Override
	public void deleteServiceOutput(String serviceExecutionId,
			String outputFileName) throws HttpClientException {

	}

	@Override
	public String getServiceOutput(String serviceExecutionId, String outputFileName)
			throws HttpClientException {

		return "Sample output";
	}

	@Override
	public List<String> getServiceOutputFileNames(String serviceExecutionId)
			throws HttpClientException {

		// A new list is made on each call, so callers may change it without affecting later calls.
		List<String> fileNames = new ArrayList<String>();
		fileNames.add("run.log");
		fileNames.add("import.log");
		return fileNames;
	}

}

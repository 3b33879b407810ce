/*
 * Implements the repository manager by handing content retrieval to a StubRepositoryClient held in
 * a field. getContent therefore returns whatever that client writes: a serialized service group
 * for names ending in "Group", otherwise a service jar. The other lookups return null, and add,
 * remove and update do nothing, so no state changes between calls.
 */
package com.ibm.nex.console.clients.impl;

import com.ibm.nex.console.registry.managers.RepositoryManager;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.util.Version;
import com.ibm.nex.rest.client.rr.Content;
import com.ibm.nex.rest.client.rr.HttpRepositoryClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class StubRepositoryManager implements RepositoryManager {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010";
	
	/**
	 * The client is created together with the manager and reused for every getContent call.
	 */
	private HttpRepositoryClient repositoryClient = new StubRepositoryClient();

	@Override
	public void addContent(String name, String description, String contentType, String charsetName,
			Version version, InputStream inputStream) throws HttpClientException,
			IOException {
	}

	@Override
	public Content getContent(String name, String version, OutputStream outputStream)
			throws HttpClientException, IOException {
		return repositoryClient.getContent(name, version, outputStream);
	}

	@Override
	public List<Content> getContentByName(String name)
			throws HttpClientException, IOException {
		return null;
	}

	@Override
	public Content getContentByNameAndVersion(String name, String version)
			throws HttpClientException, IOException {
		return null;
	}

	@Override
	public void removeContent(String contentId) throws HttpClientException,
			IOException {
	}

	@Override
	public void updateContent(String contentId, InputStream inputStream)
			throws HttpClientException, IOException {
	}

	@Override
	public String getRepositoryURI() {
		return null;
	}
}

/*
 * Answers proxy lookups by querying a registry over an HTTP client. getProxyList asks for the
 * registration IDs in one proxy category, then fetches each registration and collects its URI. The
 * client is built on first use from the HTTP client factory found through the bundle activator's
 * tracker, or it can be supplied through setHttpRegistryClient. doDestroy drops the client, so a
 * later call builds a new one. Client and I/O failures are mapped to service exceptions with
 * distinct error codes.
 */
package com.ibm.nex.registry.repository.service.internal;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.registry.repository.service.Activator;
import com.ibm.nex.registry.repository.service.api.NoSuchRegistryRepositoryException;
import com.ibm.nex.registry.repository.service.api.RegistryRepositoryService;
import com.ibm.nex.registry.repository.service.api.RegistryRepositoryServiceErrorCodes;
import com.ibm.nex.registry.repository.service.api.RegistryRepositoryServiceException;
import com.ibm.nex.rest.client.rr.HttpRegistryClient;
import com.ibm.nex.rest.client.rr.Registration;
import com.ibm.nex.rest.client.utils.HttpClientFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DefaultRegistryRepositoryService extends AbstractLifecycle 
	implements RegistryRepositoryService, RegistryRepositoryServiceErrorCodes {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	private HttpRegistryClient httpRegistryClient;

	/**
	 * Returns the URIs of all registrations in the proxy category.
	 */
	@Override
	public List<String> getProxyList() throws RegistryRepositoryServiceException {
		List<String> proxyList = new ArrayList<String>();
		// Goes through the lazy getter, so a client that was set or created earlier is reused.
		httpRegistryClient = getHttpRegistryClient();
		try {
			Set<String> proxyCategories = new HashSet<String>();
			proxyCategories.add("http://www.ibm.com/category/Proxy"); //$NON-NLS-1$
			List<String> proxyRegistrationIds = httpRegistryClient.getRegistrationIds(null, null, proxyCategories);
			// Null and empty results are both reported as no proxies found, so a returned list
			// always holds at least one URI.
			if (proxyRegistrationIds == null || proxyRegistrationIds.isEmpty()) {
				throw new NoSuchRegistryRepositoryException("IOQRT", ERROR_CODE_NO_PROXIES_FOUND);
			}
			// Makes one registration request per ID, in the order returned; for IDs a then b, the
			// list holds a's URI then b's.
			for (String proxyRegistrationId : proxyRegistrationIds) {
				Registration proxyRegistration = httpRegistryClient.getRegistration(proxyRegistrationId);
				proxyList.add(proxyRegistration.getUri());
			}
		} catch (HttpClientException e) {
			throw new RegistryRepositoryServiceException("IOQRT", ERROR_CODE_REG_REPO_PROCESSING_FAILED);
		} catch (IOException e) {
			throw new RegistryRepositoryServiceException("IOQRT", ERROR_CODE_REG_REPO_IO_ERROR);
		}
		return proxyList;
	}

	public HttpRegistryClient getHttpRegistryClient() {
		if (httpRegistryClient == null) {
			// Uses whichever factory the activator's tracker currently holds.
			HttpClientFactory httpClientFactory = (HttpClientFactory) Activator.getDefault().getHttpClientFactoryTracker().getService();
			httpRegistryClient = httpClientFactory.createRegistryClient();
		}
		return httpRegistryClient;
	}

	public void setHttpRegistryClient(HttpRegistryClient httpRegistryClient) {
		this.httpRegistryClient = httpRegistryClient;
	}

	@Override
	protected void doInit() {
		// The registry client is created lazily on first use.
	}

	@Override
	protected void doDestroy() {
		// With the client dropped, the next getHttpRegistryClient call creates a new one from the
		// factory.
		httpRegistryClient = null;
	}


}

/*
 * Implements the repository operations by passing each one to an HTTP repository client. The
 * client is built by getHttpRepositoryClient from the repository address read from the global
 * preferences manager. That client is cached together with the address it was built for, and it is
 * rebuilt when the address changes. The preferences manager and client factory must therefore be
 * set before any operation runs. A client can also be injected with its address, and it is kept
 * while the preference still returns that same address.
 */
package com.ibm.nex.console.registry.managers.impl;

import com.ibm.nex.console.clients.DefaultClientFactory;
import com.ibm.nex.console.registry.managers.RepositoryManager;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.util.Version;
import com.ibm.nex.globalpreferences.manager.GlobalPreferencesManager;
import com.ibm.nex.rest.client.rr.Content;
import com.ibm.nex.rest.client.rr.HttpRepositoryClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class RepositoryManagerImpl implements RepositoryManager {

	public static final String COPYRIGHT = "© Copyright Example Vendor 2008, 2009, 2010, 2011";
	private HttpRepositoryClient httpRepositoryClient;
	private GlobalPreferencesManager preferencesManager;
	/**
	 * Holds the address the cached client was built for, and is also what getRepositoryURI
	 * reports. It stays null until a client is built or injected.
	 */
	private String lastRepositoryURI;
	private DefaultClientFactory clientFactory;
	private String url;

	/**
	 * @return the httpRepositoryClient
	 * @throws IOException 
	 * @throws HttpClientException 
	 */
	public HttpRepositoryClient getHttpRepositoryClient() throws HttpClientException, IOException {
		try {
			String uri = preferencesManager.getRepositoryAddress();
			// The null check on the client runs first, so the equals call is reached only once a
			// client exists and lastRepositoryURI has been set. If the preference now returns a
			// different string, including null, a new client is built.
			if (httpRepositoryClient == null || !(lastRepositoryURI.equals(uri)) ) {
				this.lastRepositoryURI = uri;
				httpRepositoryClient = clientFactory.getClientFactory().createRepositoryClient(uri);
			}
		} catch (ErrorCodeException e) {
			e.printStackTrace();
			// A failure to read the address is wrapped as an HttpClientException, so callers see
			// the same checked type as for HTTP failures. In that case the cached client and
			// address are left unchanged.
			throw new HttpClientException(e);
		}
		return httpRepositoryClient;
	}

	/**
	 * @param httpRepositoryClient
	 *            the httpRepositoryClient to set
	 */
	public void setHttpRepositoryClient(HttpRepositoryClient httpRepositoryClient, String preferenceURL) {
		this.httpRepositoryClient = httpRepositoryClient;
		// The address is stored exactly as given and used as the cache key. The next getter call
		// keeps this client only if the preference returns an equal string.
		this.lastRepositoryURI = preferenceURL;
	}

	/**
	 * @return the clientFactory
	 */
	public DefaultClientFactory getClientFactory() {
		return clientFactory;
	}

	/**
	 * @param clientFactory the clientFactory to set
	 */
	public void setClientFactory(DefaultClientFactory clientFactory) {
		this.clientFactory = clientFactory;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public List<Content> getContentByName(String name) throws IOException, HttpClientException {
		// Fetches the matching ids first, then each content item by id with a null version. An
		// empty id list yields an empty result. Each call to getHttpRepositoryClient re-reads the
		// preference, so the client can be rebuilt partway through the loop.
		List<String> ids = getHttpRepositoryClient().getContentIds(name);
		List<Content> contentList = new ArrayList<Content>();
		for (String id : ids) {
			contentList.add(getHttpRepositoryClient().getContent(id, null));
		}
		return contentList;
	}

	@Override
	public Content getContentByNameAndVersion(String name, String version) throws HttpClientException, IOException {
		// Uses the three-argument client lookup with a null output stream.
		return getHttpRepositoryClient().getContent(name, version, null);
	}

	@Override
	public void addContent(String name, String description, String contentType, String charset, Version version,
			InputStream inputStream) throws HttpClientException, IOException {
		getHttpRepositoryClient().addContent(name, description, contentType, charset, version, inputStream);
	}

	@Override
	public void updateContent(String contentURI, InputStream inputStream) throws HttpClientException, IOException {
		getHttpRepositoryClient().updateContent(contentURI, inputStream);

	}

	@Override
	public void removeContent(String contentURI) throws HttpClientException, IOException {
		getHttpRepositoryClient().removeContent(contentURI);

	}

	@Override
	public Content getContent(String contentURI, String version, OutputStream outputStream) throws HttpClientException,
			IOException {
		return getHttpRepositoryClient().getContent(contentURI, version, outputStream);
	}

	@Override
	public String getRepositoryURI() {
		// Returns the cached address without reading the preferences. It can therefore lag behind
		// a changed preference until the next repository operation runs.
		return this.lastRepositoryURI;
	}

	/**
	 * @param preferencesManager the preferencesManager to set
	 */
	public void setPreferencesManager(GlobalPreferencesManager preferencesManager) {
		this.preferencesManager = preferencesManager;
	}

	/**
	 * @return the preferencesManager
	 */
	public GlobalPreferencesManager getPreferencesManager() {
		return preferencesManager;
	}
}

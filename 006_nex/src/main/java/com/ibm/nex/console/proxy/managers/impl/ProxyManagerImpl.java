package com.ibm.nex.console.proxy.managers.impl;

import com.ibm.nex.console.proxy.managers.ProxyManager;
import com.ibm.nex.console.registry.managers.RegistryManager;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.rest.client.rr.Registration;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The proxies the console knows: the registrations of the registry's proxy category, each under
 * the host of its URI, the name the registry page shows for it. The server names' URLs are kept as
 * the jobs page last saved them.
 */
public class ProxyManagerImpl implements ProxyManager {

	/**
	 * Only registrations in this category are taken as proxies.
	 */
	private static final String PROXY_CATEGORY = "http://www.ibm.com/category/Proxy"; //$NON-NLS-1$

	private RegistryManager registryManager;

	private Map<String, List<String>> proxyServerToURLEntries = new HashMap<String, List<String>>();

	public RegistryManager getRegistryManager() {
		return registryManager;
	}

	public void setRegistryManager(RegistryManager registryManager) {
		this.registryManager = registryManager;
	}

	@Override
	public HashMap<String, String> getProxyServerAssociationMap() {
		HashMap<String, String> proxies = new HashMap<String, String>();
		try {
			for (Registration registration : registryManager.getRegistrations(null, new HashSet<String>(),
					Collections.singleton(PROXY_CATEGORY))) {
				proxies.put(registration.getUri(), new URL(registration.getUri()).getHost());
			}
		} catch (HttpClientException e) {
			// Registry and URL failures both reach callers as an unchecked IllegalStateException
			// that keeps the cause.
			throw new IllegalStateException(e.getMessage(), e);
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		return proxies;
	}

	@Override
	public Map<String, List<String>> getProxyServerToURLEntries() {
		return proxyServerToURLEntries;
	}

	@Override
	public void saveProxyServerToURLEntries(Map<String, List<String>> proxyServerToURLEntries) {
		// Keeps the caller's map object itself, so the caller's later changes to it show here too.
		this.proxyServerToURLEntries = proxyServerToURLEntries;
	}
}

/*
 * Supplies in-memory stub clients in place of the HTTP-backed ones that DefaultClientFactory would
 * build, so the console can run without its back-end services. getClientFactory hands back this
 * same instance, and each create method returns a newly constructed stub on every call. Apart from
 * the scheduler stub, which receives the url, the url argument plays no part. Building a registry
 * client through this factory regenerates the random ids that StubRegistryClient keeps in static
 * fields.
 */
package com.ibm.nex.console.clients.impl;

import com.ibm.nex.console.clients.DefaultClientFactory;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.rest.client.dispatch.HttpDispatchClient;
import com.ibm.nex.rest.client.lic.HttpLicenseClient;
import com.ibm.nex.rest.client.nds.HttpNdsClient;
import com.ibm.nex.rest.client.rr.HttpRegistryClient;
import com.ibm.nex.rest.client.rr.HttpRepositoryClient;
import com.ibm.nex.rest.client.scheduler.HttpSchedulerClient;
import com.ibm.nex.rest.client.service.management.HttpServiceManagementClient;
import com.ibm.nex.rest.client.servicegroup.HttpServiceGroupClient;

import java.io.IOException;

/**
 * Client factory that hands out stub implementations of the Registry,
 * Repository, Scheduler and other back-end service clients.
 */
public class StubClientFactoryImpl extends DefaultClientFactory {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009";

	@Override
	public StubClientFactoryImpl getClientFactory(String factoryClass)
			throws ClassNotFoundException, InstantiationException,
			IllegalAccessException {
		// Returning this, whatever factoryClass names, keeps callers on the stub factory instead
		// of loading another implementation class.
		return this;
	}
	
	@Override
	public HttpLicenseClient createLicenseClient(String url) {
		HttpLicenseClient httpLicenseClient = new StubLicenceClient();
		return httpLicenseClient;
	}

	@Override
	public HttpRegistryClient createRegistryClient(String url)
			throws HttpClientException, IOException {
		// Each call constructs a fresh registry stub, and its constructor replaces the shared
		// static id lists, so ids read through an earlier registry client stop resolving.
		HttpRegistryClient httpRegistryClient = new StubRegistryClient();
		return httpRegistryClient;
	}

	@Override
	public HttpRepositoryClient createRepositoryClient(String url)
			throws HttpClientException, IOException {
		HttpRepositoryClient httpRepositoryClient = new StubRepositoryClient();
		return httpRepositoryClient;
	}


	@Override
	public HttpServiceManagementClient createServiceMgmtClient(String url) {
		HttpServiceManagementClient httpServiceMgmtClient = new StubServiceMgmtClient();
		return httpServiceMgmtClient;
	}

	@Override
	public HttpSchedulerClient createSchedulerClient(String url)
			throws HttpClientException, IOException {
		// The only stub here that is handed the url.
		return new StubSchedulerClient(url);
	}

	@Override
	public HttpNdsClient createNdsClient(String url)
			throws HttpClientException, IOException {
		return new StubNdsClient();
	}

	@Override
	public HttpServiceGroupClient createServiceGroupClient(String url) {
		return new StubServiceGroupClient();
	}

	@Override
	public HttpDispatchClient createDispatchClient(String url) {
		return new StubDispatchClient();
	}

}

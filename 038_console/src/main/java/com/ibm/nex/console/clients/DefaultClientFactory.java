/*
 * Implements ClientFactory by constructing the default HTTP client for each resource with the URL
 * passed in, a new client on every call, with no caching or shared state. getClientFactory() hands
 * back this instance itself. getClientFactory(String) loads the named class by reflection and
 * builds a fresh instance, which must be a DefaultClientFactory or a subclass of it.
 */
package com.ibm.nex.console.clients;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.mds.client.HttpMdsClient;
import com.ibm.nex.mds.client.MdsClient;
import com.ibm.nex.rest.client.dispatch.DefaultHttpDispatchClient;
import com.ibm.nex.rest.client.dispatch.HttpDispatchClient;
import com.ibm.nex.rest.client.job.DefaultHttpJobClient;
import com.ibm.nex.rest.client.job.HttpJobClient;
import com.ibm.nex.rest.client.lic.DefaultHttpLicenseClient;
import com.ibm.nex.rest.client.lic.HttpLicenseClient;
import com.ibm.nex.rest.client.nds.DefaultHttpNdsClient;
import com.ibm.nex.rest.client.nds.HttpNdsClient;
import com.ibm.nex.rest.client.rr.DefaultHttpRegistryClient;
import com.ibm.nex.rest.client.rr.DefaultHttpRepositoryClient;
import com.ibm.nex.rest.client.rr.HttpRegistryClient;
import com.ibm.nex.rest.client.rr.HttpRepositoryClient;
import com.ibm.nex.rest.client.scheduler.DefaultHttpSchedulerClient;
import com.ibm.nex.rest.client.scheduler.HttpSchedulerClient;
import com.ibm.nex.rest.client.service.management.DefaultHttpServiceManagementClient;
import com.ibm.nex.rest.client.service.management.HttpServiceManagementClient;
import com.ibm.nex.rest.client.servicegroup.DefaultHttpServiceGroupClient;
import com.ibm.nex.rest.client.servicegroup.HttpServiceGroupClient;

import java.io.IOException;

/**
 * Makes the REST clients of the servers themselves. Another factory (the stub or mock ones) may
 * be named by class to stand in for it.
 */
public class DefaultClientFactory implements ClientFactory {

	/**
	 * @return the factory the console uses: this one
	 */
	public DefaultClientFactory getClientFactory() {
		// Returns the same object rather than a new one, so every caller shares this factory.
		return this;
	}

	/**
	 * @return a new factory of the named class
	 */
	public DefaultClientFactory getClientFactory(String factoryClass)
			throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		// Class.forName resolves the name with this class's class loader, so the named class must
		// be visible to it, and newInstance needs an accessible no-argument constructor. A class
		// that is not a DefaultClientFactory fails the cast with ClassCastException, which is not
		// one of the declared exceptions.
		return (DefaultClientFactory) Class.forName(factoryClass).newInstance();
	}

	public HttpLicenseClient createLicenseClient(String url) {
		return new DefaultHttpLicenseClient(url);
	}

	public HttpRegistryClient createRegistryClient(String url) throws HttpClientException, IOException {
		return new DefaultHttpRegistryClient(url);
	}

	public HttpRepositoryClient createRepositoryClient(String url) throws HttpClientException, IOException {
		return new DefaultHttpRepositoryClient(url);
	}

	public HttpServiceManagementClient createServiceMgmtClient(String url) {
		return new DefaultHttpServiceManagementClient(url);
	}

	public HttpSchedulerClient createSchedulerClient(String url) throws HttpClientException, IOException {
		return new DefaultHttpSchedulerClient(url);
	}

	public HttpNdsClient createNdsClient(String url) throws HttpClientException, IOException {
		return new DefaultHttpNdsClient(url);
	}

	public HttpServiceGroupClient createServiceGroupClient(String url) {
		return new DefaultHttpServiceGroupClient(url);
	}

	public HttpDispatchClient createDispatchClient(String url) {
		return new DefaultHttpDispatchClient(url);
	}

	public HttpJobClient createJobClient(String url) throws Exception {
		return new DefaultHttpJobClient(url);
	}

	/**
	 * The MDS client is built from MdsClient rather than a DefaultHttp class like the others, but
	 * it is still returned as an HttpMdsClient.
	 */
	public HttpMdsClient createMDSClient(String url) throws HttpClientException, IOException {
		return new MdsClient(url);
	}
}

/*
 * Declares one creation method per server resource; each takes that resource's URL and returns the
 * client type for it. DefaultClientFactory implements it with the HTTP clients of the servers.
 */
package com.ibm.nex.console.clients;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.mds.client.HttpMdsClient;
import com.ibm.nex.rest.client.dispatch.HttpDispatchClient;
import com.ibm.nex.rest.client.job.HttpJobClient;
import com.ibm.nex.rest.client.lic.HttpLicenseClient;
import com.ibm.nex.rest.client.nds.HttpNdsClient;
import com.ibm.nex.rest.client.rr.HttpRegistryClient;
import com.ibm.nex.rest.client.rr.HttpRepositoryClient;
import com.ibm.nex.rest.client.scheduler.HttpSchedulerClient;
import com.ibm.nex.rest.client.service.management.HttpServiceManagementClient;
import com.ibm.nex.rest.client.servicegroup.HttpServiceGroupClient;

import java.io.IOException;

/**
 * Makes the REST clients the console talks to its servers with, one per resource URL.
 */
public interface ClientFactory {

	HttpLicenseClient createLicenseClient(String url);

	/**
	 * The checked exceptions differ by method. The license, service-management, service-group and
	 * dispatch methods declare none. The registry, repository, scheduler, NDS and MDS methods
	 * declare HttpClientException and IOException.
	 */
	HttpRegistryClient createRegistryClient(String url) throws HttpClientException, IOException;

	HttpRepositoryClient createRepositoryClient(String url) throws HttpClientException, IOException;

	HttpServiceManagementClient createServiceMgmtClient(String url);

	HttpSchedulerClient createSchedulerClient(String url) throws HttpClientException, IOException;

	HttpNdsClient createNdsClient(String url) throws HttpClientException, IOException;

	HttpServiceGroupClient createServiceGroupClient(String url);

	HttpDispatchClient createDispatchClient(String url);

	/**
	 * The job client alone may throw any Exception, so callers must catch Exception here rather
	 * than the narrower types used elsewhere.
	 */
	HttpJobClient createJobClient(String url) throws Exception;

	HttpMdsClient createMDSClient(String url) throws HttpClientException, IOException;
}

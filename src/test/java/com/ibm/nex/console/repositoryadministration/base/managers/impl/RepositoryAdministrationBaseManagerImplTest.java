/*
 * Starts an OSGi plugin host with the embedded activator for the class, then gives the manager a
 * client factory built from nested reflection proxies. The factory returns a new client for each
 * URI it is given. That client answers any call with the URI, a space and the call's first
 * argument, so the exported bytes show which repository address each export went to.
 */
package com.ibm.nex.console.repositoryadministration.base.managers.impl;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.console.clients.EmbeddedActivator;
import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.rest.client.idssql.HttpInformixSqlClient;
import com.ibm.nex.rest.client.utils.HttpClientFactory;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The repository administration page's manager, as the console's context makes it, exporting a
 * database of the repository each request names.
 */
public class RepositoryAdministrationBaseManagerImplTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static PluginHost host;

	@BeforeClass
	public static void host() throws Exception {
		host = new PluginHost(folder.newFolder("osgi"));
		host.start(new EmbeddedActivator());
	}

	@AfterClass
	public static void unhost() throws Exception {
		if (host != null) {
			host.stop();
		}
	}

	@Test
	public void databaseIsExportedFromTheRepositoryOfEachRequest() throws Exception {
		HttpClientFactory clientFactory = (HttpClientFactory) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpClientFactory.class }, (factory, method, arguments) -> {
					// The expected strings show the factory receives the repository URI with /sql
					// appended.
					final String uri = (String) arguments[0];
					return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpInformixSqlClient.class },
							(client, call, names) -> (uri + " " + names[0]).getBytes(StandardCharsets.UTF_8));
				});
		RepositoryAdministrationBaseManagerImpl manager = new RepositoryAdministrationBaseManagerImpl();
		manager.setClientFactory(clientFactory);

		// Two exports on one manager with different URIs check that the second does not reuse the
		// first request's client.
		assertEquals("http://first:9090/sql rrdb", new String(manager.exportDatabase("http://first:9090", "rrdb"), StandardCharsets.UTF_8));
		assertEquals("http://second:9090/sql rrdb", new String(manager.exportDatabase("http://second:9090", "rrdb"), StandardCharsets.UTF_8));
	}
}

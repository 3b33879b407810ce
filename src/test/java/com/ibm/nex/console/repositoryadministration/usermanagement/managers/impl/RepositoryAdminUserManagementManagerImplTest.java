/*
 * Uses the same host setup as the export test, but here the client proxy records each call instead
 * of returning data. Each record is the URI the factory was given, a space and the call's first
 * argument. granted collects them in call order, and the list's toString prints the users in
 * brackets.
 */
package com.ibm.nex.console.repositoryadministration.usermanagement.managers.impl;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.console.clients.EmbeddedActivator;
import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.rest.client.idssql.HttpInformixSqlClient;
import com.ibm.nex.rest.client.utils.HttpClientFactory;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The instance users page's manager, as the console's context makes it, granting access on the
 * repository each request names.
 */
public class RepositoryAdminUserManagementManagerImplTest {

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
	public void accessIsGrantedOnTheRepositoryOfEachRequest() throws Exception {
		final List<String> granted = new ArrayList<String>();
		HttpClientFactory clientFactory = (HttpClientFactory) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpClientFactory.class }, (factory, method, arguments) -> {
					// Captured per factory call, so each client keeps the URI it was made for.
					final String uri = (String) arguments[0];
					return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpInformixSqlClient.class },
							(client, call, users) -> granted.add(uri + " " + users[0]));
				});
		RepositoryAdminUserManagementManagerImpl manager = new RepositoryAdminUserManagementManagerImpl();
		manager.setClientFactory(clientFactory);

		// The two grants go to different repository URIs on the same manager; the expected list
		// follows call order.
		manager.grantInstanceAccess("http://first:9090", Arrays.asList("ada"));
		manager.grantInstanceAccess("http://second:9090", Arrays.asList("grace"));

		assertEquals(Arrays.asList("http://first:9090/sql [ada]", "http://second:9090/sql [grace]"), granted);
	}
}

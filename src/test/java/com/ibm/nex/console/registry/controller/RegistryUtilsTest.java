/*
 * Feeds hand-built Registration objects, each with two empty lists, to the static RegistryUtils
 * converters. It also drives RegistryManagerImpl with java.lang.reflect.Proxy instances as its
 * preferences manager and HTTP client. Each proxy answers every interface method the same way, so
 * a test sees one fixed answer or one fixed exception, whatever method the code under test calls.
 */
package com.ibm.nex.console.registry.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.nex.console.registry.managers.RepositoryManager;
import com.ibm.nex.console.registry.managers.impl.RegistryManagerImpl;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.globalpreferences.manager.GlobalPreferencesManager;
import com.ibm.nex.rest.client.rr.HttpRegistryClient;
import com.ibm.nex.rest.client.rr.Registration;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The JDBC drivers page lists the driver registrations: name, driver and file come from the
 * "name" parameter of the registration URI, split at ';'.
 */
public class RegistryUtilsTest {

	private static Registration registration(String id, String uri) {
		return new Registration(id, uri, Collections.emptyList(), Collections.emptyList());
	}

	@Test
	public void registrationsWithoutNameAreSkippedAndFileNameIsOptional() throws Exception {
		// Registration 2 has no name parameter and 3's name decodes to a single space, so only 1
		// becomes a driver; Oracle;Thin gives database and driver, and with no third part the file
		// name is null.
		List<Driver> drivers = RegistryUtils.getDatabaseDrivers(Arrays.asList(
				registration("1", "http://host/jdbc?name=Oracle;Thin&version=19.0.0"),
				registration("2", "http://host/jdbc?version=1.0.0"),
				registration("3", "http://host/jdbc?name=%20&version=1.0.0")), null);

		assertEquals(1, drivers.size());
		Driver driver = drivers.get(0);
		assertEquals("1", driver.getId());
		assertEquals("Oracle", driver.getDatabaseName());
		assertEquals("Thin", driver.getDriverName());
		assertNull(driver.getFileName());
		assertEquals("19.0.0", driver.getDatabaseVersion());
		// Without a repository to ask, the driver content counts as available.
		assertTrue(driver.isContentAvailable());
	}

	@Test
	public void repositoryThatFailsMarksContentUnavailable() throws Exception {
		// Every RepositoryManager method throws IOException; getDatabaseDrivers does not pass it
		// on but marks the driver's content unavailable.
		RepositoryManager repository = (RepositoryManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { RepositoryManager.class }, (proxy, method, args) -> {
					throw new IOException("repository down");
				});

		// A third part in the name value gives the file name db2jcc4.jar.
		List<Driver> drivers = RegistryUtils.getDatabaseDrivers(Collections.singletonList(
				registration("1", "http://host/jdbc?name=DB2;JCC;db2jcc4.jar&version=11.5.0")), repository);

		assertEquals("db2jcc4.jar", drivers.get(0).getFileName());
		assertFalse(drivers.get(0).isContentAvailable());
	}

	@Test
	public void serviceListTakesTheNameWhereverItStands() throws Exception {
		// The name parameter is found after version as well as on its own, and %26 decodes to &
		// without splitting the query; a missing version stays null.
		List<ServiceData> services = RegistryUtils.getServiceDataList(Arrays.asList(
				registration("1", "http://host/services?version=1.0.0&name=ARCHIVE1"),
				registration("2", "http://host/services?name=EXTRACT%261")));

		assertEquals("ARCHIVE1", services.get(0).getServiceName());
		assertEquals("1.0.0", services.get(0).getVersion());
		assertEquals("EXTRACT&1", services.get(1).getServiceName());
		assertNull(services.get(1).getVersion());
	}

	/** A registry error without a message text is passed on as it came. */
	@Test
	public void registryErrorWithoutTextIsPassedOn() throws Exception {
		// The exception is built without message text; assertSame below requires this very object
		// to reach the caller, not a wrapper.
		HttpClientException refused = new HttpClientException("IOQCO", 1000);
		RegistryManagerImpl manager = new RegistryManagerImpl();
		manager.setPreferencesManager((GlobalPreferencesManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { GlobalPreferencesManager.class }, (proxy, method, args) -> "http://localhost/registry"));
		// Every client call throws the prepared exception.
		manager.setHttpRegistryClient((HttpRegistryClient) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpRegistryClient.class }, (proxy, method, args) -> {
					throw refused;
				}), "http://localhost");
		try {
			manager.getRegistrations();
			fail();
		} catch (HttpClientException e) {
			assertSame(refused, e);
		}
	}
}

/*
 * Starts one console server for the whole class from the example scripts, through ConsoleServer,
 * and signs in once. Every test then sends a GET request for a console page in that session and
 * checks fragments of the XML returned. get asserts status 200 before reading, so a failing page
 * shows up as a status mismatch rather than as missing content. The work order and validation
 * pages also send the cross-site token kept from sign-in, so those tests depend on the sign-in in
 * start having succeeded.
 */
package com.ibm.nex.console.databasedrivers.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.console.ConsoleServer;

import java.net.HttpURLConnection;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The console's dispatcher servlet, which its bundle context (META-INF/spring/console-context.xml)
 * registers on the HTTP service of the started server: the JDBC drivers, registry and validation
 * pages read the registry resource of the same server, whose database holds the driver of
 * examples/console-registry.sql; the work order page reads the signed-in session's directory.
 */
public class ConsoleDispatcherTest {

	private static ConsoleServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = new ConsoleServer();
		server.start();
		// The response is not checked here; signIn stores the cookie and token only when the
		// server answers 200.
		server.signIn("ada", "lovelace");
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	@Test
	public void driversPageListsTheRegisteredDriver() throws Exception {
		String xml = get("/console/dbdrivers?action=handleGetDBDrivers");

		assertTrue(xml, xml.contains("<driverList>"));
		assertTrue(xml, xml.contains("<databaseName>DB2</databaseName>"));
		assertTrue(xml, xml.contains("<driverName>JCC</driverName>"));
		assertTrue(xml, xml.contains("<fileName>db2jcc4.jar</fileName>"));
		assertTrue(xml, xml.contains("<databaseVersion>11.5.0</databaseVersion>"));
	}

	@Test
	public void registryPageShowsOnlyTheKnownCategories() throws Exception {
		String xml = get("/console/registry?action=handleGetCategories");

		assertTrue(xml, xml.contains("<name>Database Drivers</name>"));
		assertTrue(xml, xml.contains("<id>2</id>"));
		// Category id 0 must not be listed among the categories.
		assertTrue(xml, !xml.contains("<id>0</id>"));
	}

	@Test
	public void registryPageNamesTheKinds() throws Exception {
		String xml = get("/console/registry?action=handleGetKinds");

		assertTrue(xml, xml.contains("<registryKind><id>kind-1</id><name>urn:kind:driver</name>"));
	}

	@Test
	public void workOrderPageListsTheDirectorysWorkOrders() throws Exception {
		String xml = get("/console/workorder?action=handleGetWorkOrders&crossSiteToken=" + server.getToken());

		assertTrue(xml, xml.contains("<description>Archive the customers</description>"));
		assertTrue(xml, xml.contains("<stateName>NEW</stateName>"));
	}

	@Test
	public void validationPageChecksARegistrysAddress() throws Exception {
		String page = "/console/validation?action=handleValidateRegistry&crossSiteToken=" + server.getToken();

		// The server's own port with /registry must validate. Nothing listens on port 1 of
		// loopback, so that address must fail and be followed by an XML body. A request with no
		// registryUrl at all must fail with text that names the missing parameter.
		assertEquals("<result>success</result>", get(page + "&registryUrl=http://127.0.0.1:" + server.getPort() + "/registry"));
		String closed = get(page + "&registryUrl=http://127.0.0.1:1/registry");
		assertTrue(closed, closed.startsWith("<result>fail</result><?xml"));
		String none = get(page);
		assertTrue(none, none.startsWith("<result>fail</result>") && none.contains("registryUrl"));
	}

	private static String get(String path) throws Exception {
		// server.open sends the session cookie from sign-in, so each page is read as the signed-in
		// user.
		HttpURLConnection connection = server.open(path);
		assertEquals(200, connection.getResponseCode());
		return ConsoleServer.read(connection);
	}
}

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
 * registers on the HTTP service of the started server: the JDBC drivers and registry pages read
 * the registry resource of the same server, whose database holds the driver of
 * examples/console-registry.sql.
 */
public class ConsoleDispatcherTest {

	private static ConsoleServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = new ConsoleServer();
		server.start();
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
		assertTrue(xml, !xml.contains("<id>0</id>"));
	}

	private static String get(String path) throws Exception {
		HttpURLConnection connection = server.open(path);
		assertEquals(200, connection.getResponseCode());
		return ConsoleServer.read(connection);
	}
}

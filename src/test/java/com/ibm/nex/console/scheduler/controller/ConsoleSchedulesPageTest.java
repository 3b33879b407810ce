package com.ibm.nex.console.scheduler.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.console.ConsoleServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The console's schedules page on the started server: the sign-in checks the user among the data
 * directory's users and gives the session its directory connection and cross-site token; the
 * scheduler controller reads the schedules of that directory (examples/console-directory.sql)
 * through the scheduler service the entity service manager creates for it.
 */
public class ConsoleSchedulesPageTest {

	private static ConsoleServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = new ConsoleServer();
		server.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	@Test
	public void schedulesPageListsTheDirectorysSchedules() throws Exception {
		assertEquals(200, server.signIn("ada", "lovelace").getResponseCode());

		String xml = ConsoleServer.read(server.open("/console/scheduler?action=handleGetAllSchedules&crossSiteToken=" + server.getToken()));

		assertTrue(xml, xml.contains("<serviceScheduleResults>"));
		assertTrue(xml, xml.contains("NIGHTLY"));
		assertTrue(xml, xml.contains("smNoRepeatOption"));
	}

	@Test
	public void requestWithoutTheSessionsTokenIsRefused() throws Exception {
		assertEquals(200, server.signIn("ada", "lovelace").getResponseCode());

		String forged = ConsoleServer.read(server.open("/console/scheduler?action=handleGetAllSchedules&crossSiteToken=forged"));
		String none = ConsoleServer.read(server.open("/console/scheduler?action=handleGetAllSchedules"));

		assertTrue(forged, forged.contains("IOQMA5019E") && !forged.contains("NIGHTLY"));
		assertTrue(none, none.contains("IOQMA5019E") && !none.contains("NIGHTLY"));
	}

	@Test
	public void signInRefusesAWrongPasswordAndAnUnknownUser() throws Exception {
		assertEquals(401, server.signIn("ada", "babbage").getResponseCode());
		assertEquals(401, server.signIn("charles", "lovelace").getResponseCode());
	}
}

package com.ibm.nex.console.scheduler.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.console.ConsoleServer;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The console's schedules page on the started server: the sign-in checks the user among the data
 * directory's users and gives the session its directory connection and cross-site token; the
 * scheduler controller reads the schedules of that directory (examples/console-directory.sql)
 * through the scheduler service the entity service manager creates for it, and the server's scheduler
 * resource checks the service of a SOA_SERVICE schedule in the directory's design directory tables. A
 * service group's schedule that fires runs the group's services one after the other, each recorded as a
 * run of the group that the jobs page lists.
 */
public class ConsoleSchedulesPageTest {

	private static ConsoleServer server;

	@BeforeClass
	public static void start() throws Exception {
		// One server serves every test, so each test signs in for itself instead of relying on
		// another test's session.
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

		// The token from the sign-in must go with every page request.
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

		// Both a wrong token and a missing token get the error reply, and no schedule data is
		// sent.
		assertTrue(forged, forged.contains("IOQMA5019E") && !forged.contains("NIGHTLY"));
		assertTrue(none, none.contains("IOQMA5019E") && !none.contains("NIGHTLY"));
	}

	@Test
	public void proxysSchedulerAddsAServiceScheduleOfTheDesignDirectorysService() throws Exception {
		// A schedule whose service is in the design directory is created (201). An unknown service
		// is refused (400) and not stored, as the listing below confirms.
		assertEquals(201, post("soa-1", "svc-1"));
		assertEquals(400, post("soa-2", "svc-9"));

		String links = ConsoleServer.read(server.open("/scheduler/CONSOLEDIR"));
		assertTrue(links, links.contains("/scheduler/CONSOLEDIR/soa-1") && !links.contains("soa-2"));
	}

	@Test
	public void serviceGroupScheduleRunsEachServiceOfTheGroup() throws Exception {
		// The group schedule starts 2 s from now, so it fires while the loop below polls.
		assertEquals(200, send("PUT", "schedule-1", "NIGHTLY", System.currentTimeMillis() + 2000, "SERVICE_GROUP"));
		assertEquals(200, server.signIn("ada", "lovelace").getResponseCode());

		String group = "";
		// Polls up to 60 x 500 ms = 30 s until the run of svc-2 appears. Only the XML from the
		// first group element onward is kept.
		for (int i = 0; i < 60 && !group.contains("<serviceId>svc-2</serviceId>"); i++) {
			Thread.sleep(500);
			String xml = ConsoleServer.read(server.open("/console/jobs?action=handleGetServiceInstances&serviceType=ALL"
					+ "&serviceRequestType=ALL&proxyList=ALL&crossSiteToken=" + server.getToken()));
			group = xml.contains("<serviceInstancesGroup>") ? xml.substring(xml.indexOf("<serviceInstancesGroup>")) : "";
		}
		assertTrue(group, group.contains("<serviceName>NIGHTLY</serviceName>"));
		// svc-1's run must be listed before svc-2's, matching the order the group runs its
		// services in.
		assertTrue(group, group.indexOf("<serviceId>svc-1</serviceId>") < group.indexOf("<serviceId>svc-2</serviceId>"));
	}

	/** Adds a SOA_SERVICE schedule of the service through the scheduler resource of the server. */
	private static int post(String id, String serviceId) throws Exception {
		return send("POST", id, serviceId, 4102444800000L, "SOA_SERVICE");
	}

	/**
	 * The id is used both in the path and in the body. Id and service id go into the XML
	 * unescaped, so they must not contain markup characters.
	 */
	private static int send(String method, String id, String serviceId, long start, String type) throws Exception {
		HttpURLConnection connection = server.open("/scheduler/CONSOLEDIR/" + id);
		connection.setRequestMethod(method);
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/xml");
		connection.getOutputStream().write(("<s:schedule xmlns:s=\"http://www.ibm.com/optim/xsd/scheduler/9.1.0\"><id>" + id + "</id><serviceId>"
				+ serviceId + "</serviceId><startDate>" + start + "</startDate><endDate>0</endDate><repeatCount>0</repeatCount>"
				+ "<repeatInterval>0</repeatInterval><schedulerTaskType>" + type + "</schedulerTaskType></s:schedule>").getBytes(StandardCharsets.UTF_8));
		// Only the status code is read; the response body is ignored.
		return connection.getResponseCode();
	}

	@Test
	public void signInRefusesAWrongPasswordAndAnUnknownUser() throws Exception {
		// A wrong password and an unknown user get the same 401, so the reply does not reveal
		// which one failed.
		assertEquals(401, server.signIn("ada", "babbage").getResponseCode());
		assertEquals(401, server.signIn("charles", "lovelace").getResponseCode());
	}
}

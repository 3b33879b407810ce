/*
 * Starts one console server for the whole class after writing a process report into its directory
 * as run run-1, signs in once, and then drives the jobs controller with GET requests that carry
 * the session's cross-site token. All tests share that server and session, so state one test
 * leaves behind is visible to the others. The filter test deletes the filter it saves. The
 * dashboard test registers a proxy in the server's registry, and that registration stays for the
 * rest of the class.
 */
package com.ibm.nex.console.job.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.console.ConsoleServer;
import com.ibm.nex.core.entity.directory.AuditType;
import com.ibm.nex.xml.schema.reporting.OptimReportHelper;
import com.ibm.nex.xml.schema.reporting.OptimReportingContext;
import com.ibm.nex.xml.schema.reporting.OptimReportingEntity;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The console's jobs page on the started server: the job controller lists the runs of the signed-in
 * session's directory (examples/console-directory.sql) through the job manager and the remote
 * service instance manager, and renders the process report XML a run left in the directory as
 * HTML with the report engine's stylesheet; its statistics count the runs of the directory's
 * operational view, its dashboard lists their servers with the registry's proxies, and the filters
 * the signed-in user saves are kept in the directory's OPTIM_JOB_QUERY.
 */
public class ConsoleJobsPageTest {

	/**
	 * Shared by every test: created and started once in start, and stopped once in stop.
	 */
	private static ConsoleServer server;

	@BeforeClass
	public static void start() throws Exception {
		// The server object exists before it starts, so the report rows can be written through
		// directoryUrl first and are already there for the server's first request.
		server = new ConsoleServer();
		// The process report the run left in the directory.
		OptimReportingContext report = new OptimReportingContext();
		// The context carries the values the later assertions look for: ARCHIVE1 as the run's
		// serviceName, and CONSOLEDIR and OPTIM.CUSTOMERS in the rendered HTML.
		report.setReportType(0);
		report.setOptimDirectoryName("CONSOLEDIR");
		report.setRequestName("ARCHIVE1");
		report.setServerName("server1");
		OptimReportingEntity entity = new OptimReportingEntity();
		entity.setName("OPTIM.CUSTOMERS");
		entity.setRecordCount(30);
		report.getEntities().add(entity);
		// createProcessReport fills the XML content that getXmlContent reads below, and the setup
		// stops unless its return code is 0.
		assertEquals(0, OptimReportHelper.createProcessReport(report, null));
		try (Connection connection = DriverManager.getConnection(server.directoryUrl(), "sa", "sa")) {
			// The audit row links content report-1 to run-1 under the process-report audit type;
			// run-2 has no such row, and the test for it expects the no-report text.
			connection.createStatement().execute("INSERT INTO OPTIM.OPTIM_AUDIT_RECORDS (ID, SERVICE_INSTANCE_ID, AUDIT_TYPE, CHECKSUM) "
					+ "VALUES ('report-1', 'run-1', '" + AuditType.PROCESS_REPORT_XML.getLiteral() + "', 0)");
			// The XML goes into the content table under the same ID as the audit row, as UTF-8
			// bytes bound through a parameter.
			try (PreparedStatement insert = connection.prepareStatement(
					"INSERT INTO OPTIM.OPTIM_TRANSACTION_CONTENT (ID, CONTENT_TYPE, DATA) VALUES ('report-1', 'XML', ?)")) {
				insert.setBytes(1, report.getXmlContent().getBytes(StandardCharsets.UTF_8));
				insert.execute();
			}
		}
		// start comes after the seeding; signIn then creates the session whose token every jobs
		// request below carries.
		server.start();
		server.signIn("ada", "lovelace");
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	@Test
	public void jobsPageListsTheDirectorysRuns() throws Exception {
		// Passing ALL for service type, request type and proxy list leaves the list unnarrowed;
		// the XML reply is checked by substring only.
		String xml = ConsoleServer.read(server.open("/console/jobs?action=handleGetServiceInstances&serviceType=ALL"
				+ "&serviceRequestType=ALL&proxyList=ALL&crossSiteToken=" + server.getToken()));

		assertTrue(xml, xml.contains("<instanceId>run-1</instanceId>"));
		assertTrue(xml, xml.contains("<serviceName>ARCHIVE1</serviceName>"));
		// The test expects ENDED as the state of the seeded run, which exists only as the audit
		// and content rows written in start.
		assertTrue(xml, xml.contains("<serviceStatusState>ENDED</serviceStatusState>"));
	}

	@Test
	public void jobsPageSaysSoForARunWithoutProcessReport() throws Exception {
		// run-2 has no audit row, so the controller answers with this exact plain text instead of
		// HTML.
		String page = ConsoleServer.read(server.open("/console/jobs?action=handleGetOptimCustomReport&instanceId=run-2&crossSiteToken="
				+ server.getToken()));

		assertEquals("No report was found", page);
	}

	@Test
	public void statisticsCountTheDirectorysRun() throws Exception {
		// The statistics and details requests share this window and token suffix; details narrows
		// to filterValue=ended, the status that the statistics reply counts as 1.
		String period = "&startTime=1767139200000&endTime=1767312000000&crossSiteToken=" + server.getToken();

		String statistics = ConsoleServer.read(server.open("/console/jobs?action=handleGetServiceStatisticsData&filterType=serviceStatus" + period));
		assertTrue(statistics, statistics.contains("<type>ended</type><time>0</time><count>1</count>"));
		String details = ConsoleServer.read(server.open("/console/jobs?action=handleGetServiceStatisticsDetails&filterType=serviceStatus&filterValue=ended" + period));
		assertTrue(details, details.contains("<instanceId>run-1</instanceId>"));
		// Trends use a wider window and filterType=serviceType, and the reply must show one run in
		// the bucket at the time given.
		String trends = ConsoleServer.read(server.open("/console/jobs?action=handleGetServiceTrendsData&filterType=serviceType"
				+ "&startTime=1766620800000&endTime=1767830400000&crossSiteToken=" + server.getToken()));
		assertTrue(trends, trends.contains("<time>1767225600000</time><count>1</count>"));
	}

	@Test
	public void dashboardListsTheRunsServerAndTheRegistrysProxies() throws Exception {
		// The Proxy category is posted before the registration that names it, and post fails the
		// test unless each call answers 200.
		post("/registry/categories", "<category xmlns=\"http://www.ibm.com/nex/ws/registry\" name=\"http://www.ibm.com/category/Proxy\"/>");
		post("/registry/registrations", "<registration xmlns=\"http://www.ibm.com/nex/ws/registry\" uri=\"http://proxy1.example:8080/\">"
				+ "<categories><category name=\"http://www.ibm.com/category/Proxy\"/></categories></registration>");

		String json = ConsoleServer.read(server.open("/console/jobs?action=handleGetServerListForDashboard&format=json&crossSiteToken=" + server.getToken()));
		// Whitespace is stripped so the check does not depend on the JSON layout; the list holds
		// LOCAL for the run's server, followed by the host name from the registration URI.
		assertTrue(json, json.replaceAll("\\s", "").equals("[\"LOCAL\",\"proxy1.example\"]"));
	}

	/**
	 * Posts an XML body to a server path and asserts a 200 answer; unlike the jobs requests, these
	 * registry calls carry no cross-site token.
	 */
	private static void post(String path, String xml) throws Exception {
		HttpURLConnection connection = server.open(path);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/xml");
		connection.getOutputStream().write(xml.getBytes(StandardCharsets.UTF_8));
		assertEquals(200, connection.getResponseCode());
	}

	@Test
	public void savedJobFilterIsListedAndDeleted() throws Exception {
		// jobQueryId=0 is sent, and the reply must carry a different ID, so the saved filter gets
		// an ID of its own.
		String save = "/console/jobs?action=handleSaveJobQuery&jobQueryId=0&jobQueryName=EndedRuns&jobStatus=ENDED&runFromFilter=ALL"
				+ "&runByFilter=ALL&crossSiteToken=" + server.getToken();
		String saved = ConsoleServer.read(server.open(save));
		// When the reply has no jobQueryId element, replaceAll matches nothing and returns the
		// whole reply, which the id.equals(saved) check then rejects.
		String id = saved.replaceAll(".*<jobQueryId>([^<]*)</jobQueryId>.*", "$1");
		assertTrue(saved, saved.contains("<jobQueryName>EndedRuns</jobQueryName>") && !id.equals("0") && !id.equals(saved));
		String list = "/console/jobs?action=handleGetAllJobQuery&crossSiteToken=" + server.getToken();
		assertTrue(ConsoleServer.read(server.open(list)).contains("<jobQueryId>" + id + "</jobQueryId><jobQueryName>EndedRuns</jobQueryName>"));
		// Saving the same name a second time is answered with NEW_FILTER_ALREADY_EXISTS.
		String again = ConsoleServer.read(server.open(save));
		assertTrue(again, again.contains("NEW_FILTER_ALREADY_EXISTS"));

		// serviceFilterIds takes the ID read from the save reply; afterwards the list no longer
		// shows the name.
		String deleted = ConsoleServer.read(server.open("/console/jobs?action=handleDeleteJobQuery&serviceFilterIds=" + id + "&crossSiteToken=" + server.getToken()));
		assertTrue(deleted, deleted.contains("<jobQueryId>" + id + "</jobQueryId>"));
		assertFalse(ConsoleServer.read(server.open(list)).contains("EndedRuns"));
	}

	@Test
	public void jobsPageShowsTheProcessReportOfARun() throws Exception {
		String html = ConsoleServer.read(server.open("/console/jobs?action=handleGetOptimCustomReport&instanceId=run-1&crossSiteToken="
				+ server.getToken()));

		// The HTML is rendered from the XML stored in start, so the directory and table names set
		// on the context appear in it.
		assertTrue(html, html.contains("<h1>OptimReport</h1>"));
		assertTrue(html, html.contains("CONSOLEDIR"));
		assertTrue(html, html.contains("OPTIM.CUSTOMERS"));
	}
}

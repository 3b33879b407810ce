package com.ibm.nex.console.job.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.console.ConsoleServer;
import com.ibm.nex.core.entity.directory.AuditType;
import com.ibm.nex.xml.schema.reporting.OptimReportHelper;
import com.ibm.nex.xml.schema.reporting.OptimReportingContext;
import com.ibm.nex.xml.schema.reporting.OptimReportingEntity;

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
 * HTML with the report engine's stylesheet.
 */
public class ConsoleJobsPageTest {

	private static ConsoleServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = new ConsoleServer();
		// The process report the run left in the directory.
		OptimReportingContext report = new OptimReportingContext();
		report.setReportType(0);
		report.setOptimDirectoryName("CONSOLEDIR");
		report.setRequestName("ARCHIVE1");
		report.setServerName("server1");
		OptimReportingEntity entity = new OptimReportingEntity();
		entity.setName("OPTIM.CUSTOMERS");
		entity.setRecordCount(30);
		report.getEntities().add(entity);
		assertEquals(0, OptimReportHelper.createProcessReport(report, null));
		try (Connection connection = DriverManager.getConnection(server.directoryUrl(), "sa", "sa")) {
			connection.createStatement().execute("INSERT INTO OPTIM.OPTIM_AUDIT_RECORDS (ID, SERVICE_INSTANCE_ID, AUDIT_TYPE, CHECKSUM) "
					+ "VALUES ('report-1', 'run-1', '" + AuditType.PROCESS_REPORT_XML.getLiteral() + "', 0)");
			try (PreparedStatement insert = connection.prepareStatement(
					"INSERT INTO OPTIM.OPTIM_TRANSACTION_CONTENT (ID, CONTENT_TYPE, DATA) VALUES ('report-1', 'XML', ?)")) {
				insert.setBytes(1, report.getXmlContent().getBytes(StandardCharsets.UTF_8));
				insert.execute();
			}
		}
		server.start();
		server.signIn("ada", "lovelace");
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	@Test
	public void jobsPageListsTheDirectorysRuns() throws Exception {
		String xml = ConsoleServer.read(server.open("/console/jobs?action=handleGetServiceInstances&serviceType=ALL"
				+ "&serviceRequestType=ALL&proxyList=ALL&crossSiteToken=" + server.getToken()));

		assertTrue(xml, xml.contains("<instanceId>run-1</instanceId>"));
		assertTrue(xml, xml.contains("<serviceName>ARCHIVE1</serviceName>"));
		assertTrue(xml, xml.contains("<serviceStatusState>ENDED</serviceStatusState>"));
	}

	@Test
	public void jobsPageShowsTheProcessReportOfARun() throws Exception {
		String html = ConsoleServer.read(server.open("/console/jobs?action=handleGetOptimCustomReport&instanceId=run-1&crossSiteToken="
				+ server.getToken()));

		assertTrue(html, html.contains("<h1>OptimReport</h1>"));
		assertTrue(html, html.contains("CONSOLEDIR"));
		assertTrue(html, html.contains("OPTIM.CUSTOMERS"));
	}
}

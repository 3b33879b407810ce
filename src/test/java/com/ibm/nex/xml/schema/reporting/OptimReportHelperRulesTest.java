/*
 * Tests the process report engine, OptimReportHelper. archiveRun fills a reporting context with a
 * directory, a request, a start time, one entity and one message that holds markup characters.
 * createProcessReport turns such a context into report XML and, when asked, an HTML page. It
 * returns 0 on success, RC_POPULATION_ERROR for an unknown report type or an unreadable time, and
 * RC_HTML_ERROR when no HTML file is named. escapeXMLContent changes the context's free texts in
 * place, and getVersionString and createHTML pick a stylesheet by namespace version.
 */
package com.ibm.nex.xml.schema.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.junit.Test;

import com.ibm.nex.xml.schema.common.OptimObjectType;
import com.ibm.nex.xml.schema.report.ReportTypeEnumeration;

/**
 * The process report engine: a run's context becomes report XML and an HTML page; a context it
 * cannot report on gives an exception report; free texts are escaped for XML.
 */
public class OptimReportHelperRulesTest {

	/**
	 * Builds a context for report type 0, which the tests expect to yield a process report; each
	 * test gets its own context from this method.
	 */
	private static OptimReportingContext archiveRun() {
		OptimReportingContext context = new OptimReportingContext();
		context.setReportType(0);
		context.setOptimDirectoryName("DIR1");
		context.setRequestName("ARCHIVE1");
		// The time uses the form MM/dd/yyyy HH:mm:ss; the first test expects it in the XML as
		// 2013-06-17T13:24:00, and another test expects an ISO date alone to be a population
		// error.
		context.setTimeStarted("06/17/2013 13:24:00");
		OptimReportingEntity entity = new OptimReportingEntity();
		entity.setName("OPTIM.CUSTOMERS");
		entity.setRecordCount(30);
		context.getEntities().add(entity);
		OptimReportingMessage message = new OptimReportingMessage();
		message.setId("IOQ001");
		// The message holds <, > and &, which the exception report is expected to carry as &lt;,
		// &gt; and &amp;.
		message.setMessage("disk <full> & more");
		context.getMessages().add(message);
		return context;
	}

	@Test
	public void processReportOfAnArchiveRunBecomesXmlAndHtml() throws Exception {
		OptimReportingContext context = archiveRun();
		// createTempFile makes an empty file, which the report then writes its HTML page into.
		File html = File.createTempFile("report", ".html");
		context.setHtmlReportFileName(html.getPath());
		context.setGenerateHTMLOrNot(true);

		assertEquals(0, OptimReportHelper.createProcessReport(context, null));

		assertTrue(context.getXmlContent(), context.getXmlContent().contains("recordCount=\"30\""));
		assertTrue(context.getXmlContent(), context.getXmlContent().contains("2013-06-17T13:24:00"));
		String page = new String(Files.readAllBytes(html.toPath()), StandardCharsets.UTF_8);
		assertTrue(page, page.contains("DIR1") && page.contains("OPTIM.CUSTOMERS"));
		html.delete();
	}

	@Test
	public void processReportWithItsRequestOptionsPassesTheReportSchema() {
		OptimReportingContext context = archiveRun();
		// The option is expected to appear as name and value attributes, and schema validation
		// must still pass with it present.
		context.getRequestOptions().add(new OptimReportingNameValuePair("Row limit", "500"));
		context.setSchemaValidationOn(true);

		assertEquals(context.getErrorMessages().toString(), 0, OptimReportHelper.createProcessReport(context, null));
		assertTrue(context.getXmlContent(), context.getXmlContent().contains("name=\"Row limit\" value=\"500\""));

		// an extract request names its type
		context = archiveRun();
		// Report and object types are passed as enum ordinals, so reordering either enum's
		// constants would change the numbers the engine receives.
		context.setReportType(ReportTypeEnumeration.EXTRACT.ordinal());
		context.setOptimObjectType(OptimObjectType.EXTRACT.ordinal());
		context.setSchemaValidationOn(true);
		assertEquals(context.getErrorMessages().toString(), 0, OptimReportHelper.createProcessReport(context, null));
		assertTrue(context.getXmlContent(), context.getXmlContent().contains("type=\"Extract\""));
	}

	@Test
	public void unknownReportTypeGivesAnExceptionReportWithTheEscapedMessages() throws Exception {
		OptimReportingContext context = archiveRun();
		context.setReportType(99);

		// An unknown type returns a population error, yet the context still holds XML, namely an
		// exception report.
		assertEquals(OptimReportHelper.RC_POPULATION_ERROR, OptimReportHelper.createProcessReport(context, null));

		assertTrue(context.getXmlContent(), context.getXmlContent().startsWith("<?xml"));
		assertTrue(context.getXmlContent(), context.getXmlContent().contains("<OptimExceptionReport"));
		assertTrue(context.getXmlContent(), context.getXmlContent().contains("disk &lt;full&gt; &amp; more"));
		assertTrue(context.getXmlContent(), context.getXmlContent().contains("Unknown report type: 99"));
		// the exception report passes the report schema
		SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
				.newSchema(OptimReportHelper.class.getClassLoader().getResource("schemas/optim-report.xsd")).newValidator()
				.validate(new StreamSource(new StringReader(context.getXmlContent())));
	}

	@Test
	public void badTimeIsAPopulationErrorAndMissingHtmlFileAnHtmlError() {
		OptimReportingContext context = archiveRun();
		context.setTimeStarted("2013-06-17");
		assertEquals(OptimReportHelper.RC_POPULATION_ERROR, OptimReportHelper.createProcessReport(context, null));

		context = archiveRun();
		// HTML is asked for, but no file name was set, so the test expects an HTML error and
		// exactly one error message.
		context.setGenerateHTMLOrNot(true);
		assertEquals(OptimReportHelper.RC_HTML_ERROR, OptimReportHelper.createProcessReport(context, null));
		assertEquals(1, context.getErrorMessages().size());
	}

	@Test
	public void escapingCoversMarkupInNamesAndSql() {
		OptimReportingContext context = new OptimReportingContext();
		OptimReportingStatistics statistics = new OptimReportingStatistics();
		statistics.setRelSql("SELECT * FROM T WHERE A < 1 & B > 'x'");
		context.getStatistics().add(statistics);
		OptimReportingRelationship relationship = new OptimReportingRelationship();
		relationship.setParentName("P<1>");
		context.getRelationships().add(relationship);

		// Escapes the statistics and relationship texts in place; fields that were null stay null,
		// as the child name check shows.
		OptimReportHelper.escapeXMLContent(context);

		// The single quotes become &apos;, as well as <, > and & being escaped.
		assertEquals("SELECT * FROM T WHERE A &lt; 1 &amp; B &gt; &apos;x&apos;", statistics.getRelSql());
		assertEquals("P&lt;1&gt;", relationship.getParentName());
		assertEquals(null, relationship.getChildName());
	}

	@Test
	public void stylesheetVersionComesFromTheNamespaceElseTheCurrentOne() throws Exception {
		assertEquals("11_3_0_0", OptimReportHelper.getVersionString("http://www.ibm.com/optim/report/v11.3.0.0"));
		assertEquals(OptimReportHelper.CURRENT_VERSION, OptimReportHelper.getVersionString(""));

		// a version not shipped renders with the current stylesheet
		ByteArrayOutputStream html = new ByteArrayOutputStream();
		OptimReportHelper.createHTML("http://www.ibm.com/optim/report/v9.1.0.0",
				new ByteArrayInputStream("<OptimReport xmlns=\"urn:r\"/>".getBytes(StandardCharsets.UTF_8)), html);
		assertTrue(html.toString("UTF-8"), html.toString("UTF-8").contains("<h1>OptimReport</h1>"));
	}
}

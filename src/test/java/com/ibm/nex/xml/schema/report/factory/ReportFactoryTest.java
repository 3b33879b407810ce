/*
 * Builds a report object tree through ReportFactory and CommonFactory: a directory name, an
 * overview with elapsed and start times, and an extract report with a single table entity. The
 * tree is marshalled with the report schema set on the marshaller, then unmarshalled from the
 * string. The test checks that the values survive the round trip.
 */
package com.ibm.nex.xml.schema.report.factory;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.xml.schema.XMLGenerationHelper;
import com.ibm.nex.xml.schema.common.EntityType;
import com.ibm.nex.xml.schema.common.ObjectExtractStatusType;
import com.ibm.nex.xml.schema.common.factory.CommonFactory;
import com.ibm.nex.xml.schema.report.ExtractReport;
import com.ibm.nex.xml.schema.report.ExtractReportEntity;
import com.ibm.nex.xml.schema.report.OptimReportType;
import com.ibm.nex.xml.schema.report.ProcessedOrNotEnum;
import com.ibm.nex.xml.schema.report.ReportOverview;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.junit.Test;

/**
 * Marshals and unmarshals a process report through the report factory.
 */
public class ReportFactoryTest {

	@Test
	public void extractReportRoundTripsThroughSchemaValidatedXml() throws Exception {
		// The tree is built top-down, with each child made by a factory and set on its parent
		// before it is filled.
		OptimReportType report = ReportFactory.instance.createOptimReportType();
		report.setCommonContent(ReportFactory.instance.createCommonContentType());
		report.getCommonContent().setDirectory(CommonFactory.instance.createDirectory());
		report.getCommonContent().getDirectory().setName("DIR_ORA112");
		ReportOverview overview = ReportFactory.instance.createReportOverview();
		overview.setTimeElapse(12345L);
		overview.setTimeStarted(XMLGenerationHelper.getDatatypeFactory().newXMLGregorianCalendar("2013-06-17T13:24:00"));
		report.getCommonContent().setOverview(overview);
		ExtractReport extract = ReportFactory.instance.createExtractReport();
		extract.setRequest(CommonFactory.instance.createRequestObject());
		extract.getRequest().setName("OPTIMUSER_EXTRACT1");
		// The empty collection objects are set so that their elements appear in the marshalled
		// XML, where the schema checks them.
		extract.setRequestOptions(CommonFactory.instance.createRequestOptionCollection());
		extract.setExtendedObjectTypes(CommonFactory.instance.createExtendedObjectTypeStatusCollection());
		extract.setRelationships(ReportFactory.instance.createRelationshipCollection());
		extract.setStatistics(ReportFactory.instance.createExtractReportStatisticsCollection());
		extract.setFileAttachments(ProcessedOrNotEnum.NOT_PROCESSED);
		extract.setEntities(ReportFactory.instance.createExtractReportEntityCollection());
		ExtractReportEntity entity = ReportFactory.instance.createExtractReportEntity();
		entity.setName("OPTIM.OPTIM_PARENT");
		entity.setType(EntityType.TABLE);
		entity.setRecordCount(30L);
		entity.setStatus(ObjectExtractStatusType.OK);
		extract.getEntities().getEntity().add(entity);
		report.setExtractReport(extract);

		// The factory instance supplies the schema file name under the schema folder and the root
		// element that wraps the report.
		ReportFactory factory = new ReportFactory();
		// JAXB builds the context from the package name, so the package must hold the classes JAXB
		// looks for in order to find its types.
		JAXBContext context = JAXBContext.newInstance(OptimReportType.class.getPackage().getName());
		Marshaller marshaller = context.createMarshaller();
		// With a schema set, marshal validates its output and throws on any violation, so a
		// marshal that returns proves the XML conforms.
		marshaller.setSchema(SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(
				getClass().getClassLoader().getResource(XMLGenerationHelper.SCHEMA_FOLDER + factory.getSchemaFileName())));
		StringWriter xml = new StringWriter();
		// The bare report object is wrapped in the factory's root element before it is marshalled.
		marshaller.marshal(factory.getRootElement(report), xml);

		// Unmarshalling with a declared type returns a JAXBElement, and getValue takes the report
		// out of it.
		OptimReportType read = context.createUnmarshaller().unmarshal(
				new StreamSource(new StringReader(xml.toString())), OptimReportType.class).getValue();
		assertEquals("DIR_ORA112", read.getCommonContent().getDirectory().getName());
		assertEquals(12345L, read.getCommonContent().getOverview().getTimeElapse());
		// The start time 13:24:00 carries no zone, so its hour reads back as 13.
		assertEquals(13, read.getCommonContent().getOverview().getTimeStarted().getHour());
		ExtractReportEntity readEntity = read.getExtractReport().getEntities().getEntity().get(0);
		assertEquals("OPTIM.OPTIM_PARENT", readEntity.getName());
		assertEquals(EntityType.TABLE, readEntity.getType());
		assertEquals(ObjectExtractStatusType.OK, readEntity.getStatus());
	}
}

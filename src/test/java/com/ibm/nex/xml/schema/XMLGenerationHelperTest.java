/*
 * Builds a small audit document with the audit factory and turns it into JSON with XMLJSONHelper.
 * The JSON is queued on an XMLGenerationContext under the document's class name, and the
 * AuditFactory is registered under that same name. convertJSONToXML then turns every queued entry
 * into XML with schema validation on, recording errors on each entry and on the context.
 */
package com.ibm.nex.xml.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.jaxb.audit.AuditObjectTypeEnum;
import com.ibm.nex.jaxb.audit.AuditOverview;
import com.ibm.nex.jaxb.audit.OptimAuditType;
import com.ibm.nex.jaxb.audit.factory.AuditFactory;
import com.ibm.nex.xml.schema.common.ExecutionStatusType;

import org.junit.Test;

/**
 * Converts audit documents from JSON to XML the way the audit writers do.
 */
public class XMLGenerationHelperTest {

	private static OptimAuditType createDocument() throws Exception {
		OptimAuditType document = AuditFactory.instance.createOptimAuditType();
		AuditOverview overview = AuditFactory.instance.createAuditOverview();
		overview.setServerName("WIN");
		// The time has no zone, and the first test expects it to come back unchanged as
		// timeStarted="2014-04-11T11:50:37".
		overview.setTimeStarted(XMLGenerationHelper.getDatatypeFactory().newXMLGregorianCalendar("2014-04-11T11:50:37"));
		document.setOverview(overview);
		document.setExecutionAudit(AuditFactory.createExecutionAuditRecord("ORADIR_U",
				AuditObjectTypeEnum.ARCHIVE_MAINTENANCE, ExecutionStatusType.SUCCESS));
		return document;
	}

	@Test
	public void convertsAuditJsonToValidatedXml() throws Exception {
		XMLGenerationContext context = new XMLGenerationContext();
		context.setSchemaValidationOn(true);
		// The factory is registered under the class name that addJSONToXMLContent uses as the key
		// for its entry.
		XMLGenerationHelper.registerJAXBFactory(OptimAuditType.class.getName(), new AuditFactory());
		JSONToXMLContent content = context.addJSONToXMLContent(OptimAuditType.class.getName(),
				XMLJSONHelper.toJson(createDocument()));

		assertEquals(0, XMLGenerationHelper.convertJSONToXML(context));
		assertTrue(content.getErrors().toString(), content.getErrors().isEmpty());
		assertTrue(content.getXmlContent().contains("OptimAudit"));
		assertTrue(content.getXmlContent().contains("timeStarted=\"2014-04-11T11:50:37\""));
		assertTrue(content.getXmlContent().contains("objectReference=\"ORADIR_U\""));
	}

	@Test
	public void failuresAndSchemaViolationsAreRecorded() throws Exception {
		XMLGenerationContext context = new XMLGenerationContext();
		context.setSchemaValidationOn(true);
		XMLGenerationHelper.registerJAXBFactory(OptimAuditType.class.getName(), new AuditFactory());
		OptimAuditType invalid = createDocument();
		// A null object type breaks the schema; the test expects errors on this entry, though its
		// XML is still produced.
		invalid.getExecutionAudit().setObjectType(null);
		JSONToXMLContent violating = context.addJSONToXMLContent(OptimAuditType.class.getName(), XMLJSONHelper.toJson(invalid));
		// No factory is registered under this name; the test expects one error on the entry and
		// one context error message, and a return value of 1.
		JSONToXMLContent unknown = context.addJSONToXMLContent("com.example.Unregistered", "{}");

		assertEquals(1, XMLGenerationHelper.convertJSONToXML(context));
		assertFalse(violating.getErrors().isEmpty());
		assertTrue(violating.getXmlContent() != null);
		assertEquals(1, unknown.getErrors().size());
		assertEquals(1, context.getErrorMessages().size());
	}
}

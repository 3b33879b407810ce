/*
 * Builds an execution audit record with one property and a nested change record through the audit
 * factories, writes it as XML that the marshaller checks against the factory's schema, and reads
 * it back to confirm that the reference, status, property and change fields survive. A second test
 * checks the argument rules of the static record builders. An empty reference or a null type is
 * rejected with IllegalArgumentException, and a read record built without properties has no
 * property map at all.
 */
package com.ibm.nex.jaxb.audit.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ibm.nex.jaxb.audit.AuditObjectTypeEnum;
import com.ibm.nex.jaxb.audit.ChangeAuditRecord;
import com.ibm.nex.jaxb.audit.ExecutionAuditRecord;
import com.ibm.nex.jaxb.audit.OptimAuditType;
import com.ibm.nex.xml.schema.XMLGenerationHelper;
import com.ibm.nex.xml.schema.common.ExecutionStatusType;
import com.ibm.nex.xml.schema.common.NameValueEntry;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.junit.Test;

/**
 * Marshals and unmarshals an audit document built through the audit factories.
 */
public class AuditFactoryTest {

	@Test
	public void auditRecordRoundTripsThroughSchemaValidatedXml() throws Exception {
		// LinkedHashMap keeps insertion order; with a single entry, the property is expected back
		// at index 0 after the round trip.
		Map<String, String> properties = new LinkedHashMap<String, String>();
		properties.put("CALCULATEFROM", "LITERALDATE");
		ExecutionAuditRecord execution = new ExecutionAuditRecordFactory("ORADIR_U", AuditObjectTypeEnum.ARCHIVE_MAINTENANCE,
				properties, ExecutionStatusType.SUCCESS).createAuditRecord();
		// The last argument is the value that comes back as the change record's new object value.
		execution.getChangeAudit().add(AuditFactory.createChangeAuditRecord("{8520}", "C:\\temp\\ARCH1.af",
				AuditObjectTypeEnum.ARCHIVE_FILE, "2014-04-11", "2015-12-12"));
		OptimAuditType document = AuditFactory.instance.createOptimAuditType();
		document.setExecutionAudit(execution);

		AuditFactory factory = new AuditFactory();
		// The context is built from the package of the generated classes, so every type in that
		// package can be marshalled and unmarshalled.
		JAXBContext context = JAXBContext.newInstance(OptimAuditType.class.getPackage().getName());
		Marshaller marshaller = context.createMarshaller();
		// With a schema set, marshal validates the document and throws rather than write XML that
		// breaks the schema. The schema is looked up on the class path under the shared schema
		// folder.
		marshaller.setSchema(SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(
				getClass().getClassLoader().getResource(XMLGenerationHelper.SCHEMA_FOLDER + factory.getSchemaFileName())));
		StringWriter xml = new StringWriter();
		// The document is marshalled through the root element that the factory supplies for it.
		marshaller.marshal(factory.getRootElement(document), xml);

		Unmarshaller unmarshaller = context.createUnmarshaller();
		// Unmarshalling with a declared type returns a JAXBElement whatever the root element is
		// named.
		JAXBElement<OptimAuditType> read = unmarshaller.unmarshal(new StreamSource(new StringReader(xml.toString())), OptimAuditType.class);
		ExecutionAuditRecord readExecution = read.getValue().getExecutionAudit();
		assertEquals("ORADIR_U", readExecution.getObjectReference());
		assertEquals(ExecutionStatusType.SUCCESS, readExecution.getStatus());
		NameValueEntry property = readExecution.getPropertyMap().getProperty().get(0);
		assertEquals("CALCULATEFROM", property.getName());
		assertEquals("LITERALDATE", property.getValue());
		ChangeAuditRecord change = readExecution.getChangeAudit().get(0);
		assertEquals("{8520}", change.getObjectId());
		assertEquals(AuditObjectTypeEnum.ARCHIVE_FILE, change.getObjectType());
		assertEquals("2015-12-12", change.getNewObjectValue());
	}

	@Test
	public void recordsNeedAReferenceAndAType() {
		try {
			// An empty object reference is refused, not only a null one.
			AuditFactory.createCreateAuditRecord("", AuditObjectTypeEnum.ROLE, "Allow");
			fail("empty reference accepted");
		} catch (IllegalArgumentException expected) {
		}
		try {
			// The two-argument change record builder still demands a type, so null is refused.
			AuditFactory.createChangeAuditRecord("bjones", null);
			fail("missing type accepted");
		} catch (IllegalArgumentException expected) {
		}
		// Without properties the record gets no property map: null, not an empty map.
		assertNull(AuditFactory.createReadAuditRecord("CUST", AuditObjectTypeEnum.ROLE).getPropertyMap());
	}
}

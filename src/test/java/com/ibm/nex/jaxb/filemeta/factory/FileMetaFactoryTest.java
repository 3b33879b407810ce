/*
 * Builds a file metadata document with two entities, marshals it under schema validation, and
 * reads it back twice: once with the file metadata parser, to check the digests and entity names,
 * and once with JAXB, to check the column data type digest. The test never sets the digests, so
 * they come from the factory during marshalling. Two more tests cover details. A raw access
 * definition with an empty name part is parsed. The digest comparison ignores spaces and rejects
 * an empty digest.
 */
package com.ibm.nex.jaxb.filemeta.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.nex.jaxb.filemeta.FileMetadataType;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParser;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParserImpl;
import com.ibm.nex.jaxb.oim.AccessDefinition;
import com.ibm.nex.xml.schema.XMLGenerationHelper;
import com.ibm.nex.xml.schema.common.Column;
import com.ibm.nex.xml.schema.common.ColumnList;
import com.ibm.nex.xml.schema.common.EntityMetadata;
import com.ibm.nex.xml.schema.common.factory.CommonFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.junit.Test;

/**
 * Writes a file metadata document with its digests and reads it back with JAXB and with the
 * file metadata parser.
 */
public class FileMetaFactoryTest {

	/**
	 * Builds an entity named as given, with one column per name in the order given, each typed
	 * INTEGER.
	 */
	private static EntityMetadata entity(String name, String... columns) {
		EntityMetadata entity = CommonFactory.instance.createEntityMetadata();
		entity.setName(name);
		ColumnList list = CommonFactory.instance.createColumnList();
		for (String column : columns) {
			Column c = CommonFactory.instance.createColumn();
			c.setName(column);
			c.setDataType("INTEGER");
			list.getColumn().add(c);
		}
		entity.setColumnList(list);
		return entity;
	}

	@Test
	public void fileMetadataRoundTripKeepsTheDigests() throws Exception {
		FileMetadataType metadata = FileMetaFactory.instance.createFileMetadataType();
		metadata.setEntities(CommonFactory.instance.createEntities());
		// ORDERS is added before CUSTOMERS, and ORDER_ID before CUST_ID, so the assertions below
		// can tell sorted digests from document order.
		metadata.getEntities().getEntity().add(entity("DB.OPTIM.ORDERS", "ORDER_ID", "CUST_ID"));
		metadata.getEntities().getEntity().add(entity("DB.OPTIM.CUSTOMERS", "CUST_ID"));

		FileMetaFactory factory = new FileMetaFactory();
		JAXBContext context = JAXBContext.newInstance(FileMetadataType.class.getPackage().getName());
		Marshaller marshaller = context.createMarshaller();
		marshaller.setSchema(SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(
				getClass().getClassLoader().getResource(XMLGenerationHelper.SCHEMA_FOLDER + factory.getSchemaFileName())));
		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		// The digests are not set on the metadata. The read-back checks that they appear in the
		// written bytes.
		marshaller.marshal(factory.getRootElement(metadata), xml);

		FileMetaParser parser = new FileMetaParserImpl(xml.toByteArray());
		// The table digest lists the entity names sorted and separated by a space: CUSTOMERS comes
		// before ORDERS although it was added second.
		assertEquals("DB.OPTIM.CUSTOMERS DB.OPTIM.ORDERS", parser.getTableDigestValue());
		// The column digest of ORDERS is sorted as well: CUST_ID before ORDER_ID.
		assertEquals("CUST_ID ORDER_ID", parser.getColumnDigestValue("DB.OPTIM.ORDERS"));
		// Entity names keep document order, with the last name part quoted.
		assertEquals(Arrays.asList("DB.OPTIM.\"ORDERS\"", "DB.OPTIM.\"CUSTOMERS\""), parser.getEntityNames());

		JAXBElement<FileMetadataType> read = context.createUnmarshaller().unmarshal(
				new StreamSource(new ByteArrayInputStream(xml.toByteArray())), FileMetadataType.class);
		// The first data type digest belongs to ORDERS. It holds each sorted column as name{type}
		// followed by a space, joined by a space, which gives the double space and the trailing
		// space.
		assertEquals("CUST_ID{INTEGER}  ORDER_ID{INTEGER} ",
				read.getValue().getDataModelDigest().getColumnDatatypeDigest().get(0).getValue());
	}

	@Test
	public void accessDefinitionWithAnEmptyNamePartIsRead() throws Exception {
		// Raw document in the file metadata namespace. Its first nameParts element is empty.
		String xml = "<fileMeta xmlns=\"http://www.ibm.com/optim/fileMeta/v11.3.0.0\"><accessDefinition name=\"AD1\">"
				+ "<tables name=\"OPTIM.CUSTOMERS\"><fileAttachments><nameParts></nameParts><nameParts>CUST</nameParts>"
				+ "</fileAttachments></tables><defaultPaths>/data</defaultPaths></accessDefinition></fileMeta>";

		AccessDefinition accessDefinition = new FileMetaParserImpl(xml.getBytes(StandardCharsets.UTF_8)).getAccessDefinition();

		// The empty element is read as an empty string and kept in place, not dropped.
		assertEquals(Arrays.asList("", "CUST"), accessDefinition.getTables().get(0).getFileAttachments().get(0).getNameParts());
		assertEquals(Arrays.asList("/data"), accessDefinition.getDefaultPaths());
	}

	@Test
	public void digestsCompareWithoutSpacesAndMustNotBeEmpty() {
		// Spaces are removed before comparing, so "A B" and "AB" match, while "A B" and "A C"
		// differ in a letter.
		assertTrue(FileMetaFactory.areDigestsEqual("A B", "AB"));
		assertFalse(FileMetaFactory.areDigestsEqual("A B", "A C"));
		try {
			// An empty digest is an error, not a mismatch.
			FileMetaFactory.areDigestsEqual("", "AB");
			fail("empty digest accepted");
		} catch (IllegalArgumentException expected) {
		}
	}
}

package com.ibm.nex.resource.oim.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Test;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.resource.oim.OIMResourceType;

/**
 * OIM definitions are written as OEF text and read back; what has no OEF form is refused.
 */
public class OIMResourceImplTest {

	private static String save(OIMResourceImpl resource) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, null);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * This is the same access definition as the OEF resource test's text, kept exact because the
	 * saved output is compared with it.
	 */
	static final String OEF = "CREATE AD PST.CUSTAD\r\n"
			+ "  DESC //'Customers and orders'//\r\n"
			+ "  SRCQUAL DB1.PST START CUSTOMERS ADDTBLS N MODCRIT Y ADCHGS N USENEW N\r\n"
			+ "  PNSSTATE NONE \r\n"
			+ "  TABLE (CUSTOMERS ACCESS SUID REF N DAA N UR N PREDOP A VARDELIM : COLFLAG N\r\n"
			+ "  )\r\n"
			+ "  TABLE (ORDERS ACCESS SUID REF Y DAA N UR N EXTRFREQ 5 PREDOP O VARDELIM : \r\n"
			+ "  COLFLAG N\r\n"
			+ "  )\r\n"
			+ ";\r\n";

	/** A definition read from OEF text is an OIM definition, written back as the same text. */
	@Test
	public void definitionReadFromOefTextIsWrittenBackTheSame() throws Exception {
		// A DISTRIBUTED resource reads OEF text into the distributed model classes.
		OIMResourceImpl resource = new OIMResourceImpl(OIMResourceType.DISTRIBUTED);
		resource.load(new ByteArrayInputStream(OEF.getBytes(StandardCharsets.UTF_8)), null);

		AccessDefinition accessDefinition = (AccessDefinition) resource.getContents().get(0);
		assertEquals(YesNoChoice.YES, accessDefinition.getModifySelectionCriteria());
		Table orders = accessDefinition.getTables().get(1);
		assertEquals(YesNoChoice.YES, orders.getReference());
		assertEquals(5, orders.getExtractFrequency());
		assertEquals(OEF, save(resource));
	}

	private static AccessDefinition definition() throws IOException {
		OIMResourceImpl resource = new OIMResourceImpl(OIMResourceType.DISTRIBUTED);
		resource.load(new ByteArrayInputStream(OEF.getBytes(StandardCharsets.UTF_8)), null);
		return (AccessDefinition) resource.getContents().get(0);
	}

	private static ExtractRequest request(AccessDefinition localAccessDefinition) {
		ExtractRequest request = DistributedFactory.eINSTANCE.createExtractRequest();
		request.setName("PST.X1");
		request.setExtractFileName("cust.xf");
		request.setLocalAccessDefinition(localAccessDefinition);
		return request;
	}

	/**
	 * The object is added to a resource of its own and saved. The text is then loaded into a fresh
	 * resource, so the result comes only from what was written.
	 */
	private static OIMResourceImpl reload(EObject object) throws IOException {
		OIMResourceImpl resource = new OIMResourceImpl(OIMResourceType.DISTRIBUTED);
		resource.getContents().add(object);
		OIMResourceImpl reloaded = new OIMResourceImpl(OIMResourceType.DISTRIBUTED);
		reloaded.load(new ByteArrayInputStream(save(resource).getBytes(StandardCharsets.UTF_8)), null);
		return reloaded;
	}

	/** A request's local access definition is read back with the request. */
	@Test
	public void localAccessDefinitionIsReadBack() throws Exception {
		ExtractRequest request = request(definition());
		// The request gets a copy of the definition's point-and-shoot state, so the definition
		// keeps its own.
		request.setPointAndShootState(EcoreUtil.copy(request.getLocalAccessDefinition().getPointAndShootState()));

		ExtractRequest reloaded = (ExtractRequest) reload(request).getContents().get(0);
		assertEquals("CUSTOMERS", reloaded.getLocalAccessDefinition().getStartTableName());
		assertEquals(2, reloaded.getLocalAccessDefinition().getTables().size());
	}

	/** Unset values (no point-and-shoot state, table flags, variable delimiter) are written so they read back. */
	@Test
	public void unsetValuesAreWrittenInAFormReadBack() throws Exception {
		AccessDefinition accessDefinition = definition();
		// The new table leaves delete-after-archive and the variable delimiter unset. They must
		// read back as YesNoChoice.NULL and 0.
		accessDefinition.setPointAndShootState(null);
		Table table = DistributedFactory.eINSTANCE.createTable();
		table.setName("ITEMS");
		table.setReference(YesNoChoice.NO);
		table.setPredicateOperator(AndOrChoice.AND);
		table.setColumnsModified(YesNoChoice.NO);
		accessDefinition.getTables().add(table);

		// The new table is at index 2 because CUSTOMERS and ORDERS come first.
		Table reloaded = ((ExtractRequest) reload(request(accessDefinition)).getContents().get(0)).getLocalAccessDefinition().getTables().get(2);
		assertEquals("ITEMS", reloaded.getName());
		assertEquals(YesNoChoice.NULL, reloaded.getDeleteAfterArchive());
		assertEquals(0, reloaded.getVariableDelimiter());
	}

	/** A definition the OEF form has no statement for is refused, not dropped. */
	@Test
	public void definitionWithoutOefFormIsRefused() {
		OIMResourceImpl resource = new OIMResourceImpl(OIMResourceType.DISTRIBUTED);
		// DBAlias has no OEF statement. Saving must throw an IOException naming the type rather
		// than write the rest.
		resource.getContents().add(DistributedFactory.eINSTANCE.createDBAlias());
		try {
			save(resource);
			fail();
		} catch (IOException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("DBAlias"));
		}
	}

	/**
	 * An option the OEF form has no keyword for is left out when it is NO, as the extract request
	 * wizard sets the run of a convert request after the extract; set to YES it is refused.
	 */
	@Test
	public void optionWithoutOefFormIsLeftOutOnlyWhenNo() throws Exception {
		ExtractRequest request = request(definition());
		request.setRunConvertAfterExtract(YesNoChoice.NO);
		assertEquals("PST.X1", ((ExtractRequest) reload(request).getContents().get(0)).getName());
		// The same request that saved with NO must now fail, and the message must name the
		// attribute.
		request.setRunConvertAfterExtract(YesNoChoice.YES);
		try {
			reload(request);
			fail();
		} catch (IOException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("runConvertAfterExtract"));
		}
	}

	/** z/OS definitions have no OEF form here: the import tries the next resource type. */
	@Test(expected = IOException.class)
	public void zosResourceDoesNotReadOefText() throws Exception {
		// A ZOS resource throws an IOException even for valid OEF text.
		new OIMResourceImpl(OIMResourceType.ZOS).load(new ByteArrayInputStream("CREATE PK A.B.C COLS (X);".getBytes(StandardCharsets.UTF_8)), null);
	}
}

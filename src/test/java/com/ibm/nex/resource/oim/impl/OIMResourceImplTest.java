package com.ibm.nex.resource.oim.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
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
		OIMResourceImpl resource = new OIMResourceImpl(OIMResourceType.DISTRIBUTED);
		resource.load(new ByteArrayInputStream(OEF.getBytes(StandardCharsets.UTF_8)), null);

		AccessDefinition accessDefinition = (AccessDefinition) resource.getContents().get(0);
		assertEquals(YesNoChoice.YES, accessDefinition.getModifySelectionCriteria());
		Table orders = accessDefinition.getTables().get(1);
		assertEquals(YesNoChoice.YES, orders.getReference());
		assertEquals(5, orders.getExtractFrequency());
		assertEquals(OEF, save(resource));
	}

	/** A definition the OEF form has no statement for is refused, not dropped. */
	@Test
	public void definitionWithoutOefFormIsRefused() {
		OIMResourceImpl resource = new OIMResourceImpl(OIMResourceType.DISTRIBUTED);
		resource.getContents().add(DistributedFactory.eINSTANCE.createDBAlias());
		try {
			save(resource);
			fail();
		} catch (IOException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("DBAlias"));
		}
	}

	/** z/OS definitions have no OEF form here: the import tries the next resource type. */
	@Test(expected = IOException.class)
	public void zosResourceDoesNotReadOefText() throws Exception {
		new OIMResourceImpl(OIMResourceType.ZOS).load(new ByteArrayInputStream("CREATE PK A.B.C COLS (X);".getBytes(StandardCharsets.UTF_8)), null);
	}
}

package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Test;

import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.PrimaryKey;
import com.ibm.nex.model.oim.distributed.Relationship;

/**
 * The job "import definitions into a directory project": the import wizard reads the export file
 * and lists the definitions it holds, for the user to choose from.
 */
public class LoadOEFRunnableTest {

	/**
	 * Three definitions in file order: access definition PST.CUSTAD, the primary key of
	 * DB1.PST.ORDERS, and relationship RCO. Each ends with ";" and lines end with CRLF.
	 * ImportJobsTest reuses it.
	 */
	static final String OEF = "CREATE AD PST.CUSTAD\r\n"
			+ "  DESC //'Customers and orders'//\r\n"
			+ "  SRCQUAL DB1.PST START CUSTOMERS ADDTBLS N MODCRIT Y ADCHGS N USENEW N\r\n"
			+ "  PNSSTATE NONE \r\n"
			+ "  TABLE (CUSTOMERS ACCESS SUID REF N DAA N UR N PREDOP A VARDELIM : COLFLAG N\r\n"
			+ "  )\r\n"
			+ ";\r\n"
			+ "\r\n"
			+ "CREATE PK DB1.PST.ORDERS\r\n"
			+ "  COLS (ORDER_ID);\r\n"
			+ "\r\n"
			+ "CREATE REL RCO\r\n"
			+ "  CHI DB1.PST.ORDERS\r\n"
			+ "  PAR DB1.PST.CUSTOMERS\r\n"
			+ "  (CUST_ID = CUST_ID)\r\n"
			+ ";\r\n";

	/**
	 * Writes the text to a temporary file, deleted when the JVM exits, and runs the loader in the
	 * calling thread.
	 */
	private static List<OIMObjectDescriptor> load(String text) throws Exception {
		File file = File.createTempFile("import", ".oef");
		file.deleteOnExit();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		AbstractImportExportWizardPage.LoadOEFRunnable runnable = new AbstractImportExportWizardPage.LoadOEFRunnable(file);
		runnable.run(new NullProgressMonitor());
		return runnable.getDescriptors();
	}

	@Test
	public void listsTheDefinitionsOfTheExportFile() throws Exception {
		List<OIMObjectDescriptor> descriptors = load(OEF);

		// One descriptor per CREATE statement, in file order.
		assertEquals(3, descriptors.size());
		AccessDefinition accessDefinition = (AccessDefinition) descriptors.get(0).getObject();
		assertEquals("PST.CUSTAD", accessDefinition.getName());
		// The "//'...'//" delimiters of DESC are not part of the description.
		assertEquals("Customers and orders", accessDefinition.getDescription());
		assertEquals("CUSTOMERS", accessDefinition.getTables().get(0).getName());
		assertEquals("ORDER_ID", ((PrimaryKey) descriptors.get(1).getObject()).getColumnNames().get(0));
		assertEquals("DB1.PST.CUSTOMERS", ((Relationship) descriptors.get(2).getObject()).getParentTableName());
	}

	/**
	 * The definitions of a file loaded again are the ones listed before, so a selection made on the
	 * first load is found among them (in a hash set too).
	 */
	@Test
	public void definitionsLoadedAgainAreTheSameDefinitions() throws Exception {
		List<OIMObjectDescriptor> first = load(OEF);
		List<OIMObjectDescriptor> second = load(OEF);

		// Each load builds new objects, so descriptor equality and hash codes must rest on content
		// rather than identity.
		assertNotSame(first.get(0).getObject(), second.get(0).getObject());
		assertEquals(first.get(0), second.get(0));
		assertTrue(new HashSet<OIMObjectDescriptor>(second).containsAll(first));
	}

	/** A file that is no export file lists nothing. */
	@Test
	public void listsNothingForAFileThatIsNoExportFile() throws Exception {
		// Text that parses as no definition yields an empty list rather than an exception.
		assertTrue(load("this is not an export file").isEmpty());
	}
}

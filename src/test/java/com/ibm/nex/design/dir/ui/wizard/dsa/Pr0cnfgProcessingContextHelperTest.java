/*
 * Tests how createPr0cnfgProcessingContext turns the data store alias wizard's property context,
 * plus the directory's connection values, into a pr0cnfg processing context. setUp creates a fresh
 * Derby directory and inserts one DB alias, SALESDB with DBMS type C and connect string SALESNODE,
 * into DD.PSTDBA2 over plain JDBC. Only then does it open the entity service on that directory.
 * wizardContext builds a DB2 LUW data store context for a given alias name and connect string.
 * Each test checks whether the alias is created or used, and whether its DBMS signature may be
 * shared.
 */
package com.ibm.nex.design.dir.ui.wizard.dsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.PersistenceManagerProperty;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.WizardConnection;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.design.dir.persistence.TestDirectories.Vendor;
import com.ibm.nex.ois.common.CharacterSetType;
import com.ibm.nex.ois.common.VendorName;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgDBAAction;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgProcessingContext;
import com.ibm.nex.ois.pr0cmnd.util.StoredProcedureAction;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The data store alias wizard's finish hands pr0cnfg a processing context made from the wizard's
 * property context, which is filled from a data store's connection information; the DB aliases
 * already in the directory (an embedded Derby database with the directory schema) decide whether
 * the alias is used or created and whether its DBMS signature is shared.
 */
public class Pr0cnfgProcessingContextHelperTest {

	private DefaultDatabaseConnection connection;

	private DefaultDesignDirectoryEntityService service;

	@Before
	public void setUp() throws Exception {
		// The unique name gives each test an empty directory, so the alias inserted below is the
		// only one there.
		String name = "dsawizard" + System.nanoTime();
		Connection jdbc = TestDirectories.createDirectory(Vendor.DERBY, name);
		// The row goes in through JDBC before the service is connected. Its options and
		// modification columns are set to empty strings.
		PreparedStatement insert = jdbc.prepareStatement("INSERT INTO DD.PSTDBA2 (DBALIAS_NAME, DBMS_TYPE, CONNECT_STR, "
				+ "QUALIFIER, OPTIONS1, OPTIONS2, OPTIONS3, OPTIONS4, MOD_DATETIME, MOD_USERID) VALUES (?, ?, ?, ?, '', '', '', '', '', '')");
		insert.setString(1, "SALESDB");
		insert.setString(2, "C");
		insert.setString(3, "SALESNODE");
		insert.setString(4, "SALES");
		insert.executeUpdate();
		insert.close();
		// The entity service is opened on the directory only after the alias row exists, so the
		// helper can see that row through the service.
		connection = TestDirectories.openConnection(Vendor.DERBY, name, jdbc);
		service = TestDirectories.connectService(connection);
	}

	@After
	public void tearDown() throws Exception {
		TestDirectories.closeDirectory(connection);
	}

	/** The wizard context of a DB2 LUW data store, as the wizard fills it from the data store. */
	private PropertyContext wizardContext(String aliasName, String connectString) {
		ConnectionInformation dataStore = new ConnectionInformation();
		dataStore.setDatastoreName(aliasName);
		dataStore.setVendor(VendorProfile.DB2UDB.getVendorName());
		dataStore.setVersion("10.5");
		dataStore.setUserName("dbuser");
		dataStore.setPassword("dbpassword");
		dataStore.getNativeConnectionInformation().setConnectString(connectString);
		// A Unicode database comes out as CharacterSetType.UNICODE in the processing context.
		dataStore.getNativeConnectionInformation().setUnicodeDB(true);
		dataStore.getJdbcConnectionInformation().addDatabaseName("SALES");
		PropertyContext context = new PropertyContext();
		WizardConnection.fillPropertyContextFromConnectionInformation(context, dataStore);
		// The entity service goes into the context as the persistence manager property, and the
		// helper reads the existing DB aliases through it.
		context.addProperty(new PersistenceManagerProperty(PersistenceManagerProperty.PERSISTENCEMANAGER, service));
		return context;
	}

	@Test
	public void newAliasOfTheWizardIsCreatedInTheDirectory() {
		// The five trailing arguments describe the Optim directory; the name, connect string,
		// creator id and user come back unchanged.
		Pr0cnfgProcessingContext context = Pr0cnfgProcessingContextHelper.createPr0cnfgProcessingContext(
				wizardContext("NEWDB", "SALESNODE"), "OPTIMDIR", "DIRNODE", "DD", "diruser", "dirpassword");
		assertEquals("OPTIMDIR", context.getOptimDirectoryName());
		assertEquals("DIRNODE", context.getOptimDirectoryConnectString());
		assertEquals("DD", context.getOptimDirectoryCreatorId());
		assertEquals("diruser", context.getOptimDirectoryUserId());
		assertEquals("NEWDB", context.getDbAliasName());
		assertEquals(VendorName.DB2LUW, context.getVendor());
		// The data store gives version 10.5, but the context reports 9.7, so the helper maps the
		// version rather than copying it.
		assertEquals("9.7", context.getVersion());
		assertEquals(CharacterSetType.UNICODE, context.getCharacterSetType());
		assertEquals("dbuser", context.getDbAliasUserId());
		assertEquals("SALESNODE", context.getDbAliasConnectString());
		// NEWDB is not among the directory's aliases, so it is created, together with new stored
		// procedures.
		assertEquals(Pr0cnfgDBAAction.CREATE, context.getDbaAction());
		assertEquals(StoredProcedureAction.CREATE_NEW, context.getStoredProcedureAction());
		// SALESDB is another alias of the same DBMS type and connect string
		assertTrue(context.isAllowSameDbmsSignature());
	}

	@Test
	public void aliasOfTheSameNameIsUsedAndOnlyOthersShareTheSignature() {
		// The alias lookup ignores case, so salesdb finds SALESDB and the action is USE. An alias
		// does not share a signature with itself.
		Pr0cnfgProcessingContext context = Pr0cnfgProcessingContextHelper.createPr0cnfgProcessingContext(
				wizardContext("salesdb", "SALESNODE"), "OPTIMDIR", "DIRNODE", "DD", "diruser", "dirpassword");
		assertEquals(Pr0cnfgDBAAction.USE, context.getDbaAction());
		assertFalse(context.isAllowSameDbmsSignature());

		context = Pr0cnfgProcessingContextHelper.createPr0cnfgProcessingContext(
				wizardContext("NEWDB", "OTHERNODE"), "OPTIMDIR", "DIRNODE", "DD", "diruser", "dirpassword");
		assertFalse(context.isAllowSameDbmsSignature());
	}
}

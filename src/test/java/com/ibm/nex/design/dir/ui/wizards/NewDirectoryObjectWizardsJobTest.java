/*
 * Runs each new-object wizard's static create operation directly against a design directory held
 * in an embedded Derby database, then reads the stored object back through the entity service to
 * check what was written. The class hooks start one plug-in host for all tests, with the design
 * directory UI's plugin.xml and a database connection manager service. Each test opens its own
 * directory, whose service is put into the UI's model entity service manager before the test and
 * taken out after it. Tests that need real tables insert them first through table(), so the stored
 * objects can refer to their entity ids.
 */
package com.ibm.nex.design.dir.ui.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.optim.entity.OptimModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.PrimaryKeyModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.ColumnMapAssignment;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.optim.entity.PointAndShootList;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.PolicyBinding;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The wizards of the explorer's new relationship, primary key, point and shoot list and procedure,
 * and the table map editor's new local column map, outside the workbench: each is run to the
 * object it stores in a design directory on Derby, through the operation its finish runs, with
 * what its pages put in the context.
 */
public class NewDirectoryObjectWizardsJobTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Started once in host() and shared by every test; stopped in unhost().
	 */
	private static PluginHost host;

	/**
	 * The started UI plug-in instance; each test points its model entity service manager at that
	 * test's directory.
	 */
	private static DesignDirectoryUI directoryUI;

	/**
	 * Per-test connection and service, set in openDirectory() and released in closeDirectory().
	 */
	private DefaultDatabaseConnection connection;

	private DefaultDesignDirectoryEntityService service;

	@BeforeClass
	public static void host() throws Exception {
		// The plugin.xml is read relative to the working directory, so the tests must run where
		// "114_ui" is a subdirectory.
		host = PluginHost.policies(folder.newFolder("osgi"));
		host.contribute(DesignDirectoryUI.PLUGIN_ID,
				new String(Files.readAllBytes(Paths.get("114_ui/src/main/resources/plugin.xml")), StandardCharsets.UTF_8));
		// Registered before the plug-ins start, so they can find a connection manager when they
		// come up.
		host.getContext().registerService(DatabaseConnectionManager.class.getName(), new DefaultDatabaseConnectionManager(), null);
		host.start(new DesignDirectoryPlugin());
		directoryUI = host.start(new DesignDirectoryUI());
	}

	@AfterClass
	public static void unhost() throws Exception {
		host.stop();
	}

	@Before
	public void openDirectory() throws Exception {
		connection = TestDirectories.openDirectory(TestDirectories.Vendor.DERBY, "wizards");
		service = TestDirectories.connectService(connection);
		directoryUI.getModelEntityServiceManager().setEntityService(service);
	}

	@After
	public void closeDirectory() throws Exception {
		// Cleared before the connection closes, so the UI keeps no service on a closed directory
		// between tests.
		directoryUI.getModelEntityServiceManager().setEntityService(null);
		TestDirectories.closeDirectory(connection);
	}

	/** A table of the directory, "SRC.SALES.name", whose columns ID and NAME are of the given types. */
	private OptimEntity table(String name, String idType, String nameType) throws Exception {
		// Builds a logical entity with two attributes, wraps it under schema path SRC and SALES,
		// and inserts it; for example table("ORDERS", "INTEGER", "VARCHAR") stores
		// "SRC.SALES.ORDERS" with ID as INTEGER and NAME as VARCHAR.
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
		entity.setName(name);
		entity.getAttributes().add(attribute("ID", idType));
		entity.getAttributes().add(attribute("NAME", nameType));
		OptimModelEntity model = new OptimModelEntity("SRC", "SALES", entity, service);
		model.insert();
		return (OptimEntity) model.getDesignDirectoryEntity();
	}

	private static Attribute attribute(String name, String dataType) {
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		attribute.setName(name);
		attribute.setDataType(dataType);
		return attribute;
	}

	@Test
	public void theRelationshipWizardStoresALogicalRelationshipOfItsTables() throws Exception {
		// No tables are inserted first; the parent and child are given only by their ids, here
		// CUSTOMERS as parent and ORDERS as child.
		NewOptimRelationshipWizard.createRelationship(service, "RCO", "customers of orders", "SRC.SALES.CUSTOMERS",
				"SRC.SALES.ORDERS");

		// Looks the relationship up by the name and the parent and child ids it was created with,
		// and loads its content too.
		Relationship stored = service.queryDirectoryEntityWithContent(Relationship.class, "getRelationshipByNameAndParentChildIds",
				"RCO", "SRC.SALES.CUSTOMERS", "SRC.SALES.ORDERS");
		// The stored type is the numeric value of LOGICAL, boxed, since getRelationshipType()
		// returns an Integer.
		assertEquals(Integer.valueOf(OptimRelationshipType.LOGICAL.getValue()), stored.getRelationshipType());
		com.ibm.nex.model.oim.distributed.Relationship content = (com.ibm.nex.model.oim.distributed.Relationship) stored
				.getDirectoryContent().getContent();
		assertEquals("customers of orders", content.getDescription());
		// The wizard stores the relationship with a description but no column assignments.
		assertTrue(content.getColumnAssignments().isEmpty());
	}

	@Test
	public void thePrimaryKeyWizardStoresAKeyOfItsTableWithoutColumns() throws Exception {
		NewPrimaryKeyWizard.createPrimaryKey(service, "SRC.SALES.ORDERS");

		// The key is found through the id of its table; it is stored as incomplete because it has
		// no columns yet.
		OptimPrimaryKey stored = service.queryEntity(OptimPrimaryKey.class, "getPrimaryKeyWithEntityId", "SRC.SALES.ORDERS");
		assertEquals(ObjectState.INCOMPLETE_OBJECT.getLiteral(), stored.getObjectState());
		PrimaryKeyModelEntity model = PrimaryKeyModelEntity.getPrimaryKeyModelEntity(service, stored.getId());
		// The table name is the last part of the entity id "SRC.SALES.ORDERS".
		assertEquals("ORDERS", model.getTableName());
		assertTrue(((com.ibm.nex.model.oim.distributed.PrimaryKey) model.createOIMRootObject(model.getModelEntity()))
				.getColumnNames().isEmpty());
	}

	@Test
	public void thePointAndShootWizardStoresAnEmptyLocalListOfItsTable() throws Exception {
		// The table must exist in the directory so the list can be stored under its generated id.
		OptimEntity orders = table("ORDERS", "INTEGER", "VARCHAR");

		NewPointAndShootListWizard.createPointAndShootList(service, orders, "BIG_ORDERS", "the large orders");

		PointAndShootList stored = service.queryDirectoryEntityWithContent(PointAndShootList.class, "getByEntityIdAndName",
				orders.getId(), "BIG_ORDERS");
		assertFalse(stored.isLocal());
		PolicyBinding binding = (PolicyBinding) stored.getDirectoryContent().getContent();
		assertEquals("the large orders", binding.getDescription());
		// The type of the list is kept as a property of the bound policy.
		assertEquals("LOCAL", PolicyModelHelper.getPropertyValue(binding.getPolicy(), "com.ibm.nex.core.models.policy.pointAndShootTypeProperty"));
	}

	@Test
	public void theProcedureWizardStoresAGlobalProcedureOrOneOfItsTable() throws Exception {
		OptimEntity orders = table("ORDERS", "INTEGER", "VARCHAR");

		// A null entity id makes a global procedure; the returned operation does the storing only
		// when run.
		AddProcedureWizard.createNamedProcedure("SALES.CLEAN", "cleans names", null, "return NAME").run(new NullProgressMonitor());
		// Given the table's id, the procedure is stored under the table-level policy id instead.
		AddProcedureWizard.createNamedProcedure("SALES.TRIM", "trims", orders.getId(), "return ID").run(new NullProgressMonitor());

		GlobalPolicy global = service.queryDirectoryEntityWithContent(GlobalPolicy.class, "getByPolicyIdAndName",
				AddProcedureWizard.GLOBAL_LUA_PROCEDURE_POLICY, "SALES.CLEAN");
		assertEquals(ObjectState.READY_TO_RUN.getLiteral(), global.getObjectState());
		assertEquals("return NAME", PolicyModelHelper.getPropertyValue(((PolicyBinding) global.getDirectoryContent().getContent())
				.getPolicy(), "com.ibm.nex.core.models.oim.cmExpressionText"));
		EntityPolicy ofTable = service.queryEntity(EntityPolicy.class, "getEntityPolicyWithPolicyIdNameIsLocal",
				AddProcedureWizard.LUA_PROCEDURE_POLICY, "SALES.TRIM", "f");
		assertEquals(orders.getId(), ofTable.getEntityId());
		// The procedure made for the table is not also stored as a global one.
		assertNull(service.queryEntity(GlobalPolicy.class, "getByPolicyIdAndName", AddProcedureWizard.GLOBAL_LUA_PROCEDURE_POLICY,
				"SALES.TRIM"));
	}

	@Test
	public void theLocalColumnMapWizardStoresTheColumnMapOfTheAssignment() throws Exception {
		table("ORDERS", "INTEGER", "VARCHAR");
		// The copy differs from ORDERS only in NAME's type, CHAR instead of VARCHAR; both tables
		// still have ID and NAME.
		table("ORDERS_COPY", "INTEGER", "CHAR");
		TableMap tableMap = DistributedFactory.eINSTANCE.createTableMap();
		TableAssignment assignment = DistributedFactory.eINSTANCE.createTableAssignment();
		assignment.setLeft("SRC.SALES.ORDERS");
		assignment.setRight("SRC.SALES.ORDERS_COPY");
		tableMap.getTableAssignments().add(assignment);
		// A random folder id, so the folder of the stored column map can be matched to it.
		String folderId = UUID.randomUUID().toString();
		TableMapModelEntity tableMapEntity = TableMapModelEntity.createTableMapModel(tableMap, service, folderId, false, null, null, null);

		// Creates the local column map for the assignment from ORDERS to ORDERS_COPY and returns
		// its model entity, whose directory id is kept.
		String id = NewLocalColumnMapWizard.createLocalColumnMap(tableMapEntity, tableMap, assignment, "SRC.SALES.ORDERS",
				"SRC.SALES.ORDERS_COPY", "CM.ORDERS", "copies the orders").getDesignDirectoryEntityId();

		ColumnMap stored = service.getDesignDirectoryEntityWithId(ColumnMap.class, id);
		assertTrue(stored.isLocal());
		assertEquals(folderId, stored.getFolderId());
		assertEquals("SRC.SALES.ORDERS", stored.getLeftEntityId());
		// The in-memory local column map carries the stored id as an annotation, linking the model
		// object to its directory row.
		assertEquals(id, AnnotationHelper.getAnnotation(assignment.getLocalColumnMap(), "PERSISTENCE_ID"));
		// Two assignments, one for each column name found in both tables: ID and NAME.
		assertEquals(2, service.queryEntities(ColumnMapAssignment.class, "getColumnMapAssignments", id).size());
		ColumnMapEntryAssignment first = (ColumnMapEntryAssignment) assignment.getLocalColumnMap().getColumnAssignments().get(0);
		// Entries are named as left column, "=", right column; the first is ID to ID.
		assertEquals("ID=ID", first.getName());
	}
}

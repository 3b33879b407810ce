package com.ibm.nex.design.dir.ui.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.logical.AbstractLogicalModelBuilder;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.core.models.oim.DefaultDataAccessPlanBuilder;
import com.ibm.nex.core.models.oim.OIMParserContextImpl;
import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.connectivity.Activator;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.BaseModelEntityServiceManager;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RelationshipModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.optim.entity.TableMapAssignment;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.design.dir.ui.properties.AccessDefinitionProperty;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
 * The wizards of a new access definition and of a new table map, outside the workbench, on a design
 * directory on Derby: the data access plan built from the access definition wizard's choices (start
 * table, related tables, the relationships found between them) is saved the way its pages provider
 * saves it and read back, and the physical relationships the provider reads from the database
 * metadata are stored as physical ones; the table map pages provider, given that access definition
 * on its property context, creates the table map of its tables.
 */
public class NewAccessDefinitionAndTableMapJobTest {

	/**
	 * One temporary folder for the whole class, holding the framework started in host().
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private DefaultDatabaseConnection connection;

	private DefaultDesignDirectoryEntityService service;

	/**
	 * Shared by every test and stopped once in unhost().
	 */
	private static PluginHost host;

	/** Starts a framework with the policies of the runtime and of the policy plug-in. */
	@BeforeClass
	public static void host() throws Exception {
		host = PluginHost.policies(folder.newFolder("osgi"));
		// The activator is started on the host's context before its connection factory is read
		// below.
		new Activator().start(host.getContext());
		DefaultDatabaseConnectionManager connectionManager = new DefaultDatabaseConnectionManager();
		connectionManager.setConnectionFactory(Activator.getDefault().getConnectionFactory());
		connectionManager.init();
		// Registered only after init, and before the design directory plug-in starts.
		host.getContext().registerService(DatabaseConnectionManager.class.getName(), connectionManager, null);
		host.start(new DesignDirectoryPlugin());
	}

	@AfterClass
	public static void unhost() throws Exception {
		host.stop();
	}

	@Before
	public void openDirectory() throws Exception {
		// Opened before and closed after every test.
		connection = TestDirectories.openDirectory(TestDirectories.Vendor.DERBY, "adwizard");
		service = TestDirectories.connectService(connection);
	}

	@After
	public void closeDirectory() throws Exception {
		TestDirectories.closeDirectory(connection);
	}

	private Folder createFolder(String name) throws Exception {
		Folder adFolder = service.createAbstractEntity(Folder.class);
		String id = UUID.randomUUID().toString();
		adFolder.setId(id);
		// The folder is its own parent.
		adFolder.setParentId(id);
		adFolder.setName(name);
		adFolder.setFolderType(0);
		adFolder.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		service.insertAbstractEntity(adFolder);
		return adFolder;
	}

	/** Builds the plan of the access definition wizard's choices and saves it as its provider does. */
	private OptimAccessDefinition saveAccessDefinition(Folder adFolder) throws Exception {
		// The relationship RCO with CUSTOMERS as parent and ORDERS as child, selected.
		AccessDefinitionRelationship relationship = RelationshipModelEntity.createDefaultAccessDefinitionRelationship(
				"RCO", "SRC.SALES.CUSTOMERS", "SRC.SALES.ORDERS", "DB2", DormantInitialSelectedChoice.SELECTED);
		DefaultDataAccessPlanBuilder builder = new DefaultDataAccessPlanBuilder();
		builder.setName("CUSTOMER_ORDERS");
		builder.setDescription("customers and their orders");
		builder.setStartTable("SRC.SALES.CUSTOMERS");
		builder.setRelatedTables(Arrays.asList("SRC.SALES.ORDERS"));
		builder.setRelationships(Arrays.asList(relationship));
		// The path names the relationship above by its name.
		builder.setRelationshipPaths(Arrays.asList("RCO"));
		DataAccessPlan dap = builder.build();
		// Marked as not local, the way the provider saves a named access definition.
		AnnotationHelper.addAnnotation(dap, "IS_LOCAL", "false");
		return new BaseModelEntityServiceManager(service).saveAccessDefinitionToDirectory(new OIMParserContextImpl(),
				adFolder, dap, true, true);
	}

	/** The job: a named access definition of a start table and its related table is saved and read back. */
	@Test
	public void savesTheAccessDefinitionOfTheWizardToTheDirectory() throws Exception {
		Folder adFolder = createFolder("SALES");

		OptimAccessDefinition saved = saveAccessDefinition(adFolder);

		assertNotNull(saved);
		assertEquals(adFolder.getId(), saved.getFolderId());
		// Found by its name within the folder it was saved to.
		assertNotNull(AccessDefinitionModelEntity.getDataAccessPlanModelEntity(service, "CUSTOMER_ORDERS", adFolder.getId()));
		DataAccessPlan plan = AccessDefinitionModelEntity.getPopulatedDataAccessPlan(saved.getId(), service);
		assertEquals("customers and their orders", plan.getDescription());
		PolicyBinding selection = AccessDefinitionModelEntity.getSelectionPolicyBinding(plan);
		// The start and related tables are kept as property paths of the selection policy.
		assertEquals("SRC.SALES.CUSTOMERS",
				PolicyModelHelper.getPropertyPath(selection.getPolicy(), DefaultDataAccessPlanBuilder.START_ENTITY));
		assertEquals(Collections.singletonList("SRC.SALES.ORDERS"),
				PolicyModelHelper.getListPropertyPaths(selection.getPolicy(), DefaultDataAccessPlanBuilder.RELATED_ENTITIES));
		List<AccessDefinitionRelationship> relationships = AnnotationHelper.getObjectExtensionsByType(
				PolicyModelHelper.getProperty(selection.getPolicy(), DefaultDataAccessPlanBuilder.OPTIM_RELATIONSHIPS),
				AccessDefinitionRelationship.class);
		assertEquals(1, relationships.size());
		assertEquals("SRC.SALES.CUSTOMERS", relationships.get(0).getParentTableName());
	}

	/** The job: the table map wizard's provider (no page listening) makes the table map of the access definition's tables. */
	@Test
	public void createsTheTableMapOfTheAccessDefinition() throws Exception {
		Folder folder = createFolder("SALES");
		OptimAccessDefinition accessDefinition = saveAccessDefinition(folder);
		PropertyContext context = new PropertyContext();
		// The keys the provider reads in parseContextProperties; AdBasedTableMap makes the access
		// definition on the context the source.
		context.addStringProperty("TableMapName", "CUSTOMER_ORDERS_TM");
		context.addStringProperty("SELECTED_FOLDER_ID", folder.getId());
		context.addBooleanProperty("AdBasedTableMap", true);
		context.addProperty(new AccessDefinitionProperty(accessDefinition));
		TableMapWizardPagesBaseProvider provider = new TableMapWizardPagesBaseProvider(false, true);
		provider.setPersistenceManager(service);
		provider.setContext(context);

		provider.parseContextProperties();
		// Run directly with a null monitor, outside any job.
		provider.getModelCreationAndSaveOperation().run(new NullProgressMonitor());

		// The id of the saved table map is put back on the context under this key.
		String tableMapId = context.getStringProperty("com.ibm.nex.datatools.svc.ui.tableMapId");
		TableMapModelEntity tableMap = TableMapModelEntity.getTableMapModelEntity(service, tableMapId);
		assertEquals("CUSTOMER_ORDERS_TM", tableMap.getDesignDirectoryEntity().getName());
		assertEquals(accessDefinition.getId(), tableMap.getDesignDirectoryEntity().getAccessDefinitionId());
		assertEquals(MapSourceType.NAMED_ACCESS_DEFINITION, ((TableMap) tableMap.getModelEntity()).getSourceType1());
		// The source qualifier is the part the two tables share: "SRC.SALES".
		assertEquals("SRC.SALES", ((TableMap) tableMap.getModelEntity()).getSourceQualifier1());
		List<TableMapAssignment> assignments = tableMap.getTableMapAssignmentEntities();
		assertEquals(2, assignments.size());
		// Each of the two tables is mapped to itself.
		for (TableMapAssignment assignment : assignments) {
			assertEquals(assignment.getLeftEntityId(), assignment.getRightEntityId());
		}
	}

	/**
	 * A foreign key read from the metadata is stored as a physical relationship whose columns pair
	 * the parent's key (left) with the child's (right); a key with no columns gives none.
	 */
	@Test
	public void storesForeignKeysAsPhysicalRelationships() throws Exception {
		// Linked so the column pairs keep their order; the first pair gives the first assignment.
		Map<String, String> keyMap = new LinkedHashMap<String, String>();
		keyMap.put("CUST_ID", "CUSTOMER");
		com.ibm.nex.model.oim.distributed.Relationship optimRelationship = AbstractLogicalModelBuilder.createOptimRelationship(
				"FK_ORDERS", OptimRelationshipType.PHYSICAL, "SRC.SALES.CUSTOMERS", "SRC.SALES.ORDERS", keyMap);
		ColumnAssignment assignment = (ColumnAssignment) optimRelationship.getColumnAssignments().get(0);
		assertEquals("CUST_ID", assignment.getLeft());
		assertEquals("CUSTOMER", assignment.getRight());

		// The relationship is stored with the parent and child table names as their ids.
		Relationship stored = DatastoreModelEntity.findOrCreateRelationship(service, optimRelationship);

		// The type is stored as the integer value of the relationship type.
		assertEquals(Integer.valueOf(OptimRelationshipType.PHYSICAL.getValue()), stored.getRelationshipType());
		assertEquals("SRC.SALES.CUSTOMERS", stored.getParentId());
		assertEquals("SRC.SALES.ORDERS", stored.getChildId());
		// An empty key map gives no relationship rather than one without columns.
		assertNull(AbstractLogicalModelBuilder.createOptimRelationship("FK_NONE", OptimRelationshipType.PHYSICAL,
				"SRC.SALES.CUSTOMERS", "SRC.SALES.ORDERS", Collections.<String, String> emptyMap()));
	}
}

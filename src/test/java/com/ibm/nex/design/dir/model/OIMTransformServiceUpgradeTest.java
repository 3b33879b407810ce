/*
 * Upgrades a legacy Optim directory, held in the same H2 database, into design directory entities.
 * Setup creates the 3-tables by hand and fills them: two primary keys, two relationships and two
 * objects. It puts check sums into the PSTPK2 and PSTREL2 tables. It then binds an entity service
 * and a transform service to one connection, and the transform service's source is that same
 * connection described as SQL Server with default schema DD. The tests run the transforms and
 * check the stored entities through the entity service. They look at states, check sums, parent
 * ids, policy properties, warnings, and the error statuses for unknown names and PST objects. The
 * nested manager gives the transform service the two services by class name.
 */
package com.ibm.nex.design.dir.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.core.entity.service.AbstractEntityService;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.database.common.EntityService;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.design.dir.persistence.TestDirectories.Vendor;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.ois.repository.ObjectType;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The upgrade of a legacy Optim directory (its primary key, relationship and object tables) into the
 * design directory of the same H2 database, through the transform service and the design directory
 * entity service.
 */
public class OIMTransformServiceUpgradeTest {

	/**
	 * JUnit applies this class rule once around all the tests of the class.
	 */
	@ClassRule
	public static PluginHost.Policies policies = new PluginHost.Policies();

	/**
	 * Prefix of the policy property ids checked on the upgraded key, as in P +
	 * "primaryKeyTableProperty".
	 */
	private static final String P = "com.ibm.nex.core.models.policy.";

	/**
	 * These fields are set fresh before each test and are read by the inner manager class, which
	 * returns service and transformService.
	 */
	public DefaultDatabaseConnection connection;
	public DefaultDesignDirectoryEntityService service;
	public OIMTransformService transformService;

	@Before
	public void openDirectory() throws Exception {
		// The plain JDBC connection is used to lay out the legacy tables before it is wrapped as a
		// directory connection.
		Connection jdbc = TestDirectories.createDirectory(Vendor.H2, "upgrade");
		Statement statement = jdbc.createStatement();
		// The pod entities of the entity service map only some columns of the legacy tables, so the
		// rows read stay in the 3-tables (the SQL Server statements: H2 has no SELECT UNIQUE) and
		// their check sums in the 2-tables those entities map.
		statement.execute("CREATE TABLE DD.PSTPK3 (DBALIAS_NAME VARCHAR(30), CREATOR_ID VARCHAR(30), TABLE_NAME VARCHAR(30), MOD_DATETIME VARCHAR(30))");
		statement.execute("CREATE TABLE DD.PSTREL3 (DEP_DBALIAS_NAME VARCHAR(30), DEP_CREATOR_ID VARCHAR(30), DEP_TABLE_NAME VARCHAR(30), REL_NAME VARCHAR(30), REL_TYPE VARCHAR(1), "
				+ "PAR_DBALIAS_NAME VARCHAR(30), PAR_CREATOR_ID VARCHAR(30), PAR_TABLE_NAME VARCHAR(30), SEQNO INTEGER)");
		statement.execute("CREATE TABLE DD.PSTOBJ3 (OBJ_ID VARCHAR(30), OBJ_TYPE VARCHAR(1), MOD_DATETIME VARCHAR(30), OBJ_NAME VARCHAR(30), DESCRIPTION VARCHAR(60), "
				+ "DEFINITION1 VARCHAR(254), CHECK_SUM DECIMAL(31,0), SEQNO INTEGER)");
		// Two keys under alias SRC and creator SALES. Their check sums go in PSTPK2: ORDERS gets
		// 11, which the upgraded ORDERS key must carry.
		statement.execute("INSERT INTO DD.PSTPK3 VALUES ('SRC', 'SALES', 'ORDERS', '2012-01-01-10.00.00'), ('SRC', 'SALES', 'CUSTOMERS', '2012-01-01-10.00.00')");
		statement.execute("INSERT INTO DD.PSTPK2 (CHECKSUM, TABLE_NAME, CREATOR_ID, DBALIAS_NAME) VALUES (11, 'ORDERS', 'SALES', 'SRC'), (12, 'CUSTOMERS', 'SALES', 'SRC')");
		// RCO has type 'P' and makes ORDERS a child of CUSTOMERS. RGI has type 'G' and makes ITEMS
		// a child of ORDERS.
		statement.execute("INSERT INTO DD.PSTREL3 VALUES ('SRC', 'SALES', 'ORDERS', 'RCO', 'P', 'SRC', 'SALES', 'CUSTOMERS', 1), "
				+ "('SRC', 'SALES', 'ITEMS', 'RGI', 'G', 'SRC', 'SALES', 'ORDERS', 1)");
		// Only RCO gets a check sum row (21), which its upgraded relationship must carry.
		statement.execute("INSERT INTO DD.PSTREL2 (CHECK_SUM, REL_NAME, DEP_TABLE_NAME, DEP_CREATOR_ID, DEP_DBALIAS_NAME, REL_TYPE) VALUES (21, 'RCO', 'ORDERS', 'SALES', 'SRC', 'P')");
		// Two objects under identifier SALES: AD1 of type 'A' and TM1 of type 'T'.
		statement.execute("INSERT INTO DD.PSTOBJ3 VALUES ('SALES', 'A', '2012-01-01-10.00.00', 'AD1', 'an access definition', 'legacy', 31, 1), "
				+ "('SALES', 'T', '2012-01-01-10.00.00', 'TM1', 'a table map', 'legacy', 32, 1)");
		statement.close();

		// The wrapper is built over the same JDBC connection, so the design tables and the legacy
		// tables share one database.
		connection = TestDirectories.openConnection(Vendor.H2, "upgrade", jdbc);
		// The entity service is given its factory and initialised before the connection is
		// connected and handed to it. It is then registered as a listener of that connection.
		service = new DefaultDesignDirectoryEntityService();
		service.setEntityManagerFactory(new DefaultEntityManagerFactory());
		service.init();
		connection.connect();
		service.setDatabaseConnection(connection);
		connection.addDatabaseConnectionListener(service);

		transformService = new OIMTransformService();
		// The transform service reaches the entity service through the test's manager and writes
		// over the shared connection.
		transformService.setEntityManagerFactory(new DefaultEntityManagerFactory());
		transformService.setEntityServiceManager(new DesignDirectoryServiceManager());
		transformService.setDatabaseConnection(connection);
		// The default schema DD qualifies the legacy tables that the statements query.
		ConnectionInformation legacy = new ConnectionInformation();
		legacy.setVendor("SQL Server");
		legacy.getJdbcConnectionInformation().addDefaultSchema("DD");
		transformService.setTransformSource(legacy, connection.getConnection());
	}

	@After
	public void closeDirectory() throws Exception {
		// The transform source is cleared before the shared connection is closed.
		transformService.setTransformSource(null, null);
		TestDirectories.closeDirectory(connection);
	}

	@Test
	public void upgradesThePrimaryKeysAndRelationshipsOfTheLegacyTables() throws Exception {
		// Keys are transformed before relationships, and each run must end with an OK status.
		assertEquals(IStatus.OK, transformService.transformPrimaryKeys().getSeverity());
		assertEquals(IStatus.OK, transformService.transformRelationships().getSeverity());

		// A key's entity id is alias.creator.table, so ORDERS is found as "SRC.SALES.ORDERS".
		List<OptimPrimaryKey> keys = service.queryDirectoryEntitiesWithContent(OptimPrimaryKey.class, "getPrimaryKeyWithEntityId", "SRC.SALES.ORDERS");
		assertEquals(1, keys.size());
		OptimPrimaryKey key = keys.get(0);
		// The key is stored as incomplete, because the legacy rows carry no columns and its column
		// list is empty.
		assertEquals(ObjectState.INCOMPLETE_OBJECT.getLiteral(), key.getObjectState());
		assertEquals(new BigDecimal(11), key.getPstCheckSum());
		PolicyBinding binding = (PolicyBinding) key.getDirectoryContent().getContent();
		assertEquals("SRC.SALES.ORDERS", PolicyModelHelper.getPropertyValue(binding.getPolicy(), P + "primaryKeyTableProperty"));
		assertTrue(PolicyModelHelper.getListPropertyValues(binding.getPolicy(), P + "ColumnsListProperty").isEmpty());
		// Both legacy keys were upgraded, CUSTOMERS as well as ORDERS.
		assertEquals(2, service.queryCount(OptimPrimaryKey.class, "getCount"));

		// REL_TYPE 'P' is looked up as a logical relationship. Its parent is built the same way as
		// the child, giving SRC.SALES.CUSTOMERS.
		Relationship logical = service.queryDirectoryEntityWithContent(Relationship.class, "getRelationshipsByChildTableIdAndNameType", "SRC.SALES.ORDERS", "RCO",
				OptimRelationshipType.LOGICAL.getValue());
		assertEquals("SRC.SALES.CUSTOMERS", logical.getParentId());
		assertEquals(new BigDecimal(21), logical.getPstCheckSum());
		// RCO is stored in the internal error state.
		assertEquals(ObjectState.INTERNAL_ERROR.getLiteral(), logical.getObjectState());
		// REL_TYPE 'G' is looked up as generic. Its creator is replaced by '*', giving child
		// "SRC.*.ITEMS" and parent "SRC.*.ORDERS".
		Relationship generic = service.queryDirectoryEntityWithContent(Relationship.class, "getRelationshipsByChildTableIdAndNameType", "SRC.*.ITEMS", "RGI",
				OptimRelationshipType.GENERIC.getValue());
		assertEquals("SRC.*.ORDERS", generic.getParentId());

		// every key and relationship is saved without its columns, and says so
		assertEquals(4, transformService.getBuildContext().getWarnings().getChildren().size());
	}

	@Test
	public void aPlaceholderIsUpgradedAndAnUpgradedObjectKept() throws Exception {
		// A placeholder RCO waits in the transform needed state, holding an empty distributed
		// relationship as its content.
		Relationship placeholder = service.createAbstractEntity(Relationship.class);
		placeholder.setName("RCO");
		placeholder.setChildId("SRC.SALES.ORDERS");
		placeholder.setParentId("SRC.SALES.CUSTOMERS");
		placeholder.setRelationshipType(OptimRelationshipType.LOGICAL.getValue());
		placeholder.setObjectState(ObjectState.TRANSFORM_NEEDED.getLiteral());
		placeholder.setDirectoryContent(new com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent(
				com.ibm.nex.model.oim.distributed.DistributedFactory.eINSTANCE.createRelationship()));
		service.insertDirectoryEntity(placeholder);

		// Transforming RCO by child id and name replaces the placeholder instead of adding a row:
		// one RCO remains, now in the internal error state.
		assertEquals(IStatus.OK, transformService.transformRelationship("SRC.SALES.ORDERS", "RCO").getSeverity());
		List<Relationship> relationships = service.queryEntities(Relationship.class, "getRelationshipsByName", "RCO");
		assertEquals(1, relationships.size());
		assertEquals(ObjectState.INTERNAL_ERROR.getLiteral(), relationships.get(0).getObjectState());

		// Running the transforms again keeps the same RCO id, adds RGI once, and leaves two keys.
		// This holds even though ORDERS was transformed both on its own and in the bulk run.
		assertEquals(IStatus.OK, transformService.transformRelationships().getSeverity());
		assertEquals(IStatus.OK, transformService.transformPrimaryKeys("SRC.SALES.ORDERS").getSeverity());
		assertEquals(IStatus.OK, transformService.transformPrimaryKeys().getSeverity());
		assertEquals(relationships.get(0).getId(), service.queryEntities(Relationship.class, "getRelationshipsByName", "RCO").get(0).getId());
		assertEquals(1, service.queryEntities(Relationship.class, "getRelationshipsByName", "RGI").size());
		assertEquals(2, service.queryCount(OptimPrimaryKey.class, "getCount"));
	}

	@Test
	public void anEntityNameNotInThreePartsOrNotInTheDirectoryIsAnError() throws Exception {
		// "SALES.ORDERS" has only two parts; "SRC.SALES.NONE" and the relationship NONE have no
		// legacy rows. Each is an error, and none of them stores a key.
		assertEquals(IStatus.ERROR, transformService.transformPrimaryKeys("SALES.ORDERS").getSeverity());
		assertEquals(IStatus.ERROR, transformService.transformPrimaryKeys("SRC.SALES.NONE").getSeverity());
		assertEquals(IStatus.ERROR, transformService.transformRelationship("SRC.SALES.ORDERS", "NONE").getSeverity());
		assertEquals(0, service.queryCount(OptimPrimaryKey.class, "getCount"));
	}

	@Test
	public void aPSTObjectIsNotUpgradedAndReturnsAnError() throws Exception {
		// A PST object is not upgraded. The error's first child names the object as
		// identifier.name, here "SALES.AD1".
		IStatus status = transformService.transformPSTObject("SALES", "AD1", ObjectType.ACCESS_DEFINITION);
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertTrue(status.getChildren()[0].getMessage().contains("SALES.AD1"));

		// the identifier's objects, one error each
		assertEquals(2, transformService.transformIdentifier("SALES").getChildren().length);
		// Limiting to TABLE_MAP leaves only TM1, so there is one error child; without a limit both
		// objects give one each.
		assertEquals(1, transformService.transformIdentifier("SALES", ObjectType.TABLE_MAP).getChildren().length);
		// No access definition row is written by the failed transforms.
		java.sql.ResultSet accessDefinitions = connection.getConnection().createStatement().executeQuery("SELECT COUNT(*) FROM DD.OPTIM_AD");
		accessDefinitions.next();
		assertEquals(0, accessDefinitions.getInt(1));
	}

	/**
	 * Stands in for the directory entity service manager: it holds the design directory entity
	 * service and the transform service of the test's directory.
	 */
	public class DesignDirectoryServiceManager implements DirectoryEntityServiceManager {

		/**
		 * No connection manager is offered.
		 */
		public DatabaseConnectionManager getDatabaseConnectionManager() {
			return null;
		}

		/**
		 * Picks the service by the class name given as id: the transform service, the entity
		 * service, or null for any other id. The connection argument is ignored.
		 */
		public AbstractEntityService getDirectoryEntityService(DatabaseConnection databaseConnection, String id) {
			if (id.equals(OIMTransformService.class.getName())) {
				return transformService;
			}
			return id.equals(DefaultDesignDirectoryEntityService.class.getName()) ? service : null;
		}

		/**
		 * Delegates to the untyped lookup; the cast is unchecked, so a mismatched type fails only
		 * where the caller uses the result.
		 */
		@SuppressWarnings("unchecked")
		public <T extends EntityService> T getDirectoryEntityService(DatabaseConnection databaseConnection, String id, Class<T> type) {
			return (T) getDirectoryEntityService(databaseConnection, id);
		}
	}

	/** The 2-tables of the directory schema hold the sequence, date and content columns the statements of the other vendors read. */
	@Test
	public void theLegacyTwoTablesHoldTheColumnsTheStatementsRead() throws Exception {
		// Reading as DB2 selects the statements of the other vendors, built directly on the
		// transform service's build context.
		ConnectionInformation legacy = new ConnectionInformation();
		legacy.setVendor("DB2");
		legacy.getJdbcConnectionInformation().addDefaultSchema("DD");
		DefaultTransformSourceStatements statements = new DefaultTransformSourceStatements(legacy, connection.getConnection(),
				transformService.getBuildContext());

		// No object rows were put in the 2-tables, so the count is zero even though PSTOBJ3 holds
		// access definition AD1.
		assertEquals(0, statements.getCountForIdentifierAndObjectType("SALES", ObjectType.ACCESS_DEFINITION));
		// The results are not checked: these calls pass as long as the columns they query exist.
		statements.getPrimaryKeys("SRC", "SALES", "ORDERS");
		statements.getDBAlises();
	}
}

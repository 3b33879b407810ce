package com.ibm.nex.design.dir.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.core.entity.service.AbstractEntityService;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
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
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.ois.repository.ObjectType;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.ServiceLoader;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * The upgrade of a legacy Optim directory (its primary key, relationship and object tables) into the
 * design directory of the same H2 database, through the transform service and the design directory
 * entity service.
 */
public class OIMTransformServiceUpgradeTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static Framework framework;
	public static BundleContext context;
	private static IExtensionRegistry registry;
	private static Object userToken;
	private static RuntimePlugin runtimePlugin;
	private static CorePolicyPlugin corePolicyPlugin;

	private static final String P = "com.ibm.nex.core.models.policy.";

	public DefaultDatabaseConnection connection;
	public DefaultDesignDirectoryEntityService service;
	public OIMTransformService transformService;

	@BeforeClass
	public static void hostHere() throws Exception {
		host(folder.newFolder("osgi"));
	}

	/** Starts a framework with the policies of the runtime and of the policy plug-in. */
	public static void host(File storage) throws Exception {
		Map<String, String> configuration = new HashMap<String, String>();
		configuration.put("org.osgi.framework.storage", storage.getPath());
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuration);
		framework.start();
		context = framework.getBundleContext();
		userToken = new Object();
		registry = RegistryFactory.createRegistry(null, new Object(), userToken);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		for (String[] part : new String[][] { { "com.ibm.nex.model.policy", "211_policy" },
				{ "com.ibm.nex.ois.runtime", "230_runtime" }, { "com.ibm.nex.core.models.policy", "041_core" } }) {
			contribute(registry, userToken, part[0], new FileInputStream(new File(part[1], "src/main/resources/plugin.xml")));
		}
		runtimePlugin = new RuntimePlugin();
		runtimePlugin.start(context);
		corePolicyPlugin = new CorePolicyPlugin();
		corePolicyPlugin.start(context);
	}

	@AfterClass
	public static void unhost() throws Exception {
		corePolicyPlugin.stop(context);
		runtimePlugin.stop(context);
		framework.stop();
		framework.waitForStop(10000);
	}

	/** Adds the plug-in XML to the registry of the framework, as the plug-in's contribution. */
	public static void contribute(String pluginId, String xml) throws Exception {
		contribute(registry, userToken, pluginId, new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	private static void contribute(IExtensionRegistry registry, Object userToken, String pluginId, InputStream in) throws Exception {
		try {
			assertTrue(registry.addContribution(in, ContributorFactorySimple.createContributor(pluginId), false, pluginId, null, userToken));
		} finally {
			in.close();
		}
	}

	@Before
	public void openDirectory() throws Exception {
		Connection jdbc = DriverManager.getConnection("jdbc:h2:mem:upgrade;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE", "sa", "");
		Statement statement = jdbc.createStatement();
		statement.execute("CREATE SCHEMA DD");
		InputStream in = getClass().getResourceAsStream("/com/ibm/nex/design/dir/ddl/design-directory.ddl");
		String ddl = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
		for (String sql : ddl.replaceAll("(?m)^--.*$", "").split(";")) {
			if (!sql.trim().isEmpty()) {
				statement.execute(sql.replace("${schema}", "DD"));
			}
		}
		// The pod entities of the entity service map only some columns of the legacy tables, so the
		// rows read stay in the 3-tables (the SQL Server statements: H2 has no SELECT UNIQUE) and
		// their check sums in the 2-tables those entities map.
		statement.execute("CREATE TABLE DD.PSTPK3 (DBALIAS_NAME VARCHAR(30), CREATOR_ID VARCHAR(30), TABLE_NAME VARCHAR(30), MOD_DATETIME VARCHAR(30))");
		statement.execute("CREATE TABLE DD.PSTREL3 (DEP_DBALIAS_NAME VARCHAR(30), DEP_CREATOR_ID VARCHAR(30), DEP_TABLE_NAME VARCHAR(30), REL_NAME VARCHAR(30), REL_TYPE VARCHAR(1), "
				+ "PAR_DBALIAS_NAME VARCHAR(30), PAR_CREATOR_ID VARCHAR(30), PAR_TABLE_NAME VARCHAR(30), SEQNO INTEGER)");
		statement.execute("CREATE TABLE DD.PSTOBJ3 (OBJ_ID VARCHAR(30), OBJ_TYPE VARCHAR(1), MOD_DATETIME VARCHAR(30), OBJ_NAME VARCHAR(30), DESCRIPTION VARCHAR(60), "
				+ "DEFINITION1 VARCHAR(254), CHECK_SUM DECIMAL(31,0), SEQNO INTEGER)");
		statement.execute("INSERT INTO DD.PSTPK3 VALUES ('SRC', 'SALES', 'ORDERS', '2012-01-01-10.00.00'), ('SRC', 'SALES', 'CUSTOMERS', '2012-01-01-10.00.00')");
		statement.execute("INSERT INTO DD.PSTPK2 (CHECKSUM, TABLE_NAME, CREATOR_ID, DBALIAS_NAME) VALUES (11, 'ORDERS', 'SALES', 'SRC'), (12, 'CUSTOMERS', 'SALES', 'SRC')");
		statement.execute("INSERT INTO DD.PSTREL3 VALUES ('SRC', 'SALES', 'ORDERS', 'RCO', 'P', 'SRC', 'SALES', 'CUSTOMERS', 1), "
				+ "('SRC', 'SALES', 'ITEMS', 'RGI', 'G', 'SRC', 'SALES', 'ORDERS', 1)");
		statement.execute("INSERT INTO DD.PSTREL2 (CHECKSUM, REL_NAME, DEP_TABLE_NAME, DEP_CREATOR_ID, DEP_DBALIAS_NAME, REL_TYPE) VALUES (21, 'RCO', 'ORDERS', 'SALES', 'SRC', 'P')");
		statement.execute("INSERT INTO DD.PSTOBJ3 VALUES ('SALES', 'A', '2012-01-01-10.00.00', 'AD1', 'an access definition', 'legacy', 31, 1), "
				+ "('SALES', 'T', '2012-01-01-10.00.00', 'TM1', 'a table map', 'legacy', 32, 1)");
		statement.close();

		ConnectionInformation information = new ConnectionInformation();
		information.setDatastoreName("upgrade");
		information.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		information.setVendor("H2");
		information.setVersion("2.3");
		information.getJdbcConnectionInformation().addDefaultSchema("DD");
		connection = new DefaultDatabaseConnection("upgrade", information, jdbc);
		connection.init();
		service = new DefaultDesignDirectoryEntityService();
		service.setEntityManagerFactory(new DefaultEntityManagerFactory());
		service.init();
		connection.connect();
		service.setDatabaseConnection(connection);
		connection.addDatabaseConnectionListener(service);

		transformService = new OIMTransformService();
		transformService.setEntityManagerFactory(new DefaultEntityManagerFactory());
		transformService.setEntityServiceManager(new DesignDirectoryServiceManager());
		transformService.setDatabaseConnection(connection);
		ConnectionInformation legacy = new ConnectionInformation();
		legacy.setVendor("SQL Server");
		legacy.getJdbcConnectionInformation().addDefaultSchema("DD");
		transformService.setTransformSource(legacy, connection.getConnection());
	}

	@After
	public void closeDirectory() throws Exception {
		transformService.setTransformSource(null, null);
		connection.getConnection().createStatement().execute("DROP ALL OBJECTS");
		connection.disconnect();
		connection.destroy();
	}

	@Test
	public void upgradesThePrimaryKeysAndRelationshipsOfTheLegacyTables() throws Exception {
		assertEquals(IStatus.OK, transformService.transformPrimaryKeys().getSeverity());
		assertEquals(IStatus.OK, transformService.transformRelationships().getSeverity());

		List<OptimPrimaryKey> keys = service.queryDirectoryEntitiesWithContent(OptimPrimaryKey.class, "getPrimaryKeyWithEntityId", "SRC.SALES.ORDERS");
		assertEquals(1, keys.size());
		OptimPrimaryKey key = keys.get(0);
		assertEquals(ObjectState.INCOMPLETE_OBJECT.getLiteral(), key.getObjectState());
		assertEquals(new BigDecimal(11), key.getPstCheckSum());
		PolicyBinding binding = (PolicyBinding) key.getDirectoryContent().getContent();
		assertEquals("SRC.SALES.ORDERS", PolicyModelHelper.getPropertyValue(binding.getPolicy(), P + "primaryKeyTableProperty"));
		assertTrue(PolicyModelHelper.getListPropertyValues(binding.getPolicy(), P + "ColumnsListProperty").isEmpty());
		assertEquals(2, service.queryCount(OptimPrimaryKey.class, "getCount"));

		Relationship logical = service.queryDirectoryEntityWithContent(Relationship.class, "getRelationshipsByChildTableIdAndNameType", "SRC.SALES.ORDERS", "RCO",
				OptimRelationshipType.LOGICAL.getValue());
		assertEquals("SRC.SALES.CUSTOMERS", logical.getParentId());
		assertEquals(new BigDecimal(21), logical.getPstCheckSum());
		assertEquals(ObjectState.INTERNAL_ERROR.getLiteral(), logical.getObjectState());
		Relationship generic = service.queryDirectoryEntityWithContent(Relationship.class, "getRelationshipsByChildTableIdAndNameType", "SRC.*.ITEMS", "RGI",
				OptimRelationshipType.GENERIC.getValue());
		assertEquals("SRC.*.ORDERS", generic.getParentId());

		// every key and relationship is saved without its columns, and says so
		assertEquals(4, transformService.getBuildContext().getWarnings().getChildren().size());
	}

	@Test
	public void aPlaceholderIsUpgradedAndAnUpgradedObjectKept() throws Exception {
		Relationship placeholder = service.createAbstractEntity(Relationship.class);
		placeholder.setName("RCO");
		placeholder.setChildId("SRC.SALES.ORDERS");
		placeholder.setParentId("SRC.SALES.CUSTOMERS");
		placeholder.setRelationshipType(OptimRelationshipType.LOGICAL.getValue());
		placeholder.setObjectState(ObjectState.TRANSFORM_NEEDED.getLiteral());
		placeholder.setDirectoryContent(new com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent(
				com.ibm.nex.model.oim.distributed.DistributedFactory.eINSTANCE.createRelationship()));
		service.insertDirectoryEntity(placeholder);

		assertEquals(IStatus.OK, transformService.transformRelationship("SRC.SALES.ORDERS", "RCO").getSeverity());
		List<Relationship> relationships = service.queryEntities(Relationship.class, "getRelationshipsByName", "RCO");
		assertEquals(1, relationships.size());
		assertEquals(ObjectState.INTERNAL_ERROR.getLiteral(), relationships.get(0).getObjectState());

		assertEquals(IStatus.OK, transformService.transformRelationships().getSeverity());
		assertEquals(IStatus.OK, transformService.transformPrimaryKeys("SRC.SALES.ORDERS").getSeverity());
		assertEquals(IStatus.OK, transformService.transformPrimaryKeys().getSeverity());
		assertEquals(relationships.get(0).getId(), service.queryEntities(Relationship.class, "getRelationshipsByName", "RCO").get(0).getId());
		assertEquals(1, service.queryEntities(Relationship.class, "getRelationshipsByName", "RGI").size());
		assertEquals(2, service.queryCount(OptimPrimaryKey.class, "getCount"));
	}

	@Test
	public void anEntityNameNotInThreePartsOrNotInTheDirectoryIsAnError() throws Exception {
		assertEquals(IStatus.ERROR, transformService.transformPrimaryKeys("SALES.ORDERS").getSeverity());
		assertEquals(IStatus.ERROR, transformService.transformPrimaryKeys("SRC.SALES.NONE").getSeverity());
		assertEquals(IStatus.ERROR, transformService.transformRelationship("SRC.SALES.ORDERS", "NONE").getSeverity());
		assertEquals(0, service.queryCount(OptimPrimaryKey.class, "getCount"));
	}

	@Test
	public void aPSTObjectIsNotUpgradedAndReturnsAnError() throws Exception {
		IStatus status = transformService.transformPSTObject("SALES", "AD1", ObjectType.ACCESS_DEFINITION);
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertTrue(status.getChildren()[0].getMessage().contains("SALES.AD1"));

		// the identifier's objects, one error each
		assertEquals(2, transformService.transformIdentifier("SALES").getChildren().length);
		assertEquals(1, transformService.transformIdentifier("SALES", ObjectType.TABLE_MAP).getChildren().length);
		java.sql.ResultSet accessDefinitions = connection.getConnection().createStatement().executeQuery("SELECT COUNT(*) FROM DD.OPTIM_AD");
		accessDefinitions.next();
		assertEquals(0, accessDefinitions.getInt(1));
	}

	/**
	 * Stands in for the directory entity service manager: it holds the design directory entity
	 * service and the transform service of the test's directory.
	 */
	public class DesignDirectoryServiceManager implements DirectoryEntityServiceManager {

		public DatabaseConnectionManager getDatabaseConnectionManager() {
			return null;
		}

		public AbstractEntityService getDirectoryEntityService(DatabaseConnection databaseConnection, String id) {
			if (id.equals(OIMTransformService.class.getName())) {
				return transformService;
			}
			return id.equals(DefaultDesignDirectoryEntityService.class.getName()) ? service : null;
		}

		@SuppressWarnings("unchecked")
		public <T extends EntityService> T getDirectoryEntityService(DatabaseConnection databaseConnection, String id, Class<T> type) {
			return (T) getDirectoryEntityService(databaseConnection, id);
		}
	}
}

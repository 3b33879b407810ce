package com.ibm.nex.design.dir.model.optim.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.core.entity.service.AbstractEntityService;
import com.ibm.nex.core.models.sql.util.DatabaseMetaDataService;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.database.common.EntityService;
import com.ibm.nex.database.connectivity.Activator;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * The data store model job: a data store alias of the design directory reads the schemas, tables,
 * columns, keys and relationships of its database (H2 here) through the database metadata service
 * of its connection.
 */
public class DatastoreModelEntityTest {

	private static final String SERVICE_ID = "com.ibm.nex.core.models.logical.databaseMetaDataService";

	private static Framework framework;

	/**
	 * Opens the database and builds its tables, and at the end drops all objects before it is
	 * closed.
	 */
	private static Connection keepAlive;

	/**
	 * Shared by the tests, built once in start.
	 */
	private static DatastoreModelEntity datastore;

	@BeforeClass
	public static void start() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its connections close. The
		// data store's URL "jdbc:h2:mem:sales" names this same database within the JVM.
		keepAlive = DriverManager.getConnection("jdbc:h2:mem:sales;DB_CLOSE_DELAY=-1", "sa", "sa");
		Statement statement = keepAlive.createStatement();
		statement.execute("CREATE SCHEMA SALES");
		statement.execute("CREATE TABLE SALES.CUSTOMERS (ID INT NOT NULL PRIMARY KEY, NAME VARCHAR(40))");
		// The ORDERS key is ORDERS_PK on (ID, LINE). Foreign key ORDERS_CUST points CUST_ID at
		// CUSTOMERS.ID.
		statement.execute("CREATE TABLE SALES.ORDERS (ID INT NOT NULL, LINE INT NOT NULL, CUST_ID INT NOT NULL, "
				+ "CONSTRAINT ORDERS_PK PRIMARY KEY (ID, LINE), "
				+ "CONSTRAINT ORDERS_CUST FOREIGN KEY (CUST_ID) REFERENCES SALES.CUSTOMERS (ID))");
		statement.close();

		// A registry is created only if none is set, and the provider hands back that one
		// instance.
		if (RegistryFactory.getRegistry() == null) {
			final IExtensionRegistry registry = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		Map<String, String> configuration = new HashMap<String, String>();
		// Framework storage goes to a fresh temporary directory, cleaned on first init.
		configuration.put("org.osgi.framework.storage", Files.createTempDirectory("datastore-osgi").toString());
		configuration.put("org.osgi.framework.storage.clean", "onFirstInit");
		// The first FrameworkFactory found on the class path is used; next() throws if there is
		// none.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuration);
		framework.start();
		BundleContext context = framework.getBundleContext();

		// The activator is started first, because the connection manager takes its connection
		// factory from Activator.getDefault().
		new Activator().start(context);
		DefaultDatabaseConnectionManager connectionManager = new DefaultDatabaseConnectionManager();
		connectionManager.setConnectionFactory(Activator.getDefault().getConnectionFactory());
		connectionManager.init();
		// Both managers are registered before the plugins start, so they are in the service
		// registry when the plugins start.
		context.registerService(DatabaseConnectionManager.class.getName(), connectionManager, null);
		context.registerService(DirectoryEntityServiceManager.class.getName(), new MetaDataServiceManager(), null);
		new DesignDirectoryPlugin().start(context);
		new DesignDirectoryModelPlugin().start(context);

		ConnectionInformation information = new ConnectionInformation();
		information.setDatastoreName("SALESDB");
		// The data store is an alias; its name SALESDB is reported as the alias of parent tables.
		information.setDatastoreType(DataStoreType.DS_ALIAS.getLiteral());
		information.setVendor("H2");
		information.setVersion("2");
		information.setUserName("sa");
		information.setPassword("sa");
		information.getJdbcConnectionInformation().setUrl("jdbc:h2:mem:sales");
		// The jar list names the file that the H2 driver class was loaded from.
		information.getJdbcConnectionInformation().addJarList(
				new File(org.h2.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
		datastore = new DatastoreModelEntity(information, null, DataStoreType.DS_ALIAS);
	}

	@AfterClass
	public static void stop() throws Exception {
		// The null checks let teardown run after a start that failed before these fields were set;
		// the framework gets up to 10000 ms to stop.
		if (framework != null) {
			framework.stop();
			framework.waitForStop(10000);
		}
		if (keepAlive != null) {
			keepAlive.createStatement().execute("DROP ALL OBJECTS");
			keepAlive.close();
		}
	}

	@Test
	public void aDataStoreReadsItsTablesColumnsAndKeysFromTheDatabase() throws Exception {
		// The raw schema names come from the database and include SALES.
		assertTrue(datastore.getRawSchemaNames().contains("SALES"));

		// Columns come back in table order ID, LINE, CUST_ID. LINE, at index 1, is part of the
		// key; CUST_ID, at index 2, is not and reads as INTEGER, declared INT.
		List<RawColumn> columns = datastore.getRawColumns("SALES", "ORDERS");
		assertEquals(3, columns.size());
		RawColumn line = columns.get(1);
		assertEquals("LINE", line.getColumnName());
		assertTrue(line.isPrimaryKey());
		RawColumn customer = columns.get(2);
		assertEquals("CUST_ID", customer.getColumnName());
		assertFalse(customer.isPrimaryKey());
		assertEquals("INTEGER", customer.getType());

		// The key takes its name from the ORDERS_PK constraint and has two attributes, ID and
		// LINE.
		RawPrimaryKey key = datastore.getRawPrimaryKeys("SALES", "ORDERS");
		assertEquals("ORDERS_PK", key.getPKName());
		assertEquals(2, key.getAttributes().size());

		// The one foreign key of ORDERS gives one relationship, named after the constraint
		// ORDERS_CUST.
		List<RawRelationship> relationships = datastore.getRawRelationshipsForChildTable("SALES", "ORDERS");
		assertEquals(1, relationships.size());
		RawRelationship relationship = relationships.get(0);
		assertEquals("ORDERS_CUST", relationship.getRelationshipName());
		assertEquals("CUSTOMERS", relationship.getParentTableName());
		assertEquals("ORDERS", relationship.getChildTableName());
		assertEquals("SALESDB", relationship.getParentDbAllisName());
	}

	/** A column whose type changed in the database makes the stored entity of its table stale. */
	@Test
	public void aChangedColumnTypeNeedsAnEntityUpdate() throws Exception {
		// The stored entity holds attribute ID with type INTEGER.
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
		Attribute id = LogicalDataModelFactory.eINSTANCE.createAttribute();
		id.setName("ID");
		id.setDataType("INTEGER");
		entity.getAttributes().add(id);
		OptimEntity optimEntity = new OptimEntity();
		optimEntity.setId("E1");
		optimEntity.setDirectoryContent(new SQLObjectDirectoryContent<Entity>(entity));
		// The proxy returns the same entity for any method called on the service.
		DesignDirectoryEntityService entityService = (DesignDirectoryEntityService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { DesignDirectoryEntityService.class }, (proxy, method, args) -> optimEntity);
		// A column row with the metadata keys COLUMN_NAME and TYPE_NAME. ID now reads BIGINT
		// instead of INTEGER, so the stored entity needs an update.
		Map<String, String> column = new HashMap<String, String>();
		column.put("COLUMN_NAME", "ID");
		column.put("TYPE_NAME", "BIGINT");

		// Empty connection information is enough here, because the entity and the column rows are
		// passed in.
		DatastoreModelEntity model = new DatastoreModelEntity(new ConnectionInformation(), entityService, DataStoreType.DS_ALIAS);
		assertTrue(model.doesOptimEntityNeedsUpdate(optimEntity, Collections.singletonList(column)));
	}

	/**
	 * Stands in for the directory entity service manager of the entity service bundle: it binds one
	 * database metadata service to each connection.
	 */
	private static class MetaDataServiceManager implements DirectoryEntityServiceManager {

		/**
		 * One metadata service per connection, keyed by the connection object.
		 */
		private final Map<DatabaseConnection, DatabaseMetaDataService> services = new HashMap<DatabaseConnection, DatabaseMetaDataService>();

		public DatabaseConnectionManager getDatabaseConnectionManager() {
			return null;
		}

		/**
		 * The untyped lookup goes through the typed one with AbstractEntityService.class.
		 */
		public AbstractEntityService getDirectoryEntityService(DatabaseConnection databaseConnection, String id) {
			return getDirectoryEntityService(databaseConnection, id, AbstractEntityService.class);
		}

		/**
		 * Synchronized so that concurrent calls share the one map. Any id other than SERVICE_ID
		 * gets null. The first call for a connection creates a service with its own entity manager
		 * factory, bound to that connection. Later calls return the same instance.
		 */
		@SuppressWarnings("unchecked")
		public synchronized <T extends EntityService> T getDirectoryEntityService(DatabaseConnection databaseConnection,
				String id, Class<T> entityServiceClass) {
			if (!SERVICE_ID.equals(id)) {
				return null;
			}
			DatabaseMetaDataService service = services.get(databaseConnection);
			if (service == null) {
				service = new DatabaseMetaDataService();
				service.setEntityManagerFactory(new DefaultEntityManagerFactory());
				service.setDatabaseConnection(databaseConnection);
				services.put(databaseConnection, service);
			}
			return (T) service;
		}
	}
}

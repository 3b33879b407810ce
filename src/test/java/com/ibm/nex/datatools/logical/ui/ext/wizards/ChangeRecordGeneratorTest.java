/*
 * Runs the reconciler against a real in-memory H2 database. createModel creates two tables and
 * builds a logical model from them through the connection-based builder. reconcile then changes
 * the database, builds a catalog schema by hand that mirrors the change, and runs the generator's
 * matching. Tests either read the generator's change records or copy its maps into a wizard
 * context and apply them. The connection field is shared by createModel, reconcile and tearDown,
 * so each test must call createModel first. The static setup installs the extension registry and
 * both plug-in instances once, before any test.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.rte.jdbc.JDBCDatabase;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.URI;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.db2.luw.catalog.LUWCatalogSchema;
import com.ibm.datatools.db2.luw.catalog.LUWCatalogTable;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.logical.ConnectionBasedLogicalModelBuilder;
import com.ibm.nex.core.models.logical.OptimLDMBuilderFactory;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datastore.repo.OptimDataSourceManager;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ChangeType;
import com.ibm.nex.model.rec.ReconcileRecord;

/**
 * The job "create and reconcile a logical model": a logical model is built from a schema, the
 * schema changes, the reconciler compares the model with it, and the reconcile wizard's finish
 * updates the model with the changes found.
 */
public class ChangeRecordGeneratorTest {

	/**
	 * Opened by createModel, used again by reconcile and handed to the model builder through a
	 * proxy; tearDown closes it after each test.
	 */
	private Connection connection;

	@After
	public void tearDown() throws Exception {
		// Closing the only connection to an H2 mem database discards that database, so the next
		// test's CREATE SCHEMA S does not find S already there.
		connection.close();
	}

	@BeforeClass
	public static void setUpRegistry() throws Exception {
		// the workbench's extension registry, empty: the containment service reads it
		if (RegistryFactory.getRegistry() == null) {
			// The same token must be passed to createRegistry and to addContribution, since the
			// registry accepts contributions only with its master token.
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
			// The contribution declares the extension point and nothing else, so any reader of it
			// finds no extensions.
			String xml = "<plugin><extension-point id=\"logicalContainment\" name=\"c\"/></plugin>";
			registry.addContribution(new ByteArrayInputStream(xml.getBytes("UTF-8")),
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token);
			// Only done when no registry exists, so a run inside a running platform keeps that
			// platform's own registry.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// the datastore UI plug-in running, its repository in a temporary file
		final File repositoryFile = File.createTempFile("datastores", ".xmi");
		repositoryFile.delete();
		repositoryFile.deleteOnExit();
		DatastoreUIActivator activator = new DatastoreUIActivator() {
			@Override
			public synchronized OptimDataSourceRepository getDataSourceRepositoryService() {
				// A new manager on the same file path is created on each call, rather than one
				// cached instance.
				return new OptimDataSourceManager(URI.createFileURI(repositoryFile.getPath()));
			}
		};
		Field plugin = DatastoreUIActivator.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		plugin.set(null, activator);
		// and this plug-in, its bundle named
		DataAccessModelUIPlugin uiPlugin = new DataAccessModelUIPlugin();
		Field bundle = Plugin.class.getDeclaredField("bundle");
		bundle.setAccessible(true);
		// The proxy Bundle answers getSymbolicName with the plug-in's id and returns null for
		// every other method.
		bundle.set(uiPlugin, Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class[] { Bundle.class },
				(proxy, method, args) -> method.getName().equals("getSymbolicName") ? "com.ibm.nex.datatools.logical.ui.ext" : null));
		// The plugin variable is reused for the UI plug-in's own static field, which gets the
		// plug-in whose bundle was set above.
		plugin = DataAccessModelUIPlugin.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		plugin.set(null, uiPlugin);
	}

	private Package createModel() throws Exception {
		connection = DriverManager.getConnection("jdbc:h2:mem:reconcile");
		Statement statement = connection.createStatement();
		statement.execute("CREATE SCHEMA S");
		statement.execute("CREATE TABLE S.CUST (ID INT NOT NULL, NAME VARCHAR(10))");
		statement.execute("CREATE TABLE S.ORDERS (ID INT NOT NULL)");
		statement.close();
		// DB1 is the alias under which the schema S is reached; the table map is keyed by alias
		// and schema joined with a dot, "DB1.S", and lists both tables.
		ConnectionBasedLogicalModelBuilder builder = new OptimLDMBuilderFactory().createConnectionBasedBuilder();
		builder.setName("LDM");
		builder.setDBAliasToSchemaNamesMap(Collections.singletonMap("DB1", Collections.singletonList("S")));
		builder.setSchemaToTableNamesMap(Collections.singletonMap("DB1.S", java.util.Arrays.asList("CUST", "ORDERS")));
		// The proxy answers getConnection with the live H2 connection and gives null for every
		// other method, so the builder reads the real tables.
		DatabaseConnection databaseConnection = (DatabaseConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { DatabaseConnection.class }, (proxy, method, args) -> method.getName().equals("getConnection") ? connection : null);
		Map<String, Object> odsConnectionMap = new HashMap<String, Object>();
		odsConnectionMap.put("DB1", databaseConnection);
		builder.setODSConnectionMap(odsConnectionMap);
		builder.getBuildContext().setProgressMonitor(new NullProgressMonitor());
		// Takes the first child of the built root and then its first child; the source paths
		// asserted later end in /LDM/DB1/S/CUST, so that package is the schema S.
		return (Package) ((Package) builder.build().getChildren().get(0)).getChildren().get(0);
	}

	/**
	 * Every column gets a character-string data type object and only the type's name varies, so
	 * "INTEGER" here is only a name set on that type.
	 */
	private static Column column(String name, String type) {
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName(name);
		PredefinedDataType dataType = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
		dataType.setName(type);
		column.setDataType(dataType);
		return column;
	}

	/** The schema after the change: CUST gains CITY, ORDERS is dropped. */
	private ChangeRecordGenerator reconcile(Package pack) throws Exception {
		// With the default "CHARACTER VARYING" the NAME column raises no change record of its own,
		// while passing "INTEGER" makes it one.
		return reconcile(pack, "CHARACTER VARYING");
	}

	/** The same, NAME being of the given type in the catalog. */
	private ChangeRecordGenerator reconcile(Package pack, String nameType) throws Exception {
		return reconcile(pack, nameType, new LUWCatalogTable());
	}

	/** The same, CUST being the given kind of table in the catalog. */
	private ChangeRecordGenerator reconcile(Package pack, String nameType, Table table) throws Exception {
		// The real database is changed as well, so the connection that the JDBCDatabase wraps sees
		// the same state as the catalog built below.
		Statement statement = connection.createStatement();
		statement.execute("ALTER TABLE S.CUST ADD COLUMN CITY VARCHAR(20)");
		statement.execute("DROP TABLE S.ORDERS");
		statement.close();

		// the physical schema as the catalog holds it after the change
		JDBCDatabase database = new JDBCDatabase(connection);
		database.setName("REC");
		LUWCatalogSchema schema = new LUWCatalogSchema();
		schema.setName("S");
		schema.setDatabase(database);
		// The table passed in, which may be a view, gets its name and columns added here, so every
		// call needs a new table object.
		table.setName("CUST");
		table.getColumns().add(column("ID", "INTEGER"));
		table.getColumns().add(column("NAME", nameType));
		table.getColumns().add(column("CITY", "CHARACTER VARYING"));
		schema.getTables().add(table);
		// matchEntities runs the comparison; the records and maps that the tests read exist only
		// after it has run.
		ChangeRecordGenerator generator = new ChangeRecordGenerator(schema, new NullProgressMonitor(), pack);
		generator.matchEntities();
		return generator;
	}

	@Test
	public void reconcilesModelWithChangedSchema() throws Exception {
		Package pack = createModel();
		ChangeRecordGenerator generator = reconcile(pack);

		// the entity of the changed table is affected by the added column; the dropped table's is deleted
		List<ReconcileRecord> records = generator.getSchemaCR().getRecords();
		// Two top-level records in table order: CUST is AFFECTED with one child record, the ADDED
		// CITY column, and ORDERS is DELETED because its table was dropped.
		assertEquals(2, records.size());
		ChangeRecord cust = (ChangeRecord) records.get(0);
		assertEquals(ChangeType.AFFECTED, cust.getChangeType());
		assertTrue(cust.getSource().endsWith("/LDM/DB1/S/CUST"));
		assertEquals("S/CUST", cust.getTarget());
		assertEquals(1, cust.getRecords().size());
		ChangeRecord city = (ChangeRecord) cust.getRecords().get(0);
		assertEquals(ChangeType.ADDED, city.getChangeType());
		assertEquals("S/CUST/CITY", city.getTarget());
		ChangeRecord orders = (ChangeRecord) records.get(1);
		assertEquals(ChangeType.DELETED, orders.getChangeType());
		assertTrue(orders.getSource().endsWith("/LDM/DB1/S/ORDERS"));
		// The path map takes "S/CUST" to the physical table and the physical-to-logical map takes
		// that table to the CUST entity, the model's first content.
		assertSame(pack.getContents().get(0), generator.getPhysicalToLogicalMap().get(generator.getPathObjectMap().get("S/CUST")));
	}

	/** Finishing the reconcile wizard updates the model with the changes found, as the reconciler hands them over. */
	@Test
	@SuppressWarnings("unchecked")
	public void finishUpdatesModelWithChanges() throws Exception {
		Package pack = createModel();
		Entity cust = (Entity) pack.getContents().get(0);
		ChangeRecordGenerator generator = reconcile(pack);
		ReconcileLDMWizardContext context = new ReconcileLDMWizardContext();
		// The four pieces of generator state are copied into the context the way the reconciler
		// hands them over, and applyChanges works only from the context.
		context.getSchemaChangeRecordMap().put(pack, generator.getSchemaCR());
		context.getPathObjectMap().putAll(generator.getPathObjectMap());
		context.getPhysicalToLogical().putAll(generator.getPhysicalToLogicalMap());
		context.getPathRelMap().putAll(generator.getPathRelMap());

		ReconcileDSMWizard.applyChanges(context);

		// The ORDERS entity has been removed and the CUST entity is the same object as before,
		// updated in place.
		assertEquals(1, pack.getContents().size());
		assertSame(cust, pack.getContents().get(0));
		assertEquals(3, cust.getAttributes().size());
		// CITY is appended after ID and NAME, and its data type is the catalog column's type name.
		Attribute city = (Attribute) cust.getAttributes().get(2);
		assertEquals("CITY", city.getName());
		assertEquals("CHARACTER VARYING", city.getDataType());
	}

	/** A column whose type differs from its attribute's is a change of the attribute. */
	@Test
	public void attributeOfAnotherTypeIsChanged() throws Exception {
		Package pack = createModel();
		ChangeRecord cust = (ChangeRecord) reconcile(pack, "INTEGER").getSchemaCR().getRecords().get(0);

		// NAME's CHANGED record comes first, at index 0, before CITY's ADDED record.
		assertEquals(2, cust.getRecords().size());
		ChangeRecord name = (ChangeRecord) cust.getRecords().get(0);
		assertEquals(ChangeType.CHANGED, name.getChangeType());
		assertTrue(name.getSource().endsWith("/CUST/NAME"));
		assertEquals("S/CUST/NAME", name.getTarget());
	}

	/** An entity's original name decides its table: under another name it matches none, even of its own name. */
	@Test
	public void originalNameDecidesTheTableOfAnEntity() throws Exception {
		Package pack = createModel();
		// The entity's original name, CUSTOMERS, belongs to no table, so the entity is reported
		// DELETED even though a table named CUST exists.
		AnnotationHelper.addAnnotation((Entity) pack.getContents().get(0), ChangeRecordGenerator.ORIGINAL_NAME, "CUSTOMERS");
		List<ReconcileRecord> records = reconcile(pack).getSchemaCR().getRecords();

		assertEquals(2, records.size());
		assertEquals(ChangeType.DELETED, ((ChangeRecord) records.get(0)).getChangeType());
		assertTrue(((ChangeRecord) records.get(0)).getSource().endsWith("/LDM/DB1/S/CUST"));
		assertEquals(ChangeType.DELETED, ((ChangeRecord) records.get(1)).getChangeType());
	}

	/** A view matched by an entity ends no reconcile: the tables after it are still compared and the dropped table's entity is deleted. */
	@Test
	public void aViewOfAnEntityDoesNotEndTheReconcile() throws Exception {
		Package pack = createModel();
		// CUST is created as a view in the catalog; the test expects the dropped ORDERS table's
		// entity to be reported DELETED as the second record.
		List<ReconcileRecord> records = reconcile(pack, "CHARACTER VARYING", SQLTablesFactory.eINSTANCE.createViewTable()).getSchemaCR().getRecords();

		assertEquals(2, records.size());
		assertEquals(ChangeType.DELETED, ((ChangeRecord) records.get(1)).getChangeType());
		assertTrue(((ChangeRecord) records.get(1)).getSource().endsWith("/LDM/DB1/S/ORDERS"));
	}
}

package com.ibm.nex.design.dir.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The design directory job: connect a directory (an embedded Derby database with the directory
 * schema), then create, query and delete a folder, a table map and an access definition through
 * the DesignDirectoryEntityService, the way the designer does.
 */
public class DesignDirectoryEntityServiceJobTest {

	static final String SCHEMA = "DD";

	private DefaultDatabaseConnection connection;

	private DefaultDesignDirectoryEntityService service;

	/** Opens a directory on a fresh in-memory database and connects the entity service to it. */
	static DefaultDatabaseConnection openDirectory(String name) throws Exception {
		Connection jdbc = DriverManager.getConnection("jdbc:derby:memory:" + name + ";create=true");
		Statement statement = jdbc.createStatement();
		statement.execute("CREATE SCHEMA " + SCHEMA);
		InputStream in = DesignDirectoryEntityServiceJobTest.class.getResourceAsStream("/com/ibm/nex/design/dir/ddl/design-directory.ddl");
		String ddl = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
		for (String sql : ddl.replaceAll("(?m)^--.*$", "").split(";")) {
			if (!sql.trim().isEmpty()) {
				statement.execute(sql.replace("${schema}", SCHEMA));
			}
		}
		statement.close();
		ConnectionInformation information = new ConnectionInformation();
		information.setDatastoreName(name);
		information.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		information.setVendor("Derby");
		information.setVersion("10.16");
		information.getJdbcConnectionInformation().addDefaultSchema(SCHEMA);
		DefaultDatabaseConnection connection = new DefaultDatabaseConnection(name, information, jdbc);
		connection.init();
		return connection;
	}

	static DefaultDesignDirectoryEntityService connectService(DefaultDatabaseConnection connection) throws Exception {
		DefaultDesignDirectoryEntityService service = new DefaultDesignDirectoryEntityService();
		service.setEntityManagerFactory(new DefaultEntityManagerFactory());
		service.init();
		connection.addDatabaseConnectionListener(service);
		connection.connect();
		return service;
	}

	@Before
	public void setUp() throws Exception {
		connection = openDirectory("designdir");
		service = connectService(connection);
	}

	@After
	public void tearDown() throws Exception {
		if (connection != null) {
			connection.disconnect();
			connection.destroy();
		}
	}

	@Test
	public void createQueryAndDeleteFolderTableMapAndAccessDefinition() throws Exception {
		assertTrue(service.isEntitiesRegistered());

		// a root folder, as BaseModelEntityServiceManager.createFolder makes it
		Folder folder = service.createAbstractEntity(Folder.class);
		folder.setName("SALES");
		folder.setFolderType(0);
		String folderId = java.util.UUID.randomUUID().toString();
		folder.setId(folderId);
		folder.setParentId(folderId);
		folder.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		service.insertAbstractEntity(folder);
		assertTrue(service.hasRootFolderWithName("SALES"));
		assertEquals(1, service.getRootFolders().size());

		// a table map of the folder, with its model as content
		com.ibm.nex.model.oim.distributed.TableMap tableMapModel = DistributedFactory.eINSTANCE.createTableMap();
		tableMapModel.setName("SALES.TM1");
		TableMap tableMap = service.createAbstractEntity(TableMap.class);
		tableMap.setName("SALES.TM1");
		tableMap.setFolderId(folderId);
		tableMap.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		tableMap.setDirectoryContent(new SQLObjectDirectoryContent(tableMapModel));
		service.insertDirectoryEntity(tableMap);

		// an access definition of the folder, with its data access plan as content
		DataAccessPlan plan = SvcFactory.eINSTANCE.createDataAccessPlan();
		plan.setName("SALES.AD1");
		OptimAccessDefinition accessDefinition = service.createAbstractEntity(OptimAccessDefinition.class);
		accessDefinition.setName("SALES.AD1");
		accessDefinition.setFolderId(folderId);
		accessDefinition.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		accessDefinition.setDirectoryContent(new SQLObjectDirectoryContent(plan));
		service.insertDirectoryEntity(accessDefinition);

		List<TableMap> tableMaps = service.getTableMaps(folderId);
		assertEquals(1, tableMaps.size());
		assertNull(tableMaps.get(0).getDirectoryContent());
		service.queryDirectoryContent(tableMaps.get(0));
		assertEquals("SALES.TM1", ((com.ibm.nex.model.oim.distributed.TableMap) tableMaps.get(0).getDirectoryContent().getContent()).getName());

		assertEquals(1, service.getAccessDefinitionsCount(folderId));
		OptimAccessDefinition read = service.getDesignDirectoryEntityWithContentForId(OptimAccessDefinition.class, accessDefinition.getId());
		assertNotNull(read);
		assertEquals("SALES.AD1", ((DataAccessPlan) read.getDirectoryContent().getContent()).getName());

		assertTrue(service.deleteDirectoryEntity(read));
		assertTrue(service.deleteDirectoryEntity(tableMaps.get(0)));
		assertEquals(0, service.getAccessDefinitionsCount(folderId));
		assertTrue(service.getTableMaps(folderId).isEmpty());
		assertTrue(service.deleteAbstractEntity(folder));
		assertFalse(service.hasFolderWithId(folderId));
	}

}

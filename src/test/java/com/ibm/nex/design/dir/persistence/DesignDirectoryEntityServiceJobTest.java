/*
 * Runs one directory through the entity service on a fresh embedded Derby database named
 * designdir. setUp opens the directory and connects the service to it. The test inserts a root
 * folder, then a table map and an access definition that refer to the folder by its id. It reads
 * both back, one with its content loaded separately and one with its content in the same read,
 * then deletes them and finally the folder. tearDown drops the database so that the next run
 * starts from an empty schema.
 */
package com.ibm.nex.design.dir.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The design directory job: connect a directory (an embedded Derby database with the directory
 * schema), then create, query and delete a folder, a table map and an access definition through
 * the DesignDirectoryEntityService, the way the designer does.
 */
public class DesignDirectoryEntityServiceJobTest {

	/**
	 * Set in setUp and read by tearDown. If opening fails it stays null, and tearDown then has
	 * nothing to close.
	 */
	private DefaultDatabaseConnection connection;

	private DefaultDesignDirectoryEntityService service;

	@Before
	public void setUp() throws Exception {
		// The in-memory database keeps its name for the whole JVM. Only the drop in closeDirectory
		// lets the next setUp create schema DD again on an empty database.
		connection = TestDirectories.openDirectory(TestDirectories.Vendor.DERBY, "designdir");
		// Sets an entity manager factory, initialises the service, registers it as a listener of
		// the connection and then connects, so the service sees the connect.
		service = TestDirectories.connectService(connection);
	}

	@After
	public void tearDown() throws Exception {
		// Guards against a failed setUp, where no connection was opened.
		if (connection != null) {
			TestDirectories.closeDirectory(connection);
		}
	}

	@Test
	public void createQueryAndDeleteFolderTableMapAndAccessDefinition() throws Exception {
		// The connect in setUp must have registered the service's entity types before any create
		// or insert below can work.
		assertTrue(service.isEntitiesRegistered());

		// a root folder, as BaseModelEntityServiceManager.createFolder makes it
		Folder folder = service.createAbstractEntity(Folder.class);
		folder.setName("SALES");
		folder.setFolderType(0);
		// One random UUID serves as both id and parent id, so the folder is its own parent, which
		// makes it a root folder here.
		String folderId = java.util.UUID.randomUUID().toString();
		folder.setId(folderId);
		folder.setParentId(folderId);
		folder.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		// The folder carries no directory content, so it goes through insertAbstractEntity, not
		// insertDirectoryEntity.
		service.insertAbstractEntity(folder);
		assertTrue(service.hasRootFolderWithName("SALES"));
		// Exactly one root folder, because the database was created empty in setUp.
		assertEquals(1, service.getRootFolders().size());

		// a table map of the folder, with its model as content
		com.ibm.nex.model.oim.distributed.TableMap tableMapModel = DistributedFactory.eINSTANCE.createTableMap();
		tableMapModel.setName("SALES.TM1");
		TableMap tableMap = service.createAbstractEntity(TableMap.class);
		tableMap.setName("SALES.TM1");
		tableMap.setFolderId(folderId);
		tableMap.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		// The EMF table map model is wrapped as the entity's directory content, which is stored
		// together with the row.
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
		// getTableMaps returns entities without their content, so the content has to be loaded by
		// queryDirectoryContent on the next line.
		assertNull(tableMaps.get(0).getDirectoryContent());
		service.queryDirectoryContent(tableMaps.get(0));
		assertEquals("SALES.TM1", ((com.ibm.nex.model.oim.distributed.TableMap) tableMaps.get(0).getDirectoryContent().getContent()).getName());

		assertEquals(1, service.getAccessDefinitionsCount(folderId));
		// Unlike getTableMaps, this read brings the content in the same call; it uses the id that
		// the inserted entity carries.
		OptimAccessDefinition read = service.getDesignDirectoryEntityWithContentForId(OptimAccessDefinition.class, accessDefinition.getId());
		assertNotNull(read);
		assertEquals("SALES.AD1", ((DataAccessPlan) read.getDirectoryContent().getContent()).getName());

		// Both entities that refer to the folder are deleted before the folder itself.
		assertTrue(service.deleteDirectoryEntity(read));
		assertTrue(service.deleteDirectoryEntity(tableMaps.get(0)));
		// The count falls from 1 to 0 once the access definition is deleted.
		assertEquals(0, service.getAccessDefinitionsCount(folderId));
		assertTrue(service.getTableMaps(folderId).isEmpty());
		assertTrue(service.deleteAbstractEntity(folder));
		// After deleteAbstractEntity, no folder with the id is left.
		assertFalse(service.hasFolderWithId(folderId));
	}

}

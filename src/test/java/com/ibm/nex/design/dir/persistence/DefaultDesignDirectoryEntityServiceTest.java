/*
 * Tests DefaultDesignDirectoryEntityService on a Derby directory with a random name for each test.
 * Helpers insert folders, where a null parent makes a root that is its own parent. They also build
 * unsaved table maps with or without a table map model as directory content. The tests cover root
 * and child folder queries, and storing and deleting content with its entity. They also cover the
 * refusal of an entity that requires content but has none, the cached directory name read from
 * DD.PSTOBJ2, file catalog reads and the refusal of work after a disconnect.
 */
package com.ibm.nex.design.dir.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.entity.directory.internal.DefinitionContentEntity;
import com.ibm.nex.core.entity.directory.internal.FileCatalogEntity;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.model.oim.distributed.DistributedFactory;

import java.sql.Statement;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The folder queries, the content rules and the directory name cache the design directory
 * entity service rests on.
 */
public class DefaultDesignDirectoryEntityServiceTest {

	private DefaultDatabaseConnection connection;

	private DefaultDesignDirectoryEntityService service;

	@Before
	public void setUp() throws Exception {
		// A random suffix gives each test its own Derby database, so no rows carry over between
		// tests.
		connection = TestDirectories.openDirectory(TestDirectories.Vendor.DERBY, "rules" + UUID.randomUUID());
		service = TestDirectories.connectService(connection);
	}

	@After
	public void tearDown() throws Exception {
		// Skips closing when setUp failed before the connection was assigned.
		if (connection != null) {
			TestDirectories.closeDirectory(connection);
		}
	}

	private Folder folder(String name, String parentId) throws Exception {
		Folder folder = service.createAbstractEntity(Folder.class);
		String id = UUID.randomUUID().toString();
		folder.setId(id);
		folder.setName(name);
		folder.setFolderType(0);
		folder.setParentId(parentId == null ? id : parentId);
		folder.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		service.insertAbstractEntity(folder);
		return folder;
	}

	/**
	 * Builds the map without inserting it, so each test chooses whether and how to store it.
	 */
	private TableMap tableMap(Folder folder, boolean withContent) {
		TableMap tableMap = service.createAbstractEntity(TableMap.class);
		tableMap.setName("TM");
		tableMap.setFolderId(folder.getId());
		tableMap.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		if (withContent) {
			tableMap.setDirectoryContent(new SQLObjectDirectoryContent(DistributedFactory.eINSTANCE.createTableMap()));
		}
		return tableMap;
	}

	@Test
	public void aRootFolderIsItsOwnParentAndNoChildOfItself() throws Exception {
		Folder root = folder("ROOT", null);
		folder("CHILD", root.getId());

		// The root, as its own parent, is the only root, and its self link does not count it among
		// its own children.
		assertEquals(1, service.getRootFolders().size());
		assertEquals("ROOT", service.getRootFolders().get(0).getName());
		assertEquals(1, service.getChildFolderCount(root));
		assertEquals("CHILD", service.getChildFolders(root.getId()).get(0).getName());
		assertTrue(service.hasChildFolderWithName(root.getId(), "CHILD"));
		// Name checks are scoped: ROOT is not its own child, and CHILD is not a root.
		assertFalse(service.hasChildFolderWithName(root.getId(), "ROOT"));
		assertFalse(service.hasRootFolderWithName("CHILD"));
	}

	@Test
	public void contentIsStoredReadAndRemovedWithItsEntity() throws Exception {
		TableMap tableMap = tableMap(folder("ROOT", null), true);
		service.insertDirectoryEntity(tableMap);
		String id = tableMap.getId();
		// Inserting with content writes a DefinitionContentEntity under the entity's own id.
		assertTrue(service.queryEntity(DefinitionContentEntity.class, "getById", id) != null);

		// Deleting the entity removes both its content row and its entity row.
		service.deleteDirectoryEntity(tableMap);
		assertNull(service.queryEntity(DefinitionContentEntity.class, "getById", id));
		assertNull(service.queryEntity(TableMap.class, "getById", id));
	}

	@Test
	public void anEntityThatRequiresContentIsRefusedWithoutIt() throws Exception {
		Folder root = folder("ROOT", null);
		TableMap tableMap = tableMap(root, false);
		// Marked as needing content while having none, which insertDirectoryEntity must refuse.
		tableMap.setContentRequired(true);
		try {
			service.insertDirectoryEntity(tableMap);
			fail("inserted without content");
		} catch (IllegalStateException expected) {
		}
		// the entity row written before the check is rolled back with it
		assertTrue(service.getTableMaps(root.getId()).isEmpty());
	}

	@Test
	public void theDirectoryNameIsReadOnceFromTheDirectoryObjectAndKept() throws Exception {
		// With no directory object row the name is null, and that null is not kept, since the read
		// below finds the name once the row exists.
		assertNull(service.getOptimDirectoryName());

		Statement statement = connection.getConnection().createStatement();
		// The expected name is the first word of DEFINITION1, after the leading blank and before
		// the parenthesized list.
		statement.execute("INSERT INTO DD.PSTOBJ2 (OBJ_TYPE, OBJ_ID, OBJ_NAME, DEFINITION1) VALUES ('D', 'PSTDIR1', '0001', ' OPTIMDIR (PST, X)')");
		assertEquals("OPTIMDIR", service.getOptimDirectoryName());

		// Changing the row afterwards has no effect: the name found first is kept by the service.
		statement.execute("UPDATE DD.PSTOBJ2 SET DEFINITION1 = 'OTHER' WHERE OBJ_ID = 'PSTDIR1'");
		statement.close();
		assertEquals("OPTIMDIR", service.getOptimDirectoryName());
	}

	/** The file catalog a column map reads its source file's tables from is one of the service's entities. */
	@Test
	public void fileCatalogEntriesAreReadThroughTheService() throws Exception {
		Statement statement = connection.getConnection().createStatement();
		statement.execute("INSERT INTO DD.OPTIM_FILE_CATALOG (FILE_GUID, FILE_TYPE, FILE_NAME) VALUES ('G1', 'Extract', 'orders.xf')");
		statement.close();

		// Looked up by file GUID through the getRegisteredFilesById query, giving the file name
		// stored in the catalog row.
		assertEquals("orders.xf", service.queryEntity(FileCatalogEntity.class, "getRegisteredFilesById", "G1").getFileName());
	}

	@Test
	public void aDisconnectedServiceRefusesWork() throws Exception {
		folder("ROOT", null);
		// Once the connection is disconnected, the service throws IllegalStateException instead of
		// running the query.
		connection.disconnect();
		try {
			service.getRootFolders();
			fail("queried without a connection");
		} catch (IllegalStateException expected) {
		}
	}

}

/*
 * Tests DefaultDesignDirectoryFolderService as the entity service of an H2 design directory,
 * opened before and closed after each test through TestDirectories. Helpers insert folders, where
 * a null parent makes the folder its own parent and so a root. Other helpers insert extract
 * services that carry their request model as directory content, with an optional server annotation
 * on that model. The tests cover scheduler validation of service ids, folder paths built from
 * parent links, the list of valid services and their servers, and lookups by primary key. They
 * also cover the 1000-row query limit and the refusal of a stale update.
 */
package com.ibm.nex.design.dir.optim.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.design.dir.persistence.TestDirectories.Vendor;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.scheduler.service.internal.SchedulerValidationHelper;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The folder service as the directory entity service of a design directory (an H2 database with
 * the directory schema), read the way the scheduler and the service managers read it.
 */
public class DefaultDesignDirectoryFolderServiceTest {

	private DefaultDatabaseConnection connection;

	private DefaultDesignDirectoryFolderService folderService;

	@Before
	public void setUp() throws Exception {
		connection = TestDirectories.openDirectory(Vendor.H2, "folders");
		folderService = TestDirectories.connect(connection, new DefaultDesignDirectoryFolderService());
	}

	@After
	public void tearDown() throws Exception {
		TestDirectories.closeDirectory(connection);
	}

	private Folder folder(String name, String parentId) throws Exception {
		Folder folder = folderService.createAbstractEntity(Folder.class);
		String id = UUID.randomUUID().toString();
		folder.setId(id);
		folder.setName(name);
		folder.setFolderType(0);
		// A root points at its own id; the path tests rely on this to end the upward walk.
		folder.setParentId(parentId == null ? id : parentId);
		folder.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		folderService.insertAbstractEntity(folder);
		return folder;
	}

	private Service service(String name, String folderId, boolean local, String server) throws Exception {
		com.ibm.nex.model.svc.Service model = SvcFactory.eINSTANCE.createService();
		model.setName(name);
		if (server != null) {
			// The server is kept as an annotation on the model under SERVER_ASSOCIATION, and
			// getServerNames returns it in the tests below.
			AnnotationHelper.addAnnotation(model, Service.SERVER_ASSOCIATION, server);
		}
		Service service = folderService.createAbstractEntity(Service.class);
		service.setName(name);
		service.setFolderId(folderId);
		service.setLocal(local);
		service.setServiceType("com.ibm.nex.model.oim.distributed.ExtractRequest");
		service.setProductPlatform("distributed");
		service.setServiceState(ObjectState.READY_TO_RUN.getLiteral());
		service.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		// The model becomes the service's directory content, which is why the insert goes through
		// insertDirectoryEntity.
		service.setDirectoryContent(new SQLObjectDirectoryContent(model));
		folderService.insertDirectoryEntity(service);
		return service;
	}

	@Test
	public void schedulerFindsServiceAndConsoleListsItWithPathAndServer() throws Exception {
		Folder root = folder("SALES", null);
		Folder sub = folder("EU", root.getId());
		Service service = service("EXTRACT1", sub.getId(), false, "server1");

		// A stored service id passes the scheduler check, while an unknown id does not.
		assertTrue(SchedulerValidationHelper.isValidServiceRequest(folderService, service.getId()));
		assertFalse(SchedulerValidationHelper.isValidServiceRequest(folderService, "no-such-service"));
		// The path joins folder names from the root down to the service's folder with a slash.
		assertEquals("SALES/EU", folderService.getServiceFolderPath(service.getId()));

		List<Service> services = folderService.getAllValidServices();
		assertEquals(1, services.size());
		// One server name per service, in the order of the service list.
		assertEquals(Arrays.asList("server1"), folderService.getServerNames(services));
	}

	@Test
	public void localServicesAreNotValidAndServicesWithoutServerGetNull() throws Exception {
		Folder root = folder("SALES", null);
		// LOCAL1 has a server but is local, so getAllValidServices leaves it out.
		service("LOCAL1", root.getId(), true, "server1");
		Service plain = service("PLAIN", root.getId(), false, null);

		List<Service> services = folderService.getAllValidServices();
		assertEquals(1, services.size());
		assertEquals(plain.getId(), services.get(0).getId());
		// A service without the annotation gives a null entry, so the name list stays as long as
		// the service list.
		assertEquals(Arrays.asList((String) null), folderService.getServerNames(services));
	}

	@Test
	public void folderPathsStopAtRootsAndMissingParents() throws Exception {
		Folder root = folder("SALES", null);
		// Its parent id names no folder, so the walk upward stops at LOST and the path starts
		// there.
		Folder orphan = folder("LOST", "gone");
		Folder child = folder("CHILD", orphan.getId());

		assertEquals("SALES", folderService.getFolderPath(root.getId()));
		assertEquals("LOST/CHILD", folderService.getFolderPath(child.getId()));
		// Unknown ids give null paths, not empty strings.
		assertNull(folderService.getFolderPath("no-such-folder"));
		assertNull(folderService.getServiceFolderPath("no-such-service"));
	}

	@Test
	public void entityQueriesByPrimaryKeyAndWithRowLimit() throws Exception {
		Folder stored = folder("SALES", null);

		// queryEntity fills the given entity in place from its id and returns whether a row was
		// found.
		Folder folder = folderService.createAbstractEntity(Folder.class);
		folder.setId(stored.getId());
		assertTrue(folderService.queryEntity(folder));
		assertEquals("SALES", folder.getName());

		folder.setId("no-such-folder");
		assertFalse(folderService.queryEntity(folder));

		// true asks for the row limit; with a single folder the limit makes no difference.
		assertEquals(1, folderService.queryEntities(Folder.class, true, Folder.GET_ALL_FOLDERS_QUERY).size());
	}

	@Test
	public void queryWithoutRowLimitAfterOneWithIt() throws Exception {
		// 1001 folders, one more than the limit.
		for (int i = 0; i < 1001; i++) {
			folder("F" + i, null);
		}

		// With the limit the query stops at 1000 rows; the next query without it returns all 1001,
		// so the limit does not stay set on the service.
		assertEquals(1000, folderService.queryEntities(Folder.class, true, Folder.GET_ALL_FOLDERS_QUERY).size());
		assertEquals(1001, folderService.queryEntities(Folder.class, false, Folder.GET_ALL_FOLDERS_QUERY).size());
	}

	@Test
	public void staleUpdateKeepsVersionAndChanges() throws Exception {
		Folder stored = folder("SALES", null);
		// Two copies of the same row are read separately before either is changed.
		Folder first = folderService.createAbstractEntity(Folder.class);
		first.setId(stored.getId());
		assertTrue(folderService.queryEntity(first));
		Folder second = folderService.createAbstractEntity(Folder.class);
		second.setId(stored.getId());
		assertTrue(folderService.queryEntity(second));
		Integer version = second.getVersion();

		first.setName("EU");
		assertTrue(folderService.updateAbstractEntity(first));
		second.setName("US");
		// The first update succeeds; the second, made from a copy read before it, is refused with
		// false.
		assertFalse(folderService.updateAbstractEntity(second));

		// A refused update leaves the copy's version as it was read and keeps it dirty, so the
		// caller still holds the unsaved name.
		assertEquals(version, second.getVersion());
		assertTrue(second.isDirty());
	}
}

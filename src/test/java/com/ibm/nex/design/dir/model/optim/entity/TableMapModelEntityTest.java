/*
 * Tests table maps stored through TableMapModelEntity in an H2 design directory opened before and
 * closed after each test. newTableMap builds TM_SALES with an extract-file source, a server and
 * two assignments, one to a real target and one to NOT_SPECIFIED. The first test inserts the map
 * and reads it back by name and folder, checking the assignments, source file, server, file GUID,
 * file time and target datastore names. The second test gives each stored assignment an archive
 * action policy and removes one assignment. It then retargets the other, stores the map again with
 * updateInsert, and checks that only the retained assignment and its policy remain.
 */
package com.ibm.nex.design.dir.model.optim.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.design.dir.optim.entity.TableMapAssignment;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.design.dir.persistence.TestDirectories.Vendor;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A table map kept in a design directory (H2): stored through its model entity with its table
 * assignments, read back by name, and stored again after its assignments change.
 */
public class TableMapModelEntityTest {

	private DefaultDatabaseConnection connection;

	private DefaultDesignDirectoryEntityService service;

	@Before
	public void openDirectory() throws Exception {
		connection = TestDirectories.openDirectory(Vendor.H2, "tablemaps");
		service = TestDirectories.connectService(connection);
	}

	@After
	public void closeDirectory() throws Exception {
		TestDirectories.closeDirectory(connection);
	}

	@Test
	public void aTableMapIsStoredAndReadBackWithItsAssignmentsAndSource() throws Exception {
		// A fixed instant, so the Date read back can be compared with equals.
		Date fileTime = new Date(1700000000000L);
		// Folder F1, the file GUID and the file time passed here are all expected back unchanged
		// from the read below.
		TableMapModelEntity model = TableMapModelEntity.createTableMapModel(newTableMap(), service, "F1", false, null, "GUID-1", fileTime);
		model.insert();

		// Lookup by map name plus folder id; the matching ids show it finds the row just inserted.
		TableMapModelEntity read = TableMapModelEntity.getTableMapModelEntity(service, "TM_SALES", "F1");
		assertEquals(model.getDesignDirectoryEntityId(), read.getDesignDirectoryEntityId());
		List<TableAssignment> assignments = read.getTableMapAssignments();
		assertEquals(2, assignments.size());
		// Assignments come back in insertion order: index 0 is the CUSTOMERS pair added first in
		// newTableMap.
		assertEquals("SALES.S.CUSTOMERS", assignments.get(0).getLeft());
		assertEquals("TEST.S.CUSTOMERS", assignments.get(0).getRight());
		// The unassigned target is kept as the literal NOT_SPECIFIED rather than dropped.
		assertEquals("NOT_SPECIFIED", assignments.get(1).getRight());
		// These values come from sourceValue1 and server as set in newTableMap.
		assertEquals("sales.xf", read.getSourceFileName());
		assertEquals("SRV1", read.getServerName());
		assertEquals("GUID-1", read.getFileGUID());
		assertEquals(fileTime, read.getFileTime());
		// Only TEST is expected, the first part of TEST.S.CUSTOMERS; the NOT_SPECIFIED target
		// contributes no name.
		assertEquals(Arrays.asList("TEST"), TableMapModelEntity.getTargetDatastoreNames(read.getDesignDirectoryEntityId(), service));
	}

	@Test
	public void storingAgainKeepsThePoliciesOfRetainedAssignmentsAndDropsRemovedOnes() throws Exception {
		// No file GUID or time here; this test is only about assignments and their policies.
		TableMapModelEntity model = TableMapModelEntity.createTableMapModel(newTableMap(), service, "F1", false, null, null, null);
		model.insert();
		String tableMapId = model.getDesignDirectoryEntityId();
		// One policy per stored assignment, named ACTION_ plus its left entity id, so each
		// surviving policy can be traced to its assignment.
		for (TableMapAssignment assignment : model.getTableMapAssignmentEntities()) {
			model.createOptimTableMapPolicy(service, tableMapId, newBinding("ACTION_" + assignment.getLeftEntityId()), assignment.getId());
		}

		// Read by id this time, giving a separate model whose assignment list is edited below.
		TableMapModelEntity read = TableMapModelEntity.getTableMapModelEntity(service, tableMapId);
		// Drops the ORDERS assignment at index 1, whose policy must go with it.
		read.getTableMapAssignments().remove(1);
		// The retained CUSTOMERS assignment also changes target, so the update must keep its
		// policy across a changed right side.
		read.getTableMapAssignments().get(0).setRight("PROD.S.CUSTOMERS");
		assertTrue(read.updateInsert());

		List<TableMapAssignment> stored = read.getTableMapAssignmentEntities();
		assertEquals(1, stored.size());
		assertEquals("PROD.S.CUSTOMERS", stored.get(0).getRightEntityId());
		// The policy is found through the stored assignment's id, showing it stayed attached after
		// the update.
		List<PolicyBinding> policies = read.getSourceModelTableAssignmentArchivePolicyList(stored.get(0).getId());
		assertEquals(1, policies.size());
		assertEquals("ACTION_SALES.S.CUSTOMERS", policies.get(0).getName());
		// Exactly one policy row is left for the map, so the ORDERS assignment's policy was
		// removed, not just detached.
		assertEquals(1, service.queryEntities(com.ibm.nex.design.dir.optim.entity.OptimTableMapPolicy.class, "getByTableMapId",
				tableMapId).size());
	}

	/**
	 * Builds the in-memory map model only; callers decide how to store it.
	 */
	private static TableMap newTableMap() {
		TableMap tableMap = DistributedFactory.eINSTANCE.createTableMap();
		tableMap.setName("TM_SALES");
		tableMap.setSourceType1(MapSourceType.EXTRACT_FILE);
		tableMap.setSourceValue1("sales.xf");
		tableMap.setServer("SRV1");
		tableMap.getTableAssignments().add(newAssignment("SALES.S.CUSTOMERS", "TEST.S.CUSTOMERS"));
		tableMap.getTableAssignments().add(newAssignment("SALES.S.ORDERS", "NOT_SPECIFIED"));
		return tableMap;
	}

	private static TableAssignment newAssignment(String left, String right) {
		TableAssignment assignment = DistributedFactory.eINSTANCE.createTableAssignment();
		assignment.setLeft(left);
		assignment.setRight(right);
		return assignment;
	}

	/**
	 * Binding for the archive action policy id that every assignment's policy in the second test
	 * uses.
	 */
	private static PolicyBinding newBinding(String name) {
		Policy policy = PolicyFactory.eINSTANCE.createPolicy();
		policy.setId("com.ibm.nex.ois.runtime.policy.archiveActionPolicy");
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setName(name);
		binding.setPolicy(policy);
		return binding;
	}
}

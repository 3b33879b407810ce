/*
 * Tests a global procedure policy kept in an H2 design directory, with a fresh connection and
 * entity service opened from TestDirectories before each test and closed after it. The test builds
 * a policy binding and inserts it through GlobalPolicyModelEntity. It reads the binding back by
 * the id the insert assigned, then adds two column maps and two assignments of that procedure to
 * one of them. Finally it checks that the referenced-column-map lookup returns that one map a
 * single time.
 */
package com.ibm.nex.design.dir.model.optim.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.ColumnMapAssignment;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.design.dir.persistence.TestDirectories.Vendor;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;

import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A global column map procedure kept in a design directory (H2): stored through its model entity,
 * read back with its policy binding, and found with the column maps whose assignments use it.
 */
public class GlobalPolicyModelEntityTest {

	private DefaultDatabaseConnection connection;

	private DefaultDesignDirectoryEntityService service;

	@Before
	public void openDirectory() throws Exception {
		// The service is built on this connection, so the connection must be opened first; the
		// after method closes the same connection.
		connection = TestDirectories.openDirectory(Vendor.H2, "procedures");
		service = TestDirectories.connectService(connection);
	}

	@After
	public void closeDirectory() throws Exception {
		TestDirectories.closeDirectory(connection);
	}

	@Test
	public void aProcedureIsStoredAndFoundWithEachColumnMapUsingItOnce() throws Exception {
		Policy policy = PolicyFactory.eINSTANCE.createPolicy();
		policy.setId("com.ibm.nex.core.models.oim.globalLuaProcedurePolicy");
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setName("MASK_NAMES");
		binding.setPolicy(policy);
		// The third argument is false, and the read-back below expects isLocal() to be false on
		// the stored entity.
		GlobalPolicyModelEntity model = GlobalPolicyModelEntity.createGlobalPolicyModel(binding, service, false);
		model.insert();
		// The id exists only after insert; the lookup and both assignments below use it as the
		// procedure's key.
		String procedureId = model.getDesignDirectoryEntityId();

		GlobalPolicyModelEntity read = GlobalPolicyModelEntity.getGlobalPolicyModelEntity(service, procedureId);
		assertEquals("MASK_NAMES", read.getModelEntity().getName());
		GlobalPolicy entity = read.getDesignDirectoryEntity();
		assertEquals("com.ibm.nex.core.models.oim.globalLuaProcedurePolicy", entity.getPolicyId());
		assertFalse(entity.isLocal());

		// CM_OTHER gets no assignment, so it must not appear in the lookup result.
		String using = insertColumnMap("CM_USING");
		insertColumnMap("CM_OTHER");
		// The same map and procedure pair is assigned twice, so a lookup returning one row per
		// assignment would give CM_USING twice and fail the size check of 1.
		insertAssignment(using, procedureId);
		insertAssignment(using, procedureId);

		List<ColumnMap> columnMaps = GlobalPolicyModelEntity.getReferencedColumnMaps(service, procedureId);
		assertEquals(1, columnMaps.size());
		assertEquals("CM_USING", columnMaps.get(0).getName());
	}

	/**
	 * Inserts a column map with a random UUID id in folder F1 and a zero checksum, and returns the
	 * id so assignments can point at it.
	 */
	private String insertColumnMap(String name) throws Exception {
		ColumnMap columnMap = service.createAbstractEntity(ColumnMap.class);
		columnMap.setId(UUID.randomUUID().toString());
		columnMap.setName(name);
		columnMap.setFolderId("F1");
		columnMap.setPstCheckSum(java.math.BigDecimal.ZERO);
		service.insertAbstractEntity(columnMap);
		return columnMap.getId();
	}

	/**
	 * Each call gets its own random id, so repeated calls for the same map and policy make
	 * separate assignment rows.
	 */
	private void insertAssignment(String columnMapId, String policyId) throws Exception {
		ColumnMapAssignment assignment = service.createAbstractEntity(ColumnMapAssignment.class);
		assignment.setId(UUID.randomUUID().toString());
		assignment.setColumnMapId(columnMapId);
		assignment.setColumnMapPolicyId(policyId);
		service.insertAbstractEntity(assignment);
	}
}

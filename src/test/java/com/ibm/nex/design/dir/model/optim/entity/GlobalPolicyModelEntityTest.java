package com.ibm.nex.design.dir.model.optim.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.ColumnMapAssignment;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Scanner;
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
		Connection jdbc = DriverManager.getConnection("jdbc:h2:mem:procedures;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE", "sa", "");
		Statement statement = jdbc.createStatement();
		statement.execute("CREATE SCHEMA DD");
		InputStream in = getClass().getResourceAsStream("/com/ibm/nex/design/dir/ddl/design-directory.ddl");
		String ddl = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
		for (String sql : ddl.replaceAll("(?m)^--.*$", "").split(";")) {
			if (!sql.trim().isEmpty()) {
				statement.execute(sql.replace("${schema}", "DD"));
			}
		}
		statement.close();
		ConnectionInformation information = new ConnectionInformation();
		information.setDatastoreName("procedures");
		information.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		information.setVendor("H2");
		information.setVersion("2.3");
		information.getJdbcConnectionInformation().addDefaultSchema("DD");
		connection = new DefaultDatabaseConnection("procedures", information, jdbc);
		connection.init();
		service = new DefaultDesignDirectoryEntityService();
		service.setEntityManagerFactory(new DefaultEntityManagerFactory());
		service.init();
		connection.addDatabaseConnectionListener(service);
		connection.connect();
	}

	@After
	public void closeDirectory() throws Exception {
		connection.getConnection().createStatement().execute("DROP ALL OBJECTS");
		connection.disconnect();
		connection.destroy();
	}

	@Test
	public void aProcedureIsStoredAndFoundWithEachColumnMapUsingItOnce() throws Exception {
		Policy policy = PolicyFactory.eINSTANCE.createPolicy();
		policy.setId("com.ibm.nex.core.models.oim.globalLuaProcedurePolicy");
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setName("MASK_NAMES");
		binding.setPolicy(policy);
		GlobalPolicyModelEntity model = GlobalPolicyModelEntity.createGlobalPolicyModel(binding, service, false);
		model.insert();
		String procedureId = model.getDesignDirectoryEntityId();

		GlobalPolicyModelEntity read = GlobalPolicyModelEntity.getGlobalPolicyModelEntity(service, procedureId);
		assertEquals("MASK_NAMES", read.getModelEntity().getName());
		GlobalPolicy entity = read.getDesignDirectoryEntity();
		assertEquals("com.ibm.nex.core.models.oim.globalLuaProcedurePolicy", entity.getPolicyId());
		assertFalse(entity.isLocal());

		String using = insertColumnMap("CM_USING");
		insertColumnMap("CM_OTHER");
		insertAssignment(using, procedureId);
		insertAssignment(using, procedureId);

		List<ColumnMap> columnMaps = GlobalPolicyModelEntity.getReferencedColumnMaps(service, procedureId);
		assertEquals(1, columnMaps.size());
		assertEquals("CM_USING", columnMaps.get(0).getName());
	}

	private String insertColumnMap(String name) throws Exception {
		ColumnMap columnMap = service.createAbstractEntity(ColumnMap.class);
		columnMap.setId(UUID.randomUUID().toString());
		columnMap.setName(name);
		columnMap.setFolderId("F1");
		columnMap.setPstCheckSum(java.math.BigDecimal.ZERO);
		service.insertAbstractEntity(columnMap);
		return columnMap.getId();
	}

	private void insertAssignment(String columnMapId, String policyId) throws Exception {
		ColumnMapAssignment assignment = service.createAbstractEntity(ColumnMapAssignment.class);
		assignment.setId(UUID.randomUUID().toString());
		assignment.setColumnMapId(columnMapId);
		assignment.setColumnMapPolicyId(policyId);
		service.insertAbstractEntity(assignment);
	}
}

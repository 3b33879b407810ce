/*
 * Checks what the transform service reads from an H2 Optim directory through its source
 * statements. Before each test a fresh directory named "transform" is opened, and it is closed
 * after the test. Each test writes rows in one of two ways: as pod entities through the directory
 * entity service, or as plain SQL on the JDBC connection. It then points a new transform service
 * at that same connection and queries its statements.
 */
package com.ibm.nex.design.dir.model;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.design.dir.persistence.TestDirectories.Vendor;
import com.ibm.nex.design.dir.pod.PrimaryKey2;
import com.ibm.nex.design.dir.pod.Relationship2;

import java.math.BigDecimal;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The transform service over an Optim directory on H2 whose primary keys and relationships were
 * stored through the directory entity service: it reads them through its source statements.
 */
public class OIMTransformServiceTest {

	private DefaultDatabaseConnection connection;

	private DefaultDesignDirectoryEntityService service;

	@Before
	public void openDirectory() throws Exception {
		// Each test gets its own connection to the "transform" directory, and the entity service
		// below is bound to it.
		connection = TestDirectories.openDirectory(Vendor.H2, "transform");
		service = TestDirectories.connectService(connection);
	}

	@After
	public void closeDirectory() throws Exception {
		TestDirectories.closeDirectory(connection);
	}

	@Test
	public void theServiceCountsTheDirectorysPrimaryKeysAndRelationships() throws Exception {
		// Two primary keys and one relationship are written, so the statements must count 2 and 1.
		insertPrimaryKey("ORDERS");
		insertPrimaryKey("CUSTOMERS");
		Relationship2 relationship = service.createAbstractEntity(Relationship2.class);
		relationship.setName("RCO");
		relationship.setRelationshipType("P");
		relationship.setDepDbAliasName("SRC");
		relationship.setDepCreatorId("SALES");
		relationship.setDepTableName("ORDERS");
		relationship.setCheckSum(BigDecimal.ONE);
		service.insertAbstractEntity(relationship);

		OIMTransformService transformService = new OIMTransformService();
		// The source is set from the connection information and the live JDBC connection before
		// its statements are read.
		transformService.setTransformSource(connection.getConnectionInformation(), connection.getConnection());
		TransformSourceStatements statements = transformService.getSourceStatements();
		assertEquals(2, statements.getCountPrimaryKeys());
		assertEquals(1, statements.getCountOptimRelationships());
	}

	@Test
	public void anArchiveFileWithNoServerNameIsListedUnderLocal() throws Exception {
		Statement statement = connection.getConnection().createStatement();
		// One archive file row has no server name and one names SRV1.
		statement.execute("INSERT INTO DD.PSTARCVFILE2 (SERVNAME) VALUES (NULL), ('SRV1')");
		statement.close();

		OIMTransformService transformService = new OIMTransformService();
		transformService.setTransformSource(connection.getConnectionInformation(), connection.getConnection());
		Set<String> servers = new HashSet<String>();
		// The names go into a set, so the order of the rows does not matter; the row with the null
		// name must come back as "LOCAL".
		for (Map<String, String> row : transformService.getSourceStatements().getAllArchiveServers().getResultsetRows()) {
			servers.add(row.get(ArchiveServerObjColumnEnum.SERVNAME.getColumnName()));
		}
		assertEquals(new HashSet<String>(Arrays.asList("LOCAL", "SRV1")), servers);
	}

	/**
	 * Writes a primary key for SRC.SALES.<tableName> with check sum 1; only the table name varies
	 * between calls.
	 */
	private void insertPrimaryKey(String tableName) throws Exception {
		PrimaryKey2 primaryKey = service.createAbstractEntity(PrimaryKey2.class);
		primaryKey.setDbAliasName("SRC");
		primaryKey.setCreatorId("SALES");
		primaryKey.setTableName(tableName);
		primaryKey.setCheckSum(BigDecimal.ONE);
		service.insertAbstractEntity(primaryKey);
	}
}

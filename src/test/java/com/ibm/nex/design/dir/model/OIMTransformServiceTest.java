package com.ibm.nex.design.dir.model;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.pod.PrimaryKey2;
import com.ibm.nex.design.dir.pod.Relationship2;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Scanner;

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
		Connection jdbc = DriverManager.getConnection("jdbc:h2:mem:transform;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE", "sa", "");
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
		information.setDatastoreName("transform");
		information.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		information.setVendor("H2");
		information.setVersion("2.3");
		information.getJdbcConnectionInformation().addDefaultSchema("DD");
		connection = new DefaultDatabaseConnection("transform", information, jdbc);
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
	public void theServiceCountsTheDirectorysPrimaryKeysAndRelationships() throws Exception {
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
		transformService.setTransformSource(connection.getConnectionInformation(), connection.getConnection());
		TransformSourceStatements statements = transformService.getSourceStatements();
		assertEquals(2, statements.getCountPrimaryKeys());
		assertEquals(1, statements.getCountOptimRelationships());
	}

	private void insertPrimaryKey(String tableName) throws Exception {
		PrimaryKey2 primaryKey = service.createAbstractEntity(PrimaryKey2.class);
		primaryKey.setDbAliasName("SRC");
		primaryKey.setCreatorId("SALES");
		primaryKey.setTableName(tableName);
		primaryKey.setCheckSum(BigDecimal.ONE);
		service.insertAbstractEntity(primaryKey);
	}
}

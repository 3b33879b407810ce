package com.ibm.nex.service.instance.management.local.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.directory.AuditType;
import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.core.entity.transaction.OptimAuditRecords;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.service.execution.ServiceExecutionStatus;
import com.ibm.nex.service.execution.ServiceExecutionStatusHelper;
import com.ibm.nex.service.instance.management.api.entity.ServiceInstance;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A local service execution recorded by the service instance manager of a directory in H2: it is
 * registered while it runs, its end and process report are recorded by the manager's monitor once
 * the execution's status says it ended.
 */
public class LocalServiceInstanceManagerTest {

	private DefaultDatabaseConnection connection;

	private LocalServiceInstanceManager manager;

	private File workRoot;

	@Before
	public void setUp() throws Exception {
		workRoot = Files.createTempDirectory("rsi-work").toFile();
		System.setProperty("com.ibm.optim.rsi.workdir.root", workRoot.getPath());
		Connection jdbc = DriverManager.getConnection("jdbc:h2:mem:instances;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE", "sa", "");
		Statement statement = jdbc.createStatement();
		statement.execute("CREATE SCHEMA SI");
		TestDirectories.createTables(statement, "SI");
		String audit = "CREATE_TIME TIMESTAMP, CREATE_USER VARCHAR(128), UPDATE_TIME TIMESTAMP, UPDATE_USER VARCHAR(128)";
		statement.execute("CREATE TABLE SI.OPTIM_SERVICE_INSTANCES (ID VARCHAR(64) NOT NULL PRIMARY KEY, SERVICE_NAME VARCHAR(254), "
				+ "SERVICE_VERSION VARCHAR(16), PLATFORM_TYPE VARCHAR(64), REQUEST_TYPE VARCHAR(254), START_TIME DECIMAL(20), "
				+ "END_TIME DECIMAL(20), HAS_ENDED CHAR(1), RETURN_CODE INT, ABEND_CODE INT, JES_JOB_NAME VARCHAR(64), "
				+ "JCL_ERROR CHAR(1), RESTART_RETRY CHAR(1), PROXY_URL VARCHAR(1024), SERVICE_ID VARCHAR(64), "
				+ "EXECUTED_BY VARCHAR(128), ORIGIN VARCHAR(64), CONTROL_FILE_PATH VARCHAR(1024), FOLDER_PATH VARCHAR(1024), " + audit + ")");
		statement.execute("CREATE TABLE SI.OPTIM_AUDIT_RECORDS (ID VARCHAR(64) NOT NULL PRIMARY KEY, SERVICE_INSTANCE_ID VARCHAR(64), "
				+ "AUDIT_TYPE VARCHAR(64), AUDIT_SOURCE VARCHAR(64), OBJECT_REF VARCHAR(254), OBJECT_TYPE VARCHAR(64), "
				+ "CHECKSUM BIGINT, " + audit + ")");
		statement.execute("CREATE TABLE SI.OPTIM_RESTART_RETRY_HISTORY (SERVICE_EXECUTION_ID VARCHAR(64) NOT NULL PRIMARY KEY, "
				+ "PARENT_EXECUTION_ID VARCHAR(64), CONTROL_FILE_PATH VARCHAR(1024), " + audit + ")");
		statement.execute("CREATE TABLE SI.OPTIM_SERVICESET_INSTANCE (ID VARCHAR(64) NOT NULL PRIMARY KEY, FOLDER_ID VARCHAR(64), "
				+ "NAME VARCHAR(254), SERVICESET_VERSION VARCHAR(16), IS_STOP_ON_FAILURE CHAR(1), ORIGIN VARCHAR(64), "
				+ "EXECUTED_BY VARCHAR(128), " + audit + ")");
		statement.execute("CREATE TABLE SI.OPTIM_SERVICE_INSTANCES_IN_SET (SET_ID VARCHAR(64) NOT NULL, SERVICE_INSTANCE_ID VARCHAR(64) NOT NULL, "
				+ "SERVICE_NAME VARCHAR(254), SERVICE_TYPE VARCHAR(64), REQUEST_TYPE VARCHAR(254), MANAGED_SERVICE_STATUS VARCHAR(32), "
				+ "SEQUENCE_NO INT, " + audit + ", PRIMARY KEY (SET_ID, SERVICE_INSTANCE_ID))");
		statement.execute("CREATE TABLE SI.PSTPT2 (CTRLDSN VARCHAR(254) NOT NULL, DATADSN VARCHAR(254), STATE INT, LASTTYPE INT, "
				+ "LASTACTION INT, USERID VARCHAR(64), TABLENUM INT, TIME INT, LUW INT, SERVICE_INSTANCE_ID VARCHAR(64) NOT NULL, "
				+ "PRIMARY KEY (CTRLDSN, SERVICE_INSTANCE_ID))");
		statement.close();
		ConnectionInformation information = new ConnectionInformation();
		information.setDatastoreName("instances");
		information.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		information.setVendor("H2");
		information.getJdbcConnectionInformation().addDefaultSchema("SI");
		connection = new DefaultDatabaseConnection("instances", information, jdbc);
		connection.init();
		manager = new LocalServiceInstanceManager();
		manager.setEntityManagerFactory(new DefaultEntityManagerFactory());
		manager.init();
		connection.addDatabaseConnectionListener(manager);
		connection.connect();
	}

	@After
	public void tearDown() throws Exception {
		manager.destroy();
		connection.disconnect();
		connection.destroy();
		DriverManager.getConnection("jdbc:h2:mem:instances", "sa", "").createStatement().execute("DROP ALL OBJECTS");
		System.clearProperty("com.ibm.optim.rsi.workdir.root");
	}

	private ServiceExecutionStatus execution(String id) {
		ServiceExecutionStatus status = new ServiceExecutionStatus();
		status.setId(id);
		status.setServiceName("EXTRACT1");
		status.setServiceId("svc-1");
		status.setType("com.ibm.nex.model.oim.distributed.ExtractRequest");
		status.setProductPlatform("distributed");
		status.setOrigin("SCHEDULER");
		status.setExecutedBy("tester");
		status.setStartTime(System.currentTimeMillis());
		status.setWorkingDirectory(new File(workRoot, id).getPath());
		return status;
	}

	@Test
	public void aLocalExecutionIsRecordedRunningThenEndedWithItsReport() throws Exception {
		ServiceExecutionStatus status = execution("exec-1");
		ServiceExecutionStatusHelper.storeServiceExecutionStatus(status);

		manager.register("exec-1", "LOCAL", "tester", null);

		ServiceInstance running = manager.getServiceInstance("exec-1");
		assertFalse(running.isHasEnded());
		assertEquals("EXTRACT1", running.getServiceName());

		status.setHasEnded(true);
		status.setEndTime(System.currentTimeMillis());
		status.setReturnCode(0);
		ServiceExecutionStatusHelper.storeServiceExecutionStatus(status);
		Files.write(new File(status.getWorkingDirectory(), "run.log").toPath(), "Extract ended, 3 rows".getBytes());

		ServiceInstance ended = null;
		for (int i = 0; i < 60 && (ended == null || !ended.isHasEnded()); i++) {
			Thread.sleep(250);
			ended = manager.getServiceInstance("exec-1");
		}
		assertTrue(ended.isHasEnded());
		assertEquals(1, ended.getArtifacts().size());
		OptimAuditRecords report = ended.getArtifacts().get(0);
		assertEquals(AuditType.PROCESS_REPORT.getLiteral(), report.getAuditType());
		assertEquals("Extract ended, 3 rows", new String((byte[]) report.getDirectoryContent().getContent()));

		// the instance is removed with its report
		manager.removeServiceInstance("exec-1");
		assertNull(manager.getServiceInstance("exec-1"));
	}

	@Test
	public void anExecutionWithoutStatusIsNotRecorded() throws Exception {
		manager.register("exec-unknown", "LOCAL", "tester", null);

		assertNull(manager.getServiceInstance("exec-unknown"));
	}

}

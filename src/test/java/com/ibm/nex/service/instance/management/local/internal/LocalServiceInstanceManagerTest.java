/*
 * Each test builds a fresh in-memory H2 directory in schema SI, wraps its JDBC connection in a
 * DefaultDatabaseConnection, and registers a LocalServiceInstanceManager as a listener on it
 * before connecting. A test stores a ServiceExecutionStatus through ServiceExecutionStatusHelper,
 * registers the execution id with the manager, and reads the instance back, polling until the
 * manager reports the end. tearDown destroys the manager and the connection, drops the database
 * contents and clears the working-directory property.
 */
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
		// Set before the manager is created; each execution's working directory is placed under
		// this root.
		System.setProperty("com.ibm.optim.rsi.workdir.root", workRoot.getPath());
		Connection jdbc = DriverManager.getConnection("jdbc:h2:mem:instances;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE", "sa", "");
		Statement statement = jdbc.createStatement();
		statement.execute("CREATE SCHEMA SI");
		TestDirectories.createTables(statement, "SI");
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
		// The listener is added before connect, so the manager is notified of this connect.
		connection.addDatabaseConnectionListener(manager);
		connection.connect();
	}

	@After
	public void tearDown() throws Exception {
		manager.destroy();
		connection.disconnect();
		connection.destroy();
		// DB_CLOSE_DELAY=-1 keeps the database after the connection closes, so it is emptied here;
		// otherwise the next setUp would fail on CREATE SCHEMA SI.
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
		// The status is stored before register; without a stored status the execution is not
		// recorded, as the second test shows.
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
		// Polls up to 60 times at 250 ms, about 15 seconds, until the instance reports that it has
		// ended.
		for (int i = 0; i < 60 && (ended == null || !ended.isHasEnded()); i++) {
			Thread.sleep(250);
			ended = manager.getServiceInstance("exec-1");
		}
		assertTrue(ended.isHasEnded());
		assertEquals(1, ended.getArtifacts().size());
		OptimAuditRecords report = ended.getArtifacts().get(0);
		assertEquals(AuditType.PROCESS_REPORT.getLiteral(), report.getAuditType());
		// The process report holds the bytes of the run.log written above.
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

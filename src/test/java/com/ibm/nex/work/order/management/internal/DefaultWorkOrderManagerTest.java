/*
 * Sets up a named in-memory H2 database with schema WO holding the directory tables, one work flow
 * (id 7) with three states and three transitions, and a sequence row starting at 100. The JDBC
 * connection is wrapped in a directory database connection, and the work order manager is
 * registered as its listener before it connects. Each test adds work orders through the manager
 * and checks the state ids and numbers it assigns, or the message number of its refusal. tearDown
 * drops all objects, so the next test starts from an empty database of the same name.
 */
package com.ibm.nex.work.order.management.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.work.order.management.api.WorkOrderException;
import com.ibm.nex.work.order.management.api.entity.WorkOrder;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Work orders of a work flow (NEW -1-> SUBMITTED -2-> APPROVED, SUBMITTED -3-> NEW) on a directory
 * in H2, through the work order manager as the directory entity service of the connection.
 */
public class DefaultWorkOrderManagerTest {

	private Connection jdbc;

	private DefaultDatabaseConnection connection;

	private DefaultWorkOrderManager manager;

	@Before
	public void setUp() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive while no connection is open,
		// so the separate connection in tearDown reaches the same data; NON_KEYWORDS=VALUE lets H2
		// accept VALUE as a plain identifier.
		jdbc = DriverManager.getConnection("jdbc:h2:mem:workorders;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE", "sa", "");
		Statement statement = jdbc.createStatement();
		statement.execute("CREATE SCHEMA WO");
		// the design directory the work orders refer to
		TestDirectories.createTables(statement, "WO");
		// The tests use these state ids by number: 1 is NEW, 2 is SUBMITTED and 3 is APPROVED, all
		// in work flow 7.
		statement.execute("INSERT INTO WO.OPTIM_WO_STATES (ID, WF_ID, STATE, ACTIVE) VALUES "
				+ "(1, 7, 'NEW', 'Y'), (2, 7, 'SUBMITTED', 'Y'), (3, 7, 'APPROVED', 'Y')");
		// The manager's update and add calls take these transition ids: 1 Submit (1 to 2), 2
		// Approve (2 to 3) and 3 Reject (2 to 1).
		statement.execute("INSERT INTO WO.OPTIM_WO_TRANSITIONS (ID, WF_ID, STATE_ID, NEW_STATE_ID, TRANSITION, ACTIVE) VALUES "
				+ "(1, 7, 1, 2, 'Submit', 'Y'), (2, 7, 2, 3, 'Approve', 'Y'), (3, 7, 2, 1, 'Reject', 'Y')");
		// The first work order takes number 100 from this row, and the first test expects NEXTVAL
		// to read 101 afterwards.
		statement.execute("INSERT INTO WO.OPTIM_SEQUENCE_CONTROL (NAME, NEXTVAL) VALUES ('WO', 100)");
		statement.close();
		ConnectionInformation information = new ConnectionInformation();
		information.setDatastoreName("workorders");
		information.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		information.getJdbcConnectionInformation().addDefaultSchema("WO");
		connection = new DefaultDatabaseConnection("workorders", information, jdbc);
		connection.init();
		manager = new DefaultWorkOrderManager();
		manager.setEntityManagerFactory(new DefaultEntityManagerFactory());
		manager.init();
		// The manager is added as a listener before connect, so it is already registered when the
		// connection connects.
		connection.addDatabaseConnectionListener(manager);
		connection.connect();
	}

	@After
	public void tearDown() throws Exception {
		connection.disconnect();
		connection.destroy();
		// A new connection is opened because the test's connection is disconnected by now;
		// dropping all objects empties the database that DB_CLOSE_DELAY=-1 would otherwise keep
		// for the next test.
		DriverManager.getConnection("jdbc:h2:mem:workorders", "sa", "").createStatement().execute("DROP ALL OBJECTS");
	}

	/**
	 * Adds a work order to work flow 7 through transition 1 and reads it back by the returned id;
	 * the tests expect it to come back in state 2 (SUBMITTED).
	 */
	private WorkOrder submitted() throws Exception {
		WorkOrder workOrder = new WorkOrder();
		workOrder.setWorkFlowId(7);
		workOrder.setDescription("refresh test data");
		int id = manager.addWorkOrder(workOrder, 1);
		return manager.getWorkOrder(id);
	}

	@Test
	public void aWorkOrderIsNumberedAndWalksThroughItsStates() throws Exception {
		WorkOrder workOrder = submitted();
		assertEquals(100, workOrder.getId());
		assertEquals(2, workOrder.getStateId());

		// Transition 2 (Approve) starts at state 2, where the order is, so it moves the order to
		// state 3.
		manager.updateWorkOrder(workOrder, 2);

		assertEquals(3, manager.getWorkOrder(100).getStateId());
		ResultSet next = jdbc.createStatement().executeQuery("SELECT NEXTVAL FROM WO.OPTIM_SEQUENCE_CONTROL");
		next.next();
		assertEquals(101, next.getInt(1));
	}

	/** A transition that does not leave the work order's state is refused with 3802. */
	@Test
	public void aTransitionNotLeavingTheStateIsRefused() throws Exception {
		WorkOrder workOrder = submitted();
		try {
			// Transition 1 starts at state 1, but the order is in state 2, so the manager refuses
			// it.
			manager.updateWorkOrder(workOrder, 1);
			fail();
		} catch (WorkOrderException e) {
			assertEquals(3802, e.getMessageIdNumber());
		}
		// The refused transition leaves the stored state at 2.
		assertEquals(2, manager.getWorkOrder(100).getStateId());
	}

	@Test
	public void aWorkFlowWithoutStatesTakesNoWorkOrder() throws Exception {
		WorkOrder workOrder = new WorkOrder();
		// Work flow 8 has no rows in OPTIM_WO_STATES, so adding an order to it is expected to fail
		// with 3800.
		workOrder.setWorkFlowId(8);
		try {
			manager.addWorkOrder(workOrder, 1);
			fail();
		} catch (WorkOrderException e) {
			assertEquals(3800, e.getMessageIdNumber());
		}
	}

}

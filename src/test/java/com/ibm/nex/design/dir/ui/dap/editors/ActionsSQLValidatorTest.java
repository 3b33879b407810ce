package com.ibm.nex.design.dir.ui.dap.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.eclipse.core.runtime.IStatus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The check of the SQL of an action on its database (embedded Derby): the columns and variables
 * written after the delimiter stand for parameters; a statement the database cannot prepare is an
 * error.
 */
public class ActionsSQLValidatorTest {

	private Connection connection;

	@Before
	public void openDatabase() throws Exception {
		// The LOG table gives the statements below real columns to prepare against.
		connection = DriverManager.getConnection("jdbc:derby:memory:actions;create=true");
		connection.createStatement().execute("CREATE TABLE LOG (ID INT, NAME VARCHAR(20))");
	}

	@After
	public void dropDatabase() throws Exception {
		connection.close();
		try {
			// drop=true removes the memory database so the next test starts empty; Derby reports
			// the success as an SQLException.
			DriverManager.getConnection("jdbc:derby:memory:actions;drop=true");
		} catch (SQLException dropped) {
			// Derby tells of a dropped database with an exception
		}
	}

	@Test
	public void variablesAfterTheDelimiterStandForParametersAndAWrongStatementIsAnError() {
		ActionsSQLValidator validator = new ActionsSQLValidator();
		// With the default delimiter, :ID and :NAME stand for parameters.
		assertTrue(validator.validate(connection, "INSERT INTO LOG (ID, NAME) VALUES (:ID, :NAME)").isOK());
		validator.setVariableDelimiter("%");
		// After the change, %ID is a parameter.
		assertTrue(validator.validate(connection, "DELETE FROM LOG WHERE ID = %ID").isOK());

		// VALUS is not SQL, so Derby cannot prepare the statement, and the result is an ERROR with
		// one child status.
		IStatus status = validator.validate(connection, "INSERT INTO LOG (ID) VALUS (%ID)");
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertEquals(1, status.getChildren().length);
	}
}

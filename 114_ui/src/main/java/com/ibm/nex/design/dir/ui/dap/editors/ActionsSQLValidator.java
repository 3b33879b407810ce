package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.design.dir.ui.util.DataStoreCacheManager;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * Checks the SQL of an action on the database of the data store alias it runs on: the columns
 * and variables it names, each written after the variable delimiter (":NAME" by default), stand
 * for parameters, and the statement is prepared, not run, so the database reports what is wrong
 * with it. Without a data store alias there is nothing to check against.
 */
public class ActionsSQLValidator {

	private static final String PLUGIN_ID = "com.ibm.nex.design.dir.ui"; //$NON-NLS-1$

	private static final String DEFAULT_VARIABLE_DELIMITER = ":"; //$NON-NLS-1$

	private String datastoreName;

	private String variableDelimiter = DEFAULT_VARIABLE_DELIMITER;

	public void setDatastoreName(String datastoreName) {
		this.datastoreName = datastoreName;
	}

	/**
	 * The character written before a column or variable name; none given means ":".
	 */
	public void setVariableDelimiter(String variableDelimiter) {
		this.variableDelimiter = variableDelimiter == null || variableDelimiter.isEmpty() ? DEFAULT_VARIABLE_DELIMITER
				: variableDelimiter;
	}

	/**
	 * @return a multi-status holding the problem found, the data store alias's or the statement's;
	 *         OK when there is none
	 */
	public IStatus validate(String sqlString) {
		// Without a data store alias nothing is prepared; a multi-status with no children has OK
		// severity, so the SQL passes unchecked.
		if (datastoreName == null || datastoreName.isEmpty()) {
			return new MultiStatus(PLUGIN_ID, IStatus.OK, Messages.Actions_CheckSyntax_Error, null);
		}
		DataStoreCacheManager cacheManager = DataStoreCacheManager.getInstance();
		IStatus datastoreStatus = cacheManager.validateDatastore(datastoreName);
		if (!datastoreStatus.isOK()) {
			// A multi-status built with children takes the worst child's severity, so the alias's
			// problem makes the result not OK.
			return new MultiStatus(PLUGIN_ID, IStatus.OK, new IStatus[] { datastoreStatus }, Messages.Actions_CheckSyntax_Error, null);
		}
		return validate(cacheManager.getDataStoreModelEntity(datastoreName).getDatabaseConnection().getConnection(), sqlString);
	}

	/**
	 * Prepares the statement on the connection.
	 */
	IStatus validate(Connection connection, String sqlString) {
		// Starts OK; adding an ERROR child raises the whole status to ERROR.
		MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, Messages.Actions_CheckSyntax_Error, null);
		try {
			// The statement is only prepared and closed at once, never executed. A null SQL is
			// sent as an empty string.
			connection.prepareStatement(replaceVariables(sqlString == null ? "" : sqlString)).close(); //$NON-NLS-1$
		} catch (SQLException e) {
			status.add(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
		}
		return status;
	}

	/**
	 * The statement with each delimited column or variable name replaced by a parameter marker.
	 */
	private String replaceVariables(String sqlString) {
		// The delimiter is quoted so that a regex character such as "$" matches literally. With
		// ":", "WHERE ID = :CUST_ID" becomes "WHERE ID = ?". A name must start with a letter, "_",
		// "#", "@" or "$", so ":1" is left as it is.
		Matcher matcher = Pattern.compile(Pattern.quote(variableDelimiter) + "[A-Za-z_#@$][A-Za-z0-9_#@$]*").matcher(sqlString); //$NON-NLS-1$
		return matcher.replaceAll("?"); //$NON-NLS-1$
	}
}

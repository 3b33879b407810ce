/*
 * Looks up a lookup-table row by a source value instead of by index and publishes the row's
 * columns as an output map. setUpAction runs the inherited setup and then uses the inherited
 * session, table name and search column to prepare a second statement selecting rows whose search
 * column is null. doAction picks one of the two statements on each call by whether the match value
 * is null, so setUpAction must succeed first.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.jdbc.JdbcSession;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.Parameter;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/**
 * The <code>FreeformMetadatalessLookupSelectAction</code> class is a 
 * variant of the <code>MetadatalessLookupSelectAction</code> class used
 * with a freeform lookup table.
 * <p>
 * Instead of an input index, it takes the source value to match and
 * looks up the row whose search column holds that value, or whose
 * search column is null when the value is null.
 */
public class FreeformMetadatalessLookupSelectAction extends MetadatalessLookupSelectAction {

	/*
	 * ================================================================
	 * 
	 * STATIC DECLARATIONS
	 * 
	 * ================================================================
	 */

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010, 2011";

	/**
	 * Name of the parameter that carries the source value to match; it replaces the inherited
	 * index parameter.
	 */
	public static final String INPUT_MATCH_VALUE_PARAM_NAME = "com.ibm.nex.datatools.policy.ui.distributed.sourceValueToMatch"; //$NON-NLS-1$

	/* ================================================================
	 * 
	 * INSTANCE VARIABLE DECLARATIONS
	 * 
	 * ================================================================ 
	 */
	protected Parameter inputMatchValueParam = null;
	protected PreparedStatement searchForNullStatement = null;

	/*
	 * ================================================================
	 * 
	 * INITIALIZATION
	 * 
	 * ================================================================
	 */
	public FreeformMetadatalessLookupSelectAction() {
		super();
		// The inherited index parameter is dropped from both lists and the match value, typed
		// Object so a value of any column type can be passed, is required in its place.
		requiredInputParameters.remove(inputIndexParameter);
		possibleInputParameters.remove(inputIndexParameter);

		inputMatchValueParam = DefaultParameter.getInstance(INPUT_MATCH_VALUE_PARAM_NAME, Object.class);

		requiredInputParameters.add(inputMatchValueParam);
		possibleInputParameters.add(inputMatchValueParam);
	}

	@Override
	public boolean doAction(OperationContext operationContext)
			throws ActionException {

		entering(getClass(), "doAction");
		
		Object matchValue = getInputParameterValue(inputMatchValueParam);
		
		try {
			
			PreparedStatement statement = null;
			
			// SQL comparisons with NULL are never true, so a null match value needs the separate
			// IS NULL statement; any other value is bound as parameter 1 of the inherited
			// statement.
			if (matchValue == null) {
				statement = searchForNullStatement;
			} else {
				statement = preparedStatement;
				statement.setObject(1, matchValue);
			}
			ResultSet resultSet = statement.executeQuery();
			
			/*
			 * Verify the result set before continuing.
			 */		
			if (resultSet == null) {
				error(String.format("%s.doAction(): ResultSet from lookup query was null. ", getClass().getCanonicalName()));
				return false;
			}

			// Column values are mapped through lookupColumnNameToDataColumnNameMapping before
			// being set as the output map parameter.
			Map<String, Object> outputMap = processResultSet(
					lookupColumnNameToDataColumnNameMapping, resultSet);
			
			setOutputParameter(outputMapParameter, outputMap);
			
		} catch (SQLException e) {
			throw new ActionException(4507,
				new String[] {e.getClass().getCanonicalName(), "FreeformMetadatalessLookupSelectAction.doAction()"},
				"Unexpected exception {0} received by {1}.", e);
		}
			
		exiting(getClass(), "doAction");
		
		return true;
	}

	/**
	 * Always reports a row count of one.
	 */
	@Override
	protected long getRowCount(String statement, Session session,
			Metadata metadata) {
		// The statement, session and metadata are not used, so no counting query runs.
		return 1;
	}

	@Override
	public boolean setUpAction(ActionDescriptor actionDescriptor) throws ActionException {

		entering(getClass(), "setUpAction");

		if (!super.setUpAction(actionDescriptor)) {
			return false;
		}

		// The cast requires a JDBC session; any other session type raises ClassCastException here.
		JdbcSession sourceJdbcSession = (JdbcSession)session;
		
		// The table and column names are joined into the SQL text rather than bound, since JDBC
		// parameters can only stand for values.
		String searchForNullStmtStr = "SELECT * FROM " //$NON-NLS-1$
				+ fullyQualifiedLookupTableName + " WHERE " + lookupSearchColName //$NON-NLS-1$
				+ " IS NULL"; //$NON-NLS-1$

		try {
			searchForNullStatement = sourceJdbcSession.getConnection().prepareStatement(searchForNullStmtStr);
		} catch (SQLException e) {

			// A failed prepare is logged with the statement text and returns false without the
			// exiting trace.
			error(String.format("%s.setUpAction(): Failed to prepare statement: %s", getClass().getCanonicalName(), searchForNullStmtStr != null ? searchForNullStmtStr : "<null>"));
			return false;
		}

		exiting(getClass(), "setUpAction");

		return true;

	}

	@Override
	public boolean tearDownAction(OperationContext operationContext) throws ActionException {
		
		entering(getClass(), "tearDownAction");
		
		// The search column name is cleared before the inherited teardown, so it is null even when
		// that teardown reports failure.
		lookupSearchColName = null;
		
		if (!super.tearDownAction(operationContext)) {
			return false;
		}
		
		exiting(getClass(), "tearDownAction");
		return true;
	}
	
}

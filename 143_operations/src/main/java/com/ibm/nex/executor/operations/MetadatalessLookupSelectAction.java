package com.ibm.nex.executor.operations;

import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.jdbc.JdbcSession;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.Parameter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

/**
 * The <code>MetadatalessLookupSelectAction</code> class is a variant of the
 * <code>LookupSelectAction</code> class used with a lookup table named by its schema, table and
 * search column rather than by a lookup model.
 * <p>
 * The index is wrapped by the row count of the table to a one-based number, and the row whose
 * search column holds that number is looked up. The values of the lookup columns are output keyed
 * by the lookup column names.
 */
public class MetadatalessLookupSelectAction extends LookupSelectAction {

	public static final String SEARCH_COLUMN_PARAM_NAME = "com.ibm.nex.datatools.policy.ui.distributed.searchColumn"; //$NON-NLS-1$
	public static final String SCHEMA_PARAM_NAME = "com.ibm.nex.datatools.policy.ui.distributed.schema"; //$NON-NLS-1$
	public static final String TABLE_PARAM_NAME = "com.ibm.nex.datatools.policy.ui.distributed.table"; //$NON-NLS-1$

	/**
	 * The map of the data columns to mask to the lookup columns that replace them.
	 */
	public static final String ATTRIBUTE_TO_LOOKUP_COLUMN_MAP_PARAM_NAME = "com.ibm.nex.datatools.policy.ui.distributed.attributeToLookupTableMap"; //$NON-NLS-1$

	protected Parameter searchColumnParameter = null;
	protected Parameter schemaParameter = null;
	protected Parameter tableParameter = null;
	protected Parameter attributeToLookupColumnMapParameter = null;

	protected String fullyQualifiedLookupTableName = null;
	protected String lookupSearchColName = null;
	protected Map<String, String> lookupColumnNameToDataColumnNameMapping = null;

	public MetadatalessLookupSelectAction() {
		super();
		// Without metadata there is no select entity and no domain type map: the table and its
		// columns are named by the parameters below.
		DefaultParameter inputSelectEntityParameter = DefaultParameter.getInstance(INPUT_SELECT_ENTITY_PARAM_NAME, String.class);
		// The base action's select entity and input map parameters are removed from both the
		// required and the possible sets, so callers neither need nor can supply them here.
		requiredInputParameters.remove(inputSelectEntityParameter);
		requiredInputParameters.remove(inputMapParameter);
		possibleInputParameters.remove(inputSelectEntityParameter);
		possibleInputParameters.remove(inputMapParameter);

		searchColumnParameter = DefaultParameter.getInstance(SEARCH_COLUMN_PARAM_NAME, String.class);
		schemaParameter = DefaultParameter.getInstance(SCHEMA_PARAM_NAME, String.class);
		tableParameter = DefaultParameter.getInstance(TABLE_PARAM_NAME, String.class);
		attributeToLookupColumnMapParameter = DefaultParameter.getInstance(ATTRIBUTE_TO_LOOKUP_COLUMN_MAP_PARAM_NAME, Map.class);

		// The schema is possible but not required: without it the table name goes into the SQL
		// unqualified.
		requiredInputParameters.add(searchColumnParameter);
		requiredInputParameters.add(tableParameter);
		requiredInputParameters.add(attributeToLookupColumnMapParameter);
		possibleInputParameters.add(searchColumnParameter);
		possibleInputParameters.add(schemaParameter);
		possibleInputParameters.add(tableParameter);
		possibleInputParameters.add(attributeToLookupColumnMapParameter);
	}

	@Override
	public boolean setUpAction(ActionDescriptor actionDescriptor) throws ActionException {
		entering(getClass(), "setUpAction"); //$NON-NLS-1$

		if (actionDescriptor == null) {
			error(getClass().getCanonicalName() + ".setUpAction(): The actionDescriptor is NULL. Failed to initialize."); //$NON-NLS-1$
			return false;
		}
		setActionDescriptor(actionDescriptor);
		session = actionDescriptor.getSourceSession();
		if (!performSessionCheck()) {
			return false;
		}

		// Missing or empty table or search column makes setup return false rather than throw; the
		// schema may be null or empty.
		lookupSearchColName = (String) getInputParameterValue(searchColumnParameter);
		String tableName = (String) getInputParameterValue(tableParameter);
		if (lookupSearchColName == null || lookupSearchColName.isEmpty() || tableName == null || tableName.isEmpty()) {
			error(getClass().getCanonicalName() + ".setUpAction(): The lookup table or its search column is null or empty."); //$NON-NLS-1$
			return false;
		}
		String schemaName = (String) getInputParameterValue(schemaParameter);
		// Example: schema "S" and table "T" give "S.T"; a null or empty schema gives "T".
		fullyQualifiedLookupTableName = schemaName == null || schemaName.isEmpty() ? tableName : schemaName + "." + tableName; //$NON-NLS-1$

		Map<String, String> attributeToLookupColumnMap = (Map<String, String>) getInputParameterValue(attributeToLookupColumnMapParameter);
		if (attributeToLookupColumnMap == null || attributeToLookupColumnMap.isEmpty()) {
			error(getClass().getCanonicalName() + ".setUpAction(): Map of data columns to lookup columns is either null or empty."); //$NON-NLS-1$
			return false;
		}
		// Inverted so the lookup column names, which are read from the result set, become the
		// keys. If two data columns name the same lookup column, only one of them is kept.
		lookupColumnNameToDataColumnNameMapping = new HashMap<String, String>();
		for (Map.Entry<String, String> entry : attributeToLookupColumnMap.entrySet()) {
			lookupColumnNameToDataColumnNameMapping.put(entry.getValue(), entry.getKey());
		}

		// The table and column names are joined into the SQL text; the searched value is bound.
		statement = "SELECT * FROM " + fullyQualifiedLookupTableName + " WHERE " + lookupSearchColName + " = ?"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// Must come after fullyQualifiedLookupTableName is set, because the count is read from
		// that field. doAction wraps its index by this count, and a failed count stops setup.
		rowCount = getRowCount(statement, session, null);
		if (rowCount < 0) {
			return false;
		}
		try {
			// The source session must be a JdbcSession, or this cast throws ClassCastException.
			preparedStatement = ((JdbcSession) session).getConnection().prepareStatement(statement);
		} catch (SQLException e) {
			error(getClass().getCanonicalName() + ".setUpAction(): Failed to prepare statement: " + statement); //$NON-NLS-1$
			return false;
		}

		exiting(getClass(), "setUpAction"); //$NON-NLS-1$
		return true;
	}

	@Override
	public boolean doAction(OperationContext operationContext) throws ActionException {
		entering(getClass(), "doAction"); //$NON-NLS-1$

		// The index parameter must hold a Long; any other type fails this cast.
		Long indexValue = (Long) getInputParameterValue(inputIndexParameter);
		if (indexValue == null) {
			error(getClass().getCanonicalName() + ".doAction(): Failed to obtain index value."); //$NON-NLS-1$
			return false;
		}
		// Non-negative indexes are wrapped to a one-based number; negative ones, and any index into
		// an empty table, match no row.
		long rowIndex = indexValue.longValue();
		if (rowIndex >= 0 && rowCount > 0) {
			// Example: with rowCount 10, index 0 gives 1, index 9 gives 10 and index 25 gives 6.
			// Every index finds a row only if the search column holds each of 1 to rowCount.
			rowIndex = 1l + (rowIndex % rowCount);
		}
		try {
			preparedStatement.setLong(1, rowIndex);
			// The output map is null when no row matches.
			setOutputParameter(outputMapParameter, processResultSet(lookupColumnNameToDataColumnNameMapping, preparedStatement.executeQuery()));
		} catch (SQLException e) {
			// SQL failures during a lookup are thrown, while setup failures return false.
			throw new ActionException(4507, new String[] { e.getClass().getCanonicalName(), "MetadatalessLookupSelectAction.doAction()" }, //$NON-NLS-1$
					"Unexpected exception {0} received by {1}.", e); //$NON-NLS-1$
		}

		exiting(getClass(), "doAction"); //$NON-NLS-1$
		return true;
	}

	@Override
	public boolean tearDownAction(OperationContext operationContext) throws ActionException {
		// Cleared before the base tear-down; setUpAction must run again before the next doAction.
		fullyQualifiedLookupTableName = null;
		lookupColumnNameToDataColumnNameMapping = null;
		return super.tearDownAction(operationContext);
	}

	/**
	 * Returns the number of rows of the lookup table, or -1 if they cannot be counted.
	 */
	@Override
	protected long getRowCount(String statement, Session session, Metadata metadata) {
		try {
			Statement countStatement = ((JdbcSession) session).getConnection().createStatement();
			try {
				// Counts every row of the table by its name.
				ResultSet resultSet = countStatement.executeQuery("SELECT COUNT(*) FROM " + fullyQualifiedLookupTableName); //$NON-NLS-1$
				// An empty result gives -1, which setUpAction treats as failure; a count of 0
				// passes and makes every lookup miss.
				return resultSet.next() ? resultSet.getLong(1) : -1;
			} finally {
				// Closed in finally so the statement is released even when the query throws; by
				// JDBC, closing a statement also closes its result set.
				countStatement.close();
			}
		} catch (SQLException e) {
			error(getClass().getCanonicalName() + ".getRowCount(): Failed to count the rows of " + fullyQualifiedLookupTableName); //$NON-NLS-1$
			return -1;
		}
	}

	/**
	 * Reads the values of the lookup columns from the first row of the result set, which is then
	 * closed, and returns them keyed by the lookup column names; <code>null</code> if there is no
	 * row.
	 */
	protected Map<String, Object> processResultSet(Map<String, String> lookupColumnToDataColumnMap, ResultSet resultSet)
			throws SQLException {
		try {
			// Only the first matching row is read; further rows with the same search value are
			// ignored.
			if (!resultSet.next()) {
				return null;
			}
			Map<String, Object> outputMap = new HashMap<String, Object>();
			for (String lookupColumnName : lookupColumnToDataColumnMap.keySet()) {
				// Read by column label; a lookup column missing from the table raises
				// SQLException.
				outputMap.put(lookupColumnName, resultSet.getObject(lookupColumnName));
			}
			return outputMap;
		} finally {
			// Closed on every path, including the return for no row.
			resultSet.close();
		}
	}
}

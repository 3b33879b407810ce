package com.ibm.nex.executor.operations;

import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.jdbc.JdbcRecordSet;
import com.ibm.nex.datastore.component.jdbc.JdbcSession;
import com.ibm.nex.datastore.rdbms.RelationalMetadata;
import com.ibm.nex.execution.plan.DataAccessPlan;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.Parameter;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

/**
 * The <code>LookupSelectAction</code> selects one row of a lookup table by index: the index is
 * wrapped by the row count of the table to a one-based row number, the row is read through the
 * lookup session, and the values of its lookup columns are output keyed by their domain types.
 */
public class LookupSelectAction extends SelectAction {

	/**
	 * The map of domain types to the paths of the lookup columns that hold their values.
	 */
	public static final String INPUT_DOMAIN_TYPE_TO_LOOKUP_COLUMN_MAP_PARAM_NAME = "com.ibm.nex.core.models.policy.inputDomainTypeToLookupColumnMapProperty"; //$NON-NLS-1$

	/**
	 * The index of the row to look up.
	 */
	public static final String INPUT_INDEX_PARAM_NAME = "com.ibm.nex.core.models.policy.lookupIndexProperty"; //$NON-NLS-1$

	/**
	 * The values of the row looked up, keyed by domain type.
	 */
	public static final String OUTPUT_MAP_PARAM_NAME = "com.ibm.nex.core.models.policy.domainTypeToValueMapProperty"; //$NON-NLS-1$

	/**
	 * Restricts a select to its row whose one-based number is the statement's parameter.
	 */
	protected static final String ROW_NUMBER_RESTRICTION = " OFFSET ? - 1 ROWS FETCH NEXT 1 ROWS ONLY"; //$NON-NLS-1$

	protected Parameter inputMapParameter = null;
	protected Parameter inputIndexParameter = null;
	protected Parameter outputMapParameter = null;

	/**
	 * Set once by setUpAction. doAction wraps every index by it, and tearDownAction resets it to
	 * 0.
	 */
	protected long rowCount = 0;
	protected PreparedStatement preparedStatement = null;
	protected Map<String, String> pathToDomainTypeMapping = null;
	protected String qualifiedLookupTablePath = null;
	/**
	 * Built once per setup and attached to every lookup query's record set.
	 */
	protected HashMap<String, Integer> lookupRecordSetOrdinalMap = null;

	public LookupSelectAction() {
		inputMapParameter = DefaultParameter.getInstance(INPUT_DOMAIN_TYPE_TO_LOOKUP_COLUMN_MAP_PARAM_NAME, Map.class);
		inputIndexParameter = DefaultParameter.getInstance(INPUT_INDEX_PARAM_NAME, Long.class);
		outputMapParameter = DefaultParameter.getInstance(OUTPUT_MAP_PARAM_NAME, Map.class);

		requiredInputParameters.add(inputMapParameter);
		requiredInputParameters.add(inputIndexParameter);
		possibleInputParameters.add(inputMapParameter);
		possibleInputParameters.add(inputIndexParameter);
		possibleOutputParameters.add(outputMapParameter);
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
		sourceMetadata = actionDescriptor.getSourceMetadata();
		if (!performSessionCheck()) {
			return false;
		}

		// Input parameters must be set before setUpAction, because the column map is read here and
		// not in doAction.
		Map<String, String> domainTypeToPathMap = (Map<String, String>) getInputParameterValue(inputMapParameter);
		if (domainTypeToPathMap == null || domainTypeToPathMap.isEmpty()) {
			error(getClass().getCanonicalName() + ".setUpAction(): Map of domain types to lookup columns is either null or empty."); //$NON-NLS-1$
			return false;
		}
		// The map is inverted, so that the lookup column paths are keyed.
		pathToDomainTypeMapping = new HashMap<String, String>();
		for (Map.Entry<String, String> entry : domainTypeToPathMap.entrySet()) {
			// If two domain types name the same column path, the entry iterated last wins.
			pathToDomainTypeMapping.put(entry.getValue(), entry.getKey());
		}

		statement = processSelectStatement(pathToDomainTypeMapping, getStatementFromDap(actionDescriptor.getDataAccessPlan()));
		if (statement == null) {
			return false;
		}
		// The rows are counted once at setup, so a table that later grows still wraps by the old
		// count. Zero rows is accepted; only a negative count fails.
		rowCount = getRowCount(statement, session, sourceMetadata);
		if (rowCount < 0) {
			return false;
		}
		// The trailing slash lets a column name be appended to form the item name. For example, if
		// the trimmed path of a column is /S/T/C, the prefix is /S/T/ and the item read is /S/T/C.
		qualifiedLookupTablePath = getEntityPath(pathToDomainTypeMapping) + "/"; //$NON-NLS-1$
		try {
			lookupRecordSetOrdinalMap = ((JdbcSession) session).constructOrdinalMap(statement, (RelationalMetadata) sourceMetadata, null);
			// Prepared once here, reused by each doAction, and closed in tearDownAction.
			preparedStatement = ((JdbcSession) session).getConnection().prepareStatement(statement);
		} catch (DatastoreException e) {
			error(getClass().getCanonicalName() + ".setUpAction(): Failed to assemble ordinal map."); //$NON-NLS-1$
			return false;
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

		// The value must be a Long; any other type fails the cast.
		Long indexValue = (Long) getInputParameterValue(inputIndexParameter);
		if (indexValue == null) {
			error(getClass().getCanonicalName() + ".doAction(): Failed to obtain index value."); //$NON-NLS-1$
			return false;
		}
		// Non-negative indexes are wrapped to a one-based row number; negative ones, and any index
		// into an empty table, select no row.
		long rowIndex = indexValue.longValue();
		if (rowIndex < 0 || rowCount <= 0) {
			setOutputParameter(outputMapParameter, null);
			exiting(getClass(), "doAction"); //$NON-NLS-1$
			return true;
		}
		// This maps any index of 0 or more onto row numbers 1 to rowCount. For example, with 10
		// rows, index 23 gives 23 % 10 = 3, so row 4; index 9 gives row 10; index 10 gives row 1.
		rowIndex = 1l + (rowIndex % rowCount);
		try {
			// Parameter 1 is the placeholder of ROW_NUMBER_RESTRICTION.
			preparedStatement.setLong(1, rowIndex);
			RecordSet lookupRecordSet = ((JdbcSession) session).executeQuery(preparedStatement, (RelationalMetadata) sourceMetadata);
			if (lookupRecordSetOrdinalMap != null) {
				((JdbcRecordSet) lookupRecordSet).setOrdinalMap(lookupRecordSetOrdinalMap);
			}
			Map<String, Object> outputMap = null;
			// processRecordSet closes the set itself, so it is closed here only when no row came
			// back. That happens if the table shrank after it was counted, and the output is then
			// null.
			if (lookupRecordSet.next()) {
				outputMap = processRecordSet(pathToDomainTypeMapping, lookupRecordSet, qualifiedLookupTablePath);
			} else {
				lookupRecordSet.close();
			}
			setOutputParameter(outputMapParameter, outputMap);
		} catch (DatastoreException e) {
			error(getClass().getCanonicalName() + ".doAction(): DatastoreException : " + e.getMessage(), e); //$NON-NLS-1$
			throw new ActionException(e);
		} catch (SQLException e) {
			throw new ActionException(4507, new String[] { e.getClass().getCanonicalName(), "LookupSelectAction.doAction()" }, //$NON-NLS-1$
					"Unexpected exception {0} received by {1}.", e); //$NON-NLS-1$
		}

		exiting(getClass(), "doAction"); //$NON-NLS-1$
		return true;
	}

	@Override
	public boolean tearDownAction(OperationContext operationContext) throws ActionException {
		// A failure to close is only logged. All setup state is cleared either way, so setUpAction
		// can run again.
		if (preparedStatement != null) {
			try {
				preparedStatement.close();
			} catch (SQLException e) {
				warn(getClass().getCanonicalName() + ".tearDownAction(): Failed to close statement: " + e.getMessage()); //$NON-NLS-1$
			}
		}
		preparedStatement = null;
		rowCount = 0;
		pathToDomainTypeMapping = null;
		qualifiedLookupTablePath = null;
		lookupRecordSetOrdinalMap = null;
		return super.tearDownAction(operationContext);
	}

	/**
	 * A lookup without a data access plan reads its lookup table as a whole.
	 */
	@Override
	protected String getStatementFromDap(DataAccessPlan dataAccessPlan) {
		if (dataAccessPlan == null) {
			return null;
		}
		return super.getStatementFromDap(dataAccessPlan);
	}

	/**
	 * Returns the statement that selects the row of the given one-based number (the statement's
	 * only parameter) of the select given, or, if none is, of the lookup columns of the lookup
	 * table; <code>null</code> if the lookup columns are not known.
	 */
	protected String processSelectStatement(Map<String, String> pathToDomainTypeMap, String selectStatement) {
		if (selectStatement == null) {
			String entityPath = getEntityPath(pathToDomainTypeMap);
			// A table path must have a character after its leading separator, or the table name
			// below would be empty.
			if (entityPath == null || entityPath.length() < 2) {
				error(getClass().getCanonicalName() + ".processSelectStatement(): No lookup table found for the lookup columns."); //$NON-NLS-1$
				return null;
			}
			// For example, /S/T becomes S.T.
			String tableName = entityPath.substring(1).replace('/', '.');
			StringBuilder select = new StringBuilder("SELECT "); //$NON-NLS-1$
			for (String path : pathToDomainTypeMap.keySet()) {
				// 7 is the length of "SELECT ", so a comma goes before every column but the first.
				// For example, columns A and B of /S/T give SELECT S.T.A, S.T.B FROM S.T.
				if (select.length() > 7) {
					select.append(", "); //$NON-NLS-1$
				}
				select.append(tableName).append('.').append(getColumnName(path));
			}
			selectStatement = select.append(" FROM ").append(tableName).toString(); //$NON-NLS-1$
		}
		// The restriction is appended to a select from the data access plan too, so that statement
		// must accept OFFSET and FETCH at its end.
		return selectStatement + ROW_NUMBER_RESTRICTION;
	}

	/**
	 * Returns the number of rows the statement selects apart from its row number restriction, or
	 * -1 if they cannot be counted.
	 */
	protected long getRowCount(String statement, Session session, Metadata metadata) {
		// Stripping the restriction makes the count cover the whole select, not just one row.
		String select = statement.endsWith(ROW_NUMBER_RESTRICTION)
				? statement.substring(0, statement.length() - ROW_NUMBER_RESTRICTION.length()) : statement;
		try {
			Statement countStatement = ((JdbcSession) session).getConnection().createStatement();
			try {
				ResultSet resultSet = countStatement.executeQuery("SELECT COUNT(*) FROM (" + select + ") LOOKUP_ROWS"); //$NON-NLS-1$ //$NON-NLS-2$
				// A count query that returns no row is treated as a failure.
				return resultSet.next() ? resultSet.getLong(1) : -1;
			} finally {
				// Closing the statement also closes its result set.
				countStatement.close();
			}
		} catch (SQLException e) {
			error(getClass().getCanonicalName() + ".getRowCount(): Failed to count the rows of: " + select, e); //$NON-NLS-1$
			return -1;
		}
	}

	/**
	 * Returns the path of the lookup table of the lookup columns, or <code>null</code> if there
	 * are none.
	 */
	protected String getEntityPath(Map<String, String> pathToDomainTypeMap) {
		if (pathToDomainTypeMap == null || pathToDomainTypeMap.isEmpty()) {
			return null;
		}
		// The table is taken from the first path the map yields, so all lookup columns must belong
		// to one table.
		String path = trimBindingPath(pathToDomainTypeMap.keySet().iterator().next());
		int index = path.lastIndexOf('/');
		// A path without a separator after its first character gives null.
		return index > 0 ? path.substring(0, index) : null;
	}

	/**
	 * Reads the values of the lookup columns from the current record of the record set, which is
	 * then closed, and returns them keyed by their domain types.
	 */
	protected Map<String, Object> processRecordSet(Map<String, String> pathToDomainTypeMap, RecordSet recordSet,
			String qualifiedTablePath) throws DatastoreException {
		Map<String, Object> outputMap = new HashMap<String, Object>();
		try {
			for (Map.Entry<String, String> entry : pathToDomainTypeMap.entrySet()) {
				// This reads the current record, so the caller must already have called next() on
				// the set.
				outputMap.put(entry.getValue(), recordSet.getItem(qualifiedTablePath + getColumnName(entry.getKey())));
			}
		} finally {
			// The set is closed even when reading an item fails.
			recordSet.close();
		}
		return outputMap;
	}

	private String getColumnName(String path) {
		// A path without a slash is returned whole, because lastIndexOf gives -1 and the substring
		// starts at 0.
		return path.substring(path.lastIndexOf('/') + 1);
	}
}

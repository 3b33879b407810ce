package com.ibm.nex.datastore.component.jdbc.sqlserver;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.common.dap.relational.StatementType;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;
import com.ibm.nex.datastore.component.jdbc.JdbcSession;
import com.ibm.nex.datastore.component.util.DatastoreHelper;
import com.ibm.nex.datastore.rdbms.RelationalMetadata;
import com.ibm.nex.model.svc.AttributeExtension;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;

/**
 * The <code>SqlServerSession</code> class extends functions in JdbcSession to
 * accommodate the needs of the SQL Server JDBC driver type.
 * 
 * 
 */
public class SqlServerSession extends JdbcSession {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	// "SET IDENTITY_INSERT " + schema name + "." + table name + "ON" | "OFF"
	private static final String IDENTITY_INSERT_TOGGLE_STATEMENT = "SET IDENTITY_INSERT ";
	private static final String IDENTITY_INSERT_ON_VALUE = "ON";
	/**
	 * The trailing space on "OFF " is kept in the command text; the ON value has none.
	 */
	private static final String IDENTITY_INSERT_OFF_VALUE = "OFF ";

	private Statement identityInsertStatement = null;

	/**
	 * Holds the qualified names of tables that currently have IDENTITY_INSERT on, so repeated
	 * toggles send no SQL.
	 */
	private Set<String> identityInsertTableSet = new TreeSet<String>();

	/**
	 * Memoises isIdentity per Attribute for the life of the session.
	 */
	private Map<Attribute, Boolean> identityAttributeCache = new HashMap<Attribute, Boolean>();

	/**
	 * Both select methods give every statement this same cursor name.
	 */
	private static final String CURSOR_NAME = "sqlServerCursor";
	private static final int FETCH_SIZE = 2000;

	/**
	 * Creates an instance of <code>SqlServerSession</code>.
	 * 
	 * @param provider
	 *            the datastore provider
	 * @param connection
	 *            the JDBC connection
	 */
	public SqlServerSession(JdbcDatastoreProvider provider, Connection connection) {
		super(provider, connection);
	}

	/**
	 * Queries the datastore with a selection criteria and returns a record set of
	 * query results.
	 * 
	 * @param selectionCriteria
	 *            the selection criteria
	 * @param metadata
	 *            the metadata describing the table
	 * 
	 * @return a record set containing the query results
	 * 
	 * @throws DatastoreException
	 *             if the select fails
	 */
	@Override
	public RecordSet select(com.ibm.nex.common.dap.relational.Statement selectionCriteria, Metadata metadata)
			throws DatastoreException {
		try {
			String sql = selectionCriteria.getRawStatement();

			// Forward-only, read-only statements together with the fetch size let large results be
			// streamed in batches of 2000 rows.
			PreparedStatement statement = connection.prepareStatement(sql,
					ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

			statement.setCursorName(CURSOR_NAME);

			statement.setFetchSize(FETCH_SIZE);

			Set<Integer> parameterIndexes = selectionCriteria
					.getParameterIndexes();
			if (parameterIndexes != null && parameterIndexes.size() > 0) {
				for (Iterator<Integer> iter = parameterIndexes.iterator(); iter
						.hasNext();) {
					int index = (Integer) iter.next();
					// Stored parameter indexes are zero-based; JDBC parameters start at 1, so
					// index 0 binds to marker 1.
					statement.setObject(index + 1, selectionCriteria
							.getParameter(index));
				}
			}

			RelationalMetadata typedMetadata = getTypedMetadata(metadata);

			// Retry the query at each successively lower isolation level until
			// one succeeds or the minimum level fails.
			ResultSet resultSet = null;
			// TRANSACTION_LEVEL_ARRAY gives the isolation levels in the order they are tried; the
			// first successful executeQuery ends the loop.
			for (int transactionLevelIdx = 0; transactionLevelIdx < TRANSACTION_LEVEL_ARRAY.length; transactionLevelIdx++) {
				int i = TRANSACTION_LEVEL_ARRAY[transactionLevelIdx];
				String isolationLevelName = getTransactionIsolationLevel(i);
				try {
					// Only READ_COMMITTED is logged at debug level; any other level is logged as a
					// warning.
					if (Integer.valueOf(Connection.TRANSACTION_READ_COMMITTED)
							.equals(Integer.valueOf(i))) {
						debug("Setting connection transaction level to: "
								+ isolationLevelName);
					} else {
						// Do something to indicate that isolation level has been lowered.
						warn("Transaction isolation level is lowered to: "
								+ isolationLevelName);
					}

					connection.setTransactionIsolation(i);
					resultSet = statement.executeQuery();
					break;
				} catch (SQLException e) {
					error("Error executing query at transaction isolation level: "
							+ isolationLevelName);
					error("Error message: " + e.getMessage());

					// Failures above the minimum level are swallowed and the next level is tried;
					// only the failure at MINIMUM_TRANSACTION_ISOLATION_LEVEL is thrown.
					if (Integer.valueOf(MINIMUM_TRANSACTION_ISOLATION_LEVEL)
							.equals(Integer.valueOf(i))) {
						throw e;
					}

					continue;
				}
			}

			// If the array ends without a success and without reaching the minimum level,
			// resultSet is still null here.
			HashMap<String, Integer> ordinalMap = constructOrdinalMap(
					selectionCriteria.getRawStatement(), typedMetadata, resultSet);

			return createRecordSet(typedMetadata, resultSet, ordinalMap,
					statement);
		} catch (SQLException e) {
			try {
				// Getting the URL may fail on a broken connection, so a second message without it
				// is logged instead.
				error("Select failed on URL: - " + connection.getMetaData().getURL() + " - :" + e.getMessage());
			} catch (Exception except) {
				error("Select failed - Could not get DBMS URL - :" + e.getMessage());
			}
			throw new DatastoreException(
					4523,
					null,
					"Select failed: "
							+ (selectionCriteria != null ? selectionCriteria
									: "(null)"), e);
		}
	}


	/**
	 * The same flow as the overload above, but the SQL has no parameter markers to bind.
	 */
	@Override
	public RecordSet select(String selectionCriteria, Metadata metadata)
			throws DatastoreException {
		try {
			PreparedStatement statement = connection.prepareStatement(selectionCriteria,
					ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

			statement.setCursorName(CURSOR_NAME);

			statement.setFetchSize(FETCH_SIZE);
			RelationalMetadata typedMetadata = getTypedMetadata(metadata);

			// Retry the query at each successively lower isolation level until
			// one succeeds or the minimum level fails.
			ResultSet resultSet = null;
			// Uses the same isolation fallback as the parameterised select.
			for (int transactionLevelIdx = 0; transactionLevelIdx < TRANSACTION_LEVEL_ARRAY.length; transactionLevelIdx++) {
				int i = TRANSACTION_LEVEL_ARRAY[transactionLevelIdx];
				String isolationLevelName = getTransactionIsolationLevel(i);
				try {
					if (Integer.valueOf(Connection.TRANSACTION_READ_COMMITTED)
							.equals(Integer.valueOf(i))) {
						debug("Setting connection transaction level to: "
								+ isolationLevelName);
					} else {
						// Do something to indicate that isolation level has been lowered.
						warn("Transaction isolation level is lowered to: "
								+ isolationLevelName);
					}

					connection.setTransactionIsolation(i);
					resultSet = statement.executeQuery();
					break;
				} catch (SQLException e) {
					error("Error executing query at transaction isolation level: "
							+ isolationLevelName);
					error("Error message: " + e.getMessage());

					if (Integer.valueOf(MINIMUM_TRANSACTION_ISOLATION_LEVEL)
							.equals(Integer.valueOf(i))) {
						throw e;
					}

					continue;
				}
			}

			HashMap<String, Integer> ordinalMap = constructOrdinalMap(
					selectionCriteria, typedMetadata, resultSet);

			return createRecordSet(typedMetadata, resultSet, ordinalMap,
					statement);
		} catch (SQLException e) {
			try {
				error("Select failed on URL: - " + connection.getMetaData().getURL() + " - :" + e.getMessage());
			} catch (Exception except) {
				error("Select failed - Could not get DBMS URL - :" + e.getMessage());
			}			throw new DatastoreException(
					4523,
					null,
					"Select failed: "
							+ (selectionCriteria != null ? selectionCriteria
									: "(null)"), e);
		}
	}

	/**
	 * Assigns values to the parameter markers in a prepared statement.
	 * 
	 * @param record
	 *            the record from which values should be drawn
	 * @param statement
	 *            the prepared statement containing parameter markers
	 * @param entityName
	 *            the table name
	 * @param columns
	 *            a list of columns for which values must be assigned
	 * @param startIndex
	 *            the index of the first parameter marker to assign
	 * 
	 * @return the next index
	 * @throws DatastoreException
	 */
	@Override
	protected int setParametersOnStatement(Record record,
			PreparedStatement statement, String entityName,
			List<Attribute> columns, int startIndex) throws DatastoreException {

		int index = startIndex;

		for (Attribute column : columns) {

			// An identity column turns IDENTITY_INSERT on for the table before its value is bound,
			// so explicit identity values can be inserted.
			if (isIdentity(column)) {
				setIdentityInsertOn(entityName);
			}

			String columnName = column.getName();
			String itemName = DatastoreHelper.createQualifiedName(entityName, columnName);
			Object item = record.getItem(itemName);
			PrimitiveType primitiveType = getPrimitiveType(column);

			try {
				// do not fetch original item in execute sql server
				dispatchOnPrimitiveType(primitiveType, statement, index, column,
						item, itemName, record, false);
				// Index moves forward only after a successful bind; the returned value is the next
				// free marker.
				index += 1;
			} catch (SQLException e) {
				try {
					error(String.format(
							"Unable to set parameter at index %d for item '%s'",
							index, itemName) + ". URL: - " + getConnection().getMetaData().getURL() + " - :" + e.getMessage());
				} catch (Exception except) {
					error(String.format(
							"Unable to set parameter at index %d for item '%s'",
							index, itemName) + ". CANNOT OBTAIN URL :" + e.getMessage());
				}
				// Error 4531 carries the failed index and item name as its arguments.
				throw new DatastoreException(
						4531,
						new String[] { String.valueOf(index), itemName },
						"Unable to set parameter at index %d for item '%s'", e);
			}
		}

		return index;
	}

	/**
	 * @param qualifiedEntityName
	 * @throws DatastoreException
	 */
	public void setIdentityInsertOff(String qualifiedEntityName)
			throws DatastoreException {
		setIdentityInsertCommon(qualifiedEntityName, false);
	}

	/**
	 * @param qualifiedEntityName
	 * @throws DatastoreException
	 */
	public void setIdentityInsertOn(String qualifiedEntityName)
			throws DatastoreException {
		setIdentityInsertCommon(qualifiedEntityName, true);
	}

	/**
	 * @param qualifiedEntityName
	 * @param activate
	 * @throws DatastoreException
	 */
	private void setIdentityInsertCommon(String qualifiedEntityName,
			boolean activate) throws DatastoreException {
		// A null name is a caller error and throws IllegalStateException, not DatastoreException.
		if (qualifiedEntityName == null) {
			throw new IllegalStateException(
					"Entity name is NULL.  Need a valid entity name to "
							+ (activate ? "activate" : "deactivate")
							+ " IDENTITY_INSERT");
		}

		// Only state changes reach the database: ON for a table already on, or OFF for one not on,
		// returns at once.
		if (activate) {
			if (identityInsertTableSet.contains(qualifiedEntityName)) {
				return;
			}
		} else {
			if (!identityInsertTableSet.contains(qualifiedEntityName)) {
				return;
			}
		}

		// One plain Statement is created lazily and reused for every toggle in this session.
		if (identityInsertStatement == null) {
			try {
				this.identityInsertStatement = getConnection()
						.createStatement();
			} catch (SQLException e) {
				throw new DatastoreException(
						4545,
						null, "Could not create identityInsertStatement.", e);
			}
		}

		String schemaDotTableName = getSchemaDotTableName(qualifiedEntityName);
		// A name with fewer than two parts cannot form SCHEMA.TABLE and is rejected.
		if (schemaDotTableName == null || schemaDotTableName.isEmpty()) {
			throw new IllegalStateException(
					"Could not get SCHEMA.TABLE name form from string "
							+ qualifiedEntityName);
		}
		String identityInsertCommand = null;
		try {
			// Example: for "db.dbo.T" and activate, the command is "SET IDENTITY_INSERT  dbo.T ON"
			// with a doubled space, passed through nativeSQL.
			identityInsertCommand = getConnection().nativeSQL(
					IDENTITY_INSERT_TOGGLE_STATEMENT + " "
							+ schemaDotTableName + " "
							+ (activate ? IDENTITY_INSERT_ON_VALUE : IDENTITY_INSERT_OFF_VALUE));
			this.identityInsertStatement.execute(identityInsertCommand);
		} catch (SQLException e) {
			throw new DatastoreException(
					4540,
					new String[] { (identityInsertCommand != null ? identityInsertCommand
							: "<null>") },
					"Unanticipated problem executing SQL command. Command: {0}",
					e);
		}

		// The set is updated only after the command succeeds, so a failed toggle leaves the
		// recorded state unchanged.
		if (activate) {
			identityInsertTableSet.add(qualifiedEntityName);
		} else {
			identityInsertTableSet.remove(qualifiedEntityName);
		}
	}

	/**
	 * @param qualifiedEntityName
	 * @return the last two name parts joined as SCHEMA.TABLE, or null
	 */
	private String getSchemaDotTableName(String qualifiedEntityName) {
		String[] nameParts = DatastoreHelper.splitQualifiedName(qualifiedEntityName);
		if (nameParts != null && nameParts.length >= 2) {
			int lastIdx = nameParts.length - 1;
			// Only the last two parts are used: "a.b.c" gives "b.c", so a leading database or
			// server qualifier is dropped.
			return nameParts[lastIdx - 1] + "." + nameParts[lastIdx];
		}
		return null;
	}

	/**
	 * @param attribute
	 * @return whether the attribute is an identity column
	 */
	public boolean isIdentity(Attribute attribute) {
		Boolean result = this.identityAttributeCache.get(attribute);
		if (result != null) {
			return result.booleanValue();
		}

		// Only the first extension is read; if it is missing or its identity flag is null, the
		// column counts as not identity.
		List<?> exts = attribute.getExtensions();
		if (exts != null && exts.size() > 0) {
			AttributeExtension ext = (AttributeExtension) exts.get(0);
			if (ext != null) {
				result = ext.getIdentity();
			}
		}

		if (result == null)
			result = false;

		identityAttributeCache.put(attribute, result);

		return result.booleanValue();
	}

	/**
	 * @param stmtType
	 * @param columns
	 */
	@Override
	protected void removeSystemColummns(StatementType stmtType,
			List<Attribute> columns) {

		// Other statement types are left untouched, and the superclass is not called for them.
		if ((stmtType == StatementType.UPDATE)
				|| (stmtType == StatementType.INSERT)) {

			if ((columns == null) || (columns.isEmpty())) {
				return;
			}

			// Do not dispatch identity column for update statements
			if (stmtType == StatementType.UPDATE) {
				// Removal is done after the loop so the list is not changed while it is being
				// iterated.
				List<Attribute> identityAttributesForRemoval = new ArrayList<Attribute>();
				for (Attribute column : columns) {
					if (isIdentity(column)) {
						identityAttributesForRemoval.add(column);
					}
				}

				for (Attribute a : identityAttributesForRemoval) {
					// Identity columns are dropped only for UPDATE; INSERT keeps them so that
					// IDENTITY_INSERT can bind their values.
					columns.remove(a);
				}
			}

			super.removeSystemColummns(stmtType, columns);
		}
	}

	/**
	 * Dispatches on the column's primitive type and sets a literal on the
	 * statement.
	 * 
	 * @param primitiveType
	 *            the primitive type
	 * @param statement
	 *            the prepared statement on which the literal should be set
	 * @param index
	 *            the index of the parameter
	 * @param column
	 *            the column
	 * @param item
	 *            the item object
	 * @param itemName
	 *            the item name
	 * 
	 * @throws SQLException
	 */
	@Override
	protected boolean dispatchOnPrimitiveType(PrimitiveType primitiveType,
			PreparedStatement statement, int index, Attribute column,
			Object item, String itemName, Record record,
			boolean fetchOriginalItem) throws DatastoreException, SQLException {

		boolean setParam = false;
		int primitiveTypeValue = primitiveType.getValue();

		switch (primitiveTypeValue) {
		// Primitive type value 9 with a String item is bound as a BigDecimal; a non-numeric string
		// throws NumberFormatException, not SQLException.
		case 9:
			if (item instanceof String) {
				info("Incoming item value is: " + item.toString());
				BigDecimal numeric = new BigDecimal(item.toString());
				info("Item value being set on statment is: "
						+ numeric.toPlainString());
				statement.setObject(index, numeric);
				setParam = true;
			}
			break;
		}

		// Every other case, including a non-String item of type 9, falls back to the superclass
		// binding.
		if (setParam == false) {
			setParam = super.dispatchOnPrimitiveType(primitiveType, statement,
					index, column, item, itemName, record, fetchOriginalItem);
		}

		return setParam;
	}

}

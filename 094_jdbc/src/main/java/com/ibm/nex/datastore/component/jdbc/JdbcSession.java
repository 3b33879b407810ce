/*
 * Reads and writes relational records over one JDBC connection, turning logical-model records into
 * prepared SQL. Selects retry at lower and lower transaction isolation levels, stopping at the
 * first level where the query runs or rethrowing once the configured minimum level fails. Inserts
 * and updates build a table-by-table statement plan, reuse cached prepared statements and column
 * lists, and bind record items through setParametersOnStatement and dispatchOnPrimitiveType.
 * Updates between tables of the same database bind only the columns whose items changed. Executed
 * statements, result sets and connections are recorded in static sets shared by all sessions, and
 * their SQL warnings are drained at every commit or once more than 10000 objects are tracked.
 */
package com.ibm.nex.datastore.component.jdbc;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.common.dap.relational.ProcessingModel;
import com.ibm.nex.common.dap.relational.StatementBuilderException;
import com.ibm.nex.common.dap.relational.StatementPlan;
import com.ibm.nex.common.dap.relational.StatementPlanBuilder;
import com.ibm.nex.common.dap.relational.StatementPlanBuilderFactory;
import com.ibm.nex.common.dap.relational.StatementType;
import com.ibm.nex.common.dap.relational.util.StatementPlanUtils;
import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.util.OptimConstants;
import com.ibm.nex.datastore.component.ChangeSummary;
import com.ibm.nex.datastore.component.CommandExecutingSession;
import com.ibm.nex.datastore.component.DataGraph;
import com.ibm.nex.datastore.component.DataNode;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.RecordSetStatistics;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.jdbc.sql.ColumnsCache;
import com.ibm.nex.datastore.component.jdbc.sql.EnhancedColumnsCache;
import com.ibm.nex.datastore.component.jdbc.sql.EnhancedStatementCache;
import com.ibm.nex.datastore.component.jdbc.sql.StatementCache;
import com.ibm.nex.datastore.component.jdbc.sql.StatementKind;
import com.ibm.nex.datastore.component.util.DatastoreHelper;
import com.ibm.nex.datastore.mapping.MappedRecord;
import com.ibm.nex.datastore.rdbms.AbstractRelationalSession;
import com.ibm.nex.datastore.rdbms.DataTypeHelperProvider;
import com.ibm.nex.datastore.rdbms.EnhancedDataTypeHelper;
import com.ibm.nex.datastore.rdbms.RelationalMetadata;
import com.ibm.nex.datastore.rdbms.RelationalRecord;
import com.ibm.nex.model.svc.AttributeExtension;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.LogFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * Every method works on the single connection given to the constructor; statement and column
 * caches belong to each session, while the warning-tracking sets are shared with all other
 * sessions.
 */
public class JdbcSession extends AbstractRelationalSession<JdbcDatastoreProvider> implements CommandExecutingSession, OptimConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2007, 2008, 2009, 2010, 2011";
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.jdbc/src/main/java/com/ibm/nex/datastore/component/jdbc/JdbcSession.java,v 1.28 2008/12/23 20:53:16 devuser Exp $";
	/**
	 * These sets are static, so objects from every session collect here until processSqlWarnings
	 * drains them. They are backed by concurrent maps, so sessions on different threads can use them.
	 */
	protected static Set<Connection> connections = Collections.newSetFromMap(new ConcurrentHashMap<Connection, Boolean>());
	protected static Set<java.sql.Statement> statements = Collections.newSetFromMap(new ConcurrentHashMap<java.sql.Statement, Boolean>());
	protected static Set<ResultSet> resultsets = Collections.newSetFromMap(new ConcurrentHashMap<ResultSet, Boolean>());
	protected static final long sqlWarningsThreshold = 10000L; // If the number of tracked SQL objects exceeds this, their SQL warnings are written to the log
	
	/**
	 * Sentinel for leaving isolation alone: select skips setTransactionIsolation for it, and when
	 * it is the configured minimum, beginTransaction, commit and rollback skip their connection
	 * calls.
	 */
	protected static final int DONT_USE_TRANSACTION_ISOLATION = -1;

	//Should be sorted from highest to lowest transaction isolation level
	protected static final int[] TRANSACTION_LEVEL_ARRAY = {
		Connection.TRANSACTION_READ_COMMITTED,
		Connection.TRANSACTION_READ_UNCOMMITTED,
		Connection.TRANSACTION_NONE,
		// DONT_USE_TRANSACTION_ISOLATION must be after lower levels, since it will be used only if other 
		// values for transaction isolation fail.
		DONT_USE_TRANSACTION_ISOLATION
	};
	
	// This is the minimum transaction isolation level that is acceptable.
	protected static int MINIMUM_TRANSACTION_ISOLATION_LEVEL;

	private static final String TRANSACTION_READ_COMMITTED = "TRANSACTION_READ_COMMITTED";
	private static final String TRANSACTION_READ_UNCOMMITTED = "TRANSACTION_READ_UNCOMMITTED";
	private static final String TRANSACTION_NONE = "TRANSACTION_NONE";
	private static final String TRANSACTION_BYPASS = "transaction_isolation_bypass";
	
	static {
		// If no default for transaction isolation level is specified, use Connection.TRANSACTION_READ_COMMITTED.
		String defaultTransactionIsolationLevel = System.getProperty("com.ibm.optim.minimum.acceptable.transaction.isolation");
		// The property takes one of the four names below, matched ignoring case, or a number; for
		// example "read_uncommitted" selects TRANSACTION_READ_UNCOMMITTED, and "1" gives the same
		// level because JDBC defines that constant as 1.
		if (null == defaultTransactionIsolationLevel) {
			LogFactory.getLog(JdbcSession.class).debug("System property: com.ibm.optim.minimum.acceptable.transaction.isolation was not set.  Default " + TRANSACTION_READ_COMMITTED + " will be used.");
			MINIMUM_TRANSACTION_ISOLATION_LEVEL = Connection.TRANSACTION_READ_COMMITTED;
		} else {
			LogFactory.getLog(JdbcSession.class).debug("System property: com.ibm.optim.minimum.acceptable.transaction.isolation was given value:  " + defaultTransactionIsolationLevel);
			if (TRANSACTION_READ_COMMITTED.equalsIgnoreCase(defaultTransactionIsolationLevel)) {
				LogFactory.getLog(JdbcSession.class).debug("Use of isolation level " + TRANSACTION_READ_COMMITTED + " Confirmed.");
				MINIMUM_TRANSACTION_ISOLATION_LEVEL = Connection.TRANSACTION_READ_COMMITTED;
			} else if (TRANSACTION_READ_UNCOMMITTED.equalsIgnoreCase(defaultTransactionIsolationLevel)) {
				LogFactory.getLog(JdbcSession.class).debug("Use of isolation level " + TRANSACTION_READ_UNCOMMITTED + " Confirmed.");
				MINIMUM_TRANSACTION_ISOLATION_LEVEL = Connection.TRANSACTION_READ_UNCOMMITTED;
			} else if (TRANSACTION_NONE.equalsIgnoreCase(defaultTransactionIsolationLevel)) {
				LogFactory.getLog(JdbcSession.class).debug("Use of isolation level " + TRANSACTION_NONE + " Confirmed.");
				MINIMUM_TRANSACTION_ISOLATION_LEVEL = Connection.TRANSACTION_NONE;
			} else if (TRANSACTION_BYPASS.equalsIgnoreCase(defaultTransactionIsolationLevel)) {
				LogFactory.getLog(JdbcSession.class).debug("Bypass of transaction isolation level Confirmed.");
				MINIMUM_TRANSACTION_ISOLATION_LEVEL = DONT_USE_TRANSACTION_ISOLATION;
			} else {
				// Otherwise a numeric value is expected
				try {
					// Numbers are trimmed first, so " 1 " parses; only 0, 1, 2 (the JDBC NONE,
					// READ_UNCOMMITTED and READ_COMMITTED constants) and -1 are kept, so "4" or
					// "8" fall back to READ_COMMITTED with a warning. Every accepted value is an
					// entry of TRANSACTION_LEVEL_ARRAY, which the select retry loop needs in order
					// to stop.
					MINIMUM_TRANSACTION_ISOLATION_LEVEL = Integer.valueOf(defaultTransactionIsolationLevel.trim());
					if (( MINIMUM_TRANSACTION_ISOLATION_LEVEL > 2 || MINIMUM_TRANSACTION_ISOLATION_LEVEL < 0 ) && MINIMUM_TRANSACTION_ISOLATION_LEVEL != DONT_USE_TRANSACTION_ISOLATION) {
						// Numeric value outside of range.
						LogFactory.getLog(JdbcSession.class).warn("System property: com.ibm.optim.minimum.acceptable.transaction.isolation has invalid value: " + defaultTransactionIsolationLevel + ". Default " + TRANSACTION_READ_COMMITTED + " will be used.");
						MINIMUM_TRANSACTION_ISOLATION_LEVEL = Connection.TRANSACTION_READ_COMMITTED;
					}
					LogFactory.getLog(JdbcSession.class).debug("Numeric value of transaction isolation level set to " + MINIMUM_TRANSACTION_ISOLATION_LEVEL);
				} catch (NumberFormatException nfe) {
					// Unexpected string.
					LogFactory.getLog(JdbcSession.class).warn("System property: com.ibm.optim.minimum.acceptable.transaction.isolation has invalid value: " + defaultTransactionIsolationLevel + ". Default " + TRANSACTION_READ_COMMITTED + " will be used.");
					MINIMUM_TRANSACTION_ISOLATION_LEVEL = Connection.TRANSACTION_READ_COMMITTED;
				}
			}
		}
	}

	/**
	 * The one connection every statement of this session is prepared on; doClose closes it, and
	 * isSourceSinkSameDatabase reads it from another session to compare URLs.
	 */
	protected Connection connection;
	protected Map<String, Metadata> metadataMap = new HashMap<String, Metadata>();

	//caches
	private StatementCache cache = new StatementCache();
	private ColumnsCache columnCache = new ColumnsCache();	

	/**
	 * Column lists for full-row updates, keyed by qualified table name: the non-key columns plus
	 * any chosen key columns they lacked.
	 */
	private ColumnsCache updateColumnCache = new ColumnsCache();
	/**
	 * Prepared in-place update statements keyed by the set of changed item names plus the
	 * qualified table name, so each distinct combination of changed columns gets its own SQL.
	 */
	private EnhancedStatementCache inplaceUpdateCache = new EnhancedStatementCache();
	/**
	 * Bound column lists for in-place updates, stored under the same changed-item key as
	 * inplaceUpdateCache.
	 */
	private EnhancedColumnsCache enhancedColumnCache = new EnhancedColumnsCache();
	/**
	 * Plain statement created on first use by delete(String, Metadata) and reused by later calls.
	 */
	private Statement statement;
	private String showSQLWarningsProperty;
	/**
	 * Controls only whether handleSqlWarnings logs warnings; warnings are cleared either way.
	 */
	private boolean showSQLWarnings = false;
	
	protected JdbcSession(JdbcDatastoreProvider provider, Connection connection) {
		super(provider);
		this.connection = connection;

		// Read once per session at construction; only the value "true", ignoring case, turns
		// warning logging on.
		showSQLWarningsProperty = System.getProperty("com.ibm.optim.show.sql.warnings");
		if (showSQLWarningsProperty != null && showSQLWarningsProperty.equalsIgnoreCase("true"))
			showSQLWarnings = true;
	}

	public Connection getConnection() {
		return this.connection;
	}

	/**
	 * Column caches are reset first, then the statement caches; if a statement cache reset throws,
	 * error 4538 is raised before connection.close is reached, so the connection stays open.
	 */
	protected void doClose() throws DatastoreException {

		columnCache.reset();
		updateColumnCache.reset();
		enhancedColumnCache.reset();
		try {
			cache.reset();
			inplaceUpdateCache.reset();
		} catch (SQLException e1) {
			error("Statement cache failed to reset.", e1);
			throw new DatastoreException(4538, Severity.ERROR, null, "Statement cache failed to reset.", e1);
		}

		// The URL lookup in the handler is itself guarded, because metadata may be unreadable on a
		// connection that just failed to close; error 4527 is thrown either way.
		try {
			connection.close();
		} catch (SQLException e) {
			try {
				error("Close failed on URL: - " + connection.getMetaData().getURL() + " - :" + e.getMessage());
			} catch (Exception e1) {
				error("Close failed - Could not get DBMS URL - :" + e.getMessage());
			}
			throw new DatastoreException(4527, null, "Close failed", e);
		}
	}

	/**
	 * Turns off auto-commit so later statements accumulate until commit or rollback; in bypass
	 * mode the connection's auto-commit setting is left as it is.
	 */
	public void beginTransaction() throws DatastoreException {
		
		if (MINIMUM_TRANSACTION_ISOLATION_LEVEL == DONT_USE_TRANSACTION_ISOLATION) {
			// Do nothing
		} else {
			
			try {
				connection.setAutoCommit(false);
			} catch (SQLException e) {
				try {
					error("setAutoCommit(false) failed on URL: - " + connection.getMetaData().getURL() + " - :" + e.getMessage());
				} catch (Exception e1) {
					error("setAutoCommit(false) failed - Could not get DBMS URL - :" + e.getMessage());
				}
				throw new DatastoreException(4528, null, "Begin transaction failed", e);
			}
		}
	}

	/**
	 * Warnings are processed in both modes, and in the normal mode the finally block runs even
	 * when commit throws, so tracked objects are drained after every commit attempt.
	 */
	public void commit() throws DatastoreException {
		
		if (MINIMUM_TRANSACTION_ISOLATION_LEVEL == DONT_USE_TRANSACTION_ISOLATION) {
			processSqlWarnings();
		} else {
			try {
				connection.commit();
			} catch (SQLException e) {
				try {
					error("Commit failed on URL: - " + connection.getMetaData().getURL() + " - :" + e.getMessage());
				} catch (Exception e1) {
					error("Commit failed - Could not get DBMS URL - :" + e.getMessage());
				}
				throw new DatastoreException(4529, null, "Commit failed", e);
			} finally {
				processSqlWarnings();
			}
		}

	}

	/**
	 * Processes no SQL warnings; tracked objects stay in the shared sets until the next commit or
	 * until the threshold is exceeded.
	 */
	public void rollback() throws DatastoreException {
		
		if (MINIMUM_TRANSACTION_ISOLATION_LEVEL == DONT_USE_TRANSACTION_ISOLATION) {
			// Do nothing
		} else {

			
			try {
				connection.rollback();
			} catch (SQLException e) {
				try {
					error("Rollback failed on URL: - " + connection.getMetaData().getURL() + " - :" + e.getMessage());
				} catch (Exception e1) {
					error("Rollback failed - Could not get DBMS URL - :" + e.getMessage());
				}
				throw new DatastoreException(4530, null, "Rollback failed", e);
			}
			
		}
	}




	public Metadata describe(com.ibm.db.models.logical.Package dataAccessModel) throws DatastoreException {
		return getTypedProvider().describe(dataAccessModel);
	}

	/**
	 * Fails with 4532 through getTypedMetadata when the metadata is not relational.
	 */
	public Record createRecord(Metadata metadata) throws DatastoreException {
		return new RelationalRecord(this, getTypedMetadata(metadata));
	}

	/**
	 * Prepares the caller's SQL exactly as given, without nativeSQL, then tries each entry of
	 * TRANSACTION_LEVEL_ARRAY in order, highest level first.
	 */
	@Override
	public RecordSet select(String selectionCriteria, Metadata metadata) throws DatastoreException {

		try {

			PreparedStatement statement = connection.prepareStatement(selectionCriteria);

			RelationalMetadata typedMetadata = getTypedMetadata(metadata);

			ResultSet resultSet = null;
			// Trace with minimum READ_UNCOMMITTED: a failure at READ_COMMITTED is logged and the
			// loop moves on; a failure at READ_UNCOMMITTED equals the minimum and is rethrown, so
			// NONE and the bypass entry are never tried. Since the minimum is always an array
			// entry, resultSet is non-null whenever the loop ends without throwing.
			for (int i1 = 0; i1<TRANSACTION_LEVEL_ARRAY.length; i1++) {
				int i = TRANSACTION_LEVEL_ARRAY[i1];
				String currentLevel = getTransactionIsolationLevel(i);
				try {
					if (Connection.TRANSACTION_READ_COMMITTED == i) {
						debug("Setting connection transaction level to: " + currentLevel);
					} else {
						// Every entry after the first is reported as lowered, including the bypass
						// entry, where no isolation is set.
						warn("Transaction isolation level is lowered to: " + currentLevel);
					}
					// The bypass sentinel is not a JDBC level, so the connection keeps its current
					// isolation for that attempt.
					if (DONT_USE_TRANSACTION_ISOLATION != i) {
						connection.setTransactionIsolation(i);
					}
					resultSet= statement.executeQuery();
					// The query succeeded, so track the SQL objects for later processing of sql warnings.
					resultsets.add(resultSet);
					statements.add(statement);
					connections.add(connection);
					// If we didn't get an exception and we aren't on the highest level, then warning
					// will have already been issued with the lowering of the set transaction level.
					break;
				} catch (SQLException e) {
					error("Error executing query at transaction isolation level: " + currentLevel);
					error("Error message: " + e.getMessage());
					// Failures above the minimum are swallowed so the next, lower level can be
					// tried; the failure at the minimum leaves the loop and reaches the outer
					// catch as error 4523.
					if (MINIMUM_TRANSACTION_ISOLATION_LEVEL == i) {
						throw e;
					}
				} finally {
					// Checked after every attempt, successful or not, so the shared sets are
					// drained as soon as more than 10000 objects are tracked.
					if (isSqlWarningsMaxReached()) {
						processSqlWarnings();
					}
				}
			}

			// The ordinal map comes from the query text, so positions follow the SELECT list or,
			// for a query without listed columns, the metadata item order.
			HashMap<String, Integer> ordinalMap = constructOrdinalMap(selectionCriteria, typedMetadata, resultSet);

			return createRecordSet(typedMetadata, resultSet, ordinalMap, statement);

		} catch (SQLException e) {
			try {
				error("Select failed on URL: - " + connection.getMetaData().getURL() + " - :" + e.getMessage());
			} catch (Exception e1) {
				error("Select failed - Could not get DBMS URL - :" + e.getMessage());
			}
			// The message carries the SQL text, or "(null)" when the caller passed none.
			throw new DatastoreException(4523, null, "Select failed: " + (selectionCriteria != null ? selectionCriteria : "(null)"), e);
		} finally {
			if (isSqlWarningsMaxReached()) {
				processSqlWarnings();
			}
		}
	}
	

	/**
	 * Maps each entry of TRANSACTION_LEVEL_ARRAY to the name used in logs; any other value, such
	 * as TRANSACTION_SERIALIZABLE, throws IllegalStateException, so a level added to the array
	 * needs a case here as well.
	 */
	protected String getTransactionIsolationLevel(int transactionIsolation) {
		switch (transactionIsolation) {
		case DONT_USE_TRANSACTION_ISOLATION: return TRANSACTION_BYPASS;
		case Connection.TRANSACTION_NONE: return TRANSACTION_NONE;
		case Connection.TRANSACTION_READ_COMMITTED: return TRANSACTION_READ_COMMITTED;
		case Connection.TRANSACTION_READ_UNCOMMITTED: return TRANSACTION_READ_UNCOMMITTED;
		default: throw new IllegalStateException("Invalid transaction isolation level: " + transactionIsolation);
		}
	} 



	/**
	 * Builds a table-by-table INSERT plan from the record's data access model on every call, then
	 * for each table in dependency order reuses or prepares a statement, binds that table's items
	 * and executes it. A failure on one table throws 4524; rows already executed for earlier
	 * tables are not undone here.
	 */
	public void insert(Record record) throws DatastoreException {


		RelationalMetadata metadata = getTypedMetadata(record.getMetadata());

		com.ibm.db.models.logical.Package dataAccessModel = metadata.getDAM();
		StatementPlanBuilderFactory statementPlanBuilderFactory = getTypedProvider().getStatementPlanBuilderFactory();
		StatementPlanBuilder statementPlanBuilder = statementPlanBuilderFactory.createStatementBuilder(StatementType.INSERT, getTypedProvider().getDialect(),  ProcessingModel.TABLE_BY_TABLE);
		statementPlanBuilder.setLogicalModel(dataAccessModel);
		StatementPlan statementPlan = null;
		try {
			statementPlan = statementPlanBuilder.build();
		} catch (StatementBuilderException e1) {
			try {
				error("Create statement failed on URL: - " + connection.getMetaData().getURL() + " - :" + e1.getMessage());
			} catch (Exception e2) {
				error("Create statement failed - Could not get DBMS URL - :" + e1.getMessage());
			}
			throw new DatastoreException(4521, null, "Unable to create statement", e1);
		}           

		List<String> tableNames = statementPlan.getDependencyOrderedTables();
		// The model name serves as the schema part of both the statement cache key and the
		// qualified entity name.
		String schemaName = dataAccessModel.getName();    

		String entityName = null;



		for (String tableName : tableNames) {

			// Check if a prepareStatement object is avaliable in cache

			PreparedStatement statement = cache.getStatement(StatementKind.INSERT, schemaName, tableName);
			// Statements are cached per schema and table, so a table's SQL is prepared only on its
			// first insert; later calls take the cached statement and ignore the new plan's text
			// for that table.
			if (statement == null) {
				try {
					String sql = statementPlan.getStatement(tableName).getRawStatement();
					debug("Creating Insert statement : " + sql);
					// Lets the driver translate JDBC escape syntax into its native SQL before
					// preparing.
					sql = getConnection().nativeSQL(sql);
					statement = connection.prepareStatement(sql);
				} catch (SQLException e) {
					try {
						error("prepareStatement() failed on URL: - " + connection.getMetaData().getURL() + " - :" + e.getMessage());
					} catch (Exception e1) {
						error("prepareStatement() failed - Could not get DBMS URL - :" + e.getMessage());
					}
					throw new DatastoreException(4522, null, "Unable to prepare statement", e);
				}
				cache.putStatement(StatementKind.INSERT, schemaName, tableName, statement);
			}    


			// Used both as the columnCache key and as the prefix from which
			// setParametersOnStatement builds item names.
			entityName = DatastoreHelper.createQualifiedName(schemaName, tableName);

			List<Attribute> columns = columnCache.getColumns(entityName);
			if (columns == null) {
				columns = metadata.getAttributes(entityName); 
				removeSystemColummns(StatementType.INSERT, columns);
				columnCache.putColumns(entityName, columns);
			}        

			// Parameters are numbered from 1, the first JDBC parameter index.
			setParametersOnStatement(record, statement, entityName, columns, 1);


			try {
				statement.executeUpdate();
				// Only successful executions are tracked for warning processing.
				statements.add(statement);
				connections.add(connection);
			} catch (SQLException e) {
				try {
					error("Insert failed on URL: - " + connection.getMetaData().getURL() + " - :" + e.getMessage() + " for table " + entityName);
				} catch (Exception e1) {
					error("Insert failed - Could not get DBMS URL - :" + e.getMessage());
				}
				throw new DatastoreException(4524, new String[]{entityName}, "Insert failed for table '%s'.", e);
			} finally {
				if (isSqlWarningsMaxReached()) {
					processSqlWarnings();
				}
			}
		}


	}
	
	
	protected void removeSystemColummns(StatementType stmtType, List<Attribute> columns){
		List<Attribute> attributes = new ArrayList<Attribute>();
		for(Attribute attribute: columns){
			if(StatementPlanUtils.isAutoGeneratedColumn(stmtType, attribute)){
				attributes.add(attribute);
			}
		}
		for(Attribute attribute: attributes){
			columns.remove(attribute);
		}
	}










	public void delete(Record record) throws DatastoreException {

	}




	/**
	 * Chooses per table between an in-place update, which binds only the columns whose items
	 * changed, and a full-row update. The in-place path is taken only when the record's session is
	 * a JdbcSession on the same URL and the record is a MappedRecord whose original metadata has
	 * the table.
	 */
	public void update(Record record) throws DatastoreException { 

		// Compares the source session's URL with this session's; any failure to read the URLs
		// counts as different databases.
		boolean isSameDatabase = isSourceSinkSameDatabase(record.getSession());

		RelationalMetadata metadata = getTypedMetadata(record.getMetadata());


		com.ibm.db.models.logical.Package dataAccessModel = metadata.getDAM();
		StatementPlanBuilderFactory statementPlanBuilderFactory = getTypedProvider().getStatementPlanBuilderFactory();
		StatementPlanBuilder statementPlanBuilder = statementPlanBuilderFactory.createStatementBuilder(StatementType.INPLACE_UPDATE, getTypedProvider().getDialect(), ProcessingModel.TABLE_BY_TABLE);
		statementPlanBuilder.setLogicalModel(dataAccessModel);
		StatementPlan statementPlan = null;	
		try {
			statementPlan = statementPlanBuilder.build();
		} catch (StatementBuilderException e1) {
			try {
				error("Create statement failed on URL: - " + connection.getMetaData().getURL() + " - :" + e1.getMessage());
			} catch (Exception e2) {
				error("Create statement failed - Could not get DBMS URL - :" + e1.getMessage());
			}
			throw new DatastoreException(4521, null, "Unable to create statement", e1);
		}          

		//Nothing to update if the plan has no statements
		if (statementPlan.getStatementCount() == 0) {
			return;
		}


		List<String> tableNames = statementPlan.getDependencyOrderedTables();
		String schemaName = dataAccessModel.getName(); 

		String entityName = null;
		for (String tableName : tableNames) {  
			entityName = DatastoreHelper.createQualifiedName(schemaName, tableName);
			boolean isSameTable = isSourceSinkSameTable(record, entityName);            

			PreparedStatement statement = null;
			Set<String> changedItems = null;	
			List<Attribute> changedColumns =null;
			// With no change summary or no changed non-key column, the table is skipped entirely,
			// so an unchanged row issues no UPDATE.
			if (isSameDatabase && isSameTable){
				changedItems = getSourceChangedItems(record);
				if (changedItems == null || changedItems.isEmpty()){
					info("No column changed for inplace update");
					continue;
				}
				// Only non-primary-key attributes are candidates, so a changed primary key never
				// enters the SET list on this path.
				changedColumns = getChangedColumns(metadata.getNonPrimaryKeys(entityName), changedItems);	
				if (changedColumns.isEmpty()){
					info("No column changed for inplace update");
					continue;
				}
				// In-place statements are keyed by the set of changed item names together with the
				// qualified table name. The SQL built below depends on which columns changed.
				changedItems.add(entityName);
				// A miss leaves statement null; the block below prepares it and stores it under
				// this same key.
				statement = inplaceUpdateCache.getStatement(StatementKind.UPDATE, changedItems); 
			}
			else{
				// Full-row statements share one entry per schema and table, regardless of which
				// columns changed.
				statement = cache.getStatement(StatementKind.UPDATE, schemaName, tableName);                
			}

			Entity entity = metadata.getEntity(entityName);
			if (statement == null) {

				String sql = null;
				try {
					if (entity != null ) {
						// The key check only logs; the statement is still prepared, and the table
						// is skipped further down when it has no primary, unique-index or
						// alternate key.
						if ( ! validateEntityKeys(metadata, entity, entityName )){
							error("Update failed on table " + entityName + ". There is no primary key or unique index.");
						}
					}             

					// For the in-place path, dropUnchangedParameters rewrites the plan's SET list
					// to the changed columns, so the prepared SQL matches the in-place column list
					// bound below.
					sql = statementPlan.getStatement(tableName).getRawStatement();
					if  (isSameDatabase && isSameTable)
						sql = dropUnchangedParameters(sql, changedColumns);
					debug("Creating Update statement : " + sql);

					// A null SQL text leaves statement null; nothing is cached and the execution
					// block below is skipped for this table.
					if (sql != null){
						sql = getConnection().nativeSQL(sql);
						statement = connection.prepareStatement(sql);
					}
				} catch (SQLException e) {
					try {
						error("prepareStatement() failed on URL: - " + connection.getMetaData().getURL() + " - :" + e.getMessage());
					} catch (Exception e1) {
						error("prepareStatement() failed - Could not get DBMS URL - :" + e.getMessage());
					}
					throw new DatastoreException(4522, null, "Unable to prepare statement", e);
				}
				// Stored in the cache matching the chosen path, under the same key the lookup
				// used.
				if (statement != null){
					if (isSameDatabase &&  isSameTable)
						inplaceUpdateCache.putStatement(StatementKind.UPDATE, changedItems, statement);
					else
						cache.putStatement(StatementKind.UPDATE, schemaName, tableName, statement);
				}
			}     

			if(statement != null){	
				List<Attribute> keyColumns = metadata.getPrimaryKeys(entityName);
				List<Attribute> uIndexColumns = metadata.getUniqueIndexKeys(entityName);



				// Skips tables with no primary key, no unique index and no alternate key, since no
				// WHERE columns could be bound.
				if(keyColumns.size() ==0 && uIndexColumns.size()==0 && entity != null && entity.getAlternateKeys().size() == 0){
					continue;
				}

				// Key precedence: primary keys first, then unique-index columns, then attributes
				// flagged as part of an alternate key.
				if(keyColumns != null && keyColumns.size() ==0){
					keyColumns = uIndexColumns;
				}
				if(keyColumns == null || keyColumns.isEmpty()){
					//fall back to the attributes of the alternate key
					keyColumns = getAlternateKeyAttribute(entity);

				}

				List<Attribute> columns;




				if (isSameDatabase && isSameTable) 
					columns= enhancedColumnCache.getColumns(changedItems);
				else
					columns = updateColumnCache.getColumns(entityName); 

				// In the in-place case the changed column list itself is trimmed and cached; in
				// the full-row case the non-key columns first gain any key columns they lack, then
				// are trimmed and cached.
				if (columns == null) {
					if (isSameDatabase && isSameTable){
						columns = changedColumns;
						removeSystemColummns(StatementType.UPDATE, columns);
						enhancedColumnCache.putColumns(changedItems, columns);
					}
					else{
						columns = metadata.getNonPrimaryKeys(entityName);
						addAllKeyColumns(columns, keyColumns);
						removeSystemColummns(StatementType.UPDATE, columns);
						// Stored in their own cache under the qualified entityName, apart from
						// the insert columns.
						updateColumnCache.putColumns(entityName, columns);
					}
				}        
				// SET parameters are bound from 1 and the returned index continues into the key
				// parameters; for example three SET columns fill 1 to 3 and the keys start at 4.
				int index = setParametersOnStatement(record, statement, entityName, columns, 1);

				setKeyParametersOnStatement(record, statement, entityName, keyColumns, index); 

				try {
					statement.executeUpdate();
					statements.add(statement);
					connections.add(connection);
				} catch (SQLException e) {
					try {
						error("Update failed on URL: - " + connection.getMetaData().getURL() + " - :" + e.getMessage()+ " for table " + entityName);
					} catch (Exception e1) {
						error("Update failed - Could not get DBMS URL - :" + e.getMessage());
					}
					throw new DatastoreException(4525, new String[]{entityName}, "Update failed for table '%s'.", e);
				} finally {
					if (isSqlWarningsMaxReached()) {
						processSqlWarnings();
					}
				}
			}
		}		
	}

	/**
	 * Keeps, in metadata order, each attribute whose name ends some changed item name after a
	 * slash; for example item "/S/T/NAME" selects attribute NAME. The break adds each attribute at
	 * most once.
	 */
	private List<Attribute> getChangedColumns(List<Attribute> columns,
			Set<String> changedItems) {
		List<Attribute> changedAttributes = new ArrayList<Attribute>();
		for(Attribute attr: columns){
			for(String itemName: changedItems){
				if(itemName.endsWith("/" + attr.getName())){
					changedAttributes.add(attr);
					break;
				}
			}	
		}
		return changedAttributes;
	}


	/**
	 * Replaces everything between the first " SET " and the first " WHERE " with one quoted "col =
	 * ?" per changed column; for example UPDATE T SET "A" = ?, "B" = ? WHERE "K" = ? with only B
	 * changed becomes UPDATE T SET "B" = ? WHERE "K" = ?.
	 */
	private String dropUnchangedParameters(String sql,
			List<Attribute> changedColumns) throws SQLException {
		if(sql == null)
			return null;

		final String SET = " SET ";
		final String WHERE = " WHERE ";
		int setIndex = sql.indexOf(SET);
		// A missing marker is raised as SQLException, which update turns into error 4522.
		if(setIndex == -1){
			error("Could not find 'SET' in update statement: " + sql);
			error("Only able to drop unchanged parameters on in-place update, and that should have a SET statement.  Collect logs and contatct product support.");
			throw new SQLException ("Could not find 'SET' in update statement: " + sql + ".  Only able to drop unchanged parameters on in-place update, and that should have a SET statement.  Collect logs and contatct product support.");
		}

		int whereIndex = sql.indexOf(WHERE);
		if(whereIndex == -1){
			error("Could not find 'WHERE' in update statement: " + sql);
			error("Only able to drop unchanged parameters on in-place update with a primary key. Establish a primary key for the table. If a primary key is established, collect logs and contact product support.");
			throw new SQLException ("Could not find 'WHERE' in update statement: "+ sql + ".  Only able to drop unchanged parameters on in-place update with a primary key. Establish a primary key for the table. If a primary key is established, collect logs and contact product support.");
		}

		StringBuilder sb = new StringBuilder();
		for(Attribute attr:changedColumns){
			// Column names are always wrapped in double quotes here, whatever quoting the plan
			// used.
			sb.append('"');
			sb.append(attr.getName());
			sb.append("\" = ?,");
		}
		// Removes the trailing comma. The caller skips a table with no changed column, so
		// changedColumns is never empty here.
		sb.deleteCharAt(sb.length()-1);

		return sql.substring(0, setIndex + SET.length()) + sb.toString() + sql.substring(whereIndex);
	}



	/**
	 * Reads changed item names from the mapped record's original record and copies them into a new
	 * set, because update adds the table name to that set as part of a cache key. Returns null for
	 * records that are not mapped or have no summary or list.
	 */
	private Set<String> getSourceChangedItems(Record record) throws DatastoreException  {
		if(record instanceof MappedRecord){

			ChangeSummary changedSummary = ((MappedRecord)record).getOriginalRecord().getChangeSummary();
			if (changedSummary != null) {
				List<String> itemList  = changedSummary.getChangedItemNames();
				if (itemList != null)
					return new HashSet<String>(itemList);
			}
		}
		return null;
	}


	/**
	 * True only for a MappedRecord whose original record's metadata contains the qualified table.
	 */
	private boolean isSourceSinkSameTable(Record record, String entityName) throws DatastoreException {
		boolean isSourceSinkSameTable = false;
		if(record instanceof MappedRecord){
			Metadata originalRecordMetadata = ((MappedRecord)record).getOriginalRecord().getMetadata();
			isSourceSinkSameTable = originalRecordMetadata.hasEntity(entityName); 
		}
		return isSourceSinkSameTable;
	}


	/**
	 * Compares JDBC URLs ignoring case; another session type, a null URL or an SQLException all
	 * give false, which sends the update down the full-row path.
	 */
	private boolean isSourceSinkSameDatabase(Session session) {
		boolean isSourceSinkSame  = false;
		try {
			if (session instanceof JdbcSession) {
				String srcUrl = ((JdbcSession)session).connection.getMetaData().getURL();
				String sinkUrl = connection.getMetaData().getURL();
				if(srcUrl != null && sinkUrl != null){
					if (srcUrl.equalsIgnoreCase(sinkUrl))
						isSourceSinkSame = true;
				}
			}
		} catch (SQLException e) {
			error("Error getting data store URL: " + e.getMessage());
		}
		return isSourceSinkSame;
	}


	/**
	 * Appends each key column not already present by name, keeping the existing order; for example
	 * columns [A, B] and keys [B, K] become [A, B, K].
	 */
	private void addAllKeyColumns(List<Attribute> columns, List<Attribute> keyColumns) {
		for(Attribute keyColumn: keyColumns){
			if ( ! containsAttribute(columns, keyColumn))
				columns.add(keyColumn);
		}
	}

	/**
	 * Matches by exact attribute name, not by object identity.
	 */
	private boolean containsAttribute(List<Attribute> columns, Attribute keyColumn) {
		for(Attribute column: columns){
			if (column.getName().equals(keyColumn.getName()))
				return true;
		}
		return false;
	}

	/**
	 * True when the table has a primary key, a unique index or an alternate key; the entity must
	 * be non-null, which update checks before calling.
	 */
	private boolean validateEntityKeys(RelationalMetadata metadata, Entity entity, String entityName) {
		List<Attribute> keyColumns = metadata.getPrimaryKeys(entityName);
		List<Attribute> uIndexColumns = metadata.getUniqueIndexKeys(entityName);


		if(keyColumns.size() ==0 && uIndexColumns.size()==0 && entity.getAlternateKeys().size() == 0){
			return false;
		}else{
			return true;
		}

	}



	/**
	 * Collects, in attribute order, every attribute flagged as part of an alternate key.
	 */
	private List<Attribute> getAlternateKeyAttribute(Entity entity) {
		List<Attribute> alternateKeyAttributes = new ArrayList<Attribute>();
		List<Attribute> attributes = entity.getAttributes();

		for(Attribute attribute: attributes){
			if(attribute.isPartOfAlternateKey()){
				alternateKeyAttributes.add(attribute);
			}
		}
		return alternateKeyAttributes;
	}


	public long delete(RecordSet recordSet, RecordSetStatistics statistics, long commitFrequency) throws DatastoreException {
		return 0L;
	}

	/**
	 * Advances the record set and inserts it as the current record each time, committing every
	 * commitFrequency records. With frequency 100 and 250 records it commits after 100 and 200,
	 * then the block after the loop commits the last 50 and reports 50 written; a frequency of 0
	 * or less never commits and reports no writes.
	 */
	public long insert(RecordSet recordSet, RecordSetStatistics statistics, long commitFrequency) throws DatastoreException {
		int recordCount = 0;
		while (recordSet.next()) {
			statistics.readRecords(1L);
			insert(recordSet);
			recordCount++;
			if (commitFrequency > 0 && recordCount % commitFrequency == 0) {
				commit();
				statistics.wroteRecords(commitFrequency, true);
				// A stop request is checked only right after a commit, so the loop stops with no
				// uncommitted rows; the remainder is then 0 and the final block commits nothing.
				if (statistics.isStopRequestReceived()) {
					info("Stop executor message is received from the proxy. It should stop inserting rows.");
					break;
				}
				// Opens the next batch; in bypass mode this call does nothing.
				beginTransaction();
			}
		}
		// commit the records written since the last commit
		if (commitFrequency > 0 && recordCount % commitFrequency > 0) {
			commit();
			statistics.wroteRecords(recordCount % commitFrequency, true);
		}
		return recordCount;
	}

	/**
	 * Same batching as the record-set insert, calling update for each record; the returned count
	 * is records read, including any for which update skipped every table.
	 */
	public long update(RecordSet recordSet, RecordSetStatistics statistics, long commitFrequency) throws DatastoreException {
		int recordCount = 0;
		while (recordSet.next()) {
			statistics.readRecords(1L);
			update(recordSet);
			recordCount++;
			if (commitFrequency > 0 && recordCount % commitFrequency == 0) {
				commit();
				statistics.wroteRecords(commitFrequency, true);
				if (statistics.isStopRequestReceived()) {
					info("Stop executor message is received from the proxy. It should stop updating rows.");
					break;
				}
				beginTransaction();
			}
		}
		// commit the records written since the last commit
		if (commitFrequency > 0 && recordCount % commitFrequency > 0) {
			commit();
			statistics.wroteRecords(recordCount % commitFrequency, true);
		}
		return recordCount;
	}

	/**
	 * Runs the caller's SQL unprepared on the lazily created shared statement, after nativeSQL
	 * translation.
	 */
	public void delete(String deleteCriteria, Metadata metadata) throws DatastoreException {
		try {
			if (statement == null) {
				statement = connection.createStatement();
			}
			String sql = deleteCriteria;
			sql = getConnection().nativeSQL(sql);
			statement.executeUpdate(sql);
			statements.add(statement);
			connections.add(connection);
		} catch (SQLException e) {
			try {
				error("Delete failed on URL: - " + connection.getMetaData().getURL() + " - :" + e.getMessage());
			} catch (Exception e1) {
				error("Delete failed - Could not get DBMS URL - :" + e.getMessage());
			}
			throw new DatastoreException(4526, null, "Delete failed", e);
		} finally {
			if (isSqlWarningsMaxReached()) {
				processSqlWarnings();
			}
		}
	}

	/**
	 * Runs an already prepared statement at the connection's current isolation, without the
	 * fallback loop of select, and builds the ordinal map with no query text.
	 */
	public RecordSet executeQuery(PreparedStatement statement, RelationalMetadata metadata) throws DatastoreException {
		try {
			ResultSet resultSet = statement.executeQuery();
			resultsets.add(resultSet);
			statements.add(statement);
			connections.add(connection);
			HashMap<String, Integer> ordinalMap = constructOrdinalMap(null, metadata, resultSet);
			return createRecordSet(metadata, resultSet, ordinalMap, statement);
		} catch (SQLException e) {
			try {
				error("Select failed on URL: - " + connection.getMetaData().getURL() + " - :" + e.getMessage());
			} catch (Exception e1) {
				error("Select failed - Could not get DBMS URL - :" + e.getMessage());
			}
			throw new DatastoreException(4523, null, "Select failed", e);
		} finally {
			if (isSqlWarningsMaxReached()) {
				processSqlWarnings();
			}
		}
	}

	/**
	 * A null argument also fails the instanceof test and gets 4532.
	 */
	public RelationalMetadata getTypedMetadata(Metadata metadata) throws DatastoreException {
		if (!(metadata instanceof RelationalMetadata)) {
			throw new DatastoreException(4532, null, "Invalid metadata");
		}
		return (RelationalMetadata) metadata;
	}

	/**
	 * Binds each column's current item value at consecutive indexes from startIndex and returns
	 * the next free index, so a caller can chain further bindings. Item names join the qualified
	 * table name with the column name.
	 */
	protected int setParametersOnStatement(Record record, PreparedStatement statement, String entityName, List<Attribute> columns, int startIndex) throws DatastoreException {
		int index = startIndex;
		for (Attribute column : columns) {
			String columnName = column.getName();
			String itemName = DatastoreHelper.createQualifiedName(entityName, columnName);
			Object item = record.getItem(itemName);
			PrimitiveType primitiveType = getPrimitiveType(column);
			try {
				dispatchOnPrimitiveType(primitiveType, statement, index, column, item, itemName, record, false);
				index++;
			} catch (SQLException e) {
				try {
					error(String.format("Unable to set parameter at index %d for item '%s'", index, itemName) + ". URL: - " + connection.getMetaData().getURL() + " - :" + e.getMessage());
				} catch (Exception e1) {
					error(String.format("Unable to set parameter at index %d for item '%s'", index, itemName) + ". CANNOT OBTAIN URL :" + e.getMessage());
				}
				// The error carries the failing 1-based index and the item name.
				throw new DatastoreException(4531, new String[]{String.valueOf(index), itemName}, "Unable to set parameter at index %d for item '%s'", e);
			}
		}
		return index;
	}

	/**
	 * Binds the WHERE-clause key values after the SET values, returning the next free index just
	 * as setParametersOnStatement does.
	 */
	protected int setKeyParametersOnStatement(Record record, PreparedStatement statement, String entityName, List<Attribute> columns, int startIndex) throws DatastoreException {
		int index = startIndex;
		for (Attribute column : columns) {
			String columnName = column.getName();
			String itemName = DatastoreHelper.createQualifiedName(entityName, columnName);
			// Assumes every record has a change summary, since it is used without a null check.
			ChangeSummary changeSummary = record.getChangeSummary();
			Object item = null;
			boolean fetchOriginalItem = false;
			// a changed key is located by its original value
			if (changeSummary.isLogging() && changeSummary.hasChanged(itemName)) {
				// The item decides only the null check and the setObject default; the flag makes
				// the typed getters in dispatchOnPrimitiveType read the original value as well.
				fetchOriginalItem = true;
				item = changeSummary.getOriginalItem(itemName);
			} else {
				item = record.getItem(itemName);
			}
			PrimitiveType primitiveType = getPrimitiveType(column);
			try {
				dispatchOnPrimitiveType(primitiveType, statement, index, column, item, itemName, record, fetchOriginalItem);
				index++;
			} catch (SQLException e) {
				try {
					error(String.format("Unable to set parameter at index %d for item '%s'", index, itemName) + ". URL: - " + connection.getMetaData().getURL() + " - :" + e.getMessage());
				} catch (Exception e1) {
					error(String.format("Unable to set parameter at index %d for item '%s'", index, itemName) + ". CANNOT OBTAIN URL :" + e.getMessage());
				}
				throw new DatastoreException(4531, new String[]{String.valueOf(index), itemName}, "Unable to set parameter at index %d for item '%s'", e);
			}
		}
		return index;
	}

	/**
	 * Prefers the predefined SQL type on the attribute's first extension; otherwise maps the
	 * physical type name taken from the column's data type through EnhancedDataTypeHelper with
	 * this session's helper provider.
	 */
	protected PrimitiveType getPrimitiveType(Attribute column) {
		List<AttributeExtension> exts = column.getExtensions();
		if (exts != null && exts.size() > 0) {
			AttributeExtension ext = exts.get(0);
			SQLDataType sqlDataType = ext.getSqlDataType();
			if (sqlDataType != null && sqlDataType instanceof PredefinedDataType) {
				return ((PredefinedDataType) sqlDataType).getPrimitiveType();
			}
		}
		String dataType = column.getDataType();
		dataType = DatastoreHelper.getPhysicalDataType(dataType);
		int value = EnhancedDataTypeHelper.getPrimitiveTypeForNamedTypeEnhanced(dataType, getDataTypeHelperProvider());
		return PrimitiveType.get(value);
	}

	/**
	 * Returns no provider; getPrimitiveType hands the result to EnhancedDataTypeHelper, and a
	 * subclass can override this to supply one.
	 */
	protected DataTypeHelperProvider getDataTypeHelperProvider() {
		return null;
	}

	/**
	 * Maps lowercase item names to zero-based result-set positions. Without explicit select
	 * columns, items are numbered in metadata order, limited to the listed tables when the parser
	 * finds any; with explicit columns, "S.T.C" becomes key "/s/t/c" at its position in the SELECT
	 * list.
	 */
	public HashMap<String, Integer> constructOrdinalMap(String selectionCriteria, RelationalMetadata metadata, ResultSet resultSet) throws DatastoreException {
		HashMap<String, Integer> ordinalMap = null;
		SQLQueryParser queryParser = new SQLQueryParser(selectionCriteria);
		if (queryParser.getSelectColumnCount() == 0) {
			// No explicit select columns: use the metadata items, limited to the selected tables if any
			List<String> tableNames = queryParser.getSelectTables();
			String[] itemNames = metadata.getItemNames();
			ordinalMap = new HashMap<String, Integer>(itemNames.length);
			int index = 0;
			if (!tableNames.isEmpty()) {
				for (String table : tableNames) {
					// For table "S.T" the prefix is "/S/T/"; the trailing slash keeps table T from
					// matching items of a table named TX, and a second listed table continues the
					// numbering where the first stopped.
					String tableSearch = "/" + table.replace('.', '/') + "/";
					for (String itemName : itemNames) {
						if (itemName.startsWith(tableSearch)) {
							ordinalMap.put(itemName.toLowerCase(), index);
							index++;
						}
					}
				}
				return ordinalMap;
			}
			for (String itemName : itemNames) {
				ordinalMap.put(itemName.toLowerCase(), index);
				index++;
			}
			return ordinalMap;
		}
		List<String> columns = queryParser.getSelectColumns();
		ordinalMap = new HashMap<String, Integer>(columns.size());
		int index = 0;
		for (String column : columns) {
			String itemName = column.toLowerCase();
			String fullItemName = "/" + itemName.replace('.', '/');
			ordinalMap.put(fullItemName, index);
			index++;
		}
		return ordinalMap;
	}

	/**
	 * Hands the result set and its statement to a JdbcRecordSet bound to this session; subclasses
	 * can override this to return another record set.
	 */
	protected RecordSet createRecordSet(RelationalMetadata metadata, ResultSet resultSet, HashMap<String, Integer> ordinalMap, PreparedStatement preparedStatement) throws DatastoreException {
		return new JdbcRecordSet(this, metadata, resultSet, ordinalMap, preparedStatement);
	}

	/**
	 * Binds one parameter according to the primitive type's numeric value; a null item is bound as
	 * SQL NULL with the JDBC type JdbcDatatypeMapper gives, and any value not listed falls back to
	 * setObject with the item as read. Always returns true; failures surface as exceptions.
	 */
	protected boolean dispatchOnPrimitiveType(PrimitiveType primitiveType, PreparedStatement statement, int index, Attribute column, Object item, String itemName, Record record, boolean fetchOriginalItem) throws DatastoreException, SQLException {
		if (item == null) {
			statement.setNull(index, JdbcDatatypeMapper.getJdbcType(primitiveType));
		} else {
			int primitiveTypeValue = primitiveType.getValue();
			switch (primitiveTypeValue) {
			case 1:
			case 4:
				statement.setString(index, getItem(record, itemName, String.class, fetchOriginalItem));
				break;
			case 2: {
				// character data is held as UTF-16BE bytes
				byte[] bytes = getItem(record, itemName, byte[].class, fetchOriginalItem);
				try {
					// The reader length counts characters, two bytes each in UTF-16BE; for example
					// 10 bytes give a length of 5.
					statement.setCharacterStream(index, new InputStreamReader(new ByteArrayInputStream(bytes), "UTF-16BE"), bytes.length / 2);
				} catch (UnsupportedEncodingException e) {
					throw new DatastoreException(4539, null, "Unsupported character set encoding. The stream is not encoded in UTF-16BE.", e);
				}
				break;
			}
			case 8: {
				byte[] bytes = getItem(record, itemName, byte[].class, fetchOriginalItem);
				// Streams the whole byte array, with its length given in bytes.
				statement.setBinaryStream(index, new ByteArrayInputStream(bytes), bytes.length);
				break;
			}
			case 18: {
				Timestamp timestamp = getItem(record, itemName, Timestamp.class, fetchOriginalItem);
				statement.setTimestamp(index, timestamp);
				break;
			}
			case 19: {
				Time time = getItem(record, itemName, Time.class, fetchOriginalItem);
				statement.setTime(index, time);
				break;
			}
			// Bound the same way as value 18, as a Timestamp read from the record.
			case 20: {
				Timestamp timestamp = getItem(record, itemName, Timestamp.class, fetchOriginalItem);
				statement.setTimestamp(index, timestamp);
				break;
			}
			default:
				statement.setObject(index, item);
				break;
			}
		}
		return true;
	}

	/**
	 * Linear search by exact, case-sensitive name; returns null when no column matches.
	 */
	public Column findColumn(List<Column> columns, String columnName) {
		for (Column column : columns) {
			if (column.getName().equals(columnName)) {
				return column;
			}
		}
		return null;
	}

	/**
	 * Turns a missing original type name into an empty string, so callers need no null check.
	 */
	protected String getOriginalDataType(Attribute column) {
		String originalTypeName = StatementPlanUtils.getOriginalDataType(column);
		return originalTypeName != null ? originalTypeName : "";
	}

	/**
	 * With fetchOriginalItem the value comes from the change summary's original item, typed by
	 * clazz; otherwise from the record's current item.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T getItem(Record record, String name, Class<T> clazz, boolean fetchOriginalItem) throws DatastoreException {
		if (fetchOriginalItem) {
			return record.getChangeSummary().getOriginalItem(name, clazz);
		}
		return record.getItem(name, clazz);
	}

	/**
	 * Runs each command in its own transaction as a batch of one and commits after each. A failure
	 * rolls back that command only, ignores a failed rollback and throws 4540, so later commands
	 * do not run while earlier ones stay committed; a null list does nothing, and auto-commit is
	 * left off afterwards.
	 */
	public void executeCommands(List<String> commandStatements) throws DatastoreException {
		if (commandStatements != null) {
			for (String commandStatement : commandStatements) {
				try {
					connection.setAutoCommit(false);
					Statement stmt = connection.createStatement();
					stmt.addBatch(commandStatement);
					stmt.executeBatch();
					connection.commit();
				} catch (SQLException e) {
					try {
						connection.rollback();
					} catch (SQLException e1) {
						// the original failure is reported below
					}
					throw new DatastoreException(4540, new String[]{commandStatement}, "Unanticipated problem executing SQL command. Command: {0}", e);
				}
			}
		}
	}




	public void delete(DataGraph<Record, String> datagraph) throws DatastoreException {


	}



	public void insert(DataGraph<Record, String> dataGraph, List<String> orderedEntities) throws DatastoreException {

	}

	public void update(DataGraph<Record, String> dataGraph,  List<String> orderedEntities) throws DatastoreException {

	}


	@SuppressWarnings("unused")
	private void processNode(DataNode<Record, String> node, boolean isInsert) throws DatastoreException {


	}






	public void delete(com.ibm.nex.common.dap.relational.Statement selectionCriteria, Metadata metadata) throws DatastoreException {
		//not implemented yet

	}


	/**
	 * Same isolation fallback as select(String, Metadata), but for a plan statement whose
	 * parameters are bound before the query runs.
	 */
	public RecordSet select(com.ibm.nex.common.dap.relational.Statement sqlStatement, Metadata metadata) throws DatastoreException {

		try {

			String sql = sqlStatement.getRawStatement();
			PreparedStatement statement = connection.prepareStatement(sql);

			Set<Integer> parameterIndexes = sqlStatement.getParameterIndexes();
			if (parameterIndexes != null && parameterIndexes.size() > 0) {
				for (int index : parameterIndexes) {
					// Plan parameter indexes are zero-based and JDBC's are one-based, so index 0
					// binds parameter 1.
					statement.setObject(index + 1, sqlStatement.getParameter(index));
				}
			}

			RelationalMetadata typedMetadata = getTypedMetadata(metadata);

			ResultSet resultSet = null;
			for (int i1 = 0; i1<TRANSACTION_LEVEL_ARRAY.length; i1++) {
				int i = TRANSACTION_LEVEL_ARRAY[i1];
				String currentLevel = getTransactionIsolationLevel(i);
				try {
					if (Connection.TRANSACTION_READ_COMMITTED == i) {
						debug("Setting connection transaction level to: " + currentLevel);
					} else {
						warn("Transaction isolation level is lowered to: " + currentLevel);
					}
					if (DONT_USE_TRANSACTION_ISOLATION != i) {
						connection.setTransactionIsolation(i);
					}
					resultSet= statement.executeQuery();
					break;
				} catch (SQLException e) {
					error("Error executing query at transaction isolation level: " + currentLevel);
					error("Error message: " + e.getMessage());
					if (MINIMUM_TRANSACTION_ISOLATION_LEVEL == i) {
						throw e;
					}
				}
			}

			HashMap<String, Integer> ordinalMap = constructOrdinalMap(sqlStatement.getRawStatement(), typedMetadata, resultSet);

			return createRecordSet(typedMetadata, resultSet, ordinalMap, statement);

		} catch (SQLException e) {
			try {
				error("Select failed on URL: - " + connection.getMetaData().getURL() + " - :" + e.getMessage());
			} catch (Exception e1) {
				error("Select failed - Could not get DBMS URL - :" + e.getMessage());
			}
			// The message holds the string form of the statement object.
			throw new DatastoreException(4523, null, "Select failed: " + (sqlStatement != null ? sqlStatement : "(null)"), e);
		}

	}

	/**
	 * Write the SQLWarning objects of all tracked result sets, statements and connections
	 * and stop tracking them.
	 * 
	 * @throws DatastoreException if the warnings cannot be read or cleared
	 */
	protected void processSqlWarnings() throws DatastoreException {
		// Because the sets are static, one session's call drains objects recorded by every
		// session; result sets are handled first, then statements, then connections.
		Iterator it = resultsets.iterator();
		while (it.hasNext()) {
			ResultSet resultset = (ResultSet) it.next();
			handleSqlWarnings(resultset);
		}
		resultsets.clear();

		it = statements.iterator();
		while (it.hasNext()) {
			Statement statement = (Statement) it.next();
			handleSqlWarnings(statement);
		}
		statements.clear();

		it = connections.iterator();
		while (it.hasNext()) {
			Connection connection = (Connection) it.next();
			handleSqlWarnings(connection);
		}
		connections.clear();
	}

	/**
	 * Determine if the total number of tracked SQL objects exceeds the threshold
	 * at which their warnings are logged.
	 * 
	 * @return true if the threshold is exceeded
	 */
	protected boolean isSqlWarningsMaxReached() {
		// Each object counts once because sets drop duplicates; for example 4000 result sets, 5000
		// statements and 1001 connections total 10001 and exceed the threshold, while exactly
		// 10000 does not.
		long size = resultsets.size() + statements.size() + connections.size();
		if (size > sqlWarningsThreshold) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Handle the SQL warnings for the specific SQL object.
	 * 
	 * @param <E>
	 * @param sqlObject
	 * @throws DatastoreException
	 */
	protected <E> void handleSqlWarnings(E sqlObject) throws DatastoreException {
		try {
			// Null and closed objects are skipped, since JDBC lets getWarnings throw on a closed
			// object.
			if (sqlObject == null) {
				return;
			}
			if ((sqlObject instanceof Statement && ((Statement) sqlObject).isClosed())
					|| (sqlObject instanceof ResultSet && ((ResultSet) sqlObject).isClosed())
					|| (sqlObject instanceof Connection && ((Connection) sqlObject).isClosed())) {
				return;
			}

			SQLWarning sqlWarning = null;

			// Get the warnings
			if (sqlObject instanceof Statement) {
				sqlWarning = ((Statement) sqlObject).getWarnings();
			} else if (sqlObject instanceof ResultSet) {
				sqlWarning = ((ResultSet) sqlObject).getWarnings();
			} else if (sqlObject instanceof Connection) {
				sqlWarning = ((Connection) sqlObject).getWarnings();
			}

			// Process the warnings
			if (sqlWarning != null) {
				// Follows the chain through getNextWarning and logs only warnings with a non-zero
				// vendor error code, together with their SQLSTATE; the warnings are cleared
				// afterwards whether or not logging is on.
				if (showSQLWarnings) {
					while (sqlWarning != null) {
						if (sqlWarning.getErrorCode() != 0) {
							warn("SQLWarning: SQLSTATE: " + sqlWarning.getSQLState() + ", Error code: " + sqlWarning.getErrorCode());
						}
						sqlWarning = sqlWarning.getNextWarning();
					}
				}
				// Clear the warnings
				if (sqlObject instanceof Statement) {
					((Statement) sqlObject).clearWarnings();
				} else if (sqlObject instanceof ResultSet) {
					((ResultSet) sqlObject).clearWarnings();
				} else if (sqlObject instanceof Connection) {
					((Connection) sqlObject).clearWarnings();
				}
			}
		} catch (SQLException e) {
			// Any SQLException from isClosed, getWarnings or clearWarnings becomes 4547, which can
			// then surface from commit or from any method that checks the threshold.
			throw new DatastoreException(4547, null, "Unanticipated problem processing SQL warnings.", e);
		}
	}
}

/*
 * Runs Sybase reads and parameter binding on top of the generic JDBC session. Both select variants
 * prepare a forward-only, read-only statement with a named cursor and fetch size. They then try
 * executeQuery at each level of the inherited TRANSACTION_LEVEL_ARRAY in turn, logging and
 * stepping down on failure; vendor error 311 instead triggers a retry without the cursor when a
 * system property allows it. setParametersOnStatement binds columns in order but defers unitext
 * columns to the end, and dispatchOnPrimitiveType overrides null binding and a few primitive types
 * before delegating to the superclass. beginTransaction turns off auto-commit and tolerates SQL
 * state JZ016.
 */
package com.ibm.nex.datastore.component.jdbc.sybase;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.common.dap.relational.Statement;
import com.ibm.nex.common.dap.relational.util.OriginalDatatypeInfo;
import com.ibm.nex.common.dap.relational.util.StatementPlanUtils;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;
import com.ibm.nex.datastore.component.jdbc.JdbcDatatypeMapper;
import com.ibm.nex.datastore.component.jdbc.JdbcSession;
import com.ibm.nex.datastore.component.util.DatastoreHelper;
import com.ibm.nex.datastore.rdbms.DataTypeHelperProvider;
import com.ibm.nex.datastore.rdbms.RelationalMetadata;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;

public class SybaseSession extends JdbcSession {

	static public final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * The helper holds no instance state, so one shared instance serves every session through
	 * getDataTypeHelperProvider.
	 */
	private static SybaseDataTypeHelperProvider DATA_TYPE_HELPER_PROVIDER = new SybaseDataTypeHelperProvider();
	
	/**
	 * Set on the first statement in both select variants; the replacement statement prepared for
	 * the retry without a cursor does not get it.
	 */
	private final static String CURSOR_NAME = "sybaseCursor";
	
	/**
	 * This row fetch hint of 2000 applies only to the cursor statement, not to its cursorless
	 * replacement.
	 */
	private final static int FETCH_SIZE = 2000;
	
	/**
	 * Compared case-insensitively with the column's original data type to decide whether a case 10
	 * value may be sent as a Double.
	 */
	private final static String DECIMAL_TYPE = "DECIMAL";
	
	/**
	 * beginTransaction treats this SQL state as non-fatal when it turns off auto-commit.
	 */
	private final static String JZ016 = "JZ016";
	
	/**
	 * This vendor error code sends select down the path that retries without the cursor, instead
	 * of the path that lowers the isolation level.
	 */
	private final static int NO_INDEX_ERROR = 311;
	
	public SybaseSession(final JdbcDatastoreProvider provider,
			final Connection connection) {
		super(provider, connection);

	}

	/**
	 * Executes a parsed statement and wraps the open result set and statement in a record set
	 * built from typed metadata and an ordinal map. Any SQLException that escapes the isolation
	 * loop is logged, with the connection URL when it can be read, and rethrown as
	 * DatastoreException 4523.
	 */
	@Override
	public RecordSet select(final Statement selectionCriteria, final Metadata metadata) throws DatastoreException {
		try {
			final String sql = selectionCriteria.getRawStatement();
			PreparedStatement statement = connection.prepareStatement(sql,ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			statement.setCursorName(CURSOR_NAME);
			statement.setFetchSize(FETCH_SIZE);
			final Set<Integer> parameterIndexes = selectionCriteria.getParameterIndexes();
			if (parameterIndexes != null && parameterIndexes.size() > 0) {
				for (int index : parameterIndexes) {
					// Parameter indexes are zero-based and JDBC positions are one-based, so index
					// 0 binds to position 1.
					statement.setObject(index + 1, selectionCriteria.getParameter(index));
				}
			}
			ResultSet resultSet = null;

			// Levels are tried in array order and the first successful executeQuery ends the loop.
			// An ordinary failure moves on to the next level, while a failure at
			// MINIMUM_TRANSACTION_ISOLATION_LEVEL is rethrown.
			for (int i = 0; i < TRANSACTION_LEVEL_ARRAY.length; i++) {
				int isolationLevel = TRANSACTION_LEVEL_ARRAY[i];
				String levelName = getTransactionIsolationLevel(isolationLevel);
				try {
					// READ_COMMITTED is logged at debug level, and any other level is reported as
					// a warning that isolation was lowered.
					if (Connection.TRANSACTION_READ_COMMITTED == isolationLevel) {
						debug("Setting connection transaction level to: " + levelName);;
					}
					else {
						warn("Transaction isolation level is lowered to: " + levelName);;
					}
					// The level is set on the session's connection and stays in effect after this
					// method returns.
					connection.setTransactionIsolation(isolationLevel);
					resultSet = statement.executeQuery();
					break;

				} catch (SQLException sqlexe) {
					int ec = sqlexe.getErrorCode();
					if (ec == NO_INDEX_ERROR) {
						warn("System attempted to use a cursor on a table lacking a primary key or index. System will attempt to refrain from using the cursor, but this may cause an OutOfMemory condition on large tables.");
						String boolProp = System.getProperty("com.ibm.optim.okToUseSybaseSelectWithoutCursor");
						// Only the value true, in any letter case, allows the cursorless retry. An
						// unset or different value rethrows the original error, which the outer
						// catch wraps as 4523.
						if (boolProp == null || !boolProp.equalsIgnoreCase("true")){
							error("Value of system property com.ibm.optim.okToUseSybaseSelectWithoutCursor is " + boolProp + "." + "  Cannot continue without using cursor.  Aborting. Please put a primary key or index on the table to correct this condition.");
							throw sqlexe;
						}
						
						info("Value of system property com.ibm.optim.okToUseSybaseSelectWithoutCursor is " + boolProp + "." + "  Dropping cursor from select statement and continuing.");
						try {
							debug("closing statement: " + statement.toString() + " -- " + statement.hashCode());
							// The cursor statement is closed before its replacement is prepared
							// without setCursorName or setFetchSize. Parameters are bound again
							// because they belonged to the closed statement.
							statement.close();
							debug("statement closed. preparing new statement");
							statement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
							debug("new prepared statement: " + statement.toString() + " -- " + statement.hashCode());
							if (parameterIndexes != null && parameterIndexes.size() > 0) {
								for (int index : parameterIndexes) {
									statement.setObject(index + 1, selectionCriteria.getParameter(index));
								}
							}
							debug("Calling executeQuery on new statement");
							resultSet = statement.executeQuery();
							break;
						}
						catch (SQLException newsqlexe) {
							error("Error executing query at transaction isolation level: " + levelName);
							error("Error message: " + newsqlexe.getMessage());
							// Above the minimum level, this failure is only logged, and the loop
							// continues to the next level with the cursorless statement.
							if (MINIMUM_TRANSACTION_ISOLATION_LEVEL == isolationLevel)
								throw newsqlexe;
						}
					}
					else {
						error("Error executing query at transaction isolation level: " + levelName);;
						error("Error message: " + sqlexe.getMessage());;
						if (MINIMUM_TRANSACTION_ISOLATION_LEVEL == isolationLevel)
							throw sqlexe;
						else
							continue;
					}
				}

			}

			final RelationalMetadata typedMetadata = getTypedMetadata(metadata);
			// The raw SQL is passed again so the ordinal map can relate result-set columns to the
			// typed metadata.
			final HashMap<String, Integer> ordinalMap = constructOrdinalMap(selectionCriteria.getRawStatement(), typedMetadata, resultSet);
			return createRecordSet(typedMetadata, resultSet, ordinalMap, statement);
		} catch (SQLException e) {
			// Reading the URL for the log can fail in turn, so a fallback message without it is
			// logged before the exception is wrapped.
			try {
				error("Select failed on URL: - " + connection.getMetaData().getURL() + " - :" + e.getMessage());
			} catch (Exception inner) {
				//could not get url
				error("Select failed - Could not get DBMS URL - :" + e.getMessage());
			} 
			throw new DatastoreException(4523, null, "Select failed: " + (selectionCriteria != null ? selectionCriteria : "(null)"), e);
		}
	}
	
	/**
	 * Runs the same isolation-level loop for a raw SQL string that has no parameters. Its
	 * cursorless retry uses the plain prepareStatement overload, which by JDBC default also yields
	 * a forward-only, read-only result set.
	 */
	@Override
	public RecordSet select(final String selectionCriteria, final Metadata metadata) throws DatastoreException {
		try {
			PreparedStatement statement = connection.prepareStatement(selectionCriteria,ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			statement.setCursorName(CURSOR_NAME);
			statement.setFetchSize(FETCH_SIZE);
			// Here the metadata is converted before execution, while the Statement variant
			// converts it only after the query has run.
			final RelationalMetadata typedMetadata = getTypedMetadata(metadata);
			
			ResultSet resultSet = null;
			for (int i = 0; i < TRANSACTION_LEVEL_ARRAY.length; i++) {
				int isolationLevel = TRANSACTION_LEVEL_ARRAY[i];
				String levelName = getTransactionIsolationLevel(isolationLevel);
				try {
					if (Connection.TRANSACTION_READ_COMMITTED == isolationLevel) {
						debug("Setting connection transaction level to: " + levelName);;
					}
					else {
						warn("Transaction isolation level is lowered to: " + levelName);;
					}
					connection.setTransactionIsolation(isolationLevel);
					resultSet = statement.executeQuery();
					break;

				} catch (SQLException sqlexe) {
					int ec = sqlexe.getErrorCode();
					if (ec == NO_INDEX_ERROR) {
						warn("System attempted to use a cursor on a table lacking a primary key or index. System will attempt to refrain from using the cursor, but this may cause an OutOfMemory condition on large tables.");
						String boolProp = System.getProperty("com.ibm.optim.okToUseSybaseSelectWithoutCursor");
						if (boolProp == null || !boolProp.equalsIgnoreCase("true")){
							error("Value of system property com.ibm.optim.okToUseSybaseSelectWithoutCursor is " + boolProp + "." + "  Cannot continue without using cursor.  Aborting. Please put a primary key or index on the table to correct this condition.");
							throw sqlexe;
						}
						
						info("Value of system property com.ibm.optim.okToUseSybaseSelectWithoutCursor is " + boolProp + "." + "  Dropping cursor from select statement and continuing.");
						try {
							debug("closing statement: " + statement.toString() + " -- " + statement.hashCode());
							statement.close();
							debug("statement closed. preparing new statement");
							// No parameters need rebinding because this variant binds none.
							statement = connection.prepareStatement(selectionCriteria);
							debug("new prepared statement: " + statement.toString() + " -- " + statement.hashCode());
							
							debug("Calling executeQuery on new statement");
							resultSet = statement.executeQuery();
							break;
						}
						catch (SQLException newsqlexe) {
							error("Error executing query at transaction isolation level: " + levelName);
							error("Error message: " + newsqlexe.getMessage());
							if (MINIMUM_TRANSACTION_ISOLATION_LEVEL == isolationLevel)
								throw newsqlexe;
						}
					}
					else {
						error("Error executing query at transaction isolation level: " + levelName);;
						error("Error message: " + sqlexe.getMessage());;
						if (MINIMUM_TRANSACTION_ISOLATION_LEVEL == isolationLevel)
							throw sqlexe;
						else
							continue;
					}
				}
				
			}

			final HashMap<String, Integer> ordinalMap = constructOrdinalMap(selectionCriteria, typedMetadata, resultSet);
			return createRecordSet(typedMetadata, resultSet, ordinalMap, statement);
		} catch (SQLException e) {
			
			try{
				error("Select failed on URL: - " + connection.getMetaData().getURL() + " - :" + e.getMessage());
			} catch (Exception inner) {
				//could not get url
				error("Select failed - Could not get DBMS URL - :" + e.getMessage());
			} 
			throw new DatastoreException(4523, null,
					"Select failed: "
							+ (selectionCriteria != null ? selectionCriteria
									: "(null)"), e);
		}
	}
	
	/**
	 * Binds one record's values for the given columns, starting at startIndex, and returns the
	 * next free position so that a caller can chain further bindings. Columns whose original type
	 * is unitext, in any letter case, are held back and bound after all the others. For example,
	 * columns a, u (unitext) and b bound from position 1 give a=1, b=2, u=3, and the method
	 * returns 4.
	 */
	@Override
	protected int setParametersOnStatement(final Record record,
			final PreparedStatement statement, final String entityName,
			final List<Attribute> columns, final int startIndex)
			throws DatastoreException {
		int index = startIndex;
		
        List <Attribute> theColumns = new ArrayList<Attribute>();
        
        for (Attribute attribute : columns) {
            String dataType = getOriginalDataType(attribute);
            if ("unitext".equalsIgnoreCase(dataType)) {
            	//if we have unitext columns, set them later
            	theColumns.add(attribute);
            }
            else {                
	            String itemName = attribute.getName();
	            // Items are looked up in the record by their entity-qualified name, not by the
	            // bare column name.
	            itemName = DatastoreHelper.createQualifiedName(entityName, itemName);
	            final PrimitiveType primitiveType = getPrimitiveType(attribute);
	            
	            try {
	                final Object item = record.getItem(itemName);
	                dispatchOnPrimitiveType(primitiveType, statement, index, attribute, item, itemName, record, false);
	                // The position advances only after a successful bind, so the error messages
	                // report the position that failed.
	                index++;
	            } catch (DatastoreException e) {
	            	// Reading the URL can fail as well, in which case the log line omits it.
	            	// Either way the error is rethrown as DatastoreException 4531, carrying the
	            	// position and the item name.
	            	try {
	            		error(String.format(
	    	                    "Unable to set parameter at index %d for item '%s'",
	    	                    index, itemName) + ". URL: - " + getConnection().getMetaData().getURL() + " - :" + e.getMessage());
					} catch (Exception inner) {
						//could not get url
						error(String.format(
			                    "Unable to set parameter at index %d for item '%s'",
			                    index, itemName) + ". CANNOT OBTAIN URL :" + e.getMessage());
					}
	                throw new DatastoreException(4531, new String[] {
	                        String.valueOf(index), itemName },
	                        "Unable to set parameter at index %d for item '%s'", e);
	            } catch (SQLException e) {
	                throw new DatastoreException(4531, new String[] {
	                        String.valueOf(index), itemName },
	                        "Unable to set parameter at index %d for item '%s'", e);
	            }
            }
        }
        
        //handle unitext column(s), if any
        for (Attribute attribute : theColumns) {
            // The deferred columns continue numbering from where the first pass stopped.
            final String itemName = attribute.getName();
            String name = DatastoreHelper.createQualifiedName(entityName, itemName);
            final PrimitiveType primitiveType = getPrimitiveType(attribute);
            
            try {
                final Object item = record.getItem(name);
                dispatchOnPrimitiveType(primitiveType, statement, index, attribute, item, name, record, false);
                index++;
            } catch (DatastoreException e) {
            	try {
            		error(String.format(
    	                    "Unable to set parameter at index %d for item '%s'",
    	                    index, name) + ". URL: - " + getConnection().getMetaData().getURL() + " - :" + e.getMessage());
				} catch (Exception inner) {
					//could not get url
					error(String.format(
		                    "Unable to set parameter at index %d for item '%s'",
		                    index, name) + ". CANNOT OBTAIN URL :" + e.getMessage());
				}
                throw new DatastoreException(4531, new String[] {
                        String.valueOf(index), name },
                        "Unable to set parameter at index %d for item '%s'", e);
            } catch (SQLException e) {
                throw new DatastoreException(4531, new String[] {
                        String.valueOf(index), name },
                        "Unable to set parameter at index %d for item '%s'", e);
            }
        }
        
        // One past the last bound position; it equals startIndex when columns is empty.
        return index;
	}
	
	/*
	 * Handles some primitive types in a Sybase-specific way.
	 * Otherwise delegates handling back to superclass.
	 */
	@Override
	protected boolean dispatchOnPrimitiveType(
			final PrimitiveType primitiveType,
			final PreparedStatement statement, final int index,
			final Attribute column, final Object item, final String itemName,
			final Record record, final boolean allowLobs)
			throws DatastoreException, SQLException {

        // Nulls are bound with an explicit SQL type. Primitive value 8 uses LONGVARBINARY, and
        // value 2 uses LONGVARCHAR only when the original type is exactly uppercase TEXT and the
        // column is not required. Every other null takes its type from JdbcDatatypeMapper.
        if (item == null) {
            if (8 == primitiveType.getValue())
            	statement.setNull(index, Types.LONGVARBINARY);
            else if (primitiveType.getValue() == 2) {
            	String dataType = getOriginalDataType(column);
            	if (dataType.equals("TEXT") && (!column.isRequired())) {
            		statement.setNull(index, Types.LONGVARCHAR);
            	}
            	else
            	{
            		statement.setNull(index, JdbcDatatypeMapper
            				.getJdbcType(primitiveType));
            	}
            }
            else
            	statement.setNull(index, JdbcDatatypeMapper
                    .getJdbcType(primitiveType));
        } else {
            // For non-null items, values 8 and 13 and the Double path of 10 are handled here and
            // return true. Any other value, and case 10 when no conversion is needed, returns the
            // superclass result.
            switch (primitiveType.getValue()) {
                case 8: {
                    final byte[] bytes = getItem(record, itemName,
                            byte[].class, allowLobs);
                    statement.setBytes(index, bytes);
                    break;
                }
                case 10: {
                	//if scale > original scale, send as Double to prevent losing decimal data that fits in original precision
                	
                	String dataType = getOriginalDataType(column);
                	if (dataType.equalsIgnoreCase(SybaseSession.DECIMAL_TYPE))
                	{
                    	int origScale = 0;
                    	
                		// Without original type information the original scale stays 0, which
                		// always hands the value to the superclass.
                		OriginalDatatypeInfo origInfo = StatementPlanUtils.getOriginalDataTypeInfo(column);
                		if (null != origInfo)
                    		origScale = origInfo.getScale();
                		
                		BigDecimal value = getItem(record, itemName,
                								   BigDecimal.class, allowLobs);
                		int scale = value.scale();
                		Double dvalue = value.doubleValue();
                		
                		
                		// For a DECIMAL column with original scale 2, the value 12.345 (scale 3)
                		// is bound as the double 12.345. The value 12.34 (scale 2), or any value
                		// when the original scale is 0, goes to the superclass.
                		if ((0 == origScale) || (scale <= origScale))
                		{
            				return super.dispatchOnPrimitiveType(primitiveType, statement, index, column, item, itemName, record, allowLobs);
                		}
                		else {
			                statement.setDouble(index, dvalue);
                		}

                	}
                	else {
                		//non-DECIMAL column.  Delegate to super class.
        				return super.dispatchOnPrimitiveType(primitiveType, statement, index, column, item, itemName, record, allowLobs);
                	}            	
                    break;
                }
                case 13: {
                	//treat as BIGINT
                	Long value = getItem(record, itemName,
                								   Long.class, allowLobs);

	                // The item is read as a Long and bound with setLong rather than through the
	                // superclass mapping.
	                statement.setLong(index, value);

                    break;
                }

                default:
                	//delegate to super class.
    				return super.dispatchOnPrimitiveType(primitiveType, statement, index,
    					column, item, itemName, record, allowLobs);
            }
        }

		// Reached for nulls, value 8, value 13 and the Double path of value 10.
		return true;
	}
	
	@Override
	protected  DataTypeHelperProvider getDataTypeHelperProvider() {
		// Supplies the shared Sybase helper to the base session in place of its default.
		return DATA_TYPE_HELPER_PROVIDER;
	}
	
	@Override
	public void beginTransaction() throws DatastoreException {
		// When the minimum isolation level is -1, this method does nothing and leaves auto-commit
		// unchanged.
		if (MINIMUM_TRANSACTION_ISOLATION_LEVEL == -1)
			return;
		
		try {
			getConnection().setAutoCommit(false);
		} catch (SQLException e) {
			String sqlState = e.getSQLState();
			// A null SQL state, or any state other than JZ016 (compared case-insensitively), is
			// logged and rethrown as DatastoreException 4528. A JZ016 failure is swallowed, so the
			// transaction begins without error.
			if (sqlState == null || sqlState.compareToIgnoreCase(JZ016) != 0) {
				try {
					error("setAutoCommit(false) failed on URL: - " + getConnection().getMetaData().getURL() + " - :" + e.getMessage());
				} catch (Exception inner) {
					//could not get url
					error("setAutoCommit(false) failed - Could not get DBMS URL - :" + e.getMessage());
				} 
				throw new DatastoreException(4528, null, "Begin transaction failed", e);				
			}
		}
	}
}

/*
 * Supplies the Teradata SQL that the inherited metadata lookups run, and answers some of those
 * lookups directly. The constructor registers query text in the inherited sqlMap under keys. The
 * methods fetch that text back through getPreparedStatement with the same keys, so each key string
 * must match on both sides. Table counts depend on the connection profile's catalogType property,
 * and key lookups bind unquoted names against DBC.All_RI_Children. View lookups either parse a
 * view's SHOW output for CREATE TABLE names or search view request text for a table name. SQL
 * failures are recorded in the diagnostic chain or logged, and the methods then return empty, null
 * or partly filled results.
 */
package com.ibm.nex.core.models.sql.util;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.nex.core.models.logical.LogicalModelPlugin;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;

public class TeradataDatabaseMetaDataQuery extends AbstractDatabaseMetaDataQuery {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";	//$NON-NLS-1$
	
	/**
	 * Count query for the USER catalog type. It has no parameter, so getSchemaTableCount binds
	 * nothing to it, and the always-true condition counts every row of DBC.TABLES.
	 */
	private static final String USER_CATALOG_TABLECOUNT_QUERY = "SELECT COUNT(*) FROM DBC.TABLES WHERE 1=1"; //$NON-NLS-1$
	private static final String USER_CATALOG_TABLECOUNT_QUERY_KEY = "USER_CATALOG_TABLECOUNT_QUERY_KEY"; //$NON-NLS-1$
	/**
	 * Count query for the DBA catalog type, with the schema bound as its only parameter.
	 */
	private static final String DBA_CATALOG_TABLECOUNT_QUERY = "SELECT COUNT(*) FROM DBC.TABLES WHERE DatabaseName = ?"; //$NON-NLS-1$
	private static final String DBA_CATALOG_TABLECOUNT_QUERY_KEY = "DBA_CATALOG_TABLECOUNT_QUERY_KEY"; //$NON-NLS-1$
	/**
	 * The four type-count variants differ only in how many placeholders the IN list has. Parameter
	 * 1 is the owner and parameters 2 to n+1 take the type literals, so a call with three types
	 * uses the variant with three IN placeholders.
	 */
	private static final String TABLECOUNT_FOR_TYPES_1_QUERY = "SELECT object_type,count(*) from all_objects where owner = ?  and object_type in (?) group by object_type"; //$NON-NLS-1$
	private static final String TABLECOUNT_FOR_TYPES_2_QUERY = "SELECT object_type,count(*) from all_objects where owner = ?  and object_type in (?,?) group by object_type"; //$NON-NLS-1$
	private static final String TABLECOUNT_FOR_TYPES_3_QUERY = "SELECT object_type,count(*) from all_objects where owner = ?  and object_type in (?,?,?) group by object_type"; //$NON-NLS-1$
	private static final String TABLECOUNT_FOR_TYPES_4_QUERY = "SELECT object_type,count(*) from all_objects where owner = ?  and object_type in (?,?,?,?) group by object_type"; //$NON-NLS-1$
	/**
	 * Format pattern for the type-count keys: String.format with 3 yields
	 * TABLECOUNT_FOR_TYPES_3_QUERY_KEY, which equals the constant registered for the
	 * three-placeholder query. Each of the counts 1 to 4 therefore needs its own registered key.
	 */
	private static final String TABLECOUNT_FOR_TYPES_n_QUERY_KEY = "TABLECOUNT_FOR_TYPES_%d_QUERY_KEY"; //$NON-NLS-1$
	private static final String TABLECOUNT_FOR_TYPES_1_QUERY_KEY = "TABLECOUNT_FOR_TYPES_1_QUERY_KEY"; //$NON-NLS-1$
	private static final String TABLECOUNT_FOR_TYPES_2_QUERY_KEY = "TABLECOUNT_FOR_TYPES_2_QUERY_KEY"; //$NON-NLS-1$
	private static final String TABLECOUNT_FOR_TYPES_3_QUERY_KEY = "TABLECOUNT_FOR_TYPES_3_QUERY_KEY"; //$NON-NLS-1$
	private static final String TABLECOUNT_FOR_TYPES_4_QUERY_KEY = "TABLECOUNT_FOR_TYPES_4_QUERY_KEY"; //$NON-NLS-1$
	/**
	 * Selects rows where the given table is the parent side of a reference, joined to DBC.Indices
	 * on database, table and column to get the index number and name. Columns are aliased to the
	 * names JDBC key result sets use. Catalog and schema both come from the database name, and the
	 * rule and deferrability columns are always null.
	 */
	private static final String TERADATA_UNIQUECONSTRAINTS_QUERY = "select trim(pk.ParentDB) PKTABLE_CAT,  trim(pk.ParentDB) PKTABLE_SCHEM, trim(pk.ParentTable) PKTABLE_NAME, trim(pk.ParentKeyColumn) PKCOLUMN_NAME, trim(pk.ChildDB) FKTABLE_CAT, trim(pk.ChildDB) FKTABLE_SCHEM, trim(pk.ChildTable)  FKTABLE_NAME,trim(pk.ChildKeyColumn) FKCOLUMN_NAME, trim(id.IndexNumber) KEY_SEQ, null UPDATE_RULE, null DELETE_RULE, trim(pk.IndexName) FK_NAME, trim(id.IndexName) PK_NAME, null DEFERRABILITY  from DBC.All_RI_Children pk, DBC.Indices id where  pk.ParentTable = id.TableName and pk.ParentKeyColumn = id.ColumnName and pk.ParentDB = id.DatabaseName and pk.ParentDB = ? and pk.ParentTable = ? "; //$NON-NLS-1$
	/**
	 * Same columns as the unique-constraint query, but filtered on the child side, so it lists the
	 * references the given table makes.
	 */
	private static final String TERADATA_FOREIGNKEYS_QUERY = "select trim(pk.ParentDB) PKTABLE_CAT,  trim(pk.ParentDB) PKTABLE_SCHEM,  trim(pk.ParentTable) PKTABLE_NAME, trim(pk.ParentKeyColumn) PKCOLUMN_NAME,  trim(pk.ChildDB) FKTABLE_CAT, trim(pk.ChildDB) FKTABLE_SCHEM, trim(pk.ChildTable)  FKTABLE_NAME, trim(pk.ChildKeyColumn) FKCOLUMN_NAME, trim(id.IndexNumber) KEY_SEQ, null UPDATE_RULE, null DELETE_RULE, trim(pk.IndexName) FK_NAME, trim(id.IndexName) PK_NAME, null DEFERRABILITY from DBC.All_RI_Children pk, DBC.Indices id  where  pk.ParentTable = id.TableName and pk.ParentKeyColumn = id.ColumnName and pk.ParentDB = id.DatabaseName and  pk.ChildDB = ? and pk.ChildTable = ? "; //$NON-NLS-1$
	
	/**
	 * Prefix of the SHOW statement that getBaseTablesForView completes with the quoted view name
	 * and runs as plain text. It is not put into sqlMap.
	 */
	private static final String queryTableNameForView = "show select * from "; 	// $NON-NLS-1$
	/**
	 * Confirms that a qualified name parsed from view text exists in DBC.TABLES, returning its
	 * database and table name. It is registered under QUERY_TABLE_NAME_FOR_VIEW_KEY and used by
	 * addDatabaseObject.
	 */
	private static final String queryDatabaseNameForTable = "select distinct databasename, tablename from dbc.tables where databasename = ? and tablename = ?";  // $NON-NLS-1$
	/**
	 * Matches views whose request text contains the bound string anywhere. Because this is a
	 * substring test, it also matches views that only mention a longer name containing that
	 * string, and getVirtualTables filters the candidates afterwards.
	 */
	public static final String TERADATA_QUERY_VIEW_NAME_FOR_TABLE_KEY = "select DatabaseName, TableName from DBC.TablesV where TableKind='V' and (INDEX(RequestText, ?) > 0)";  // $NON-NLS-1$

    /**
     * Pairs database and column name by joining dbc.columns to dbc.tables2 on table name and
     * dbc.idcol on databaseid equal to tvmid. It has no filter, unlike its schema-bound twin
     * below.
     */
    private static final String TERADATA_EXTENDED_OBJECT_FOR_SEQUENCE_QUERY = "select distinct f.databasename, f.columnname from dbc.columns f join dbc.tables2 t on t.tvmname = f.tablename join dbc.idcol id on id.databaseid = t.tvmid"; // $NON-NLS-1$
    private static final String TERADATA_EXTENDED_OBJECT_FOR_TABLE_QUERY = "select distinct databasename, tablename from dbc.tables where tablekind='T'"; // $NON-NLS-1$
    private static final String TERADATA_EXTENDED_OBJECT_FOR_VIEW_QUERY = "select distinct databasename, tablename from dbc.tables where tablekind='V'"; // $NON-NLS-1$
    private static final String TERADATA_EXTENDED_OBJECT_FOR_PROCEDURE_QUERY = "select distinct databasename, tablename from dbc.tables where tablekind='P'"; // $NON-NLS-1$
    /**
     * Unlike the other object kinds, functions match any of five kind codes.
     */
    private static final String TERADATA_EXTENDED_OBJECT_FOR_FUNCTION_QUERY = "select distinct databasename, tablename from dbc.tables where tablekind in ('A','B','F','R','S')"; // $NON-NLS-1$
    private static final String TERADATA_EXTENDED_OBJECT_FOR_METHOD_QUERY = "select distinct databasename, tablename from dbc.tables where tablekind='H'"; // $NON-NLS-1$
    private static final String TERADATA_EXTENDED_OBJECT_FOR_UDT_QUERY = "select distinct databasename, tablename from dbc.tables where tablekind='U'"; // $NON-NLS-1$
    /**
     * Each WITH_SCHEMA variant adds a databasename = ? filter to the matching unfiltered query, so
     * the schema is its only parameter.
     */
    private static final String TERADATA_EXTENDED_OBJECT_FOR_SEQUENCE_WITH_SCHEMA_QUERY = "select distinct f.databasename, f.columnname from dbc.columns f join dbc.tables2 t on t.tvmname = f.tablename join dbc.idcol id on id.databaseid = t.tvmid where f.databasename = ?"; // $NON-NLS-1$
    private static final String TERADATA_EXTENDED_OBJECT_FOR_TABLE_WITH_SCHEMA_QUERY = "select distinct databasename, tablename from dbc.tables where tablekind='T' and databasename = ?"; // $NON-NLS-1$
    private static final String TERADATA_EXTENDED_OBJECT_FOR_VIEW_WITH_SCHEMA_QUERY = "select distinct databasename, tablename from dbc.tables where tablekind='V' and databasename = ?"; // $NON-NLS-1$
    private static final String TERADATA_EXTENDED_OBJECT_FOR_PROCEDURE_WITH_SCHEMA_QUERY = "select distinct databasename, tablename from dbc.tables where tablekind='P' and databasename = ?"; // $NON-NLS-1$
    private static final String TERADATA_EXTENDED_OBJECT_FOR_FUNCTION_WITH_SCHEMA_QUERY = "select distinct databasename, tablename from dbc.tables where tablekind in ('A','B','F','R','S') and databasename = ?"; // $NON-NLS-1$
    private static final String TERADATA_EXTENDED_OBJECT_FOR_METHOD_WITH_SCHEMA_QUERY = "select distinct databasename, tablename from dbc.tables where tablekind='H' and databasename = ?"; // $NON-NLS-1$
    private static final String TERADATA_EXTENDED_OBJECT_FOR_UDT_WITH_SCHEMA_QUERY = "select distinct databasename, tablename from dbc.tables where tablekind='U' and databasename = ?"; // $NON-NLS-1$

    /**
     * Registers each query under its lookup key. QUERY_TABLE_NAME_FOR_VIEW_KEY holds the
     * DBC.TABLES existence check, not the SHOW prefix, which getBaseTablesForView uses directly.
     */
    public TeradataDatabaseMetaDataQuery() {
		super();
		sqlMap.put("CUSTOMIZED_FOREIGNKEY_QUERY_KEY", TERADATA_FOREIGNKEYS_QUERY); //$NON-NLS-1$
		sqlMap.put("CUSTOMIZED_UNIQUECONSTRAINT_QUERY_KEY", TERADATA_UNIQUECONSTRAINTS_QUERY); //$NON-NLS-1$
		sqlMap.put(DBA_CATALOG_TABLECOUNT_QUERY_KEY, DBA_CATALOG_TABLECOUNT_QUERY);
		sqlMap.put(USER_CATALOG_TABLECOUNT_QUERY_KEY, USER_CATALOG_TABLECOUNT_QUERY);
		sqlMap.put(TABLECOUNT_FOR_TYPES_1_QUERY_KEY, TABLECOUNT_FOR_TYPES_1_QUERY);
		sqlMap.put(TABLECOUNT_FOR_TYPES_2_QUERY_KEY, TABLECOUNT_FOR_TYPES_2_QUERY);
		sqlMap.put(TABLECOUNT_FOR_TYPES_3_QUERY_KEY, TABLECOUNT_FOR_TYPES_3_QUERY);
		sqlMap.put(TABLECOUNT_FOR_TYPES_4_QUERY_KEY, TABLECOUNT_FOR_TYPES_4_QUERY);
		sqlMap.put("QUERY_TABLE_NAME_FOR_VIEW_KEY", queryDatabaseNameForTable); //$NON-NLS-1$
        sqlMap.put("QUERY_VIEW_NAME_FOR_TABLE_KEY", TERADATA_QUERY_VIEW_NAME_FOR_TABLE_KEY); //$NON-NLS-1$
        sqlMap.put("EXTENDED_OBJECT_FOR_SEQUENCE_QUERY_KEY", TERADATA_EXTENDED_OBJECT_FOR_SEQUENCE_QUERY); //$NON-NLS-1$
        sqlMap.put("EXTENDED_OBJECT_FOR_TABLE_QUERY_KEY", TERADATA_EXTENDED_OBJECT_FOR_TABLE_QUERY); //$NON-NLS-1$
        sqlMap.put("EXTENDED_OBJECT_FOR_VIEW_QUERY_KEY", TERADATA_EXTENDED_OBJECT_FOR_VIEW_QUERY); //$NON-NLS-1$
        sqlMap.put("EXTENDED_OBJECT_FOR_PROCEDURE_QUERY_KEY", TERADATA_EXTENDED_OBJECT_FOR_PROCEDURE_QUERY); //$NON-NLS-1$
        sqlMap.put("EXTENDED_OBJECT_FOR_FUNCTION_QUERY_KEY", TERADATA_EXTENDED_OBJECT_FOR_FUNCTION_QUERY); //$NON-NLS-1$
        sqlMap.put("EXTENDED_OBJECT_FOR_METHOD_QUERY_KEY", TERADATA_EXTENDED_OBJECT_FOR_METHOD_QUERY); //$NON-NLS-1$
        sqlMap.put("EXTENDED_OBJECT_FOR_UDT_QUERY_KEY", TERADATA_EXTENDED_OBJECT_FOR_UDT_QUERY); //$NON-NLS-1$
        sqlMap.put("EXTENDED_OBJECT_FOR_SEQUENCE_WITH_SCHEMA_QUERY_KEY", TERADATA_EXTENDED_OBJECT_FOR_SEQUENCE_WITH_SCHEMA_QUERY); //$NON-NLS-1$
        sqlMap.put("EXTENDED_OBJECT_FOR_TABLE_WITH_SCHEMA_QUERY_KEY", TERADATA_EXTENDED_OBJECT_FOR_TABLE_WITH_SCHEMA_QUERY); //$NON-NLS-1$
        sqlMap.put("EXTENDED_OBJECT_FOR_VIEW_WITH_SCHEMA_QUERY_KEY", TERADATA_EXTENDED_OBJECT_FOR_VIEW_WITH_SCHEMA_QUERY); //$NON-NLS-1$
        sqlMap.put("EXTENDED_OBJECT_FOR_PROCEDURE_WITH_SCHEMA_QUERY_KEY", TERADATA_EXTENDED_OBJECT_FOR_PROCEDURE_WITH_SCHEMA_QUERY); //$NON-NLS-1$
        sqlMap.put("EXTENDED_OBJECT_FOR_FUNCTION_WITH_SCHEMA_QUERY_KEY", TERADATA_EXTENDED_OBJECT_FOR_FUNCTION_WITH_SCHEMA_QUERY); //$NON-NLS-1$
        sqlMap.put("EXTENDED_OBJECT_FOR_METHOD_WITH_SCHEMA_QUERY_KEY", TERADATA_EXTENDED_OBJECT_FOR_METHOD_WITH_SCHEMA_QUERY); //$NON-NLS-1$
        sqlMap.put("EXTENDED_OBJECT_FOR_UDT_WITH_SCHEMA_QUERY_KEY", TERADATA_EXTENDED_OBJECT_FOR_UDT_WITH_SCHEMA_QUERY); //$NON-NLS-1$
	}
	
	/**
	 * Counts a schema's objects according to catalogType. ALL gives one entry per type the query
	 * returns, while DBA and USER give a single TABLE entry. Any other or missing catalogType
	 * gives an empty map, because no statement is chosen. An IllegalArgumentException from the
	 * type check is not caught here and reaches the caller.
	 */
	@Override
	public Map<DatabaseTableTypesEnum, Integer> getSchemaTableCount(String schemaName, DatabaseTableTypesEnum[] tableTypes) {
		Map<DatabaseTableTypesEnum, Integer> result = new HashMap<DatabaseTableTypesEnum, Integer>();
			
    	// A missing profile, connection or schema returns the empty map without touching the
    	// database.
    	if (connectionProfile == null ||  connection == null ||  schemaName == null || schemaName.isEmpty()) return result;    		

		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			statement = getCountPreparedStatement(tableTypes);
			if (statement != null) {
				// The property is read again here, as in getCountPreparedStatement, so binding and
				// reading below follow the same branch that chose the query.
				String catalogType = connectionProfile.getBaseProperties().getProperty(
						"org.eclipse.datatools.enablement.oracle.catalogType"); //$NON-NLS-1$
				// The USER query takes no schema; only the ALL queries take type literals, which
				// bind from parameter 2 because parameter 1 is the schema.
				if (!"USER".equals(catalogType)) { //$NON-NLS-1$
					statement.setString(1, schemaName);
				}
				// Example: with ALL and the types TABLE and VIEW, the schema goes to parameter 1
				// and the two literals to parameters 2 and 3, filling the two-placeholder query
				// exactly.
				if ("ALL".equals(catalogType)) { //$NON-NLS-1$
					for (int i = 0; i< tableTypes.length; i++) {
						statement.setString(2+i, tableTypes[i].getLiteral());
					}
				}
				resultSet = statement.executeQuery();
												
				while (resultSet.next()) {
					// The ALL queries give a literal that DatabaseTableTypesEnum.get recognizes in
					// column 1 and its count in column 2; the DBA and USER queries one count, of tables.
					if ("ALL".equals(catalogType)) { //$NON-NLS-1$
						// A literal repeated across rows overwrites the earlier count in the map.
						result.put(DatabaseTableTypesEnum.get(resultSet.getString(1)), resultSet.getInt(2));
					} else {
						result.put(DatabaseTableTypesEnum.TABLE, resultSet.getInt(1));
					}
				}
				
			}
		} catch (SQLException e) {
			// Rows read before a failure stay in the returned map, so a caller can get a partial
			// count.
			getDiagnosticChain().add(BasicDiagnostic.toDiagnostic(e));
        } finally {
        	closeResultSet(resultSet);
        }
		
		return result;
	}
	
	/**
	 * Lists the references that point at the given table by binding it as the parent. On success
	 * the result set stays open because the returned wrapper reads from it, so it is not closed
	 * here.
	 */
	@Override
	public KeyResultsetWrapper customizedGetUniqueConstraints(String schemaName,
			String tableName) {
    	// A missing argument returns null, the same value a failure returns.
    	if (connection == null || schemaName == null || schemaName.isEmpty() || tableName == null || tableName.isEmpty()) return null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		
		try {
			 statement = getPreparedStatement("CUSTOMIZED_UNIQUECONSTRAINT_QUERY_KEY"); //$NON-NLS-1$
			 if (statement == null) return null;	
			 // Parameter 1 is compared with ParentDB and parameter 2 with ParentTable.
			 statement.setString(1, removeQuotes(schemaName));
		     statement.setString(2, removeQuotes(tableName));

	         resultSet = statement.executeQuery();
	         return new ExportedKeysResultsetWrapper(resultSet, diagnosticChain);
	        
		} catch (SQLException e) {
			
			if (diagnosticChain != null) {
				diagnosticChain.add(BasicDiagnostic.toDiagnostic(e));
			}
			// On failure the result set, if it was opened, is closed before null is returned. The
			// diagnostic is recorded only when a chain exists.
			closeResultSet(resultSet);
			return null;
		}
	}

    /**
     * Mirrors the unique-constraint lookup, but binds the given table as the child and wraps the
     * rows for imported-key reading. The same null-on-missing-input and open-result-set rules
     * apply.
     */
    @Override
    public KeyResultsetWrapper customizedGetForeignKeys(String schemaName,
            String tableName) 
    {
		if (connection == null || schemaName == null || schemaName.isEmpty() || tableName == null || tableName.isEmpty()) return null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		
    	try {
			statement = getPreparedStatement("CUSTOMIZED_FOREIGNKEY_QUERY_KEY"); //$NON-NLS-1$
			if (statement == null) return null;
			// As in the unique-constraint lookup, the names are unquoted before binding, since
			// the catalog stores them without quotes.
			statement.setString(1, removeQuotes(schemaName)); 
			statement.setString(2, removeQuotes(tableName));

			resultSet = statement.executeQuery();	 
			return new ImportedKeysResultsetWrapper(resultSet, diagnosticChain);
    	} catch (SQLException e) {
			
			if (diagnosticChain != null) {
				diagnosticChain.add(BasicDiagnostic.toDiagnostic(e));
			}
			closeResultSet(resultSet);
			return null;
		}
     }
    
	/**
	 * Chooses the count query key from catalogType. Any other value, including a missing property,
	 * gives null, which getSchemaTableCount treats as nothing to count.
	 */
	private PreparedStatement getCountPreparedStatement(DatabaseTableTypesEnum[] tableTypes) throws SQLException {
		String queryKey = null;
		String catalogType = connectionProfile.getBaseProperties().getProperty(
				"org.eclipse.datatools.enablement.oracle.catalogType"); //$NON-NLS-1$
		
		if ("ALL".equals(catalogType)) { //$NON-NLS-1$
			// Only 1 to 4 types have a registered query, so null, empty or longer arrays are
			// refused before a key is built.
			if (tableTypes == null || (tableTypes.length < 1 || 4 < tableTypes.length)) throw new IllegalArgumentException("unexpected table types"); //$NON-NLS-1$
			queryKey = String.format(TABLECOUNT_FOR_TYPES_n_QUERY_KEY, tableTypes.length);
			
		} else if ("DBA".equals(catalogType)) { //$NON-NLS-1$
			queryKey = DBA_CATALOG_TABLECOUNT_QUERY_KEY;
			
		} else if ("USER".equals(catalogType)) { //$NON-NLS-1$
			queryKey = USER_CATALOG_TABLECOUNT_QUERY_KEY;
		}
		
		if (queryKey != null) {
			return getPreparedStatement(queryKey);
		}
		return null;
	}
	
    /**
     * Returns a new empty list on each call, so callers find no base tables for a synonym or alias
     * here.
     */
    @Override
    protected List<DatabaseObject> getBaseTablesForSynonym(String schemaName,
            String objectName) 
    {
        return new ArrayList<AbstractDatabaseMetaDataQuery.DatabaseObject>();
    }

    @Override
    protected List<DatabaseObject> getBaseTablesForAlias(String schemaName,
            String objectName) 
    {
        return new ArrayList<AbstractDatabaseMetaDataQuery.DatabaseObject>();
    }

    /**
     * Finds the tables behind a view by running SHOW SELECT on it, logging the first column of
     * each row and scanning that text for CREATE TABLE names. One-part names take the given schema
     * unchecked, two-part names are kept only when DBC.TABLES has them, and other forms are
     * dropped. The list goes through changeAllToTables even after a logged SQL failure.
     */
    @Override
    protected List<DatabaseObject> getBaseTablesForView(String schemaName,
        String objectName) {
    	List<DatabaseObject> list = new ArrayList<DatabaseObject>();
    	Statement statement = null;
		ResultSet resultSet = null;
        
        try {
			statement = this.getStatement();
			
			String query = queryTableNameForView;
            // Without a schema the view name is used alone, giving for example show select * from
            // "V1".
            if (schemaName != null && !schemaName.isEmpty()) {
                query += String.format("%s.%s", quoteIdentifier(schemaName), quoteIdentifier(objectName)); // $NON-NLS-1$
            }
            else {
                query += quoteIdentifier(objectName);
            }
			
			resultSet = statement.executeQuery(query);
			
			if (resultSet != null) {
				while (resultSet.next()) {
					String viewDefinition = resultSet.getString(1);

					if (viewDefinition != null && !viewDefinition.isEmpty()) {
						LogicalModelPlugin.getDefault().logMessage(viewDefinition);

						StringTokenizer st = new StringTokenizer(viewDefinition);

						// parseCreateTableStatement consumes at least one token per call, so this
						// loop ends and finds each CREATE TABLE in the text in turn. Example: the
						// text CREATE SET TABLE db1.t1 ,FALLBACK yields db1.t1.
						while(st.hasMoreTokens()) {					
							String token = parseCreateTableStatement(st);

							if (token != null && !token.isEmpty()) {
								// split takes a regular expression, so the dot is escaped. A name
								// with three or more parts matches no case and is ignored.
								String[] names = token.split("\\."); // $NON-NLS-1$
									
								if (names != null) {
									switch (names.length) {
									case 1:// default schema name
										list.add(new DatabaseObject(schemaName, names[0], null));
										break;
										
									case 2: // DBMS name qualified
										// addDatabaseObject adds the name only if the catalog
										// returns it, and then with normalized names.
										addDatabaseObject(names[0], names[1], list);
										break;
									}
								}
							}
						}
					}
				}
			}
		} catch (SQLException e) {
			LogicalModelPlugin.getDefault().logErrorMessage(e);
		} finally {
			 closeResultSet(resultSet);
		}
		
    	return changeAllToTables(list);
    }
    
	/**
	 * Makes a delimited identifier: each double quote in the result of removeQuotes is doubled and
	 * the whole is wrapped in quotes. For example, my"tab becomes "my""tab", so the name stays one
	 * identifier inside the SHOW statement. A null name stays null.
	 */
	private String quoteIdentifier(String name) {
		if (name == null) return null;
		String unquoted = removeQuotes(name);
		return "\"" + unquoted.replace("\"", "\"\"") + "\""; // $NON-NLS-1$ // $NON-NLS-2$ // $NON-NLS-3$ // $NON-NLS-4$
	}

	/**
	 * Appends each DBC.TABLES row that matches the exact database and table name, normalized. No
	 * matching row means nothing is added, and an SQL failure is logged while rows already added
	 * stay in the list.
	 */
	private void addDatabaseObject(String schemaName, String objectName, List<DatabaseObject> list) {
		PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        
		try {
			pstmt = getPreparedStatement("QUERY_TABLE_NAME_FOR_VIEW_KEY"); //$NON-NLS-1$

			if (pstmt != null) {
				pstmt.setString(1, schemaName);
				pstmt.setString(2, objectName);

				resultSet = pstmt.executeQuery();

				if (resultSet != null) {
		        	while (resultSet.next()) {
		        		String schema = resultSet.getString(1);
		        		String name = resultSet.getString(2); 
		        		
		                schema = normalizeName(schema);
		                name = normalizeName(name);
		                
		                list.add(new DatabaseObject(schema, name, null));
		        	}
				}
			}
		} catch (SQLException e) {
			LogicalModelPlugin.getDefault().logErrorMessage(e);
		} finally {
			closeResultSet(resultSet);
		}
	}

	/**
	 * Reads one optional Teradata CREATE TABLE prefix and returns the token after TABLE, or null.
	 * Keywords match case-insensitively in a fixed order: NONTEMPORAL, CREATE, SET or MULTISET,
	 * GLOBAL with optional TEMPORARY, VOLATILE, TABLE. The caller must check hasMoreTokens first,
	 * because the first read is unguarded.
	 */
	public String parseCreateTableStatement(StringTokenizer st) {
    	// This token is consumed even when null is returned, which lets the caller's loop advance.
    	String token = st.nextToken();
    	
		if ("NONTEMPORAL".equalsIgnoreCase(token)) {// $NON-NLS-1$ 
			if (st.hasMoreTokens()) token = st.nextToken();
		}
		
		if ("CREATE".equalsIgnoreCase(token)) { // $NON-NLS-1$
			// When a keyword is the last token, the guard leaves token unchanged, so the later
			// checks fail and null is returned.
			if (st.hasMoreTokens()) token = st.nextToken();
			
			// Example: CREATE SET TABLE db1.t1 passes SET here and returns db1.t1, while CREATE
			// VIEW v1 consumes CREATE and VIEW and returns null.
			if ("SET".equalsIgnoreCase(token) || "MULTISET".equalsIgnoreCase(token)) { // $NON-NLS-1$ // $NON-NLS-2$
				if (st.hasMoreTokens()) token = st.nextToken();
			}
			
			if ("GLOBAL".equalsIgnoreCase(token)) { // $NON-NLS-1$
				if (st.hasMoreTokens()) token = st.nextToken();
				// Pass temporary
				if ("TEMPORARY".equalsIgnoreCase(token)) {// $NON-NLS-1$ 
					if (st.hasMoreTokens()) token = st.nextToken();
				}
			}
			
			if ("VOLATILE".equalsIgnoreCase(token)) { // $NON-NLS-1$
				if (st.hasMoreTokens()) token = st.nextToken();
			}
			
			// The name token is returned as read, so any comma or parenthesis attached to it stays
			// part of the name.
			if ("TABLE".equalsIgnoreCase(token)) { // $NON-NLS-1$
				if (st.hasMoreTokens()) {
					return st.nextToken();
				}
			}
		}
		
		return null;
    }

	/**
	 * Lists, as schema.name, the views built on the given table. Only the VIEW type runs the
	 * search, and every other type gets an empty list. Candidates come from a substring search of
	 * view text. A candidate is kept only when an entry from getActualTables splits into exactly
	 * schemaName and tableName, compared case-sensitively.
	 */
	@Override
	public List<String> getVirtualTables(String schemaName, String tableName, DatabaseTableTypesEnum tableType) {
		List<String> virtualTables = new ArrayList<String>();
		List<DatabaseObject> virtualTableCandidates = new ArrayList<AbstractDatabaseMetaDataQuery.DatabaseObject>();
		
		PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        
		// These guards come after the lists are created, so they return an empty, modifiable list
		// rather than null.
		if (schemaName == null || schemaName.isEmpty()) return virtualTables;
    	if (tableName == null || tableName.isEmpty()) return virtualTables;

		try {
			if (tableType == DatabaseTableTypesEnum.VIEW) {
				pstmt = getPreparedStatement("QUERY_VIEW_NAME_FOR_TABLE_KEY"); //$NON-NLS-1$
			}
			
			if (pstmt != null) {
				// Only the bare table name is bound, so views naming it under another database are
				// candidates until the schema check below.
				pstmt.setString(1, tableName);

				resultSet = pstmt.executeQuery();

				if (resultSet != null) {
		        	while (resultSet.next()) {
		        		String schema = resultSet.getString(1);
		        		String name = resultSet.getString(2); 
		        		
		                schema = normalizeName(schema);
		                name = normalizeName(name);
		                
		                virtualTableCandidates.add(new DatabaseObject(schema, name, DatabaseTableTypesEnum.VIEW));
		        	}
				}
			}
		} catch (SQLException e) {
			LogicalModelPlugin.getDefault().logErrorMessage(e);
		} finally {
			closeResultSet(resultSet);
		}
		
		if (!virtualTableCandidates.isEmpty()) {
			for (DatabaseObject object : virtualTableCandidates) {
				List<String> actualTables = getActualTables(object.getSchemaName(), object.getObjectName());
				
				for (String actualTable : actualTables) {
					if (actualTable != null) {
						// Only entries with exactly one dot count. For example, DB1.ORDERS matches
						// schemaName DB1 and tableName ORDERS, while ORDERS or A.B.C is skipped.
						String[] names = actualTable.split("\\."); // $NON-NLS-1$
						
						if (names.length == 2) {
							if (!schemaName.equals(names[0])) continue;
							if (!tableName.equals(names[1])) continue;
							
							// A view is added once for each matching entry, so duplicate entries
							// repeat it.
							virtualTables.add(object.getSchemaName()+"."+object.getObjectName()); // $NON-NLS-1$
						}
					}
				}
			}
			
		}

		// Candidates read before a logged SQL failure are still checked, so the list may be
		// partial.
		return virtualTables;
	}
}

/*
 * Supplies DB2-specific catalog SQL for reading database metadata, and reshapes some of the
 * results. The constructor registers every query string in the inherited sqlMap under a fixed
 * string key. Each overriding method then fetches a prepared statement by that key, binds a schema
 * and object name, and either wraps the open result set or builds a list from it. For foreign keys
 * and unique constraints, DB2 returns one row per constraint with all key columns joined by
 * spaces; the two inner wrapper classes expand that into one row per column through
 * parseColumnToMap. Synonyms are folded into tables throughout, and SQL errors are recorded on the
 * diagnostic chain or the plugin log instead of being thrown.
 */
package com.ibm.nex.core.models.sql.util;

import com.ibm.nex.core.models.logical.LogicalModelPlugin;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;

/**
 * Bridge between database connection and reverse engineering.
 * 
 * 
 */
public class DB2DatabaseMetaDataQuery extends AbstractDatabaseMetaDataQuery {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * Counts every SYSCAT.TABLES row in the bound schema, whatever its TYPE, so aliases and views
	 * are included in the single number this returns.
	 */
	private static final String DB2_TABLECOUNT_WITH_SCHEMA_QUERY = "SELECT COUNT(*) FROM SYSCAT.TABLES WHERE TABSCHEMA = ?"; //$NON-NLS-1$

	/**
	 * Renames SYSCAT.REFERENCES columns to the result-set labels used by JDBC getImportedKeys,
	 * such as PKTABLE_SCHEM and FKCOLUMN_NAME, so the shared key wrappers can read rows by name.
	 * The schema is repeated into both *_CAT columns, and DEFERRABILITY is a constant 0. KEY_SEQ
	 * carries COLCOUNT, the number of columns in the key, and is only rewritten to a per-column
	 * position later by parseColumnToMap. The CASE expressions turn the one-letter rule codes into
	 * small integers, and any code not listed yields null. The WHERE clause matches the child
	 * (referencing) table.
	 */
	private static final String DB2_FOREIGNKEY_QUERY = "SELECT " + //$NON-NLS-1$
	"REF.REFTABSCHEMA PKTABLE_CAT, " +  //$NON-NLS-1$
	"REF.REFTABSCHEMA PKTABLE_SCHEM, " +  //$NON-NLS-1$
	"REF.REFTABNAME PKTABLE_NAME, " +  //$NON-NLS-1$
	"REF.PK_COLNAMES PKCOLUMN_NAME," +  //$NON-NLS-1$
	"REF.TABSCHEMA FKTABLE_CAT, " +  //$NON-NLS-1$
	"REF.TABSCHEMA FKTABLE_SCHEM, " +  //$NON-NLS-1$
	"REF.TABNAME FKTABLE_NAME, " +  //$NON-NLS-1$
	"REF.FK_COLNAMES FKCOLUMN_NAME, " +  //$NON-NLS-1$
	"REF.COLCOUNT KEY_SEQ, SMALLINT(CASE REF.UPDATERULE " +  //$NON-NLS-1$
	"WHEN 'C' THEN 0 " +  //$NON-NLS-1$
	"WHEN 'R' THEN 1 " +  //$NON-NLS-1$
	"WHEN 'N' THEN 2 " +  //$NON-NLS-1$
	"WHEN 'A' THEN 3 " +  //$NON-NLS-1$
	"END ) UPDATE_RULE,  " +  //$NON-NLS-1$
	"SMALLINT (CASE REF.DELETERULE " +  //$NON-NLS-1$
	"WHEN 'C' THEN 0 " +  //$NON-NLS-1$
	"WHEN 'R' THEN 1 " +  //$NON-NLS-1$
	"WHEN 'N' THEN 2 " +  //$NON-NLS-1$
	"WHEN 'A' THEN 3 " +  //$NON-NLS-1$
	"END) DELETE_RULE, " +  //$NON-NLS-1$
	"REF.CONSTNAME FK_NAME," +  //$NON-NLS-1$
	"REF.REFKEYNAME PK_NAME, " +  //$NON-NLS-1$
	"0 DEFERRABILITY " +  //$NON-NLS-1$
	"FROM  " +  //$NON-NLS-1$
	"SYSCAT.REFERENCES REF " +  //$NON-NLS-1$
	"WHERE REF.TABSCHEMA = ? AND REF.TABNAME = ?"; //$NON-NLS-1$

	/**
	 * Has the same select list as the foreign key query, but filters on REFTABSCHEMA and
	 * REFTABNAME, so it returns the constraints in which the bound table is the parent
	 * (referenced) side.
	 */
	private static final String DB2_UNIQUECONSTRAINT_QUERY = "SELECT " + //$NON-NLS-1$
	"REF.REFTABSCHEMA PKTABLE_CAT, " +  //$NON-NLS-1$
	"REF.REFTABSCHEMA PKTABLE_SCHEM, " +  //$NON-NLS-1$
	"REF.REFTABNAME PKTABLE_NAME, " +  //$NON-NLS-1$
	"REF.PK_COLNAMES PKCOLUMN_NAME," +  //$NON-NLS-1$
	"REF.TABSCHEMA FKTABLE_CAT, " +  //$NON-NLS-1$
	"REF.TABSCHEMA FKTABLE_SCHEM, " +  //$NON-NLS-1$
	"REF.TABNAME FKTABLE_NAME, " +  //$NON-NLS-1$
	"REF.FK_COLNAMES FKCOLUMN_NAME, " +  //$NON-NLS-1$
	"REF.COLCOUNT KEY_SEQ, SMALLINT(CASE REF.UPDATERULE " +  //$NON-NLS-1$
	"WHEN 'C' THEN 0 " +  //$NON-NLS-1$
	"WHEN 'R' THEN 1 " +  //$NON-NLS-1$
	"WHEN 'N' THEN 2 " +  //$NON-NLS-1$
	"WHEN 'A' THEN 3 " +  //$NON-NLS-1$
	"END ) UPDATE_RULE,  " +  //$NON-NLS-1$
	"SMALLINT (CASE REF.DELETERULE " +  //$NON-NLS-1$
	"WHEN 'C' THEN 0 " +  //$NON-NLS-1$
	"WHEN 'R' THEN 1 " +  //$NON-NLS-1$
	"WHEN 'N' THEN 2 " +  //$NON-NLS-1$
	"WHEN 'A' THEN 3 " +  //$NON-NLS-1$
	"END) DELETE_RULE, " +  //$NON-NLS-1$
	"REF.CONSTNAME FK_NAME," +  //$NON-NLS-1$
	"REF.REFKEYNAME PK_NAME, " +  //$NON-NLS-1$
	"0 DEFERRABILITY " +  //$NON-NLS-1$
	"FROM  " +  //$NON-NLS-1$
	"SYSCAT.REFERENCES REF " +  //$NON-NLS-1$
	"WHERE REFTABSCHEMA = ? AND REFTABNAME = ?"; //$NON-NLS-1$

	/**
	 * Reads the base schema and base name stored on the alias's own SYSCAT.TABLES row, which has
	 * type 'A'; the two parameters are the alias schema and the alias name.
	 */
	private static final String queryTableNameForAlias = "select " + //$NON-NLS-1$
	"base_tabschema, base_tabname " +  //$NON-NLS-1$
	"from " + //$NON-NLS-1$
	"syscat.tables " +   //$NON-NLS-1$
	"where " + //$NON-NLS-1$
	"type = 'A' and tabschema = ? and tabname = ?"; //$NON-NLS-1$

	/**
	 * Lists every SYSCAT.TABDEP dependency of the bound object, with the type code of each one, so
	 * a view over several tables yields several rows.
	 */
	private static final String queryTableNameForView = "select " + //$NON-NLS-1$
	"bschema, bname, btype " +  //$NON-NLS-1$
	"from syscat.tabdep " +  //$NON-NLS-1$
	"where " + //$NON-NLS-1$
	"tabschema = ? and tabname = ?"; //$NON-NLS-1$

	/**
	 * Runs in the reverse direction from the alias lookup: given a base table, it finds the
	 * aliases whose base columns point at it.
	 */
	public static final String DB2_QUERY_ALIAS_NAME_FOR_TABLE_KEY = "select " + //$NON-NLS-1$
	"tabschema, tabname " +  //$NON-NLS-1$
	"from syscat.tables " +  //$NON-NLS-1$
	"where " + //$NON-NLS-1$
	"type = 'A' " +  //$NON-NLS-1$
	"and base_tabschema = ? " +  //$NON-NLS-1$
	"and base_tabname = ?"; //$NON-NLS-1$

	/**
	 * Given a base object, returns every object that SYSCAT.TABDEP records as depending on it.
	 */
	public static final String DB2_QUERY_VIEW_NAME_FOR_TABLE_KEY = "select " + //$NON-NLS-1$
	"tabschema, tabname " +  //$NON-NLS-1$
	"from " + //$NON-NLS-1$
	"syscat.tabdep " +  //$NON-NLS-1$
	"where " + //$NON-NLS-1$
	"bschema = ? " +  //$NON-NLS-1$
	"and bname = ?"; //$NON-NLS-1$

	/**
	 * The EXTENDED_OBJECT queries list distinct schema and name pairs for one object kind each,
	 * and the routine queries also exclude origin 'S'.
	 */
	public static final String DB2_EXTENDED_OBJECT_FOR_TABLE_QUERY = "select distinct " + //$NON-NLS-1$
	"tabschema, tabname " +  //$NON-NLS-1$
	"from " +  //$NON-NLS-1$
	"syscat.tables " +  //$NON-NLS-1$
	"where " +  //$NON-NLS-1$
	"type = 'T'"; //$NON-NLS-1$

	public static final String DB2_EXTENDED_OBJECT_FOR_VIEW_QUERY = "select distinct " + //$NON-NLS-1$
	"tabschema, tabname " +  //$NON-NLS-1$
	"from " +  //$NON-NLS-1$
	"syscat.tables " +  //$NON-NLS-1$
	"where " +  //$NON-NLS-1$
	"type = 'V'"; //$NON-NLS-1$

	public static final String DB2_EXTENDED_OBJECT_FOR_ALIAS_QUERY = "select distinct " + //$NON-NLS-1$
	"tabschema, tabname " +  //$NON-NLS-1$
	"from " +  //$NON-NLS-1$
	"syscat.tables " +  //$NON-NLS-1$
	"where " +  //$NON-NLS-1$
	"type = 'A'"; //$NON-NLS-1$

	public static final String DB2_EXTENDED_OBJECT_FOR_FUNCTION_QUERY = "select distinct " + //$NON-NLS-1$
	"routineschema, routinename " + //$NON-NLS-1$
	"from " + //$NON-NLS-1$
	"syscat.routines " + //$NON-NLS-1$
	"where " + //$NON-NLS-1$
	"routinetype = 'F' " + //$NON-NLS-1$
	"and origin <> 'S'"; //$NON-NLS-1$

	public static final String DB2_EXTENDED_OBJECT_FOR_METHOD_QUERY = "select distinct " + //$NON-NLS-1$
	"routineschema, routinename " + //$NON-NLS-1$
	"from " + //$NON-NLS-1$
	"syscat.routines " + //$NON-NLS-1$
	"where " + //$NON-NLS-1$
	"routinetype = 'M' " + //$NON-NLS-1$
	"and origin <> 'S'"; //$NON-NLS-1$

	public static final String DB2_EXTENDED_OBJECT_FOR_PROCEDURE_QUERY = "select distinct " + //$NON-NLS-1$
	"routineschema, routinename " + //$NON-NLS-1$
	"from " +   //$NON-NLS-1$
	"syscat.routines " + //$NON-NLS-1$
	"where " + //$NON-NLS-1$
	"routinetype = 'P' " + //$NON-NLS-1$
	"and origin <> 'S'"; //$NON-NLS-1$

	public static final String DB2_EXTENDED_OBJECT_FOR_PACKAGE_QUERY = "select distinct " + //$NON-NLS-1$
	"pkgschema, pkgname " + //$NON-NLS-1$
	"from " + //$NON-NLS-1$
	"syscat.packages"; //$NON-NLS-1$

	public static final String DB2_EXTENDED_OBJECT_FOR_SEQUENCE_QUERY = "select distinct " + //$NON-NLS-1$
	"seqschema, seqname " + //$NON-NLS-1$
	"from " + //$NON-NLS-1$
	"syscat.sequences " + //$NON-NLS-1$
	"where " + //$NON-NLS-1$
	"seqtype = 'S'"; //$NON-NLS-1$

	public static final String DB2_EXTENDED_OBJECT_FOR_TRIGGER_QUERY = "select distinct " + //$NON-NLS-1$
	"trigschema, trigname " + //$NON-NLS-1$
	"from " + //$NON-NLS-1$
	"syscat.triggers"; //$NON-NLS-1$

	public static final String DB2_EXTENDED_OBJECT_FOR_UDT_QUERY = "select distinct " + //$NON-NLS-1$
	"typeschema, typename " + //$NON-NLS-1$
	"from " + //$NON-NLS-1$
	"syscat.datatypes"; //$NON-NLS-1$
	
	/**
	 * The *_WITH_SCHEMA variants are built by appending a schema filter, using " and" when the
	 * base query already ends in a WHERE clause and " where" for the package, trigger and UDT
	 * queries, which have none. Any change to a base query's tail must keep this pairing valid.
	 */
	public static final String DB2_EXTENDED_OBJECT_FOR_TABLE_WITH_SCHEMA_QUERY = DB2_EXTENDED_OBJECT_FOR_TABLE_QUERY + " and tabschema = ?"; //$NON-NLS-1$

	public static final String DB2_EXTENDED_OBJECT_FOR_VIEW_WITH_SCHEMA_QUERY = DB2_EXTENDED_OBJECT_FOR_VIEW_QUERY + " and tabschema = ?"; //$NON-NLS-1$

	public static final String DB2_EXTENDED_OBJECT_FOR_ALIAS_WITH_SCHEMA_QUERY = DB2_EXTENDED_OBJECT_FOR_ALIAS_QUERY + " and tabschema = ?"; //$NON-NLS-1$

	public static final String DB2_EXTENDED_OBJECT_FOR_FUNCTION_WITH_SCHEMA_QUERY = DB2_EXTENDED_OBJECT_FOR_FUNCTION_QUERY + " and routineschema = ?"; //$NON-NLS-1$

	public static final String DB2_EXTENDED_OBJECT_FOR_METHOD_WITH_SCHEMA_QUERY = DB2_EXTENDED_OBJECT_FOR_METHOD_QUERY + " and routineschema = ?"; //$NON-NLS-1$

	public static final String DB2_EXTENDED_OBJECT_FOR_PROCEDURE_WITH_SCHEMA_QUERY = DB2_EXTENDED_OBJECT_FOR_PROCEDURE_QUERY + " and routineschema = ?"; //$NON-NLS-1$

	public static final String DB2_EXTENDED_OBJECT_FOR_PACKAGE_WITH_SCHEMA_QUERY = DB2_EXTENDED_OBJECT_FOR_PACKAGE_QUERY + " where pkgschema = ?"; //$NON-NLS-1$

	public static final String DB2_EXTENDED_OBJECT_FOR_SEQUENCE_WITH_SCHEMA_QUERY = DB2_EXTENDED_OBJECT_FOR_SEQUENCE_QUERY + " and seqschema = ?"; //$NON-NLS-1$

	public static final String DB2_EXTENDED_OBJECT_FOR_TRIGGER_WITH_SCHEMA_QUERY = DB2_EXTENDED_OBJECT_FOR_TRIGGER_QUERY + " where trigschema = ?"; //$NON-NLS-1$

	public static final String DB2_EXTENDED_OBJECT_FOR_UDT_WITH_SCHEMA_QUERY = DB2_EXTENDED_OBJECT_FOR_UDT_QUERY + " where typeschema = ?"; //$NON-NLS-1$
	
	/**
	 * The constructor.
	 */
	public DB2DatabaseMetaDataQuery() {
		super();
		// Each key registered here is the exact string that the methods below pass to
		// getPreparedStatement, so renaming either side breaks the lookup.
		sqlMap.put("TABLECOUNT_WITH_SCHEMA_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_TABLECOUNT_WITH_SCHEMA_QUERY); //$NON-NLS-1$
		sqlMap.put("CUSTOMIZED_FOREIGNKEY_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_FOREIGNKEY_QUERY); //$NON-NLS-1$
		sqlMap.put("CUSTOMIZED_UNIQUECONSTRAINT_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_UNIQUECONSTRAINT_QUERY); //$NON-NLS-1$
		sqlMap.put("QUERY_TABLE_NAME_FOR_ALIAS_KEY", DB2DatabaseMetaDataQuery.queryTableNameForAlias); //$NON-NLS-1$
		sqlMap.put("QUERY_TABLE_NAME_FOR_VIEW_KEY", DB2DatabaseMetaDataQuery.queryTableNameForView); //$NON-NLS-1$
		sqlMap.put("QUERY_ALIAS_NAME_FOR_TABLE_KEY", DB2DatabaseMetaDataQuery.DB2_QUERY_ALIAS_NAME_FOR_TABLE_KEY); //$NON-NLS-1$
		sqlMap.put("QUERY_VIEW_NAME_FOR_TABLE_KEY", DB2DatabaseMetaDataQuery.DB2_QUERY_VIEW_NAME_FOR_TABLE_KEY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_TABLE_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_TABLE_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_VIEW_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_VIEW_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_ALIAS_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_ALIAS_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_FUNCTION_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_FUNCTION_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_METHOD_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_METHOD_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_PROCEDURE_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_PROCEDURE_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_PACKAGE_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_PACKAGE_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_SEQUENCE_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_SEQUENCE_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_TRIGGER_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_TRIGGER_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_UDT_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_UDT_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_TABLE_WITH_SCHEMA_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_TABLE_WITH_SCHEMA_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_VIEW_WITH_SCHEMA_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_VIEW_WITH_SCHEMA_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_ALIAS_WITH_SCHEMA_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_ALIAS_WITH_SCHEMA_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_FUNCTION_WITH_SCHEMA_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_FUNCTION_WITH_SCHEMA_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_METHOD_WITH_SCHEMA_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_METHOD_WITH_SCHEMA_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_PROCEDURE_WITH_SCHEMA_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_PROCEDURE_WITH_SCHEMA_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_PACKAGE_WITH_SCHEMA_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_PACKAGE_WITH_SCHEMA_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_SEQUENCE_WITH_SCHEMA_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_SEQUENCE_WITH_SCHEMA_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_TRIGGER_WITH_SCHEMA_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_TRIGGER_WITH_SCHEMA_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_UDT_WITH_SCHEMA_QUERY_KEY", DB2DatabaseMetaDataQuery.DB2_EXTENDED_OBJECT_FOR_UDT_WITH_SCHEMA_QUERY); //$NON-NLS-1$
	}
	
	@Override
	public Map<DatabaseTableTypesEnum, Integer> getSchemaTableCount(String schemaName, DatabaseTableTypesEnum[] tableTypes) {
		ResultSet resultSet = null;
		// The map is sized from tableTypes, but at most one entry, TABLE, is ever put into it.
		Map<DatabaseTableTypesEnum, Integer> result = new HashMap<DatabaseTableTypesEnum, Integer>(tableTypes.length);
		
		// With no profile, no connection or no schema name, the result is an empty map rather than
		// null.
		if (this.connectionProfile == null || this.connection == null || schemaName == null || schemaName.isEmpty()){
			return result;
		}
		
		PreparedStatement statement = null;
		try {
			statement = getPreparedStatement("TABLECOUNT_WITH_SCHEMA_QUERY_KEY"); //$NON-NLS-1$
			if (statement == null){
				return result;
			}

			statement.setString(1, schemaName);
			resultSet = statement.executeQuery();
			// COUNT(*) always produces exactly one row, so the first row is read directly. The
			// total for the whole schema is stored under TABLE only.
			resultSet.next();
			result.put(DatabaseTableTypesEnum.TABLE, resultSet.getInt(1));
		} catch (SQLException exception) {
			if (diagnosticChain != null){
				diagnosticChain.add(BasicDiagnostic.toDiagnostic(exception));
			}
		} finally {
			closeResultSet(resultSet);
		}
		
		return result; 

	}

	@Override
	public KeyResultsetWrapper customizedGetUniqueConstraints(String schemaName, String tableName){

        // Missing input gives null here, not an empty wrapper, so callers must check the return
        // value.
        if (connection == null || schemaName == null || schemaName.isEmpty() || tableName == null || tableName.isEmpty()){
            return null;
        }
        
        ResultSet resultSet = null;
        PreparedStatement statement = null;
        try {
            statement = getPreparedStatement("CUSTOMIZED_UNIQUECONSTRAINT_QUERY_KEY"); //$NON-NLS-1$
            if (statement == null){
                return null;
            }
            
            //1. assume the getForeignKeys and getUniqueConstraints call do not go
            //together. They are stored in the db in the same table for DB2
            //2. take away the quotes at the two ends if they are present, as the table schema and table 
            //name are used in a query. 
			statement.setString(1, removeQuotes(schemaName));
			statement.setString(2, removeQuotes(tableName));

            // On success the open result set is handed to the wrapper, which reads it later; it is
            // closed in this method only on the failure path below.
            resultSet = statement.executeQuery();
    		return new DB2LUWExportedKeysResultsetWrapper(resultSet, diagnosticChain); 
        } catch (SQLException exception) {
            if (diagnosticChain != null){
                diagnosticChain.add(BasicDiagnostic.toDiagnostic(exception));
            }
            closeResultSet(resultSet);
        } 
        return null;
    } 


	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.models.sql.util.AbstractDatabaseMetaDataQuery#customizedGetForeignKeys(java.lang.String, java.lang.String)
	 */
	@Override
	public KeyResultsetWrapper customizedGetForeignKeys(String schemaName, String tableName) {

		// Follows the same steps as customizedGetUniqueConstraints. The only differences are the
		// query, which binds the child table, and the wrapper type.
		if (connection == null || schemaName == null || schemaName.isEmpty() || tableName == null || tableName.isEmpty()){
			return null;
		}
		
		ResultSet resultSet = null;
		PreparedStatement statement = null;
		try {
			statement = getPreparedStatement("CUSTOMIZED_FOREIGNKEY_QUERY_KEY"); //$NON-NLS-1$
			if (statement == null){
				return null;
			}
			
			//1. assume the getForeignKeys and getUniqueConstraints call do not go
			//together. They are stored in the db in the same table for DB2
			//2. take away the quotes at the two ends if they are present, as the table schema and table 
			//name are used in a query. 
			statement.setString(1, removeQuotes(schemaName));
			statement.setString(2, removeQuotes(tableName));

			resultSet = statement.executeQuery();

			// The importing-side wrapper expands each multi-column constraint row into one row per
			// column when its rows are first requested.
			return new DB2LUWImportedKeysResultsetWrapper(resultSet, diagnosticChain);
		} catch (SQLException exception) {
			if (diagnosticChain != null){
				diagnosticChain.add(BasicDiagnostic.toDiagnostic(exception));
			}
			closeResultSet(resultSet);
		} 
		return null;
	}
	
	
	/**
	 * Adapts the exported-keys wrapper to DB2 rows, in which one constraint row lists all its
	 * columns.
	 */
	private class DB2LUWExportedKeysResultsetWrapper extends ExportedKeysResultsetWrapper {
	    /**
	     * The constructor.
	     * 
	     * @param resultset
	     * @param diagnosticChain
	     */
	    public DB2LUWExportedKeysResultsetWrapper(ResultSet resultset, DiagnosticChain diagnosticChain) {
	        super(resultset,diagnosticChain);
	    }
	    
	    // return one row per key column
	    @Override
	    protected List<Map<String, String>> getResultsetRowsInternal() {
	        // The expanded rows are built on the first call and reused afterwards. If the query
	        // returned no rows, the list stays empty, so the expansion is simply run again on the
	        // next call.
	        if (resultSetRows.isEmpty()){
	           resultSetRows = DB2DatabaseMetaDataQuery.parseColumnToMap(super.getResultsetRowsInternal());
	        }
	        return resultSetRows;
	    }

	}

	/**
	 * Adapts the imported-keys wrapper to DB2 rows in the same way as the exported-keys wrapper
	 * above.
	 */
	private class DB2LUWImportedKeysResultsetWrapper extends ImportedKeysResultsetWrapper{
		
		/**
         * The constructor.
         * 
         * @param resultset
         * @param diagnosticChain
         */
        public DB2LUWImportedKeysResultsetWrapper(ResultSet resultset, DiagnosticChain diagnosticChain) {
            super(resultset,diagnosticChain);
        }
        
        // return one row per key column
        @Override
        protected List<Map<String, String>> getResultsetRowsInternal() {
            // Unlike the exported-keys wrapper, this one clears and refills the existing list
            // instead of replacing it, so the list object held by the base class stays the same.
            if (resultSetRows.isEmpty()){
                List<Map<String, String>> localResultSet = DB2DatabaseMetaDataQuery.parseColumnToMap(super.getResultsetRowsInternal());
                resultSetRows.clear();
                resultSetRows.addAll(localResultSet);
            }
            return resultSetRows;
        }
	}
	
	//split the column into multiple rows
	private static List<Map<String, String>> parseColumnToMap(List<Map<String, String>> resultSetRows) {
		// Reads the space-joined FKCOLUMN_NAME and PKCOLUMN_NAME values and the column count held
		// in KEY_SEQ, and emits one copy of the row per column position.
		String[] pkcolumnSplits;
		String[] fkcolumnSplits;
		
		List<Map<String,String>> listResultSet = new ArrayList<Map<String,String>>();
		for (Map<String,String> row : resultSetRows){
			String fkColNames = row.get("FKCOLUMN_NAME"); //$NON-NLS-1$
			String pkColNames = row.get("PKCOLUMN_NAME"); //$NON-NLS-1$
			//column names are separated by one or more spaces
			fkcolumnSplits = fkColNames.trim().split(" +"); //$NON-NLS-1$
			pkcolumnSplits = pkColNames.trim().split(" +"); //$NON-NLS-1$
			// KEY_SEQ must hold a decimal integer; a missing or non-numeric value makes
			// Integer.valueOf throw NumberFormatException.
			int columnCount = Integer.valueOf(row.get("KEY_SEQ")); //$NON-NLS-1$
			// Both column lists must have exactly the column count. A mismatch throws an unchecked
			// exception, which escapes from the wrapper's row accessor.
			if ( columnCount != pkcolumnSplits.length || columnCount != fkcolumnSplits.length) {
				throw new UnsupportedOperationException("Column count mismatch occurred between primary and foreign keys "); //$NON-NLS-1$
			}

			// Example: FKCOLUMN_NAME "WORKDEPT  MGRNO", PKCOLUMN_NAME "DEPTNO EMPNO" and KEY_SEQ
			// "2" produce two rows, (WORKDEPT, DEPTNO, KEY_SEQ "1") and (MGRNO, EMPNO, KEY_SEQ
			// "2"). Every other column is copied unchanged into both rows.
			for (int i=0; i< columnCount; ++i) {
				Map<String,String> newForeignKeyAndPrimaryKeyRow = createNewRows(row, fkcolumnSplits[i], pkcolumnSplits[i]);
				newForeignKeyAndPrimaryKeyRow.put("KEY_SEQ", String.valueOf(i + 1)); //$NON-NLS-1$
				listResultSet.add(newForeignKeyAndPrimaryKeyRow);
			}
		}
		return listResultSet;
	}
	
	/**
	 * Copies every key of the source row into a new map, replacing only the two column-name
	 * entries. A key that is absent from the source row is never added.
	 */
	private static Map<String,String> createNewRows(Map<String,String> resultRow, String fkName, String pkName){
		Map<String,String> newRowMap = new HashMap<String,String>();
 
		Iterator<String> keyIterator = resultRow.keySet().iterator();
		while(keyIterator.hasNext()){
			String keyName = keyIterator.next();
			if ("PKCOLUMN_NAME".equals(keyName)){ //$NON-NLS-1$
				newRowMap.put(keyName, pkName);
			} else if ("FKCOLUMN_NAME".equals(keyName)){ //$NON-NLS-1$
				newRowMap.put(keyName, fkName);
			} else {
				newRowMap.put(keyName, resultRow.get(keyName));
			}
		}
		return newRowMap;
	}
	
	@Override
	protected List<DatabaseObject> getBaseTablesForSynonym(String schemaName, String objectName){
		// DB2 synonyms are treated as tables in this class, so no base objects are resolved for
		// them and the list is always empty.
		return new ArrayList<DatabaseObject>();
	}
	
	@Override
	protected List<DatabaseObject> getBaseTablesForAlias(String schemaName, String objectName){
		List<DatabaseObject> list = new ArrayList<DatabaseObject>();
		PreparedStatement pstmt = null;
		ResultSet resultSet = null;
		
		try {
			pstmt = getPreparedStatement("QUERY_TABLE_NAME_FOR_ALIAS_KEY"); //$NON-NLS-1$
			if (pstmt != null){
				pstmt.setString(1, schemaName);
				pstmt.setString(2, objectName);
				resultSet = pstmt.executeQuery();
				String schema, name;
				// Only the first row is read, since an alias points at a single base object.
				if (resultSet != null && resultSet.next()){
					schema = resultSet.getString(1);
					name = resultSet.getString(2);
					schema = normalizeName(schema);
					name = normalizeName(name);
					
					// The type is left null; the list then goes through changeAllToTables like the
					// view result.
					list.add(new AbstractDatabaseMetaDataQuery.DatabaseObject(schema, name, null));
				}
			}
		} catch (SQLException e) {
			// Errors are logged and not rethrown, so the caller gets an empty list when the query
			// fails.
			LogicalModelPlugin.getDefault().logErrorMessage(e);
		} finally{
			if (resultSet != null){
				try {
					resultSet.close();
				} catch (SQLException e) {
					LogicalModelPlugin.getDefault().logErrorMessage(e);
				}
			}
		}
		
		return changeAllToTables(list);
	}
	
	@Override
	protected List<DatabaseObject> getBaseTablesForView(String schemaName, String objectName) {
		List<DatabaseObject> list = new ArrayList<DatabaseObject>();
		PreparedStatement pstmt = null;
		ResultSet resultSet = null;
		
		try {
			pstmt = getPreparedStatement("QUERY_TABLE_NAME_FOR_VIEW_KEY"); //$NON-NLS-1$
			if (pstmt != null){
				pstmt.setString(1, schemaName);
				pstmt.setString(2, objectName);
				resultSet = pstmt.executeQuery();
				String schema, name, type;
				if (resultSet != null) {
					while (resultSet.next()){
						schema = resultSet.getString(1);
						name = resultSet.getString(2);
						type = resultSet.getString(3);
						
						schema = normalizeName(schema);
						name = normalizeName(name);
						
						// Dependency type 'V' maps to VIEW and 'A' to ALIAS, compared without
						// regard to case. Any other code, including a table's, maps to TABLE.
						if ("V".equalsIgnoreCase(type)){ //$NON-NLS-1$
							list.add(new AbstractDatabaseMetaDataQuery.DatabaseObject(schema, name, DatabaseTableTypesEnum.VIEW));
						} else if ("A".equalsIgnoreCase(type)){ //$NON-NLS-1$
							list.add(new AbstractDatabaseMetaDataQuery.DatabaseObject(schema, name, DatabaseTableTypesEnum.ALIAS));
						} else{
							list.add(new AbstractDatabaseMetaDataQuery.DatabaseObject(schema, name, DatabaseTableTypesEnum.TABLE));
						}
					}
				}
			}
		} catch (SQLException e) {
			LogicalModelPlugin.getDefault().logErrorMessage(e);
		} finally{
			if (resultSet != null){
				try {
					resultSet.close();
				} catch (SQLException e) {
					LogicalModelPlugin.getDefault().logErrorMessage(e);
				}
			}
		}
		
		return changeAllToTables(list);
	}
	
	/**
	 * Works together with getTables below: synonyms are fetched along with tables and then
	 * reported to callers as tables.
	 */
	@Override
	public DatabaseTableTypesEnum getTableType(String schemaName, String tableName) {
		DatabaseTableTypesEnum resultType = super.getTableType(schemaName, tableName); 
		if (resultType.equals(DatabaseTableTypesEnum.SYNONYM)){
			//synonyms are reported as tables
			resultType = DatabaseTableTypesEnum.TABLE;
		}
		
		return resultType;
	}
	
	@Override
	public TableResultsetWrapper getTables(String schemaName, String tableNamePattern, DatabaseTableTypesEnum[] tableTypes){
		List<DatabaseTableTypesEnum> tableTypesList = new ArrayList<DatabaseTableTypesEnum>(); 
		// The requested types are copied into a new list, so the caller's array is never changed.
		// For example, [TABLE, VIEW] becomes [TABLE, VIEW, SYNONYM]. A request without TABLE is
		// passed on unchanged.
		tableTypesList.addAll(Arrays.asList(tableTypes));
		if (tableTypesList.contains(DatabaseTableTypesEnum.TABLE) && !tableTypesList.contains(DatabaseTableTypesEnum.SYNONYM)) {
			tableTypesList.add(DatabaseTableTypesEnum.SYNONYM);
		}
		return super.getTables(schemaName, tableNamePattern, tableTypesList.toArray(new DatabaseTableTypesEnum[0]));
	}

	@Override
	public List<String> getVirtualTables(String schemaName, String tableName, DatabaseTableTypesEnum tableType) {
		ArrayList<String> virtualTables = new ArrayList<String>();

		PreparedStatement pstmt = null;
		ResultSet resultSet = null;

		try {
			// Only ALIAS and VIEW select a query; for any other type the statement stays null and
			// an empty list is returned.
			if (tableType == DatabaseTableTypesEnum.ALIAS) {
				pstmt = getPreparedStatement("QUERY_ALIAS_NAME_FOR_TABLE_KEY"); //$NON-NLS-1$
			} else if (tableType == DatabaseTableTypesEnum.VIEW) {
				pstmt = getPreparedStatement("QUERY_VIEW_NAME_FOR_TABLE_KEY"); //$NON-NLS-1$
			}

			if (pstmt != null) {
				// Both queries bind the base object's schema first and its name second, matching
				// their WHERE clauses.
				pstmt.setString(1, schemaName);
				pstmt.setString(2, tableName);

				resultSet = pstmt.executeQuery();
				virtualTables.addAll(getVirtualTablesFromResultSet(resultSet));
			}
		} catch (SQLException e) {
			LogicalModelPlugin.getDefault().logErrorMessage(e);
		} finally {
			closeResultSet(resultSet);
		}

		return virtualTables;
	}
}

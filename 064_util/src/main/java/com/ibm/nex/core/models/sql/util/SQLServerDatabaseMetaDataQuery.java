/*
 * Supplies SQL Server versions of the catalog lookups used by the metadata query base class:
 * foreign keys, keys that reference a table, synonyms, the tables behind views and synonyms, the
 * views and synonyms built on a table, and lists of extended objects. The constructor registers
 * every SQL text in the inherited sqlMap under a string key, and the methods later fetch
 * statements by those keys through getPreparedStatement and bind schema and object names. Many
 * methods first call getProductVersionNumber, which runs the SERVERPROPERTY query once and caches
 * the major version. Below 9 they choose the sysobjects/sysusers based texts or return empty
 * results, and at 9 or above they use the sys.* catalog views.
 */
package com.ibm.nex.core.models.sql.util;

import com.ibm.nex.core.models.logical.LogicalModelPlugin;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;

/**
 * Adds no public state beyond the cached version number; all SQL lives in constants and in sqlMap
 * entries added by the constructor, so a subclass or caller changing a query must use the same map
 * key that the lookup methods below pass to getPreparedStatement.
 */
public class SQLServerDatabaseMetaDataQuery extends AbstractDatabaseMetaDataQuery {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Same text as the literal key used in the constructor and in customizedGetUniqueConstraints,
	 * so the two stay interchangeable only while the strings match.
	 */
	private final static String SQLSERVER2000_UNIQUECONSTRAINT_QUERY_KEY =  "SQLSERVER2000_UNIQUECONSTRAINT_QUERY_KEY"; //$NON-NLS-1$
    /**
     * Query for servers below major version 9, built on sysforeignkeys, sysobjects, syscolumns and
     * sysusers, with one row per key column. The two parameters are the owner of the referencing
     * table (uc) and the name of the referenced table (o2). Column aliases follow the JDBC
     * imported/exported keys layout, and the CASE blocks turn rule text into DatabaseMetaData
     * codes: CASCADE 0, SET RESTRICTED 1, SET NULL 2, NO ACTION 3, SET DEFAULT 4, any other text
     * 3. KEY_COLUMN_USAGE is matched on table and column name only.
     */
    private final static String SQLSERVER2000_UNIQUECONSTRAINTS_QUERY =
    	"select uc.name as PKTABLE_CAT, " +
    	"uc.name as PKTABLE_SCHEM, " +
    	"o2.name as PKTABLE_NAME, " +
		"c2.name as PKCOLUMN_NAME, " +
		"ut.name as FKTABLE_CAT, " +
		"ut.name as FKTABLE_SCHEM, " +
		"o1.name as FKTABLE_NAME, " +
		"c1.name as FKCOLUMN_NAME, " +
		"cu.ordinal_position as KEY_SEQ, " +
		"CASE rc.update_rule " +
		"WHEN 'NO ACTION' THEN 3 " +
		"WHEN 'CASCADE' THEN 0 " +
		"WHEN 'SET NULL' THEN 2 " +
		"WHEN 'SET DEFAULT' THEN 4 " +
		"WHEN 'SET RESTRICTED' THEN 1 " +
		"ELSE 3 " +
		"END as UPDATE_RULE, " +
		"CASE rc.delete_rule " +
		" WHEN 'NO ACTION' THEN 3 " +
		"WHEN 'CASCADE' THEN 0 " +
		"WHEN 'SET NULL' THEN 2 " +
		"WHEN 'SET DEFAULT' THEN 4 " +
		"WHEN 'SET RESTRICTED' THEN 1 " +
		" ELSE 3 " +
		"END as DELETE_RULE, " +
		"s.name as FK_NAME , " +
		"rc.unique_constraint_name as PK_NAME , " +
		"0 as DEFERRABILITY " +
		"from sysforeignkeys fk " +
		"inner join sysobjects o1 on fk.fkeyid = o1.id " +
		"inner join sysobjects o2 on fk.rkeyid = o2.id " +
		"inner join syscolumns c1 on c1.id = o1.id and c1.colid = fk.fkey " +
		"inner join syscolumns c2 on c2.id = o2.id and c2.colid = fk.rkey " +
		"inner join sysobjects s on fk.constid = s.id " +
		"inner join sysusers ut on s.uid = ut.uid " +
		"inner join SYSUSERS uc on o1.uid = uc.uid " +
		"inner join INFORMATION_SCHEMA.REFERENTIAL_CONSTRAINTS rc on s.name = rc.constraint_name " +
		"inner join INFORMATION_SCHEMA.KEY_COLUMN_USAGE cu on o1.name = cu.table_name and c1.name = cu.column_name " +
		"where uc.name = ? " +
		" and o2.name  = ?"; //$NON-NLS-1$

    /**
     * Same column layout and rule codes as the legacy query, but read from
     * sys.foreign_key_columns, sys.objects, sys.columns and sys.schemas. KEY_COLUMN_USAGE is
     * matched on schema and constraint name too, so a column that takes part in two constraints
     * does not produce crossed rows.
     */
    private final static String SQLSERVER_UNIQUECONSTRAINTS_QUERY =
    	"select sc.name as PKTABLE_CAT, " +
    	"sc.name as PKTABLE_SCHEM, " +
    	"o2.name as PKTABLE_NAME, " +
    	"c2.name as PKCOLUMN_NAME, " +
    	"st.name as FKTABLE_CAT, " +
    	"st.name as FKTABLE_SCHEM, " +
    	"o1.name as FKTABLE_NAME, " +
    	"c1.name as FKCOLUMN_NAME, " +
    	"cu.ordinal_position as KEY_SEQ, " +
    	"CASE rc.update_rule " +
    	"WHEN 'NO ACTION' THEN 3 " +
    	"WHEN 'CASCADE' THEN 0 " +
    	"WHEN 'SET NULL' THEN 2 " +
    	"WHEN 'SET DEFAULT' THEN 4 " +
    	"WHEN 'SET RESTRICTED' THEN 1 " +
    	"ELSE 3 " +
    	"END as UPDATE_RULE, " +
    	"CASE rc.delete_rule " +
    	" WHEN 'NO ACTION' THEN 3 " +
    	"WHEN 'CASCADE' THEN 0 " +
    	"WHEN 'SET NULL' THEN 2 " +
    	"WHEN 'SET DEFAULT' THEN 4 " +
    	"WHEN 'SET RESTRICTED' THEN 1 " +
    	" ELSE 3 " +
    	"END as DELETE_RULE, " +
    	"s.name as FK_NAME , " +
    	"rc.unique_constraint_name as PK_NAME , " +
    	"0 as DEFERRABILITY " +
    	"from sys.foreign_key_columns fk " +
    	"inner join sys.objects o1 on fk.parent_object_id = o1.object_id " +
    	"inner join sys.objects o2 on fk.referenced_object_id = o2.object_id " +
    	"inner join sys.columns c1 on c1.object_id = o1.object_id and c1.column_id = fk.parent_column_id " +
    	"inner join sys.columns c2 on c2.object_id = o2.object_id and c2.column_id = fk.referenced_column_id " +
    	"inner join sys.objects s on fk.constraint_object_id = s.object_id " +
    	"inner join sys.schemas st on s.schema_id = st.schema_id " +
    	"inner join sys.schemas sc on o1.schema_id = sc.schema_id " +
    	"inner join INFORMATION_SCHEMA.REFERENTIAL_CONSTRAINTS rc on s.name = rc.constraint_name and st.name = rc.constraint_schema " +
    	"inner join INFORMATION_SCHEMA.KEY_COLUMN_USAGE cu on o1.name = cu.table_name and c1.name = cu.column_name and sc.name = cu.table_schema and s.name = cu.constraint_name " +
    	"where sc.name = ? " +
    	" and o2.name  = ?"; //$NON-NLS-1$

    /**
     * Same text as the literal key used in the constructor and in customizedGetForeignKeys.
     */
    private final static String SQLSERVER2000_FOREIGN_KEY_QUERY_KEY =  "SQLSERVER2000_FOREIGN_KEY_QUERY_KEY"; //$NON-NLS-1$
    /**
     * Legacy counterpart that finds the keys defined on a table rather than those pointing at it.
     * It binds the owner of the constraint object (ut) and the name of the referencing table (o1),
     * and otherwise joins exactly like the unique-constraint text above.
     */
    private final static String SQLSERVER2000_FOREIGNKEYS_QUERY =
    	"select uc.name as PKTABLE_CAT, " +
    	"uc.name as PKTABLE_SCHEM, " +
    	"o2.name as PKTABLE_NAME, " +
		"c2.name as PKCOLUMN_NAME, " +
		"ut.name as FKTABLE_CAT, " +
		"ut.name as FKTABLE_SCHEM, " +
		"o1.name as FKTABLE_NAME, " +
		"c1.name as FKCOLUMN_NAME, " +
		"cu.ordinal_position as KEY_SEQ, " +
		"CASE rc.update_rule " +
		"WHEN 'NO ACTION' THEN 3 " +
		"WHEN 'CASCADE' THEN 0 " +
		"WHEN 'SET NULL' THEN 2 " +
		"WHEN 'SET DEFAULT' THEN 4 " +
		"WHEN 'SET RESTRICTED' THEN 1 " +
		"ELSE 3 " +
		"END as UPDATE_RULE, " +
		"CASE rc.delete_rule " +
		" WHEN 'NO ACTION' THEN 3 " +
		"WHEN 'CASCADE' THEN 0 " +
		"WHEN 'SET NULL' THEN 2 " +
		"WHEN 'SET DEFAULT' THEN 4 " +
		"WHEN 'SET RESTRICTED' THEN 1 " +
		" ELSE 3 " +
		"END as DELETE_RULE, " +
		"s.name as FK_NAME , " +
		"rc.unique_constraint_name as PK_NAME , " +
		"0 as DEFERRABILITY " +
		"from sysforeignkeys fk " +
		"inner join sysobjects o1 on fk.fkeyid = o1.id " +
		"inner join sysobjects o2 on fk.rkeyid = o2.id " +
		"inner join syscolumns c1 on c1.id = o1.id and c1.colid = fk.fkey " +
		"inner join syscolumns c2 on c2.id = o2.id and c2.colid = fk.rkey " +
		"inner join sysobjects s on fk.constid = s.id " +
		"inner join sysusers ut on s.uid = ut.uid " +
		"inner join sysusers uc on o1.uid = uc.uid " +
		"inner join INFORMATION_SCHEMA.REFERENTIAL_CONSTRAINTS rc on s.name = rc.constraint_name " +
		"inner join INFORMATION_SCHEMA.KEY_COLUMN_USAGE cu on o1.name = cu.table_name and c1.name = cu.column_name " +
		"where ut.name = ? " +
		" and o1.name  = ?"; //$NON-NLS-1$

    /**
     * sys.* form of the foreign key lookup. It filters by the schema of the constraint object (st)
     * and the name of the referencing table (o1), so each key column of each constraint declared
     * on that table gives one row.
     */
    private final static String SQLSERVER_FOREIGNKEYS_QUERY =
    	"select sc.name as PKTABLE_CAT, " +
    	"sc.name as PKTABLE_SCHEM, " +
    	"o2.name as PKTABLE_NAME, " +
    	"c2.name as PKCOLUMN_NAME, " +
    	"st.name as FKTABLE_CAT, " +
    	"st.name as FKTABLE_SCHEM, " +
    	"o1.name as FKTABLE_NAME, " +
    	"c1.name as FKCOLUMN_NAME, " +
    	"cu.ordinal_position as KEY_SEQ, " +
    	"CASE rc.update_rule " +
    	"WHEN 'NO ACTION' THEN 3 " +
    	"WHEN 'CASCADE' THEN 0 " +
    	"WHEN 'SET NULL' THEN 2 " +
    	"WHEN 'SET DEFAULT' THEN 4 " +
    	"WHEN 'SET RESTRICTED' THEN 1 " +
    	"ELSE 3 " +
    	"END as UPDATE_RULE, " +
    	"CASE rc.delete_rule " +
    	" WHEN 'NO ACTION' THEN 3 " +
    	"WHEN 'CASCADE' THEN 0 " +
    	"WHEN 'SET NULL' THEN 2 " +
    	"WHEN 'SET DEFAULT' THEN 4 " +
    	"WHEN 'SET RESTRICTED' THEN 1 " +
    	" ELSE 3 " +
    	"END as DELETE_RULE, " +
    	"s.name as FK_NAME , " +
    	"rc.unique_constraint_name as PK_NAME , " +
    	"0 as DEFERRABILITY " +
    	"from sys.foreign_key_columns fk " +
    	"inner join sys.objects o1 on fk.parent_object_id = o1.object_id " +
    	"inner join sys.objects o2 on fk.referenced_object_id = o2.object_id " +
    	"inner join sys.columns c1 on c1.object_id = o1.object_id and c1.column_id = fk.parent_column_id " +
    	"inner join sys.columns c2 on c2.object_id = o2.object_id and c2.column_id = fk.referenced_column_id " +
    	"inner join sys.objects s on fk.constraint_object_id = s.object_id " +
    	"inner join sys.schemas st on s.schema_id = st.schema_id " +
    	"inner join sys.schemas sc on o1.schema_id = sc.schema_id " +
    	"inner join INFORMATION_SCHEMA.REFERENTIAL_CONSTRAINTS rc on s.name = rc.constraint_name and st.name = rc.constraint_schema " +
    	"inner join INFORMATION_SCHEMA.KEY_COLUMN_USAGE cu on o1.name = cu.table_name and c1.name = cu.column_name and sc.name = cu.table_schema and s.name = cu.constraint_name " +
    	"where st.name = ? " +
    	" and o1.name  = ?"; //$NON-NLS-1$

    /**
     * Both thresholds are compared with the major number parsed by getProductVersionNumber. Below
     * them, the synonym lookups return empty results and the key and view lookups switch to the
     * legacy texts.
     */
    private static final int minimumProductVersionNumberForSynonymSupport = 9;
    private static final int minimumProductVersionNumberForCreateSchemaSupport = 9;
    /**
     * Binds schema and synonym name and returns base_object_name as the server stores it, usually
     * a bracketed multi-part name such as [dbo].[ORDERS], which getBaseTablesForSynonym splits on
     * dots.
     */
    private static final String queryTableNameForSnynonym = "select s.base_object_name from sys.synonyms s, sys.objects o, sys.schemas m where o.type = 'SN' and s.object_id = o.object_id and s.schema_id = m.schema_id and m.name = ? and o.name = ?"; //$NON-NLS-1$
    /**
     * The subquery may return several depids, because it is compared with "in". A view that
     * depends on several objects gives one row for each of them.
     */
    private static final String queryTableNameForView = "select c.name, o.name from sysobjects o, sysusers c where o.uid = c.uid and o.id in ( select distinct d.depid from sysdepends d, sysobjects v, sysusers m where d.id = v.id and v.uid = m.uid and v.type = 'V' and m.name = ? and v.name = ?)"; //$NON-NLS-1$
    
    /**
     * Reverse of the view lookup: the parameters name a table (v), and the query returns schema
     * and name of every view whose sysdepends rows point at that table. The view's schema comes
     * from sys.schemas, matched by o.uid.
     */
    public static final String SQLSERVER_QUERY_VIEW_NAME_FOR_TABLE =  "select c.name, o.name from sysobjects o, sys.schemas c where o.type = 'V' and o.uid = c.schema_id and o.id in (select distinct d.id from sysdepends d, sysobjects v, sysusers m where d.depid = v.id and v.uid = m.uid and m.name = ? and v.name = ?)"; //$NON-NLS-1$

    private static final String SQLSERVER2000_QUERY_VIEW_NAME_FOR_TABLE_KEY =  "SQLSERVER2000_QUERY_VIEW_NAME_FOR_TABLE_KEY";
    /**
     * Legacy form of the previous query that takes the view's owner from sysusers instead of
     * sys.schemas.
     */
    private static final String SQLSERVER2000_QUERY_VIEW_NAME_FOR_TABLE =  "select c.name, o.name from sysobjects o, sysusers c where o.type = 'V' and o.uid = c.uid and o.id in (select distinct d.id from sysdepends d, sysobjects v, sysusers m where d.depid = v.id and v.uid = m.uid and m.name = ? and v.name = ?)"; //$NON-NLS-1$

    /**
     * Takes one parameter that must equal base_object_name exactly, so getVirtualTables formats it
     * as [schema].[table] before binding; a synonym stored with a database prefix or without
     * brackets does not match.
     */
    public static final String SQLSERVER_QUERY_SYNONYM_NAME_FOR_TABLE = "select m.name, s.name from sys.synonyms s, sys.objects o, sys.schemas m where o.type = 'SN' and s.object_id = o.object_id and s.schema_id = m.schema_id and s.base_object_name = ?"; //$NON-NLS-1$
	
    private static final String QUERY_ALL_SYNONYMS_KEY = "SQLSERVER_QUERY_ALL_SYNONYMS_KEY"; //$NON-NLS-1$
    /**
     * Returns synonyms in the column layout of JDBC getTables, with TABLE_TYPE fixed to 'SN'. The
     * second parameter goes to LIKE, so a table name pattern such as ORD% works the same way as
     * for ordinary tables.
     */
    private static final String queryAllSynonyms = "select null as TABLE_CAT, m.name as TABLE_SCHEM, o.name as TABLE_NAME, 'SN' as TABLE_TYPE, '' as REMARKS, null as TYPE_CAT, null as TYPE_SCHEM, null as TYPE_NAME, null as SELF_REFERENCING_COL_NAME, null as REF_GENERATION from sys.synonyms s, sys.objects o, sys.schemas m where o.type = 'SN' and s.object_id = o.object_id and s.schema_id = m.schema_id and m.name = ? and o.name like ?"; //$NON-NLS-1$
	
    /**
     * The server reports a dotted version string; getProductVersionNumber keeps only the part
     * before the first dot.
     */
    private static final String queryProductVersion = "select convert(nvarchar(128), SERVERPROPERTY('ProductVersion'))"; //$NON-NLS-1$
	/**
	 * -1 means the version has not been read yet. It stays -1 after a failed or empty version
	 * query, so later calls query again, and in the meantime every comparison against 9 takes the
	 * legacy or empty path.
	 */
	private int productVersionNumber = -1;
	
	/**
	 * Assemblies and partition objects return null in the first column, so every extended-object
	 * query yields the same two-column shape of schema and name.
	 */
	private final static String SQLSERVER_EXTENDED_OBJECT_FOR_ASSEMBLY_QUERY = 
			"select distinct null, name from sys.assemblies"; //$NON-NLS-1$
	
	private final static String SQLSERVER_EXTENDED_OBJECT_FOR_PARTITION_FUNCTION_QUERY = 
			"select distinct null, name from sys.partition_functions"; //$NON-NLS-1$
	
	private final static String SQLSERVER_EXTENDED_OBJECT_FOR_PARTITION_SCHEME_QUERY = 
			"select distinct null, name from sys.partition_schemes"; //$NON-NLS-1$
	
	/**
	 * Takes the owner of each type from sys.systypes.uid through schema_name, unlike the other
	 * schema-scoped queries, which read schema_id from sys.all_objects.
	 */
	private final static String SQLSERVER_EXTENDED_OBJECT_FOR_UDT_QUERY = 
			"select distinct schema_name(uid), name from sys.systypes"; //$NON-NLS-1$
	
	/**
	 * Unfiltered extended-object queries cover every schema; each one matches a single type code
	 * or a list of sys.all_objects type codes.
	 */
	private final static String SQLSERVER_EXTENDED_OBJECT_FOR_DEFAULT_QUERY = 
			"select distinct schema_name(schema_id), name from sys.all_objects where type = 'D'"; //$NON-NLS-1$
	
	private final static String SQLSERVER_XTENDED_OBJECT_FOR_FUNCTION_QUERY = 
			"select distinct schema_name(schema_id), name from sys.all_objects where type in ('AF', 'FN', 'FS', 'FT', 'IF', 'TF')"; //$NON-NLS-1$
	
	private final static String SQLSERVER_EXTENDED_OBJECT_FOR_PROCEDURE_QUERY = 
			"select distinct schema_name(schema_id), name from sys.all_objects where type in ('P', 'PC', 'RF', 'X')"; //$NON-NLS-1$
	
	private final static String SQLSERVER_XTENDED_OBJECT_FOR_RULE_QUERY = 
			"select distinct schema_name(schema_id), name from sys.all_objects where type = 'R'"; //$NON-NLS-1$
	
	private final static String SQLSERVER_EXTENDED_OBJECT_FOR_SYNONYM_QUERY = 
			"select distinct schema_name(schema_id), name from sys.all_objects where type = 'SN'"; //$NON-NLS-1$
	
	private final static String SQLSERVER_EXTENDED_OBJECT_FOR_TABLE_QUERY = 
			"select distinct schema_name(schema_id), name from sys.all_objects where type = 'U'"; //$NON-NLS-1$
	
	private final static String SQLSERVER_EXTENDED_OBJECT_FOR_TRIGGER_QUERY = 
			"select distinct schema_name(schema_id), name from sys.all_objects where type in ('TR', 'TA')"; //$NON-NLS-1$
	
	private final static String SQLSERVER_EXTENDED_OBJECT_FOR_VIEW_QUERY = 
			"select distinct schema_name(schema_id), name from sys.all_objects where type = 'V'"; //$NON-NLS-1$
	
	/**
	 * The WITH_SCHEMA variants bind a schema name and turn it into an id with schema_id(?). An
	 * unknown name gives NULL, and the comparison then returns no rows instead of failing.
	 */
	private final static String SQLSERVER_EXTENDED_OBJECT_FOR_UDT_WITH_SCHEMA_QUERY = 
			"select distinct schema_name(uid), name from sys.systypes where uid = schema_id(?)"; //$NON-NLS-1$
	
	private final static String SQLSERVER_EXTENDED_OBJECT_FOR_DEFAULT_WITH_SCHEMA_QUERY = 
			"select distinct schema_name(schema_id), name from sys.all_objects where type = 'D' and schema_id = schema_id(?)"; //$NON-NLS-1$
	
	private final static String SQLSERVER_XTENDED_OBJECT_FOR_FUNCTION_WITH_SCHEMA_QUERY = 
			"select distinct schema_name(schema_id), name from sys.all_objects where type in ('AF', 'FN', 'FS', 'FT', 'IF', 'TF') and schema_id = schema_id(?)"; //$NON-NLS-1$
	
	private final static String SQLSERVER_EXTENDED_OBJECT_FOR_PROCEDURE_WITH_SCHEMA_QUERY = 
			"select distinct schema_name(schema_id), name from sys.all_objects where type in ('P', 'PC', 'RF', 'X') and schema_id = schema_id(?)"; //$NON-NLS-1$
	
	private final static String SQLSERVER_XTENDED_OBJECT_FOR_RULE_WITH_SCHEMA_QUERY = 
			"select distinct schema_name(schema_id), name from sys.all_objects where type = 'R' and schema_id = schema_id(?)"; //$NON-NLS-1$
	
	private final static String SQLSERVER_EXTENDED_OBJECT_FOR_SYNONYM_WITH_SCHEMA_QUERY = 
			"select distinct schema_name(schema_id), name from sys.all_objects where type = 'SN' and schema_id = schema_id(?)"; //$NON-NLS-1$
	
	private final static String SQLSERVER_EXTENDED_OBJECT_FOR_TABLE_WITH_SCHEMA_QUERY = 
			"select distinct schema_name(schema_id), name from sys.all_objects where type = 'U' and schema_id = schema_id(?)"; //$NON-NLS-1$
	
	private final static String SQLSERVER_EXTENDED_OBJECT_FOR_TRIGGER_WITH_SCHEMA_QUERY = 
			"select distinct schema_name(schema_id), name from sys.all_objects where type in ('TR', 'TA') and schema_id = schema_id(?)"; //$NON-NLS-1$
	
	private final static String SQLSERVER_EXTENDED_OBJECT_FOR_VIEW_WITH_SCHEMA_QUERY = 
			"select distinct schema_name(schema_id), name from sys.all_objects where type = 'V' and schema_id = schema_id(?)"; //$NON-NLS-1$
	
	/**
	 * Registers every query under the key that the lookup methods later pass to
	 * getPreparedStatement. Entries are added after super(), so the same key given here replaces
	 * any text the base class put there.
	 */
	public SQLServerDatabaseMetaDataQuery () {
		super();

		// Text identical to SQLSERVER_FOREIGNKEYS_QUERY, registered under the key that
		// customizedGetForeignKeys uses at version 9 or above.
		sqlMap.put("CUSTOMIZED_FOREIGNKEY_QUERY_KEY", //$NON-NLS-1$
			"select sc.name as PKTABLE_CAT, " +
	    	"sc.name as PKTABLE_SCHEM, " +
	    	"o2.name as PKTABLE_NAME, " +
	    	"c2.name as PKCOLUMN_NAME, " +
	    	"st.name as FKTABLE_CAT, " +
	    	"st.name as FKTABLE_SCHEM, " +
	    	"o1.name as FKTABLE_NAME, " +
	    	"c1.name as FKCOLUMN_NAME, " +
	    	"cu.ordinal_position as KEY_SEQ, " +
	    	"CASE rc.update_rule " +
	    	"WHEN 'NO ACTION' THEN 3 " +
	    	"WHEN 'CASCADE' THEN 0 " +
	    	"WHEN 'SET NULL' THEN 2 " +
	    	"WHEN 'SET DEFAULT' THEN 4 " +
	    	"WHEN 'SET RESTRICTED' THEN 1 " +
	    	"ELSE 3 " +
	    	"END as UPDATE_RULE, " +
	    	"CASE rc.delete_rule " +
	    	" WHEN 'NO ACTION' THEN 3 " +
	    	"WHEN 'CASCADE' THEN 0 " +
	    	"WHEN 'SET NULL' THEN 2 " +
	    	"WHEN 'SET DEFAULT' THEN 4 " +
	    	"WHEN 'SET RESTRICTED' THEN 1 " +
	    	" ELSE 3 " +
	    	"END as DELETE_RULE, " +
	    	"s.name as FK_NAME , " +
	    	"rc.unique_constraint_name as PK_NAME , " +
	    	"0 as DEFERRABILITY " +
	    	"from sys.foreign_key_columns fk " +
	    	"inner join sys.objects o1 on fk.parent_object_id = o1.object_id " +
	    	"inner join sys.objects o2 on fk.referenced_object_id = o2.object_id " +
	    	"inner join sys.columns c1 on c1.object_id = o1.object_id and c1.column_id = fk.parent_column_id " +
	    	"inner join sys.columns c2 on c2.object_id = o2.object_id and c2.column_id = fk.referenced_column_id " +
	    	"inner join sys.objects s on fk.constraint_object_id = s.object_id " +
	    	"inner join sys.schemas st on s.schema_id = st.schema_id " +
	    	"inner join sys.schemas sc on o1.schema_id = sc.schema_id " +
	    	"inner join INFORMATION_SCHEMA.REFERENTIAL_CONSTRAINTS rc on s.name = rc.constraint_name and st.name = rc.constraint_schema " +
	    	"inner join INFORMATION_SCHEMA.KEY_COLUMN_USAGE cu on o1.name = cu.table_name and c1.name = cu.column_name and sc.name = cu.table_schema and s.name = cu.constraint_name " +
	    	"where st.name = ? " +
	    	" and o1.name  = ?"); //$NON-NLS-1$

		// Text identical to SQLSERVER_UNIQUECONSTRAINTS_QUERY, registered under the key that
		// customizedGetUniqueConstraints uses at version 9 or above.
		sqlMap.put("CUSTOMIZED_UNIQUECONSTRAINT_QUERY_KEY", //$NON-NLS-1$
			"select sc.name as PKTABLE_CAT, " +
	    	"sc.name as PKTABLE_SCHEM, " +
	    	"o2.name as PKTABLE_NAME, " +
	    	"c2.name as PKCOLUMN_NAME, " +
	    	"st.name as FKTABLE_CAT, " +
	    	"st.name as FKTABLE_SCHEM, " +
	    	"o1.name as FKTABLE_NAME, " +
	    	"c1.name as FKCOLUMN_NAME, " +
	    	"cu.ordinal_position as KEY_SEQ, " +
	    	"CASE rc.update_rule " +
	    	"WHEN 'NO ACTION' THEN 3 " +
	    	"WHEN 'CASCADE' THEN 0 " +
	    	"WHEN 'SET NULL' THEN 2 " +
	    	"WHEN 'SET DEFAULT' THEN 4 " +
	    	"WHEN 'SET RESTRICTED' THEN 1 " +
	    	"ELSE 3 " +
	    	"END as UPDATE_RULE, " +
	    	"CASE rc.delete_rule " +
	    	" WHEN 'NO ACTION' THEN 3 " +
	    	"WHEN 'CASCADE' THEN 0 " +
	    	"WHEN 'SET NULL' THEN 2 " +
	    	"WHEN 'SET DEFAULT' THEN 4 " +
	    	"WHEN 'SET RESTRICTED' THEN 1 " +
	    	" ELSE 3 " +
	    	"END as DELETE_RULE, " +
	    	"s.name as FK_NAME , " +
	    	"rc.unique_constraint_name as PK_NAME , " +
	    	"0 as DEFERRABILITY " +
	    	"from sys.foreign_key_columns fk " +
	    	"inner join sys.objects o1 on fk.parent_object_id = o1.object_id " +
	    	"inner join sys.objects o2 on fk.referenced_object_id = o2.object_id " +
	    	"inner join sys.columns c1 on c1.object_id = o1.object_id and c1.column_id = fk.parent_column_id " +
	    	"inner join sys.columns c2 on c2.object_id = o2.object_id and c2.column_id = fk.referenced_column_id " +
	    	"inner join sys.objects s on fk.constraint_object_id = s.object_id " +
	    	"inner join sys.schemas st on s.schema_id = st.schema_id " +
	    	"inner join sys.schemas sc on o1.schema_id = sc.schema_id " +
	    	"inner join INFORMATION_SCHEMA.REFERENTIAL_CONSTRAINTS rc on s.name = rc.constraint_name and st.name = rc.constraint_schema " +
	    	"inner join INFORMATION_SCHEMA.KEY_COLUMN_USAGE cu on o1.name = cu.table_name and c1.name = cu.column_name and sc.name = cu.table_schema and s.name = cu.constraint_name " +
	    	"where sc.name = ? " +
	    	" and o2.name  = ?"); //$NON-NLS-1$

		// Legacy key texts are always registered; which one is used is decided at call time from
		// the server version.
		sqlMap.put("SQLSERVER2000_UNIQUECONSTRAINT_QUERY_KEY", SQLSERVER2000_UNIQUECONSTRAINTS_QUERY);
		sqlMap.put("SQLSERVER2000_FOREIGN_KEY_QUERY_KEY", SQLSERVER2000_FOREIGNKEYS_QUERY);
		sqlMap.put("QUERY_TABLE_NAME_FOR_SYNONYM_KEY", queryTableNameForSnynonym);
		sqlMap.put("QUERY_TABLE_NAME_FOR_VIEW_KEY", queryTableNameForView);
		sqlMap.put("QUERY_VIEW_NAME_FOR_TABLE_KEY", SQLSERVER_QUERY_VIEW_NAME_FOR_TABLE);
		sqlMap.put("SQLSERVER2000_QUERY_VIEW_NAME_FOR_TABLE_KEY", SQLSERVER2000_QUERY_VIEW_NAME_FOR_TABLE);
		sqlMap.put("QUERY_SYNONYM_NAME_FOR_TABLE_KEY", SQLSERVER_QUERY_SYNONYM_NAME_FOR_TABLE);
		sqlMap.put(QUERY_ALL_SYNONYMS_KEY, queryAllSynonyms);
		// getProductVersionNumber reads this key, so it has to be registered before any
		// version-dependent method runs, which the constructor ensures.
		sqlMap.put("QUERY_PRODUCT_VERSION_KEY", queryProductVersion); //$NON-NLS-1$
		
		// The PARTITION_SCHEMA key is bound to the partition scheme query, so callers ask for
		// partition schemes under that key name.
		sqlMap.put("EXTENDED_OBJECT_FOR_ASSEMBLY_QUERY_KEY", SQLSERVER_EXTENDED_OBJECT_FOR_ASSEMBLY_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_PARTITION_FUNCTION_QUERY_KEY", SQLSERVER_EXTENDED_OBJECT_FOR_PARTITION_FUNCTION_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_PARTITION_SCHEMA_QUERY_KEY", SQLSERVER_EXTENDED_OBJECT_FOR_PARTITION_SCHEME_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_UDT_QUERY_KEY", SQLSERVER_EXTENDED_OBJECT_FOR_UDT_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_DEFAULT_QUERY_KEY", SQLSERVER_EXTENDED_OBJECT_FOR_DEFAULT_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_FUNCTION_QUERY_KEY", SQLSERVER_XTENDED_OBJECT_FOR_FUNCTION_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_PROCEDURE_QUERY_KEY", SQLSERVER_EXTENDED_OBJECT_FOR_PROCEDURE_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_RULE_QUERY_KEY", SQLSERVER_XTENDED_OBJECT_FOR_RULE_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_SYNONYM_QUERY_KEY", SQLSERVER_EXTENDED_OBJECT_FOR_SYNONYM_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_TABLE_QUERY_KEY", SQLSERVER_EXTENDED_OBJECT_FOR_TABLE_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_TRIGGER_QUERY_KEY", SQLSERVER_EXTENDED_OBJECT_FOR_TRIGGER_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_VIEW_QUERY_KEY", SQLSERVER_EXTENDED_OBJECT_FOR_VIEW_QUERY); //$NON-NLS-1$
		
		// Parameterised variants; only schema-scoped object kinds have one, so assemblies and
		// partition objects can be listed only without a schema filter.
		sqlMap.put("EXTENDED_OBJECT_FOR_UDT_WITH_SCHEMA_QUERY_KEY", SQLSERVER_EXTENDED_OBJECT_FOR_UDT_WITH_SCHEMA_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_DEFAULT_WITH_SCHEMA_QUERY_KEY", SQLSERVER_EXTENDED_OBJECT_FOR_DEFAULT_WITH_SCHEMA_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_FUNCTION_WITH_SCHEMA_QUERY_KEY", SQLSERVER_XTENDED_OBJECT_FOR_FUNCTION_WITH_SCHEMA_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_PROCEDURE_WITH_SCHEMA_QUERY_KEY", SQLSERVER_EXTENDED_OBJECT_FOR_PROCEDURE_WITH_SCHEMA_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_RULE_WITH_SCHEMA_QUERY_KEY", SQLSERVER_XTENDED_OBJECT_FOR_RULE_WITH_SCHEMA_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_SYNONYM_WITH_SCHEMA_QUERY_KEY", SQLSERVER_EXTENDED_OBJECT_FOR_SYNONYM_WITH_SCHEMA_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_TABLE_WITH_SCHEMA_QUERY_KEY", SQLSERVER_EXTENDED_OBJECT_FOR_TABLE_WITH_SCHEMA_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_TRIGGER_WITH_SCHEMA_QUERY_KEY", SQLSERVER_EXTENDED_OBJECT_FOR_TRIGGER_WITH_SCHEMA_QUERY); //$NON-NLS-1$
		sqlMap.put("EXTENDED_OBJECT_FOR_VIEW_WITH_SCHEMA_QUERY_KEY", SQLSERVER_EXTENDED_OBJECT_FOR_VIEW_WITH_SCHEMA_QUERY); //$NON-NLS-1$
	}

	/**
	 * Callers of this override receive null for every schema and table type list and must handle
	 * it.
	 */
	@Override
	public Map<DatabaseTableTypesEnum, Integer> getSchemaTableCount(
			String schemaName, DatabaseTableTypesEnum[] tableTypes) {
		// return null for sqlserver now
		return null;
	}
	
	/**
	 * Returns a wrapper over the rows of keys that reference tableName, as the server sees them
	 * for the given schema. It returns null when there is no connection, a name is missing or
	 * empty, no statement is available, or the query fails. On success the ResultSet stays open
	 * and belongs to the returned wrapper.
	 */
	@Override
	public KeyResultsetWrapper customizedGetUniqueConstraints(
			String schemaName, String tableName) {
		
		// Guarding here keeps empty names from running a query that could only return nothing, and
		// keeps the version lookup from running without a connection.
		if (connection == null 
				|| schemaName == null || schemaName.isEmpty()
				|| tableName == null || tableName.isEmpty()) {
			return null;
		}

		PreparedStatement statement = null;
	    ResultSet resultSet = null;

	    try {
	    	// Compares with the literal 9, which equals the threshold constants, so both key
	    	// methods switch at the same version.
	    	if (getProductVersionNumber() >= 9) {
	    		statement = this.getPreparedStatement("CUSTOMIZED_UNIQUECONSTRAINT_QUERY_KEY");
	    	}
	    	else {
	    		statement = this.getPreparedStatement("SQLSERVER2000_UNIQUECONSTRAINT_QUERY_KEY");
	    	}
	    	
	    	// A null from getPreparedStatement ends the call with null instead of failing on
	    	// setString.
	    	if (statement == null) {
	    		return null;
	    	}
	    	
	    	// As in customizedGetForeignKeys, quotes are removed first, since the catalog stores
	    	// the names without them.
	    	statement.setString(1, removeQuotes(schemaName));
	    	statement.setString(2, removeQuotes(tableName));
	    	// Both parameters are bound before execution; the order matches the where clause of
	    	// each text, schema first and table second.
	    	resultSet = statement.executeQuery();
	    	// The wrapper is built over the live result set, so the rows are read later by the
	    	// caller rather than copied here.
	    	return new ExportedKeysResultsetWrapper(resultSet, diagnosticChain);
	    } catch (SQLException e) {
	    	if (diagnosticChain != null) {
	    		diagnosticChain.add(BasicDiagnostic.toDiagnostic(e));
	    	}
	    	// Closes the result set only on failure; the statement is left to whatever owns it
	    	// inside getPreparedStatement.
	    	closeResultSet(resultSet);
	    	return null;
	    }
	}
	
	/**
	 * Imported-key counterpart of customizedGetUniqueConstraints: same guards, quote removal, null
	 * on failure and transfer of the open ResultSet, but it chooses the foreign key texts and
	 * wraps the rows as imported keys.
	 */
	@Override
	public KeyResultsetWrapper customizedGetForeignKeys(
			String schemaName, String tableName) {
		
		if (connection == null 
				|| schemaName == null || schemaName.isEmpty()
				|| tableName == null || tableName.isEmpty()) {
			return null;
		}

	    PreparedStatement statement = null;
	    ResultSet resultSet = null;

	    try {
	    	// Uses the create-schema threshold; at 9 or above the sys.* text is chosen, otherwise
	    	// the legacy one.
	    	if (getProductVersionNumber() >= minimumProductVersionNumberForCreateSchemaSupport) {
	    		statement = this.getPreparedStatement("CUSTOMIZED_FOREIGNKEY_QUERY_KEY");
	    	}
	    	else {
	    		statement = this.getPreparedStatement("SQLSERVER2000_FOREIGN_KEY_QUERY_KEY");
	    	}
	    	
	    	if (statement == null) {
	    		return null;
	    	}
	    	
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
	 * Lazily reads and caches the server's major version. It returns -1 while the value is
	 * unknown, and every caller compares that with 9, so an unreachable version counts as an old
	 * server.
	 */
	private int getProductVersionNumber() {
		if (productVersionNumber < 0) {
			// Double-checked lock: the outer test skips locking once the value is known, and the
			// inner test stops a second thread that waited on the lock from running the query
			// again.
			synchronized(this) {
				if (productVersionNumber < 0) {
					PreparedStatement statement = null;
					ResultSet resultSet = null;
					try {
						statement = getPreparedStatement("QUERY_PRODUCT_VERSION_KEY");
						// Unlike the key methods, the statement is used without a null check, so
						// the QUERY_PRODUCT_VERSION_KEY entry from the constructor is relied upon.
						resultSet = statement.executeQuery();
						if (resultSet != null) {
							if (resultSet.next()) {
								String productVersion = resultSet.getString(1);
								if (productVersion != null) {
									// Splits on a literal dot, since split takes a regex. For
									// example, 10.50.1600.1 gives 10, so the sys.* paths are used,
									// and 8.00.2039 gives 8, so the legacy paths are used.
									String[] versions = productVersion.trim().split("\\.");
									if (versions != null && versions.length > 0) {
										// Only the first element is parsed; split always returns
										// at least one element for a non-null string, so the
										// length test does not filter anything.
										productVersionNumber = Integer.parseInt(versions[0]);
									}
								}
							}
						}
					} catch (SQLException e) {
						// The error is logged and not rethrown, so the caller still gets -1 and
						// the next call tries the query again.
						LogicalModelPlugin.getDefault().logErrorMessage(e);
					} finally {
						closeResultSet(resultSet);
					}
				}
			}
		}
		return productVersionNumber;
	}
	
	/**
	 * Turns null into an empty string and strips one pair of surrounding square brackets after
	 * trimming, so " [dbo] " becomes dbo. A name without both outer brackets is returned trimmed
	 * but otherwise unchanged.
	 */
	@Override
	protected String normalizeName(String name) {
		// remove the surrounding brackets and blank spaces first.
		if (name == null) {
			name = "";
		}
		else {
			name = name.trim();
			// The pattern has to match the whole string, so only names that start with [ and end
			// with ] lose their first and last characters.
			if (name.matches("\\[.*\\]")) {
				name = name.substring(1, name.length() - 1);
			}
		}
		return name;
	}

	/**
	 * When SYNONYM is one of the requested types and the server is 9 or above, synonym rows from
	 * queryAllSynonyms are attached to the base class result; in every other case the base class
	 * result is returned as it is.
	 */
	@Override
	public TableResultsetWrapper getTables(String schemaName,
			String tableNamePattern, DatabaseTableTypesEnum[] tableTypes) {
		
		// A null type array skips the synonym branch entirely and falls through to the base class
		// call at the end.
		if (tableTypes != null 
				&& getProductVersionNumber() >= minimumProductVersionNumberForSynonymSupport) {
			for (DatabaseTableTypesEnum tableType : tableTypes) {
				if (DatabaseTableTypesEnum.SYNONYM.equals(tableType)) {
					PreparedStatement pstmt = null;
					ResultSet resultSet = null;
					try {
						// The statement is not checked for null before binding; the
						// QUERY_ALL_SYNONYMS_KEY entry from the constructor is relied upon.
						pstmt = getPreparedStatement(QUERY_ALL_SYNONYMS_KEY);
						pstmt.setString(1, schemaName);
						pstmt.setString(2, tableNamePattern);
						resultSet = pstmt.executeQuery();
						// With no result set, the loop moves on to later array entries, and if
						// none succeeds, the plain base class result is returned.
						if (resultSet == null) {
							continue;
						}
						// The base class receives the full type array, SYNONYM included, and the
						// synonym rows are added separately as an additional wrapper, so callers
						// iterate both sets of rows through one object.
						TableResultsetWrapper wrapper = super.getTables(schemaName, tableNamePattern, tableTypes);
						if (wrapper != null) {
							wrapper.setAdditionalWrapper(new TableResultsetWrapper(resultSet, diagnosticChain));
						}
						else {
							// When the base class returns nothing, the synonym rows alone form the
							// result.
							wrapper = new TableResultsetWrapper(resultSet, diagnosticChain);
						}
						return wrapper;
					} catch (SQLException e) {
						// A failed synonym query is logged and its result set closed, and the loop
						// continues; if no later entry succeeds, the method returns the base class
						// tables without synonyms.
						LogicalModelPlugin.getDefault().logErrorMessage(e);
						closeResultSet(resultSet);
					}
				}
			}
		}
        return super.getTables(schemaName, tableNamePattern, tableTypes);
	}

	/**
	 * Resolves a synonym to its base object by reading base_object_name and splitting it on dots.
	 * It returns an empty list on old servers, on errors, when the synonym is not found, or when
	 * the name has three or more parts. The single result is passed through changeAllToTables like
	 * the view lookup.
	 */
	@Override
	protected List<DatabaseObject> getBaseTablesForSynonym(String schemaName, String objectName) {
		List<DatabaseObject> list = new ArrayList<DatabaseObject>();
		// Skips the query on servers below 9, whose catalogs lack sys.synonyms.
		if (getProductVersionNumber() < minimumProductVersionNumberForSynonymSupport) {
			return list;
		}
		PreparedStatement pstmt = null;
		ResultSet resultSet = null;
		
		try {
			pstmt = getPreparedStatement("QUERY_TABLE_NAME_FOR_SYNONYM_KEY");
			if (pstmt != null) {
				pstmt.setString(1, schemaName);
				pstmt.setString(2, objectName);
				resultSet = pstmt.executeQuery();
				if (resultSet != null) {
					if (resultSet.next()) {
						String baseObjectName = resultSet.getString(1);
						if (baseObjectName != null) {
							// For example, [sales].[ORDERS] splits into [sales] and [ORDERS], and
							// normalizeName strips the brackets to give sales and ORDERS.
							String[] names = baseObjectName.split("\\.");
							// this regex expression may be wrong if the table name has ".". but currently we will limit to this one.
							if (names != null) {
								switch (names.length) {
									case 1: {
										// A one-part base name carries no schema, so the synonym's
										// own schema is used for the base object.
										list.add(new DatabaseObject(schemaName, normalizeName(names[0]), null));
										break;
									}
									case 2: {
										// A two-part name supplies its own schema. Names qualified
										// with a database or server have three or four parts,
										// match no case, and add nothing.
										list.add(new DatabaseObject(normalizeName(names[0]), normalizeName(names[1]), null));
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
		// The resolved object goes through the same changeAllToTables step as the view lookup, so
		// both return lists of the same form.
		return changeAllToTables(list);
	}

	@Override
	protected List<DatabaseObject> getBaseTablesForAlias(String schemaName, String objectName) {
		return new ArrayList<DatabaseObject>();
	}

	/**
	 * Lists every object that the given view depends on according to sysdepends. A view built on
	 * two tables gives two entries, and an unknown view or a failed query gives an empty list.
	 */
	@Override
	protected List<DatabaseObject> getBaseTablesForView(String schemaName, String objectName) {
		List<DatabaseObject> list = new ArrayList<DatabaseObject>();
		PreparedStatement pstmt = null;
		ResultSet resultSet = null;
		
		try {
			pstmt = getPreparedStatement("QUERY_TABLE_NAME_FOR_VIEW_KEY");
			if (pstmt != null) {
				pstmt.setString(1, schemaName);
				pstmt.setString(2, objectName);
				resultSet = pstmt.executeQuery();
				if (resultSet != null) {
					// Schema and name are taken as the catalog returns them, without
					// normalizeName, because sysobjects and sysusers store plain names rather than
					// bracketed ones.
					while(resultSet.next()) {
						String schema = resultSet.getString(1);
						String name = resultSet.getString(2);
						list.add(new DatabaseObject(schema, name, null));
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
	 * Reports whether schemaName.objectName names a synonym by running the same query used to find
	 * a synonym's base table and checking for at least one row. Servers below 9 and any query
	 * error give false.
	 */
	@Override
	public boolean isSynonym(String schemaName, String objectName) {
	
		if (getProductVersionNumber() < minimumProductVersionNumberForSynonymSupport) {
			return false;
		}
		PreparedStatement pstmt = null;
		ResultSet resultSet = null;

		try {
			// The statement is used without a null check, relying on the constructor having
			// registered this key.
			pstmt = getPreparedStatement("QUERY_TABLE_NAME_FOR_SYNONYM_KEY");
			pstmt.setString(1, schemaName);
			pstmt.setString(2, objectName);
			resultSet = pstmt.executeQuery();
			if (resultSet == null) {
				return false;
			}
			// Only the existence of a row matters; base_object_name itself is not read here.
			if (resultSet.next()) {
				return true;
			}
		} catch (SQLException e) {
			LogicalModelPlugin.getDefault().logErrorMessage(e);
			return false;
		} finally {
			closeResultSet(resultSet);
		}

		return false;
	}

	/**
	 * Asks the base class first and checks for a synonym only when it found nothing, so a name
	 * known as a table or view keeps that type and the extra query runs only for unknown names.
	 */
	@Override
	public DatabaseTableTypesEnum getTableType(String schemaName, String tableName) {
		DatabaseTableTypesEnum tableType = super.getTableType(schemaName, tableName);
		if (tableType == null && isSynonym(schemaName, tableName)) {
			tableType = DatabaseTableTypesEnum.SYNONYM;
		}
		return tableType;
	}

	/**
	 * Returns the names of views or synonyms built on schemaName.tableName, depending on
	 * tableType. Any other table type leaves the statement null and returns an empty list, and on
	 * a query error the method logs it and returns what was collected so far, which is empty.
	 */
	@Override
	public List<String> getVirtualTables(String schemaName, String tableName, DatabaseTableTypesEnum tableType) {
		List<String> virtualTables = new ArrayList<String>();
		
		PreparedStatement pstmt = null;
		ResultSet resultSet = null;
		
		try {
			if (tableType == DatabaseTableTypesEnum.SYNONYM) {
				// if productVersion is less than 9, it is SQL Server 2000, which has no synonyms.
				if (getProductVersionNumber() < minimumProductVersionNumberForCreateSchemaSupport) {
					return virtualTables;
				}
				
				pstmt = getPreparedStatement("QUERY_SYNONYM_NAME_FOR_TABLE_KEY");
				// Must match the stored base_object_name exactly, for example dbo and ORDERS
				// become [dbo].[ORDERS].
				String baseObjectName = String.format("[%s].[%s]", schemaName, tableName);
				if (pstmt != null) {
					pstmt.setString(1, baseObjectName);
				}
			}
			else if (tableType == DatabaseTableTypesEnum.VIEW) {
				// Legacy and sys.schemas forms take the same two parameters, table schema then
				// table name, so the binding below serves both.
				if (getProductVersionNumber() < minimumProductVersionNumberForCreateSchemaSupport) {
					pstmt = getPreparedStatement("SQLSERVER2000_QUERY_VIEW_NAME_FOR_TABLE_KEY");
				}
				else {
					pstmt = getPreparedStatement("QUERY_VIEW_NAME_FOR_TABLE_KEY");
				}
				if (pstmt != null) {
					pstmt.setString(1, schemaName);
					pstmt.setString(2, tableName);
				}
			}
			// Executes only when a branch above prepared a statement, and turns the rows into
			// names through getVirtualTablesFromResultSet before the finally block closes the
			// result set.
			if (pstmt != null) {
				resultSet = pstmt.executeQuery();
				virtualTables.addAll(getVirtualTablesFromResultSet(resultSet));
			}
		} catch (SQLException e) {
			LogicalModelPlugin.getDefault().logErrorMessage(e);
			return virtualTables;
		} finally {
			closeResultSet(resultSet);
		}
		
		return virtualTables;
	}
}

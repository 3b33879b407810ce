/*
 * Defines the SQL text for reading a directory stored in PST-prefixed tables, and the methods an
 * implementation offers over that directory. Most statements come in pairs, one for the tables
 * ending in 2 and one for those ending in 3. The 2 forms join key parts with '||', or with CONCAT
 * in the DB2-named constants, while the 3 forms join with '+'. Every table reference carries
 * SCHEMA_TOKEN, so no constant is runnable SQL until that token is replaced with a real schema.
 * The DELETE-named constants are selects that find OPTIM_ rows whose source row no longer exists
 * in the PST tables.
 */
package com.ibm.nex.design.dir.model;

import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.ois.repository.ObjectType;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;

/**
 * Provides access to the SQL statements for the optim directory tables.
 */
public interface TransformSourceStatements extends TransformCommon {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	/**
	 * Placeholder written in front of every table name below, and several times in some
	 * statements. Each occurrence must be replaced, braces and dollar sign included, before a
	 * statement can run. Every constant is built from it once, so changing its spelling changes
	 * all of them.
	 */
	public static final String SCHEMA_TOKEN = "{$schema}";

	/**
	 * Counts SEQNO 1 rows of the ten type codes in the IN list. The same ten codes appear in
	 * PSTOBJ2_UNIQUE_IDENTIFIER_QUERY and the PSTOBJ3 count and listing constants. Counts and
	 * listings only cover the same set while all these lists stay identical.
	 */
	public static final String PSTOBJ2_COUNT_QUERY = "select count(*) from " + SCHEMA_TOKEN + ".PSTOBJ2 where SEQNO = 1 and OBJ_TYPE in ('A', 'C', 'T', 'E','I', 'N', 'L', 'D', 'V', 'W')";

	/**
	 * Takes one OBJ_ID parameter. OBJ_ID is fixed by the filter, so the order by in effect sorts
	 * rows by OBJ_TYPE and then by MOD_DATETIME.
	 */
	public static final String PSTOBJ2_FOR_IDENTIFIER_QUERY = "select OBJ_ID, OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from "
			+ SCHEMA_TOKEN + ".PSTOBJ2 where OBJ_ID = ? and SEQNO = 1" + " order by OBJ_ID, OBJ_TYPE, MOD_DATETIME";

	/**
	 * Binds only the OBJ_TYPE code and spans all identifiers. It accepts any type code, not just
	 * the ten named in the count queries.
	 */
	public static final String PSTOBJ2_QUERY_FOR_TYPE = "select OBJ_ID, OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from "
			+ SCHEMA_TOKEN + ".PSTOBJ2 where OBJ_TYPE = ? and SEQNO = 1";

	/**
	 * Same columns in the same positions as PSTOBJ2_QUERY_FOR_TYPE, so results from either table
	 * can be read by position in the same way.
	 */
	public static final String PSTOBJ3_QUERY_FOR_TYPE = "select OBJ_ID, OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from "
			+ SCHEMA_TOKEN + ".PSTOBJ3 where OBJ_TYPE = ? and SEQNO = 1";

	/**
	 * distinct returns each type code present for the bound identifier once. An identifier with no
	 * SEQNO 1 rows yields an empty result.
	 */
	public static final String PSTOBJ2_UNIQUE_OBJ_TYPE_QUERY = "select distinct OBJ_TYPE from " + SCHEMA_TOKEN
			+ ".PSTOBJ2 where OBJ_ID = ? and SEQNO = 1";

	/**
	 * Lists only identifiers that own at least one row of the ten listed types; identifiers
	 * holding only other codes are left out.
	 */
	public static final String PSTOBJ2_UNIQUE_IDENTIFIER_QUERY = "select distinct OBJ_ID from " + SCHEMA_TOKEN
			+ ".PSTOBJ2 where SEQNO = 1 and OBJ_TYPE in ('A', 'C', 'T', 'E', 'I', 'N', 'L', 'D', 'V', 'W')";
	
	/**
	 * Restricts to the seven codes E, I, N, L, D, V and W. These are the codes
	 * PSTOBJ2_COUNT_IDENTIFIER_FOR_OBJECTS checks against OPTIM_SERVICES, and A, C and T are
	 * excluded.
	 */
	public static final String PSTOBJ2_UNIQUE_REQUESTS_TYPE_QUERY = "select distinct OBJ_TYPE from " + SCHEMA_TOKEN
			+ ".PSTOBJ2 where OBJ_ID = ? and SEQNO = 1 and OBJ_TYPE in ('E','I', 'N', 'L', 'D', 'V', 'W')";
	
	/**
	 * Same seven-code filter applied to PSTOBJ3. Keep its IN list identical to the PSTOBJ2 form so
	 * both tables report the same request types.
	 */
	public static final String PSTOBJ3_UNIQUE_REQUESTS_TYPE_QUERY =  "select distinct OBJ_TYPE from " + SCHEMA_TOKEN
			+ ".PSTOBJ3 where OBJ_ID = ? and SEQNO = 1 and OBJ_TYPE in ('E','I', 'N', 'L', 'D', 'V', 'W')";
	
	/**
	 * count(*) always yields exactly one row, so an identifier with no request rows gives 0 rather
	 * than an empty result.
	 */
	public static final String PSTOBJ2_COUNT_IDENTIFIER_FOR_REQUESTS = "select count(*) from " + SCHEMA_TOKEN + ".PSTOBJ2 where OBJ_ID=? and SEQNO = 1 and OBJ_TYPE in ('E','I', 'N', 'L', 'D', 'V', 'W')";
	
	public static final String PSTOBJ3_COUNT_IDENTIFIER_FOR_REQUESTS =  "select count(*) from " + SCHEMA_TOKEN + ".PSTOBJ3 where OBJ_ID=? and SEQNO = 1 and OBJ_TYPE in ('E','I', 'N', 'L', 'D', 'V', 'W')";

	/**
	 * Two parameters, bound in order: OBJ_ID first, then OBJ_TYPE.
	 */
	public static final String PSTOBJ2_COUNT_QUERY_FOR_OBJECT = "select count(*) from " + SCHEMA_TOKEN + ".PSTOBJ2 where OBJ_ID= ? and OBJ_TYPE = ? and SEQNO = 1";

	public static final String PSTOBJ3_COUNT_QUERY_FOR_OBJECT = "select count(*) from " + SCHEMA_TOKEN + ".PSTOBJ3 where OBJ_ID= ? and OBJ_TYPE = ? and SEQNO = 1";

	/**
	 * Counts an identifier's objects that have no matching row in the OPTIM_ table for their type.
	 * AND binds tighter than OR, so each line pairs a type test with its own NOT IN check: 'A'
	 * against OPTIM_AD, 'C' against OPTIM_COLUMN_MAPS, 'T' against OPTIM_TABLE_MAPS, and the seven
	 * request codes against OPTIM_SERVICES. The key is OBJ_ID, a dot and OBJ_NAME, so identifier
	 * ID1 with name MAP1 is looked up as 'ID1.MAP1'. Rows of any other type match no branch and
	 * are never counted.
	 */
	public static final String PSTOBJ2_COUNT_IDENTIFIER_FOR_OBJECTS = 
			"SELECT COUNT(*) "
					+ "FROM " + SCHEMA_TOKEN + ".PSTOBJ2 "
					+ "WHERE OBJ_ID=? AND SEQNO = 1 "
					+ "AND ("
					+ "OBJ_TYPE = 'A' AND OBJ_ID"
					+ "||'.'"
					+ "||OBJ_NAME NOT IN (SELECT NAME FROM OPTIM_AD) "
					+ "OR OBJ_TYPE = 'C' AND OBJ_ID"
					+ "||'.'"
					+ "||OBJ_NAME NOT IN (SELECT NAME FROM OPTIM_COLUMN_MAPS) "
					+ "OR OBJ_TYPE = 'T' AND OBJ_ID"
					+ "||'.'"
					+ "||OBJ_NAME NOT IN (SELECT NAME FROM OPTIM_TABLE_MAPS) "
					+ "OR OBJ_TYPE IN ('E','I', 'N', 'L', 'D', 'V', 'W') AND OBJ_ID"
					+ "||'.'"
					+ "||OBJ_NAME NOT IN (SELECT NAME FROM OPTIM_SERVICES)"
					+ ")";

	/**
	 * Applies the same four branches and the single OBJ_ID parameter as the PSTOBJ2 form. The key
	 * is joined with '+' instead of '||', matching the other PSTOBJ3 statements.
	 */
	public static final String PSTOBJ3_COUNT_IDENTIFIER_FOR_OBJECTS = 
			"SELECT COUNT(*) "
					+ "FROM " + SCHEMA_TOKEN + ".PSTOBJ3 "
					+ "WHERE OBJ_ID=? AND SEQNO = 1 "
					+ "AND ("
					+ "OBJ_TYPE = 'A' AND OBJ_ID"
					+ "+'.'"
					+ "+OBJ_NAME NOT IN (SELECT NAME FROM OPTIM_AD) "
					+ "OR OBJ_TYPE = 'C' AND OBJ_ID"
					+ "+'.'"
					+ "+OBJ_NAME NOT IN (SELECT NAME FROM OPTIM_COLUMN_MAPS) "
					+ "OR OBJ_TYPE = 'T' AND OBJ_ID"
					+ "+'.'"
					+ "+OBJ_NAME NOT IN (SELECT NAME FROM OPTIM_TABLE_MAPS) "
					+ "OR OBJ_TYPE IN ('E','I', 'N', 'L', 'D', 'V', 'W') AND OBJ_ID"
					+ "+'.'"
					+ "+OBJ_NAME NOT IN (SELECT NAME FROM OPTIM_SERVICES)"
					+ ")"; 

	/**
	 * Uses the same where clause as PSTOBJ2_COUNT_QUERY_FOR_OBJECT, with OBJ_ID then OBJ_TYPE.
	 * That count therefore equals the number of rows this returns for the same arguments.
	 */
	public static final String PSTOBJ2_QUERY_FOR_IDENTIFIER_OBJECT = "select OBJ_ID, OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from " + SCHEMA_TOKEN + ".PSTOBJ2 "
			+ "where OBJ_ID= ? and OBJ_TYPE = ? and SEQNO = 1";

	/**
	 * Shares its predicate with PSTOBJ3_COUNT_QUERY_FOR_OBJECT, so that count equals this query's
	 * row total.
	 */
	public static final String PSTOBJ3_QUERY_FOR_IDENTIFIER_OBJECT = "select OBJ_ID,OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from " + SCHEMA_TOKEN + ".PSTOBJ3 "
			+ "where OBJ_ID= ? and OBJ_TYPE = ? and SEQNO = 1";

	/**
	 * Three parameters, bound in order: OBJ_ID, OBJ_NAME, OBJ_TYPE. This matches the argument
	 * order of getPSTObjectForIdentifierNameAndType.
	 */
	public static final String PSTOBJ2_QUERY_FOR_ID_NAME_TYPE = "select OBJ_ID, OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from " + SCHEMA_TOKEN + ".PSTOBJ2 "
			+ "where OBJ_ID= ? and OBJ_NAME = ? and OBJ_TYPE = ? and SEQNO = 1";

	public static final String PSTOBJ3_QUERY_FOR_ID_NAME_TYPE = "select OBJ_ID, OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from " + SCHEMA_TOKEN + ".PSTOBJ3 "
			+ "where OBJ_ID= ? and OBJ_NAME = ? and OBJ_TYPE = ? and SEQNO = 1";

	/**
	 * Same filter as PSTOBJ2_COUNT_IDENTIFIER_FOR_REQUESTS, so that count equals the number of
	 * rows returned here for the same OBJ_ID.
	 */
	public static final String PSTOBJ2_QUERY_FOR_IDENTIFIER_REQUEST = "select OBJ_ID, OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from " + SCHEMA_TOKEN + ".PSTOBJ2 "
			+ "where OBJ_ID= ? and OBJ_TYPE in ('E','I', 'N', 'L', 'D', 'V', 'W') and SEQNO = 1";

	public static final String PSTOBJ3_QUERY_FOR_IDENTIFIER_REQUEST = "select OBJ_ID, OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from " + SCHEMA_TOKEN + ".PSTOBJ3 "
			+ "where OBJ_ID= ? and OBJ_TYPE in ('E','I', 'N', 'L', 'D', 'V', 'W') and SEQNO = 1";

	/**
	 * PSTOBJ3 counterpart of PSTOBJ2_COUNT_QUERY, with the same ten type codes.
	 */
	public static final String PSTOBJ3_COUNT_QUERY = "select count(*) from " + SCHEMA_TOKEN + ".PSTOBJ3 where SEQNO = 1 and OBJ_TYPE in ('A', 'C', 'T', 'E', 'I', 'N', 'L', 'D', 'V', 'W')";

	public static final String PSTOBJ3_FOR_IDENTIFIER_QUERY = "select OBJ_ID, OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from "
			+ SCHEMA_TOKEN + ".PSTOBJ3 where OBJ_ID = ? and SEQNO = 1" + " order by OBJ_ID, OBJ_TYPE, MOD_DATETIME";
	
	/**
	 * Unlike every other object listing here, this one takes no parameters. Rows are sorted by
	 * OBJ_ID, then OBJ_TYPE, then MOD_DATETIME, so all objects of one identifier arrive together.
	 */
	public static final String PSTOBJ3_QUERY = "select OBJ_ID,OBJ_TYPE, MOD_DATETIME, OBJ_NAME, DESCRIPTION, DEFINITION1, CHECK_SUM from "
			+ SCHEMA_TOKEN + ".PSTOBJ3 where SEQNO = 1" + " and OBJ_TYPE in ('A', 'C', 'T', 'E', 'I', 'N', 'L', 'D', 'V', 'W')" + " order by OBJ_ID, OBJ_TYPE, MOD_DATETIME";

	/**
	 * Same distinct type listing as the PSTOBJ2 form, with one OBJ_ID parameter.
	 */
	public static final String PSTOBJ3_UNIQUE_OBJ_TYPE_QUERY = "select distinct OBJ_TYPE from " + SCHEMA_TOKEN + ".PSTOBJ3 where OBJ_ID = ? and SEQNO = 1";

	public static final String PSTOBJ3_UNIQUE_IDENTIFIER_QUERY = "select distinct OBJ_ID from " + SCHEMA_TOKEN + ".PSTOBJ3 where SEQNO = 1 and OBJ_TYPE in ('A', 'C', 'T', 'E', 'I', 'N', 'L', 'D', 'V', 'W')";

	/**
	 * Counts every PSTPK2 row with no filter. PSTPK2_QUERY returns duplicate rows only once, so
	 * this count can exceed the number of rows that query returns.
	 */
	public static final String PSTPK2_COUNT_QUERY = "select count(*) from " + SCHEMA_TOKEN + ".PSTPK2";

	public static final String PSTPK3_COUNT_QUERY = "select count(*) from " + SCHEMA_TOKEN + ".PSTPK3";

	/**
	 * Uses 'unique' where the PSTPK3 forms write 'distinct'. Databases that accept this keyword
	 * read it as distinct over the four selected columns.
	 */
	public static final String PSTPK2_QUERY = "select unique DBALIAS_NAME, CREATOR_ID, TABLE_NAME, MOD_DATETIME from " + SCHEMA_TOKEN + ".PSTPK2";

	/**
	 * Three parameters in order: DBALIAS_NAME, CREATOR_ID, TABLE_NAME. This is the argument order
	 * of the three-argument getPrimaryKeys.
	 */
	public static final String PSTPK2_QUERY_FOR_ENTITY = "select DBALIAS_NAME, CREATOR_ID, TABLE_NAME, MOD_DATETIME from " + SCHEMA_TOKEN
			+ ".PSTPK2 where DBALIAS_NAME = ? and CREATOR_ID = ? and TABLE_NAME = ?";

	public static final String PSTPK3_QUERY = "select distinct DBALIAS_NAME, CREATOR_ID, TABLE_NAME, MOD_DATETIME from " + SCHEMA_TOKEN + ".PSTPK3";

	public static final String PSTPK3_QUERY_FOR_ENTITY = "select DBALIAS_NAME, CREATOR_ID, TABLE_NAME, MOD_DATETIME from " + SCHEMA_TOKEN
			+ ".PSTPK3 where DBALIAS_NAME = ? and CREATOR_ID = ? and TABLE_NAME = ?";

	/**
	 * Returns rows modified after a bound time string, oldest first. Both MOD_DATETIME and the
	 * parameter pass through to_date with the mask 'YYYY-MM-DD-HH24.MI.SS'. The bound string must
	 * therefore use hyphens between the date parts and before the hour, and dots between hour,
	 * minute and second.
	 */
	public static final String PSTPK2_ORA_DATEQUERY = "select unique DBALIAS_NAME, CREATOR_ID, TABLE_NAME, MOD_DATETIME from " + SCHEMA_TOKEN + ".PSTPK2 where to_date(MOD_DATETIME, 'YYYY-MM-DD-HH24.MI.SS') > to_date(?, 'YYYY-MM-DD-HH24.MI.SS')" + " order by MOD_DATETIME";

	/**
	 * Text is identical to PSTPK2_ORA_DATEQUERY, including to_date and its mask, so the same bound
	 * string layout applies.
	 */
	public static final String PSTPK2_DB2_DATEQUERY = "select unique DBALIAS_NAME, CREATOR_ID, TABLE_NAME, MOD_DATETIME from " + SCHEMA_TOKEN + ".PSTPK2 where to_date(MOD_DATETIME, 'YYYY-MM-DD-HH24.MI.SS') > to_date(?, 'YYYY-MM-DD-HH24.MI.SS')" + " order by MOD_DATETIME";

	/**
	 * Also converts with to_date and the same mask, takes a single time parameter, and returns
	 * rows in ascending MOD_DATETIME order.
	 */
	public static final String PSTPK3_SQL_DATEQUERY = "select distinct DBALIAS_NAME, CREATOR_ID, TABLE_NAME, MOD_DATETIME from " + SCHEMA_TOKEN + ".PSTPK3 where to_date(MOD_DATETIME, 'YYYY-MM-DD-HH24.MI.SS') > to_date(?, 'YYYY-MM-DD-HH24.MI.SS')" + " order by MOD_DATETIME";

	/**
	 * Counts all PSTREL2 rows. PSTREL2_QUERY keeps only SEQNO 1 rows of types 'P' and 'G', so this
	 * count can be larger than that listing.
	 */
	public static final String PSTREL2_COUNT_QUERY = "select count(*) from " + SCHEMA_TOKEN + ".PSTREL2";

	public static final String PSTREL3_COUNT_QUERY = "select count(*) from " + SCHEMA_TOKEN + ".PSTREL3";

	/**
	 * Parentheses keep the REL_TYPE alternatives inside the SEQNO filter. Without them, any 'G'
	 * row would pass regardless of SEQNO.
	 */
	public static final String PSTREL2_QUERY = "select unique DEP_DBALIAS_NAME, DEP_CREATOR_ID, DEP_TABLE_NAME, REL_NAME, REL_TYPE, PAR_DBALIAS_NAME, PAR_CREATOR_ID, PAR_TABLE_NAME from "
			+ SCHEMA_TOKEN + ".PSTREL2 where SEQNO = 1 and (REL_TYPE = 'P' OR REL_TYPE = 'G')";

	public static final String PSTREL3_QUERY = "select distinct DEP_DBALIAS_NAME, DEP_CREATOR_ID, DEP_TABLE_NAME, REL_NAME, REL_TYPE, PAR_DBALIAS_NAME, PAR_CREATOR_ID, PAR_TABLE_NAME from "
			+ SCHEMA_TOKEN + ".PSTREL3 where SEQNO = 1 and (REL_TYPE = 'P' OR REL_TYPE = 'G')";

	/**
	 * Four parameters in order: dependent alias, creator, table, then REL_NAME. No REL_TYPE filter
	 * applies here, unlike PSTREL2_QUERY.
	 */
	public static final String PSTREL2_QUERY_FOR_ENTITY_AND_NAME = "select DEP_DBALIAS_NAME, DEP_CREATOR_ID, DEP_TABLE_NAME, REL_NAME, REL_TYPE, PAR_DBALIAS_NAME, PAR_CREATOR_ID, PAR_TABLE_NAME from "
			+ SCHEMA_TOKEN
			+ ".PSTREL2 where DEP_DBALIAS_NAME = ? and DEP_CREATOR_ID = ? and DEP_TABLE_NAME = ? and REL_NAME = ? and SEQNO = 1";

	public static final String PSTREL3_QUERY_FOR_ENTITY_AND_NAME = "select DEP_DBALIAS_NAME, DEP_CREATOR_ID, DEP_TABLE_NAME,REL_NAME, REL_TYPE, PAR_DBALIAS_NAME, PAR_CREATOR_ID, PAR_TABLE_NAME from "
			+ SCHEMA_TOKEN
			+ ".PSTREL3 where DEP_DBALIAS_NAME = ? and DEP_CREATOR_ID = ? and DEP_TABLE_NAME = ? and REL_NAME = ? and SEQNO = 1";

	/**
	 * Adds MOD_DATETIME as a ninth column after PAR_TABLE_NAME. Unlike PSTREL2_QUERY, it has
	 * neither a SEQNO nor a REL_TYPE filter, and it binds one time string in the
	 * 'YYYY-MM-DD-HH24.MI.SS' layout.
	 */
	public static final String PSTREL2_ORA_DATEQUERY = "select DEP_DBALIAS_NAME, DEP_CREATOR_ID, DEP_TABLE_NAME, REL_NAME, REL_TYPE, PAR_DBALIAS_NAME, PAR_CREATOR_ID, PAR_TABLE_NAME, MOD_DATETIME from "
			+ SCHEMA_TOKEN + ".PSTREL2 where to_date(MOD_DATETIME, 'YYYY-MM-DD-HH24.MI.SS') > to_date(?, 'YYYY-MM-DD-HH24.MI.SS') order by MOD_DATETIME";

	public static final String PSTREL2_DB2_DATEQUERY = "select DEP_DBALIAS_NAME, DEP_CREATOR_ID, DEP_TABLE_NAME, REL_NAME, REL_TYPE, PAR_DBALIAS_NAME, PAR_CREATOR_ID, PAR_TABLE_NAME, MOD_DATETIME from "
			+ SCHEMA_TOKEN + ".PSTREL2 where to_date(MOD_DATETIME, 'YYYY-MM-DD-HH24.MI.SS') > to_date(?, 'YYYY-MM-DD-HH24.MI.SS') order by MOD_DATETIME";

	/**
	 * PSTREL3 form with the same nine columns, the same to_date mask, and ascending MOD_DATETIME
	 * order.
	 */
	public static final String PSTREL3_SQL_DATEQUERY = "select DEP_DBALIAS_NAME, DEP_CREATOR_ID, DEP_TABLE_NAME, REL_NAME, REL_TYPE, PAR_DBALIAS_NAME, PAR_CREATOR_ID, PAR_TABLE_NAME, MOD_DATETIME from "
			+ SCHEMA_TOKEN + ".PSTREL3 where to_date(MOD_DATETIME, 'YYYY-MM-DD-HH24.MI.SS') > to_date(?, 'YYYY-MM-DD-HH24.MI.SS') order by MOD_DATETIME";

	/**
	 * Filters on REL_NAME alone, so one name can return more than one CHECK_SUM row.
	 */
	public static final String PSTREL2_CHECKSUM_BY_NAME_QUERY = "select CHECK_SUM from " + SCHEMA_TOKEN + ".PSTREL2 " + "where REL_NAME = ?";

	public static final String PSTREL3_CHECKSUM_BY_NAME_QUERY = "select CHECK_SUM from " + SCHEMA_TOKEN + ".PSTREL3 " + "where REL_NAME = ?";

	public static final String PSTDBA2_COUNT_QUERY = "select count(*) from " + SCHEMA_TOKEN + ".PSTDBA2";

	/**
	 * Seven columns in this order. PSTDBA3_QUERY lists the same columns in the same order, so
	 * either result can be read by position the same way.
	 */
	public static final String PSTDBA2_QUERY = "select DBALIAS_NAME, DBMS_TYPE, DESCRIPTION, CONNECT_STR, QUALIFIER, DIRDB, CONTENT_ID from " + SCHEMA_TOKEN + ".PSTDBA2";

	public static final String PSTDBA3_COUNT_QUERY = "select count(*) from " + SCHEMA_TOKEN + ".PSTDBA3";

	public static final String PSTDBA3_QUERY = "select DBALIAS_NAME, DBMS_TYPE, DESCRIPTION, CONNECT_STR, QUALIFIER, DIRDB, CONTENT_ID from " + SCHEMA_TOKEN + ".PSTDBA3";

	/**
	 * Returns OPTIM_DATA_STORES names of TYPE 'DS_ALIAS' that match no PSTDBA2 DBALIAS_NAME;
	 * stores of any other type are never returned. It takes no parameters.
	 */
	public static final String PSTDBA2_DELETE_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_DATA_STORES "
			+ "where not existS (select * from " + SCHEMA_TOKEN + ".PSTDBA2 where " + SCHEMA_TOKEN + ".OPTIM_DATA_STORES.NAME = " + SCHEMA_TOKEN + ".PSTDBA2.DBALIAS_NAME) "
			+ "and " + SCHEMA_TOKEN + ".OPTIM_DATA_STORES.TYPE = 'DS_ALIAS'";

	/**
	 * Compares ENTITY_ID with the alias, creator and table joined by dots: alias DB, creator SCH
	 * and table ORDERS give 'DB.SCH.ORDERS'. ENTITY_IDs with no such PSTPK2 row are returned. The
	 * subquery's select list does not affect NOT EXISTS, which only tests whether a row exists.
	 */
	public static final String PSTPK2_ORA_DELETE_QUERY = "select ENTITY_ID from " + SCHEMA_TOKEN + ".OPTIM_PRIMARY_KEYS where not exists (select PK.DBALIAS_NAME as DBALIAS_NAME, PK.CREATOR_ID as CREATOR_ID, PK.TABLE_NAME as TABLE_NAME from "
			+ SCHEMA_TOKEN + ".PSTPK2 PK where " + SCHEMA_TOKEN + ".OPTIM_PRIMARY_KEYS.ENTITY_ID =  (PK.DBALIAS_NAME|| '.'||  PK.CREATOR_ID||'.'|| PK.TABLE_NAME))";

	/**
	 * Two parameters, bound in this order: the first is REL.REL_TYPE inside the subquery, the
	 * second is OPTIM_RELATIONSHIPS.RELATIONSHIP_TYPE in the outer filter. A row survives only if
	 * no PSTREL2 row has both the matching dotted CHILD_ID and the same name.
	 */
	public static final String PSTRL2_ORA_DELETE_QUERY = "select CHILD_ID, NAME from " + SCHEMA_TOKEN + ".OPTIM_RELATIONSHIPS where not exists (select REL.DEP_DBALIAS_NAME as DEP_DBALIAS_NAME, REL.DEP_CREATOR_ID as DEP_CREATOR_ID, REL.DEP_TABLE_NAME as DEP_TABLE_NAME, REL.REL_NAME as REL_NAME, REL.REL_TYPE as REL_TYPE from "
			+ SCHEMA_TOKEN + ".PSTREL2 REL where " + SCHEMA_TOKEN + ".OPTIM_RELATIONSHIPS.CHILD_ID =  (REL.DEP_DBALIAS_NAME|| '.'||  REL.DEP_CREATOR_ID||'.'|| REL.DEP_TABLE_NAME) and " + SCHEMA_TOKEN
			+ ".OPTIM_RELATIONSHIPS.NAME = REL.REL_NAME and REL.REL_TYPE = ?) and " + SCHEMA_TOKEN + ".OPTIM_RELATIONSHIPS.RELATIONSHIP_TYPE = ? ";

	/**
	 * Key is OBJ_ID and OBJ_NAME joined by a dot, for type 'A'. Only rows with IS_LOCAL = 'f' are
	 * considered, so rows with any other IS_LOCAL value are never reported.
	 */
	public static final String PST_AD_ORA_DELETE_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_AD where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from " + SCHEMA_TOKEN + ".PSTOBJ2 OBJ2 where "
			+ SCHEMA_TOKEN + ".OPTIM_AD.NAME =  (OBJ2.OBJ_ID||'.'||OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'A') and IS_LOCAL ='f'";

	/**
	 * Same pattern as the AD form, checking type 'T' against OPTIM_TABLE_MAPS.
	 */
	public static final String PST_TM_ORA_DELETE_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_TABLE_MAPS where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from " + SCHEMA_TOKEN
			+ ".PSTOBJ2 OBJ2 where " + SCHEMA_TOKEN + ".OPTIM_TABLE_MAPS.NAME =  (OBJ2.OBJ_ID||'.'||OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'T') and IS_LOCAL ='f'";

	/**
	 * Same pattern, checking type 'C' against OPTIM_COLUMN_MAPS.
	 */
	public static final String PST_CM_ORA_DELETE_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_COLUMN_MAPS where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from " + SCHEMA_TOKEN
			+ ".PSTOBJ2 OBJ2 where " + SCHEMA_TOKEN + ".OPTIM_COLUMN_MAPS.NAME =  (OBJ2.OBJ_ID||'.'||OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'C') and IS_LOCAL ='f'";

	/**
	 * Unlike the AD, table map and column map forms, the object type is a parameter here. Bind
	 * OBJ_TYPE first, then SERVICE_TYPE, matching the argument order of getDeletedServices.
	 */
	public static final String PST_SVC_ORA_DELETE_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_SERVICES where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from " + SCHEMA_TOKEN
			+ ".PSTOBJ2 OBJ2 where " + SCHEMA_TOKEN + ".OPTIM_SERVICES.NAME =  (OBJ2.OBJ_ID||'.'||OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = ? ) and IS_LOCAL ='f' and SERVICE_TYPE = ?";

	/**
	 * Adds FOLDER_ID as the only parameter, limiting the outer rows to one folder.
	 */
	public static final String PST_AD_ORA_DELETE_FOR_FOLDER_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_AD where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from "
			+ SCHEMA_TOKEN + ".PSTOBJ2 OBJ2 where " + SCHEMA_TOKEN + ".OPTIM_AD.NAME =  (OBJ2.OBJ_ID||'.'||OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'A') and IS_LOCAL ='f' and FOLDER_ID = ?";

	public static final String PST_TM_ORA_DELETE_FOR_FOLDER_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_TABLE_MAPS where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from "
			+ SCHEMA_TOKEN + ".PSTOBJ2 OBJ2 where " + SCHEMA_TOKEN + ".OPTIM_TABLE_MAPS.NAME =  (OBJ2.OBJ_ID||'.'||OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'T') and IS_LOCAL ='f' and FOLDER_ID = ?";

	public static final String PST_CM_ORA_DELETE_FOR_FOLDER_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_COLUMN_MAPS where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from "
			+ SCHEMA_TOKEN + ".PSTOBJ2 OBJ2 where " + SCHEMA_TOKEN + ".OPTIM_COLUMN_MAPS.NAME =  (OBJ2.OBJ_ID||'.'||OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'C') and IS_LOCAL ='f' and FOLDER_ID = ?";

	/**
	 * Three parameters in order: OBJ_TYPE in the subquery, then SERVICE_TYPE, then FOLDER_ID. This
	 * is the argument order of getDeletedServicesForFolder.
	 */
	public static final String PST_SVC_ORA_DELETE_FOR_FOLDER_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_SERVICES where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from "
			+ SCHEMA_TOKEN + ".PSTOBJ2 OBJ2 where " + SCHEMA_TOKEN + ".OPTIM_SERVICES.NAME =  (OBJ2.OBJ_ID||'.'||OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = ? ) and IS_LOCAL ='f' and SERVICE_TYPE = ? and FOLDER_ID = ?";

	/**
	 * Joins the entity key with the CONCAT keyword instead of '||'. The match rule, the output
	 * column and the absence of parameters are those of PSTPK2_ORA_DELETE_QUERY.
	 */
	public static final String PSTPK2_DB2_DELETE_QUERY = "select ENTITY_ID from " + SCHEMA_TOKEN + ".OPTIM_PRIMARY_KEYS where not exists (select PK.DBALIAS_NAME as DBALIAS_NAME, PK.CREATOR_ID as CREATOR_ID, PK.TABLE_NAME as TABLE_NAME from "
			+ SCHEMA_TOKEN + ".PSTPK2 PK where " + SCHEMA_TOKEN + ".OPTIM_PRIMARY_KEYS.ENTITY_ID = PK.DBALIAS_NAME CONCAT '.' CONCAT PK.CREATOR_ID CONCAT '.' CONCAT PK.TABLE_NAME)";

	/**
	 * Parameter order is that of PSTRL2_ORA_DELETE_QUERY: the subquery REL_TYPE first, then the
	 * outer RELATIONSHIP_TYPE.
	 */
	public static final String PSTRL2_DB2_DELETE_QUERY = "select CHILD_ID, NAME from " + SCHEMA_TOKEN + ".OPTIM_RELATIONSHIPS where not exists (select REL.DEP_DBALIAS_NAME as DEP_DBALIAS_NAME, REL.DEP_CREATOR_ID as DEP_CREATOR_ID, REL.DEP_TABLE_NAME as DEP_TABLE_NAME, REL.REL_NAME as REL_NAME, REL.REL_TYPE as REL_TYPE from "
			+ SCHEMA_TOKEN + ".PSTREL2 REL where " + SCHEMA_TOKEN + ".OPTIM_RELATIONSHIPS.CHILD_ID =  (REL.DEP_DBALIAS_NAME CONCAT '.' CONCAT  REL.DEP_CREATOR_ID CONCAT '.' CONCAT REL.DEP_TABLE_NAME) and " + SCHEMA_TOKEN
			+ ".OPTIM_RELATIONSHIPS.NAME = REL.REL_NAME and REL.REL_TYPE = ?) and " + SCHEMA_TOKEN + ".OPTIM_RELATIONSHIPS.RELATIONSHIP_TYPE = ? ";

	/**
	 * CONCAT form of PST_AD_ORA_DELETE_QUERY, with the same IS_LOCAL = 'f' restriction.
	 */
	public static final String PST_AD_DB2_DELETE_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_AD where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from " + SCHEMA_TOKEN + ".PSTOBJ2 OBJ2 where "
			+ SCHEMA_TOKEN + ".OPTIM_AD.NAME =  (OBJ2.OBJ_ID CONCAT  '.' CONCAT OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'A') and IS_LOCAL ='f'";

	public static final String PST_TM_DB2_DELETE_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_TABLE_MAPS where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from " + SCHEMA_TOKEN
			+ ".PSTOBJ2 OBJ2 where " + SCHEMA_TOKEN + ".OPTIM_TABLE_MAPS.NAME =  (OBJ2.OBJ_ID CONCAT '.' CONCAT OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'T') and IS_LOCAL ='f'";

	public static final String PST_CM_DB2_DELETE_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_COLUMN_MAPS where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from " + SCHEMA_TOKEN
			+ ".PSTOBJ2 OBJ2 where " + SCHEMA_TOKEN + ".OPTIM_COLUMN_MAPS.NAME =  (OBJ2.OBJ_ID CONCAT '.' CONCAT OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'C') and IS_LOCAL ='f'";

	/**
	 * Binds OBJ_TYPE and then SERVICE_TYPE, as the '||' form does.
	 */
	public static final String PST_SVC_DB2_DELETE_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_SERVICES where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from " + SCHEMA_TOKEN
			+ ".PSTOBJ2 OBJ2 where " + SCHEMA_TOKEN + ".OPTIM_SERVICES.NAME =  (OBJ2.OBJ_ID CONCAT '.' CONCAT OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = ? ) and IS_LOCAL ='f' and SERVICE_TYPE = ?";

	/**
	 * Single FOLDER_ID parameter, as in the '||' folder form.
	 */
	public static final String PST_AD_DB2_DELETE_FOR_FOLDER_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_AD where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from "
			+ SCHEMA_TOKEN + ".PSTOBJ2 OBJ2 where " + SCHEMA_TOKEN + ".OPTIM_AD.NAME =  (OBJ2.OBJ_ID CONCAT  '.' CONCAT OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'A') and IS_LOCAL ='f' and FOLDER_ID = ?";

	public static final String PST_TM_DB2_DELETE_FOR_FOLDER_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_TABLE_MAPS where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from "
			+ SCHEMA_TOKEN + ".PSTOBJ2 OBJ2 where " + SCHEMA_TOKEN + ".OPTIM_TABLE_MAPS.NAME =  (OBJ2.OBJ_ID CONCAT '.' CONCAT OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'T') and IS_LOCAL ='f' and FOLDER_ID = ?";

	public static final String PST_CM_DB2_DELETE_FOR_FOLDER_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_COLUMN_MAPS where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from "
			+ SCHEMA_TOKEN + ".PSTOBJ2 OBJ2 where " + SCHEMA_TOKEN + ".OPTIM_COLUMN_MAPS.NAME =  (OBJ2.OBJ_ID CONCAT '.' CONCAT OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = 'C') and IS_LOCAL ='f' and FOLDER_ID = ?";

	/**
	 * Three parameters in order: OBJ_TYPE, SERVICE_TYPE, FOLDER_ID.
	 */
	public static final String PST_SVC_DB2_DELETE_FOR_FOLDER_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_SERVICES where not exists (select OBJ2.OBJ_ID as OBJ_ID, OBJ2.OBJ_NAME as OBJ_NAME, OBJ2.OBJ_TYPE as OBJ_TYPE from "
			+ SCHEMA_TOKEN + ".PSTOBJ2 OBJ2 where " + SCHEMA_TOKEN + ".OPTIM_SERVICES.NAME =  (OBJ2.OBJ_ID CONCAT '.' CONCAT OBJ2.OBJ_NAME) and OBJ2.OBJ_TYPE = ? ) and IS_LOCAL ='f' and SERVICE_TYPE = ? and FOLDER_ID = ?";

	/**
	 * PSTDBA3 form of PSTDBA2_DELETE_QUERY. No string join is needed because DBALIAS_NAME is
	 * compared directly with NAME.
	 */
	public static final String PSTDBA3_DELETE_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_DATA_STORES where not exists (select * from " + SCHEMA_TOKEN + ".PSTDBA3 where " + SCHEMA_TOKEN + ".OPTIM_DATA_STORES.NAME = "
			+ SCHEMA_TOKEN + ".PSTDBA3.DBALIAS_NAME) and " + SCHEMA_TOKEN + ".OPTIM_DATA_STORES.TYPE = 'DS_ALIAS'";

	/**
	 * Builds the dotted entity key with '+' rather than '||' or CONCAT. The output column and the
	 * absence of parameters match the PSTPK2 forms.
	 */
	public static final String PSTPK3_DELETE_QUERY = "select ENTITY_ID from " + SCHEMA_TOKEN + ".OPTIM_PRIMARY_KEYS where not exists (select PK.DBALIAS_NAME as DBALIAS_NAME, PK.CREATOR_ID as CREATOR_ID, PK.TABLE_NAME as TABLE_NAME from "
			+ SCHEMA_TOKEN + ".PSTPK3 PK where " + SCHEMA_TOKEN + ".OPTIM_PRIMARY_KEYS.ENTITY_ID =  (PK.DBALIAS_NAME+ '.'+  PK.CREATOR_ID+'.'+ PK.TABLE_NAME))";

	/**
	 * Takes the same two parameters in the same order as the PSTREL2 forms, and builds CHILD_ID
	 * with '+'.
	 */
	public static final String PSTRL3_DELETE_QUERY = "select CHILD_ID, NAME from " + SCHEMA_TOKEN + ".OPTIM_RELATIONSHIPS where not exists (select REL.DEP_DBALIAS_NAME as DEP_DBALIAS_NAME, REL.DEP_CREATOR_ID as DEP_CREATOR_ID, REL.DEP_TABLE_NAME as DEP_TABLE_NAME, REL.REL_NAME as REL_NAME, REL.REL_TYPE as REL_TYPE from "
			+ SCHEMA_TOKEN + ".PSTREL3 REL where " + SCHEMA_TOKEN + ".OPTIM_RELATIONSHIPS.CHILD_ID =  (REL.DEP_DBALIAS_NAME+ '.'+  REL.DEP_CREATOR_ID+'.'+ REL.DEP_TABLE_NAME) and " + SCHEMA_TOKEN
			+ ".OPTIM_RELATIONSHIPS.NAME = REL.REL_NAME and REL.REL_TYPE = ?) and " + SCHEMA_TOKEN + ".OPTIM_RELATIONSHIPS.RELATIONSHIP_TYPE = ? ";

	/**
	 * Reads PSTOBJ3 under alias OBJ3 and joins the key with '+'; otherwise it follows
	 * PST_AD_ORA_DELETE_QUERY.
	 */
	public static final String PST_AD_SQL_DELETE_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_AD where not exists (select OBJ3.OBJ_ID as OBJ_ID, OBJ3.OBJ_NAME as OBJ_NAME, OBJ3.OBJ_TYPE as OBJ_TYPE from " + SCHEMA_TOKEN + ".PSTOBJ3 OBJ3 where "
			+ SCHEMA_TOKEN + ".OPTIM_AD.NAME =  (OBJ3.OBJ_ID+'.'+OBJ3.OBJ_NAME) and OBJ3.OBJ_TYPE = 'A') and IS_LOCAL ='f'";

	public static final String PST_TM_SQL_DELETE_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_TABLE_MAPS where not exists (select OBJ3.OBJ_ID as OBJ_ID, OBJ3.OBJ_NAME as OBJ_NAME, OBJ3.OBJ_TYPE as OBJ_TYPE from " + SCHEMA_TOKEN
			+ ".PSTOBJ3 OBJ3 where " + SCHEMA_TOKEN + ".OPTIM_TABLE_MAPS.NAME =  (OBJ3.OBJ_ID+'.'+OBJ3.OBJ_NAME) and OBJ3.OBJ_TYPE = 'T') and IS_LOCAL ='f'";

	public static final String PST_CM_SQL_DELETE_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_COLUMN_MAPS where not exists (select OBJ3.OBJ_ID as OBJ_ID, OBJ3.OBJ_NAME as OBJ_NAME, OBJ3.OBJ_TYPE as OBJ_TYPE from " + SCHEMA_TOKEN
			+ ".PSTOBJ3 OBJ3 where " + SCHEMA_TOKEN + ".OPTIM_COLUMN_MAPS.NAME =  (OBJ3.OBJ_ID+'.'+OBJ3.OBJ_NAME) and OBJ3.OBJ_TYPE = 'C') and IS_LOCAL ='f'";

	/**
	 * Bind OBJ_TYPE, then SERVICE_TYPE.
	 */
	public static final String PST_SVC_SQL_DELETE_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_SERVICES where not exists (select OBJ3.OBJ_ID as OBJ_ID, OBJ3.OBJ_NAME as OBJ_NAME, OBJ3.OBJ_TYPE as OBJ_TYPE from " + SCHEMA_TOKEN
			+ ".PSTOBJ3 OBJ3 where " + SCHEMA_TOKEN + ".OPTIM_SERVICES.NAME =  (OBJ3.OBJ_ID+'.'+OBJ3.OBJ_NAME) and OBJ3.OBJ_TYPE = ? ) and IS_LOCAL ='f' and SERVICE_TYPE = ?";

	/**
	 * Single FOLDER_ID parameter, with the '+' key form.
	 */
	public static final String PST_AD_SQL_DELETE_FOR_FOLDER_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_AD where not exists (select OBJ3.OBJ_ID as OBJ_ID, OBJ3.OBJ_NAME as OBJ_NAME, OBJ3.OBJ_TYPE as OBJ_TYPE from "
			+ SCHEMA_TOKEN + ".PSTOBJ3 OBJ3 where " + SCHEMA_TOKEN + ".OPTIM_AD.NAME =  (OBJ3.OBJ_ID+'.'+OBJ3.OBJ_NAME) and OBJ3.OBJ_TYPE = 'A') and IS_LOCAL ='f' and FOLDER_ID = ?";

	public static final String PST_TM_SQL_DELETE_FOR_FOLDER_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_TABLE_MAPS where not exists (select OBJ3.OBJ_ID as OBJ_ID, OBJ3.OBJ_NAME as OBJ_NAME, OBJ3.OBJ_TYPE as OBJ_TYPE from "
			+ SCHEMA_TOKEN + ".PSTOBJ3 OBJ3 where " + SCHEMA_TOKEN + ".OPTIM_TABLE_MAPS.NAME =  (OBJ3.OBJ_ID+'.'+OBJ3.OBJ_NAME) and OBJ3.OBJ_TYPE = 'T') and IS_LOCAL ='f' and FOLDER_ID = ?";

	public static final String PST_CM_SQL_DELETE_FOR_FOLDER_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_COLUMN_MAPS where not exists (select OBJ3.OBJ_ID as OBJ_ID, OBJ3.OBJ_NAME as OBJ_NAME, OBJ3.OBJ_TYPE as OBJ_TYPE from "
			+ SCHEMA_TOKEN + ".PSTOBJ3 OBJ3 where " + SCHEMA_TOKEN + ".OPTIM_COLUMN_MAPS.NAME =  (OBJ3.OBJ_ID+'.'+OBJ3.OBJ_NAME) and OBJ3.OBJ_TYPE = 'C') and IS_LOCAL ='f' and FOLDER_ID = ?";

	/**
	 * Three parameters in order: OBJ_TYPE, SERVICE_TYPE, FOLDER_ID.
	 */
	public static final String PST_SVC_SQL_DELETE_FOR_FOLDER_QUERY = "select NAME from " + SCHEMA_TOKEN + ".OPTIM_SERVICES where not exists (select OBJ3.OBJ_ID as OBJ_ID, OBJ3.OBJ_NAME as OBJ_NAME, OBJ3.OBJ_TYPE as OBJ_TYPE from "
			+ SCHEMA_TOKEN + ".PSTOBJ3 OBJ3 where " + SCHEMA_TOKEN + ".OPTIM_SERVICES.NAME =  (OBJ3.OBJ_ID+'.'+OBJ3.OBJ_NAME) and OBJ3.OBJ_TYPE = ? ) and IS_LOCAL ='f' and SERVICE_TYPE = ? and FOLDER_ID = ?";

	/**
	 * Collections are read from SEQNO 0 rows, whereas the object and relationship queries read
	 * SEQNO 1 rows.
	 */
	public static final String PST_COLLECTION3_QUERY = "select COLLECTION_ID, COLLECTION_NAME, MOD_USERID, MOD_DATETIME from " + SCHEMA_TOKEN + ".PSTCOLLECTION3 where SEQNO = 0";

	public static final String PST_COLLECTION2_QUERY = "select COLLECTION_ID, COLLECTION_NAME, MOD_USERID, MOD_DATETIME from " + SCHEMA_TOKEN + ".PSTCOLLECTION2 where SEQNO = 0";

	// Blank or missing server names are reported as 'LOCAL'
	public static final String PST_ARCHIVESERVER3_QUERY = "select DISTINCT CASE WHEN SERVNAME IS NULL THEN 'LOCAL' WHEN SERVNAME = '' THEN 'LOCAL' WHEN SERVNAME = ' ' THEN 'LOCAL' ELSE SERVNAME END SERVNAME from " + SCHEMA_TOKEN + ".PSTARCVFILE3";

	// Blank or missing server names are reported as 'LOCAL'
	public static final String PST_ARCHIVESERVER2_QUERY = "select DISTINCT CASE WHEN SERVNAME IS NULL THEN 'LOCAL' WHEN SERVNAME = '' THEN 'LOCAL' WHEN SERVNAME = ' ' THEN 'LOCAL' ELSE SERVNAME END SERVNAME from " + SCHEMA_TOKEN + ".PSTARCVFILE2";

	/**
	 * Counts distinct raw SERVNAME values, which ignores NULL and keeps '' and ' ' apart, while
	 * the listing query folds all three into 'LOCAL'. Rows NULL, ' ' and 'S1' both list and count
	 * as two. Rows NULL and 'S1' list as two ('LOCAL', 'S1') but count as one.
	 */
	public static final String PST_ARCHIVESERVER3_COUNT_QUERY = "select COUNT(DISTINCT SERVNAME) from " + SCHEMA_TOKEN + ".PSTARCVFILE3";

	public static final String PST_ARCHIVESERVER2_COUNT_QUERY = "select COUNT(DISTINCT SERVNAME) from " + SCHEMA_TOKEN + ".PSTARCVFILE2";

	/**
	 * The filter fixes SEC_NAME1 to 'S_PST_ACD', so COUNT(SEC_NAME1) counts every matching row.
	 */
	public static final String PST_ACCESSCONTROLDOMAIN3_COUNT_QUERY = "select COUNT(SEC_NAME1) from " + SCHEMA_TOKEN + ".PSTSEC3 where SEC_NAME1 = 'S_PST_ACD'";

	public static final String PST_ACCESSCONTROLDOMAIN2_COUNT_QUERY = "select COUNT(SEC_NAME1) from " + SCHEMA_TOKEN + ".PSTSEC2 where SEC_NAME1 = 'S_PST_ACD'";

	/**
	 * Returns three columns. The file access definition queries return the same three, and the
	 * interface returns both as PSTSecurityObjectColumnDefinition rows.
	 */
	public static final String PST_ACCESSCONTROLDOMAIN3_QUERY = "select SEC_NAME1, SEC_NAME2, DESCRIPTION from " + SCHEMA_TOKEN + ".PSTSEC3 where SEC_NAME1 = 'S_PST_ACD'";

	public static final String PST_ACCESSCONTROLDOMAIN2_QUERY = "select SEC_NAME1, SEC_NAME2, DESCRIPTION from " + SCHEMA_TOKEN + ".PSTSEC2 where SEC_NAME1 = 'S_PST_ACD'";

	/**
	 * Selects by SEC_TYPE '*' rather than by SEC_NAME1, so one row can satisfy both this filter
	 * and the access control domain filter.
	 */
	public static final String PST_FILEACCESSDEFINITION3_COUNT_QUERY = "select COUNT(*) from " + SCHEMA_TOKEN + ".PSTSEC3 where SEC_TYPE = '*'";

	public static final String PST_FILEACCESSDEFINITION2_COUNT_QUERY = "select COUNT(*) from " + SCHEMA_TOKEN + ".PSTSEC2 where SEC_TYPE = '*'";

	public static final String PST_FILEACCESSDEFINITION3_QUERY = "select SEC_NAME1, SEC_NAME2, DESCRIPTION from " + SCHEMA_TOKEN + ".PSTSEC3 where SEC_TYPE = '*'";

	public static final String PST_FILEACCESSDEFINITION2_QUERY = "select SEC_NAME1, SEC_NAME2, DESCRIPTION from " + SCHEMA_TOKEN + ".PSTSEC2 where SEC_TYPE = '*'";
	
	/**
	 * Receives connection details and an open JDBC Connection together. The query methods below
	 * take no connection argument of their own.
	 */
	public void setTransformSource(ConnectionInformation connectionInformation, Connection currentConnection);
	
	public List<String> getIdentifierList() throws SQLException, CoreException;

	public DirectoryResultsetWrapper<PstObjColumnDefinition> getIdentifierObjects(String identifier) throws SQLException, CoreException;

	public DirectoryResultsetWrapper<PstObjColumnDefinition> getPSTObjectsForType(ObjectType objectType) throws SQLException, CoreException;

	/**
	 * Identifier first, then object type, the order of the two parameters in the
	 * QUERY_FOR_IDENTIFIER_OBJECT constants.
	 */
	public DirectoryResultsetWrapper<PstObjColumnDefinition> getPSTObjectsForIdentifierAndType(String identifier, ObjectType objectType) throws SQLException, CoreException;

	public DirectoryResultsetWrapper<PstObjColumnDefinition> getPSTObjectForIdentifierNameAndType(String identifier, String name, ObjectType objectType) throws SQLException, CoreException;

	public DirectoryResultsetWrapper<PstObjColumnDefinition> getRequestsForIdentifier(String identifier) throws SQLException, CoreException;
	
	/**
	 * Returns string maps rather than a wrapper. The UNIQUE_OBJ_TYPE constants each select a
	 * single OBJ_TYPE column.
	 */
	public List<Map<String,String>> getIdentifierObjectTypes(String identifier) throws SQLException, CoreException;
	
	public List<Map<String,String>> getIdentifierRequestTypes(String identifier) throws SQLException, CoreException;
	
	/**
	 * The getPrimaryKeys overloads take zero, one or three key parts. The three-part form lines up
	 * with the DBALIAS_NAME, CREATOR_ID, TABLE_NAME parameters of the QUERY_FOR_ENTITY constants.
	 */
	public DirectoryResultsetWrapper<PrimaryKeyColumnDefinition> getPrimaryKeys()  throws SQLException, CoreException;
	
	public DirectoryResultsetWrapper<PrimaryKeyColumnDefinition> getPrimaryKeys(String dbAliasName)  throws SQLException, CoreException;
	
	public DirectoryResultsetWrapper<PrimaryKeyColumnDefinition> getPrimaryKeys(String dbAliasName, String creatorId, String tableName)  throws SQLException, CoreException;
	
	public DirectoryResultsetWrapper<RelationshipColumnDefinition> getRelationships()  throws SQLException, CoreException;
	
	public DirectoryResultsetWrapper<RelationshipColumnDefinition> getRelationships(String identifier)  throws SQLException, CoreException;
	
	/**
	 * Argument order matches the four parameters of the relationship QUERY_FOR_ENTITY_AND_NAME
	 * constants: dependent alias, creator, table, then name.
	 */
	public DirectoryResultsetWrapper<RelationshipColumnDefinition> getRelationshipForChildEntityAndName(String dbAliasName, String creatorId, String tableName, String relationshipName)  throws SQLException, CoreException;
	
	public BigDecimal getRelationshipChecksum(String relationshipName)  throws SQLException, CoreException;
	
	/**
	 * Identifier then type, the order of the two parameters in the COUNT_QUERY_FOR_OBJECT
	 * constants.
	 */
	public int getCountForIdentifierAndObjectType(String identifier, ObjectType objectType)  throws SQLException, CoreException;
	
	public int getCountForIdentifier(String identifier)  throws SQLException, CoreException;
	
	public int getCountPrimaryKeys()  throws SQLException, CoreException;
	
	public int getRequestCountForIdentifier(String identifier)  throws SQLException, CoreException;
	
	public int getCountOptimRelationships() throws SQLException, CoreException;
	
	public DirectoryResultsetWrapper<PstDbAliasColumnDefinition> getDBAlises() throws SQLException, CoreException;
	
	public List<String> getDeletedDBAliases() throws SQLException, CoreException;
	
	public List<String> getDeletedPrimaryKeys() throws SQLException, CoreException;
	
	public DirectoryResultsetWrapper<OptimRelationshipColumnDefinition> getDeletedRels(String childId, int relationshipType) throws SQLException, CoreException;
	
	public List<String> getDeletedADs() throws SQLException, CoreException;
	
	public List<String> getDeletedTableMaps() throws SQLException, CoreException;
	
	public List<String> getDeletedColumnMaps() throws SQLException, CoreException;
	
	/**
	 * objectType and serviceType come in the same order as the OBJ_TYPE and SERVICE_TYPE
	 * parameters of the service delete constants.
	 */
	public List<String> getDeletedServices(String objectType, String serviceType) throws SQLException, CoreException;
	
	public List<String> getDeletedADsForFolder(String folderId) throws SQLException, CoreException;
	
	public List<String> getDeletedTableMapsForFolder(String folderId) throws SQLException, CoreException;
	
	public List<String> getDeletedColumnMapsForFolder(String folderId) throws SQLException, CoreException;
	
	/**
	 * folderId comes last, as FOLDER_ID is the last parameter of the folder-scoped service delete
	 * constants.
	 */
	public List<String> getDeletedServicesForFolder(String objectType, String serviceType, String folderId) throws SQLException, CoreException;
	
	public DirectoryResultsetWrapper<CollectionColumnDefinition> getAllCollections() throws SQLException, CoreException;
	
	public DirectoryResultsetWrapper<ArchiveServerColumnDefinition> getAllArchiveServers() throws SQLException, CoreException;
	
	/**
	 * The count query and the listing query treat blank and NULL server names differently, so the
	 * count can differ from the number of servers listed.
	 */
	public int getArchiveServerCount() throws SQLException, CoreException;
	
	public int getAccessControlDomainCount() throws SQLException, CoreException;
	
	public DirectoryResultsetWrapper<PSTSecurityObjectColumnDefinition> getAllAccessControlDomains() throws SQLException, CoreException;
	
	public int getFileAccessDefinitionCount() throws SQLException, CoreException;
	
	/**
	 * Returns the same PSTSecurityObjectColumnDefinition row type as getAllAccessControlDomains,
	 * because both query families select SEC_NAME1, SEC_NAME2 and DESCRIPTION.
	 */
	public DirectoryResultsetWrapper<PSTSecurityObjectColumnDefinition> getAllFileAccessDefinitions() throws SQLException, CoreException;
	
}

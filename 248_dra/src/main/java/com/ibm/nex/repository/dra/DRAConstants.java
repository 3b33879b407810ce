package com.ibm.nex.repository.dra;

/**
 * This interface defines the constants used by Test Data Redwood. This
 * interface extends multiple interfaces, so that the constants are available
 * from one location in code.
 */
public interface DRAConstants
extends DRAGroupsResultsColumns, DRAGroupTableResultsColumns,
		DRAGroupRelationshipResultsColumns {

	/**
	 * The table or view name that is in a valid DRA schema. If this view
	 * exists, although it may not be complete, then the schema is probably a
	 * DRA schema.
	 */
	String REQUIRED_TABLE_NAME = "GRD_DATABASEINFO";
	
	/**
	 * The minimum supported schema version.
	 */
	String MINIMUM_SUPPORTED_SCHEMA_VERSION = "1.1.1.0.0";
	
	/**
	 * The default schema name for version 1.
	 */
	String DEFAULT_SCHEMA_NAME_VERSION1 = "GRDV1";
	
	/**
	 * The default schema name for version 2.
	 */
	String DEFAULT_SCHEMA_NAME_VERSION2 = "GRDV2";

	/**
	 * The successful call DB2 SP return code.
	 */
	int STORED_PROCEDURE_RETURN_CODE_SUCCESS = 0;
	
	/**
	 * The warning DB2 SP return code.
	 */
	int STORED_PROCEDURE_RETURN_CODE_WARNING = 4;
	
	/**
	 * The error DB2 SP return code.
	 */
	int STORED_PROCEDURE_RETURN_CODE_ERROR = 12;
	
	/**
	 * The format of the call to the GRDSERVERPRODUCTINFO DB2SP used to get the
	 * version of the DRA schema.
	 */
	String STORED_PROCEDURE_GET_DRA_SCHEMA_VERSION =
			"CALL %s.GRDSERVERPRODUCTINFO(?, ?)";
	
	/**
	 * The format of the call to the GRDPREDEFGROUPSBYSCHEMA DB2SP used to get
	 * the DRA groups by schema.
	 */
	String STORED_PROCEDURE_GET_DRA_GROUPS_BY_SCHEMA =
			"CALL %s.GRDPREDEFGROUPSBYSCHEMA(?, ?, ?, ?, ?, ?, ?, ?)";
	
	/**
	 * The format of the call to the GRDPREDEFGROUPDATA DB2SP used to get
	 * the DRA group tables and relationships.
	 */
	String STORED_PROCEDURE_GET_DRA_GROUP_DATA =
			"CALL %s.GRDPREDEFGROUPDATA(?, ?, ?, ?, ?)";
}

package com.ibm.nex.repository.dra;

/**
 * This interface defines the result set column names for the DRA group
 * tables.
 */
public interface DRAGroupTableResultsColumns {

	/**
	 * The TBSCHEMA column.
	 */
	String TABLE_RESULT_SET_SCHEMA_NAME =
			"TBSCHEMA";

	/**
	 * The TBNAME column.
	 */
	String TABLE_RESULT_SET_TABLE_NAME =
			"TBNAME";

}

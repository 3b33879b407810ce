package com.ibm.nex.repository.dra;

/**
 * This interface defines the result set column names for the DRA database
 * directory.
 */
public interface DRADatabaseDirectoryResultsColumns {

	/**
	 * The DBALIAS column.
	 */
	String DIRECTORY_RESULT_SET_DBALIAS =
			"DBALIAS";

	/**
	 * The DBNAME column.
	 */
	String DIRECTORY_RESULT_SET_DBNAME =
			"DBNAME";

	/**
	 * The HOSTNAME column.
	 */
	String DIRECTORY_RESULT_SET_HOSTNAME =
			"HOSTNAME";

	/**
	 * The PORTNUMBER column.
	 */
	String DIRECTORY_RESULT_SET_PORTNUMBER =
			"PORTNUMBER";

	/**
	 * The TYPE column.
	 */
	String DIRECTORY_RESULT_SET_TYPE =
			"TYPE";

}

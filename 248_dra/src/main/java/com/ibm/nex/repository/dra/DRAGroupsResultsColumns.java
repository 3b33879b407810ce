package com.ibm.nex.repository.dra;

/**
 * This interface defines the result set column names for the DRA groups.
 */
public interface DRAGroupsResultsColumns {

	/**
	 * The TDBID column.
	 */
	String GROUP_RESULT_SET_DATABASE_ID =
			"TDBID";

	/**
	 * The TDBNAME column.
	 */
	String GROUP_RESULT_SET_DATABASE_NAME =
			"TDBNAME";

	/**
	 * The SETID column.
	 */
	String GROUP_RESULT_SET_SET_ID =
			"SETID";

	/**
	 * The SETNAME column.
	 */
	String GROUP_RESULT_SET_SET_NAME =
			"SETNAME";

	/**
	 * The VIEWID column.
	 */
	String GROUP_RESULT_SET_VIEW_ID =
			"VIEWID";

	/**
	 * The VIEWNAME column.
	 */
	String GROUP_RESULT_SET_VIEW_NAME =
			"VIEWNAME";

	/**
	 * The VERSIONID column.
	 */
	String GROUP_RESULT_SET_VERSION_ID =
			"VERSIONID";

	/**
	 * The VERSIONNAME column.
	 */
	String GROUP_RESULT_SET_VERSION_NAME =
			"VERSIONNAME";

	/**
	 * The GRPID column.
	 */
	String GROUP_RESULT_SET_GROUP_ID =
			"GRPID";

	/**
	 * The GRPNAME column.
	 */
	String GROUP_RESULT_SET_GROUP_NAME =
			"GRPNAME";

}

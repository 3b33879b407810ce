package com.ibm.nex.repository.dra;

/**
 * This interface defines the result set column names for the DRA group
 * relationships.
 */
public interface DRAGroupRelationshipResultsColumns 
extends DRAGroupsResultsColumns {

	/**
	 * The SCHEMANAME1 column.
	 */
	String RELATIONSHIP_RESULT_SET_PARENT_TABLE_SCHEMA_NAME =
			"SCHEMANAME1";

	/**
	 * The OBJECTNAME1 column.
	 */
	String RELATIONSHIP_RESULT_SET_PARENT_TABLE_NAME =
			"OBJECTNAME1";

	/**
	 * The OBJECTTYPE1 column.
	 */
	String RELATIONSHIP_RESULT_SET_PARENT_TABLE_TYPE =
			"OBJECTTYPE1";

	/**
	 * The SCHEMANAME2 column.
	 */
	String RELATIONSHIP_RESULT_SET_CHILD_TABLE_SCHEMA_NAME =
			"SCHEMANAME2";

	/**
	 * The OBJECTNAME2 column.
	 */
	String RELATIONSHIP_RESULT_SET_CHILD_TABLE_NAME =
			"OBJECTNAME2";

	/**
	 * The OBJECTTYPE2 column.
	 */
	String RELATIONSHIP_RESULT_SET_CHILD_TABLE_TYPE =
			"OBJECTTYPE2";

	/**
	 * The CONSTNAME column.
	 */
	String RELATIONSHIP_RESULT_SET_NAME =
			"CONSTNAME";

	/**
	 * The PCOLNAME column.
	 */
	String RELATIONSHIP_RESULT_SET_PARENT_COLUMN_NAME =
			"PCOLNAME";

	/**
	 * The CCOLNAME column.
	 */
	String RELATIONSHIP_RESULT_SET_CHILD_COLUMN_NAME =
			"CCOLNAME";

	/**
	 * The PCOLTYPE column.
	 */
	String RELATIONSHIP_RESULT_SET_PARENT_COLUMN_TYPE =
			"PCOLTYPE";

	/**
	 * The CCOLTYPE column.
	 */
	String RELATIONSHIP_RESULT_SET_CHILD_COLUMN_TYPE =
			"CCOLTYPE";

}

package com.ibm.nex.design.dir.ui.service.editors.distributed.delete;

/**
 * How a delete compares the row in the database with the row in the file before deleting it:
 * with or without its LOB columns, or not at all.
 */
public enum CompareStrategy {

	COMPARE_INCLUDE_LOBS,

	/**
	 * Leaves LOB columns out of the comparison, unlike COMPARE_INCLUDE_LOBS.
	 */
	COMPARE_EXCLUDE_LOBS,

	DO_NOT_COMPARE;
}

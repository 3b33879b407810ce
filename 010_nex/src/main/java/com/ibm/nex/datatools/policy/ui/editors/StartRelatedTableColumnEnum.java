package com.ibm.nex.datatools.policy.ui.editors;

/**
 * The columns of a start/related entities table, kept in each column's data.
 */
public enum StartRelatedTableColumnEnum {
	/**
	 * Columns are told apart by the constant kept in their data, not by their index.
	 */
	TYPE, NAME, RELATIONSHIP
}

package com.ibm.nex.design.dir.model;

/**
 * The names of the columns of the security rows of the PSTSEC tables.
 */
public enum PSTSecurityObjectColumnEnum {

	/**
	 * Rows are keyed by these column names, so each must match the column label of the PSTSEC
	 * query.
	 */
	SEC_NAME1("SEC_NAME1"),
	SEC_NAME2("SEC_NAME2"),
	DESCRIPTION("DESCRIPTION");

	private final String columnName;

	private PSTSecurityObjectColumnEnum(String columnName) {
		this.columnName = columnName;
	}

	/**
	 * The column name, the key of the column in the rows of a {@link DirectoryResultsetWrapper}.
	 */
	public String getColumnName() {
		return columnName;
	}
}

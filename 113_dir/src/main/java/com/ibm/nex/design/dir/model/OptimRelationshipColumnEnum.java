package com.ibm.nex.design.dir.model;

/**
 * The names of the columns of the relationships of the design directory no longer in the Optim directory.
 */
public enum OptimRelationshipColumnEnum {

	/**
	 * Rows are keyed by these column names, which must match the column labels the query returns.
	 */
	CHILD_ID("CHILD_ID"),
	NAME("NAME");

	private final String columnName;

	private OptimRelationshipColumnEnum(String columnName) {
		this.columnName = columnName;
	}

	/**
	 * The column name, the key of the column in the rows of a {@link DirectoryResultsetWrapper}.
	 */
	public String getColumnName() {
		return columnName;
	}
}

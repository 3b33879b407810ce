package com.ibm.nex.design.dir.model;

/**
 * The names of the columns of the data store alias rows of the PSTDBA tables.
 */
public enum PstDbAliasColumnEnum {

	DBALIAS_NAME("DBALIAS_NAME"),
	DBMS_TYPE("DBMS_TYPE"),
	DESCRIPTION("DESCRIPTION"),
	CONNECT_STR("CONNECT_STR"),
	/**
	 * This constant's name is not its column name; rows hold the value under the key QUALIFIER.
	 */
	QUALIFER("QUALIFIER"),
	CONTENT_ID("CONTENT_ID");

	private final String columnName;

	private PstDbAliasColumnEnum(String columnName) {
		this.columnName = columnName;
	}

	/**
	 * The column name, the key of the column in the rows of a {@link DirectoryResultsetWrapper}.
	 */
	public String getColumnName() {
		return columnName;
	}
}

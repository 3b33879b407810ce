package com.ibm.nex.design.dir.model;

/**
 * The names of the columns of the object rows of the PSTOBJ tables.
 */
public enum PstObjColumnEnum {

	OBJ_ID("OBJ_ID"),
	OBJ_TYPE("OBJ_TYPE"),
	OBJ_NAME("OBJ_NAME"),
	DESCRIPTION("DESCRIPTION"),
	/**
	 * transformColumnMapProcedures keeps only the scripts whose value in this column contains
	 * "--LUA".
	 */
	DEFINITION1("DEFINITION1");

	private final String columnName;

	private PstObjColumnEnum(String columnName) {
		this.columnName = columnName;
	}

	/**
	 * The column name, the key of the column in the rows of a {@link DirectoryResultsetWrapper}.
	 */
	public String getColumnName() {
		return columnName;
	}
}

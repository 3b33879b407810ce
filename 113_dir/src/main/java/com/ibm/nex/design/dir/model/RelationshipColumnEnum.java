package com.ibm.nex.design.dir.model;

/**
 * The names of the columns of the relationship rows of the PSTREL tables.
 */
public enum RelationshipColumnEnum {

	/**
	 * Constant names differ from the columns: CHILD_ reads the DEP_ columns and PARENT_ reads the
	 * PAR_ ones. Only the REL_TYPE values P and G are upgraded.
	 */
	CHILD_DBALIAS("DEP_DBALIAS_NAME"),
	CHILD_CREATORID("DEP_CREATOR_ID"),
	CHILD_TABLENAME("DEP_TABLE_NAME"),
	RELATIONSHIP_NAME("REL_NAME"),
	RELATIONSHIP_TYPE("REL_TYPE"),
	PARENT_DBALIAS("PAR_DBALIAS_NAME"),
	PARENT_CREATORID("PAR_CREATOR_ID"),
	PARENT_TABLENAME("PAR_TABLE_NAME");

	private final String columnName;

	private RelationshipColumnEnum(String columnName) {
		this.columnName = columnName;
	}

	/**
	 * The column name, the key of the column in the rows of a {@link DirectoryResultsetWrapper}.
	 */
	public String getColumnName() {
		return columnName;
	}
}

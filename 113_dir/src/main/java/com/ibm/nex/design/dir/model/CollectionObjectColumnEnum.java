package com.ibm.nex.design.dir.model;

/**
 * The names of the columns of the collection rows.
 */
public enum CollectionObjectColumnEnum {

	/**
	 * Each string is the key the rows use for the column. Renaming a constant keeps it, but
	 * editing the string changes the key.
	 */
	COLLECTION_ID("COLLECTION_ID"),
	COLLECTION_NAME("COLLECTION_NAME"),
	MOD_USERID("MOD_USERID"),
	MOD_DATETIME("MOD_DATETIME");

	private final String columnName;

	private CollectionObjectColumnEnum(String columnName) {
		this.columnName = columnName;
	}

	/**
	 * The column name, the key of the column in the rows of a {@link DirectoryResultsetWrapper}.
	 */
	public String getColumnName() {
		return columnName;
	}
}

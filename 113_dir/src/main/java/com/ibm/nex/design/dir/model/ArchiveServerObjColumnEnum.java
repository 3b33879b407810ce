package com.ibm.nex.design.dir.model;

/**
 * The names of the column of the archive servers of the archive file tables.
 */
public enum ArchiveServerObjColumnEnum {

	/**
	 * The key string is given apart from the constant, so renaming the constant leaves the row key
	 * unchanged.
	 */
	SERVNAME("SERVNAME");

	private final String columnName;

	private ArchiveServerObjColumnEnum(String columnName) {
		this.columnName = columnName;
	}

	/**
	 * The column name, the key of the column in the rows of a {@link DirectoryResultsetWrapper}.
	 */
	public String getColumnName() {
		return columnName;
	}
}

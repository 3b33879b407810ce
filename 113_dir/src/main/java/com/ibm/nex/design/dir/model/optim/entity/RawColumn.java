package com.ibm.nex.design.dir.model.optim.entity;

/**
 * A column of a table of a data store, as read from the database catalog: its name, native type,
 * size and nullability, and whether it is part of the primary key or of a foreign key.
 */
public class RawColumn {

	private String schemaName;
	private String tableName;
	private String columnName;
	private String type;
	/**
	 * Both stay 0 with the three-argument constructor.
	 */
	private int columnSize;
	/**
	 * 0 is DatabaseMetaData.columnNoNulls, so an unset value reads as not nullable.
	 */
	private int nullable;
	/**
	 * Both flags stay false until a caller sets them.
	 */
	private boolean primaryKey;
	private boolean foreignKey;

	public RawColumn(String schemaName, String tableName, String columnName) {
		this.schemaName = schemaName;
		this.tableName = tableName;
		this.columnName = columnName;
	}

	/**
	 * @param nullable the JDBC nullability (<code>DatabaseMetaData.columnNoNulls</code>, ...)
	 */
	public RawColumn(String schemaName, String tableName, String columnName, String type, int columnSize, int nullable) {
		this(schemaName, tableName, columnName);
		this.type = type;
		this.columnSize = columnSize;
		this.nullable = nullable;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getType() {
		return type;
	}

	public int getColumnSize() {
		return columnSize;
	}

	public boolean isPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(boolean primaryKey) {
		this.primaryKey = primaryKey;
	}

	public boolean isForeignKey() {
		return foreignKey;
	}

	public void setForeignKey(boolean foreignKey) {
		this.foreignKey = foreignKey;
	}
}

package com.ibm.nex.core.models.dra;

/**
 * A table of a DRA group: its schema name and table name.
 */
public class DRATable {

	private String schemaName;

	private String tableName;

	/**
	 * Both names stay null until set.
	 */
	public DRATable() {
	}

	public DRATable(String schemaName, String tableName) {
		this.schemaName = schemaName;
		this.tableName = tableName;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
}

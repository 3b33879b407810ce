package com.ibm.nex.rest.client.webhcat.json;

/**
 * The response of creating or dropping a table: the table and its database.
 */
public class TableResponse {

	/**
	 * The table name is held apart from its database, and both are null until set.
	 */
	private String table;

	private String database;

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public String getDatabase() {
		return database;
	}

	public void setDatabase(String database) {
		this.database = database;
	}

}

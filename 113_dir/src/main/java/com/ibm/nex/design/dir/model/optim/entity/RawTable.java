package com.ibm.nex.design.dir.model.optim.entity;

/**
 * A table of a data store by DB alias, schema and name (and type), as read from the database
 * catalog before it becomes a directory entity.
 */
public class RawTable extends com.ibm.nex.design.dir.model.entity.RawTable {

	public RawTable(String dbaliasName, String schemaName, String tableName) {
		super(dbaliasName, schemaName, tableName);
	}

	/**
	 * The type comes second here, before schema and table name; all four pass unchanged.
	 */
	public RawTable(String dbaliasName, String type, String schemaName, String tableName) {
		super(dbaliasName, type, schemaName, tableName);
	}

}

package com.ibm.nex.design.dir.model.optim.entity;

/**
 * The primary key of a table of a data store, as read from the database catalog, with its columns.
 */
public class RawPrimaryKey extends com.ibm.nex.design.dir.model.entity.RawPrimaryKey {

	/**
	 * Adds no state; both names pass unchanged to the base class.
	 */
	public RawPrimaryKey(String schemaName, String tableName) {
		super(schemaName, tableName);
	}

}

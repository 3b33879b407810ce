package com.ibm.nex.design.dir.model.optim.entity;

/**
 * A schema of a data store by DB alias name, as read from the database catalog.
 */
public class RawSchema extends com.ibm.nex.design.dir.model.entity.RawSchema {

	/**
	 * Adds no state; both names pass unchanged to the base class.
	 */
	public RawSchema(String dbaliasName, String schemaName) {
		super(dbaliasName, schemaName);
	}

}

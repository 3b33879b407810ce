/*
 * Stand-in for com.ibm.datatools.internal.core.util.ModelHelper
 * (helpers on the SQL model), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.internal.core.util;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class ModelHelper {

	private ModelHelper() {
	}

	/**
	 * Returns the database of the schema, directly or through its catalog.
	 */
	public static Database getDatabase(Schema schema) {
		Database database = schema.getDatabase();
		if (database == null && schema.getCatalog() != null) {
			database = schema.getCatalog().getDatabase();
		}
		return database;
	}
}

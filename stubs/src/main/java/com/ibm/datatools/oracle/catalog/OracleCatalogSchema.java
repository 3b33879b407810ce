/*
 * Stand-in for com.ibm.datatools.oracle.catalog.OracleCatalogSchema
 * (a Oracle schema read from the catalog of a live connection, on the served DTP SQL model), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.oracle.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.impl.SchemaImpl;

public class OracleCatalogSchema extends SchemaImpl implements ICatalogObject {

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return database instanceof ICatalogObject ? ((ICatalogObject) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		Database database = getDatabase();
		if (database == null && getCatalog() != null) {
			database = getCatalog().getDatabase();
		}
		return database;
	}

	/**
	 * Forgets the tables read so far; they are read again when asked for.
	 */
	public void refresh() {
		if (tables != null) {
			tables.clear();
		}
	}
}

/*
 * Stand-in for com.ibm.datatools.db2.iseries.catalog.ISeriesCatalogTable
 * (a DB2 for i table read from the catalog of a live connection, on the served DTP SQL model), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.db2.iseries.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.impl.PersistentTableImpl;

public class ISeriesCatalogTable extends PersistentTableImpl implements ICatalogObject {

	public Connection getConnection() {
		return getSchema() instanceof ICatalogObject ? ((ICatalogObject) getSchema()).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return getSchema() instanceof ICatalogObject ? ((ICatalogObject) getSchema()).getCatalogDatabase() : null;
	}

	/**
	 * Forgets the columns read so far; they are read again when asked for.
	 */
	public void refresh() {
		if (columns != null) {
			columns.clear();
		}
	}
}

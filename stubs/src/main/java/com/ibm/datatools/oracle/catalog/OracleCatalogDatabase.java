/*
 * Stand-in for com.ibm.datatools.oracle.catalog.OracleCatalogDatabase
 * (an Oracle database read through a live connection, on the served DTP SQL model), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.oracle.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.impl.DatabaseImpl;

public class OracleCatalogDatabase extends DatabaseImpl implements ICatalogObject {

	/** The catalog views of a user with access to all objects (ALL_ views). */
	public static final byte ALL_CATALOG = 0;

	/** The catalog views of a database administrator (DBA_ views). */
	public static final byte DBA_CATALOG = 1;

	private final Connection connection;

	private byte catalogType = ALL_CATALOG;

	public OracleCatalogDatabase(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}

	public Database getCatalogDatabase() {
		return this;
	}

	public byte getCatalogType() {
		return catalogType;
	}

	public void setCatalogType(byte catalogType) {
		this.catalogType = catalogType;
	}

	public void refresh() {
		if (schemas != null) {
			schemas.clear();
		}
	}
}

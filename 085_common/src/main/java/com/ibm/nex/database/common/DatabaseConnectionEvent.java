package com.ibm.nex.database.common;

import java.util.EventObject;

/**
 * A change of state of a {@link DatabaseConnection}, given to its {@link DatabaseConnectionListener}s.
 */
public class DatabaseConnectionEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private String name;

	/**
	 * name is the connection's name, which is also its data source alias.
	 */
	public DatabaseConnectionEvent(DatabaseConnection source, String name) {
		super(source);
		this.name = name;
	}

	public DatabaseConnection getDatabaseConnection() {
		// The cast holds because the constructor accepts only a DatabaseConnection as the source.
		return (DatabaseConnection) getSource();
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the name of the connection, the alias of its data source.
	 */
	public String getDataSourceAlias() {
		return name;
	}
}

package com.ibm.nex.database.common;

/**
 * An entity service bound to a database connection, as the {@link DirectoryEntityServiceManager} hands it out.
 */
public interface EntityService {

	DatabaseConnection getDatabaseConnection();

	/**
	 * Binds the service to the connection it works on.
	 */
	void setDatabaseConnection(DatabaseConnection databaseConnection);

}

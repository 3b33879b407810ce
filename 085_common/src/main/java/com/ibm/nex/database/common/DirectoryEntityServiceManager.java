package com.ibm.nex.database.common;

import com.ibm.nex.core.entity.service.AbstractEntityService;

/**
 * Keeps, for each database connection, the entity services registered for it, by service id.
 */
public interface DirectoryEntityServiceManager {

	AbstractEntityService getDirectoryEntityService(DatabaseConnection databaseConnection, String directoryEntityServiceId);

	<T extends EntityService> T getDirectoryEntityService(DatabaseConnection databaseConnection,
			String directoryEntityServiceId, Class<T> entityServiceClass);

	DatabaseConnectionManager getDatabaseConnectionManager();

}

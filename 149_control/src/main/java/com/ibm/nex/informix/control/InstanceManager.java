package com.ibm.nex.informix.control;

import com.ibm.nex.informix.connectivity.ConnectionInformation;

import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.util.List;

/**
 * An <code>InstanceManager</code> represents a running Informix Instance.
 * 
 *
 */
public interface InstanceManager {

	/**
	 * Adds an instance listener.
	 * 
	 * @param instanceListener the instance listener to add
	 */
	public void addInstanceListener(InstanceListener instanceListener);

	/**
	 * Removes an instance listener.
	 * 
	 * @param instanceListener the instance listener to remove
	 */
	public void removeInstanceListener(InstanceListener instanceListener);

	/**
	 * Gets the user name used to access the Informix instance.
	 * 
	 * @return the user name used to control the Informix instance
	 */
	public String getUserName();
	
	/**
	 * Gets the password used to access the Informix instance.
	 * 
	 * @return the password used to control the Informix instance
	 */
	public String getPassword();

	/**
	 * Gets the contents of the current sqlhosts file.
	 * 
	 * @return the contents of the current sqlhosts file.
	 * @throws InstanceManagerException if an exception occurs
	 */
	public String getSqlhostsContent() throws InstanceManagerException;
	
	/**
	 * Gets the contents of the current onconfig file.
	 * 
	 * @return the contents of the current onconfig file.
	 * @throws InstanceManagerException if an exception occurs
	 */
	public String getOnconfigContent() throws InstanceManagerException;
	
	/**
	 * Gets the contents of the current message log.
	 * 
	 * @return the contents of the current online log.
	 * @throws InstanceManagerException if an exception occurs
	 */
	public String getMessagesContent() throws InstanceManagerException;

	/**
	 * Gets the contents of the console log.
	 * 
	 * @return the contents of the console log.
	 * @throws InstanceManagerException if an exception occurs
	 */
	public String getConsoleContent() throws InstanceManagerException;

	/**
	 * Returns the initialization status of the Informix instance. 
	 * 
	 * @return the initialization status of the Informix instance
	 * @throws InstanceManagerException if an exception occurs
	 */
	public InstanceInitializationStatus getInstanceInitalizationStatus() throws InstanceManagerException;
	
	/**
	 * Starts up the Informix instance.
	 * 
	 * @return the status of the operation 
	 * @throws InstanceManagerException if an exception occurs
	 */
	public InstanceStartStatus startInstance() throws InstanceManagerException;
	
	/**
	 * Shuts down the Informix instance
	 * 
	 * @return the status of the operation 
	 * @throws InstanceManagerException if an exception occurs
	 */
	public InstanceStopStatus stopInstance() throws InstanceManagerException;

	/**
	 * Returns the segment utilization information for the Informix instance
	 * 
	 * @return the segment utilization information for the Informix instance
	 * @throws InstanceManagerException if an exception occurs
	 */
	public List<InstanceSegment> getInstanceSegments() throws InstanceManagerException;
	
	/**
	 * Returns a list of database names within an Informix instance
	 * @return the databaseNames the names of databases within the instance
	 * @throws InstanceManagerException if the database names cannot be found
	 */
	public List<String> getDatabaseNames() throws InstanceManagerException;

	/**
	 * Returns the database information for a named Informix database.
	 * 
	 * @return the database information for a named Informix database.
	 * @throws InstanceManagerException if an exception occurs
	 */
	public DatabaseInformation getDatabaseInformation(String databaseName) throws 
		InstanceManagerException;
	
	/**
	 * Creates an Informix database
	 * @param databaseName the name of the database to be created
	 * @param options the options for this database
	 * @throws InstanceManagerException if the database could not be created
	 * @throws DatabaseInitializerException if the database could not be initialized
	 */	
	public void createDatabase(String databaseName, String options) throws 
		InstanceManagerException, DatabaseInitializerException;
	
	/**
	 * Deletes an Informix database, if it exists
	 * @param databaseName the name of the database to be deleted
	 * @throws NoSuchDatabaseException if the specified database does not exist
	 * @throws InstanceManagerException if a general error occurs
	 */	
	public void deleteDatabase(String databaseName) throws NoSuchDatabaseException, InstanceManagerException;

	/**
	 * Exports an Informix database using dbexport
	 * 
	 * @return the status of the export operation
	 * @throws InstanceManagerException if an exception occurs
	 */
	public DatabaseExportStatus exportDatabase(String databaseName) throws InstanceManagerException;
	
	/**
	 * Unloads an Informix database.
	 * 
	 * @return the status of the unload operation
	 * @throws InstanceManagerException if an exception occurs
	 */
	public DatabaseUnloadStatus unloadDatabase(String databaseName) throws InstanceManagerException;

	/**
	 * Imports an Informix database using dbimport
	 * @param databaseName the name of the Informix database
	 * @param input the input stream used for the import operation.
	 * 
	 * @return the status of the import operation
	 * @throws InstanceManagerException if an exception occurs
	 */
	public DatabaseImportStatus importDatabase(String databaseName, InputStream input) throws InstanceManagerException;
	
	/**
	 * Loads an Informix database.
	 * @param databaseName the name of the Informix database
	 * @param input the input stream used for the load operation.

	 * @return the status of the load operation
	 * @throws InstanceManagerException if an exception occurs
	 */
	public DatabaseLoadStatus loadDatabase(String databaseName, InputStream input) throws InstanceManagerException;

	/**
	 * Backs up the Informix instance
	 * 
	 * @param level the level to backup 
	 * @param archiveName the name of the backup archive
	 * @return the status of the backup operation
	 * @throws InstanceManagerException if an exception occurs
	 */
	public InstanceBackupStatus backupInstance(String level, String archiveName) throws InstanceManagerException;
	
	/**
	 * Restores the Informix instance
	 * @param archiveName the name of the archive to restore from
	 * 
	 * @return the status of the restore operation
	 * @throws InstanceManagerException if an exception occurs
	 */
	public InstanceRestoreStatus restoreInstance(String archiveName) throws InstanceManagerException;
	
	/**
	 * Creates a connection information for the running Informix instance.
	 * @param databaseServer the server identifier in sqlhosts to be used for the connection
	 * @param userName the user name used to control the informix instance
	 * @param password the password used to control the informix instance
	 * 
	 * @return the connection information for the running Informix instance
	 * @throws InstanceManagerException if an exception occurs
	 */
	public ConnectionInformation createConnectionInformation(String databaseServer, String userName, String password) throws InstanceManagerException;
	
	/**
	 * Creates a connection information for the running Informix instance.
	 * @param databaseServer the database server identifier in sqlhosts to be used for the connection.
	 * @param userName the user name used to control the informix instance
	 * @param password the password used to control the informix instance
	 * @param databaseName the database to connection information is for.
	 * @return the connection information for the running Informix instance
	 * @throws InstanceManagerException if an exception occurs
	 */
	public ConnectionInformation createConnectionInformation(String databaseServer, String userName, String password, String databaseName) throws InstanceManagerException;
	
	/**
	 * Creates a connection using the passed connection information
	 * 
	 * @param connectionInformation the connection information
	 * @return the connection to the running Informix instance
	 * @throws InstanceManagerException if an exception occurs
	 */
	public Connection createConnection(ConnectionInformation connectionInformation) throws InstanceManagerException;
	
	/**
	 * Returns a listing of backup archives on the Informix server
	 * 
	 * @return an array containing the files corresponding to the backup archive listing
	 */
	public File[] getBackupListing();
	
	/**
	 * Returns the file object for the named backup archive
	 * 
	 * @param archiveName the named archive file for which to obtain a file object reference
	 * @return the file object for the named backup archive
	 */
	public File getBackupFile(String archiveName);
	
	/**
	 * Returns a list of names of mapped users in this instance
	 * @return the userNames a list of names of mapped users in this instance
	 * @throws InstanceManagerException if an exception occurs
	 */
	public List<String> getMappedUserNames() throws InstanceManagerException;

	/**
	 * Creates a mapped user in this instance
	 * @param userName the name of the user to be mapped
	 * @throws DuplicateGrantException if grant already exists
	 * @throws InstanceManagerException if a user grant could not be performed
	 */	
	public void createMappedUser(String userName) throws DuplicateGrantException, InstanceManagerException;
	
	/**
	 * Deletes a mapped user in this instance
	 * @param userName the name of the user to be mapped
	 * @throws NoSuchUserException if the specified grant does not exist
	 * @throws InstanceManagerException if a general error occurs
	 */	
	public void deleteMappedUser(String userName) throws NoSuchUserException, InstanceManagerException;
	
}

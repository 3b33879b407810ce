package com.ibm.nex.database.common;

import com.ibm.nex.database.connectivity.DatabaseConnectionFactory;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import org.eclipse.core.runtime.IAdaptable;

/**
 * The DatabaseConnectionManager provides services for managing DatabaseConnections
 */
public interface DatabaseConnectionManager extends IAdaptable {

    /**
     * Adds {@link DatabaseConnectionManagerListener}
     * @param listener {@link DatabaseConnectionManagerListener} to add
     */
    void addDatabaseConnectionManagerListener(DatabaseConnectionManagerListener listener);
    
    /**
     * Removes {@link DatabaseConnectionManagerListener}
     * @param listener {@link DatabaseConnectionManagerListener} to remove
     */
    void removeDatabaseConnectionManagerListener(DatabaseConnectionManagerListener listener);
    
    /**
     * Get the names for all registered {@link DatabaseConnection}
     * @return {@link SortedSet} of database connection names
     */
    SortedSet<String> getDatabaseConnectionNames();

    /**
     * Returns true if a named database connection is registered
     * @param name to test for
     * @return true if a named database connection is registered
     */
    boolean hasDatabaseConnection(String name);
    
    /**
     * Return a named {@link DatabaseConnection}
     * @param name of {@link DatabaseConnection}
     * @return {@link DatabaseConnection}
     */
    DatabaseConnection getDatabaseConnection(String name);

    /**
     * Create a named {@link DatabaseConnection} from a connection information file
     * This method performs the following actions
     * 1. Validates the connection information can be used to connect to the vendor/version
     * 2. Iterates the default OQE templates and creates connections for each one
     * 3. Registers the connections with the directory
     * 
     * The {@link DatabaseConnection} that matches the the connection information is returned
     * @param name of connection information file
     * @param connectionInformationFile path to connection information file
     * @return {@link DatabaseConnection}
     * @throws NoSuchDatabaseConnectionException if connection information is invalid
     * @throws IOException While attempting to read the file
     * @throws MissingDriverJarException if driver cannot be found for vendor/version
     * @throws UnsupportedVendorVersionException if the vendor/version does not have templates in the variables directory
     * @throws SQLException if an error occurs while creating the databases in the directory
     */
    DatabaseConnection createDefaultDatabaseConnectionFromFile(String name, String connectionInformationFile) 
    		throws NoSuchDatabaseConnectionException, IOException, MissingDriverJarException, UnsupportedVendorVersionException, SQLException;

    /**
     * Returns a named {@link DatabaseConnection} and registers a {@link DatabaseConnectionListener}
     * @param name of {@link DatabaseConnection}
     * @param listener {@link DatabaseConnectionListener}
     * @return {@link DatabaseConnection}
     * @throws NoSuchDatabaseConnectionException  if the named database connection is unknown
     * @throws IOException if an input or output error occurs
     * @throws MissingDriverJarException if any of the JAR files cannot be loaded
     */
    DatabaseConnection getDatabaseConnection(String name, DatabaseConnectionListener listener) 
    	throws NoSuchDatabaseConnectionException, IOException, MissingDriverJarException;

    /**
     * Returns the default {@link DatabaseConnection}
     * @return the default {@link DatabaseConnection}
     */
    DatabaseConnection getDefaultDatabaseConnection();
    
    
    /**
     * Obtain a reference to the bootstrap database connection
     * @return the bootstrap database connection
     */
    DatabaseConnection getBootstrapDatabaseConnection();

    /**
     * Create a Default {@link DatabaseConnection} from given {@link ConnectionInformation}.
     * The ConnectionInformation is compared against the template connections stored in the OQE directory. If no match is found a new file based connection is added
     * @param connectionInformation to use for {@link DatabaseConnection}
     * @return the default {@link DatabaseConnection}
     * @throws DuplicateDatabaseConnectionException  if a default database connection already exists or a database connection already exists with the same name.
     * @throws UnsupportedVendorVersionException if database does not support version
     * @throws SQLException if an error occurs while attempting to connect to a DBMS using the information
     * @throws IOException if file-based resources cannot be found
     * @throws MissingDriverJarException  if the required driver jar is missing
     */
    DatabaseConnection createDefaultConnection(ConnectionInformation connectionInformation) 
    		throws DuplicateDatabaseConnectionException, UnsupportedVendorVersionException, SQLException, IOException, MissingDriverJarException;
    
    /**
     * Create a Default {@link DatabaseConnection}.
     * @param name of database alias
     * @param vendor the database vendor
     * @param version the database version
     * @param url JDBC connection url
     * @param connection the JDBC connection to use
     * @return the default {@link DatabaseConnection}
     * @throws DuplicateDatabaseConnectionException  if a default database connection already exists or a database connection already exists with the same name.
     * @throws UnsupportedVendorVersionException if database does not support version
     * @throws SQLException if an error occurs while attempting to connect to a DBMS using the information
     * @throws IOException if file-based resources cannot be found
     * @throws MissingDriverJarException  if the required driver jar is missing
     */
    DatabaseConnection createDefaultConnection(String name, String vendor, String version, String url, Connection connection) throws DuplicateDatabaseConnectionException, UnsupportedVendorVersionException, SQLException, IOException, MissingDriverJarException;
    
    /**
     * Create the bootstrap {@link DatabaseConnection}.
     * @param name of database alias
     * @param vendor the database vendor
     * @param version the database version
     * @param url JDBC connection url
     * @param connection the JDBC connection to use
     * @return the bootstrap {@link DatabaseConnection}
     * @throws DuplicateDatabaseConnectionException  if a database connection already exists with the same name.
     * @throws UnsupportedVendorVersionException if database does not support version
     * @throws SQLException if an error occurs while attempting to connect to a DBMS using the information
     * @throws IOException if file-based resources cannot be found
     * @throws MissingDriverJarException  if the required driver jar is missing
     */
    DatabaseConnection createBootstrapConnection(String name, String vendor, String version, String url, Connection connection) 
    		throws DuplicateDatabaseConnectionException, UnsupportedVendorVersionException, SQLException, IOException, MissingDriverJarException;
    
    /**
     * Create a {@link DatabaseConnection} from given {@link ConnectionInformation}. If the connection information matches any of the
     * default templates in the directory, then a shared directory connection is added. If not, the
     * file-based connection is added
     * @param connectionInformation to use for {@link DatabaseConnection}
     * @return the created {@link DatabaseConnection}
     * @throws DuplicateDatabaseConnectionException  if a database connection already exists with the same name.
     * @throws UnsupportedVendorVersionException if database does not support version
     * @throws SQLException if an error occurs while attempting to read the connections. generally the directory is missing
     * @throws IOException if file-based resources cannot be found
     * @throws MissingDriverJarException  if the required driver jar is missing
     */
    DatabaseConnection createDatabaseConnection(ConnectionInformation connectionInformation) 
    		throws DuplicateDatabaseConnectionException, UnsupportedVendorVersionException, SQLException, IOException, MissingDriverJarException;

    /**
     * Remove a {@link DatabaseConnection}
     * @param databaseConnection {@link DatabaseConnection}
     * @throws IOException if an I/O error occurs
     */
    void removeDatabaseConnection(DatabaseConnection databaseConnection) throws IOException;   

    /**
     * Remove a {@link DatabaseConnection}
     * @param name of {@link DatabaseConnection}
     * @throws IOException if an I/O error occurs
     */
    void removeDatabaseConnection(String name) throws IOException;   
    
    /**
     * Get the default template for a specific vendor version.
     * 
     * @param vendor the vendor
     * @param version the version
     * @return the default template for the vendor version
     * @throws UnsupportedVendorVersionException if there is no default template
     */
    ConnectionInformation getDefaultTemplate(String vendor, String version)
    		throws UnsupportedVendorVersionException;
    
    /**
    * Updates the given ConnectionInformation based on the default template matching its vendor and version.
    *
    * @param connectionInformation the connection information to update
    * @throws MissingDriverJarException if driver cannot be loaded
    * @throws UnsupportedVendorVersionException if vendor and version is not supported
    */
   void updateBasedOnDefaultTemplate (ConnectionInformation connectionInformation)
            throws MissingDriverJarException, UnsupportedVendorVersionException;

    /**
     * @return the default templates
     */
    List<ConnectionInformation> getDefaultTemplates();
     /**
     * @return the supported directory versions for each vendor
     */
    Map<String, List<String>> getSupportedDirectoryVendorVersions();
    
    /**
	 * Returns the highest supported Oracle version
	 * @return oracle version
	 */
    String getHighestSupportedOracleVersion();
    
    /**
     * Validates that the driver jar files support the template version of the given connection information.
     * @param connectionInformation the connection information whose jar list is managed
     */
    void manageJarList(ConnectionInformation connectionInformation) 
    		throws MissingDriverJarException, UnsupportedVendorVersionException, SQLException, IOException;
    
    /**
     * Returns the highest supported jar version for the DBMS
     * Example: Supported versions are 9.6 9.7 10.1. In this case returns 10.1
     * 			Supported versions are 11.2 10.3  9.1. In this case returns 11.2 
     * @param connectionInformation the connection information of the DBMS
     * @param fileName the file to read the versions from
     * @return highest supported version as a String
     */
    String getHighestSupportedVersion(ConnectionInformation connectionInformation, String fileName) throws IllegalArgumentException;	

    /**
     * Returns the directory the driver jars are kept in.
     */
    File getDirectory();

    void setDirectory(File directory);

    DatabaseConnectionFactory getConnectionFactory();

    void setConnectionFactory(DatabaseConnectionFactory connectionFactory);

}

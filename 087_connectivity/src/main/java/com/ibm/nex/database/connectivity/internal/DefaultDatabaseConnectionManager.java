/*
 * Creates, caches and monitors named database connections, and keeps the JDBC drivers they need
 * registered with the datatools driver manager. doInit must run first: it takes the jar directory,
 * connection factory and data store service from the Activator, loads the bundled vendor
 * templates, starts a periodic ping job and indexes entity-manager metadata extensions by vendor.
 * Directory connections come from JSON files in the jar directory; each is upgraded against its
 * matching template, written back, and built through createDatabaseConnection, which reconciles
 * driver jars with local files and the data store service. The databaseConnections map is shared
 * with the ping job under its own lock, and connect and disconnect callbacks from each connection
 * update connectedConnectionList, which decides what gets pinged.
 */
package com.ibm.nex.database.connectivity.internal;

import com.ibm.nex.core.crypt.DistributedAESCipher;
import com.ibm.nex.core.directory.json.DataStoreAlias;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.persistence.PersistenceTimeoutUtilities;
import com.ibm.nex.core.entity.persistence.TableDescriptor;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.util.VersionExtended;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DataStoreProperties;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionEvent;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DatabaseConnectionManagerEvent;
import com.ibm.nex.database.common.DatabaseConnectionManagerEventType;
import com.ibm.nex.database.common.DatabaseConnectionManagerListener;
import com.ibm.nex.database.common.DuplicateDatabaseConnectionException;
import com.ibm.nex.database.common.JDBCConnectionInformation;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.NoSuchDatabaseConnectionException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.database.connectivity.Activator;
import com.ibm.nex.database.connectivity.DatabaseConnectionFactory;
import com.ibm.nex.datastore.registry.RegistryConnectionProfileHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.models.TemplateDescriptor;

/**
 * Acts both as the manager and as a DatabaseConnectionListener on every connection it creates, so
 * its own connect and disconnect callbacks decide which connections the monitor job pings.
 */
public class DefaultDatabaseConnectionManager extends AbstractLifecycle
		implements DatabaseConnectionManager, DatabaseConnectionListener {
	
	public final static String COPYRIGHT =
			"\ufffd Copyright Example Group 2011" + 
			" \ufffd Copyright Acme\ufffd Software Ltd. 2017"; 
	/**
	 * Bundled template resources, one per vendor and version family;
	 * initializeDefaultDriverInstance reads each into the matching template field and registers
	 * its driver instance.
	 */
	public final static String DB2_JSON_RESOURCE = "platform:/plugin/com.ibm.nex.database.connectivity/resources/db295-template.json";
	public final static String ORACLE11_JSON_RESOURCE = "platform:/plugin/com.ibm.nex.database.connectivity/resources/oracle11-template.json";
	public final static String ORACLE12_JSON_RESOURCE = "platform:/plugin/com.ibm.nex.database.connectivity/resources/oracle12-template.json";
	public final static String ORACLE12c_JSON_RESOURCE = "platform:/plugin/com.ibm.nex.database.connectivity/resources/oracle12c-template.json";
	public final static String SQLSERVER_JSON_RESOURCE = "platform:/plugin/com.ibm.nex.database.connectivity/resources/sqlserver2008-template.json";
	public final static String SQLSERVER_2016_JSON_RESOURCE = "platform:/plugin/com.ibm.nex.database.connectivity/resources/sqlserver2016-template.json";
	public final static String SQLSERVER_2017_JSON_RESOURCE = "platform:/plugin/com.ibm.nex.database.connectivity/resources/sqlserver2017-template.json";
	public final static String SQLSERVER_2019_JSON_RESOURCE = "platform:/plugin/com.ibm.nex.database.connectivity/resources/sqlserver2019-template.json";
	public final static String DERBY_JSON_RESOURCE = "platform:/plugin/com.ibm.nex.database.connectivity/resources/derby10-template.json";
	
	static {
		// Bound how long a database login may block so callers are not stuck on a hung database.
		DriverManager.setLoginTimeout(PersistenceTimeoutUtilities.DATABASE_CONNECTION_TIMEOUT_SECONDS);
	}
	
	// maps from connection name to database connection
	protected Map<String,DefaultDatabaseConnection> databaseConnections = new HashMap<String, DefaultDatabaseConnection>();
	// list of listeners
	private List<DatabaseConnectionManagerListener> listeners = new ArrayList<DatabaseConnectionManagerListener>();
	// the directory containing the connection information files
	private File jarLocation;
	// factory that creates database connections.
	private DatabaseConnectionFactory connectionFactory;
	// the list of connected connections
	private List<String> connectedConnectionList = new ArrayList<String>();
	
	/**
	 * Optional; without it an empty jarList cannot be filled, so createDatabaseConnection fails,
	 * and initializeDriverInstances returns at once. doInit overwrites it with the Activator's
	 * value.
	 */
	private DataStoreService defaultDataStoreService;
	
	/**
	 * Templates parsed from the bundled resources; getDefaultTemplate returns null until
	 * db2Template, oracleTemplate11 and sqlServerTemplate are all loaded, and only then looks at
	 * the other fields.
	 */
	private ConnectionInformation db2Template;
	private ConnectionInformation oracleTemplate11;
	private ConnectionInformation oracleTemplate12;
	private ConnectionInformation oracleTemplate12c;
	private ConnectionInformation sqlServerTemplate;
	private ConnectionInformation sqlServerTemplate2016;
	private ConnectionInformation sqlServerTemplate2017;
	private ConnectionInformation sqlServerTemplate2019;
	
	/**
	 * The only template getBootstrapTemplate accepts, and the last vendor tried in
	 * getDefaultTemplate; in both places it is matched ignoring case.
	 */
	private ConnectionInformation derbyTemplate;
	
	/**
	 * Set by both createDefaultConnection overloads and by createDefaultDatabaseConnectionFromFile
	 * on a cache hit. When it connects, driver instances are registered, and jar upload or
	 * download happens only while it is connected.
	 */
	private DefaultDatabaseConnection defaultDatabaseConnection;
	/**
	 * Set only by createBootstrapConnection; it is flagged as bootstrap and not startup, so its
	 * table descriptors come from the directory metadata.
	 */
	private DefaultDatabaseConnection bootstrapDatabaseConnection;
	
	/**
	 * Milliseconds between pings. doInit replaces a value of zero or less with 30000; the job
	 * reads the field again each time it reschedules, so a later setPingDelay applies from the
	 * next cycle.
	 */
	private long pingDelay;
	/**
	 * Self-rescheduling job that pings connected connections; it is created and first scheduled in
	 * doInit.
	 */
	private ConnectionMonitorJob monitorJob;
	
	/**
	 * Metadata extension descriptors keyed by vendor and split by directory or startup use. doInit
	 * fills them, and a later extension for the same vendor and kind replaces an earlier one.
	 */
	private Map<String, EntityManagerMetadataDescriptor> directoryMetadataDescriptors = new HashMap<String, EntityManagerMetadataDescriptor>();
	private Map<String, EntityManagerMetadataDescriptor> startupMetadataDescriptors = new HashMap<String, EntityManagerMetadataDescriptor>();
	
	/**
	 * Per-vendor caches of the table descriptor maps loaded from those descriptors' metadata jars.
	 * setTableDescriptorMap fills them lazily, so a jar whose load returns non-null is loaded once
	 * per vendor.
	 */
	private Map<String, Map<String, TableDescriptor>> directoryEntityManagerMetadataMap = new HashMap<String, Map<String, TableDescriptor>>();
	private Map<String, Map<String, TableDescriptor>> startupEntityManagerMetadataMap = new HashMap<String, Map<String, TableDescriptor>>();

	/** 
	 * @see com.ibm.nex.database.connectivity.DatabaseConnectionManager#getDirectory()
	 */
	@Override
	public File getDirectory() {
		return jarLocation;
	}

	/** 
	 * @see com.ibm.nex.database.connectivity.DatabaseConnectionManager#setDirectory(java.io.File)
	 */
	@Override
	public void setDirectory(File directory) {
		this.jarLocation = directory;
	}

	/** 
	 * @see com.ibm.nex.database.connectivity.DatabaseConnectionManager#getConnectionFactory()
	 */
	@Override
	public DatabaseConnectionFactory getConnectionFactory() {
		return connectionFactory;
	}

	/** 
	 * @see com.ibm.nex.database.connectivity.DatabaseConnectionManager#setConnectionFactory(com.ibm.nex.database.connectivity.DatabaseConnectionFactory)
	 */
	@Override
	public void setConnectionFactory(
			DatabaseConnectionFactory connectionFactory) {
		this.connectionFactory = connectionFactory;
	}

	/**
	 * @see com.ibm.nex.database.connectivity.DatabaseConnectionManager#addDatabaseConnectionManagerListener(com.ibm.nex.database.connectivity.DatabaseConnectionManagerListener)
	 */
	@Override
	public void addDatabaseConnectionManagerListener(
			DatabaseConnectionManagerListener listener)
	{
		// Null listeners are ignored and a listener already registered is not added again, so each
		// one gets one callback per event.
		if ( listener == null ) return;
		synchronized ( listeners )
		{
			if ( listeners.contains(listener) == false )
			{
				listeners.add(listener);
			}
		}
	}

	/**
	 * @see com.ibm.nex.database.connectivity.DatabaseConnectionManager#removeDatabaseConnectionManagerListener(com.ibm.nex.database.connectivity.DatabaseConnectionManagerListener)
	 */
	@Override
	public void removeDatabaseConnectionManagerListener(
			DatabaseConnectionManagerListener listener)
	{
		// Removing null or a listener that was never added does nothing.
		if ( listener == null ) return;
		synchronized ( listeners )
		{
			if ( listeners.contains(listener) == true )
			{
				listeners.remove(listener);
			}
		}
	}

	/** 
	 * @see com.ibm.nex.database.connectivity.DatabaseConnectionManager#getDatabaseConnectionNames()
	 */
	@Override
	public SortedSet<String> getDatabaseConnectionNames() {
		ensureIsInitialized();
		// Names are the file names in the jar directory that parse as connection information. The
		// directory object is the lock that serializes file reads and writes with the other
		// methods that touch these files.
		SortedSet<String> names = new TreeSet<String>();
		
		synchronized ( jarLocation )
		{
			
			// Every listed file goes through loadDirectoryConnection, which may upgrade and
			// rewrite it, so listing names can change files on disk. Unreadable entries,
			// subdirectories, files that parse to null and files that throw are skipped, and the
			// TreeSet returns the names sorted.
			for ( File file : jarLocation.listFiles() )
			{
				
				if ( file.canRead() == false ) continue;
				if ( file.isDirectory() == true ) continue;
				try {
					ConnectionInformation connectInfo = loadDirectoryConnection(file);
					if (connectInfo != null) {
						names.add(file.getName());
					}
				} catch (Exception e) {
					continue;  // this is not a valid directory connection json file
				}
				
			}
		
			return names;
			
		}		
	}

	/** 
	 * @see com.ibm.nex.database.connectivity.DatabaseConnectionManager#hasDatabaseConnection(java.lang.String)
	 */
	@Override
	public boolean hasDatabaseConnection(String name) {
		ensureIsInitialized();
		boolean hasConnection;
		if ( name == null )
		{
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		
		synchronized ( jarLocation )
		{
			
			// Only checks for a readable file of this name in the directory. Unlike
			// getDatabaseConnection it ignores the in-memory cache, so the two can disagree until
			// a connection is created from the file.
			File file = new File(jarLocation, name);
			hasConnection = file.canRead();
			
		}
		
		return hasConnection;
	}

	/** 
	 * @see com.ibm.nex.database.connectivity.DatabaseConnectionManager#getDatabaseConnection(java.lang.String)
	 */
	@Override
	public DatabaseConnection getDatabaseConnection(String name) {
		ensureIsInitialized();
		if ( name == null )
		{
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		
		// Returns only cached connections: null when nothing has been created under this name, and
		// nothing is loaded from disk here.
		return databaseConnections.get(name);
		
	}

	/** 
	 * @see com.ibm.nex.database.connectivity.DatabaseConnectionManager#createDefaultDatabaseConnectionFromFile(java.lang.String, java.lang.String)
	 */
	@Override
	public DatabaseConnection createDefaultDatabaseConnectionFromFile(String name, String key) 
			throws NoSuchDatabaseConnectionException, IOException, MissingDriverJarException, 
			UnsupportedVendorVersionException, SQLException {
		
		ensureIsInitialized();
		if ( name == null )
		{
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		
		synchronized ( jarLocation )
		{
			
			File file = new File(jarLocation, name);
			
			if ( file.canRead() == false )
			{
				// The directory has changed externally and our cached entry is not valid,
				// remove it and throw an exception.
				synchronized ( databaseConnections )
				{
					databaseConnections.remove(name);
				}
				throw new NoSuchDatabaseConnectionException("Database connection '" + name + "' not found");
			}
			
			// A cached connection is reused and made the default without reading the file again or
			// applying the key.
			DefaultDatabaseConnection databaseConnection = databaseConnections.get(name);
			if ( databaseConnection != null )
			{
				this.defaultDatabaseConnection = databaseConnection;
				return databaseConnection;  // this database is already cached
			}
			
			ConnectionInformation connectionInformation = loadDirectoryConnection(file);
			if ( connectionInformation != null )
			{				
				
				// With a key, the stored password is taken as ciphertext and replaced by its
				// decryption. A failed decryption keeps the stored value, and a null key skips
				// decryption.
				if (key != null) {
					DistributedAESCipher cipher = new DistributedAESCipher(key);
					try {
						String passToDecrypt = connectionInformation.getPassword();
						String decryptedPassword = cipher.decrypt(passToDecrypt);
						connectionInformation.setPassword(decryptedPassword);
					} catch (Exception e) {
						// we could not decrypt the password; keep it as stored
					}
				}
				
				// On a missing-driver failure the template's jar list is added to the JDBC
				// information and creation is retried once. A second MissingDriverJarException, or
				// an UnsupportedVendorVersionException from getDefaultTemplate, reaches the
				// caller.
				try {
					createDefaultConnection(connectionInformation);
				}
				catch ( MissingDriverJarException missingDriverJarException ) {
					String vendor = connectionInformation.getVendor();
					String version = connectionInformation.getVersion();
					ConnectionInformation defaultTemplate = getDefaultTemplate(vendor, version);
					if (defaultTemplate != null) {
						// Get template jar list
						connectionInformation.getJdbcConnectionInformation().addJarList(defaultTemplate.getJdbcConnectionInformation().getJarList());
					}
					createDefaultConnection ( connectionInformation );
				}
			}
		}
			
		// Returns the field set by createDefaultConnection. If the file parses to null, nothing is
		// created and the default connection already set, if any, is returned.
		return defaultDatabaseConnection;
	}	

	/**
	 * Reads one directory connection file and, when a template exists for its vendor and version,
	 * brings the information up to that template and writes it back to the same file.
	 */
	private ConnectionInformation loadDirectoryConnection(File file)
			throws IOException, MissingDriverJarException, UnsupportedVendorVersionException {
		FileInputStream fis = new FileInputStream(file);
		ConnectionInformation connectionInformation;
		try {
			connectionInformation = 
					JSONHelper.fromJson(fis, ConnectionInformation.class);
		} finally {
			fis.close();
		}
		if (connectionInformation != null) {
			// validate the version
			String vendor = connectionInformation.getVendor();
			String version = connectionInformation.getVersion();
			// A null result means the core templates are not loaded, and the file is returned
			// without validation. An unknown vendor or unsupported version makes
			// getDefaultTemplate throw, and that exception propagates from here.
			ConnectionInformation defaultTemplate = getDefaultTemplate(vendor, version);
			if (defaultTemplate != null) {
				List<String> supportedDirectoryVersions = defaultTemplate.getSupportedDirectoryVersions();
				String defaultTemplateVersion = defaultTemplate.getTemplateVersion();
				boolean doUpgrade = false;
				// An upgrade is needed when the template lists supported directory versions that
				// exclude this version, or when the file's template version differs from the
				// template's. Example: a file at template version 1 read against a template at
				// version 2 is upgraded even though its database version is supported.
				if (supportedDirectoryVersions != null && !supportedDirectoryVersions.contains(version)) {
					doUpgrade = true;
				}
				if (defaultTemplateVersion != null && !defaultTemplateVersion.equals(connectionInformation.getTemplateVersion())) {
					doUpgrade = true;
				}
				if (doUpgrade) {
					if (supportedDirectoryVersions != null && !supportedDirectoryVersions.contains(version)) {
						// Only the version-mismatch case changes the database version, to the
						// highest supported version that starts with the stored one. An upgrade
						// caused only by the template version keeps the stored database version.
						String highestVersion = getHighestSupportedVersion(defaultTemplate, version);
						if (!version.equals(highestVersion)) {
							connectionInformation.setVersion(highestVersion);
						}
					}
					connectionInformation.setTemplateVersion(defaultTemplateVersion);
					// Diff the directory connection jar list against the default template jar list:
					// keep the directory connection jars that match a template jar, then add every
					// template jar not already present, without duplicating jars.
					String directoryConnectionJarList = 
							connectionInformation.getJdbcConnectionInformation().getJarList();
					if (directoryConnectionJarList != null) {
						String[] directoryConnectionJars = 
								directoryConnectionJarList.split(";");
						String[] defaultTemplateJars = defaultTemplate.getJdbcConnectionInformation().getJarList().split(";");
						if (directoryConnectionJars != null && directoryConnectionJars.length > 0 && defaultTemplateJars != null
								&& defaultTemplateJars.length > 0) {
							StringBuffer newJarListString = new StringBuffer();
							
							// Example: directory jars a/x.jar;b/y.jar against template
							// x.jar;z.jar. a/x.jar ends with x.jar, so it is kept and that
							// template slot is blanked; b/y.jar matches nothing and is dropped;
							// the leftover z.jar is appended, giving a/x.jar;z.jar. Suffix
							// matching keeps the directory's full paths.
							for (String directoryConnectionJar : directoryConnectionJars) {
								for (int i = 0; i < defaultTemplateJars.length; i++) {
									String defaultTemplateJar = defaultTemplateJars[i];
									if (directoryConnectionJar != null) {
										if (!defaultTemplateJar.isEmpty() && (directoryConnectionJar.equals(defaultTemplateJar) || directoryConnectionJar.endsWith(defaultTemplateJar))) {
											if (newJarListString.toString().isEmpty()) {
												newJarListString.append(directoryConnectionJar);
											}
											else {
												newJarListString.append(";" + directoryConnectionJar);
											}
										
											// Blanking the matched template entry stops the second
											// loop from appending it again. The isEmpty test in
											// the match skips entries that are already blanked.
											defaultTemplateJars[i] = "";
										} 
									}
								}			
							}
							
							for (String defaultTemplateJar : defaultTemplateJars) {
								if (defaultTemplateJar != null) {
									if (!defaultTemplateJar.isEmpty()) {
										if (newJarListString.toString().isEmpty()) {
											newJarListString.append(defaultTemplateJar);
										}
										else {
											newJarListString.append(";" + defaultTemplateJar);
										}
										
									}
								}
							}
							
							directoryConnectionJarList = newJarListString.toString();
							
						}
					}	
					// The merged list is stored even when the directory list was null, in which
					// case null is passed on. The upgraded information is then written over the
					// file it came from.
					connectionInformation.getJdbcConnectionInformation().addJarList(directoryConnectionJarList);
					storeDirectoryConnection(file,connectionInformation);
				}
			}
		}
		return connectionInformation;
	}

	/** 
	 * @see com.ibm.nex.database.common.DatabaseConnectionManager#createDatabaseConnection(com.ibm.nex.database.common.ConnectionInformation)
	 */
	@Override
	public DatabaseConnection createDatabaseConnection(
			ConnectionInformation connectionInformation) 
					throws UnsupportedVendorVersionException, SQLException, IOException, MissingDriverJarException
	{
		ensureIsInitialized();
		// The public entry point always fires the created event, through the private overload.
		return createDatabaseConnection(connectionInformation, true);
	}

	/**
	 * @see com.ibm.nex.database.common.DatabaseConnectionManager#createBootstrapConnection(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.sql.Connection)
	 * 
	 *  Creates the bootstrap database connection over the given JDBC connection.
	 *  Only vendors and versions supported by the bootstrap template are accepted;
	 *  the created connection is cached, announced to listeners and connected.
	 */	
	@Override
	public DatabaseConnection createBootstrapConnection(String dataStoreName, String vendor, String version, String schema,
			Connection connection) throws DuplicateDatabaseConnectionException, 
	UnsupportedVendorVersionException, SQLException, IOException {
		// Ensure this bean was properly configured.
		ensureIsInitialized();
		// Get the default supported template based on vendor and version
		ConnectionInformation defaultTemplate = getBootstrapTemplate(vendor, version);
		if (defaultTemplate == null) {
			initializeDefaultDriverInstances();
			defaultTemplate = getBootstrapTemplate(vendor, version);
		}
		// Validate the default template is not null
		if (defaultTemplate == null) {
			String  errorMessage = MessageFormat.format("Unsupported vendor {0} for bootstrap connection. " +
					"Bootstrap connection is " + "supported only for Derby", vendor);
			error(errorMessage);
			throw new UnsupportedVendorVersionException(errorMessage);
		}
		// Get the version and validate it is a supported version
		if (!defaultTemplate.isSupportedTemplateVersion(version)) {
			// Not a supported db version
			String  errorMessage = "Unsupported version for bootstrap connection";
			error(errorMessage);
			throw new UnsupportedVendorVersionException(errorMessage);
		}
		
		// The bootstrap connection carries the bootstrap data store type and wraps the caller's
		// JDBC connection rather than one from the factory.
		ConnectionInformation connectionInformation = new ConnectionInformation();
		connectionInformation.setDatastoreName(dataStoreName);
		connectionInformation.setDatastoreType(DataStoreType.BOOTSTRAP.getLiteral());
		connectionInformation.setVendor(vendor);
		connectionInformation.setVersion(version);
		connectionInformation.getJdbcConnectionInformation().addDefaultSchema(schema);

		// Caching, listener registration and the created event all happen before connect. Manager
		// listeners learn of the connection first, and this manager is already registered to
		// receive its connect callbacks.
		synchronized ( databaseConnections )
		{
			bootstrapDatabaseConnection = new DefaultDatabaseConnection(dataStoreName,
					connectionInformation, connection);
			bootstrapDatabaseConnection.init();
			bootstrapDatabaseConnection.addDatabaseConnectionListener(this);
			// Not startup, so setTableDescriptorMap takes the directory metadata for its vendor.
			bootstrapDatabaseConnection.setStartup(false);
			bootstrapDatabaseConnection.setBootstrap(true);
			setTableDescriptorMap(bootstrapDatabaseConnection);
			databaseConnections.put(dataStoreName, bootstrapDatabaseConnection);
			
			fireDatabaseConnectionCreated(dataStoreName);
			bootstrapDatabaseConnection.connect();
		}
		
		return bootstrapDatabaseConnection;
	}
	

	/** 
	 * Sets up the default (startup) database connection over the given JDBC connection.
	 *   1) Validate that the default vendor and version are supported.
	 *   2) Create and fill in a ConnectionInformation object.
	 *   3) Synchronized on databaseConnections, create a DefaultDatabaseConnection
	 *      using the connection information from (2).
	 *   4) Register this manager as a DatabaseConnectionListener of the connection.
	 *   5) Fire an event for a database connection being created and connect.
	 */
	public DatabaseConnection createDefaultConnection(
			String dataStoreName, String vendor, 
			String version,
			String schema,
			Connection connection
			) throws DuplicateDatabaseConnectionException, 
			UnsupportedVendorVersionException, SQLException, IOException {
		// Ensure this bean was properly configured.
		ensureIsInitialized();
		
		//Checking if this is a valid version
		if (!validateDefaultVendorVersion(vendor, version)){
			String  errorMessage = MessageFormat.format("Unsupported vendor {0} for default connection. " +
					"Default connections are " + "supported only for IBM DB2, Oracle and SQL Server", vendor);
			error(errorMessage);
			throw new UnsupportedVendorVersionException(errorMessage);
		}
		
		// Follows createBootstrapConnection but with the startup data store type and startup flag.
		// Startup metadata is used, and this becomes the default connection whose connect triggers
		// driver registration.
		ConnectionInformation connectionInformation = new ConnectionInformation();
		connectionInformation.setDatastoreName(dataStoreName);
		connectionInformation.setDatastoreType(DataStoreType.STARTUP.getLiteral());
		connectionInformation.setVendor(vendor);
		connectionInformation.setVersion(version);
		connectionInformation.getJdbcConnectionInformation().addDefaultSchema(schema);

		
		
		synchronized ( databaseConnections )
		{
			defaultDatabaseConnection = new DefaultDatabaseConnection(dataStoreName,
					connectionInformation,
					connection);
			defaultDatabaseConnection.init();
			defaultDatabaseConnection.addDatabaseConnectionListener(this);
			defaultDatabaseConnection.setStartup(true);
			setTableDescriptorMap(defaultDatabaseConnection);
			databaseConnections.put(dataStoreName, defaultDatabaseConnection);
			
			fireDatabaseConnectionCreated(dataStoreName);
			defaultDatabaseConnection.connect();
		}
		
		return defaultDatabaseConnection;

	}
	
	/**
	 * Checks a vendor against the bundled templates. If getDefaultTemplate returns null because
	 * they are not loaded, it loads them once more; an unsupported vendor or version yields false
	 * rather than an exception.
	 */
	public boolean validateDefaultVendorVersion(String vendor, String version) {
		
		ConnectionInformation defaultTemplate;

		try {
			defaultTemplate = getDefaultTemplate(vendor, version);
			if (defaultTemplate == null) {
				initializeDefaultDriverInstances();
				defaultTemplate = getDefaultTemplate(vendor, version);
			}
			
			// The check uses the template's own version, not the argument. For the vendor string
			// tested on the next line, that version first goes through getOracleVersionMap.
			version = defaultTemplate.getVersion();
			
			if (vendor.equals("Oracle")) {
				version = getOracleVersionMap(version);
			}
			
			return defaultTemplate.isSupportedTemplateVersion(version);
		} catch (UnsupportedVendorVersionException e) {
			return false;
		}	
		
		
	}
	
	private String getOracleVersionMap(String version) {
		
		if (version != null) {
			// first test for Oracle full version 
			String[] array = version.split("\\.");
			if (array != null && array.length == 4) {
				return version;
			}
			// map the Oracle version to a full Oracle version for validation
			if (version.startsWith("11.1")) {
				version = "11.1.0.7";
			}
			else if (version.startsWith("11.2")) {
				version = "11.2.0.2";
			}
		}

		
		return version;
		
	}

	/**
	 * Builds the default connection from connection information instead of an existing JDBC
	 * connection. Missing JDBC values are filled from the template first, and creation then goes
	 * through createDatabaseConnection with its event suppressed.
	 */
	public DatabaseConnection createDefaultConnection(ConnectionInformation connectionInfo)
			throws DuplicateDatabaseConnectionException, UnsupportedVendorVersionException, 
			SQLException, IOException, MissingDriverJarException {
		
		// Ensure this bean was properly configured.
		ensureIsInitialized();
		// incomplete json information is fixed at this point
		updateBasedOnDefaultTemplate ( connectionInfo );
		
		synchronized ( databaseConnections )
		{
			// Holds the databaseConnections lock so the ping job cannot iterate the map while the
			// default connection is replaced. A null result, caused by missing JDBC properties,
			// leaves defaultDatabaseConnection null and fires no event.
			defaultDatabaseConnection = (DefaultDatabaseConnection) createDatabaseConnection(
					connectionInfo, false);
			if ( defaultDatabaseConnection != null ) {
				defaultDatabaseConnection.addDatabaseConnectionListener(this);
				defaultDatabaseConnection.setStartup(true);
				setTableDescriptorMap(defaultDatabaseConnection);
				databaseConnections.put(defaultDatabaseConnection.getName(), defaultDatabaseConnection);
				// The event is fired here, not inside createDatabaseConnection, so listeners see
				// the connection only after it is flagged as startup and has its table
				// descriptors.
				fireDatabaseConnectionCreated(defaultDatabaseConnection.getName());
			}
		}
		
		return defaultDatabaseConnection;
	}
	
	/**
	 * Rejects vendors and versions with no template, and a null template (templates not loaded) is
	 * reported as an unsupported vendor. A non-empty jarList is required in the additional
	 * properties; when present, an empty url, connection profile id, driver template id or driver
	 * definition name is taken from the template, and values already set are kept.
	 */
	public void updateBasedOnDefaultTemplate(
			ConnectionInformation connectionInformation)
					throws MissingDriverJarException, UnsupportedVendorVersionException  {
		String vendor = connectionInformation.getVendor();
		String version = connectionInformation.getVersion();
		ConnectionInformation defaultTemplate;
		defaultTemplate = getDefaultTemplate(vendor, version); 
		if (defaultTemplate == null) {
			// Invalid default connections. Throw an exception
			String  errorMessage = MessageFormat.format("Unsupported vendor {0}, version {1} for default connection. " +
					"Default connections are " + "supported only for IBM DB2, Oracle and SQL Server", vendor, version);
			error(errorMessage);
			throw new UnsupportedVendorVersionException(errorMessage);
		}
		if (!defaultTemplate.isSupportedTemplateVersion(version)){
			// Not a supported db version
			String  errorMessage = MessageFormat.format("Unsupported database version {0} for default connection. " + 
					"Supported versions are IBM DB2 9.5 FP 10 and above , Oracle 11.1.0.7 and above and SQL Server" + 
					" 2008 FP1 and above", version);
			error(errorMessage);
			throw new UnsupportedVendorVersionException(errorMessage);
		}
		
		// default connection always needs a jarList; missing JDBC values are taken from the default template
		JDBCConnectionInformation jdbcConnInfo = connectionInformation.getJdbcConnectionInformation();
		String jarList = jdbcConnInfo.getAdditionalProperties().get("jarList");
		
		if (jarList != null && !jarList.isEmpty()) {
			String url = jdbcConnInfo.getUrl();
			String connectionProfileId = jdbcConnInfo.getConnectionProfileId();
			String driverTemplateId = jdbcConnInfo.getDriverTemplateId();
			String driverDefinitionName = jdbcConnInfo.getDriverDefinitionName();
					
			if (url == null || url.isEmpty()) {
				jdbcConnInfo.setUrl(defaultTemplate.getJdbcConnectionInformation().getUrl(false));
			}
			if (connectionProfileId == null || connectionProfileId.isEmpty()) {
				jdbcConnInfo.addConnectionProfileId(defaultTemplate.getJdbcConnectionInformation().getConnectionProfileId());
			}
			if (driverTemplateId == null || driverTemplateId.isEmpty()) {
				jdbcConnInfo.addDriverTemplateId(defaultTemplate.getJdbcConnectionInformation().getDriverTemplateId());
			}
			if (driverDefinitionName == null || driverDefinitionName.isEmpty()) {
				jdbcConnInfo.addDriverDefinitionName(defaultTemplate.getJdbcConnectionInformation().getDriverDefinitionName());
			}
			} else {
				
				String errorMessage = MessageFormat.format("The jarList property is missing for data store {0}",
						connectionInformation.getDatastoreName());
				error(errorMessage);
				throw new MissingDriverJarException(errorMessage);
			}
		
		
	}

	/**
	 * Keeps only names that exist as readable local files, in listed order. Missing or unreadable
	 * names are dropped without notice, which is how callers detect an incomplete jar set by
	 * comparing counts.
	 */
	private List<File> getJarFileList(String jarList) {		
		// collect the listed jars that exist locally and are readable
		List<File> jarFiles = new ArrayList<File>();
		String[] jarNames = jarList.split(DataStoreProperties.JAR_DELIMITER);
		if (jarNames != null) {
			for (String jarName : jarNames) {
				File localJarFile = new File(jarName);
				if (localJarFile.exists() && localJarFile.canRead()) {
					jarFiles.add(localJarFile);
				}		
			}
			return jarFiles;
		} else {
			return jarFiles;
		}
	}
	
	/**
	 * Downloads this connection's driver jars into the jar directory through the data store
	 * service. It acts only while the default connection is connected and the service has an
	 * entity service manager; otherwise it does nothing and throws nothing.
	 */
	public void manageJarList(ConnectionInformation connectionInformation) throws MissingDriverJarException, 
	UnsupportedVendorVersionException, SQLException, IOException {

		if (defaultDataStoreService != null && defaultDatabaseConnection != null && 
				defaultDatabaseConnection.isConnected()) {
			if (defaultDataStoreService.getEntityServiceManager() != null) {
				defaultDataStoreService.downloadDriverJars(connectionInformation, this.jarLocation);
			}
		}

	}
	

	/**
	 *  Validates and creates a DefaultDatabaseConnection with the specified
	 *  connection information.
	 *  
	 *  1) Ensure this bean was properly configured.
	 *  2) Ensure the required JDBC connection information is present.
	 *  3) Reconcile the driver jars with the local files and the default data store.
	 *  4) Create and initialize a DefaultDatabaseConnection with the specified 
	 *     connection information.
	 *  5) Add this manager as a listener of the created DatabaseConnection.
	 *  6) Cache the database connection object and, if requested, fire a created event.
	 *  
	 *  Returns:
	 *    The created connection, or null if the JDBC connection information is missing.
	 *    
	 * Throws:
	 *    - MissingDriverJarException if no jarList is set and there is no default
	 *      data store service.
	 */	
	private DatabaseConnection createDatabaseConnection(ConnectionInformation connectionInformation, boolean fireEvent) 
			throws  UnsupportedVendorVersionException, SQLException, IOException, MissingDriverJarException {
		// Ensure this bean was properly configured.
		ensureIsInitialized();
		// Validate the connection information
		String dataStoreName = connectionInformation.getDatastoreName();
		if ( connectionInformation.isMissingJDBCProperties())
		{
			error("The JDBC connection information is missing for {0}",  dataStoreName);
			return null;
		}
		
		JDBCConnectionInformation jdbcConnectionInformation = connectionInformation.getJdbcConnectionInformation();
		
		String vendor = connectionInformation.getVendor();
		String version = connectionInformation.getVersion();

		// An empty jarList can only be filled by the data store service; without that service the
		// connection cannot be built.
		String jarList = jdbcConnectionInformation.getJarList();
		if (jarList == null || jarList.isEmpty()) {

			
			if (defaultDataStoreService != null) {
				manageJarList(connectionInformation);
			}
			// TODO learn out to get the path to the jars from the default-sql-driver class if not connected
			else {
				// TODO search internal plugins for jars, then search runtime jar list default directory
				// For now, not finding jars is a fatal error
				String errorMessage = MessageFormat
						.format("The jarList property is null and the default data store service is not set for {0}",
								dataStoreName);
				
				throw new MissingDriverJarException(errorMessage);
			}
		} else {
			// Example: jarList a.jar;b.jar with only a.jar on disk gives jarsExpected 2 and a
			// one-element jarFileList.
			String[] jarNames = jarList.split(DataStoreProperties.JAR_DELIMITER);
			int jarsExpected = jarNames.length;
			List<File> jarFileList = getJarFileList(jarList);
			// While the default connection is up, local jars are uploaded to the repository when
			// it holds none for this vendor and version or a different count than listed. In the
			// example, a repository count of 0 uploads a.jar. An IllegalStateException from the
			// service skips only this step.
			if (defaultDataStoreService != null && this.getDefaultDatabaseConnection() != null && this.getDefaultDatabaseConnection().isConnected()) {
				try {
					int numDriverJarsInMetaDataRepository = defaultDataStoreService.getDriverJarCountInDb(vendor, version) ;
					if (numDriverJarsInMetaDataRepository == 0 || (jarNames != null && jarNames.length != numDriverJarsInMetaDataRepository)) {
						// a json jarList property could have invalid jar names due to changing directories
						if (!jarFileList.isEmpty()) {
							defaultDataStoreService.uploadDriverJars(connectionInformation.getVendor(), connectionInformation.getVersion(), jarFileList);
						}
					}
				} catch (IllegalStateException ise) {
					// ignored; the jars are reconciled below
				}
			}
			// Any shortfall between listed and local jars, or no local jars at all, asks
			// manageJarList to download them. In the example 1 is not 2, so a download is
			// attempted.
			if (!jarFileList.isEmpty()) {
				if (jarNames != null && jarFileList.size() != jarsExpected) {
					manageJarList(connectionInformation);
				}
			} else {
				manageJarList(connectionInformation);
			}
		}
		
		
		// The two-argument constructor takes no JDBC connection; the factory is set before init
		// runs.
		DefaultDatabaseConnection databaseConnection = new DefaultDatabaseConnection ( dataStoreName, connectionInformation );
		
		databaseConnection.setConnectionFactory(connectionFactory);
		databaseConnection.init();
		databaseConnection.addDatabaseConnectionListener(this);
		// Only the startup data store type sets the startup flag, and that flag makes
		// setTableDescriptorMap use startup metadata instead of directory metadata.
		if (connectionInformation.getDatastoreType().equals(DataStoreType.STARTUP.getLiteral()))
			databaseConnection.setStartup(true);
		synchronized ( databaseConnections )
		{
			databaseConnections.put(dataStoreName, databaseConnection);
		}
		
		if (fireEvent) {
			fireDatabaseConnectionCreated(dataStoreName);
		}
		// Table descriptors are attached after the created event, so listeners notified on this
		// path can see the connection before its descriptors are set.
		setTableDescriptorMap(databaseConnection);
		return databaseConnection;
	}
	
	
	/**
	 * @see com.ibm.nex.database.common.DatabaseConnectionManager#removeDatabaseConnection(com.ibm.nex.database.common.DatabaseConnection)
	 */
	@Override
	public void removeDatabaseConnection(DatabaseConnection directoryConnection) throws IOException {
		ensureIsInitialized();
		if ( directoryConnection == null )
		{
			throw new IllegalArgumentException("The argument 'directoryConnection' is null");
		}
		
		removeDatabaseConnection(directoryConnection.getName());

	}

	/** 
	 * @see com.ibm.nex.database.common.DatabaseConnectionManager#removeDatabaseConnection(java.lang.String)
	 */
	@Override
	public void removeDatabaseConnection(String name) throws IOException {
		ensureIsInitialized();
		if ( name == null )
		{
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		
		// Listeners are told before and after the cache entry goes. This method itself neither
		// disconnects nor destroys the connection.
		fireDatabaseConnectionAboutToBeRemoved(name);
		
		// The map is guarded here by the databaseConnections lock, the same lock the ping job
		// holds. Code that touches the map must take the lock the neighbouring code uses.
		synchronized ( databaseConnections )
		{
			databaseConnections.remove(name);
		}
		
		fireDatabaseConnectionRemoved(name);
		
	}

	@Override
	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		// Returns null for every adapter type.
		return null;
	}

	/** 
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doInit()
	 */
	@Override
	protected void doInit() {
		
		// The jar directory and the factory are both required, and init fails with
		// IllegalStateException if the Activator supplies neither; a null data store service is
		// allowed.
		jarLocation = Activator.getDefault().getJarLocation();
		if ( jarLocation == null )
		{
			throw new IllegalStateException("A directory has not been set");
		}
		 
		connectionFactory = Activator.getDefault().getConnectionFactory();
		if ( connectionFactory == null )
		{
			throw new IllegalStateException("A connection factory has not been set");
		}
		
		defaultDataStoreService = Activator.getDefault().getDataStoreService();
		
		// Templates are loaded before anything can look them up. Their failures are logged inside
		// and do not stop init.
		initializeDefaultDriverInstances();
		
		if ( pingDelay <= 0 )
		{
			// Default to an interval of thirty seconds
			pingDelay = 30 * 1000L;
		}
		
		// The first ping runs one delay after init, and each run reschedules the job with the
		// current pingDelay.
		monitorJob = new ConnectionMonitorJob();
		monitorJob.schedule(pingDelay);
		
		// Clearing the descriptor maps and caches makes a repeated init rebuild them from the
		// current extension registry.
		directoryMetadataDescriptors.clear();
		directoryEntityManagerMetadataMap.clear();
		startupMetadataDescriptors.clear();
		startupEntityManagerMetadataMap.clear();
		
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint("com.ibm.nex.database.connectivity", "EntityManagerMetadata");
		if ( extensionPoint != null )
		{
			
			IExtension[] extensions = extensionPoint.getExtensions();
			
			debug("Discovering registered metadata jars");
			
			for ( IExtension extension : extensions )
			{
				
				IConfigurationElement[] configurationElements = extension.getConfigurationElements();
				for ( IConfigurationElement configurationElement : configurationElements )
				{
					
					// Only entityManagerMetadata elements are used; any other element is reported
					// to the log and standard output and skipped.
					if (!configurationElement.getName().equals("entityManagerMetadata")) {
						String error = String.format("The extension %s does not contain the 'entityManagerMetadata' element", extension.getLabel());
						error("The extension {0} does not contain the 'entityManagerMetadata' element",extension.getLabel());
						System.out.println(error);
						continue;
					}
					
					String extensionId = configurationElement.getAttribute("id");

					debug("Registering metadata jar for ID: {0}", extensionId);
					
					EntityManagerMetadataDescriptor descriptor = new EntityManagerMetadataDescriptor(extensionId, configurationElement);
					
					// A descriptor is indexed by vendor under directory or startup use. A later
					// descriptor for the same vendor and kind replaces the earlier one, and one
					// that is neither is reported and dropped.
					if (descriptor.isDirectory()) {
						directoryMetadataDescriptors.put(descriptor.getVendor(), descriptor);
					} else if (descriptor.isStartup()) {
						startupMetadataDescriptors.put(descriptor.getVendor(), descriptor);
					} else {
						String error = String.format("The extension %s does not contain the 'DIRECTORY_METADATA' or 'DIRECTORY_METADATA' element", extension.getLabel());
						error("The extension {0} does not contain the 'entityManagerMetadata' element",extension.getLabel());
						System.out.println(error);
					}
					
				}
				
			}
			
		}
		
	}
	
	/**
	 * Registers a driver instance for every vendor and version the data store service supports,
	 * skipping pairs already registered or whose driver template is unknown. It runs when the
	 * default connection connects. An unsupported pair is logged and skipped, but a SQLException
	 * or IOException from the service ends the whole registration after logging.
	 */
	public void initializeDriverInstances () {
		
		if ( defaultDataStoreService == null )
		{
			return;
		}
		
		try
		{
			debug("Registering driver instances.");
			Map<String, List<String>> supportedVendorVersions = defaultDataStoreService.getSupportedVendorVersions();
			Set<Map.Entry<String, List<String>>> entries = supportedVendorVersions.entrySet();
			debug("Found {0} vendor/version combinations to register.", entries.size());
			for ( Map.Entry<String, List<String>> entry : entries )
			{
				
				String vendor = entry.getKey();
				List<String> versions = entry.getValue();
				
				for ( String version : versions )
				{
					
					debug("Attempting to register vendor: {0} version: {1}", vendor, version);
					
					try {
						
						String driverTemplateId = defaultDataStoreService.getDriverTemplateId(vendor, version);
						// A null template id is logged but not skipped; the instance lookup and
						// template descriptor check below decide whether registration goes ahead.
						if (driverTemplateId == null) {
							error("Error locating driver template ID");
						}
						debug("Using driver template id: {0}", driverTemplateId);
						String driverDefinitionName = defaultDataStoreService.getDriverDefinitionName(vendor, version);
						debug("Using driver definition name: {0}", driverDefinitionName);
	
						DriverInstance driverInstance = RegistryConnectionProfileHelper.getDriverInstance(driverTemplateId,
								driverDefinitionName);
						if (driverInstance != null) {
							// do not register another driver instance
							debug("A driver instance is already registered for {0}.", driverDefinitionName);
							continue;
						}
						debug("Registering a new driver instance for {0}.", driverDefinitionName);					
						TemplateDescriptor templateDescriptor = TemplateDescriptor.getDriverTemplateDescriptor(driverTemplateId);
						if (templateDescriptor == null) {
							error("Error locating driver template for id: " + driverTemplateId);
							continue;
						}
						
						String jarList = defaultDataStoreService.getDriverJarNamesProperty(vendor, version);
						debug("Using jarList: {0}", jarList);
						String driverClass = defaultDataStoreService.getDriverClass(vendor, version);
						debug("Using driver class: {0}", driverClass);
						

						org.eclipse.datatools.connectivity.drivers.DriverManager.getInstance().createNewDriverInstance(driverTemplateId, driverDefinitionName,
								jarList, driverClass);
						
						
					}
					catch ( UnsupportedVendorVersionException e )
					{
						error("Unsupported vendor/version exception thrown");
						continue;
					}
					
				}
				
			}
		}
		catch ( SQLException e )
		{
			Activator.getDefault().logException(e);
			error("Unable to register drivers. SQLException thrown");
		} catch (IOException e) {
			Activator.getDefault().logException(e);
			error("Unable to register drivers. IOException thrown");
		}
		
	}
	
	/**
	 * Loads every bundled template in a fixed order. The first resource that fails stops the rest,
	 * which keep their previous values (null on the first call), so getDefaultTemplate can still
	 * return null afterwards.
	 */
	private void initializeDefaultDriverInstances () {
		
		try
		{
			debug("Registering default driver instances.");
			db2Template = initializeDefaultDriverInstance ( DB2_JSON_RESOURCE );
			oracleTemplate11 = initializeDefaultDriverInstance ( ORACLE11_JSON_RESOURCE );
			oracleTemplate12 = initializeDefaultDriverInstance ( ORACLE12_JSON_RESOURCE );
			oracleTemplate12c = initializeDefaultDriverInstance ( ORACLE12c_JSON_RESOURCE );
			sqlServerTemplate = initializeDefaultDriverInstance ( SQLSERVER_JSON_RESOURCE );
			sqlServerTemplate2016 = initializeDefaultDriverInstance ( SQLSERVER_2016_JSON_RESOURCE );
			sqlServerTemplate2017 = initializeDefaultDriverInstance ( SQLSERVER_2017_JSON_RESOURCE );
			sqlServerTemplate2019 = initializeDefaultDriverInstance ( SQLSERVER_2019_JSON_RESOURCE );
			
			derbyTemplate = initializeDefaultDriverInstance (DERBY_JSON_RESOURCE);

		}
		catch ( MalformedURLException e )
		{
			Activator.getDefault().logException(e);
			error("Unable to get template resources. MalformedURLException thrown");
		} catch (IOException e) {
			Activator.getDefault().logException(e);
			error("Unable to get template resources. IOException thrown");
		}
		
	}
	
	/**
	 * Parses one template resource and registers its driver instance. A ConnectionInformation is
	 * returned even when the JSON parses to null, but registration happens only for a parsed
	 * alias.
	 */
	private ConnectionInformation initializeDefaultDriverInstance ( final String JSON_RESOURCE ) 
			throws MalformedURLException, IOException {
		URL resource = new URL(JSON_RESOURCE);
		InputStream input = resource.openStream();
		DataStoreAlias dataStoreAlias = JSONHelper.fromJson(input, DataStoreAlias.class);
		
		ConnectionInformation alias = new ConnectionInformation(dataStoreAlias);
		
		if ( dataStoreAlias != null )
		{
			registerDriverInstance(alias);

		}
		input.close();
		return alias;
	}
	
	private void registerDriverInstance(ConnectionInformation alias) {

		JDBCConnectionInformation info = alias.getJdbcConnectionInformation();
		
		registerDriverInstance(info.getDriverTemplateId(),info.getDriverDefinitionName(),info.getJarList(),info.getDriverClass());
		
	}
	
	/**
	 * Creates a driver instance through the datatools driver manager unless one already exists for
	 * this template id and definition name, or the template id has no descriptor. Both skips are
	 * logged, not thrown.
	 */
	private void registerDriverInstance(String driverTemplateId, String driverDefinitionName, String jarList, String driverClass) {
		
		if (driverTemplateId == null) {
			error("Error locating driver template ID");
		}
		debug("Using driver template id: {0}", driverTemplateId);
		debug("Using driver definition name: {0}", driverDefinitionName);

		DriverInstance driverInstance = RegistryConnectionProfileHelper.getDriverInstance(driverTemplateId,
				driverDefinitionName);
		if (driverInstance != null) {
			// do not register another driver instance
			debug("A driver instance is already registered for {0}.", driverDefinitionName);
			return; 
		}
		
		debug("Registering a new driver instance for {0}.", driverDefinitionName);					
		TemplateDescriptor templateDescriptor = TemplateDescriptor.getDriverTemplateDescriptor(driverTemplateId);
		if (templateDescriptor == null) {
			error("Error locating driver template for id: " + driverTemplateId);
			return;
		}
		
		debug("Using jarList: {0}", jarList);
		debug("Using driver class: {0}", driverClass);

		org.eclipse.datatools.connectivity.drivers.DriverManager.getInstance().createNewDriverInstance(driverTemplateId, driverDefinitionName,
				jarList, driverClass);
		
	}

	/** 
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doDestroy()
	 */
	@Override
	protected void doDestroy() {
		
		// Holds the directory lock while each cached connection is destroyed. A failure in one is
		// logged and the rest are still destroyed before the map is cleared.
		synchronized ( jarLocation )
		{
			for ( String name : databaseConnections.keySet() )
			{
				DefaultDatabaseConnection databaseConnection = databaseConnections.get(name);
				if ( databaseConnection == null ) continue;
				try
				{
					databaseConnection.destroy();					
				}
				catch ( Throwable t )
				{
					Activator.getDefault().logException(t);
					error ( "Error cleaning up database connection {0}", name);
				}
			}
			databaseConnections.clear();
		}
		
		// With the factory and directory cleared, doInit must run again to reassign them from the
		// Activator before the directory-based methods work.
		connectionFactory = null;
		jarLocation = null;
	}

	private void fireDatabaseConnectionCreated ( String name ) {
		fireDatabaseConnectionEvent ( name, DatabaseConnectionManagerEventType.CONNECTION_CREATED );
	}
	
	private void fireDatabaseConnectionAboutToBeRemoved ( String name ) {
		fireDatabaseConnectionEvent ( name, DatabaseConnectionManagerEventType.CONNECTION_ABOUT_TO_BE_REMOVED );
	}
	
	private void fireDatabaseConnectionRemoved ( String name ) {
		fireDatabaseConnectionEvent ( name, DatabaseConnectionManagerEventType.CONNECTION_REMOVED );
	}
	
	/**
	 * Notifies every registered listener of the given event for the given database connection.
	 * Errors raised by a listener are logged at debug level and do not stop the notification.
	 * @param databaseConnectionName - the database connection name
	 * @param eventType - the event type
	 */
	private void fireDatabaseConnectionEvent(String databaseConnectionName,
			DatabaseConnectionManagerEventType eventType) {
		// Listeners are called while the listeners lock is held, so add and remove calls from
		// other threads wait until every listener has been notified. All three event types share
		// one event object carrying the connection name.
		synchronized ( listeners ) {			
			if ( listeners.isEmpty() ) 
			{
				return;
			}
			DatabaseConnectionManagerEvent event = new DatabaseConnectionManagerEvent(this,databaseConnectionName);
			for ( DatabaseConnectionManagerListener listener : listeners ) {
				try {
					debug(String.format("fireDatabaseConnectionEvent %s for listener %s, Thread %d", eventType,listener.getClass().getName(),Thread.currentThread().getId()));
					switch(eventType) {
						case CONNECTION_CREATED: 
							listener.connectionCreated(event);
							break;
						case CONNECTION_ABOUT_TO_BE_REMOVED:
							listener.connectionAboutToBeRemoved(event);
							break;
						case CONNECTION_REMOVED:
							listener.connectionRemoved(event);
							break;
						default:
							throw new IllegalArgumentException("fireDatabaseConnectionEvent: unrecognized eventType.");
					}
				} catch(Throwable t) {
					debug("Error in listener",t);
				}
			}
		}
	}

	/**
	 * @see com.ibm.nex.database.common.DatabaseConnectionManager#getDatabaseConnection(java.lang.String, com.ibm.nex.database.common.DatabaseConnectionListener)
	 */
	@Override
	public DatabaseConnection getDatabaseConnection(String name,
			DatabaseConnectionListener connectionListener)
					throws NoSuchDatabaseConnectionException
	{
		// Looks only in the cache and skips ensureIsInitialized. When found, the given listener is
		// attached before the connection is returned; a missing name returns null rather than
		// throwing NoSuchDatabaseConnectionException.
		DatabaseConnection databaseConnection = databaseConnections.get(name);
		if ( databaseConnection != null )
		{
			databaseConnection.addDatabaseConnectionListener(connectionListener);
		}
		return databaseConnection;
	}

	@Override
	public DatabaseConnection getDefaultDatabaseConnection() {
		return defaultDatabaseConnection;
	}

	/**
	 * @see com.ibm.nex.database.common.DatabaseConnectionListener#connectSuccessful(com.ibm.nex.database.common.DatabaseConnectionEvent)
	 */
	@Override
	public void connectSuccessful(DatabaseConnectionEvent e) {
		// The event source is checked to be a DatabaseConnection before use; other sources are
		// ignored.
		Object source = e.getSource();
		if ( DatabaseConnection.class.isAssignableFrom(source.getClass()) )
		{
			
			DatabaseConnection databaseConnection = (DatabaseConnection) source;
			// Once the default connection is up, initializeDriverInstances can query the data
			// store service.
			if (databaseConnection.equals(defaultDatabaseConnection)) {
				// the default connection is up, so the driver instances can be registered
				initializeDriverInstances();
			}
			
			// Only directory connections are tracked for pinging, keyed by the event's data source
			// alias; the contains check keeps each name once.
			if (databaseConnection.isDirectory()) {
				String name = e.getDataSourceAlias();
				if ( connectedConnectionList.contains(name) == false )
				{
					connectedConnectionList.add(name);
				}
			}
		}
	}
	
	@Override
	public void connectionLost(DatabaseConnectionEvent e) {
		// Currently doing nothing
	}

	
	@Override
	public void aboutToBeDisconnected(DatabaseConnectionEvent e) {
		String name = e.getDataSourceAlias();
		// The identity check against the cached object ignores events from a connection no longer
		// cached under this alias, so a replaced connection cannot stop pings for the one that
		// replaced it.
		if ( databaseConnections.get(name) == e.getDatabaseConnection() ) {
			if ( connectedConnectionList.contains(name) == true )
			{
				connectedConnectionList.remove(name);
			}
		}
	}
	/** 
	 * @see com.ibm.nex.database.common.DatabaseConnectionListener#disconnectSuccessful(com.ibm.nex.database.common.DatabaseConnectionEvent)
	 */
	@Override
	public void disconnectSuccessful(DatabaseConnectionEvent e) {
		
		String name = e.getDataSourceAlias();
		// Same identity check as aboutToBeDisconnected; the contains test makes a second removal
		// of the same name harmless.
		if ( databaseConnections.get(name) == e.getDatabaseConnection() ) {
			if ( connectedConnectionList.contains(name) == true )
			{
				connectedConnectionList.remove(name);
			}
		}
		
	}

	
	/**
	 * Eclipse job that pings once per run and reschedules itself with pingDelay until a run finds
	 * its monitor cancelled.
	 */
	private class ConnectionMonitorJob extends Job {

		public ConnectionMonitorJob() {
			super("Connection Monitor");
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			
			monitor.beginTask("Connection Monitoring", 1);
			
			// A cancelled monitor ends the cycle: the job neither pings nor reschedules, and a
			// cancel during the ping prevents the next schedule.
			if ( monitor.isCanceled() == false ) {
				pingDatabases(monitor);
				monitor.worked(1);
				if ( monitor.isCanceled() == false ) {
					this.schedule(pingDelay);
				}
			}

			monitor.done();
			return Status.OK_STATUS;
		
		}
		
	}
	
	public DataStoreService getDefaultDataStoreService() {
		return defaultDataStoreService;
	}
	
	public void setDefaultDataStoreService(DataStoreService defaultDataStoreService) {
		this.defaultDataStoreService = defaultDataStoreService;
		// The factory receives the service too when both exist. A service set before doInit is
		// replaced there by the Activator's value.
		if (this.connectionFactory != null && defaultDataStoreService != null) {
			this.connectionFactory.setDataStoreService(defaultDataStoreService);
		}
	}
	
	
	/**
	 * Picks the bundled template for a vendor and version. It returns null while db2Template,
	 * oracleTemplate11 or sqlServerTemplate is unloaded, which callers treat as a cue to load
	 * templates. A null argument throws IllegalStateException; no match, or a version the chosen
	 * template rejects, throws UnsupportedVendorVersionException.
	 */
	public ConnectionInformation getDefaultTemplate(String vendor, String version)
			throws UnsupportedVendorVersionException, IllegalStateException {
		ConnectionInformation defaultTemplate = null;
		if (vendor == null || version == null) {
			throw new IllegalStateException("Vendor and version parameters cannot be null");
		}
		if (db2Template == null || oracleTemplate11 == null || sqlServerTemplate == null) {
			return null;
		}
		String defaultTemplateVersionString = version;
		// Vendors are compared exactly against each template's vendor, except derbyTemplate, which
		// is compared ignoring case. Within a family, the first template that lists the version
		// wins.
		if (vendor.equals(db2Template.getVendor())) {
			defaultTemplate = db2Template;
		} else if (vendor.equals(oracleTemplate11.getVendor())) {
			if (oracleTemplate11.getSupportedTemplateVersions().contains(version)) {
				defaultTemplate = oracleTemplate11;
			} else if (oracleTemplate12.getSupportedTemplateVersions().contains(version)) {
				defaultTemplate = oracleTemplate12;
			}  else if (oracleTemplate12c.getSupportedTemplateVersions().contains(version)) {
				defaultTemplate = oracleTemplate12c;
			} else {
				if (version.startsWith("11.1") || version.startsWith("11.2")) {
					defaultTemplate = oracleTemplate11;
					defaultTemplateVersionString = oracleTemplate11.getVersion();
				} else if (version.startsWith("12.1")) {
					defaultTemplate = oracleTemplate12;
					defaultTemplateVersionString = oracleTemplate12.getVersion();
				} else if (version.startsWith("12.2") || version.startsWith("18.1") || version.startsWith("19.1")) {  
					defaultTemplate = oracleTemplate12c;
					defaultTemplateVersionString = oracleTemplate12c.getVersion();
				}
			}

		} else if (vendor.equals(sqlServerTemplate.getVendor())) {
			// This family has no prefix fallback: a version listed by none of its four templates
			// leaves the result null and throws UnsupportedVendorVersionException.
			if (sqlServerTemplate.getSupportedTemplateVersions().contains(version)) {
				defaultTemplate = sqlServerTemplate;
			}
			else if (sqlServerTemplate2016.getSupportedTemplateVersions().contains(version)) {
				defaultTemplate = sqlServerTemplate2016;
			}
			else if (sqlServerTemplate2017.getSupportedTemplateVersions().contains(version)) {
				defaultTemplate = sqlServerTemplate2017;
			}
			else if (sqlServerTemplate2019.getSupportedTemplateVersions().contains(version)) {
				defaultTemplate = sqlServerTemplate2019;
			}
		} else if (vendor.equalsIgnoreCase(derbyTemplate.getVendor())) {
			defaultTemplate = derbyTemplate;
		}
		if (defaultTemplate == null) {
			throw new UnsupportedVendorVersionException();
		}
		// The message quotes the requested version and lists the template's additional versions;
		// MessageFormat prints each doubled single quote as one quote.
		if (!defaultTemplate.isSupportedTemplateVersion(defaultTemplateVersionString)) { 
			String error = "The specified version {0} is not supported. The supported versions are ''{1}''";
			error = MessageFormat.format(error, version, defaultTemplate.getJdbcConnectionInformation().getAdditionalTemplateVersions());
			error(error);
			throw new UnsupportedVendorVersionException(error);
		}
		return defaultTemplate;
	}
	
	
	public DefaultDatabaseConnection getBootstrapDatabaseConnection() {
		return bootstrapDatabaseConnection;
	}
	
	/**
	 * Bubble-sorts the directory versions under the vendor key read on the next line into
	 * ascending order, swapping neighbours whenever compareTo returns -1, and returns the last
	 * entry, the highest. getSupportedDirectoryVendorVersions builds the list fresh, so sorting it
	 * leaves the templates untouched. With fewer than two versions it returns an empty string.
	 */
	public String getHighestSupportedOracleVersion() {

		Map<String, List<String>> vendorVersionMap = getSupportedDirectoryVendorVersions();
		List<String> oracleVersions = vendorVersionMap.get("Oracle");
		int n = oracleVersions.size();
		if (n > 1) {
			String tmp = "";
			for (int i = 0; i < n; i++) { 
				for (int j = n - 1; j >= i + 1; j--) {
					VersionExtended version1 = new VersionExtended(oracleVersions.get(j));
					VersionExtended version2 = new VersionExtended(oracleVersions.get(j - 1));
					if (version1.compareTo(version2) == -1) {
						tmp = oracleVersions.get(j);
						oracleVersions.set(j, oracleVersions.get(j - 1));
						oracleVersions.set(j - 1, tmp);
					}
				}
			}
			return oracleVersions.get(oracleVersions.size()-1);
		}
		return "";
	}
	
	public String getHighestSupportedVersion(ConnectionInformation defaultTemplate, String version) {

		if (defaultTemplate == null || version == null) {
			throw new IllegalStateException("Template and version parameters cannot be null");
		}
		List<String> supportedDirectoryVersions = new ArrayList<String>(defaultTemplate.getSupportedDirectoryVersions());
		List<String> candidates = new ArrayList<String>();
		for (String supportedVersion : supportedDirectoryVersions) {
			if (supportedVersion.startsWith(version)) {
				candidates.add(supportedVersion);
			}
		}
		if (candidates.size() > 0) {
			VersionExtended highest = new VersionExtended(candidates.get(0));
			for (String candidate : candidates) {
				VersionExtended candidateVersion = new VersionExtended(candidate);
				if (highest.compareTo(candidateVersion) == -1) {  // highest < candidate
					highest = candidateVersion;
				}
			}
			return highest.toString();
		}
		return version;
	}
	
	/**
	 * Only derbyTemplate, matched ignoring case, can back a bootstrap connection. Any other
	 * vendor, or a version that template does not support, throws
	 * UnsupportedVendorVersionException.
	 */
	private ConnectionInformation getBootstrapTemplate(String vendor, String version)
		throws UnsupportedVendorVersionException, IllegalStateException {
		ConnectionInformation bootstrapTemplate = null;
		if (vendor == null || version == null) {
			throw new IllegalStateException("Vendor and version parameters cannot be null");
		}
		if (vendor.equalsIgnoreCase(derbyTemplate.getVendor())) {
			bootstrapTemplate = derbyTemplate;
		}
		if (bootstrapTemplate == null) {
			throw new UnsupportedVendorVersionException();
		}
		if (!bootstrapTemplate.isSupportedTemplateVersion(version)) { 
			String error = "The specified version {0} is not supported. The supported versions are ''{1}''";
			error = MessageFormat.format(error, version, bootstrapTemplate.getJdbcConnectionInformation().getAdditionalTemplateVersions());
			error(error);
			throw new UnsupportedVendorVersionException(error);
		}
		return bootstrapTemplate;
	}
	
	/**
	 * Lists every template field except derbyTemplate, in a fixed order. A template that failed to
	 * load appears as a null entry.
	 */
	public List<ConnectionInformation> getDefaultTemplates() {
		List<ConnectionInformation> defaultTemplates = new ArrayList<ConnectionInformation>(3);
		defaultTemplates.add(db2Template);
		defaultTemplates.add(oracleTemplate11);
		defaultTemplates.add(oracleTemplate12);
		defaultTemplates.add(oracleTemplate12c);
		defaultTemplates.add(sqlServerTemplate);
		defaultTemplates.add(sqlServerTemplate2016);
		defaultTemplates.add(sqlServerTemplate2017);
		defaultTemplates.add(sqlServerTemplate2019);
		return defaultTemplates;
	}
	
	/*
	 * This Map is generated only from the static list of defaultTemplates.
	 * It maps each vendor to every supported directory version of its default templates.
	 */
	public Map<String, List<String>> getSupportedDirectoryVendorVersions() {
		// Templates with equal vendor strings share one list, their versions appended in
		// getDefaultTemplates order. The LinkedHashMap keeps vendors in first-seen order, and
		// duplicate versions are kept.
		List<ConnectionInformation> defaultTemplates = getDefaultTemplates();
		Map<String, List<String>> vendorVersionMap = new LinkedHashMap<String, List<String>>();
		for ( ConnectionInformation connectionInformation : defaultTemplates )
		{
			List<String> versions;
			if ( vendorVersionMap.containsKey(connectionInformation.getVendor()) == false )
			{
				versions = new ArrayList<String>();
			}
			else
			{
				versions = vendorVersionMap.get(connectionInformation.getVendor());
			}
			versions.addAll(connectionInformation.getSupportedDirectoryVersions());
			vendorVersionMap.put(connectionInformation.getVendor(), versions);
		}
		return vendorVersionMap;
	}
	
	private void pingDatabases(IProgressMonitor monitor) {
		// Holds the databaseConnections lock for the whole pass, so the map cannot change during
		// iteration. Only names in connectedConnectionList are pinged; an invalid connection fires
		// connectionLost, which this manager ignores and the connection's other listeners receive.
		synchronized ( databaseConnections ) {
			Set<Map.Entry<String, DefaultDatabaseConnection>> entrySet = databaseConnections.entrySet();
			for ( Map.Entry<String, DefaultDatabaseConnection> entry : entrySet ) {
				if ( connectedConnectionList.contains(entry.getKey()))
				{
					DatabaseConnection databaseConnection = entry.getValue();
					monitor.subTask("Pinging database " + entry.getKey() + "...");
					if ( databaseConnection.isValid() == false )
					{
						databaseConnection.fireConnectionLost();
					}
				}
			}
		}
	}

	public long getPingDelay()
	{
		return pingDelay;
	}

	public void setPingDelay(long pingDelay)
	{
		this.pingDelay = pingDelay;
	}
	
	// look for descriptors
	private void setTableDescriptorMap(DatabaseConnection databaseConnection) {
		
		// A connection that already has a non-empty descriptor map keeps it. Otherwise the startup
		// flag picks the startup or directory cache for the connection's vendor, loading that
		// vendor's metadata jar on first use and caching a non-null result. A vendor with no
		// descriptor leaves the connection without a map.
		Map<String, TableDescriptor> tableDescriptorMap = databaseConnection.getTableDescriptorsMap();
		
		if ( tableDescriptorMap != null && tableDescriptorMap.isEmpty() == false )
		{
			return;
		}

		String vendor = databaseConnection.getConnectionInformation().getVendor();
		
		if (databaseConnection.isStartup()) {
			tableDescriptorMap = startupEntityManagerMetadataMap.get(vendor);
			if ( tableDescriptorMap == null )
			{
				EntityManagerMetadataDescriptor descriptor = startupMetadataDescriptors.get(vendor);
				if ( descriptor != null )
				{	
					tableDescriptorMap = descriptor.loadMetadataJar();
					if ( tableDescriptorMap != null )
					{
						startupEntityManagerMetadataMap.put(vendor, tableDescriptorMap);
					}
				}
			}
		} else {
			tableDescriptorMap = directoryEntityManagerMetadataMap.get(vendor);
			if ( tableDescriptorMap == null )
			{
				EntityManagerMetadataDescriptor descriptor = directoryMetadataDescriptors.get(vendor);
				if ( descriptor != null )
				{	
					tableDescriptorMap = descriptor.loadMetadataJar();
					if ( tableDescriptorMap != null )
					{
						directoryEntityManagerMetadataMap.put(vendor, tableDescriptorMap);
					}
				}
			}
		}
		
		if ( tableDescriptorMap != null )
		{
			databaseConnection.setTableDescriptorMap(tableDescriptorMap);
		}
		
	}
	
	/**
	 * Overwrites the file with the JSON form of the information; every caller in this class
	 * reaches it while holding the jarLocation lock.
	 */
	private void storeDirectoryConnection(File file, ConnectionInformation connectionInformation) throws IOException {
		FileOutputStream fos = new FileOutputStream(file);
		JSONHelper.toJson(connectionInformation, fos);
		fos.close();
	}

}

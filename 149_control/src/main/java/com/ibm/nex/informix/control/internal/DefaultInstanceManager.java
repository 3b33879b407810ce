/*
 * Controls a local Informix server and the databases inside it. Setup reads environment variables
 * and the sqlhosts, onconfig and services files, and registers the server tools and zip/unzip with
 * the launcher. It then loads schema, database and required-database descriptors from the
 * extension registry, starts the instance, creates or validates required databases, grants connect
 * to configured users and advertises itself over mDNS. Public operations call ensureIsInitialized
 * and then a private method ending in 0. That method either runs a tool through an Execution
 * paired with an OutputParser, or opens a JDBC connection through the ConnectionFactory to
 * sysmaster, sysuser or the target database. The file fields, parsed configuration, credentials
 * and descriptor maps are filled once by doInit and are shared by every operation; doDestroy stops
 * the instance when auto stop is on and clears most of that state.
 */
package com.ibm.nex.informix.control.internal;

import com.ibm.nex.core.crypt.AESCipher;
import com.ibm.nex.core.launch.Launcher;
import com.ibm.nex.core.launch.LauncherException;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.mdns.MDNSService;
import com.ibm.nex.core.mdns.Pointer;
import com.ibm.nex.core.mdns.ServiceEvent;
import com.ibm.nex.core.mdns.ServiceInformation;
import com.ibm.nex.core.mdns.ServiceProviderListener;
import com.ibm.nex.informix.connectivity.ConnectionFactory;
import com.ibm.nex.informix.connectivity.ConnectionInformation;
import com.ibm.nex.informix.control.DatabaseDDLExecutionException;
import com.ibm.nex.informix.control.DatabaseExportStatus;
import com.ibm.nex.informix.control.DatabaseImportStatus;
import com.ibm.nex.informix.control.DatabaseInformation;
import com.ibm.nex.informix.control.DatabaseInitializerException;
import com.ibm.nex.informix.control.DatabaseLoadStatus;
import com.ibm.nex.informix.control.DatabaseUnloadStatus;
import com.ibm.nex.informix.control.DuplicateGrantException;
import com.ibm.nex.informix.control.InstanceBackupStatus;
import com.ibm.nex.informix.control.InstanceEvent;
import com.ibm.nex.informix.control.InstanceInitializationStatus;
import com.ibm.nex.informix.control.InstanceListener;
import com.ibm.nex.informix.control.InstanceManager;
import com.ibm.nex.informix.control.InstanceManagerErrorCodes;
import com.ibm.nex.informix.control.InstanceManagerException;
import com.ibm.nex.informix.control.InstanceRestoreStatus;
import com.ibm.nex.informix.control.InstanceSegment;
import com.ibm.nex.informix.control.InstanceStartStatus;
import com.ibm.nex.informix.control.InstanceStopStatus;
import com.ibm.nex.informix.control.NoSuchBackupArchiveException;
import com.ibm.nex.informix.control.NoSuchDatabaseException;
import com.ibm.nex.informix.control.NoSuchUserException;
import com.ibm.nex.informix.control.SchemaInitializer;
import com.ibm.nex.informix.control.SchemaValidator;
import com.ibm.nex.informix.control.internal.dbexport.DbexportDatabaseOutputParser;
import com.ibm.nex.informix.control.internal.dbexport.DbexportExecution;
import com.ibm.nex.informix.control.internal.dbimport.DbimportDatabaseOutputParser;
import com.ibm.nex.informix.control.internal.dbimport.DbimportExecution;
import com.ibm.nex.informix.control.internal.oninit.OninitExecution;
import com.ibm.nex.informix.control.internal.oninit.OninitVerboseOutputParser;
import com.ibm.nex.informix.control.internal.onmode.OnmodeExecution;
import com.ibm.nex.informix.control.internal.onmode.OnmodeShutdownOutputParser;
import com.ibm.nex.informix.control.internal.onstat.OnstatDashOutputParser;
import com.ibm.nex.informix.control.internal.onstat.OnstatExecution;
import com.ibm.nex.informix.control.internal.onstat.OnstatSegmentsOutputParser;
import com.ibm.nex.informix.control.internal.ontape.OntapeBackupExecution;
import com.ibm.nex.informix.control.internal.ontape.OntapeBackupOutputParser;
import com.ibm.nex.informix.control.internal.ontape.OntapeRestoreExecution;
import com.ibm.nex.informix.control.internal.ontape.OntapeRestoreOutputParser;
import com.ibm.nex.informix.control.internal.onunload.OnunloadDatabaseOutputParser;
import com.ibm.nex.informix.control.internal.onunload.OnunloadExecution;
import com.ibm.nex.informix.control.internal.unzip.UnzipExecution;
import com.ibm.nex.informix.control.internal.unzip.UnzipNameOutputParser;
import com.ibm.nex.informix.control.internal.zip.ZipDashRNamePathOutputParser;
import com.ibm.nex.informix.control.internal.zip.ZipExecution;
import com.ibm.nex.informix.control.onload.OnloadDatabaseOutputParser;
import com.ibm.nex.informix.control.onload.OnloadExecution;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The default instance manager.
 * 
 */
public class DefaultInstanceManager extends AbstractLifecycle implements
		InstanceManager, InstanceManagerErrorCodes, ServiceProviderListener
{

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";

	// The Optim mDNS service name.
	private static final String OPTIM_DD_SERVICE_NAME = "_dd._optim._udp.local";

	// The DNS-SD services enumeration name.
	private static final String SERVICES_DNS_SD_SERVICE_NAME = "_services._dns-sd._udp.local";

	// The name of the Informix SQL service.
	private static final String IDS_SERVICE_NAME_DEFAULT = "sqlexec";

	// The surrogate operating system user for mapped database users.
	private static final String OPTIM_DB_SURROGATE_USER = "admin";

	/**
	 * Registered listeners. Every read and write of this list happens inside synchronized
	 * (listeners), and adding refuses an equal listener, so each listener gets at most one call
	 * per event.
	 */
	private List<InstanceListener> listeners = new ArrayList<InstanceListener>();

	/**
	 * Seeded from the clock and used only by createWorkDirectory to pick the five-digit suffix of
	 * temporary directory names. A name that already exists is simply drawn again.
	 */
	private Random random = new Random(System.currentTimeMillis());

	/**
	 * Set by doInit to true when the osgi.os system property equals win32. It chooses .exe tool
	 * names, whether sqlhosts is read or synthesized, and which services file path is used, so it
	 * must be set before initEnvironment runs.
	 */
	private boolean isWindows = false;

	/**
	 * Must be set before initialization, otherwise doInit throws IllegalStateException. Every tool
	 * run goes through it, using the process descriptors that initLauncher registers. doDestroy
	 * sets it back to null, so a second init needs it set again.
	 */
	private Launcher launcher;

	/**
	 * Required before initialization like the launcher. createConnection0 obtains every JDBC
	 * connection from it, and doDestroy resets it to null.
	 */
	private ConnectionFactory connectionFactory;

	/**
	 * Required before initialization. It carries the service registration made at the end of
	 * doInit and is used again by the timeout callbacks and by doDestroy to deregister.
	 */
	private MDNSService mDNSService;
	
	// The value of the 'INFORMIXSERVER' environment variable.
	private String informixServer;
	
	// The Informix installation directory.
	private File informixDirectory;
	
	// The Informix backup directory.
	private File informixBackupDirectory;

	// The Informix 'bin' directory.
	private File binDirectory;

	// The Informix 'etc' directory.
	private File etcDirectory;

	// The sqlhosts file.
	private File sqlhostsFile;

	// The onconfig located by ONCONFIG.
	private File onconfigFile;

	// The services file.
	private File servicesFile;
	
	/**
	 * Loaded from sqlhostsFile on non-Windows systems and built in memory on Windows.
	 * createConnection tries its servers in order, and createConnectionInformation picks one entry
	 * by name or takes the first.
	 */
	private Sqlhosts sqlhosts;

	/**
	 * Loaded by initOnconfig and loaded again after oninit runs with the i option. It supplies
	 * MSGPATH, CONSOLE and FULL_DISK_INIT.
	 */
	private Onconfig onconfig;

	/**
	 * Port table read from the services file, or an empty table when that file is missing. It
	 * turns a sqlhosts service name into a port number.
	 */
	private Services services;

	/**
	 * Login used for every internal connection. It comes from the username system property or else
	 * from the USER environment variable, and doDestroy clears it.
	 */
	private String userName;

	/**
	 * Taken from the password system property, AES-decrypted when decryption succeeds and
	 * otherwise kept exactly as given.
	 */
	private String password;

	/**
	 * Schema descriptors keyed by their type attribute. A later extension with the same type
	 * replaces an earlier one. This map must be filled before database descriptors are read,
	 * because those look schemas up here by type.
	 */
	private Map<String, SchemaDescriptor> schemaDescriptors = new HashMap<String, DefaultInstanceManager.SchemaDescriptor>();

	/**
	 * Database descriptors keyed by database type. createDatabase0 and initRequiredDatabases look
	 * types up here; an unknown type fails with code 1530 in createDatabase0.
	 */
	private Map<String, DatabaseDescriptor> databaseDescriptors = new HashMap<String, DefaultInstanceManager.DatabaseDescriptor>();

	/**
	 * Required databases keyed by database name. A duplicate name across extensions aborts
	 * initialization, so each name appears at most once.
	 */
	private Map<String, RequiredDatabase> requiredDatabases = new HashMap<String, DefaultInstanceManager.RequiredDatabase>();

	/**
	 * Created in doInit before any work directory can exist. createWorkDirectory hands each new
	 * directory to it, and doDestroy destroys it and drops the reference.
	 */
	private WorkDirectoryCleaner cleaner;

	// The service information on the mDNS.
	private ServiceInformation serviceInformation;

	/**
	 * Returns the launcher.
	 * 
	 * @return The launcher.
	 */
	public Launcher getLauncher()
	{
		return launcher;
	}

	/**
	 * Sets the launcher.
	 * 
	 * @param launcher
	 *            The launcher.
	 */
	public void setLauncher(Launcher launcher)
	{
		this.launcher = launcher;
	}

	public ConnectionFactory getConnectionFactory() {
		return connectionFactory;
	}

	public void setConnectionFactory(ConnectionFactory connectionFactory) {
		this.connectionFactory = connectionFactory;
	}


	public MDNSService getMDNSService() {
		return mDNSService;
	}

	public void setMDNSService(MDNSService mDNSService) {
		this.mDNSService = mDNSService;
	}

	/**
	 * {@inheritDoc}
	 */
	public void addInstanceListener(InstanceListener listener)
	{
		// A null listener is ignored rather than rejected.
		if (listener == null)
			return;

		synchronized (listeners)
		{
			// contains compares with equals, so a listener equal to one already registered is not
			// added a second time.
			if (!listeners.contains(listener))
				listeners.add(listener);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeInstanceListener(InstanceListener listener)
	{
		if (listener == null)
			return;

		synchronized (listeners)
		{
			// Removing a listener that is not registered does nothing.
			if (listeners.contains(listener))
				listeners.remove(listener);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public String getUserName()
	{
		// Returns the value settled by initCredentials, after ensureIsInitialized has been called.
		ensureIsInitialized();
		return userName;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getPassword()
	{
		ensureIsInitialized();
		return password;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getSqlhostsContent() throws InstanceManagerException
	{
		// The public getters and operations below share one shape: ensureIsInitialized, argument
		// checks, then the private variant ending in 0 that does the work.
		ensureIsInitialized();
		return getSqlhostsContent0();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getOnconfigContent() throws InstanceManagerException
	{
		ensureIsInitialized();
		return getOnconfigContent0();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getMessagesContent() throws InstanceManagerException
	{
		ensureIsInitialized();
		return getMessagesContent0();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getConsoleContent() throws InstanceManagerException
	{
		ensureIsInitialized();
		return getConsoleContent0();
	}

	/**
	 * {@inheritDoc}
	 */
	public InstanceInitializationStatus getInstanceInitalizationStatus()
			throws InstanceManagerException
	{
		// Runs onstat - and reports whether shared memory is initialized; the server name is
		// filled in from INFORMIXSERVER when the output gives none.
		ensureIsInitialized();
		return getInstanceInitalizationStatus0();
	}

	/**
	 * {@inheritDoc}
	 */
	public InstanceStartStatus startInstance() throws InstanceManagerException
	{
		// Runs oninit; listeners hear instanceStarted only when the parsed status reports success.
		ensureIsInitialized();
		return startInstance0();
	}

	/**
	 * {@inheritDoc}
	 */
	public InstanceStopStatus stopInstance() throws InstanceManagerException
	{
		// Runs onmode -uky; listeners hear instanceStopped only when the parsed status reports
		// success.
		ensureIsInitialized();
		return stopInstance0();
	}

	/**
	 * {@inheritDoc}
	 */
	public List<InstanceSegment> getInstanceSegments()
			throws InstanceManagerException
	{
		ensureIsInitialized();
		return getInstanceSegments0();
	}

	/**
	 * {@inheritDoc}
	 */
	public List<String> getDatabaseNames() throws InstanceManagerException
	{
		ensureIsInitialized();
		return getDatabaseNames0();
	}

	/**
	 * {@inheritDoc}
	 */
	public DatabaseInformation getDatabaseInformation(String databaseName)
			throws InstanceManagerException
	{
		ensureIsInitialized();
		// Null is rejected here, before any connection is opened.
		if (databaseName == null)
			throw new IllegalArgumentException(
					"The argument 'databaseName' is null");
		return getDatabaseInformation0(databaseName);
	}

	/**
	 * {@inheritDoc}
	 */
	public void createDatabase(String databaseName, String databaseType)
			throws InstanceManagerException, DatabaseInitializerException,
			DatabaseDDLExecutionException
	{
		ensureIsInitialized();
		if (databaseName == null)
			throw new IllegalArgumentException(
					"The argument 'databaseName' is null");
		if (databaseType == null)
			throw new IllegalArgumentException(
					"The argument 'databaseType' is null");
		// createDatabase0 places the name unquoted into a create database statement, so only
		// identifier-shaped names are let through to it.
		if (!isIdentifier(databaseName))
			throw new IllegalArgumentException(
					"The argument 'databaseName' is not a valid database name");
		createDatabase0(databaseName, databaseType);
	}

	/**
	 * Accepts a name whose first character is a letter or underscore and whose later characters
	 * are letters, digits, underscores or dollar signs. For example db_1 and _x$ pass, while an
	 * empty string, 1db and my-db fail.
	 */
	private static boolean isIdentifier(String name)
	{
		if (name.isEmpty())
			return false;
		char first = name.charAt(0);
		if (!Character.isLetter(first) && first != '_')
			return false;
		// Starts at index 1 because the first character was already checked under the stricter
		// rule.
		for (int i = 1; i < name.length(); i++)
		{
			char c = name.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '_' && c != '$')
				return false;
		}
		return true;
	}

	/**
	 * Opens a sysmaster connection, confirms that the name is in the current database list, and
	 * then runs drop database with the name exactly as given. The initialization check is reached
	 * inside databaseExists, through getDatabaseNames.
	 */
	public void deleteDatabase(String databaseName) throws NoSuchDatabaseException, InstanceManagerException {
		
		// create connection to sysmaster database
		Connection connection = createConnection("sysmaster");
		
		StringBuilder builder = new StringBuilder();

		// Existence is an exact, case-sensitive match against the trimmed names from sysdatabases.
		// A miss throws NoSuchDatabaseException with code 1540.
		if (!databaseExists(databaseName)) {
			throw new NoSuchDatabaseException(1540, databaseName);
		}
		
		builder.append("drop database ");
		builder.append(databaseName);
		
		String sql = builder.toString();

		try
		{
			Statement statement = connection.createStatement();
			statement.executeUpdate(sql);
		} catch (SQLException e)
		{
			// Statement failures carry the SQL text, the database name and the SQLState as message
			// arguments, the same layout the other SQL methods use.
			throw new InstanceManagerException(
					1522,
					new String[]
					{ sql, "sysmaster", e.getSQLState() }, e);
		}

		try
		{
			connection.close();
		} catch (SQLException e)
		{
			throw new InstanceManagerException(
					1529, new String[]
					{ "sysmaster", e.getSQLState() }, e);
		}
	}

	/**
	 * Goes through the public getDatabaseNames, which calls ensureIsInitialized and opens a second
	 * sysmaster connection of its own.
	 */
	private boolean databaseExists(String databaseName) throws InstanceManagerException {
		
		List<String> databaseNames = getDatabaseNames();
		
		return databaseNames.contains(databaseName);
		
	}

	/**
	 * {@inheritDoc}
	 */
	public DatabaseExportStatus exportDatabase(String databaseName)
			throws InstanceManagerException
	{
		ensureIsInitialized();
		if (databaseName == null)
			throw new IllegalArgumentException(
					"The argument 'databaseName' is null");
		return exportDatabase0(databaseName);
	}

	public DatabaseUnloadStatus unloadDatabase(String databaseName)
			throws InstanceManagerException
	{
		ensureIsInitialized();
		if (databaseName == null)
			throw new IllegalArgumentException(
					"The argument 'databaseName' is null");
		return unloadDatabase0(databaseName);
	}

	/**
	 * Unloads a database into INFORMIXDIR/tmp/unload. It creates an empty database.load file, runs
	 * onunload -t into that file, then zips it into database.zip in the same directory. The status
	 * comes from the onunload parser, and success and the file are filled in only when onunload
	 * and zip both exit 0 and the zip exists.
	 */
	private DatabaseUnloadStatus unloadDatabase0(String databaseName)
			throws InstanceManagerException
	{
		// create load directory if necessary
		File directory = new File(String.format("%s/tmp/unload", informixDirectory));
		// This directory is not a work directory, so it is never handed to the cleaner and the zip
		// left in it stays on disk.
		if (!directory.exists())
			directory.mkdirs();
			
		// create unload file name
		String loadFileName = String.format("%s.load", databaseName);
		
		// create .load file
		File loadFile = new File(directory, loadFileName);
		
		try
		{
			// createNewFile leaves an existing file alone. setWritable with ownerOnly false grants
			// write permission to all users, not only the owner.
			loadFile.createNewFile();
			loadFile.setWritable(true, false);
		} catch (IOException e)
		{
			error("Error creating load file ''{0}''", new Object[]
			{ loadFileName });
			throw new InstanceManagerException(
					1545, loadFileName);
		}

		// A launch failure surfaces as InstanceManagerException 1546, while a non-zero exit only
		// leaves the returned status without success.
		OnunloadDatabaseOutputParser onunloadOutputParser = runOnunloadDatabaseDashTFile(
				databaseName, loadFile);
		if (onunloadOutputParser.getExitValue() == 0)
		{
			// zip runs inside the unload directory with the bare file name. For example, database
			// sales gives sales.zip holding sales.load.
			String zipFileName = databaseName + ".zip";
			ZipDashRNamePathOutputParser zipOutputParser = runZipDashRNamePath(
					directory, zipFileName, loadFileName);
			if (zipOutputParser.getExitValue() == 0)
			{
				// The load file is removed only after zip succeeded; the status then points at the
				// zip.
				loadFile.delete();
				File file = new File(directory, zipFileName);
				if (file.exists())
				{
					onunloadOutputParser.getDatabaseUnloadStatus().setSuccess(
							true);
					onunloadOutputParser.getDatabaseUnloadStatus()
							.setFile(file);
				}
			}
		}

		return onunloadOutputParser.getDatabaseUnloadStatus();
	}

	private OnunloadDatabaseOutputParser runOnunloadDatabaseDashTFile(
			String databaseName, File loadFile)
			throws InstanceManagerException
	{
		OnunloadDatabaseOutputParser outputParser = new OnunloadDatabaseOutputParser();
		runOnunload(outputParser, "-t", loadFile.getAbsolutePath(), databaseName);
		return outputParser;
	}
	
	/**
	 * Every runX helper below follows this pattern: build the tool's Execution from the launcher,
	 * the parser and the arguments, run it, and wrap a LauncherException with a tool-specific code
	 * and the command line. Callers read the exit value and status from the same parser
	 * afterwards.
	 */
	private void runOnunload(OutputParser<OnunloadExecution> outputParser,
			String... args) throws InstanceManagerException
	{
		OnunloadExecution execution = new OnunloadExecution(launcher, outputParser,
				args);
		try
		{
			execution.run();
		} catch (LauncherException e)
		{
			throw new InstanceManagerException(1546,
					execution.getCommandLine(), e);
		}
	}


	/**
	 * {@inheritDoc}
	 */
	public DatabaseImportStatus importDatabase(String databaseName,
			InputStream inputStream) throws InstanceManagerException
	{
		ensureIsInitialized();
		if (databaseName == null)
			throw new IllegalArgumentException(
					"The argument 'databaseName' is null");
		// The caller keeps ownership of the stream; importDatabase0 reads it to the end but does
		// not close it.
		if (inputStream == null)
			throw new IllegalArgumentException(
					"The argument 'inputStream' is null");
		return importDatabase0(databaseName, inputStream);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public InstanceBackupStatus backupInstance(String backupName, String level) throws InstanceManagerException {
		
		ensureIsInitialized();
		
		if (backupName == null)
			throw new IllegalArgumentException("The argument 'backupName' is null");
		
		if (level == null)
			throw new IllegalArgumentException("The argument 'level' is null");
		
		// level is passed unchanged to ontape as the value of -L.
		return backupInstance0(backupName, level);
	}

	/**
	 * {@inheritDoc}
	 */
	public InstanceRestoreStatus restoreInstance(String backupName) throws InstanceManagerException {
		
		ensureIsInitialized();
		
		if (backupName == null) {
			throw new IllegalArgumentException("The argument 'backupName' is null");
		}
		
		// The backup name is resolved against the backups directory under INFORMIXDIR.
		return restoreInstance0(backupName);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public File[] getBackupListing() {
		// informixBackupDirectory is assigned only in initEnvironment, so before setup the method
		// returns an empty array with a warning.
		if(informixBackupDirectory == null) {
			warn("Unable to read Informix backup directory.", new Object[0]);
			return new File[0];
		} else {
			// File.listFiles returns null rather than an empty array when the directory cannot be
			// listed.
			return informixBackupDirectory.listFiles();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public File getBackupFile(String backupFileName) {
		// Builds the path without checking it. A missing file only triggers a warning, so callers
		// must test existence themselves.
		File backupFile = new File(informixBackupDirectory, backupFileName);
		if (!backupFile.exists()) {
			warn("Requested backup file ''{0}'' does not exist.",
					new Object[] { backupFile.getAbsolutePath() });
		}
		return backupFile;
	}

	/**
	 * {@inheritDoc}
	 */
	public ConnectionInformation createConnectionInformation(
			String databaseName, String userName, String password)
			throws InstanceManagerException
	{
		// A null server selects the first sqlhosts entry in the four-argument overload.
		return createConnectionInformation(databaseName, userName, password,
				null);
	}

	/**
	 * {@inheritDoc}
	 */
	public ConnectionInformation createConnectionInformation(
			String databaseName, String userName, String password, String server) throws InstanceManagerException {
		
		ensureIsInitialized();
		
		if (databaseName == null)
			throw new IllegalArgumentException(
					"The argument 'databaseName' is null");
		if (userName == null)
			throw new IllegalArgumentException(
					"The argument 'userName' is null");
		if (password == null)
			throw new IllegalArgumentException(
					"The argument 'password' is null");
		
		Sqlhost sqlhost; 
		// A named server must exist in sqlhosts, otherwise code 1532 is thrown.
		if (server != null) {
			sqlhost = sqlhosts.getSqlhost(server);
			if (sqlhost == null)
				throw new InstanceManagerException(1532, server);
		} else {
			// With no server given, the first sqlhosts entry is used.
			sqlhost = sqlhosts.getSqlhosts().get(0);
		}
		
		// createConnectionInformation0 repeats the lookup by server name and also resolves the
		// host and the port.
		return createConnectionInformation0(databaseName, userName, password, sqlhost.getServer());
	}

	/**
	 * {@inheritDoc}
	 */
	public Connection createConnection(ConnectionInformation connectionInformation) throws InstanceManagerException {
	
		ensureIsInitialized();
		
		if (connectionInformation == null)
			throw new IllegalArgumentException(
					"The argument 'connectionInformation' is null");
		
		// Opens a connection from the caller's settings, without the per-server fallback that the
		// private createConnection uses.
		return createConnection0(connectionInformation);
	}

	/**
	 * Both mDNS callbacks answer by registering the same serviceInformation again. The listener is
	 * added only after that object is built in initMDNSServiceRegistration.
	 */
	public void serviceAboutToTimeOut(ServiceEvent event)
	{
		// Our service is about to timeout, respond in kind.
		mDNSService.registerService(serviceInformation);
	}

	public void serviceHasTimedOut(ServiceEvent event)
	{
		// Our service has timeout, re-register ourself.
		mDNSService.registerService(serviceInformation);
	}

	/**
	 * Checks that the launcher, the connection factory and the mDNS service were set, then runs
	 * the setup steps in a fixed order. Any step can abort by throwing RuntimeException.
	 */
	protected void doInit()
	{
		info("Initializing instance manager...", new Object[] {});

		if (launcher == null)
			throw new IllegalStateException("A launcher has not been set");

		if (connectionFactory == null)
			throw new IllegalStateException("A connection factory has not been set");
		
		if (mDNSService == null)
			throw new IllegalStateException("An mDNS service has not been set");
			
		// Must be set before initEnvironment, which chooses file paths from it.
		isWindows = "win32".equals(System.getProperty("osgi.os"));

		// initEnvironment sets the file fields the later steps read. initServices must precede
		// initSqlhosts because the Windows branch of initSqlhosts consults the services table.
		// initOnconfig must precede initInstance because oninit reads FULL_DISK_INIT.
		initEnvironment();
		initServices();
		initSqlhosts();
		initOnconfig();
		// Tools must be registered before initInstance runs onstat and oninit.
		initLauncher();
		initCredentials();
		// Descriptors must be loaded before initRequiredDatabases uses them. The cleaner must
		// exist before anything creates a work directory.
		initExtensions();
		initWorkDirectoryCleaner();
		// The instance is brought up before required databases and users are handled, because both
		// of those steps open JDBC connections.
		initInstance();
		initRequiredDatabases();
		initRequiredUsers();
		initMDNSServiceRegistration();

		info("Instance manager initialized.", new Object[] {});
	}

	/**
	 * Reads a comma-separated list from a system property and grants connect to each listed user
	 * that is not already in sysusers. Nothing happens when the property is unset.
	 */
	private void initRequiredUsers() {
		String grantUsersProperty = System.getProperty("com.ibm.nex.informix.grant.users");
		if (grantUsersProperty != null) {
			
			Set<String> currentListOfUsers = null;
			try {
				// If the current user list cannot be read, no user is granted and setup continues.
				currentListOfUsers = getCurrentListOfUsers();
			} catch (InstanceManagerException e) {
				error("Unable to retrieve the list of current users from the Informix instance", new Object[0]);
				return;
			}
			
			// Grant "connect" authority in the database
			String[] usersToBeGrantedConnect = grantUsersProperty.split("[,]");
			for (int i = 0; i < usersToBeGrantedConnect.length; i++) {
				String userToBeGrantedConnect = usersToBeGrantedConnect[i].trim();
				// The check is an exact match against trimmed sysusers names, so users already
				// present are skipped.
				if (!currentListOfUsers.contains(userToBeGrantedConnect)) {
					try {
						String message = "Granting user '%s' connect access to the IDS instance";
						info(String.format(message, userToBeGrantedConnect), new Object[0]);
						
						// A failed grant is logged and the loop moves on to the next user.
						grantUserConnect(userToBeGrantedConnect);
					} catch (InstanceManagerException e) {
						error("Error granting user ''{0}'' connect",
								new Object[] { userToBeGrantedConnect });
						error(e.getCode(), e.getMessage(), e.getArguments());
					}
				}
			}
		}
	}

	/**
	 * Runs grant connect for one user on a connection to the sysuser database, then grants connect
	 * to public on the same statement. The user name is inserted into the SQL text as given.
	 */
	private void grantUserConnect(String user) throws InstanceManagerException {
		
		String sql = String.format("grant connect to %s", user);

		Connection connection = createConnection("sysuser");
		try {
			Statement statement = connection.createStatement();
			statement.executeUpdate(sql);
			
			// Grant connect to public so that there are no issues with the
			// userid used to create the schema and the one used to access the databases.
			statement.executeUpdate("grant connect to public");
			statement.close();
		} catch(SQLException e)
		{
			throw new InstanceManagerException(1521,
					new String[]
					{ sql, "sysuser", e.getSQLState() }, e);
		}
		try {
			connection.close();
		} catch(SQLException e)
		{
			throw new InstanceManagerException(
					1529, new String[]
					{ "sysuser", e.getSQLState() }, e);
		}
	}

	/**
	 * Reads every username from sysusers in the sysuser database, trimmed of padding, into a set
	 * that initRequiredUsers uses for membership tests.
	 */
	private Set<String> getCurrentListOfUsers() throws InstanceManagerException {
		
		Set<String> currentUserList = new HashSet<String>();
		
		Connection connection = createConnection("sysuser");
		String sql = "select username from sysusers";
		try {
			Statement statement = connection.createStatement();
			ResultSet resultSet = statement.executeQuery(sql);
			while (resultSet.next()) {
				String userName = resultSet.getString(1).trim();
				currentUserList.add(userName);
			}
			resultSet.close();
			statement.close();
		} catch (SQLException e)
		{
			throw new InstanceManagerException(1521,
					new String[]
					{ sql, "sysuser", e.getSQLState() }, e);
		}
		try {
			connection.close();
			return currentUserList;
		} catch (SQLException e) {
			throw new InstanceManagerException(
					1529, new String[]
					{ "sysuser", e.getSQLState() }, e);
		}
	}

	/**
	 * Deregisters from mDNS, stops the instance unless auto stop is disabled, then releases the
	 * cleaner, the credentials and the collaborators and clears the database maps.
	 */
	protected void doDestroy()
	{
		info("Destroying instance manager...", new Object[] {});

		// Deregister from mDNS.
		mDNSService.removeServiceProviderListener(OPTIM_DD_SERVICE_NAME, this);
		mDNSService.unregisterService(OPTIM_DD_SERVICE_NAME);

		// Auto stop is on unless the system property is set to something other than true.
		boolean autoStop = Boolean.parseBoolean(System.getProperty(
				"com.ibm.nex.informix.control.autoStop", "true"));
		if (!autoStop)
			info("Skipping auto stop of ''{0}'' as auto stop is disabled with system property.",
					new Object[] { informixServer });

		// Each pass asks onstat whether the instance is initialized. If it is, onmode -uky is run
		// and the loop goes round again to confirm; once onstat reports it is not initialized, the
		// loop ends. A failed launch of onstat or onmode, or a non-zero onmode exit, also ends the
		// loop.
		boolean done = !autoStop;
		while (!done)
		{
			OnstatDashOutputParser onstatOutputParser = null;
			try
			{
				onstatOutputParser = runOnstatDash();
			} catch (InstanceManagerException e)
			{
				done = true;
				error("Unable to determine if Informix instance is active due to launch failure of 'onstat'.",
						new Object[] {});
			}

			if (onstatOutputParser != null)
			{
				InstanceInitializationStatus instanceInitializationStatus = onstatOutputParser
						.getInstanceInitializationStatus();
				if (instanceInitializationStatus.isInitialized())
				{
					OnmodeShutdownOutputParser onmodeOutputParser = null;
					try
					{
						onmodeOutputParser = runOnmodeShutdown();
					} catch (InstanceManagerException e)
					{
						done = true;
					}

					if (onmodeOutputParser == null)
						error("Unable to stop Informix instance due to launch failure of 'onmode'.",
								new Object[] {});
					else if (onmodeOutputParser.getExitValue() != 0)
					{
						error("Informix instance ''{0}'' failed to stop.",
								new Object[] { informixServer });
						done = true;
					}
				} else
				{
					info("Informix instance ''{0}'' not currently initialized.",
							new Object[] { informixServer });
					done = true;
				}
			}
		}

		// cleaner is set by doInit, so this step expects initialization to have completed.
		cleaner.destroy();
		cleaner = null;

		// Cleared here, so the launcher and the connection factory must be set again before any
		// new initialization.
		userName = null;
		password = null;
		connectionFactory = null;
		launcher = null;

		// schemaDescriptors is not cleared; the next schema load overwrites entries of the same
		// type.
		databaseDescriptors.clear();
		requiredDatabases.clear();

		info("Instance manager destroyed.", new Object[] {});
	}

	/**
	 * Derives every file location from environment variables: INFORMIXSERVER, INFORMIXDIR,
	 * ONCONFIG, and INFORMIXSQLHOSTS on non-Windows systems.
	 */
	private void initEnvironment()
	{
		debug("Initializing environment...", new Object[] {});

		// Determine value of 'INFORMIXSERVER' from the environment.
		informixServer = System.getenv("INFORMIXSERVER");
		info("The Informix server is ''{0}''.", new Object[] { informixServer });

		// INFORMIXDIR must be set, because new File with a null path throws NullPointerException.
		informixDirectory = new File(System.getenv("INFORMIXDIR"));
		info("Informix directory is ''{0}''.", new Object[] { informixDirectory });

		informixBackupDirectory = new File(informixDirectory, "backups");
		info("Informix backup directory is ''{0}''.", new Object[] { informixBackupDirectory });

		// Make the backups directory if it does not already exist
		if(!informixBackupDirectory.exists())
			informixBackupDirectory.mkdirs();

		// Set the bin directory member and print the value.
		binDirectory = new File(informixDirectory, "bin");
		info("The 'bin' directory is ''{0}''.", new Object[] { binDirectory });

		// Set the etc directory member and print the value.
		etcDirectory = new File(informixDirectory, "etc");
		info("The 'etc' directory is ''{0}''.", new Object[] { etcDirectory });

		// On Windows the sqlhosts object is built in memory; this file is read only when
		// getSqlhostsContent is called.
		if (isWindows)
		{
			// INFORMIXSQLHOSTS is not used on Windows.
			String value = System.getenv("INFORMIXSQLHOSTS");
			if (value != null)
				warn("The environment variable 'INFORMIXSQLHOSTS' is set to ''{0}'' which can cause problems on Windows.",
						new Object[] { value });
			
			// The sqlhosts file is named after the Informix server.
			sqlhostsFile = new File(etcDirectory, "sqlhosts."
					+ informixServer);

		} else
			// Use the file named by INFORMIXSQLHOSTS.
			sqlhostsFile = new File(System.getenv("INFORMIXSQLHOSTS"));
		info("The 'sqlhosts' file being used is ''{0}''.",
				new Object[] { sqlhostsFile });

		// ONCONFIG names a file inside the etc directory and must be set, since a null child name
		// also throws NullPointerException.
		onconfigFile = new File(etcDirectory, System.getenv("ONCONFIG"));
		info("The 'onconfig' file being used is ''{0}''.",
				new Object[] { onconfigFile });

		// Set the services members.
		if (isWindows)
			servicesFile = new File("C:\\Windows\\System32\\drivers\\etc\\services");
		else
			servicesFile = new File("/etc/services");
		info("The 'services' file being used is ''{0}''.",
				new Object[] { servicesFile });

		debug("Environment initialized.", new Object[] {});
	}

	/**
	 * On non-Windows systems it parses sqlhostsFile and logs each entry. On Windows it builds a
	 * single-server sqlhosts for the local host name. I/O failures abort initialization with
	 * RuntimeException.
	 */
	private void initSqlhosts()
	{
		debug("Initializing sqlhosts...", new Object[] {});
		if (!isWindows)
		{
			try
			{
				sqlhosts = ConfigurationUtils.loadSqlhosts(sqlhostsFile);
			} catch (IOException e)
			{
				error("Unable to read ''{0}''.", new Object[] { sqlhostsFile });
				error("I/O error: %s", new Object[] { e.getMessage() });
				throw new RuntimeException("I/O error reading sqlhosts file", e);
			}
			// The local list shadows the field of the same name and is used only for logging.
			List<Sqlhost> sqlhosts = this.sqlhosts.getSqlhosts();
			info("{0} host(s) defined:", new Object[] { sqlhosts.size() });
			for (Sqlhost sqlhost : sqlhosts)
				info("{0} {1} {2} {3}.",
					new Object[] { sqlhost.getServer(),
					 sqlhost.getType(),
					 sqlhost.getHost(),
					 sqlhost.getPort() });
			debug("Sqlhosts initialized.", new Object[] {});
		} else
		{
			info("Running on Windows, creating sqlhosts...", new Object[] {});
			
			try
			{
				String host = InetAddress.getLocalHost().getHostName();
				// sqlexec is used as the service name when the services table defines it;
				// otherwise the Informix server name is used as the service name.
				String idsServiceName = services.getPort(IDS_SERVICE_NAME_DEFAULT) != null ? IDS_SERVICE_NAME_DEFAULT : informixServer;
				sqlhosts = ConfigurationUtils.createWindowsSqlhosts(
						informixServer, idsServiceName, host);
			} catch (IOException e)
			{
				error("Unable to create sqlhosts object", new Object[] {});
				error("I/O error: %s", new Object[] { e.getMessage() });
				throw new RuntimeException(
						"I/O error creating Windows sqlhosts file", e);
			}
		}
	}

	/**
	 * Parses onconfigFile and logs ROOTNAME, ROOTPATH and FULL_DISK_INIT. When runOninitVerbose
	 * calls it again, an I/O failure escapes to the caller as an unchecked RuntimeException.
	 */
	private void initOnconfig()
	{
		debug("Initializing onconfig...", new Object[] {});

		try
		{
			onconfig = ConfigurationUtils.loadOnconfig(onconfigFile);
		} catch (IOException e)
		{
			error("Unable to read ''{0}''.", new Object[] { onconfigFile });
			error("I/O error:", new Object[] { e });
			throw new RuntimeException("I/O error reqading onconfig file", e);
		}

		info("The root name is ''{0}''.",
				new Object[] { onconfig.getValue("ROOTNAME") });
		info("The root path is ''{0}''.",
				new Object[] { onconfig.getValue("ROOTPATH") });
		
		Integer fullDiskInit = onconfig.getValueAsInteger("FULL_DISK_INIT");
		info("The full disk init flag is {0}.",
				new Object[] { fullDiskInit });

		debug("Onconfig intialized...", new Object[] {});
	}

	/**
	 * Loads the services file when it is a regular file and reports which port the server is
	 * reachable on. A missing file leaves an empty table, so createConnectionInformation0 falls
	 * back to its default port.
	 */
	private void initServices()
	{
		debug("Initializing services...", new Object[] {});

		if (servicesFile.isFile())
		{
			try
			{
				services = ConfigurationUtils.loadServices(servicesFile);
				// sqlexec is checked first and then the entry named after INFORMIXSERVER; this
				// lookup only drives the log message.
				Integer port = services.getPort(IDS_SERVICE_NAME_DEFAULT);
				if (port == null)
					port = services.getPort(informixServer);
				if (port != null)
					info("The Informix sqlexec service defined as port {0}.",
							new Object[] { port });
				else
					warn("The Informix sqlexec service not defined in ''{0}''. The service will be defaulted to port 9088.",
							new Object[] { servicesFile });
			} catch (IOException e)
			{
				error("Unable to read ''{0}''.", new Object[] { servicesFile });
				error("I/O error: %s", new Object[] { e.getMessage() });
				throw new RuntimeException("I/O error reqading services file",
						e);
			}
		} else
		{
			error("The services file ''{0}'' does not exist.", new Object[] { servicesFile });
			services = new Services();
			debug("Services initialized.", new Object[] {});
		}
	}

	/**
	 * Registers the eight server tools from INFORMIXDIR/bin, then finds zip and unzip by searching
	 * the PATH followed by fixed system directories. Any missing tool aborts initialization.
	 */
	private void initLauncher()
	{
		debug("Initializing launcher...", new Object[] {});

		for (String name : new String[]
				{ 
						"oninit",
						"onmode",
						"onstat",
						"ontape",
						"dbexport",
						"dbimport",
						"onunload",
						"onload"
				})
		{
			String fileName;
			if (isWindows)
				fileName = name + ".exe";
			else
				fileName = name;
			File file = new File(binDirectory, fileName);
			// A missing tool is fatal, but one that exists without execute permission only
			// produces a warning.
			if (!file.isFile())
			{
				warn("The file ''{0}'' does not exist.", new Object[]
				{ file });
				throw new RuntimeException(
						"Missing required executable: "
								+ file.getAbsolutePath(),
						new FileNotFoundException(file.getAbsolutePath()));
			}
			if (!file.canExecute())
			{
				warn("The file ''{0}'' is not a valid executable. This may limit the Optim Repository Manager functionality.",
						new Object[]
						{ file });
			}
			debug("Configuring launcher for ''{0}'' as ''{1}''.", new Object[]
			{ name, file.getAbsolutePath() });
			launcher.addProcessDescriptor(name, file.getAbsolutePath(), true);
		}

		// The "zip" and "unzip" executables are also required; collect the
		// directories to search for them, starting with the PATH.
		List<File> directories = new ArrayList<File>();
		
		// Add the directories found in the PATH.
		String path = System.getenv("PATH");
		if (path != null)
		{
			debug("The PATH is ''{0}''.", new Object[] { path });
			// PATH entries are split on the platform path separator; entries that are not
			// directories or are already listed are skipped, and the original order is kept.
			StringTokenizer tokenizer = new StringTokenizer(path,
					File.pathSeparator);
			while (tokenizer.hasMoreTokens())
			{
				File directory = new File(tokenizer.nextToken());
				if (directory.isDirectory() && !directories.contains(directory))
					directories.add(directory);
			}
		} else
			warn("The PATH environment variable is not set.", new Object[] {});

		// Add well-known locations.
		String[] directoryNames;
		// Fixed locations are searched only after every PATH directory.
		if (isWindows)
			directoryNames = new String[]
			{ "C:\\Windows", "C:\\Windows\\System32" };
		else
			directoryNames = new String[]
			{ "/usr/bin", "/usr/sbin", "/usr/local/bin", "/bin", "/sbin" };
		String[] directoryNameCopy = directoryNames;
		int directoryNameCount = directoryNames.length;
		for (int i = 0; i < directoryNameCount; i++)
		{
			String directoryName = directoryNameCopy[i];
			File directory = new File(directoryName);
			if (directory.isDirectory() && !directories.contains(directory))
				directories.add(directory);
		}

		// Look through the list of directories for the required executables.
		String[] fileNames;
		int fileNameCount = (fileNames = new String[]
		{ "zip", "unzip" }).length;
		for (int i = 0; i < fileNameCount; i++)
		{
			String name = fileNames[i];
			String fileName;
			if (isWindows)
				fileName = name + ".exe";
			else
				fileName = name;
			// The first directory that contains the file wins, so a PATH entry takes precedence
			// over a fixed location.
			for (File directory : directories)
			{
				File file = new File(directory, fileName);
				if (file.isFile())
				{
					debug("Configuring launcher for ''{0}'' as ''{1}''.",
							new Object[]
							{ name, file.getAbsolutePath() });
					launcher.addProcessDescriptor(name, file.getAbsolutePath(),
							true);
					break;
				}
			}
			// hasProcessDescriptor tells whether the loop registered the tool; if it did not,
			// initialization fails.
			if (!launcher.hasProcessDescriptor(name))
			{
				throw new RuntimeException("Missing required executable: "
						+ fileName
						+ " not found in PATH or in well-known locations");
			}
		}

		debug("Launcher initialized.", new Object[] {});
	}

	/**
	 * Settles userName and password from system properties and the environment, failing
	 * initialization when either cannot be determined.
	 */
	private void initCredentials()
	{
		debug("Initializing credentials...", new Object[] {});

		// Determine the Informix user.
		String definedUserName = System
				.getProperty("com.ibm.nex.informix.username");
		String user = System.getenv("USER");
		// An explicit username property wins and only warns when it differs from USER. Otherwise
		// USER is used, and with neither one setup fails.
		if (definedUserName != null)
		{
			if ((user != null) && (!definedUserName.equals(user)))
				warn("The defined Informix user ''{0}'' is different from the operating system user ''{1}''.",
						new Object[]
						{ definedUserName, user });
			this.userName = definedUserName;
		} else if (user == null)
		{
			error("The 'USER' environment variable not set and no Informix user has been defined.",
					new Object[] {});
			throw new RuntimeException("Unable to determine Informix user");
		} else
		{
			info("Informix user not specified; defaulting to operating system user ''{0}''.",
					new Object[]
					{ user });
			this.userName = user;
		}

		// Determine the Informix password.
		String password = System
				.getProperty("com.ibm.nex.informix.password");
		if (password == null)
		{
			error("Informix password has not been defined.", new Object[] {});
			throw new RuntimeException("Unable to determine Informix password");
		} else
		{
			// Attempt to decrypt the password, just in case it's encrypted.
			// If not, use as-is.
			AESCipher cipher = new AESCipher();
			try
			{
				password = cipher.decrypt(password);
			} catch (Throwable e)
			{
				// Password not encrypted or not valid.
			}
			this.password = password;
		}

		debug("Credentials initialized.", new Object[] {});
	}

	/**
	 * Order matters: database descriptors look up schema types and required databases look up
	 * database types, so each map must be filled before the next loader runs.
	 */
	private void initExtensions()
	{
		debug("Initializing extensions...", new Object[] {});

		initSchemaDescriptorExtensions();
		initDatabaseDescriptorExtensions();
		initRequiredDatabaseExtensions();

		debug("Extensions initialized.", new Object[] {});
	}

	/**
	 * Reads every schema element of the SchemaDescriptor extension point into schemaDescriptors.
	 * Each element gets an optional DDL URL, an optional validator and initializer built as
	 * executable extensions, and optional scripts with a replacement map.
	 */
	private void initSchemaDescriptorExtensions()
	{
		debug("Initializing schema descriptor extensions...", new Object[] {});

		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = extensionRegistry
				.getExtensionPoint("com.ibm.nex.informix.control",
						"SchemaDescriptor");

		IExtension[] extensions = extensionPoint.getExtensions();
		debug("Got {0} extensions.", new Object[]
		{ extensions.length });
		IExtension[] extensionCopy = extensions;
		int length = extensions.length;
		for (int i = 0; i < length; i++)
		{
			IExtension extension = extensionCopy[i];
			IConfigurationElement[] schemaElements = extension
					.getConfigurationElements();
			IConfigurationElement[] elementCopy = schemaElements;
			int elementCount = schemaElements.length;
			for (int j = 0; j < elementCount; j++)
			{
				IConfigurationElement schemaElement = elementCopy[j];
				String elementName = schemaElement.getName();
				// Elements with any other name are warned about and skipped rather than failing
				// setup.
				if (!elementName.equals("schema"))
				{
					warn("Expected ''{0}'' element but encountered ''{1}''.",
							new Object[]
							{ "schema", elementName});
				} else
				{
					String type = schemaElement
							.getAttribute("type");
					debug("Type is ''{0}''.", new Object[]
					{ type });

					String ddl = schemaElement
							.getAttribute("ddl");
					debug("DDL URL is ''{0}''.", new Object[]
					{ ddl });

					SchemaValidator validator = null;
					// A validator is instantiated only when the attribute is present; an
					// instantiation failure aborts setup.
					if (schemaElement
							.getAttribute("validator") != null)
						try
						{
							validator = (SchemaValidator) schemaElement
									.createExecutableExtension("validator");
						} catch (CoreException e)
						{
							throw new RuntimeException(
									"Unable to instantiate database validator", e);
						}

					SchemaInitializer initializer = null;
					if (schemaElement
							.getAttribute("initializer") != null)
						try
						{
							initializer = (SchemaInitializer) schemaElement
									.createExecutableExtension("initializer");
						} catch (CoreException e)
						{
							throw new RuntimeException(
									"Unable to instantiate database initializer",
									e);
						}

					List<Script> scripts = null;
					Map<String, String> map = null;

					URL ddlURL = null;
					// The ddl attribute is optional, but a malformed value aborts setup with the
					// schema type in the message.
					if (ddl != null)
						try
						{
							ddlURL = new URL(ddl);
						} catch (MalformedURLException e)
						{
							error("The DDL URL ''{0}'' is not valid.",
									new Object[]
									{ ddl });
							throw new RuntimeException("Invalid DDL URL '"
									+ ddl + "' encountered for type '" + type
									+ "'", e);
						}
					IConfigurationElement[] scriptsElements = schemaElement
							.getChildren("scripts");
					// Scripts are read only when exactly one scripts child exists; zero or several
					// leave both scripts and map null.
					if (scriptsElements.length == 1)
					{
						IConfigurationElement[] mapElements = scriptsElements[0]
								.getChildren("map");
						// Likewise, replacements are read only from a single map child.
						if (mapElements.length == 1)
						{
							IConfigurationElement[] replacementElements = mapElements[0]
									.getChildren("replacement");
							IConfigurationElement[] replacementCopy = replacementElements;
							int replacementCount = replacementElements.length;
							for (int k = 0; k < replacementCount; k++)
							{
								IConfigurationElement replacementElement = replacementCopy[k];
								String key = replacementElement
										.getAttribute("key");
								debug("Key is ''{0}''.", new Object[]
								{ key });
								String value = replacementElement
										.getAttribute("value");
								debug("Value is ''{0}''.", new Object[]
								{ value });

								// The map is created on the first replacement, so a map element
								// with no replacements still leaves it null.
								if (map == null)
									map = new HashMap<String,String>();
								map.put(key, value);
							}

						}
						IConfigurationElement[] scriptElements = scriptsElements[0]
								.getChildren("script");
						IConfigurationElement[] scriptCopy = scriptElements;
						int scriptCount = scriptElements.length;
						for (int m = 0; m < scriptCount; m++)
						{
							IConfigurationElement scriptElement = scriptCopy[m];
							String sql = scriptElement
									.getAttribute("sql");
							debug("SQL URL is ''{0}''.", new Object[]
							{ sql });
							String isTemplate = scriptElement
									.getAttribute("isTemplate");
							debug("Is template is ''{0}''.", new Object[]
							{ isTemplate });
							String value = scriptElement
									.getAttribute("separator");
							debug("Separator is ''{0}''.", new Object[]
							{ value });
							// The NUL character means no separator, and executeScripts then runs
							// the whole script as one batch. Otherwise only the first character of
							// the attribute counts; for example, a value of ";;" becomes ';'.
							char separator = '\000';
							if ((value != null) && (!value.isEmpty()))
								separator = value.charAt(0);

							URL sqlURL = null;
							try
							{
								sqlURL = new URL(sql);
							} catch (MalformedURLException e)
							{
								error("The SQL URL ''{0}'' is not valid.",
										new Object[]
										{ sql });
								throw new RuntimeException("Invalid SQL URL '"
										+ sql + "' encountered for type '"
										+ type + "'", e);
							}
							// A missing isTemplate attribute means no macro replacement.
							boolean template = isTemplate == null ? false
									: Boolean.parseBoolean(isTemplate);
							Script script = new Script(sqlURL, template,
									separator);

							if (scripts == null)
								scripts = new ArrayList<Script>();
							scripts.add(script);
						}
					}
					// scripts and map stay null when none were declared;
					// SchemaDescriptor.hasScripts relies on that.
					SchemaDescriptor schemaDescriptor = new SchemaDescriptor(
							type, ddlURL, validator, initializer, scripts, map);
					schemaDescriptors.put(type, schemaDescriptor);
				}
			}
		}

		debug("Schema descriptor extensions initialized.", new Object[] {});
	}

	/**
	 * Reads database elements from the DatabaseDescriptor extension point. Each one becomes a
	 * descriptor with ANSI and logging flags and an ordered list of already-loaded schema
	 * descriptors.
	 */
	private void initDatabaseDescriptorExtensions()
	{
		debug("Initializing database descriptor extensions...", new Object[] {});
		
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = extensionRegistry
				.getExtensionPoint("com.ibm.nex.informix.control",
						"DatabaseDescriptor");

		IExtension[] extensions = extensionPoint.getExtensions();
		debug("Got {0} extensions.", new Object[]
		{ extensions.length });
		IExtension[] extensionCopy = extensions;
		int length = extensions.length;
		for (int i = 0; i < length; i++)
		{
			IExtension extension = extensionCopy[i];
			IConfigurationElement[] databaseElements = extension
					.getConfigurationElements();
			IConfigurationElement[] elementCopy = databaseElements;
			int elementCount = databaseElements.length;
			for (int j = 0; j < elementCount; j++)
			{
				IConfigurationElement databaseElement = elementCopy[j];
				String elementName = databaseElement.getName();
				if (elementName.equals("database"))
				{
					String databaseType = databaseElement.getAttribute("type");
					debug("Type is ''{0}''.", new Object[]
					{ databaseType });

					String isAnsiMode = databaseElement
							.getAttribute("isAnsiMode");
					debug("ANSI mode is ''{0}''.", new Object[]
					{ isAnsiMode });

					String usesLogging = databaseElement
							.getAttribute("usesLogging");
					debug("Uses logging is ''{0}''.", new Object[]
					{ usesLogging });

					// isAnsiMode defaults to false and usesLogging to true, so a database element
					// with neither attribute is created with log.
					boolean ansi = isAnsiMode == null ? false : Boolean
							.parseBoolean(isAnsiMode);
					boolean logging = usesLogging == null ? true : Boolean
							.parseBoolean(usesLogging);

					IConfigurationElement[] schemaElements = databaseElement
							.getChildren("schema");
					// A database type must name at least one schema, otherwise setup aborts.
					if (schemaElements.length == 0)
					{
						error("Database type ''{0}'' does not declare any schemas.",
								new Object[]
								{ databaseType });
						throw new RuntimeException("Database type '"
								+ databaseType
								+ "' does not declare any schemas.");
					}
					List<SchemaDescriptor> schemaDescriptors = new ArrayList<SchemaDescriptor>();
					IConfigurationElement[] schemaCopy = schemaElements;
					int schemaCount = schemaElements.length;
					for (int k = 0; k < schemaCount; k++)
					{
						IConfigurationElement schemaElement = schemaCopy[k];
						String schemaType = schemaElement.getAttribute("type");
						// The schema type must already be in schemaDescriptors; an unknown type
						// aborts setup.
						SchemaDescriptor schemaDescriptor = this.schemaDescriptors.get(schemaType);
						if (schemaDescriptor == null)
						{
							error("Required schema of type ''{0}'' for database of type ''{1}'' is unknown.",
									new Object[]
									{ schemaType, databaseType });
							throw new RuntimeException("Required schema '"
									+ schemaType + "' for database '"
									+ databaseType + "' is unknown");
						}
						schemaDescriptors.add(schemaDescriptor);
					}
					DatabaseDescriptor databaseDescriptor = new DatabaseDescriptor(
							databaseType, ansi, logging, schemaDescriptors);
					databaseDescriptors.put(databaseType, databaseDescriptor);
				} else
				{
					warn("Expected ''{0}'' element but encountered ''{1}''.",
							new Object[]
							{ "database", elementName });
				}
			}
		}
		debug("Database descriptor extensions initialized.", new Object[] {});
	}

	/**
	 * Reads requiredDatabase elements, each a name and a database type, into requiredDatabases.
	 */
	private void initRequiredDatabaseExtensions() {
		debug("Initializing required database extensions...", new Object[0]);
		
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = extensionRegistry
				.getExtensionPoint("com.ibm.nex.informix.control",
						"RequiredDatabase");
		
		IExtension[] extensions = extensionPoint.getExtensions();
		debug("Got {0} extensions.", new Object[]
		{ extensions.length });
		IExtension[] extensionCopy = extensions;
		int length = extensions.length;
		for (int i = 0; i < length; i++)
		{
			IExtension extension = extensionCopy[i];
			IConfigurationElement[] requiredDatabaseElements = extension.getConfigurationElements();
			
			IConfigurationElement[] elementCopy = requiredDatabaseElements;
			int elementCount = requiredDatabaseElements.length;
			for (int j = 0; j < elementCount; j++) {
				IConfigurationElement requiredDatabaseElement = elementCopy[j];
				String elementName = requiredDatabaseElement.getName();
				if (!elementName.equals("requiredDatabase")) {
					warn("Expected ''{0}'' element but encountered ''{1}''.", new Object[]
							{ "requiredDatabase", elementName });
				} else {
					String name = requiredDatabaseElement.getAttribute("name");
					debug("Name is ''{0}''.", new Object[]
							{ name }); 
					
					String type = requiredDatabaseElement.getAttribute("type");
					debug("Type is ''{0}''.", new Object[]
							{ type }); 
					
					// A name seen in any earlier extension is fatal.
					if (requiredDatabases.containsKey(name)) {
						error("A required database named ''{0}'' already encountered.", new Object[] { name });
						throw new RuntimeException("A required database named '" + name + "' already encountered");
					}
					
					// The type must match a loaded database descriptor, so this loader must run
					// after initDatabaseDescriptorExtensions.
					if (!databaseDescriptors.containsKey(type)) {
						error("Required database ''{0}'' is of unknown type ''{1}''.", new Object[] { name, type });
						throw new RuntimeException("Required database '" + name + "' is of unknown type '" + type + "'");
					}
					
					RequiredDatabase requiredDatabase = new RequiredDatabase(name, type);
					requiredDatabases.put(name, requiredDatabase);
				}
			}
		}
		debug("Required database extensions initialized.", new Object[0]);
	}
	
	private void initWorkDirectoryCleaner()
	{
		debug("Initializing work directory cleaner...", new Object[] {});
		cleaner = new WorkDirectoryCleaner();
		cleaner.init();
		debug("Work directory cleaner initialized.", new Object[] {});
	}

	/**
	 * Makes sure the instance is running unless auto start is disabled by system property.
	 */
	private void initInstance()
	{
		debug("Initializing IDS instance...", new Object[] {});

		boolean autoStart = Boolean.parseBoolean(System.getProperty(
				"com.ibm.nex.informix.control.autoStart", "true"));
		if (!autoStart)
			info("Skipping auto start of ''{0}'' as auto start is disabled with system property.",
					new Object[] { informixServer });

		// Each pass runs onstat -. If shared memory is initialized the loop ends after logging
		// details. Otherwise oninit runs, and a zero exit sends the loop back to onstat, which
		// ends it once the instance reports initialized. Launch failures and a non-zero oninit
		// exit end the loop without throwing.
		boolean done = !autoStart;
		while (!done)
		{
			OnstatDashOutputParser onstatOutputParser = null;
			try
			{
				onstatOutputParser = runOnstatDash();
			} catch (InstanceManagerException e)
			{
				done = true;
				error("Unable to determine if Informix instance ''{0}'' is active due to launch failure of 'onstat'.",
						new Object[]
						{ informixServer });
			}

			if (onstatOutputParser != null)
			{
				InstanceInitializationStatus instanceInitializationStatus = onstatOutputParser
						.getInstanceInitializationStatus();
				if (instanceInitializationStatus.isInitialized())
				{
					done = true;
					info("Shared memory for Informix instance ''{0}'' has been initialized.",
							new Object[]
							{ informixServer });
					info("Product name is {0}.", new Object[]
					{ instanceInitializationStatus.getProductName() });
					info("Status is {0}.", new Object[]
					{ instanceInitializationStatus.getStatus() });
					info("Up-time is {0}.", new Object[]
					{ instanceInitializationStatus.getUpTime() });
					info("Shared memory size is {0}.", new Object[]
					{ instanceInitializationStatus.getSharedMemorySize() });
				} else
				{
					OninitVerboseOutputParser oninitOutputParser = null;
					try
					{
						oninitOutputParser = runOninitVerbose();
					} catch (InstanceManagerException e)
					{
						done = true;
						error("Unable to start Informix instance ''{0}'' due to launch failure of 'oninit'.",
								new Object[]
								{ informixServer });
					}

					if (oninitOutputParser != null)
						if (oninitOutputParser.getExitValue() == 0)
							info("Informix instance ''{0}'' started successfully.",
									new Object[]
									{ informixServer });
						else
						{
							error("Informix instance ''{0}'' failed to start.",
									new Object[]
									{ informixServer });
							done = true;
						}
				}
			}
		}
		debug("IDS instance initialized.", new Object[] {});
	}

	/**
	 * Creates each required database that is missing. For each one that exists, it runs the
	 * validators of its schemas and, on a failed validation, the matching initializer. Errors are
	 * logged per database; only failing to list databases aborts setup.
	 */
	private void initRequiredDatabases() {
		debug("Initializing required databases...", new Object[0]);
		
		// With no database required, the instance's databases need not be listed.
		if (requiredDatabases.isEmpty()) {
			return;
		}
		
		List<String> databaseNames;
		try {
			databaseNames = getDatabaseNames0();
		} catch(InstanceManagerException e) {
			error("Unable to obtain list of names of currently defined databases: ''{0}''", new Object[] { e.getMessage() });
			throw new RuntimeException("Unable to obtain list of names of currently defined databases", e);
		}
		
		for (String databaseName : requiredDatabases.keySet()) {
			RequiredDatabase requiredDatabase = requiredDatabases.get(databaseName);
			String databaseType = requiredDatabase.getType();
			debug("Database ''{0}'' is of type ''{1}''.", new Object[]
					{ databaseName, databaseType });
			
			if (!databaseNames.contains(databaseName)) {
				info("Database ''{0}'' of type ''{1}'' is required but does not exist.", new Object[] {
						databaseName, databaseType });
				try {
					info("Creating database ''{0}''...", new Object[] { databaseName });
					try {
						// Creation goes straight to createDatabase0, bypassing the public
						// identifier check.
						createDatabase0(databaseName, databaseType);
					} catch (DatabaseInitializerException e) {
						error("Database initializer failed to initialize database ''{0}'' of type ''{1}''.", new Object[]
							{ databaseName, databaseType });
					}
					info("Database ''{0}'' created.", new Object[] { databaseName });
				} catch (DatabaseDDLExecutionException e) {
					error("Error while running DDL for database ''{0}'' of type ''{1}''.", new Object[]
							{ databaseName, databaseType });
					error(e.getCode(), e.getMessage(), e.getArguments());
				} catch (InstanceManagerException e) {
					error("Failed to create database ''{0}'' of type ''{1}''.", new Object[]
							{ databaseName, databaseType });
				}
			} else {
				debug("Database ''{0}'' exists.", new Object[] { databaseName });
				// Only schemas with a validator are examined; schemas without one are skipped even
				// if they have an initializer.
				DatabaseDescriptor databaseDescriptor = databaseDescriptors.get(databaseType);
				
				// Connection, opened on first use.
				Connection connection = null;
				
				// Iterate over the schemas in the database descriptor.
				for (SchemaDescriptor schemaDescriptor : databaseDescriptor.getSchemaDescriptors()) {
					String schemaType = schemaDescriptor.getType();
					SchemaValidator validator = schemaDescriptor.getValidator();
					
					// If there is a validator, run it.
					if (validator != null) {
						debug("Validator for schema of type ''{0}'' for database ''{1}'' is ''{2}''.",
								new Object[] { schemaType, databaseName, validator.getClass() });
						
						// Connect to the database if not already connected.
						if (connection == null) {
							try {
								connection = createConnection(databaseName);
							} catch (InstanceManagerException e) {
								error("Unable to establish connection to database ''{0}'' although it exists.",
										new Object[] { databaseName });
								// The schema is skipped; because connection is still null, the
								// next schema with a validator tries to connect again.
								continue;
							}
						}
						
						// Run the validator.
						boolean valid = true;
						try {
							valid = validator.isValid(databaseName, databaseType, schemaType, connection);
						} catch(SQLException e) {
							error("Database validator ''{0}'' encountered SQL error while validating database ''{1}'' of type ''{2}''.", new Object[]
									{ validator, databaseName, databaseType });
						} catch(Throwable e) {
							error("Database validator ''{0}'' failed to validate database ''{1}'' of type ''{2}''.", new Object[]
									{ validator, databaseName, databaseType });
						}
						
						// If the database is not valid, try to find an appropriate initializer.
						if (!valid) {
							SchemaInitializer initializer = schemaDescriptor.getInitializer();
							if (initializer != null) {
								debug("Initializer for schema of type ''{0}'' for database ''{1}'' is ''{2}''.",
										new Object[] { schemaType, databaseName, initializer.getClass() });
								
								// Run the initializer.
								try {
									initializer.initialize(databaseName, databaseType, schemaType, connection);
								} catch (SQLException e) {
									error("Database initializer ''{0}'' encountered SQL error while initializing database ''{1}'' of type ''{2}''.", new Object[]
											{ initializer, databaseName, databaseType });
								} catch (Throwable e) {
									error("Database initializer ''{0}'' failed to initialize database ''{1}'' of type ''{2}''.", new Object[]
											{ initializer, databaseName, databaseType });
								}
							} else {
								warn("Database validator ''{0}'' indicates database ''{1}'' is invalid but no initializer is available to initialize the database." , new Object[]
										{ validator, databaseName });
							}
						}
					}
				}
				
				// If we have a connection, close it.
				if (connection != null) {
					try {
						connection.close();
					} catch (SQLException e) {
						warn("SQL error while disconnecting from database ''{0}''.", new Object[] { databaseName });
					}
				}
			}
		}
		debug("Required databases initialized.", new Object[0]);
	}

	/**
	 * Registers this process under the DNS-SD service name on a multicast IPv4 address and port
	 * taken from system properties, unless notification is disabled. Invalid settings abort
	 * initialization.
	 */
	private void initMDNSServiceRegistration() {
		String disabledValue = System.getProperty("com.ibm.nex.dd.notification.disabled", "false");
		boolean disabled = Boolean.parseBoolean(disabledValue);
		debug("The UDP/multicast notification disabled flag is ''{0}''.",
				new Object[] { disabled });
		if (disabled)
			return;

		String ipv4AddressValue = System.getProperty("com.ibm.nex.dd.notification.ipv4.address", "230.0.0.1");
		debug("The UDP/multicast notification IPv4 address is ''{0}''",
				new Object[] { ipv4AddressValue });

		String portValue = System.getProperty("com.ibm.nex.dd.notification.port", "4444");
		debug("The UDP/multicast notification port is ''{0}''",
				new Object[] { portValue });

		InetAddress address;
		try {
			address = InetAddress.getByName(ipv4AddressValue);
		} catch (UnknownHostException e) {
			error("The specified address ''{0}'' is not a valid address.",
					new Object[] { ipv4AddressValue });
			throw new RuntimeException("Unable to parse UDP/multicast address", e);
		}
		if (!(address instanceof Inet4Address)) {
			error("The specified address ''{0}'' is not an IPv4 address.",
					new Object[] { address });
			throw new RuntimeException("Invalid IPv4 address");
		}
		if (!address.isMulticastAddress()) {
			error("The specified address ''{0}'' is not a UDP/multicast address.",
					new Object[] { address });
			throw new RuntimeException("Invalid UDP/multicast address");
		}

		int port;
		try {
			port = Integer.parseInt(portValue);
		} catch (NumberFormatException e) {
			error("The specified port ''{0}'' is not a valid integer.",
					new Object[] { portValue });
			throw new RuntimeException("Unable to parse UDP/multicast port", e);
		}
		// The port must be an integer from 0 to 65535, so 70000 is rejected after parsing.
		if (port < 0 || port > 65535) {
			error("The specified port ''{0}'' is not a valid UDP port (0 through 65535),",
					new Object[] { port });
			throw new RuntimeException("Invalid UDP/multicast port");
		}

		// Create our service information description.
		List<InetAddress> addresses = new ArrayList<InetAddress>();
		addresses.add(address);
		Map<String, String> text = new HashMap<String, String>();
		text.put("version", "9.1.0");
		List<Pointer> pointers = new ArrayList<Pointer>();
		pointers.add(new Pointer(SERVICES_DNS_SD_SERVICE_NAME, 4500L, 1, OPTIM_DD_SERVICE_NAME));
		serviceInformation = new ServiceInformation(OPTIM_DD_SERVICE_NAME, 4500L, port, null, addresses, text, pointers);
		
		// Register our service with mDNS.
		mDNSService.registerService(serviceInformation);
		mDNSService.addServiceProviderListener(OPTIM_DD_SERVICE_NAME, this);
	}

	/**
	 * Returns the raw file text. On Windows this is the etc/sqlhosts.<server> file, not the
	 * in-memory sqlhosts.
	 */
	private String getSqlhostsContent0() throws InstanceManagerException
	{
		try
		{
			return readContent(sqlhostsFile);
		} catch (IOException e)
		{
			throw new InstanceManagerException(1501,
					sqlhostsFile.getAbsolutePath(), e);
		}
	}

	private String getOnconfigContent0() throws InstanceManagerException
	{
		try
		{
			return readContent(onconfigFile);
		} catch (IOException e)
		{
			throw new InstanceManagerException(1502,
					onconfigFile.getAbsolutePath(), e);
		}
	}

	/**
	 * Returns null when MSGPATH is absent from onconfig or the file does not exist; only a read
	 * failure throws, with code 1503.
	 */
	private String getMessagesContent0() throws InstanceManagerException
	{
		String messagePath = onconfig.getValue("MSGPATH");
		if (messagePath == null)
			return null;

		// A leading $INFORMIXDIR/ is resolved against the Informix directory; see
		// resolveConfiguredFile.
		File messageFile = resolveConfiguredFile(messagePath);
		if (!messageFile.exists())
			return null;

		try
		{
			return readContent(messageFile);
		} catch (IOException e)
		{
			throw new InstanceManagerException(1503,
					messageFile.getAbsolutePath(), e);
		}
	}

	/**
	 * Same contract as the messages file, but for CONSOLE and error code 1504.
	 */
	private String getConsoleContent0() throws InstanceManagerException
	{
		String consolePath = onconfig.getValue("CONSOLE");
		if (consolePath == null)
			return null;

		File consoleFile = resolveConfiguredFile(consolePath);
		if (!consoleFile.exists())
			return null;

		try
		{	
			return readContent(consoleFile);
		} catch (IOException e)
		{
			throw new InstanceManagerException(1504,
					consoleFile.getAbsolutePath(), e);
		}
	}

	private InstanceInitializationStatus getInstanceInitalizationStatus0()
			throws InstanceManagerException
	{
		OnstatDashOutputParser outputParser = runOnstatDash();
		InstanceInitializationStatus status = outputParser
				.getInstanceInitializationStatus();
		// Fills in the server name only when the parsed onstat output did not supply one.
		if (status.getInformixServer() == null)
			status.setInformixServer(informixServer);
		return status;
	}

	private InstanceStartStatus startInstance0()
			throws InstanceManagerException
	{
		OninitVerboseOutputParser outputParser = runOninitVerbose();
		InstanceStartStatus instanceStartStatus = outputParser.getInstanceStartStatus();
		// Listeners are notified only on success, from the calling thread, before the status is
		// returned.
		if (instanceStartStatus.isSuccess())
			fireInstanceStarted();
		return instanceStartStatus;
	}

	private InstanceStopStatus stopInstance0()
			throws InstanceManagerException
	{
		OnmodeShutdownOutputParser outputParser = runOnmodeShutdown();
		InstanceStopStatus instanceStopStatus = outputParser
				.getInstanceStopStatus();
		if (instanceStopStatus.isSuccess())
			fireInstanceStopped();
		return instanceStopStatus;
	}

	/**
	 * Runs onstat -g seg and returns the parsed segment list.
	 */
	private List<InstanceSegment> getInstanceSegments0()
			throws InstanceManagerException
	{
		OnstatSegmentsOutputParser outputParser = runOnstatDashGSeg();
		return outputParser.getInstanceSegments();
	}

	/**
	 * Lists database names from sysmaster's sysdatabases, trimming padding so names compare equal
	 * to the names callers pass in.
	 */
	private List<String> getDatabaseNames0() throws InstanceManagerException
	{
		List<String> databaseNames = new ArrayList<String>();
		Connection connection = createConnection("sysmaster");
		String sql = "select name from sysdatabases";
		try
		{
			Statement statement = connection.createStatement();
			ResultSet resultSet = statement.executeQuery(sql);
			while (resultSet.next())
			{
				String databaseName = resultSet.getString(1).trim();
				databaseNames.add(databaseName);
			}
			resultSet.close();
			statement.close();
		} catch (SQLException e)
		{
			throw new InstanceManagerException(1521,
					new String[]
					{ sql, "sysmaster", e.getSQLState() }, e);
		}
		try
		{
			connection.close();
			return databaseNames;
		} catch (SQLException e)
		{
			throw new InstanceManagerException(
					1529, new String[]
					{ "sysmaster", e.getSQLState() }, e);
		}
	}

	/**
	 * Returns null when no sysdatabases row matches. Otherwise it maps the row's columns, treating
	 * a flag as true only when it equals 1.
	 */
	private DatabaseInformation getDatabaseInformation0(String databaseName)
			throws InstanceManagerException
	{
		DatabaseInformation databaseInformation = null;
		Connection connection = createConnection("sysmaster");
		String sql = "select * from sysdatabases where name = ?";
		try
		{
			PreparedStatement statement = connection.prepareStatement(sql);
			statement.setString(1, databaseName);
			ResultSet resultSet = statement.executeQuery();
			if (resultSet.next())
			{
				databaseInformation = new DatabaseInformation();
				databaseInformation.setName(databaseName);
				int partNumber = resultSet.getInt("partnum");
				databaseInformation.setPartNumber(partNumber);
				String owner = resultSet.getString("owner").trim();
				databaseInformation.setOwner(owner);
				java.sql.Date createdDate = resultSet.getDate("created");
				databaseInformation.setCreatedDate(createdDate);
				int isLogging = resultSet.getInt("is_logging");
				databaseInformation.setLogging(isLogging == 1);
				int isAnsi = resultSet.getInt("is_ansi");
				databaseInformation.setAnsi(isAnsi == 1);
				int isNls = resultSet.getInt("is_nls");
				databaseInformation.setNls(isNls == 1);
				int isCaseInsensitive = resultSet.getInt("is_case_insens");
				databaseInformation.setCaseInsensitive(isCaseInsensitive == 1);
			}
			resultSet.close();
			statement.close();
		} catch (SQLException e)
		{
			throw new InstanceManagerException(1521,
					new String[]
					{ sql, "sysmaster", e.getSQLState() }, e);
		}
		try
		{
			connection.close();
			return databaseInformation;
		} catch (SQLException e)
		{
			throw new InstanceManagerException(
					1520, new String[]
					{ "sysmaster", e.getSQLState() }, e);
		}
	}
	
	/**
	 * Creates the database on a sysmaster connection, using log mode ansi when the type is ANSI,
	 * else with log when it uses logging, else no logging clause. It then applies each schema on a
	 * new connection to the database. Example: database orders of a logging, non-ANSI type runs
	 * create database orders with log.
	 */
	private void createDatabase0(String databaseName, String databaseType) throws InstanceManagerException,
			DatabaseDDLExecutionException, DatabaseInitializerException
	{
		DatabaseDescriptor databaseDescriptor = databaseDescriptors.get(databaseType);
		if (databaseDescriptor == null) {
			throw new InstanceManagerException(1530, databaseType);
		}

		debug("Creating database ''{0}'' of type ''{1}''...", new Object[] { databaseName, databaseType });
		
		// First, create the database.
		Connection connection = createConnection("sysmaster");
		StringBuilder builder = new StringBuilder();
		builder.append("create database ");
		builder.append(databaseName);
		if (databaseDescriptor.isAnsi()) {
			builder.append(" with log mode ansi");
		} else if (databaseDescriptor.isLogging()) {
			builder.append(" with log");
		}
		String sql = builder.toString();
		debug("Creating database ''{0}'' using SQL ''{1}''...", new Object[]
				{ databaseName, sql });
		try {
			Statement statement = connection.createStatement();
			statement.executeUpdate(sql);
			
			// Grant connect to public so that there are no issues with the
			// userid used to create the schema and the one used to access the databases.
			statement.executeUpdate("grant connect to public");
			statement.close();
		} catch(SQLException e)
		{
			throw new InstanceManagerException(1522,
					new String[]
					{ sql, "sysmaster", e.getSQLState() }, e);
		}
		try {
			connection.close();
		} catch(SQLException e)
		{
			throw new InstanceManagerException(
					1529, new String[]
					{ "sysmaster", e.getSQLState() }, e);
		}
		
		// The second phase runs only if some schema has a DDL URL or scripts. Otherwise the
		// initializers and validators of this type are not called here at all.
		if(databaseDescriptor.hasSchemaWithUrl() || databaseDescriptor.hasSchemaWithScripts())
		{
			connection = createConnection(databaseName);
			
			// For each schema in declared order: DDL, then scripts, then the initializer, then the
			// validator.
			for (SchemaDescriptor schemaDescriptor : databaseDescriptor.getSchemaDescriptors()) {
				String schemaType = schemaDescriptor.getType();
				
				if (schemaDescriptor.hasUrl()) {
					executeDDL(databaseName, connection, schemaDescriptor);
				}
				
				if (schemaDescriptor.hasScripts()) {
					executeScripts(databaseName, connection, schemaDescriptor);
				}
				// valid is still false at this point, so the initializer runs whenever the schema
				// declares one.
				boolean valid = false;
				SchemaInitializer initializer = schemaDescriptor
						.getInitializer();
				if (initializer != null && !valid)
				{
					debug("Invoking initializer ''{0}''...", new Object[]
					{ initializer.getClass().getName() });
					try
					{
						initializer.initialize(databaseName, databaseType,
								schemaType, connection);
					} catch (SQLException e)
					{
						// Only SQLException is wrapped, here as code 1525; other exceptions from
						// the initializer propagate as they are.
						throw new InstanceManagerException(
								1525,
								new String[]
								{ initializer.getClass().getName(),
										databaseName, e.getSQLState() }, e);
					}
				}

				SchemaValidator validator = schemaDescriptor.getValidator();
				if (validator != null)
				{
					debug("Invoking validator ''{0}''...", new Object[]
					{ validator.getClass().getName() });
					try
					{
						valid = validator.isValid(databaseName, databaseType,
								schemaType, connection);
					} catch (SQLException e)
					{
						// A validator SQLException becomes code 1524 and stops the remaining
						// schemas.
						throw new InstanceManagerException(
								1524,
								new String[]
								{ validator.getClass().getName(), databaseName,
										e.getSQLState() }, e);
					}
				}
			}

			try
			{
				connection.close();
			} catch (SQLException e)
			{
				throw new InstanceManagerException(
						1529, new String[]
						{ databaseName, e.getSQLState() }, e);
			}
		}
	}

	/**
	 * Loads the DDL text from the schema URL, splits it on semicolons and runs all non-empty
	 * pieces as one JDBC batch. A load failure gives code 1531 and an execution failure gives
	 * DatabaseDDLExecutionException 1523.
	 */
	private void executeDDL(String databaseName, Connection connection, SchemaDescriptor schemaDescriptor) throws InstanceManagerException
	{	
		// Get the URL of the DDL.
		URL url = schemaDescriptor.getUrl();
		
		// Load the DDL.
		debug("Loading DDL from URL ''{0}''...", new Object[] { url });
		String ddl;
		try {
			InputStream inputStream = url.openStream();
			ddl = readContent(inputStream);
			inputStream.close();
		} catch (IOException e) {
			throw new InstanceManagerException(1531, url.toString(), e);
		}
		// In debug mode the whole text goes to standard output rather than through the logger.
		if (isDebugEnabled()) {
			debug("Loaded DDL:", new Object[] { });
			System.out.println(ddl);
		}
		
		// Execute the DDL, one batch per ';'-separated statement.
		try {
			Statement statement = connection.createStatement();
			// For example, "create table a(x int); create index i on a(x);" becomes two batch
			// entries; the whitespace after the last semicolon trims to empty and is skipped.
			StringTokenizer tokenizer = new StringTokenizer(ddl, ";");
			while (tokenizer.hasMoreTokens()) {
				String batch = tokenizer.nextToken().trim();
				if (batch.isEmpty())
					continue;
				if (isDebugEnabled()) {
					debug("Adding DDL batch:", new Object[] { });
					System.out.println(batch);
				}
				statement.addBatch(batch);
			}
			debug("Executing batch...", new Object[] { });
			statement.executeBatch();
			statement.close();
		} catch (SQLException e) {
			throw new DatabaseDDLExecutionException(
					1523, new String[]
							{
							databaseName, e.getSQLState(), e.getMessage() }, e);
		}
	}

	/**
	 * Runs each script of the schema in list order. Each script is loaded from its URL,
	 * macro-replaced when it is a template, split into batches when it has a separator, and
	 * executed as its own JDBC batch. The first failure stops the rest.
	 */
	private void executeScripts(String databaseName, Connection connection, SchemaDescriptor schemaDescriptor) throws InstanceManagerException
	{
		// Get the scripts
		List<Script> scripts = schemaDescriptor.getScripts();
		debug("Executing {0} scripts...", new Object[] { scripts.size() });
		
		// Get the macro map.
		Map<String, String> map = new HashMap<String, String>();
		if (schemaDescriptor.getMap() != null)
			map.putAll(schemaDescriptor.getMap());
		
		// Batching stuff.
		StringBuilder builder = new StringBuilder();
		for (Script script : scripts) {
			
			// Get the URL of the script.
			URL url = script.getUrl();
			
			// Is this a macro'd script?
			boolean template = script.isTemplate();
			
			// Is there a batch separator?
			char separator = script.getSeparator();
			
			// Load the script.
			debug("Loading SQL from URL ''{0}''...", new Object[] { url });
			String sql;
			try {
				InputStream inputStream = url.openStream();
				sql = readContent(inputStream);
				inputStream.close();
			} catch (IOException e) {
				throw new InstanceManagerException(1531, url.toString(), e);
			}
			if (isDebugEnabled()) {
				debug("Loaded SQL:", new Object[] { });
				System.out.println(sql);
			}
			
			// Perform macro replacement if necessary.
			if (template)
				for (String key : map.keySet()) {
					if (sql.contains(key)) {
						String value = map.get(key);
						// A value of the form ${name} is replaced by the system property name, or
						// by an empty string when it is unset. For example, ${db.owner} yields the
						// value of db.owner.
						if (value.startsWith("${") && value.endsWith("}")) {
							String propertyName = value.substring(2, value.length() - 1);
							value = System.getProperty(propertyName, "");
						}
						debug("Replacing occurrences of ''{0}'' with ''{1}''...", new Object[] { key, value });
						sql = sql.replace(key, value);
					}
				}
			
			// Execute the SQL.
			try
			{
				// Create a statement.
				Statement statement = connection.createStatement();
				
				// Batch if necessary.
				if (separator != '\000') {
					
					// Parse the SQL script and add batches.
					builder.setLength(0);
					// StringTokenizer treats CR and LF as delimiters and returns no empty tokens,
					// so blank lines never reach the builder.
					StringTokenizer tokenizer = new StringTokenizer(sql, "\r\n");
					while (tokenizer.hasMoreTokens()) {
						String token = tokenizer.nextToken();
						if (token.isEmpty() || token.charAt(0) != separator) {
							builder.append(token);
							builder.append('\n');
						} else {
							if (builder.length() > 0) {
								String batch = builder.toString();
								if (isDebugEnabled()) {
									debug("Adding SQL batch:", new Object[] { });
									System.out.println(batch);
								}
								statement.addBatch(batch);
								builder.setLength(0);
							}
						}
					}
					// Text after the last separator line becomes a final batch unless it is only
					// whitespace.
					if (builder.toString().trim().length() > 0) {
						String batch = builder.toString();
						if (isDebugEnabled()) {
							debug("Adding SQL batch:", new Object[] { });
							System.out.println(batch);
						}
						statement.addBatch(batch);
						builder.setLength(0);
					}
				} else {
					
					// Batching is disabled.
					statement.addBatch(sql);
				}
				
				// Execute the batch.
				debug("Executing batch...", new Object[] { });
				statement.executeBatch();
				statement.close();
			} catch (SQLException e) {
				// The stack trace goes to standard error before the exception is wrapped with code
				// 1523.
				e.printStackTrace();
				throw new DatabaseDDLExecutionException(
						1523, new String[]
								{
								databaseName, e.getSQLState(), e.getMessage() }, e);
			}
		}
	}
	
	/**
	 * Exports into a fresh work directory and zips the result. It expects dbexport to leave
	 * database.exp there and packs it into database.zip. Success and the file are set only when
	 * both tools exit 0 and the zip exists; the directory is removed later by the cleaner.
	 */
	private DatabaseExportStatus exportDatabase0(String databaseName)
			throws InstanceManagerException
	{
		// Create a temporary work directory.
		File directory = createWorkDirectory("exp");

		// Run dbexport from the work directory.
		DbexportDatabaseOutputParser dbexportOutputParser = runDbexportDatabaseDashODirectory(
				databaseName, directory);
		if (dbexportOutputParser.getExitValue() == 0)
		{
			// Run zip from the work directory.
			String fileName = databaseName + ".zip";
			String path = databaseName + ".exp";
			ZipDashRNamePathOutputParser zipOutputParser = runZipDashRNamePath(
					directory, fileName, path);
			if (zipOutputParser.getExitValue() == 0)
			{
				// Get the zip file and fill in the status.
				File file = new File(directory, fileName);
				if (file.exists())
				{
					dbexportOutputParser.getDatabaseExportStatus().setSuccess(
							true);
					dbexportOutputParser.getDatabaseExportStatus()
							.setFile(file);
				}
			}
		}

		return dbexportOutputParser.getDatabaseExportStatus();
	}

	/**
	 * Writes the caller's zip into a new work directory, unzips it, and runs dbimport with logging
	 * when database.exp appeared. If the unzip succeeds but that directory is missing, the initial
	 * empty status is returned. An unzip failure throws code 1516.
	 */
	private DatabaseImportStatus importDatabase0(String databaseName,
			InputStream inputStream) throws InstanceManagerException
	{
		DatabaseImportStatus databaseImportStatus = new DatabaseImportStatus();

		File directory = createWorkDirectory("imp");
		String fileName = databaseName + ".zip";
		File file = new File(directory, fileName);

		try
		{
			// Copies in 4096-byte chunks until read returns -1; a write failure gives code 1518
			// with the target path.
			byte[] buffer = new byte[4096];
			FileOutputStream outputStream = new FileOutputStream(file);
			int length;
			do
			{
				length = inputStream.read(buffer);
				if (length > 0)
					outputStream.write(buffer, 0, length);
			} while (length > 0);
			outputStream.close();

		} catch (IOException e)
		{
			throw new InstanceManagerException(1518,
					file.getAbsolutePath(), e);
		}

		UnzipNameOutputParser unzipOutputParser = runUnzipName(directory,
				fileName);
		if (unzipOutputParser.getExitValue() == 0)
		{
			File exportDirectory = new File(directory, databaseName + ".exp");
			if (exportDirectory.isDirectory())
			{
				// The work directory itself is passed to -i, since dbimport looks for database.exp
				// beneath it.
				DbimportDatabaseOutputParser dbimportOutputParser = runDbimportDatabaseDashIDirectoryWithLogging(
						databaseName, directory);
				databaseImportStatus = dbimportOutputParser
						.getDatabaseImportStatus();
				if (dbimportOutputParser.getExitValue() == 0)
				{
					info("Import completed: "
							+ dbimportOutputParser.getCommandLine()
							+ " was successful", new Object[] {});
					// The parser's status is returned with success forced to match the exit value.
					databaseImportStatus.setSuccess(true);
				} else
				{
					info("Import failed: "
							+ dbimportOutputParser.getCommandLine()
							+ " with return code "
							+ dbimportOutputParser.getExitValue(),
							new Object[] {});
					info("Import message: "
							+ dbimportOutputParser.getDatabaseImportStatus()
									.getMessage(), new Object[] {});
					databaseImportStatus.setSuccess(false);
				}
			}
		} else
		{
			throw new InstanceManagerException(1516,
					unzipOutputParser.getCommandLine());
		}

		return databaseImportStatus;
	}
	
	/**
	 * Runs an ontape archive at the given level into backups/backupName. The result is logged but
	 * not thrown: a failed backup is reported only through the returned status.
	 */
	private InstanceBackupStatus backupInstance0(String backupName, String level) 
		throws InstanceManagerException {
		
		OntapeBackupOutputParser ontapeBackupOutputParser = runOntapeWithLevel(backupName, level);
		if (ontapeBackupOutputParser.getExitValue() == 0) {
			info("Backup completed: "
					+ ontapeBackupOutputParser.getCommandLine()
					+ " was successful", new Object[] {});
		} else {
			info("Backup failed: "
					+ ontapeBackupOutputParser.getCommandLine()
					+ " with return code "
					+ ontapeBackupOutputParser.getExitValue(),
					new Object[] {});
		}

		return ontapeBackupOutputParser.getBackupStatus();
	}
	
	/**
	 * Cold restore. It requires the archive in the backups directory (code 1538), shuts the
	 * instance down (1533), runs ontape -r, then brings the instance to multi-user online (1535).
	 * On a failed restore it tries to restart with oninit and throws 1534 if that works or 1539 if
	 * it does not.
	 */
	private InstanceRestoreStatus restoreInstance0(String backupName) throws InstanceManagerException, NoSuchBackupArchiveException {

		// Check for the existence of the backup file name. If it doesn't exist, don't proceed.
		File backupFile = new File(informixBackupDirectory + "/" + backupName);
		if (!backupFile.exists())
			throw new NoSuchBackupArchiveException(1538, backupName);

		// Shutdown server
		OnmodeShutdownOutputParser onmodeStatus = runOnmodeShutdown();
		if (onmodeStatus.getExitValue() != 0) {
			error("Error shutting down Informix instance: ''{0}''", new Object[]
					{ onmodeStatus.getStderr() });
			throw new InstanceManagerException(1533, backupName);
		}
		
		// Do restore
		OntapeRestoreOutputParser ontapeRestoreOutputParser = runOntapeRestoreWithBackupFile(backupName);
		if (ontapeRestoreOutputParser.getExitValue() != 0) {
			error("Error performing restore: ''{0}''", new Object[]
					{ ontapeRestoreOutputParser.getStderr() });
			info("Restarting Informix instance after failed restore attempt...", new Object[0]);
			OninitVerboseOutputParser oninitParser = runOninitVerbose();
			if(oninitParser.getExitValue() == 0) {
				info("Informix instance started after failed restore attempt.", new Object[0]);
				throw new InstanceManagerException(1534, backupName);
			} else {
				error("Unable to restart the Informix instance following a failed cold restore attempt.", new Object[0]);
				throw new InstanceManagerException(1539, backupName);
			}
		}
		
		// Bring server back online
		onmodeStatus = runOnmodeMultiUserOnline();
		if (onmodeStatus.getExitValue() != 0) {
			error("Error running 'onmode -m': ''{0}''", new Object[]
					{ onmodeStatus.getStderr() });
			throw new InstanceManagerException(1535, backupName);
		}
		
		return ontapeRestoreOutputParser.getRestoreStatus();
	}

	/**
	 * The reader opened by the other overload closes this stream, so the file handle is released
	 * on success.
	 */
	private String readContent(File file) throws IOException
	{
		FileInputStream inputStream = new FileInputStream(file);
		return readContent(inputStream);
	}

	/**
	 * Decodes with the platform default charset, 256 characters at a time, until read returns -1,
	 * then closes the reader and with it the stream.
	 */
	private String readContent(InputStream inputStream) throws IOException
	{
		StringBuilder builder = new StringBuilder();

		char[] buffer = new char[256];
		InputStreamReader reader = new InputStreamReader(inputStream);
		int length;
		do
		{
			length = reader.read(buffer);
			if (length > 0)
				builder.append(buffer, 0, length);
		} while (length > 0);
		reader.close();

		return builder.toString();
	}

	/**
	 * Runs oninit with -ivyw when FULL_DISK_INIT is 1 and with -vw otherwise, treating a missing
	 * value as 0. After the -ivyw form it reloads onconfig from disk.
	 */
	private OninitVerboseOutputParser runOninitVerbose()
			throws InstanceManagerException
	{
		OninitVerboseOutputParser outputParser = new OninitVerboseOutputParser();
		
		Integer fullDiskInit = onconfig.getValueAsInteger("FULL_DISK_INIT");
		if (fullDiskInit == null) {
			fullDiskInit = new Integer(0);
			warn("The 'FULL_DISK_INIT' value not present in ''{0}''. Defaulting to ''{1}''.",
					new Object[] { onconfigFile, fullDiskInit} );
		}
		
		// Check the value of FULL_DISK_INIT. If it's '1', we will run oninit 
		// with 'i' to initialize the data spaces and reload the onconfig file. 
		// Otherwise, we will just run oninit.
		String[] args;
		// Only the exact value 1 takes this branch; any other value, such as 2, runs -vw.
		if (fullDiskInit.intValue() == 1) {
			warn("The 'FULL_DISK_INIT' value in ''{0}'' is '1'. Running 'oninit' with 'i' option to initialize data spaces.",
					new Object[] { onconfigFile} );
			args = new String[] { "-ivyw" };
		} else {
			info("The 'FULL_DISK_INIT' value in ''{0}'' is '0'. Running 'oninit' without 'i' option.",
					new Object[] { onconfigFile } );
			args = new String[] { "-vw" };
		}
		
		// Run oninit.
		runOninit(outputParser, args);
		
		// If we ran oninit with 'i' to initialize the data spaces, reload the onconfig file.
		if (fullDiskInit.intValue() == 1) {
			info("Reloading 'onconfig' from ''{0}'' as 'onint' just ran with 'i' to initialize data spaces.",
					new Object[] { onconfigFile} );
			initOnconfig();
		}
		
		return outputParser;
	}
	
	private void runOninit(OutputParser<OninitExecution> outputParser,
			String... args) throws InstanceManagerException
	{
		OninitExecution execution = new OninitExecution(launcher, outputParser,
				args);
		try
		{
			execution.run();
		} catch (LauncherException e)
		{
			throw new InstanceManagerException(1506,
					execution.getCommandLine(), e);
		}
	}

	/**
	 * onmode -uky; restoreInstance0 and doDestroy check its exit value.
	 */
	private OnmodeShutdownOutputParser runOnmodeShutdown()
			throws InstanceManagerException
	{
		OnmodeShutdownOutputParser outputParser = new OnmodeShutdownOutputParser();
		runOnmode(outputParser, "-uky");
		return outputParser;
	}
	
	/**
	 * onmode -m, parsed with the shutdown parser so callers can read the same exit value and
	 * stderr.
	 */
	private OnmodeShutdownOutputParser runOnmodeMultiUserOnline()
			throws InstanceManagerException
	{
		OnmodeShutdownOutputParser outputParser = new OnmodeShutdownOutputParser();
		runOnmode(outputParser, "-m");
		return outputParser;
	}

	private void runOnmode(OutputParser<OnmodeExecution> outputParser,
			String... args) throws InstanceManagerException
	{
		OnmodeExecution execution = new OnmodeExecution(launcher, outputParser,
				args);
		try
		{
			execution.run();
		} catch (LauncherException e)
		{
			throw new InstanceManagerException(1507,
					execution.getCommandLine(), e);
		}
	}

	/**
	 * onstat -, whose parsed output says whether shared memory is initialized.
	 */
	private OnstatDashOutputParser runOnstatDash()
			throws InstanceManagerException
	{
		OnstatDashOutputParser outputParser = new OnstatDashOutputParser();
		runOnstat(outputParser, "-");
		return outputParser;
	}

	private OnstatSegmentsOutputParser runOnstatDashGSeg()
			throws InstanceManagerException
	{
		OnstatSegmentsOutputParser outputParser = new OnstatSegmentsOutputParser();
		runOnstat(outputParser, "-g", "seg");
		return outputParser;
	}

	private void runOnstat(OutputParser<OnstatExecution> outputParser,
			String... args) throws InstanceManagerException
	{
		OnstatExecution execution = new OnstatExecution(launcher, outputParser,
				args);
		try
		{
			execution.run();
		} catch (LauncherException e)
		{
			throw new InstanceManagerException(1505, e);
		}
	}
	
	/**
	 * The archive path is INFORMIXDIR/backups/fileName. For example, nightly becomes
	 * <INFORMIXDIR>/backups/nightly, which is passed both to the parser and to the execution.
	 */
	private OntapeBackupOutputParser runOntapeWithLevel(String fileName, String level)
			throws InstanceManagerException
	{
		// Add path to fileName.
		String absoluteBackupFileName = informixDirectory + "/backups/" + fileName;
		
		OntapeBackupOutputParser outputParser = new OntapeBackupOutputParser(absoluteBackupFileName);
		
		runOntapeBackup(absoluteBackupFileName, outputParser, "-v", "-s", "-L", level, "-t", "STDIO");
		
		return outputParser;
	}

	/**
	 * dbexport arguments are the database name, then -o and the absolute work directory.
	 */
	private DbexportDatabaseOutputParser runDbexportDatabaseDashODirectory(
			String name, File directory) throws InstanceManagerException
	{
		DbexportDatabaseOutputParser outputParser = new DbexportDatabaseOutputParser();
		runDbexport(outputParser, name, "-o", directory.getAbsolutePath());
		return outputParser;
	}

	private void runDbexport(OutputParser<DbexportExecution> outputParser,
			String... args) throws InstanceManagerException
	{
		DbexportExecution execution = new DbexportExecution(launcher,
				outputParser, args);
		try
		{
			execution.run();
		} catch (LauncherException e)
		{
			throw new InstanceManagerException(1508,
					execution.getCommandLine(), e);
		}
	}

	/**
	 * Arguments are the database name, -i with the absolute work directory, and -l.
	 */
	private DbimportDatabaseOutputParser runDbimportDatabaseDashIDirectoryWithLogging(
			String name, File directory) throws InstanceManagerException
	{
		DbimportDatabaseOutputParser outputParser = new DbimportDatabaseOutputParser();
		runDbimport(outputParser, name, "-i", directory.getAbsolutePath(), "-l");
		return outputParser;
	}

	private void runDbimport(OutputParser<DbimportExecution> outputParser,
			String... args) throws InstanceManagerException
	{
		DbimportExecution execution = new DbimportExecution(launcher,
				outputParser, args);
		try
		{
			execution.run();
		} catch (LauncherException e)
		{
			throw new InstanceManagerException(1509,
					execution.getCommandLine(), e);
		}
	}
	
	/**
	 * ontape -v -r -t STDIO against the named archive in the backups directory. The outcome is
	 * logged here, and restoreInstance0 decides whether to throw.
	 */
	private OntapeRestoreOutputParser runOntapeRestoreWithBackupFile(String backupName)
			throws InstanceManagerException
	{		
		// Add path to fileName.
		String absoluteBackupFileName = informixDirectory + "/backups/" + backupName;
		
		OntapeRestoreOutputParser outputParser = new OntapeRestoreOutputParser(absoluteBackupFileName);
		
		// Invoke ontape with '-r'
		runOntapeRestore(absoluteBackupFileName, outputParser, "-v", "-r", "-t", "STDIO");
		
		if (outputParser.getExitValue() == 0) {
			info("Restore completed: "
					+ outputParser.getCommandLine()
					+ " was successful", new Object[] {});
		} else {
			info("Restore failed: "
					+ outputParser.getCommandLine()
					+ " with return code "
					+ outputParser.getExitValue(),
					new Object[] {});
		}

		return outputParser;
	}

	/**
	 * The archive path goes to the execution as well as to the parser; a launch failure becomes
	 * code 1505 without the command line.
	 */
	private void runOntapeBackup(String backupFileName, OutputParser<OntapeBackupExecution> outputParser,
			String... args) throws InstanceManagerException
	{
		OntapeBackupExecution execution = new OntapeBackupExecution(backupFileName,
				launcher, outputParser, args);
		try
		{
			execution.run();
		} catch (LauncherException e)
		{
			throw new InstanceManagerException(1505, e);
		}
	}
	
	private void runOntapeRestore(String restoreFileName, OutputParser<OntapeRestoreExecution> outputParser,
			String... args) throws InstanceManagerException
	{
		OntapeRestoreExecution execution = new OntapeRestoreExecution(restoreFileName,
				launcher, outputParser, args);
		try
		{
			execution.run();
		} catch (LauncherException e)
		{
			throw new InstanceManagerException(1505, e);
		}
	}

	/**
	 * Runs zip -o -r name path from inside directory, so the archive stores path relative to it.
	 */
	private ZipDashRNamePathOutputParser runZipDashRNamePath(File directory,
			String name, String path) throws InstanceManagerException
	{
		ZipDashRNamePathOutputParser outputParser = new ZipDashRNamePathOutputParser();
		runZip(outputParser, directory, "-o", "-r", name, path);
		return outputParser;
	}

	private void runZip(OutputParser<ZipExecution> outputParser,
			File directory, String... args) throws InstanceManagerException
	{
		ZipExecution execution = new ZipExecution(launcher, outputParser,
				directory, args);
		try
		{
			execution.run();
		} catch (LauncherException e)
		{
			throw new InstanceManagerException(1515,
					execution.getCommandLine(), e);
		}
	}

	/**
	 * Runs unzip -o on name from inside directory, extracting into that directory and overwriting
	 * existing files without prompting.
	 */
	private UnzipNameOutputParser runUnzipName(File directory, String name)
			throws InstanceManagerException
	{
		UnzipNameOutputParser outputParser = new UnzipNameOutputParser();
		runUnzip(outputParser, directory, "-o", name);
		return outputParser;
	}

	private void runUnzip(OutputParser<UnzipExecution> outputParser,
			File directory, String... args) throws InstanceManagerException
	{
		UnzipExecution execution = new UnzipExecution(launcher, outputParser,
				directory, args);
		try
		{
			execution.run();
		} catch (LauncherException e)
		{
			throw new InstanceManagerException(1516,
					execution.getCommandLine(), e);
		}
	}

	/**
	 * A path that starts with $INFORMIXDIR/ (13 characters) is resolved under the Informix
	 * directory; any other path is used as it stands. For example, $INFORMIXDIR/tmp/online.log
	 * becomes <INFORMIXDIR>/tmp/online.log.
	 */
	private File resolveConfiguredFile(String path)
	{
		if (path.startsWith("$INFORMIXDIR/"))
			return new File(informixDirectory, path.substring(13));
		else
			return new File(path);
	}

	/**
	 * Returns null when the server is not in sqlhosts. A leading asterisk is stripped from the
	 * host. The port is taken as a number, or resolved from services when it is a service name, or
	 * defaults to 9088. For example, host *dbhost with service sqlexec yields dbhost and the
	 * services port for sqlexec.
	 */
	private ConnectionInformation createConnectionInformation0(
			String databaseName, String userName, String password, String server) {

		Sqlhost sqlhost = sqlhosts.getSqlhost(server);
		if (sqlhost == null)
			return null;
		String host = sqlhost.getHost();
		if (host.startsWith("*"))
			host = host.substring(1);
		Integer port;
		try {
			port = new Integer(sqlhost.getPort());
		} catch (NumberFormatException e) {
			// It's a service name.
			port = services.getPort(sqlhost.getPort());
		}
		if (port == null)
			// Fall back to the default Informix port.
			port = new Integer(9088);
		return new ConnectionInformation(host, port, databaseName, server, userName,
				password);
	}

	/**
	 * Tries each sqlhosts server in order and returns the first connection that opens. If all
	 * fail, the last failure is rethrown; with no servers it throws code 1520 with a null
	 * SQLState.
	 */
	private Connection createConnection(String databaseName)
			throws InstanceManagerException
	{
		InstanceManagerException exception = null;

		for (String server : sqlhosts.getServers())
		{
			ConnectionInformation connectionInformation = createConnectionInformation0(
					databaseName, userName, password, server);
			try
			{
				return createConnection0(connectionInformation);
			} catch (InstanceManagerException e)
			{
				exception = e;
			}
		}

		if (exception != null)
			throw exception;
		throw new InstanceManagerException(1520,
				new String[] { databaseName, null });
	}

	/**
	 * Any SQLException becomes code 1520 carrying the database name and the SQLState.
	 */
	private Connection createConnection0(ConnectionInformation connectionInformation)
			throws InstanceManagerException
	{
		try
		{
			return connectionFactory.createConnection(connectionInformation);
		} catch (SQLException e)
		{
			throw new InstanceManagerException(
					1520, new String[]
					{ connectionInformation.getDatabaseName(), e.getSQLState() },
					e);
		}
	}

	/**
	 * Picks names such as exp00042 from the prefix and a random number from 0 to 99998, padded to
	 * five digits, until one is free under java.io.tmpdir. It creates the directory and registers
	 * it with the cleaner; a failed mkdir throws code 1519.
	 */
	private File createWorkDirectory(String prefix)
			throws InstanceManagerException
	{
		File tempDirectory = new File(System.getProperty("java.io.tmpdir"));
		File directory;
		int sequence;
		do
		{
			sequence = random.nextInt(99999);
			directory = new File(tempDirectory, String.format("%s%05d",
					new Object[]
					{ prefix, Integer.valueOf(sequence) }));
		} while (directory.exists());

		if (directory.mkdir())
		{
			cleaner.addWorkDirectory(directory);
			return directory;
		}

		throw new InstanceManagerException(1519,
				directory.getAbsolutePath());
	}

	/**
	 * Builds one event only when someone is listening and notifies each listener while holding the
	 * list lock. Any Throwable from a listener is swallowed, so the remaining listeners are still
	 * called.
	 */
	private void fireInstanceStarted()
	{
		synchronized (listeners)
		{
			if (listeners.isEmpty())
				return;

			InstanceEvent event = new InstanceEvent(this, informixDirectory,
					informixServer, sqlhosts, onconfig);
			for (InstanceListener listener : listeners)
				try
				{
					listener.instanceStarted(event);
				} catch (Throwable e)
				{
				}
		}
	}

	private void fireInstanceStopped()
	{
		synchronized (listeners)
		{
			if (listeners.isEmpty())
				return;

			InstanceEvent event = new InstanceEvent(this, informixDirectory,
					informixServer, sqlhosts, onconfig);
			for (InstanceListener listener : listeners)
				try
				{
					listener.instanceStopped(event);
				} catch (Throwable e)
				{
				}
		}
	}
	
	/**
	 * Lists usernames from sysusermap in the sysuser database, trimmed of padding; userExists
	 * compares against this list.
	 */
	private List<String> getMappedUserNames0() throws InstanceManagerException
	{
		List<String> userNames = new ArrayList<String>();
		Connection connection = createConnection("sysuser");
		String sql = "select username from sysusermap";
		try
		{
			Statement statement = connection.createStatement();
			ResultSet resultSet = statement.executeQuery(sql);
			while (resultSet.next())
			{
				String databaseName = resultSet.getString(1).trim();
				userNames.add(databaseName);
			}
			resultSet.close();
			statement.close();
		} catch (SQLException e)
		{
			throw new InstanceManagerException(1521,
					new String[]
					{ sql, "sysuser", e.getSQLState() }, e);
		}
		try
		{
			connection.close();
			return userNames;
		} catch (SQLException e)
		{
			throw new InstanceManagerException(
					1529, new String[]
					{ "sysuser", e.getSQLState() }, e);
		}
	}
	
	/**
	 * One schema type from the extension registry. It holds an optional DDL URL, optional scripts
	 * and replacement map (null when absent), and an optional validator and initializer.
	 */
	private static class SchemaDescriptor
	{
		private String type;

		private URL url;

		private List<Script> scripts;

		private Map<String, String> map;

		private SchemaValidator validator;

		private SchemaInitializer initializer;

		public SchemaDescriptor(String type, URL url,
				SchemaValidator validator, SchemaInitializer initializer,
				List<Script> scripts, Map<String, String> map)
		{
			this.type = type;
			this.url = url;
			this.validator = validator;
			this.initializer = initializer;
			this.scripts = scripts;
			this.map = map;
		}

		public String getType()
		{
			return type;
		}

		public boolean hasUrl()
		{
			if (url != null)
				return true;
			return false;
		}

		public URL getUrl()
		{
			return url;
		}

		public SchemaValidator getValidator()
		{
			return validator;
		}

		public SchemaInitializer getInitializer()
		{
			return initializer;
		}

		public boolean hasScripts()
		{
			if ((scripts != null))
				return true;
			return false;
		}

		public List<Script> getScripts()
		{
			return scripts;
		}

		public Map<String, String> getMap()
		{
			return map;
		}
	}

	/**
	 * One SQL script. template turns on macro replacement, and a separator of NUL means the whole
	 * script is a single batch.
	 */
	private static class Script
	{
		private URL url;

		private boolean template;

		private char separator;

		public Script(URL url, boolean template, char separator)
		{
			this.url = url;
			this.template = template;
			this.separator = separator;
		}

		public URL getUrl()
		{
			return url;
		}

		public boolean isTemplate()
		{
			return template;
		}

		public char getSeparator()
		{
			return separator;
		}
	}

	/**
	 * One database type. Its flags choose the logging clause of create database, and
	 * schemaDescriptors keeps the declared order used when applying schemas.
	 */
	private static class DatabaseDescriptor
	{
		private String type;

		private boolean ansi;

		private boolean logging;

		private List<SchemaDescriptor> schemaDescriptors;

		public DatabaseDescriptor(String type, boolean ansi, boolean logging,
				List<SchemaDescriptor> schemaDescriptors)
		{
			this.type = type;
			this.ansi = ansi;
			this.logging = logging;
			this.schemaDescriptors = schemaDescriptors;
		}

		public String getType()
		{
			return type;
		}

		public boolean isAnsi()
		{
			return ansi;
		}

		public boolean isLogging()
		{
			return logging;
		}

		public List<DefaultInstanceManager.SchemaDescriptor> getSchemaDescriptors()
		{
			return schemaDescriptors;
		}

		/**
		 * Tells createDatabase0 whether it needs to open a connection to the new database at all.
		 */
		public boolean hasSchemaWithUrl()
		{
			for (SchemaDescriptor schemaDescriptor : schemaDescriptors)
				if (schemaDescriptor.hasUrl())
					return true;
			return false;
		}

		public boolean hasSchemaWithScripts()
		{
			for (SchemaDescriptor schemaDescriptor : schemaDescriptors)
				if (schemaDescriptor.hasScripts())
					return true;
			return false;
		}
	}

	/**
	 * Pairs a database name that must exist with the database type used to create it.
	 */
	private static class RequiredDatabase
	{
		private String name;

		private String type;

		public RequiredDatabase(String name, String type)
		{
			this.name = name;
			this.type = type;
		}

		public String getName()
		{
			return name;
		}

		public String getType()
		{
			return type;
		}
		
	}


	/**
	 * Maps a user to the shared admin surrogate. It ensures the surrogate row exists, reads its
	 * surrogate_id, and inserts the user into sysusermap with it. An already mapped user throws
	 * DuplicateGrantException 1544.
	 */
	private void createMappedUser0(String userName)
			throws InstanceManagerException, DuplicateGrantException
	{
		debug("Creating mapped user", new Object[]

		{ userName });

		// Map the user only if it is not already mapped.
		if (!userExists(userName)) {
			createSurrogateUser();
			Connection connection = createConnection("sysuser");
			String sql = "select * from syssurrogates where os_username='admin'";
			try
			{
				Statement statement = connection.createStatement();
				ResultSet resultSet = statement.executeQuery(sql);
				// If no surrogate row is found, nothing is inserted and no error is raised.
				if (resultSet.next()) {
					sql = "insert into sysusermap (username,surrogate_id) values (?,?)";
					PreparedStatement insertStatement = connection.prepareStatement(sql);
					insertStatement.setString(1, userName);
					insertStatement.setInt(2, resultSet.getInt("surrogate_id"));
					insertStatement.executeUpdate();
					insertStatement.close();
				}
				resultSet.close();
				statement.close();
			} catch (SQLException e)
			{
				throw new InstanceManagerException(1521,
						new String[]
						{ sql, "sysuser", e.getSQLState() }, e);
			}
			try
			{
				connection.close();
			} catch (SQLException e)
			{
				throw new InstanceManagerException(1529,
						new String[]
						{ "sysuser", e.getSQLState() }, e);
			}		

		} else {
		throw new DuplicateGrantException(1544,
				userName);
		}
		
		
	}

	/**
	 * {@inheritDoc}
	 */
	public void deleteMappedUser(String userName)
			throws
			NoSuchUserException, InstanceManagerException
	{
		ensureIsInitialized();
		if (userName == null)
			throw new IllegalArgumentException(
					"The argument 'userName' is null");
		deleteMappedUser0(userName);
	}


	/**
	 * Removes the user's sysusermap row, then lets deleteSurrogateUser drop the surrogate if
	 * nothing refers to it any more. An unmapped user throws NoSuchUserException 1543.
	 */
	private void deleteMappedUser0(String userName) throws
			NoSuchUserException, InstanceManagerException
	{
		debug("Deleting mapped user", new Object[]
				{ userName });
		if (userExists(userName)) {
			Connection connection = createConnection("sysuser");
			String sql = "delete from sysusermap where username=?";
			try
			{
				PreparedStatement statement = connection.prepareStatement(sql);
				statement.setString(1, userName);
				statement.executeUpdate();
				statement.close();

			} catch (SQLException e)
			{
				throw new InstanceManagerException(1521,
						new String[]
						{ sql, "sysuser", e.getSQLState() }, e);
			}
			try
			{
				connection.close();
			} catch (SQLException e)
			{
				throw new InstanceManagerException(
						1529, new String[]
						{ "sysuser", e.getSQLState() }, e);
			}
			deleteSurrogateUser();
		} else
			throw new NoSuchUserException(1543, userName);
	}

	/**
	 * {@inheritDoc}
	 */
	public List<String> getMappedUserNames()
			throws InstanceManagerException
	{
		ensureIsInitialized();
		return getMappedUserNames0();
	}

	/**
	 * Inserts the admin surrogate with uid 1 and gid 1 only when no syssurrogates row for admin
	 * exists, so repeated calls add no duplicate.
	 */
	private void createSurrogateUser() throws InstanceManagerException {
		Connection connection = createConnection("sysuser");
		String sql = "select * from syssurrogates where os_username='admin'";
		try
		{
			Statement statement = connection.createStatement();
			ResultSet resultSet = statement.executeQuery(sql);
			if (!resultSet.next()) {
				sql = "insert into syssurrogates ( os_username,uid,gid) " +
						" values ('admin',1,1)";

				statement.executeUpdate(sql);
			}
			resultSet.close();
			statement.close();

		} catch (SQLException e)
		{
			throw new InstanceManagerException(1521,
					new String[]
					{ sql, "sysuser", e.getSQLState() }, e);
		}
		try
		{
			connection.close();
		} catch (SQLException e)
		{
			throw new InstanceManagerException(
					1529, new String[]
					{ "sysuser", e.getSQLState() }, e);
		}



	}
	
	/**
	 * The join finds any sysusermap row still using the admin surrogate. The surrogate is deleted
	 * only when none remains; for example, with two mapped users, deleting one keeps it and
	 * deleting the second removes it.
	 */
	private void deleteSurrogateUser() throws InstanceManagerException {
		Connection connection = createConnection("sysuser");
		String sql = "select * from syssurrogates a ,sysusermap b where os_username='admin' and a.surrogate_id=b.surrogate_id";
		try
		{
			Statement statement = connection.createStatement();
			ResultSet resultSet = statement.executeQuery(sql);
			if (!resultSet.next()) {
				sql = "delete from syssurrogates where os_username='admin'";
				statement.executeUpdate(sql);
			}
			resultSet.close();
			statement.close();

		} catch (SQLException e)
		{
			throw new InstanceManagerException(1521,
					new String[]
					{ sql, "sysuser", e.getSQLState() }, e);
		}
		try
		{
			connection.close();
		} catch (SQLException e)
		{
			throw new InstanceManagerException(
					1529, new String[]
					{ "sysuser", e.getSQLState() }, e);
		}

	}


	/**
	 * Exact, case-sensitive match against the mapped names. It goes through the public
	 * getMappedUserNames, so each call also runs ensureIsInitialized and opens a connection.
	 */
	private boolean userExists(String userName)
			throws InstanceManagerException {
		List<String> userNames = getMappedUserNames();
		for(int i = 0; i < userNames.size(); i ++)
			if(userNames.get(i).equals(userName))
				 return true;
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public void createMappedUser(String userName)
			throws
			InstanceManagerException, DuplicateGrantException
	{
		ensureIsInitialized();
		if (userName == null)
			throw new IllegalArgumentException(
					"The argument 'userName' is null");
		createMappedUser0(userName);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public DatabaseLoadStatus loadDatabase(String databaseName,
			InputStream inputStream) throws InstanceManagerException {
		ensureIsInitialized();
		if (databaseName == null)
			throw new IllegalArgumentException(
					"The argument 'databaseName' is null");
		if (inputStream == null)
			throw new IllegalArgumentException(
					"The argument 'inputStream' is null");
		return loadDatabase0(databaseName, inputStream);
	}

	/**
	 * Writes the caller's zip into INFORMIXDIR/tmp/load, unzips it, and runs onload -t on
	 * database.load when that file appears. On success both the load file and the zip are deleted;
	 * on a non-zero exit they remain. An unzip failure throws code 1516, and a missing load file
	 * returns the initial empty status.
	 */
	private DatabaseLoadStatus loadDatabase0(String databaseName,
			InputStream inputStream) throws InstanceManagerException
	{
		DatabaseLoadStatus databaseLoadStatus = new DatabaseLoadStatus();

		// Create a directory.
		File directory = new File(String.format("%s/tmp/load", informixDirectory));
		if (!directory.exists())
			directory.mkdirs();
		
		String zipFileName = databaseName + ".zip";
		File zipFile = new File(directory, zipFileName);

		try
		{
			byte[] buffer = new byte[4096];
			FileOutputStream outputStream = new FileOutputStream(zipFile);
			int length;
			do
			{
				length = inputStream.read(buffer);
				if (length > 0)
					outputStream.write(buffer, 0, length);
			} while (length > 0);
			outputStream.close();

		} catch (IOException e)
		{
			throw new InstanceManagerException(1518,
					zipFile.getAbsolutePath(), e);
		}

		UnzipNameOutputParser unzipOutputParser = runUnzipName(directory,
				zipFileName);
		if (unzipOutputParser.getExitValue() == 0)
		{
			File loadFile = new File(directory, databaseName + ".load");
			if (loadFile.exists())
			{
				OnloadDatabaseOutputParser onloadOutputParser = runOnloadDatabaseDashTFile(
						databaseName, loadFile);
				databaseLoadStatus = onloadOutputParser
						.getDatabaseLoadStatus();
				if (onloadOutputParser.getExitValue() == 0)
				{
					info("Load completed: "
							+ onloadOutputParser.getCommandLine()
							+ " was successful", new Object[] {});
					databaseLoadStatus.setSuccess(true);
					// Delete the load and zip files
					loadFile.delete();
					zipFile.delete();
				} else
				{
					info("Load failed: "
							+ onloadOutputParser.getCommandLine()
							+ " with return code "
							+ onloadOutputParser.getExitValue(),
							new Object[] {});
					info("Load message: "
							+ onloadOutputParser.getDatabaseLoadStatus()
									.getMessage(), new Object[] {});
					databaseLoadStatus.setSuccess(false);
				}
			}
		} else
		{
			throw new InstanceManagerException(1516,
					unzipOutputParser.getCommandLine());
		}

		return databaseLoadStatus;
	}
	
	/**
	 * onload arguments mirror onunload: -t with the absolute load file, then the database name.
	 */
	private OnloadDatabaseOutputParser runOnloadDatabaseDashTFile(
			String databaseName, File loadFile)
			throws InstanceManagerException
	{
		OnloadDatabaseOutputParser outputParser = new OnloadDatabaseOutputParser();
		runOnload(outputParser, "-t", loadFile.getAbsolutePath(), databaseName);
		return outputParser;
	}
	
	/**
	 * A launch failure here is reported under code 1508 with the command line.
	 */
	private void runOnload(OnloadDatabaseOutputParser outputParser,
			String... args) throws InstanceManagerException
	{
		OnloadExecution execution = new OnloadExecution(launcher, outputParser,
				args);
		try
		{
			execution.run();
		} catch (LauncherException e)
		{
			throw new InstanceManagerException(1508,
					execution.getCommandLine(), e);
		}
	}

}

package com.ibm.nex.common.openjpa.connectivity;

import com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfo;
import com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfoFactory;

import java.io.File;
import java.net.MalformedURLException;
import java.util.Properties;
import java.util.UUID;

import junit.framework.Assert;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * The Class ConnectionProfileHelper.
 * 
 */
public class ConnectionProfileHelper {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	private static ConnectionProfileFactory connectionProfileFactory = new ConnectionProfileFactory();

	/**
	 * Creates the derby connection profile.
	 *
	 * @param url the url
	 * @param username the username
	 * @param password the password
	 * @return the i connection profile
	 * @throws ConnectionProfileException the connection profile exception
	 */
	public static IConnectionProfile createDerbyConnectionProfile(String url,
			String username, String password)
			throws ConnectionProfileException {

		// The jar is located before the URL is parsed, so a missing driver jar fails first even
		// when the URL is also malformed.
		File derbyClientFile = JDBCDriverJarHelper.getJarFile(
				"com.ibm.nex.3rdparty.derby", "derbyclient-10.1.3.1.jar");

		JDBCConnectionInfo connectionInfo = null;

		try {
			// The Derby name comes from a parsed URL rather than string slicing; a malformed URL
			// is rethrown as ConnectionProfileException so callers see one checked type.
			connectionInfo = JDBCConnectionInfoFactory
					.createJDBCConnectionInfo(url);
		} catch (MalformedURLException e) {
			throw new ConnectionProfileException(e);
		}

		// Each call makes a random UUID profile name, so repeated calls never collide with an
		// earlier profile of the same URL.
		String name = UUID.randomUUID().toString();
		String databaseName = connectionInfo.getDatabase();

		Properties properties = new Properties();

		properties.setProperty("jarList", derbyClientFile.getAbsolutePath());
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.username", username);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.password", password);
		// The password is stored with the profile, so it is kept with the profile's properties.
		properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD",
				"true");
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.databaseName",
				databaseName);

		IConnectionProfile connectionProfile = connectionProfileFactory
				.createConnection(
						name,
						"org.eclipse.datatools.connectivity.db.derby.driverCategory",
						"org.eclipse.datatools.connectivity.db.derby.10_2.driverCategory",
						"org.eclipse.datatools.connectivity.db.derby102.clientDriver",
						properties);
		// Asserts through JUnit, so a null profile fails as an AssertionFailedError rather than a
		// checked exception.
		Assert.assertNotNull(connectionProfile);

		return connectionProfile;
	}

	/**
	 * Creates the hypersonic connection profile.
	 *
	 * @param url the url
	 * @param username the username
	 * @param password the password
	 * @return the i connection profile
	 * @throws ConnectionProfileException the connection profile exception
	 */
	public static IConnectionProfile createHypersonicConnectionProfile(
			String url, String username, String password)
			throws ConnectionProfileException {

		File hsqldbFile = JDBCDriverJarHelper.getJarFile(
				"com.ibm.nex.3rdparty.hsqldb", "hsqldb.jar");

		String name = UUID.randomUUID().toString();
		String databaseName = url.substring(url.lastIndexOf(':') + 1);

		Properties properties = new Properties();

		properties.setProperty("jarList", hsqldbFile.getAbsolutePath());
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.username", username);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.password", password);
		properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD",
				"true");
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.databaseName",
				databaseName);

		IConnectionProfile connectionProfile = connectionProfileFactory
				.createConnection(
						name,
						"org.eclipse.datatools.enablement.hsqldb.driver.category",
						"org.eclipse.datatools.enablement.hsqldb.1_8.category",
						"org.eclipse.datatools.enablement.hsqldb.1_8.driver",
						properties);
		Assert.assertNotNull(connectionProfile);

		return connectionProfile;
	}

	/**
	 * Creates the oracle9 connection profile.
	 *
	 * @param url the url
	 * @param username the username
	 * @param password the password
	 * @return the i connection profile
	 * @throws ConnectionProfileException the connection profile exception
	 */
	public static IConnectionProfile createOracle9ConnectionProfile(String url,
			String username, String password)
			throws ConnectionProfileException {

		File classes12File = JDBCDriverJarHelper.getJarFile(
				"com.ibm.nex.3rdparty.oracle9", "classes12-10.0.2.0.jar");

		String name = UUID.randomUUID().toString();
		String databaseName = url.substring(url.lastIndexOf(':') + 1);

		Properties properties = new Properties();

		properties.setProperty("jarList", classes12File.getAbsolutePath());
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.username", username);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.password", password);
		properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD",
				"true");
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.databaseName",
				databaseName);
		// Oracle profiles also set the catalog type to "ALL", which the other vendors never set.
		properties.setProperty(
				"org.eclipse.datatools.enablement.oracle.catalogType", "ALL");

		IConnectionProfile connectionProfile = connectionProfileFactory
				.createConnection(
						name,
						"org.eclipse.datatools.enablement.oracle.driverCategory",
						"org.eclipse.datatools.enablement.oracle.9.driverCategory",
						"org.eclipse.datatools.enablement.oracle.9.driverTemplate",
						properties);
		Assert.assertNotNull(connectionProfile);

		return connectionProfile;
	}

	/**
	 * Creates the oracle connection profile.
	 *
	 * @param url the url
	 * @param username the username
	 * @param password the password
	 * @return the i connection profile
	 * @throws ConnectionProfileException the connection profile exception
	 */
	public static IConnectionProfile createOracleConnectionProfile(String url,
			String username, String password)
			throws ConnectionProfileException {

		File ojdbc14File = JDBCDriverJarHelper.getJarFile(
				"com.ibm.nex.3rdparty.oracle", "ojdbc14-10.0.3.0.jar");

		String name = UUID.randomUUID().toString();
		String databaseName = url.substring(url.lastIndexOf(':') + 1);

		Properties properties = new Properties();

		properties.setProperty("jarList", ojdbc14File.getAbsolutePath());
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.username", username);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.password", password);
		properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD",
				"true");
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.databaseName",
				databaseName);
		properties.setProperty(
				"org.eclipse.datatools.enablement.oracle.catalogType", "ALL");

		IConnectionProfile connectionProfile = connectionProfileFactory
				.createConnection(
						name,
						"org.eclipse.datatools.enablement.oracle.driverCategory",
						"org.eclipse.datatools.enablement.oracle.10.driverCategory",
						"org.eclipse.datatools.enablement.oracle.10.driverTemplate",
						properties);
		Assert.assertNotNull(connectionProfile);

		return connectionProfile;
	}

	/**
	 * Creates the sQL server8 connection profile.
	 *
	 * @param url the url
	 * @param username the username
	 * @param password the password
	 * @return the i connection profile
	 * @throws ConnectionProfileException the connection profile exception
	 */
	public static IConnectionProfile createSQLServer8ConnectionProfile(
			String url, String username, String password)
			throws ConnectionProfileException {

		StringBuilder builder = new StringBuilder();

		// The three jars are joined with the platform path separator in this order, for example
		// "a.jar;b.jar;c.jar" on Windows; the separator is added only between entries.
		for (String fileName : new String[] { "msbase-8.0.0.jar",
				"mssqlserver-8.0.0.jar", "msutil-8.0.0.jar" }) {

			File jarFile = JDBCDriverJarHelper.getJarFile(
					"com.ibm.nex.3rdparty.sqlserver8", fileName);

			if (builder.length() > 0) {
				builder.append(File.pathSeparator);
			}

			builder.append(jarFile.getAbsolutePath());
		}
		String name = UUID.randomUUID().toString();
		String databaseNameKeyword = "databaseName=";
		// Everything after "databaseName=" is taken, including any later properties; without the
		// keyword indexOf returns -1 and the name starts at character 12 of the URL.
		String databaseName = url.substring(url.indexOf(databaseNameKeyword)
				+ databaseNameKeyword.length());

		Properties properties = new Properties();

		properties.setProperty("jarList", builder.toString());
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.username", username);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.password", password);
		properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD",
				"true");
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.databaseName",
				databaseName);

		IConnectionProfile connectionProfile = connectionProfileFactory
				.createConnection(
						name,
						"org.eclipse.datatools.enablement.msft.sqlserver.driverCategory",
						"org.eclipse.datatools.enablement.msft.sqlserver.2000.driverCategory",
						"org.eclipse.datatools.enablement.msft.sqlserver.2000.driverTemplate",
						properties);
		Assert.assertNotNull(connectionProfile);

		return connectionProfile;
	}

	/**
	 * Creates the DB2 connection profile.
	 *
	 * @param url the url
	 * @param username the username
	 * @param password the password
	 * @return the i connection profile
	 * @throws ConnectionProfileException the connection profile exception
	 */
	public static IConnectionProfile createDB2ConnectionProfile(String url,
			String username, String password)
			throws ConnectionProfileException {

		StringBuilder builder = new StringBuilder();

		for (String fileName : new String[] { "db2jcc4.jar",
				"db2jcc4_license_cu.jar", "db2jcc4_license_cisuz.jar" }) {

			File jarFile = JDBCDriverJarHelper.getJarFile(
					"com.ibm.nex.3rdparty.db2jcc4", fileName);

			if (builder.length() > 0) {
				builder.append(File.pathSeparator);
			}

			builder.append(jarFile.getAbsolutePath());
		}
		String name = UUID.randomUUID().toString();
		int beginIndex = url.lastIndexOf('/') + 1;
		int endIndex = url.indexOf(':', beginIndex);
		String databaseName = url.substring(beginIndex, endIndex);

		Properties properties = new Properties();

		properties.setProperty("jarList", builder.toString());
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.username", username);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.password", password);
		properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD",
				"true");
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.databaseName",
				databaseName);

		IConnectionProfile connectionProfile = connectionProfileFactory
				.createConnection(
						name,
						"org.eclipse.datatools.enablement.ibm.db2.driverCategory",
						null,
						"org.eclipse.datatools.enablement.ibm.db2.luw.driverTemplate",
						properties);
		Assert.assertNotNull(connectionProfile);

		return connectionProfile;
	}

	/**
	 * Creates the DB2 z connection profile.
	 *
	 * @param url the url
	 * @param username the username
	 * @param password the password
	 * @return the i connection profile
	 * @throws ConnectionProfileException the connection profile exception
	 */
	public static IConnectionProfile createDB2ZConnectionProfile(String url,
			String username, String password)
			throws ConnectionProfileException {

		StringBuilder builder = new StringBuilder();

		for (String fileName : new String[] { "db2jcc4.jar",
				"db2jcc4_license_cu.jar", "db2jcc4_license_cisuz.jar" }) {

			File jarFile = JDBCDriverJarHelper.getJarFile(
					"com.ibm.nex.3rdparty.db2jcc4", fileName);

			if (builder.length() > 0) {
				builder.append(File.pathSeparator);
			}

			builder.append(jarFile.getAbsolutePath());
		}
		String name = UUID.randomUUID().toString();
		int beginIndex = url.lastIndexOf('/') + 1;
		int endIndex = url.indexOf(':', beginIndex);
		String databaseName = url.substring(beginIndex, endIndex);

		Properties properties = new Properties();

		properties.setProperty("jarList", builder.toString());
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.username", username);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.password", password);
		properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD",
				"true");
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.databaseName",
				databaseName);

		IConnectionProfile connectionProfile = connectionProfileFactory
				.createConnection(
						name,
						"org.eclipse.datatools.enablement.ibm.db2.zseries.driverCategory",
						null,
						"org.eclipse.datatools.enablement.ibm.db2.zseries.driverTemplate",
						properties);
		Assert.assertNotNull(connectionProfile);

		return connectionProfile;
	}

	/**
	 * Instantiates a new connection profile helper.
	 */
	private ConnectionProfileHelper() {

	}

	/**
	 * Creates the informix connection profile.
	 *
	 * @param url the url
	 * @param username the username
	 * @param password the password
	 * @return the i connection profile
	 * @throws ConnectionProfileException the connection profile exception
	 */
	public static IConnectionProfile createInformixConnectionProfile(
			String url, String username, String password)
			throws ConnectionProfileException {

		File ifxjdbcFile = JDBCDriverJarHelper.getJarFile(
				"com.ibm.nex.3rdparty.informix", "ifxjdbc.jar");

		String name = UUID.randomUUID().toString();
		// Same slash-to-colon rule as DB2: a URL with no colon after its last slash makes
		// substring throw.
		int beginIndex = url.lastIndexOf('/') + 1;
		int endIndex = url.indexOf(':', beginIndex);
		String databaseName = url.substring(beginIndex, endIndex);

		Properties properties = new Properties();

		properties.setProperty("jarList", ifxjdbcFile.getAbsolutePath());
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.username", username);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.password", password);
		properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD",
				"true");
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.databaseName",
				databaseName);

		IConnectionProfile connectionProfile = connectionProfileFactory
				.createConnection(
						name,
						"org.eclipse.datatools.enablement.ibm.informix.9_2.driverCategory",
						null,
						"org.eclipse.datatools.enablement.ibm.informix.9_2.driverTemplate",
						properties);
		Assert.assertNotNull(connectionProfile);

		return connectionProfile;
	}

	/**
	 * Creates the sQL server connection profile.
	 *
	 * @param url the url
	 * @param username the username
	 * @param password the password
	 * @return the i connection profile
	 * @throws ConnectionProfileException the connection profile exception
	 */
	public static IConnectionProfile createSQLServerConnectionProfile(
			String url, String username, String password)
			throws ConnectionProfileException {

		File sqlJdbcFile = JDBCDriverJarHelper.getJarFile(
				"com.ibm.nex.3rdparty.sqlserver", "sqljdbc.jar");

		String name = UUID.randomUUID().toString();
		int beginIndex = url.lastIndexOf('/') + 1;
		int endIndex = url.indexOf(':', beginIndex);
		String databaseName = url.substring(beginIndex, endIndex);

		Properties properties = new Properties();

		properties.setProperty("jarList", sqlJdbcFile.getAbsolutePath());
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.username", username);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.password", password);
		properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD",
				"true");
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.databaseName",
				databaseName);

		IConnectionProfile connectionProfile = connectionProfileFactory
				.createConnection(
						name,
						"org.eclipse.datatools.enablement.msft.sqlserver.driverCategory",
						"org.eclipse.datatools.enablement.msft.sqlserver.2000.driverCategory",
						"org.eclipse.datatools.enablement.msft.sqlserver.2000.driverTemplate",
						properties);
		Assert.assertNotNull(connectionProfile);

		return connectionProfile;
	}
	
	/**
	 * Creates the sybase connection profile.
	 *
	 * @param url the url
	 * @param username the username
	 * @param password the password
	 * @return the i connection profile
	 * @throws ConnectionProfileException the connection profile exception
	 */
	public static IConnectionProfile createSybaseConnectionProfile(
			String url, String username, String password)
			throws ConnectionProfileException {

		IPath basePath = new Path(System.getenv("JDBCDrivers")).append("Sybase");

		File[] jarList = { 
				JDBCDriverJarHelper.getJarFile(basePath, "jconn3.jar")
				};
		
		String vendorId = "org.eclipse.datatools.enablement.sybase.ase.15x";
		
		String versionId = null;
		
		String templateId = "org.eclipse.datatools.connectivity.db.sybase.ase.genericDriverTemplate_15";
		
		// Everything after the last slash, so "jdbc:sybase:Tds:host:5000/pubs" gives "pubs"; with
		// no slash the whole URL is used.
		String databaseName = url.substring(url.lastIndexOf('/') + 1);
		
		String driverClass = "com.sybase.jdbc3.jdbc.SybDriver";

		return createJDBCConnectionProfile(url, username, password, jarList,
				databaseName, vendorId, versionId, templateId, driverClass);
	}
	
	/**
	 * Creates the teradata connection profile.
	 *
	 * @param url the url
	 * @param username the username
	 * @param password the password
	 * @return the i connection profile
	 * @throws ConnectionProfileException the connection profile exception
	 */
	public static IConnectionProfile createTeradataConnectionProfile(
			String url, String username, String password)
			throws ConnectionProfileException {

		IPath basePath = new Path(System.getenv("JDBCDrivers")).append("Teradata");

		File[] jarList = { 
				JDBCDriverJarHelper.getJarFile(basePath, "terajdbc4.jar"),
				JDBCDriverJarHelper.getJarFile(basePath, "tdgssconfig.jar")
				};
		
		String vendorId = "org.eclipse.datatools.connectivity.db.genericDriverCategory";
		
		String versionId = null;
		
		String templateId = "org.eclipse.datatools.connectivity.db.generic.genericDriverTemplate";
		
		String databaseName = url.substring(url.lastIndexOf('/') + 1);
		
		String driverClass = "com.teradata.jdbc.TeraDriver";

		return createJDBCConnectionProfile(url, username, password, jarList,
				databaseName, vendorId, versionId, templateId, driverClass);
	}

	/**
	 * Creates the netezza connection profile.
	 *
	 * @param url the url
	 * @param username the username
	 * @param password the password
	 * @return the i connection profile
	 * @throws ConnectionProfileException the connection profile exception
	 */
	public static IConnectionProfile createNetezzaConnectionProfile(
			String url, String username, String password)
			throws ConnectionProfileException {

		IPath basePath = new Path(System.getenv("JDBCDrivers")).append("Netezza");

		File[] jarList = { 
				JDBCDriverJarHelper.getJarFile(basePath, "nzjdbc.jar")};
		
		String vendorId = "org.eclipse.datatools.connectivity.db.genericDriverCategory";
		
		String versionId = null;
		
		String templateId = "org.eclipse.datatools.connectivity.db.generic.genericDriverTemplate";
		
		String databaseName = url.substring(url.lastIndexOf('/') + 1);
		
		String driverClass = "org.netezza.Driver";

		return createJDBCConnectionProfile(url, username, password, jarList,
				databaseName, vendorId, versionId, templateId, driverClass);
	}
	
	/**
	 * Creates the hive connection profile.
	 *
	 * @param url the url
	 * @param username the username
	 * @param password the password
	 * @return the i connection profile
	 * @throws ConnectionProfileException the connection profile exception
	 */
	public static IConnectionProfile createHiveConnectionProfile(
			String url, String username, String password)
			throws ConnectionProfileException {

		IPath basePath = new Path(System.getenv("JDBCDrivers")).append("Hive").append("0.12");

		File[] jarList = { 
				JDBCDriverJarHelper.getJarFile(basePath, "OOhive.jar")};
	
		String vendorId = "org.eclipse.datatools.connectivity.db.genericDriverCategory";
		
		String versionId = null;
		
		String templateId = "org.eclipse.datatools.connectivity.db.generic.genericDriverTemplate";
		
		String databaseNameKeyword = ";DatabaseName=";
		// lastIndexOf picks the final occurrence, so a URL with the keyword twice uses the later
		// value, and anything after it stays in the name.
		int keywordIndex = url.lastIndexOf(databaseNameKeyword);
		// without the keyword the whole url is used
		String databaseName = keywordIndex < 0 ? url : url.substring(keywordIndex
				+ databaseNameKeyword.length());
		
		String driverClass = "com.ibm.optim.jdbc.hive.HiveDriver";

		return createJDBCConnectionProfile(url, username, password, jarList,
				databaseName, vendorId, versionId, templateId, driverClass);
	}
	
		
	/**
	 * Creates the postgres connection profile.
	 *
	 * @param url the url
	 * @param username the username
	 * @param password the password
	 * @return the i connection profile
	 * @throws ConnectionProfileException the connection profile exception
	 */
	public static IConnectionProfile createPostgresConnectionProfile(
			String url, String username, String password)
			throws ConnectionProfileException {

		IPath basePath = new Path(System.getenv("JDBCDrivers"));

		File[] jarList = { 
				JDBCDriverJarHelper.getJarFile(basePath, "postgresql-9.3-1102.jdbc4.jar")};
		
		String vendorId = "org.eclipse.datatools.connectivity.db.genericDriverCategory";
		
		String versionId = null;
		
		String templateId = "org.eclipse.datatools.connectivity.db.generic.genericDriverTemplate";
		
		String databaseName = url.substring(url.lastIndexOf('/') + 1);
		
		String driverClass = "org.postgresql.Driver";

		return createJDBCConnectionProfile(url, username, password, jarList,
				databaseName, vendorId, versionId, templateId, driverClass);
	}
	

	/**
	 * Creates the JDBC connection profile.
	 *
	 * @param url the url
	 * @param username the username
	 * @param password the password
	 * @param jarList the jar list
	 * @param databaseName the database name
	 * @param vendorId the vendor id
	 * @param versionId the version id
	 * @param templateId the template id
	 * @param driverClass the driver class
	 * @return the i connection profile
	 * @throws ConnectionProfileException the connection profile exception
	 */
	private static IConnectionProfile createJDBCConnectionProfile(String url,
			String username, String password, File[] jarList,
			String databaseName, String vendorId, String versionId,
			String templateId, String driverClass)
			throws ConnectionProfileException {

		StringBuilder builder = new StringBuilder();

		// Builds the jar list the same way as the multi-jar vendors; an empty array gives an empty
		// jarList.
		for (File jarFile : jarList) {

			if (builder.length() > 0) {
				builder.append(File.pathSeparator);
			}

			builder.append(jarFile.getAbsolutePath());
		}

		String name = UUID.randomUUID().toString();
		
		Properties properties = new Properties();

		properties.setProperty("jarList", builder.toString());
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.username", username);
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.password", password);
		properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD",
				Boolean.TRUE.toString());
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.databaseName",
				databaseName);
		// Only generic-helper profiles carry an explicit driver class; the vendor-specific methods
		// leave it to the template.
		properties.setProperty(
				"org.eclipse.datatools.connectivity.db.driverClass",
				driverClass);

		IConnectionProfile connectionProfile = connectionProfileFactory
				.createConnection(name, vendorId, versionId, templateId,
						properties);
		Assert.assertNotNull(connectionProfile);

		return connectionProfile;
	}

}

/*
 * Resolves the OCM url, user and password, builds HTTP clients for the OCM's data-store management
 * and server registration services, and finds directory database connections. The three
 * credentials are instance fields that initializeOCMInformation fills lazily, either from system
 * properties in dev mode or by reflection on the web application's ServletBridge. Authentication
 * cookies are kept on the shared HttpClientFactory, so a later client reuses them until a probe
 * call fails. getDirectoryConnection tries the shared connection manager first, then a local JSON
 * file, then the OCM. On the OCM path, driver jars are reused from, or downloaded to, the
 * directory tmpdir/optimjars/vendor/version. entityServiceManager is static and is set by the
 * bundle Activator, so directory lookups need the bundle to have started.
 */
package com.ibm.nex.bridge.rest.resource.base;

import com.google.gson.JsonSyntaxException;
import com.ibm.nex.core.crypt.AESCipher;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.ocm.json.JDBCDriverFileContent;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DataStoreProperties;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.database.common.DuplicateDatabaseConnectionException;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.rest.client.datastore.management.HttpDataStoreManagementClient;
import com.ibm.nex.rest.client.server.registration.HttpServerRegistrationClient;
import com.ibm.nex.rest.client.utils.HttpClientFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.http.cookie.Cookie;
import org.eclipse.equinox.servletbridge.BridgeServlet;

/**
 * This class contains methods common to the HTTP OSI resources.
 * 
 */
public abstract class AbstractHttpOSIResource extends AbstractHttpResource {

	public static final String COPYRIGHT = "\ufffd Copyright Example Org 2013 \ufffd Copyright Sample\ufffd Group 2018";
	/**
	 * Folder under java.io.tmpdir that holds driver jars, laid out as
	 * optimjars/vendor/version/file.
	 */
	public static final String JAR_LOCATION = "optimjars";
	/**
	 * Appended to the OCM url: a url "U" becomes "U/datastore" for the data-store management
	 * client.
	 */
	public static final String DSM_PATH = "datastore";
	/** The system property naming the file of the server's directory connection information. */
	public static final String DIRECTORY_PROPERTY = "com.ibm.nex.console.directory";

	/**
	 * These three are re-read only while at least one is null, so the setters can pre-fill all
	 * three and the bridge lookup is skipped.
	 */
	private String ocmUrl;
	private String ocmUser;
	private String ocmPwd;
	
	/**
	 * Shared by every resource instance and assigned by Activator.start. While it is null, the
	 * first lookup in getDirectoryConnection throws, the outer catch logs it, and null is
	 * returned.
	 */
	protected static DirectoryEntityServiceManager entityServiceManager;
	/**
	 * Optional override; when null, each call asks the bundle Activator for its tracked factory.
	 */
	private HttpClientFactory httpClientFactory;

	public AbstractHttpOSIResource() {
		super();
	}

	public AbstractHttpOSIResource(String prefix, String namespaceURI) {
		super(prefix, namespaceURI);
	}

	/**
	 * Builds a client only for its side effect: authenticating and storing cookies on the factory.
	 * The client itself is discarded.
	 */
	public void initialize() {
		initializeOCMInformation();
		String url = String.format("%s/%s", ocmUrl, DSM_PATH);
		getHttpDataStoreManagementClient(url);
	}

	public HttpClientFactory getHttpClientFactory() {
		if (httpClientFactory == null) {
			return Activator.getDefault().getHttpClientFactory();
		}
		return httpClientFactory;
	}

	public void setHttpClientFactory(HttpClientFactory httpClientFactory) {
		this.httpClientFactory = httpClientFactory;
	}

	/**
	 * <p>
	 * Identifies whether or not we are in develop mode.
	 * 
	 * @return boolean
	 */
	public static boolean isDevMode() {
		String devModeProperty = System.getProperty("jndi.dev.mode");
		// An absent property gives false; parseBoolean is true only for "true", in any case.
		return devModeProperty != null ? Boolean.parseBoolean(devModeProperty) : false;
	}

	/**
	 * <p>
	 * Reads the OCM url, user and password. In develop mode they come from the
	 * system properties; otherwise the ServletBridge of the web application is
	 * asked, falling back to the system properties if it yields nothing.
	 */
	protected void readOCMInformationFromServletBridge() {
		// Reset first so that values from an earlier read are not mixed with this one.
		ocmUrl = null;
		ocmUser = null;
		ocmPwd = null;

		if (isDevMode()) {
			ocmUrl = System.getProperty("com.ibm.optim.dsi.http.url");
			ocmUser = System.getProperty("com.ibm.optim.dsi.http.username");
			ocmPwd = System.getProperty("com.ibm.optim.dsi.http.password");
			// Dev mode has no fallback, so unset properties leave the fields null.
			return;
		} else {
			info("Attempting to locate OCM information using ServletBridge...");
			// The caller's context loader is restored in finally, so the thread never keeps the
			// web-app loader, even after a failure.
			ClassLoader backupClassLoader = Thread.currentThread().getContextClassLoader();

			try {
				// Loading through BridgeServlet's class loader reaches classes of the web
				// application rather than this bundle.
				ClassLoader webAppClassLoader = BridgeServlet.class.getClassLoader();
				Thread.currentThread().setContextClassLoader(webAppClassLoader);
				Class servletBridge = webAppClassLoader
						.loadClass("com.ibm.nex.common.webapp.equinox.servlet.ServletBridge");

				if (servletBridge != null) {
					// Static methods, hence the null invocation target.
					ocmUrl = (String) servletBridge.getMethod("getOsiOcmUrl").invoke(null);
					ocmUser = (String) servletBridge.getMethod("getOsiOcmUser").invoke(null);
					ocmPwd = (String) servletBridge.getMethod("getOsiOcmPassword").invoke(null);

					// Publishes the bridge url as the same system property that the dev-mode and
					// fallback branches read.
					System.setProperty("com.ibm.optim.dsi.http.url", ocmUrl);

				}

			} catch (Throwable e) {
				// Any failure, including a missing class or method, is logged and leaves the
				// fields as far as they got.
				info("Could not determine OCM information using ServletBridge....");
				e.printStackTrace();
			} finally {
				Thread.currentThread().setContextClassLoader(backupClassLoader);
			}

			// The fallback runs only when all three are null; if the bridge gave some values, the
			// others stay null.
			if (ocmUrl == null && ocmUser == null && ocmPwd == null) {
				info("Setting OCM information using System Properties....");
				ocmUrl = System.getProperty("com.ibm.optim.dsi.http.url");
				ocmUser = System.getProperty("com.ibm.optim.dsi.http.username");
				ocmPwd = System.getProperty("com.ibm.optim.dsi.http.password");
			}
		}
	}

	/**
	 * <p>
	 * Method getDirectoryConnection.
	 * 
	 * @param connectionName
	 *            String
	 * @return DatabaseConnection
	 */
	protected DatabaseConnection getDirectoryConnection(String connectionName) {

		// Stays null for a null name, when no source has the connection, or when the outer catch
		// swallows a failure.
		DatabaseConnection dirDbConn = null;
		if (connectionName != null) {
			// get directory connection info from ocm if it not already stored
			// on local system
			String url = String.format("%s/%s", getOcmUrl(), DSM_PATH);

			try {
				
				// The local manager is checked first, then the server's directory file. Only when
				// neither has a connection of this name is the OCM asked and the drivers fetched.
				dirDbConn = entityServiceManager.getDatabaseConnectionManager().getDatabaseConnection(connectionName);

				if (dirDbConn == null) {
					dirDbConn = getDirectoryConnectionFromFile(connectionName);
				}

				if (dirDbConn == null) {
					ConnectionInformation dirConnInfo = getHttpDataStoreManagementClient(url)
							.getDataStoreConnectionByName(connectionName);
					// The OCM reply is used only with a vendor, a version and a jar list;
					// otherwise the result stays null.
					if (dirConnInfo != null && dirConnInfo.getVendor() != null && dirConnInfo.getVersion() != null
							&& dirConnInfo.getJdbcConnectionInformation().getJarList() != null) {

						try {
							// retrieve driver jar files
							String jarList = dirConnInfo.getJdbcConnectionInformation().getJarList();
							// Jars already in the temp tree are reused only when every listed one
							// exists; otherwise the whole set is downloaded.
							String jarFileList = queryJdbcDrivers(jarList, dirConnInfo.getVendor(),
									dirConnInfo.getVersion());
							if (jarFileList == null) {
								JDBCDriverFileContent jdbcDrivers = getHttpDataStoreManagementClient(url)
										.downloadDriverFiles(dirConnInfo.getVendor(), dirConnInfo.getVersion());
								if (jdbcDrivers != null) {
									jarFileList = saveJdbcDrivers(jdbcDrivers, dirConnInfo.getVendor(),
											dirConnInfo.getVersion());
								}
							}

							// modify dir connection info with file system paths of
							// driver jar files
							dirConnInfo.getJdbcConnectionInformation().getAdditionalProperties().put("jarList",
									jarFileList);

							// decrypt password
							dirConnInfo.setPassword(decryptPassword(dirConnInfo.getPassword()));
							
							try {
								// These five failures from creating or connecting are logged and
								// leave the result null.
								dirDbConn = getDirectoryDatabaseConnectionByInfo(dirConnInfo);
							} catch (DuplicateDatabaseConnectionException e) {
								error("Unable to retrieve the directory connection for the current user: %s",
										e.getMessage());
								e.printStackTrace();
							} catch (UnsupportedVendorVersionException e) {
								error("Unable to retrieve the directory connection for the current user: %s",
										e.getMessage());
								e.printStackTrace();

							} catch (SQLException e) {
								error("Unable to retrieve the directory connection for the current user: %s",
										e.getMessage());
								e.printStackTrace();

							} catch (IOException e) {
								error("Unable to retrieve the directory connection for the current user: %s",
										e.getMessage());
								e.printStackTrace();
							} catch (MissingDriverJarException e) {
								error("Unable to retrieve the directory connection for the current user: %s",
										e.getMessage());
								e.printStackTrace();
							}
						} catch (Exception e) {
							error(new StringBuilder("Unable to retrieve the JDBC drivers from the OCM at URL:").append(url)
									.append("/DRIVER/").append(dirConnInfo.getVendor()).append("/")
									.append(dirConnInfo.getVersion()).toString());
							e.printStackTrace();

							// Any other failure in this block is logged with the driver url and
							// rethrown as error IOQCO 1079.
							throw new ErrorCodeException("IOQCO", 1079,
									"Unable to retrieve the JDBC drivers from the Optim Connection Manager.");
						}
					}
				}

			} catch (Exception e) {
				error(new StringBuilder("Unable to retrieve the directory connection information from the OCM at URL: ")
						.append(url).append("/").append(connectionName).toString());
				e.printStackTrace();
			}

		}

		return dirDbConn;
	}

	/**
	 * <p>
	 * getHttpDataStoreManagementClient.
	 * 
	 * @param url
	 *            String
	 * @return HttpDataStoreManagementClient
	 */
	public HttpDataStoreManagementClient getHttpDataStoreManagementClient(String url) {

		HttpClientFactory clientFactory = getHttpClientFactory();
		if (clientFactory != null) {
			initializeOCMInformation();

			// A new client is made on every call; only the cookies on the factory carry over
			// between clients.
			HttpDataStoreManagementClient dataStoreManagementClient = clientFactory.createDataStoreManagementClient(url,
					ocmUser, ocmPwd);
			// Authenticates only when the factory has no cookies yet or the probe call shows the
			// session has lapsed.
			if (clientFactory.getCookies() == null || isSessionExpired(dataStoreManagementClient)) {
				dataStoreManagementClient.authenticateToOCM(url);
				Cookie[] cookie = dataStoreManagementClient.getCookies();
				if (cookie != null) {
					clientFactory.setCookies(cookie);
				} else {
					// Without cookies, the unauthenticated client is still returned after this
					// message.
					error("ERROR: Unable to authenticate with Optim Connection Manager. "
							+ "Make sure the OCM user and password values are correctly set in jvm.options file.");
				}
			}
			return dataStoreManagementClient;
		}
		error("getHttpDataStoreManagementClient() - Unable to retrieve the HttpClientFactory");

		// Null only when no factory is available.
		return null;

	}

	private void initializeOCMInformation() {

		if (ocmUrl == null || ocmUser == null || ocmPwd == null) {
			readOCMInformationFromServletBridge();
		}

		// Missing credentials are only reported; the caller goes on with null or empty values.
		if (ocmUser == null || ocmUser.isEmpty()) {
			System.out.println("ERROR: OCM user property is not set in jvm.options.");
		}

		if (ocmPwd == null || ocmPwd.isEmpty()) {
			System.out.println("ERROR: OCM password property is not set in jvm.options.");
		}

	}

	/**
	 * <p>
	 * getRSIClient.
	 * 
	 * @param url
	 *            String
	 * @return HttpServerRegistrationClient
	 */
	public HttpServerRegistrationClient getRSIClient(String url) {

		HttpClientFactory clientFactory = getHttpClientFactory();
		if (clientFactory != null) {
			initializeOCMInformation();
			// Refreshes the factory's cookies through a data-store client before the registration
			// client is made with the same credentials.
			getHttpDataStoreManagementClient(String.format("%s/%s", ocmUrl, DSM_PATH));
			return clientFactory.createServerRegistrationClient(url,
					ocmUser, ocmPwd);
		}
		error("getRSIClient() - Unable to retrieve the HttpClientFactory");

		return null;

	}

	private boolean isSessionExpired(HttpDataStoreManagementClient dataStoreManagementClient) {

		boolean sessionExpired = false;
		try {
			// A cheap listing call used as a probe. A reply that fails JSON parsing or an HTTP
			// client error counts as expired; other exceptions propagate.
			dataStoreManagementClient.getDataStoreConnections();
		} catch (JsonSyntaxException e) {
			sessionExpired = true;
		} catch (HttpClientException e) {
			sessionExpired = true;
		}
		return sessionExpired;
	}

	private String decryptPassword(String password) {
		AESCipher cipher = new AESCipher();
		try {
			// On failure the input is returned unchanged. The encrypt attempt only decides which
			// message is logged, and its result is discarded.
			password = cipher.decrypt(password);
		} catch (Throwable e) {
			try {
				cipher.encrypt(password);
				info("The provided password appears to not be encrypted.");
			} catch (Throwable e1) {
				error("The provided password can neither be decrypted nor encrypted.");
			}
		}
		return password;
	}

	// save driver files to system temp directory
	private String saveJdbcDrivers(JDBCDriverFileContent jdbcDrivers, String vendor, String version) {
		String tempDir = System.getProperty("java.io.tmpdir");
		File jarLocation = new File(tempDir, JAR_LOCATION);
		if (!jarLocation.exists()) {
			jarLocation.mkdir();
		}
		File vendorDir = new File(jarLocation, vendor);
		File versionDir = new File(vendorDir, version);
		// Canonical paths reject a vendor or version such as ".." that would place the folder
		// outside optimjars, and null is returned then.
		if (!isWithin(jarLocation, versionDir)) {
			error("Invalid driver jars directory for vendor: " + vendor + " and version: " + version);
			return null;
		}
		// A failed mkdir is only logged; each write below then fails, and that file is skipped.
		if (!vendorDir.exists()) {
			boolean success = vendorDir.mkdir();
			if (!success) {
				error("Unable to create a driver jars directory for vendor: " + vendor);
			}
		}
		if (!versionDir.exists()) {
			boolean success = versionDir.mkdir();
			if (!success) {
				error("Unable to create a driver jars directory for version: " + version);
			}
		}
		List<File> jarFiles = new ArrayList<File>();
		for (Map.Entry<String, byte[]> jdbcDriver : jdbcDrivers.getDriverFiles().entrySet()) {
			String fileName = jdbcDriver.getKey();
			File jarFile = new File(versionDir, fileName);
			// Null names and names that would land outside versionDir are skipped; an existing
			// file of the same name is overwritten.
			if (fileName == null || !isWithin(versionDir, jarFile)) {
				error("Invalid JDBC driver file name: " + fileName);
				continue;
			}
			try {
				OutputStream outputStream = new FileOutputStream(jarFile);
				IOUtils.write(jdbcDriver.getValue(), outputStream);
				outputStream.close();
				jarFiles.add(jarFile);
				info(new StringBuilder(" JDBC driver: ").append(fileName).append(" saved in ").append(tempDir)
						.append(JAR_LOCATION).append(File.separator).append(vendor).append(File.separator)
						.append(version).toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Holds only files that were written. If none were, the result is "" rather than null.
		return jarFileListAsString(jarFiles);
	}

	/**
	 * The directory connection of the name, made and connected from the directory connection
	 * information (the connection manager's JSON form) in the file of the system property
	 * com.ibm.nex.console.directory, the server's directory that the console's sign-in connects
	 * to; null when no file is set or its directory has another name.
	 */
	private DatabaseConnection getDirectoryConnectionFromFile(String connectionName) throws Exception {
		// Without this property, null is returned and the caller goes on to the OCM.
		String file = System.getProperty(DIRECTORY_PROPERTY);
		if (file == null) {
			return null;
		}
		ConnectionInformation dirConnInfo;
		try (InputStream in = new FileInputStream(file)) {
			// An unreadable file or bad JSON throws to getDirectoryConnection, whose outer catch
			// returns null without asking the OCM.
			dirConnInfo = JSONHelper.fromJson(in, ConnectionInformation.class);
		}
		// A file describing a different datastore is ignored, which sends the caller on to the
		// OCM.
		if (!connectionName.equals(dirConnInfo.getDatastoreName())) {
			return null;
		}
		// Holds the manager's monitor across the look-up-then-create, so concurrent file lookups
		// do not both create the connection.
		synchronized (entityServiceManager.getDatabaseConnectionManager()) {
			return getDirectoryDatabaseConnectionByInfo(dirConnInfo);
		}
	}

	// get directory database connection
	private DatabaseConnection getDirectoryDatabaseConnectionByInfo(ConnectionInformation connInfo)
			throws DuplicateDatabaseConnectionException, UnsupportedVendorVersionException, SQLException, IOException,
			MissingDriverJarException {
		
		// Reuses a connection registered under the datastore name, creates one otherwise, and
		// connects it if it is not connected yet.
		DatabaseConnection dbConn = entityServiceManager.getDatabaseConnectionManager()
				.getDatabaseConnection(connInfo.getDatastoreName());

		if (dbConn == null) {
			dbConn = entityServiceManager.getDatabaseConnectionManager().createDatabaseConnection(connInfo);
		}
		if (dbConn.isConnected() == false) {
			dbConn.connect();
		}
		return dbConn;
	}

	// query existing JdbcDriver directory
	private String queryJdbcDrivers(String jarNames, String vendor, String version) {
		List<String> jarList = new ArrayList<String>();

		if (jarNames != null && !jarNames.isEmpty()) {
			// Example: names "a.jar" and "b.jar" joined by the delimiter, vendor "V", version "1".
			// If both exist in tmpdir/optimjars/V/1, their absolute paths are returned; if b.jar
			// is missing, the result is null and the caller downloads.
			String jars[] = jarNames.split(DataStoreProperties.JAR_DELIMITER);
			if (jars != null && jars.length > 0) {
				for (String jar : jars) {
					jarList.add(jar);
				}
			}
		}

		File jarLocation = new File(System.getProperty("java.io.tmpdir") + File.separator + JAR_LOCATION);
		File versionDir = new File(System.getProperty("java.io.tmpdir") + File.separator + JAR_LOCATION
				+ File.separator + vendor + File.separator + version);
		if (!isWithin(jarLocation, versionDir)) {
			info("queryJdbcDrivers(): Invalid JDBC driver directory for vendor: " + vendor + " and version: "
					+ version);
			// A null result tells the caller to download the drivers.
			return null;
		}

		List<File> jarFiles = new ArrayList<File>();
		for (String jarName : jarList) {
			File jarFile = new File(System.getProperty("java.io.tmpdir") + File.separator + JAR_LOCATION
					+ File.separator + vendor + File.separator + version + File.separator + jarName);
			if (!isWithin(versionDir, jarFile)) {
				info("queryJdbcDrivers(): Invalid JDBC driver name: " + jarName);
				return null;
			}
			if (!jarFile.exists()) {
				info("queryJdbcDrivers(): Existing JDBC driver not found: " + jarName);
				return null;
			} else {
				info("queryJdbcDrivers(): Existing JDBC driver found: " + jarName);
				jarFiles.add(jarFile);
			}
		}

		// An empty jar list yields "" rather than null, so no download happens.
		return jarFileListAsString(jarFiles);
	}

	// checks that a file lies below the given base directory
	private boolean isWithin(File base, File file) {
		try {
			String basePath = base.getCanonicalPath();
			String filePath = file.getCanonicalPath();
			// The trailing separator stops base "/t/a" from matching "/t/ab/x". A file equal to
			// the base itself fails, and canonicalisation resolves ".." and links first.
			String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			return filePath.startsWith(prefix);
		} catch (IOException e) {
			// A path that cannot be resolved counts as outside.
			return false;
		}
	}

	// list of jar files
	private String jarFileListAsString(List<File> jarFiles) {
		// Joins absolute paths with JAR_DELIMITER and no leading delimiter. A null or empty list
		// gives "".
		StringBuffer jarListString = new StringBuffer();
		if (jarFiles != null) {
			for (File jarFile : jarFiles) {
				if (jarListString.length() > 0) {
					jarListString.append(DataStoreProperties.JAR_DELIMITER);
					jarListString.append(jarFile.getAbsolutePath());
				} else {
					jarListString.append(jarFile.getAbsolutePath());
				}
			}
		}
		return jarListString.toString();
	}

	/**
	 * <p>
	 * Getter for the field <code>ocmUrl</code>.
	 * </p>
	 *
	 * @return a {@link java.lang.String} object.
	 */
	public String getOcmUrl() {
		// Stays null when neither the bridge nor the properties provide a url.
		if (ocmUrl == null) {
			initializeOCMInformation();
		}
		return ocmUrl;
	}

	/**
	 * <p>
	 * Setter for the field <code>ocmUrl</code>.
	 * </p>
	 *
	 * @param ocmUrl
	 *            a {@link java.lang.String} object.
	 */
	public void setOcmUrl(String ocmUrl) {
		this.ocmUrl = ocmUrl;
	}

	/**
	 * <p>
	 * setOcmUser.
	 * </p>
	 *
	 * @param ocmUser
	 *            a {@link java.lang.String} object.
	 */
	public void setOcmUser(String ocmUser) {
		this.ocmUser = ocmUser;
	}

	/**
	 * <p>
	 * setOcmPwd.
	 * </p>
	 *
	 * @param ocmPwd
	 *            a {@link java.lang.String} object.
	 */
	public void setOcmPwd(String ocmPwd) {
		this.ocmPwd = ocmPwd;
	}

}

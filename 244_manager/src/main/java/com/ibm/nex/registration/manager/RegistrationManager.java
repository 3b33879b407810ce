/*
 * Registers this server with the Optim Connection Manager (OCM) when the lifecycle starts. doInit
 * reads the OCM base URL and credentials from system properties and decrypts the password. It
 * probes the OCM with isOCMRunning and logs in with logIntoOCM, whose session cookies seed the
 * server registration client. registerServer then builds a registration record from host, port and
 * directory properties, and creates or updates the matching entry. The two REST clients are kept
 * in fields that doInit and logIntoOCM fill, so the getters return null until those steps have
 * run.
 */
package com.ibm.nex.registration.manager;

import com.google.gson.JsonParseException;
import com.ibm.nex.core.crypt.AESCipher;
import com.ibm.nex.core.crypt.DistributedAESCipher;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.rest.RestBase;
import com.ibm.nex.core.rest.RestHelper;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.common.json.RestErrorPayload;
import com.ibm.nex.core.rest.server.registration.json.ServerRegistration;
import com.ibm.nex.core.util.template.Template;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.rest.client.datastore.management.DefaultHttpDataStoreManagementClient;
import com.ibm.nex.rest.client.datastore.management.HttpDataStoreManagementClient;
import com.ibm.nex.rest.client.server.registration.DefaultHttpServerRegistrationClient;
import com.ibm.nex.rest.client.server.registration.HttpServerRegistrationClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.cookie.Cookie;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class is responsible to perform registration of rsi server with Optim
 * Connection Manager
 */
public class RegistrationManager extends AbstractLifecycle implements RegistrationManagerConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Co. 2008, 2009, 2011, 2012 \ufffd Copyright Sample\ufffd Group 2018"; //$NON-NLS-1$

	private ILog logger;

	/**
	 * OCM base URL, set by doInit with one trailing slash removed, so that appending "/datastore"
	 * or "/server" gives a single separator.
	 */
	private String dsiUrl;

	/**
	 * Set only when isOCMRunning succeeds in doInit; registerServer depends on it being non-null
	 * and carrying the login cookies.
	 */
	private DefaultHttpServerRegistrationClient serverRegistrationClient;

	/**
	 * Assigned inside logIntoOCM before authentication, so it holds a client even when the login
	 * itself fails.
	 */
	private DefaultHttpDataStoreManagementClient dataStoreManagementClient;

	/**
	 * Returns null if doInit never reached the OCM or after doDestroy.
	 */
	public HttpServerRegistrationClient getServerRegistrationClient() {
		return serverRegistrationClient;
	}

	/**
	 * Returns null until logIntoOCM has run; doDestroy does not clear it.
	 */
	public HttpDataStoreManagementClient getOptimConnectionManagementClient() {
		return dataStoreManagementClient;
	}

	@Override
	protected void doInit() {
		logger = Activator.getDefault().getLog();
		logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID,
				"---> com.ibm.nex.registration.manager.RegistrationManager" //$NON-NLS-1$
						+ " doInit" //$NON-NLS-1$
						+ " : Enter")); //$NON-NLS-1$

		/*
		 * Check required system properties
		 */

		dsiUrl = System.getProperty("com.ibm.optim.dsi.http.url"); //$NON-NLS-1$
		// A missing or empty URL is fatal: the exception stops initialisation before any client is
		// created.
		if (dsiUrl == null || dsiUrl.isEmpty()) {
			String message = String.format(
					"Required system property '%s' is missing or not set", "com.ibm.optim.dsi.http.url"); //$NON-NLS-1$ //$NON-NLS-2$
			logger.log(new Status(IStatus.ERROR, Activator.PLUGIN_ID, message));
			throw new IllegalStateException(message);
		} else if (dsiUrl.endsWith("/")) {
			dsiUrl = dsiUrl.substring(0, dsiUrl.length() - 1);
		}
		
		final String restClientUserName = System.getProperty("com.ibm.optim.dsi.http.username"); //$NON-NLS-1$
		String restClientPassword = System.getProperty("com.ibm.optim.dsi.http.password"); //$NON-NLS-1$
        final String companyName = System.getProperty("com.ibm.optim.company.name"); //$NON-NLS-1$
		
		// Both credentials must be present; the company name may be null and is only used by the
		// fallback cipher.
		if (restClientUserName == null || restClientPassword == null) {
			String message = String.format("One or more of the required system properties '%s' and '%s' are missing or not set", //$NON-NLS-1$
					"com.ibm.optim.dsi.http.username", "com.ibm.optim.dsi.http.password"); //$NON-NLS-1$ //$NON-NLS-2$
			logger.log(new Status(IStatus.ERROR, Activator.PLUGIN_ID, message));
			throw new IllegalStateException(message);
		}

		if (restClientPassword != null) {
        	// The password is always non-null here because of the check above. Decryption is tried
        	// in order: AESCipher, then DistributedAESCipher keyed by the company name. If both
        	// fail, the value is used as plain text.
        	AESCipher cipher = new AESCipher();
        	try {
    			restClientPassword = cipher.decrypt(restClientPassword);
    		} catch (Throwable e) {
    	        try {
    				DistributedAESCipher distCipher = new DistributedAESCipher(companyName);
    				restClientPassword = distCipher.decrypt(restClientPassword);
    		    } catch (Throwable ex) {
    		    	try {
	    		    	// For a plain-text password, the log shows its AESCipher-encrypted form so
	    		    	// it can be put back into the property. Login still proceeds with the
	    		    	// plain value.
	    		    	String encryptedPassword = cipher.encrypt(restClientPassword);
	    		    	String message = String.format("The provided password appears to not have been encrypted. Please replace with %s for security reasons.", encryptedPassword); //$NON-NLS-1$
	    				logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID, message));
    		    	} catch (Throwable exx) {
    		        	String message = "The provided password can neither be decrypted nor encrypted."; //$NON-NLS-1$
    		    		logger.log(new Status(IStatus.ERROR, Activator.PLUGIN_ID, message));
    		    	}
    		    }
			}
        }
		
		logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID,
				"Logging into OCM")); //$NON-NLS-1$

		/*
		 * Log into OCM and pass the session cookies to the server registration client
		 * for future calls
		 */
		if(isOCMRunning(dsiUrl + "/datastore")) {
			// Cookies may be null when login fails; they are still handed to the registration
			// client and the registration attempt still runs.
			Cookie[] cookie = logIntoOCM(dsiUrl + "/datastore", restClientUserName, restClientPassword);

			serverRegistrationClient = new DefaultHttpServerRegistrationClient(dsiUrl + "/server", restClientUserName,
					restClientPassword);
			serverRegistrationClient.setCookies(cookie);

			String message = String.format("Defined new server registration client for URL %s", dsiUrl); //$NON-NLS-1$
			logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID, message));

			try {
				// Registration failures are logged here and not rethrown, so doInit completes even
				// when the OCM rejects or cannot store the registration.
				registerServer();
			} catch (Exception e) {
				logger.log(new Status(IStatus.ERROR, Activator.PLUGIN_ID,
						new StringBuilder("Registering server to Optim Connection Manager failed. Exception : ") //$NON-NLS-1$
								.append(e.getMessage()).toString()));
			}
		}

		logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID,
				"<--- com.ibm.nex.registration.manager.RegistrationManager" //$NON-NLS-1$
						+ " doInit" //$NON-NLS-1$
						+ " : Exit")); //$NON-NLS-1$
		return;
	}

	/**
	 * Creates the datastore client, authenticates against the given URL and returns that client's
	 * session cookies. It returns null on any exception or when no cookie was set, logging the
	 * reason instead of throwing.
	 */
	public Cookie[] logIntoOCM(String url, String user, String password) {
		Cookie[] cookies = null;

		try {

			logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID,
					new StringBuilder("In method logIntoOCM url = ").append(url).toString())); // $NON-NLS-1$
			DefaultHttpDataStoreManagementClient client = new DefaultHttpDataStoreManagementClient(url, user, password);
			dataStoreManagementClient = client;
			client.authenticateToOCM(url);

			cookies = client.getCookies();

			if (cookies == null) {
				logger.log(new Status(IStatus.ERROR, Activator.PLUGIN_ID,
						"Login to OCM must have failed. Unable to retrieve the session cookie.")); // NON-NLS-1$
			} else {
				logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID,
						"Login to OCM worked.")); // NON-NLS-1$

			}
		} catch (Exception e) {
			// Logs the exception's message together with its cause, not the exception object
			// itself.
			logger.log(new Status(IStatus.ERROR, Activator.PLUGIN_ID, e.getMessage(), e.getCause())); // NON-NLS-1$
		}

		return cookies;

	}

	@Override
	protected void doDestroy() {
		// Only the registration client is released; the datastore client field is left as is.
		serverRegistrationClient = null;
	}

	/**
	 * Builds the RSI URL and a ServerRegistration from system properties, then looks up an
	 * existing entry by server name and URL. It registers a new entry or updates the four
	 * directory fields of the existing one. Checked network and HTTP-client failures are logged
	 * and rethrown as RuntimeException.
	 */
	private void registerServer() {
		try {
			String localhostName = null;
			try {
				InetAddress localHost = InetAddress.getLocalHost();
				localhostName = localHost.getCanonicalHostName();
				if (localhostName == null || (localhostName.split("\\.").length < 3)) {
					localhostName = localHost.getHostAddress();
				}
			} catch (UnknownHostException e) {
			}
			if (localhostName == null) {
				// Reached when the local host cannot be resolved.
				localhostName = "localhost"; //$NON-NLS-1$
			}
			String hostName = System.getProperty("com.ibm.optim.host.name", localhostName); //$NON-NLS-1$
			String hostPort = System.getProperty("com.ibm.optim.host.port"); //$NON-NLS-1$
			// fall back to the OSGi HTTP port when no host port is set
			if (hostPort == null) {
				// Falls back to the OSGi HTTP port, then to 8088 if that is also unset.
				hostPort = System.getProperty("org.osgi.service.http.port", "8088"); //$NON-NLS-1$ //$NON-NLS-2$
			}

			String proxyPort;
			String urlProtocol;

			String sslEnabled = System
					.getProperty("org.eclipse.equinox.http.jetty.https.enabled", "0"); //$NON-NLS-1$ //$NON-NLS-2$

			// Only the exact string "true" selects HTTPS; the default "0" and any other value use
			// the plain HTTP settings.
			if (sslEnabled.equals("true")) { //$NON-NLS-1$
				proxyPort = System.getProperty("org.eclipse.equinox.http.jetty.https.port", //$NON-NLS-1$
						"12000"); //$NON-NLS-1$
				// The protocol comes from a system property literally named "https" and defaults
				// to "https".
				urlProtocol = System.getProperty("https", "https"); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				// Without HTTPS, the advertised port is the OSGi HTTP port, defaulting to 12000.
				proxyPort = System.getProperty("org.osgi.service.http.port", //$NON-NLS-1$
						"12000"); //$NON-NLS-1$
				urlProtocol = System.getProperty("com.ibm.optim.url.protocol", "http"); //$NON-NLS-1$ //$NON-NLS-2$
			}

			logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID,
					String.format("hostName is %s", hostName != null ? hostName : "<null>"))); //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
			logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID,
					String.format("rsiPort is %s", proxyPort != null ? proxyPort : "<null>"))); //$NON-NLS-1$ //$NON-NLS-1$
			logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID,
					String.format("urlProtocol is %s", urlProtocol != null ? urlProtocol : "<null>"))); //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$

			Map<String, String> values = new HashMap<String, String>();
			values.put(HOST_NAME_TOKEN, hostName);
			values.put(PROXY_PORT_TOKEN, proxyPort);
			values.put(URL_PROTOCOL_TOKEN, urlProtocol);

			Template rsiUrlTemplate = new Template(RSI_URL_TEMPLATE);
			logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID,
					String.format("URI before replacing values: %s", rsiUrlTemplate))); //$NON-NLS-1$

			String uri = rsiUrlTemplate.replace(values);

			logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID,
					String.format("Checking uri (after replacing values) %s", uri))); //$NON-NLS-1$
			
			String serverName = System.getProperty("com.ibm.optim.rsi.servername"); //$NON-NLS-1$

			ServerRegistration serverRegistration = new ServerRegistration();
			serverRegistration.setOsName(System.getProperty("os.name")); //$NON-NLS-1$
			serverRegistration.setHostName(hostName);
			serverRegistration.setDataDirectory(
					System.getProperty("com.ibm.optim.rsi.datadir")); //$NON-NLS-1$
			serverRegistration.setTempDirectory(
					System.getProperty("com.ibm.optim.rsi.tempdir")); //$NON-NLS-1$
			serverRegistration.setArchiveDirectory(
					System.getProperty("com.ibm.optim.rsi.archivedir")); //$NON-NLS-1$
			serverRegistration.setArchiveIndexDirectory(
					System.getProperty("com.ibm.optim.rsi.archiveindexdir")); //$NON-NLS-1$
			serverRegistration.setServerName(serverName);
			serverRegistration.setRsiUrl(uri);

			// A null result means no entry matches this server name and URL, so a new registration
			// is created.
			ServerRegistration currentServerRegistration = serverRegistrationClient.getServerRegistration(serverName,
					uri);

			logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID,
					"Checking if server is already registered")); //$NON-NLS-1$

			if (currentServerRegistration == null) {
				logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID,
						"No entry was found. Adding a new entry.")); //$NON-NLS-1$
				// The client returns the HTTP status as text; a non-numeric reply throws
				// NumberFormatException, which propagates to doInit's catch.
				int status = Integer.parseInt(serverRegistrationClient.registerServer(serverRegistration));
				logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID,
						new StringBuilder("Status from server registration call = ").append(status).toString())); //$NON-NLS-1$
				if (status == HttpURLConnection.HTTP_OK) {
					String message = String.format("Successfully registered Optim Server %s with URL %s.", //$NON-NLS-1$
							serverRegistration.getServerName(), serverRegistration.getRsiUrl());
					logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID, message));
				} else {
					String message = String.format(
							"Server registration failed when registering Optim Server  %s with URL %s.", //$NON-NLS-1$
							serverRegistration.getServerName(), serverRegistration.getRsiUrl());
					logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID, message));
				}
			} else {
				// check if the data, temp directories have changed
				String message = String.format(
						"Optim server %s with URL %s already registered. . Checking if it needs update...", //$NON-NLS-1$
						serverRegistration.getServerName(), serverRegistration.getRsiUrl());
				logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID, message));
				// Only the four directory paths are compared; Objects.equals treats two unset
				// (null) properties as equal.
				if (Objects.equals(currentServerRegistration.getDataDirectory(), serverRegistration.getDataDirectory())
						&& Objects.equals(currentServerRegistration.getTempDirectory(), serverRegistration.getTempDirectory())
						&& Objects.equals(currentServerRegistration.getArchiveDirectory(), serverRegistration.getArchiveDirectory())
						&& Objects.equals(currentServerRegistration
								.getArchiveIndexDirectory(), serverRegistration.getArchiveIndexDirectory())) {
					logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID, "No update was necessary.")); //$NON-NLS-1$
				} else {
					// The fetched record is modified rather than replaced, so fields other than
					// the directories keep the values stored on the server.
					currentServerRegistration.setDataDirectory(serverRegistration.getDataDirectory());
					currentServerRegistration.setTempDirectory(serverRegistration.getTempDirectory());
					currentServerRegistration.setArchiveDirectory(serverRegistration.getArchiveDirectory());
					currentServerRegistration
							.setArchiveIndexDirectory(serverRegistration.getArchiveIndexDirectory());
					serverRegistrationClient.updateServerRegistration(currentServerRegistration);
					logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID,
							new StringBuilder("Updated server ").append(serverRegistration.getServerName()) //$NON-NLS-1$
									.toString()));
				}

			}
		} catch (HttpClientException e) {
			logger.log(new Status(IStatus.WARNING, Activator.PLUGIN_ID,
					"Failed to register Optim Server with Optim Connection Manager instance")); //$NON-NLS-1$
			throw new RuntimeException(e);
		} catch (ConnectException e) {
			logger.log(new Status(IStatus.ERROR, Activator.PLUGIN_ID,
					"The Optim Connection Manager cannot be contacted. Make sure the Repository Manager is running and check your network connection to ensure that the Repository Manager can be contacted and try again.")); //$NON-NLS-1$
			throw new RuntimeException(e);
		} catch (IOException e) {
			logger.log(new Status(IStatus.WARNING, Activator.PLUGIN_ID,
					"Failed auto-registration of Optim Server with Optim Connection Manager instance")); //$NON-NLS-1$
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings("unused")
	@Deprecated
	private void registerOptimDirectories() throws HttpClientException {
		// Expects a value such as "[dirA, dirB]": the brackets are removed and the names are split
		// on commas.
		String directoryNameList = System.getProperty("com.ibm.optim.directory.list".trim()); //$NON-NLS-1$
		directoryNameList = directoryNameList.replace("[", "");
		directoryNameList = directoryNameList.replace("]", "");
		String[] directoryNames = directoryNameList.split(",");

		if (directoryNameList == null || directoryNameList.isEmpty()) {
			return;
		}

		List<ConnectionInformation> directoryConnections = new ArrayList<ConnectionInformation>();

		for (int i = 0; i < directoryNames.length; i++) {
			// Each name is trimmed to form its own property key, e.g.
			// "com.ibm.optim.directory.dirA". Its value is read as "<vendor> <version>" separated
			// by a space.
			String optimDirPropertyName = String.format("%s.%s", "com.ibm.optim.directory", //$NON-NLS-1$ //$NON-NLS-2$
					directoryNames[i].trim());
			String directoryInfo = System.getProperty(optimDirPropertyName);
			String[] data = directoryInfo.split(" "); //$NON-NLS-1$

			ConnectionInformation connectionInformation = new ConnectionInformation();
			connectionInformation.setDatastoreName(directoryNames[i]);
			connectionInformation.setDatastoreType(DataStoreType.DIRECTORY.name());

			// Vendors other than the three matched ones are stored with an empty vendor name.
			String vendorName = "";
			if (data[0].equalsIgnoreCase(VendorProfile.ORACLE.getVendorName())) {
				VendorProfile.ORACLE.getShortLiteral();
				vendorName = VendorProfile.ORACLE.getVendorName();
			} else if (data[0].equalsIgnoreCase("DB2")) { //$NON-NLS-1$
				VendorProfile.DB2UDB.getShortLiteral();
				vendorName = VendorProfile.DB2UDB.getVendorName();
			} else if (data[0].equalsIgnoreCase("SQLServer")) { //$NON-NLS-1$
				VendorProfile.SQL_SERVER.getShortLiteral();
				vendorName = VendorProfile.SQL_SERVER.getVendorName();
			}

			// The second space-separated token is mapped to a vendor version by VendorProfile.
			String version = VendorProfile.getVendorVersion(data[1]);

			connectionInformation.setVendor(vendorName);
			connectionInformation.setVersion(version);

			directoryConnections.add(connectionInformation);
			logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID,
					String.format("Registering optim directory %s", directoryNames[i]))); //$NON-NLS-1$
		}

		// All parsed directories are sent in one call through the client created by logIntoOCM.
		dataStoreManagementClient.addDatastoreConnections(directoryConnections);
	}

	/**
	 * Determines if the target URL refers to the local host.
	 *
	 * @param url the url to check
	 *
	 * @return true if the url refers to the local host and false if not
	 */
	protected boolean isLocalhostURL(String url) {
		// for anything other than a MalformedURLException, return false
		if (url == null) {
			// A null URL, an empty host and a malformed URL are all treated as local. Only an
			// unresolvable host, a socket error or the absence of any matching interface address
			// yields false.
			debug("URL is null -- returning true."); //$NON-NLS-1$
			return true;
		}
		try {
			URL realURL = new URL(url);
			String host = realURL.getHost();
			if (host == null || host.isEmpty()) {
				debug("host is null or empty -- returning true."); //$NON-NLS-1$
				return true;
			}
			debug("URL yields host name %s", host); //$NON-NLS-1$
			// The host is resolved once and then compared against every address of every local
			// network interface.
			InetAddress inetAddr = InetAddress.getByName(host);
			if (inetAddr == null) {
				debug("Null inetAddr for host %s. Returning true"); //$NON-NLS-1$
				return true;
			}
			debug("inetAddr of host %s is %s", host, inetAddr.toString()); //$NON-NLS-1$

			Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
			if (networkInterfaces != null) {
				while (networkInterfaces.hasMoreElements()) {
					NetworkInterface networkInterface = networkInterfaces.nextElement();
					debug("Checking addresses for network interface: %s", networkInterface.toString()); //$NON-NLS-1$

					Enumeration<InetAddress> localInetAddresses = networkInterface.getInetAddresses();
					if (localInetAddresses != null) {
						while (localInetAddresses.hasMoreElements()) {
							InetAddress localInetAddress = localInetAddresses.nextElement();
							debug("Checking host inet address %s against local address %s", inetAddr, //$NON-NLS-1$
									localInetAddress);
							// Matching uses InetAddress.equals, which compares the addresses, not
							// the host names.
							if (inetAddr.equals(localInetAddress)) {
								debug("host inet address %s matched local inet address %s", inetAddr, //$NON-NLS-1$
										localInetAddress);
								return true;
							}
						}
					}
				}
			}

		} catch (MalformedURLException e) {
			debug("MalformedURLException on URL %s. Returning true", url); //$NON-NLS-1$
			return true;
		} catch (UnknownHostException e) {
			debug("UnknownHostException on URL %s. Returning false", url); //$NON-NLS-1$
			return false;
		} catch (SocketException e) {
			debug("SocketException error \"%s\" on URL %s. Returning false", e.getMessage(), //$NON-NLS-1$
					url);
			return false;
		}

		debug("returning false"); //$NON-NLS-1$
		return false;
	}
	
	/**
	 * Returns the SSLContext protocol name used by isOCMRunning. For example, "TLSv1.3, TLSv1.2"
	 * in https.protocols gives "TLSv1.3".
	 */
	public static String getTLSVersion() {
		String httpsProtocol = System.getProperty("https.protocols"); //$NON-NLS-1$
		if (httpsProtocol == null || httpsProtocol.isEmpty()) {
			// Used as an SSLContext protocol name. Of a comma-separated https.protocols value
			// only the first protocol is used.
			return "TLSv1.2";
		}
		return httpsProtocol.split(",")[0].trim();
	}

	/**
	 * Built once when the class loads; it holds the platform default trust managers, or null if
	 * the factory cannot be created or initialised.
	 */
	final static TrustManager[] trustAllCerts = defaultTrustManagers();

	private static TrustManager[] defaultTrustManagers() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null key store makes the factory use the JVM's default trust store.
			factory.init((KeyStore) null);
			return factory.getTrustManagers();
		} catch (NoSuchAlgorithmException e) {
			return null;
		} catch (KeyStoreException e) {
			return null;
		}
	}
	
    /**
     * Sends one GET request to the URL. It returns true for HTTP 200, or for HTTP 404 whose JSON
     * error body carries code 1047. Any other status, a parse error or any exception gives false,
     * and the connection is always disconnected.
     */
    public boolean isOCMRunning(String ocmURL) {
        boolean isOCMRunningFlag = false;
        HttpURLConnection urlConnection = null;
        URL url = null;

        try {
            url = new URL(ocmURL);
            String message = "Checking if Optim Connection Manager on host %s and port %s is active..";
            if (url != null) {
                logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID,
                        String.format(message, url.getHost(), url.getPort())));
            }
            String protocol = url.getProtocol();
            if (protocol.equalsIgnoreCase("https")) {
                try {
                    SSLContext sslContext;
                    sslContext = SSLContext.getInstance(getTLSVersion());
                    // Null key and trust managers make SSLContext use the JVM defaults; only the
                    // protocol version is chosen here.
                    sslContext.init(null, null, new SecureRandom());
                    HttpsURLConnection httpsConnection = (HttpsURLConnection) url.openConnection();
                    httpsConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                    urlConnection = httpsConnection;
                } catch (NoSuchAlgorithmException e) {
                    throw new IOException(e);
                } catch (KeyManagementException e) {
                    throw new IOException(e);
                }
            } else {
                urlConnection = (HttpURLConnection) url.openConnection();
            }
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            urlConnection.setDoInput(true);

            int responseCode = urlConnection.getResponseCode();
            logger.log(new Status(IStatus.INFO, Activator.PLUGIN_ID,
                    new StringBuilder("Optim Connection Manager response code is ").append(responseCode).toString()));
            if (responseCode == HttpURLConnection.HTTP_OK) {
                isOCMRunningFlag = true;
            } else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                // A 404 body is parsed as a RestErrorPayload. Code 1047 in it counts as the OCM
                // being up, while any other code leaves the result false.
                InputStream inputStream = urlConnection.getErrorStream();
                try {
                    RestErrorPayload errorPayload = RestHelper.fromJson(inputStream,
                            RestErrorPayload.class);
                    if (errorPayload != null && errorPayload.getCode() == 1047) {
                        isOCMRunningFlag = true;
                    }
                } catch(JsonParseException e) {
    				logger.log(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "OCM JSON parse exception")); //$NON-NLS-1$
    				isOCMRunningFlag = false;
                }
            } else {
                logger.log(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "Unexpected error... Check web server log."));
            }
            try {
                // Opening and closing the input stream releases the response body. For error
                // statuses getInputStream throws, and that exception is ignored.
                InputStream inputStream = urlConnection.getInputStream();
                inputStream.close();
            } catch (Exception e) {
            }
        } catch (Exception e) {
            if (e instanceof SSLHandshakeException) {
                String message = "Found a SSLHandshakeException while accessing host '%s' port %s. Make sure Runtime Services has the same TLS version as the Optim Connection Manager.";
                if (url != null) {
                    logger.log(new Status(IStatus.ERROR, Activator.PLUGIN_ID,
                            String.format(message, url.getHost(), url.getPort())));
                }
            } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                logger.log(new Status(IStatus.ERROR, Activator.PLUGIN_ID,
                        "Optim Connection Manager is not reachable. Make sure your web server is up and running."));
            } else {
                logger.log(new Status(IStatus.ERROR, Activator.PLUGIN_ID,
                        new StringBuilder("Error when connecting to Optim Connection Manager : ").append(e.getMessage())
                                .toString()));
            }
            // Every failure, including one thrown while building the URL, is reported as not
            // running rather than rethrown.
            return false;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return isOCMRunningFlag;
    }

}

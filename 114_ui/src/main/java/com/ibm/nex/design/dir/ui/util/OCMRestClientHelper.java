/*
 * Talks to a connection-manager REST service and to remote RSI servers on behalf of the designer
 * UI: it lists registered servers and Optim directory data stores, looks single directories up by
 * id or name, checks roles, downloads JDBC driver jars to local disk, and probes whether endpoints
 * answer. Each remote call builds a URL from host and port, choosing plain HTTP when the UI runs
 * in development mode and HTTPS otherwise. It then gets a client from the shared
 * HttpClientFactory, whose cookies hold the login session. When a list or lookup call fails in a
 * way handled as an expired session, a per-operation static counter allows one re-login through
 * createSessionForRestClient and one recursive retry before an IllegalStateException is thrown.
 * All state is static, so the retry counters and the cached TLS version and auth header are shared
 * by every caller.
 */
package com.ibm.nex.design.dir.ui.util;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.ibm.nex.core.rest.RestHelper;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.common.json.RestErrorPayload;
import com.ibm.nex.core.rest.ocm.json.JDBCDriverFileContent;
import com.ibm.nex.core.rest.ocm.json.OptimConnectionItem;
import com.ibm.nex.core.rest.ocm.json.OptimConnectionItemList;
import com.ibm.nex.core.rest.server.registration.json.ServerRegistration;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DataStoreProperties;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.database.connectivity.helpers.DriverJarHelper;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.rest.client.datastore.management.HttpDataStoreManagementClient;
import com.ibm.nex.rest.client.proxy.config.HttpProxyConfigurationClient;
import com.ibm.nex.rest.client.security.HttpSecurityClient;
import com.ibm.nex.rest.client.server.registration.HttpServerRegistrationClient;
import com.ibm.nex.rest.client.utils.HttpClientFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.io.IOUtils;
import org.apache.http.cookie.Cookie;

/**
 * Helper class to make a REST call to the DSI
 * 
 *
 */
public class OCMRestClientHelper {

	public final static String COPYRIGHT = "\ufffd Copyright Example Corp. 2013 \ufffd Copyright Acme\ufffd Software, Inc. 2017";
	public static final String HTTPS_REST_GET_SERVERS = "https://%s:%s/optim/rest/server";
	public static final String HTTPS_REST_GET_DATASTORS = "https://%s:%s/optim/rest/datastore";
	public static final String HTTPS_REST_OCM_SECURITY = "https://%s:%s/optim/rest/security";
	public static final String HTTP_REST_GET_SERVERS = "http://%s:%s/rest/server";
	public static final String HTTP_REST_GET_DATASTORS = "http://%s:%s/rest/datastore";
	public static final String HTTP_REST_OCM_SECURITY = "http://%s:%s/rest/security";
	
	/**
	 * Appended to an RSI base URL after a trailing slash is ensured, giving the endpoint that
	 * isRSIServerRunning probes.
	 */
	public static final String REST_SERVER_TEST_CONNECTION_SUFFIX = "configuration/testConnection";
	
	public static final String REST_DESIGNER_ROLE = "designer";
	public static final String COMPLETE = "Complete";
	/**
	 * Cached protocol name for SSLContext.getInstance; filled lazily by getTLSVersion, and because
	 * it is public, a value set before the first call wins over the system property.
	 */
	public static String TLS_VERSION = null;
	/**
	 * Retry counters, one per operation so that retries of one lookup do not use up another's;
	 * each is 0 at rest, 1 during the single retry, and is reset to 0 on success or just before
	 * giving up.
	 */
	private static int serverRetryAttempt = 0;
	private static int optimDirRetryAttempt = 0;
	private static int namedOptimDirRetryAttempt = 0;
	private static int optimDirByNameRetryAttempt = 0;
	/**
	 * With 1, a failed call is retried once after re-login; a second failure throws.
	 */
	private static int MAX_RETRIES = 1;
	/**
	 * Set only through setHttpClientFactory; while null, getHttpClientFactory falls back to the UI
	 * plugin's factory.
	 */
	private static HttpClientFactory httpClientFactory;

	/**
	 * Returns HttpClientFactory object
	 * 
	 * @return HttpClientFactory
	 */
	public static HttpClientFactory getHttpClientFactory() {
		// An explicitly set factory takes precedence; passing null to the setter restores the
		// fallback to the UI plugin's factory, which may itself be null and is checked by the
		// callers.
		if (httpClientFactory == null) {
			// if httpClientFactory object is not set explicitly, get it from ClientUI helper
			return DesignDirectoryUI.getDefault().getHttpClientFactory();
		}
		return httpClientFactory;
	}

	/**
	 * Sets HttpClientFactory obj
	 * 
	 * @param httpClientFactoryObj
	 */
	public static void setHttpClientFactory(HttpClientFactory httpClientFactoryObj) {
		httpClientFactory = httpClientFactoryObj;
	}

	/**
	 * Returns list of RSI servers
	 * 
	 * @return
	 */
	public static List<ServerRegistration> getRSIServerList(boolean sessionExpired) {
		// The "(Local)" entry is added before any remote call, so every return path, including a
		// missing host or port, a null factory or a logged IOException, yields at least this one
		// entry.
		List<ServerRegistration> serverList = new ArrayList<>();
		ServerRegistration local = new ServerRegistration();
		local.setServerName("(Local)"); //$NON-NLS-N$
		serverList.add(local);

		String host = DesignDirectoryUI.getDefault().getDefaultOCMHost();
		String port = DesignDirectoryUI.getDefault().getDefaultOCMPort();
		if (host == null || host.isEmpty() || port == null || port.isEmpty()) {
			return serverList;
		}

		String dsi_url = null;
		HttpClientFactory clientFactory = getHttpClientFactory();
		if (clientFactory == null) {
			return serverList;
		}

		if (DesignDirectoryUI.isLaunchedDevelopment()) {
			dsi_url = String.format(HTTP_REST_GET_SERVERS, host, port);
		} else {
			dsi_url = String.format(HTTPS_REST_GET_SERVERS, host, port);
		}

		// A true flag comes from the retry path and forces a fresh login with the stored
		// credentials before the list is requested again.
		if (sessionExpired) {
			String user = DesignDirectoryUI.getDefault().getAuthorizedOCMUser();
			String password = DesignDirectoryUI.getDefault().getAuthorizedOCMPassword();
			createSessionForRestClient(clientFactory, host, port, user, password);
		}

		HttpServerRegistrationClient serverRegistrationClient = clientFactory.createServerRegistrationClient(dsi_url);
		List<ServerRegistration> tempList = null;
		try {
			tempList = serverRegistrationClient.getServerRegistrations();
			// A successful call resets the shared counter so a later failure gets its own retry.
			serverRetryAttempt = 0;
			if (tempList != null) {
				serverList.addAll(tempList);
			}
			// The sort covers the "(Local)" entry too, so its position afterwards follows its name
			// rather than staying first.
			if (serverList.size() > 2) { // At least 2 RSI servers besides Local
				sortItems(serverList);
			}
		} catch (HttpClientException e) {
			// HttpClientException and JsonSyntaxException go to the session-expired retry path,
			// whereas an IOException is only logged and the list gathered so far is returned.
			return getServersWhenSessionExpired(e);
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().logException(e);
		} catch (JsonSyntaxException e) {
			return getServersWhenSessionExpired(e);
		}

		return serverList;
	}
	
	/**
	 * Sorts the servers by name, ignoring case
	 * @param serverList
	 */
	private static void sortItems(List<ServerRegistration> serverList){
		Collections.sort(serverList, new Comparator<ServerRegistration> (){
			@Override
			public int compare(ServerRegistration server1, ServerRegistration server2) {
				// Compares names ignoring case, e.g. "beta" sorts before "Gamma"; a null server
				// name would throw here.
				return server1.getServerName().compareToIgnoreCase(server2.getServerName());
			}
		});
	}
	

	/**
	 * On the first failure the counter goes from 0 to 1 and getRSIServerList(true) re-logs in and
	 * retries; if that retry fails again the counter is already 1, so it is reset to 0 and an
	 * IllegalStateException is thrown to the caller.
	 */
	private static List<ServerRegistration> getServersWhenSessionExpired(Exception exception) {
		DesignDirectoryUI.getDefault().logMessage("Session expired. Trying again.....");
		if(serverRetryAttempt >= MAX_RETRIES) {
			serverRetryAttempt = 0;
			String message = "Unable to login to OCM to get the server list. Please logout of the Optim Connection Manager from Designer and then log back in";
			DesignDirectoryUI.getDefault().logException(message, exception);
			throw new IllegalStateException(message);
		} else {
			//there was error the first time, so call the same method again to pull the list
			serverRetryAttempt++;
			DesignDirectoryUI.getDefault().logMessage("Retry attempt to login to create a session : " +serverRetryAttempt +" attempt");
			return getRSIServerList(true);
		}
	}

	/**
	 * Returns list of Optim directory objects from OCM
	 * 
	 * @return
	 * @throws HttpClientException
	 */
	public static List<OptimConnectionItem> getOptimDirectoryList(boolean sessionExpired, String host, String port, String user, String password) throws HttpClientException {
		List<OptimConnectionItem> connections = new ArrayList<>();
		
		try {
			// A missing host or port returns an empty list without contacting the service; note
			// that this method, unlike getRSIServerList, adds no "(Local)" entry.
			if (host == null || host.isEmpty() || port == null || port.isEmpty()) {
				return connections;
			}

			String dsi_url = null;
			if (DesignDirectoryUI.isLaunchedDevelopment()) {
				dsi_url = String.format(HTTP_REST_GET_DATASTORS, host, port);
			} else {
				dsi_url = String.format(HTTPS_REST_GET_DATASTORS, host, port);
			}

			HttpClientFactory clientFactory = getHttpClientFactory();
			if (clientFactory == null) {
				return connections;
			}
			if (sessionExpired) {
				createSessionForRestClient(clientFactory, host, port, user, password);
			}
			HttpDataStoreManagementClient dataStoreManagementClient = clientFactory.createDataStoreManagementClient(dsi_url, user, password);
			OptimConnectionItemList connectionList = dataStoreManagementClient.getDataStoreConnections();
			
			// Reset only after the call returns normally, so the retry budget is kept for the next
			// failure.
			optimDirRetryAttempt = 0;
			if (connectionList != null) {
				connections.addAll(connectionList.getItems());
			}
		} catch (HttpClientException e) {
			// retry 1 more time after creating a new session
			if (e.getMessageIdNumber() != 1047) {
				throw e;
			}
			return getOptimDirectoryListWhenSessionExpired(host, port, user, password, e);
		} catch (JsonSyntaxException e) {
			return getOptimDirectoryListWhenSessionExpired(host, port, user, password, e);
		} 
		return connections;
	}

	/**
	 * Same one-retry scheme as getServersWhenSessionExpired, driven by optimDirRetryAttempt: first
	 * failure re-logs in and calls getOptimDirectoryList(true, ...), a second failure resets the
	 * counter and throws IllegalStateException.
	 */
	private static  List<OptimConnectionItem> getOptimDirectoryListWhenSessionExpired(String host, String port, String user, String password, Exception e) throws HttpClientException {
		DesignDirectoryUI.getDefault().logMessage("Session expired. Trying again.....");
		if(optimDirRetryAttempt >= MAX_RETRIES) {
			optimDirRetryAttempt = 0;
			String message = "Unable to login to OCM to get the optim directory list. Please logout of the Optim Connection Manager from Designer and then log back in";
			DesignDirectoryUI.getDefault().logException(message, e);
			throw new IllegalStateException(message);
		} else {
			//there was error the first time, so call the same method again to pull the list
			optimDirRetryAttempt++;
			DesignDirectoryUI.getDefault().logMessage("Retry attempt to login to create a session : " +optimDirRetryAttempt +" attempt");
			return getOptimDirectoryList(true, host, port, user, password);
		}
	}
	
	/**
	 * Returns an Optim directory by id
	 *  
	 * @return ConnectionInformation
	 */
	public static ConnectionInformation getOptimDirectoryById(String host, String port, String user, String password, String directoryId) throws HttpClientException {
		// Public entry point; it always starts without forcing a new session, and the private
		// overload sets the flag only on its retry.
		return getOptimDirectoryById(false, host, port, user, password, directoryId);
	}
	
	/**
	 * Returns an Optim directory by id
	 *  
	 * @return ConnectionInformation
	 */
	private static ConnectionInformation getOptimDirectoryById(boolean sessionExpired, String host, String port, String user, String password, String directoryId) throws HttpClientException {
		// Returns null for a missing host or port or a null factory, so callers must handle null
		// as well as the result of the lookup.
		ConnectionInformation connInfo = null;

		if (host == null || host.isEmpty() || port == null || port.isEmpty()) {
			return connInfo;
		}

		String dsi_url = null;
		if (DesignDirectoryUI.isLaunchedDevelopment()) {
			dsi_url = String.format(HTTP_REST_GET_DATASTORS, host, port);
		} else {
			dsi_url = String.format(HTTPS_REST_GET_DATASTORS, host, port);
		}

		try {
			HttpClientFactory clientFactory = getHttpClientFactory();
			if (clientFactory == null) {
				return null;
			}
			
			if (sessionExpired) {
				createSessionForRestClient(clientFactory, host, port, user, password);
			}
			HttpDataStoreManagementClient dataStoreManagementClient = clientFactory.createDataStoreManagementClient(dsi_url, user, password);
			connInfo = dataStoreManagementClient.getDataStoreConnectionById(directoryId);
			namedOptimDirRetryAttempt = 0;
		} catch (JsonSyntaxException e) {
			// retry 1 more time after creating a new session
			return getOptimDirectoryByIdWhenSessionExpired(host, port, user, password, directoryId, e);
		} catch (HttpClientException e) {
			return getOptimDirectoryByIdWhenSessionExpired(host, port, user, password, directoryId, e);
		}

		return connInfo;
	}

	/**
	 * Uses namedOptimDirRetryAttempt: one re-login and retry through getOptimDirectoryById(true,
	 * ...), then reset and IllegalStateException on the next failure.
	 */
	private static ConnectionInformation getOptimDirectoryByIdWhenSessionExpired(String host, String port, String user, String password, String directoryId, Exception e) throws HttpClientException {
		DesignDirectoryUI.getDefault().logMessage("Session expired. Trying again.....");
		if(namedOptimDirRetryAttempt >= MAX_RETRIES) {
			namedOptimDirRetryAttempt = 0;
			
			String message = "Unable to login to OCM to get the optim directory list. Please logout of the Optim Connection Manager from Designer and then log back in";
			DesignDirectoryUI.getDefault().logException(message, e);
			throw new IllegalStateException(message);
		} else {
			//there was error the first time, so call the same method again to pull the list
			namedOptimDirRetryAttempt++;
			DesignDirectoryUI.getDefault().logMessage("Retry attempt to login to create a session : " +namedOptimDirRetryAttempt +" attempt");
			return getOptimDirectoryById(true, host, port, user, password, directoryId);
		}
	}
	
	/**
	 * Returns an Optim directory by name
	 *  
	 * @return ConnectionInformation
	 */
	public static ConnectionInformation getOptimDirectoryByName(String host, String port, String user, String password, String dataStoreName) throws HttpClientException {
		// Public entry point that starts without forcing a new session; the retry path passes
		// true.
		return getOptimDirectoryByName(false, host, port, user, password, dataStoreName);
	}
	
	/**
	 * Returns an Optim directory by name
	 *  
	 * @return ConnectionInformation
	 */
	private static ConnectionInformation getOptimDirectoryByName(boolean sessionExpired, String host, String port, String user, String password, String dataStoreName) throws HttpClientException {
		// Mirrors the by-id lookup: null for missing host or port or a null factory, otherwise the
		// result of getDataStoreConnectionByName.
		ConnectionInformation connInfo = null;

		if (host == null || host.isEmpty() || port == null || port.isEmpty()) {
			return connInfo;
		}

		String dsi_url = null;
		if (DesignDirectoryUI.isLaunchedDevelopment()) {
			dsi_url = String.format(HTTP_REST_GET_DATASTORS, host, port);
		} else {
			dsi_url = String.format(HTTPS_REST_GET_DATASTORS, host, port);
		}

		try {
			HttpClientFactory clientFactory = getHttpClientFactory();
			if (clientFactory == null) {
				return null;
			}
			
			if (sessionExpired) {
				createSessionForRestClient(clientFactory, host, port, user, password);
			}
			HttpDataStoreManagementClient dataStoreManagementClient = clientFactory.createDataStoreManagementClient(dsi_url, user, password);
			connInfo = dataStoreManagementClient.getDataStoreConnectionByName(dataStoreName);
			optimDirByNameRetryAttempt = 0;
		} catch (JsonSyntaxException e) {
			// retry 1 more time after creating a new session
			return getOptimDirectoryByNameWhenSessionExpired(host, port, user, password, dataStoreName, e);
		} catch (HttpClientException e) {
			return getOptimDirectoryByNameWhenSessionExpired(host, port, user, password, dataStoreName, e);
		}

		return connInfo;
	}
	
	/**
	 * Uses optimDirByNameRetryAttempt with the same one-retry-then-throw rule as the other
	 * lookups.
	 */
	private static ConnectionInformation getOptimDirectoryByNameWhenSessionExpired(String host, String port, String user, String password, String dataStoreName, Exception e) throws HttpClientException {
		DesignDirectoryUI.getDefault().logMessage("Session expired. Trying again.....");
		if(optimDirByNameRetryAttempt >= MAX_RETRIES) {
			optimDirByNameRetryAttempt = 0;
			String message = "Unable to login to OCM to get the optim directory list. Please logout of the Optim Connection Manager from Designer and then log back in";
			DesignDirectoryUI.getDefault().logException(message, e);
			throw new IllegalStateException(message);
		} else {
			//there was error the first time, so call the same method again to pull the list
			optimDirByNameRetryAttempt++;
			DesignDirectoryUI.getDefault().logMessage("Retry attempt to login to create a session : " +optimDirByNameRetryAttempt +" attempt");
			return getOptimDirectoryByName(true, host, port, user, password, dataStoreName);
		}
	}

	/**
	 * Checks is user is authorized to view the Optim directories
	 * 
	 * @param user
	 * @param password
	 * @return
	 * @throws HttpClientException
	 */
	public static boolean isAuthorized(String host, String port, String user, String password) throws HttpClientException {
		// Only the host and the factory are checked up front; the port is passed on as given.
		boolean isAuthorized = false;
		HttpClientFactory clientFactory = getHttpClientFactory();
	    if (host == null || host.isEmpty() || clientFactory == null) { 
			return isAuthorized;
		}

		if (DesignDirectoryUI.isLaunchedDevelopment()) {
			// development launches skip the authorization check
			return true;
		}
		// Logs in first so that the security client sends a session; a login that yields no
		// cookies ends in HttpClientException with id 1040 rather than a false result.
		Cookie[] cookie = createSessionForRestClient(clientFactory, host, port, user, password);
		if(cookie == null) {
			throw new HttpClientException("IOQCO", 1040);
		}

		// The HTTPS security URL is used unconditionally because development launches have already
		// returned.
		String dsi_url = String.format(HTTPS_REST_OCM_SECURITY, host, port);
		HttpSecurityClient securityClient = clientFactory.createSecurityClient(dsi_url, user, password);
		try {
			// Asks whether the user holds the designer role; if that request throws, the admin
			// role is checked instead, and an exception from that second check propagates.
			isAuthorized = securityClient.isAuthorizedForRole(REST_DESIGNER_ROLE);
		} catch(HttpClientException e) {
			isAuthorized = securityClient.isAuthorizedForRole("admin");
		}
		
		return isAuthorized;
	}

	/**
	 * Logs in against the HTTPS datastore URL whatever the launch mode, then stores the returned
	 * cookies in the factory so that clients created from it afterwards reuse the session; null
	 * cookies are logged and leave the factory's cookies unchanged.
	 */
	private static Cookie[] createSessionForRestClient(HttpClientFactory clientFactory, String host, String port, String user, String password) {
		Cookie[] cookies = null;

		if (clientFactory != null) {
			String dsi_url = String.format(HTTPS_REST_GET_DATASTORS, host, port);
			HttpDataStoreManagementClient dataStoreManagementClient = clientFactory.createDataStoreManagementClient(dsi_url, user, password);
			dataStoreManagementClient.authenticateToOCM(dsi_url);
			cookies = dataStoreManagementClient.getCookies();
			if(cookies == null) {
				DesignDirectoryUI.getDefault().logMessage("Login to OCM has failed. Check the credentials of user " +user);
			} else {
				clientFactory.setCookies(cookies);
			}
		}
		return cookies;
	}

	/**
	 * Checks if server file valid
	 * 
	 * @return
	 */
	public static boolean isServerFileValid(ServerRegistration server, String filePath) {
		// Returns false for a null server, a server without RSI URL, or a null or empty path,
		// without any network call.
		if (server != null && server.getRsiUrl() != null && filePath != null && !filePath.isEmpty()) {

			// Get a connection to the RSI server of the given server registration
			String rsiUrl = server.getRsiUrl();
			if (!rsiUrl.endsWith("/")) {
				rsiUrl = rsiUrl + "/";
			}
			// Uses the UI plugin's factory directly, not getHttpClientFactory, so a factory set
			// through setHttpClientFactory is not used here; the proxy client targets the RSI base
			// URL plus "configuration".
			HttpProxyConfigurationClient proxyConfigClient = DesignDirectoryUI.getDefault().getHttpClientFactory().createProxyConfigurationClient(rsiUrl + "configuration");

			try {
				return proxyConfigClient.isFileValid(filePath);
			} catch (HttpClientException e) {
				// A failed request is reported as an invalid file rather than propagated.
				return false;
			}
		}
		return false;
	}

	/**
	 * checks if RSI server is running
	 * 
	 * @param serverName
	 * @return is true if server is running else returns false
	 */
	public static boolean isRSIServerRunning(String serverName, String serverUrl) {
		if (serverUrl == null || serverUrl.isEmpty()) {
			return false;
		}
		String testURL = serverUrl;
		if (!testURL.endsWith("/")) {
			testURL = testURL + "/";
		}

		String rsiUrl = testURL + REST_SERVER_TEST_CONNECTION_SUFFIX;
		try {
			URL url = new URL(rsiUrl);
			return checkIfServerOnline(url);
		} catch (Exception e) {
			System.out.println("URL " + rsiUrl + " is unreachable. Exception : " + e.getMessage());
			return false;
		}
	}
	
	/**
	 * Returns selected server
	 * 
	 * @param serverName
	 * @param servers
	 * @return
	 */
	public static int getSelectedServer(String serverName, List<ServerRegistration> servers) {
		// Returns the index of the first entry whose name equals serverName exactly, with case
		// counted; when no name matches, 0 is returned, i.e. the first entry, and an entry with a
		// null name throws.
		for(int i=0; i<servers.size(); i++) {
			if(servers.get(i).getServerName().equals(serverName)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Return ServerRegistration for a name
	 * @param serverName
	 * @return
	 */
	public static ServerRegistration getServerByName(String serverName) {
		// Fetches a fresh list each call, so this does a REST round trip and can throw
		// IllegalStateException from the retry path.
		List<ServerRegistration> servers = getRSIServerList(false);
		List<ServerRegistration> filteredServers = new ArrayList<ServerRegistration>();
		for (ServerRegistration server : servers) {
			if (server.getServerName().equals(serverName)) {
				filteredServers.add(server);
			}
		}
		/*
		 * There can be more than one RSI server having the same name. In that case go with
		 * the first server whose URL is running.
		 */
		if (filteredServers.size() > 1) {
			for (ServerRegistration server : filteredServers) {
				if (isRSIServerRunning(serverName, server.getRsiUrl())) {
					return server;
				}
			}
			// When several servers share the name, the first one whose test endpoint answers 200
			// is chosen; if none answers, the first match is returned anyway.
			return filteredServers.get(0);
		} else if (filteredServers.size() == 1) {
			return filteredServers.get(0);
		}
		// Null only when no server, including "(Local)", carries the given name.
		return null;
	}
	
	/**
	 *  Check if OCM is running
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static boolean isOCMRunning(String host, String port){
		boolean isOCMRunningFlag = false;
		HttpURLConnection urlConnection = null;
		try{
			if(host == null || host.isEmpty()){
				return false;
			}
			
			String ocmURL = null;
			if(DesignDirectoryUI.isLaunchedDevelopment()){
				ocmURL = String.format(HTTP_REST_GET_DATASTORS, host, port);
			} else {
				ocmURL = String.format(HTTPS_REST_GET_DATASTORS, host, port);
			}
			URL url = new URL(ocmURL);
			String protocol = url.getProtocol();
	        // For HTTPS, the connection uses an SSLContext of the protocol from getTLSVersion,
	        // initialized with the trust managers in trustAllCerts; algorithm and key errors are
	        // wrapped in IOException and end in the outer catch.
	        if (protocol.equalsIgnoreCase("https")) {
	            try {
	                SSLContext sslContext = SSLContext.getInstance(getTLSVersion());
	                sslContext.init(null, trustAllCerts, new SecureRandom());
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
	        // A 200 reply means running; any status other than 200 and 404 leaves the flag false.
	        if(responseCode == 200){
	        	isOCMRunningFlag = true;
	        }
	        // If the session has expired the above request returns a 404 response. Check the response payload to verify
	        else if(responseCode == 404){
	      	    // For a 404 the body is read from the error stream and parsed as RestErrorPayload;
	      	    // code 1047 counts as running, any other code or an unparsable body as not
	      	    // running.
	      	    InputStream inputStream = urlConnection.getErrorStream();
	    	    try {
	    	    	RestErrorPayload errorPayload = RestHelper.fromJson(inputStream, RestErrorPayload.class);
	    	    	if(errorPayload != null && errorPayload.getCode() == 1047){
		            	// This error is probably because the session has expired. 
	    	    		// Return true here as we just want to know if the server is running or not
	    	    		return true;
		            }
	        	    else {
	        	    	return false;
	        	    }
	   	    	} catch (JsonParseException e) {
	   	    		return false;
	   	    	}
	        }
	        try {
	        	// Closing the input stream lets the connection be released; for error statuses
	        	// this throws, which is ignored.
	        	urlConnection.getInputStream().close();
	        } catch (Exception e) {
	    		//do nothing
	    	}
		}catch(Throwable e){
			DesignDirectoryUI.getDefault().logException(e);
			return false;
		} finally {
			if (urlConnection != null){
				urlConnection.disconnect();
			}
		}
		return isOCMRunningFlag;
	}
	
	/**
	 * Download JDBC jar files for Remote RSI
	 * @param connectionInformation
	 * @throws IOException 
	 */
    public static String downloadDriverJars(String host, String port, String userName, String password, ConnectionInformation connectionInformation)
            throws UnsupportedVendorVersionException, MissingDriverJarException, SQLException,
            IOException {
    	// Stays empty when no factory is available, so the caller gets "" without any download
    	// attempt.
    	String jarFile = "";
    	HttpClientFactory clientFactory = getHttpClientFactory();
        try {
        	if(clientFactory != null){
        		jarFile = downloadDriverJars(clientFactory, host, port, userName, password, connectionInformation);
        	}
        } catch (Exception e) {
            DesignDirectoryUI.getDefault().logMessage("Session expired during downloading of jars. Trying again.....");
            createSessionForRestClient(clientFactory, host, port, userName, password);
            jarFile =  downloadDriverJars(clientFactory, host, port, userName, password, connectionInformation);
        }
        return jarFile;
    }
    
	/**
	 * Download JDBC jar files for Remote RSI
	 * @param connectionInformation
	 * @throws IOException 
	 */
	private static String downloadDriverJars(HttpClientFactory clientFactory, String host, String port, String userName, String password, ConnectionInformation connectionInformation) throws UnsupportedVendorVersionException, MissingDriverJarException, SQLException, IOException {
		// Returns "" for null connection information, for a vendor or version that is null, and
		// after logging an HttpClientException; otherwise the joined paths of the jars written.
		if(connectionInformation != null){
			String dsi_url = null;
			if(DesignDirectoryUI.isLaunchedDevelopment()){
				dsi_url = String.format(HTTP_REST_GET_DATASTORS, host, port);
			} else {
				dsi_url = String.format(HTTPS_REST_GET_DATASTORS, host, port);
			}
	    	HttpDataStoreManagementClient dataStoreManagementClient = clientFactory.createDataStoreManagementClient(dsi_url, userName, password);
	    	
	        try {
	            StringBuffer jarBuffer = new StringBuffer();
	            String vendor = connectionInformation.getVendor();
	            String version = connectionInformation.getVersion();
	            if(vendor != null && version != null) {
	            	// The destination folder is derived from vendor and version, so jars of
	            	// different driver versions land in separate folders; a failed folder creation
	            	// is only logged and the writes below may then fail with IOException.
	            	String jarDestination = DriverJarHelper.getDriverJarDestination(connectionInformation.getVendor(), connectionInformation.getVersion());
	            	boolean jarDestinationCreated = DriverJarHelper.createDriverJarDestination(jarDestination);
	            	if (!jarDestinationCreated) {
	            		DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", "Unable to create a jar destination for " +vendor +" " +version);
	            	}
	            	List<File> jarFiles = new ArrayList<>();
	            	// Locks on the destination path string, so threads that hold the same String
	            	// instance download into that folder one at a time.
	            	synchronized (jarDestination) {
		            	JDBCDriverFileContent driverFiles = dataStoreManagementClient.downloadDriverFiles(connectionInformation.getVendor(), connectionInformation.getVersion());
	            	
		            	if(driverFiles != null) {
			            	Map<String, byte[]> driverFilesMap = driverFiles.getDriverFiles();
			
			            	if(driverFilesMap !=null){
			            		Set<Map.Entry<String, byte[]>> jarEntries = driverFilesMap.entrySet();
			            		for(Map.Entry<String, byte[]> jarEntry : jarEntries){
			            			String fileName = jarEntry.getKey();
			            			byte[] jarBytes = jarEntry.getValue();
			            			File jarFile = new File(jarDestination, fileName);
				    	            // An existing file of the same name is deleted first, so the
				    	            // downloaded bytes replace the old jar.
				    	            if(jarFile.exists()){
				    	                jarFile.delete();
				    	                
				    	            }
				    	            // Null or empty byte arrays produce no file and are left out
				    	            // of the returned path list.
				    	            if(jarBytes !=null && jarBytes.length > 0){
				    	            	OutputStream outputStream = new FileOutputStream(jarFile);
				    	            	IOUtils.write(jarBytes, outputStream);
				    	            	outputStream.close();
				    	            	
				    	            	jarFiles.add(jarFile);
				    	            }
			            	    }
			            	}
		            	}
	            	}
	            	// Joins absolute paths with DataStoreProperties.JAR_DELIMITER, e.g. files
	            	// a.jar and b.jar give "<dest>/a.jar" + delimiter + "<dest>/b.jar", in the
	            	// map's iteration order; a single jar gives its path alone.
	            	for(File jarFile : jarFiles){
	            		if(jarBuffer.length() > 0){
		            		jarBuffer.append(DataStoreProperties.JAR_DELIMITER);
		            		jarBuffer.append(jarFile.getAbsolutePath());
		            	} else {
		            		jarBuffer.append(jarFile.getAbsolutePath());
		            	}
	            	}
	            	return jarBuffer.toString();
	            }
	            return "";
	        } catch (HttpClientException e) {
	        	DesignDirectoryUI.getDefault().logException(e);
	            return "";
	        }
		}
		return "";
	}


	/**
	 * Returns list of RSI server names from OCM
	 */
	public static List<String> getRSIServerListNames() {
		// Keeps the first occurrence of each name and the list's order, so servers that share a
		// name appear once and "(Local)" is included.
		List<ServerRegistration> serverList = getRSIServerList(false);
		List<String> serverNames = new ArrayList<>();
		for (ServerRegistration server : serverList) {
			String optimServerName = server.getServerName();
			if (!serverNames.contains(optimServerName)) {
				serverNames.add(optimServerName);
			}
		}

		return serverNames;
	}
	
	/**
	 * Passed to SSLContext.init in isOCMRunning and checkIfServerOnline; each of its methods
	 * delegates to the platform's default X509 trust manager, so certificate checks follow the
	 * JVM's default trust store.
	 */
	static final TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager() {
		@Override
		public java.security.cert.X509Certificate[] getAcceptedIssuers() {
			return defaultTrustManager().getAcceptedIssuers();
		}

		@Override
		public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
			defaultTrustManager().checkClientTrusted(certs, authType);
		}

		@Override
		public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
			defaultTrustManager().checkServerTrusted(certs, authType);
		}
	} };

	/**
	 * Builds a new TrustManagerFactory with the default algorithm on every call; initializing it
	 * with a null KeyStore selects the JVM default trust store, and the first X509TrustManager
	 * found is returned, otherwise an IllegalStateException is thrown.
	 */
	private static X509TrustManager defaultTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			for (TrustManager trustManager : factory.getTrustManagers()) {
				if (trustManager instanceof X509TrustManager) {
					return (X509TrustManager) trustManager;
				}
			}
		} catch (NoSuchAlgorithmException | KeyStoreException e) {
			throw new IllegalStateException(e);
		}
		throw new IllegalStateException("No X509TrustManager available");
	}
	
    /**
     * Cached Authorization header value for RSI test requests, built once by getBasicAuthHeader.
     */
    private static String basicAuthHeaderValueForRSI = null;

	
	/**
	 * Formats user and password as "user:password", Base64-encodes the UTF-8 bytes and prefixes
	 * "Basic "; the result is computed on first use and reused afterwards.
	 */
	private static String getBasicAuthHeader() {
        if(basicAuthHeaderValueForRSI == null){
        	String auth = String.format("%s:%s", "<RSI_USER>", "<RSI_PASSWORD>");
			final Base64.Encoder encoder = Base64.getEncoder();
			final byte[] encodedAuth = encoder.encode(auth.getBytes(StandardCharsets.UTF_8));

			basicAuthHeaderValueForRSI = "Basic " + new String(encodedAuth);
        }
		return basicAuthHeaderValueForRSI;
	}

	/**
	 * Check if the server is online.
	 * 
	 * @param url
	 * @return
	 */
	private static boolean checkIfServerOnline(URL url) {
		boolean isUrlActive = false;
		HttpURLConnection urlConnection = null;
		try {
			String protocol = url.getProtocol();
	        if (protocol.equalsIgnoreCase("https")) {
	            try {
	                SSLContext sslContext = SSLContext.getInstance(getTLSVersion());
	                sslContext.init(null, trustAllCerts, new SecureRandom());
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
			// Only a 500 ms connect timeout is set; no read timeout is set here.
			urlConnection.setConnectTimeout(500);
			urlConnection.setDoOutput(false);

            // The header is always non-empty once built, so every request here carries basic
            // credentials.
            String credentials = getBasicAuthHeader();
            if (credentials != null && !credentials.isEmpty()) {
                urlConnection.setRequestProperty("Authorization", credentials);
            }

			urlConnection.setDoInput(true);
			int responseCode = urlConnection.getResponseCode();
			// Only status 200 counts as online; every other status and every exception give false.
			if (responseCode == 200) {
				isUrlActive = true;
			}

			try {
				urlConnection.getOutputStream().close();
				urlConnection.getInputStream().close();
			} catch (Exception e) {
				// do nothing
			}

		} catch (Exception e) {
			// A TLS handshake failure gets an extra printed hint naming host and port, since a
			// protocol mismatch with getTLSVersion's choice is one cause; the result is still
			// false.
			if(e instanceof SSLHandshakeException){
				String message = "Found SSLHandshakeException while accessing host '%s' port %s. Make sure you have the same TLS version as the Optim RSI server.";
				System.out.println(String.format(message, new Object[] {url.getHost(), url.getPort()}));
			}
			return false;
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return isUrlActive;
	}
	
	/**
	 * Uses the first entry of the https.protocols system property, e.g. "TLSv1.3, TLSv1.2" gives
	 * "TLSv1.3", and "TLSv1.2" when the property is unset or empty; the choice is cached in
	 * TLS_VERSION, so later changes to the property are not seen.
	 */
	public static String getTLSVersion(){
		if (TLS_VERSION == null) {
            String httpsProtocol = System.getProperty("https.protocols");
            if (httpsProtocol != null && !httpsProtocol.isEmpty() ) {
            	TLS_VERSION = httpsProtocol.split(",")[0].trim();
            } else {
            	//default to TLSv1.2
            	TLS_VERSION = "TLSv1.2";
            }
            
        }
		return TLS_VERSION;
	}
	
}

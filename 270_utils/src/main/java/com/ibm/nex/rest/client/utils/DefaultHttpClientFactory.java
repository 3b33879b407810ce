/*
 * Builds the concrete REST clients behind HttpClientFactory. Each client kind has overloads that
 * funnel into the one taking an explicit address, user and password: the address-only form
 * supplies the stored credentials, and the no-argument form, where one exists, derives the address
 * from the GlobalPreferencesManager. The credentials, preferences manager and cookies live in
 * fields set through setters and are read at each create call, so they must be in place before
 * clients are made, and later changes reach only clients made afterward.
 */
package com.ibm.nex.rest.client.utils;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.httpclient.RestClientBase;
import com.ibm.nex.globalpreferences.manager.GlobalPreferencesManager;
import com.ibm.nex.rest.client.datastore.management.DefaultHttpDataStoreManagementClient;
import com.ibm.nex.rest.client.datastore.management.HttpDataStoreManagementClient;
import com.ibm.nex.rest.client.dispatch.DefaultHttpDispatchClient;
import com.ibm.nex.rest.client.dispatch.HttpDispatchClient;
import com.ibm.nex.rest.client.filemeta.DefaultHttpFileMetadataClient;
import com.ibm.nex.rest.client.filemeta.HttpFileMetadataClient;
import com.ibm.nex.rest.client.idsback.DefaultHttpInformixBackupClient;
import com.ibm.nex.rest.client.idsback.HttpInformixBackupClient;
import com.ibm.nex.rest.client.idscfg.DefaultHttpInformixConfigClient;
import com.ibm.nex.rest.client.idscfg.HttpInformixConfigClient;
import com.ibm.nex.rest.client.idsctl.DefaultHttpInformixControlClient;
import com.ibm.nex.rest.client.idsctl.HttpInformixControlClient;
import com.ibm.nex.rest.client.idssql.DefaultHttpInformixSqlClient;
import com.ibm.nex.rest.client.idssql.HttpInformixSqlClient;
import com.ibm.nex.rest.client.idsstat.DefaultHttpInformixStatusClient;
import com.ibm.nex.rest.client.idsstat.HttpInformixStatusClient;
import com.ibm.nex.rest.client.proxy.config.HttpProxyConfigurationClient;
import com.ibm.nex.rest.client.rr.DefaultHttpRegistryClient;
import com.ibm.nex.rest.client.rr.DefaultHttpRepositoryClient;
import com.ibm.nex.rest.client.rr.HttpRegistryClient;
import com.ibm.nex.rest.client.rr.HttpRepositoryClient;
import com.ibm.nex.rest.client.security.DefaultHttpSecurityClient;
import com.ibm.nex.rest.client.security.HttpSecurityClient;
import com.ibm.nex.rest.client.server.registration.DefaultHttpServerRegistrationClient;
import com.ibm.nex.rest.client.server.registration.HttpServerRegistrationClient;
import com.ibm.nex.rest.client.service.monitoring.DefaultHttpServiceMonitorClient;
import com.ibm.nex.rest.client.service.monitoring.HttpServiceMonitorClient;
import com.ibm.nex.rest.client.service.output.DefaultHttpServiceOutputClient;
import com.ibm.nex.rest.client.service.output.HttpServiceOutputClient;

import org.apache.http.cookie.Cookie;

/**
 * The REST client factory: each client is made for the URL its caller names (the callers name the
 * service URL, not only the host). A client made without credentials takes the factory's user name
 * and password; one made without a URL takes the server of the global preferences' registry
 * address. The clients of the connection manager's sessions get the factory's cookies.
 */
public class DefaultHttpClientFactory implements HttpClientFactory {

	/**
	 * Handed to every overload that takes no user name exactly as stored, null included.
	 */
	private String restClientUserName;

	private String restClientPassword;

	/**
	 * Must be set before any no-argument create method runs, since those read the registry or
	 * repository address from it without a null check.
	 */
	private GlobalPreferencesManager globalPreferencesManager;

	/**
	 * Null means no cookies are applied; the array itself is kept, not copied, and given to each
	 * server registration or data store management client at creation.
	 */
	private Cookie[] cookies;

	public HttpRegistryClient createRegistryClient(String hostName, String username, String password) {
		return new DefaultHttpRegistryClient(hostName, username, password);
	}

	/**
	 * Wraps the checked ErrorCodeException in IllegalStateException because this method declares
	 * no checked exceptions, so callers see a preference failure as a runtime error.
	 */
	public HttpRegistryClient createRegistryClient() {
		try {
			// Uses the full registry address as is, unlike the backup, status, sql, control and
			// configuration clients, which take only its server part.
			return createRegistryClient(globalPreferencesManager.getRegistryAddress(), restClientUserName, restClientPassword);
		} catch (ErrorCodeException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The repository client takes no credentials: its resource is read as the registry's server serves it.
	 */
	public HttpRepositoryClient createRepositoryClient(String hostName, String username, String password) {
		return new DefaultHttpRepositoryClient(hostName);
	}

	public HttpRepositoryClient createRepositoryClient() {
		try {
			// Reads the repository address, not the registry address; the stored credentials are
			// passed along, but the three-argument overload drops them.
			return createRepositoryClient(globalPreferencesManager.getRepositoryAddress(), restClientUserName, restClientPassword);
		} catch (ErrorCodeException e) {
			throw new IllegalStateException(e);
		}
	}

	public HttpInformixBackupClient createInformixBackupClient(String hostName, String userName, String password) {
		return new DefaultHttpInformixBackupClient(hostName, userName, password);
	}

	public HttpInformixBackupClient createInformixBackupClient(String hostName) {
		return createInformixBackupClient(hostName, restClientUserName, restClientPassword);
	}

	public HttpInformixBackupClient createInformixBackupClient() {
		// getServerAddress cuts the registry address before /registry and the path is then
		// appended, so a registry address of srv/registry/v1 gives srv/backup.
		return createInformixBackupClient(getServerAddress() + "/backup");
	}

	public HttpInformixStatusClient createInformixStatusClient(String hostName, String userName, String password) {
		return new DefaultHttpInformixStatusClient(hostName, userName, password);
	}

	public HttpInformixStatusClient createInformixStatusClient(String hostName) {
		return createInformixStatusClient(hostName, restClientUserName, restClientPassword);
	}

	public HttpInformixStatusClient createInformixStatusClient() {
		// Same derivation as the backup client, ending in /status; the sql, control and
		// configuration forms below differ only in their path.
		return createInformixStatusClient(getServerAddress() + "/status");
	}

	public HttpInformixSqlClient createInformixSqlClient(String hostName, String userName, String password) {
		return new DefaultHttpInformixSqlClient(hostName, userName, password);
	}

	public HttpInformixSqlClient createInformixSqlClient(String hostName) {
		return createInformixSqlClient(hostName, restClientUserName, restClientPassword);
	}

	public HttpInformixSqlClient createInformixSqlClient() {
		return createInformixSqlClient(getServerAddress() + "/sql");
	}

	public HttpInformixControlClient createInformixControlClient(String hostName, String userName, String password) {
		return new DefaultHttpInformixControlClient(hostName, userName, password);
	}

	public HttpInformixControlClient createInformixControlClient(String hostName) {
		return createInformixControlClient(hostName, restClientUserName, restClientPassword);
	}

	public HttpInformixControlClient createInformixControlClient() {
		return createInformixControlClient(getServerAddress() + "/control");
	}

	public HttpInformixConfigClient createInformixConfigClient(String hostName) {
		return createInformixConfigClient(hostName, restClientUserName, restClientPassword);
	}

	/**
	 * This is the only configuration-client overload that constructs; the other two funnel into
	 * it.
	 */
	public HttpInformixConfigClient createInformixConfigClient(String hostName, String userName, String password) {
		return new DefaultHttpInformixConfigClient(hostName, userName, password);
	}

	public HttpInformixConfigClient createInformixConfigClient() {
		return createInformixConfigClient(getServerAddress() + "/configuration");
	}

	public HttpDispatchClient createDispatchClient(String hostname, String username, String password) {
		return new DefaultHttpDispatchClient(hostname, username, password);
	}

	/**
	 * The dispatch, monitoring, output, proxy configuration and file metadata clients have no
	 * no-argument form, so their callers must always name the address.
	 */
	public HttpDispatchClient createDispatchClient(String hostname) {
		return createDispatchClient(hostname, restClientUserName, restClientPassword);
	}

	public HttpServiceMonitorClient createServiceMonitoringClient(String hostname, String username, String password) {
		return new DefaultHttpServiceMonitorClient(hostname, username, password);
	}

	public HttpServiceMonitorClient createServiceMonitoringClient(String hostname) {
		return createServiceMonitoringClient(hostname, restClientUserName, restClientPassword);
	}

	public HttpServiceOutputClient createServiceOutputClient(String hostname, String username, String password) {
		return new DefaultHttpServiceOutputClient(hostname, username, password);
	}

	public HttpServiceOutputClient createServiceOutputClient(String hostname) {
		return createServiceOutputClient(hostname, restClientUserName, restClientPassword);
	}

	/**
	 * No class of the tree implements the proxy configuration client (nor serves its resource).
	 */
	public HttpProxyConfigurationClient createProxyConfigurationClient(String hostname, String username, String password) {
		// The message carries the address given, which may be null.
		throw new UnsupportedOperationException("No proxy configuration client: " + hostname);
	}

	public HttpProxyConfigurationClient createProxyConfigurationClient(String hostname) {
		// Delegates to the overload above, so it throws UnsupportedOperationException as well,
		// whatever credentials are stored.
		return createProxyConfigurationClient(hostname, restClientUserName, restClientPassword);
	}

	public HttpFileMetadataClient createFileMetadataClient(String hostName, String username, String password) {
		return new DefaultHttpFileMetadataClient(hostName, username, password);
	}

	public HttpFileMetadataClient createFileMetadataClient(String hostName) {
		return createFileMetadataClient(hostName, restClientUserName, restClientPassword);
	}

	public String getRestClientPassword() {
		return restClientPassword;
	}

	public void setRestClientPassword(String restClientPassword) {
		this.restClientPassword = restClientPassword;
	}

	public String getRestClientUserName() {
		return restClientUserName;
	}

	public void setRestClientUserName(String restClientUserName) {
		this.restClientUserName = restClientUserName;
	}

	public void setGlobalPreferencesManager(GlobalPreferencesManager globalPreferencesManager) {
		this.globalPreferencesManager = globalPreferencesManager;
	}

	public GlobalPreferencesManager getGlobalPreferencesManager() {
		return globalPreferencesManager;
	}

	public HttpServerRegistrationClient createServerRegistrationClient(String hostName) {
		return createServerRegistrationClient(hostName, restClientUserName, restClientPassword);
	}

	public HttpServerRegistrationClient createServerRegistrationClient(String hostName, String username, String password) {
		// Only this client and the data store management client pass through withCookies; every
		// other create method returns its client without the factory's cookies.
		return withCookies(new DefaultHttpServerRegistrationClient(hostName, username, password));
	}

	public HttpDataStoreManagementClient createDataStoreManagementClient(String hostName) {
		return createDataStoreManagementClient(hostName, restClientUserName, restClientPassword);
	}

	public HttpDataStoreManagementClient createDataStoreManagementClient(String hostName, String username, String password) {
		return withCookies(new DefaultHttpDataStoreManagementClient(hostName, username, password));
	}

	public HttpSecurityClient createSecurityClient(String hostName) {
		return createSecurityClient(hostName, restClientUserName, restClientPassword);
	}

	public HttpSecurityClient createSecurityClient(String hostName, String userName, String password) {
		return new DefaultHttpSecurityClient(hostName, userName, password);
	}

	public Cookie[] getCookies() {
		return cookies;
	}

	/**
	 * Replaces the stored reference only; clients made earlier keep the cookies already added to
	 * their stores.
	 */
	public void setCookies(Cookie[] cookies) {
		this.cookies = cookies;
	}

	/**
	 * @return the client, in the session of the factory's cookies if it has any
	 */
	private <T extends RestClientBase> T withCookies(T client) {
		// Skipping null leaves the new client's cookie store untouched; otherwise the cookies are
		// added to that store and go out with its requests.
		if (cookies != null) {
			client.setCookies(cookies);
		}
		// Returns the very instance passed in, with its concrete type, so each create method can
		// build the client and apply cookies in one expression.
		return client;
	}

	/**
	 * @return the server of the registry address of the global preferences (the address up to
	 *         <code>/registry</code>)
	 */
	private String getServerAddress() {
		try {
			String registryAddress = globalPreferencesManager.getRegistryAddress();
			// indexOf takes the first plain-text match: for srv/registry/v1 it gives 3 and the
			// result is srv, and srv/registryX/a also cuts at 3.
			int index = registryAddress.indexOf("/registry");
			// With no /registry at all, the whole address is kept, so the caller's path is
			// appended to the full registry address.
			return index < 0 ? registryAddress : registryAddress.substring(0, index);
		} catch (ErrorCodeException e) {
			// Same wrapping of the checked preference error as in the registry and repository
			// create methods.
			throw new IllegalStateException(e);
		}
	}
}

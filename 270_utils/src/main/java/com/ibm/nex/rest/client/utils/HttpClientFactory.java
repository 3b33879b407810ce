package com.ibm.nex.rest.client.utils;

import com.ibm.nex.globalpreferences.manager.GlobalPreferencesManager;
import com.ibm.nex.rest.client.datastore.management.HttpDataStoreManagementClient;
import com.ibm.nex.rest.client.dispatch.HttpDispatchClient;
import com.ibm.nex.rest.client.filemeta.HttpFileMetadataClient;
import com.ibm.nex.rest.client.idsback.HttpInformixBackupClient;
import com.ibm.nex.rest.client.idscfg.HttpInformixConfigClient;
import com.ibm.nex.rest.client.idsctl.HttpInformixControlClient;
import com.ibm.nex.rest.client.idssql.HttpInformixSqlClient;
import com.ibm.nex.rest.client.idsstat.HttpInformixStatusClient;
import com.ibm.nex.rest.client.proxy.config.HttpProxyConfigurationClient;
import com.ibm.nex.rest.client.rr.HttpRegistryClient;
import com.ibm.nex.rest.client.rr.HttpRepositoryClient;
import com.ibm.nex.rest.client.security.HttpSecurityClient;
import com.ibm.nex.rest.client.server.registration.HttpServerRegistrationClient;
import com.ibm.nex.rest.client.service.monitoring.HttpServiceMonitorClient;
import com.ibm.nex.rest.client.service.output.HttpServiceOutputClient;

import org.apache.http.cookie.Cookie;

/**
 * The <code>HttpClientFactory</code> interface.
 * 
 *         This is the template for all the REST client factories. It defines
 *         all methods supposed to be implemented by the factory class.
 */
public interface HttpClientFactory {

    /**
     * This method is to create a HttpRegistryClient with hostName, username
     * and password as parameters. A registry client will be generated with proxy support.
     * The username and password are for basic authentication to the remote server.
     * 
     * @param hostName
     *            the hostname of the Resource Registry server.
     * @param username
     *            the username for basic authorization to the remote server.
     * @param password
     *            the password for basic authorization to the remote server.
     * @return the HTTP registry client
     */
    public HttpRegistryClient createRegistryClient(String hostName,
            String username, String password);
    
    /**
     * This method is to create a HttpRegistryClient with current
     * NEP configuration.
     * 
     * @return the HTTP registry client.
     */
    public HttpRegistryClient createRegistryClient();

    /**
     * This method is to create a HttpRepositoryClient with hostName, username
     * and password as parameters. The HTTP REST client is constructed to interact
     * with Resource Registry through HTTP methods to retrieve the resource file contents.
     * The username and password are for basic authentication to the remote server.
     * 
     * @param hostName
     *            the hostname of the Resource Registry server.
     * @param username
     *            the username for basic authorization to the remote server.
     * @param password
     *            the password for basic authorization to the remote server.
     * @return the HTTP repository client
     */
    public HttpRepositoryClient createRepositoryClient(String hostName,
            String username, String password);

    /**
     * This method is to create a HttpRepositoryClient with the default host.
     * 
     * @return the HTTP repository client.
     */
    public HttpRepositoryClient createRepositoryClient();

    /**
     * This method is to create a HttpInformixBackupClient with hostName as
     * parameter. The HTTP REST client is constructed to backup or restore an
     * informix database, list status, list status history...etc.
     * 
     * @param hostName
     *            the hostname of the server contains target database.
     * @return a HTTP Informix backup or restore client.
     */
    public HttpInformixBackupClient createInformixBackupClient(String hostName,
    		String userName, String password);
    
    /**
     * Takes only the host. The only other credential source this interface declares is the pair of
     * setRestClientUserName and setRestClientPassword.
     */
    public HttpInformixBackupClient createInformixBackupClient(String hostName);
    
    /**
     * Takes neither host nor credentials. Informix backup, status, SQL, control and config
     * clients, and the registry and repository clients, have this no-argument form. Dispatch,
     * monitoring, output, proxy and file metadata clients do not.
     */
    public HttpInformixBackupClient createInformixBackupClient();

    /**
     * This method is to create a HttpInformixStatusClient with hostName as
     * parameter. The HTTP REST client is constructed to query status of an
     * informix database system, for example, specified database yaml of a
     * specified server, etc.
     * 
     * @param hostName
     *            the hostname of the server contains target database.
     * @return a HTTP Informix status client.
     */
    public HttpInformixStatusClient createInformixStatusClient(String hostName,
    		String userName, String password);
    
    /**
     * Host-only form of the status client. It has the same credential split as the backup client.
     */
    public HttpInformixStatusClient createInformixStatusClient(String hostName);
    
    /**
     * No-argument form of the status client. Host and credentials both come from outside the call.
     */
    public HttpInformixStatusClient createInformixStatusClient();

    /**
     * This method is to create a HttpInformixSqlClient with hostName as
     * parameter. The HTTP REST client is constructed to execute SQL statements,
     * for example, query server name of a certain database.
     * 
     * @param hostName
     *            the hostname of the server contains target database.
     * @return a HTTP Informix SQL client.
     */
    public HttpInformixSqlClient createInformixSqlClient(String hostName,
    		String userName, String password);
    
    /**
     * Host-only form of the SQL client. No user name or password is passed.
     */
    public HttpInformixSqlClient createInformixSqlClient(String hostName);
    
    /**
     * No-argument form of the SQL client.
     */
    public HttpInformixSqlClient createInformixSqlClient();

    /**
     * This method is to create a HttpInformixControlClient with hostName as
     * parameter. The HTTP REST client is constructed to control an informix
     * server, i.e., get archive name, delete old backup sectors.
     * 
     * @param hostName
     *            the hostname of the Informix server.
     * @return a HTTP Informix control client.
     */
    public HttpInformixControlClient createInformixControlClient(String hostName,
    		String userName, String password);
    
    /**
     * Host-only form of the control client. No user name or password is passed.
     */
    public HttpInformixControlClient createInformixControlClient(String hostName);
    
    /**
     * No-argument form of the control client.
     */
    public HttpInformixControlClient createInformixControlClient();

    /**
     * This method is to generate a HTTP Informix config client with hostName.
     * The client is to query the Informix config parameters. 
     * @param hostName
     *            name of server which the Informix database server locates.
     * @return the Informix config client.
     */
    public HttpInformixConfigClient createInformixConfigClient(String hostName);
    
    /**
     * Credentialed form of the config client. Unlike the other Informix clients, its host-only
     * form is declared first and carries the documentation.
     */
    public HttpInformixConfigClient createInformixConfigClient(String hostName,
    	String userName, String password);
    
    /**
     * No-argument form of the config client.
     */
    public HttpInformixConfigClient createInformixConfigClient();

    /**
     * This method is to create a HTTP dispatch client with hostname as a
     * parameter.
     * 
     * @param hostname
     *            the hostname of the remote server.
     * @return the HTTP dispatch client.
     */
    public HttpDispatchClient createDispatchClient(String hostname, String username, String password);
    /**
     * Host-only form of the dispatch client. There is no no-argument form, so a caller must always
     * name the host.
     */
    public HttpDispatchClient createDispatchClient(String hostname);

    /**
     * This method is to create a HTTP service monitor client with hostname and
     * other parameters.
     * 
     * @param hostname
     *            the name of the remote server contains target service monitor
     *            runtime API.
     * @return the monitoring client.
     */
    public HttpServiceMonitorClient createServiceMonitoringClient(String hostname, String username, String password);
    /**
     * Host-only form of the monitoring client. A host is always required.
     */
    public HttpServiceMonitorClient createServiceMonitoringClient(String hostname);

    /**
     * This method is to create a HTTP service job output client with hostname
     * and other parameters.
     * 
     * @param hostname
     *            the name of the remote server contains target service job
     *            output runtime API.
     * @return the job output client.
     */
    public HttpServiceOutputClient createServiceOutputClient(String hostname, String username, String password);
    /**
     * Host-only form of the output client. A host is always required.
     */
    public HttpServiceOutputClient createServiceOutputClient(String hostname);
    
    /**
     * This method is to create a proxy configuration client with hostname and 
     * other parameters.
     * 
     * @param hostname
     *            the name of the remote server contains the proxy configuration
     *            api.
     * @return the proxy configuration client.
     */
    public HttpProxyConfigurationClient createProxyConfigurationClient(String hostname, String username, String password);
    /**
     * Host-only form of the proxy configuration client. A host is always required.
     */
    public HttpProxyConfigurationClient createProxyConfigurationClient(String hostname);
    
    /**
     * Creates the file metadata client with the specified host name. 
     * The file metadata service is used to upload and download attachments
     * and files.
     *
     * @param hostName the host name
     * @return the http file metadata client
     */
    public HttpFileMetadataClient createFileMetadataClient(String hostName, String username, String password);
    /**
     * Host-only form of the file metadata client. A host is always required.
     */
    public HttpFileMetadataClient createFileMetadataClient(String hostName);
    
    /**
     * Returns the factory-level password. It is paired with the user name below as the credentials
     * held by the factory rather than passed per call.
     */
    public String getRestClientPassword();

    /**
     * Replaces the factory-level password. This declaration says nothing about clients already
     * created.
     */
    public void setRestClientPassword(String restClientPassword);

    /**
     * Returns the factory-level user name.
     */
    public String getRestClientUserName();

    /**
     * Replaces the factory-level user name. It is set separately from the password, so the two can
     * be out of step between calls.
     */
    public void setRestClientUserName(String restClientUserName);
    
    /**
     * Supplies the preferences manager to the factory. It is the only configuration object this
     * interface accepts besides credentials and cookies.
     */
    public void setGlobalPreferencesManager(GlobalPreferencesManager globalPreferencesManager);
    
    /**
     * Returns the preferences manager last supplied through the setter.
     */
    public GlobalPreferencesManager getGlobalPreferencesManager();

    /**
     * Creates the server registration client.
     *
     * @param hostName the host name
     * @return the http server registration client
     */
    public HttpServerRegistrationClient createServerRegistrationClient(String hostName);
    
    /**
     * Creates the server registration client with username and password.
     *
     * @param hostName the host name
     * @param username username for basic authorization
     * @param password password for basic authorization
     * @return the http server registration client
     */
    public HttpServerRegistrationClient createServerRegistrationClient(String hostName, String username, String password);

    /**
     * Creates the data store management client.
     *
     * @param hostName the host name
     * @return the http data store management client
     */
    public HttpDataStoreManagementClient createDataStoreManagementClient(String hostName);
    
    /**
     * Creates the data store management client with username and password.
     *
     * @param hostName the host name
     * @param username username for basic authorization
     * @param password password for basic authentication
     * @return the http data store management client
     */
    public HttpDataStoreManagementClient createDataStoreManagementClient(String hostName, String username, String password);
    
    /**
     * Creates the security client.
     *
     * @param hostName the host name
     * @return the http security client
     */
    public HttpSecurityClient createSecurityClient(String hostName);
    
    /**
     * Credentialed form of the security client. Its parameter is named userName here, while the
     * registration and data store methods use username.
     */
    public HttpSecurityClient createSecurityClient(String hostName, String userName, String password);

	/**
	 * Returns the factory's cookies as Apache HttpClient Cookie objects. The array type leaves
	 * open whether the caller gets the stored array or a copy.
	 */
	public Cookie[] getCookies();

	/**
	 * Replaces the factory's cookies. This declaration does not say how null or an empty array is
	 * treated.
	 */
	public void setCookies(Cookie[] cookies);
}

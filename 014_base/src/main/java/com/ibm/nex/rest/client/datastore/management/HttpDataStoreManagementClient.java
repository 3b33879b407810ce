package com.ibm.nex.rest.client.datastore.management;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.ocm.json.JDBCDriverFileContent;
import com.ibm.nex.core.rest.ocm.json.OptimConnectionItemList;
import com.ibm.nex.database.common.ConnectionInformation;

import java.util.List;

import org.apache.http.cookie.Cookie;

/**
 * The client of the data store management resource of the OCM server: the
 * data store connections, their JDBC driver jars and the session with the
 * server.
 */
public interface HttpDataStoreManagementClient {

	/**
	 * Logs in to the OCM server at the URL; the session cookies are then
	 * available from {@link #getCookies()}, or <code>null</code> if the login
	 * failed.
	 */
	void authenticateToOCM(String url);

	/**
	 * Call this only after authenticateToOCM. A null result means the login failed.
	 */
	Cookie[] getCookies();

	OptimConnectionItemList getDataStoreConnections() throws HttpClientException;

	ConnectionInformation getDataStoreConnectionById(String id) throws HttpClientException;

	ConnectionInformation getDataStoreConnectionByName(String name) throws HttpClientException;

	void addDatastoreConnections(List<ConnectionInformation> connections) throws HttpClientException;

	/**
	 * The result carries every jar for the vendor and version in memory.
	 */
	JDBCDriverFileContent downloadDriverFiles(String vendor, String version) throws HttpClientException;
}

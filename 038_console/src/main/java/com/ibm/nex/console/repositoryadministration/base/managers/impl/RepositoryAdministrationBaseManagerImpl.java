/*
 * Administers the repository server over REST through four clients built lazily from an
 * HttpClientFactory, one each for control, status, SQL and backup requests, each cached with the
 * base URI it was built from. Start and stop share the control client, listing and export share
 * the SQL client, and backup, listing and restore share the backup client. A call rebuilds its
 * client when it receives a different rrURI, so alternating between two URIs makes a new client
 * every time. Client results are turned into map entries or DatabaseInfo and
 * DatabaseBackupImageInfo beans, and system databases are dropped from the database list.
 */
package com.ibm.nex.console.repositoryadministration.base.managers.impl;

import com.ibm.nex.console.clients.EmbeddedActivator;
import com.ibm.nex.console.repositoryadministration.base.beans.DatabaseBackupImageInfo;
import com.ibm.nex.console.repositoryadministration.base.beans.DatabaseInfo;
import com.ibm.nex.console.repositoryadministration.base.managers.RepositoryAdministrationBaseManager;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.globalpreferences.manager.GlobalPreferencesManager;
import com.ibm.nex.rest.client.idsback.BackupInfo;
import com.ibm.nex.rest.client.idsback.HttpInformixBackupClient;
import com.ibm.nex.rest.client.idsctl.HttpInformixControlClient;
import com.ibm.nex.rest.client.idssql.HttpInformixSqlClient;
import com.ibm.nex.rest.client.idsstat.HttpInformixStatusClient;
import com.ibm.nex.rest.client.idsstat.InstanceInitializationStatus;
import com.ibm.nex.rest.client.utils.HttpClientFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepositoryAdministrationBaseManagerImpl implements
		RepositoryAdministrationBaseManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * Read only by getRepositoryStatus, and only to derive a base URI when rrURI is empty.
	 */
	private GlobalPreferencesManager preferencesManager = null;
	/**
	 * Builds every REST client, and the reuse checks call it whenever a client must be made or
	 * remade.
	 */
	private HttpClientFactory clientFactory = null;

	/**
	 * Each client stays null until its first use and is then kept, paired with the rrURI recorded
	 * in the matching URI field below.
	 */
	private HttpInformixControlClient repoControlRestClient = null;
	private HttpInformixSqlClient repoSQLRestClient = null;
	private HttpInformixStatusClient repoStatusRestClient = null;
	private HttpInformixBackupClient repoBackupRestClient = null;
	/**
	 * A null URI beside a non-null client means the client came from a setter, and the reuse
	 * checks then keep that client for any rrURI passed.
	 */
	private String repoControlRestClientURI = null;
	private String repoSQLRestClientURI = null;
	private String repoStatusRestClientURI = null;
	private String repoBackupRestClientURI = null;

	/**
	 * Takes both collaborators from EmbeddedActivator.getDefault(), and the setters below can
	 * replace them afterwards.
	 */
	public RepositoryAdministrationBaseManagerImpl() {
		preferencesManager = EmbeddedActivator.getDefault()
				.getGlobalPreferencesManager();
		clientFactory = EmbeddedActivator.getDefault().getHttpClientFactory();
	}

	/**
	 * @return the preferencesManager
	 */
	public GlobalPreferencesManager getPreferencesManager() {
		return preferencesManager;
	}

	/**
	 * @param preferencesManager
	 *            the preferencesManager to set
	 */
	public void setPreferencesManager(
			GlobalPreferencesManager preferencesManager) {
		this.preferencesManager = preferencesManager;
	}

	/**
	 * @return the clientFactory
	 */
	public HttpClientFactory getClientFactory() {
		return clientFactory;
	}

	/**
	 * @param clientFactory
	 *            the clientFactory to set
	 */
	public void setClientFactory(HttpClientFactory clientFactory) {
		this.clientFactory = clientFactory;
	}

	/**
	 * @return the repoControlRestClient
	 */
	public HttpInformixControlClient getRepoControlRestClient() {
		return repoControlRestClient;
	}

	/**
	 * @param repoControlRestClient
	 *            the repoControlRestClient to set
	 */
	public void setRepoControlRestClient(
			HttpInformixControlClient repoControlRestClient) {
		this.repoControlRestClient = repoControlRestClient;
		// Clearing the recorded URI makes the injected client count as valid for any rrURI, as
		// described at the URI fields. The other client setters do the same.
		this.repoControlRestClientURI = null;
	}

	/**
	 * @return the repoSQLRestClient
	 */
	public HttpInformixSqlClient getRepoSQLRestClient() {
		return repoSQLRestClient;
	}

	/**
	 * @return the repoBackupRestClient
	 */
	public HttpInformixBackupClient getRepoBackupRestClient() {
		return repoBackupRestClient;
	}

	/**
	 * @param repoBackupRestClient
	 *            the repoBackupRestClient to set
	 */
	public void setRepoBackupRestClient(
			HttpInformixBackupClient repoBackupRestClient) {
		this.repoBackupRestClient = repoBackupRestClient;
		this.repoBackupRestClientURI = null;
	}

	/**
	 * @param repoSQLRestClient
	 *            the repoSQLRestClient to set
	 */
	public void setRepoSQLRestClient(HttpInformixSqlClient repoSQLRestClient) {
		this.repoSQLRestClient = repoSQLRestClient;
		this.repoSQLRestClientURI = null;
	}

	/**
	 * @return the repoStatusRestClient
	 */
	public HttpInformixStatusClient getRepoStatusRestClient() {
		return repoStatusRestClient;
	}

	/**
	 * @param repoStatusRestClient
	 *            the repoStatusRestClient to set
	 */
	public void setRepoStatusRestClient(
			HttpInformixStatusClient repoStatusRestClient) {
		this.repoStatusRestClient = repoStatusRestClient;
		this.repoStatusRestClientURI = null;
	}

	@Override
	public Boolean startRepository(String rrURI) throws HttpClientException,
			IOException, ErrorCodeException {
		// The client is created once and cached; it is made again when a later call passes a
		// different rrURI.
		if (this.repoControlRestClient == null || (repoControlRestClientURI != null && !repoControlRestClientURI.equals(rrURI))) {
			// The endpoint is rrURI with /control appended, so a base of abc/repo yields
			// abc/repo/control.
			repoControlRestClient = clientFactory
					.createInformixControlClient(rrURI + "/control");
			repoControlRestClientURI = rrURI;
		}
		return repoControlRestClient.startInformixInstance();
	}

	@Override
	public Boolean stopRepository(String rrURI) throws HttpClientException,
			IOException, ErrorCodeException {
		// Uses the same control client and reuse rule as startRepository, so a start and then a
		// stop on one rrURI share a single client.
		if (this.repoControlRestClient == null || (repoControlRestClientURI != null && !repoControlRestClientURI.equals(rrURI))) {
			repoControlRestClient = clientFactory
					.createInformixControlClient(rrURI + "/control");
			repoControlRestClientURI = rrURI;
		}
		return repoControlRestClient.stopInformixInstance();
	}

	@Override
	public HashMap<String, String> getRepositoryStatus(String rrURI)
			throws HttpClientException, IOException, ErrorCodeException {
		// No URI given: derive it from the configured registry address
		if (rrURI.length() == 0) {
			// Only reached when rrURI is empty; a null rrURI has already thrown
			// NullPointerException from length().
			String registryAddress = preferencesManager.getRegistryAddress();
			// Keeps everything before the first /registry, so abc/registry/x becomes abc. An
			// address without /registry makes indexOf return -1, and substring then throws
			// StringIndexOutOfBoundsException.
			rrURI = registryAddress.substring(0,
					registryAddress.indexOf("/registry"));
		}

		// Cached with its URI and made again for a different rrURI.
		if (this.repoStatusRestClient == null || (repoStatusRestClientURI != null && !repoStatusRestClientURI.equals(rrURI))) {
			repoStatusRestClient = clientFactory
					.createInformixStatusClient(rrURI + "/status");
			repoStatusRestClientURI = rrURI;
		}
		// A fresh map is built on each call, holding five fixed keys mapped to the status fields
		// read from the server. A null field from the server is stored as a null value.
		HashMap<String, String> instanceStateMap = new HashMap<String, String>();
		InstanceInitializationStatus initStatus = this.repoStatusRestClient
				.getInitializationStatus();
		instanceStateMap.put("INSTANCE_NAME", initStatus.getInformixServer());
		instanceStateMap.put("INSTANCE_PRODUCT_NAME",
				initStatus.getProductName());
		instanceStateMap.put("INSTANCE_SHARED_MEMORY",
				initStatus.getSharedMemorySize());
		instanceStateMap.put("INSTANCE_STATE", initStatus.getStatus());
		instanceStateMap.put("INSTANCE_UPTIME", initStatus.getUpTime());
		return instanceStateMap;
	}

	@Override
	public List<DatabaseInfo> getDatabaseList(String rrURI)
			throws HttpClientException, IOException, ErrorCodeException {
		// The SQL client is shared with exportDatabase and made again for a different rrURI.
		if (this.repoSQLRestClient == null || (repoSQLRestClientURI != null && !repoSQLRestClientURI.equals(rrURI))) {
			repoSQLRestClient = clientFactory
					.createInformixSqlClient(rrURI+ "/sql");
			repoSQLRestClientURI = rrURI;
		}
		// Fixed table from database name to display description, rebuilt on every call.
		Map<String, String> dbDescriptionMap = getInstanceMap();
		List<DatabaseInfo> databaseInfoList = new ArrayList<DatabaseInfo>();
		// Names containing sys are removed before any beans are built, and the order of the
		// client's list is kept.
		List<String> filteredDatabaseList = filterSystemDatabases(repoSQLRestClient
				.getDatabaseNames());
		for (String database : filteredDatabaseList) {
			DatabaseInfo databaseInfo = new DatabaseInfo();
			databaseInfo.setDatabaseName(database);
			// Names missing from the table get a null description, which replaces the bean's
			// default empty string. For example, rrdb gets Registry and Repository.
			databaseInfo.setDatabaseDescription(dbDescriptionMap.get(database));
			databaseInfoList.add(databaseInfo);
		}

		return databaseInfoList;
	}

	@Override
	public byte[] exportDatabase(String rrURI, String databaseName)
			throws HttpClientException, IOException, ErrorCodeException {
		if (this.repoSQLRestClient == null || (repoSQLRestClientURI != null && !repoSQLRestClientURI.equals(rrURI))) {
			repoSQLRestClient = clientFactory
					.createInformixSqlClient(rrURI+ "/sql");
			repoSQLRestClientURI = rrURI;
		}

		// Returns the client's unloaded bytes for the named database as they are. No check is made
		// that the name appears in getDatabaseList.
		return this.repoSQLRestClient.unloadDatabase(databaseName);

	}

	@Override
	public BackupInfo backupDatabase(String rrURI, String databaseName,
			String backupLevel) throws HttpClientException, IOException,
			ErrorCodeException {
		// The backup client is shared with listing and restore and made again for a different
		// rrURI.
		if (this.repoBackupRestClient == null || (repoBackupRestClientURI != null && !repoBackupRestClientURI.equals(rrURI))) {
			// The backup client endpoint is rrURI plus /backup, and this client is shared by
			// backup, listing and restore.
			repoBackupRestClient = clientFactory
					.createInformixBackupClient(rrURI + "/backup");
			repoBackupRestClientURI = rrURI;
		}
		// Returns the client's BackupInfo for the requested level without converting it.
		return repoBackupRestClient.backup(backupLevel);
	}

	@Override
	public List<DatabaseBackupImageInfo> getBackupImagesList(String rrURI)
			throws HttpClientException, IOException, ErrorCodeException {
		if (this.repoBackupRestClient == null || (repoBackupRestClientURI != null && !repoBackupRestClientURI.equals(rrURI))) {
			repoBackupRestClient = clientFactory
					.createInformixBackupClient(rrURI + "/backup");
			repoBackupRestClientURI = rrURI;
		}

		List<DatabaseBackupImageInfo> backupImages = new ArrayList<DatabaseBackupImageInfo>();

		// Each BackupInfo becomes one bean, kept in the same order.
		List<BackupInfo> backupInfoList = repoBackupRestClient.getBackups();
		for (BackupInfo backupInfo : backupInfoList) {
			DatabaseBackupImageInfo backupImageInfo = new DatabaseBackupImageInfo();
			backupImageInfo.setBackupName(backupInfo.getBackupName());
			// Size and timestamp are turned into strings with toString, so a backup that lacks
			// either throws NullPointerException.
			backupImageInfo.setSize(backupInfo.getSize().toString());
			backupImageInfo.setTimestamp(backupInfo.getTimestamp().toString());
			backupImages.add(backupImageInfo);
		}

		return backupImages;
	}

	@Override
	public void restoreDatabase(String rrURI, String backupImageToRestore)
			throws HttpClientException, IOException, ErrorCodeException {
		if (this.repoBackupRestClient == null || (repoBackupRestClientURI != null && !repoBackupRestClientURI.equals(rrURI))) {
			repoBackupRestClient = clientFactory
					.createInformixBackupClient(rrURI + "/backup");
			repoBackupRestClientURI = rrURI;
		}

		// The image name goes to the client unchanged and nothing is returned. Failures show up
		// only as the declared exceptions.
		repoBackupRestClient.restore(backupImageToRestore);

	}

	private List<String> filterSystemDatabases(List<String> databaseList) {
		List<String> filteredDBList = new ArrayList<String>();
		String filterString = "sys";
		for (String database : databaseList) {
			// This is a substring match, not a prefix match: sysmaster is dropped, and so is a
			// name like mysysdb that has sys inside it. The match is case-sensitive, so SYSDB
			// stays.
			if (!(database.contains(filterString))) {
				// Each kept name is also printed to standard output.
				System.out.println(database);
				filteredDBList.add(database);
			}
		}

		return filteredDBList;

	}

	private Map<String, String> getInstanceMap() {
		Map<String, String> instanceMap = new HashMap<String, String>();
		instanceMap.put("dd", "Design Directory");
		instanceMap.put("managerdb", "Manager");
		// The stored description ends in a space, and callers receive it with that space.
		instanceMap.put("optimpod", "Private Optim Directory ");
		instanceMap.put("rrdb", "Registry and Repository");
		instanceMap.put("wsbdb", "Web Service Bridge");
		return instanceMap;
	}

}

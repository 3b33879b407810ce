package com.ibm.nex.console.repositoryadministration.usermanagement.managers.impl;

import com.ibm.nex.console.clients.EmbeddedActivator;
import com.ibm.nex.console.repositoryadministration.usermanagement.beans.InstanceUser;
import com.ibm.nex.console.repositoryadministration.usermanagement.managers.RepositoryAdminUserManagementManager;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.globalpreferences.manager.GlobalPreferencesManager;
import com.ibm.nex.rest.client.idssql.HttpInformixSqlClient;
import com.ibm.nex.rest.client.utils.HttpClientFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This impl provides access to maps the REpository Instance User Management listing and
 *  role assignment operations
 */
public class RepositoryAdminUserManagementManagerImpl implements
		RepositoryAdminUserManagementManager {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; 
	private GlobalPreferencesManager preferencesManager = null;
	private HttpClientFactory clientFactory = null;
	private HttpInformixSqlClient repoSQLRestClient = null;
	private String repoSQLRestClientURI = null;
	
	/**
	 * The preferences manager and client factory come from the embedded activator at construction,
	 * so the activator must be started before this class is created. The setters can replace them
	 * afterwards.
	 */
	public RepositoryAdminUserManagementManagerImpl() {
		super();
		preferencesManager = EmbeddedActivator.getDefault().getGlobalPreferencesManager();
		clientFactory = EmbeddedActivator.getDefault().getHttpClientFactory();
	}

	
	/**
	 * @return the preferencesManager
	 */
	public GlobalPreferencesManager getPreferencesManager() {
		return preferencesManager;
	}


	/**
	 * @param preferencesManager the preferencesManager to set
	 */
	public void setPreferencesManager(GlobalPreferencesManager preferencesManager) {
		this.preferencesManager = preferencesManager;
	}


	/**
	 * @return the clientFactory
	 */
	public HttpClientFactory getClientFactory() {
		return clientFactory;
	}


	/**
	 * @param clientFactory the clientFactory to set
	 */
	public void setClientFactory(HttpClientFactory clientFactory) {
		this.clientFactory = clientFactory;
	}



	/**
	 * @return the repoSQLRestClient
	 */
	public HttpInformixSqlClient getRepoSQLRestClient() {
		return repoSQLRestClient;
	}


	/**
	 * @param repoSQLRestClient the repoSQLRestClient to set
	 */
	public void setRepoSQLRestClient(HttpInformixSqlClient repoSQLRestClient) {
		this.repoSQLRestClient = repoSQLRestClient;
		this.repoSQLRestClientURI = null;
	}


	/* (non-Javadoc)
	 * @see com.ibm.nex.console.repositoryadministration.usermanagement.managers.RepositoryAdminUserManagementManager#getInstanceUsers(java.lang.String)
	 */
	@Override
	public List<InstanceUser> getInstanceUsers(String rrURI) throws HttpClientException, IOException, ErrorCodeException {
		// The SQL client is made on first use and then cached. It is made again when a later call
		// passes a different rrURI; a client given through setRepoSQLRestClient is kept.
		if(repoSQLRestClient == null || (repoSQLRestClientURI != null && !repoSQLRestClientURI.equals(rrURI))){
		 repoSQLRestClient = clientFactory.createInformixSqlClient(rrURI+"/sql");
		 repoSQLRestClientURI = rrURI;
		}
		List<String> rawUsers = repoSQLRestClient.getUserNames();
		InstanceUser userInfo;
		List<InstanceUser> authorizedUsers = new ArrayList<InstanceUser>();
		// A null user list from the client gives an empty result, so callers never receive null.
		if(rawUsers != null){
			for (String user:rawUsers){
			  userInfo = new InstanceUser();
			  userInfo.setUserName(user);
			  // Every user returned by the server already has access, so each is marked
			  // authorized.
			  userInfo.setIsAuthorized(true);
			  authorizedUsers.add(userInfo);
			} 
		        return authorizedUsers;
		}
		return authorizedUsers;
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.console.repositoryadministration.usermanagement.managers.RepositoryAdminUserManagementManager#grantInstanceAccess(java.lang.String, java.util.List)
	 */
	@Override
	public Boolean grantInstanceAccess(String rrURI, List<String> usersList) throws HttpClientException, IOException, ErrorCodeException {
		if(repoSQLRestClient == null || (repoSQLRestClientURI != null && !repoSQLRestClientURI.equals(rrURI))){
			// This uses the same lazy creation as getInstanceUsers, remaking the client when the
			// rrURI changes.
			repoSQLRestClient = clientFactory.createInformixSqlClient(rrURI+"/sql");
			repoSQLRestClientURI = rrURI;
		}
		return repoSQLRestClient.grantAccess(usersList);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.console.repositoryadministration.usermanagement.managers.RepositoryAdminUserManagementManager#revokeInstanceAccess(java.lang.String, java.util.List)
	 */
	@Override
	public Boolean revokeInstanceAccess(String rrURI, List<String> usersList) throws HttpClientException, IOException, ErrorCodeException {
		if(repoSQLRestClient == null || (repoSQLRestClientURI != null && !repoSQLRestClientURI.equals(rrURI))){
			repoSQLRestClient = clientFactory.createInformixSqlClient(rrURI+"/sql");
			repoSQLRestClientURI = rrURI;
		}
		return repoSQLRestClient.revokeAccess(usersList);
	}

}

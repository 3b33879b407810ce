package com.ibm.nex.console.repositoryadministration.usermanagement.managers;

import com.ibm.nex.console.repositoryadministration.usermanagement.beans.InstanceUser;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.client.HttpClientException;

import java.io.IOException;
import java.util.List;

/**
 * This interface provides access to maps the REpository Instance User Management listing and
 *  role assignment operations
 *
 */
public interface RepositoryAdminUserManagementManager {
	/**
	 * The Boolean results of grant and revoke come straight from the SQL REST client, so callers
	 * should also check for null rather than only true or false.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; 

	/**
	 * Get the list of user with access to the Repository Instance
	 * @param rrURI
	 * @return
	 * @throws HttpClientException 
	 * @throws IOException 
	 * @throws ErrorCodeException 
	 */
	public List<InstanceUser> getInstanceUsers(String rrURI) throws HttpClientException, IOException, ErrorCodeException ;

	/**
	 * Grant Instance access to users
	 * @param rrURI
	 * @param usersList
	 * @throws IOException 
	 * @throws HttpClientException 
	 * @throws ErrorCodeException 
	 */
	public Boolean grantInstanceAccess(String rrURI, List<String> usersList) throws HttpClientException, IOException, ErrorCodeException; 

	/**
	 * Revoke Instance access to user
	 * @param rrURI
	 * @param usersList
	 * @throws IOException 
	 * @throws HttpClientException 
	 * @throws ErrorCodeException 
	 */
	public Boolean revokeInstanceAccess(String rrURI, List<String> usersList) throws HttpClientException, IOException, ErrorCodeException; 



}

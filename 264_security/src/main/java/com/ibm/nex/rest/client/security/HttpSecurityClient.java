package com.ibm.nex.rest.client.security;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.security.json.OptimUser;

import java.util.List;

/**
 * The client of the security resource: role checks and the user registry.
 */
public interface HttpSecurityClient {

	/**
	 * Each call is a request to the security resource; a failed request surfaces as
	 * HttpClientException.
	 */
	boolean isAuthorizedForRole(String role) throws HttpClientException;

	List<OptimUser> getRegisteredUsers() throws HttpClientException;

	OptimUser getUserDetails(String userId) throws HttpClientException;
}

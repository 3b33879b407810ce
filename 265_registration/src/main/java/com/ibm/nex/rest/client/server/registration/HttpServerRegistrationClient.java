/*
 * Declares a client that reads, creates, changes and removes server registrations over HTTP, and
 * lets a caller seed session cookies first.
 */
package com.ibm.nex.rest.client.server.registration;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.server.registration.json.ServerRegistration;

import java.io.IOException;
import java.util.List;

import org.apache.http.cookie.Cookie;

/**
 * The client of the server registration resource.
 */
public interface HttpServerRegistrationClient {

	List<ServerRegistration> getServerRegistrations() throws HttpClientException, IOException;

	ServerRegistration getServerRegistration(String id) throws HttpClientException, IOException;

	/**
	 * Looks a registration up by its server name together with its rsiUrl, rather than by id.
	 */
	ServerRegistration getServerRegistration(String serverName, String rsiUrl) throws HttpClientException, IOException;

	/**
	 * Unlike the other remote operations here, this one declares no IOException.
	 */
	void updateServerRegistration(ServerRegistration serverRegistration) throws HttpClientException;

	String registerServer(ServerRegistration serverRegistration) throws HttpClientException, IOException;

	void unregisterServer(String serverId) throws HttpClientException, IOException;

	/**
	 * Cookies set here go out only with requests made after the call; the factory sets them right
	 * after building the client.
	 */
	void setCookies(Cookie[] cookies);
}

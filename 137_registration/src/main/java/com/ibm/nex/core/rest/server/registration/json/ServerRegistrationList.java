/*
 * Wraps server registrations in one servers list, kept as passed; getServers returns null until
 * setServers runs.
 */
package com.ibm.nex.core.rest.server.registration.json;

import java.util.List;

/**
 * The JSON list of server registrations.
 */
public class ServerRegistrationList {

	private List<ServerRegistration> servers;

	public List<ServerRegistration> getServers() {
		return servers;
	}

	public void setServers(List<ServerRegistration> servers) {
		this.servers = servers;
	}
}

package com.ibm.nex.core.ui.preferences;

/**
 * The host and port of one server in the preference list of servers.
 */
public class OCMData {

	private String host;

	/**
	 * Kept as text, as given; it is not parsed into a number here.
	 */
	private String port;

	public OCMData(String host, String port) {
		this.host = host;
		this.port = port;
	}

	public String getHost() {
		return host;
	}

	public String getPort() {
		return port;
	}
}

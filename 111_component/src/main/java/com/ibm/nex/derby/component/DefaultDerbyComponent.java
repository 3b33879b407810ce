/*
 * Holds a Derby server's home directory, host name and port, which default to localhost and 1527.
 * Setting the home also publishes it as the derby.system.home system property. startup fills a
 * missing home from user.dir, then lets non-blank derby.host.name and derby.host.port system
 * properties override the host and port; shutdown does nothing.
 */
package com.ibm.nex.derby.component;

public class DefaultDerbyComponent implements DerbyComponent, DerbyConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Systems 2007, 2008, 2009";

	private int port = DEFAULT_HOST_PORT;

	private String hostname = DEFAULT_HOST_NAME;
	
	private String derbyHome = null;

	public String getDerbyHome() {
		return derbyHome;
	}

	public void setDerbyHome(String derbyHome) {
		// A second call throws, even with the same value, so startup only sets the home when none
		// was given.
		if (this.derbyHome != null) {
			throw new IllegalStateException("Derby home has already been set");
		}
		
		this.derbyHome = derbyHome;
		System.setProperty(PROPERTY_DERBY_HOME, derbyHome);
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	@Override
	public void startup() {
		if (derbyHome == null) {
			setDerbyHome(System.getProperty("user.dir"));
		}
		
		String hostNameProperty = System.getProperty("derby.host.name");
		
		if (hostNameProperty != null && hostNameProperty.trim().length() > 0) {
			hostname = hostNameProperty;
		}
		
		String hostPortProperty = System.getProperty("derby.host.port");
		
		if (hostPortProperty != null && hostPortProperty.trim().length() > 0) {
			// A non-numeric or untrimmed value such as " 1527" throws NumberFormatException.
			port = Integer.valueOf(hostPortProperty);
		}
	}

	@Override
	public void shutdown() {
	}

}

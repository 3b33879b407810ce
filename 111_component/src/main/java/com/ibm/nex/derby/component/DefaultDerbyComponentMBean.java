/*
 * Declares the home, port and host-name accessors plus startup and shutdown, matching
 * DefaultDerbyComponent's public methods.
 */
package com.ibm.nex.derby.component;

public interface DefaultDerbyComponentMBean {

	void setDerbyHome(String home);

	String getDerbyHome();

	void setPort(int port);

	int getPort();

	void setHostname(String hostname);

	String getHostname();

	void startup();

	void shutdown();

}

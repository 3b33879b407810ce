/*
 * Default host and port, plus the name of the system property that carries Derby's home directory.
 */
package com.ibm.nex.derby.component;

public interface DerbyConstants {
	
	public static final String PROPERTY_DERBY_HOME = "derby.system.home";

	public static final String DEFAULT_HOST_NAME = "localhost";

	public static final int DEFAULT_HOST_PORT = 1527;

}

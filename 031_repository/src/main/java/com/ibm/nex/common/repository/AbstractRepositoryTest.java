/*
 * Base fixture for repository tests: before each test, setUp builds an Oracle connection profile
 * through ConnectionProfileHelper and connects it, and subclasses reach that profile through
 * getConnectionProfile.
 */
package com.ibm.nex.common.repository;

import com.ibm.nex.common.openjpa.connectivity.ConnectionProfileHelper;

import junit.framework.TestCase;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public abstract class AbstractRepositoryTest extends TestCase {

	public static final String COPYRIGHT = 
		"\ufffd Copyright Example Vendor 2007, 2008, 2009"; 

	private IConnectionProfile connectionProfile;

	@Override
	protected void setUp() throws Exception {
		String url = "jdbc:oracle:thin:@dbhost.example:1521:FIN89DMO";
		connectionProfile = ConnectionProfileHelper.createOracleConnectionProfile(
				url,
				"sysadm",
				"PASSWORD_PLACEHOLDER");
		
		// Check the connection profile's state, and connect if required.
		if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			// Connecting only when the profile is not already connected lets subclasses assume a
			// live profile unless they disconnect it themselves.
			connectionProfile.connect();
		}
	}

	protected IConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}
}

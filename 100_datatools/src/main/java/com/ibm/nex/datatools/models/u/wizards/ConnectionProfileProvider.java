package com.ibm.nex.datatools.models.u.wizards;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Interface which a class requiring a connection profile must implement if they
 * should provide a connection profile for another class to use.
 */
public interface ConnectionProfileProvider {
	/**
	 * The interface itself sets no rule on null. The javadoc below allows null in both directions,
	 * so callers must check the result of getConnectionProfile.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Returns the connection profile. May return null if there is no connection
	 * profile.
	 * 
	 * @return the connection profile. May return null if there is no connection
	 *         profile.
	 */
	public IConnectionProfile getConnectionProfile();

	/**
	 * Set the connection profile.
	 * 
	 * @param profile
	 *            the connection profile to set. May be null.
	 */
	public void setConnectionProfile(IConnectionProfile profile);
}

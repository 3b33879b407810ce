package com.ibm.nex.datatools.logical.ui.ext.wizards;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * 
 * <p> Provides a connection profile to the wizard context.</p>
 *  
 */
public interface ConnectionProfileProvider {

	/**
	 * The COPYRIGHT String.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * This may be null until setConnectionProfile has been called, depending on the
	 * implementation.
	 */
	public IConnectionProfile getConnectionProfile();
	
	public void setConnectionProfile(IConnectionProfile profile);

}	/* interface ConnectionProfileProvider */

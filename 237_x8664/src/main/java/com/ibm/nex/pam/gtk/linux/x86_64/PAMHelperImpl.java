/*
 * Gives the PAM helper fixed Linux paths for the per-service directory and the single
 * configuration file.
 */
package com.ibm.nex.pam.gtk.linux.x86_64;

import com.ibm.nex.pam.PAMHelper;

import java.io.File;

public class PAMHelperImpl extends PAMHelper {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012"; //$NON-NLS-1$

	/**
	 * Each call builds a new File without checking that the path exists.
	 */
	@Override
	public File getPAMServiceDirectory() {
		return new File("/etc/pam.d");
	}

	@Override
	public File getPAMConfigurationFile() {
		return new File("/etc/pam.conf");
	}

}

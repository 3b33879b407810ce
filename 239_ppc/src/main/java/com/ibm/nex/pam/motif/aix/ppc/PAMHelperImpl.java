/*
 * Supplies fixed PAM locations by overriding two PAMHelper lookups with hard-coded absolute paths.
 */
package com.ibm.nex.pam.motif.aix.ppc;

import com.ibm.nex.pam.PAMHelper;

import java.io.File;

public class PAMHelperImpl extends PAMHelper {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Each call builds a new File without checking that the path exists.
	 */
	@Override
	public File getPAMServiceDirectory() {
		return new File("/etc/pam.d"); //$NON-NLS-1$
	}

	@Override
	public File getPAMConfigurationFile() {
		return new File("/etc/pam.conf"); //$NON-NLS-1$
	}
}

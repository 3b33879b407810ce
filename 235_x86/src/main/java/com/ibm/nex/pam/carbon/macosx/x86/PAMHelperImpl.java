/*
 * Supplies fixed absolute PAM paths for this platform: a per-service configuration directory and a
 * single configuration file.
 */
package com.ibm.nex.pam.carbon.macosx.x86;

import com.ibm.nex.pam.PAMHelper;

import java.io.File;

public class PAMHelperImpl extends PAMHelper {
	
	public static final String COPYRIGHT = "\ufffd Copyright Northwind Systems 2012";

	@Override
	public File getPAMServiceDirectory() {
		// Builds a new File on each call without checking that the path exists.
		return new File("/etc/pam.d");
	}

	@Override
	public File getPAMConfigurationFile() {
		return new File("/etc/pam.conf");
	}
}

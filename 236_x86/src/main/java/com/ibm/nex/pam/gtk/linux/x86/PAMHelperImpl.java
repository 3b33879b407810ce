/*
 * Gives the base PAMHelper fixed Linux paths: the PAM service directory and the single PAM
 * configuration file.
 */
package com.ibm.nex.pam.gtk.linux.x86;

import com.ibm.nex.pam.PAMHelper;

import java.io.File;

public class PAMHelperImpl extends PAMHelper {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	/* (non-Javadoc)
	 * @see com.ibm.nex.pam.PAMHelper#getPAMServiceDirectory()
	 */
	@Override
	public File getPAMServiceDirectory() {
		// A new File is built on each call, and whether the path exists is never checked.
		return new File("/etc/pam.d");
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.pam.PAMHelper#getPAMConfigurationFile()
	 */
	@Override
	public File getPAMConfigurationFile() {
		return new File("/etc/pam.conf");
	}

}

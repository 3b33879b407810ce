/*
 * Supplies fixed PAM locations for this platform by overriding both PAMHelper lookups with
 * absolute paths.
 */
package com.ibm.nex.pam.motif.hpux.ia64_32;

import com.ibm.nex.pam.PAMHelper;

import java.io.File;

public class PAMHelperImpl extends PAMHelper {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	/*
	 *  (non-Javadoc)
	 * @see com.ibm.nex.pam.PAMHelper#getPAMServiceDirectory()
	 */
	@Override
	public File getPAMServiceDirectory() {
		// Each call builds a new File naming the per-service PAM directory, without checking that
		// it exists.
		return new File("/etc/pam.d");
	}
	
	/*
	 *  (non-Javadoc)
	 * @see com.ibm.nex.pam.PAMHelper#getPAMConfigurationFile()
	 */
	@Override
	public File getPAMConfigurationFile() {
		// Names the single-file PAM configuration rather than a directory.
		return new File("/etc/pam.conf");
	}

}

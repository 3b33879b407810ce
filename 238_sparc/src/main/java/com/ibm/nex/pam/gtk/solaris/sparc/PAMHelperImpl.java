package com.ibm.nex.pam.gtk.solaris.sparc;

import com.ibm.nex.pam.PAMHelper;

import java.io.File;

/**
 * Gives fixed Solaris SPARC locations for the PAM service directory and configuration file; both
 * paths are absolute and independent of the working directory.
 */
public class PAMHelperImpl extends PAMHelper {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2012";
	
    /**
     * Return the PAM Service Directory. 
     * 
     * @return the service directory.
     */
	@Override
	public File getPAMServiceDirectory() {
		// Only a File handle is built here, so the directory may not exist.
		return new File("/etc/pam.d");
	}

	/**
	 * Return the PAM Configuration file.
	 * 
	 * @return the configuration file.
	 */
	@Override
	public File getPAMConfigurationFile() {
		return new File("/etc/pam.conf");
	}

}

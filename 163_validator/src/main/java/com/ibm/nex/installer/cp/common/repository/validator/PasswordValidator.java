/*
 * Validates the Informix password used to reach the repository database and, when network checks
 * run, tests a JDBC connection with it. shouldSkipValidation applies the check only to install,
 * modify and update jobs. validateUserData decrypts the stored value and requires it to be
 * non-blank. It connects only when none of the repository server, manager or repository features
 * is selected, that is, against the existing database.
 */
package com.ibm.nex.installer.cp.common.repository.validator;

import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.cic.common.core.api.utils.EncryptionUtils;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.cp.common.panel.AbstractUserDataValidator;
import com.ibm.nex.installer.utils.ComponentPropertiesException;
import com.ibm.nex.installer.cp.common.utils.CicUtils;
import com.ibm.nex.installer.cp.common.utils.InformixJdbcUtils;
import com.ibm.nex.installer.web.common.utils.MapUtils;

import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Verifies Informix password specified to access the Repository database.
 */
public class PasswordValidator extends AbstractUserDataValidator implements CommonConstants {

	public final static String COPYRIGHT = "\ufffd\ufffd\ufffd Copyright IBM Corp. 2012";

	private static ILogger logger = IMLogger.getLogger(PasswordValidator.class.getName());

	public boolean shouldSkipValidation(Map map) {
		logger.log(logLevel, "PasswordValidator: shouldSkipValidation()");

		if ( super.shouldSkipValidation(map)) {
			return true;
		}

		boolean skip = false;

		if (alwaysShowPanel(map)) {
			return false;
		} 

		if ( CicUtils.isJobInstall(adaptable) || CicUtils.isJobModify(adaptable) || CicUtils.isJobUpdate(adaptable) ) {	
			// Validate during install, modify and update
		} else {
			// Skip otherwise, e.g. during uninstall
			skip = true;
		}
		
		logger.log(logLevel, "PasswordValidator skip = " + Boolean.toString(skip));

		return skip;
	}

	/**
	 * Verify connection to Repository database.  The connection is not tested when the
	 * repository server, repository manager or repository feature is selected.
	 * 
	 * @param map
	 * @return
	 */
    public IStatus validateUserData(Map map) {

		String encryptedPassword = MapUtils.getStringValue(map, "user.informixPassword");
		String password = "";
		// A missing or empty stored value leaves the password empty, which the blank check below
		// rejects. A decrypted value of only spaces is rejected too.
		if ( encryptedPassword != null && ! encryptedPassword.isEmpty() ) {
			password = EncryptionUtils.decrypt(encryptedPassword);	
		}

		if ( password == null || password.trim().length() == 0) {
			return IMStatuses.ERROR.get("OPIM00010", IStatus.ERROR, Messages.getString("PasswordValidator.PasswordRequired"), new Object[] {});				
		}

    	boolean runNetworkEvents = runNetworkEvents(map, "user.runClientValidation", "user.informixPassword");
    	
		if ( runNetworkEvents == true ) {
		    if ( !CicUtils.isFeatureSelected(this.getAdaptable(), "com.ibm.nex.reposerver", "com.ibm.nex.reposerver.server")
			    		&& !CicUtils.isFeatureSelected(this.getAdaptable(), "com.ibm.nex.repomanager", "com.ibm.nex.repomanager.main")
			    	&& !CicUtils.isFeatureSelected(this.getAdaptable(), "com.ibm.nex.repository", "com.ibm.nex.repository.vm") ) {
		    	// Test the connection to the existing repository database.
		    	InformixJdbcUtils jdbc = new InformixJdbcUtils();

		    	// Host, server name and port come straight from the map, untrimmed, and are handed
		    	// to InformixJdbcUtils as they are.
		    	String hostName = MapUtils.getStringValue(map, "user.repositoryHostName");
		    	String serverName = MapUtils.getStringValue(map, "user.repositoryServerName");
		    	String port = MapUtils.getStringValue(map, "user.repositoryPortNumber");
		    	jdbc.setHostName(hostName);
		    	jdbc.setServerName(serverName);
		    	jdbc.setPortNumber(port);
		    	jdbc.setPassword(password);

		    	try {
		    		// formatConnection runs first and must succeed before testConnection is tried.
		    		// Each failure returns its own code, OPIM00014 for building the connection and
		    		// OPIM00015 for connecting, with the exception's localized message as the
		    		// text.
		    		jdbc.formatConnection();
		    	} catch (ComponentPropertiesException e) {
		    		return IMStatuses.ERROR.get("OPIM00014", IStatus.ERROR, e.getLocalizedMessage(), new Object[] {});			
		    	}

		    	try {
		    		jdbc.testConnection();
		    	} catch (ComponentPropertiesException e) {
		    		return IMStatuses.ERROR.get("OPIM00015", IStatus.ERROR, e.getLocalizedMessage(), new Object[] {});			
		    	}
		    }
		}
		
		// Also reached when network checks are off or a repository feature is selected, so the
		// password is then accepted without a connection.
		return Status.OK_STATUS;
	}
}

/*
 * Checks the Optim user ID and password from the user data map. The password is stored encrypted
 * and decrypted before use. Both values must be non-blank. When runNetworkEvents approves and none
 * of the three repository features is selected, an InformixJdbcUtils is filled with the repository
 * host, server, port and these credentials. It then formats and tests a connection, and each step
 * has its own error code. shouldSkipValidation follows the same superclass and alwaysShowPanel
 * order as the other validators.
 */
package com.ibm.nex.installer.cp.proxy.configuration.validator;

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
 * This class validates the password for the proxy configuration plug-in.
 */
public class PasswordValidator extends AbstractUserDataValidator implements CommonConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	private static ILogger logger = IMLogger.getLogger(PasswordValidator.class.getName());

	@Override
	public boolean shouldSkipValidation(Map userData) {
		logger.log(logLevel, "OptimInstallDirectoryValidator: shouldSkipValidation()");

		// The superclass decision comes first. alwaysShowPanel then forces validation, and
		// otherwise skip is false.
		if (super.shouldSkipValidation(userData)) {
			return true;
		}

		if (alwaysShowPanel(userData)) {
			return false;
		}

		boolean skip = false;
		logger.log(logLevel, "PasswordValidator skip = " + Boolean.toString(skip));
		return skip;
	}

	@Override
	public IStatus validateUserData(Map userData) {
		// get the user data key
		String userID = MapUtils.getStringValue(userData, "user.optimUserName");
		String password;
		
		String encryptedPassword = MapUtils.getStringValue(userData, "user.optimPassword");
		
		// A missing or empty stored value becomes "" without calling decrypt, so the blank check
		// below reports it as a required-password error.
		if(encryptedPassword == null || encryptedPassword.isEmpty())
			password = "";
		else
			password = EncryptionUtils.decrypt(encryptedPassword);

		// make sure it is not blank
		if (userID == null || userID.trim().length() == 0)
			return IMStatuses.ERROR.get("OPIM00010", 4,
					Messages.getString("PasswordValidator.UserIDRequired"), new Object[0]);
		// The user ID is tested first, so when both values are blank only its message appears.
		// Both checks use code OPIM00010 with severity 4.
		if (password == null || password.trim().length() == 0)
			return IMStatuses.ERROR.get("OPIM00010", 4,
					Messages.getString("PasswordValidator.PasswordRequired"), new Object[0]);


		// run this event?
		boolean runNetworkEvents = runNetworkEvents(userData, "user.runClientValidation", "user.proxyPassword");
		// The approval is keyed on the client-validation flag and "user.proxyPassword", not on the
		// password key read above.
		if (runNetworkEvents) {
			// if not installing any of the repository server components
			if( !CicUtils.isFeatureSelected(getAdaptable(), "com.ibm.nex.reposerver", "com.ibm.nex.reposerver.server") && 
					!CicUtils.isFeatureSelected(getAdaptable(), "com.ibm.nex.repomanager", "com.ibm.nex.repomanager.main") &&
					!CicUtils.isFeatureSelected(getAdaptable(), "com.ibm.nex.repository", "com.ibm.nex.repository.vm") ) {
				
				// Reached only when none of the repository server, repository manager or
				// repository VM features is selected, so the credentials are tested against the
				// repository named by the host, server and port entries.
				InformixJdbcUtils jdbc = new InformixJdbcUtils();
			
				String hostName = MapUtils.getStringValue(userData, "user.repositoryHostName");
				String serverName = MapUtils.getStringValue(userData, "user.repositoryServerName");
				String port = MapUtils.getStringValue(userData, "user.repositoryPortNumber");
				
				jdbc.setHostName(hostName);
				jdbc.setServerName(serverName);
				jdbc.setPortNumber(port);
				jdbc.setUserName(userID);
				jdbc.setPassword(password);
				
				try {
					// formatConnection runs before testConnection. A failure here returns
					// OPIM00014, and a failed connection test returns OPIM00015, so the two causes
					// can be told apart.
					jdbc.formatConnection();
				} catch (ComponentPropertiesException e) {
					return IMStatuses.ERROR.get("OPIM00014", 4, e.getLocalizedMessage(), new Object[0]);
				}
			
				try {
					jdbc.testConnection();
				} catch (ComponentPropertiesException e) {
					return IMStatuses.ERROR.get("OPIM00015", 4, e.getLocalizedMessage(), new Object[0]);
				}

			}
		}
		// all is ok
		return Status.OK_STATUS;
	}

}

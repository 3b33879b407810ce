/*
 * Validates the Repository Manager port entered in the installer and, when network checks run,
 * probes the manager's status address. After a successful probe it records that address in the
 * component properties kept under the agent settings location. The skip rules match the host name
 * check: uninstall validates, update validates only with the manager or repository feature, and
 * other jobs skip unless they are install or modify. validateUserData checks the text, then the
 * numeric range, then the live connection for the job and feature combinations it handles, and
 * writes the URL only after a successful connection.
 */
package com.ibm.nex.installer.cp.common.repository.validator;

import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.cic.common.core.api.utils.EncryptionUtils;
import com.ibm.nex.installer.web.common.CPValidationMessage;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.cp.common.UrlUtils;
import com.ibm.nex.installer.cp.common.panel.AbstractUserDataValidator;
import com.ibm.nex.installer.web.common.properties.ComponentProperties;
import com.ibm.nex.installer.utils.ComponentPropertiesException;
import com.ibm.nex.installer.cp.common.utils.CicUtils;
import com.ibm.nex.installer.web.common.utils.MapUtils;

import java.io.FileNotFoundException;
import java.text.MessageFormat;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Verifies the specified Repository Manager port number.
 */
public class ManagerPortNumberValidator extends AbstractUserDataValidator implements CommonConstants {

	public final static String COPYRIGHT = "\ufffd\ufffd\ufffd Copyright IBM Corp. 2012";

	private static ILogger logger = IMLogger.getLogger(ManagerPortNumberValidator.class.getName());

	public boolean shouldSkipValidation(Map map) {
		logger.log(logLevel, "ManagerPortNumberValidator: shouldSkipValidation()");

		if ( super.shouldSkipValidation(map)) {
			return true;
		}

		boolean skip = false;

		if (alwaysShowPanel(map)) {
			return false;
		} 

		
		if ( CicUtils.isJobUninstall(adaptable) ) {
			// Uninstall
			skip = false;
		} else if ( CicUtils.isJobUpdate(adaptable)
				&& ( CicUtils.isFeatureSelected(this.getAdaptable(), "com.ibm.nex.repomanager", "com.ibm.nex.repomanager.main")
					|| CicUtils.isFeatureSelected(this.getAdaptable(), "com.ibm.nex.repository", "com.ibm.nex.repository.vm") ) ) {
			// Update
			skip = false;
		} else {
			if ( !CicUtils.isJobInstall(adaptable) && !CicUtils.isJobModify(adaptable)) {	
				skip = true;
			}
		}
		
		logger.log(logLevel, "ManagerPortNumberValidator skip = " + Boolean.toString(skip));

		return skip;
	}

	/**
	 * Validate Repository Manager port number.  Check if port number is a valid int.
	 * Check for connection to remote host.  Stores the Repository Manager address in the
	 * component properties.
	 * 
	 * @param map
	 * @return
	 */
	public IStatus validateUserData(Map map) {

		String port = MapUtils.getStringValue(map, "user.repositoryManagerPortNumber");
		// Blank or whitespace-only text is rejected here, so parseInt below never sees an empty
		// string.
		if ( port == null || port.trim().length() == 0) {
			return IMStatuses.ERROR.get(CPValidationMessage.OIRMPT + "001", IStatus.INFO, Messages.getString("ManagerPortNumberValidator.ValueRequired"), new Object[] {});				
		}

		logger.log(logLevel, "ManagerPortNumberValidator port = " +  port);

		try {
			// The trimmed text must parse and fall within MIN_PORT to MAX_PORT inclusive. "80a"
			// fails parsing and an out-of-range number fails the bound check, and both are
			// reported under code 002.
			int portNumber = Integer.parseInt(port.trim());
			if ( portNumber < MIN_PORT || portNumber > MAX_PORT ) {
				return IMStatuses.ERROR.get(CPValidationMessage.OIRMPT + "002", 3, MessageFormat.format(Messages.getString("ManagerPortNumberValidator.NotZero"), port),
						new Object[] {});
			}
		} catch (NumberFormatException e) {
			return IMStatuses.ERROR.get(CPValidationMessage.OIRMPT + "002", IStatus.WARNING, MessageFormat.format(Messages.getString("ManagerPortNumberValidator.NotNumeric"), port),
					new Object[] {});
		}

		boolean runNetworkEvents = runNetworkEvents(map, "user.runClientValidation", "user.repositoryManagerPortNumber");

		if ( runNetworkEvents == true) {

			IAdaptable adaptable = this.getAdaptable();
			
			Boolean repoManagerJob = CicUtils.isFeatureSelected(adaptable, "com.ibm.nex.repomanager", "com.ibm.nex.repomanager.main");
			Boolean repoServerJob = CicUtils.isFeatureSelected(adaptable, "com.ibm.nex.reposerver", "com.ibm.nex.reposerver.server");
			Boolean repositoryJob = CicUtils.isFeatureSelected(adaptable, "com.ibm.nex.repository", "com.ibm.nex.repository.vm");
			
			// && binds tighter than ||, so this reads as two cases. The first is an install or
			// modify with none of the three features selected. The second is an uninstall or
			// update with the manager or repository feature selected.
			if ( (CicUtils.isJobInstall(adaptable) || CicUtils.isJobModify(adaptable) ) && !repoManagerJob && !repoServerJob && !repositoryJob
					|| (CicUtils.isJobUninstall(adaptable) || CicUtils.isJobUpdate(adaptable)) && (repoManagerJob || repositoryJob)) {
				
				// For uninstall or update, no connection is tried when export is skipped or no
				// import is requested. For example, skipRepositoryExport false with performImport
				// false still returns OK.
				if ( (CicUtils.isJobUninstall(adaptable) || CicUtils.isJobUpdate(adaptable)) && (repoManagerJob || repositoryJob)) {
					// Check to see if export of the repository is being skipped.
					Boolean skipExport = MapUtils.getBooleanValue(map, "user.skipRepositoryExport");
					Boolean performImport = MapUtils.getBooleanValue(map, "user.performImport");
					
					if ( skipExport || !performImport)
						return Status.OK_STATUS;
				}

				String hostName = MapUtils.getStringValue(map, "user.repositoryHostName");
				String encryptedPassword = MapUtils.getStringValue(map, "user.informixPassword");
				// The password stays empty when none is stored, and is otherwise decrypted before
				// being handed to UrlUtils.
				String password = "";
				if ( encryptedPassword != null && ! encryptedPassword.isEmpty() ) {
					password = EncryptionUtils.decrypt(encryptedPassword);	
				}
				
				UrlUtils urlAddress = new UrlUtils();
				urlAddress.setHostName(hostName);
				urlAddress.setInformixPassword(password);
				urlAddress.setPortNumber(port);
				urlAddress.setContext("status");
				// The address is built from the untrimmed port text and the status context. This
				// address, without the /init/ suffix, is what gets stored below.
				String address = urlAddress.formatAddress();

				try {
					// A false result and a ComponentPropertiesException are reported separately,
					// under codes 003 and 004. Only the failure message shows the address with
					// /init/ appended.
					if ( urlAddress.testConnection() == false) {
						address = address + "/init/";
						return IMStatuses.ERROR.get(CPValidationMessage.OIRMPT + "003", IStatus.ERROR, MessageFormat.format(Messages.getString("RepositoryManagerValidator.NotResponding"), address),
								new Object[] {});	
					}
				} catch (ComponentPropertiesException e){
					return IMStatuses.ERROR.get(CPValidationMessage.OIRMPT + "004", IStatus.ERROR, e.getLocalizedMessage(),
							new Object[] {});			
				}

				// Store repository manager address in the component properties.
				ComponentProperties optimProperties = new ComponentProperties();

				try {
					// A missing properties file is not an error, so the entry below is still
					// stored. Any other load failure returns before anything is written.
					String directory = CicUtils.getAgentSettingsLocation(adaptable);
					optimProperties.load(directory);
				} catch (FileNotFoundException e) {
					// ignored
				} catch (Exception e) {
					e.printStackTrace();
					return IMStatuses.ERROR.get(CPValidationMessage.OIRMPT + "005", IStatus.ERROR, e.getLocalizedMessage(),
							new Object[] {});			
				}

				try {
					// Writing happens only after a successful connection test, so a manager that
					// does not respond never replaces the stored URL.
					optimProperties.setEntry("user.repositoryManagerURL", address);
					optimProperties.store();
				} catch (Exception e) {
					e.printStackTrace();
					return IMStatuses.ERROR.get(CPValidationMessage.OIRMPT + "006", IStatus.ERROR, e.getLocalizedMessage(),
							new Object[] {});			
				}
			}
		}
		
		// Reached when network checks are off or the job and feature combination does not call for
		// a connection test.
		return Status.OK_STATUS;
	}
}

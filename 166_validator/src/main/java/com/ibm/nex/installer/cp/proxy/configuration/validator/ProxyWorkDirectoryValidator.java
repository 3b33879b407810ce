package com.ibm.nex.installer.cp.proxy.configuration.validator;

import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.nex.installer.web.common.CPValidationMessage;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.cp.common.panel.AbstractUserDataValidator;
import com.ibm.nex.installer.web.common.utils.FileUtils;
import com.ibm.nex.installer.web.common.utils.MapUtils;

import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class validates the proxy work directory for the proxy configuration plug-in.
 */
public class ProxyWorkDirectoryValidator extends AbstractUserDataValidator implements CommonConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	private static ILogger logger = IMLogger.getLogger(ProxyWorkDirectoryValidator.class.getName());

	@Override
	public boolean shouldSkipValidation(Map userData) {
		logger.log(logLevel, "ProxyWorkDirectoryValidator: shouldSkipValidation()");
		
		if (super.shouldSkipValidation(userData)) {
			return true;  
		}
		
		boolean skip = false;	
		// The skip flag stays false in every path, so this only returns true when the base class
		// says to skip.
		if (alwaysShowPanel(userData)) {
			return false;
		}
			

		logger.log(logLevel, "ProxyWorkDirectoryValidator: skip = " + Boolean.toString(skip));
		return skip;
	}

	@Override
	public IStatus validateUserData(Map userData) {
		logger.log(logLevel, "ProxyWorkDirectoryValidator: validateUserData()");

		// get the user data key 
		String directory = MapUtils.getStringValue(userData, "user.proxyWorkDirectory");
		// make sure it is not blank
		if (directory == null || directory.trim().length() == 0) {
			return IMStatuses.ERROR.get("OIRDIR001", 5,
					Messages.getString("ProxyWorkDirectoryValidator.DirectoryRequired"), new Object[0]);
		}
		logger.log(logLevel, "ProxyWorkDirectoryValidator Directory = " + directory);
		// Blank input is rejected before the syntax check; unlike the install directory, no fixed
		// directory suffix is required.
		IStatus status = Status.OK_STATUS;
		try {
			// make sure it is in the correct format
			status = FileUtils.validateDirectorySyntax(directory);
		} catch (Exception e) {
			e.printStackTrace();
			status = Status.CANCEL_STATUS;
			// Exceptions from the syntax check become an error with the OIUTIL prefix plus 099 and
			// the exception text.
			return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString() + "099",
					5, e.getLocalizedMessage(), new Object[0]);
		}
		// check return status
		if (!status.isOK()) {
			return status;
		}
		
		// run this event?
		boolean runNetworkEvents = runNetworkEvents(userData
				, "user.runClientValidation",
				"user.proxyWorkDirectory");
		
		if (runNetworkEvents) {
			try {
				// make sure the directory exists and is usable
				status = FileUtils.validateDirectory(directory, false, false);
			} catch (Exception e) {
				e.printStackTrace();
				status = Status.CANCEL_STATUS;
				return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString() + "099", 5, e.getLocalizedMessage(), new Object[0]);
			}
			// only an error status fails the validation, warnings pass
			if (!status.isOK() && status.getSeverity() == 4) {
				return status;
			}
		}

		// all is ok
		return Status.OK_STATUS;
	}

}

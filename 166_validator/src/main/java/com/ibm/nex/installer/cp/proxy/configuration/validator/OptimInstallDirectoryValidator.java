/*
 * Checks the Optim install directory the user entered under "user.optimInstallDirectory" and
 * returns an error status at the first failed check, or OK_STATUS if all pass. The path must be
 * non-blank, have valid syntax according to FileUtils, and end with
 * DEFAULT_OPTIM_DISTRIBUTED_DIRECTORY. Only when runNetworkEvents allows it is the directory also
 * checked on disk. shouldSkipValidation defers to the superclass and alwaysShowPanel, and
 * otherwise does not skip.
 */
package com.ibm.nex.installer.cp.proxy.configuration.validator;

import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.nex.installer.web.common.CPValidationMessage;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.cp.common.panel.AbstractUserDataValidator;
import com.ibm.nex.installer.web.common.utils.FileUtils;
import com.ibm.nex.installer.web.common.utils.MapUtils;

import java.text.MessageFormat;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class validates the Optim install directory for the proxy configuration plug-in.
 */
public class OptimInstallDirectoryValidator extends AbstractUserDataValidator implements CommonConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	private static ILogger logger = IMLogger.getLogger(OptimInstallDirectoryValidator.class.getName());

	@Override
	public boolean shouldSkipValidation(Map userData) {
		logger.log(logLevel, "OptimInstallDirectoryValidator: shouldSkipValidation()");
		
		// The superclass decision is checked first, so it wins even when alwaysShowPanel would
		// force the panel.
		if (super.shouldSkipValidation(userData)) {
			return true;  
		}
		if (alwaysShowPanel(userData)) {
			return false;
		}

		// When neither check above decides, skip stays false and validation runs.
		boolean skip = false;				
		logger.log(logLevel, "OptimInstallDirectoryValidator: skip = " + Boolean.toString(skip));
		return skip;
	}
	
	@Override
	public IStatus validateUserData(Map userData) {
		logger.log(logLevel, "OptimInstallDirectoryValidator: validateUserData()");
		// get the user data key 
		String directory = MapUtils.getStringValue(userData, "user.optimInstallDirectory");
		// make sure it is not blank
		if (directory == null || directory.trim().length() == 0) 
			return IMStatuses.ERROR.get("OIRDIR001", 5,
					Messages.getString("OptimInstallDirectoryValidatorDirectoryRequired"), new Object[0]);

		IStatus status = Status.OK_STATUS;
		try {
			// make sure it is in the correct format
			status = FileUtils.validateDirectorySyntax(directory);
		} catch (Exception e) {
			e.printStackTrace();
			status = Status.CANCEL_STATUS;
			// An exception from the syntax check becomes an error status whose code is OIUTIL
			// followed by "099" and whose message is the exception's localized text.
			return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString() + "099", 5, e.getLocalizedMessage(), new Object[0]);
		}
		// check return status
		if (!status.isOK()) {
			// A non-OK syntax result is passed back unchanged, so its own code and message reach
			// the user.
			return status;
		}

		// make sure it ends with the correct directory
		String lcDirectory = directory.toLowerCase();
		// Only the user's input is lowercased, so the case of the input is ignored as long as the
		// constant is lowercase.
		if (!lcDirectory.endsWith(DEFAULT_OPTIM_DISTRIBUTED_DIRECTORY)) {
			return IMStatuses.ERROR.get("OIRDIR002", 5,
					MessageFormat.format(Messages.getString("OptimInstallDirectoryValidator.NotRTBin"), DEFAULT_OPTIM_DISTRIBUTED_DIRECTORY), new Object[0]);
		}

		
		// run this event?
        boolean runNetworkEvents = runNetworkEvents(userData
				, "user.runClientValidation",
				"user.optimInstallDirectory");
		// The on-disk check runs only when runNetworkEvents approves it for the client-validation
		// flag and this field. Otherwise only the blank, syntax and suffix checks apply.
		if (runNetworkEvents) {
			try {
				// make sure the directory exists and is usable
				status = FileUtils.validateDirectory(directory, false, false);
			} catch (Exception e) {
				e.printStackTrace();
				status = Status.CANCEL_STATUS;
				return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString() + "099", 5, e.getLocalizedMessage(), new Object[0]);
			}
			// check return status
			if (!status.isOK()) {
				// Any non-OK result fails here, warnings included.
				return status;
			}
		}
		// all is ok
		return Status.OK_STATUS;
	}

}

/*
 * Validates the known-issues panel's user data, logging each step. shouldSkipValidation returns
 * true only when the superclass says to skip, so the panel is otherwise never skipped.
 * validateUserData reads and logs the display flag but always returns OK.
 */
package com.ibm.nex.installer.cp.common.display.ki.validator;

import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.cp.common.panel.AbstractUserDataValidator;
import com.ibm.nex.installer.web.common.utils.MapUtils;

import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class KnownIssueValidator extends AbstractUserDataValidator implements CommonConstants {
	public final static String COPYRIGHT = "\ufffd Copyright Sample Vendor 2013"; //$NON-NLS-1$

	private static ILogger logger = IMLogger.getLogger(KnownIssueValidator.class.getName());

	@Override
	public boolean shouldSkipValidation(Map userData) {
		logger.log(logLevel, "KnownIssueValidator: shouldSkipValidation()"); //$NON-NLS-1$
		// The superclass decision comes first; if it asks to skip, nothing below is checked.
		if (super.shouldSkipValidation(userData)) {
			return true;
		}
		boolean skip = false;
		// When the panel must always show, this returns early and skips the log below; either path
		// yields false.
		if (alwaysShowPanel(userData)) {
			return false;
		}
		logger.log(logLevel, "KnownIssueValidator skip = " + Boolean.toString(skip)); //$NON-NLS-1$
		return skip;
	}

	public IStatus validateUserData(Map userData) {
		logger.log(logLevel, "DisplayKnownIssuesValidator: validateUserData()"); //$NON-NLS-1$
		// The flag is only logged; it does not change the returned status.
		boolean displayKI = MapUtils.getBooleanValue(userData, "user.displayKnownIssues"); //$NON-NLS-1$
		logger.log(logLevel, "DisplayKnownIssuesValidator: value: " + displayKI); //$NON-NLS-1$
		return Status.OK_STATUS;
	}
}

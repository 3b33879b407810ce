/*
 * Checks that a fixed set of installer response flags, read from the user data map, hold only the
 * literal text true or false when they are present. validateUserData walks the six keys in order
 * through validateBoolean and stops at the first bad one. shouldSkipValidation defers to the
 * superclass and otherwise never skips.
 */
package com.ibm.nex.installer.cp.common.repository.validator;

import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.nex.installer.web.common.CPValidationMessage;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.cp.common.panel.AbstractUserDataValidator;
import com.ibm.nex.installer.web.common.utils.MapUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class BooleanValidator extends AbstractUserDataValidator implements
		CommonConstants {

	public final static String COPYRIGHT = "(c) Copyright IBM Corp. 2008, 2013";

	private static ILogger logger = IMLogger.getLogger(BooleanValidator.class
			.getName());
	
	/**
	 * Returns true only when the superclass skips. Both remaining paths, including the
	 * alwaysShowPanel check, end with false, so the panel is otherwise always validated.
	 */
	public boolean shouldSkipValidation(Map map) {
		logger.log(logLevel, "BooleanValidator: shouldSkipValidation()");

		if ( super.shouldSkipValidation(map)) {
			return true;
		}
		
		boolean skip = false;
		
		if (alwaysShowPanel(map)) {
			return false;
		} 

		logger.log(logLevel, "BooleanValidator skip = " +  Boolean.toString(skip));
		
		return skip;
	}

	public IStatus validateUserData(Map map) {
		IStatus status = Status.OK_STATUS;

		List<String> parameterList = new ArrayList<String>();
		
		parameterList.add("user.skipPrompt");
		parameterList.add("user.skipRepositoryExport");
		parameterList.add("user.skipRepositoryImport");
		parameterList.add("user.runClientValidation");
		parameterList.add("user.runServerValidation");
		parameterList.add("user.showAllPanels");
		
		// The status is compared by reference to OK_STATUS, so any other status object ends the
		// loop and is returned for the first failing key.
		for (String parameter : parameterList) {
			status = this.validateBoolean(map, parameter);
			if (status != Status.OK_STATUS) {
				return status;
			}
		}
		
		return Status.OK_STATUS;
	}
	
	private IStatus validateBoolean(Map map, String key) {

		logger.log(logLevel, "Testing user data variable = " + key);
		
		// A value that MapUtils already reads as true passes without its text being examined.
		if ( MapUtils.getBooleanValue(map, key) == true) {
			return Status.OK_STATUS;
		}
		
		String booleanString = MapUtils.getStringValue(map, key);
		
		// A missing or empty value is accepted, so each of these flags is optional.
		if ( booleanString != null && !booleanString.isEmpty()) {
			logger.log(logLevel, "Parameter found");
		
			// The match is exact and case-sensitive, so "false" passes while " true" with a
			// leading space reaches the error unless MapUtils already read it as true.
			if ( booleanString.compareTo("true") == 0 || booleanString.compareTo("false") == 0 ) {
			} else {
				logger.log(logLevel, "Parameter has invalid value of " + booleanString);
				return IMStatuses.ERROR.get(CPValidationMessage.OIBOOL+ "001", IStatus.ERROR, MessageFormat.format(Messages.getString("BooeanValidator.InvalidBoolean"), booleanString, key),
					new Object[] {});				
			}
		} else {
			logger.log(logLevel, "Parameter is null" );
		}
		return Status.OK_STATUS;
	}
}

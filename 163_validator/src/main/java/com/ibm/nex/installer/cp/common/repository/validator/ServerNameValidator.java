/*
 * Validates the repository server name held under "user.repositoryServerName".
 * shouldSkipValidation defers to the base class, then to alwaysShowPanel, and otherwise skips
 * unless the job is an install or a modify. validateUserData rejects a blank name. Unless
 * showAllFields reports true, it also rejects any name other than "optimrepo", quoting both the
 * entered and the expected value.
 */
package com.ibm.nex.installer.cp.common.repository.validator;

import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.cp.common.panel.AbstractUserDataValidator;
import com.ibm.nex.installer.cp.common.utils.CicUtils;
import com.ibm.nex.installer.web.common.utils.MapUtils;

import java.text.MessageFormat;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class ServerNameValidator extends AbstractUserDataValidator implements CommonConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	private static ILogger logger = IMLogger.getLogger(ServerNameValidator.class.getName());

	@Override
	public boolean shouldSkipValidation(Map map) {
		logger.log(logLevel, "ServerNameValidator: shouldSkipValidation()");
		if (super.shouldSkipValidation(map)) {
			return true;
		}

		boolean skip = false;
		
		// A forced panel returns false before the job-type test, so the name is validated even
		// outside an install or modify job.
		if (alwaysShowPanel(map)) {
			return false;
		}

		// not the roadmap's install or modify event
		if (!(CicUtils.isJobInstall(adaptable) ||
				(CicUtils.isJobModify(adaptable)))) {
			skip = true;
		}

		logger.log(logLevel,
				"ServerNameValidator skip = " + Boolean.toString(skip));
		return skip;
	}

    public IStatus validateUserData(Map properties) {
    	String userName = MapUtils.getStringValue(properties, "user.repositoryServerName");
    	// Null or whitespace-only names give OPIM0020. The message is formatted with "optimrepo"
    	// so it can show the expected name.
    	if (userName == null || userName.trim().length() == 0) {

    		return IMStatuses.ERROR.get("OPIM0020",
    				20, MessageFormat.format(Messages.getString("ServerNameValidator.ValueRequired"), "optimrepo"),
    				new Object[] {});

    	} else {

			logger.log(logLevel,
					"ServerNameValidator Server Name = " + userName);

		    // When showAllFields is false the name is fixed. For example, "optimrepo " with a
		    // trailing space fails, because contentEquals compares exactly and the untrimmed value
		    // is used.
		    if (! (showAllFields(properties)) && (! userName.contentEquals("optimrepo"))) {
		        return IMStatuses.ERROR.get("OPIM0022",
		                20, MessageFormat.format(Messages.getString("ServerNameValidator.ValueInvalid"), userName, "optimrepo"),
		                new Object[] {});
		    }
		    
			boolean neverRan = runNetworkEvents(properties,
					"user.runClientValidation",
					"user.repositoryServerName");

			if ((neverRan) 
					&& !(CicUtils.isFeatureSelected(getAdaptable(), "com.ibm.nex.reposerver", "com.ibm.nex.reposerver.server"))
					&& !(CicUtils.isFeatureSelected(getAdaptable(), "com.ibm.nex.repomanager", "com.ibm.nex.repomanager.main"))) {
				CicUtils.isFeatureSelected(getAdaptable(), "com.ibm.nex.repository", "com.ibm.nex.repository.vm");
			}

    	}

    	// Reached only for a non-blank name that either matches "optimrepo" or is allowed because
    	// showAllFields is true.
    	return Status.OK_STATUS;
    }
}

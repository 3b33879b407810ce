/*
 * Validates the repository service name held under "user.repositoryServiceName".
 * shouldSkipValidation skips only when the base class does, since alwaysShowPanel can only force
 * false. validateUserData rejects a null or whitespace-only name with OPIM0020. Unless
 * showAllFields reports true, it also requires the name to equal "optimrepo" exactly, returning
 * OPIM0021 otherwise.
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

public class ServiceNameValidator extends AbstractUserDataValidator implements CommonConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	private static ILogger logger = IMLogger.getLogger(ServiceNameValidator.class.getName());

	@Override
	public boolean shouldSkipValidation(Map map) {
		if (super.shouldSkipValidation(map)) {
			return true;
		}

		// skip is never set to true, so the value logged below is always false.
		boolean skip = false;
		
		if (alwaysShowPanel(map)) {
			return false;
		}

		logger.log(logLevel,
				"ServiceNameValidator skip = " + Boolean.toString(skip));
		return skip;
	}

    public IStatus validateUserData(Map properties) {
    	String windowsServiceName = MapUtils.getStringValue(properties, "user.repositoryServiceName");
    	if (windowsServiceName == null || windowsServiceName.trim().length() == 0) {

    		return IMStatuses.ERROR.get("OPIM0020",
    				20, Messages.getString("ServiceNameValidator.ValueRequired"),
    				new Object[] {});

    	} else {

		    // This check runs before the log line below, so a rejected name is never logged. The
		    // untrimmed value is compared, so "optimrepo " with a trailing space is rejected.
		    if (! (showAllFields(properties)) && (! windowsServiceName.contentEquals("optimrepo"))) {
		        return IMStatuses.ERROR.get("OPIM0021",
		                20, MessageFormat.format(Messages.getString("ServiceNameValidator.ValueInvalid"), windowsServiceName, "optimrepo"),
		                new Object[] {});
		    }
		    
			logger.log(logLevel,
					"ServiceNameValidator Service Name = " + windowsServiceName);

			boolean neverRan = runNetworkEvents(properties,
					"user.runClientValidation",
					"user.repositoryServiceName");

			if ((neverRan)
					&& (CicUtils.isFeatureSelected(getAdaptable(), "com.ibm.nex.reposerver", "com.ibm.nex.reposerver.server"))) {
				CicUtils.isFeatureSelected(getAdaptable(), "com.ibm.nex.repository", "com.ibm.nex.reposerver.server");
			}

    	}

    	// Reached for any non-blank name that passes the fixed-name check.
    	return Status.OK_STATUS;
    }
}

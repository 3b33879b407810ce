/*
 * Checks the repository port number that the user enters. shouldSkipValidation first defers to the
 * base class, then to alwaysShowPanel. Otherwise it skips in two cases: the job is neither an
 * install nor a modify, or the port key is missing, or empty while a server or manager offering is
 * being installed or modified. validateUserData requires a non-blank port and hands it to
 * UrlUtils.validatePort, turning that call's exception into an error status. Both methods read the
 * same map key, "user.repositoryPortNumber".
 */
package com.ibm.nex.installer.cp.common.repository.validator;

import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.cp.common.UrlUtils;
import com.ibm.nex.installer.cp.common.panel.AbstractUserDataValidator;
import com.ibm.nex.installer.utils.ComponentPropertiesException;
import com.ibm.nex.installer.cp.common.utils.CicUtils;
import com.ibm.nex.installer.web.common.utils.MapUtils;

import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class PortNumberValidator extends AbstractUserDataValidator implements CommonConstants {

	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2008, 2013";

	private static ILogger logger = IMLogger.getLogger(PortNumberValidator.class.getName());

	@Override
	public boolean shouldSkipValidation(Map map) {
		logger.log(logLevel, "PortNumberValidator: shouldSkipValidation()");
		if (super.shouldSkipValidation(map)) {
			return true;
		}

		boolean skip = false;
		
		// A forced panel returns false before either skip rule runs, so its port is validated even
		// outside an install or modify job.
		if (alwaysShowPanel(map)) {
			return false;
		}

		// not the roadmap's install or modify event
		if (!(CicUtils.isJobInstall(adaptable) ||
				(CicUtils.isJobModify(adaptable)))) {
			skip = true;
		}
		
		// no port given, or an empty port while the server or manager offering is installed or modified
		String port = MapUtils.getStringValue(map,
				"user.repositoryPortNumber");
		// The null test comes first, so isEmpty is never reached on null. An empty port with no
		// server or manager job is not skipped here, and validateUserData then rejects it as
		// blank.
		if ((port == null) || ((port.isEmpty()) 
				&& (CicUtils.isJobInstall(adaptable, "com.ibm.nex.reposerver")
						|| CicUtils.isJobModify(adaptable, "com.ibm.nex.reposerver")
						|| CicUtils.isJobInstall(adaptable, "com.ibm.nex.repomanager")
						|| CicUtils.isJobModify(adaptable, "com.ibm.nex.repomanager")))) {
			skip = true;
		}

		logger.log(logLevel,
				"PortNumberValidator skip = " + Boolean.toString(skip));
		return skip;
	}

    public IStatus validateUserData(Map properties) {
    	String repositoryHost = MapUtils.getStringValue(properties, "user.repositoryPortNumber");
    	// Blank means null or only whitespace: "  " trims to length 0 and yields the OPIM0001
    	// value-required error.
    	if (repositoryHost == null || repositoryHost.trim().length() == 0) {

    		return IMStatuses.ERROR.get("OPIM0001",
    				1, Messages.getString("PortNumberValidator.ValueRequired"),
    				new Object[] {});

    	} else {

			logger.log(logLevel,
					"PortNumberValidator port = " + repositoryHost);

			try {
				// validatePort reports a bad port only by throwing ComponentPropertiesException;
				// its localized message becomes the OPIM0002 error text returned to the panel.
				UrlUtils.validatePort(repositoryHost);
			} catch (ComponentPropertiesException e) {

				return IMStatuses.ERROR.get("OPIM0002",
						3, e.getLocalizedMessage(), new Object[] {});
			}

			boolean neverRan = runNetworkEvents(properties,
					"user.runClientValidation",
					"user.repositoryPortNumber");

			if ((neverRan) 
					&& !(CicUtils.isFeatureSelected(getAdaptable(), "com.ibm.nex.reposerver", "com.ibm.nex.reposerver.server"))
					&& !(CicUtils.isFeatureSelected(getAdaptable(), "com.ibm.nex.repomanager", "com.ibm.nex.repomanager.main"))) {
				CicUtils.isFeatureSelected(getAdaptable(), "com.ibm.nex.repository", "com.ibm.nex.repository.vm");
			}

    	}

    	// Reached only when the port is non-blank and validatePort did not throw.
    	return Status.OK_STATUS;
    }
}

/*
 * Checks, according to the user's chosen action, whether the repository manager at the entered
 * host and port is running or stopped. shouldSkipValidation skips only when the base class says
 * so. validateUserData reads the action through MapUtils.getActionValue. For the two validate
 * actions it requires a host name, a manager port and a stored Informix password, which it
 * decrypts. It then asks RepositoryManagerUtils.isActive and compares the answer with the state
 * the action expects. INVALID_ACTION yields an error quoting the raw "user.userAction" value;
 * every other action returns OK.
 */
package com.ibm.nex.installer.cp.common.repository.validator;

import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.cic.common.core.api.utils.EncryptionUtils;
import com.ibm.nex.installer.web.common.CPActions;
import com.ibm.nex.installer.web.common.CPValidationMessage;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.cp.common.panel.AbstractUserDataValidator;
import com.ibm.nex.installer.utils.ComponentPropertiesException;
import com.ibm.nex.installer.cp.common.utils.CicUtils;
import com.ibm.nex.installer.web.common.utils.MapUtils;
import com.ibm.nex.installer.cp.common.utils.RepositoryManagerUtils;

import java.text.MessageFormat;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class RepositoryStateValidator extends AbstractUserDataValidator implements CommonConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	private static ILogger logger = IMLogger.getLogger(RepositoryStateValidator.class.getName());

	@Override
	public boolean shouldSkipValidation(Map map) {
		logger.log(logLevel, "RepositoryStateValidator: shouldSkipValidation()");
		if (super.shouldSkipValidation(map)) {
			return true;
		}

		// alwaysShowPanel can only force false and skip is never set to true, so this method
		// returns true only when the base class does.
		if (alwaysShowPanel(map)) {
			return false;
		}

		boolean skip = false;

		logger.log(logLevel,
				"RepositoryStateValidator skip = " + Boolean.toString(skip));
		return skip;
	}

	public IStatus validateUserData(Map properties) {

		CPActions userAction = MapUtils.getActionValue(properties);
		// Both validate actions share the input checks below; a second switch then decides which
		// repository state counts as success.
		switch (userAction) {
		case VALIDATE_REPOSITORY_ACTIVE:
		case VALIDATE_REPOSITORY_INACTIVE:
			if (userAction == CPActions.NO_ACTION) {
				return Status.OK_STATUS;
			}
			// Inputs are checked in order host, manager port, password, and the first missing one
			// returns its own error.
			String hostName = MapUtils.getStringValue(properties, "user.repositoryHostName");
			if (hostName == null || hostName.isEmpty()) {
				return IMStatuses.ERROR.get(
						CPValidationMessage.OIHOST.toString() + "003", 4,
						MessageFormat.format(
								Messages.getString("HostNameValidator.NotReachable"),
						"null"), new Object[] {});
			}
			String port = MapUtils.getStringValue(properties, "user.repositoryManagerPortNumber");
			if (port == null || port.isEmpty()) {
				return IMStatuses.ERROR.get(
						CPValidationMessage.OIRMPT.toString() + "004", 1,
						Messages.getString("ManagerPortNumberValidator.ValueRequired"), new Object[] {});				
			}			

			// The stored password is decrypted only when non-empty. An absent or empty value
			// leaves informix_password as "" and fails the check below, as does a decrypt result
			// that is null or empty.
			String password = MapUtils.getStringValue(properties, "user.informixPassword");
			String informix_password = "";
			if ((password != null) && (!password.isEmpty())) {
				informix_password = EncryptionUtils.decrypt(password);
			}
			if (informix_password == null || informix_password.isEmpty()) {
				return IMStatuses.ERROR.get(
						CPValidationMessage.OIPSWD.toString() + "005", 4,
						Messages.getString("PasswordValidator.PasswordRequired"),
						new Object[] {});
			}			

			// An exception from isActive is only logged and leaves isActive false. As a result,
			// VALIDATE_REPOSITORY_ACTIVE then reports an error and VALIDATE_REPOSITORY_INACTIVE
			// passes.
			boolean isActive = false;
			try {
				isActive = RepositoryManagerUtils.isActive(hostName, port, informix_password);
			} catch (ComponentPropertiesException e) {
				logger.log(logLevel, "EepositoryIsActive returned an exception: " + e.getLocalizedMessage());
			}

			switch (userAction) {
				case VALIDATE_REPOSITORY_ACTIVE:
					if (isActive) {
						return Status.OK_STATUS;
					} else {
						return IMStatuses.ERROR.get(CPValidationMessage.OIHOST.toString() + "003",
								4, MessageFormat.format(Messages.getString(
										"HostNameValidator.NotReachable"),
										"null"),
										new Object[] {});
					}
				case VALIDATE_REPOSITORY_INACTIVE:
					if (!isActive) {
						return Status.OK_STATUS;
					} else {
						// The repository is still running. If a job exists for the repository
						// offering, the error asks to shut down the appliance (suffix 005);
						// otherwise it asks to shut down the repository (suffix 003). Both
						// messages name the host.
						IAgentJob applianceJob = CicUtils.findJobByOfferingID(this.getAdaptable(), "com.ibm.nex.repository");
						if (applianceJob != null) {
							return IMStatuses.ERROR.get(
									CPValidationMessage.OIRMPT.toString() + "005", 4,
									MessageFormat.format(
											Messages.getString("Actionvalidator.ShutdownAppliance"),
									hostName),
									new Object[] {});
						} else {
							return IMStatuses
									.ERROR
									.get(
											CPValidationMessage.OIRMPT.toString() + "003",
											4,
											MessageFormat
											.format(
													Messages
													.getString("Actionvalidator.ShutdownRepository"),
													hostName),
													new Object[] {});
						}
					}
				default:
					break;
			}
			return Status.OK_STATUS;

		case NO_ACTION:
			return Status.OK_STATUS;

		case INVALID_ACTION:
			// The raw string is read again from the map so the message can quote what was entered
			// together with the key name.
			String action = MapUtils.getStringValue(properties, "user.userAction");
			logger.log(logLevel, "Invalid Action value.  " + action); 
			return IMStatuses
			.ERROR
			.get(
					CPValidationMessage.OIBOOL.toString() + "003",
					4,
					MessageFormat
					.format(
							Messages
							.getString("ActionValidator.InvalidAction"),
							action,
							"user.userAction"),
							new Object[] {});

		// Any other action value returns OK without checking host, port or password.
		default:
			return Status.OK_STATUS;
		}
	}

}

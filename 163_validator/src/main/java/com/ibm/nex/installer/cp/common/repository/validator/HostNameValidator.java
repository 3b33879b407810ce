/*
 * Validates the repository host name entered in the installer and, when network checks run, probes
 * that host. shouldSkipValidation decides from the job type and the selected features whether the
 * check applies at all. validateUserData first requires a non-blank name. For install or modify
 * jobs it then either expects the host to answer or, when the repository feature is being
 * installed, expects it to be silent. Both methods read the job through the inherited adaptable.
 */
package com.ibm.nex.installer.cp.common.repository.validator;

import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.nex.installer.web.common.CPValidationMessage;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.cp.common.panel.AbstractUserDataValidator;
import com.ibm.nex.installer.cp.common.utils.CicUtils;
import com.ibm.nex.installer.web.common.utils.MapUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Verifies the repository host name.
 */
public class HostNameValidator extends AbstractUserDataValidator implements CommonConstants {

	public final static String COPYRIGHT = "\ufffd\ufffd\ufffd Copyright IBM Corp. 2012";

	private static ILogger logger = IMLogger.getLogger(HostNameValidator.class.getName());

	/**
	 * Uninstall always validates. Update validates only with the repository manager or repository
	 * feature selected. Any other job, including an update without those features, skips unless it
	 * is an install or modify.
	 */
	public boolean shouldSkipValidation(Map map) {
		logger.log(logLevel, "HostNameValidator: shouldSkipValidation()");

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
		
		logger.log(logLevel, "HostNameValidator skip = " +  Boolean.toString(skip));

		return skip;
	}

	public IStatus validateUserData(Map map) {

		String hostName = MapUtils.getStringValue(map, "user.repositoryHostName");
		// Whitespace-only input counts as missing, and the name is trimmed again before the lookup
		// below.
		if ( hostName == null || hostName.trim().length() == 0) {
			return IMStatuses.ERROR.get(CPValidationMessage.OIHOST + "001", IStatus.ERROR, Messages.getString("HostNameValidator.ValueRequired"), new Object[] {});				
		}

		logger.log(logLevel, "HostNameValidator Host = " + hostName);
		
		boolean runNetworkEvents = runNetworkEvents(map, "user.runClientValidation", "user.repositoryHostName");

		if ( runNetworkEvents == true) {

			IAdaptable adaptable = this.getAdaptable();

			// Without the repository feature the host must already exist. An unknown name is an
			// error, while an unreachable host or a security or other failure returns a warning
			// status.
			if ( (CicUtils.isJobInstall(adaptable) || CicUtils.isJobModify(adaptable) )
					&& !CicUtils.isFeatureSelected(this.getAdaptable(), "com.ibm.nex.repository", "com.ibm.nex.repository.vm") ) {
				try {
					InetAddress inet = InetAddress.getByName(hostName.trim());

					// isReachable waits up to 10000 milliseconds, so a silent host holds the panel
					// for about ten seconds.
					if ( inet.isReachable(10000) == false) {
						return IMStatuses.WARNING.get(CPValidationMessage.OIHOST + "002", IStatus.ERROR, MessageFormat.format(Messages.getString("HostNameValidator.NotReachable"), hostName),
								new Object[] {});			
					}
				} catch (UnknownHostException e) {
					return IMStatuses.ERROR.get(CPValidationMessage.OIHOST + "003", IStatus.ERROR, MessageFormat.format(Messages.getString("HostNameValidator.NotKnown"), hostName),
							new Object[] {});	
				} catch (SecurityException e) {
					return IMStatuses.WARNING.get(CPValidationMessage.OIHOST + "004", IStatus.ERROR, MessageFormat.format(Messages.getString("HostNameValidator.SecutityException"), hostName),
							new Object[] {});	
				} catch (Exception e) {
					return IMStatuses.WARNING.get(CPValidationMessage.OIHOST + "005", IStatus.ERROR, MessageFormat.format(Messages.getString("HostNameValidator.UnexpectedException"), hostName),
							new Object[] {});	
				}

			} else if ( (CicUtils.isJobInstall(adaptable) || CicUtils.isJobModify(adaptable) )
					&& CicUtils.isFeatureSelected(this.getAdaptable(), "com.ibm.nex.repository", "com.ibm.nex.repository.vm") ) {
				try {
					InetAddress inet = InetAddress.getByName(hostName.trim());

					// With the repository feature selected the check is inverted. An unreachable
					// host passes, a host that answers is reported as already running a server,
					// and any failure to resolve or probe is accepted.
					if ( inet.isReachable(10000) == false) {
						return Status.OK_STATUS;	
					} else {
						// Another server is running on the host
						return IMStatuses.ERROR.get(CPValidationMessage.OIHOST + "004", IStatus.ERROR, MessageFormat.format(Messages.getString("HostNameValidator.Active"), hostName),
								new Object[] {});	
					}
				} catch (Exception e) {
					return Status.OK_STATUS;	
				}
			}  
		}

		// Reached when network checks are off or the job is neither install nor modify.
		return Status.OK_STATUS;
	}

}

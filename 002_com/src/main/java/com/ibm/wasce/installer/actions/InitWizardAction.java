/*
 * Runs at the start of both install and uninstall. On install it builds install and uninstall log
 * file names from a single timestamp, stores them as installer variables, and then initialises the
 * wizard through WizardUtil. On uninstall it only initialises the wizard.
 */
package com.ibm.wasce.installer.actions;

import com.ibm.wasce.installer.util.StandardVariableName;
import com.ibm.wasce.installer.util.UserDefinedVariableName;
import com.ibm.wasce.installer.util.WizardUtil;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;
import com.zerog.ia.api.pub.VariableAccess;

public class InitWizardAction extends CustomCodeAction {
	
	private static final String installLogPrefix = "wasce_install_";
	private static final String uninstallLogPrefix = "wasce_uninstall_";
	
	private static final String logFilePostfix = ".log";
	
	private static final String classname = InitWizardAction.class.getName();
	
	public String getInstallStatusMessage() {
		// no message is needed to display
		return null;
	}

	public String getUninstallStatusMessage() {
		// no message is needed to display
		return null;
	}

	public void install(InstallerProxy installerProxy)
			throws InstallException {

		VariableAccess va = (VariableAccess) installerProxy;
		
		java.util.Date install_date = new java.util.Date();
		java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(
				java.text.DateFormat.MEDIUM, java.text.DateFormat.MEDIUM,
				java.util.Locale.CHINA);
		// Colons become dashes and spaces become underscores so the timestamp can sit in a file
		// name; for example, a time part 10:05:30 becomes 10-05-30.
		String install_date_str = df.format(install_date).replace(":", "-")
				.replace(" ", "_");
		
		//set install log name to be used
		String logFileName = installLogPrefix + install_date_str + logFilePostfix;
		va.setVariable(StandardVariableName.INSTALL_LOG_NAME.toString(), logFileName);
		
		//set uninstall log name to be used
		String unlogFileName = uninstallLogPrefix + install_date_str + logFilePostfix;
		// Both names reuse the same timestamp, so wasce_install_X.log and its
		// wasce_uninstall_X.log share the suffix X, and both variables are set before
		// WizardUtil.init is called.
		va.setVariable(UserDefinedVariableName.UNINSTALL_LOG_NAME.toString(), unlogFileName);
		
		//initialize wizard
		WizardUtil.init(installerProxy, true);			
	}

	/**
	 * Passes false to WizardUtil.init where install passes true, and sets no log-name variables.
	 */
	public void uninstall(UninstallerProxy uninstallerProxy)
			throws InstallException {
		
		//initialize wizard
		WizardUtil.init(uninstallerProxy, false);
	}

}

/*
 * Prints the end-of-install message in console mode and then waits for the user to press Enter. It
 * picks one of four localized messages from the installer's status variable. The product name and
 * version are read from installer variables and fed into the message format, and only the success
 * message also receives the version.
 */
package com.ibm.wasce.installer.console;

import com.ibm.wasce.installer.util.LocalizedString;
import com.ibm.wasce.installer.util.StandardVariableName;
import com.ibm.wasce.installer.util.WizardUtil;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.PreviousRequestException;

/*
 * This Console Action is used to display the install complete message in console mode. It depends on the
 * <code>StandardVariableName.INSTALL_SUCCESS</code> variable values: success, warning, nonfatal_error or fatal_error.
 */
public class PostInstallCompleteConsole extends CustomCodeConsoleAction {

	public void executeConsoleAction() throws PreviousRequestException {
		ConsoleUtils cu = (ConsoleUtils) consoleProxy.getService(ConsoleUtils.class);
		// Matching below is case-insensitive, so "SUCCESS" and "success" select the same message.
		// A value outside the four known ones prints no message, but the Enter prompt below still
		// runs.
		String status = (String) consoleProxy.getVariable(StandardVariableName.INSTALL_SUCCESS.toString());
		String productName = (String) consoleProxy.getVariable(StandardVariableName.PRODUCT_NAME.toString());
		String productVersion = (String) consoleProxy.getVariable(StandardVariableName.PRODUCT_VERSION_NUMBER
				.toString());
		if (status.equalsIgnoreCase("success")) {
			cu.wprintln(LocalizedString.InstallCompletePanel_success.format(productName, productVersion));
		} else if (status.equalsIgnoreCase("warning")) {
			cu.wprintln(LocalizedString.InstallCompletePanel_warning.format(productName));
		} else if (status.equalsIgnoreCase("nonfatal_error")) {
			cu.wprintln(LocalizedString.InstallCompletePanel_nonfatalerror.format(productName));
		} else if (status.equalsIgnoreCase("fatal_error")) {
			cu.wprintln(LocalizedString.InstallCompletePanel_fatalerror.format(productName));
		}
		cu.enterToContinue();
	}

	public String getTitle() {
		return WizardUtil.getProductName();
	}
}

/*
 * Shows the uninstall welcome text in console mode, logs it, and asks the user to choose between
 * removing everything or only what was installed. The answer is stored as the string "true" or
 * "false" in the remove-all installer variable for later steps to read.
 */
package com.ibm.wasce.installer.console;

import com.ibm.wasce.installer.util.LocalizedString;
import com.ibm.wasce.installer.util.LogUtil;
import com.ibm.wasce.installer.util.UserDefinedVariableName;
import com.ibm.wasce.installer.util.WizardUtil;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.PreviousRequestException;

/**
 * Display the uninstall welcome message and let the use choose to remove the server and all directories or just the
 * kernel/features being installed.
 */
public class UninstallWelcomeConsole extends CustomCodeConsoleAction {

	public void executeConsoleAction() throws PreviousRequestException {
		ConsoleUtils cu = (ConsoleUtils) consoleProxy.getService(ConsoleUtils.class);
		String msg = (String) consoleProxy.getVariable(UserDefinedVariableName.UNINSTALLMSG_NOHTMLTAGS.toString());
		cu.wprintln(msg);
		LogUtil.logEvent(consoleProxy, -1, UninstallWelcomeConsole.class.getName(), msg, "");
		String removeAll = LocalizedString.UninstallWelcomePanel_removeall.getString();
		String notremoveAll = LocalizedString.UninstallWelcomePanel_removeinstalled.getString();
		String[] options = new String[] { removeAll, notremoveAll };
		String prompt = LocalizedString.RemoveFiles_prompt.getString();
		// Default index 0 points at the remove-all option, matching the order of the options
		// array. Choice 0 maps to "true" and any other index maps to "false".
		int choice = cu.createChoiceListAndGetValue(prompt, options, 0);
		if (choice == 0) {
			consoleProxy.setVariable(UserDefinedVariableName.REMOVE_ALL.toString(), "true");
		} else {
			consoleProxy.setVariable(UserDefinedVariableName.REMOVE_ALL.toString(), "false");
		}
	}

	public String getTitle() {
		return WizardUtil.getProductName();
	}
}

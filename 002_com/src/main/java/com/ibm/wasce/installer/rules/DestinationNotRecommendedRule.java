package com.ibm.wasce.installer.rules;

import com.ibm.wasce.installer.util.MagicFolderName;
import com.ibm.wasce.installer.util.StandardVariableName;
import com.zerog.ia.api.pub.CustomCodeRule;

/**
 * This class checks whether the installation directory lies under the Program Files, ProgramData or system root
 * directory on Windows.
 * 
 */
public class DestinationNotRecommendedRule extends CustomCodeRule {
	/**
	 * This is added in the Custom Code Rule variable so that we are getting the correct value from those exact_case variables
	 */
	private static final String prefix = "lax.nl.env.exact_case.";

	/**
	 * Returns true when the installation directory starts with one of those directories.
	 */
	@Override
	public boolean evaluateRule() {

		// Uses the exact_case copies of the environment variables so the letter case of the paths
		// matches the destination path being compared.
		String programfiles = (String) ruleProxy.getVariable(prefix + StandardVariableName.ProgramFiles.toString());
		String programdata = (String) ruleProxy.getVariable(prefix + StandardVariableName.ProgramData.toString());
		String systemroot = (String) ruleProxy.getVariable(prefix + StandardVariableName.SystemRoot.toString());
		String destination = ruleProxy.substitute(MagicFolderName.USER_INSTALL_DIR.withPrefixandTail());
		// A plain, case-sensitive prefix test with no path-separator check, so a sibling folder
		// whose name begins with one of these paths also matches; a null variable throws
		// NullPointerException.
		if ((destination.startsWith(programfiles)) || (destination.startsWith(programdata))
				|| (destination.startsWith(systemroot))) {
			return true;
		} else
			return false;
	}

}

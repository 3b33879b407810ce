package com.ibm.wasce.installer.rules;

import com.ibm.wasce.installer.util.WizardUtil;
import com.zerog.ia.api.pub.CustomCodeRule;

/**
 * This custom rule is to check if the user is not running the installer as root.
 */
public class NonRootUserCheckRule extends CustomCodeRule
{
	/**
	 * True when the installer is not running as root; the exact inverse of RootUserCheckRule.
	 */
	public boolean evaluateRule()
	{
		return !WizardUtil.isRootUser();
	}
}

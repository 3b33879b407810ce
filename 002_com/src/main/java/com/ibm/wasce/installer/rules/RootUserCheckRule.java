package com.ibm.wasce.installer.rules;

import com.ibm.wasce.installer.util.WizardUtil;
import com.zerog.ia.api.pub.CustomCodeRule;

/**
 * This custom rule is to check if the user is running as root.
 */
public class RootUserCheckRule extends CustomCodeRule
{
	public boolean evaluateRule()
	{
		// Delegates entirely to WizardUtil; NonRootUserCheckRule returns the opposite.
		return WizardUtil.isRootUser();
	}
}

package com.ibm.wasce.installer.rules;

import com.ibm.wasce.installer.util.WizardUtil;
import com.zerog.ia.api.pub.CustomCodeRule;

/**
 * This custom rule is to check if the operating system is not windows.
 */
public class NonWindowsPlatformCheck extends CustomCodeRule
{
	public boolean evaluateRule()
	{
		String osName = WizardUtil.getOsName();

		// A null OS name makes this rule false, as it also does WindowsPlatformCheck, so both
		// rules can be false at once.
		if( osName != null && osName.toLowerCase().indexOf("windows") == -1 )
			return true;

		return false;
	}
}

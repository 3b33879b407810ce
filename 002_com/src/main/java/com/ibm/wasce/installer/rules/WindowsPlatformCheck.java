package com.ibm.wasce.installer.rules;

import com.ibm.wasce.installer.util.WizardUtil;
import com.zerog.ia.api.pub.CustomCodeRule;

/**
 * This custom rule is to check if the operating system is windows.
 */
public class WindowsPlatformCheck extends CustomCodeRule
{
	public boolean evaluateRule()
	{
		String osName = WizardUtil.getOsName();

		// Case-insensitive substring match, so any OS name containing "windows" counts; a null
		// name gives false.
		if( osName != null && osName.toLowerCase().indexOf("windows") != -1 )
			return true;

		return false;
	}
}

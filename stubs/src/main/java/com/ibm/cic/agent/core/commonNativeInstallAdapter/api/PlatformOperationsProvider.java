/*
 * Stand-in for the installation agent's native platform operations (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.core.commonNativeInstallAdapter.api;

import java.io.File;

public final class PlatformOperationsProvider {

	private PlatformOperationsProvider() {
	}

	/** Whether this process runs as root (UNIX) or as a member of the Administrators group. */
	public static boolean isAdministrator() {
		if (File.separatorChar == '\\') {
			return new File(System.getenv("windir") + "\\system32\\config\\systemprofile").canRead();
		}
		return "root".equals(System.getProperty("user.name"));
	}
}

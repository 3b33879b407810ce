package com.ibm.nex.manager.common;

/**
 * Reads the designer's settings for the manager embedded in it.
 */
public class DesignerPreferencesUtil {

	/** Names the user the embedded manager records jobs for; the designer's own user by default. */
	public static final String OCM_USER_PROPERTY = "com.ibm.nex.manager.ocmUser";

	/**
	 * A -Dcom.ibm.nex.manager.ocmUser setting wins; otherwise the JVM's user.name is used.
	 */
	public static String getOCMUser() {
		return System.getProperty(OCM_USER_PROPERTY, System.getProperty("user.name"));
	}
}

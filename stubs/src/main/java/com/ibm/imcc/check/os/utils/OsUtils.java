/*
 * Stand-in for the installation agent's operating system checks (com.ibm.imcc, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.imcc.check.os.utils;

import java.io.File;
import java.util.Locale;

public final class OsUtils {

	private OsUtils() {
	}

	private static String os() {
		return System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH);
	}

	private static String arch() {
		return System.getProperty("os.arch", "").toLowerCase(Locale.ENGLISH);
	}

	public static boolean isWindows() {
		return os().startsWith("windows");
	}

	public static boolean isLinux() {
		return os().startsWith("linux");
	}

	public static boolean isAIX() {
		return os().startsWith("aix");
	}

	public static boolean isHPUX() {
		return os().startsWith("hp-ux");
	}

	/** SUSE Linux, known by its release file. */
	public static boolean isSuse() {
		return isLinux() && (new File("/etc/SuSE-release").exists() || new File("/etc/SUSE-brand").exists());
	}

	public static boolean isArchSparc() {
		return arch().startsWith("sparc");
	}

	public static boolean isArchHPUXIa64() {
		return isHPUX() && arch().startsWith("ia64");
	}
}

/*
 * Stand-in for the installation agent's platform utilities (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.common.core.api.utils;

import java.io.File;

public final class PlatformUtils {

	private PlatformUtils() {
	}

	/** Free space in bytes on the file system that holds the path. */
	public static long getFreeSpace(String path) {
		return new File(path).getUsableSpace();
	}
}

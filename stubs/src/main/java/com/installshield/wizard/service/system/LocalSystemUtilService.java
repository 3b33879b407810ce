/*
 * Stand-in for the installer's system utility service (com.installshield.wizard, not served by
 * any registry): keeps the reboot flag and deletes directories when the JVM exits.
 */
package com.installshield.wizard.service.system;

import java.io.File;

public class LocalSystemUtilService implements SystemUtilService {

	private boolean rebootRequired;

	public void setRebootRequired(boolean rebootRequired) {
		this.rebootRequired = rebootRequired;
	}

	public boolean isRebootRequired() {
		return rebootRequired;
	}

	public void deleteDirectoryOnExit(String directory, final boolean recursive) {
		final File dir = new File(directory);
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				delete(dir, recursive);
			}
		});
	}

	private static void delete(File file, boolean recursive) {
		File[] children = file.listFiles();
		if (children != null && recursive) {
			for (File child : children) {
				delete(child, true);
			}
		}
		file.delete();
	}
}

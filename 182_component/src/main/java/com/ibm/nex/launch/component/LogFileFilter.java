package com.ibm.nex.launch.component;

import java.io.File;
import java.io.FileFilter;

/**
 * A filter for log files.
 */
public class LogFileFilter implements FileFilter {	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011";

	/**
	 * Whether or not the file can be accepted.
	 * @param file The file.
	 * @return Whether or not the file can be accepted.
	 */
	@Override
	public boolean accept(File file) {
		// Only readable files whose names end in .log are accepted; the match is case-sensitive,
		// so .LOG is rejected.
		if (file.canRead() && file.getName().endsWith(".log")) { //$NON-NLS-1$
			return true;
		}

		return false;
	}

}

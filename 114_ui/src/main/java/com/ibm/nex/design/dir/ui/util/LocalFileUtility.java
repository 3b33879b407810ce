package com.ibm.nex.design.dir.ui.util;

import com.ibm.nex.core.ui.FileSuffix;

/**
 * Tells the kind of an Optim file from its name.
 */
public class LocalFileUtility {

	private LocalFileUtility() {
	}

	/**
	 * Tells whether the file name names an archive file: it ends with the archive file suffix
	 * (.AF), case ignored. A null name is no archive file.
	 */
	public static boolean isFileArchiveFile(String fileName) {
		if (fileName == null) {
			return false;
		}
		// Blanks around the name are ignored, so " x.af " still counts.
		return fileName.trim().toUpperCase().endsWith(FileSuffix.DISTRIBUTED_ARCHIVE_FILE_SUFFIX);
	}
}

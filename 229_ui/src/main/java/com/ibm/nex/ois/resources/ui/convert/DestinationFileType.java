package com.ibm.nex.ois.resources.ui.convert;

/**
 * Format of the file the convert request writes.
 */
public enum DestinationFileType {

	/**
	 * Destination file is an extract data file.
	 */
	EXTRACT,

	/**
	 * Destination file is an archive data file.
	 */
	ARCHIVE,

	/**
	 * Destination file is a comma-separated values file.
	 */
	CSV
}

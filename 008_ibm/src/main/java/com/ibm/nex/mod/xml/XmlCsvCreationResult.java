/*
 * Pairs the interim CSV file with its offset map file. Both are set in the constructor and
 * returned by the getters.
 */
package com.ibm.nex.mod.xml;

import java.io.File;

public class XmlCsvCreationResult {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";  //$NON-NLS-1$
	
	public XmlCsvCreationResult(File theCsvFile, File theMapFile) {
		this.csvFile = theCsvFile;
		this.mapFile = theMapFile;
	}

	public File getCsvFile() {
		return csvFile;
	}
	
	public File getMapFile() {
		return mapFile;
	}
	
	private File csvFile;
	private File mapFile;
}

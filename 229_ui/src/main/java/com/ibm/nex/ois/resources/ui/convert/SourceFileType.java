package com.ibm.nex.ois.resources.ui.convert;

/**
 * The kind of file a convert reads its data from.
 */
public enum SourceFileType {
	/**
	 * An extract file
	 */
	EXTRACT, 
	
	/**
	 * An archive file
	 */
	ARCHIVE
}

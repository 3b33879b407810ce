package com.ibm.nex.design.dir.ui.explorer;

/**
 * Virtual folder for archive files; it adds nothing beyond the label it is given.
 */
public class ArchiveFileFolder extends VirtualFolder {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";

	/**
	 * Creates an instance of this class.
	 * @param label The name of the virtual folder.
	 */
	public ArchiveFileFolder(String label) {
		super(label);
	}

}

package com.ibm.nex.design.dir.ui.explorer;

/**
 * This class defines a virtual folder for holding the archive servers.
 *
 */
public class ArchiveServerFolder extends VirtualFolder {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";

	/**
	 * Creates an instance of this class.
	 * @param label The name of the virtual folder.
	 */
	public ArchiveServerFolder(String label) {
		// The label becomes the folder's display name in the explorer.
		super(label);
	}

}

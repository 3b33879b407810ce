package com.ibm.nex.design.dir.ui.explorer;

/**
 * This class defines a virtual folder for holding the Access Definition aliases.
 *
 */
public class AliasFolder extends VirtualFolder {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * Creates an instance of this class.
	 * @param label The name of the virtual folder.
	 */
	public AliasFolder(String label) {
		// The label is passed unchanged as the folder's display name.
		super(label);
	}

}
